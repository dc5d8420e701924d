package com.squareup.blecoroutines

import java.util.UUID

/**
 * A failed Bluetooth LE operation: which step failed, on which service, characteristic and
 * descriptor, and the GATT status when there was one.
 */
class BleError(
  val event: Event,
  val serviceUuid: UUID? = null,
  val characteristicUuid: UUID? = null,
  val descriptorUuid: UUID? = null,
  val status: Int? = null
) : Exception("$event service=$serviceUuid characteristic=$characteristicUuid descriptor=$descriptorUuid status=$status")
