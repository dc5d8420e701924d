/*
 * Checks how CardReaderHub tracks readers. Each reader is a proxy built by context() and is
 * attached through a CardReaderContext. The test watches three outputs: attach listeners, the
 * stream of reader-info collections and the stream of connection events. It then checks how those
 * outputs and the hub's lookups change as readers are added and removed.
 */
package com.squareup.cardreader;

import com.squareup.dipper.events.CardReaderConnectionEvent;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The hub's reader state changes: attach, listeners, infos and connection events, removal. */
public class CardReaderHubTest {
  /**
   * JUnit builds a new test instance for each test method, so each test starts with an empty hub.
   */
  private final CardReaderHub hub = new CardReaderHub();

  @Test public void attachAndRemoveReachListenersInfosAndConnectionEvents() {
    CardReaderContext first = context(1);
    hub.addCardReader(first);

    List<String> heard = new ArrayList<>();
    CardReaderHub.CardReaderAttachListener listener = new CardReaderHub.CardReaderAttachListener() {
      @Override public void onCardReaderAdded(CardReader cardReader) {
        heard.add("added " + cardReader.getId().id);
      }

      @Override public void onCardReaderRemoved(CardReader cardReader) {
        heard.add("removed " + cardReader.getId().id);
      }
    };
    List<CardReaderConnectionEvent> events = new ArrayList<>();
    // This subscription is made after reader 1 is attached. The final assertions expect exactly
    // two events, so reader 1's attach produces none here.
    hub.cardReaderConnectionEvents().subscribe(events::add);
    List<Collection<CardReaderInfo>> infos = new ArrayList<>();
    // Only the last collection emitted is checked, once after the add and once after the removal.
    hub.cardReaderInfos().subscribe(infos::add);

    // A new listener hears of the reader already attached.
    hub.addCardReaderAttachListener(listener);
    CardReaderContext second = context(2);
    hub.addCardReader(second);

    assertTrue(hub.hasCardReaderContext(second));
    assertSame(second.cardReader, hub.getCardReader(new CardReader.Id(2)));
    assertEquals(2, hub.getCardReaders().size());
    assertEquals(2, infos.get(infos.size() - 1).size());

    // Removal reports whether anything was removed: true the first time, false for the same id
    // once it is gone.
    assertTrue(hub.removeCardReader(new CardReader.Id(1)));
    assertFalse(hub.removeCardReader(new CardReader.Id(1)));
    assertNull(hub.getCardReader(new CardReader.Id(1)));
    assertEquals(1, infos.get(infos.size() - 1).size());

    // "added 1" can only come from registering the listener, because reader 1 was attached before
    // the listener existed.
    assertEquals(java.util.Arrays.asList("added 1", "added 2", "removed 1"), heard);
    assertEquals(2, events.size());
    assertTrue(events.get(0) instanceof CardReaderConnectionEvent.CardReaderConnected);
    assertTrue(events.get(1) instanceof CardReaderConnectionEvent.CardReaderDisconnected);
    // The disconnect event carries the same proxy object that was attached for reader 1.
    assertSame(first.cardReader, events.get(1).getCardReader());
  }

  @Test(expected = IllegalStateException.class)
  public void aReaderIdIsAttachedOnlyOnce() {
    hub.addCardReader(context(1));
    // A second context reusing id 1 is refused, even though it is a different object from the
    // first.
    hub.addCardReader(context(1));
  }

  private static CardReaderContext context(int id) {
    CardReader.Id readerId = new CardReader.Id(id);
    CardReaderInfo info =
        new CardReaderInfo(readerId, CardReaderInfo.ConnectionType.BLE, "00:11:22:33:44:0" + id);
    // The proxy answers only getId and getCardReaderInfo. Any other call throws
    // UnsupportedOperationException, so the test fails if the hub calls anything else on a reader
    // during these steps.
    CardReader reader = (CardReader) Proxy.newProxyInstance(CardReader.class.getClassLoader(),
        new Class<?>[] { CardReader.class }, (proxy, method, args) -> {
          switch (method.getName()) {
            case "getId": return readerId;
            case "getCardReaderInfo": return info;
            default: throw new UnsupportedOperationException(method.getName());
          }
        });
    return new CardReaderContext(readerId, reader, info);
  }
}
