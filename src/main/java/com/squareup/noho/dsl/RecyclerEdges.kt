package com.squareup.noho.dsl

import android.view.View
import androidx.annotation.StyleRes
import com.squareup.ui.dsl.Recycler.Config
import com.squareup.ui.dsl.Recycler.RowSpec

/**
 * Registers a new edges extension on this config, configured by block.
 */
fun <T : Any> Config<T>.edges(block: EdgesExtensionSpec<T>.() -> Unit) {
  extension(EdgesExtensionSpec<T>().apply(block))
}

/**
 * Fixed row decoration edges, used when no edges block is given for the row.
 */
@Suppress("UNCHECKED_CAST")
var <I : Any, S : I, V : View> RowSpec<I, S, V>.edges: Int
  get() = (extensions[EdgesExtensionRowSpec::class.java] as EdgesExtensionRowSpec<*>?)?.edges ?: 0
  set(value) {
    (extensions.getOrPut(EdgesExtensionRowSpec::class.java) { EdgesExtensionRowSpec<S>() }
        as EdgesExtensionRowSpec<S>).edges = value
  }

/**
 * Use in order to dynamically control row decorations. Returned edges will replace the default
 * EdgesExtensionSpec.default. Row padding can be supplied through defStyleAttr/defStyleRes;
 * without a style the default padding rect is used.
 */
@Suppress("UNCHECKED_CAST")
fun <I : Any, S : I, V : View> RowSpec<I, S, V>.edges(block: EdgesExtensionRowSpec<S>.() -> Unit) {
  (extensions.getOrPut(EdgesExtensionRowSpec::class.java) { EdgesExtensionRowSpec<S>() }
      as EdgesExtensionRowSpec<S>).block()
}

/**
 * Returns 0 when the row has no edge settings. Setting it creates them, and padding then comes
 * from this style.
 */
@Suppress("UNCHECKED_CAST")
@get:StyleRes
var <I : Any, S : I, V : View> RowSpec<I, S, V>.edgesStyleRes: Int
  get() = (extensions[EdgesExtensionRowSpec::class.java] as EdgesExtensionRowSpec<*>?)?.defStyleRes ?: 0
  set(value) {
    (extensions.getOrPut(EdgesExtensionRowSpec::class.java) { EdgesExtensionRowSpec<S>() }
        as EdgesExtensionRowSpec<S>).defStyleRes = value
  }
