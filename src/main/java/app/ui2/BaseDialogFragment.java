/*
 * Base dialog fragment that owns two AlertDialogs: a non-cancelable loading dialog, and a
 * cancelable message with one translated OK button. dismissDialogs closes both. Creation applies
 * the app language to the activity's resources and, when the host is a MainActivity, starts
 * watching connectivity. The created view gets theme colors, and transitions use one loaded
 * animation per direction.
 */
package app.ui2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.durratchina.android.R;
import com.ixravel.main.MainActivity;

import app.cart.AppCache;
import app.cart.LanguageManager;
import app.cart.ThemeColors;
import app.network.ConnectionLiveData;

import java.util.Locale;
import java.util.Objects;

public class BaseDialogFragment extends DialogFragment {
    /**
     * Set by showAlertDialog and read by its show listener, which styles the button through this
     * field.
     */
    private AlertDialog alertDialog;
    /**
     * Holds the latest dialog from loadDialog, and dismissDialogs reaches only the one this field
     * holds.
     */
    private AlertDialog loadingDialog;

    /**
     * Builds and shows a new non-cancelable dialog with the loading layout on each call. It stays
     * until dismissDialogs runs.
     */
    public void loadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setView(getLayoutInflater().inflate(R.layout.loading, null));
        this.loadingDialog = builder.create();
        this.loadingDialog.requestWindowFeature(1);
        this.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.loadingDialog.show();
    }

    public void showAlertDialog(String title, String message) {
        // Closes any open message or loading dialog first, so a new message replaces both.
        dismissDialogs();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(message);
        this.alertDialog = builder.create();
        // The OK text comes from the cached translations under the key "ok", and tapping it only
        // dismisses the dialog.
        this.alertDialog.setButton(-1, AppCache.getInstance().getTranslation("ok"), new DismissOnClickListener());
        this.alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public final void onShow(DialogInterface dialogInterface) {
                BaseDialogFragment.this.alertDialog.getButton(-1).setAllCaps(false);
                // A main color of "#FFFFFF" in any letter case gives button -1
                // R.color.primary_text instead of the theme's primary color.
                if (!AppCache.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")) {
                    BaseDialogFragment.this.alertDialog.getButton(-1).setTextColor(ThemeColors.getPrimaryColor(BaseDialogFragment.this.getActivity()));
                } else {
                    BaseDialogFragment.this.alertDialog.getButton(-1).setTextColor(ContextCompat.getColor(BaseDialogFragment.this.getActivity(), R.color.primary_text));
                }
            }
        });
        this.alertDialog.show();
    }

    /**
     * Click listener that only dismisses the dialog it is attached to.
     */
    public static final class DismissOnClickListener implements DialogInterface.OnClickListener {
        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            dialogInterface.dismiss();
        }
    }

    /**
     * Works when either dialog is null or already hidden. Any exception during dismissal is
     * printed and swallowed, and if the first dismissal throws, the second dialog is skipped.
     */
    public void dismissDialogs() {
        try {
            Dialog dialog = this.alertDialog;
            if (dialog != null) {
                if (dialog.isShowing()) {
                    this.alertDialog.dismiss();
                }
            }
            Dialog dialog2 = this.loadingDialog;
            if (dialog2 != null && dialog2.isShowing()) {
                this.loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Locale locale;
        super.onCreate(bundle);
        // Unlike the bottom sheet base, this dereferences getActivity() without a check, so it
        // expects an attached activity.
        LanguageManager.getInstance().applyLocale(getActivity());
        // The locale is English when isEnglish() is true and Arabic otherwise, and the choice also
        // becomes the JVM default locale.
        if (LanguageManager.getInstance().isEnglish()) {
            locale = new Locale("en");
        } else {
            locale = new Locale("ar");
        }
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getActivity().getResources().updateConfiguration(configuration, null);
        // Only MainActivity hosts get a connectivity observer; each onCreate adds a new one tied
        // to this fragment's lifecycle.
        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            Objects.requireNonNull(mainActivity);
            new ConnectionLiveData(mainActivity.getApplicationContext()).observe(this, new ConnectionStateObserver(mainActivity));
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Wraps the loaded animation in an AnimationSet that shares one interpolator. Entering
        // picks the first resource id and leaving picks the second.
        Animation loadAnimation = AnimationUtils.loadAnimation(getActivity(), enter ? 17432576 : 17432577);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(loadAnimation);
        return animationSet;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ThemeColors.applyTheme(view);
    }
}
