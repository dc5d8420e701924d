/*
 * Adds and removes NMEA listeners on a LocationManager across API levels. From N onward the public
 * OnNmeaMessageListener overload is used; on earlier levels the NmeaListener method is invoked
 * reflectively. Each caller's listener is wrapped in a platform listener kept in a file-level map,
 * so removal must pass the same NMEAEventListener instance that was added.
 */
package com.squareup.core.location.providers

import android.annotation.SuppressLint
import android.location.GpsStatus.NmeaListener
import android.location.LocationManager
import android.location.OnNmeaMessageListener
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES
import androidx.annotation.RequiresApi

/**
 * Keyed by the caller's listener. Adding the same listener twice overwrites the entry, so only the
 * latest wrapper can be removed.
 */
private val listeners = mutableMapOf<NMEAEventListener, Any>()

internal fun LocationManager.addNmeaListener(listener: NMEAEventListener) {
  if (SDK_INT >= VERSION_CODES.N) {
    addNmeaListener24(listener)
  } else {
    addNmeaListener21(listener)
  }
}

// Before N the NmeaListener overload is invoked reflectively.
@SuppressLint("SoonBlockedPrivateApi")
private fun LocationManager.addNmeaListener21(listener: NMEAEventListener) {
  // The platform callback passes the timestamp first, so the arguments are reordered to message,
  // timestamp.
  val nmeaListener = NmeaListener { timestamp, nmea ->
    listener.onNmeaMessage(nmea, timestamp)
  }
  listeners[listener] = nmeaListener

  val method =
    LocationManager::class.java.getDeclaredMethod("addNmeaListener", NmeaListener::class.java)
  method.invoke(this, nmeaListener)
}

@RequiresApi(VERSION_CODES.N)
private fun LocationManager.addNmeaListener24(listener: NMEAEventListener) {
  val nmeaListener = OnNmeaMessageListener { message, timestamp ->
    listener.onNmeaMessage(message, timestamp)
  }
  listeners[listener] = nmeaListener
  addNmeaListener(nmeaListener)
}

internal fun LocationManager.removeNmeaListener(listener: NMEAEventListener) {
  // Unknown or already removed listeners are ignored.
  val nmeaListener = listeners.remove(listener)
  nmeaListener?.let {
    if (SDK_INT >= VERSION_CODES.N) {
      removeNmeaListener24(it)
    } else {
      removeNmeaListener21(it)
    }
  }
}

@SuppressLint("SoonBlockedPrivateApi")
private fun LocationManager.removeNmeaListener21(listener: Any) {
  val method =
    LocationManager::class.java.getDeclaredMethod("removeNmeaListener", NmeaListener::class.java)
  method.invoke(this, listener)
}

@RequiresApi(VERSION_CODES.N)
private fun LocationManager.removeNmeaListener24(listener: Any) {
  removeNmeaListener(listener as OnNmeaMessageListener)
}
