package com.squareup.ui.dsl

/**
 * DSL marker.
 */
@DslMarker
annotation class RecyclerApiMarker
