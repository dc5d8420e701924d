/*
 * Builds itemized ReceiptPayload objects for a completed bill from its recorded BillHistory and
 * one chosen TenderHistory. createPayload picks the tender, a ReceiptFormatter and a Res,
 * localized through the LocaleOverrideFactory when one is given. It then asks one helper or
 * section factory per receipt part for the header, codes, EMV data, items, subtotal, totals,
 * return lines, tender, refunds, tips, signature, tax table, footer and barcode, and hands them
 * all to the ReceiptPayload constructor. Tip, total and rounding amounts depend on how many
 * tenders the bill has and on which tender is printed. Refund lines come from the related refund
 * bills that apply to that tender.
 */
package com.squareup.print.payload;

import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.CashTenderHistory;
import com.squareup.billhistory.model.CreditCardTenderHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.checkout.ReturnCart;
import com.squareup.checkout.SubtotalType;
import com.squareup.locale.LocaleOverrideFactory;
import com.squareup.money.ForTaxPercentage;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.MoneyMath;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.payment.Order;
import com.squareup.payment.OrderAdjustment;
import com.squareup.permissions.Employee;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.papersig.SignatureSection;
import com.squareup.print.papersig.TipSectionFactory;
import com.squareup.print.papersig.TipSections;
import com.squareup.print.receiptinfoprovider.ReceiptInfoProvider;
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
import com.squareup.print.sections.SectionUtils;
import com.squareup.print.sections.SubtotalAndAdjustmentsSection;
import com.squareup.print.sections.TenderSection;
import com.squareup.print.sections.TotalSection;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.server.payment.RelatedBillHistory;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.ui.buyer.signature.AgreementBuilder;
import com.squareup.util.Percentage;
import com.squareup.util.Preconditions;
import com.squareup.util.RefundReasonsHelperKt;
import com.squareup.util.Res;
import com.squareup.util.TaxBreakdown;
import com.squareup.util.Times;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

import shadow.com.squareup.Card;

/**
 * Meant to construct receipt payloads that only contain known historical information that
 * should be UNALTERABLE after the fact.
 */
public class HistoricalReceiptPayloadFactory extends ReceiptPayloadFactory {
  /**
   * Default formatter, used by the helpers when no LocaleOverrideFactory is given.
   */
  private final ReceiptFormatter formatter;

  @Inject public HistoricalReceiptPayloadFactory(Res res,
      AccountStatusSettings accountStatusSettings,
      ReceiptFormatter formatter,
      Features features,
      Provider<Locale> localeProvider,
      TipSectionFactory tipSectionFactory,
      PaperSignatureSettings paperSignatureSettings,
      EmployeeManagement employeeManagement,
      VoidCompSettings voidCompSettings,
      Formatter<Percentage> percentageFormatter,
      @ForTaxPercentage Formatter<Percentage> taxPercentageFormatter,
      PhoneNumberHelper phoneNumberHelper,
      Formatter<Money> moneyFormatter,
      ReceiptInfoProvider receiptInfoProvider) {
    super(accountStatusSettings, features, tipSectionFactory, paperSignatureSettings,
        employeeManagement,
        voidCompSettings,
        percentageFormatter,
        taxPercentageFormatter,
        res,
        phoneNumberHelper,
        localeProvider,
        moneyFormatter,
        receiptInfoProvider);
    this.formatter = formatter;
  }

