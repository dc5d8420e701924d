package com.squareup.print;

import java.util.Collection;
import rx.Observable;

/** The printer stations set up on this device, and what they are enabled for. */
public interface PrinterStations {
  boolean hasEnabledStations();

  /** Whether an enabled station prints order tickets or ticket stubs. */
  boolean hasEnabledKitchenPrintingStations();

  boolean hasEnabledStationsFor(String installedPrinterName);

  boolean hasEnabledStationsForAnyRoleIn(PrinterStation.Role... printerRoles);

  /** Whether an enabled station prints receipts on a printer built into this device. */
  boolean hasEnabledInternalStation();

  boolean hasEnabledInternalStationsForAnyRoleIn(PrinterStation.Role... printerRoles);

  boolean hasEnabledExternalStationsForAnyRoleIn(PrinterStation.Role... printerRoles);

  /** The station with this uuid, or null. */
  PrinterStation getPrinterStationById(String id);

  void addNewPrinterStationByUuid(PrinterStation printerStation);

  void deletePrinterStation(String uuid);

  Collection<PrinterStation> getAllEnabledStations();

  Collection<PrinterStation> getAllStations();

  /** The stations now, and again after each change. */
  Observable<Collection<PrinterStation>> allStations();

  Collection<PrinterStation> getDisabledStations();

  Collection<PrinterStation> getEnabledStationsFor(PrinterStation.Role role);

  Collection<PrinterStation> getEnabledInternalStationsFor(PrinterStation.Role role);

  Collection<PrinterStation> getEnabledExternalStationsFor(PrinterStation.Role role);

  int getNumberOfEnabledStationsFor(PrinterStation.Role role);

  /** The names of the stations printing on this printer, as one localized list. */
  String getDisplayableStationsStringForPrinter(String installedPrinterName);

  boolean isTicketAutoNumberingEnabled();
}
