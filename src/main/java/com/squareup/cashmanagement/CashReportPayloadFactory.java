/*
 * Turns one cash drawer shift and its paid-in/paid-out events into a printable CashReportPayload.
 * buildPayload assembles three sections: a header with the shift title and opened-to-ended time
 * range, a drawer summary split into regular and medium rows, and a paid in/out list with a net
 * total. Every label comes from string resources, and every amount or time goes through the
 * injected money, medium date and time formatters.
 */
package com.squareup.cashmanagement;

import com.squareup.money.MoneyMath;
import com.squareup.print.payload.LabelAmountPair;
import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.text.Formatter;
import com.squareup.text.MediumForm;
import com.squareup.text.TimeFormat;
import com.squareup.util.Res;
import com.squareup.util.Times;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import shadow.com.squareup.wire.Wire;

/**
 * Creates a printable cash report payload (used to print a report).
 */
public class CashReportPayloadFactory {

  private final Res res;
  /**
   * The medium date and the time-only formatter are combined in reportDateRange to build the
   * header range.
   */
  private final DateFormat dateFormatter;
  private final DateFormat timeFormatter;
  private final Formatter<Money> moneyFormatter;

  @Inject public CashReportPayloadFactory(Res res, @MediumForm DateFormat dateFormatter,
      @TimeFormat DateFormat timeFormatter,
      Formatter<Money> moneyFormatter) {
    this.res = res;
    this.dateFormatter = dateFormatter;
    this.timeFormatter = timeFormatter;
    this.moneyFormatter = moneyFormatter;
  }

  public CashReportPayload buildPayload(CashDrawerShift cashDrawerShift,
      List<CashDrawerShiftEvent> events) {
    CashReportPayload.HeaderSection header = toHeaderSection(cashDrawerShift);

    DrawerSummarySection summarySection = new DrawerSummarySection(
        res.getString(R.string.uppercase_drawer_report_summary),
        regularSummaryRows(cashDrawerShift),
        mediumSummaryRows(cashDrawerShift));

    // Net paid in/out is paid-in minus paid-out; for example, 20.00 in and 5.00 out gives 15.00.
    // regularSummaryRows computes the same figure, so the section total matches the summary row.
    Money total =
        MoneyMath.subtract(cashDrawerShift.cash_paid_in_money, cashDrawerShift.cash_paid_out_money);
    PaidInOutSection paidInOutSection = new PaidInOutSection(
        res.getString(R.string.uppercase_paid_in_out),
        paidInOutRows(events),
        new LabelAmountPair(res.getString(R.string.paid_in_out_total),
            moneyFormatter.format(total).toString()));

    return new CashReportPayload(header, summarySection, paidInOutSection);
  }

  /**
   * Rows are added in a fixed order: starting cash, cash sales, refunds, then net paid in/out.
   */
  List<LabelAmountPair> regularSummaryRows(CashDrawerShift cashDrawerShift) {
    List<LabelAmountPair> rows = new ArrayList<>();
    rows.add(new LabelAmountPair(res.getString(R.string.cash_drawer_starting_cash),
        moneyFormatter.format(cashDrawerShift.starting_cash_money).toString()));
    rows.add(new LabelAmountPair(res.getString(R.string.cash_drawer_cash_sales),
        moneyFormatter.format(cashDrawerShift.cash_payment_money).toString()));
    rows.add(new LabelAmountPair(res.getString(R.string.cash_drawer_cash_refunds),
        moneyFormatter.format(MoneyMath.negate(cashDrawerShift.cash_refunds_money)).toString()));
    Money total =
        MoneyMath.subtract(cashDrawerShift.cash_paid_in_money, cashDrawerShift.cash_paid_out_money);
    rows.add(new LabelAmountPair(res.getString(R.string.cash_drawer_paid_in_out),
        moneyFormatter.format(total).toString()));
    return rows;
  }

