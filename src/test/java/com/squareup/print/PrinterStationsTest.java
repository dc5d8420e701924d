/*
 * Writes printer station settings straight into SharedPreferences under per-uuid keys and lists
 * the existing uuids in an rx string-set preference. It then builds RealPrinterStations over both
 * to check its queries and its add and delete operations. save() writes each setting under
 * "printer_station.", the uuid and a dot, followed by name, printer, roles or internal. Each test
 * sets the uuid set before calling stations(), and the station list comes from that set.
 */
package com.squareup.print;

import android.content.Context;
import android.content.SharedPreferences;
import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.squareup.util.Res;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The printer stations built from their saved settings: which roles print where, and how adding
 * and deleting stations changes the saved uuids and what subscribers see.
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterStationsTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final SharedPreferences preferences =
      context.getSharedPreferences("printer-stations-test", Context.MODE_PRIVATE);
  private final RxSharedPreferences rx = RxSharedPreferences.create(preferences);
  private final Preference<Set<String>> uuids =
      rx.getStringSet("station-uuids", Collections.<String>emptySet());

  @Test public void savedStationsAnswerRoleAndPrinterQueries() {
    save("kitchen", "Kitchen", "printer-1", false, "TICKETS", "STUBS");
    save("front", "Front", "printer-2", true, "RECEIPTS");
    save("spare", "Spare", null, false, "RECEIPTS");
    // The set also names "unsaved", which has no keys, to cover a uuid with no settings.
    uuids.set(new HashSet<>(Arrays.asList("kitchen", "front", "spare", "unsaved")));
    PrinterStations stations = stations();

    // Kitchen is the only station with TICKETS, and it has a printer.
    assertTrue(stations.hasEnabledKitchenPrintingStations());
    assertTrue(stations.hasEnabledInternalStation());
    // Front is the only enabled RECEIPTS station and it is internal, so no external one is left.
    assertFalse(stations.hasEnabledExternalStationsForAnyRoleIn(PrinterStation.Role.RECEIPTS));
    assertTrue(stations.hasEnabledStationsFor("printer-1"));
    assertFalse(stations.hasEnabledStationsFor("printer-3"));
    // Without a printer the spare station is disabled, but role queries that skip the enabled
    // check still count it.
    assertEquals(2, stations.getAllEnabledStations().size());
    // Spare and unsaved, since neither has a printer.
    assertEquals(2, stations.getDisabledStations().size());
    // Counts front and spare.
    assertEquals(2, stations.getNumberOfEnabledStationsFor(PrinterStation.Role.RECEIPTS));
    assertEquals("Kitchen", stations.getDisplayableStationsStringForPrinter("printer-1"));
    // A uuid with nothing saved is a station without configuration: external, no roles.
    assertEquals("", stations.getPrinterStationById("unsaved").getName());
    assertNull(stations.getPrinterStationById("gone"));
  }

  @Test public void addingAndDeletingUpdatesTheSavedUuidsAndSubscribers() {
    save("kitchen", "Kitchen", "printer-1", false, "TICKETS");
    uuids.set(new HashSet<>(Collections.singletonList("kitchen")));
    PrinterStations stations = stations();
    List<Integer> seen = new ArrayList<>();
    // allStations emits the current list on subscribe, which gives the first 1 in seen.
    stations.allStations().subscribe(all -> seen.add(all.size()));

    // An uuid already saved keeps its station; subscribers still hear of it.
    stations.addNewPrinterStationByUuid(new PrinterStation("kitchen", null));
    assertEquals("Kitchen", stations.getPrinterStationById("kitchen").getName());

    stations.addNewPrinterStationByUuid(new PrinterStation("bar", null));
    assertEquals(new HashSet<>(Arrays.asList("kitchen", "bar")), uuids.get());

    stations.deletePrinterStation("kitchen");
    assertEquals(Collections.singleton("bar"), uuids.get());
    try {
      stations.deletePrinterStation("kitchen");
      fail();
    } catch (IllegalArgumentException expected) {
    }
    // One emission each for subscribing, re-adding kitchen, adding bar and deleting kitchen; the
    // failed second delete adds none.
    assertEquals(Arrays.asList(1, 1, 2, 1), seen);
  }

  private PrinterStations stations() {
    return new RealPrinterStations(new PrinterStationFactory(preferences), uuids,
        new Res.RealRes(context.getResources()), rx.getBoolean("auto-numbering", false));
  }

  private void save(String uuid, String name, String printer, boolean internal, String... roles) {
    String prefix = "printer_station." + uuid + ".";
    preferences.edit()
        .putString(prefix + "name", name)
        .putString(prefix + "printer", printer)
        .putStringSet(prefix + "roles", new HashSet<>(Arrays.asList(roles)))
        .putBoolean(prefix + "internal", internal)
        .apply();
  }
}
