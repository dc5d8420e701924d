/*
 * Turns orders, tenders and bill history into printable payloads and hands each to the
 * PrintSpooler as one PrintJob per station through enqueue. Tickets, stubs and void tickets share
 * TicketPayload, whose rows come from itemLines. Auth slips use AuthSlipPayload. Receipts are
 * ReceiptPayloads, built either by HistoricalReceiptPayloadFactory for past bills or by
 * createPaymentReceiptPayload, which assembles a payment's sections. Ticket and slip payloads
 * carry the time they were built, formatted by the formatter. Callers pick the stations, except
 * for past-bill receipts, which go to every enabled receipt station.
 */
package com.squareup.print;

import android.app.Application;
import android.graphics.Bitmap;
import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.analytics.RegisterActionName;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.OrderModifier;
import com.squareup.checkout.SubtotalType;
import com.squareup.locale.LocaleOverrideFactory;
import com.squareup.marketfont.MarketFont;
import com.squareup.money.MoneyMath;
import com.squareup.payment.OrderAdjustment;
import com.squareup.payment.Payment;
import com.squareup.payment.Order;
import com.squareup.payment.PaymentReceipt;
import com.squareup.payment.tender.BaseCardTender;
import com.squareup.payment.tender.BaseTender;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.papersig.SignatureSection;
import com.squareup.print.papersig.TipSectionFactory;
import com.squareup.print.papersig.TipSections;
import com.squareup.print.payload.PaymentReceiptPayloadFactory;
import com.squareup.print.payload.HistoricalReceiptPayloadFactory;
import com.squareup.print.payload.ReceiptPayload;
import com.squareup.print.sections.CodesSection;
import com.squareup.print.sections.FooterSection;
import com.squareup.print.sections.HeaderSection;
import com.squareup.print.sections.ItemsAndDiscountsSection;
import com.squareup.print.sections.MultipleTaxBreakdownSection;
import com.squareup.print.sections.RefundsSection;
import com.squareup.print.sections.SectionUtils;
import com.squareup.print.sections.SubtotalAndAdjustmentsSection;
import com.squareup.print.sections.TenderSection;
import com.squareup.print.sections.TotalSection;
import com.squareup.protos.common.Money;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.tickets.OpenTicket;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.ui.buyer.signature.AgreementBuilder;
import com.squareup.util.Res;
import com.squareup.util.TaxBreakdown;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.SortedMap;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Turns orders and payments into printouts and queues one print job per printer station on the
 * {@link PrintSpooler}: order tickets and ticket stubs for the kitchen or the buyer, void tickets
 * for items taken off an open ticket, auth slips for the card tender just taken, and receipts of
 * past bills (to the stations that print receipts).
 */
@SingleIn(LoggedInScope.class)
public class OrderPrintingDispatcher {
  private final PrintSpooler printSpooler;
  /**
   * Supplies the enabled RECEIPTS stations that past-bill receipts go to.
   */
  private final PrinterStations printerStations;
  private final HistoricalReceiptPayloadFactory historicalReceiptPayloadFactory;
  private final Application application;
  /**
   * Read at each receipt, so a receipt uses the locale current when it is built.
   */
  private final Provider<Locale> localeProvider;
  /**
   * Formats money, quantities and dates for every payload built here.
   */
  private final ReceiptFormatter formatter;
  private final Res res;
  private final AccountStatusSettings settings;
  private final Features features;
  private final EmployeeManagement employeeManagement;
  private final VoidCompSettings voidCompSettings;
  private final TipSectionFactory tipSectionFactory;

  @Inject public OrderPrintingDispatcher(PrintSpooler printSpooler,
      PrinterStations printerStations,
      HistoricalReceiptPayloadFactory historicalReceiptPayloadFactory, Application application,
      Provider<Locale> localeProvider, ReceiptFormatter formatter, Res res,
      AccountStatusSettings settings, Features features, EmployeeManagement employeeManagement,
      VoidCompSettings voidCompSettings, TipSectionFactory tipSectionFactory) {
    this.printSpooler = printSpooler;
    this.printerStations = printerStations;
    this.historicalReceiptPayloadFactory = historicalReceiptPayloadFactory;
    this.application = application;
    this.localeProvider = localeProvider;
    this.formatter = formatter;
    this.res = res;
    this.settings = settings;
    this.features = features;
    this.employeeManagement = employeeManagement;
    this.voidCompSettings = voidCompSettings;
    this.tipSectionFactory = tipSectionFactory;
  }

