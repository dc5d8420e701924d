/*
 * Models a sale in progress as a mutable cart builder of CartItems, plus the order's catalog of
 * available taxes, tax rules, discounts and surcharges, and its ticket, customer and invoice
 * details. Static factories rebuild an order from an open ticket or from a cart, invoice or
 * estimate proto, and getCartProto and its helpers turn it back into a Cart proto. Money figures
 * come from a cached TaxAndDiscountAdjuster that invalidate() discards so it is rebuilt on next
 * use; invalidate also issues a new client id and timestamp. Item edits that go through
 * replaceItem, pushItem, removeItem and the pricing-engine appliers end by re-running the
 * single-item discount matcher for every order-level discount that may cover only one item. Two
 * relays publish customer changes and removed discounts.
 */
package com.squareup.payment;

import com.jakewharton.rxrelay.PublishRelay;
import com.squareup.api.items.CalculationPhase;
import com.squareup.api.items.Fee;
import com.squareup.api.items.Item;
import com.squareup.calc.AdjustedItem;
import com.squareup.calc.Adjuster;
import com.squareup.calc.TaxAndDiscountAdjuster;
import com.squareup.calc.constants.InclusionType;
import com.squareup.calc.constants.RoundingType;
import com.squareup.cardonfile.StoredInstrumentHelper;
import com.squareup.checkout.Adjustment;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.CartItemTaxUpdater;
import com.squareup.checkout.DiningOption;
import com.squareup.checkout.Discount;
import com.squareup.checkout.OrderDestination;
import com.squareup.checkout.OrderModifier;
import com.squareup.checkout.ReturnCart;
import com.squareup.checkout.Surcharge;
import com.squareup.checkout.Tax;
import com.squareup.checkout.util.ItemizationEvents;
import com.squareup.crm.RolodexProtoHelper;
import com.squareup.log.cart.TaxRuleAppliedInTransactionEvent;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.MoneyMath;
import com.squareup.payment.crm.HoldsCustomer;
import com.squareup.payment.transform.OnlyOneItemDiscountMatcher;
import com.squareup.protos.client.CreatorDetails;
import com.squareup.protos.client.Employee;
import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.ApplicationScope;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.Cart.AmountDetails;
import com.squareup.protos.client.bills.Cart.Amounts;
import com.squareup.protos.client.bills.Cart.FeatureDetails;
import com.squareup.protos.client.bills.Cart.FeatureDetails.BuyerInfo;
import com.squareup.protos.client.bills.Cart.FeatureDetails.InstrumentDetails;
import com.squareup.protos.client.bills.Cart.FeatureDetails.KitchenPrinting;
import com.squareup.protos.client.bills.Cart.FeatureDetails.OpenTicket.PredefinedTicket;
import com.squareup.protos.client.bills.Cart.FeatureDetails.Seating;
import com.squareup.protos.client.bills.Cart.LineItems;
import com.squareup.protos.client.bills.Cart.ReturnLineItems;
import com.squareup.protos.client.bills.DiningOptionLineItem;
import com.squareup.protos.client.bills.DiscountLineItem;
import com.squareup.protos.client.bills.FeeLineItem;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.client.bills.RoundingAdjustmentLineItem;
import com.squareup.protos.client.bills.SurchargeLineItem;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.protos.client.estimate.Estimate;
import com.squareup.protos.client.invoice.Invoice;
import com.squareup.protos.client.invoice.InvoiceContact;
import com.squareup.protos.client.invoice.InvoiceDisplayDetails;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.CustomerProfile;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.pricing.engine.rules.ApplicationBlock;
import com.squareup.shared.pricing.models.ClientServerIds;
import com.squareup.tickets.OpenTicket;
import com.squareup.util.BigDecimals;
import com.squareup.util.ConditionalTaxesHelper;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.SquareCollections;
import com.squareup.util.Strings;
import com.squareup.util.Times;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import rx.Observable;
import rx.functions.Func1;

import shadow.com.squareup.Card;
import shadow.com.squareup.wire.Wire;

import static com.squareup.util.Preconditions.checkState;
import static com.squareup.util.Preconditions.nonBlank;
import static com.squareup.util.Preconditions.nonNull;
import static java.util.Collections.emptyList;
import static java.util.Collections.emptySet;
import static java.util.Collections.singletonList;
import static java.util.Collections.unmodifiableList;
import static java.util.Collections.unmodifiableMap;

/**
 * Represents a transaction in progress.
 */
public class Order implements HoldsCustomer {
  /**
   * Builder.userId rejects blank values, but this stays null for orders built without forPayment
   * and for the direct-items constructor.
   */
  private final String userId;

  /**
   * Non-null means the order is held by an open ticket: hasTicket, voidItem and removeItem's
   * locked-item handling depend on it, and getFeatureDetails writes it into the open_ticket
   * details.
   */
  private final IdPair ticketIdPair;
  private String employeeToken;
  private String employeeFirstName;
  private String employeeLastName;
  /**
   * Required non-null by the Builder constructor and handed to the adjuster as its rounding mode;
   * the direct-items constructor leaves it null.
   */
  protected RoundingType roundingType;

  /**
   * Sent as the kitchen_printing name and used as the display name when the open ticket name is
   * blank; setOpenTicketName overwrites it.
   */
  private String orderTicketName;
  private String openTicketName;
  private String openTicketNote;
  private PredefinedTicket predefinedTicket;
  /**
   * When non-null, getFeatureDetails always writes open_ticket details, even without a ticket id,
   * and copies this list into products_opened_on.
   */
  private List<Cart.FeatureDetails.OpenTicket.OpenTicketProductAssociation> productsOpenTicketOpenedOn;
  private DiningOption diningOption;
  /**
   * hasCustomer and getCustomerId read customer_id from here; getFeatureDetails re-sends it with
   * the current customerInstruments substituted for its instrument list.
   */
  private BuyerInfo customerSummary;
  private Contact customerContact;
  private List<InstrumentDetails> customerInstruments;
  /**
   * Transient, so it is not kept by Java serialization; read by getEnabledSeatCount and written to
   * the feature details only when non-null.
   */
  private transient Cart.FeatureDetails.Seating seating;
  private String appointmentId;

  /** This is basically the thing we want to build, it's just not built yet. */
  private com.squareup.checkout.Cart.Builder cart;

  /**
   * The same list is passed to each new adjuster and serialized by
   * buildTopLevelSurchargeLineItems; the copy constructor shares the reference rather than copying
   * it.
   */
  private final List<Surcharge> surcharges;
  /**
   * Built from the Builder's map values and wrapped unmodifiable; init() indexes it into
   * availableTaxesById, and getAvailableTaxes(String) searches it linearly.
   */
  protected final List<Tax> availableTaxes;
  /**
   * When non-empty, setDiningOption reapplies conditional taxes to items and
   * createTaxRuleAppliedInTransactionEvent reports which rules are in play.
   */
  private final List<OrderTaxRule> availableTaxRules;
  /**
   * In the Builder path this is a fresh ArrayList, so addDiscountToAllItems can append discounts
   * it has not seen before, keeping it in step with allAvailableDiscountsById.
   */
  protected final List<Discount> allAvailableDiscounts;
  /**
   * The fixed-percentage subset of allAvailableDiscounts, picked at construction by
   * fixedPercentage and extended by addDiscountToAllItems for new fixed-percentage discounts.
   */
  private final List<Discount> availablePerItemDiscounts;

  /**
   * Discounts added to the order as a whole, including ones limited to a single item; these drive
   * the single-item matcher, hasDiscounts, hasExactlyOneDiscount and uncomping. A HashMap, so
   * iteration order is not defined.
   */
  private final Map<String, Discount> addedCartScopeDiscountsById = new HashMap<>();

  /**
   * Id index over availableTaxes, filled by init(); the copy constructor copies its entries.
   */
  private final Map<String, Tax> availableTaxesById = new HashMap<>();
  /**
   * Taxes stripped by removeTaxesFromAllItems, keyed by tax id; reapplyTaxToItems removes the
   * entry when the tax is put back.
   */
  private final Map<String, Tax> deletedTaxesById = new HashMap<>();
  /**
   * Map a deleted tax id to client_ids of items the tax was applied to.
   */
  private final Map<String, List<String>> deletedTaxItems = new HashMap<>();

  /**
   * Id index over allAvailableDiscounts, filled by init() and extended by addDiscountToAllItems.
   */
  protected final Map<String, Discount> allAvailableDiscountsById = new HashMap<>();
  private final Map<String, Discount> availablePerItemDiscountsById = new HashMap<>();

  /**
   * Transient, so it can be null after deserialization; the onDiscountManuallyRemoved() accessor
   * recreates it on miss.
   */
  private transient PublishRelay<RemovedDiscount> onDiscountManuallyRemoved = PublishRelay.create();

  /**
   * Event payload: the removed discount's id and the id pairs of the items it was taken off.
   * replaceItem sends one item per event; removeDiscountFromAllItemsInternal sends every affected
   * item, possibly none.
   */
  public static class RemovedDiscount {
    public final String discountId;
    public final List<IdPair> applicationTargets;

    public RemovedDiscount(String discountId,
        List<IdPair> applicationTargets) {
      this.discountId = discountId;
      this.applicationTargets = applicationTargets;
    }
  }

  /**
   * Holds the card plus the client id and ISO-8601 timestamp that invalidate() regenerates; kept
   * apart from the order's serializable state as a transient field.
   */
  static class SensitiveValues {
    Card card;
    String uniqueClientId;
    String iso8601TimeStamp;

    /**
     * Copies each of the sensitive values in this instance to a new instance.
     */
    SensitiveValues copy() {
      // The copy shares the same Card reference, but later invalidations write to the new holder
      // only, so the source order's id and timestamp are unaffected.
      SensitiveValues copy = new SensitiveValues();
      copy.card = card;
      copy.uniqueClientId = uniqueClientId;
      copy.iso8601TimeStamp = iso8601TimeStamp;
      return copy;
    }
  }

  /**
   * Created by init(); the direct-items constructor never calls init, so it stays null there,
   * which is why timestampAsDate and orderIdentifierOrNull test for null.
   */
  private transient SensitiveValues sensitiveValues;

  /**
   * When set, requiresSynchronousAuthorization returns true and getFeatureDetails adds invoice
   * details carrying its server id and version.
   */
  private InvoiceDisplayDetails invoice;

  /**
   * In the event that the customer's been transferred to an exchange,
   * we need to keep a reference to that {@link ReturnCart}.
   * Otherwise, it can be null.
   */
  private ReturnCart returnCart;

  /**
   * Only used to give a timestamp to order reprints.
   */
  private Date timestampForReprint;

  /**
   * Created in init(); setCustomer emits on it, and onCustomerChanged() prepends one value so new
   * subscribers get an immediate event.
   */
  private transient PublishRelay<Unit> onCustomerChanged;

  /**
   * Rebuilt from scratch on each getOrderAdjustments call; nothing else reads it.
   */
  private transient List<OrderAdjustment> orderAdjustments;

  /**
   * Cache of the tax and discount calculator; null means stale, and getAdjuster rebuilds and
   * calculates it on demand.
   */
  private transient Adjuster adjuster;

  /**
   * Set by markBillPrinted and written into bill_print_state by getFeatureDetails when non-null.
   */
  private transient Cart.FeatureDetails.BillPrintState billPrintState;

  /**
   * Builds an {@link Order}.
   */
  public static class Builder {
    private IdPair ticketIdPair;
    private String employeeToken;
    private String employeeFirstName;
    private String employeeLastName;
    private String userId;
    private String orderTicketName;
    private String openTicketName;
    private String openTicketNote;
    private PredefinedTicket predefinedTicket;
    private List<Cart.FeatureDetails.OpenTicket.OpenTicketProductAssociation> productsOpenTicketOpenedOn;
    private DiningOption diningOption;
    private Contact customerContact;
    private BuyerInfo customerSummary;
    private List<InstrumentDetails> customerInstruments;
    private Cart.FeatureDetails.Seating seating;
    private RoundingType roundingType;
    private ReturnCart returnCart;
    private String appointmentId;

    /**
     * Empty defaults let build() succeed when a setter is never called; the Order constructor
     * copies these maps and lists rather than keeping them.
     */
    private Map<String, Tax> availableTaxes = Collections.emptyMap();
    private List<OrderTaxRule> availableTaxRules = Collections.emptyList();
    private Map<String, Tax> deletedTaxes = Collections.emptyMap();
    private Map<String, Discount> addedCartScopeDiscounts = Collections.emptyMap();
    private Map<String, Discount> availableDiscounts = Collections.emptyMap();
    private List<Surcharge> surcharges = Collections.emptyList();

    /**
     * The Order constructor adopts this builder instance as its live cart instead of copying it,
     * so items and currency set here become the order's cart directly.
     */
    private final com.squareup.checkout.Cart.Builder cart =
        new com.squareup.checkout.Cart.Builder();

    /**
     * Minimal builder for a payment: user id (blank throws), currency and rounding type, which the
     * Order constructor requires non-null.
     */
    public static Builder forPayment(String userId, CurrencyCode currencyCode, RoundingType roundingType) {
      return new Builder().userId(userId)
          .currencyCode(currencyCode)
          .roundingType(roundingType);
    }

    /**
     * Creates a builder that holds the state of the given {@link Order}.
     */
    public static Builder fromOrder(Order order) {
      // Carries items, deleted items, taxes, discounts, customer, ticket and seating state.
      // Invoice, reprint timestamp, bill print state, sensitive values and the deleted-tax item
      // map have no Builder fields, so the new order starts without them.
      Builder builder = new Builder()
          .userId(order.userId)
          .ticketIdPair(order.ticketIdPair)
          .currencyCode(order.cart.getCurrencyCode())
          .employeeToken(order.employeeToken)
          .employeeFirstName(order.employeeFirstName)
          .employeeLastName(order.employeeLastName)
          .items(order.getItems())
          .deletedItems(order.getDeletedItems())
          .availableTaxes(order.availableTaxesById)
          .availableTaxRules(order.availableTaxRules)
          .deletedTaxes(order.getDeletedTaxesById())
          .availableDiscounts(order.allAvailableDiscountsById)
          .addedCartScopeDiscountsById(order.getAddedCartScopeDiscounts())
          .surcharges(order.surcharges)
          .roundingType(order.roundingType)
          .orderTicketName(order.orderTicketName)
          .openTicketName(order.openTicketName)
          .openTicketNote(order.openTicketNote)
          .predefinedTicket(order.predefinedTicket)
          .productsOpenTicketOpenedOn(order.productsOpenTicketOpenedOn)
          .diningOption(order.diningOption)
          .customerContact(order.customerContact)
          .customerSummary(order.customerSummary)
          .customerInstruments(order.customerInstruments)
          .seating(order.seating)
          .appointmentId(order.appointmentId)
          .returnCart(order.returnCart)
          ;
      return builder;
    }

