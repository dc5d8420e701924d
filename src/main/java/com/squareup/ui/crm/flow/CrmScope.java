package com.squareup.ui.crm.flow;

import com.squareup.checkout.HoldsCoupons;
import com.squareup.container.MaybePersistent;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.payment.BillPayment;
import com.squareup.payment.Payment;
import com.squareup.payment.PaymentReceipt;
import com.squareup.payment.crm.HoldsCustomer;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.v2.ChooseCustomer2ScreenV2;
import com.squareup.ui.crm.v2.ChooseCustomerToSaveScreenV2;
import com.squareup.ui.crm.v2.ViewCustomerCardScreen;
import com.squareup.ui.main.RegisterTreeKey;
import dagger.Subcomponent;
import shadow.mortar.MortarScope;
import shadow.mortar.bundler.BundleService;
import shadow.mortar.bundler.Bundler;

/**
 * The scope of a customer (CRM) flow: where it was started ({@link #type}), the customer it
 * shows, what the chosen customer and redeemed coupons go to (the sale, an invoice...), and, for
 * a loyalty transfer, the customer the account comes from. Its runner, one per kind of flow,
 * reads these on entry.
 *
 * The holders are live objects of the running sale, so the scope is never persisted.
 */
@WithComponent(CrmScope.Component.class)
public class CrmScope extends RegisterTreeKey implements RegistersInScope, MaybePersistent {
  public final RegisterTreeKey parentKey;
  public final CrmScopeType type;
  /** The customer shown, or null until one is chosen. */
  public final Contact contact;
  public final HoldsCustomer holdsCustomer;
  /** Null when the flow can't take coupons. */
  public final HoldsCoupons holdsCoupons;
  /** Set only when this flow moves a loyalty account from that customer to {@link #contact}. */
  public final Contact maybeSourceContactToTransferFrom;
  public final boolean readOnly;

  public CrmScope(RegisterTreeKey parentKey, CrmScopeType type, Contact contact,
      HoldsCustomer holdsCustomer, HoldsCoupons holdsCoupons,
      Contact maybeSourceContactToTransferFrom, boolean readOnly) {
    this.parentKey = parentKey;
    this.type = type;
    this.contact = contact;
    this.holdsCustomer = holdsCustomer;
    this.holdsCoupons = holdsCoupons;
    this.maybeSourceContactToTransferFrom = maybeSourceContactToTransferFrom;
    this.readOnly = readOnly;
  }

  /**
   * After a sale: the card where the customer of the sale is picked. The payment holds the
   * customer picked.
   */
  public static RegisterTreeKey firstPostTransactionCrmScreen(RegisterTreeKey buyerPath,
      PaymentReceipt receipt) {
    return new ChooseCustomer2ScreenV2(new CrmScope(buyerPath,
        CrmScopeType.ADD_CUSTOMER_TO_SALE_POST_TRANSACTION, null,
        (HoldsCustomer) receipt.getPayment(), null, null, false));
  }

  /**
   * After a sale: the card where the customer to save the sale's card to is picked. The payment
   * (a bill payment, when it is one, names the tender of the card) holds the customer picked.
   */
  public static RegisterTreeKey firstPostTransactionAddCardScreen(RegisterTreeKey buyerPath,
      Payment payment, BillPayment maybeBillPayment) {
    Payment holder = maybeBillPayment != null ? maybeBillPayment : payment;
    return new ChooseCustomerToSaveScreenV2(new CrmScope(buyerPath,
        CrmScopeType.SAVE_CARD_POST_TRANSACTION, null, (HoldsCustomer) holder, null, null,
        false));
  }

  /**
   * The profile card of the target customer in a new flow nested in this one, which moves the
   * source customer's loyalty account to the target.
   */
  public static RegisterTreeKey newTransferLoyaltyCustomerCard(CrmScope crmPath,
      CrmScopeType type, Contact target, Contact source) {
    return new ViewCustomerCardScreen(new CrmScope(crmPath, type, target, crmPath.holdsCustomer,
        crmPath.holdsCoupons, source, false));
  }

  /** The profile card of another customer, shown read-only in a flow nested in this one. */
  public static RegisterTreeKey newReadOnlyCrmScopeCopy(CrmScope crmPath, Contact contact) {
    return new ViewCustomerCardScreen(new CrmScope(crmPath, crmPath.type, contact,
        crmPath.holdsCustomer, crmPath.holdsCoupons, null, true));
  }

  @Override public Object getParentKey() {
    return parentKey;
  }

  @Override public boolean isPersistent() {
    return false;
  }

  @Override public void register(MortarScope scope) {
    BaseRunner runner = Components.component(scope, Component.class).crmScopeRunner();
    BundleService.getBundleService(scope).register(runner);
  }

  @Subcomponent
  public interface Component {
    BaseRunner crmScopeRunner();
  }

  /** The runner of a kind of customer flow; it saves and restores its state with the scope. */
  public abstract static class BaseRunner implements Bundler {
    @Override public String getMortarBundleKey() {
      return getClass().getName();
    }

    @Override public void onExitScope() {
    }
  }
}
