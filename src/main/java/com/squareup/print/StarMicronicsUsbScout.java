/*
 * Finds Star Micronics printers attached over USB and turns each one into a HardwarePrinter for
 * the base scout. start and stop set or clear the started flag, and post or cancel a scouting
 * pass. A USB device change event posts a new pass while the scout is started, and also on any
 * detach even when it is stopped. Each pass, run by scout(), skips the vendor search when no USB
 * devices are attached. Otherwise it opens every port the search reports, reads the port name and
 * firmware model, and builds a printer. The printer's identifier is the USB serial number, or else
 * a stable id for the port's device address. The port is then released.
 */
package com.squareup.print;

import android.app.Application;
import android.content.Context;

import com.squareup.badbus.BadBus;
import com.squareup.hardware.UsbDevicesChangedEvent;
import com.squareup.hardware.usb.UsbManager;
import com.squareup.settings.server.Features;
import com.squareup.usb.UsbPortMapper;
import com.squareup.util.MainThread;
import com.squareup.util.StoppableSerialExecutor;
import com.squareup.util.Strings;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shadow.com.starmicronics.stario.PortInfo;
import shadow.com.starmicronics.stario.StarIOPort;
import shadow.com.starmicronics.stario.StarIOPortException;

/**
 * Scout that uses {@link StarIOPort#searchPrinter(String, Context)} to find Star Micronics
 * printers connected over USB.
 */
public class StarMicronicsUsbScout extends PrinterScout {
  /**
   * Prefix handed to StarIOPort.searchPrinter so that only USB ports are searched.
   */
  private static final String PRINTER_SEARCH_CODE = "USB:";
  /**
   * Timeout in milliseconds passed to StarIOPort.getPort when each found port is opened.
   */
  private static final int USB_SCOUT_TIMEOUT_MS = 1000;

  private final Context context;

  private final UsbManager usbManager;
  private final UsbPortMapper usbPortMapper;
  private final StarMicronicsPrinter.Factory starMicronicsPrinterFactory;

  /**
   * Set by start and cleared by stop; onUsbUpdated reads it to decide whether a USB change posts a
   * scouting pass.
   */
  private boolean started;

  StarMicronicsUsbScout(Application context, StoppableSerialExecutor printerIoQueue,
      MainThread mainThread, UsbManager usbManager, Features features,
      UsbPortMapper usbPortMapper, StarMicronicsPrinter.Factory starMicronicsPrinterFactory) {
    super(printerIoQueue, mainThread, features);

    this.context = context;
    this.usbManager = usbManager;
    this.usbPortMapper = usbPortMapper;
    this.starMicronicsPrinterFactory = starMicronicsPrinterFactory;
  }

  @Override public void start() {
    if (started) {
      debug("Scout was asked to start, even though scout was already started.");
    } else {
      debug("Starting!");
    }

    // A repeated start still posts a fresh pass, because the flag is set and postScout runs either
    // way.
    started = true;
    postScout();
  }

  @Override public void stop() {
    if (started) {
      debug("Stopping!");
    } else {
      debug("Scout was asked to stop, but was not started.");
    }

    started = false;
    cancelPendingScouting();
  }

  @Override public Disposable registerOnBus(BadBus mainThreadBus) {
    return mainThreadBus.events(UsbDevicesChangedEvent.class)
        .subscribe(this::onUsbUpdated);
  }

  private void onUsbUpdated(UsbDevicesChangedEvent event) {
    debug("Received %s, with attached: %s! Scout running: %s",
        UsbDevicesChangedEvent.class.getSimpleName(),
        event.attached, started);
    // Detach events post a pass even when the scout is stopped; attach events do so only while it
    // is started.
    if (started || !event.attached) {
      postScout();
    }
  }

  @Override protected ConnectionType getConnectionType() {
    return ConnectionType.USB;
  }

  @Override protected List<HardwarePrinter> scout() {
    debug("[Scouting] Starting!");
    long start = System.currentTimeMillis();

    List<HardwarePrinter> printers = new ArrayList<>();

    // Returning early skips the vendor search when the USB manager lists no devices at all.
    if (usbManager.getDeviceList().size() == 0) {
      debug("[Scouting] Stopped! UsbManager reports 0 connected devices.");
      return printers;
    }

    ArrayList<PortInfo> portList;
    try {
      portList = StarIOPort.searchPrinter(PRINTER_SEARCH_CODE, context);
    } catch (StarIOPortException e) {
      debug("[Scouting] Exception while searching for printers: %s", e.toString());
      return printers;
    }

    debug("[Scouting] Found %d ports.", portList.size());

    for (PortInfo entry : portList) {
      StarIOPort port = null;
      try {
        // An empty settings string is passed. If opening throws, this port is logged and skipped
        // and the loop goes on.
        port = StarIOPort.getPort(entry.getPortName(), "", USB_SCOUT_TIMEOUT_MS, context);
        String portName = port.getPortName();
        String model = StarMicronicsPrinter.getCleanModelName(
            port.getFirmwareInformation().get("ModelName"));
        // A port is kept only when both its name and its cleaned model name are non-blank;
        // otherwise it is logged as rejected.
        if (!Strings.isBlank(portName) && !Strings.isBlank(model)) {
          String uniqueIdentifier = getUniqueIdentifier(entry, port);
          HardwarePrinter hardwarePrinter = starMicronicsPrinterFactory
              .create("Star", model, ConnectionType.USB, uniqueIdentifier, portName, context);
          printers.add(hardwarePrinter);
          debug("[Scouting] Printer found! Printer ID: %s", hardwarePrinter.getId());
        } else {
          debug("[Scouting] Printer rejected! portName: %s model: %s", portName, model);
        }
      } catch (StarIOPortException e) {
        debug("[Scouting] Exception opening port: %s", e.toString());
      } finally {
        // Every port that opened is released here, whether or not it became a printer; a failed
        // release is only logged.
        if (port != null) {
          try {
            StarIOPort.releasePort(port);
            debug("[Scouting] Port closed cleanly.");
          } catch (StarIOPortException e) {
            debug("[Scouting] Port unable to be closed cleanly.");
          }
        } else {
          debug("[Scouting] Port was never opened.");
        }
      }
    }

    debug("[Scouting] Stopping!");

    return printers;
  }

  private String getUniqueIdentifier(PortInfo portInfo, StarIOPort port) {
    String serialNumber = portInfo.getUSBSerialNumber();

    // The serial number returned is sometimes "SN:null"
    if (serialNumber != null && !serialNumber.contains("SN:null")) {
      return serialNumber;
    }

    // Without a usable serial number, the id falls back to the port mapper's stable id for the
    // device address parsed from the port name, which is -1 when the name does not match.
    int deviceAddress = getDeviceAddressFromPortName(port.getPortName());
    return usbPortMapper.getStableId(deviceAddress);
  }

  private int getDeviceAddressFromPortName(String name) {
    int address = -1;

    // Port name will be a string like
    // USB:-001-02
    Matcher matcher;
    // Traced on the sample name USB:-001-02, group 1 matches nothing and group 2 matches 001, so
    // the address parsed below is 1; text after the match is ignored.
    Pattern pattern = Pattern.compile("USB:([0-9]*)-([0-9]*)");
    matcher = pattern.matcher(name);
    if (matcher.find()) {
      String address_str = matcher.group(2);
      address = Integer.parseInt(address_str);
    }

    return address;
  }
}