    /** Creates an empty builder with some of the state of the given {@link Order}. */
    public static Builder cloneState(Order order) {
      // Keeps the catalog and employee context but no items, cart-scope discounts, surcharges,
      // customer, seating, ticket id or ticket names, so the result is an empty order for the same
      // context.
      Builder builder = new Builder()
          .userId(order.userId)
          .diningOption(order.diningOption)
          .currencyCode(order.cart.getCurrencyCode())
          .employeeToken(order.employeeToken)
          .employeeFirstName(order.employeeFirstName)
          .employeeLastName(order.employeeLastName)
          .availableTaxes(order.availableTaxesById)
          .availableDiscounts(order.allAvailableDiscountsById)
          .availableTaxRules(order.availableTaxRules)
          .predefinedTicket(order.predefinedTicket)
          .roundingType(order.roundingType)
          .returnCart(order.returnCart);
      return builder;
    }

    public Builder userId(String userId) {
      // nonBlank throws for null or blank ids, so every order built through forPayment or
      // fromOrder has a user id.
      this.userId = nonBlank(userId, "userId");
      return this;
    }

    /**
     * Provide the ticket database id pair if the order is being edited from an existing
     * Open Ticket.
     */
    public Builder ticketIdPair(IdPair ticketIdPair) {
      this.ticketIdPair = ticketIdPair;
      return this;
    }

    public Builder currencyCode(CurrencyCode currencyCode) {
      // Currency lives on the cart builder, not in a Builder field, so later items share it.
      cart.currencyCode(currencyCode);
      return this;
    }

    public Builder orderTicketName(String orderTicketName) {
      this.orderTicketName = orderTicketName;
      return this;
    }

    public Builder openTicketName(String openTicketName) {
      this.openTicketName = openTicketName;
      return this;
    }

    public Builder openTicketNote(String openTicketNote) {
      this.openTicketNote = openTicketNote;
      return this;
    }

    public Builder predefinedTicket(PredefinedTicket predefinedTicket) {
      this.predefinedTicket = predefinedTicket;
      return this;
    }

    public Builder productsOpenTicketOpenedOn(List<Cart.FeatureDetails.OpenTicket.OpenTicketProductAssociation> productsOpenTicketOpenedOn) {
      this.productsOpenTicketOpenedOn = productsOpenTicketOpenedOn;
      return this;
    }

    /**
     * Set employee token.
     */
    public Builder employeeToken(String employeeToken) {
      this.employeeToken = employeeToken;
      return this;
    }

    /** Set employee first name. */
    public Builder employeeFirstName(String employeeFirstName) {
      this.employeeFirstName = employeeFirstName;
      return this;
    }

    /** Set employee last name. */
    public Builder employeeLastName(String employeeLastName) {
      this.employeeLastName = employeeLastName;
      return this;
    }

    public Builder diningOption(DiningOption diningOption) {
      this.diningOption = diningOption;
      return this;
    }

    public Builder customerContact(Contact customerContact) {
      this.customerContact = customerContact;
      return this;
    }

    public Builder customerSummary(BuyerInfo customerSummary) {
      this.customerSummary = customerSummary;
      return this;
    }

    public Builder customerInstruments(List<InstrumentDetails> customerInstruments) {
      this.customerInstruments = customerInstruments;
      return this;
    }

    public Builder availableTaxes(Map<String, Tax> availableTaxes) {
      this.availableTaxes = availableTaxes;
      return this;
    }

    public Builder availableTaxRules(List<OrderTaxRule> availableTaxRules) {
      this.availableTaxRules = availableTaxRules;
      return this;
    }

    /**
     * The taxes that have been deleted from this order.
     */
    public Builder deletedTaxes(Map<String, Tax> deletedTaxes) {
      this.deletedTaxes = deletedTaxes;
      return this;
    }

    /**
     * This is the list of discounts that are available for use on this order and all it's items.
     */
    public Builder availableDiscounts(Map<String, Discount> availableDiscounts) {
      this.availableDiscounts = availableDiscounts;
      return this;
    }

    /** These are discounts already applied to this order. */
    public Builder addedCartScopeDiscountsById(Map<String, Discount> addedCartScopeDiscounts) {
      this.addedCartScopeDiscounts = addedCartScopeDiscounts;
      return this;
    }

    public Builder surcharges(List<Surcharge> surcharges) {
      this.surcharges = surcharges;
      return this;
    }

    public Builder roundingType(RoundingType roundingType) {
      this.roundingType = roundingType;
      return this;
    }

    public Builder seating(Cart.FeatureDetails.Seating seating) {
      this.seating = seating;
      return this;
    }

    /**
     * Removes all existing items, and adds the given items.
     */
    public Builder items(CartItem... cartItems) {
      // Clearing first makes repeated calls replace the item list rather than append to it.
      cart.clearItems();
      cart.addItems(cartItems);
      return this;
    }

    /**
     * Removes all existing items, and adds the given items.
     */
    public Builder items(Collection<CartItem> cartItems) {
      cart.clearItems();
      cart.addItems(cartItems);
      return this;
    }

    public Builder deletedItems(List<CartItem> deletedItems) {
      // Deleted items are kept on the cart builder separately from the live items.
      cart.deletedItems(deletedItems);
      return this;
    }

    public Builder appointmentId(String appointmentId) {
      this.appointmentId = appointmentId;
      return this;
    }

    public Builder returnCart(ReturnCart returnCart) {
      this.returnCart = returnCart;
      return this;
    }

    public Order build() {
      return new Order(this);
    }
  }

  /**
   * @param includeVoided Should we include voided items or not.
   */
  public static Order forTicketFromOrder(
      Order currentOrder, OpenTicket ticket, Res res, boolean includeVoided) {
    // Reuses the current order's user, currency, rounding and catalog; the null dining option
    // means only the ticket cart's default dining option can set one.
    return forTicketFromCartProto(
        ticket, currentOrder.userId,
        currentOrder.cart.getCurrencyCode(), currentOrder.roundingType,
        currentOrder.availableTaxesById, currentOrder.availableTaxRules, currentOrder.allAvailableDiscountsById,
        null, res, includeVoided);
  }

  public static Order forTicketFromCartProto(
      OpenTicket ticket, String userId, CurrencyCode currencyCode,
      RoundingType roundingType,
      Map<String, Tax> availableTaxesById, List<OrderTaxRule> availableTaxRules,
      Map<String, Discount> allAvailableDiscountsById,
      DiningOption diningOption, Res res, boolean includeVoided) {
    final Cart cart = ticket.getCart();

    // A cart without line items is treated as an empty LineItems, giving an order with no items.
    LineItems lineItems = cart.line_items != null ? cart.line_items : new LineItems.Builder().build();

    // These callers of this method expect the cart's default dining option to take precedence.
    if (lineItems.default_dining_option != null) {
      diningOption = DiningOption.of(lineItems.default_dining_option);
    }

    List<CartItem> cartItems = new ArrayList<>();
    // Items are loaded locked (asInFlightCart true) until the first non-gift-card custom amount;
    // voided itemizations resolve taxes and discounts against the caller's catalog maps.
    populateItemsFromCartItemization(res, lineItems, cartItems, includeVoided, allAvailableDiscountsById,
        availableTaxesById, true, OrderDestination.seatsFromFeatureDetails(cart.feature_details));

    Map<String, Discount> addedCartScopeDiscountsById = new LinkedHashMap<>();
    Map<String, Discount> loadedDiscountsById = new LinkedHashMap<>();
    Map<String, Tax> loadedTaxesById = new LinkedHashMap<>();
    // The caller's catalog maps are inputs here and the fresh loaded maps are outputs: they start
    // as copies of the catalog, then take every discount and tax applied to a loaded item, an
    // item's copy replacing a catalog entry with the same id.
    deriveFeesFromLoadedItems(cartItems, allAvailableDiscountsById, availableTaxesById,
        addedCartScopeDiscountsById, loadedDiscountsById, loadedTaxesById);
    List<Surcharge> surcharges = Surcharge.fromProto(lineItems.surcharge);

    // Sorting after loading gives the ticket's items a stable order no matter how they were
    // itemized.
    Collections.sort(cartItems, OpenTicket.ORDER_ITEM_COMPARATOR);

    BuyerInfo customerSummary = null;
    List<InstrumentDetails> customerInstruments = null;
    Seating seating = null;
    if (cart.feature_details != null) {
      customerSummary = cart.feature_details.buyer_info;
      seating = cart.feature_details.seating;
      if (customerSummary != null) {
        // Here instruments come from buyer_info, whereas makeOrderFromCartProto reads the feature
        // details' own available_instrument_details.
        customerInstruments = customerSummary.available_instrument_details;
      }
    }

    // The order's available taxes and discounts are the merged loaded maps, not the caller's
    // catalog maps.
    return Builder.forPayment(userId, currencyCode, roundingType)
        .ticketIdPair(ticket.getIdPair())
        .items(cartItems)
        .availableTaxes(loadedTaxesById)
        .availableTaxRules(availableTaxRules)
        .addedCartScopeDiscountsById(addedCartScopeDiscountsById)
        .availableDiscounts(loadedDiscountsById)
        .surcharges(surcharges)
        .openTicketName(ticket.getName())
        .openTicketNote(ticket.getNote())
        .predefinedTicket(ticket.getPredefinedTicket())
        .productsOpenTicketOpenedOn(ticket.getProductsOpenedOn())
        .employeeToken(ticket.getEmployeeToken())
        .employeeFirstName(ticket.getEmployeeFirstName())
        .employeeLastName(ticket.getEmployeeLastName())
        .customerSummary(customerSummary)
        .customerInstruments(customerInstruments)
        .diningOption(diningOption)
        .seating(seating)
        .build();
  }

  public static Order makeOrderFromInvoiceProto(
      Invoice invoice, RoundingType roundingType, boolean saveInFlightCart, Res res) {
    // Invoices and estimates share one path: rebuild from the cart, then attach the payer as the
    // customer.
    return makeOrderFromCartAndInvoiceContact(invoice.cart, invoice.payer, roundingType, saveInFlightCart,
        res);
  }

  public static Order makeOrderFromEstimateProto(
      Estimate estimate, RoundingType roundingType, boolean saveInFlightCart, Res res) {
    return makeOrderFromCartAndInvoiceContact(estimate.cart, estimate.payer, roundingType,
        saveInFlightCart, res);
  }

  private static Order makeOrderFromCartAndInvoiceContact(
      Cart cart, InvoiceContact payer, RoundingType roundingType, boolean saveInFlightCart, Res res) {
    Map<String, Discount> allAvailableDiscountsById = new LinkedHashMap<>();
    Map<String, Tax> availableTaxesById = new LinkedHashMap<>();
    // A null user id builds without forPayment, voided items are dropped, and the two empty maps
    // receive the taxes and discounts found on the items.
    Order order = makeOrderFromCartProto(cart, roundingType, res, false, saveInFlightCart, null,
        availableTaxesById, allAvailableDiscountsById);

    // A payer with no email, name or contact token is treated as no customer, clearing any
    // customer set on the rebuilt order.
    if (payer == null || (payer.buyer_email == null && payer.buyer_name == null
        && payer.contact_token == null)) {
      // this potentially erases any previously associated Rolodex contact
      order.setCustomer(null, null, null);
    } else {
      // The contact is assembled from the payer's name, token and profile fields, so any payer
      // field left null stays unset on the profile.
      Contact.Builder contactBuilder = new Contact.Builder()
          .display_name(payer.buyer_name)
          .contact_token(payer.contact_token)
          .profile(new CustomerProfile.Builder()
              .email_address(payer.buyer_email)
              .address(payer.buyer_billing_address)
              .company_name(payer.buyer_company_name)
              .phone_number(payer.buyer_phone_number)
              .build());
      // With null BuyerInfo, setCustomer derives the summary from this contact.
      order.setCustomer(contactBuilder.build(), null, null);
    }
    return order;
  }

  public static Order makeOrderFromCartProto(Cart cart,
      RoundingType roundingType,
      Res res,
      boolean includeVoided,
      boolean asInFlightCart,
      String userId,
      Map<String, Tax> availableTaxesById,
      Map<String, Discount> allAvailableDiscountsById) {
    // Currency comes from amounts.total_money, so the cart must carry amounts with a total.
    CurrencyCode currencyCode = cart.amounts.total_money.currency_code;
    LineItems lineItems = cart.line_items != null ? cart.line_items : new LineItems.Builder().build();

    Map<String, Discount> loadedDiscountsById = new LinkedHashMap<>();
    Map<String, Tax> loadedTaxesById = new LinkedHashMap<>();

    List<CartItem> cartItems = new ArrayList<>();
    populateItemsFromCartItemization(res, lineItems, cartItems, includeVoided, loadedDiscountsById, loadedTaxesById,
        asInFlightCart,
        (cart.feature_details != null) ? OrderDestination.seatsFromFeatureDetails(cart.feature_details)
            : Collections.emptyList());
    Map<String, Discount> addedCartScopeDiscountsById = new LinkedHashMap<>();
    // Unlike forTicketFromCartProto, the caller's two maps are the outputs here and are filled in
    // place; the loaded maps start empty, so voided itemizations are resolved against empty
    // lookups.
    deriveFeesFromLoadedItems(cartItems, loadedDiscountsById, loadedTaxesById, addedCartScopeDiscountsById,
        allAvailableDiscountsById, availableTaxesById);

    List<Surcharge> surcharges = Surcharge.fromProto(lineItems.surcharge);

    Collections.sort(cartItems, OpenTicket.ORDER_ITEM_COMPARATOR);

    BuyerInfo customerSummary = null;
    String appointmentId = null;
    List<InstrumentDetails> customerInstruments = null;
    Seating seating = null;
    if (cart.feature_details != null) {
      customerSummary = cart.feature_details.buyer_info;
      // Instruments come from the feature details directly, not from buyer_info.
      customerInstruments = cart.feature_details.available_instrument_details;
      seating = cart.feature_details.seating;
      if (cart.feature_details.appointments_details != null) {
        appointmentId = cart.feature_details.appointments_details.appointment_id;
      }
    }

    // Without a user id the builder skips forPayment's nonBlank check and the order's userId stays
    // null.
    return ((userId == null)
        ? new Builder().currencyCode(currencyCode).roundingType(roundingType)
        : Builder.forPayment(userId, currencyCode, roundingType))

        .items(cartItems)
        .availableTaxes(availableTaxesById)
        .addedCartScopeDiscountsById(addedCartScopeDiscountsById)
        .availableDiscounts(allAvailableDiscountsById)
        .surcharges(surcharges)
        .customerSummary(customerSummary)
        .customerInstruments(customerInstruments)
        .seating(seating)
        .appointmentId(appointmentId)
        .build();
  }

