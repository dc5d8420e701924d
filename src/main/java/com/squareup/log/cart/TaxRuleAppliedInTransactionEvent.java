/*
 * An ACTION event whose three snake_case fields hold the constructor arguments unchanged.
 */
package com.squareup.log.cart;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** Which tax rules (by dining option) applied to a sale. */
public class TaxRuleAppliedInTransactionEvent extends EventStreamEvent {
  /**
   * A count passed through without any check on its range.
   */
  public final int rules_in_play;
  public final boolean rules_for_every_item;
  public final boolean item_rules_overridden_by_user;

  public TaxRuleAppliedInTransactionEvent(int rulesInPlay, boolean rulesForEveryItem,
      boolean itemRulesOverriddenByUser) {
    super(EventStream.Name.ACTION, "Tax Rule Applied In Transaction");
    this.rules_in_play = rulesInPlay;
    this.rules_for_every_item = rulesForEveryItem;
    this.item_rules_overridden_by_user = itemRulesOverriddenByUser;
  }
}
