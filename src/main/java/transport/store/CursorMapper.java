/*
 * Bundles several small callbacks into one class that picks its behaviour from kind. It can read
 * the first column of a cursor row as a Long, turn a Message into bytes, give a ModifierItem's id
 * or selected flag, check whether any item of a ModifierGroup is selected, read a FileEntry from
 * JSON, or turn a finished token Task into a Task of the token alone. Only apply, readValue and
 * matchesSelection branch on kind, so callers pick the static instance whose kind matches the
 * method they will call.
 */
package transport.store;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import auth.TokenResult;
import com.google.android.material.textfield.TextInputLayout;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.auth.views.GuestActivity;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import encoding.JsonEncoder;
import inject.Deferred;
import inject.Provider;
import operators.AnyMatch;
import payloads.FileEntry;
import proto.Message;
import reports.ReportJsonParser;
import rx.Consumer;
import rx.Function;
import rx.Predicate;
import streams.Stream;
import tasks.Continuation;
import tasks.FailureListener;
import tasks.SuccessListener;
import tasks.Task;
import tasks.TaskResults;
import transport.Encoding;
import transport.Transformer;
import util.Transform;

import java.io.IOException;
import java.util.Objects;

import local.DatabaseSchema;

// Each instance runs the callback selected by its kind.
public final class CursorMapper implements
        EventDatabase.Function, TextInputLayout.f_2, Deferred.Handler, ReportJsonParser.ObjectReader, Continuation,
        Transform, Transformer, SuccessListener, FailureListener, Function, Predicate, Consumer {

    /**
     * Fixed at construction. Any value without its own case takes each method's default path, so
     * in apply kinds 1 to 5 and 9 to 14 all read a ModifierItem id.
     */
    public final int kind;

    public CursorMapper(int kind) {
        this.kind = kind;
    }

    public static final CursorMapper INSTANCE_0 = new CursorMapper(0);
    public static final CursorMapper INSTANCE_1 = new CursorMapper(1);
    public static final CursorMapper INSTANCE_2 = new CursorMapper(2);
    public static final CursorMapper INSTANCE_3 = new CursorMapper(3);
    public static final CursorMapper INSTANCE_4 = new CursorMapper(4);
    public static final CursorMapper INSTANCE_5 = new CursorMapper(5);
    public static final CursorMapper INSTANCE_6 = new CursorMapper(6);
    public static final CursorMapper INSTANCE_7 = new CursorMapper(7);
    public static final CursorMapper INSTANCE_8 = new CursorMapper(8);
    public static final CursorMapper INSTANCE_9 = new CursorMapper(9);
    public static final CursorMapper INSTANCE_10 = new CursorMapper(10);
    public static final CursorMapper INSTANCE_11 = new CursorMapper(11);
    public static final CursorMapper INSTANCE_12 = new CursorMapper(12);
    public static final CursorMapper INSTANCE_13 = new CursorMapper(13);
    public static final CursorMapper INSTANCE_14 = new CursorMapper(14);

    @Override
    public final Object apply(Object o) {
        switch (this.kind) {
            case 0: {
                Cursor cursor2 = (Cursor) o;
                Encoding encoding = EventDatabase.DEFAULT_ENCODING;
                // Moves the cursor first, so a cursor still before its first row yields that row's
                // first column. An empty result yields null rather than an exception.
                if (!cursor2.moveToNext()) {
                    return null;
                }
                return Long.valueOf(cursor2.getLong(0));
            }
            case 6:
                // Kinds 6 and 7 read column 0 of the row the cursor already points at without
                // moving it, so the caller must position it first.
                return Long.valueOf(((Cursor) o).getLong(0));
            case 7: {
                Cursor cursor3 = (Cursor) o;
                int i = DatabaseSchema.VERSION;
                return Long.valueOf(cursor3.getLong(0));
            }
            case 8:
                Message message = (Message) o;
                return message.toBytes();
        }
        // Kinds with no case here treat the input as a ModifierItem, so a cursor or Message given
        // to such a kind fails with ClassCastException.
        return ((ModifierItem) o).getId();
    }

    @Override
    public final Object readValue(JsonReader jsonReader) throws IOException {

        switch (this.kind) {
            case 3:
                JsonEncoder encoder = ReportJsonParser.encoder;
                FileEntry.Builder builder = new FileEntry.Builder();
                // Reads one object: filename is kept as text, contents is Base64-decoded into
                // bytes, and other keys are skipped. A key that never appears is left unset on the
                // builder.
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    Objects.requireNonNull(nextName);
                    if (!nextName.equals("filename")) {
                        if (!nextName.equals("contents")) {
                            jsonReader.skipValue();
                            continue;
                        }
                        builder.setContents(Base64.decode(jsonReader.nextString(), 2));
                        continue;
                    }
                    builder.setFilename(jsonReader.nextString());
                }
                jsonReader.endObject();
                return builder.build();
        }

        // All other kinds hand the reader unchanged to ReportJsonParser.parseValue.
        return ReportJsonParser.parseValue(jsonReader);
    }
    
    @Override
    public final void onSubscribe(Provider provider) {

    }

    @Override
    public final void onError(Exception exc) {
        int i = GuestActivity.DEFAULT_CODE;
        exc.getMessage();
    }

    @Override
    public final boolean matchesSelection(Object o) {

        switch (this.kind) {
            case 12:
                ModifierGroup group = (ModifierGroup) o;
                Stream modifierItems = Stream.fromIterable(group.getModifierItems());
                SmsRetrieverCallbacks selectedCheck = SmsRetrieverCallbacks.INSTANCE_11;
                // Checks each item of the group with SmsRetrieverCallbacks.INSTANCE_11, whose test
                // reads the item's selected flag, and blocks until AnyMatch yields its Boolean.
                return (Boolean) new AnyMatch<>(modifierItems, selectedCheck).blockingGet();
        }
        // Every other kind checks one ModifierItem directly.
        return ((ModifierItem) o).getAttributes().isSelected();
    }

    @Override

    public final void onSuccess(Object o) {
        // Void has no instances, so this cast passes only for a null result.
        Void result = (Void) o;
        int i = AuthActivity.DEFAULT_CODE;
    }

    @Override
    public final void accept(Object o) {
        Throwable throwable = (Throwable) o;
        int i = PaymentActivity.DEFAULT_CODE;
    }

    @Override
    public final Object then(Task task) {
        if (task.isSuccessful()) {
            // A successful task must hold a TokenResult, and only its token is passed on; a failed
            // task passes its exception on unchanged.
            return TaskResults.ofResult(((TokenResult) task.getResult()).getToken());
        }
        return TaskResults.ofException(task.getException());
    }
}
