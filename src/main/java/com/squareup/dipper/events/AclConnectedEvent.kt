/*
 * ACL event carrying a wireless connection and whether it came from app initialization.
 */
package com.squareup.dipper.events

import com.squareup.cardreader.WirelessConnection

data class AclConnectedEvent(
  val wirelessConnection: WirelessConnection,
  val fromAppInitialization: Boolean
) : AclEvent()
