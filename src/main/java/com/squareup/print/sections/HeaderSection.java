package com.squareup.print.sections;

import com.squareup.permissions.Employee;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.print.payload.ReceiptPayload;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import java.util.Date;

/**
 * The top of a receipt: the business's name, a "Receipt" title on a formal receipt, the date and
 * time of the payment, who served, and a "Refunded" mark once any refund went through.
 */
public final class HeaderSection {
  public final String businessName;
  /** Null unless this is a formal receipt. */
  public final String formalTitle;
  public final String dateTime;
  /** Null when no employee is known. */
  public final String employee;
  /** Null unless a refund of the tender went through. */
  public final String refunded;
  /** What marks a reprint of the receipt. */
  public final String reprintLabel;

  public HeaderSection(String businessName, String formalTitle, String dateTime, String employee,
      String refunded, String reprintLabel) {
    this.businessName = businessName;
    this.formalTitle = formalTitle;
    this.dateTime = dateTime;
    this.employee = employee;
    this.refunded = refunded;
    this.reprintLabel = reprintLabel;
  }

  /**
   * A formal title is printed only for a FORMAL_RECEIPT and only where formal printed receipts are
   * on (RECEIPTS_JP_FORMAL_PRINTED_RECEIPTS).
   */
  public static HeaderSection createSection(AccountStatusSettings settings,
      ReceiptFormatter formatter, Date date, Employee employee,
      ReceiptPayload.RenderType renderType, boolean hasSuccessfulRefund, Features features) {
    String businessName = settings.getUserSettings().getBusinessName();
    String formalTitle = renderType == ReceiptPayload.RenderType.FORMAL_RECEIPT
        && features.isEnabled(Features.Feature.RECEIPTS_JP_FORMAL_PRINTED_RECEIPTS)
        ? formatter.getString(R.string.print_formal_receipt) : null;
    String employeeName = null;
    if (employee != null) {
      String first = employee.first_name() == null ? "" : employee.first_name().trim();
      String last = employee.last_name() == null ? "" : employee.last_name().trim();
      String name = (first + " " + last).trim();
      employeeName = formatter.phraseOrNull(R.string.print_employee, "name", name);
    }
    String refunded = hasSuccessfulRefund ? formatter.getString(R.string.print_refunded) : null;
    return new HeaderSection(businessName, formalTitle, formatter.getDateDetailString(date),
        employeeName, refunded, formatter.getString(R.string.print_reprint));
  }

  public void renderBitmap(ThermalBitmapBuilder builder) {
    if (businessName != null && !businessName.isEmpty()) builder.headerText(businessName);
    if (formalTitle != null) builder.headerText(formalTitle);
    SectionUtils.textIfPresent(builder, dateTime);
    SectionUtils.textIfPresent(builder, employee);
    if (refunded != null) builder.headerText(refunded);
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HeaderSection)) return false;
    HeaderSection that = (HeaderSection) o;
    return SectionUtils.same(businessName, that.businessName)
        && SectionUtils.same(formalTitle, that.formalTitle)
        && SectionUtils.same(dateTime, that.dateTime)
        && SectionUtils.same(employee, that.employee)
        && SectionUtils.same(refunded, that.refunded);
  }

  @Override public int hashCode() {
    return java.util.Objects.hash(businessName, formalTitle, dateTime, employee, refunded);
  }
}
