/*
 * Dialog fragment that shows the popup image. The popup is read from its arguments in onCreate and
 * loaded into an ImageView built in code. A tap goes through a click listener given this dialog. A
 * cancel tells the parent fragment, when that parent implements PopupListener.
 */
package popup;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

import app.ui.listeners.LeftLayoutClickListener;

/**
 * Shows the promo popup's image; a tap hands the popup to the fragment that showed it, and
 * cancelling closes it there too. The popup comes in the "POPUP" argument.
 */
public class PopupDialog extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Stays null when the parent fragment doesn't implement PopupListener, which is why onCancel
     * checks it.
     */
    public PopupListener listener;
    public PopupInfo popup;

    public interface PopupListener {
        void handlePopupAction(PopupInfo popup);

        void close();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a parent fragment is used; an activity host never becomes the listener.
        if (getParentFragment() instanceof PopupListener) {
            listener = (PopupListener) getParentFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the dialog was created without arguments, so "POPUP" must be
        // set before it is shown.
        popup = (PopupInfo) requireArguments().getSerializable("POPUP");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(requireContext());
        image.setAdjustViewBounds(true);
        // The click handler is given this dialog, so it can reach the popup and the listener.
        image.setOnClickListener(new LeftLayoutClickListener(this, 8));
        // The image is loaded by Glide, tied to this fragment's lifecycle.
        Glide.with(this).load(popup.image).into(image);
        return image;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // With no listener, cancelling just closes the dialog.
        if (listener != null) {
            listener.close();
        }
    }
}
