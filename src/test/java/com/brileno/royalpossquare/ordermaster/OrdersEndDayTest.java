/*
 * Makes cash and card sales and cancels one, then opens the end of day screen from the till's
 * menu. It checks the screen's figures, the reason required for a short count, the stored closing
 * balance record and the closing receipt. The till is opened with 50, which reads back as the
 * opening balance. closed finds the closing record as a balance record that carries cl_time, and
 * the test waits on it after submitting.
 */
package com.brileno.royalpossquare.ordermaster;

import static com.brileno.royalpossquare.TestOutlet.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brileno.royalpossquare.EndDayActivity;
import com.brileno.royalpossquare.MainActivity;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.TestOutlet;
import com.brileno.royalpossquare.model.M;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Map;

/**
 * EndDayActivity, from the till's menu: the day's opening balance, sales per payment type, the
 * cash expected in the drawer, the difference to the cash counted, and the close with its
 * receipt.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersEndDayTest extends OrdersBase {


    @Test
    public void closesTheDayWithItsTotals() throws Exception {
        openOutlet("1", "50");
        useReceiptPrinter();
        // 21.45 is two burgers at 8.80 plus one fries at 3.85.
        place("takeaway", cash, 2, 1, "", "");   // 21.45 cash
        place("takeaway", card, 1, 0, "", "");   // 8.80 card
        String gone = place("takeaway", cash, 0, 1, "", ""); // 3.85 cash, cancelled below
        // The cancelled 3.85 sale must be left out of every total below.
        com.brileno.royalpossquare.webservices.APIServiceHeader.createService(c, com.brileno.royalpossquare.webservices.OrderAPI.class)
                .cancelorder(rid, ru, gone, null, "Customer left", null, null, null).execute();

        Activity end = menu(R.string.item_end_day);
        assertTrue(end instanceof EndDayActivity);
        TestOutlet.await(() -> end.findViewById(R.id.lldata).getVisibility() == View.VISIBLE);
        assertEquals("50.00", text(end, R.id.tvopening));
        // 21.45 cash + 8.80 card = 30.25.
        assertEquals("30.25", text(end, R.id.tvsales));
        assertEquals("71.45", text(end, R.id.tvexpected)); // 50 opening + 21.45 cash sales
        LinearLayout sales = end.findViewById(R.id.llsales);
        // One row per payment mode used, cash first and then card.
        assertEquals(2, sales.getChildCount());
        assertEquals("Cash 21.45", text(sales.getChildAt(0), R.id.tvtext) + " " + text(sales.getChildAt(0), R.id.tvvalue));
        assertEquals("Card 8.80", text(sales.getChildAt(1), R.id.tvtext) + " " + text(sales.getChildAt(1), R.id.tvvalue));

        // 70 counted: 1.45 short, which needs a reason.
        ((EditText) end.findViewById(R.id.etbal)).setText("70");
        // 70 counted - 71.45 expected = -1.45.
        assertEquals("-1.45", text(end, R.id.tvdifference));
        end.findViewById(R.id.btnsubmit).performClick();
        // Submitting a non-zero difference with no reason is refused, and the reason field is
        // marked with an error.
        assertEquals(c.getString(R.string.empty_reason), ((EditText) end.findViewById(R.id.etreason)).getError().toString());
        ((EditText) end.findViewById(R.id.etreason)).setText("Change given twice");
        end.findViewById(R.id.btnsubmit).performClick();
        TestOutlet.await(() -> closed() != null);
        Map<String, Object> b = closed();
        assertEquals("70", b.get("closing_bal"));
        assertEquals("71.45", b.get("expected_amt"));
        assertEquals("-1.45", b.get("difference_amt"));
        assertEquals("Change given twice", b.get("reason"));

        // The closing receipt, then back to the start screen, logged out.
        TestOutlet.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The prompt after the close is accepted, and the receipt is read once the main looper has
        // run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String receipt = printed();
        assertTrue(receipt, receipt.contains("50.00") && receipt.contains("21.45") && receipt.contains("8.80")
                && receipt.contains("30.25") && receipt.contains("71.45") && receipt.contains("-1.45"));
        // Two seconds of main looper time pass before the start of MainActivity is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), shadowOf(end).getNextStartedActivity().getComponent().getClassName());
    }

    Map<String, Object> closed() {
        // Returns the first balance record with a cl_time key, or null while none has one.
        for (Map<String, Object> b : outlet.server.store().all("balance")) if (b.containsKey("cl_time")) return b;
        return null;
    }
}