  /** The order's ticket: every item not voided, with its modifiers and notes. */
  public void printTicket(Order order, String orderDisplayName,
      Collection<PrinterStation> target) {
    // Voided items are left out. With a null title, the order name becomes the first header line.
    enqueue(new TicketPayload(orderDisplayName, now(), null, itemLines(order.getNotVoidedItems()),
        RegisterActionName.PRINT_TICKET_PAPER), target);
  }

  /** The short slip that names the order: its name, time and how many items it holds. */
  public void printTicketStub(Order order, String orderDisplayName,
      Collection<PrinterStation> target) {
    // Sums the quantities of not-voided items and skips items whose quantity is null. For example,
    // quantities 2 and 0.5 give 2.5, so the stub counts units rather than lines.
    BigDecimal count = BigDecimal.ZERO;
    for (CartItem item : order.getNotVoidedItems()) {
      if (item.quantity != null) count = count.add(item.quantity);
    }
    String itemCount = res.phrase(R.string.print_item_count)
        .put("count", formatter.quantity(count))
        .format()
        .toString();
    enqueue(new TicketPayload(orderDisplayName, now(), null, Collections.singletonList(itemCount),
        RegisterActionName.PRINT_TICKET_STUB_PAPER), target);
  }

  /** The items voided from the ticket, under a "Void" title. */
  public void printVoidTicket(Order order, OpenTicket openTicket, List<CartItem> voidedItems,
      Collection<PrinterStation> target) {
    // openTicket may be null, in which case the order's own display name heads the void ticket.
    String name = openTicket != null ? openTicket.getName() : order.getDisplayName();
    enqueue(new TicketPayload(name, now(), res.getString(R.string.print_void),
        itemLines(voidedItems), RegisterActionName.PRINT_VOID_TICKET_PAPER), target);
  }

  /**
   * The slip the buyer signs for the card tender: its amount, tip and total lines when the tip is
   * still to come, a signature line, and which copy it is.
   *
   * @param expectSlipCopy a merchant copy is printed too, so this one is marked the customer's
   */
  public void printAuthSlip(PaymentReceipt receipt, BaseTender tender, boolean expectSlipCopy,
      boolean isMerchantCopy, Collection<PrinterStation> target) {
    // Without a tender, the amount falls back to the receipt's tender amount and the tip passed on
    // is null. AuthSlipPayload prints the blank tip and total lines only when its formatted tip is
    // null.
    Money amount = tender != null ? tender.getAmount() : receipt.getTenderAmount();
    Money tip = tender != null ? tender.getTip() : null;
    // The merchant label wins. Otherwise the customer label appears only when a merchant copy
    // follows, and a lone slip gets null, which the payload leaves off.
    String copy = isMerchantCopy ? res.getString(R.string.print_merchant_copy)
        : expectSlipCopy ? res.getString(R.string.print_customer_copy) : null;
    enqueue(new AuthSlipPayload(receipt.getOrderDisplayName(), now(),
        res.getString(R.string.print_tender_amount), formatter.formatMoney(amount),
        res.getString(R.string.print_tip), formatter.formatMoney(tip),
        res.getString(R.string.print_tip_line), res.getString(R.string.print_total_line), copy),
        target);
  }

  /** The receipt of one tender of a past bill, in the device's language. */
  public void printReceipt(BillHistory bill, TenderHistory tender,
      ReceiptPayload.RenderType renderType) {
    // The past bill's receipt text is localized through a LocaleOverrideFactory built from the
    // locale of this moment.
    ReceiptPayload payload = historicalReceiptPayloadFactory.createPayload(
        new LocaleOverrideFactory(application, localeProvider.get()), bill, tender, renderType);
    // Nothing is queued when no station is enabled for receipts.
    enqueue(payload, printerStations.getEnabledStationsFor(PrinterStation.Role.RECEIPTS));
  }

  /**
   * The receipt of the tender just taken (the buyer's paper receipt), to the given stations. False
   * when there is no station to print on.
   */
  public boolean printReceipt(PaymentReceipt receipt, ReceiptPayload.RenderType renderType,
      Collection<PrinterStation> target) {
    // Checked before the payload is built, so no receipt is assembled when nothing would print it.
    if (target.isEmpty()) return false;
    enqueue(createPaymentReceiptPayload(receipt, renderType), target);
    return true;
  }

