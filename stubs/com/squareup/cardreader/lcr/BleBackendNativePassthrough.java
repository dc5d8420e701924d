// Stand-in for the reader's native library (SWIG passthrough of its Bluetooth LE transport): no
// reader connects; what is handed in is dropped.
package com.squareup.cardreader.lcr;

public class BleBackendNativePassthrough implements BleBackendNativeInterface {
  @Override public SWIGTYPE_p_cr_comms_backend_ble_t cr_comms_backend_ble_alloc() {
    return new SWIGTYPE_p_cr_comms_backend_ble_t(0);
  }

  @Override public SWIGTYPE_p_cr_comms_backend_api_t initialize_backend_ble(
      SWIGTYPE_p_cr_comms_backend_ble_t ble, byte[] commsVersion, Object backend) {
    return new SWIGTYPE_p_cr_comms_backend_api_t(0);
  }

  @Override public void cr_comms_backend_ble_shutdown(SWIGTYPE_p_cr_comms_backend_ble_t ble) {
  }

  @Override public void cr_comms_backend_ble_free(SWIGTYPE_p_cr_comms_backend_ble_t ble) {
  }

  @Override public void ble_received_data_from_characteristic_data(
      SWIGTYPE_p_cr_comms_backend_ble_t ble, byte[] data) {
  }

  @Override public void ble_received_data_from_characteristic_ack_vector(
      SWIGTYPE_p_cr_comms_backend_ble_t ble, int ackVector) {
  }

  @Override public void ble_received_data_from_characteristic_mtu(
      SWIGTYPE_p_cr_comms_backend_ble_t ble, int mtu) {
  }
}
