package com.brileno.royalpossquare;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.RestaurantPojo;
import com.brileno.royalpossquare.ordermaster.ReportListActivity;
import com.brileno.royalpossquare.webservices.APIServiceN;
import com.brileno.royalpossquare.webservices.AuthenticationAPI;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;

import outletbackend.BackendServer;

/**
 * View helpers for the stock and report tests, and the demo outlet of the stand-in's seed file:
 * recipe items (raw materials), a recipe on an item and a second outlet of the same brand exist
 * only there, since no app call creates them.
 */
public final class StockUi {

    private StockUi() {
    }

    /** The first view under root whose text is the given text (trimmed), or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().trim().equals(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    public static TextView find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    /** Waits for the text to show on the screen, then taps the row (first clickable view) holding it. */
    public static void tap(View root, String text) {
        View v = shown(root, text);
        if (v == null) throw new AssertionError("not shown: " + text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits (bounded) for the text to show under root, scrolling the lists to it; the view or null. */
    public static TextView shown(View root, String text) {
        TestOutlet.await(() -> {
            if (find(root, text) == null) reveal(root, text);
            return find(root, text) != null;
        });
        return find(root, text);
    }

    /** Scrolls the lists under root, row by row, until the text shows. */
    public static void reveal(View root, String text) {
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null) {
            RecyclerView rv = (RecyclerView) root;
            for (int p = 0; p < rv.getAdapter().getItemCount() && find(root, text) == null; p++) {
                rv.scrollToPosition(p);
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount() && find(root, text) == null; i++) {
                reveal(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    public static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    public static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Stages one entry in the quantity dialog that tapping the row opens, and saves it. */
    public static Dialog stage(Activity a, String row, String qty) {
        tap(a, row);
        Dialog d = dialog();
        type(d, R.id.etqty, qty);
        return d;
    }

    /**
     * Opens the report list as the dashboard's report tile does (the logged-in outlet in
     * AppConst.restaurant) and taps the report's label; returns the screen it opens.
     */
    public static Activity report(int title) {
        return TestOutlet.next(reportList(title));
    }

    /** The report list with the report's label tapped (on a wide screen the report shows beside the list). */
    public static Activity reportList(int title) {
        android.content.Context c = RuntimeEnvironment.getApplication();
        RestaurantPojo outlet = new RestaurantPojo();
        outlet.setId(M.getRestID(c));
        outlet.setName(M.getRestName(c));
        outlet.setRest_unique_id(M.getRestUniqueID(c));
        AppConst.restaurant = outlet;
        Activity list = Robolectric.buildActivity(ReportListActivity.class).setup().get();
        tap(list, c.getString(title));
        return list;
    }

    /** The text of the view with the given id in the row that shows the label. */
    public static String rowText(Activity a, String label, int id) {
        View v = shown(a.getWindow().getDecorView(), label);
        if (v == null) throw new AssertionError("not shown: " + label);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return text(v.findViewById(id)).trim();
    }

    /** Once the list has loaded (the loading dialog is gone), types into the screen's search view (R.id.sv). */
    public static void search(Activity a, String query) {
        TestOutlet.await(() -> M.pDialog == null || !M.pDialog.isShowing());
        ((androidx.appcompat.widget.SearchView) a.findViewById(R.id.sv)).setQuery(query, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Starts the stand-in with seed.json loaded, pays a year for its demo outlet 1 (as the app
     * does after a purchase; the one way past the membership check) and logs in to it through
     * LoginActivity. Returns the server; the session's outlet is "Demo Cafe" (id 1), whose brand
     * also has "Old Town Outlet" (id 2).
     */
    public static BackendServer seededLogin() throws Exception {
        BackendServer server = BackendServer.start(0, new File("stubs/outletbackend/seed.json"));
        TestOutlet.serve(server);
        APIServiceN.createService(RuntimeEnvironment.getApplication(), AuthenticationAPI.class)
                .renew_outlet("1", "RP0001", "test-" + System.nanoTime(), "test", "10", "year", "").execute();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etusername)).setText("cafe@demo.example");
        ((EditText) login.findViewById(R.id.etpassword)).setText("demo1234");
        login.findViewById(R.id.btnsignin).performClick();
        if (TestOutlet.next(login) == null) throw new AssertionError("demo outlet login failed");
        return server;
    }
}