  /**
   * Appends a CartItem per itemization, skipping those marked write-only deleted, and, when asked,
   * appends voided itemizations marked as voided.
   */
  private static void populateItemsFromCartItemization(Res res, LineItems lineItems, List<CartItem> cartItems,
      boolean includeVoidedItems, Map<String, Discount> loadedDiscountsById, Map<String, Tax> loadedTaxesById,
      boolean asInFlightCart, List<Cart.FeatureDetails.Seating.Seat> seats) {
    if (lineItems.itemization != null) {
      for (Itemization itemization : lineItems.itemization) {
        // Wire.get treats an unset flag as false, so only itemizations explicitly marked deleted
        // are skipped.
        if (Wire.get(itemization.write_only_deleted, false)) {
          continue;
        }
        if (itemization.configuration.backing_type == Itemization.Configuration.BackingType.CUSTOM_ITEM_VARIATION) {
          if (itemization.write_only_backing_details.item.type != Item.Type.GIFT_CARD) {
            // A custom amount other than a gift card turns off locking for this and all later items.
            asInFlightCart = false;
          }
        }
        OrderDestination orderDestination = null;
        if (itemization.feature_details != null) {
          orderDestination = OrderDestination.fromFeatureDetails(itemization.feature_details, seats);
        }
        // Active items are built with empty tax and discount lookup maps, unlike voided items
        // below, and each carries the destination matched against the cart's seats.
        cartItems.add(new CartItem.Builder()
            .fromCartItemization(itemization, Collections.<String, Tax>emptyMap(),
                Collections.<String, Discount>emptyMap(), res, OrderVariationNames.INSTANCE)
            .lockConfiguration(asInFlightCart)
            .destination(orderDestination)
            .build());
      }
    }

    // Voided items take the asInFlightCart value left after the loop, so a custom amount anywhere
    // among active items also unlocks every voided item; they get no destination.
    if (includeVoidedItems && lineItems.void_itemization != null) {
      for (Itemization itemization : lineItems.void_itemization) {
        cartItems.add(new CartItem.Builder()
            .fromCartItemization(itemization, loadedTaxesById, loadedDiscountsById, res,
                OrderVariationNames.INSTANCE)
            .lockConfiguration(asInFlightCart)
            .isVoided(true)
            .build());
      }
    }
  }

  /**
   * Find fees from the cart items and create the global index for them.
   */
  static void deriveFeesFromLoadedItems(List<CartItem> cartItems,
      Map<String, Discount> inputDiscountsById,
      Map<String, Tax> inputTaxesById,
      Map<String, Discount> cartScopeDiscountsById,
      Map<String, Discount> allDiscountsById,
      Map<String, Tax> allTaxesById) {

    // Start from the given discounts and taxes.
    allDiscountsById.putAll(inputDiscountsById);
    allTaxesById.putAll(inputTaxesById);

    // A discount with Scope.CART also lands in the cart-scope map. Example: item A with cart-scope
    // d1 and item-scope d2 gives cartScope {d1} and all-discounts = inputs plus {d1, d2}.
    for (CartItem item : cartItems) {
      for (Map.Entry<String, Discount> discount : item.appliedDiscounts.entrySet()) {
        final Discount d = discount.getValue();
        if (d.getScope() == Discount.Scope.CART) {
          cartScopeDiscountsById.put(discount.getKey(), d);
        }
        allDiscountsById.put(discount.getKey(), d);
      }
      for (Map.Entry<String, Tax> tax : item.appliedTaxes.entrySet()) {
        allTaxesById.put(tax.getKey(), tax.getValue());
      }
    }
  }

  @SuppressWarnings("ConstantConditions") protected Order(Order that) {
    // Maps are copied entry by entry, but the lists of taxes, tax rules, discounts, per-item
    // discounts and surcharges are shared with the source order.
    this.addedCartScopeDiscountsById.putAll(that.addedCartScopeDiscountsById);
    this.allAvailableDiscounts = that.allAvailableDiscounts;
    this.allAvailableDiscountsById.putAll(that.allAvailableDiscountsById);
    this.availableTaxes = that.availableTaxes;
    this.availableTaxesById.putAll(that.availableTaxesById);
    this.deletedTaxesById.putAll(that.deletedTaxesById);
    this.deletedTaxItems.putAll(that.deletedTaxItems);
    this.availableTaxRules = that.availableTaxRules;
    this.availablePerItemDiscounts = that.availablePerItemDiscounts;
    this.availablePerItemDiscountsById.putAll(that.availablePerItemDiscountsById);
    // Building and re-opening the source cart gives this order its own cart builder, so item edits
    // on one order do not show in the other.
    this.cart = that.getCart().toBuilder();
    this.surcharges = that.surcharges;
    this.customerContact = that.customerContact;
    this.customerInstruments = that.customerInstruments;
    this.customerSummary = that.customerSummary;
    this.diningOption = that.diningOption;
    this.employeeToken = that.employeeToken;
    this.employeeFirstName = that.employeeFirstName;
    this.employeeLastName = that.employeeLastName;
    this.openTicketName = that.openTicketName;
    this.openTicketNote = that.openTicketNote;
    this.predefinedTicket = that.predefinedTicket;
    this.productsOpenTicketOpenedOn = that.productsOpenTicketOpenedOn;
    this.orderTicketName = that.orderTicketName;
    this.roundingType = that.roundingType;
    // Requires the source to have sensitive values; the adjuster is left unset and rebuilt lazily
    // on first use.
    this.sensitiveValues = that.sensitiveValues.copy();
    this.ticketIdPair = that.ticketIdPair;
    this.userId = that.userId;
    this.invoice = that.invoice;
    this.appointmentId = that.appointmentId;
    this.timestampForReprint = that.timestampForReprint;
    this.seating = that.seating;
    this.returnCart = that.returnCart;
  }

  private Order(Builder builder) {
    this.userId = builder.userId;
    this.ticketIdPair = builder.ticketIdPair;
    this.employeeToken = builder.employeeToken;
    this.employeeFirstName = builder.employeeFirstName;
    this.employeeLastName = builder.employeeLastName;
    // Throws when the Builder has no rounding type, because the adjuster needs one.
    this.roundingType = nonNull(builder.roundingType, "roundingType");

    this.orderTicketName = builder.orderTicketName;
    this.openTicketName = builder.openTicketName;
    this.openTicketNote = builder.openTicketNote;
    this.predefinedTicket = builder.predefinedTicket;
    this.productsOpenTicketOpenedOn = builder.productsOpenTicketOpenedOn;
    this.diningOption = builder.diningOption;
    this.customerSummary = builder.customerSummary;
    this.customerContact = builder.customerContact;
    this.customerInstruments = builder.customerInstruments;
    this.seating = builder.seating;
    this.appointmentId = builder.appointmentId;
    // Adopts the Builder's cart builder rather than copying it.
    this.cart = builder.cart;
    this.addedCartScopeDiscountsById.putAll(builder.addedCartScopeDiscounts);
    this.surcharges = builder.surcharges;
    // Tax order follows the iteration order of the Builder's map, which the factories supply as
    // LinkedHashMaps.
    this.availableTaxes = Collections.unmodifiableList(new ArrayList<>(builder.availableTaxes.values()));
    this.availableTaxRules = Collections.unmodifiableList(builder.availableTaxRules);
    this.deletedTaxesById.putAll(builder.deletedTaxes);
    // A mutable copy, so addDiscountToAllItems can append to it.
    this.allAvailableDiscounts = new ArrayList<>(builder.availableDiscounts.values());
    this.availablePerItemDiscounts = fixedPercentage(allAvailableDiscounts);
    this.returnCart = builder.returnCart;

    // init() must run last: it indexes the lists set above and creates the relay and sensitive
    // values that invalidate() writes to.
    init();

  }

  /** Creates an order directly from the given items, without available taxes or discounts. */
  protected Order(
      CurrencyCode currencyCode,
      List<CartItem> cartItems,
      IdPair ticketIdPair,
      DiningOption diningOption,
      List<Surcharge> surcharges, ReturnCart returnCart) {
    // This path skips init(), so the id maps stay empty and sensitive values, the customer relay
    // and the rounding type stay null.
    this.allAvailableDiscounts = emptyList();
    this.availablePerItemDiscounts = emptyList();
    this.availableTaxes = emptyList();
    this.availableTaxRules = emptyList();
    this.cart = new com.squareup.checkout.Cart.Builder()
        .addItems(cartItems)
        .currencyCode(currencyCode);
    this.diningOption = diningOption;
    this.surcharges = surcharges;
    this.employeeToken = null;
    this.employeeFirstName = null;
    this.employeeLastName = null;
    this.roundingType = null;
    this.ticketIdPair = ticketIdPair;
    this.userId = null;
    this.returnCart = returnCart;
  }

  private List<Discount> fixedPercentage(Collection<Discount> discounts) {
    // A LinkedList, so addDiscountToAllItems can later append fixed-percentage discounts.
    List<Discount> perItemDiscounts = new LinkedList<>();
    for (Discount discount : discounts) {
      if (discount.isFixedPercentage()) {
        perItemDiscounts.add(discount);
      }
    }
    return perItemDiscounts;
  }

  /**
   * Returns a snapshot of the current cart. Will temporarily pop off and re-add uninteresting
   * items, as no one should observe these.
   */
  public OrderSnapshot snapshot() {
    CartItem uninteresting = null;
    // With a single item nothing is popped, so a lone uninteresting item stays in the snapshot.
    if (cart.itemsView().size() > 1) {
      // Example: items [coffee, blank custom amount] give a snapshot computed over [coffee]; the
      // custom amount is pushed back afterwards.
      uninteresting = popUninterestingItem();
    }
    // Popping changes the cart, so the cached adjuster must be dropped before calculating; this
    // also issues a new client id.
    if (uninteresting != null) {
      invalidate();
    }
    // Recalculates even when the adjuster was cached, so the snapshot sees current item values.
    getAdjuster().calculate();

    OrderSnapshot snapshot = new OrderSnapshot(this);
    if (uninteresting != null) {
      // pushItem re-runs the single-item discount matcher, and the second invalidate drops the
      // adjuster built without this item.
      pushItem(uninteresting);
      invalidate();
    }
    return snapshot;
  }

  public CartItem popUninterestingItem() {
    // Only the last item is considered; an uninteresting item earlier in the cart is never popped.
    return !cart.itemsView().isEmpty() && !peekItem().isInteresting() ? popItem() : null;
  }

  public CartItem peekUninterestingItem() {
    return !cart.itemsView().isEmpty() && !peekItem().isInteresting() ? peekItem() : null;
  }

  public void init() {
    // Adds to the maps without clearing them, so entries placed by a constructor beforehand are
    // kept.
    for (Discount discount : allAvailableDiscounts) {
      allAvailableDiscountsById.put(discount.id, discount);
    }

    for (Discount discount : availablePerItemDiscounts) {
      availablePerItemDiscountsById.put(discount.id, discount);
    }

    for (Tax tax : availableTaxes) {
      availableTaxesById.put(tax.id, tax);
    }

    // A new relay each time, so calling init again drops existing subscribers' future events.
    this.onCustomerChanged = PublishRelay.create();

    this.sensitiveValues = new SensitiveValues();

    // This will lazily create the adjuster.
    invalidate();
  }

  /**
   * Marks the order as changed: gives it a new unique client id and timestamp, and drops the
   * cached {@link Adjuster} so it is recreated and recalculated on next use.
   */
  public void invalidate() {
    // Each call issues a fresh random id and current timestamp, so orderIdentifier() changes after
    // every invalidation and must be read after the last change.
    sensitiveValues.uniqueClientId = UUID.randomUUID().toString();
    sensitiveValues.iso8601TimeStamp = Times.nowAsIso8601();
    adjuster = null;
  }

  /**
   * Any reprints pass in a non-null time stamp, which is different than the current time (and
   * shouldn't be generated because it's a reprint).
   */
  public void setTimestampForReprint(Date timestampForReprint) {
    this.timestampForReprint = timestampForReprint;
  }

  /**
   * Reprints pass a non-null value. All other orders must rely on normal timestamps.
   */
  public Date requireTimestampForReprint() {
    // Throws for orders that were not given a reprint timestamp.
    return nonNull(timestampForReprint, "timestampForReprint");
  }

  protected Adjuster getAdjuster() {
    if (adjuster == null) {
      // The adjuster covers only non-voided items plus the order's surcharges, using the order's
      // rounding type.
      adjuster = new TaxAndDiscountAdjuster(cart.notVoidedItemsView(), surcharges, roundingType);
      // Always leave the Adjuster in a calculated state.
      adjuster.calculate();
    }
    return adjuster;
  }

  public Map<String, Long> getAdjustmentAmountsByIdForItem(CartItem item) {
    // Amounts are keyed by adjustment id and come from the calculated adjuster, so they reflect
    // the last invalidate.
    return getAdjustedItemFor(item).getTotalCollectedPerAdjustment();
  }

  public com.squareup.checkout.Cart getCart() {
    // Builds a new Cart from the builder on every call.
    return cart.build();
  }

  public boolean isEmpty() {
    return cart.isEmpty();
  }

  public CurrencyCode getCurrencyCode() {
    return cart.getCurrencyCode();
  }

  public String getEmployeeToken() {
    return employeeToken;
  }

  public void setEmployeeToken(String employeeToken) {
    this.employeeToken = employeeToken;
  }

  public String getEmployeeFirstName() {
    return employeeFirstName;
  }

  public void setEmployeeFirstName(String employeeFirstName) {
    this.employeeFirstName = employeeFirstName;
  }

  public String getEmployeeLastName() {
    return employeeLastName;
  }

  public void setEmployeeLastName(String employeeLastName) {
    this.employeeLastName = employeeLastName;
  }

  /**
   * Returns the client id of the holding ticket, if available.
   * <p>
   * Try to use {@link IdPair} directly so client_id and server_id are never used incorrectly.
   */
  public String getTicketId() {
    // Only the client id is returned; the server id of the ticket is dropped.
    return ticketIdPair == null ? null : ticketIdPair.client_id;
  }

  /**
   * True when the order originates from a ticket.
   */
  public boolean hasTicket() {
    return ticketIdPair != null;
  }

  public void setInvoice(InvoiceDisplayDetails invoice) {
    this.invoice = invoice;
  }

  public boolean hasInvoice() {
    return invoice != null;
  }

  public String requireInvoiceId() {
    // Requires hasInvoice(); the id is the server id of the invoice's id pair.
    return invoice.invoice.id_pair.server_id;
  }

  public void setAppointmentId(String appointmentId) {
    this.appointmentId = appointmentId;
  }

  public boolean hasDiningOption() {
    return diningOption != null;
  }

  public DiningOption getDiningOption() {
    return diningOption;
  }

  /**
   * The name of the applied {@link DiningOption}, if one was selected.
   */
  public String getDiningOptionName() {
    return diningOption == null ? null : diningOption.getName();
  }

