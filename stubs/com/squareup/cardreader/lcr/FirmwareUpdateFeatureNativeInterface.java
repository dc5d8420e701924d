// Stand-in for the reader's native library (SWIG interface of its firmware update feature): no reader connects.
package com.squareup.cardreader.lcr;

public interface FirmwareUpdateFeatureNativeInterface {
  SWIGTYPE_p_cr_firmware_update_t firmware_update_initialize(SWIGTYPE_p_cr_cardreader_t cardreader, Object feature);

  void cr_firmware_update_get_manifest(SWIGTYPE_p_cr_firmware_update_t firmwareUpdate);

  void firmware_send_data(SWIGTYPE_p_cr_firmware_update_t firmwareUpdate, byte[] header, byte[] encryptedData, byte[] blockIndexTable);

  void cr_firmware_update_stop_sending_data(SWIGTYPE_p_cr_firmware_update_t firmwareUpdate);

  void cr_firmware_update_term(SWIGTYPE_p_cr_firmware_update_t firmwareUpdate);

  void cr_firmware_update_free(SWIGTYPE_p_cr_firmware_update_t firmwareUpdate);
}
