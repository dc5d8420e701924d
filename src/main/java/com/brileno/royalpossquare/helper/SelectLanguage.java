/*
 * Stores the chosen language in the CommonPrefs shared preferences and applies it to the app's
 * resources. saveLocale writes a language code and a separate locale string. loadLocale reads the
 * language back and passes it to changeLang, which updates the resource configuration of the given
 * context.
 */
package com.brileno.royalpossquare.helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

public class SelectLanguage {

    public static void loadLocale(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
        String lang = prefs.getString("Language", "");
        changeLang(lang,context);
    }

    public static void changeLang(String lang, Context context) {
        // An empty code, which is the default when nothing is saved, leaves the current locale
        // unchanged.
        if (lang.equalsIgnoreCase("")) return;
        Locale myLocale = new Locale(lang);
        // The JVM default gets lang with country "US", while the resources get lang alone.
        Locale.setDefault(new Locale(lang,"US"));
        Configuration config = new Configuration();
        config.locale = myLocale;
        context.getResources().updateConfiguration(config, context.getResources()
                .getDisplayMetrics());
    }

    public static void saveLocale(String lang,String lang_locale, Context context) {
        SharedPreferences prefs = context.getSharedPreferences("CommonPrefs",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("Language", lang);
        // Two editors and two commits write the keys one after the other, each synchronously.
        editor.commit();
        SharedPreferences.Editor editor_locale = prefs.edit();
        // The key "lang_loacle" must match the one read in getLocale.
        editor_locale.putString("lang_loacle", lang_locale);
        editor_locale.commit();
    }

    public static String getLocale(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
        return prefs.getString("lang_loacle", "");
    }

    public static String getLang(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
        return prefs.getString("Language", "");
    }
}
