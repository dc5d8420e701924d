/*
 * Sends one text through SmsHandler under Robolectric, then checks through the shadow SmsManager
 * the destination and body it passed on, and that the listener reported a single success.
 */
package ir.galbevel.android.advancedsmsmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.telephony.SmsManager;

import ir.galbevel.android.advancedsmsmanager.view.SendSmsView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class SmsHandlerTest {

    @Test
    public void smsSentThroughHandlerReachesSmsManager() {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> results = new ArrayList<>();
        SmsHandler handler = new SmsHandler(app);
        handler.setOnSmsResultListener(new SendSmsView.OnSmsResultListener() {
            @Override
            public void onSmsSent(int messageId) {
                results.add("sent");
            }

            @Override
            public void onSmsFailed(int messageId, String error) {
                results.add("failed: " + error);
            }
        });

        // The body has '&', '?', '#' and '%' to show it reaches SmsManager unchanged.
        handler.sendSms("+15550100", "Order #12 is ready & waiting? 100%");
        // Runs the work posted to the main looper, including the result callback, before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("+15550100", sms.getDestinationAddress());
        assertEquals("Order #12 is ready & waiting? 100%", sms.getText());
        assertEquals("[sent]", results.toString());
    }
}
