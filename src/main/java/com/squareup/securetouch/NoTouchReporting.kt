/*
 * TouchReporting that hands every method to the object built by
 * allMethodsThrowUnsupportedOperation.
 */
package com.squareup.securetouch

import com.squareup.util.allMethodsThrowUnsupportedOperation

object NoTouchReporting : TouchReporting by allMethodsThrowUnsupportedOperation(TouchReporting::class.java, null)
