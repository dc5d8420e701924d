package com.squareup.ui.activity;

import android.view.View;
import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.CardScreen;
import com.squareup.dagger.Components;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.main.RegisterTreeKey;
import shadow.com.squareup.coordinators.Coordinator;
import shadow.com.squareup.coordinators.CoordinatorProvider;

/**
 * One step of the refund flow, shown in its {@link IssueRefundScope}; the step names the layout
 * and the coordinator. {@link IssueRefundScopeRunner} moves from step to step.
 */
@CardScreen
public final class IssueRefundScreen extends RegisterTreeKey
    implements LayoutScreen, CoordinatorProvider, MaybePersistent {

  /** The steps, in the order a refund goes through them. */
  public enum Step {
    /** Pick the items given back. */
    ITEMIZATION(R.layout.refund_itemization_view),
    /** Whether the items given back go back into stock. */
    RESTOCK(R.layout.refund_restock_view),
    /** What goes back to each tender, and why. */
    ISSUE_REFUND(R.layout.issue_refund_view),
    /** The card of a tender that needs it is presented again. */
    CARD_PRESENCE(R.layout.refund_card_presence_view),
    ERROR(R.layout.refund_error_view),
    DONE(R.layout.refund_done_view);

    final int layoutId;

    Step(int layoutId) {
      this.layoutId = layoutId;
    }
  }

  final IssueRefundScope scope;
  public final Step step;
  /** The one tender the refund goes back to, on the first screen of a refund started for it. */
  public final String tenderId;

  public IssueRefundScreen(IssueRefundScope scope, Step step, String tenderId) {
    this.scope = scope;
    this.step = step;
    this.tenderId = tenderId;
  }

  @Override public IssueRefundScope getParentKey() {
    return scope;
  }

  @Override public boolean isPersistent() {
    return false;
  }

  @Override public int screenLayout() {
    return step.layoutId;
  }

  @Override public Coordinator provideCoordinator(View view) {
    IssueRefundScope.Component component =
        Components.component(view, IssueRefundScope.Component.class);
    switch (step) {
      case ITEMIZATION:
        return component.refundItemizationsCoordinator().create();
      case RESTOCK:
        return component.restockOnItemizedRefundCoordinator().create();
      case ISSUE_REFUND:
        return component.issueRefundCoordinator().create();
      case CARD_PRESENCE:
        return component.refundCardPresenceCoordinator().create();
      case ERROR:
        return component.refundErrorCoordinator().create();
      case DONE:
        return component.refundDoneCoordinator().create();
      default:
        throw new IllegalStateException("No coordinator for " + step);
    }
  }

  @Override public String getName() {
    return super.getName() + "-" + step;
  }
}
