/*
 * Wraps one reader's native secure session handle. initializeSecureSession creates the handle with
 * this object as the target of its callbacks. The public methods forward server messages and PIN
 * pad input to the handle. The native library reports back through the private methods at the
 * bottom, which turn integer codes into enums, update the reader's secure session state in
 * CardReaderInfo and pass the result to the one listener. A shared SecureSessionRevocationState is
 * checked before any handle is created. Calls go initialize, then use, then resetSecureSession,
 * and reinitialize runs the last and first of these.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrSecureSessionEventType;
import com.squareup.cardreader.lcr.CrSecureSessionMessageType;
import com.squareup.cardreader.lcr.CrSecureSessionResult;
import com.squareup.cardreader.lcr.CrSecureSessionUxHint;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_securesession_feature_t;
import com.squareup.cardreader.lcr.SecureSessionFeatureNativeInterface;
import com.squareup.ms.MinesweeperTicket;
import com.squareup.protos.client.flipper.SealedTicket;
import javax.inject.Provider;

/**
 * The reader's secure session with the server, which card data and PINs travel under: messages
 * between reader and server pass through here, and so does software PIN entry.
 */
public class SecureSessionFeature {
  /**
   * Receives what the native session reports, already converted from native integer codes to
   * enums; one listener is held at a time.
   */
  public interface SecureSessionListener {
    void onSecureSessionSendToServer(CrSecureSessionMessageType messageType, byte[] bytesToServer);

    /**
     * By the time this runs, the reader's secure session state has already been set to VALID or
     * INVALID for this event.
     */
    void onSecureSessionEvent(SecureSessionData data, CrSecureSessionEventType eventType);

    /**
     * Reached both from a native denial and from a stored revocation at initialization; in both
     * cases the reader is already marked DENIED.
     */
    void onSecureSessionDenied(String errorCode, String errorMessage,
        CrSecureSessionUxHint uxHint);

    void onSecureSessionError(CrSecureSessionResult error);

    /**
     * The PIN pad methods of this class pass the entry back to the native session.
     */
    void onPinRequested(PinRequestData pinRequestData);
  }

  /** What came with a secure session event: the reader it is about and the event's payload. */
  public static class SecureSessionData {
    public final CardReaderInfo cardReaderInfo;
    public final byte[] data;

    public SecureSessionData(CardReaderInfo cardReaderInfo, byte[] data) {
      this.cardReaderInfo = cardReaderInfo;
      this.data = data;
    }
  }

  /**
   * A provider, so the reader pointer is looked up only at initialization, for the id the native
   * session is created with.
   */
  private final Provider<CardReaderPointer> cardReader;
  private final CardReaderInfo cardReaderInfo;
  private final MinesweeperTicket minesweeperTicket;
  private final SecureSessionFeatureNativeInterface sessionNative;
  /**
   * Shared state checked at every initialization; when revoked, no native handle is created.
   */
  private final SecureSessionRevocationState revocationState;
  private final boolean isReaderSdk;
  /** Null until initialized and again after reset. */
  private SWIGTYPE_p_cr_securesession_feature_t session;
  /**
   * Set before the revocation check, so both a stored denial and later native callbacks reach it;
   * cleared by resetSecureSession.
   */
  private SecureSessionListener listener;

  public SecureSessionFeature(Provider<CardReaderPointer> cardReader,
      CardReaderInfo cardReaderInfo, MinesweeperTicket minesweeperTicket,
      SecureSessionFeatureNativeInterface sessionNative,
      SecureSessionRevocationState revocationState, boolean isReaderSdk) {
    this.cardReader = cardReader;
    this.cardReaderInfo = cardReaderInfo;
    this.minesweeperTicket = minesweeperTicket;
    this.sessionNative = sessionNative;
    this.revocationState = revocationState;
    this.isReaderSdk = isReaderSdk;
  }

