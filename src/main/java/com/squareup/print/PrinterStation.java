package com.squareup.print;

/**
 * A printer station: a named place that prints some kinds of printouts (its roles) on the
 * hardware printer selected for it. A station with no saved configuration has no name, no
 * printer and no roles.
 */
public final class PrinterStation {
  /** The kinds of printouts a station prints. */
  public enum Role {
    RECEIPTS,
    TICKETS,
    STUBS
  }

  private final String id;
  private final PrinterStationConfiguration configuration;

  public PrinterStation(String id, PrinterStationConfiguration configuration) {
    this.id = id;
    this.configuration = configuration;
  }

  public String getId() {
    return id;
  }

  public PrinterStationConfiguration getConfiguration() {
    return configuration;
  }

  public String getName() {
    return configuration == null ? "" : configuration.name;
  }

  public boolean hasHardwarePrinterSelected() {
    return configuration != null && configuration.selectedHardwarePrinterId != null;
  }

  public String getSelectedHardwarePrinterId() {
    return configuration == null ? null : configuration.selectedHardwarePrinterId;
  }

  /** A station prints only once a hardware printer is selected for it. */
  public boolean isEnabled() {
    return hasHardwarePrinterSelected();
  }

  public boolean hasAnyRoleIn(Role... roles) {
    if (configuration == null) return false;
    for (Role role : roles) {
      if (configuration.roles.contains(role)) return true;
    }
    return false;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PrinterStation)) return false;
    PrinterStation that = (PrinterStation) o;
    return id.equals(that.id) && (configuration == null ? that.configuration == null
        : configuration.equals(that.configuration));
  }

  @Override public int hashCode() {
    return 31 * id.hashCode() + (configuration == null ? 0 : configuration.hashCode());
  }

  @Override public String toString() {
    return "PrinterStation{" + id + ", " + configuration + "}";
  }
}
