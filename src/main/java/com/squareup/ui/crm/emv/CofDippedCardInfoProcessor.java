package com.squareup.ui.crm.emv;

/**
 * Handles the card information read from a dipped card when saving a card on file. The main
 * activity binds it to {@link PosCofDippedCardInfoProcessor}.
 */
public interface CofDippedCardInfoProcessor {
}
