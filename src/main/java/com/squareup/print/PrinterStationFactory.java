package com.squareup.print;

import android.content.SharedPreferences;
import com.squareup.settings.LoggedInSettings;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;
import javax.inject.Inject;

/**
 * Builds a printer station from its saved configuration, kept in preferences under keys that
 * start with "printer_station." and the station's uuid. A uuid with nothing saved gives a station
 * with no configuration.
 */
public class PrinterStationFactory {
  private final SharedPreferences preferences;

  @Inject public PrinterStationFactory(@LoggedInSettings SharedPreferences preferences) {
    this.preferences = preferences;
  }

  public PrinterStation generate(String uuid) {
    String prefix = "printer_station." + uuid + ".";
    if (!preferences.contains(prefix + "name")) {
      return new PrinterStation(uuid, null);
    }
    Set<PrinterStation.Role> roles = EnumSet.noneOf(PrinterStation.Role.class);
    for (String role : preferences.getStringSet(prefix + "roles",
        Collections.<String>emptySet())) {
      roles.add(PrinterStation.Role.valueOf(role));
    }
    return new PrinterStation(uuid, new PrinterStationConfiguration(
        preferences.getString(prefix + "name", ""),
        preferences.getString(prefix + "printer", null),
        roles,
        preferences.getBoolean(prefix + "internal", false)));
  }
}
