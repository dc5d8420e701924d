package com.brileno.royalpossquare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.AuthenticationAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;

import outletbackend.Store;

/**
 * Membership: of a brand's two outlets, the paid one starts straight into its start screen; the
 * one whose membership has ended gets the expired dialog at every start. Renewing opens MyAccount,
 * where each plan's purchase goes through Google Play billing, whose purchase screen closes unpaid
 * here, so the outlet stays expired; only the dialog's skip (the code's own way) goes on into the app.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMembershipTest {

    TestOutlet outlet;
    final Context c = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        if (outlet != null) outlet.close();
    }

    @Test
    public void anExpiredOutletIsStoppedAtStartAndBillingDoesNotRenewIt() throws Exception {
        outlet = TestOutlet.open("1").paid();
        StartFlow.firstRun(0);
        outlet.login();
        assertTrue(StartFlow.start() instanceof MainActivity);

        // The brand's second outlet, bought but with no membership paid.
        String email2 = "second" + System.nanoTime() + "@outlet.test";
        APIServiceHeader.createService(c, AuthenticationAPI.class)
                .buyOutlet("test-" + System.nanoTime(), "test", "10", "", "Second Outlet", email2, "2 Side St", "5550102").execute();
        Store.Rec second = outlet.server.store().find("outlet", "username", email2);
        String end = second.s("membership_end_date");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StartLoginTest.type(login, email2, String.valueOf(outlet.server.store().find("mail", "to", email2).get("password")));
        assertTrue(StartFlow.next(login) instanceof MainActivity);

        Activity splash = StartFlow.splash();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Dialog expired = StartFlow.dialogWith(splash, R.id.btnskip);
        String date = new SimpleDateFormat("dd MMM yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(end));
        assertEquals(c.getString(R.string.txt_membership_expire) + "\n" + date, TestOutlet.text(expired.getWindow().getDecorView(), R.id.txt));
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // Renew: MyAccount, on a device with the Play Store's billing service, which charges nothing.
        PlayBilling.install();
        expired.findViewById(R.id.btnok).performClick();
        Activity account = StartFlow.next(splash);
        assertTrue(account instanceof MyAccount);
        TestOutlet.await(() -> TestOutlet.text(account.getWindow().getDecorView(), R.id.tv).startsWith(c.getString(R.string.txt_membership_expire)));
        assertEquals(c.getString(R.string.txt_membership_expire) + "\n" + date, TestOutlet.text(account.getWindow().getDecorView(), R.id.tv));
        TestOutlet.await(() -> ((MyAccount) account).bp != null && ((MyAccount) account).bp.isInitialized());
        assertTrue(((MyAccount) account).bp.isInitialized());
        // The plans show; the buttons the code has no purchase for don't.
        for (int id : new int[]{R.id.buyLifetime, R.id.buyItBtn, R.id.buyItBtnmonthly, R.id.btnPaypal, R.id.btnPayTM}) {
            assertEquals(View.GONE, account.findViewById(id).getVisibility());
        }
        int toasts = ShadowToast.shownToastCount(), payments = outlet.server.store().all("payment").size();
        ShadowActivity.IntentSenderRequest last = null;
        for (int id : new int[]{R.id.buyMonthly, R.id.buythree, R.id.buysix, R.id.buyYearly}) {
            assertEquals(View.VISIBLE, account.findViewById(id).getVisibility());
            account.findViewById(id).performClick();
            ShadowActivity.IntentSenderRequest purchase = shadowOf(account).getLastIntentSenderRequest();
            assertNotSame(last, purchase);
            last = purchase;
            PlayBilling.purchaseScreen(account);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Unpaid: no renewal call and no message; the screen stays on the expiry.
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(shadowOf(account).getNextStartedActivity());
        assertFalse(account.isFinishing());
        assertEquals(c.getString(R.string.txt_membership_expire) + "\n" + date, TestOutlet.text(account.getWindow().getDecorView(), R.id.tv));
        assertEquals(end, M.getExpiry(account));
        assertEquals(end, outlet.server.store().get("outlet", second.s("id")).s("membership_end_date"));
        assertEquals(payments, outlet.server.store().all("payment").size());

        // Still expired at the next start; skip is the code's way on.
        splash = StartFlow.splash();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        StartFlow.dialogWith(splash, R.id.btnskip).findViewById(R.id.btnskip).performClick();
        assertTrue(StartFlow.next(splash) instanceof MainActivity);
    }

    @Test
    public void theAccountScreenShowsWhenTheMembershipEnded() throws Exception {
        outlet = TestOutlet.open("1");
        outlet.login();
        Activity screen = Robolectric.buildActivity(MyAccountExpire.class).setup().get();
        String date = new SimpleDateFormat("dd MMM yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(String.valueOf(outlet.record.get("membership_end_date"))));
        TestOutlet.await(() -> TestOutlet.text(screen.getWindow().getDecorView(), R.id.tv).length() > 0);
        assertEquals(c.getString(R.string.txt_membership_expire) + date, TestOutlet.text(screen.getWindow().getDecorView(), R.id.tv));
    }
}
