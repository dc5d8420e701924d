/*
 * Acts as a one-argument function bound to a DataSource: invoking it with an index returns that
 * source's get(index), while name, owner and signature describe DataSource.get to reflection.
 */
package com.squareup.ui.dsl

import com.squareup.ui.dsl.Recycler.DataSource
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

private class UpdateChunkGetter(source: DataSource<*>) : FunctionReference(
  1, source
), (Int) -> Any? {
  override val name: String
    get() = "get"
  override fun getOwner(): KDeclarationContainer =
    Reflection.getOrCreateKotlinClass(DataSource::class.java)
  override fun getSignature(): String = "get(I)Ljava/lang/Object;"

  /**
   * receiver is the source passed to the constructor.
   */
  override fun invoke(index: Int) = (receiver as DataSource<*>).get(index)
}
