package com.squareup.print;

import com.squareup.badbus.BadBus;
import com.squareup.settings.server.Features;
import com.squareup.util.MainThread;
import com.squareup.util.StoppableSerialExecutor;
import io.reactivex.disposables.Disposable;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import shadow.timber.log.Timber;

/**
 * Looks for printers of one kind of connection. A scan runs on the printer I/O queue; its result
 * reaches the listeners on the main thread.
 */
public abstract class PrinterScout {
  /** Hears what a scan found. */
  public interface ScoutResultListener {
    void onPrintersScouted(PrinterScout scout, List<HardwarePrinter> printers);
  }

  private final StoppableSerialExecutor printerIoQueue;
  private final MainThread mainThread;
  protected final Features features;
  private final Set<ScoutResultListener> listeners = new CopyOnWriteArraySet<>();
  /** Bumped to drop every scan queued before; a queued scan runs only if it is still current. */
  private volatile int scoutGeneration;

  protected PrinterScout(StoppableSerialExecutor printerIoQueue, MainThread mainThread,
      Features features) {
    this.printerIoQueue = printerIoQueue;
    this.mainThread = mainThread;
    this.features = features;
  }

  public abstract void start();

  public abstract void stop();

  /** Subscribes to the bus events that should make this scout look again. */
  public abstract Disposable registerOnBus(BadBus mainThreadBus);

  protected abstract ConnectionType getConnectionType();

  /** Runs on the printer I/O queue and returns the printers found now. */
  protected abstract List<HardwarePrinter> scout();

  public void addListener(ScoutResultListener listener) {
    listeners.add(listener);
  }

  public void removeListener(ScoutResultListener listener) {
    listeners.remove(listener);
  }

  /** Queues a scan. */
  protected void postScout() {
    final int generation = scoutGeneration;
    printerIoQueue.execute(() -> {
      if (generation != scoutGeneration) return;
      final List<HardwarePrinter> printers = scout();
      mainThread.execute(() -> {
        if (generation != scoutGeneration) return;
        for (ScoutResultListener listener : listeners) {
          listener.onPrintersScouted(this, printers);
        }
      });
    });
  }

  /** Drops the scans queued but not run yet, and the results of a scan still running. */
  protected void cancelPendingScouting() {
    scoutGeneration++;
  }

  protected void debug(String format, Object... args) {
    Timber.d("[" + getClass().getSimpleName() + " " + getConnectionType() + "] " + format, args);
  }
}
