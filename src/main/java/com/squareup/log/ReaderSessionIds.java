package com.squareup.log;

import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.dagger.AppScope;
import com.squareup.dagger.SingleIn;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import javax.inject.Inject;
import shadow.timber.log.Timber;

/**
 * Session ids that tie a reader's log lines together: one for each time a reader is attached, and
 * one for each EMV payment on it, from its start until it is terminated.
 */
@SingleIn(AppScope.class)
public class ReaderSessionIds implements CardReaderHub.CardReaderAttachListener {
  private final Map<CardReader.Id, String> readerSessions = new HashMap<>();
  private final Map<CardReader.Id, String> paymentSessions = new HashMap<>();

  @Inject public ReaderSessionIds() {
  }

  @Override public synchronized void onCardReaderAdded(CardReader cardReader) {
    String session = UUID.randomUUID().toString();
    readerSessions.put(cardReader.getId(), session);
    Timber.d("Reader %s: session %s", cardReader.getId(), session);
  }

  @Override public synchronized void onCardReaderRemoved(CardReader cardReader) {
    String session = readerSessions.remove(cardReader.getId());
    paymentSessions.remove(cardReader.getId());
    Timber.d("Reader %s: session %s ended", cardReader.getId(), session);
  }

  public synchronized void onEmvPaymentStarted(CardReader.Id readerId) {
    String session = UUID.randomUUID().toString();
    paymentSessions.put(readerId, session);
    Timber.d("Reader %s (session %s): EMV payment session %s", readerId,
        readerSessions.get(readerId), session);
  }

  /** Ends the reader's payment session; a reader without one is left as it is. */
  public synchronized void onEmvPaymentTerminated(CardReader.Id readerId) {
    String session = paymentSessions.remove(readerId);
    if (session != null) Timber.d("Reader %s: EMV payment session %s ended", readerId, session);
  }
}
