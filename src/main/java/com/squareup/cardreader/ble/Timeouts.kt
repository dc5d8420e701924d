package com.squareup.cardreader.ble

/** How long each step of connecting to a Bluetooth reader may take, in milliseconds. */
data class Timeouts(
  val defaultTimeoutMs: Long = 10_000L,
  /** Bonding waits for the user to confirm pairing, so it gets longer. */
  val bondingTimeoutMs: Long = 30_000L,
  /** Pause before starting to bond, so the reader is ready for it. */
  val setupBondingDelayMs: Long = 500L,
  /** A direct (not automatic) connect must reach the reader within this. */
  val connectionTimeoutMs: Long = 10_000L,
  /** Waiting for the reader to confirm a disconnect; the GATT is closed either way. */
  val disconnectionTimeoutMs: Long = 5_000L,
  /** Pause between two reads of the link's signal strength. */
  val rssiIntervalMs: Long = 1_000L
)