  /**
   * Builds the receipt for one tender of the bill. A null tenderHistory means the bill's first
   * tender, so the bill then needs at least one tender. renderType goes to the header and onto the
   * payload, and the payload is always typed ITEMIZED_RECEIPT.
   */
  public ReceiptPayload createPayload(LocaleOverrideFactory localeOverrideFactory,
      BillHistory billHistory, TenderHistory tenderHistory, ReceiptPayload.RenderType renderType) {
    if (tenderHistory == null) {
      tenderHistory = billHistory.tenders.get(0);
    }
    Date date = tenderHistory.timestamp;
    Order order = billHistory.order;
    // The tax breakdown comes from the order plus the cart's fee line items, which must be
    // non-null or the precondition fails; the same breakdown feeds the items, totals and tax
    // table.
    TaxBreakdown taxBreakdown = TaxBreakdown.fromOrderSnapshot(order,
        Preconditions.nonNull(billHistory.cart.line_items.fee, "billHistory.cart.line_items.fee"));

    // The employee is looked up by the tender's employee token and handed to the header section.
    Employee employee = employeeManagement.getEmployeeByToken(tenderHistory.employeeToken);

    // Allow localizing amounts and dates.
    ReceiptFormatter receiptFormatter = localeOverrideFactory != null
        ? buildReceiptFormatter(localeOverrideFactory)
        : formatter;

    // Allow localizing text.
    Res receiptRes = localeOverrideFactory != null ? localeOverrideFactory.getRes() : res;

    // Built first because the header needs to know whether any successful refund exists. This call
    // fails its state check when localeOverrideFactory is null, so every call to createPayload
    // needs an override.
    RefundsSection refundsSection =
        createRefundsSection(localeOverrideFactory, billHistory, tenderHistory);
    HeaderSection headerSection =
        HeaderSection.createSection(settings, receiptFormatter, date, employee, renderType,
            !refundsSection.successfulRefunds.isEmpty(), features);
    CodesSection codesSection = createCodesSection(localeOverrideFactory, billHistory, tenderHistory);
    EmvSection emvSection = createEmvSection(localeOverrideFactory, tenderHistory);
    // Item lines take their locale from localeProvider rather than from the override, along with
    // the comp setting from voidCompSettings.
    ItemsAndDiscountsSection itemsSection =
        ItemsAndDiscountsSection.fromOrder(settings, receiptFormatter, order, taxBreakdown,
            features, localeProvider.get(), voidCompSettings.isCompEnabled(), receiptRes);
    SubtotalAndAdjustmentsSection subtotalSection =
        createSubtotalAndAdjustmentsSection(localeOverrideFactory, billHistory, tenderHistory);
    TotalSection totalSection =
        createTotalsSection(localeOverrideFactory, billHistory, taxBreakdown);
    ReturnItemsAndDiscountsSection returnItemsAndDescountsSection = null;
    ReturnSubtotalAndAdjustmentsSection returnSubtotalAndAdjustmentsSection = null;

    // Return sections exist only when the order has a return; otherwise both stay null in the
    // payload. Their tax breakdown is computed from the return cart, separately from the sale's.
    if (order.hasReturn()) {
      ReturnCart returnCart = order.getReturnCart();
      TaxBreakdown returnTaxBreakdown = TaxBreakdown.fromReturnCart(returnCart);
      returnItemsAndDescountsSection =
          ReturnItemsAndDiscountsSection.fromReturnCart(settings, receiptFormatter, returnCart,
              returnTaxBreakdown, features, voidCompSettings.isCompEnabled(), receiptRes);
      // The return subtotal uses a formatter built straight from the override, without the
      // default-formatter choice made for the other sections.
      returnSubtotalAndAdjustmentsSection =
          ReturnSubtotalAndAdjustmentsSection.fromReturnCart(
              buildReceiptFormatter(localeOverrideFactory), returnCart);
    }

    TenderSection tenderSection =
        createTenderSection(localeOverrideFactory, billHistory, tenderHistory);
    TipSections tipSections =
        tipSectionFactory.createTipSectionForTenderHistory(tenderHistory, receiptFormatter);
    SignatureSection signatureSection =
        SignatureSection.fromTenderHistory(tenderHistory, new AgreementBuilder(receiptRes));
    MultipleTaxBreakdownSection taxBreakdownSection = null;
    // The tax breakdown table is added only when the account settings allow it; otherwise null is
    // passed.
    if (SectionUtils.canShowTaxBreakDownTable(settings)) {
      taxBreakdownSection =
          MultipleTaxBreakdownSection.fromTaxBreakdown(receiptFormatter, taxBreakdown, receiptRes);
    }
    FooterSection footerSection =
        FooterSection.fromOrder(settings, receiptFormatter, order, features, false, false);
    BarcodeSection barcodeSection = null;

    // The barcode encodes the tender's receipt number as formatted by the receipt info provider,
    // and is added only when that provider enables barcodes.
    if (receiptInfoProvider.shouldPrintBarcodes()) {
      String barcode = receiptInfoProvider.formatBarcodeForReceiptNumber(tenderHistory.receiptNumber);
      barcodeSection = new BarcodeSection(barcode);
    }

    return new ReceiptPayload(headerSection, codesSection, emvSection, itemsSection, subtotalSection,
        totalSection, tenderSection, refundsSection, returnItemsAndDescountsSection, returnSubtotalAndAdjustmentsSection,
        tipSections, signatureSection, taxBreakdownSection, footerSection, barcodeSection,
        renderType, ReceiptPayload.ReceiptType.ITEMIZED_RECEIPT);
  }

