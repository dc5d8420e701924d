package com.squareup.cardreader.dipper;

import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.util.AndroidMainThreadEnforcer;
import com.squareup.util.Preconditions;

import javax.inject.Inject;

import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;

/**
 * Tracks the card reader currently chosen as the active one among those attached to the
 * {@link CardReaderHub}.
 *
 * <p>Initially null. It is cleared when the active reader is removed from the hub.
 */
public class ActiveCardReader implements CardReaderHub.CardReaderAttachListener, Scoped {

  private final CardReaderHub cardReaderHub;

  /**
   * Written only by setActiveCardReader and unsetActiveCardReader, and both enforce the main
   * thread.
   */
  private CardReader activeCardReader;
  private CardReader.Id mostRecentActiveCardReaderId;

  @Inject public ActiveCardReader(CardReaderHub cardReaderHub) {
    this.cardReaderHub = cardReaderHub;
  }

  /** True when there is an active card reader. */
  public boolean hasActiveCardReader() {
    return activeCardReader != null;
  }

  /**
   * Gets the active card reader. May be null.
   */
  public CardReader getActiveCardReader() {
    return activeCardReader;
  }

  /** Id of <code>activeCardReader</code>, null if there is none. */
  public CardReader.Id getActiveCardReaderId() {
    return activeCardReader == null ? null : activeCardReader.getId();
  }

  /**
   * Return true if <code>cardReaderId</code> is the active card reader.
   */
  public boolean isActiveCardReader(CardReader.Id cardReaderId) {
    // Checked for null first, because getActiveCardReaderId returns null when no reader is active.
    return activeCardReader != null &&
        getActiveCardReaderId().equals(cardReaderId);
  }

  /**
   * Has an active card reader, which is not the given one.
   */
  public boolean isOtherActiveCardReader(CardReader.Id cardReaderId) {
    return hasActiveCardReader() && !isActiveCardReader(cardReaderId);
  }

  /**
   * Set the active card reader, if none is active yet.
   *
   * Returns
   *    <code>true</code> if the calling reader is the active card reader after this method
   *    <code>false</code> if a different reader is the active card reader
   */
  public boolean setActiveCardReader(CardReader.Id cardReaderId) {
    AndroidMainThreadEnforcer.checkMainThread();
    CardReader cardReader =
        cardReaderHub.getCardReader(Preconditions.nonNull(cardReaderId, "cardReaderId"));
    // Throws unless the id is attached to the hub, even when that id is already the active one.
    Preconditions.checkState(cardReader != null, "There is no attached card reader with id %s",
        cardReaderId);

    // First caller wins. Later calls never replace the active reader; they only report whether
    // their id matches it.
    if (activeCardReader == null) {
      activeCardReader = cardReader;
      // Never cleared by unset, so this id outlives the reader's active period and its removal
      // from the hub.
      mostRecentActiveCardReaderId = cardReader.getId();

      return true;
    }

    return getActiveCardReaderId().equals(cardReaderId);
  }

  /**
   * Clear <code>cardReaderId</code> as the active card reader.
   *
   * Returns
   *   <code>true</code> if there was a <code>cardReaderId</code> to unset
   *   <code>false</code> if <code>cardReaderId</code> was not the active card reader.
   */
  public boolean unsetActiveCardReader(CardReader.Id cardReaderId) {
    AndroidMainThreadEnforcer.checkMainThread();
    Preconditions.nonNull(cardReaderId, "cardReaderId");

    if (!hasActiveCardReader()) {
      return false;
    }

    // Compared by id only. Any other id leaves the active reader in place.
    if (getActiveCardReaderId().equals(cardReaderId)) {
      activeCardReader = null;

      return true;
    }

    return false;
  }

  /**
   * Cancel any payment started on any CardReader that is not the ActiveCardReader
   */
  public void cancelPaymentsOnNonActiveCardReaders() {
    // When no reader is active, every reader currently in a payment is cancelled.
    for (CardReader cardReader : cardReaderHub.getCardReaders()) {
      if (activeCardReader != null && cardReader.getId()
          .equals(activeCardReader.getId())) {
        continue;
      }
      if (cardReader.getCardReaderInfo().isInPayment()) {
        cardReader.cancelPayment();
      }
    }
  }

  /** Id of the last reader set active; kept after that reader is unset. */
  public CardReader.Id getMostRecentActiveCardReaderId() {
    return mostRecentActiveCardReaderId;
  }

  @Override public void onCardReaderAdded(CardReader cardReader) {
  }

  @Override public void onCardReaderRemoved(CardReader cardReader) {
    // Called for every removed reader, and only clears the active one. It goes through the
    // main-thread check, so the hub must report removals on the main thread.
    unsetActiveCardReader(cardReader.getId());
  }

  /**
   * The listener is attached only while the scope is alive. A reader removed outside the scope
   * stays active.
   */
  @Override public void onEnterScope(MortarScope scope) {
    cardReaderHub.addCardReaderAttachListener(this);
  }

  @Override public void onExitScope() {
    cardReaderHub.removeCardReaderAttachListener(this);
  }
}
