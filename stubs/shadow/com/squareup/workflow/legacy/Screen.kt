// Stand-in for the relocated workflow library's legacy Screen and Screen.Key (workflow 0.18/0.19 API).
package shadow.com.squareup.workflow.legacy

/**
 * What a legacy workflow shows: the [data] to display under a [key], and the [workflow] that takes
 * the screen's events.
 */
data class Screen<D, E>(
  @JvmField val key: Key<D, E>,
  @JvmField val data: D,
  @JvmField val workflow: WorkflowInput<E>
) {
  /** Names a kind of screen; the view for a screen is chosen by its key. */
  data class Key<D, E>(
    val typeName: String,
    val value: String = ""
  ) {
    /** A key named after [owner]'s class. */
    constructor(owner: Any) : this(owner::class.java.name)

    /**
     * [screenKey], typed as this key, when it equals this key or is a numbered instance of it (same
     * type, value "$value-n", as a workflow gives each split its own screen); null otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    fun castOrNull(screenKey: Key<*, *>): Key<D, E>? = if (screenKey == this || (
        screenKey.typeName == typeName && value.isNotEmpty() &&
            screenKey.value.removePrefix("$value-").let { it != screenKey.value && it.all(Char::isDigit) }
        )) screenKey as Key<D, E> else null

    fun cast(screenKey: Key<*, *>): Key<D, E> =
      requireNotNull(castOrNull(screenKey)) { "$screenKey is not $this" }
  }
}

/** The screens of [screens] that have [key], typed by it. */
@Suppress("UNCHECKED_CAST")
fun <D, E> ofKeyType(
  screens: io.reactivex.Observable<out Screen<*, *>>,
  key: Screen.Key<D, E>
): io.reactivex.Observable<Screen<D, E>> =
  screens.filter { it.key == key }
      .map { it as Screen<D, E> }
