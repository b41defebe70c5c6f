/*
 * Builds the connectivity dialog's content: it inflates dialog_connection and fills its single
 * message view with one of two translated texts. The boolean "isConnected" argument picks the
 * text. When the cache holds no translation for the key, built-in English is used.
 */
package app.connection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.durratchina.android.R;

import app.cart.AppCache;

/**
 * Tells the user the network was lost or is back, from the "isConnected" argument that
 * ConnectionStateObserver sets.
 */
public final class ConnectionDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.dialog_connection, container, false);
        TextView message = view.findViewById(R.id.connection_message);
        // requireArguments throws when the fragment was created without a Bundle. A Bundle lacking
        // the "isConnected" key reads as false, so the offline text is shown.
        if (requireArguments().getBoolean("isConnected")) {
            message.setText(AppCache.getInstance().getTranslationOrDefault("connection_restored", "You are back online"));
        } else {
            message.setText(AppCache.getInstance().getTranslationOrDefault("no_internet_connection", "No internet connection"));
        }
        return view;
    }
}
