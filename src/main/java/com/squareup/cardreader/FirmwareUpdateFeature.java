package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrsFirmwareUpdateResult;
import com.squareup.cardreader.lcr.FirmwareUpdateFeatureNativeInterface;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_firmware_update_t;
import com.squareup.protos.client.tarkin.Asset;
import com.squareup.protos.client.tarkin.AssetEncodedBlockIndexTable;
import com.squareup.protos.client.tarkin.AssetUpdateRequest;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Updates the reader's firmware: asks for its manifest, sends it one firmware asset at a time, and
 * reports progress and the result.
 */
public class FirmwareUpdateFeature {
  private final Provider<CardReaderPointer> cardReader;
  private final FirmwareUpdateFeatureNativeInterface firmwareNative;
  /** Null until initialize and again after reset. */
  private SWIGTYPE_p_cr_firmware_update_t firmwareUpdate;
  private CardReaderDispatch.FirmwareUpdateListener listener;

  @Inject public FirmwareUpdateFeature(Provider<CardReaderPointer> cardReader,
      FirmwareUpdateFeatureNativeInterface firmwareNative) {
    this.cardReader = cardReader;
    this.firmwareNative = firmwareNative;
  }

  public void initialize(CardReaderDispatch.FirmwareUpdateListener listener) {
    if (firmwareUpdate != null) {
      throw new IllegalStateException("FirmwareUpdateFeature is already initialized!");
    }
    if (listener == null) {
      throw new IllegalArgumentException("listener cannot be null");
    }
    this.listener = listener;
    firmwareUpdate = firmwareNative.firmware_update_initialize(cardReader.get().getId(), this);
  }

  /** Does nothing when not initialized. */
  public void resetFirmwareFeature() {
    if (firmwareUpdate != null) {
      firmwareNative.cr_firmware_update_term(firmwareUpdate);
      firmwareNative.cr_firmware_update_free(firmwareUpdate);
      firmwareUpdate = null;
      listener = null;
    }
  }

  public void requestManifest() {
    firmwareNative.cr_firmware_update_get_manifest(firmwareUpdate);
  }

  /** Sends one asset: its header, its encrypted body and, when it has one, its block index. */
  public void update(Asset asset) {
    byte[] blockIndexTable = asset.block_index_table == null ? null
        : AssetEncodedBlockIndexTable.ADAPTER.encode(asset.block_index_table);
    firmwareNative.firmware_send_data(firmwareUpdate, asset.header.toByteArray(),
        asset.encrypted_data.toByteArray(), blockIndexTable);
  }

  /** Stops sending; the asset being sent is dropped. */
  public void pauseUpdates() {
    firmwareNative.cr_firmware_update_stop_sending_data(firmwareUpdate);
  }

  // Invoked from native code.

  private void onManifest(byte[] manifest, boolean isFactoryImagingMode, int transport, int app,
      int ep) {
    listener.onManifestReceived(manifest, isFactoryImagingMode,
        new AssetUpdateRequest.CommsProtocolVersion.Builder()
            .transport(transport).app(app).ep(ep).build());
  }

  private void onProgress(int percentComplete) {
    listener.onFirmwareUpdateProgress(percentComplete);
  }

  private void onResult(int result) {
    CrsFirmwareUpdateResult updateResult = CrsFirmwareUpdateResult.swigToEnum(result);
    if (updateResult == CrsFirmwareUpdateResult.CRS_FWUP_RESULT_SUCCESS) {
      listener.onFirmwareUpdateSuccess();
    } else {
      listener.onFirmwareUpdateError(updateResult);
    }
  }
}
