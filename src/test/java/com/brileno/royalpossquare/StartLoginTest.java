/*
 * Drives LoginActivity and the screens it leads to under Robolectric, with a TestOutlet opened per
 * test as the backend and closed by the @After hook. The static helper type fills both credential
 * fields and clicks sign-in, and StartMembershipTest reuses it. Results are read from toasts, from
 * the activity started next, from session values read back through M getters, and from the server
 * store's mail records, which hold generated passwords and reset tokens. Server replies arrive
 * later than the click, so assertions on them first wait with TestOutlet.await.
 */
package com.brileno.royalpossquare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.model.SuccessPojo;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AuthenticationAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * LoginActivity: empty and wrong credentials are refused with the app's messages; an outlet login
 * stores the outlet and opens its start screen; a brand login lists the brand's outlets
 * (RestaurantListActivity), where picking one asks its password and continues; forgot password
 * mails a link that MagicLoginActivity logs in with; the sign-up, quote and device-code links
 * open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartLoginTest {

    /**
     * Set by each test that needs a backend; it stays null in the link test, which opens none.
     */
    TestOutlet outlet;
    /**
     * Application context, used both to resolve expected string resources and to read the stored
     * session values.
     */
    final Context c = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        // The null check covers theSignUpQuoteAndDeviceCodeLinksOpenTheirScreens, which never
        // opens an outlet.
        if (outlet != null) outlet.close();
    }

    /**
     * Enters user and password, then clicks sign-in in one step; local validation toasts can be
     * asserted right after, while a server answer needs a wait first.
     */
    static void type(Activity screen, String user, String password) {
        ((EditText) screen.findViewById(R.id.etusername)).setText(user);
        ((EditText) screen.findViewById(R.id.etpassword)).setText(password);
        screen.findViewById(R.id.btnsignin).performClick();
    }

    @Test
    public void emptyAndWrongCredentialsAreRefused() throws Exception {
        outlet = TestOutlet.open("1").paid();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Both fields empty: the username check fires first, so only its message shows.
        type(login, "", "");
        assertEquals(c.getString(R.string.empty_usernameemail), ShadowToast.getTextOfLatestToast());
        // With a username but no password, the password message follows.
        type(login, outlet.email, "");
        assertEquals(c.getString(R.string.empty_password), ShadowToast.getTextOfLatestToast());
        // A wrong password reaches the server; its refusal arrives later as a toast, hence the
        // wait before asserting.
        type(login, outlet.email, "wrong-password");
        TestOutlet.await(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast());
        // A refused login starts no activity and leaves the stored outlet id empty.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", M.getRestID(c));
    }

    @Test
    public void anOutletLoginStoresTheOutletAndOpensItsStartScreen() throws Exception {
        // The type "3" passed here is read back unchanged from M.getType below.
        outlet = TestOutlet.open("3").paid();
        Activity main = outlet.login();
        assertTrue(main instanceof MainActivity);
        // Each stored value is compared with the server's outlet record, so rest_unique_id and
        // membership_end_date are stored as the server sends them.
        assertEquals(outlet.id(), M.getRestID(c));
        assertEquals(outlet.record.get("rest_unique_id"), M.getRestUniqueID(c));
        assertEquals("Test Outlet", M.getRestName(c));
        assertEquals("3", M.getType(c));
        assertEquals("$", M.getCurrency(c));
        assertEquals(outlet.record.get("membership_end_date"), M.getExpiry(c));
    }

    @Test
    public void aBrandLoginListsItsOutletsAndPickingOneContinues() throws Exception {
        outlet = TestOutlet.open("1").paid();
        StartFlow.firstRun(0);
        outlet.login();
        // The brand buys a second outlet (headers name the brand), mailed its own login.
        String email2 = "second" + System.nanoTime() + "@outlet.test";
        SuccessPojo bought = APIServiceHeader.createService(c, AuthenticationAPI.class)
                .buyOutlet("test-" + System.nanoTime(), "test", "10", "", "Second Outlet", email2, "2 Side St", "5550102").execute().body();
        assertEquals(1, bought.getSuccess());
        String password2 = null;
        // The new outlet's password is only found in the mail the server stored for it; if several
        // mails match the last wins, and null stays if none does.
        for (Map<String, Object> mail : outlet.server.store().all("mail")) {
            if (email2.equals(mail.get("to"))) password2 = String.valueOf(mail.get("password"));
        }

        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The same credentials that opened MainActivity before now lead to the outlet list, once
        // the brand has a second outlet.
        type(login, outlet.email, outlet.password);
        Activity list = StartFlow.next(login);
        assertTrue(list instanceof RestaurantListActivity);
        // Until an outlet is picked, the app starts at the brand's outlet list.
        list = StartFlow.start();
        assertTrue(list instanceof RestaurantListActivity);
        RecyclerView rv = list.findViewById(R.id.rvrestaurant);
        // Rows bind after the list call returns, so the test waits for exactly two children before
        // reading them.
        TestOutlet.await(() -> rv.getChildCount() == 2);
        assertEquals("Test Outlet", TestOutlet.text(rv.getChildAt(0), R.id.tvnm));
        assertEquals("Second Outlet", TestOutlet.text(rv.getChildAt(1), R.id.tvnm));
        // The username row is the label string, a colon and the email, with no space between.
        assertEquals(c.getString(R.string.txt_username) + ":" + email2, TestOutlet.text(rv.getChildAt(1), R.id.tvusername));

        // Clicking the row's llrest container opens a password dialog titled with that outlet's
        // name.
        rv.getChildAt(1).findViewById(R.id.llrest).performClick();
        Dialog pwd = ShadowDialog.getLatestDialog();
        assertEquals("Second Outlet", TestOutlet.text(pwd.getWindow().getDecorView(), R.id.tvtitle));
        ((EditText) pwd.findViewById(R.id.etpwd)).setText("wrong-password");
        pwd.findViewById(R.id.btnsubmit).performClick();
        TestOutlet.await(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password keeps the dialog open for another try.
        assertTrue(pwd.isShowing());
        ((EditText) pwd.findViewById(R.id.etpwd)).setText(password2);
        pwd.findViewById(R.id.btnsubmit).performClick();
        // The correct mailed password switches the stored session to the second outlet, checked by
        // name and username.
        Activity main = StartFlow.next(list);
        assertTrue(main instanceof MainActivity);
        assertEquals("Second Outlet", M.getRestName(c));
        assertEquals(email2, M.getRestUserName(c));
    }

    @Test
    public void forgotPasswordMailsALinkThatLogsIn() throws Exception {
        outlet = TestOutlet.open("1").paid();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Submitting the reset dialog empty sets an error on the email field instead of showing a
        // toast.
        login.findViewById(R.id.tvuserforgot).performClick();
        Dialog forgot = ShadowDialog.getLatestDialog();
        EditText email = forgot.findViewById(R.id.etusernm);
        forgot.findViewById(R.id.btnsubmit).performClick();
        assertEquals(c.getString(R.string.empty_email), String.valueOf(email.getError()));

        // An unknown address is refused by the server with a toast, and the dialog stays open.
        email.setText("nobody@outlet.test");
        forgot.findViewById(R.id.btnsubmit).performClick();
        TestOutlet.await(() -> "This email is not registered".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(forgot.isShowing());

        email.setText(outlet.email);
        forgot.findViewById(R.id.btnsubmit).performClick();
        // A registered address closes the dialog once the server answers, then shows the
        // check-email toast.
        TestOutlet.await(() -> !forgot.isShowing());
        assertEquals(c.getString(R.string.txt_check_email_pwd), ShadowToast.getTextOfLatestToast());

        String link = null;
        // The reset mail's verification_string is the token used as the last path segment of the
        // magic-login link; the last matching mail is used.
        for (Map<String, Object> mail : outlet.server.store().all("mail")) {
            if (outlet.email.equals(mail.get("to")) && "Reset your password".equals(mail.get("subject"))) {
                link = String.valueOf(mail.get("verification_string"));
            }
        }
        // MagicLoginActivity gets the token through the intent's data URI.
        Intent open = new Intent(c, MagicLoginActivity.class).setData(Uri.parse("https://pos.example/app/magic/login/" + link));
        Activity magic = Robolectric.buildActivity(MagicLoginActivity.class, open).setup().get();
        Activity main = StartFlow.next(magic);
        assertTrue(main instanceof MainActivity);
        // The magic login stores the same outlet id as a password login would.
        assertEquals(outlet.id(), M.getRestID(c));

        // A link that was never mailed is refused on the screen.
        open.setData(Uri.parse("https://pos.example/app/magic/login/not-a-link"));
        // The same intent is reused with a token never mailed; the refusal shows in tvprogress,
        // not as a toast.
        magic = Robolectric.buildActivity(MagicLoginActivity.class, open).setup().get();
        TextView progress = magic.findViewById(R.id.tvprogress);
        TestOutlet.await(() -> "This link is not valid".equals(progress.getText().toString()));
        assertEquals("This link is not valid", progress.getText().toString());
    }

    @Test
    public void theSignUpQuoteAndDeviceCodeLinksOpenTheirScreens() {
        // No outlet is opened: these links only start screens and need no backend.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvsignup).performClick();
        assertEquals(SignUpActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        login.findViewById(R.id.btnquote).performClick();
        assertEquals(QuoteActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        login.findViewById(R.id.btndevicecode).performClick();
        assertEquals(LoginDeviceCodeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The login screen stays open under each screen it starts.
        assertFalse(login.isFinishing());
    }
}
