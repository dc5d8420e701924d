package com.squareup.messagebar.api;

/** The bar at the top of the main screen that tells what the card reader is doing. */
public interface ReaderMessageBar {
}
