/*
 * Acts as a reflective reference to List.size: get casts its receiver to List and returns its
 * size, so a non-List receiver throws ClassCastException.
 */
package com.squareup.ui.dsl

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

private object UpdateListCount : PropertyReference1() {
  override fun get(receiver: Any?): Any? = (receiver as List<*>).size
  override val name: String
    get() = "size"
  override fun getOwner(): KDeclarationContainer =
    Reflection.getOrCreateKotlinClass(List::class.java)
  override fun getSignature(): String = "size()I"
}
