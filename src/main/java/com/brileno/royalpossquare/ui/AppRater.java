/*
 * Keeps three values in the "apprater" preferences: a stop flag, a launch count and the
 * first-launch time. Each call to app_launched counts as one launch, updates these values and
 * decides from them whether to show the dialog, whose buttons rewrite the same values. The context
 * must be able to host an AlertDialog.
 */
package com.brileno.royalpossquare.ui;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.brileno.royalpossquare.R;

/**
 * Asks the user to rate the app in the store once it has been opened LAUNCHES_UNTIL_PROMPT times
 * and at least DAYS_UNTIL_PROMPT days have passed since the first launch. "No thanks" and "Rate
 * now" stop the prompt for good; "Remind me later" starts the count again.
 */
public class AppRater {
    private static final String PREFS = "apprater";
    private static final String KEY_DONT_SHOW = "dontshowagain";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_FIRST_LAUNCH = "date_firstlaunch";

    private static final int DAYS_UNTIL_PROMPT = 3;
    private static final int LAUNCHES_UNTIL_PROMPT = 7;

    /**
     * Counts this launch and shows the prompt when it is due.
     */
    public static void app_launched(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Once the stop flag is set, launches are no longer counted.
        if (prefs.getBoolean(KEY_DONT_SHOW, false)) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();

        // The count includes the current launch, so the seventh call can already qualify.
        long launchCount = prefs.getLong(KEY_LAUNCH_COUNT, 0) + 1;
        editor.putLong(KEY_LAUNCH_COUNT, launchCount);

        long firstLaunch = prefs.getLong(KEY_FIRST_LAUNCH, 0);
        // Zero means no first launch is stored yet; the first call stores the current time.
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
            editor.putLong(KEY_FIRST_LAUNCH, firstLaunch);
        }
        editor.apply();

        // The 24L keeps the product in long arithmetic, and three days are 259,200,000 ms. For
        // example, seven launches within two days show nothing, and the first launch after day
        // three shows the dialog with a count of eight or more.
        if (launchCount >= LAUNCHES_UNTIL_PROMPT
                && System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
            showRateDialog(context, prefs);
        }
    }

    private static void showRateDialog(final Context context, final SharedPreferences prefs) {
        String appName = context.getString(R.string.app_name);
        new AlertDialog.Builder(context)
                .setTitle("Rate " + appName)
                .setMessage("If you enjoy using " + appName + ", please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is written before the store is opened, so the prompt stops even
                        // when no store app is found.
                        prefs.edit().putBoolean(KEY_DONT_SHOW, true).apply();
                        try {
                            // The market scheme opens this package's page in the store app.
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + context.getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            // No store app on this device.
                        }
                    }
                })
                .setNeutralButton("Remind me later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Restarting both values means another seven launches and three more days
                        // must pass before the next prompt.
                        prefs.edit().putLong(KEY_LAUNCH_COUNT, 0)
                                .putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis()).apply();
                    }
                })
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(KEY_DONT_SHOW, true).apply();
                    }
                })
                .create()
                .show();
    }
}
