/*
 * Builds a PDF invoice from an order JSON object and, when asked, hands it to a share chooser. The
 * constructor does all the work at once: it saves its arguments, makes sure an "Invoice/" folder
 * exists under AppConst.folder_dir, and calls createPDF. createPDF reads the order fields and
 * builds a header table, an invoice-reference table, an optional "Bill To" block, an item table
 * with payment and totals panels, and a footer. The static cell helpers give each area its own
 * font, padding and borders. The PDF is written to the Invoice folder under the order number, and
 * any failure is logged rather than thrown.
 */
package com.brileno.royalpossquare.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.FontSelector;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.model.M;
import com.brileno.royalpossquare.print.PrintFormat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance produces one PDF, named "<order_no>.pdf" in myDir, while it is being constructed;
 * there is no separate call to start generation.
 */
public class InvoiceGenerator {

    /**
     * These values are set by the constructor before createPDF runs and are read throughout it;
     * jsonObject is the order whose keys drive every section of the invoice.
     */
    Context context;
    JSONObject jsonObject;
    File myDir;
    /**
     * pdfFilename stays null until createPDF has read order_no. imgpath points at an optional logo
     * that is drawn only if the file exists.
     */
    String pdfFilename, imgpath = "";
    String TAG = "InvoiceGenerator";
    /**
     * pf formats every price and amount printed on the invoice, and the helpers below it handle
     * rounding.
     */
    PrintFormat pf;
    SimpleDateFormat defaultfmt = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat dtfmt = new SimpleDateFormat("dd MMMM yyyy");
    /**
     * Only these two formats are used: order_time must match defaultfmt1 ("yyyy-MM-dd HH:mm:ss")
     * and is printed with dtfmt1 ("dd/MM/yyyy HH:mm").
     */
    SimpleDateFormat defaultfmt1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat dtfmt1 = new SimpleDateFormat("dd/MM/yyyy HH:mm");

    /**
     * When this equals "share", a send intent is started after the file is written; any other
     * value only saves the file.
     */
    String action;
    RoundHelper roundHelper;

    /**
     * The json, action and context arguments must be non-null, because createPDF reads all three
     * without checks. An exception inside generation is caught and logged, so construction always
     * returns normally.
     */
    public InvoiceGenerator(JSONObject j, String action, Context context) {
        this.jsonObject = j;
        this.context = context;
        this.action = action;
        this.pf = new PrintFormat(context);
        roundHelper = new RoundHelper(context);
        // mkdirs creates any missing parent folders, so the FileOutputStream opened later can
        // create the file in this folder.
        myDir = new File(AppConst.folder_dir + "Invoice/");
        if (!myDir.exists())
            myDir.mkdirs();

        imgpath = AppConst.folder_dir + "logo.png";

        Log.d(TAG, "j:" + j);
        // Generation runs synchronously on the calling thread, which includes the file write and,
        // for "share", the startActivity call.
        createPDF();
    }

