package com.squareup.cardreader.ui.api;

/**
 * The kind of reader warning a {@link ReaderWarningParameters} describes. It travels in a parcel as
 * its ordinal.
 */
public enum ReaderWarningType {
  GENERIC_ERROR
}
