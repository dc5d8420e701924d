package com.squareup.print;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Objects;
import java.util.Set;

/**
 * What a printer station is set up to do: its name, the hardware printer it prints on (null when
 * none is selected), the roles it prints for, and whether that printer is built into this device.
 */
public final class PrinterStationConfiguration {
  public final String name;
  public final String selectedHardwarePrinterId;
  public final Set<PrinterStation.Role> roles;
  public final boolean internal;

  public PrinterStationConfiguration(String name, String selectedHardwarePrinterId,
      Set<PrinterStation.Role> roles, boolean internal) {
    this.name = name;
    this.selectedHardwarePrinterId = selectedHardwarePrinterId;
    this.roles = roles.isEmpty() ? Collections.<PrinterStation.Role>emptySet()
        : Collections.unmodifiableSet(EnumSet.copyOf(roles));
    this.internal = internal;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PrinterStationConfiguration)) return false;
    PrinterStationConfiguration that = (PrinterStationConfiguration) o;
    return internal == that.internal
        && Objects.equals(name, that.name)
        && Objects.equals(selectedHardwarePrinterId, that.selectedHardwarePrinterId)
        && roles.equals(that.roles);
  }

  @Override public int hashCode() {
    int result = name == null ? 0 : name.hashCode();
    result = 31 * result + (selectedHardwarePrinterId == null ? 0
        : selectedHardwarePrinterId.hashCode());
    result = 31 * result + roles.hashCode();
    return 31 * result + (internal ? 1 : 0);
  }

  @Override public String toString() {
    return "PrinterStationConfiguration{" + name + ", printer=" + selectedHardwarePrinterId
        + ", roles=" + roles + ", internal=" + internal + "}";
  }
}
