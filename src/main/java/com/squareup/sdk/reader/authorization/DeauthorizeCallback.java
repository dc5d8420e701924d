package com.squareup.sdk.reader.authorization;

import com.squareup.sdk.reader.core.Callback;
import com.squareup.sdk.reader.core.Result;
import com.squareup.sdk.reader.core.ResultError;

/** Receives the outcome of a deauthorize call. */
public interface DeauthorizeCallback extends Callback<Result<Void, ResultError<DeauthorizeErrorCode>>> {
}
