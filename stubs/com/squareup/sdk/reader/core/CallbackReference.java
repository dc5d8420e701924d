/*
 * Stand-in for the Square Reader SDK public API (com.squareup.sdk.reader.core): the handle that an
 * add*Callback call returns; clear() unregisters that callback.
 */
package com.squareup.sdk.reader.core;

public interface CallbackReference {

    void clear();
}
