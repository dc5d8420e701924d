package com.brileno.royalpossquare;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.brileno.royalpossquare.webservices.APIServiceN;
import com.brileno.royalpossquare.webservices.AdminAPI;
import com.brileno.royalpossquare.webservices.AuthenticationAPI;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.function.BooleanSupplier;

import outletbackend.BackendServer;

/**
 * Test fixture: the backend stand-in on a free port of this machine (the app's base-URL setting
 * points at it), an outlet signed up through the app's own sign-up call, its membership paid for
 * here in test code (the one place where billing may say paid), and its login through LoginActivity.
 */
public final class TestOutlet {
    public final BackendServer server;
    public final String email;
    public String password;
    public Map<String, Object> record;

    private TestOutlet(BackendServer server, String email) {
        this.server = server;
        this.email = email;
    }

    /** A new outlet of this business type ("1" counter, "2" service, "3" table service...). */
    public static TestOutlet open(String typeOfBusiness) throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("royalpos.base_url", server.baseUrl());
        TestOutlet outlet = new TestOutlet(server, "owner" + System.nanoTime() + "@outlet.test");
        Context c = RuntimeEnvironment.getApplication();
        APIServiceN.createService(c, AdminAPI.class).brand_signup(outlet.email, "Test Outlet", "5550100", typeOfBusiness,
                "Owner", "5550100", "1 Main St", "0", "0", "1", "Springfield", "$", "+1", "1", "1", "1", "android", "test")
                .execute();
        for (Map<String, Object> mail : server.store().all("mail")) {
            if (outlet.email.equals(mail.get("to"))) outlet.password = String.valueOf(mail.get("password"));
        }
        for (Map<String, Object> o : server.store().all("outlet")) {
            if (outlet.email.equals(o.get("username"))) outlet.record = o;
        }
        return outlet;
    }

    /** Pays a year of membership, as the app does after a purchase that billing reported paid. */
    public TestOutlet paid() throws Exception {
        APIServiceN.createService(RuntimeEnvironment.getApplication(), AuthenticationAPI.class)
                .renew_outlet(id(), String.valueOf(record.get("rest_unique_id")), "test-" + System.nanoTime(), "test", "10", "year", "")
                .execute();
        return this;
    }

    public String id() {
        return String.valueOf(record.get("id"));
    }

    /** Logs in on LoginActivity with the outlet's credentials; returns the screen it opens, or null. */
    public Activity login() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etusername)).setText(email);
        ((EditText) login.findViewById(R.id.etpassword)).setText(password);
        login.findViewById(R.id.btnsignin).performClick();
        return next(login);
    }

    /** Waits (bounded) for the screen that this one starts, and creates it. */
    public static Activity next(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds, for ten seconds at most (network answers come on it). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    public void close() {
        server.stop();
    }
}
