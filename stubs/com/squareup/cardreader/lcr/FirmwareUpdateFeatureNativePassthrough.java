// Stand-in for the reader's native library (SWIG passthrough of its firmware update feature): no reader connects,
// so the feature never calls back.
package com.squareup.cardreader.lcr;

public class FirmwareUpdateFeatureNativePassthrough implements FirmwareUpdateFeatureNativeInterface {
  @Override public SWIGTYPE_p_cr_firmware_update_t firmware_update_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object feature) {
    return new SWIGTYPE_p_cr_firmware_update_t(0);
  }

  @Override public void cr_firmware_update_get_manifest(SWIGTYPE_p_cr_firmware_update_t firmwareUpdate) {}

  @Override public void firmware_send_data(SWIGTYPE_p_cr_firmware_update_t firmwareUpdate, byte[] header, byte[] encryptedData, byte[] blockIndexTable) {}

  @Override public void cr_firmware_update_stop_sending_data(SWIGTYPE_p_cr_firmware_update_t firmwareUpdate) {}

  @Override public void cr_firmware_update_term(SWIGTYPE_p_cr_firmware_update_t firmwareUpdate) {}

  @Override public void cr_firmware_update_free(SWIGTYPE_p_cr_firmware_update_t firmwareUpdate) {}
}
