package com.squareup.cardreader;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A reader that sits on another device and is reached over a {@link RemoteCardReaderBus}. It keeps
 * what is known about that reader and tells its listeners when the other device's reader connects
 * or disconnects.
 */
public class RemoteCardReader {
  /** Hears the remote reader come and go. */
  public interface RemoteReaderConnectionListener {
    void onRemoteReaderConnected();

    void onRemoteReaderDisconnected();
  }

  private final CardReaderInfo cardReaderInfo;
  private final CardReaderListeners cardReaderListeners;
  private final CardReader.Id id;
  private final Set<RemoteReaderConnectionListener> connectionListeners =
      new CopyOnWriteArraySet<>();
  private volatile boolean connected;

  public RemoteCardReader(RemoteCardReaderBus bus, CardReaderInfo cardReaderInfo,
      CardReaderListeners cardReaderListeners, CardReader.Id id) {
    this.cardReaderInfo = cardReaderInfo;
    this.cardReaderListeners = cardReaderListeners;
    this.id = id;
    bus.attach(this);
  }

  public CardReader.Id getId() {
    return id;
  }

  public CardReaderInfo getCardReaderInfo() {
    return cardReaderInfo;
  }

  public CardReaderListeners getCardReaderListeners() {
    return cardReaderListeners;
  }

  public boolean isConnected() {
    return connected;
  }

  public void addConnectionListener(RemoteReaderConnectionListener listener) {
    connectionListeners.add(listener);
  }

  public void removeConnectionListener(RemoteReaderConnectionListener listener) {
    connectionListeners.remove(listener);
  }

  /** Called by the bus when the other device's reader connects; a repeat is ignored. */
  public void onRemoteReaderConnected() {
    if (connected) return;
    connected = true;
    for (RemoteReaderConnectionListener listener : connectionListeners) {
      listener.onRemoteReaderConnected();
    }
  }

  /** Called by the bus when the other device's reader goes away; a repeat is ignored. */
  public void onRemoteReaderDisconnected() {
    if (!connected) return;
    connected = false;
    for (RemoteReaderConnectionListener listener : connectionListeners) {
      listener.onRemoteReaderDisconnected();
    }
  }
}
