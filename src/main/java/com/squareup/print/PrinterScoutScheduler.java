package com.squareup.print;

import com.squareup.badbus.BadBus;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;

/**
 * Runs the app's printer scouts while the main activity is in front. The scouts stop while the
 * app is paused but stay subscribed to the bus (a USB detach still makes a stopped scout look
 * again); {@link #stop()} ends both when the activity's scope goes away.
 */
public class PrinterScoutScheduler {
  private final PrinterScoutsProvider printerScoutsProvider;
  private final BadBus bus;
  private final CompositeDisposable busSubscriptions = new CompositeDisposable();
  private boolean registeredOnBus;

  @Inject public PrinterScoutScheduler(PrinterScoutsProvider printerScoutsProvider, BadBus bus) {
    this.printerScoutsProvider = printerScoutsProvider;
    this.bus = bus;
  }

  public void onAppResume() {
    if (!registeredOnBus) {
      for (PrinterScout scout : printerScoutsProvider.getAvailableScouts()) {
        busSubscriptions.add(scout.registerOnBus(bus));
      }
      registeredOnBus = true;
    }
    for (PrinterScout scout : printerScoutsProvider.getAvailableScouts()) {
      scout.start();
    }
  }

  public void onAppPause() {
    for (PrinterScout scout : printerScoutsProvider.getAvailableScouts()) {
      scout.stop();
    }
  }

  public void stop() {
    onAppPause();
    busSubscriptions.clear();
    registeredOnBus = false;
  }
}
