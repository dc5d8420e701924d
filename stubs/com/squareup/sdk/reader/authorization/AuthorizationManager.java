/*
 * Stand-in for the Square Reader SDK public API (com.squareup.sdk.reader.authorization): signs
 * this device in to a seller location with an authorization code that the app's backend issues,
 * and out again. Results reach the registered callbacks on the main thread. The stand-in
 * (ReaderSdk) accepts any non-empty code; an empty code, or authorizing while authorized or
 * signing in, fails with USAGE_ERROR. Deauthorizing when canDeauthorize() is false fails with
 * USAGE_ERROR.
 */
package com.squareup.sdk.reader.authorization;

import com.squareup.sdk.reader.core.Callback;
import com.squareup.sdk.reader.core.CallbackReference;
import com.squareup.sdk.reader.core.Result;
import com.squareup.sdk.reader.core.ResultError;

public interface AuthorizationManager {

    AuthorizationState getAuthorizationState();

    void authorize(String authorizationCode);

    CallbackReference addAuthorizeCallback(AuthorizeCallback callback);

    /** A plain Callback is registered as an AuthorizeCallback that hands each result on to it. */
    default CallbackReference addAuthorizeCallback(
            Callback<Result<Location, ResultError<AuthorizeErrorCode>>> callback) {
        return addAuthorizeCallback((AuthorizeCallback) callback::onResult);
    }

    void deauthorize();

    CallbackReference addDeauthorizeCallback(DeauthorizeCallback callback);

    /** A plain Callback is registered as a DeauthorizeCallback that hands each result on to it. */
    default CallbackReference addDeauthorizeCallback(
            Callback<Result<Void, ResultError<DeauthorizeErrorCode>>> callback) {
        return addDeauthorizeCallback((DeauthorizeCallback) callback::onResult);
    }
}
