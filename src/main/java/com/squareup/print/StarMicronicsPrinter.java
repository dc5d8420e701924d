package com.squareup.print;

import android.content.Context;
import javax.inject.Inject;

/** A Star Micronics printer found by a scout, reached through its StarIO port. */
public class StarMicronicsPrinter extends HardwarePrinter {
  /** Builds printers for the scouts. */
  public static class Factory {
    @Inject public Factory() {
    }

    public HardwarePrinter create(String manufacturer, String model,
        ConnectionType connectionType, String uniqueIdentifier, String portName,
        Context context) {
      return new StarMicronicsPrinter(
          new HardwareInfo(manufacturer, model, connectionType, uniqueIdentifier), portName,
          context);
    }
  }

  public final String portName;
  private final Context context;

  StarMicronicsPrinter(HardwareInfo hardwareInfo, String portName, Context context) {
    super(hardwareInfo);
    this.portName = portName;
    this.context = context;
  }

  public Context getContext() {
    return context;
  }

  /**
   * The model as the firmware reports it, without the firmware's suffix: "TSP143IIIU (STR_T-001)"
   * gives "TSP143IIIU". Null stays null.
   */
  public static String getCleanModelName(String firmwareModelName) {
    if (firmwareModelName == null) {
      return null;
    }
    int suffix = firmwareModelName.indexOf('(');
    String model = suffix >= 0 ? firmwareModelName.substring(0, suffix) : firmwareModelName;
    return model.trim();
  }
}
