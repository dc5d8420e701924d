package com.squareup.dagger

import dagger.Lazy
import kotlin.reflect.KProperty

/** Lets a [Lazy] back a property: `val foo by lazyFoo`. */
operator fun <T> Lazy<T>.getValue(thisRef: Any?, property: KProperty<*>): T = get()
