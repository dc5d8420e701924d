package com.squareup.print;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the printers each scout found in its latest scan. A scan replaces what that scout found
 * before; the printers of the other scouts stay.
 */
@Singleton
public class HardwarePrinterTracker implements PrinterScout.ScoutResultListener {
  private final Map<PrinterScout, List<HardwarePrinter>> printersByScout = new LinkedHashMap<>();

  @Inject public HardwarePrinterTracker(PrinterScoutsProvider printerScoutsProvider) {
    for (PrinterScout scout : printerScoutsProvider.getAvailableScouts()) {
      scout.addListener(this);
    }
  }

  @Override public synchronized void onPrintersScouted(PrinterScout scout,
      List<HardwarePrinter> printers) {
    printersByScout.put(scout, new ArrayList<>(printers));
  }

  /** Every printer found by the latest scan of each scout. */
  public synchronized Collection<HardwarePrinter> getAllAvailableHardwarePrinters() {
    List<HardwarePrinter> all = new ArrayList<>();
    for (List<HardwarePrinter> printers : printersByScout.values()) {
      all.addAll(printers);
    }
    return all;
  }
}
