package com.squareup.print;

import rx.Single;

/** A printer that a {@link PrinterScout} found attached to this device. */
public abstract class HardwarePrinter {
  /** What identifies a printer: who made it, which model, how it is attached and which one it is. */
  public static final class HardwareInfo {
    public final String manufacturer;
    public final String model;
    public final ConnectionType connectionType;
    /** Tells printers of the same model and connection apart, e.g. a serial number. */
    public final String uniqueAttribute;
    /** Stable across scans: the four values above joined. */
    public final String id;

    public HardwareInfo(String manufacturer, String model, ConnectionType connectionType,
        String uniqueAttribute) {
      this.manufacturer = manufacturer;
      this.model = model;
      this.connectionType = connectionType;
      this.uniqueAttribute = uniqueAttribute;
      this.id = manufacturer + "-" + model + "-" + connectionType + "-" + uniqueAttribute;
    }

    @Override public boolean equals(Object o) {
      return o instanceof HardwareInfo && id.equals(((HardwareInfo) o).id);
    }

    @Override public int hashCode() {
      return id.hashCode();
    }

    @Override public String toString() {
      return "HardwareInfo{" + id + "}";
    }
  }

  public final HardwareInfo hardwareInfo;

  protected HardwarePrinter(HardwareInfo hardwareInfo) {
    this.hardwareInfo = hardwareInfo;
  }

  public HardwareInfo getHardwareInfo() {
    return hardwareInfo;
  }

  public String getId() {
    return hardwareInfo.id;
  }

  /** Brings the printer's port back to a fresh state and reads whether the printer can print. */
  public abstract Single<PrintJob.PrintAttempt.Result> resetPrinterAndGetStatus();
}
