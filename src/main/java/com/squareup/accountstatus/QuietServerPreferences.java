package com.squareup.accountstatus;

import com.squareup.receiving.StandardReceiver.SuccessOrFailure;
import com.squareup.server.account.protos.Preferences;
import com.squareup.server.account.protos.PreferencesRequest;

import io.reactivex.Single;

/**
 * Saves preferences on the server without telling the user about it: the caller gets the outcome
 * and decides what, if anything, to show.
 */
public interface QuietServerPreferences {

  Single<SuccessOrFailure<Preferences>> setPreferencesQuietly(PreferencesRequest request);
}
