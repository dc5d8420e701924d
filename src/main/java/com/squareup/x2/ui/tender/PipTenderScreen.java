package com.squareup.x2.ui.tender;

/**
 * The small tender screen shown picture-in-picture on the buyer-facing display while the seller
 * takes a payment. The seller screen runner shows it; on other hardware there is none.
 */
public final class PipTenderScreen {
}
