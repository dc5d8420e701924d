package com.squareup.noho

import android.util.AttributeSet
import org.xmlpull.v1.XmlPullParser

/**
 * Walks an XML resource tag by tag: [parser] reads it, [attrs] gives the attributes of the tag it
 * stands on.
 */
class TagVisitor(
  val parser: XmlPullParser,
  val attrs: AttributeSet
) {
  /**
   * Moves to the next tag opening one level below where the walk stands. False when the
   * enclosing tag (or the document) ends first.
   */
  fun XmlPullParser.nextChildTag(): Boolean {
    val outerDepth = depth
    while (true) {
      when (next()) {
        XmlPullParser.END_DOCUMENT -> return false
        XmlPullParser.END_TAG -> if (depth <= outerDepth) return false
        XmlPullParser.START_TAG -> if (depth == outerDepth + 1) return true
      }
    }
  }
}
