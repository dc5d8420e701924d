/*
 * Stand-in for the Square Reader SDK public API (com.squareup.sdk.reader.hardware): the card-
 * reader settings. The stand-in has no reader to pair: it tells the user so (a toast) and reports
 * success to the settings callbacks on the main thread; when not authorized it reports
 * SDK_NOT_AUTHORIZED instead.
 */
package com.squareup.sdk.reader.hardware;

import android.content.Context;

import com.squareup.sdk.reader.core.Callback;
import com.squareup.sdk.reader.core.CallbackReference;
import com.squareup.sdk.reader.core.Result;
import com.squareup.sdk.reader.core.ResultError;

public interface ReaderManager {

    void startReaderSettingsActivity(Context context);

    CallbackReference addReaderSettingsActivityCallback(ReaderSettingsActivityCallback callback);

    /** A plain Callback is registered as a ReaderSettingsActivityCallback that hands each result on. */
    default CallbackReference addReaderSettingsActivityCallback(
            Callback<Result<Void, ResultError<ReaderSettingsErrorCode>>> callback) {
        return addReaderSettingsActivityCallback((ReaderSettingsActivityCallback) callback::onResult);
    }
}
