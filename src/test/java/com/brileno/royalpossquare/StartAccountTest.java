/*
 * Drives the app's account screens in Robolectric against a backend started by TestOutlet, and
 * checks each step both on screen and in the backend's store. Each test opens an outlet, starts
 * the app through StartFlow (often a first run with language row 0), then fills fields, taps views
 * and builds each screen the app starts with StartFlow.next. Results are checked three ways: by
 * toasts, field errors and dialog texts; by records found in outlet.server.store(); and by values
 * the app saved locally and reads back through M. The outlet field is shared by every test and
 * closed after each one.
 */
package com.brileno.royalpossquare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;

import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.print.PrinterSettings;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.DataAPI;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import outletbackend.Store;

/**
 * The account screens: sign-up from the login (then SignupSuccessActivity, and the mailed login
 * works), a quote request, the outlet's profile and password from the admin dashboard, a cashier's
 * PIN from the print settings, and the guide a first start offers.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAccountTest {

    /**
     * Set by each test; stays null when a test fails before TestOutlet.open returns.
     */
    TestOutlet outlet;
    final Context c = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        // The null check keeps a test that failed early from hiding its own failure behind a
        // NullPointerException here.
        if (outlet != null) outlet.close();
    }

    /**
     * The id must be an EditText on this screen; a missing id gives null, and setText then throws.
     */
    static void set(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the tile or row that shows this text (its clickable parent). */
    static void tap(Activity screen, String text) {
        // Unlike SetupUi.click, this does not wait, so the text must already be shown; the loop
        // then climbs to the first ancestor that has a click listener.
        View v = TestOutlet.findShown(screen.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** The admin dashboard of the logged-in outlet: MainActivity's first-start offer skipped, then its admin tile. */
    static Activity dashboard(Activity main) {
        // Waits for MainActivity's first-start offer and cancels it before tapping the admin tile.
        StartFlow.dialogWith(main, R.id.btncancel).findViewById(R.id.btncancel).performClick();
        tap(main, main.getString(R.string.item_admin));
        return StartFlow.next(main);
    }

    @Test
    public void signUpCreatesAnOutletWhoseMailedLoginWorks() throws Exception {
        outlet = TestOutlet.open("1");
        // The device-names library the sign-up reads answers from its cache, as on a device that
        // looked itself up before (it would otherwise fetch its list from the internet).
        c.getSharedPreferences("device_names", Context.MODE_PRIVATE).edit().putString(Build.DEVICE + ":" + Build.MODEL,
                new JSONObject().put("manufacturer", Build.MANUFACTURER).put("market_name", Build.MODEL)
                        .put("codename", Build.DEVICE).put("model", Build.MODEL).toString()).commit();
        // The language row 0 is picked, and the screen the restarted app opens is the login.
        Activity login = StartFlow.firstRun(0);
        login.findViewById(R.id.tvsignup).performClick();
        Activity signup = StartFlow.next(login);
        Spinner type = signup.findViewById(R.id.spntype);
        // The business types arrive asynchronously, and the setSelection call further down needs
        // the adapter to be in place.
        TestOutlet.await(() -> type.getAdapter() != null);
        // The nanoTime suffix gives each run a fresh address, so the later find by username
        // matches this sign-up only.
        String email = "new" + System.nanoTime() + "@outlet.test";
        set(signup, R.id.etbrandname, "New Bistro");
        set(signup, R.id.etemail, email);
        set(signup, R.id.etphone, "5550123");
        set(signup, R.id.etpersonnm, "Nina New");
        set(signup, R.id.etaddress, "3 New Road");
        // The city comes from the place search the city field opens.
        signup.findViewById(R.id.etcity).performClick();
        Activity places = StartFlow.next(signup);
        // The place search screen's content holds the query field at child 0 and the search button
        // at child 1 of its first child.
        ViewGroup search = (ViewGroup) ((ViewGroup) places.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) search.getChildAt(0)).setText("Springfield");
        search.getChildAt(1).performClick();
        // The places screen's result is handed back by hand to the sign-up screen that started it
        // for a result, as SetupUi.result does.
        shadowOf(signup).receiveResult(places.getIntent(), shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        assertEquals("Springfield", ((EditText) signup.findViewById(R.id.etcity)).getText().toString());
        // Spinner position 3 is what the store records as type_of_business "3".
        type.setSelection(3);
        signup.findViewById(R.id.btnsignup).performClick();
        // The sign-up first shows the email-verification dialog; only its OK leads on to
        // SignupSuccessActivity.
        Dialog verify = StartFlow.dialogWith(signup, R.id.tvmsg);
        assertEquals(c.getString(R.string.alert_msg_email_verify), TestOutlet.text(verify.getWindow().getDecorView(), R.id.tvmsg));
        verify.findViewById(R.id.btnok).performClick();

        Activity done = StartFlow.next(signup);
        assertTrue(done instanceof SignupSuccessActivity);
        assertEquals(c.getString(R.string.signup_success_msg, email), TestOutlet.text(done.getWindow().getDecorView(), R.id.tvmsg));
        Store.Rec created = outlet.server.store().find("outlet", "username", email);
        assertEquals("New Bistro", created.s("name"));
        assertEquals("3", created.s("type_of_business"));
        assertEquals("Springfield", created.s("city"));
        // The currency of the country the sign-up picked for this device (United States).
        assertEquals("$", created.s("currency"));

        done.findViewById(R.id.btnlogin).performClick();
        login = StartFlow.next(done);
        // The password is the one the backend put in the mail record it stored for this address.
        StartLoginTest.type(login, email, outlet.server.store().find("mail", "to", email).s("password"));
        assertTrue(StartFlow.next(login) instanceof MainActivity);
        // The outlet id the app saved locally after the login must match the id of the backend
        // record.
        assertEquals(created.s("id"), M.getRestID(c));
        assertEquals("$", M.getCurrency(c));
    }

    @Test
    public void aQuoteRequestIsSent() throws Exception {
        outlet = TestOutlet.open("1");
        Activity login = StartFlow.firstRun(0);
        login.findViewById(R.id.btnquote).performClick();
        Activity quote = StartFlow.next(login);
        Spinner country = quote.findViewById(R.id.spncountry);
        TestOutlet.await(() -> country.getAdapter() != null);
        set(quote, R.id.etbrandname, "Quote Cafe");
        set(quote, R.id.etemail, "quote@outlet.test");
        set(quote, R.id.etphone, "5550111");
        // Submitting before a country is chosen must stop at the empty_country toast.
        quote.findViewById(R.id.btnadd).performClick();
        assertEquals(c.getString(R.string.empty_country), ShadowToast.getTextOfLatestToast());
        // Position 2 is what the store records as country_id "2".
        country.setSelection(2);
        quote.findViewById(R.id.btnadd).performClick();
        // The screen finishes only after the backend's answer, so the toast and the record are
        // checked after this wait.
        TestOutlet.await(quote::isFinishing);
        assertEquals(c.getString(R.string.quote_added), ShadowToast.getTextOfLatestToast());
        Store.Rec sent = outlet.server.store().find("quote", "email", "quote@outlet.test");
        assertEquals("Quote Cafe", sent.s("name"));
        assertEquals("2", sent.s("country_id"));
    }

    @Test
    public void theAdminEditsTheProfileAndChangesThePassword() throws Exception {
        outlet = TestOutlet.open("1").paid();
        StartFlow.firstRun(0);
        Activity dashboard = dashboard(outlet.login());
        assertTrue(dashboard instanceof OutletDashboard);

        // The profile screen shows the outlet's stored name, "Test Outlet", before it is edited.
        tap(dashboard, c.getString(R.string.item_profile));
        Activity profile = StartFlow.next(dashboard);
        assertEquals("Test Outlet", ((EditText) profile.findViewById(R.id.etname)).getText().toString());
        set(profile, R.id.etname, "Renamed Outlet");
        set(profile, R.id.etphone, "5550999");
        profile.findViewById(R.id.btnsubmit).performClick();
        TestOutlet.await(profile::isFinishing);
        assertEquals(c.getString(R.string.update_success_msg), ShadowToast.getTextOfLatestToast());
        // The new name is kept both locally (M) and in the backend's outlet record.
        assertEquals("Renamed Outlet", M.getRestName(c));
        assertEquals("Renamed Outlet", outlet.server.store().get("outlet", outlet.id()).s("name"));
        assertEquals("5550999", outlet.server.store().get("outlet", outlet.id()).s("phno"));

        tap(dashboard, c.getString(R.string.txt_settings));
        Activity password = StartFlow.next(dashboard);
        set(password, R.id.etcurrpwd, outlet.password);
        set(password, R.id.etnewpwd, "newpass1");
        set(password, R.id.etconfirmpwd, "newpass2");
        password.findViewById(R.id.btnsubmit).performClick();
        // The mismatch is reported as an error on the confirm field; String.valueOf turns the
        // CharSequence into a String for the comparison.
        assertEquals(c.getString(R.string.mismatch_new_pwd), String.valueOf(((EditText) password.findViewById(R.id.etconfirmpwd)).getError()));
        set(password, R.id.etconfirmpwd, "newpass1");
        password.findViewById(R.id.btnsubmit).performClick();
        TestOutlet.await(password::isFinishing);
        assertEquals(c.getString(R.string.success_change_pwd), ShadowToast.getTextOfLatestToast());

        // A fresh LoginActivity is built directly, without the splash route, to try the old
        // password.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StartLoginTest.type(login, outlet.email, outlet.password);
        // The rejection comes back asynchronously, so the toast is awaited before the assert.
        TestOutlet.await(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast());
        // outlet.login() uses outlet.password, so it now logs in with the new one.
        outlet.password = "newpass1";
        assertTrue(outlet.login() instanceof MainActivity);
    }

    @Test
    public void aCashierChangesThePinFromThePrintSettings() throws Exception {
        outlet = TestOutlet.open("1").paid();
        String ruid = outlet.uid();
        // The member is added through the app's own API call with PIN "1234" and role "2", the
        // role this test uses for a cashier.
        APIServiceHeader.createService(c, DataAPI.class).addMember(outlet.id(), ruid, "carl", "1234", "2", "Carl Cashier", "", "").execute();
        Store.Rec carl = outlet.server.store().find("member", "username", "carl");
        // typeCode goes through a first run by itself and types the code from the device record
        // linked to the new member's id.
        Activity home = StartDeviceCodeTest.typeCode(outlet.server.store().find("device", "member_id", carl.s("id")).s("device_code"));
        home = StartFlow.next(home);
        assertTrue(home instanceof HomeActivity);
        // The drawer's print-settings row.
        ((HomeActivity) home).selectItem(7);
        Activity settings = StartFlow.next(home);
        assertTrue(settings instanceof PrinterSettings);
        settings.findViewById(R.id.tvchangepwd).performClick();
        Activity pin = StartFlow.next(settings);
        set(pin, R.id.etcurrpwd, "1234");
        set(pin, R.id.etnewpwd, "5678");
        set(pin, R.id.etconfirmpwd, "5678");
        pin.findViewById(R.id.btnsubmit).performClick();
        TestOutlet.await(pin::isFinishing);
        assertEquals(c.getString(R.string.success_change_pwd), ShadowToast.getTextOfLatestToast());
        // The PIN change is stored in both the member's pin and password fields.
        assertEquals("5678", carl.s("pin"));
        assertEquals("5678", carl.s("password"));
    }

    @Test
    public void theFirstStartOffersTheGuide() throws Exception {
        outlet = TestOutlet.open("1").paid();
        StartFlow.firstRun(0);
        Activity main = outlet.login();
        // The guide offer is the dialog on MainActivity that has btnok; its message is checked
        // before it is accepted.
        Dialog offer = StartFlow.dialogWith(main, R.id.btnok);
        assertEquals(c.getString(R.string.alert_help_guide), TestOutlet.text(offer.getWindow().getDecorView(), R.id.tvmsg));
        offer.findViewById(R.id.btnok).performClick();
        Activity guide = StartFlow.next(main);
        assertTrue(guide instanceof GuideActivity);
        ExpandableListView groups = guide.findViewById(R.id.elv);
        // The groups appear only after layout, so the test waits for the first child.
        TestOutlet.await(() -> groups.getChildCount() > 0);
        assertTrue(TestOutlet.findShown(groups, c.getString(R.string.group_web_dashboard)) != null);
        assertTrue(TestOutlet.findShown(groups, c.getString(R.string.group_my_account)) != null);
        // The account group's path opens the account screen.
        PlayBilling.install();
        // The row's text is the joined path, the admin item then the account item, separated by "
        // -> ".
        tap(guide, c.getString(R.string.item_admin) + " -> " + c.getString(R.string.myaccount));
        assertTrue(StartFlow.next(guide) instanceof MyAccount);
    }
}