  /**
   * Starts the secure session. When the server has revoked secure sessions, none starts and the
   * listener hears the denial the server gave.
   */
  public void initializeSecureSession(SecureSessionListener listener) {
    // Only a live handle counts as initialized, so after a revoked start, which leaves the handle
    // null, this may run again and revocation is checked afresh.
    if (session != null) {
      throw new IllegalStateException("SecureSessionFeature is already initialized!");
    }
    if (listener == null) {
      throw new IllegalArgumentException("listener cannot be null");
    }
    this.listener = listener;
    // Revoked case: the stored title, description and hint are reported as the denial's code,
    // message and hint, and the handle stays null.
    if (revocationState.isRevoked()) {
      cardReaderInfo.setSecureSessionState(CardReaderInfo.SecureSessionState.DENIED);
      listener.onSecureSessionDenied(revocationState.getTitle(),
          revocationState.getDescription(), revocationState.getUxHint());
      return;
    }
    // Passes this object to the native layer, whose callbacks arrive on the private methods below.
    session = sessionNative.securesession_initialize(cardReader.get().getId(), this, isReaderSdk);
  }

  /** Drops the current session, if any, and starts a new one. */
  public void reinitialize(SecureSessionListener listener) {
    // Reset comes first because initializeSecureSession throws while a handle exists.
    resetSecureSession();
    initializeSecureSession(listener);
  }

  /** Does nothing when not initialized. */
  public void resetSecureSession() {
    // Terminate before free; nulling the field makes a second reset skip the native side.
    if (session != null) {
      sessionNative.cr_securesession_feature_term(session);
      sessionNative.cr_securesession_feature_free(session);
      session = null;
    }
    // Cleared even with no handle, which covers a revoked start where only the listener was set.
    listener = null;
  }

  /**
   * Precondition for this and the PIN pad methods below: a handle from an unrevoked
   * initialization, passed to native code as is.
   */
  public void processServerMessage(byte[] messageFromServer) {
    sessionNative.securesession_recv_server_message(session, messageFromServer);
  }

  public void onPinPadReset() {
    sessionNative.cr_securesession_feature_pinpad_reset(session);
  }

  public void onPinDigitEntered(int digit) {
    sessionNative.cr_securesession_feature_pinpad_digit_entered(session, digit);
  }

  public void onPinBypass() {
    sessionNative.cr_securesession_feature_pin_bypass(session);
  }

  public void submitPinBlock() {
    sessionNative.cr_securesession_feature_submit_pin_block(session);
  }

  // Invoked from native code.

  /** The sealed ticket the library attaches to what it sends the server; null when none. */
  private byte[] getMinesweeperTicket() {
    // Encoded with the proto adapter so native code gets plain bytes; with no ticket it returns
    // null rather than empty bytes.
    SealedTicket ticket = minesweeperTicket.getTicket();
    return ticket == null ? null : SealedTicket.ADAPTER.encode(ticket);
  }

  private void onSendToServer(int messageType, byte[] bytesToServer) {
    listener.onSecureSessionSendToServer(CrSecureSessionMessageType.swigToEnum(messageType),
        bytesToServer);
  }

  private void onSessionEvent(int eventType, byte[] data) {
    // Only SESSION_VALID marks the reader VALID; every other event type marks it INVALID, and the
    // listener is called after the state changes.
    CrSecureSessionEventType type = CrSecureSessionEventType.swigToEnum(eventType);
    cardReaderInfo.setSecureSessionState(
        type == CrSecureSessionEventType.CR_SECURESESSION_FEATURE_EVENT_TYPE_SESSION_VALID
            ? CardReaderInfo.SecureSessionState.VALID : CardReaderInfo.SecureSessionState.INVALID);
    listener.onSecureSessionEvent(new SecureSessionData(cardReaderInfo, data), type);
  }

  private void onSessionDenied(String errorCode, String errorMessage, int uxHint) {
    // DENIED is recorded before the listener is told, so the listener sees the new state.
    cardReaderInfo.setSecureSessionState(CardReaderInfo.SecureSessionState.DENIED);
    listener.onSecureSessionDenied(errorCode, errorMessage,
        CrSecureSessionUxHint.swigToEnum(uxHint));
  }

  /**
   * Unlike the other session callbacks, an error leaves the reader's secure session state as it
   * was.
   */
  private void onSessionError(int result) {
    listener.onSecureSessionError(CrSecureSessionResult.swigToEnum(result));
  }

  /**
   * The three native arguments are bundled into one PinRequestData for the listener.
   */
  private void onPinRequested(CardInfo cardInfo, boolean canSkip, boolean finalPinAttempt) {
    listener.onPinRequested(new PinRequestData(cardInfo, canSkip, finalPinAttempt));
  }
}
