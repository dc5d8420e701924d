package com.squareup.securetouch

import com.squareup.util.Objects

/**
 * Every TouchReporting method is delegated to the object built by
 * allMethodsThrowUnsupportedOperation.
 */
object NoTouchReporting : TouchReporting by Objects.allMethodsThrowUnsupportedOperation(TouchReporting::class.java, null)
