/*
 * Places two free-of-charge orders, accepts the first and rejects the second in
 * PendingFOCActivity, then checks FOCOrderListActivity and one order's detail. Each decision is
 * confirmed in the server store, and the adapter count is awaited before the next button is
 * pressed. After a decision the decided row leaves the adapter and the remaining order moves to
 * child 0.
 */
package com.brileno.royalpossquare.ordermaster;

import static com.brileno.royalpossquare.TestOutlet.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.PendingFOCActivity;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.TestOutlet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Free-of-charge orders: PendingFOCActivity lists those waiting for the brand's decision and
 * accepts or rejects them; FOCOrderListActivity/FOCOrderDetailActivity show them afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersFocTest extends OrdersBase {

    @Test
    public void approvesRejectsAndShowsFreeOrders() throws Exception {
        openOutlet("1");
        // Orders 101 and 102 take VAT at 10%.
        String f1 = placeFoc(1, 0); // 101: 8.00 + VAT = 8.80
        String f2 = placeFoc(0, 2); // 102: 7.00 + VAT = 7.70

        PendingFOCActivity pending = Robolectric.buildActivity(PendingFOCActivity.class).setup().get();
        RecyclerView prv = pending.findViewById(R.id.rvorder);
        TestOutlet.await(() -> rows(prv).size() == 2);
        List<String> shown = new ArrayList<>();
        // Only the first line of the restaurant text is kept, and the amount shown is before VAT.
        for (View r : rows(prv)) shown.add(text(r, R.id.tvrestname).split("\n")[0] + " " + text(r, R.id.tvamount));
        assertEquals("[Test Outlet 8.00, Test Outlet 7.00]", shown.toString());
        // Child 0 is order 101; once it leaves, 102 becomes child 0 for the reject that follows.
        prv.getChildAt(0).findViewById(R.id.btnaccept).performClick();
        TestOutlet.await(() -> "accepted".equals(stored(f1).get("foc_order_status")));
        TestOutlet.await(() -> prv.getAdapter().getItemCount() == 1);
        prv.getChildAt(0).findViewById(R.id.btnreject).performClick();
        TestOutlet.await(() -> "rejected".equals(stored(f2).get("foc_order_status")));
        TestOutlet.await(() -> prv.getAdapter().getItemCount() == 0);

        FOCOrderListActivity list = Robolectric.buildActivity(FOCOrderListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvorder);
        TestOutlet.await(() -> rows(rv).size() == 2);
        shown.clear();
        for (View r : rows(rv)) shown.add(text(r, R.id.tvorderid) + " " + text(r, R.id.tvamount) + " " + text(r, R.id.tvordertype));
        // The list is newest first, with pre-tax amounts and each order's decision as its type.
        assertEquals("[102 7.00 REJECTED, 101 8.00 ACCEPTED]", shown.toString());

        rows(rv).get(1).findViewById(R.id.ll).performClick();
        Activity d = TestOutlet.next(list);
        // 8.00 plus 0.80 VAT at 10% gives 8.80.
        TestOutlet.await(() -> text(d, R.id.tvgrand).trim().equals("8.80"));
        assertEquals("8.00", text(d, R.id.tvamount).trim());
        assertEquals("0.80", text(d.findViewById(R.id.lltax), R.id.tvvalue));
        assertEquals("1 X 8.00", text(rows(d.findViewById(R.id.rvitem)).get(0), R.id.txtqty));
    }

    Map<String, Object> stored(String id) {
        // Returns the first order record with this id, or null.
        for (Map<String, Object> o : outlet.server.store().all("order")) if (id.equals(o.get("id"))) return o;
        return null;
    }
}
