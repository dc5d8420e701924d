package com.squareup.deeplinks;

/** Handles the app's deep links of one kind; the main activity holds the list of them. */
public interface DeepLinkHandler {
}
