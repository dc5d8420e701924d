package com.squareup.dagger

import java.lang.reflect.Method

/** The reflective handles on a generated component's builder. */
internal class ComponentBuilderMethods(
  private val builderFactoryMethod: Method,
  /** The builder's one-argument methods that return the builder: its dependency setters. */
  val config: List<Method>,
  private val buildMethod: Method
) {
  /** Calls the static `builder()` of the generated component; [receiver] is null for statics. */
  fun builder(receiver: Any?): Any = builderFactoryMethod.invoke(receiver)!!

  fun build(builder: Any): Any = buildMethod.invoke(builder)!!
}
