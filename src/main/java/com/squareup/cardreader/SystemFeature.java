/*
 * Wraps one reader's native system handle. initialize creates it with this object as the callback
 * target. requestSystemInfo and setReaderFeatureFlags send requests through it. The native library
 * answers through the private methods at the bottom, which convert native arrays and codes into
 * Java types for the one listener. Calls go initialize, then use, then resetSystemFeature, which
 * terminates and frees the handle.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrsCapability;
import com.squareup.cardreader.lcr.CrsReaderError;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_system_t;
import com.squareup.cardreader.lcr.SystemFeatureNativeInterface;
import com.squareup.cardreader.protos.ReaderProtos;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Provider;

/**
 * What the reader says about itself: firmware and hardware identity, firmware asset versions, the
 * TMS country, battery charge cycles, capabilities and errors.
 */
public class SystemFeature {
  /**
   * Each report from the reader is its own callback; one system info answer produces two of them.
   */
  public interface SystemFeatureListener {
    void onVersionInfo(FirmwareAssetVersionInfo[] versions);

    void onTmsCountryCode(String countryCode);

    /**
     * Called just before onHardwareSerialNumberReceived for the same system info answer.
     */
    void onFirmwareVersionReceived(String firmwareVersion);

    void onHardwareSerialNumberReceived(String serialNumber);

    void onChargeCycleCountReceived(int cycleCount);

    void onCapabilitiesReceived(boolean areSupported, List<CrsCapability> crsCapabilities);

    void onReaderError(CrsReaderError error);
  }

  /**
   * Looked up only at initialize, for the reader id the native handle is created with.
   */
  private final Provider<CardReaderPointer> cardReader;
  private final SystemFeatureNativeInterface systemNative;
  /** Null until initialize and again after reset. */
  private SWIGTYPE_p_cr_system_t system;
  private SystemFeatureListener listener;

  public SystemFeature(Provider<CardReaderPointer> cardReader,
      SystemFeatureNativeInterface systemNative) {
    this.cardReader = cardReader;
    this.systemNative = systemNative;
  }

  public void initialize(SystemFeatureListener listener) {
    // Only a live handle counts, so calling this again without a reset throws.
    if (system != null) {
      throw new IllegalStateException("SystemFeature is already initialized!");
    }
    if (listener == null) {
      throw new IllegalArgumentException("listener cannot be null");
    }
    this.listener = listener;
    // Passes this object as the target of the native callbacks below.
    system = systemNative.system_initialize(cardReader.get().getId(), this);
  }

  /** Does nothing when not initialized. */
  public void resetSystemFeature() {
    // Term before free, then the handle and listener are cleared so initialize may run again.
    if (system != null) {
      systemNative.cr_system_term(system);
      systemNative.cr_system_free(system);
      system = null;
      listener = null;
    }
  }

  public void requestSystemInfo() {
    // The method returns nothing; the reader's answer arrives through onSystemInfo.
    systemNative.cr_system_read_system_info(system);
  }

  /** The flags travel to the reader as the encoded proto. */
  public void setReaderFeatureFlags(ReaderProtos.ReaderFeatureFlags flags) {
    systemNative.system_set_reader_feature_flags(system,
        ReaderProtos.ReaderFeatureFlags.ADAPTER.encode(flags));
  }

  // Invoked from native code.

  private void onSystemInfo(String firmwareVersion, String hardwareSerialNumber) {
    // The firmware version is always reported before the serial number.
    listener.onFirmwareVersionReceived(firmwareVersion);
    listener.onHardwareSerialNumberReceived(hardwareSerialNumber);
  }

  /** {@code names} and {@code versions} run in parallel: one entry per firmware asset. */
  private void onVersionInfo(String[] names, String[] versions) {
    // Sized from names, so versions must have at least as many entries; for names {a, b} and
    // versions {1, 2}, the listener gets (a, 1) and (b, 2).
    FirmwareAssetVersionInfo[] infos = new FirmwareAssetVersionInfo[names.length];
    for (int i = 0; i < names.length; i++) {
      infos[i] = new FirmwareAssetVersionInfo(names[i], versions[i]);
    }
    listener.onVersionInfo(infos);
  }

  private void onTmsCountryCode(String countryCode) {
    listener.onTmsCountryCode(countryCode);
  }

  private void onChargeCycleCount(int cycleCount) {
    listener.onChargeCycleCountReceived(cycleCount);
  }

  private void onCapabilities(boolean areSupported, int[] capabilities) {
    // Each native code becomes its enum in the same order; an empty array gives an empty list,
    // still passed on together with areSupported.
    List<CrsCapability> list = new ArrayList<>(capabilities.length);
    for (int capability : capabilities) {
      list.add(CrsCapability.swigToEnum(capability));
    }
    listener.onCapabilitiesReceived(areSupported, list);
  }

  private void onReaderError(int error) {
    // Reader errors are only converted and forwarded, and nothing in this class changes state.
    listener.onReaderError(CrsReaderError.swigToEnum(error));
  }
}
