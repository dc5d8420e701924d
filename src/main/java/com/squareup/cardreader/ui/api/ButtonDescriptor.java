package com.squareup.cardreader.ui.api;

/**
 * Describes one button of a reader warning screen. A warning without one shows no such button.
 */
public final class ButtonDescriptor {
}