    //<editor-fold defaultstate="collapsed" desc="Creating PDF">
    private void createPDF() {

        // Any JSONException, ParseException or other exception jumps to the catches at the end, so
        // a missing order_no or a malformed nested JSON string stops generation and nothing is
        // shared.
        try {
            String order_time, order_no, cust_name = "", cust_phone = "", cust_address = "", total_amt,
                    grand_total, discount, redeem_points, pack_charge, partPaymentAmount, payMode = null, pay_mode_text="";
            String cashRounding = null;
            JSONArray order = null, t = null;

            // An absent or blank order_time falls back to the current time, written in the same
            // pattern that parse expects further down.
            if (jsonObject.has("order_time")) order_time = jsonObject.getString("order_time");
            else order_time = "";

            if (order_time == null || order_time.trim().length() == 0)
                order_time = defaultfmt1.format(new Date());

            // order_no is the only top-level key read without a has() check, so an order without
            // it fails here before any file is opened.
            order_no = jsonObject.getString("order_no");
            // The order number is used directly as the file name, so generating the same order
            // again overwrites the earlier PDF.
            pdfFilename = myDir.getAbsolutePath() + "/" + order_no + ".pdf";

            if (jsonObject.has("cust_name")) cust_name = jsonObject.getString("cust_name");
            if (jsonObject.has("cust_phone")) cust_phone = jsonObject.getString("cust_phone");
            if (jsonObject.has("cust_address")) cust_address = jsonObject.getString("cust_address");
            if (jsonObject.has("order")) order = jsonObject.getJSONArray("order");

            if (jsonObject.has("total_amt")) total_amt = jsonObject.getString("total_amt");
            else total_amt = "";

            if (jsonObject.has("grand_total")) grand_total = jsonObject.getString("grand_total");
            else grand_total = "";

            if (jsonObject.has("taxes")) t = jsonObject.getJSONArray("taxes");

            if (jsonObject.has("discount")) discount = jsonObject.getString("discount");
            else discount = null;

            // A rounding value that parses to zero is set to null, so the Cash Rounding row below
            // is left out, just as it is when the key is absent.
            if (jsonObject.has("rounding_json")) {
                cashRounding = jsonObject.getString("rounding_json");
                cashRounding = roundHelper.extractRoundJSON(cashRounding);
                if (cashRounding != null) {
                    if (Double.parseDouble(cashRounding) == 0) cashRounding = null;
                }
            }

            if (jsonObject.has("redeem_points")) redeem_points = jsonObject.getString("redeem_points");
            else redeem_points = null;

            if (jsonObject.has("pack_charge")) pack_charge = jsonObject.getString("pack_charge");
            else pack_charge = null;

            if (jsonObject.has("part_payment_amt"))
                partPaymentAmount = jsonObject.getString("part_payment_amt");
            else partPaymentAmount = null;

            if (jsonObject.has("pay_mode")) payMode = jsonObject.getString("pay_mode");
            else payMode = null;

            if (jsonObject.has("pay_mode_text")) pay_mode_text = jsonObject.getString("pay_mode_text");
            else pay_mode_text = "";


            // The PDF is streamed straight into the target file; every table is built first and
            // only added after document.open.
            OutputStream output = new FileOutputStream(new File(pdfFilename));
            Document document = new Document();
            PdfWriter.getInstance(document, output);

            // Two equal columns (5:5): the logo cell on the left spans as many rows as there are
            // non-empty text lines on the right.
            PdfPTable pt1 = new PdfPTable(2);
            //Set Column widths
            float[] columnWidths1 = {5, 5};
            pt1.setWidthPercentage(100f);
            pt1.setWidths(columnWidths1);
            pt1.setSpacingBefore(30);

            int hc = 0;

            String brand_name = M.getBrandName(context), restPhoneNumber = M.getRestPhoneNumber(context),
                    restAddress = M.getRestAddress(context), gst = M.getGST(context);

            // hc counts the non-blank header values. For example, with a brand name and phone
            // number but a blank address and tax number, hc is 2, the logo spans 2 rows, and the
            // two text cells stack beside it.
            if (restAddress != null && restAddress.trim().length() > 0) hc++;
            if (restPhoneNumber != null && restPhoneNumber.trim().length() > 0) hc++;
            if (brand_name != null && brand_name.trim().length() > 0) hc++;
            if (gst != null && gst.trim().length() > 0) hc++;

            PdfPCell header;
            // If no logo file is found, an empty cell keeps the same rowspan so the text lines
            // still land in the right column.
            if (imgpath != null && imgpath.trim().length() > 0 && new File(imgpath).exists()) {
                Image img = Image.getInstance(imgpath);
                img.scaleAbsolute(250, 100f);
                header = new PdfPCell(img);
            } else
                header = new PdfPCell();


            header.setRowspan(hc);
            header.setPadding(1f);
            header.setBorder(Rectangle.NO_BORDER);

            pt1.addCell(header);

            // These cells are added in the same order as the fields counted above, with the same
            // blank checks, so the number of right-column cells always matches the logo rowspan.
            if (brand_name != null && brand_name.trim().length() > 0) {
                header = getHCell(brand_name, Element.ALIGN_LEFT);
                pt1.addCell(header);
            }

            if (restAddress != null && restAddress.trim().length() > 0) {
                header = getHCell(restAddress, Element.ALIGN_LEFT);
                pt1.addCell(header);
            }

            if (restPhoneNumber != null && restPhoneNumber.trim().length() > 0) {
                header = getHCell(restPhoneNumber, Element.ALIGN_LEFT);
                pt1.addCell(header);
            }

            if (gst != null && gst.trim().length() > 0) {
                header = getHCell("Tax No:" + gst, Element.ALIGN_LEFT);
                pt1.addCell(header);
            }

            // A 2x2 grid: labels in the first row, the order number and formatted time in the
            // second.
            PdfPTable invoiceRefDetails = new PdfPTable(2);
            PdfPCell ird = getIRDCell("Invoice No");
            invoiceRefDetails.addCell(ird);
            ird = getIRDCell("Invoice Date");
            invoiceRefDetails.addCell(ird);

            ird = getIRDCell(order_no);
            invoiceRefDetails.addCell(ird);
            // The order time is parsed with defaultfmt1 and printed with dtfmt1; a time that does
            // not match "yyyy-MM-dd HH:mm:ss" throws ParseException, which stops generation.
            ird = getIRDCell(dtfmt1.format(defaultfmt1.parse(order_time)));
            invoiceRefDetails.addCell(ird);

            //---------------Invoice Billing details Table----------------
            PdfPTable ibtable = new PdfPTable(3);
            // The three columns fill row by row, so the empty cells push the "Invoice" title and
            // then the nested reference table into the rightmost third, one above the other.
            ibtable.setWidthPercentage(100f);
            header = getIRHCell("", Element.ALIGN_RIGHT);
            ibtable.addCell(header);

            header = getIRHCell("", Element.ALIGN_RIGHT);
            ibtable.addCell(header);

            header = getIRHCell("Invoice", Element.ALIGN_RIGHT);
            ibtable.addCell(header);

            header = getIRHCell("", Element.ALIGN_RIGHT);
            ibtable.addCell(header);

            header = getIRHCell("", Element.ALIGN_RIGHT);
            ibtable.addCell(header);

            header = new PdfPCell(invoiceRefDetails);
            header.setBorder(Rectangle.NO_BORDER);
            ibtable.addCell(header);

            //------------------------------------------------------------------

            FontSelector fs;
            PdfPCell c;
            Phrase ph;
            Paragraph p1 = null, p2 = null, p3 = null;

            fs = new FontSelector();
            fs.addFont(FontFactory.getFont(FontFactory.TIMES_ROMAN, 13, Font.BOLD));
            // The "Bill To" heading is always built but only added to the document if at least one
            // customer field is non-blank.
            ph = fs.process("Bill To");
            
            Boolean foundBillTo = false;

            if (cust_name != null && cust_name.trim().length() > 0) {
                p1 = new Paragraph(cust_name);
                p1.setIndentationLeft(20);
                foundBillTo = true;
            }

            if (cust_phone != null && cust_phone.trim().length() > 0) {
                p2 = new Paragraph(cust_phone);
                p2.setIndentationLeft(20);
                foundBillTo = true;
            }

            if (cust_address != null && cust_address.trim().length() > 0) {
                p3 = new Paragraph(cust_address);
                p3.setIndentationLeft(20);
                foundBillTo = true;
            }

            // The five columns are Index, Item, Rate, Qty and Amount, with relative widths
            // 1:7:2:1:2, so Item gets 7 of 13 parts, about 54% of the width.
            PdfPTable pt = new PdfPTable(5);
            pt.setWidthPercentage(100f);
            //Set Column widths
            float[] columnWidths = {1, 7, 2, 1, 2};
            pt.setWidths(columnWidths);
            pt.setSpacingBefore(30);
            //-----Header--------
            header = getBillHeaderCell("Index");
            pt.addCell(header);

            header = getBillHeaderCell("Item");
            pt.addCell(header);

            header = getBillHeaderCell("Rate");
            pt.addCell(header);

            header = getBillHeaderCell("Qty");
            pt.addCell(header);

            header = getBillHeaderCell("Amount");
            pt.addCell(header);

            //--Bill details-----------------------
            PdfPCell rowCell;
            long rowCount=0;
            // Each visible order line becomes one row of five cells; a missing or empty "order"
            // array leaves only the blank padding rows.
            if (order != null && order.length() > 0) {
                String quantity, dishname, price, priceperdish;
                
                for (int i = 0; i < order.length(); i++) {
                    JSONObject j = order.getJSONObject(i);

                    boolean display = true;
                    String status ="";
                    // An item whose status is "3" is skipped before rowCount is incremented, so
                    // the printed index numbers stay consecutive.
                    if (j.has("status")) {
                        status = j.getString("status");
                        if (status != null) {
                            if (status.equals("3")) display = false; //Items with status 3 are not listed
                        }
                    }
                    
                    if (display) {

                        // rowCount is both the 1-based index printed in the first column and the
                        // count used for padding below.
                        rowCount++;

                        quantity = j.getString("quantity");
                        // Fails with NumberFormatException on a non-numeric quantity
                        Long.parseLong(quantity);
                        dishname = j.getString("dishname");
                        price = j.getString("price");
                        priceperdish = j.getString("priceperdish");
                        
                        // When the setting checked here is on, the "_wt" variants replace the
                        // normal price and per-item rate, but only for items that carry those
                        // keys.
                        if(M.isPriceWT(context)){
                                if(j.has("price_wt")) price = j.getString("price_wt");
                                if(j.has("priceperdish_wt")) priceperdish = j.getString("priceperdish_wt");
                            }

                        // Only one kind of detail is appended to the name, in this order of
                        // preference: pre_array names, then prenm, then weight.
                        if (j.has("pre_array")) {
                            JSONArray preArray = j.getJSONArray("pre_array");
                            String allprenm = "";
                            for (int k = 0; k < preArray.length(); k++) {
                                JSONObject j1 = preArray.getJSONObject(k);
                                // Names are joined with commas without a leading comma; for
                                // example, entries named "A" and "B" give the item name, a
                                // newline, then "A,B".
                                if (allprenm.trim().length() == 0)
                                    allprenm = j1.getString("name");
                                else allprenm = allprenm + "," + j1.getString("name");

                            }
                            if (allprenm != null && allprenm.trim().length() > 0)
                                dishname = dishname + "\n" + allprenm;
                        } else {
                            if (j.has("prenm")) {
                                String prenm = j.getString("prenm");
                                if (prenm != null && prenm.trim().length() > 0)
                                    dishname = dishname + "\n" + prenm;
                            } else {
                                // A weight is shown only if it parses to a number above zero, and
                                // then it gets unit_sort_name appended, so "250" with unit "g"
                                // prints as "<dish> 250g". A non-numeric weight throws
                                // NumberFormatException.
                                if (j.has("weight")) {
                                    String weight = j.getString("weight");

                                    if (weight != null && weight.trim().length() > 0 && Double.parseDouble(weight) > 0)
                                        weight = weight + j.getString("unit_sort_name");
                                    else weight = "";

                                    if (weight != null && weight.trim().length() > 0) {
                                        dishname = dishname + " " + weight;
                                    }
                                }
                            }
                        }

                        // Rate shows priceperdish and Amount shows price, both passed through pf;
                        // quantity is printed as it was read.
                        rowCell = getBillRowCell("" + rowCount);
                        pt.addCell(rowCell);

                        rowCell = getBillItemRowCell(dishname);
                        pt.addCell(rowCell);

                        rowCell = getBillRowCell(pf.setFormat(priceperdish));
                        pt.addCell(rowCell);

                        rowCell = getBillRowCell(quantity);
                        pt.addCell(rowCell);

                        rowCell = getBillRowCell(pf.setFormat(price));
                        pt.addCell(rowCell);
                    }
                }
            }

            // Short bills are padded to at least 10 rows, so 3 visible items add 7 rows of five
            // blank cells; 10 or more items add none.
            if(rowCount <10){
                for (int r=0;r<(10-rowCount);r++){
                    rowCell = getBillRowCell(" ");
                    pt.addCell(rowCell);

                    rowCell = getBillRowCell("");
                    pt.addCell(rowCell);

                    rowCell = getBillRowCell("");
                    pt.addCell(rowCell);

                    rowCell = getBillRowCell("");
                    pt.addCell(rowCell);

                    rowCell = getBillRowCell("");
                    pt.addCell(rowCell);
                }
            }

            // A one-column panel for payment details, placed under the Index and Item columns.
            PdfPTable paymetTable = new PdfPTable(1);
            paymetTable.setWidthPercentage(100f);

            //Part payment -pay_mode = -2
            if (payMode != null && payMode.equals("-2") && partPaymentAmount != null && partPaymentAmount.length() > 0) {
                // For part payment (pay_mode "-2") the amount string is itself a JSON array, and
                // each entry prints an amount line and a payment type line.
                JSONArray p = new JSONArray(partPaymentAmount);
                for (int i = 0; i < p.length(); i++) {
                    JSONObject j = p.getJSONObject(i);
                    c = getValidityCell(context.getString(R.string.txt_amount_paid) + " : " + pf.setFormat(j.getString("amount")));
                    paymetTable.addCell(c);

                    c = getValidityCell(context.getString(R.string.payment_type) + " : " + j.getString("payment_mode_text"));
                    paymetTable.addCell(c);
                }

                // The amount still due is printed only when there is exactly one part payment and
                // the order carries part_amt_due.
                if (p.length() == 1 && jsonObject.has("part_amt_due")) {
                    c = getValidityCell(context.getString(R.string.amount_due) + " : " + pf.setFormat(jsonObject.getString("part_amt_due")));
                    paymetTable.addCell(c);
                }
            } else {
                // For any other pay mode, only the non-blank pay_mode_text line is shown.
                if (pay_mode_text != null && pay_mode_text.trim().length() > 0) {
                    c = getValidityCell(pay_mode_text);
                    paymetTable.addCell(c);
                }
            }

            // The payment cell spans 2 columns and the totals cell below spans 3, so together they
            // fill the five-column row under the items.
            c = new PdfPCell(paymetTable);
            c.setColspan(2);
            c.setPadding(1f);
            pt.addCell(c);


            PdfPTable accounts = new PdfPTable(2);
            accounts.setWidthPercentage(100f);
            // Labels take 6 parts and values 4 parts of the totals panel width.
            float colwidth[] = {6, 4};
            accounts.setWidths(colwidth);

            c = getAccountsCell("Subtotal");
            accounts.addCell(c);
            c = getAccountsCellR(pf.setFormat(total_amt));
            accounts.addCell(c);

            // discount holds a JSON string. Its row is printed only if discount_amount is
            // non-blank and not zero, and the label includes offer_name when the order has a
            // non-blank one.
            if (discount != null && discount.trim().length() > 0) {
                JSONObject j1 = new JSONObject(discount);
                String discount_amount = j1.getString("discount_amount");

                if (discount_amount != null && discount_amount.trim().length() > 0 && Double.parseDouble(discount_amount) != 0) {
                    if (jsonObject.has("offer_name") && jsonObject.getString("offer_name").trim().length() > 0) {
                        c = getAccountsCell("Discount (" + jsonObject.getString("offer_name") + ")");
                        accounts.addCell(c);
                    } else {
                        c = getAccountsCell("Discount");
                        accounts.addCell(c);
                    }
                    c = getAccountsCellR(pf.setFormat(discount_amount));
                    accounts.addCell(c);
                }
            }

            // redeem_points is also a JSON string; its label shows the points used and the
            // points-per-currency rate, and its value shows redeem_amount.
            if (redeem_points != null && redeem_points.trim().length() > 0) {
                JSONObject j1 = new JSONObject(redeem_points);
                c = getAccountsCell(context.getString(R.string.redeem_point) + " (" + j1.getString("redeem_points") + ")\n" + "(" + j1.getString("points_per_one_currency") + context.getString(R.string.txt_points) + "=1)");
                accounts.addCell(c);
                c = getAccountsCellR(pf.setFormat(j1.getString("redeem_amount")));
                accounts.addCell(c);
            }

            // The taxes array gives one row per tax, labelled "<name> @<percent>%", in array
            // order.
            if (t != null && t.length() > 0) {
                String tax_name, tax_per, tax_value;
                JSONObject j1;
                for (int k = 0; k < t.length(); k++) {
                    j1 = t.getJSONObject(k);
                    tax_name = j1.getString("tax_name");
                    tax_per = j1.getString("tax_per");
                    tax_value = j1.getString("tax_value");
                    c = getAccountsCell(tax_name + " @" + tax_per + "%");
                    accounts.addCell(c);
                    c = getAccountsCellR(pf.setFormat(tax_value));
                    accounts.addCell(c);
                }
            }

            //------Service charge----------//
            if (jsonObject.has("service_charge")) {
                // Service charge is printed whenever the value is non-blank, even if it is zero;
                // packaging charge just below needs a value above zero.
                String serviceCharge = jsonObject.getString("service_charge");
                if (serviceCharge != null && serviceCharge.trim().length() > 0) {
                    c = getAccountsCell(context.getString(R.string.service_charge));
                    accounts.addCell(c);
                    c = getAccountsCellR(pf.setFormat("" + serviceCharge));
                    accounts.addCell(c);
                }
            }

            //----Packaging Charge----
            if (pack_charge != null && pack_charge.trim().length() > 0 && Double.valueOf(pack_charge) > 0) {
                c = getAccountsCell(context.getString(R.string.txt_packaging_charge));
                accounts.addCell(c);
                c = getAccountsCellR(pf.setFormat(pack_charge));
                accounts.addCell(c);
            }

            //---Cash Rounding
            if (cashRounding != null && Double.parseDouble(cashRounding) != 0) {
                // By this point cashRounding is either null or non-zero, because zero values were
                // turned into null when it was read.
                c = getAccountsCell(context.getString(R.string.cash_rounding));
                accounts.addCell(c);
                c = getAccountsCellR(pf.setFormat("" + cashRounding));
                accounts.addCell(c);
            }

            // Total is always printed and is taken from grand_total as given; it is not recomputed
            // from the rows above.
            c = getAccountsCell("Total");
            accounts.addCell(c);
            c = getAccountsCellR(pf.setFormat(grand_total));
            accounts.addCell(c);

            // The label uses the right-aligned value style, so "Amount Due" and its amount both
            // sit right-aligned in their columns.
            if (jsonObject.has("amount_due")) {
                c = getAccountsCellR(context.getString(R.string.amount_due));
                accounts.addCell(c);
                c = getAccountsCellR(pf.setFormat(jsonObject.getString("amount_due")));
                accounts.addCell(c);
            }

            // The totals panel spans the Rate, Qty and Amount columns, so the Total lines up under
            // the Amount column.
            c = new PdfPCell(accounts);
            c.setColspan(3);
            pt.addCell(c);


            // A blank spacer line followed by the receipt footer text, both centered in grey.
            PdfPTable footer = new PdfPTable(1);
            footer.setWidthPercentage(100f);
            c = getdescCell(" ");
            footer.addCell(c);
            c = getdescCell(M.getreceipt_footer(context));
            footer.addCell(c);

            // Content can be added only after open; the order of add calls below sets the
            // top-to-bottom layout of the page.
            document.open();

            document.add(pt1);
            document.add(ibtable);

            // The heading and each customer line are added only if that line exists, so the block
            // has no empty lines.
            if(foundBillTo){
                document.add(ph);
                if (p1 != null) document.add(p1);
                if (p2 != null) document.add(p2);
                if (p3 != null) document.add(p3);
            }

            // The stream is closed after document.close so the PDF is complete before any share
            // intent points at the file.
            document.add(pt);
            document.add(footer);
            document.close();
            output.close();

            // The comparison is done on action, so a null action throws here, after the file has
            // already been written.
            if (action.equals("share")) {
                Uri pdfUri;
                // From API level M a content Uri from FileProvider is used. Its authority, the
                // package name plus the provider suffix, must match the provider declared for the
                // app, or getUriForFile throws.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pdfUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".com.brileno.royalpossquare.provider",
                            new File(pdfFilename));

                } else
                    pdfUri = Uri.fromFile(new File(pdfFilename));

                // ACTION_SEND with a PDF MIME type lets the user pick an app; the read-permission
                // flag lets that app open the content Uri.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Invoice");
                sendIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
                sendIntent.setType("application/pdf");
                context.startActivity(sendIntent);

            }

