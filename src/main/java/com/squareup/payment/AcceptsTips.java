package com.squareup.payment;

import com.squareup.protos.common.Money;
import com.squareup.protos.common.tipping.TipOption;
import com.squareup.util.Percentage;
import java.util.List;
import javax.annotation.Nullable;

/** A payment, or a tender being built, that the buyer may add a tip to. */
public interface AcceptsTips {
  /** The tip set so far, or null when none was chosen yet. */
  @Nullable Money getTip();

  /** Sets the tip, and the percentage of the tender amount it was chosen as (null if typed in). */
  void setTip(@Nullable Money tip, @Nullable Percentage percentage);

  /** Whether the buyer is asked for a tip on this payment. */
  boolean askForTip();

  /** Whether the tip is asked for on a screen of its own rather than on the signature screen. */
  boolean useSeparateTippingScreen();

  /** The largest custom tip the buyer may type. */
  Money getCustomTipMaxMoney();

  /** The tip amounts offered to the buyer. */
  List<TipOption> getTipOptions();
}