  /**
   * Set the dining option, reapplying tax rules if necessary.
   */
  public void setDiningOption(DiningOption diningOption) {
    boolean didUpdateTaxes = false;
    List<OrderTaxRule> taxRules = getAvailableTaxRules();
    // Taxes are reapplied only when rules exist and the option actually changes; the new option
    // must be non-null here because equals is called on it.
    if (!taxRules.isEmpty() && !diningOption.equals(this.diningOption)) {

      final List<CartItem> items = getItems();
      for (int index = 0; index < items.size(); index++) {
        CartItem item = items.get(index);
        // Items with their own dining option keep their taxes, and gift cards are never re-taxed.
        if (item.hasDiningOption() || item.isGiftCard()) {
          // Only conditionally apply taxes to the cart-level dining option.
          continue;
        }
        // Recomputes the item's taxes from the rules for the new cart-level option.
        CartItem updated = ConditionalTaxesHelper.updateTaxesUpon(item, taxRules, diningOption).build();
        replaceItem(index, updated);

        didUpdateTaxes = true;
      }
    }

    // The option is stored whether or not any item changed.
    this.diningOption = diningOption;
    // Only a tax change invalidates, so switching options with no rules keeps the same client id
    // and cached totals.
    if (didUpdateTaxes) {
      invalidate();
    }
  }

  public List<Tax> getAvailableTaxesAsList() {
    return availableTaxes;
  }

  public Map<String, Tax> getAvailableTaxes() {
    return availableTaxesById;
  }

  /**
   * Removes the given taxes from all items, storing the deleted taxes to reapply to
   * items as needed later.
   *
   * @param taxAdjustments Map keyed by the ids of the taxes to remove.
   * @return true if the removal of taxes modified any items' tax.
   */
  public boolean removeTaxesFromAllItems(
      Map<String, Adjustment> taxAdjustments) {
    // Despite its name, this becomes true as soon as any single item loses a tax.
    boolean modifiedAllItems = false;
    for (CartItem item : getItems()) {
      // Works on copies so the item itself is untouched until replaceItem installs the rebuilt
      // one.
      Map<String, Tax> updatedTaxes = new LinkedHashMap<>(item.appliedTaxes);
      Set<String> updatedTaxIds = new LinkedHashSet<>(item.userEditedTaxIds);
      for (Tax tax : item.appliedTaxes.values()) {
        if (taxAdjustments.containsKey(tax.id)) {
          updatedTaxes.remove(tax.id);
          // Recording the tax as user-edited is what createTaxRuleAppliedInTransactionEvent later
          // reads as a rule overridden by the user.
          updatedTaxIds.add(tax.id);

          // Remembers the tax and each item it came off, appending on repeated calls. Example:
          // item1 with taxes {A, B} and adjustments {B} keeps {A} and records B -> [item1].
          deletedTaxesById.put(tax.id, tax);
          List<String> deletedTaxTarget = deletedTaxItems.get(tax.id);
          if (deletedTaxTarget == null) deletedTaxTarget = new ArrayList<>();
          deletedTaxTarget.add(item.idPair.client_id);
          deletedTaxItems.put(tax.id, deletedTaxTarget);
        }
      }

      // If we removed any taxes then we'll need to replace the item on the cart.
      if (!updatedTaxes.equals(item.appliedTaxes)) {
        modifiedAllItems = true;
        replaceItem(
            getItemIndex(item.idPair.client_id),
            item.buildUpon().appliedTaxes(updatedTaxes).userEditedTaxIds(updatedTaxIds).build()
        );
      }
    }
    return modifiedAllItems;
  }

  public void reapplyTaxToItems(String taxId) {
    // Uses the item list recorded by removeTaxesFromAllItems; the tax object comes from the
    // available taxes list.
    List<String> deletedTaxTarget = deletedTaxItems.get(taxId);
    Tax tax = getAvailableTaxes(taxId);
    for (CartItem possibleItem : getItems()) {
      if (deletedTaxTarget.contains(possibleItem.idPair.client_id)) {
        Map<String, Tax> updatedTaxes = new LinkedHashMap<>(possibleItem.appliedTaxes);
        // Fails if an item already carries the tax, guarding against applying it twice.
        checkState(!updatedTaxes.containsKey(taxId));
        updatedTaxes.put(taxId, tax);
        replaceItem(getItemIndex(possibleItem.idPair.client_id),
            possibleItem.buildUpon()
                .appliedTaxes(updatedTaxes)
                .build());
      }
    }
    // Clears both records, so the tax no longer counts as deleted.
    deletedTaxesById.remove(tax.id);
    deletedTaxItems.remove(tax.id);
  }

  public Map<String, Tax> getDeletedTaxesById() {
    return deletedTaxesById;
  }

  public Map<String, List<String>> getDeletedTaxItems() {
    return deletedTaxItems;
  }

  public List<OrderTaxRule> getAvailableTaxRules() {
    return availableTaxRules;
  }

  public Map<String, Discount> getAvailableFixedPercentageDiscountsById() {
    return availablePerItemDiscountsById;
  }

  public Map<String, Discount> getAddedCartScopeDiscounts() {
    // Returns a copy, so callers cannot change the order's cart-scope discounts through it.
    return new HashMap<>(addedCartScopeDiscountsById);
  }

  public List<Surcharge> getSurcharges() {
    return surcharges;
  }

  public Money getAllSurchargesAmount() {
    // Total collected across all surcharges, as calculated by the adjuster.
    return MoneyBuilder.of(getAdjuster().getTotalCollectedForAllSurcharges(), cart.getCurrencyCode());
  }

  /**
   * Returns the base amount for the given surcharge.
   */
  public Money getSurchargeBaseAmount(Surcharge surcharge) {
    // The surcharge's base amount as calculated by the adjuster, in the order's currency.
    return MoneyBuilder.of(getAdjuster().getSurchargeAdjustedItemFor(surcharge).getBaseAmount(),
        cart.getCurrencyCode());
  }

  public Surcharge.AutoGratuity getAutoGratuity() {
    return Surcharge.getAutoGratuity(surcharges);
  }

  public Money getAutoGratuityAmount() {
    // Passes whatever Surcharge.getAutoGratuity returns for this order's surcharges straight into
    // the base-amount lookup.
    return getSurchargeBaseAmount(getAutoGratuity());
  }

  public int getEnabledSeatCount() {
    // No seating gives zero; otherwise only seats marked enabled are counted.
    int count = 0;
    if (seating == null) {
      return count;
    }
    for (Seating.Seat seat : seating.seat) {
      if (seat.enabled) {
        count += 1;
      }
    }
    return count;
  }

  public List<CartItem> getItems() {
    return cart.itemsView();
  }

  private int getItemIndex(String clientId) {
    // Linear scan by client id; -1 means no such item.
    int index = 0;
    int itemCount = getItems().size();
    while (index < itemCount) {
      if (cart.itemsView().get(index).idPair.client_id.equals(clientId)) {
        return index;
      }
      index += 1;
    }
    return -1;
  }

  private CartItem getItem(String clientId) {
    // Linear scan by client id; null means no such item.
    for (CartItem cartItem : getItems()) {
      if (cartItem.idPair.client_id.equals(clientId)) {
        return cartItem;
      }
    }
    return null;
  }

  public ReturnCart getReturnCart() {
    return returnCart;
  }

  public List<CartItem> getVoidedItems() {
    return cart.voidedItemsView();
  }

  public List<CartItem> getNotVoidedItems() {
    return cart.notVoidedItemsView();
  }

  public List<CartItem> getDeletedItems() {
    return cart.deletedItemsView();
  }

  public List<CartItem> getNotVoidedLockedItems() {
    return getNotVoidedItemsByStatus(true);
  }

  public List<CartItem> getNotVoidedUnlockedItems() {
    return getNotVoidedItemsByStatus(false);
  }

  private List<CartItem> getNotVoidedItemsByStatus(boolean locked) {
    List<CartItem> itemsInStatus = new ArrayList<>();
    for (CartItem item : cart.notVoidedItemsView()) {
      // Uninteresting items are left out of both the locked and the unlocked lists.
      if (item.isInteresting() && (item.lockConfiguration == locked)) {
        itemsInStatus.add(item);
      }
    }

    return Collections.unmodifiableList(itemsInStatus);
  }

  public CartItem removeItem(int i) {
    return removeItem(i, false, null);
  }

  public CartItem removeItem(int i, boolean allowLocked, Employee employee) {
    return removeItem(i, allowLocked, employee, false);
  }

  /**
   * @param allowLocked only kept for locked items of an order that has a ticket.
   * @param employee can be null, but if set, will remember whose employee is responsible.
   * @param skipReapplyRules Will skip the reapplying of discount rules. This only really needs to
   * be done if you are in the middle of a bulk transaction, and are going to eventually reapply
   * the rules.
   */
  public CartItem removeItem(int i, boolean allowLocked, Employee employee, boolean skipReapplyRules) {
    // The item is read before removal so it can be returned to the caller.
    CartItem item = cart.itemsView().get(i);
    // Locked removal is only honoured for locked items of ticketed orders. Example: allowLocked
    // true on an unlocked item becomes false.
    allowLocked &= hasTicket() && item.lockConfiguration;
    cart.removeItem(i, allowLocked, employee);
    if (!skipReapplyRules) {
      // Removing an item can free or move a single-item discount, so the matcher runs again unless
      // a bulk caller defers it.
      reapplyDiscountsThatCanBeAppliedToOnlyOneItem();
    }
    return item;
  }

  public CartItem removeItem(String clientId, boolean allowLocked, Employee employee, boolean skipReapplyRules) {
    // Throws when no item has the client id.
    int index = getItemIndex(clientId);
    checkState(index != -1, "Cannot remove item with client id %s", clientId);

    return removeItem(index, allowLocked, employee, skipReapplyRules);
  }

  /**
   * @param employee can be null, but if set, will remember whose employee is responsible.
   */
  public void compItem(int index, Employee employee, CatalogDiscount comp, CartItem item) {

    // The caller passes the already-updated item, which must keep the original's id pair.
    CartItem original = getItems().get(index);
    boolean isSameItem = item.idPair.equals(original.idPair);
    checkState(isSameItem, "Comped item must match item in cart.");
    // The passed item replaces the cart's copy before the comp is applied.
    cart.replaceItem(index, item);

    checkState(!item.isComped(), "Cannot comp an already comped item.");
    checkState(!item.isVoided(), "Cannot comp a voided item.");
    checkState(comp.isComp(), "Requires discount to be a COMP");

    // The comp is always applied at item scope.
    Discount discount = (new Discount.Builder(comp)).scope(Discount.Scope.ITEMIZATION).build();

    // Collect all the coupons as we have to remember these, so we can add them back.
    final List<Discount> couponDiscounts = new ArrayList<>();
    for (Discount appliedDiscount : item.appliedDiscounts.values()) {
      if (appliedDiscount.isCoupon()) {
        couponDiscounts.add(appliedDiscount);
        // Single-item coupons are no longer held at cart scope.
        if (appliedDiscount.canBeAppliedToOnlyOneItem()) {
          addedCartScopeDiscountsById.remove(appliedDiscount.id);
        }
      }
    }

    // The collected coupons go to the cart with the comp so they can be added back later.
    cart.compItem(index, employee, discount, couponDiscounts);
  }

  /**
   * @param employee can be null, but if set, will remember whose employee is responsible.
   */
  public void uncompItem(int index, Employee employee) {
    // Only a comped item can be uncomped.
    boolean isNotCompedItem= !cart.itemsView().get(index).isComped();
    checkState(!isNotCompedItem, "Cannot uncomp a not-comped item.");

    // Coupons held at cart scope, excluding single-item ones, are handed over so they can be
    // reapplied to the item.
    List<Discount> couponDiscounts = getAddedCartScopeCouponDiscounts();
    cart.uncompItem(index, employee, couponDiscounts);
  }

  /**
   * @param index The index of the line item to void.
   * @param employee The employee who is requesting this operation.
   * @param reason The given reason for why we want to void.
   */
  public void voidItem(int index, Employee employee, String reason) {
    // Voiding needs an unvoided item and an order held by a ticket.
    checkState(!cart.itemsView().get(index).isVoided(), "Cannot void an already voided item.");
    checkState(hasTicket(), "Cannot void an item unless it is in a Ticket.");

    cart.voidItem(index, employee, reason);
  }

  /**
   * @param index The index of the line item to split.
   * @param employee The employee who requested this operation.
   * @param firstQuantity The quantity of the first of two resulting line items.
   */
  public void splitItem(int index, Employee employee, BigDecimal firstQuantity) {
    final CartItem item = cart.itemsView().get(index);
    // The split must satisfy splitItemInPlace's quantity checks.
    SplitResult result = splitItemInPlace(item, employee, firstQuantity);

    // Replace 1 item with 2 while preserving index
    cart.replaceItem(index, result.parent);
    // The parent, now carrying the split event, is removed with locking allowed and the employee
    // recorded. Example: splitting index 2 of quantity 5 by 2 puts quantity 2 at index 2 and 3 at
    // index 3.
    cart.removeItem(index, true, employee);
    cart.addItem(index, result.first);
    cart.addItem(index + 1, result.second);
  }

  /**
   * Creates a copy of the item with the given client id under a new id, without its comps and
   * events.
   */
  public CartItem repeatItem(String clientId, Res res) {
    // Throws when the client id is not in the cart.
    CartItem item = getItem(clientId);
    checkState(null != item, "Item cannot be null");
    // The itemization proto carries the adjuster's amounts for the original item.
    Itemization itemizationProto = item.getItemizationProto(getAdjustedItemFor(item));
    Itemization.Configuration.SelectedOptions selectedOptions =
        itemizationProto.configuration.selected_options;

    // Silently filter out comps - they should never be re-added to the cart.
    List<DiscountLineItem> discounts = new ArrayList<>();
    // Only comp discounts are dropped; every other discount line item is kept.
    for (DiscountLineItem fee : selectedOptions.discount) {
      if (fee.write_only_backing_details.discount.application_method
          != com.squareup.api.items.Discount.ApplicationMethod.COMP) {
        discounts.add(fee);
      }
    }

    // A fresh random id pair and an empty event list make the copy a new item rather than a
    // duplicate of the original.
    Itemization itemization = itemizationProto
        .newBuilder()
        .itemization_id_pair(new IdPair(null, UUID.randomUUID().toString()))
        .configuration(
            itemizationProto.configuration
                .newBuilder()
                .selected_options(selectedOptions
                    .newBuilder()
                    .discount(discounts)
                    .build())
                .build())
        .event(Collections.emptyList())
        .build();


    // Name and variations are copied from the original item after building from the proto.
    return new CartItem.Builder()
        .fromCartItemization(itemization, res, OrderVariationNames.INSTANCE)
        .itemName(item.itemName)
        .variations(item.variations) // We want to original variations for repeat items
        .selectedVariation(item.selectedVariation) // We want the original variation selected
        .build();
  }

  public static class SplitResult {
    public CartItem parent;
    public CartItem first;
    public CartItem second;
  }

