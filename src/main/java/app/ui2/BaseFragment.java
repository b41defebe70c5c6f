/*
 * Base fragment that applies the app language to the activity's resources on creation and themes
 * its view once created. It uses one loaded animation per transition direction and can hide the
 * soft keyboard for an edit text.
 */
package app.ui2;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import app.cart.LanguageManager;
import app.cart.ThemeColors;

import java.util.Locale;
import java.util.Objects;

public class BaseFragment extends Fragment {
    /**
     * requireActivity() throws if the fragment is detached. The keyboard is hidden for the window
     * holding the given field, with flags 0.
     */
    public final void hideKeyboard(AppCompatEditText appCompatEditText) {
        Object systemService = requireActivity().getSystemService("input_method");
        Objects.requireNonNull(systemService);
        ((InputMethodManager) systemService).hideSoftInputFromWindow(appCompatEditText.getWindowToken(), 0);
    }

    @Override
    public void onCreate(Bundle bundle) {
        Locale locale;
        super.onCreate(bundle);
        // getActivity() is used without a null check, so this expects an attached activity. The
        // language maps to English, or else to Arabic.
        LanguageManager.getInstance().applyLocale(getActivity());
        if (LanguageManager.getInstance().isEnglish()) {
            locale = new Locale("en");
        } else {
            locale = new Locale("ar");
        }
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getActivity().getResources().updateConfiguration(configuration, null);
    }

    @Override
    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Makes the same choice as enter ? 17432576 : 17432577, written with the condition
        // inverted.
        Animation loadAnimation = AnimationUtils.loadAnimation(getActivity(), true != enter ? 17432577 : 17432576);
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
