/*
 * Binds the refund error screen to the refund scope runner. Each message from the runner's
 * errorMessage stream replaces the text, through a subscription tied to the view's attachment.
 * Retry calls retryFromError and cancel calls cancelRefund. The nested Factory hands the injected
 * runner to each coordinator it creates.
 */
package com.squareup.activity.refund;

import android.view.View;
import android.widget.TextView;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.activity.IssueRefundScopeRunner;
import javax.inject.Inject;
import shadow.com.squareup.coordinators.Coordinator;

import static com.squareup.util.rx2.Rx2Views.disposeOnDetach;

/** The refund call failed: its message, a retry that goes back to the amounts, and cancel. */
public class RefundErrorCoordinator extends Coordinator {
  private final IssueRefundScopeRunner runner;

  RefundErrorCoordinator(IssueRefundScopeRunner runner) {
    this.runner = runner;
  }

  @Override public void attach(View view) {
    super.attach(view);
    TextView message = view.findViewById(R.id.refund_error_message);
    // Each emission overwrites the text, so only the latest message stays on screen.
    disposeOnDetach(view, () -> runner.errorMessage().subscribe(message::setText));
    view.findViewById(R.id.refund_error_retry).setOnClickListener(v -> runner.retryFromError());
    view.findViewById(R.id.refund_cancel_button).setOnClickListener(v -> runner.cancelRefund());
  }

  public static class Factory {
    private final IssueRefundScopeRunner runner;

    @Inject public Factory(IssueRefundScopeRunner runner) {
      this.runner = runner;
    }

    public RefundErrorCoordinator create() {
      return new RefundErrorCoordinator(runner);
    }
  }
}
