/*
 * Exposes one attribute's index, name resource, name and value as getters.
 */
package com.squareup.noho

interface AttributesVisitor {
  fun getIndex(): Int
  fun getNameResource(): Int
  fun getName(): String
  fun getValue(): String
}
