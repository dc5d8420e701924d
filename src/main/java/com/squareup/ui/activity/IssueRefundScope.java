/*
 * Acts as the navigation key and Mortar scope for refunding a bill. It carries the bill, the
 * authorizing employee's token, a skip-restock flag, per-itemization maximum returnable quantities
 * and, when resuming, refund data already in progress. The three-argument constructor delegates
 * with skipsRestock false and no quantity map. Both explicit-data constructors leave
 * inProgressRefundData null, while the RefundContext constructor copies every field, including the
 * refund data. When the scope is registered, it looks up its Dagger subcomponent and registers
 * IssueRefundScopeRunner in the scope. The component also provides the factories for the refund
 * screens' coordinators. RefundContext bundles the same values so a flow can reopen the scope, and
 * it can derive an exchange variant.
 */
package com.squareup.ui.activity;

import com.squareup.activity.refund.IssueRefundCoordinator;
import com.squareup.activity.refund.RefundCardPresenceCoordinator;
import com.squareup.activity.refund.RefundData;
import com.squareup.activity.refund.RefundDoneCoordinator;
import com.squareup.activity.refund.RefundErrorCoordinator;
import com.squareup.activity.refund.RefundItemizationCoordinator;
import com.squareup.activity.refund.RestockOnItemizedRefundCoordinator;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.container.MaybePersistent;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.protos.common.Money;
import com.squareup.securetouch.RealSecureTouchWorkflowRunner;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.emv.pinpad.PinPresenter;
import com.squareup.ui.main.RegisterTreeKey;

import dagger.Subcomponent;

import java.math.BigDecimal;
import java.util.Map;

import shadow.mortar.MortarScope;

@WithComponent(IssueRefundScope.Component.class)
public class IssueRefundScope extends RegisterTreeKey implements MaybePersistent, RegistersInScope {
  /**
   * Null unless the scope was built from a RefundContext.
   */
  final RefundData inProgressRefundData;
  final BillHistory bill;

  /**
   * An opaque unique token identifying the employee who authorized the refund.
   */
  final String authorizedEmployeeToken;
  final boolean skipsRestock;
  /**
   * Null when built through the three-argument constructor.
   */
  final Map<String, BigDecimal> itemizationMaxReturnableQuantity;

  private final RegisterTreeKey parentKey;

  public IssueRefundScope(RegisterTreeKey parentKey, BillHistory bill, String authorizedEmployeeToken) {
    this(parentKey, bill, authorizedEmployeeToken, false, null);
  }

  public IssueRefundScope(RegisterTreeKey parentKey, BillHistory bill, String authorizedEmployeeToken,
                          boolean skipsRestock, Map<String, BigDecimal> itemizationMaxReturnableQuantity) {
    this.parentKey = parentKey;
    this.bill = bill;
    this.authorizedEmployeeToken = authorizedEmployeeToken;
    this.skipsRestock = skipsRestock;
    this.itemizationMaxReturnableQuantity = itemizationMaxReturnableQuantity;
    inProgressRefundData = null;
  }

  public IssueRefundScope(RegisterTreeKey parentKey, RefundContext refundContext) {
    this.parentKey = parentKey;
    this.bill = refundContext.billHistory;
    this.authorizedEmployeeToken = refundContext.authorizedEmployeeToken;
    this.skipsRestock = refundContext.skipsRestock;
    this.itemizationMaxReturnableQuantity = refundContext.itemizationMaxReturnableQuantity;
    this.inProgressRefundData = refundContext.refundData;
  }

  /**
   * Not persistent, so the key is not kept across process restore.
   */
  @Override public boolean isPersistent() {
    return false;
  }

  @Override public RegisterTreeKey getParentKey() {
    return parentKey;
  }

  /**
   * The runner is obtained from this scope's subcomponent, so it shares the scope's lifetime and
   * bindings.
   */
  @Override public void register(MortarScope scope) {
    Component scopeComponent = Components.component(scope, Component.class);
    scope.register(scopeComponent.issueRefundScopeRunner());
  }

  /**
   * Adds the PIN dialog and secure-touch bindings to the inherited component interfaces.
   */
  @Subcomponent(modules = {
      RefundPinDialog.RefundPinDialogModule.class,
      RefundSecureTouchModule.class
  })
  public interface Component extends PinPresenter.Component, ErrorsBarView.Component,
      RealSecureTouchWorkflowRunner.Scope.ParentComponent {
    void inject(IssueRefundCoordinator view);
    void inject(RefundDoneCoordinator view);
    void inject(RefundItemizationCoordinator view);

    IssueRefundCoordinator.Factory issueRefundCoordinator();

    RefundItemizationCoordinator.Factory refundItemizationsCoordinator();

    RestockOnItemizedRefundCoordinator.Factory restockOnItemizedRefundCoordinator();

    RefundErrorCoordinator.Factory refundErrorCoordinator();

    RefundDoneCoordinator.Factory refundDoneCoordinator();

    RefundCardPresenceCoordinator.Factory refundCardPresenceCoordinator();

    IssueRefundScopeRunner issueRefundScopeRunner();
  }

  /**
   * Implemented by the enclosing component so that Components.component can produce this scope's
   * subcomponent.
   */
  public interface ParentComponent {
    Component issueRefundScopeComponent();
  }

  /**
   * Immutable carrier for the constructor inputs, including the refund data itself.
   */
  public static class RefundContext {
    public final RefundData refundData;
    final BillHistory billHistory;
    final String authorizedEmployeeToken;
    public final boolean skipsRestock;
    final Map<String, BigDecimal> itemizationMaxReturnableQuantity;

    public RefundContext(RefundData refundData, BillHistory billHistory, String authorizedEmployeeToken,
                         boolean skipsRestock, Map<String, BigDecimal> itemizationMaxReturnableQuantity) {
      this.refundData = refundData;
      this.billHistory = billHistory;
      this.authorizedEmployeeToken = authorizedEmployeeToken;
      this.skipsRestock = skipsRestock;
      this.itemizationMaxReturnableQuantity = itemizationMaxReturnableQuantity;
    }

    /**
     * Dereferences refundData, so a context built with null refund data throws here.
     */
    public boolean isExchangePrepared() {
      return refundData.isExchange();
    }

    /**
     * Returns a new context whose refund data is a copy marked as an exchange with the given
     * return credit. The other fields are passed through unchanged.
     */
    public RefundContext prepareForExchange(Money returnCredit) {
      return new RefundContext(refundData.copyAsExchange(returnCredit), billHistory, authorizedEmployeeToken, skipsRestock, itemizationMaxReturnableQuantity);
    }
  }
}
