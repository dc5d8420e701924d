/*
 * Declares the singleton navigation scope that owns the activity applet's dependency graph. On
 * registration it obtains the scope runner from its Dagger subcomponent and registers it with the
 * Mortar scope, so the runner lives exactly as long as this scope. The module binds the refund
 * helper and card presenter runner interfaces to concrete classes. The component exposes the sales
 * history plus child components for the screens and scopes nested under this one.
 */
package com.squareup.ui.activity;

import android.os.Parcelable;

import com.squareup.activity.AbstractActivityCardPresenter;
import com.squareup.activity.SalesHistory;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;
import com.squareup.ui.instantdeposits.InstantDepositsAmountChangedDialog;
import com.squareup.ui.instantdeposits.InstantDepositsResultScreen;
import com.squareup.ui.main.EmvSwipePassthroughEnabler;
import com.squareup.ui.main.InMainActivityScope;

import dagger.Binds;
import dagger.Subcomponent;

import shadow.mortar.MortarScope;

/** Scope of the activity applet, which shows bills and their details. */
@WithComponent(ActivityAppletScope.Component.class)
public final class ActivityAppletScope extends InMainActivityScope
    implements EmvSwipePassthroughEnabler.SwipePassthrough, RegistersInScope {
  /**
   * The private constructor makes this the only instance, and the creator below hands back this
   * same object when the key is unparceled.
   */
  static final ActivityAppletScope INSTANCE = new ActivityAppletScope();

  public static final Parcelable.Creator<ActivityAppletScope> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(ActivityAppletScope.INSTANCE);

  private ActivityAppletScope() {
  }

  /**
   * The runner is fetched from this scope's own subcomponent, and registering it with the Mortar
   * scope makes Mortar deliver its enter and exit callbacks.
   */
  @Override public void register(MortarScope scope) {
    scope.register(Components.component(scope, Component.class)
        .activityAppletScopeRunner());
  }

  @dagger.Module
  public abstract static class Module {
    @Binds
    abstract SalesHistoryRefundHelper provideSalesHistoryRefundHelper(
        RealActivitySalesHistoryRefundHelper real);

    /**
     * Any code in this scope that asks for the card presenter runner interface receives the
     * BillHistoryRunner instance.
     */
    @Binds abstract AbstractActivityCardPresenter.Runner provideController(
        BillHistoryRunner controller);
  }

  /** Dagger component for the activity applet scope. */
  @Subcomponent(modules = ActivityAppletScope.Module.class)
  public interface Component extends InstantDepositsAmountChangedDialog.ParentComponent,
      IssueRefundScope.ParentComponent {
    SalesHistory salesHistory();

    ActivityAppletScopeRunner activityAppletScopeRunner();

    SalesHistoryScreen.Component salesHistoryScreen();

    AbstractActivityCardPresenter.Runner abstractActivityCardPresenterController();

    SelectRefundTenderScreen.Component selectRefundTenderScreen();

    AwaitingTipRefundDialogScreen.Component awaitingTipRefundPopupScreen();

    BillHistoryDetailScreen.Component billHistoryDetailScreen();

    BulkSettleScope.Component bulkSettleScope();

    InstantDepositsResultScreen.Component instantDepositResultScreen();

    IssueReceiptScreen.Component issueReceiptScreen();

    SelectGiftReceiptTenderScreen.Component selectGiftReceiptTenderScreen();

    SelectReceiptTenderScreen.Component selectReceiptTenderScreen();

    TipSettlementFailedDialogScreen.Component tipSettlementFailedDialogScreen();
  }

  /** Implemented by components that can create {@link Component}. */
  public interface ParentComponent {
    ActivityAppletScope.Component activityAppletScope();
  }
}