  /**
   * Not cart-dependent, so is safe to call without the rest of this thing.
   */
  public SplitResult splitItemInPlace(CartItem item, Employee employee, BigDecimal firstQuantity) {
    // The remainder is computed before validation. Example: quantity 5 split at 2 gives children
    // of 2 and 3.
    BigDecimal secondQuantity = item.quantity.subtract(firstQuantity);
    // Requires 0 < firstQuantity < item quantity, so both children have positive quantity.
    checkState(BigDecimals.greaterThan(firstQuantity, 0L), "Cannot split zero quantity.");
    checkState(BigDecimals.lessThan(firstQuantity, item.quantity), "Cannot split more than item's quantity.");

    SplitResult result = new SplitResult();

    // Both children get new ids. The parent keeps the original id and records the split.
    result.first = splitItem(item, firstQuantity);
    result.second = splitItem(item, secondQuantity);

    // The parent keeps its id and gains a split event naming both children and the order's ticket
    // id.
    result.parent = ItemizationEvents.itemWithEvent(item,
        ItemizationEvents.splitEvent(employee, result.first, result.second, getTicketId()));

    return result;
  }

  public void replaceItem(int index, CartItem item) {
    CartItem originalItem = cart.itemsView().get(index);
    // Removal events fire only when the replacement keeps the same id pair; a replacement under a
    // new id emits nothing.
    if (originalItem.idPair.equals(item.idPair)) {

      // First, find which discounts were removed.
      Set<String> discountsToRemove = new HashSet<>(originalItem.appliedDiscounts().keySet());
      // Discounts on the original but absent from the replacement are the ones reported as
      // removed.
      discountsToRemove.removeAll(item.appliedDiscounts.keySet());

      // Fire off a discount removed for each of the removed discounts.
      for (String discountId : discountsToRemove) {
        onDiscountManuallyRemoved.call(
            new RemovedDiscount(discountId, Collections.singletonList(item.idPair))
        );
      }
    }

    // The matcher then runs so a single-item discount freed or blocked by this change can move.
    cart.replaceItem(index, item);

    reapplyDiscountsThatCanBeAppliedToOnlyOneItem();
  }

  public void replaceItem(int index, Func1<CartItem.Builder, CartItem.Builder> function) {
    // This variant emits no discount-removed events.
    cart.replaceItem(index, function);

    reapplyDiscountsThatCanBeAppliedToOnlyOneItem();
  }

  public void setReturnCart(ReturnCart returnCart) {
    this.returnCart = returnCart;
  }

  public boolean hasReturn() {
    return returnCart != null;
  }

  public int getReturnItemCount() {
    return hasReturn() ? returnCart.getReturnItems().size() : 0;
  }

  public SensitiveValues getSensitiveValues() {
    return sensitiveValues;
  }

  public String getUserId() {
    return userId;
  }

  public Money getAmountDue() {
    return MoneyBuilder.of(getAmountDueLong(), cart.getCurrencyCode());
  }

  /**
   * Indicate that the bill for this order has been printed.
   */
  public void markBillPrinted(Date date) {
    // The print time is stored as an ISO-8601 string in a write-only bill print state.
    billPrintState = new Cart.FeatureDetails.BillPrintState.Builder()
        .write_only_printed(true)
        .write_only_client_printed_at(new ISO8601Date(Times.asIso8601(date)))
        .build();
  }

  protected long getAmountDueLong() {
    long returnAmount = 0;

    if (hasReturn()) {
      // The return's total is subtracted from the sale total.
      returnAmount = getReturnCart().getTotalReturnAmount().amount;
    }

    // Example: sale total 1000 with a return of 300 gives 700; a larger return gives a negative
    // amount due.
    return getAdjuster().getTotal() - returnAmount;
  }

  public Money getSubtotal() {
    return MoneyBuilder.of(getAdjuster().getSubtotal(), cart.getCurrencyCode());
  }

  /**
   * Used by {@link #applyAutomaticDiscounts}
   */
  public static class ApplyAutomaticDiscountsResult {
    public int added = 0, removed = 0, split = 0;
  }

  /**
   * @param discounts A collection of all discounts avaialable on this order.
   * @param addedDiscounts A map of all the discounts, with their quantities, that should be
   * included for each item.
   *
   * @return A collection of how many entities were added/removed, for debugging and logging.
   */
  public ApplyAutomaticDiscountsResult applyAutomaticDiscounts(
      Map<String, Discount> discounts, Map<ClientServerIds, Map<String, BigDecimal>> addedDiscounts) {

    final ApplyAutomaticDiscountsResult result = new ApplyAutomaticDiscountsResult();

    // The iterator works on the live item list, so set and add change the cart in place.
    final ListIterator<CartItem> iter = cart.itemsListIterator();
    while (iter.hasNext()) {
      final List<CartItem> toAdd = new ArrayList<>();

      CartItem item = iter.next();

      // Fetch the sorted discounts for this item, if there are any.
      final ClientServerIds itemIds = new ClientServerIds(item.idPair.client_id, item.idPair.server_id);
      // Quantities per discount for this item, copied into a list so they can be sorted.
      List<Map.Entry<String, BigDecimal>> itemDiscounts = addedDiscounts.containsKey(itemIds)
          ? new ArrayList<>(addedDiscounts.get(itemIds).entrySet())
          : Collections.<Map.Entry<String, BigDecimal>>emptyList();
      // Sort by quantity, largest first.
      Collections.sort(itemDiscounts,
          (left, right) -> right.getValue().compareTo(left.getValue()));

      // Fetch the set of discount ids on this item so that intersection calculations can be made.
      Set<String> incomingIds =
          addedDiscounts.containsKey(itemIds) ? addedDiscounts.get(itemIds).keySet() : emptySet();
      boolean modified = false;

      // Delete any discounts that no longer exist for this item.
      for (String discountId : item.pricingRuleAppliedDiscounts) {
        // Pricing-rule discounts not named for this item any more are dropped.
        if (!incomingIds.contains(discountId)) {
          result.removed++;
          item = item.buildUpon().removeAppliedDiscount(discountId).build();
          modified = true;
        }
      }

      // Validate that no incoming discount quantity exceeds the item's quantity, and remove
      // existing discounts that now cover only part of the item, as it will be split.
      for (Map.Entry<String, BigDecimal> entry : itemDiscounts) {
        // A discount asking for more than the item's quantity is rejected with an exception.
        final String localDiscountId = entry.getKey();
        final BigDecimal desiredQuantity = entry.getValue();
        if (item.quantity().compareTo(desiredQuantity) < 0) {
          throw new IllegalStateException("Desired discount quantity exceeds itemization quantity");
        }
        if (item.pricingRuleAppliedDiscounts.contains(localDiscountId)
            && item.quantity().compareTo(desiredQuantity) > 0) {
          item = item.buildUpon().removeAppliedDiscount(localDiscountId).build();
          modified = true;
        }
      }


      // Split & add discounts, from largest to smallest.
      for (Map.Entry<String, BigDecimal> entry : itemDiscounts) {
        // Each discount id must be in the discounts map.
        final Discount toApplyDiscount = discounts.get(entry.getKey());
        final BigDecimal desiredQuantity = entry.getValue();
        // Example: quantity 5 with X:3 and Y:2 gives X on 3 (remainder 2 queued), then that 3
        // splits to 2 with X and Y and 1 with X.
        if (item.quantity().compareTo(desiredQuantity) > 0) {
          SplitResult splitResult = splitItemInPlace(item, null, desiredQuantity);
          item = splitResult.first;
          toAdd.add(0, splitResult.second);
          // The remainder goes to the front of the queue, so later splits are inserted nearer the
          // current item.
          result.split++;

          // The parent only exists as an artifact of the split; remember it as deleted.
          cart.rememberDeletedItem(splitResult.parent, null);

          // The split parent is stored among deleted items, since only its children remain in the
          // cart.
          modified = true;
        }
        // Greedy discount add/check - just compare the ID and add the discount if missing.
        if (!item.pricingRuleAppliedDiscounts.contains(toApplyDiscount.id)) {
          // Adds the discount only if it is not already a pricing-rule discount on the current
          // item.
          result.added++;
          item = item.buildUpon().addPricingEngineAppliedDiscount(toApplyDiscount).build();
          modified = true;
        }
      }

      if (modified) {
        // The added remainders land after the current item and behind the cursor, so the loop does
        // not revisit them.
        iter.set(item);
        for (CartItem addition : toAdd) {
          iter.add(addition);
        }
      }
    }

    // Apply the discounts to the cart again now that the pricing engine has completed.
    reapplyDiscountsThatCanBeAppliedToOnlyOneItem();
    // Counts are for logging; the matcher has already been rerun above.
    return result;
  }

  /**
   * Makes the item's pricing rule discounts match {@code desiredDiscounts}.
   *
   * @param desiredDiscounts ids of the pricing rule discounts the item should have.
   * @param discounts all discounts, by id.
   * @param counts counts of the added and removed discounts, updated in place.
   */
  private CartItem applyDiscountDelta(
      CartItem item,
      Set<String> desiredDiscounts,
      Map<String, Discount> discounts,
      ApplyAutomaticDiscountsResult counts) {

    // Edits go to one builder, and the original instance is returned when nothing changed.
    CartItem.Builder builder = item.buildUpon();
    boolean modified = false;

    // Remove any items from item that aren't in candidates.
    for (String discountId : item.pricingRuleAppliedDiscounts) {
      // Only pricing-rule discounts are considered for removal; other applied discounts stay.
      if (!desiredDiscounts.contains(discountId)) {
        counts.removed++;
        builder.removeAppliedDiscount(discountId);
        modified = true;
      }
    }

    // Add any discounts to item that aren't on item.
    for (String discountId : desiredDiscounts) {
      // Each missing id is looked up in the discounts map, which must contain it.
      if (!item.pricingRuleAppliedDiscounts.contains(discountId)) {
        counts.added++;
        builder.addPricingEngineAppliedDiscount(discounts.get(discountId));
        modified = true;
      }
    }

    return modified ? builder.build() : item;
  }

  /**
   * Applies the pricing rule discount blocks for each itemization, splitting items by quantity
   * where a block covers only part of an item. Items without blocks lose their pricing rule
   * discounts.
   */
  public ApplyAutomaticDiscountsResult applyPricingRuleBlocks(
      Map<String, Discount> discountsById,
      Map<ClientServerIds, List<ApplicationBlock>> discountBlocksByIds) {

    final ApplyAutomaticDiscountsResult result = new ApplyAutomaticDiscountsResult();
    final ListIterator<CartItem> iter = cart.itemsListIterator();

    while (iter.hasNext()) {
      final CartItem itemByQuantity = iter.next();

      final ClientServerIds itemIds =
          new ClientServerIds(itemByQuantity.idPair.client_id, itemByQuantity.idPair.server_id);
      final boolean isUnlockedFromServer = discountBlocksByIds.containsKey(itemIds);

      // An item with no entry in the block map has no pricing-rule discounts left after this call.
      if (!isUnlockedFromServer) {
        // Remove all existing discounts, as the pricing engine returned no blocks.
        final Set<String> preApplied = emptySet();
        // An empty desired set strips every pricing-rule discount from the item.
        iter.set(applyDiscountDelta(itemByQuantity, preApplied, discountsById, result));
        continue;
      }

      final List<ApplicationBlock> candidateBlocks = discountBlocksByIds.get(itemIds);
      // An entry with a null or empty block list is rejected with an exception.
      if (candidateBlocks == null || candidateBlocks.isEmpty()) {
        throw new IllegalStateException("blocks cannot be empty if present for an itemization");
      }
      CartItem itemToSplit = itemByQuantity;

      // The last block's offset plus quantity is how much of the item the blocks cover; anything
      // beyond is left without discounts.
      final ApplicationBlock last = candidateBlocks.get(candidateBlocks.size() - 1);
      final BigDecimal totalModified = last.getQuantity().add(last.getOffset());
      final boolean isClearingOutDiscounts = totalModified.compareTo(itemToSplit.quantity()) < 0;

      // Apply each block, splitting off the remaining quantity as needed.
      for (ApplicationBlock activeSplit : candidateBlocks) {

        // Example: quantity 5 with blocks (2 at 0) and (2 at 2) yields 2 with the first block's
        // discounts, 2 with the second's, and a remainder of 1 cleared below.
        if (itemToSplit.quantity().compareTo(activeSplit.getQuantity()) > 0) {
          SplitResult split = splitItemInPlace(itemToSplit, null, activeSplit.getQuantity());
          iter.set(applyDiscountDelta(split.first, activeSplit.getDiscountIds(), discountsById, result));
          iter.add(split.second);
          // add leaves the cursor after the new remainder, so previous then next returns it and
          // the next set targets it.
          iter.previous(); // Step back and forth so the split-off remainder becomes the current item.
          itemToSplit = iter.next();
        } else {
          // The final and last active split covers exactly the last remaining quantity.
          iter.set(applyDiscountDelta(itemToSplit, activeSplit.getDiscountIds(), discountsById, result));
        }
      }

      // The remainder past the last block is cleared of pricing-rule discounts.
      if (isClearingOutDiscounts) {
        final Set<String> preApplied = emptySet();
        iter.set(applyDiscountDelta(itemToSplit, preApplied, discountsById, result));
      }
    }

    // After all items change, the single-item matcher runs once.
    reapplyDiscountsThatCanBeAppliedToOnlyOneItem();

    return result;
  }

  public void addDiscountToAllItems(Discount discount) {
    // Discounts that can be applied to only one item are scoped to the itemization, all others
    // to the cart.
    Discount scopedDiscount = new Discount.Builder(discount)
        .scope(discount.canBeAppliedToOnlyOneItem() ? Discount.Scope.ITEMIZATION : Discount.Scope.CART)
        .build();
    // Recorded at order level even when limited to one item, so later matcher runs can find it.
    addedCartScopeDiscountsById.put(scopedDiscount.id, scopedDiscount);

    // Discounts new to the order are added to the catalog lists and maps.
    if (!allAvailableDiscountsById.containsKey(scopedDiscount.id)) {
      allAvailableDiscounts.add(scopedDiscount);
      allAvailableDiscountsById.put(scopedDiscount.id, scopedDiscount);

      // Fixed-percentage discounts are also indexed as per-item discounts.
      if (scopedDiscount.isFixedPercentage()) {
        availablePerItemDiscounts.add(scopedDiscount);
        availablePerItemDiscountsById.put(scopedDiscount.id, scopedDiscount);
      }
    }

    if (scopedDiscount.canBeAppliedToOnlyOneItem()) {
      // Let the matcher pick the one item to apply it to.
      OnlyOneItemDiscountMatcher onlyOneDiscountMatcher = new OnlyOneItemDiscountMatcher(scopedDiscount);
      // The matcher scans the whole cart, then applies the discount to the item it picked.
      cart.scanItems(onlyOneDiscountMatcher);
      onlyOneDiscountMatcher.apply(this, cart);
    } else {
      // Otherwise, blanket apply the discount unless the item is an "ineligible item".
      cart.replaceItems((CartItem item) -> {
        // Voided items are skipped, and comped items are skipped for coupons; the check reads the
        // coupon flag of the discount passed in.
        if (item.isVoided() || (discount.isCoupon() && item.isComped())) {
          //Ignore voided items, and comped items for coupons
          return item;
        } else {
          // Modify all other items for a blanket application
          return (item).buildUpon()
              .addAppliedDiscount(scopedDiscount)
              .build();
        }
      });
    }
  }

