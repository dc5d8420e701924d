/*
 * Base of the factories that build ReceiptPayloads. It holds the collaborators those factories
 * share, set once by the constructor as protected final fields for subclasses to read. Its one
 * method picks the resources, money and percentage formatters and locale for a receipt's
 * ReceiptFormatter. It takes the buyer's language from a locale override when there is one and
 * otherwise falls back to the device's.
 */
package com.squareup.print.payload;

import com.squareup.locale.LocaleOverrideFactory;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.papersig.TipSectionFactory;
import com.squareup.print.receiptinfoprovider.ReceiptInfoProvider;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.util.Percentage;
import com.squareup.util.Res;
import java.util.Locale;
import javax.inject.Provider;

/**
 * What the factories of {@link ReceiptPayload}s share: the merchant's settings and features, the
 * tip and signature parts, the employees (who served), comp settings, formatters and the
 * receipt-number barcode provider.
 */
public abstract class ReceiptPayloadFactory {
  protected final AccountStatusSettings settings;
  protected final Features features;
  protected final TipSectionFactory tipSectionFactory;
  protected final PaperSignatureSettings paperSignatureSettings;
  protected final EmployeeManagement employeeManagement;
  protected final VoidCompSettings voidCompSettings;
  /**
   * buildReceiptFormatter passes only percentageFormatter into the device-locale formatter;
   * taxPercentageFormatter is not read there.
   */
  protected final Formatter<Percentage> percentageFormatter;
  protected final Formatter<Percentage> taxPercentageFormatter;
  protected final Res res;
  protected final PhoneNumberHelper phoneNumberHelper;
  /**
   * Because this is a Provider, the device locale is read on each buildReceiptFormatter call
   * rather than fixed when the factory is built.
   */
  protected final Provider<Locale> localeProvider;
  protected final Formatter<Money> moneyFormatter;
  protected final ReceiptInfoProvider receiptInfoProvider;

  /**
   * Only subclasses can call this protected constructor. It stores all thirteen references as
   * given, with no null checks.
   */
  protected ReceiptPayloadFactory(AccountStatusSettings settings, Features features,
      TipSectionFactory tipSectionFactory, PaperSignatureSettings paperSignatureSettings,
      EmployeeManagement employeeManagement, VoidCompSettings voidCompSettings,
      Formatter<Percentage> percentageFormatter, Formatter<Percentage> taxPercentageFormatter,
      Res res, PhoneNumberHelper phoneNumberHelper, Provider<Locale> localeProvider,
      Formatter<Money> moneyFormatter, ReceiptInfoProvider receiptInfoProvider) {
    this.settings = settings;
    this.features = features;
    this.tipSectionFactory = tipSectionFactory;
    this.paperSignatureSettings = paperSignatureSettings;
    this.employeeManagement = employeeManagement;
    this.voidCompSettings = voidCompSettings;
    this.percentageFormatter = percentageFormatter;
    this.taxPercentageFormatter = taxPercentageFormatter;
    this.res = res;
    this.phoneNumberHelper = phoneNumberHelper;
    this.localeProvider = localeProvider;
    this.moneyFormatter = moneyFormatter;
    this.receiptInfoProvider = receiptInfoProvider;
  }

  /**
   * A formatter in the locale of {@code localeOverrideFactory} (the buyer's language), or in the
   * device's locale when it is null.
   */
  protected ReceiptFormatter buildReceiptFormatter(LocaleOverrideFactory localeOverrideFactory) {
    if (localeOverrideFactory == null) {
      // With no override, the formatter uses this factory's own res, moneyFormatter and
      // percentageFormatter, together with the locale fetched at this moment.
      return new ReceiptFormatter(res, moneyFormatter, percentageFormatter, localeProvider.get());
    }
    // All four parts come from the override and none from this factory's fields. Strings, money
    // and percentages therefore share one locale, with no mixing of languages.
    return new ReceiptFormatter(localeOverrideFactory.getRes(),
        localeOverrideFactory.getMoneyFormatter(), localeOverrideFactory.getPercentageFormatter(),
        localeOverrideFactory.getLocale());
  }
}