  /**
   * The itemized receipt of a payment as it stands now: its order's items, amounts and taxes, and
   * the tender of the receipt with its tip, change or remaining balance.
   */
  ReceiptPayload createPaymentReceiptPayload(PaymentReceipt receipt,
      ReceiptPayload.RenderType renderType) {
    Payment payment = receipt.getPayment();
    Order order = payment.getOrder();
    // The tender comes from PaymentReceiptPayloadFactory rather than from the payment.
    // tenderSection copes with it being null by using receipt values.
    BaseTender tender = PaymentReceiptPayloadFactory.getTenderForPrinting(receipt);
    // One breakdown, from the order and its top-level fee line items, feeds the items, total and
    // tax-table sections, so their tax figures come from the same source.
    TaxBreakdown taxBreakdown =
        TaxBreakdown.fromOrderSnapshot(order, order.buildTopLevelFeeLineItems());
    // An employee is looked up and named in the header only when the order carries an employee
    // token; otherwise null is passed.
    HeaderSection header = HeaderSection.createSection(settings, formatter, new Date(),
        order.getEmployeeToken() == null ? null
            : employeeManagement.getEmployeeByToken(order.getEmployeeToken()),
        renderType, false, features);
    CodesSection codes = CodesSection.fromOrder(settings, formatter, order, null, null, null,
        order.getOpenTicketName());
    ItemsAndDiscountsSection items = ItemsAndDiscountsSection.fromOrder(settings, formatter, order,
        taxBreakdown, features, localeProvider.get(), voidCompSettings.isCompEnabled(), res);
    // Takes the applied money of the first SWEDISH_ROUNDING adjustment. It stays null when the
    // order has none.
    Money rounding = null;
    for (OrderAdjustment adjustment : order.getOrderAdjustments()) {
      if (adjustment.subtotalType == SubtotalType.SWEDISH_ROUNDING) {
        rounding = adjustment.appliedMoney;
        break;
      }
    }
    // The payment's tip goes into the subtotal section and is added to the amount due for the
    // total. For example, 10.00 due and a 2.00 tip give a total of 12.00.
    Money tip = payment.getTip();
    SubtotalAndAdjustmentsSection subtotal = SubtotalAndAdjustmentsSection.fromOrder(formatter,
        order, tip, rounding, features.isEnabled(Features.Feature.CAN_SEE_AUTO_GRATUITY), false,
        true);
    TotalSection total = TotalSection.fromOrder(formatter, order, taxBreakdown,
        MoneyMath.sumNullSafe(order.getAmountDue(), tip), settings);
    TenderSection tenderSection = tenderSection(receipt, tender, order);
    AgreementBuilder agreementBuilder = new AgreementBuilder(res);
    // The tax table is built only when the account settings allow it; otherwise it is null.
    MultipleTaxBreakdownSection taxTable = SectionUtils.canShowTaxBreakDownTable(settings)
        ? MultipleTaxBreakdownSection.fromTaxBreakdown(formatter, taxBreakdown, res) : null;
    // This receipt lists no refunds (an empty list) and is typed ITEMIZED_RECEIPT.
    return new ReceiptPayload(header, codes, null, items, subtotal, total, tenderSection,
        new RefundsSection(Collections.<RefundsSection.RefundSection>emptyList()), null, null,
        tipSectionFactory.createTipSectionForTender(tender, formatter),
        SignatureSection.fromTender(tender, agreementBuilder), taxTable,
        FooterSection.fromOrder(settings, formatter, order, features, false, false), null,
        renderType, ReceiptPayload.ReceiptType.ITEMIZED_RECEIPT);
  }

  /** Card tenders are named by brand and described by their short message; cash gives change. */
  private TenderSection tenderSection(PaymentReceipt receipt, BaseTender tender, Order order) {
    // A tender that returns change is recognised through the receipt and checked first, so it
    // takes precedence over the card check.
    BaseTender.ReturnsChange cash = receipt.asReturnsChange();
    String name;
    String description = null;
    if (cash != null) {
      name = res.getString(R.string.print_cash);
    } else if (tender instanceof BaseCardTender) {
      BaseCardTender cardTender = (BaseCardTender) tender;
      name = cardTender.getCard().getBrand().getHumanName();
      description = cardTender.getShortTenderMessage();
    } else {
      name = res.getString(R.string.print_other_tender);
    }
    // Cash shows what was handed over, with its change. Other tenders show their total, or the
    // receipt's tender amount when there is no tender. For example, if getTendered is 20.00 and
    // getChange is 2.50, both appear.
    Money amount = cash != null ? cash.getTendered()
        : tender != null ? tender.getTotal() : receipt.getTenderAmount();
    return TenderSection.fromOrder(formatter, order, receipt.getRemainingBalance(),
        tender != null ? tender.getTip() : null, cash != null,
        cash != null ? cash.getChange() : null, name, description, amount, null, null, null);
  }

  /**
   * Each station gets its own PrintJob, keyed by the station id, and all jobs share the same
   * payload object. An empty target queues nothing.
   */
  private void enqueue(PrintablePayload payload, Collection<PrinterStation> target) {
    for (PrinterStation station : target) {
      printSpooler.enqueue(new PrintJob(station.getId(), payload));
    }
  }

