package com.brileno.royalpossquare;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import in.arjsna.passcodeview.PassCodeView;

/**
 * Helpers of the setup and appointment tests: finding and tapping what a screen shows, handing a
 * finished screen's result back to the one that started it, and reading the backend's store.
 */
public final class SetupUi {

    private SetupUi() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** All shown texts under the view, in layout order. */
    public static List<String> texts(View v) {
        List<String> l = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return l;
        if (v instanceof TextView) l.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return l;
    }

    /** Waits (bounded) for the text to show, then taps it or the nearest tappable view around it. */
    public static void click(View root, String text) {
        TestOutlet.await(() -> TestOutlet.findShown(root, text) != null);
        View t = TestOutlet.findShown(root, text);
        assertNotNull("no view shows " + text, t);
        while (t != null && !(t instanceof CompoundButton) && !t.hasOnClickListeners()) {
            t = t.getParent() instanceof View ? (View) t.getParent() : null;
        }
        assertNotNull("nothing to tap around " + text, t);
        t.performClick();
    }

    public static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    public static void click(Dialog d, String text) {
        click(d.getWindow().getDecorView(), text);
    }

    /** Taps the text on the screen and creates the screen that this opens. */
    public static Activity open(Activity from, String text) {
        click(from, text);
        return TestOutlet.next(from);
    }

    public static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until the list shows at least this many rows. */
    public static void rows(RecyclerView rv, int n) {
        TestOutlet.await(() -> rv.getChildCount() >= n);
    }

    /** Types a PIN on the PIN pad of the dialog. */
    public static void pin(Dialog d, int padId, String pin) {
        PassCodeView pad = d.findViewById(padId);
        for (char ch : pin.toCharArray()) pad.onKeyUp(KeyEvent.KEYCODE_0 + (ch - '0'), null);
    }

    /** Runs what is due on the main looper: the server's answers to what the app asked are there already (TestOutlet.serve). */
    public static void settle() {
        TestOutlet.await(() -> true);
    }

    /** Moves the main looper's clock on, running what was posted for later. */
    public static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Hands the finished child screen's result to the screen that started it for a result. */
    public static void result(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The store's records of a kind for the outlet (reading what arrived). */
    public static List<Map<String, Object>> stored(TestOutlet outlet, String kind) {
        List<Map<String, Object>> l = new ArrayList<>();
        l.addAll(outlet.server.store().of(kind, outlet.id()));
        return l;
    }

    /** The outlet's stored record of a kind whose field has the value. */
    public static Map<String, Object> stored(TestOutlet outlet, String kind, String field, String value) {
        for (Map<String, Object> r : stored(outlet, kind)) if (value.equals(String.valueOf(r.get(field)))) return r;
        return null;
    }
}
