/*
 * Creates a child component by invoking a stored no-argument method on the parent component.
 * Reflection failures are rethrown as RuntimeException, and for InvocationTargetException the
 * underlying cause is rethrown instead.
 */
package com.squareup.dagger

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

internal class SubcomponentFactory(
  private val subcomponentFactoryMethod: Method
) : ComponentFactory {
  override fun create(parentComponent: Any): Any =
    try {
      subcomponentFactoryMethod.invoke(parentComponent)
    } catch (e: IllegalAccessException) {
      throw RuntimeException(e)
    } catch (e: InvocationTargetException) {
      throw RuntimeException(e.cause)
    }
}
