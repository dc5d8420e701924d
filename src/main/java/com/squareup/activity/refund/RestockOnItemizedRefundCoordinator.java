/*
 * Binds the restock question to the refund scope runner. The switch starts at the first value of
 * the runner's restock stream. Next reports whatever the switch shows at tap time through
 * restockSelected. The nested Factory hands the injected runner to each coordinator.
 */
package com.squareup.activity.refund;

import android.view.View;
import android.widget.CompoundButton;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.activity.IssueRefundScopeRunner;
import javax.inject.Inject;
import shadow.com.squareup.coordinators.Coordinator;

import static com.squareup.util.rx2.Rx2Views.disposeOnDetach;

/** Asks whether the items given back go back into stock; Next goes on to the amounts. */
public class RestockOnItemizedRefundCoordinator extends Coordinator {
  private final IssueRefundScopeRunner runner;

  RestockOnItemizedRefundCoordinator(IssueRefundScopeRunner runner) {
    this.runner = runner;
  }

  @Override public void attach(View view) {
    super.attach(view);
    CompoundButton restock = view.findViewById(R.id.refund_restock_switch);
    // take(1) only seeds the switch, so later emissions never undo what the user has flipped.
    disposeOnDetach(view, () -> runner.restock().take(1).subscribe(restock::setChecked));
    view.findViewById(R.id.refund_restock_next)
        .setOnClickListener(v -> runner.restockSelected(restock.isChecked()));
  }

  public static class Factory {
    private final IssueRefundScopeRunner runner;

    @Inject public Factory(IssueRefundScopeRunner runner) {
      this.runner = runner;
    }

    public RestockOnItemizedRefundCoordinator create() {
      return new RestockOnItemizedRefundCoordinator(runner);
    }
  }
}