  private SubtotalAndAdjustmentsSection createSubtotalAndAdjustmentsSection(
      LocaleOverrideFactory localeOverrideFactory,
      BillHistory billHistory,
      TenderHistory tenderHistory) {
    ReceiptFormatter receiptFormatter = localeOverrideFactory != null
        ? buildReceiptFormatter(localeOverrideFactory)
        : formatter;
    // The bill tip appears in the subtotal only for a single-tender bill; for split bills,
    // createTenderSection shows each tender's own tip instead.
    boolean isSingleTender = billHistory.tenders.size() == 1;
    // Non-null only when this is the bill's last tender and the order has a rounding adjustment;
    // see findSwedishRounding.
    Money roundingAdjustment = findSwedishRounding(billHistory, tenderHistory);
    Money tipAmount = isSingleTender ? billHistory.tip : null;
    return SubtotalAndAdjustmentsSection.fromOrder(receiptFormatter,
        billHistory.order, tipAmount, roundingAdjustment,
        features.isEnabled(Features.Feature.CAN_SEE_AUTO_GRATUITY), false, true);
  }

  private TotalSection createTotalsSection(
      LocaleOverrideFactory localeOverrideFactory,
      BillHistory billHistory, TaxBreakdown taxBreakdown) {
    ReceiptFormatter receiptFormatter = localeOverrideFactory != null
        ? buildReceiptFormatter(localeOverrideFactory)
        : formatter;
    // Worked case: a bill with total 23.00 and tip 3.00 prints 23.00 with one tender, but 20.00
    // with two or more.
    boolean isSingleTender = billHistory.tenders.size() == 1;
    // With multiple tenders, the tip is left out of the total.
    Money total = isSingleTender ? billHistory.total
        : MoneyMath.subtractNullSafe(billHistory.total, billHistory.tip);
    return TotalSection.fromOrder(receiptFormatter,
        billHistory.order, taxBreakdown, total, settings);
  }

  private CodesSection createCodesSection(LocaleOverrideFactory localeOverrideFactory,
      BillHistory billHistory,
      TenderHistory tenderHistory) {
    ReceiptFormatter receiptFormatter = localeOverrideFactory != null
        ? buildReceiptFormatter(localeOverrideFactory)
        : formatter;

    String receiptNumber = receiptFormatter.receiptNumber(tenderHistory.receiptNumber);
    String ticketName = billHistory.getTicketName();
    String tenderNumber =
        receiptFormatter.sequentialTenderNumber(tenderHistory.sequentialTenderNumber);
    // An authorization code is printed only for credit card tenders; every other tender type
    // passes null.
    String authCode = tenderHistory instanceof CreditCardTenderHistory
        ? receiptFormatter.authorizationCodeOrNull(
            ((CreditCardTenderHistory) tenderHistory).authorizationCode)
        : null;
    return CodesSection.fromOrder(settings, receiptFormatter,
        billHistory.order, receiptNumber, authCode, tenderNumber, ticketName);
  }

