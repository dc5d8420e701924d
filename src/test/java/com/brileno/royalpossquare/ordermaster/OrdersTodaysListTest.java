/*
 * Checks how the today's order list filters four orders: two placed through the app today, one
 * sent dated yesterday, and one part-paid order sent today. The test narrows the list in turn by
 * an order-number search, by a payment mode picked from a dialog list, by the period spinner, and
 * by a date picked through the filter menu. After each filter it waits for the row count, or for
 * the first row, before comparing. shown flattens the rows into "number amount" strings so a whole
 * list is checked in one assertion.
 */
package com.brileno.royalpossquare.ordermaster;

import static com.brileno.royalpossquare.TestOutlet.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.TestOutlet;
import com.brileno.royalpossquare.model.SendOrderPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * TodaysOrderListActivity: the orders of a period, of a picked date and of a payment mode, and
 * the search box, over orders placed through the app's order call.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTodaysListTest extends OrdersBase {

    @Test
    public void listsThePeriodTheDateAndThePaymentModeAndSearches() throws Exception {
        openOutlet("1");
        place("takeaway", cash, 2, 1, "Ann", "5551234");      // 101: 19.50 + VAT = 21.45 cash
        place("takeaway", card, 1, 0, "", "");                // 102: 8.80 card
        Calendar y = Calendar.getInstance();
        y.add(Calendar.DAY_OF_MONTH, -1);
        // The order dated yesterday is outside the default period, so only three of the four
        // orders show at first.
        send(order("takeaway", cash, 0, 1, "", "", y.getTime())); // 103: 3.85 cash, yesterday
        SendOrderPojo part = order("takeaway", "-2", 1, 1, "", "", new Date()); // 104: 12.65, part paid
        part.setPart_payment_flag("yes");
        part.setPart_payment_amt("[{\"amount\":\"5.00\",\"payment_mode\":\"" + cash + "\",\"payment_mode_text\":\"Cash\"}]");
        send(part);

        TodaysOrderListActivity a = Robolectric.buildActivity(TodaysOrderListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rvorder);
        TestOutlet.await(() -> rows(rv).size() == 3);
        // Rows run from the highest order number down, and each amount cell holds the amount and
        // the mode on two lines.
        assertEquals("[104 12.65\nPART PAYMENT, 102 8.80\nCARD, 101 21.45\nCASH]", shown(rv));
        assertEquals("Ann 5551234", text(rows(rv).get(2), R.id.tvcust));
        assertEquals("takeaway", text(rows(rv).get(2), R.id.tvordertype)); // no table

        // Search by order number.
        SearchView sv = a.findViewById(R.id.sv);
        // With false the query is not submitted; the list filters as the text changes.
        sv.setQuery("101", false);
        TestOutlet.await(() -> rows(rv).size() == 1);
        assertEquals("[101 21.45\nCASH]", shown(rv));
        // The query is cleared so that the mode filter below starts from the full list.
        sv.setQuery("", false);

        // Payment mode: Card.
        a.findViewById(R.id.llpay).performClick();
        ListView modes = ShadowDialog.getLatestDialog().findViewById(R.id.lvtable);
        assertEquals(4, modes.getAdapter().getCount()); // All, Cash, Card, Partial
        // Position 2 is Card in the All, Cash, Card, Partial list.
        modes.performItemClick(null, 2, 2);
        TestOutlet.await(() -> rows(rv).size() == 1);
        assertEquals("[102 8.80\nCARD]", shown(rv));
        assertEquals("Card", text(a, R.id.tvpaymentmode));

        // Part-paid orders.
        a.findViewById(R.id.llpay).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvtable)).performItemClick(null, 3, 3);
        // The Card filter also left one row, so waiting on the row count would pass at once; the
        // wait is on the first row's number instead.
        TestOutlet.await(() -> shown(rv).startsWith("[104"));
        assertEquals("[104 12.65\nPART PAYMENT]", shown(rv));

        // Back to all modes, over the whole lifetime.
        a.findViewById(R.id.llpay).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvtable)).performItemClick(null, 0, 0);
        ((Spinner) a.findViewById(R.id.spn)).setSelection(5);
        TestOutlet.await(() -> rows(rv).size() == 4);
        assertEquals("[104 12.65\nPART PAYMENT, 103 3.85\nCASH, 102 8.80\nCARD, 101 21.45\nCASH]", shown(rv));

        // A picked date: today first, then yesterday.
        shadowOf(a).clickMenuItem(R.id.item_filter);
        TestOutlet.await(() -> rows(rv).size() == 3);
        // The picker's date-set callback is fired directly with yesterday's year, month and day;
        // Calendar months start at 0, as DatePickerDialog expects.
        a.findViewById(R.id.tvdate).performClick();
        DatePickerDialog dpd = (DatePickerDialog) ShadowDialog.getLatestDialog();
        ((ShadowDatePickerDialog) shadowOf(dpd)).getOnDateSetListenerCallback()
                .onDateSet(dpd.getDatePicker(), y.get(Calendar.YEAR), y.get(Calendar.MONTH), y.get(Calendar.DAY_OF_MONTH));
        TestOutlet.await(() -> rows(rv).size() == 1);
        assertEquals("[103 3.85\nCASH]", shown(rv));
    }

    /**
     * Joins each row's order number and amount cell with a space, in row order, and prints the
     * result as a list.
     */
    static String shown(RecyclerView rv) {
        List<String> l = new ArrayList<>();
        for (View r : rows(rv)) l.add(text(r, R.id.tvorderid) + " " + text(r, R.id.tvamount));
        return l.toString();
    }
}
