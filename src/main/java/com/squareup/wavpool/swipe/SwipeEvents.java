package com.squareup.wavpool.swipe;

import com.squareup.cardreader.CardReaderInfo;
import shadow.com.squareup.Card;

/** What a card swipe produced: a card, or a failure. */
public final class SwipeEvents {
  private SwipeEvents() {
  }

  /** A swipe that read the card; which tracks were read tells how good the read was. */
  public static final class SuccessfulSwipe {
    public final CardReaderInfo cardReaderInfo;
    public final Card card;
    public final boolean hasTrack1Data;
    public final boolean hasTrack2Data;

    public SuccessfulSwipe(CardReaderInfo cardReaderInfo, Card card, boolean hasTrack1Data,
        boolean hasTrack2Data) {
      this.cardReaderInfo = cardReaderInfo;
      this.card = card;
      this.hasTrack1Data = hasTrack1Data;
      this.hasTrack2Data = hasTrack2Data;
    }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof SuccessfulSwipe)) return false;
      SuccessfulSwipe that = (SuccessfulSwipe) o;
      return hasTrack1Data == that.hasTrack1Data
          && hasTrack2Data == that.hasTrack2Data
          && java.util.Objects.equals(cardReaderInfo, that.cardReaderInfo)
          && java.util.Objects.equals(card, that.card);
    }

    @Override public int hashCode() {
      return java.util.Objects.hash(cardReaderInfo, card, hasTrack1Data, hasTrack2Data);
    }
  }

  /** A swipe the reader could not read. */
  public static final class FailedSwipe {
    public final CardReaderInfo cardReaderInfo;

    private FailedSwipe(CardReaderInfo cardReaderInfo) {
      this.cardReaderInfo = cardReaderInfo;
    }

    public static FailedSwipe fromCardReaderInfo(CardReaderInfo cardReaderInfo) {
      return new FailedSwipe(cardReaderInfo);
    }
  }

  /** Another app was found recording from the microphone while the reader listened. */
  public static final class RecordingEvent {
    public final String event;

    public RecordingEvent(String event) {
      this.event = event;
    }

    @Override public boolean equals(Object o) {
      return o instanceof RecordingEvent && event.equals(((RecordingEvent) o).event);
    }

    @Override public int hashCode() {
      return event.hashCode();
    }

    @Override public String toString() {
      return "RecordingEvent{" + event + "}";
    }
  }
}
