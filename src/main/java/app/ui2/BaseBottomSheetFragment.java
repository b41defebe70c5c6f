/*
 * Base bottom sheet that forces the app language into the hosting activity's resources on
 * creation. It plays one loaded animation for entering and another for leaving, and applies the
 * theme colors to its view once that view is created.
 */
package app.ui2;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.cart.LanguageManager;
import app.cart.ThemeColors;

import java.util.Locale;

public class BaseBottomSheetFragment extends BottomSheetDialogFragment {
    @Override
    public final void onCreate(Bundle bundle) {
        Locale locale;
        super.onCreate(bundle);
        // Locale setup is skipped when no activity is attached yet.
        if (getActivity() != null) {
            LanguageManager.getInstance().applyLocale(getActivity());
            // Only two locales exist here: English when isEnglish() is true, and Arabic for every
            // other setting.
            if (LanguageManager.getInstance().isEnglish()) {
                locale = new Locale("en");
            } else {
                locale = new Locale("ar");
            }
            // This changes the JVM-wide default locale as well, not just this activity's
            // configuration.
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getActivity().getResources().updateConfiguration(configuration, null);
        }
    }

    @Override
    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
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
