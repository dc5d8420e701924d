/*
 * Models the date choices as a sealed hierarchy and writes them to or reads them from okio
 * buffers. The writer emits the subclass's JVM name, then the title, then any payload. The reader
 * takes those fields back in the same order and rebuilds the matching subclass, so the two methods
 * must change together.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.protos.common.time.YearMonthDay

import kotlin.reflect.jvm.jvmName

import shadow.com.squareup.wire.ProtoAdapter
import shadow.com.squareup.workflow.readProtoWithLength
import shadow.com.squareup.workflow.readUtf8WithLength
import shadow.com.squareup.workflow.writeProtoWithLength
import shadow.com.squareup.workflow.writeUtf8WithLength
import shadow.okio.BufferedSink
import shadow.okio.BufferedSource

/**
 * The different options for choosing a date. RelativeDate holds a number of
 * days and StaticDate holds an absolute date.
 */
sealed class DateOption(val title: String) {
  class RelativeDate(val relativeDays: Long, title: String) : DateOption(title)
  class StaticDate(val date: YearMonthDay, title: String) : DateOption(title)
  class CustomDate(title: String) : DateOption(title)
  class Never(title: String) : DateOption(title)

  companion object {

    fun BufferedSink.writeDateOption(option: DateOption) {
      // The JVM class name is the type tag, so renaming or moving a subclass makes data written
      // earlier unreadable.
      writeUtf8WithLength(option::class.jvmName)
      writeUtf8WithLength(option.title)

      // CustomDate and Never carry only the title, so nothing follows it.
      when (option) {
        is RelativeDate -> {
          writeLong(option.relativeDays)
        }
        is StaticDate -> {
          writeProtoWithLength(option.date)
        }
        is CustomDate, is Never -> {}
      }
    }

    fun BufferedSource.readDateOption(): DateOption {
      val optionType = readUtf8WithLength()
      val title = readUtf8WithLength()

      return when (optionType) {
        RelativeDate::class.jvmName -> {
          RelativeDate(readLong(), title = title)
        }
        StaticDate::class.jvmName -> {
          val date = readProtoWithLength(ProtoAdapter.get(YearMonthDay::class.java))
          StaticDate(date, title = title)
        }
        CustomDate::class.jvmName -> {
          CustomDate(title)
        }
        Never::class.jvmName -> {
          Never(title)
        }
        else -> {
          // An unknown tag throws IllegalStateException, leaving the source positioned just after
          // the title.
          error("Unable to create a DateOption from this BufferedSource.")
        }
      }
    }
  }
}
