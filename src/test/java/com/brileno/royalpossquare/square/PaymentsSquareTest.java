package com.brileno.royalpossquare.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.TestOutlet;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.print.PrinterSettings;
import com.squareup.sdk.reader.ReaderSdk;
import com.squareup.sdk.reader.core.Result;
import com.squareup.sdk.reader.core.ResultError;
import com.squareup.sdk.reader.hardware.ReaderSettingsActivity;
import com.squareup.sdk.reader.hardware.ReaderSettingsErrorCode;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Square from the printer settings: the backend issues an authorization code, the card-reader SDK
 * stand-in signs the device in with it, the SDK's reader settings open (through its IntentReaderManager
 * and ResultFragment) with no reader connected, a checkout is taken, and the device is signed out again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class PaymentsSquareTest {

    TestOutlet outlet;
    Context c = RuntimeEnvironment.getApplication();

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

        square.findViewById(R.id.btngenerate).performClick();
        Activity authorizing = TestOutlet.next(square);
        assertTrue(authorizing instanceof AuthorizingActivity);
        assertNotNull(outlet.record.get("authorization_code"));
        Activity authorized = TestOutlet.next(authorizing);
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

        // 12.50 for order A-7: while the checkout runs, the device cannot be signed out
        ActivityController<CheckoutActivity> running = Robolectric.buildActivity(CheckoutActivity.class, checkout(12.5, "A-7"));
        running.create();
        assertEquals("Waiting for the card payment of order A-7…", text(running.get(), R.id.txt_info));
        authorized.findViewById(R.id.btndeauthorize).performClick();
        AlertDialog why = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(c.getString(R.string.cannot_deauthorize_dialog_message), shadowOf(why).getMessage().toString());
        TestOutlet.await(running.get()::isFinishing);
        Bundle paid = shadowOf(running.get()).getResultIntent().getExtras();
        assertEquals(Activity.RESULT_OK, shadowOf(running.get()).getResultCode());
        assertEquals("success", paid.getString("status"));
        assertTrue(paid.getString("clienttransactionid").length() > 0);

        // no amount
        Bundle refused = checkoutResult(new Intent(c, CheckoutActivity.class).putExtra("receiptno", "A-8"));
        assertEquals("failed", refused.getString("status"));
        assertEquals("The amount must be greater than zero.", refused.getString("error"));

        authorized.findViewById(R.id.btndeauthorize).performClick();
        TestOutlet.await(() -> authorized.findViewById(R.id.btngenerate).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, authorized.findViewById(R.id.btndeauthorize).getVisibility());
        assertEquals("This device is not authorized to take payments.", checkoutResult(checkout(5, "A-9")).getString("error"));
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