  private EmvSection createEmvSection(LocaleOverrideFactory localeOverrideFactory,
      TenderHistory tenderHistory) {
    ReceiptFormatter receiptFormatter = localeOverrideFactory != null
        ? buildReceiptFormatter(localeOverrideFactory)
        : formatter;

    String appName = null;
    String aid = null;
    String cvm = null;

    // Only credit card tenders carry EMV data. For any other type all three values stay null.
    if (tenderHistory instanceof CreditCardTenderHistory) {
      CreditCardTenderHistory creditCardTenderHistory =
          (CreditCardTenderHistory) tenderHistory;
      appName = creditCardTenderHistory.applicationPreferredName;
      aid = receiptFormatter.applicationIdOrNull(creditCardTenderHistory.applicationId);
      cvm = receiptFormatter.cardholderVerificationMethodUsedOrNull(
          creditCardTenderHistory.cardholderVerificationMethod);
    }
    return new EmvSection(appName, aid, cvm);
  }

  private TenderSection createTenderSection(LocaleOverrideFactory localeOverrideFactory,
      BillHistory billHistory,
      TenderHistory tenderHistory) {
    ReceiptFormatter receiptFormatter = localeOverrideFactory != null
        ? buildReceiptFormatter(localeOverrideFactory)
        : formatter;

    // Allow localizing text.
    Res receiptRes = localeOverrideFactory != null ? localeOverrideFactory.getRes() : res;

    String tenderName = tenderHistory.getReceiptTenderName(receiptRes);
    String tenderDescription = tenderHistory.getDescription(receiptRes).toString();
    Money total = tenderHistory.amount;
    Money netTotal = null;
    Money tip = null;
    // For a split bill, the tender shows its own amount excluding tip and its tip separately;
    // single-tender bills leave both null.
    if (billHistory.isSplitTender()) {
      netTotal = tenderHistory.amountExcludingTip();
      tip = tenderHistory.tip();
    }

    // Tender-type-specific values.
    String accountUsed = null;
    Money change = null;
    Money remainingBalance = null;

    boolean isCash = tenderHistory instanceof CashTenderHistory;
    if (isCash) {
      CashTenderHistory cashTenderHistory = (CashTenderHistory) tenderHistory;
      // For cash, the printed total is replaced by the amount tendered, shown with the recorded
      // change amount.
      total = cashTenderHistory.tenderedAmount;
      change = cashTenderHistory.changeAmount;
    } else if (tenderHistory instanceof CreditCardTenderHistory) {
      CreditCardTenderHistory creditCardTenderHistory =
          (CreditCardTenderHistory) tenderHistory;
      // Card tenders carry the account name the buyer selected; only SQUARE_GIFT_CARD_V2 cards
      // also show a remaining balance.
      accountUsed = creditCardTenderHistory.buyerSelectedAccountName;
      if (creditCardTenderHistory.brand == Card.Brand.SQUARE_GIFT_CARD_V2) {
        // Exclude the tip from the remaining balance.
        remainingBalance = creditCardTenderHistory.getRemainingBalanceMinusTip();
      }
    }

    return TenderSection.fromOrder(receiptFormatter, billHistory.order, remainingBalance, tip, isCash,
        change, tenderName, tenderDescription, total, netTotal, null, accountUsed);
  }

  private RefundsSection createRefundsSection(LocaleOverrideFactory localeOverrideFactory,
      BillHistory billHistory,
      TenderHistory tenderHistory) {
    // Requires a LocaleOverrideFactory, so the refund lines are always formatted with the
    // overridden formatter and Res.
    Preconditions.checkState(localeOverrideFactory != null, "localeOverride cannot be null");

    List<RelatedBillHistory> applicableRefunds = findApplicableTenderRefunds(billHistory, tenderHistory);
    List<RefundsSection.RefundSection> refundSections =
        formatRefunds(applicableRefunds, billHistory.order.getCurrencyCode(), localeOverrideFactory);
    return new RefundsSection(refundSections);
  }

