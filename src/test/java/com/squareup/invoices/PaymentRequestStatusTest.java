/*
 * Passes payment requests due around a fixed clock through PaymentRequestDisplayState.Factory and
 * checks which display state comes back. The clock's time and its UTC zone make December 17 today.
 * status() builds each request from a December 2026 due day and from requested and completed
 * amounts in cents, together with an empty PaymentRequest proto.
 */
package com.squareup.invoices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.squareup.money.MoneyBuilder;
import com.squareup.protos.client.invoice.PaymentRequest;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.time.YearMonthDay;
import com.squareup.util.Clock;
import java.util.TimeZone;
import org.junit.Test;

/**
 * The status an invoice's payment request shows on the invoice details: paid wins over overdue,
 * and a request due today is not yet overdue.
 */
public class PaymentRequestStatusTest {
  /** 2026-12-17 12:00 UTC. */
  private static final Clock NOON_DEC_17 = new Clock() {
    @Override public long getCurrentTimeMillis() {
      return 1797508800000L;
    }

    @Override public long getElapsedRealtime() {
      return 0;
    }

    @Override public long getUptimeMillis() {
      return 0;
    }

    @Override public TimeZone getTimeZone() {
      return TimeZone.getTimeZone("UTC");
    }
  };

  private final PaymentRequestDisplayState.Factory factory =
      new PaymentRequestDisplayState.Factory(NOON_DEC_17);

  @Test public void statusFollowsAmountsAndDueDate() {
    // Fully paid but due yesterday still gives the single Paid instance, and assertSame checks it
    // by identity.
    assertSame(PaymentRequestDisplayState.Paid.INSTANCE, status(100, 100, 16));
    // Due yesterday with 40 of 100 paid: Overdue is built from the 40 completed and the 60 left
    // (100 − 40).
    assertEquals(new PaymentRequestDisplayState.Overdue(usd(40), usd(60)), status(100, 40, 16));
    // Due today with nothing paid: Unpaid with the whole 100.
    assertEquals(new PaymentRequestDisplayState.Unpaid(usd(100)), status(100, 0, 17));
    assertEquals(new PaymentRequestDisplayState.PartiallyPaid(usd(30), usd(70)),
        status(100, 30, 18));
  }

  private PaymentRequestDisplayState status(long requested, long completed, int dueDayOfDecember) {
    YearMonthDay due = new YearMonthDay.Builder()
        .year(2026).month_of_year(12).day_of_month(dueDayOfDecember).build();
    return factory.fromPaymentRequestReadOnlyInfo(new PaymentRequestReadOnlyInfo(
        new PaymentRequest.Builder().build(), usd(requested), usd(completed), due));
  }

  private static com.squareup.protos.common.Money usd(long cents) {
    return MoneyBuilder.of(cents, CurrencyCode.USD);
  }
}
