/*
 * Keeps an in-memory registry of printer stations keyed by uuid, seeded at construction from the
 * persisted uuid set and kept in step with that set on add and delete. Queries walk the map's
 * values, filtering by enabled flag, roles, whether a station's configuration marks it internal,
 * or its selected hardware printer. The constructor, add and delete each push the current station
 * collection into a behavior relay, so observers of allStations receive the latest value as soon
 * as they subscribe.
 */
package com.squareup.print;

import com.f2prateek.rx.preferences.Preference;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.squareup.sdk.reader.api.R;
import com.squareup.util.ListPhrase;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

import shadow.timber.log.Timber;

/**
 * Data Model for PrinterStations. This class should allow clients to query about the state of
 * PrinterStations and allow clients to register to listen for changes to PrinterStations.
 */
public class RealPrinterStations implements PrinterStations {
  /**
   * Keyed by station uuid; a LinkedHashMap, so every query and getAllStations iterate in insertion
   * order, which for the constructor is the iteration order of the stored uuid set.
   */
  private final Map<String, PrinterStation> printerStationMap;

  /**
   * Persisted set of station uuids; the constructor rebuilds the map from it, so add and delete
   * write it back to keep the next construction producing the same stations.
   */
  private final Preference<Set<String>> stationUuidsSetting;
  private final Res res;
  private final Preference<Boolean> ticketAutoNumberingEnabled;

  /**
   * Replays the latest station collection to new subscribers; it holds the unmodifiable view from
   * getAllStations, so an emitted value also reflects later map changes.
   */
  private final BehaviorRelay<Collection<PrinterStation>> allStations =
      BehaviorRelay.create();


  @Inject RealPrinterStations(PrinterStationFactory printerStationFactory,
      @Named("printer-station-uuids") Preference<Set<String>> stationUuidsSetting, Res res,
      @Named("ticket-auto-numbering-enabled") Preference<Boolean> ticketAutoNumberingEnabled) {

    this.stationUuidsSetting = stationUuidsSetting;
    this.res = res;
    this.ticketAutoNumberingEnabled = ticketAutoNumberingEnabled;

    // One station is generated per stored uuid; with an empty set the map starts empty and the
    // relay still emits an empty collection.
    Set<String> stationUuids = stationUuidsSetting.get();
    printerStationMap = new LinkedHashMap<>(stationUuids.size());
    for (String uuid : stationUuids) {
      printerStationMap.put(uuid, printerStationFactory.generate(uuid));
    }
    // Seeds the relay so subscribers get the initial stations without waiting for an add or
    // delete.
    allStations.call(getAllStations());
  }

