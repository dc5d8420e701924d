/*
 * Drives the customer list from start to finish under Robolectric. Three orders are placed for two
 * customers, and one of Ann's orders is marked part paid. The test then taps Ann's row and checks
 * her order list, then opens one order's detail. Each screen is reached from the one before
 * through TestOutlet.next. Each check waits with TestOutlet.await for the screen's fetch to fill
 * its RecyclerView before reading it.
 */
package com.brileno.royalpossquare.ordermaster;

import static com.brileno.royalpossquare.TestOutlet.find;
import static com.brileno.royalpossquare.TestOutlet.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.TestOutlet;
import com.brileno.royalpossquare.model.SendOrderPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * CustomerOrderListActivity, from the customer list: one customer's orders with what is still
 * due on a part-paid one, and each order's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersCustomerTest extends OrdersBase {

    @Test
    public void listsACustomersOrdersWithTheAmountDue() throws Exception {
        openOutlet("1");
        place("takeaway", cash, 2, 1, "Ann", "5551234");            // 101: 21.45
        // The order is built but not sent yet, so the part-payment fields can be set before send
        // stores it as order 102.
        SendOrderPojo p = order("takeaway", "-2", 1, 1, "Ann", "5551234", new Date()); // 102: 12.65, 5.00 paid
        p.setPart_payment_flag("yes");
        // One cash part payment of 5.00 is recorded against the 12.65 total, which leaves 7.65
        // due.
        p.setPart_payment_amt("[{\"amount\":\"5.00\",\"payment_mode\":\"" + cash + "\",\"payment_mode_text\":\"Cash\"}]");
        send(p);
        place("takeaway", card, 1, 0, "Bob", "5559876");            // 103: 8.80

        Activity customers = menu(R.string.title_customer_list);
        RecyclerView crv = customers.findViewById(R.id.rvcustomers);
        // Three orders give only two rows, one per customer, because Ann's two orders share a
        // single entry.
        TestOutlet.await(() -> rows(crv).size() == 2);
        View ann = null;
        // Row order is not assumed, so the row containing the text Ann is found by search.
        for (int i = 0; i < crv.getChildCount(); i++) if (find(crv.getChildAt(i), "Ann") != null) ann = crv.getChildAt(i);
        ann.findViewById(R.id.llcust).performClick();

        Activity list = TestOutlet.next(customers);
        assertEquals(c.getString(R.string.txt_order_for) + " Ann", text(list, R.id.tvheading));
        RecyclerView rv = list.findViewById(R.id.customerorder_list);
        TestOutlet.await(() -> rows(rv).size() == 2);
        List<String> shown = new ArrayList<>();
        for (View r : rows(rv)) shown.add(text(r, R.id.tvorderid) + " " + text(r, R.id.tvamount) + " " + text(r, R.id.tvordertype));
        // The list is newest first. Order 102 carries the part-payment label and 12.65 - 5.00 =
        // 7.65 due, while 101 shows its cash mode.
        assertEquals("[102 12.65\nPART PAYMENT " + c.getString(R.string.amount_due) + " 7.65, 101 21.45\nCASH ]", shown.toString());

        // Row 1 is order 101, whose detail must load with a grand total of 21.45.
        rows(rv).get(1).findViewById(R.id.ll).performClick();
        Activity d = TestOutlet.next(list);
        TestOutlet.await(() -> text(d, R.id.tvgrand).equals("21.45"));
        assertEquals(c.getString(R.string.txt_customer_name) + ":Ann", text(d, R.id.tvname));
    }
}
