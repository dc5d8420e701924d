package com.squareup.gson

import shadow.com.google.gson.Gson
import shadow.com.google.gson.GsonBuilder
import shadow.com.google.gson.TypeAdapter
import shadow.com.google.gson.stream.JsonReader
import shadow.com.google.gson.stream.JsonToken
import shadow.com.google.gson.stream.JsonWriter
import shadow.okio.ByteString
import shadow.okio.ByteString.Companion.decodeBase64

/**
 * The [Gson] for Wire messages: their fields go by reflection as usual (the adapter and cached
 * fields are transient), and their `bytes` fields ([ByteString]) as base64 strings.
 */
object WireGsonProvider {
  private val gson: Gson by lazy { builder().create() }

  @JvmStatic fun gson(): Gson = gson

  internal fun builder(): GsonBuilder = GsonBuilder()
      .registerTypeHierarchyAdapter(ByteString::class.java, ByteStringAdapter.nullSafe())

  private object ByteStringAdapter : TypeAdapter<ByteString>() {
    override fun write(out: JsonWriter, value: ByteString) {
      out.value(value.base64())
    }

    override fun read(reader: JsonReader): ByteString {
      // A string that is not base64 is refused rather than read as empty bytes.
      check(reader.peek() == JsonToken.STRING) { "Expected a base64 string at ${reader.path}" }
      val text = reader.nextString()
      return text.decodeBase64() ?: throw IllegalArgumentException("Not base64: $text")
    }
  }
}
