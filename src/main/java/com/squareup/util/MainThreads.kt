package com.squareup.util

/** Throws unless called on the Android main thread. */
fun checkMainThread() = AndroidMainThreadEnforcer.checkMainThread()
