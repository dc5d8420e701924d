package com.brileno.royalpossquare;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Helpers of the start tests: the program's start (SplashScreen, whose routing waits 200 ms on
 * its handler), the language pick of a first run, and the dialogs screens show.
 */
final class StartFlow {

    private StartFlow() {
    }

    /** Starts the app at SplashScreen and follows it to the screen it opens. */
    static Activity start() {
        return after(splash(), 200);
    }

    /** A new SplashScreen, after dropping what earlier screens started (e.g. permission requests). */
    static Activity splash() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return Robolectric.buildActivity(SplashScreen.class).setup().get();
    }

    /** Lets the screen's delayed work run, then creates the screen it opens (null when none). */
    static Activity after(Activity from, long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return next(from);
    }

    /** TestOutlet.next, passing over what screens start outside the app (permission requests, links). */
    static Activity next(Activity from) {
        TestOutlet.await(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            if (i != null && i.getComponent() == null) shadowOf(from).getNextStartedActivity();
            return i != null && i.getComponent() != null;
        });
        return TestOutlet.next(from);
    }

    /** A first run: SplashScreen opens the language picker, the language at row is picked; returns the screen the restarted app opens. */
    static Activity firstRun(int row) {
        Activity picker = start();
        ListView list = picker.findViewById(R.id.lvlang);
        shadowOf(list).performItemClick(row);
        Activity splash = next(picker);
        return after(splash, 200);
    }

    /** Waits (bounded) for a showing dialog of this screen that has a view of this id; null when none. */
    static Dialog dialogWith(Activity screen, int id) {
        TestOutlet.await(() -> shown(screen, id) != null);
        return shown(screen, id);
    }

    private static Dialog shown(Activity screen, int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context owner = d.getContext();
            while (owner != screen && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
            if (owner == screen && d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }
}
