package com.squareup.cardreader.dipper;

/**
 * Goes to the screen that explains a reader issue (needs charging, needs an update, tampered...).
 * The EMV payment input handler hands it to its base class; nothing calls it yet.
 */
public interface ReaderIssueNavigator {
}
