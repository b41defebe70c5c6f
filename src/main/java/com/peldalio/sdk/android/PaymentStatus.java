/*
 * Defines the closed set of payment outcomes that cross the activity boundary inside an Intent;
 * the private base constructor means only the nested classes can extend it. Success, Failed,
 * Cancelled and Unknown carry no data, and each exists as one shared INSTANCE. Their Creators
 * return that INSTANCE on unparceling, so identity checks such as status == Success.INSTANCE still
 * hold after a round trip. Error and RequireExtraAction carry a string list and are rebuilt as new
 * objects from the parcel. Intent.getParcelableExtra finds each subclass's CREATOR field to read
 * it back.
 */
package com.peldalio.sdk.android;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class PaymentStatus implements Parcelable {

    private PaymentStatus() {
    }

    /**
     * Singleton outcome; the private constructor keeps INSTANCE as the only Success object.
     */
    public static final class Success extends PaymentStatus {

        @NotNull
        public static final PaymentStatus.Success INSTANCE = new PaymentStatus.Success();

        @NotNull
        public static final Parcelable.Creator<PaymentStatus.Success> CREATOR = new PaymentStatus.Success.Creator();

        private Success() {
            super();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            // The stored 1 carries no meaning; createFromParcel reads exactly one int back, so
            // writer and reader consume the same bytes.
            out.writeInt(1);
        }
        

        public static final class Creator implements Parcelable.Creator<PaymentStatus.Success> {


            @Override
            @NotNull
            public final PaymentStatus.Success createFromParcel(@NotNull Parcel parcel) {
                // Consumes the placeholder int and returns the shared instance instead of a new
                // object.
                parcel.readInt();
                return PaymentStatus.Success.INSTANCE;
            }

            @Override
            @NotNull
            public final PaymentStatus.Success[] newArray(int i) {
                // Required by Parcelable.Creator for typed arrays; the elements start as null.
                return new PaymentStatus.Success[i];
            }
        }
    }

    /**
     * Uses the same placeholder-int and shared-instance scheme as Success.
     */
    public static final class Failed extends PaymentStatus {

        @NotNull
        public static final PaymentStatus.Failed INSTANCE = new PaymentStatus.Failed();

        @NotNull
        public static final Parcelable.Creator<PaymentStatus.Failed> CREATOR = new PaymentStatus.Failed.Creator();

        private Failed() {
            super();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            out.writeInt(1);
        }
        

        public static final class Creator implements Parcelable.Creator<PaymentStatus.Failed> {


            @Override
            @NotNull
            public final PaymentStatus.Failed createFromParcel(@NotNull Parcel parcel) {
                parcel.readInt();
                return PaymentStatus.Failed.INSTANCE;
            }

            @Override
            @NotNull
            public final PaymentStatus.Failed[] newArray(int i) {
                return new PaymentStatus.Failed[i];
            }
        }
    }

    /**
     * Carries the error messages from PaymentState.Error; unlike the singleton outcomes, each
     * value is a separate object.
     */
    public static final class Error extends PaymentStatus {

        @NotNull
        private final List<String> errors;

        @NotNull
        public static final Parcelable.Creator<PaymentStatus.Error> CREATOR = new PaymentStatus.Error.Creator();

        public Error(@NotNull List<String> errors) {
            super();
            // Stores the caller's list as is, so later changes to that list show through
            // getErrors.
            this.errors = errors;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @NotNull
        public final List<String> getErrors() {
            return this.errors;
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            // Writes the list length followed by each string, so createFromParcel must read it
            // back with the matching string-list call.
            out.writeStringList(this.errors);
        }


        public static final class Creator implements Parcelable.Creator<PaymentStatus.Error> {


            @Override
            @NotNull
            public final PaymentStatus.Error createFromParcel(@NotNull Parcel parcel) {
                // createStringArrayList builds a new ArrayList, so the unparceled Error does not
                // share its list with the sender.
                return new PaymentStatus.Error(parcel.createStringArrayList());
            }

            @Override
            @NotNull
            public final PaymentStatus.Error[] newArray(int i) {
                return new PaymentStatus.Error[i];
            }
        }
    }

    /**
     * Carries the extra action strings from PaymentState.RequireExtraAction and is parceled the
     * same way as Error.
     */
    public static final class RequireExtraAction extends PaymentStatus {

        @NotNull
        private final List<String> actions;

        @NotNull
        public static final Parcelable.Creator<PaymentStatus.RequireExtraAction> CREATOR = new PaymentStatus.RequireExtraAction.Creator();

        public RequireExtraAction(@NotNull List<String> actions) {
            super();
            this.actions = actions;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @NotNull
        public final List<String> getActions() {
            return this.actions;
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            // Written as length then strings, keeping their order for createStringArrayList on the
            // reading side.
            out.writeStringList(this.actions);
        }

        
        public static final class Creator implements Parcelable.Creator<PaymentStatus.RequireExtraAction> {


            @Override
            @NotNull
            public final PaymentStatus.RequireExtraAction createFromParcel(@NotNull Parcel parcel) {
                return new PaymentStatus.RequireExtraAction(parcel.createStringArrayList());
            }

            @Override
            @NotNull
            public final PaymentStatus.RequireExtraAction[] newArray(int i) {
                return new PaymentStatus.RequireExtraAction[i];
            }
        }
    }

    /**
     * Produced by PaymentActivity when the user presses back; uses the same singleton scheme as
     * Success.
     */
    public static final class Cancelled extends PaymentStatus {

        @NotNull
        public static final PaymentStatus.Cancelled INSTANCE = new PaymentStatus.Cancelled();

        @NotNull
        public static final Parcelable.Creator<PaymentStatus.Cancelled> CREATOR = new PaymentStatus.Cancelled.Creator();

        private Cancelled() {
            super();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            out.writeInt(1);
        }
        

        public static final class Creator implements Parcelable.Creator<PaymentStatus.Cancelled> {


            @Override
            @NotNull
            public final PaymentStatus.Cancelled createFromParcel(@NotNull Parcel parcel) {
                parcel.readInt();
                return PaymentStatus.Cancelled.INSTANCE;
            }

            @Override
            @NotNull
            public final PaymentStatus.Cancelled[] newArray(int i) {
                return new PaymentStatus.Cancelled[i];
            }
        }
    }

    /**
     * Fallback for any PaymentState the mapper does not recognise; uses the same singleton scheme.
     */
    public static final class Unknown extends PaymentStatus {

        @NotNull
        public static final PaymentStatus.Unknown INSTANCE = new PaymentStatus.Unknown();

        @NotNull
        public static final Parcelable.Creator<PaymentStatus.Unknown> CREATOR = new PaymentStatus.Unknown.Creator();

        private Unknown() {
            super();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            out.writeInt(1);
        }
        

        public static final class Creator implements Parcelable.Creator<PaymentStatus.Unknown> {


            @Override
            @NotNull
            public final PaymentStatus.Unknown createFromParcel(@NotNull Parcel parcel) {
                parcel.readInt();
                return PaymentStatus.Unknown.INSTANCE;
            }

            @Override
            @NotNull
            public final PaymentStatus.Unknown[] newArray(int i) {
                return new PaymentStatus.Unknown[i];
            }
        }
    }
}
