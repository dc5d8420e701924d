/*
 * Checks the CustomReportsKt mappers. toSalesSummary turns a custom report's aggregate into the
 * sales summary, or into the NoSalesSummaryReport singleton when there is no report or no
 * aggregate. toSalesPaymentMethod turns a payment-method row into its net collected amount and its
 * share of a given total. All amounts are US cents built with usd().
 */
package com.squareup.customreport.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.squareup.customreport.data.util.CustomReportsKt;
import com.squareup.money.MoneyBuilder;
import com.squareup.protos.beemo.api.v3.reporting.Aggregate;
import com.squareup.protos.beemo.api.v3.reporting.CustomReport;
import com.squareup.protos.beemo.api.v3.reporting.GroupByValue;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import org.junit.Test;

/**
 * How the reporting server's custom reports become the sales report's summary and payment
 * method rows.
 */
public class SalesReportMappingTest {
  @Test public void summaryComesFromTheAggregateAndNeedsOne() {
    // Only sales and net sections are filled. The transaction count is left unset on purpose.
    CustomReport report = new CustomReport.Builder()
        .aggregate(new Aggregate.Builder()
            .sales(new Aggregate.Sales.Builder()
                .gross_sales_money(usd(12000))
                .average_gross_sales_money(usd(4000))
                .build())
            .net(new Aggregate.Net.Builder()
                .net_sales_money(usd(11000))
                .tax_money(usd(900))
                .total_sales_money(usd(11900))
                .build())
            .build())
        .build();

    // A null second argument means no comparison report. The cast holds because this report has an
    // aggregate.
    WithSalesSummaryReport summary =
        (WithSalesSummaryReport) CustomReportsKt.toSalesSummary(report, null);
    // Gross sales, tax and total are copied straight from the aggregate fields.
    assertEquals(usd(12000), summary.getSalesSummary().getGrossSales());
    assertEquals(usd(900), summary.getSalesSummary().getTax());
    assertEquals(usd(11900), summary.getSalesSummary().getTotal());
    // No transaction count in the sales section counts as no sales.
    assertEquals(0L, summary.getSalesSummary().getSalesCount());
    assertNull(summary.getComparisonSalesSummary());

    // Both a null report and a report without an aggregate map to the same singleton.
    assertSame(NoSalesSummaryReport.INSTANCE, CustomReportsKt.toSalesSummary(null, null));
    assertSame(NoSalesSummaryReport.INSTANCE,
        CustomReportsKt.toSalesSummary(new CustomReport.Builder().build(), null));
  }

  @Test public void paymentMethodShareIsOfTheTotalCollected() {
    // An empty payment-method group is enough to mark this row as a payment-method row.
    CustomReport card = new CustomReport.Builder()
        .group_by_value(new GroupByValue.Builder()
            .payment_method(new GroupByValue.PaymentMethod.Builder().build())
            .build())
        .aggregate(new Aggregate.Builder()
            .net(new Aggregate.Net.Builder().total_collected_money(usd(2500)).build())
            .build())
        .build();

    SalesPaymentMethod ofTotal = CustomReportsKt.toSalesPaymentMethod(card, usd(10000));
    assertEquals(usd(2500), ofTotal.getNetCollected());
    // The percentage is on a 0–100 scale: 2500 of 10000 cents is 25, and 25 / 100 gives 0.25.
    assertEquals(0.25, ofTotal.getPercentage().doubleValue() / 100, 1e-9);
    // Nothing collected in total gives no share rather than a division by zero.
    assertNull(CustomReportsKt.toSalesPaymentMethod(card, usd(0)).getPercentage());
  }

  private static Money usd(long cents) {
    return MoneyBuilder.of(cents, CurrencyCode.USD);
  }
}
