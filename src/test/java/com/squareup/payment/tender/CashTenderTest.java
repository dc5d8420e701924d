/*
 * Builds CashTender objects through a hand-written TenderFactory and checks getChange. Only
 * createCash does real work: it makes a CashTender.Builder bound to this factory and sets both the
 * amount handed over and the amount due. Tipping is fixed off, and every other tender kind throws,
 * so a test that reaches one of them fails at once.
 */
package com.squareup.payment.tender;

import static org.junit.Assert.assertEquals;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.protos.common.tipping.TipOption;
import com.squareup.server.account.protos.OtherTenderType;
import com.squareup.util.Res;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** The change a cash tender gives back: what was handed over less the tender's amount. */
public class CashTenderTest {
  /**
   * Res is null and tipping is off, so the tenders built here have no tip options to work out.
   */
  private final TenderFactory factory = new TenderFactory() {
    @Override public Res getRes() {
      return null;
    }

    @Override public boolean getTippingEnabled() {
      return false;
    }

    @Override public boolean getSeparateTippingScreen() {
      return false;
    }

    @Override public List<TipOption> tipOptions(Money amount) {
      return Collections.emptyList();
    }

    @Override public Money customTipMaxMoney(Money amount) {
      return amount;
    }

    @Override public CashTender.Builder createCash(Money tendered, Money amount) {
      CashTender.Builder builder = new CashTender.Builder(this, null);
      builder.setTendered(tendered);
      builder.setAmount(amount);
      return builder;
    }

    @Override public OtherTender.Builder createOther(OtherTenderType type, String note, Money amount) {
      throw new UnsupportedOperationException();
    }

    @Override public InstrumentTender.Builder createInstrument() {
      throw new UnsupportedOperationException();
    }

    @Override public BaseTender.Builder createSmartCard() {
      throw new UnsupportedOperationException();
    }

    @Override public MagStripeTender.Builder createMagStripe() {
      throw new UnsupportedOperationException();
    }

    @Override public BaseTender.Builder createEmoney() {
      throw new UnsupportedOperationException();
    }
  };

  @Test public void changeIsWhatIsHandedOverBeyondTheAmount() {
    // 2000 handed over for 1350 due leaves 650.
    assertEquals(usd(650), cash(usd(2000), usd(1350)).getChange());
    // Exact cash, and cash short of the amount, give nothing back.
    assertEquals(usd(0), cash(usd(1350), usd(1350)).getChange());
    // 1000 against 1350 would be −350; the change stops at zero instead of going negative.
    assertEquals(usd(0), cash(usd(1000), usd(1350)).getChange());
  }

  private CashTender cash(Money tendered, Money amount) {
    return factory.createCash(tendered, amount).build();
  }

  private static Money usd(long cents) {
    return new Money(cents, CurrencyCode.USD);
  }
}
