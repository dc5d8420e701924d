package com.squareup.money;

import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Sets up a field where a price is typed in the merchant's currency and locale, and reads the
 * price back out of it.
 */
public class PriceLocaleHelper implements MoneyExtractor {
  private final MoneyLocaleHelper moneyLocaleHelper;
  private final Formatter<Money> moneyFormatter;
  private final Provider<Locale> localeProvider;
  private final CurrencyCode currencyCode;

  @Inject public PriceLocaleHelper(MoneyLocaleHelper moneyLocaleHelper,
      Formatter<Money> moneyFormatter, Provider<Locale> localeProvider, CurrencyCode currencyCode) {
    this.moneyLocaleHelper = moneyLocaleHelper;
    this.moneyFormatter = moneyFormatter;
    this.localeProvider = localeProvider;
    this.currencyCode = currencyCode;
  }

  /** The price typed, or null when the text has no digits. */
  @Override public Money extractMoney(CharSequence text) {
    return moneyLocaleHelper.extractMoney(text);
  }

  /**
   * Lets the field take only digits and the locale's decimal separator, as a decimal number, and
   * gives it the hint of a focused price field.
   */
  public void configure(EditText editText) {
    char separator = DecimalFormatSymbols.getInstance(localeProvider.get())
        .getMonetaryDecimalSeparator();
    editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    editText.setKeyListener(DigitsKeyListener.getInstance("0123456789" + separator));
    editText.setHint(zero());
  }

  /**
   * While the field has focus its hint is a zero price in the currency ("$0.00"); without focus,
   * the text of {@code unfocusedHintId}.
   */
  public void setHint(EditText editText, int unfocusedHintId) {
    if (editText.hasFocus()) {
      editText.setHint(zero());
    } else {
      editText.setHint(unfocusedHintId);
    }
  }

  private CharSequence zero() {
    return moneyFormatter.format(new Money(0L, currencyCode));
  }
}
