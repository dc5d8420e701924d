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
  /** Depth of the child tag the last call found, or -1. */
  private var childDepth = -1

  /**
   * Moves to the next tag opening one level below where the walk stands; called again while on
   * the child it found, it moves to that child's next sibling. False when the enclosing tag (or
   * the document) ends first.
   */
  fun XmlPullParser.nextChildTag(): Boolean {
    val outerDepth = if (depth == childDepth) depth - 1 else depth
    while (true) {
      when (next()) {
        XmlPullParser.END_DOCUMENT -> {
          childDepth = -1
          return false
        }
        XmlPullParser.END_TAG -> if (depth <= outerDepth) {
          childDepth = -1
          return false
        }
        XmlPullParser.START_TAG -> if (depth == outerDepth + 1) {
          childDepth = depth
          return true
        }
      }
    }
  }
}
