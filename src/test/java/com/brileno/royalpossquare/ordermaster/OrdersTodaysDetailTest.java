/*
 * Walks the order detail screen end to end with Robolectric. Each test opens the outlet and
 * creates one order, either placed through the app or built and sent. It then builds the order
 * list activity, waits for its single row, taps it, and waits for a detail button to become
 * visible as the sign that the order has loaded. Results are read in three places: the detail and
 * list views, the printed receipt or the invoice PDF on disk, and the order map held in the outlet
 * server's store, which stored looks up. The list row shows no status text, so statusOfRow reads
 * the status from the row's background colour.
 */
package com.brileno.royalpossquare.ordermaster;

import static com.brileno.royalpossquare.TestOutlet.find;
import static com.brileno.royalpossquare.TestOutlet.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.content.DialogInterface;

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
import org.robolectric.shadows.ShadowDialog;
import org.json.JSONArray;
import com.brileno.royalpossquare.model.SendOrderPojo;
import java.util.Date;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/**
 * TodaysOrderDetailActivity/Fragment, opened from the order list: printing, the invoice PDF the
 * share action sends, a change of payment type, the customer, a refund, and paying the rest of a
 * part-paid order; each change shows in the list's next fetch.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTodaysDetailTest extends OrdersBase {


    @Test
    public void printsSharesTheInvoiceChangesThePaymentTypeAndTheCustomerAndRefunds() throws Exception {
        openOutlet("1");
        useReceiptPrinter();
        // place returns the order id, which stored uses to find this order's record in the server
        // store.
        String id = place("takeaway", cash, 2, 1, "Ann", "5551234"); // 101: 19.50 + VAT 1.95 = 21.45 cash

        // setup() runs the activity through create, start and resume, and the list fetches its
        // orders by itself, so the test waits for the row before reading it.
        TodaysOrderListActivity list = Robolectric.buildActivity(TodaysOrderListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvorder);
        TestOutlet.await(() -> rows(rv).size() == 1);
        rows(rv).get(0).findViewById(R.id.ll).performClick();
        // TestOutlet.next returns the activity that the row click started, which is the order
        // detail screen.
        Activity d = TestOutlet.next(list);
        // The refund button showing is taken as the sign that the detail has been filled, so the
        // amounts below are not read from empty views.
        TestOutlet.await(() -> d.findViewById(R.id.btnrefund).getVisibility() == View.VISIBLE);
        // The subtotal 19.50 is 2 x 8.00 for the burgers plus 3.50 for one fries; VAT at 10% adds
        // 1.95, and 19.50 + 1.95 gives the 21.45 grand total.
        assertEquals("19.50", text(d, R.id.tvamount));
        assertEquals("1.95", text(d.findViewById(R.id.lltax), R.id.tvvalue));
        assertEquals("21.45", text(d, R.id.tvgrand));
        assertEquals(c.getString(R.string.txt_finish), text(d, R.id.tvstatus));
        assertEquals("2 X 8.00", text(rows(d.findViewById(R.id.rvitem)).get(0), R.id.txtqty));

        // Print: the receipt goes to the printer with the order's total.
        d.findViewById(R.id.btnprint).performClick();
        // Printing is not finished when performClick returns, so the test waits until some printed
        // text exists.
        TestOutlet.await(() -> !printed().isEmpty());
        String receipt = printed();
        assertTrue(receipt, receipt.contains("Burger") && receipt.contains("21.45"));

        // Invoice: a PDF of the order, handed to the share sheet through the app's FileProvider.
        d.findViewById(R.id.btninvoice).performClick();
        // The invoice is written under AppConst.folder_dir in an Invoice folder, named by the
        // order number.
        File pdf = new File(AppConst.folder_dir + "Invoice/101.pdf");
        byte[] bytes = Files.readAllBytes(pdf.toPath());
        // The first five bytes must be the PDF header before the file is handed to the PDF reader.
        assertEquals("%PDF-", new String(bytes, 0, 5, "US-ASCII"));
        PdfReader reader = new PdfReader(bytes);
        String page = new PdfTextExtractor(reader).getTextFromPage(1);
        // The page text must hold the item names, the total, the customer and the VAT line with
        // its rate, not only the amounts.
        assertTrue(page, page.contains("Burger") && page.contains("Fries") && page.contains("21.45") && page.contains("Ann")
                && page.contains("Subtotal 19.50") && page.contains("VAT @10%") && page.contains("1.95"));
        // The share sheet intent is the next activity the detail screen started after the invoice
        // tap.
        Intent share = shadowOf(d).getNextStartedActivity();
        assertEquals("application/pdf", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI authority is compared as an exact string, with the package name written twice,
        // so any change to the provider's authority breaks this check.
        assertEquals("com.brileno.royalpossquare.com.brileno.royalpossquare.provider", uri.getAuthority());

        // Change the payment type to Card; the list fetches again and shows it.
        d.findViewById(R.id.btnchange).performClick();
        // The change dialog is held here because tapping its field opens a second dialog, and
        // getLatestDialog then returns that one.
        Dialog change = ShadowDialog.getLatestDialog();
        change.findViewById(R.id.etnewtbl).performClick();
        ListView modes = ShadowDialog.getLatestDialog().findViewById(R.id.lvtable);
        assertEquals(1, modes.getAdapter().getCount()); // Cash, the current one, is left out
        // Cash is left out of the list, so position 0 is Card.
        modes.performItemClick(null, 0, 0);
        // The submit button inside the change dialog sends the new mode; the detail screen's own
        // button has the same id but is a different view.
        change.findViewById(R.id.btnchange).performClick();
        // The server record changes first; the list row only shows CARD after its next fetch, so
        // the two waits are separate.
        TestOutlet.await(() -> card.equals(stored(id).get("pay_mode")));
        TestOutlet.await(() -> text(rows(rv).get(0), R.id.tvamount).equals("21.45\nCARD"));
        assertEquals("21.45\nCARD", text(rows(rv).get(0), R.id.tvamount));

        // Edit the customer.
        d.findViewById(R.id.btneditcust).performClick();
        Dialog cust = ShadowDialog.getLatestDialog();
        ((EditText) cust.findViewById(R.id.etemail)).setText("ann@example.com");
        ((EditText) cust.findViewById(R.id.etaddress)).setText("5 Elm St");
        cust.findViewById(R.id.btnsubmit).performClick();
        // The stored fields are read only after the dialog has closed on submit.
        TestOutlet.await(() -> !cust.isShowing());
        assertEquals("ann@example.com", stored(id).get("cust_email"));
        assertEquals("5 Elm St", stored(id).get("cust_address"));

        // Refund: the order is cancelled, and the list's next fetch shows it greyed.
        d.findViewById(R.id.btnrefund).performClick();
        Dialog refund = ShadowDialog.getLatestDialog();
        // The refund dialog offers the whole grand total, 21.45.
        assertEquals("21.45", text(refund.findViewById(R.id.ll_refund), R.id.tvrefund_amt));
        // find locates the view with the text Cash inside the payment-type container, and tapping
        // it picks the refund's mode.
        find(refund.findViewById(R.id.cc_pt), "Cash").performClick();
        refund.findViewById(R.id.btnsubmit).performClick();
        // Status "4" is the value statusOfRow reports for a greyed row; the refund amount and the
        // id of the refund's mode are stored with the order.
        TestOutlet.await(() -> "4".equals(stored(id).get("status")));
        assertEquals("21.45", stored(id).get("refund_amount"));
        assertEquals(cash, stored(id).get("refund_amt_pay_mode"));
        // The screen says Refund at once, then Cancel once it has fetched the order again.
        TestOutlet.await(() -> text(d, R.id.tvstatus).equals(c.getString(R.string.cancel)));
        assertEquals(View.GONE, d.findViewById(R.id.btnrefund).getVisibility());
        assertEquals(c.getString(R.string.cancel), text(d, R.id.tvstatus));
        // The list re-fetches on its own, and statusOfRow gives "4" once the row's background is
        // light grey.
        TestOutlet.await(() -> "4".equals(statusOfRow(rv)));
        assertEquals("4", statusOfRow(rv));
    }

    @Test
    public void paysTheRestOfAPartPaidOrder() throws Exception {
        openOutlet("1");
        // The order is only built here and is sent further down, after the part-payment fields are
        // set. 12.65 is 8.00 + 3.50 = 11.50 plus 1.15 VAT.
        SendOrderPojo o = order("takeaway", "-2", 1, 1, "", "", new Date()); // 101: 12.65, 5.00 paid in cash
        o.setPart_payment_flag("yes");
        // part_payment_amt is a JSON array in a string, with one entry per payment giving its
        // amount, mode id and mode text; the test parses it back later.
        o.setPart_payment_amt("[{\"amount\":\"5.00\",\"payment_mode\":\"" + cash + "\",\"payment_mode_text\":\"Cash\"}]");
        String id = send(o);

        TodaysOrderListActivity list = Robolectric.buildActivity(TodaysOrderListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvorder);
        TestOutlet.await(() -> rows(rv).size() == 1);
        // A part-paid row shows PART PAYMENT under its amount instead of a mode name.
        assertEquals("12.65\nPART PAYMENT", text(rows(rv).get(0), R.id.tvamount));
        rows(rv).get(0).findViewById(R.id.ll).performClick();
        Activity d = TestOutlet.next(list);
        TestOutlet.await(() -> d.findViewById(R.id.btnpartial).getVisibility() == View.VISIBLE);
        LinearLayout parts = d.findViewById(R.id.llpart);
        assertEquals("5.00", text(parts.getChildAt(0), R.id.tvamt));
        // The due row holds 12.65 - 5.00 = 7.65.
        assertEquals("7.65", text(parts.getChildAt(1), R.id.tvamt)); // amount due

        // The invoice lists the payment so far and what is still due.
        d.findViewById(R.id.btninvoice).performClick();
        // Here the PDF is read from its path, not from bytes, and only its first page is searched.
        String page = new PdfTextExtractor(new PdfReader(new File(AppConst.folder_dir + "Invoice/101.pdf").getPath())).getTextFromPage(1);
        assertTrue(page, page.contains(c.getString(R.string.txt_amount_paid) + " : 5.00")
                && page.contains(c.getString(R.string.amount_due) + " : 7.65") && page.contains("12.65"));

        d.findViewById(R.id.btnpartial).performClick();
        // Confirming the alert opens the payment mode list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the list dialog appear before getLatestDialog is called.
        shadowOf(Looper.getMainLooper()).idle();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvtable)).performItemClick(null, 1, 1); // Card
        // The flag turns to "no" once the rest is paid, and the JSON array gains a second entry
        // for the Card payment of 7.65.
        TestOutlet.await(() -> "no".equals(stored(id).get("part_payment_flag")));
        JSONArray paid = new JSONArray(String.valueOf(stored(id).get("part_payment_amt")));
        assertEquals(2, paid.length());
        assertEquals(card, paid.getJSONObject(1).getString("payment_mode"));
        assertEquals(7.65, paid.getJSONObject(1).getDouble("amount"), 0.001);
        assertEquals(View.GONE, d.findViewById(R.id.btnpartial).getVisibility());
        // The second child of llpart, which showed the amount due, now shows the second payment
        // with the same 7.65.
        assertEquals("7.65", text(parts.getChildAt(1), R.id.tvamt)); // the second payment's row
    }

    @Test
    public void aCardSalesReceiptPrintsTheTerminalsSlip() throws Exception {
        openOutlet("1");
        useReceiptPrinter();
        // Paid on the TSYS terminal: the sale's details as TransactionActivity hands them back.
        SendOrderPojo o = order("takeaway", card, 1, 0, "Ben", "5550777", new Date());
        o.setTxn_id("{\"Status\":\"APPROVED\",\"Token\":\"TK100031\",\"AuthorizationCode\":\"A10031\","
                + "\"TransactionDate\":\"12/17/2026 05:41:31 PM\",\"type\":\"tsys\",\"siteid\":\"SITE-4\"}");
        send(o);

        TodaysOrderListActivity list = Robolectric.buildActivity(TodaysOrderListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvorder);
        TestOutlet.await(() -> rows(rv).size() == 1);
        rows(rv).get(0).findViewById(R.id.ll).performClick();
        Activity d = TestOutlet.next(list);
        TestOutlet.await(() -> d.findViewById(R.id.btnrefund).getVisibility() == View.VISIBLE);
        d.findViewById(R.id.btnprint).performClick();
        TestOutlet.await(() -> !printed().isEmpty());
        String receipt = printed();
        assertTrue(receipt, receipt.contains("Merch ID: SITE-4") && receipt.contains("Reference Number: TK100031"));
        // The terminal's date is printed day first with a 24-hour hour and without seconds, while
        // the PM marker is kept.
        assertTrue(receipt, receipt.contains("Transaction Date: 17/12/2026 17:41 PM"));
    }

    /** Two plain lines of one dish print as one row, but each keeps its own row on screen. */
    @Test
    public void twoLinesOfOneDishKeepTheirOwnAmountsOnScreen() throws Exception {
        openOutlet("1");
        useReceiptPrinter();
        SendOrderPojo o = order("takeaway", cash, 3, 0, "", "", new Date()); // 101: 3 burgers, on two lines
        // The generated lines are replaced by two lines of the same dish, 2 and 1 at 8.00 each.
        o.setOrder(java.util.Arrays.asList(line(burger, 2, 8), line(burger, 1, 8)));
        send(o);

        TodaysOrderListActivity list = Robolectric.buildActivity(TodaysOrderListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvorder);
        TestOutlet.await(() -> rows(rv).size() == 1);
        rows(rv).get(0).findViewById(R.id.ll).performClick();
        Activity d = TestOutlet.next(list);
        TestOutlet.await(() -> d.findViewById(R.id.btnrefund).getVisibility() == View.VISIBLE);
        List<View> items = rows(d.findViewById(R.id.rvitem));
        assertEquals(2, items.size());
        assertEquals("2 X 8.00", text(items.get(0), R.id.txtqty));
        assertEquals("16.00", text(items.get(0), R.id.txtprice));
        assertEquals("1 X 8.00", text(items.get(1), R.id.txtqty));
        assertEquals("8.00", text(items.get(1), R.id.txtprice));

        d.findViewById(R.id.btnprint).performClick();
        TestOutlet.await(() -> !printed().isEmpty());
        String receipt = printed();
        // The receipt merges the two lines into one item of quantity 3, and 3 x 8.00 gives 24.00.
        assertTrue(receipt, receipt.contains("Items:1") && receipt.contains("Qty:3") && receipt.contains("24.00"));
    }

    /** With kitchen printers by category, the ticket goes to the EPSON printer set for the dish's category. */
    @Test
    public void theKitchenTicketGoesToTheEpsonPrinterOfTheDishCategory() throws Exception {
        openOutlet("1");
        // The kitchen printer is set for the category returned by last("category").
        TestOutlet.useCategoryEpsonPrinter(c, last("category"));
        // Earlier printer jobs are cleared so that the assertion below sees only this order's
        // ticket.
        Printer.clearPrintedJobs();
        place("takeaway", cash, 2, 0, "", "");

        TodaysOrderListActivity list = Robolectric.buildActivity(TodaysOrderListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvorder);
        TestOutlet.await(() -> rows(rv).size() == 1);
        rows(rv).get(0).findViewById(R.id.ll).performClick();
        Activity d = TestOutlet.next(list);
        TestOutlet.await(() -> d.findViewById(R.id.btnrefund).getVisibility() == View.VISIBLE);
        d.findViewById(R.id.btnkitchenprint).performClick();
        // The two burgers must come out as one ticket line, "2 X Burger".
        TestOutlet.assertOneCategoryTicket("2 X Burger");
    }

    /**
     * Returns "4" when the first row's background is the light_grey colour and "" otherwise. The
     * background is cast to ColorDrawable, so any other drawable throws ClassCastException.
     */
    static String statusOfRow(RecyclerView rv) {
        View ll = rows(rv).get(0).findViewById(R.id.ll);
        return ((android.graphics.drawable.ColorDrawable) ll.getBackground()).getColor()
                == ll.getResources().getColor(R.color.light_grey) ? "4" : "";
    }

    /**
     * Scans every order in the server store for a matching "id", and returns null when none
     * matches.
     */
    Map<String, Object> stored(String id) {
        for (Map<String, Object> o : outlet.server.store().all("order")) if (id.equals(o.get("id"))) return o;
        return null;
    }
}
