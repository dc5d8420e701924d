package com.brileno.royalpossquare.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.TestOutlet;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.print.PrinterSettings;
import com.squareup.sdk.reader.ReaderSdk;
import com.squareup.sdk.reader.authorization.AuthorizeErrorCode;
import com.squareup.sdk.reader.core.ActivityStarter;
import com.squareup.sdk.reader.authorization.Location;
import com.squareup.sdk.reader.core.Result;
import com.squareup.sdk.reader.core.ResultError;
import com.squareup.sdk.reader.hardware.ReaderSettingsActivity;
import com.squareup.sdk.reader.hardware.ReaderSettingsErrorCode;
import com.squareup.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import paymentsdkserver.LoginServer;

/**
 * Square from the printer settings: the backend has the payment SDK's server (stand-in) issue an
 * authorization code, the SDK tree (RealAuthorizationManager) signs the device in with it to the
 * location that server answers (a code it never issued is refused), the SDK's reader settings open (through its IntentReaderManager
 * and ResultFragment) with no reader connected, checkouts open the SDK tree's main activity, whose payment
 * prompt shows their amount, and are canceled there, and the device is signed out again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class PaymentsSquareTest {

    static LoginServer paymentServer;
    TestOutlet outlet;
    Context c = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startPaymentServer() throws Exception {
        paymentServer = LoginServer.start(0);
        System.setProperty("paymentsdk.base_url", paymentServer.url());
    }

    @AfterClass
    public static void stopPaymentServer() {
        paymentServer.stop();
        System.clearProperty("paymentsdk.base_url");
    }

    @After
    public void tearDown() {
        if (outlet != null) outlet.close();
    }

    @Test
    public void squareIsAuthorizedFromSettingsTakesACheckoutAndIsDeauthorized() throws Exception {
        outlet = TestOutlet.open("1").paid();
        outlet.login();
        // Square is switched on for the outlet (its admin does it on the web; the login keeps it).
        M.setSquare(true, c);
        Activity settings = Robolectric.buildActivity(PrinterSettings.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.lltblsquare).getVisibility());
        settings.findViewById(R.id.lltblsquare).performClick();
        Activity square = TestOutlet.next(settings);
        assertEquals(View.VISIBLE, square.findViewById(R.id.btngenerate).getVisibility());
        assertEquals(View.GONE, square.findViewById(R.id.btndeauthorize).getVisibility());

        List<Result<Location, ResultError<AuthorizeErrorCode>>> unknown = new ArrayList<>();
        ReaderSdk.authorizationManager().addAuthorizeCallback(unknown::add);
        ReaderSdk.authorizationManager().authorize("not-issued");
        TestOutlet.await(() -> !unknown.isEmpty());
        assertEquals("authorize_invalid_code", unknown.get(0).getError().getDebugCode());
        assertFalse(ReaderSdk.authorizationManager().getAuthorizationState().isAuthorized());

        square.findViewById(R.id.btngenerate).performClick();
        Activity authorizing = TestOutlet.next(square);
        assertTrue(authorizing instanceof AuthorizingActivity);
        assertNotNull(outlet.record.get("authorization_code"));
        Activity authorized = TestOutlet.next(authorizing);
        assertEquals("outlet-" + outlet.id(),
                ReaderSdk.authorizationManager().getAuthorizationState().getAuthorizedLocation().getLocationId());
        assertEquals("Square is ready to take payments at Main location.", ShadowToast.getTextOfLatestToast());
        assertEquals("Authorization Code already generated", text(authorized, R.id.tvmsg));
        assertEquals(View.GONE, authorized.findViewById(R.id.btngenerate).getVisibility());
        // reader settings: the SDK's IntentReaderManager starts its screen from a ResultFragment on this one
        List<Result<Void, ResultError<ReaderSettingsErrorCode>>> settingsResults = new ArrayList<>();
        ReaderSdk.readerManager().addReaderSettingsActivityCallback(settingsResults::add);
        authorized.findViewById(R.id.btnSetting).performClick();
        TestOutlet.await(() -> shadowOf(authorized).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult start = shadowOf(authorized).getNextStartedActivityForResult();
        assertEquals(ReaderSettingsActivity.class.getName(),
                c.getPackageManager().resolveActivity(start.intent, 0).activityInfo.name);
        Activity readerSettings = Robolectric.buildActivity(ReaderSettingsActivity.class, new Intent(start.intent)).setup().get();
        assertEquals("No card reader is connected", ShadowToast.getTextOfLatestToast());
        assertTrue(readerSettings.isFinishing());
        shadowOf(authorized).receiveResult(start.intent, shadowOf(readerSettings).getResultCode(), null);
        TestOutlet.await(() -> !settingsResults.isEmpty());
        assertTrue(settingsResults.get(0).isSuccess());

        // 12.50 for order A-7, then 7.25 for A-8: the SDK tree's checkout prompts for the amount, and
        // the seller's cancel there leaves the order unpaid
        checkoutCanceled(checkout(12.5, "A-7"), 1250, "A-7 5550101", "$12.50", false);
        checkoutCanceled(checkout(7.25, "A-8"), 725, "A-8 5550101", "$7.25", true);

        // no amount
        Bundle refused = checkoutResult(new Intent(c, CheckoutActivity.class).putExtra("receiptno", "A-9"));
        assertEquals("failed", refused.getString("status"));
        assertEquals("The amount must be greater than zero.", refused.getString("error"));

        authorized.findViewById(R.id.btndeauthorize).performClick();
        TestOutlet.await(() -> authorized.findViewById(R.id.btngenerate).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, authorized.findViewById(R.id.btndeauthorize).getVisibility());
        assertEquals("Reader SDK is not authorized on this device.", checkoutResult(checkout(5, "A-10")).getString("error"));
    }

    /**
     * The pay screen starts the SDK tree's main activity (IntentCheckoutManager, ResultFragment,
     * ActivityStarter) for the amount; its payment prompt shows the amount and waits for a card over
     * the screen that asks for the tree's permissions, and the seller's cancel (up to the payment
     * methods, then up again) ends both screens as canceled.
     */
    void checkoutCanceled(Intent checkout, long cents, String note, String shown, boolean askedBefore) {
        ActivityController<CheckoutActivity> running = Robolectric.buildActivity(CheckoutActivity.class, checkout).setup();
        TestOutlet.await(() -> shadowOf(running.get()).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult start = shadowOf(running.get()).getNextStartedActivityForResult();
        assertEquals(MainActivity.class.getName(),
                c.getPackageManager().resolveActivity(start.intent, 0).activityInfo.name);
        assertEquals(cents, start.intent.getLongExtra(ActivityStarter.EXTRA_AMOUNT, 0));
        assertEquals("USD", start.intent.getStringExtra(ActivityStarter.EXTRA_CURRENCY_CODE));
        assertEquals(note, start.intent.getStringExtra(ActivityStarter.EXTRA_NOTE));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(start.intent)).setup();
        TestOutlet.await(() -> main.get().findViewById(R.id.transaction_total) != null);
        assertEquals(shown, text(main.get(), R.id.transaction_total));
        assertEquals("Swipe, insert or tap a card", text(main.get(), R.id.payment_type_text));
        // under the prompt, the screen that asks for the permissions the tree needs (none granted):
        // location first; once that was refused, the app's settings
        assertEquals("Allow location, phone and storage access to take payments.",
                text(main.get(), R.id.system_permissions_message));
        main.get().findViewById(R.id.system_permissions_button).performClick();
        if (askedBefore) {
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main.get()).getNextStartedActivity().getAction());
        } else {
            assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                    shadowOf(main.get()).getLastRequestedPermission().requestedPermissions[0]);
        }
        main.get().findViewById(R.id.buyer_up_button).performClick();
        TestOutlet.await(() -> main.get().findViewById(R.id.select_method_up) != null);
        assertEquals("Choose a payment option", text(main.get(), R.id.select_method_prompt));
        main.get().findViewById(R.id.select_method_up).performClick();
        TestOutlet.await(main.get()::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(main.get()).getResultCode());
        shadowOf(running.get()).receiveResult(start.intent, shadowOf(main.get()).getResultCode(), null);
        main.pause().stop().destroy();
        TestOutlet.await(running.get()::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(running.get()).getResultCode());
    }

    Intent checkout(double amount, String receipt) {
        return new Intent(c, CheckoutActivity.class).putExtra("totalamount", amount).putExtra("mobileno", "5550101")
                .putExtra("receiptno", receipt);
    }

    /** Runs a checkout screen to its end; the extras it answers with. */
    static Bundle checkoutResult(Intent intent) {
        Activity a = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
        TestOutlet.await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent().getExtras();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
