package com.squareup.ui.dsl

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutManager

/**
 * Drives a [RecyclerView] from a [Config]: each item of [data] is shown by the first row spec that
 * matches it, and an optional extra item (a footer, e.g. a spinner) is shown after the data.
 */
class Recycler<I : Any> private constructor(
  val view: RecyclerView,
  val config: Config<I>
) {
  private val creatorContext = CreatorContext(view.context, this)
  private val extensions: List<Extension<I>> = config.extensionSpecs.map { it.create() }
  private val adapter = Adapter()
  private var currentData: RecyclerData<I> = RecyclerData(config, emptyDataSource(), null)

  init {
    view.layoutManager = config.layoutProvider(view.context)
    adapter.setHasStableIds(config.hasStableIdProvider)
    view.adapter = adapter
    extensions.forEach {
      it.data = currentData
      it.attach(this)
    }
  }

  /** The data shown, in the order shown (rows moved by drag and drop are in their new place). */
  var data: DataSource<I>
    get() = currentData.data
    set(value) = update { data = value }

  /** Shown after the data when not null; a row spec of [Config.extraItem] must match it. */
  var extraItem: Any?
    get() = currentData.extraItem
    set(value) = update { extraItem = value }

  fun clear() = update {
    data = emptyDataSource()
    extraItem = null
  }

  /** Changes data and extra item together, then tells the adapter what changed. */
  fun update(block: Update<I>.() -> Unit) {
    val old = currentData
    val update = Update(old)
    update.block()
    val new = update.newRecyclerData(config)
    currentData = new
    extensions.forEach { it.data = new }
    update.dispatchChanges(old, new, adapter)
  }

  /** The extension of the given type configured for this recycler, or null. */
  @Suppress("UNCHECKED_CAST")
  fun <T> extension(type: Class<in T>): T? = extensions.firstOrNull { type.isInstance(it) } as T?

  private fun specFor(viewType: Int): RowSpec<*, *, *> {
    val rows = config.rowSpecs.size
    return if (viewType < rows) config.rowSpecs[viewType] else config.extraItemSpecs[viewType - rows]
  }

  private inner class Adapter : RecyclerView.Adapter<ViewHolder>() {
    override fun getItemCount(): Int =
      currentData.data.size + if (currentData.hasExtraItem) 1 else 0

    override fun getItemViewType(position: Int): Int {
      val data = currentData
      return if (position < data.data.size) {
        val item = data.data[position]
        val index = config.rowSpecs.indexOfFirst { it.matches(item) }
        check(index >= 0) { "No row spec matches item at $position: $item" }
        index
      } else {
        val index = config.extraItemSpecs.indexOfFirst { it.matches(data.extraItem) }
        check(index >= 0) { "No extra item spec matches ${data.extraItem}" }
        config.rowSpecs.size + index
      }
    }

    override fun getItemId(position: Int): Long {
      val data = currentData
      // The extra item sits after every data row, so it gets an id no stable id provider gives.
      return if (position < data.data.size) config.stableIdProvider(data.data[position])
      else Long.MIN_VALUE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
      specFor(viewType).createViewHolder(creatorContext)
          .also { it.itemView.layoutParams = createItemLayoutParams() }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
      val data = currentData
      holder.bind(position, if (position < data.data.size) data.data[position] else data.extraItem)
    }
  }

  /** A row view with the bind block of the spec that created it. */
  class ViewHolder internal constructor(
    view: View,
    private val binder: (Int, Any?) -> Unit
  ) : RecyclerView.ViewHolder(view) {
    internal fun bind(position: Int, item: Any?) = binder(position, item)
  }

  /** Read-only indexed items. */
  interface DataSource<out T> {
    operator fun get(i: Int): T
    val size: Int
  }

  /** What [Recycler.update] changes; starts from the current data and extra item. */
  class Update<I : Any> internal constructor(private val old: RecyclerData<I>) {
    /** Chunks appended after [data]; replacing [data] drops them. */
    val addedChunks = mutableListOf<List<I>>()

    var data: DataSource<I> by UpdateDataObservable(old.data, this)

    var extraItem: Any? = old.extraItem

    fun addChunk(chunk: List<I>) {
      addedChunks += chunk
    }

    internal fun newRecyclerData(config: Config<I>): RecyclerData<I> {
      val base = data
      if (addedChunks.isEmpty()) return RecyclerData(config, base, extraItem)
      val chunks = addedChunks.toList()
      val all = object : DataSource<I> {
        override val size: Int = base.size + chunks.sumOf { it.size }

        override fun get(i: Int): I {
          if (i < base.size) return base[i]
          var index = i - base.size
          for (chunk in chunks) {
            if (index < chunk.size) return chunk[index]
            index -= chunk.size
          }
          throw IndexOutOfBoundsException("$i of $size")
        }
      }
      return RecyclerData(config, all, extraItem)
    }

    internal fun dispatchChanges(
      old: RecyclerData<I>,
      new: RecyclerData<I>,
      adapter: RecyclerView.Adapter<*>
    ) {
      val comparator = new.config.itemComparator
      when {
        data === this.old.data -> {
          // Only chunks were added (or nothing): the new rows follow the old ones.
          val added = new.data.size - old.data.size
          if (added > 0) adapter.notifyItemRangeInserted(old.data.size, added)
        }
        comparator != null -> {
          diff(old.data, new.data, comparator).dispatchUpdatesTo(adapter)
        }
        else -> {
          adapter.notifyDataSetChanged()
          return
        }
      }
      val at = new.data.size
      when {
        old.hasExtraItem && new.hasExtraItem -> adapter.notifyItemChanged(at)
        old.hasExtraItem -> adapter.notifyItemRemoved(at)
        new.hasExtraItem -> adapter.notifyItemInserted(at)
      }
    }

    private fun diff(
      old: DataSource<I>,
      new: DataSource<I>,
      comparator: ComparatorItemComparator<I>
    ) = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
      override fun getOldListSize() = old.size
      override fun getNewListSize() = new.size
      override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
        comparator.areSameIdentity(old[oldPosition], new[newPosition])

      override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
        comparator.areSameContent(old[oldPosition], new[newPosition])
    })
  }

  /**
   * What extensions see: the config, the data (through the swaps drag and drop made) and the extra
   * item, which sits at [extraItemIndex], right after the data.
   */
  class RecyclerData<I : Any> internal constructor(
    val config: Config<I>,
    private val source: DataSource<I>,
    val extraItem: Any?
  ) {
    private val swaps = SwapMap()

    val data: DataSource<I> = object : DataSource<I> {
      override fun get(i: Int): I = source[swaps[i]]
      override val size: Int get() = source.size
    }

    val hasExtraItem: Boolean get() = extraItem != null

    val extraItemIndex: Int get() = data.size

    /** Moves the items at [a] and [b] into each other's place. */
    fun swap(a: Int, b: Int) = swaps.swap(a, b)

    fun copySwapMap(): SwapMap = SwapMap(swaps)

    companion object {
      fun <I : Any> empty(): RecyclerData<I> = RecyclerData(Config(), emptyDataSource(), null)
    }
  }

  /** Given to row and view creators. */
  class CreatorContext internal constructor(
    val context: Context,
    val recycler: Recycler<*>
  )

  /** Adds behaviour to a recycler (decorations, touch handling); told of every data change. */
  interface Extension<I : Any> {
    var data: RecyclerData<I>
    fun attach(recycler: Recycler<I>)
  }

  interface ExtensionSpec<I : Any> {
    fun create(): Extension<I>
  }

  /** How the rows for items accepted by [typeMatchBlock] (items of type S) are made and bound. */
  abstract class RowSpec<I : Any, S : I, V : View>(
    private val typeMatchBlock: (I) -> Boolean
  ) {
    /** Settings of extensions for these rows, by the extension's row settings class. */
    val extensions = mutableMapOf<Class<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    fun matches(item: Any?): Boolean = typeMatchBlock(item as I)

    internal abstract fun createViewHolder(creatorContext: CreatorContext): ViewHolder
  }

  /** Rows whose view [creatorBlock] makes, and whose [bind] block fills it for an item. */
  @RecyclerApiMarker
  class BinderRowSpec<I : Any, S : I, V : View>(
    typeMatchBlock: (I) -> Boolean,
    val creatorBlock: CreatorContext.() -> V
  ) : RowSpec<I, S, V>(typeMatchBlock) {
    private var bindBlock: (Int, S, V) -> Unit = { _, _, _ -> }

    fun bind(block: (Int, S, V) -> Unit) {
      bindBlock = block
    }

    fun bind(block: S.(V) -> Unit) = bind(BinderRowBind(block))

    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(creatorContext: CreatorContext): ViewHolder {
      val view = creatorContext.creatorBlock()
      return ViewHolder(view) { position, item -> bindBlock(position, item as S, view) }
    }
  }

  /** Rows whose [create] block sets up a view once and names the bind block for it. */
  @RecyclerApiMarker
  class StandardRowSpec<I : Any, S : I, V : View>(
    typeMatchBlock: (I) -> Boolean
  ) : RowSpec<I, S, V>(typeMatchBlock) {
    private var createBlock: (Creator<I, S, V>.(Context) -> Unit)? = null

    fun create(block: Creator<I, S, V>.(Context) -> Unit) {
      createBlock = block
    }

    fun create(layoutId: Int, block: Creator<I, S, V>.() -> Unit) =
      create(StandardRowSpecCreate(layoutId, block))

    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(creatorContext: CreatorContext): ViewHolder {
      val block = checkNotNull(createBlock) { "create not called for this row spec." }
      val creator = Creator<I, S, V>(creatorContext)
      creator.block(creatorContext.context)
      return ViewHolder(creator.view) { position, item -> creator.bindBlock(position, item as S) }
    }

    @RecyclerApiMarker
    class Creator<I : Any, S : I, V : View> internal constructor(val creatorContext: CreatorContext) {
      lateinit var view: V
      internal var bindBlock: (Int, S) -> Unit = { _, _ -> }

      fun bind(block: (Int, S) -> Unit) {
        bindBlock = block
      }
    }
  }

  @RecyclerApiMarker
  class Config<I : Any> internal constructor() {
    val rowSpecs = mutableListOf<RowSpec<I, *, *>>()
    val extraItemSpecs = mutableListOf<RowSpec<Any, *, *>>()
    internal val extensionSpecs = mutableListOf<ExtensionSpec<I>>()

    var layoutProvider: (Context) -> LayoutManager = LayoutManagerFactory

    internal var hasStableIdProvider = false
    @Suppress("UNCHECKED_CAST")
    internal var stableIdProvider: (I) -> Long = { throw IllegalStateException("stableIdProvider not set.") }

    internal var itemComparator: ComparatorItemComparator<I>? = null

    fun stableId(block: (I) -> Long) {
      stableIdProvider = block
      hasStableIdProvider = true
    }

    /** With a comparator, data changes animate row by row; without, the whole list redraws. */
    fun compareItemsWith(comparator: ComparatorItemComparator<I>) {
      itemComparator = comparator
    }

    fun row(spec: RowSpec<I, *, *>) {
      rowSpecs += spec
    }

    inline fun <reified S : I, V : View> row(noinline block: StandardRowSpec<I, S, V>.() -> Unit) {
      row(StandardRowSpec<I, S, V>({ it is S }).apply(block))
    }

    fun extraItem(spec: RowSpec<Any, *, *>) {
      extraItemSpecs += spec
    }

    inline fun <reified S : Any, V : View> extraItem(
      noinline block: StandardRowSpec<Any, S, V>.() -> Unit
    ) {
      extraItem(StandardRowSpec<Any, S, V>({ it is S }).apply(block))
    }

    fun extension(spec: ExtensionSpec<I>) {
      extensionSpecs += spec
    }
  }

  companion object {
    /** Sets [view] up as the config built by [block] says. */
    fun <I : Any> adopt(view: RecyclerView, block: Config<I>.() -> Unit): Recycler<I> =
      Recycler(view, Config<I>().apply(block))

    internal fun <I> emptyDataSource(): DataSource<I> = object : DataSource<I> {
      override fun get(i: Int): I = throw IndexOutOfBoundsException("$i of 0")
      override val size: Int get() = 0
    }
  }
}