  /**
   * Expected cash is always shown, but the actual count and difference exist only once the shift
   * is closed. Until then both print as a blank line to fill in by hand.
   */
  List<LabelAmountPair> mediumSummaryRows(CashDrawerShift cashDrawerShift) {
    List<LabelAmountPair> rows = new ArrayList<>();
    rows.add(new LabelAmountPair(res.getString(R.string.cash_drawer_expected_in_drawer),
        moneyFormatter.format(cashDrawerShift.expected_cash_money).toString()));

    String actualCash = "________";
    String difference = "________";

    if (cashDrawerShift.state.equals(CashDrawerShift.State.CLOSED)) {
      // Difference is counted cash minus expected cash; a closed amount of 95.00 against 100.00
      // expected prints -5.00, a shortage.
      Money cashMinusExpected = MoneyMath.subtract(
              cashDrawerShift.closed_cash_money,
              cashDrawerShift.expected_cash_money);
      actualCash = moneyFormatter.format(cashDrawerShift.closed_cash_money).toString();
      difference = moneyFormatter.format(cashMinusExpected).toString();
    }

    rows.add(new LabelAmountPair(res.getString(R.string.cash_drawer_actual_in_drawer), actualCash));
    rows.add(new LabelAmountPair(res.getString(R.string.cash_drawer_difference), difference));
    return rows;
  }

  /**
   * Produces one row per event, in list order. Any event type other than PAID_IN is treated as a
   * paid out.
   */
  List<PaidInOutSection.PaidInOutEvent> paidInOutRows(List<CashDrawerShiftEvent> events) {
    List<PaidInOutSection.PaidInOutEvent> rows = new ArrayList<>();
    for (CashDrawerShiftEvent event : events) {
      Date date = Times.tryParseIso8601Date(event.occurred_at.date_string);
      String action;
      String cashAmount;
      if (event.event_type.equals(CashDrawerShiftEvent.Type.PAID_IN)) {
        action = res.phrase(R.string.cash_drawer_report_paid_in)
            .put("time", timeFormatter.format(date))
            .format()
            .toString();
        cashAmount = moneyFormatter.format(event.event_money).toString();
      } else {
        action = res.phrase(R.string.cash_drawer_report_paid_out)
            .put("time", timeFormatter.format(date))
            .format()
            .toString();
        // Paid-out amounts are negated, so a 5.00 paid out prints as -5.00 beside its time-stamped
        // label.
        cashAmount = moneyFormatter.format(MoneyMath.negate(event.event_money)).toString();
      }
      rows.add(new PaidInOutSection.PaidInOutEvent(action, cashAmount, event.description));
    }
    return rows;
  }

  CashReportPayload.HeaderSection toHeaderSection(CashDrawerShift cashDrawerShift) {
    String title = res.phrase(R.string.cash_drawer_report_title)
        .put("description", Wire.get(cashDrawerShift.description, ""))
        .format()
        .toString();
    Date openedAt = Times.tryParseIso8601Date(cashDrawerShift.opened_at.date_string);
    Date endedAt = Times.tryParseIso8601Date(cashDrawerShift.ended_at.date_string);
    String range = reportDateRange(openedAt, endedAt);
    return new CashReportPayload.HeaderSection(title, range);
  }

  /**
   * When the shift opens and ends on the same day the result looks like "<date> <open time> — <end
   * time>". When they fall on different days, the end also gets its full date.
   */
  private String reportDateRange(Date openedAt, Date endedAt) {
    StringBuilder date = new StringBuilder();

    // First date shown includes full date - day, month, year.
    appendFullDateFormatted(date, openedAt);

    // Em dash
    date.append(" \u2014 ");

    // If the open and closed days are different, show full date for closed date.
    if (Times.onDifferentDay(openedAt, endedAt)) {
      appendFullDateFormatted(date, endedAt);
    } else {
      appendTime(date, endedAt);
    }

    return date.toString();
  }

  /**
   * Writes the date, a space, then the time, so the full form always carries a clock time.
   */
  private void appendFullDateFormatted(StringBuilder sb, Date date) {
    sb.append(dateFormatter.format(date));
    sb.append(" ");
    appendTime(sb, date);
  }

  private void appendTime(StringBuilder sb, Date date) {
    sb.append(timeFormatter.format(date));
  }
}
