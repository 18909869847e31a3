/*
 * Fills a RadioGroup with one button per entry in LANGUAGES and checks the one equal to the
 * language LocaleHelper reports. Picking a different button sets the application locales through
 * AppCompatDelegate and posts AppLanguageChangedEvent on the default EventBus, so subscribers can
 * refresh.
 */
package ch.cybeno.framework.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

import ch.cybeno.framework.R;
import ch.cybeno.framework.events.AppLanguageChangedEvent;
import ch.cybeno.framework.helpers.LocaleHelper;

/**
 * Lets the user pick the app language (each named in its own language). The choice becomes the
 * app's locale and is announced with AppLanguageChangedEvent.
 */
public class LanguageSwitcherFragment extends Fragment {

    /**
     * Language codes in display order; each becomes a button tagged with its code.
     */
    private static final String[] LANGUAGES = {"de", "fr", "it", "en"};

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_language_switcher, container, false);
        RadioGroup group = view.findViewById(R.id.languageGroup);
        String current = LocaleHelper.getInstance().getLanguage(requireContext());
        for (String language : LANGUAGES) {
            RadioButton button = new RadioButton(requireContext());
            Locale locale = new Locale(language);
            String name = locale.getDisplayLanguage(locale);
            // For example "fr" gives "français" from Locale and is shown as "Français";
            // upper-casing follows that language's own rules.
            button.setText(name.substring(0, 1).toUpperCase(locale) + name.substring(1));
            button.setTag(language);
            group.addView(button);
            button.setChecked(language.equals(current));
        }
        // Attached only after the loop, so checking the current language above does not trigger a
        // locale change.
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            // The tag set in the loop carries the language code, so the button's own text never
            // has to be parsed.
            String language = (String) radioGroup.findViewById(checkedId).getTag();
            // Reselecting the current language does nothing: no locale reset, no event.
            if (language.equals(LocaleHelper.getInstance().getLanguage(requireContext()))) {
                return;
            }
            // The code is used as a language tag, so "it" gives a one-entry locale list.
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language));
            EventBus.getDefault().post(new AppLanguageChangedEvent());
        });
        return view;
    }
}
