/*
 * Listens for Minesweeper status updates and acts only on the first one for the SECURE_SESSION app
 * function. It records a title, a description and a UX hint in the shared revocation state and
 * passes the same values to the SWIG internal listener. initializeFeature must run before updates
 * arrive, because it stores the listener and registers a bridge that wraps this object. reset
 * unregisters that bridge and clears the one-shot flag, so a later registration can notify again.
 * Missing or empty server text falls back to string resources.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrSecureSessionUxHint;
import com.squareup.ms.AppFunction;
import com.squareup.ms.AppFunctionStatusListener;
import com.squareup.ms.AppFunctionStatusListenerBridge;
import com.squareup.ms.Minesweeper;
import com.squareup.protos.client.flipper.AugmentedStatus;
import com.squareup.sdk.reader.api.R;
import com.squareup.util.Res;

import javax.inject.Provider;

import shadow.timber.log.Timber;

/**
 * Receives Minesweeper status updates and notifies LCR when the secure session is revoked.
 */
public class SecureSessionRevocationFeature implements AppFunctionStatusListener {

  private final Provider<Minesweeper> minesweeperProvider;
  private final SecureSessionRevocationState globalRevocationState;
  private final Res res;
  /**
   * Set once the first SECURE_SESSION update has been forwarded; only reset() clears it, so later
   * updates are logged as redundant.
   */
  private boolean notified;

  /**
   * Both stay null until initializeFeature finds a Minesweeper, and reset sets them back to null.
   */
  private CardReaderSwig.InternalListener swigInternalListener;
  private AppFunctionStatusListenerBridge statusListenerBridge;

  SecureSessionRevocationFeature(Provider<Minesweeper> minesweeperProvider,
      SecureSessionRevocationState globalRevocationState,
      Res res) {
    this.minesweeperProvider = minesweeperProvider;
    this.res = res;
    this.globalRevocationState = globalRevocationState;
    this.notified = false;

    this.swigInternalListener = null;
    this.statusListenerBridge = null;
  }

  /**
   * Saves the details of the first secure session status update in the global revocation state
   * and notifies LCR of the revocation.
   *
   * @param augmentedStatus may be null
   */
  @Override
  public void onStatusUpdate(AppFunction appFunction, AugmentedStatus augmentedStatus) {
    // Updates for other app functions return before logging, so they never use up the single
    // notification.
    if (appFunction != AppFunction.SECURE_SESSION) {
      return;
    }
    Timber.d("[SecureSessionRevocationFeature#onStatusUpdate] [%s] status = %s",
        notified ? "[redundant]" : "[first]",
        augmentedStatus != null ? AugmentedStatus.ADAPTER.toString(augmentedStatus) : null);
    // We have to ensure we notify LCR just once with the first of the status updates that may come through Minesweeper
    if (!notified) {
      final String title = getTitleOrDefault(augmentedStatus);
      final String description = getDescriptionOrDefault(augmentedStatus);
      // Only the first hint is used.
      final CrSecureSessionUxHint hint = getFirstHintOrDefault(augmentedStatus);

      // The state and the flag are set before the listener is called, so if that call throws, a
      // later update still won't notify a second time.
      globalRevocationState.setRevoked(title, description, hint);
      notified = true;
      swigInternalListener.onSecureSessionRevoked(title, description, hint);
    }
  }

  @Override public void onStatusUpdateInvalidData(String context, Throwable exception) {
    Timber.d(context, exception);
  }

  @Override public void onStatusUpdateInvalidAppFunction(int serverForcedValue) {
    Timber.d("Invalid AppFunction value %d", serverForcedValue);
  }

  /**
   * Register our feature facade as a listener on the MineSweeper for status updates
   */
  public void initializeFeature(CardReaderSwig.InternalListener swigInternalListener) {
    // Registration is skipped when the provider yields null; the bridge instance is kept so that
    // reset can remove that same object.
    if (minesweeperProvider.get() != null) {
      this.swigInternalListener = swigInternalListener;
      this.statusListenerBridge =  new AppFunctionStatusListenerBridge(this);
      minesweeperProvider.get().addStatusListener(statusListenerBridge);
    }
  }

  public void reset() {
    // With no Minesweeper, reset leaves the listener, the bridge and the notified flag as they
    // are.
    if (minesweeperProvider.get() != null) {
      minesweeperProvider.get().removeStatusListener(statusListenerBridge);
      statusListenerBridge = null;
      swigInternalListener = null;
      notified = false;
    }
  }

  CardReaderSwig.InternalListener getInternalLister() {
    return this.swigInternalListener;
  }

  AppFunctionStatusListenerBridge getStatusListenerBridge() {
    return this.statusListenerBridge;
  }

  private String getTitleOrDefault(AugmentedStatus status) {
    // An empty title gets the same default resource string as a missing status, a missing inner
    // status or a missing title.
    if (status == null || status.status == null || status.status.localized_title == null || status.status.localized_title.isEmpty()) {
      return res.getString(R.string.secure_session_revoked_default_title);
    }
    return status.status.localized_title;
  }

  private String getDescriptionOrDefault(AugmentedStatus status) {
    // The fallback rules match the title's, using the default description resource instead.
    if (status == null || status.status == null || status.status.localized_description == null || status.status.localized_description.isEmpty()) {
      return res.getString(R.string.secure_session_revoked_default_desc);
    }
    return status.status.localized_description;
  }

  static CrSecureSessionUxHint getFirstHintOrDefault(AugmentedStatus status) {
    // Only index 0 of ux_hint is converted, so hints [SUGGEST_ACTIVATION, SUGGEST_RETRY] yield the
    // SUGGEST_ACTIVATION value; a null status or an empty list yields NO_SUGGESTED_ACTION.
    if (status != null && !status.ux_hint.isEmpty()) {
      return convertUxHintEnumToSwig(status.ux_hint.get(0));
    } else {
      return CrSecureSessionUxHint.CR_SECURESESSION_FEATURE_SERVER_UX_HINT_NO_SUGGESTED_ACTION;
    }
  }

  static CrSecureSessionUxHint convertUxHintEnumToSwig(AugmentedStatus.UserExperienceHint hint) {
    // Any hint other than SUGGEST_RETRY and SUGGEST_ACTIVATION maps to NO_SUGGESTED_ACTION.
    switch (hint) {
      case SUGGEST_RETRY:
        return CrSecureSessionUxHint.CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_RETRY;

      case SUGGEST_ACTIVATION:
        return CrSecureSessionUxHint.CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_ACTIVATION;

      default:
        return CrSecureSessionUxHint.CR_SECURESESSION_FEATURE_SERVER_UX_HINT_NO_SUGGESTED_ACTION;
    }
  }
}
