/*
 * Exercises the delivery screens against the outlet's server store, with a receipt printer
 * captured for checking and, in the first test, a kitchen display reached over loopback. Orders
 * are placed first, then DeliverOrderListActivity is built. Each order's detail is opened through
 * open, which waits until the detail's print button shows. Results are checked on screen through
 * shown and in the store through stored. connectKitchenDisplay hands back the client and server
 * service controllers, which the caller destroys in a finally block while also clearing
 * AppConst.isConnected.
 */
package com.brileno.royalpossquare.ordermaster;

import static com.brileno.royalpossquare.TestOutlet.find;
import static com.brileno.royalpossquare.TestOutlet.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.TestOutlet;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.localnetwork.GameSession;
import com.brileno.royalpossquare.localnetwork.MyMessage;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.webservices.APIServiceHeader;
import com.brileno.royalpossquare.webservices.DataAPI;
import com.epson.epos2.printer.Printer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dev.sytanex.localnet.ClientService;
import dev.sytanex.localnet.LocalClient;
import dev.sytanex.localnet.LocalServer;
import dev.sytanex.localnet.ServerService;
import dev.sytanex.localnet.models.Payload;

/**
 * DeliverOrderListActivity and DeliverOrderDetailActivity/Fragment: delivery orders placed
 * through the app's delivery call go out with a driver or as self pickup, are paid, or are
 * cancelled; the kitchen display (KDS, over the local network) hears of each one closed, the
 * receipt prints, and the list's next fetch shows each change.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersDeliveryTest extends OrdersBase {


    @Test
    public void dispatchesWithADriverOrForPickupTakesPaymentCancelsAndTellsTheKitchen() throws Exception {
        openOutlet("1");
        // Adding the member dan gives the dispatch dialog a driver to list, and last("member")
        // then yields its id for the driver_id check.
        APIServiceHeader.createService(c, DataAPI.class).addMember(rid, ru, "dan", "4321", "4", "Dan Driver", "", "").execute();
        String driver = last("member");
        useReceiptPrinter();
        // The totals follow from 8.80 per burger and 3.85 per fries: 1 burger is 8.80, 2 fries are
        // 7.70, and one of each is 12.65.
        String d1 = placeDelivery(1, 0, "Bob", "9 Oak St");  // 101: 8.80
        String d2 = placeDelivery(0, 2, "Cy", "3 Pine Rd");  // 102: 7.70
        String d3 = placeDelivery(1, 1, "Di", "1 Elm Ave");  // 103: 12.65
        List<Object> kds = new ArrayList<>();
        // The kitchen display is connected before the list opens, so the finish and cancel
        // messages this till sends land in kds.
        ServiceController<?>[] kdsServices = connectKitchenDisplay(kds);
        try {
            DeliverOrderListActivity list = Robolectric.buildActivity(DeliverOrderListActivity.class).setup().get();
            RecyclerView rv = list.findViewById(R.id.rv);
            TestOutlet.await(() -> rows(rv).size() == 3);
            String inProcess = c.getString(R.string.txt_in_process);
            // The list is newest first, and all three orders start in process.
            assertEquals("[103 12.65 " + inProcess + ", 102 7.70 " + inProcess + ", 101 8.80 " + inProcess + "]", shown(rv));

            // 101 goes out with the driver, then is paid 10.00 in cash.
            Activity d = open(list, rv, "101");
            d.findViewById(R.id.btnprint).performClick();
            // The receipt is read only once the captured print text is non-empty.
            TestOutlet.await(() -> !printed().isEmpty());
            String receipt = printed();
            assertTrue(receipt, receipt.contains("Burger") && receipt.contains("8.80"));
            d.findViewById(R.id.btndispatch).performClick();
            // The dispatch dialog is recognised by its driver list, so an earlier dialog is not
            // taken by mistake.
            TestOutlet.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lvdriver) != null);
            Dialog dispatch = ShadowDialog.getLatestDialog();
            // The driver option is chosen first so that a driver can then be picked from the list.
            dispatch.findViewById(R.id.rbdriver).performClick();
            ListView drivers = dispatch.findViewById(R.id.lvdriver);
            // Item 0 is the username added above.
            assertEquals("dan", drivers.getAdapter().getItem(0));
            drivers.performItemClick(null, 0, 0);
            dispatch.findViewById(R.id.btndone).performClick();
            // Dispatching must store status 5, with the member created above as the driver.
            TestOutlet.await(() -> "5".equals(stored(d1).get("status")));
            assertEquals(driver, stored(d1).get("driver_id"));
            TestOutlet.await(() -> text(d, R.id.tvstatus).equals(c.getString(R.string.txt_dispatched)));
            // The list row updates on a separate refetch, so it is waited on apart from the
            // detail's status.
            TestOutlet.await(() -> shown(rv).contains("101 8.80 " + c.getString(R.string.txt_dispatched)));
            assertTrue(shown(rv), shown(rv).contains("101 8.80 " + c.getString(R.string.txt_dispatched)));

            d.findViewById(R.id.btndelivered).performClick();
            Dialog pay = ShadowDialog.getLatestDialog();
            ((EditText) pay.findViewById(R.id.editText)).setText("10");
            // 10.00 tendered against 8.80 gives 1.20 change. The dialog's root view is searched so
            // the change text is found wherever it sits.
            assertEquals(AppConst.currency + " 1.20", text(pay.findViewById(R.id.llamount).getRootView(), R.id.txtreturnamt));
            pay.findViewById(R.id.btndone).performClick();
            // Payment must store status 3, the cash mode and the tendered amount as typed.
            TestOutlet.await(() -> "3".equals(stored(d1).get("status")));
            assertEquals(cash, stored(d1).get("pay_mode"));
            assertEquals("10", stored(d1).get("cash"));
            // Once 101 is paid, only 102 and 103 stay in the current list.
            TestOutlet.await(() -> rows(rv).size() == 2); // the current list keeps the open ones
            // This is the exact text the kitchen display must receive for a paid order.
            String finished = "{\"action\":\"finishOrder\",\"order_no\":\"101\"}";
            TestOutlet.await(() -> kds.contains(finished));
            assertTrue(kds.toString(), kds.contains(finished));

            // 102 is picked up by the customer and paid by card.
            Activity d2s = open(list, rv, "102");
            d2s.findViewById(R.id.btndispatch).performClick();
            // The wait targets the dialog that has the self pickup option.
            TestOutlet.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rbself) != null);
            Dialog pickup = ShadowDialog.getLatestDialog();
            pickup.findViewById(R.id.rbself).performClick();
            pickup.findViewById(R.id.btndone).performClick();
            // Confirming self pickup opens the payment dialog, which is taken as the latest
            // dialog.
            Dialog pay2 = ShadowDialog.getLatestDialog();
            // The card payment chip is located by its label.
            find(pay2.findViewById(R.id.chip_cloud), "Card").performClick();
            pay2.findViewById(R.id.btndone).performClick();
            TestOutlet.await(() -> "3".equals(stored(d2).get("status")));
            assertEquals(card, stored(d2).get("pay_mode"));
            // Self pickup records no driver, and a null or an empty driver_id both compare as an
            // empty string.
            assertEquals("", String.valueOf(stored(d2).get("driver_id") == null ? "" : stored(d2).get("driver_id")));

            // 103 is cancelled.
            Activity d3s = open(list, rv, "103");
            d3s.findViewById(R.id.btncancel).performClick();
            // The cancel prompt is confirmed, and idling the main looper lets the reason dialog
            // open before its submit button is clicked.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnsubmit).performClick();
            TestOutlet.await(() -> "4".equals(stored(d3).get("status")));
            // Either state counts as an empty list: no rows left, or the list hidden.
            TestOutlet.await(() -> rows(rv).isEmpty() || rv.getVisibility() != View.VISIBLE);
            String cancelled = "{\"action\":\"cancelOrder\",\"order_no\":\"103\"}";
            TestOutlet.await(() -> kds.contains(cancelled));
            // Paying 102 at pickup must also have sent a finish message for it.
            assertTrue(kds.toString(), kds.contains(cancelled) && kds.contains("{\"action\":\"finishOrder\",\"order_no\":\"102\"}"));

            // The history shows the three closed orders.
            list.findViewById(R.id.btnhistory).performClick();
            // History holds the three closed orders, newest first, each labelled cancelled or
            // finished.
            TestOutlet.await(() -> rows(rv).size() == 3);
            assertEquals("[103 12.65 " + c.getString(R.string.cancel) + ", 102 7.70 " + c.getString(R.string.txt_finish)
                    + ", 101 8.80 " + c.getString(R.string.txt_finish) + "]", shown(rv));
        } finally {
            // The client controller is destroyed before the server, in the order
            // connectKitchenDisplay returned them. The flag set by onServerDiscovered is reset
            // because it lives on a static field that outlasts this test.
            for (ServiceController<?> s : kdsServices) s.destroy();
            AppConst.isConnected = false;
        }
    }

    /**
     * A pending delivery order accepted takes the next order number from the saved counter; a
     * counter sale made after it, on the till opened before, takes the one after.
     */
    @Test
    public void anAcceptedDeliveryOrderAndTheNextCounterSaleGetTheirOwnNumbers() throws Exception {
        openOutlet("1");
        // This is a pending delivery order with a blank number and status 6, so a number is
        // assigned only when it is accepted.
        com.brileno.royalpossquare.model.SendOrderPojo pending = order("delivery", "", 2, 1, "Flo", "5550777", new java.util.Date());
        pending.setOrder_no("");
        pending.setOrder_status("6");
        APIServiceHeader.createService(c, com.brileno.royalpossquare.webservices.OrderAPI.class).sendDeliveryOrder(pending).execute();
        String id = last("order");
        DeliverOrderListActivity list = Robolectric.buildActivity(DeliverOrderListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        TestOutlet.await(() -> rows(rv).size() == 1);
        rows(rv).get(0).findViewById(R.id.ll).performClick();
        Activity d = TestOutlet.next(list);
        TestOutlet.await(() -> d.findViewById(R.id.btnaccept).getVisibility() == View.VISIBLE);
        d.findViewById(R.id.btnaccept).performClick();
        // The confirmation is accepted, after which the store must show status 1 along with an
        // assigned order number.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestOutlet.await(() -> "1".equals(stored(id).get("status")));
        String accepted = String.valueOf(stored(id).get("order_no"));

        sell("Burger");
        // The upload service is run from the intent the sale started, then the main looper is
        // advanced ten seconds so the upload can complete.
        Robolectric.buildService(com.brileno.royalpossquare.UploadOrderService.class,
                TestOutlet.started(com.brileno.royalpossquare.UploadOrderService.class)).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        TestOutlet.await(() -> outlet.server.store().all("order").size() == 2);
        String sold = String.valueOf(stored(last("order")).get("order_no"));
        // Numbers take the form digits-dash-digits, and the counter sale gets the next value after
        // the dash: an accepted 1-7 would make the sale 1-8.
        assertTrue(accepted, accepted.matches("\\d+-\\d+"));
        assertEquals(Integer.parseInt(accepted.split("-")[1]) + 1, Integer.parseInt(sold.split("-")[1]));
    }

    /** Two plain lines of one dish print as one row, but each keeps its own row on screen. */
    @Test
    public void twoLinesOfOneDishKeepTheirOwnAmountsOnScreen() throws Exception {
        openOutlet("1");
        useReceiptPrinter();
        com.brileno.royalpossquare.model.SendOrderPojo o = order("delivery", "", 3, 0, "Bob", "5550101", new java.util.Date());
        // Two lines of the same burger at 8 each, with quantities 2 and 1.
        com.brileno.royalpossquare.model.Order two = line(burger, 2, 8), one = line(burger, 1, 8);
        // The pre-tax line totals are set by hand: 2 × 8.00 = 16.00 and 1 × 8.00 = 8.00.
        two.setPrice_without_tax("16.00");
        one.setPrice_without_tax("8.00");
        o.setOrder(java.util.Arrays.asList(two, one));
        o.setCust_address("9 Oak St");
        APIServiceHeader.createService(c, com.brileno.royalpossquare.webservices.OrderAPI.class).sendDeliveryOrder(o).execute();

        DeliverOrderListActivity list = Robolectric.buildActivity(DeliverOrderListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        TestOutlet.await(() -> rows(rv).size() == 1);
        Activity d = open(list, rv, "101");
        List<View> items = rows(d.findViewById(R.id.rvitem));
        // On screen the two lines stay separate, each with its own quantity and amount.
        assertEquals(2, items.size());
        assertEquals("2 X 8.00", text(items.get(0), R.id.txtqty));
        assertEquals("16.00", text(items.get(0), R.id.txtprice));
        assertEquals("1 X 8.00", text(items.get(1), R.id.txtqty));
        assertEquals("8.00", text(items.get(1), R.id.txtprice));

        d.findViewById(R.id.btnprint).performClick();
        TestOutlet.await(() -> !printed().isEmpty());
        String receipt = printed();
        // On the receipt they merge into one item of quantity 3, for 16.00 + 8.00 = 24.00.
        assertTrue(receipt, receipt.contains("Items:1") && receipt.contains("Qty:3") && receipt.contains("24.00"));
    }

    /** With kitchen printers by category, the ticket goes to the EPSON printer set for the dish's category. */
    @Test
    public void theKitchenTicketGoesToTheEpsonPrinterOfTheDishCategory() throws Exception {
        openOutlet("1");
        // The category from the latest last("category") lookup is routed to an EPSON printer.
        TestOutlet.useCategoryEpsonPrinter(c, last("category"));
        // Earlier EPSON jobs are cleared, so only the jobs from here on are counted.
        Printer.clearPrintedJobs();
        placeDelivery(2, 0, "Bob", "9 Oak St");

        DeliverOrderListActivity list = Robolectric.buildActivity(DeliverOrderListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        TestOutlet.await(() -> rows(rv).size() == 1);
        Activity d = open(list, rv, "101");
        d.findViewById(R.id.btnkitchenprint).performClick();
        // Exactly one category ticket is expected, with both burgers on a single line.
        TestOutlet.assertOneCategoryTicket("2 X Burger");
    }

    /** Opens the order's detail from the list, once its buttons are up. */
    Activity open(DeliverOrderListActivity list, RecyclerView rv, String orderNo) {
        // The row whose order number matches is clicked, and TestOutlet.next then returns the
        // activity that click started.
        for (View r : rows(rv)) if (text(r, R.id.tvorderid).equals(orderNo)) r.findViewById(R.id.ll).performClick();
        Activity d = TestOutlet.next(list);
        // A visible print button marks the detail as loaded.
        TestOutlet.await(() -> d.findViewById(R.id.btnprint).getVisibility() == View.VISIBLE);
        return d;
    }

    /**
     * A kitchen display on the local network (as LocalKitchenActivity runs it) and this till
     * connected to it (as the printer settings connect it); what the display receives goes to kds.
     * Discovery takes the first display on this machine that answers, so the till connects again
     * should another program's display have answered first.
     */
    static ServiceController<?>[] connectKitchenDisplay(final List<Object> kds) {
        // Discovery is pointed at loopback, so only displays on this machine can answer.
        System.setProperty("localnet.discovery_address", "127.0.0.1");
        Application app = RuntimeEnvironment.getApplication();
        // Holds the payloads of clients that connect, so the test can tell whether this till's own
        // hello arrived.
        final List<Object> tills = new ArrayList<>();
        final LocalServer server = new LocalServer(app);
        server.setReceiver(new LocalServer.OnUiEventReceiver() {
            @Override
            public void onUiEvent(Payload<?> payload) {
                // Each message the display receives is recorded as its text in kds.
                MyMessage m = (MyMessage) payload.getPayload();
                kds.add(m.getMessage());
            }

            @Override
            public void onClientConnected(Payload<?> payload) {
                tills.add(payload.getPayload());
                // A client connecting starts a GameSession on this server.
                server.setSession(GameSession.class);
            }
        });
        server.init();
        // Robolectric does not start services by itself, so the ServerService intent that init
        // started is taken from the shadow application and run here.
        ServiceController<ServerService> serverService =
                Robolectric.buildService(ServerService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // The hello is unique to this run, so another program's till connecting to this server is
        // not mistaken for this one.
        String hello = "POS-" + System.nanoTime();
        // At most five attempts, numbered 0 through 4; the last attempt asserts instead of
        // retrying.
        for (int attempt = 0; ; attempt++) {
            final List<String> status = new ArrayList<>();
            LocalClient client = new LocalClient(app);
            // The client gets its hello before discovery, and the ClientService intent it starts
            // is run a few lines below.
            client.connect(new Payload<>(hello));
            client.setDiscoveryReceiver(new LocalClient.DiscoveryStatusReceiver() {
                @Override
                public void onServerDiscovered() {
                    AppConst.isConnected = true;
                }

                @Override
                public void onSessionStart() {
                    status.add("session");
                }

                @Override
                public void onDiscoveryTimeout() {
                    status.add("timeout");
                }
            });
            ServiceController<ClientService> clientService =
                    Robolectric.buildService(ClientService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
            // The first wait is for discovery to end in a session or a timeout; the second is for
            // the hello to reach this test's server.
            TestOutlet.await(() -> !status.isEmpty());
            TestOutlet.await(() -> tills.contains(hello));
            // If the hello reached some other display instead, this client service is destroyed
            // and a fresh client tries again.
            if (tills.contains(hello) || attempt == 4) {
                assertTrue(status.toString(), status.contains("session"));
                assertTrue(tills.toString(), tills.contains(hello));
                // The client is returned first, so the caller destroys it before the server.
                return new ServiceController<?>[]{clientService, serverService};
            }
            clientService.destroy();
        }
    }

    /**
     * Each row becomes its order number, amount and status text, kept in list order and joined in
     * list-string form.
     */
    static String shown(RecyclerView rv) {
        List<String> l = new ArrayList<>();
        for (View r : rows(rv)) l.add(text(r, R.id.tvorderid) + " " + text(r, R.id.tvamount) + " " + text(r, R.id.tvordertype));
        return l.toString();
    }

    /**
     * Returns the first order record in the server store whose id matches, or null when none does.
     */
    Map<String, Object> stored(String id) {
        for (Map<String, Object> o : outlet.server.store().all("order")) if (id.equals(o.get("id"))) return o;
        return null;
    }
}
