package com.squareup.x2.tender;

/**
 * What the buyer-facing display answers when it was asked for the name of an order ticket.
 * The seller screen runner only passes it on.
 */
public final class X2OrderTicketNameResult {
}