  /**
   * Returns the applied money of the order's first SWEDISH_ROUNDING adjustment, but only when
   * tenderHistory is the bill's last tender. Otherwise, or when no such adjustment exists, it
   * returns null. An empty tender list gives index -1, so the bill needs at least one tender.
   */
  static Money findSwedishRounding(BillHistory billHistory, TenderHistory tenderHistory) {
    int index = billHistory.getTenders().size() - 1;
    // The comparison is by reference, so the tender must be the very instance held in the bill's
    // tender list, not an equal copy.
    if (tenderHistory != billHistory.getTenders().get(index)) return null;
    List<OrderAdjustment> orderAdjustments = billHistory.order.getOrderAdjustments();
    for (OrderAdjustment orderAdjustment : orderAdjustments) {
      if (orderAdjustment.subtotalType == SubtotalType.SWEDISH_ROUNDING) {
        return orderAdjustment.appliedMoney;
      }
    }
    return null;
  }

  /**
   * Identifies {@link RelatedBillHistory refunds} that refunded money to the specified
   * {@link TenderHistory}.
   */
  private List<RelatedBillHistory> findApplicableTenderRefunds(BillHistory billHistory,
      TenderHistory tender) {
    List<RelatedBillHistory> relatedBillHistories = new ArrayList<>();

    // Find the proper related refund bill for this tender
    for (RelatedBillHistory relatedBillHistory : billHistory.getRelatedRefundBills()) {
      // A refund bill with no per-tender money map cannot be matched to a tender, so it is listed
      // for every tender of the bill.
      if (relatedBillHistory.getTendersRefundMoney() == null) {
        relatedBillHistories.add(relatedBillHistory);
        continue;
      }

      // A refund bill that has a map applies only if the map has an entry keyed by this tender's
      // id.
      if (relatedBillHistory.getTendersRefundMoney().containsKey(tender.id)) {
        relatedBillHistories.add(relatedBillHistory);
      }
    }

    return relatedBillHistories;
  }

  /**
   * Format refunds for {@link RefundsSection.RefundSection}.
   */
  private List<RefundsSection.RefundSection> formatRefunds(final List<RelatedBillHistory> refunds,
      CurrencyCode currencyCode, LocaleOverrideFactory localeOverride) {
    // Null or empty input yields an empty list, which gives a RefundsSection with no lines.
    if (refunds == null || refunds.isEmpty()) {
      return Collections.emptyList();
    }

    // Allow localizing amounts and dates.
    ReceiptFormatter receiptFormatter = localeOverride != null
        ? buildReceiptFormatter(localeOverride)
        : formatter;

    // Allow localizing text.
    Res receiptRes = localeOverride != null ? localeOverride.getRes() : res;

    List<RefundsSection.RefundSection> sections = new ArrayList<>();
    for (RelatedBillHistory refundBill : refunds) {

      // Only show successful refunds.
      if (refundBill.isFailedOrRejected()) continue;

      // The reason text is resolved from the refund bill's reason option and free-text reason,
      // using the localized Res.
      String reason = RefundReasonsHelperKt.getReasonName(refundBill.getReasonOption(),
          refundBill.getReason(), receiptRes, true);

      // Sums the amount of every entry in the refund bill's tender map and prints the total
      // negated; entries of 500 and 250 print as the formatted -750. A bill without a map prints
      // zero.
      long totalRefundAmount = 0;
      if (refundBill.getTendersRefundMoney() != null) {
        for (Money money : refundBill.getTendersRefundMoney().values()) {
          totalRefundAmount += money.amount;
        }
      }

      String amount = receiptFormatter.formatMoney(MoneyBuilder.of(-totalRefundAmount, currencyCode));

      // The date stays null when the refund bill has no creation time; otherwise the ISO 8601 text
      // is parsed and then formatted by the receipt formatter.
      String formattedDate = null;
      if (refundBill.getCreatedAt() != null) {
        Date date = Times.tryParseIso8601Date(refundBill.getCreatedAt());
        formattedDate = receiptFormatter.getDateDetailString(date);
      }
      sections.add(new RefundsSection.RefundSection(formattedDate, amount, reason));
    }
    return sections;
  }
}
