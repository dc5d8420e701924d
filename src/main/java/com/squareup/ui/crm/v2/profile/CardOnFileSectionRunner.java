package com.squareup.ui.crm.v2.profile;

import com.squareup.protos.client.instruments.InstrumentSummary;
import com.squareup.ui.crm.cards.ConfirmRemoveCardDialogScreen;

/**
 * What the cards-on-file section of the customer profile asks its runner to do; the runner also
 * answers the dialog that confirms removing a card.
 */
public interface CardOnFileSectionRunner extends ConfirmRemoveCardDialogScreen.Runner {
  /** Opens the flow that saves a new card to this customer. */
  void showSaveCardToCustomerScreenV2();

  /** Asks whether the card should be removed from the customer. */
  void showConfirmUnlinkInstrumentDialog(InstrumentSummary instrument);
}
