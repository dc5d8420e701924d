// Stand-in for the reader's native library (SWIG interface of its Bluetooth LE transport): no reader connects.
package com.squareup.cardreader.lcr;

/** The native Bluetooth LE transport: data, ack vector and MTU read from the reader go in here. */
public interface BleBackendNativeInterface {
  SWIGTYPE_p_cr_comms_backend_ble_t cr_comms_backend_ble_alloc();

  /** Sets the transport up; {@code backend} receives the library's write and read requests. */
  SWIGTYPE_p_cr_comms_backend_api_t initialize_backend_ble(SWIGTYPE_p_cr_comms_backend_ble_t ble,
      byte[] commsVersion, Object backend);

  void cr_comms_backend_ble_shutdown(SWIGTYPE_p_cr_comms_backend_ble_t ble);

  void cr_comms_backend_ble_free(SWIGTYPE_p_cr_comms_backend_ble_t ble);

  void ble_received_data_from_characteristic_data(SWIGTYPE_p_cr_comms_backend_ble_t ble,
      byte[] data);

  void ble_received_data_from_characteristic_ack_vector(SWIGTYPE_p_cr_comms_backend_ble_t ble,
      int ackVector);

  void ble_received_data_from_characteristic_mtu(SWIGTYPE_p_cr_comms_backend_ble_t ble, int mtu);
}
