package com.squareup.sdk.reader.authorization;

import com.squareup.sdk.reader.core.Callback;
import com.squareup.sdk.reader.core.Result;
import com.squareup.sdk.reader.core.ResultError;

/** Receives the outcome of an authorize call: the authorized location, or why it failed. */
public interface AuthorizeCallback
    extends Callback<Result<Location, ResultError<AuthorizeErrorCode>>> {
}
