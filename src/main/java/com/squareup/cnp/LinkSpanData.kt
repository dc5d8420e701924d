package com.squareup.cnp

import android.os.Parcel

/**
 * Data about a spannable link pattern, which can be serialized to and from a [Parcel].
 */
data class LinkSpanData(
  /**
   * The pattern data
   */
  val pattern: PatternData,

  /**
   * Additional data put with the pattern
   */
  val put: PutData?
) {

  /**
   * Data for a pattern that needs to be linkified
   */
  data class PatternData(
    /**
     * The pattern index
     */
    val patternId: Int,
    /**
     * The pattern name, used to identify the pattern
     */
    val key: String,
    /**
     * The url to linkify the pattern with
     */
    val urlId: Int,
    /**
     * The string id to use to display the clickable text
     */
    val clickableTextId: Int
  )

  /**
   * Key/value data associated with the link
   */
  data class PutData(val key: String, val value: CharSequence)

  /**
   * Writes fields in the exact order deserialize reads them, so any reordering or added field must
   * be mirrored there or later reads get the wrong values.
   */
  fun serialize(parcel: Parcel) {
    /**
     * This leading 1 or 0 flag tells deserialize whether the two put strings follow.
     */
    parcel.writeInt(if (put != null) 1 else 0)
    parcel.writeInt(pattern.patternId)
    parcel.writeString(pattern.key)
    parcel.writeInt(pattern.urlId)
    parcel.writeInt(pattern.clickableTextId)
    put?.let { p ->
      parcel.writeString(p.key)
      // Only the text is written, so any spans on the CharSequence are lost and deserialize gets
      // back a plain String.
      parcel.writeString(p.value.toString())
    }
  }

  companion object {

    /**
     * Deserializes a [LinkSpanData] from a parcel.  It is the responsibility of the caller to
     * make sure the parcel is in the correct state.
     *
     * @param parcel A parcel that represents a [LinkSpanData]
     */
    @JvmStatic
    fun deserialize(parcel: Parcel): LinkSpanData {
      // Read first, matching serialize, before the pattern fields.
      val hasPutData = parcel.readInt() != 0
      val pattern = PatternData(patternId = parcel.readInt(),
          key = parcel.readString()!!,
          urlId = parcel.readInt(),
          clickableTextId = parcel.readInt()
      )
      val put =
        if (hasPutData) PutData(key = parcel.readString()!!,
            value = parcel.readString()!!
        )
        else null

      return LinkSpanData(pattern, put)
    }
  }
}
