/*
 * Holds the sections of one receipt and draws them, through a ThermalBitmapBuilder, into the
 * bitmap a thermal printer prints. renderBitmap hands most sections their own renderBitmap. It
 * lays out the EMV lines, the refunds and the barcode itself, using the builder's text,
 * twoColumns, headerText and divider rows. The print order is not the field order: the return
 * sections print after the total and before the tender, and refunds print after the tender. The
 * call ends with builder.render(), which sizes the bitmap to the rows and empties the builder for
 * its next use.
 */
package com.squareup.print.payload;

import android.graphics.Bitmap;
import com.squareup.analytics.RegisterActionName;
import com.squareup.marketfont.MarketFont;
import com.squareup.print.PrintablePayload;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.print.papersig.SignatureSection;
import com.squareup.print.papersig.TipSections;
import com.squareup.print.sections.BarcodeSection;
import com.squareup.print.sections.CodesSection;
import com.squareup.print.sections.EmvSection;
import com.squareup.print.sections.FooterSection;
import com.squareup.print.sections.HeaderSection;
import com.squareup.print.sections.ItemsAndDiscountsSection;
import com.squareup.print.sections.MultipleTaxBreakdownSection;
import com.squareup.print.sections.RefundsSection;
import com.squareup.print.sections.ReturnItemsAndDiscountsSection;
import com.squareup.print.sections.ReturnSubtotalAndAdjustmentsSection;
import com.squareup.print.sections.SubtotalAndAdjustmentsSection;
import com.squareup.print.sections.TenderSection;
import com.squareup.print.sections.TotalSection;

/**
 * The data of one paper receipt, section by section, in the order they print. The return
 * sections, the tax table and the barcode are null when the receipt has none.
 */
public final class ReceiptPayload extends PrintablePayload {
  /** How the receipt is drawn: the plain receipt or the formal one some countries ask for. */
  public enum RenderType {
    RECEIPT,
    FORMAL_RECEIPT
  }

  /** What the receipt is of. */
  public enum ReceiptType {
    /** A receipt listing the items of the sale. */
    ITEMIZED_RECEIPT
  }

  /**
   * Must be non-null: renderBitmap calls it without a check, and on reprints it also reads its
   * reprintLabel.
   */
  public final HeaderSection header;
  public final CodesSection codes;
  /**
   * When null, the EMV lines are skipped; within it, each null or empty value is skipped on its
   * own.
   */
  public final EmvSection emv;
  public final ItemsAndDiscountsSection itemsAndDiscounts;
  public final SubtotalAndAdjustmentsSection subtotalAndAdjustments;
  public final TotalSection total;
  public final TenderSection tender;
  /**
   * A null refunds section, or one with no successful refunds, prints nothing, not even its
   * divider.
   */
  public final RefundsSection refunds;
  public final ReturnItemsAndDiscountsSection returnItemsAndDiscounts;
  public final ReturnSubtotalAndAdjustmentsSection returnSubtotalAndAdjustments;
  /**
   * Tip and signature may be null. Their NONE values also print nothing, since each section's
   * renderBitmap returns early when it is empty.
   */
  public final TipSections tipSections;
  public final SignatureSection signature;
  public final MultipleTaxBreakdownSection multipleTaxBreakdown;
  public final FooterSection footer;
  /**
   * Printed only when it is non-null and its text is non-null: a divider, then the text as bold
   * centred header text.
   */
  public final BarcodeSection barcode;
  public final RenderType renderType;
  public final ReceiptType receiptType;

  /**
   * Takes each section as given, without checks. Header, codes, itemsAndDiscounts,
   * subtotalAndAdjustments, total, tender and footer must be non-null, or renderBitmap throws.
   */
  public ReceiptPayload(HeaderSection header, CodesSection codes, EmvSection emv,
      ItemsAndDiscountsSection itemsAndDiscounts,
      SubtotalAndAdjustmentsSection subtotalAndAdjustments, TotalSection total,
      TenderSection tender, RefundsSection refunds,
      ReturnItemsAndDiscountsSection returnItemsAndDiscounts,
      ReturnSubtotalAndAdjustmentsSection returnSubtotalAndAdjustments, TipSections tipSections,
      SignatureSection signature, MultipleTaxBreakdownSection multipleTaxBreakdown,
      FooterSection footer, BarcodeSection barcode, RenderType renderType,
      ReceiptType receiptType) {
    this.header = header;
    this.codes = codes;
    this.emv = emv;
    this.itemsAndDiscounts = itemsAndDiscounts;
    this.subtotalAndAdjustments = subtotalAndAdjustments;
    this.total = total;
    this.tender = tender;
    this.refunds = refunds;
    this.returnItemsAndDiscounts = returnItemsAndDiscounts;
    this.returnSubtotalAndAdjustments = returnSubtotalAndAdjustments;
    this.tipSections = tipSections;
    this.signature = signature;
    this.multipleTaxBreakdown = multipleTaxBreakdown;
    this.footer = footer;
    this.barcode = barcode;
    this.renderType = renderType;
    this.receiptType = receiptType;
  }

  /** A reprint is marked "Reprint" under the header. */
  @Override public Bitmap renderBitmap(ThermalBitmapBuilder builder, boolean isReprint) {
    header.renderBitmap(builder);
    // The reprint mark goes directly under the header, before the codes, in the same bold centred
    // style.
    if (isReprint) builder.headerText(header.reprintLabel);
    codes.renderBitmap(builder);
    if (emv != null) {
      textIfPresent(builder, emv.applicationPreferredName);
      textIfPresent(builder, emv.applicationId);
      textIfPresent(builder, emv.cardholderVerificationMethod);
    }
    // Always drawn, separating the identifying block (header, codes, EMV) from the items.
    builder.divider();
    itemsAndDiscounts.renderBitmap(builder);
    subtotalAndAdjustments.renderBitmap(builder);
    total.renderBitmap(builder);
    if (returnItemsAndDiscounts != null) returnItemsAndDiscounts.renderBitmap(builder);
    if (returnSubtotalAndAdjustments != null) returnSubtotalAndAdjustments.renderBitmap(builder);
    tender.renderBitmap(builder);
    // For two successful refunds this draws one divider, then for each refund a row with the date
    // on the left and the amount on the right, plus a reason line when it has one.
    if (refunds != null && !refunds.successfulRefunds.isEmpty()) {
      builder.divider();
      for (RefundsSection.RefundSection refund : refunds.successfulRefunds) {
        // A null date or amount becomes "" because twoColumns measures the right text and takes a
        // substring of the left one. When the two do not fit, the date is cut short and the amount
        // is kept whole.
        builder.twoColumns(refund.date == null ? "" : refund.date,
            refund.amount == null ? "" : refund.amount, MarketFont.Weight.REGULAR);
        textIfPresent(builder, refund.reason);
      }
    }
    if (tipSections != null) tipSections.renderBitmap(builder);
    if (signature != null) signature.renderBitmap(builder);
    if (multipleTaxBreakdown != null) multipleTaxBreakdown.renderBitmap(builder);
    footer.renderBitmap(builder);
    if (barcode != null && barcode.barcode != null) {
      builder.divider();
      builder.headerText(barcode.barcode);
    }
    return builder.render();
  }

  @Override public RegisterActionName getAnalyticsName() {
    return RegisterActionName.PRINT_RECEIPT_PAPER;
  }

  /**
   * Skips empty text as well as null. Empty text in builder.text would still wrap to one "" line
   * and leave a blank row a text line tall.
   */
  private static void textIfPresent(ThermalBitmapBuilder builder, String text) {
    if (text != null && !text.isEmpty()) builder.text(text);
  }
}
