/*
 * Keeps the attached readers, keyed by id in attach order, and reports every change in three ways:
 * to attach listeners, through a stream that replays the current reader infos, and through a
 * stream of connect and disconnect events. addCardReader and removeCardReader are the only
 * writers. Each one updates the map, publishes the new info list, emits the event and then calls
 * the listeners, so every observer sees the new state.
 */
package com.squareup.cardreader;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.squareup.dipper.events.CardReaderConnectionEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The readers attached to this device. Attach listeners hear of each reader added or removed;
 * {@link #cardReaderInfos()} replays the current infos, and {@link #cardReaderConnectionEvents()}
 * emits each change. With no reader connected it is empty.
 */
public class CardReaderHub {
  /** Hears of readers being attached and removed. */
  public interface CardReaderAttachListener {
    void onCardReaderAdded(CardReader cardReader);

    void onCardReaderRemoved(CardReader cardReader);
  }

  /**
   * LinkedHashMap keeps attach order, and both getCardReaders and the published info list follow
   * it.
   */
  private final Map<CardReader.Id, CardReaderContext> contexts = new LinkedHashMap<>();
  /**
   * Copy-on-write, so a listener can add or remove listeners inside a callback without breaking
   * the loop that calls it.
   */
  private final List<CardReaderAttachListener> attachListeners = new CopyOnWriteArrayList<>();
  /**
   * Seeded with an empty list, so a new subscriber gets the current list at once, even before any
   * reader is attached.
   */
  private final BehaviorRelay<Collection<CardReaderInfo>> infos =
      BehaviorRelay.create((Collection<CardReaderInfo>) Collections.<CardReaderInfo>emptyList());
  /**
   * Replays nothing: a subscriber sees only the changes that happen after it subscribes.
   */
  private final com.jakewharton.rxrelay2.PublishRelay<CardReaderConnectionEvent> connectionEvents =
      com.jakewharton.rxrelay2.PublishRelay.create();

  public void addCardReader(CardReaderContext context) {
    // A duplicate id is refused before anything changes, so no event goes out for it.
    if (contexts.containsKey(context.cardReaderId)) {
      throw new IllegalStateException("Reader already attached: " + context.cardReaderId);
    }
    contexts.put(context.cardReaderId, context);
    publishInfos();
    connectionEvents.accept(
        new CardReaderConnectionEvent.CardReaderConnected(context.cardReader));
    for (CardReaderAttachListener listener : attachListeners) {
      listener.onCardReaderAdded(context.cardReader);
    }
  }

  /** Removes the reader, if attached; returns whether it was. */
  public boolean removeCardReader(CardReader.Id id) {
    CardReaderContext context = contexts.remove(id);
    // An unknown id sends no info update, event or listener call.
    if (context == null) return false;
    publishInfos();
    connectionEvents.accept(
        new CardReaderConnectionEvent.CardReaderDisconnected(context.cardReader));
    for (CardReaderAttachListener listener : attachListeners) {
      listener.onCardReaderRemoved(context.cardReader);
    }
    return true;
  }

  public boolean hasCardReaderContext(CardReaderContext context) {
    // Compares by identity, so a different context with the same id gives false.
    return contexts.get(context.cardReaderId) == context;
  }

  /** The attached reader with this id, or null. */
  public CardReader getCardReader(CardReader.Id id) {
    CardReaderContext context = contexts.get(id);
    return context == null ? null : context.cardReader;
  }

  public Collection<CardReader> getCardReaders() {
    List<CardReader> readers = new ArrayList<>();
    for (CardReaderContext context : contexts.values()) {
      readers.add(context.cardReader);
    }
    // A snapshot: later attaches and removals don't show up in it, and callers can't change it.
    return Collections.unmodifiableList(readers);
  }

  /** New listeners are told at once of every reader already attached. */
  public void addCardReaderAttachListener(CardReaderAttachListener listener) {
    attachListeners.add(listener);
    // A copy, so a listener that adds or removes a reader during this replay doesn't disturb the
    // loop.
    for (CardReaderContext context : new ArrayList<>(contexts.values())) {
      listener.onCardReaderAdded(context.cardReader);
    }
  }

  public void removeCardReaderAttachListener(CardReaderAttachListener listener) {
    attachListeners.remove(listener);
  }

  public rx.Observable<Collection<CardReaderInfo>> cardReaderInfos() {
    return infos;
  }

  public io.reactivex.Observable<CardReaderConnectionEvent> cardReaderConnectionEvents() {
    return connectionEvents;
  }

  private void publishInfos() {
    List<CardReaderInfo> list = new ArrayList<>();
    for (CardReaderContext context : contexts.values()) {
      list.add(context.cardReaderInfo);
    }
    // Each publish emits a fresh list, so a list a subscriber already holds never changes.
    infos.call(Collections.unmodifiableList(list));
  }
}
