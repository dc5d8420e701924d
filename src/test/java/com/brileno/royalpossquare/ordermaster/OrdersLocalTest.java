/*
 * Sells at the till, then works the two stored orders through LocalOrderListActivity. One order is
 * cancelled, and the other is printed, exported as an invoice PDF and shared, then both are
 * uploaded. Each upload is checked in the server store through serverOrder, which matches on
 * order_no, and both are then checked in TodaysOrderListActivity. open clicks the row with a given
 * order number and returns the detail it started. upload presses the detail's upload button and
 * confirms its prompt.
 */
package com.brileno.royalpossquare.ordermaster;

import static com.brileno.royalpossquare.TestOutlet.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.TestOutlet;
import com.brileno.royalpossquare.helper.AppConst;
import com.brileno.royalpossquare.model.M;
import com.epson.epos2.printer.Printer;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * LocalOrderListActivity and LocalOrderDetailActivity/Fragment over orders sold at the till and
 * kept on the device: one is cancelled before upload, one printed, shared as an invoice PDF and
 * uploaded; the uploads show in the online order list's next fetch.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersLocalTest extends OrdersBase {


    @Test
    public void cancelsPrintsSharesAndUploadsStoredOrders() throws Exception {
        openOutlet("1");
        useReceiptPrinter();
        // Two burgers and a fries give 2 × 8.80 + 3.85 = 21.45, and the single burger is 8.80.
        sell("Burger", "Burger", "Fries");
        sell("Burger");

        LocalOrderListActivity list = Robolectric.buildActivity(LocalOrderListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.localorder_list);
        List<View> r = rows(rv);
        assertEquals(2, r.size());
        // The list is newest first, so row 1 holds the first sale and row 0 the second.
        String first = text(r.get(1), R.id.tvorderid), second = text(r.get(0), R.id.tvorderid);
        assertEquals("[" + second + " 8.80\nCASH, " + first + " 21.45\nCASH]", shown(rv));
        assertEquals(c.getString(R.string.pending_count) + ": 2", text(list, R.id.tvpending));

        // The second order is cancelled before it goes anywhere.
        Activity d2 = open(list, rv, second);
        d2.findViewById(R.id.btncancel).performClick();
        // The cancel button is hidden once it has been used.
        assertEquals(View.GONE, d2.findViewById(R.id.btncancel).getVisibility());
        // The cancelled order shows on the list with its number coloured red.
        TestOutlet.await(() -> red(rows(rv).get(0)));
        assertTrue(red(rows(rv).get(0)));

        // The first is printed, shared as an invoice, and uploaded.
        Activity d1 = open(list, rv, first);
        assertEquals("21.45", text(d1, R.id.tvgrand).trim());
        d1.findViewById(R.id.btnprint).performClick();
        TestOutlet.await(() -> !printed().isEmpty());
        String receipt = printed();
        assertTrue(receipt, receipt.contains("Burger") && receipt.contains("21.45"));

        d1.findViewById(R.id.btninvoice).performClick();
        // The invoice file named after the order number is read, its PDF header is checked, and
        // the text of page 1 is extracted.
        byte[] pdf = Files.readAllBytes(new File(AppConst.folder_dir + "Invoice/" + first + ".pdf").toPath());
        assertEquals("%PDF-", new String(pdf, 0, 5, "US-ASCII"));
        String page = new PdfTextExtractor(new PdfReader(pdf)).getTextFromPage(1);
        assertTrue(page, page.contains(first) && page.contains("Fries") && page.contains("21.45"));
        // The invoice button also starts a send intent carrying the PDF.
        Intent share = shadowOf(d1).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());

        // After upload the server must hold the order with its grand total and status 3, and the
        // pending count must drop from 2 to 1.
        upload(d1);
        TestOutlet.await(() -> serverOrder(first) != null);
        assertEquals("21.45", serverOrder(first).get("grand_total"));
        assertEquals("3", serverOrder(first).get("status"));
        TestOutlet.await(() -> text(list, R.id.tvpending).endsWith(": 1"));
        assertEquals(c.getString(R.string.pending_count) + ": 1", text(list, R.id.tvpending));

        // The cancelled one goes up as cancelled.
        upload(open(list, rv, second));
        TestOutlet.await(() -> serverOrder(second) != null);
        assertEquals("4", serverOrder(second).get("status"));

        // The online list's next fetch has both, the cancelled one greyed.
        TodaysOrderListActivity online = Robolectric.buildActivity(TodaysOrderListActivity.class).setup().get();
        RecyclerView orv = online.findViewById(R.id.rvorder);
        TestOutlet.await(() -> rows(orv).size() == 2);
        assertEquals("[" + second + " 8.80\nCASH, " + first + " 21.45\nCASH]", OrdersTodaysListTest.shown(orv));
        // The greyed row reports status 4.
        assertEquals("4", OrdersTodaysDetailTest.statusOfRow(orv));
    }

    /** With kitchen printers by category, the ticket goes to the EPSON printer set for the dish's category. */
    @Test
    public void theKitchenTicketGoesToTheEpsonPrinterOfTheDishCategory() throws Exception {
        openOutlet("1");
        TestOutlet.useCategoryEpsonPrinter(c, last("category"));
        sell("Burger", "Burger");
        // Jobs from the sale are cleared so that only the ticket printed from the detail is
        // counted.
        Printer.clearPrintedJobs();

        LocalOrderListActivity list = Robolectric.buildActivity(LocalOrderListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.localorder_list);
        // Row 0 is the only sale.
        Activity d = open(list, rv, text(rows(rv).get(0), R.id.tvorderid));
        d.findViewById(R.id.btn_kitchen_printer).performClick();
        TestOutlet.assertOneCategoryTicket("2 X Burger");
    }

    Activity open(LocalOrderListActivity list, RecyclerView rv, String orderNo) {
        for (View r : rows(rv)) if (text(r, R.id.tvorderid).equals(orderNo)) r.findViewById(R.id.ll).performClick();
        Activity d = TestOutlet.next(list);
        TestOutlet.await(() -> true);
        return d;
    }

    static void upload(Activity d) {
        d.findViewById(R.id.btnupload).performClick();
        // Confirms the upload prompt and runs the queued main-thread work.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean red(View row) {
        // True when the order number is drawn in the app's red colour.
        return ((android.widget.TextView) row.findViewById(R.id.tvorderid)).getCurrentTextColor() == row.getResources().getColor(R.color.red);
    }

    Map<String, Object> serverOrder(String orderNo) {
        // Matches on order_no, the number shown on the rows, and returns null when no record has
        // it.
        for (Map<String, Object> o : outlet.server.store().all("order")) if (orderNo.equals(o.get("order_no"))) return o;
        return null;
    }

    static String shown(RecyclerView rv) {
        List<String> l = new ArrayList<>();
        // Only the order number and amount are kept, and the amount text carries the payment mode
        // on a second line.
        for (View r : rows(rv)) l.add(text(r, R.id.tvorderid) + " " + text(r, R.id.tvamount));
        return l.toString();
    }
}
