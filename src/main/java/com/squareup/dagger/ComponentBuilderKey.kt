package com.squareup.dagger

/** Caches one factory per (parent component class, child component class). */
internal data class ComponentBuilderKey(
  val parentComponentClass: Class<*>,
  val childComponentClass: Class<*>
)