            Log.d(TAG, "Pdf created successfully..");

        } catch (JSONException e) {
            // All failures end here and are only logged; callers get no signal that the PDF was
            // not created.
            Log.d(TAG, "json error:" + e.getMessage());
        } catch (ParseException e) {
            Log.d(TAG, "parse error:" + e.getMessage());
        } catch (Exception e) {//Catch exception if any
            Log.d(TAG, "error:" + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Header text cell: Helvetica 16, no border, 1pt padding, so the stacked brand, address, phone
     * and tax lines sit close together.
     */
    public static PdfPCell getHCell(String text, int alignment) {
        FontSelector fs = new FontSelector();
        fs.addFont(FontFactory.getFont(FontFactory.HELVETICA, 16));
        Phrase ph = fs.process(text);
        PdfPCell cell = new PdfPCell(ph);
        cell.setPadding(1f);
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }

    /**
     * Same font and border as getHCell but with 5pt padding, used for the spacer and title cells
     * of the billing header.
     */
    public static PdfPCell getIRHCell(String text, int alignment) {
        FontSelector fs = new FontSelector();
        fs.addFont(FontFactory.getFont(FontFactory.HELVETICA, 16));
        Phrase ph = fs.process(text);
        PdfPCell cell = new PdfPCell(ph);
        cell.setPadding(5f);
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.NO_BORDER);
        return cell;
    }

    /**
     * Centered cell with a light grey border for the invoice number and date grid.
     */
    public static PdfPCell getIRDCell(String text) {
        Paragraph p = new Paragraph(text);
        PdfPCell cell = new PdfPCell(p);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setPadding(5f);
        cell.setBorderColor(BaseColor.LIGHT_GRAY);
        return cell;
    }

    /**
     * Column heading cell: grey Helvetica 11, centered, keeping its full border so the header row
     * appears boxed.
     */
    public static PdfPCell getBillHeaderCell(String text) {
        FontSelector fs = new FontSelector();
        Font f = FontFactory.getFont(FontFactory.HELVETICA, 11);
        f.setColor(BaseColor.GRAY);
        fs.addFont(f);
        Phrase ph = fs.process(text);
        PdfPCell cell = new PdfPCell(ph);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setPadding(5f);
        return cell;
    }

    /**
     * Top and bottom borders are set to zero, so stacked item rows show only vertical column lines
     * and read as continuous columns.
     */
    public static PdfPCell getBillRowCell(String text) {
        Paragraph ph = new Paragraph(text);
        PdfPCell cell = new PdfPCell(ph);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setPadding(5f);
        cell.setBorderWidthBottom(0);
        cell.setBorderWidthTop(0);
        return cell;
    }

    /**
     * Same borders as getBillRowCell but left-aligned, so item names and their appended detail
     * lines start at the left edge.
     */
    public static PdfPCell getBillItemRowCell(String text) {
        Paragraph ph = new Paragraph(text);
        PdfPCell cell = new PdfPCell(ph);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPadding(5f);
        cell.setBorderWidthBottom(0);
        cell.setBorderWidthTop(0);
        return cell;
    }

    /**
     * Grey 10pt text with no border, used for payment lines inside the payment panel.
     */
    public static PdfPCell getValidityCell(String text) {
        FontSelector fs = new FontSelector();
        Font f = FontFactory.getFont(FontFactory.HELVETICA, 10);
        f.setColor(BaseColor.GRAY);
        fs.addFont(f);
        Phrase ph = fs.process(text);
        PdfPCell cell = new PdfPCell(ph);
        cell.setBorder(0);
        return cell;
    }

    /**
     * Label cell with its right and top borders removed; next to a getAccountsCellR cell, each
     * totals row shows as one box with a rule underneath.
     */
    public static PdfPCell getAccountsCell(String text) {
        FontSelector fs = new FontSelector();
        fs.addFont(FontFactory.getFont(FontFactory.HELVETICA, 10));
        Phrase ph = fs.process(text);
        PdfPCell cell = new PdfPCell(ph);
        cell.setBorderWidthRight(0);
        cell.setBorderWidthTop(0);
        cell.setPadding(5f);
        return cell;
    }

    /**
     * Value cell with its left and top borders removed, right-aligned, with 20pt right padding to
     * keep amounts off the panel edge.
     */
    public static PdfPCell getAccountsCellR(String text) {
        FontSelector fs = new FontSelector();
        fs.addFont(FontFactory.getFont(FontFactory.HELVETICA, 10));
        Phrase ph = fs.process(text);
        PdfPCell cell = new PdfPCell(ph);
        cell.setBorderWidthLeft(0);
        cell.setBorderWidthTop(0);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setPadding(5f);
        cell.setPaddingRight(20);
        return cell;
    }

    /**
     * Centered grey text with no border, for the footer lines.
     */
    public static PdfPCell getdescCell(String text) {
        FontSelector fs = new FontSelector();
        Font f = FontFactory.getFont(FontFactory.HELVETICA, 10);
        f.setColor(BaseColor.GRAY);
        fs.addFont(f);
        Phrase ph = fs.process(text);
        PdfPCell cell = new PdfPCell(ph);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(0);
        return cell;
    }

    //</editor-fold>
}
