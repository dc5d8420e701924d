/*
 * Stand-in for the Square Reader SDK public API (com.squareup.sdk.reader.hardware): the card-
 * reader settings. The tree's IntentReaderManager implements it: it starts the reader settings
 * activity from the given activity and reports its return (a success) or why it could not start
 * (not authorized, not an activity, another SDK activity showing...) to the settings callbacks.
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