  /**
   * Removes the discount from the order and all items, and notifies
   * {@link #onDiscountManuallyRemoved()}.
   */
  public boolean manuallyRemoveDiscountFromAllItems(String discountId) {
    // Notifies subscribers of the discount-removed relay.
    return removeDiscountFromAllItemsInternal(discountId, true);
  }

  /**
   * Removes the discount from the order and all items without notifying
   * {@link #onDiscountManuallyRemoved()}. Does not remove the discount from
   * {@link #allAvailableDiscountsById}.
   */
  public boolean pricingEngineRemoveDiscountFromAllItems(String discountId) {
    // Removes quietly, without a relay event.
    return removeDiscountFromAllItemsInternal(discountId, false);
  }

  /**
   * Emits when a discount is removed through {@link #manuallyRemoveDiscountFromAllItems(String)},
   * or dropped from an item by {@link #replaceItem(int, CartItem)}.
   */
  public Observable<RemovedDiscount> onDiscountManuallyRemoved() {
    // Created on miss because the field is transient.
    if (onDiscountManuallyRemoved == null) {
      // Transient, init on miss to avoid null pointers.
      onDiscountManuallyRemoved = PublishRelay.create();
    }
    return onDiscountManuallyRemoved;
  }

  /**
   * Removes the discounts that were not recalled from a ticket, from the order and its items.
   */
  public boolean removeNonRecalledFromTicketDiscounts() {
    // First drops non-recalled discounts from the order-level map, remembering their ids.
    Set<String> discountIdsToRemove = new HashSet<>();
    Iterator<Map.Entry<String, Discount>> iter = addedCartScopeDiscountsById.entrySet().iterator();
    while (iter.hasNext()) {
      Discount discount = iter.next().getValue();
      // Discounts recalled from a ticket stay at order level.
      if (!discount.recalledFromTicket) {
        iter.remove();
        discountIdsToRemove.add(discount.id);
      }
    }

    // The lambda cannot assign a local flag, so an AtomicBoolean records whether any item changed.
    final AtomicBoolean wasRemoval = new AtomicBoolean(false);
    // Only ids removed at order level are stripped from items, and only when the item's copy is
    // also not recalled.
    cart.replaceItems((CartItem item) -> {
      CartItem.Builder itemBuilder = null;
      for (String discountIdToRemove : discountIdsToRemove) {
        Discount discount = item.appliedDiscounts.get(discountIdToRemove);
        if (discount != null && !discount.recalledFromTicket) {
          if (itemBuilder == null) {
            itemBuilder = item.buildUpon();
          }
          itemBuilder.removeAppliedDiscount(discountIdToRemove);
          wasRemoval.set(true);
        }
      }
      return itemBuilder != null ? itemBuilder.build() : item;
    });

    return wasRemoval.get();
  }

  /** @return The item's base amount plus the adjustments of its item-scope discounts. */
  public long getItemizationAmountAfterDiscountsApplied(CartItem item) {
    // Discount adjustments are signed amounts from the adjuster. Example: base 1000 with an
    // item-scope discount of -150 gives 850; cart-scope discounts are left out.
    Map<String, Long> allAdjustments = getAdjustmentAmountsByIdForItem(item);
    long itemizationAmountAfterAdjustments = item.baseAmount();
    for (Discount discount : item.appliedDiscounts().values()) {
      if (allAdjustments.containsKey(discount.id) && discount.getScope().atItemScope) {
        itemizationAmountAfterAdjustments += allAdjustments.get(discount.id);
      }
    }
    return itemizationAmountAfterAdjustments;
  }

  public void addCouponToAllItems(Coupon coupon) {
    Discount discount = new Discount.Builder(coupon).build();

    // Adding the same coupon twice throws.
    if (addedCartScopeDiscountsById.containsKey(discount.id)) {
      throw new IllegalArgumentException("Coupon already added to order: " + discount);
    }
    // A coupon without a token is rejected.
    if (discount.getCouponToken() == null) {
      throw new IllegalArgumentException("Coupon does not have a coupon token: " + discount);
    }

    addDiscountToAllItems(discount);
    // Invalidates so the next calculation includes the coupon.
    invalidate();
  }

  /**
   * Returns true if exactly one distinct {@link Discount} is applied across the order and its
   * line items. Comped line items are ignored here.
   */
  public boolean hasExactlyOneNonCompDiscount() {
    return hasExactlyOneDiscount(false);
  }

  /**
   * Returns true if exactly one distinct {@link Discount} is applied across the order and its
   * line items, including comped line items.
   */
  public boolean hasExactlyOneDiscount() {
    return hasExactlyOneDiscount(true);
  }

  private boolean hasExactlyOneDiscount(boolean includeCompedItems) {
    // Check added cart scope discounts. If greater than 1 discount returns false, else get the
    // current applied discount.
    if (addedCartScopeDiscountsById.size() > 1) {
      // More than one order-level discount rules out exactly one.
      return false;
    }
    // Collects distinct ids, starting from the order-level ones.
    final Set<String> existingDiscouontIds = new HashSet<>(addedCartScopeDiscountsById.keySet());

    // Check line items discounts. If this get to 2 we have more than 1 discount, short-circuit.
    for (CartItem item : cart.notVoidedItemsView()) {
      // Comped items are skipped when comps should not count.
      if (!includeCompedItems && item.isComped()) {
        continue;
      }
      for (Discount discount : item.appliedDiscounts.values()) {
        existingDiscouontIds.add(discount.id);
        if (existingDiscouontIds.size() > 1) {
          return false;
        }
      }
    }
    // Example: order-level A and an item carrying A count as one; zero discounts give false.
    return existingDiscouontIds.size() == 1;
  }

