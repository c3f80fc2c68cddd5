package com.selmeto.tvod.common;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the language the user chose (PreferenceManager's language code) to a context's
 * resources. Without a stored code the context is left as it is.
 */
public class LocaleLanguageHelper {

    public static Context onAttach(Context context) {
        String languageCode = PreferenceManager.getInstance(context).getLanguageCode();
        if (languageCode == null || languageCode.isEmpty()) {
            return context;
        }
        Locale locale = Locale.forLanguageTag(languageCode);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }
}