  /**
   * The time the payload is built, not the time it prints.
   */
  private String now() {
    return formatter.getDateDetailString(new Date());
  }

  /** "2 × Burger", then its modifiers and its notes, indented. */
  private List<String> itemLines(List<CartItem> items) {
    // Per item: the quantity-and-name line, then each modifier indented by two spaces, then the
    // trimmed notes. A null quantity prints as 1 and a null name as empty, and blank notes are
    // skipped. An item with one modifier and the note " no onions " yields three lines, the last
    // being "  no onions".
    List<String> lines = new ArrayList<>();
    for (CartItem item : items) {
      String name = item.itemName == null ? "" : item.itemName;
      // The variation name is added in parentheses only when the item says it should be shown.
      if (item.shouldShowVariationName()) {
        name = name + " (" + item.selectedVariation.getDisplayName() + ")";
      }
      lines.add(res.phrase(R.string.print_quantity_item)
          .put("quantity", formatter.quantity(item.quantity == null ? BigDecimal.ONE : item.quantity))
          .put("item", name)
          .format()
          .toString());
      // Modifiers are walked list by list, each list in its SortedMap's key order.
      for (SortedMap<Integer, OrderModifier> list : item.selectedModifiers.values()) {
        for (OrderModifier modifier : list.values()) lines.add("  " + modifier.getDisplayName(res));
      }
      if (item.notes != null && !item.notes.trim().isEmpty()) lines.add("  " + item.notes.trim());
    }
    return lines;
  }

  /** A kitchen ticket, ticket stub or void ticket: a title, the time and one line per row. */
  static final class TicketPayload extends PrintablePayload {
    final String name;
    final String time;
    final String title;
    final List<String> lines;
    private final RegisterActionName analyticsName;

    TicketPayload(String name, String time, String title, List<String> lines,
        RegisterActionName analyticsName) {
      this.name = name;
      this.time = time;
      this.title = title;
      // A read-only view over the caller's list, not a copy.
      this.lines = Collections.unmodifiableList(lines);
      this.analyticsName = analyticsName;
    }

    @Override public Bitmap renderBitmap(ThermalBitmapBuilder builder, boolean isReprint) {
      // Print order: optional title (e.g. the void label), then a non-empty name, the time, a
      // divider and each row.
      if (title != null) builder.headerText(title);
      if (name != null && !name.isEmpty()) builder.headerText(name);
      if (time != null) builder.text(time);
      builder.divider();
      for (String line : lines) builder.text(line);
      return builder.render();
    }

    @Override public RegisterActionName getAnalyticsName() {
      return analyticsName;
    }
  }

  /** The slip of a card tender that the buyer signs. */
  static final class AuthSlipPayload extends PrintablePayload {
    final String orderName;
    final String time;
    final String amountLabel;
    final String amount;
    final String tipLabel;
    /** Null while the tip is still to be written in. */
    final String tip;
    final String tipLine;
    final String totalLine;
    final String copy;

    AuthSlipPayload(String orderName, String time, String amountLabel, String amount,
        String tipLabel, String tip, String tipLine, String totalLine, String copy) {
      this.orderName = orderName;
      this.time = time;
      this.amountLabel = amountLabel;
      this.amount = amount;
      this.tipLabel = tipLabel;
      this.tip = tip;
      this.tipLine = tipLine;
      this.totalLine = totalLine;
      this.copy = copy;
    }

    @Override public Bitmap renderBitmap(ThermalBitmapBuilder builder, boolean isReprint) {
      if (orderName != null && !orderName.isEmpty()) builder.headerText(orderName);
      if (time != null) builder.text(time);
      builder.divider();
      // The amount is printed in medium weight. A known tip is printed as a labelled column;
      // otherwise the tip and total lines are printed for the buyer to fill in.
      if (amount != null) builder.twoColumns(amountLabel, amount, MarketFont.Weight.MEDIUM);
      if (tip != null) {
        builder.twoColumns(tipLabel, tip, MarketFont.Weight.REGULAR);
      } else {
        builder.text(tipLine);
        builder.text(totalLine);
      }
      builder.divider();
      // A blank line leaves room above the signature line, and the copy label, when set, comes
      // last.
      builder.text(" ");
      builder.text("X ______________________________");
      if (copy != null) builder.headerText(copy);
      return builder.render();
    }

    @Override public RegisterActionName getAnalyticsName() {
      return RegisterActionName.PRINT_AUTH_SLIP_PAPER;
    }
  }
}
