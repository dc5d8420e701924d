/*
 * Registers Noho views as recycler rows: each overload is an extension on a Recycler.Config and
 * adds one Recycler.BinderRowSpec through row(spec). Each builds a creator lambda that makes a
 * fresh view from the CreatorContext's context, with any CheckType, NohoButtonType or
 * NohoLabel.Type set at creation rather than on bind. Items are matched with a reified `it is S`
 * check. Overloads differ in view type and in how binding is given: a spec block applied before
 * registration, an item-receiver block adapted to the three-argument binder, or an (index, item,
 * view) block passed through unchanged.
 */
package com.squareup.noho.dsl

import com.squareup.noho.CheckType
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoButtonType
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.ui.dsl.Recycler
import com.squareup.ui.dsl.RecyclerApiMarker

/**********************************  NohoRow below *********************************/
@RecyclerApiMarker
public inline fun <reified I : Any, reified S : I> Recycler.Config<I>.nohoRow(
  noinline specBlock: Recycler.BinderRowSpec<I, S, NohoRow>.() -> Unit
) {
  // Runs once per created view, not per bind, so anything done here is shared by every item later
  // bound into that NohoRow.
  val creator: Recycler.CreatorContext.() -> NohoRow = { NohoRow(context) }
  // Rows are matched to items of type S.
  val spec = Recycler.BinderRowSpec<I, S, NohoRow>({ it is S }, creator).apply(specBlock)
  // specBlock has already run via apply, so whatever it set on the spec is in place when the row
  // is registered.
  row(spec)
}

/** Binds an item into a [NohoRow]. */
@RecyclerApiMarker
public inline fun <reified I : Any, reified S : I> Recycler.Config<I>.nohoRow(
  noinline bindBlock: S.(NohoRow) -> Unit
) {
  // Wraps the item-receiver block in the spec's (index, item, view) binder shape; the index is
  // dropped, so this block cannot see the position.
  val binder: (Int, S, NohoRow) -> Unit = { _, item, view -> item.bindBlock(view) }
  val creator: Recycler.CreatorContext.() -> NohoRow = { NohoRow(context) }
  val spec = Recycler.BinderRowSpec<I, S, NohoRow>({ it is S }, creator)
  spec.bind(binder)
  row(spec)
}

/**
 * Index-aware variant: bindBlock is already in the binder shape, so it is handed to the spec as
 * is.
 */
@RecyclerApiMarker
public inline fun <reified I : Any, reified S : I> Recycler.Config<I>.nohoRow(
  noinline bindBlock: (Int, S, NohoRow) -> Unit
) {
  val creator: Recycler.CreatorContext.() -> NohoRow = { NohoRow(context) }
  val spec = Recycler.BinderRowSpec<I, S, NohoRow>({ it is S }, creator)
  spec.bind(bindBlock)
  row(spec)
}

/**
 * Adds a [NohoCheckableRow] row with the check [type], configured by [specBlock].
 */
@RecyclerApiMarker
public inline fun <reified I : Any, reified S : I> Recycler.Config<I>.nohoRow(
  type: CheckType,
  noinline specBlock: Recycler.BinderRowSpec<I, S, NohoCheckableRow>.() -> Unit
) {
  // The captured type is set on each new NohoCheckableRow at creation; binding does not reset it,
  // so all rows from this spec share that check type.
  val creator: Recycler.CreatorContext.() -> NohoCheckableRow = {
    NohoCheckableRow(context).apply {
      this.type = type
    }
  }
  val spec = Recycler.BinderRowSpec<I, S, NohoCheckableRow>({ it is S }, creator).apply(specBlock)
  row(spec)
}

/** Binds an item into this [NohoCheckableRow]. */
@RecyclerApiMarker
public inline fun <reified I : Any, reified S : I> Recycler.Config<I>.nohoRow(
  type: CheckType,
  noinline bindBlock: S.(NohoCheckableRow) -> Unit
) {
  // Same adaptation as the plain NohoRow overload: the position is dropped and the item becomes
  // the receiver.
  val binder: (Int, S, NohoCheckableRow) -> Unit = { _, item, view -> item.bindBlock(view) }
  val creator: Recycler.CreatorContext.() -> NohoCheckableRow = {
    NohoCheckableRow(context).apply { this.type = type }
  }
  val spec = Recycler.BinderRowSpec<I, S, NohoCheckableRow>({ it is S }, creator)
  spec.bind(binder)
  row(spec)
}

@RecyclerApiMarker
public inline fun <reified I : Any, reified S : I> Recycler.Config<I>.nohoRow(
  type: CheckType,
  noinline bindBlock: (Int, S, NohoCheckableRow) -> Unit
) {
  val creator: Recycler.CreatorContext.() -> NohoCheckableRow = {
    NohoCheckableRow(context).apply {
      this.type = type
    }
  }
  val spec = Recycler.BinderRowSpec<I, S, NohoCheckableRow>({ it is S }, creator)
  spec.bind(bindBlock)
  row(spec)
}

/** Binds an item into this [NohoButton] */
@RecyclerApiMarker
public inline fun <reified I : Any, reified S : I> Recycler.Config<I>.nohoButton(
  type: NohoButtonType,
  noinline bindBlock: S.(NohoButton) -> Unit
) {
  // Adapts the item-receiver block to the (index, item, view) binder, dropping the position.
  val binder: (Int, S, NohoButton) -> Unit = { _, item, view ->
    item.bindBlock(view)
  }
  // The button is built with a null attribute set; apply(type) inside the apply block styles it
  // once for the given NohoButtonType when the view is created.
  val creator: Recycler.CreatorContext.() -> NohoButton = {
    NohoButton(context, null).apply {
      apply(type)
    }
  }
  val spec = Recycler.BinderRowSpec<I, S, NohoButton>({ it is S }, creator)
  spec.bind(binder)
  row(spec)
}

@RecyclerApiMarker
public inline fun <reified I : Any, reified S : I> Recycler.Config<I>.nohoButton(
  type: NohoButtonType,
  noinline bindBlock: (Int, S, NohoButton) -> Unit
) {
  val creator: Recycler.CreatorContext.() -> NohoButton = {
    NohoButton(context, null).apply {
      apply(type)
    }
  }
  val spec = Recycler.BinderRowSpec<I, S, NohoButton>({ it is S }, creator)
  spec.bind(bindBlock)
  row(spec)
}

/** Binds an item into this [NohoLabel]. */
@RecyclerApiMarker
public inline fun <reified I : Any, reified S : I> Recycler.Config<I>.nohoLabel(
  type: NohoLabel.Type,
  noinline bindBlock: (Int, S, NohoLabel) -> Unit
) {
  // The label's NohoLabel.Type is applied once at creation; bindBlock sees the position, the item
  // and the already-typed label.
  val creator: Recycler.CreatorContext.() -> NohoLabel = {
    NohoLabel(context).apply {
      apply(type)
    }
  }
  val spec = Recycler.BinderRowSpec<I, S, NohoLabel>({ it is S }, creator)
  spec.bind(bindBlock)
  row(spec)
}