  @Override public boolean hasEnabledStations() {
    for (PrinterStation station : printerStationMap.values()) {
      if (station.isEnabled()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Kitchen printing means a station holding either the STUBS or the TICKETS role.
   */
  @Override public boolean hasEnabledKitchenPrintingStations() {
    return hasEnabledStationsForAnyRoleIn(PrinterStation.Role.STUBS, PrinterStation.Role.TICKETS);
  }

  @Override public boolean hasEnabledStationsFor(String installedPrinterName) {
    for (PrinterStation station : printerStationMap.values()) {
      if (station.isEnabled() && station.getSelectedHardwarePrinterId()
          .equals(installedPrinterName)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Stops at the first enabled station holding any of the given roles; false when the map is
   * empty.
   */
  @Override public boolean hasEnabledStationsForAnyRoleIn(PrinterStation.Role... printerRoles) {
    for (PrinterStation station : printerStationMap.values()) {
      if (station.hasAnyRoleIn(printerRoles) && station.isEnabled()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only the RECEIPTS role is checked, so an enabled internal station used solely for tickets
   * gives false.
   */
  @Override public boolean hasEnabledInternalStation() {
    return hasEnabledInternalStationsForAnyRoleIn(PrinterStation.Role.RECEIPTS);
  }

  /**
   * Same search as hasEnabledStationsForAnyRoleIn, restricted to stations whose configuration is
   * marked internal.
   */
  @Override
  public boolean hasEnabledInternalStationsForAnyRoleIn(PrinterStation.Role... printerRoles) {
    for (PrinterStation station : printerStationMap.values()) {
      if (isStationInternal(station)) {
        if (station.hasAnyRoleIn(printerRoles) && station.isEnabled()) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Mirror of the internal variant: stations with no configuration count as external and are
   * included.
   */
  @Override
  public boolean hasEnabledExternalStationsForAnyRoleIn(PrinterStation.Role... printerRoles) {
    for (PrinterStation station : printerStationMap.values()) {
      if (!isStationInternal(station)) {
        if (station.hasAnyRoleIn(printerRoles) && station.isEnabled()) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * A null configuration counts as not internal, so such stations fall on the external side of
   * every internal/external split.
   */
  private boolean isStationInternal(PrinterStation station) {
    PrinterStationConfiguration configuration = station.getConfiguration();
    return configuration != null && configuration.internal;
  }

  /**
   * A blank id fails the precondition before the lookup; an unknown id yields null after a debug
   * log.
   */
  @Override public PrinterStation getPrinterStationById(String id) {
    Preconditions.nonBlank(id, "uuid");
    PrinterStation printerStation = printerStationMap.get(id);
    if (printerStation == null) {
      Timber.d("Attempted to get a printer station with uuid %s that does not exist!", id);
    }
    return printerStation;
  }

  /**
   * Edits a copy of the stored set and writes it back with set, leaving the set returned by get
   * untouched. A station whose uuid is already stored is ignored, keeping the existing map entry,
   * yet the relay still re-emits.
   */
  @Override public void addNewPrinterStationByUuid(PrinterStation printerStation) {
    String uuid = printerStation.getId();
    Set<String> stationUuids = new HashSet<>(stationUuidsSetting.get());
    if (!stationUuids.contains(uuid)) {
      stationUuids.add(uuid);
      printerStationMap.put(uuid, printerStation);
      stationUuidsSetting.set(stationUuids);
    }
    allStations.call(getAllStations());
  }

  @Override public void deletePrinterStation(String uuid) {
    // Removal must succeed in both the map and the stored uuid set; if the uuid is missing from
    // either, an IllegalArgumentException is thrown and the stored set is not written back.
    boolean inStationsList = printerStationMap.remove(uuid) != null;
    Set<String> stationUuids = new HashSet<>(stationUuidsSetting.get());
    boolean inUuidList = stationUuids.remove(uuid);
    if (!inStationsList || !inUuidList) {
      throw new IllegalArgumentException(
          "Attempting to remove a station that doesn't exist with uuid " + uuid);
    }
    stationUuidsSetting.set(stationUuids);
    allStations.call(getAllStations());
  }

  @Override
  public Collection<PrinterStation> getAllEnabledStations() {
    // Builds a new list, unlike getAllStations, so later map changes don't show in the result.
    Collection<PrinterStation> enabledStations = new LinkedList<>();
    for (PrinterStation station : printerStationMap.values()) {
      if (station.isEnabled()) {
        enabledStations.add(station);
      }
    }
    return enabledStations;
  }

  @Override
  public Collection<PrinterStation> getAllStations() {
    // Unmodifiable live view over the map values: callers can't change it, but it reflects later
    // adds and deletes.
    return Collections.unmodifiableCollection(printerStationMap.values());
  }

  @Override public Observable<Collection<PrinterStation>> allStations() {
    return allStations;
  }

  @Override public Collection<PrinterStation> getDisabledStations() {
    Collection<PrinterStation> disabledStations = new LinkedList<>();
    for (PrinterStation station : printerStationMap.values()) {
      if (!station.isEnabled()) {
        disabledStations.add(station);
      }
    }
    return disabledStations;
  }

  @Override public Collection<PrinterStation> getEnabledStationsFor(PrinterStation.Role role) {
    Collection<PrinterStation> enabledStationsForRole = new LinkedList<>();
    for (PrinterStation station : printerStationMap.values()) {
      if (station.hasAnyRoleIn(role)) {
        enabledStationsForRole.add(station);
      }
    }
    return enabledStationsForRole;
  }

  @Override
  public Collection<PrinterStation> getEnabledInternalStationsFor(PrinterStation.Role role) {
    Collection<PrinterStation> enabledInternalStationsForRole = new LinkedList<>();
    for (PrinterStation station : printerStationMap.values()) {
      if (isStationInternal(station) && station.hasAnyRoleIn(role)) {
        enabledInternalStationsForRole.add(station);
      }
    }
    return enabledInternalStationsForRole;
  }

  @Override
  public Collection<PrinterStation> getEnabledExternalStationsFor(PrinterStation.Role role) {
    Collection<PrinterStation> enabledExternalStationsForRole = new LinkedList<>();
    for (PrinterStation station : printerStationMap.values()) {
      if (!isStationInternal(station) && station.hasAnyRoleIn(role)) {
        enabledExternalStationsForRole.add(station);
      }
    }
    return enabledExternalStationsForRole;
  }

  @Override public int getNumberOfEnabledStationsFor(PrinterStation.Role role) {
    int numStationsForRole = 0;
    for (PrinterStation station : printerStationMap.values()) {
      if (station.hasAnyRoleIn(role)) {
        numStationsForRole++;
      }
    }
    return numStationsForRole;
  }

  /**
   * Collects, in map order, the names of stations whose selected hardware printer id equals the
   * given name, then joins them with the long-list pattern resource. The
   * hasHardwarePrinterSelected check runs first, so stations without a printer are skipped before
   * the id comparison.
   */
  @Override public String getDisplayableStationsStringForPrinter(String installedPrinterName) {
    List<String> stationsNames = new LinkedList<>();
    for (PrinterStation station : printerStationMap.values()) {
      if (station.hasHardwarePrinterSelected()
          && station.getSelectedHardwarePrinterId().equals(installedPrinterName)) {
        stationsNames.add(station.getName());
      }
    }
    ListPhrase listPhrase = ListPhrase.from(res.getString(
        R.string.list_pattern_long_nonfinal_separator));
    return listPhrase.format(stationsNames).toString();
  }

  @Override public boolean isTicketAutoNumberingEnabled() {
    // Reads the preference on each call, so a change made elsewhere is seen at once.
    return ticketAutoNumberingEnabled.get();
  }
}
