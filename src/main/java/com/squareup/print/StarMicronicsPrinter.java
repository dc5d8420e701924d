package com.squareup.print;

import android.content.Context;
import javax.inject.Inject;
import rx.Single;
import shadow.com.starmicronics.stario.StarIOPort;
import shadow.com.starmicronics.stario.StarIOPortException;

import static com.squareup.print.PrintJob.PrintAttempt.Result.FAILURE;
import static com.squareup.print.PrintJob.PrintAttempt.Result.SUCCESS;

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

  private static final int STATUS_TIMEOUT_MS = 1000;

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
   * Opens the printer's port anew and reads its status: an offline printer, or a port that can't be
   * opened or read, is a failure. The port is released again either way.
   */
  @Override public Single<PrintJob.PrintAttempt.Result> resetPrinterAndGetStatus() {
    return Single.fromCallable(() -> {
      StarIOPort port = null;
      try {
        port = StarIOPort.getPort(portName, "", STATUS_TIMEOUT_MS, context);
        return port.retreiveStatus().offline ? FAILURE : SUCCESS;
      } catch (StarIOPortException e) {
        return FAILURE;
      } finally {
        if (port != null) {
          try {
            StarIOPort.releasePort(port);
          } catch (StarIOPortException ignored) {
          }
        }
      }
    });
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
