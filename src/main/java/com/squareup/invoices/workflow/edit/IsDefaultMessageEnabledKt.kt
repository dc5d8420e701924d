package com.squareup.invoices.workflow.edit

import shadow.com.squareup.workflow.readUtf8WithLength
import shadow.com.squareup.workflow.writeUtf8WithLength
import shadow.okio.BufferedSink
import shadow.okio.BufferedSource
import kotlin.reflect.jvm.jvmName

/**
 * Helper function to retrieve the value of [IsDefaultMessageEnabled] type from Workflow
 * state.
 */
fun BufferedSource.readDefaultMessageEnabled(): IsDefaultMessageEnabled {
  val type = readUtf8WithLength()

  return when (type) {
    IsDefaultMessageEnabled.Disabled::class.jvmName -> {
      IsDefaultMessageEnabled.Disabled
    }
    IsDefaultMessageEnabled.Enabled::class.jvmName -> {
      val message = readUtf8WithLength()
      IsDefaultMessageEnabled.Enabled(message)
    }
    else -> {
      throw IllegalArgumentException("Unknown type $type")
    }
  }
}

/**
 * Helper function to store the value of [IsDefaultMessageEnabled] type in Workflow
 * state.
 */
fun BufferedSink.writeDefaultMessageEnabled(data: IsDefaultMessageEnabled) {
  // The class name goes first as a tag that the reader matches by jvmName, so renaming a subtype
  // breaks stored state.
  writeUtf8WithLength(data::class.jvmName)
  // Only Enabled writes a message after its tag.
  when (data) {
    is IsDefaultMessageEnabled.Enabled -> writeUtf8WithLength(data.message)
  }
}