  /**
   * Returns true if a single-item discount added to the order is not applied to any item.
   */
  public boolean hasUnappliedDiscountsThatCanBeAppliedToOnlyOneItem() {
    // True as soon as one order-level single-item discount is on no unvoided item.
    for (Discount candidate : addedCartScopeDiscountsById.values()) {
      if (candidate.canBeAppliedToOnlyOneItem()) {
        boolean isAddedDiscountApplied = false;
        for (CartItem item : cart.notVoidedItemsView()) {
          if (item.appliedDiscounts().containsKey(candidate.id)) {
            isAddedDiscountApplied = true;
            break;
          }
        }
        if (!isAddedDiscountApplied) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Returns whether the order or any items have any discounts applied to them.
   */
  public boolean hasDiscounts() {
    // DOES include comps.
    return hasDiscounts(true);
  }

  public boolean hasNonCompDiscounts() {
    return hasDiscounts(false);
  }

  private boolean hasDiscounts(boolean compedItemsHaveDiscounts) {
    // Any order-level discount counts, even if no item carries it yet.
    if (addedCartScopeDiscountsById.size() > 0) {
      return true;
    }

    for (CartItem item : cart.notVoidedItemsView()) {
      final int discountCount = item.appliedDiscounts.size();
      // With comps counted, any discount on any unvoided item is enough.
      if (compedItemsHaveDiscounts && discountCount > 0) {
        return true;
      }
      // A comped item counts only beyond its comp, for example a coupon added after the comp.
      if (item.isComped() && discountCount > 1) {
        // All comped items should have at least the comp discount itself, but may have
        // coupons added after the comp.
        return true;
      }
      if (!item.isComped() && discountCount > 0) {
        return true;
      }
    }

    return false;
  }

  public boolean hasPercentDiscounts(boolean shouldIncludeComps) {
    for (CartItem item : cart.notVoidedItemsView()) {
      for (Map.Entry<String, Discount> entry : item.appliedDiscounts.entrySet()) {
        Discount discount = entry.getValue();
        // A discount that is not an amount discount counts as a percent discount.
        if (!discount.isAmountDiscount() && (shouldIncludeComps || !discount.isComp())) {
          return true;
        }
      }
    }

    return false;
  }

  public boolean hasPerItemDiscounts(boolean shouldIncludeComps) {
    for (CartItem item : cart.notVoidedItemsView()) {
      for (Map.Entry<String, Discount> entry : item.appliedDiscounts.entrySet()) {
        Discount discount = entry.getValue();
        // True if any unvoided item carries a discount that can apply per item, comps only when
        // asked.
        if (discount.canBeAppliedPerItem() && (shouldIncludeComps || !discount.isComp())) {
          return true;
        }
      }
    }

    return false;
  }

  public boolean hasCompedItems() {
    for (CartItem item : cart.notVoidedItemsView()) {
      if (item.isComped()) {
        return true;
      }
    }
    return false;
  }

  public Map<String, Discount> getAllAppliedDiscountsInDisplayOrder() {
    // Sorted for display and wrapped unmodifiable.
    return unmodifiableMap(Adjustment.sortToDisplayOrder(getAllAppliedDiscounts()));

  }

  public Map<String, Discount> getAllAppliedDiscounts() {
    Map<String, Discount> allDiscounts = new HashMap<>();

    // Voided items are excluded; for the same id, a later item's copy replaces an earlier one.
    for (CartItem item : cart.notVoidedItemsView()) {
      allDiscounts.putAll(item.appliedDiscounts);
    }

    return allDiscounts;
  }

  public List<CartItem> getItemsWithAppliedDiscount(String targetDiscountId) {
    // Items are added once each, even if the id appears more than once.
    List<CartItem> items = new ArrayList<>();
    for (CartItem item : cart.notVoidedItemsView()) {
      for (Discount discount : item.appliedDiscounts.values()) {
        if (discount.id.equals(targetDiscountId)) {
          items.add(item);
          break;
        }
      }
    }
    return unmodifiableList(items);
  }

  public String getDisplayName() {
    // Falls back to the order ticket name when the open ticket name is blank.
    return !Strings.isBlank(openTicketName) ? openTicketName : orderTicketName;
  }

  public String getOrderTicketName() {
    return orderTicketName;
  }

  public void setOrderTicketName(String orderTicketName) {
    this.orderTicketName = orderTicketName;
  }

  public String getOpenTicketName() {
    return openTicketName;
  }

  public void setOpenTicketName(String openTicketName) {
    this.openTicketName = openTicketName;
    // Naming the open ticket also renames the kitchen-printing ticket.
    this.setOrderTicketName(openTicketName);
  }

  public String getOpenTicketNote() {
    return openTicketNote;
  }

  public void setOpenTicketNote(String openTicketNote) {
    this.openTicketNote = openTicketNote;
  }

  public PredefinedTicket getPredefinedTicket() {
    return predefinedTicket;
  }

  public void setPredefinedTicket(PredefinedTicket predefinedTicket) {
    this.predefinedTicket = predefinedTicket;
  }

  /**
   * A well defined value for "how many items". Unit-priced items count as one, all other items
   * by quantity.
   */
  public BigDecimal getItemQuantities() {
    BigDecimal count = BigDecimal.ZERO;
    // Example: two coffees of quantity 2 plus 1.5 of a unit-priced item give 2 + 1 = 3.
    for (CartItem item : cart.itemsView()) {
      count = count
          .add(item.selectedVariation.isUnitPriced() ? BigDecimal.ONE : item.quantity);
    }
    return count;
  }

  // Rolodex API

  @Override
  public boolean hasCustomer() {
    // A summary without a customer id does not count as a customer.
    return customerSummary != null && customerSummary.customer_id != null;
  }

  @Override
  public void setCustomer(Contact contact, BuyerInfo buyerInfo, List<InstrumentDetails> instrumentToUse) {
    this.customerContact = contact;
    this.customerSummary = buyerInfo;
    // Instruments are taken from the contact unless the helper decides otherwise; see
    // StoredInstrumentHelper.
    this.customerInstruments = StoredInstrumentHelper.getInstrumentFromContactUnlessNull(contact, instrumentToUse);

    // With only a contact, the summary is derived from it.
    if (customerSummary == null && customerContact != null) {
      // The buyer info is just a child in the contact,
      // so for the purpose of simplification we create it once from the contact.
      customerSummary = RolodexProtoHelper.toBuyerInfo(customerContact, customerInstruments);
    } else if (customerInstruments != null) {
      // When instruments are known, the summary is rebuilt from the contact and instruments,
      // replacing any BuyerInfo passed in.
      customerSummary = RolodexProtoHelper.toBuyerInfo(customerContact, customerInstruments);
    }

    // Subscribers are told after all three fields are updated.
    onCustomerChanged.call(Unit.INSTANCE);
  }

  @Override
  public String getCustomerId() {
    return customerSummary != null ? customerSummary.customer_id : null;
  }

  @Override
  public Contact getCustomerContact() {
    return customerContact;
  }

  @Override
  public BuyerInfo getCustomerSummary() {
    return customerSummary;
  }

  @Override
  public List<InstrumentDetails> getCustomerInstrumentDetails() {
    return this.customerInstruments;
  }

  @Override
  public Observable<Unit> onCustomerChanged() {
    // New subscribers receive one value at once, then each later change.
    return onCustomerChanged.startWith(Unit.INSTANCE);
  }

  public boolean hasAtLeastOneUnitPricedItem() {
    // Voided items are included in this check.
    for (CartItem item : getItems()) {
      if (item.selectedVariation.isUnitPriced()) {
        return true;
      }
    }
    return false;
  }

  public boolean hasAtLeastOneModifier() {
    for (CartItem item : cart.itemsView()) {
      for (SortedMap<Integer, OrderModifier> modifiers : item.selectedModifiers.values()) {
        if (!modifiers.isEmpty()) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Returns true if the cart has items and every one of them has the discount applied.
   */
  public boolean hasDiscountAppliedToAllItems(String discountId) {
    // An empty cart never counts as having the discount on all items.
    if (cart.itemsView().isEmpty()) {
      return false;
    }
    for (CartItem item : cart.itemsView()) {
      if (!item.appliedDiscounts.containsKey(discountId)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Returns true if the cart is empty, or if the discount is neither applied at item scope as an
   * amount discount to any item nor applied to all items.
   */
  public boolean discountMayApplyAtCartScope(String discountId) {
    // An empty cart allows cart scope.
    if (cart.itemsView().isEmpty()) {
      return true;
    }

    for (CartItem item : cart.itemsView()) {
      // An item-scope amount discount on any item prevents cart scope.
      if (item.appliedDiscounts.containsKey(discountId)
          && item.appliedDiscounts.get(discountId).getScope().atItemScope
          && item.appliedDiscounts.get(discountId).isAmountDiscount()) {
        return false;
      }
    }
    return !hasDiscountAppliedToAllItems(discountId);
  }

  public boolean hasAvailableTaxes() {
    // An empty catalog means no taxes, even if items carry some.
    if (availableTaxes.isEmpty()) {
      return false;
    }
    // Any enabled catalog tax is enough.
    for (Tax tax : availableTaxes) {
      if (tax.enabled) {
        return true;
      }
    }
    // Otherwise, a tax on any interesting item counts.
    for (CartItem item : cart.itemsView()) {
      if (item.isInteresting()) {
        if (!item.appliedTaxes.isEmpty()) {
          return true;
        }
      }
    }
    return false;
  }

  public boolean hasAvailableNonInclusiveTaxes() {
    if (availableTaxes.isEmpty()) {
      return false;
    }
    for (Tax tax : availableTaxes) {
      // Same as hasAvailableTaxes, but only non-inclusive taxes count.
      if (tax.enabled && tax.inclusionType != Fee.InclusionType.INCLUSIVE) {
        return true;
      }
    }

    for (CartItem item : cart.itemsView()) {
      if (item.isInteresting()) {
        if (!item.appliedTaxes.isEmpty()) {
          for (Tax tax : item.appliedTaxes.values()) {
            if (tax.inclusionType != Fee.InclusionType.INCLUSIVE) {
              return true;
            }
          }
        }
      }
    }

    return false;
  }

  /**
   * Linear search of the catalog; null when the id is absent.
   */
  public Tax getAvailableTaxes(String taxId) {
    for (Tax tax : availableTaxes) {
      if (tax.id.equals(taxId)) {
        return tax;
      }
    }

    return null;
  }

  /**
   * Returns true if no interesting item has any taxes applied.
   */
  public boolean allItemTaxesDisabled() {
    // Uninteresting items are ignored, so an empty cart gives true.
    for (CartItem item : cart.itemsView()) {
      if (item.isInteresting()) {
        if (!item.appliedTaxes.isEmpty()) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Orders with gift card items or an invoice require synchronous authorization.
   */
  public boolean requiresSynchronousAuthorization() {
    // Either condition requires it.
    return hasGiftCardItem() || hasInvoice();
  }

  public boolean hasGiftCardItem() {
    for (CartItem item : cart.itemsView()) {
      if (item.isGiftCard()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns whether the order has a cart item for gift card with {@code giftCardServerId}.
   */
  public boolean hasGiftCardItemWithServerId(String giftCardServerId) {
    for (CartItem item : cart.itemsView()) {
      if (item.isGiftCard()) {
        // Compares by the gift card's server id.
        if (giftCardServerId.equals(item.selectedVariation.getGiftCardDetails().gift_card_server_id)) {
          return true;
        }
      }
    }
    return false;
  }

  /** Sum of the totals of all gift card items in this order. */
  public Money getGiftCardTotal() {
    // Starts from zero in the order's currency; voided items are included.
    Money total = MoneyBuilder.of(0L, cart.getCurrencyCode());
    for (CartItem item : cart.itemsView()) {
      if (item.isGiftCard()) {
        total = MoneyMath.sum(total, item.total());
      }
    }
    return total;
  }

  public long getAllDiscountsAmount() {
    // Sign-flipped total collected for all discounts; getNegativeAllDiscounts flips it back.
    return -getAdjuster().getTotalCollectedForAllDiscounts();
  }

  public Money getNegativePerItemDiscountsAmount() {
    Adjuster adjuster = getAdjuster();
    long apportionedDiscountAmount = 0;
    // Only discounts that can apply per item are summed.
    for (com.squareup.calc.order.Adjustment adjustmentCopy : adjuster.getAppliedDiscounts().values()) {
      Discount discountCopy = (Discount) adjustmentCopy;
      if (discountCopy.canBeAppliedPerItem()) {
        apportionedDiscountAmount += adjuster.getTotalCollectedForDiscount(adjustmentCopy);
      }
    }
    return MoneyBuilder.of(apportionedDiscountAmount, cart.getCurrencyCode());
  }

  public Money getNegativeAllDiscounts() {
    return  MoneyBuilder.of(-getAllDiscountsAmount(), cart.getCurrencyCode());
  }

  public Money getNegativeAllNonCompDiscounts() {
    // This will include comps...
    Money allDiscountAmount = getNegativeAllDiscounts();
    // so we subtract them
    Money allCompAmount = getAllComps();
    // All-discount total minus the comp total leaves the non-comp discounts.
    return MoneyMath.subtract(allDiscountAmount, allCompAmount);
  }

  public Money getCompAmountFromDiscount(String discountId) {
    // The discount must be in the adjuster's collected map.
    BigDecimal bigDecimal = getAdjuster().getCollectedAmountPerDiscount().get(discountId);
    // longValueExact throws if the amount has a fraction or exceeds a long.
    return MoneyBuilder.of(bigDecimal.longValueExact(), cart.getCurrencyCode());
  }

  public Money getAllComps() {
    Adjuster adjuster = getAdjuster();
    // Comp amounts are summed by matching collected amounts against applied discounts.
    Map<String, BigDecimal> collectedAmountPerDiscount = adjuster.getCollectedAmountPerDiscount();
    Map<String, com.squareup.calc.order.Adjustment> appliedDiscounts = adjuster.getAppliedDiscounts();
    long allCompsAmount = 0;

    for (Map.Entry<String, BigDecimal> entry : collectedAmountPerDiscount.entrySet()) {
      com.squareup.calc.order.Adjustment discount = appliedDiscounts.get(entry.getKey());
      Long adjustedTotalAmount = entry.getValue().longValueExact();
      // Ids with no applied discount are skipped.
      if (discount != null && ((Discount) discount).isComp()) {
        allCompsAmount += adjustedTotalAmount;
      }
    }
    return MoneyBuilder.of(allCompsAmount, cart.getCurrencyCode());
  }

  public long getAllTaxesAmount() {
    return getAdjuster().getTotalCollectedForAllTaxes();
  }

  public Money getAllTaxes() {
    return MoneyBuilder.of(getAllTaxesAmount(), cart.getCurrencyCode());
  }

  public Map<Tax, Money> getAdditionalTaxesAndAmounts() {
    Map<Tax, Money> taxesAndAmounts =  new HashMap<>();

    for (com.squareup.calc.order.Adjustment adjustment : getAdjuster().getAppliedTaxes().values()) {
      // Only additive taxes are included.
      if (adjustment.inclusionType() == InclusionType.ADDITIVE) {
        Money money = MoneyBuilder.of(getAdjuster().getTotalCollectedForTax(adjustment), cart.getCurrencyCode());
        taxesAndAmounts.put((Tax) adjustment, money);
      }
    }
    return taxesAndAmounts;
  }

  public long getAdditionalTaxesAmount() {
    return getAdjuster().getTotalCollectedForAdditiveTaxes();
  }

  public Money getAdditionalTaxAmountFor(com.squareup.calc.order.Adjustment adjustment) {
    // Only additive taxes are accepted.
    checkState(adjustment.inclusionType() == InclusionType.ADDITIVE);
    return MoneyBuilder.of(getAdjuster().getTotalCollectedForTax(adjustment), cart.getCurrencyCode());
  }

  public Money getAdditionalTaxes() {
    return MoneyBuilder.of(getAdditionalTaxesAmount(), cart.getCurrencyCode());
  }

  public long getInclusiveTaxesAmount() {
    return getAdjuster().getTotalCollectedForInclusiveTaxes();
  }

  public Money getInclusiveTaxesForItem(CartItem item) {
    // Inclusive tax collected on this one item, in the order's currency.
    return MoneyBuilder.of(getAdjuster()
        .getAdjustedItemFor(item)
        .getTotalCollectedForInclusiveTaxes(), cart.getCurrencyCode());
  }

  public AdjustedItem getAdjustedItemFor(CartItem item) {
    // Always leave the Adjuster in a calculated state.
    return getAdjuster().getAdjustedItemFor(item);
  }

  public Money getAdjustedTotalForItem(CartItem item) {
    return MoneyBuilder.of(getAdjustedItemFor(item).getAdjustedTotal(), cart.getCurrencyCode());
  }

  public Money getTaxAmountForItem(CartItem item) {
    return MoneyBuilder.of(getAdjustedItemFor(item).getTotalCollectedForAllTaxes(),
        cart.getCurrencyCode());
  }

  /**
   * Returns the last item; the list must not be empty.
   */
  public CartItem peekItem() {
    List<CartItem> allItems = cart.itemsView();
    return allItems.get(allItems.size() - 1);
  }

  public CartItem popItem() {
    // Removes the last item without locked removal, so a locked ticket item is passed with
    // allowLocked false.
    return removeItem(cart.itemsView().size() - 1);
  }

  public void pushItem(CartItem item) {
    // A gift card already in the cart by server id is rejected.
    if (item.isGiftCard()) {
      if (hasGiftCardItemWithServerId(item.selectedVariation.getGiftCardDetails().gift_card_server_id)) {
        throw new IllegalArgumentException("Cannot add the same gift card twice");
      }
    }

    // Appended at the end, so peekItem and popItem see it.
    cart.addItems(item);

    // Allow discounts to apply to this item as well.
    reapplyDiscountsThatCanBeAppliedToOnlyOneItem();
  }

  /**
   * Updates the taxes applied to the cart's items from the given taxes.
   */
  public void resolveTaxDiscrepancies(Map<String, Tax> availableTaxes) {
    Preconditions.nonNull(availableTaxes, "newTaxes");
    // Taxes are updated on the cart directly and the adjuster is not invalidated here.
    CartItemTaxUpdater.updateAppliedTaxes(cart, availableTaxes);
  }

  public Cart getCartProtoForBill(
      Money preTaxTotal, final Money tipAmount, final Money roundingAdjustment) {

    // Passed as the fourth argument, so bills stamp the cart dining option on items as CART_LEVEL;
    // all items are included.
    final boolean shouldApplyTaxAfterDiscount = false;
    final boolean includeTaxesInItemization = true;
    return getCartProto(preTaxTotal, tipAmount, roundingAdjustment,
        shouldApplyTaxAfterDiscount, includeTaxesInItemization);
  }

  public Cart getCartProtoForTicket(Money amount) {
    // Tickets stamp the dining option as CART_LEVEL_FIXED and send no tip or rounding line.
    return getCartProto(amount, null, null, true, true);
  }

  public Cart getCartProtoForTicket() {
    return getCartProto(getAmountDue(), null, null, true, true);
  }

  public Cart getCartProtoForInvoice(Money payment, boolean includeAllItems) {
    return getCartProto(payment, null, null, false, includeAllItems);
  }

  public Cart getCartProtoForAppointment() {
    // An explicit zero tip in the order's currency is sent for appointments.
    return getCartProto(getAmountDue(), new Money(0l, cart.getCurrencyCode()), null, false, true);
  }

  public Cart getCartProtoForExchange() {
    return getCartProto(getAmountDue(), null, null, false, true);
  }

  /**
   * @param dontApplyExtraDining
   *   applies the cart dining option to items as {@link ApplicationScope#CART_LEVEL_FIXED}.
   * @param includeAllItems
   *   passed to the cart when listing the items that are not voided.
   */
  public Cart getCartProto(
      Money preTaxTotal,
      final Money tipAmount,
      final Money roundingAdjustment,
      boolean dontApplyExtraDining,
      boolean includeAllItems) {

    // Each builder step reads the adjuster, so all line items share one calculation.
    LineItems.Builder lineItems = new LineItems.Builder()
        .itemization(buildItemizations(dontApplyExtraDining, includeAllItems))
        .void_itemization(buildVoidedItemizations())
        .fee(buildTopLevelFeeLineItems())
        .discount(buildTopLevelDiscountLineItems())
        .surcharge(buildTopLevelSurchargeLineItems())
        .rounding_adjustment(getRoundingAdjustment(roundingAdjustment))
        .default_dining_option(buildCartDiningOption());

    Cart.Builder cartBuilder = new Cart.Builder()
        .line_items(lineItems.build())
        .amounts(getAmounts(preTaxTotal, tipAmount));

    // With a return, the amounts are replaced by the sale part of the return-aware amount details.
    if (hasReturn()) {
      ReturnLineItems returnLineItems = returnCart.toReturnLineItems();
      AmountDetails amountDetails =
          OrderConversionUtils.getAmountDetails(getAdjuster(), tipAmount, getReturnCart(), getCurrencyCode());
      cartBuilder.return_line_items(singletonList(returnLineItems))
          .amount_details(amountDetails)
          .amounts(amountDetails.sale);
    }

    // A new Cart builder has no feature details yet, so they are built from scratch.
    cartBuilder.feature_details(getFeatureDetails(cartBuilder.feature_details));

    return cartBuilder.build();
  }

  /**
   * Returns a new FeatureDetails for this order, derived from the given existing details.
   * Any of the fields managed by this order will be overwritten.
   */
  public FeatureDetails getFeatureDetails(FeatureDetails existing) {
    FeatureDetails.Builder featureDetailsBuilder;
    // With no existing details a new builder is used; otherwise fields not managed here are kept.
    if (existing == null) {
      featureDetailsBuilder = new FeatureDetails.Builder();
    } else {
      featureDetailsBuilder = existing.newBuilder();
    }

    // A blank name leaves any existing kitchen printing untouched.
    if (!Strings.isBlank(orderTicketName)) {
      featureDetailsBuilder.kitchen_printing(new KitchenPrinting(orderTicketName));
    }
    // Only swap open_ticket out for ones we've made if the order is actually associated with a
    // ticket, or we have some ticket to annotate here.
    if (ticketIdPair != null || !Strings.isBlank(openTicketName) || !Strings.isBlank(openTicketNote)
        || productsOpenTicketOpenedOn != null) {
      // Only runs when the order is tied to a ticket or has ticket data, reusing existing open
      // ticket details.
      Cart.FeatureDetails.OpenTicket.Builder ticketBuilder;
      if (featureDetailsBuilder.open_ticket == null) {
        ticketBuilder = new Cart.FeatureDetails.OpenTicket.Builder();
      } else {
        ticketBuilder = featureDetailsBuilder.open_ticket.newBuilder();
      }

      // These four fields are overwritten even when null.
      ticketBuilder
          .ticket_id_pair(ticketIdPair)
          .name(openTicketName)
          .note(openTicketNote)
          .predefined_ticket(predefinedTicket);

      // Owner details are set only with an employee token.
      if (!Strings.isBlank(employeeToken)) {
        ticketBuilder.ticket_owner(
            new CreatorDetails.Builder()
                .employee(new Employee.Builder()
                    .employee_token(employeeToken)
                    .first_name(employeeFirstName)
                    .last_name(employeeLastName)
                    .build())
                .build());
      }

      // A null list leaves any existing products_opened_on in place.
      if (productsOpenTicketOpenedOn != null) {
        ticketBuilder.products_opened_on(productsOpenTicketOpenedOn);
      }

      featureDetailsBuilder.open_ticket(ticketBuilder.build());
    }

    // Buyer info is rebuilt from the summary with current instruments, or created from instruments
    // alone.
    BuyerInfo.Builder buyerInfoBuilder = null;
    if (getCustomerSummary() != null) {
      // We never change the actual BuyerInfo, only the instruments on it.
      buyerInfoBuilder = getCustomerSummary().newBuilder().available_instrument_details(
          SquareCollections.emptyIfNull(getCustomerInstrumentDetails()));
    } else if (getCustomerInstrumentDetails() != null) {
      // If there was no customer summary attached to the cart, but there is instruments,
      // then it can be attached to the FeatureDetails.
      buyerInfoBuilder =
          new BuyerInfo.Builder().available_instrument_details(getCustomerInstrumentDetails());
    }
    // With neither summary nor instruments, existing buyer info is cleared.
    featureDetailsBuilder.buyer_info(buyerInfoBuilder != null ? buyerInfoBuilder.build() : null);

    if (invoice != null) {
      // The invoice is referenced by server id and version.
      featureDetailsBuilder.invoice(new FeatureDetails.Invoice.Builder()
              .invoice_id_pair(new IdPair(invoice.invoice.id_pair.server_id, null))
              .version(invoice.invoice.version)
              .build());
    }

    // Added only when an appointment id is set.
    if (appointmentId != null) {
      featureDetailsBuilder.appointments_details(new Cart.FeatureDetails.AppointmentsDetails.Builder()
              .appointment_id(appointmentId)
              .build());
    }

    if (seating != null) {
      featureDetailsBuilder.seating(seating);
    }

    // Added only after markBillPrinted.
    if (billPrintState != null) {
      featureDetailsBuilder.bill_print_state(billPrintState);
    }

    return featureDetailsBuilder.build();
  }

  private DiningOptionLineItem buildCartDiningOption() {
    // No cart dining option gives no default line.
    if (diningOption == null) {
      return null;
    }
    return diningOption.copy(ApplicationScope.CART_LEVEL).buildDiningOptionLineItem();
  }

  private RoundingAdjustmentLineItem getRoundingAdjustment(Money roundingAdjustment) {
    // A null or zero rounding adjustment gives no line.
    if (roundingAdjustment == null || roundingAdjustment.amount == 0) return null;

    // Each call generates a new client id for the rounding line.
    return new RoundingAdjustmentLineItem.Builder()
        .calculation_phase(CalculationPhase.SWEDISH_ROUNDING_PHASE)
        .amounts(
            new RoundingAdjustmentLineItem.Amounts.Builder()
                .applied_money(roundingAdjustment)
                .build())
        .rounding_adjustment_line_item_id_pair(
            new IdPair.Builder()
                .client_id(UUID.randomUUID().toString()).build())
        .build();
  }

  /** Lists all adjustments applied to the order. */
  public List<OrderAdjustment> getOrderAdjustments() {

    // Recalculates first; taxes are listed before discounts.
    getAdjuster().calculate();
    orderAdjustments = new ArrayList<>();

    for (com.squareup.calc.order.Adjustment adjustment : getAdjuster().getAppliedTaxes().values()) {
      Tax tax = (Tax) adjustment;
      Money amount = MoneyBuilder.of(getAdjuster().getTotalCollectedForTax(tax), cart.getCurrencyCode());
      orderAdjustments.add(OrderAdjustment.fromTax(tax, amount));
    }

    // Each applied discount is paired with its total collected amount.
    for (com.squareup.calc.order.Adjustment adjustment : getAdjuster().getAppliedDiscounts().values()) {
      Discount discount = (Discount) adjustment;
      Money amount =
          MoneyBuilder.of(getAdjuster().getTotalCollectedForDiscount(discount), cart.getCurrencyCode());
      orderAdjustments.add(OrderAdjustment.fromDiscount(discount, amount));
    }

    return orderAdjustments;
  }

  public List<OrderAdjustment> getAdditiveTaxOrderAdjustments() {
    List<OrderAdjustment> additiveTaxAmounts = new ArrayList<>();
    for (com.squareup.calc.order.Adjustment adjustment : getAdjuster().getAppliedTaxes().values()) {
      Tax tax = (Tax) adjustment;
      // Only additive taxes are included.
      if (tax.inclusionType == Fee.InclusionType.ADDITIVE) {
        Money amount =
            MoneyBuilder.of(getAdjuster().getTotalCollectedForTax(tax), cart.getCurrencyCode());
        additiveTaxAmounts.add(OrderAdjustment.fromTax(tax, amount));
      }
    }
    return additiveTaxAmounts;
  }

  public Money getAmountForDiscount(Discount discount) {
    return MoneyBuilder.of(getAdjuster().getTotalCollectedForDiscount(discount), cart.getCurrencyCode());
  }

  /**
   * Parses the stored timestamp of this order.
   * @throws UnsupportedOperationException
   *   Only when {@link #sensitiveValues} has been set to null.
   */
  public Date timestampAsDate() {
    // Orders built without init() have no timestamp to parse.
    if (sensitiveValues == null) {
      throw new UnsupportedOperationException("No sensitive values, can't parse timestamp.");
    }
    try {
      // A ParseException is wrapped in a RuntimeException.
      return Times.parseIso8601Date(sensitiveValues.iso8601TimeStamp);
    } catch (ParseException e) {
      throw new RuntimeException(e);
    }
  }

  //***************************** Backend Helpers *******************************//

  public static CartItem splitItem(CartItem item, BigDecimal quantity) {
    // Drops inherited_itemization_details from the child.
    Itemization.FeatureDetails originalFeatureDetails = item.featureDetails;
    Itemization.FeatureDetails fds = originalFeatureDetails != null ?
        originalFeatureDetails.newBuilder().inherited_itemization_details(null).build() :
        originalFeatureDetails;

    // The child gets a new random client id and the given quantity; its discounts and taxes are
    // copied unchanged.
    return item
        .buildUpon()
        .idPair(new IdPair.Builder().client_id(UUID.randomUUID().toString()).build())
        .quantity(quantity)
        .featureDetails(fds)
        .build();
  }

  /** Builds the line items.
   * @param dontApplyExtraDining {@code true} to apply the cart dining option to items as
   * {@link ApplicationScope#CART_LEVEL_FIXED} instead of {@link ApplicationScope#CART_LEVEL}.
   */
  private List<Itemization> buildItemizations(boolean dontApplyExtraDining, boolean includeAllItems) {
    List<Itemization> itemizations = new ArrayList<>();
    // Service items get ordinals 0, 1, 2 in cart order.
    int appointmentsServiceOrdinal = 0;

    // includeAllItems is passed to the cart's view of unvoided items.
    for (CartItem item : cart.notVoidedItemsView(includeAllItems)) {
      CartItem itemToSend = item;
      // Items without their own dining option get the cart option.
      if (!itemToSend.hasDiningOption() && diningOption != null) {
        itemToSend = itemToSend.buildUpon().selectedDiningOption(diningOption.copy(
            dontApplyExtraDining
                ? ApplicationScope.CART_LEVEL_FIXED
                : ApplicationScope.CART_LEVEL))
            .build();
      }
      // Service items must have appointments service details for this to work.
      if (item.isService()) {
        Itemization.FeatureDetails.AppointmentsServiceDetails sameAfterCloning =
            itemToSend.featureDetails.appointments_service_details.newBuilder().ordinal(appointmentsServiceOrdinal).build();
        Itemization.FeatureDetails featureDetails = itemToSend.featureDetails.newBuilder().appointments_service_details(sameAfterCloning).build();
        itemToSend = itemToSend.buildUpon().featureDetails(featureDetails).build();
        appointmentsServiceOrdinal += 1;
      }
      // Amounts are looked up by the original item, not the restamped copy.
      itemizations.add(itemToSend.getItemizationProto(getAdjustedItemFor(item)));
    }

    return itemizations;
  }

  private List<Itemization> buildVoidedItemizations() {
    List<Itemization> voidedItemizations = new ArrayList<>();
    // Voided items are sent with their adjuster amounts too.
    for (CartItem voidedItem : cart.voidedItemsView()) {
      voidedItemizations.add(voidedItem.getItemizationProto(getAdjustedItemFor(voidedItem)));
    }
    return voidedItemizations;
  }

  public List<FeeLineItem> buildTopLevelFeeLineItems() {
    List<FeeLineItem> feeLineItems = new ArrayList<>();
    // Each applied tax becomes a fee line.
    for (com.squareup.calc.order.Adjustment feeCopy : getAdjuster().getAppliedTaxes().values()) {
      Tax tax = (Tax) feeCopy;
      CurrencyCode currencyCode = cart.getCurrencyCode();
      // Fee lines carry collected, applied-to and after-application amounts.
      feeLineItems.add(tax.buildFeeLineItem(
          MoneyBuilder.of(getAdjuster().getTotalCollectedForTax(tax), currencyCode),
          MoneyBuilder.of(TaxCalculations.calculateAppliedToAmount(this, tax), currencyCode),
          MoneyBuilder.of(TaxCalculations.calculateAfterApplicationItemizationsTotalAmount(this, tax),
              currencyCode)));
    }
    return feeLineItems;
  }

  private List<DiscountLineItem> buildTopLevelDiscountLineItems() {
    List<DiscountLineItem> discountLineItems = new ArrayList<>();
    for (com.squareup.calc.order.Adjustment adjustmentCopy : getAdjuster().getAppliedDiscounts().values()) {
      Discount discountCopy = (Discount) adjustmentCopy;
      discountLineItems.add(discountCopy.buildDiscountLineItem(MoneyBuilder.of(
          getAdjuster().getTotalCollectedForDiscount(discountCopy), cart.getCurrencyCode())));
    }
    return discountLineItems;
  }

  private List<SurchargeLineItem> buildTopLevelSurchargeLineItems() {
    // One line per surcharge, in list order.
    List<SurchargeLineItem> surcharges = new ArrayList<>(this.surcharges.size());
    Adjuster adjuster = getAdjuster();
    CurrencyCode currencyCode = cart.getCurrencyCode();
    for (Surcharge surcharge : this.surcharges) {
      // Amounts come from the surcharge's adjusted item.
      AdjustedItem appliedItem = adjuster.getSurchargeAdjustedItemFor(surcharge);
      Money appliedAmount = MoneyBuilder.of(appliedItem.getBaseAmount(), currencyCode);
      Money appliedTaxAmount = MoneyBuilder.of(appliedItem.getTotalCollectedForAllTaxes(), currencyCode);
      SurchargeLineItem surchargeProto = surcharge.toSurchargeLineItem(appliedAmount, appliedTaxAmount);
      surcharges.add(surchargeProto);
    }
    return surcharges;
  }

  public Amounts getAmounts(Money total, Money tip) {
    // Tax, discount and surcharge totals come from the adjuster; total and tip are passed in.
    return new Amounts.Builder()
        .total_money(total)
        .tax_money(getAllTaxes())
        .discount_money(getNegativeAllDiscounts())
        .surcharge_money(getAllSurchargesAmount())
        .tip_money(tip)
        .build();
  }

  public TaxRuleAppliedInTransactionEvent createTaxRuleAppliedInTransactionEvent() {

    // With no tax rules there is no event.
    if (getAvailableTaxRules().isEmpty()) {
      return null;
    }

    final Set<OrderTaxRule> rulesInPlay = new LinkedHashSet<>();
    boolean rulesForEveryItem = false;
    boolean itemRulesOverriddenByUser = false;

    // Rules are only checked when a cart dining option is set.
    if (hasDiningOption()) {
      rulesForEveryItem = true;
      for (CartItem item : getItems()) {

        // The item's own dining option is used if set, else the cart's.
        final DiningOption itemDiningOption = item.getDiningOption(getDiningOption());
        boolean ruleInPlayForItem = false;
        for (OrderTaxRule rule : getAvailableTaxRules()) {
          for (Tax tax : getAvailableTaxesAsList()) {
            // Each rule is checked against each catalog tax for this item.
            if (rule.doesTaxRuleApply(item.itemId, item.isCustomItem(), tax, itemDiningOption)) {
              rulesInPlay.add(rule);
              ruleInPlayForItem = true;
              // User edits to a taxed item mark the rules as overridden.
              if (item.userEditedTaxIds.contains(tax.id)) {
                itemRulesOverriddenByUser = true;
              }
            }
          }
        }
        // An item with no rule in play means the rules do not cover every item.
        if (!ruleInPlayForItem) {
          rulesForEveryItem = false;
        }
      }
    }

    // The event reports how many rules were in play, whether they covered every item, and whether
    // any were overridden by the user.
    return new TaxRuleAppliedInTransactionEvent(
        rulesInPlay.size(), rulesForEveryItem, itemRulesOverriddenByUser);
  }

  private List<Discount> getAddedCartScopeCouponDiscounts() {
    List<Discount> discounts = new ArrayList<>();
    for (Discount discount : addedCartScopeDiscountsById.values()) {
      // Coupons limited to a single item are left out.
      if (discount.isCoupon() && !discount.canBeAppliedToOnlyOneItem()) {
        discounts.add(discount);
      }
    }

    return unmodifiableList(discounts);
  }

  /**
   * It might be necessary to call into the {@link OnlyOneItemDiscountMatcher} as the order state
   * changes. So do so here. Call to the matcher may be somewhat expensive, as it will have to
   * iterate all of the cart items to see if a discount should be applied somewhere.
   */
  private void reapplyDiscountsThatCanBeAppliedToOnlyOneItem() {
    // Only single-item discounts need rematching.
    for (Discount candidate : addedCartScopeDiscountsById.values()) {
      if (candidate.canBeAppliedToOnlyOneItem()) {
        // A new matcher per discount scans every item and applies the discount to the one it
        // picks.
        OnlyOneItemDiscountMatcher onlyOneDiscountMatcher = new OnlyOneItemDiscountMatcher(candidate);
        cart.scanItems(onlyOneDiscountMatcher);
        onlyOneDiscountMatcher.apply(this, cart);
      }
    }
  }

  /**
   * Removes the discount from the order and all items, notifying
   * {@link #onDiscountManuallyRemoved()} when {@code manuallyRemoved == true}.
   */
  private boolean removeDiscountFromAllItemsInternal(final String discountId,
      boolean manuallyRemoved) {

    // The discount is dropped at order level first.
    addedCartScopeDiscountsById.remove(discountId);

    // An AtomicBoolean and list collect results from inside the lambda.
    final AtomicBoolean wasRemoval = new AtomicBoolean(false);
    final List<IdPair> applicationTargets = new ArrayList<>();

    // Remove discount on a per-item basis.
    cart.replaceItems((CartItem item) -> {
      if (!item.appliedDiscounts.containsKey(discountId)) {
        return item;
      }
      // Each item that had the discount is recorded for the event.
      applicationTargets.add(item.idPair);
      wasRemoval.set(true);
      return item.buildUpon().removeAppliedDiscount(discountId).build();
    });

    // Removal events are sent only for manual removals, even when no item had the discount.
    if (manuallyRemoved) {
      onDiscountManuallyRemoved.call(new RemovedDiscount(discountId, applicationTargets));
    }
    return wasRemoval.get();
  }

  public String orderIdentifier() {
    // Requires init() to have run.
    return sensitiveValues.uniqueClientId;
  }

  public String orderIdentifierOrNull() {
    // Null when sensitive values were never created.
    return sensitiveValues == null ? null : sensitiveValues.uniqueClientId;
  }
}
