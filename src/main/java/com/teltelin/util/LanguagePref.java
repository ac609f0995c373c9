/*
 * Reads a saved code from preferences and, when one is present, writes a Locale for it into the
 * context's resource configuration.
 */
package com.teltelin.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Applies the language the user saved, a language code under the default SharedPreferences key
 * "language", to a context's resources.
 */
public class LanguagePref {
    public static final String LANGUAGE_KEY = "language";
    private final Context context;

    public LanguagePref(Context context) {
        this.context = context;
    }

    /**
     * Call before setContentView. No saved language changes nothing.
     */
    public void setlang() {
        String lang = PreferenceManager.getDefaultSharedPreferences(context).getString(LANGUAGE_KEY, "");
        // The default "" stands for no choice and leaves the device language in place.
        if (lang.isEmpty()) {
            return;
        }
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        // The returned configuration is changed in place and then pushed back with the display
        // metrics, so later resource lookups through this context use, for example, French for
        // "fr".
        config.setLocale(new Locale(lang));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
