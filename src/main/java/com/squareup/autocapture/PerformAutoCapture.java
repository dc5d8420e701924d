package com.squareup.autocapture;

/**
 * Posted on the bus when an authorized payment has waited long enough to be captured (or
 * voided) automatically. Each post is a new instance, so a replayed one can be told apart.
 */
public final class PerformAutoCapture {
}
