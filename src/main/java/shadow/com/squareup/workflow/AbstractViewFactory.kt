/*
 * Maps screen keys to bindings that turn a stream of screens into a view, a dialog or a layout
 * hint. A subclass passes its bindings to the constructor, which rejects duplicate keys. Each
 * lookup then takes the first binding whose key returns non-null from castOrNull for the requested
 * key. View requests try a layout binding before a builder binding, while dialog requests demand a
 * dialog binding, and asking for the wrong kind throws. The chosen binding gets the untyped
 * screens stream and narrows it with its own key before passing it to its builder, coordinator or
 * dialog factory.
 */
package shadow.com.squareup.workflow

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.squareup.util.getHumanClassName
import io.reactivex.Observable
import io.reactivex.Single
import shadow.com.squareup.coordinators.Coordinator
import shadow.com.squareup.coordinators.CoordinatorProvider
import shadow.com.squareup.coordinators.Coordinators
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.ofKeyType
import shadow.timber.log.Timber

/**
 * Use this abstract class to build maps from [Screen.Key]s to views in a type-safe manner.
 * Add binding objects for each type of [Screen], made using [bindLayout], [bindViewBuilder]
 * and [bindDialog].
 */
@Suppress("unused")
abstract class AbstractViewFactory protected constructor(
  vararg _bindings: Binding<*, *>
) : ScreenViewFactory {
  /**
   * Immutable list of the factory's bindings, for detection of multiple bindings for
   * the same key.
   */
  private val bindings: List<Binding<*, *>> = _bindings.asList()

  /**
   * Keys become a set only after the duplicate check. For keys [A, B, A], the second add of A
   * returns false, dups becomes {A}, and require throws IllegalArgumentException while the
   * subclass is being constructed.
   */
  final override val keys = bindings.map(Binding<*, *>::key)
      .also {
        val seen = mutableSetOf<Screen.Key<*, *>>()
        val dups = mutableSetOf<Screen.Key<*, *>>()
        it.forEach { k -> if (!seen.add(k)) dups.add(k) }

        require(dups.isEmpty()) {
          "Expected all binding keys to be unique, but found duplicates: ${dups.joinToString()}"
        }
      }
      .toSet()

  /**
   * Returns the hint of the first matching binding, or null when no binding matches; a dialog
   * binding yields ScreenHint.forDialog().
   */
  override fun getHintForKey(screenKey: Screen.Key<*, *>): ScreenHint? {
    return bindings.find { it.key.castOrNull(screenKey) != null }?.hint
  }

  override fun buildView(
    screenKey: Screen.Key<*, *>,
    screens: Observable<Screen<*, *>>,
    container: ViewGroup,
    contextForNewView: Context
  ): View? {
    // A layout binding is tried first, and inflate always returns a view, so a match here returns
    // without the builder lookup. Both lookups throw IllegalStateException if the matching binding
    // is a dialog binding.
    val layoutBinding = getLayoutBinding(screenKey)
    if (layoutBinding != null) {
      layoutBinding.inflate(contextForNewView, container, screenKey, screens)
          ?.let { return it }
    }

    // Null when no binding matches the key, or when the match is neither a layout nor a builder
    // binding.
    return getBuilderBinding(screenKey)
        ?.build(contextForNewView, container, screenKey, screens)
  }

  override fun buildDialog(
    screenKey: Screen.Key<*, *>,
    screens: Observable<Screen<*, *>>,
    contextForNewDialog: Context
  ): Single<out Dialog>? {
    // Null when nothing matches; a match that is not a DialogBinding throws inside
    // getDialogBinding.
    return getDialogBinding(screenKey)?.promiseDialog(contextForNewDialog, screenKey, screens)
  }

  override fun toString(): String {
    return "${this::class.simpleName}($bindings)"
  }

  /**
   * Only the first match is considered, so a later binding for an accepting key is never reached;
   * the as? cast turns any other non-dialog binding type into null.
   */
  private fun getBuilderBinding(screenKey: Screen.Key<*, *>): ViewBuilderBinding<*, *>? {
    return bindings.find { it.key.castOrNull(screenKey) != null }
        ?.also { assertNotDialogBinding(it, screenKey) }
        ?.let { it as? ViewBuilderBinding<*, *> }
  }

  private fun getLayoutBinding(screenKey: Screen.Key<*, *>): LayoutAndCoordinatorBinding<*, *>? {
    return bindings.find { it.key.castOrNull(screenKey) != null }
        ?.also { assertNotDialogBinding(it, screenKey) }
        ?.let { it as? LayoutAndCoordinatorBinding<*, *> }
  }

  private fun getDialogBinding(screenKey: Screen.Key<*, *>): DialogBinding<*, *>? {
    return bindings.find { it.key.castOrNull(screenKey) != null }
        ?.also {
          // Unlike the view lookups, a matched binding of any other kind is an error here, thrown
          // as IllegalStateException by check.
          check(it is DialogBinding<*, *>) {
            "Expected $screenKey to have a ${DialogBinding::class.simpleName}, found " +
                "${getHumanClassName(it)}"
          }
        }
        ?.let { it as DialogBinding<*, *> }
  }

  private fun assertNotDialogBinding(binding: Binding<*, *>, screenKey: Screen.Key<*, *>) {
    check(binding !is DialogBinding<*, *>) {
      "Expected $screenKey to have a ${LayoutAndCoordinatorBinding::class.simpleName} or " +
          "${ViewBuilderBinding::class.simpleName}, found ${getHumanClassName(binding)}"
    }
  }

  /**
   * Base of the three binding kinds: the key decides which requests a binding answers, and the
   * hint is what getHintForKey reports.
   */
  abstract class Binding<D : Any, E>(val key: Screen.Key<D, E>) {
    abstract val hint: ScreenHint

    override fun toString(): String {
      return "${this::class.simpleName}($hint, $key)"
    }
  }

  class ViewBuilderBinding<D: Any, E>(
    key: Screen.Key<D, E>,
    override val hint: ScreenHint,
    private val builderForScreens: (
      Observable<Screen<D, E>>,
      Context,
      ViewGroup
    ) -> View
  ) : Binding<D, E>(key) {
    internal fun build(
      contextForNewView: Context,
      container: ViewGroup,
      screenKey: Screen.Key<*, *>,
      screens: Observable<Screen<*, *>>
    ): View {
      Timber.d("build: %s", toString())

      // The screens stream is passed to ofKeyType with the key cast through key.cast, giving the
      // D, E typed stream that the builder lambda expects.
      return ofKeyType(screens, key.cast(screenKey))
          .let { builderForScreens(it, contextForNewView, container) }
    }
  }

  class LayoutAndCoordinatorBinding<D: Any, E>(
    key: Screen.Key<D, E>,
    private val layoutId: Int,
    override val hint: ScreenHint,
    private val inflater: InflaterDelegate,
    private val coordinatorForScreens: (Observable<Screen<D, E>>) -> Coordinator
  ) : Binding<D, E>(key) {
    internal fun inflate(
      contextForNewView: Context,
      container: ViewGroup,
      screenKey: Screen.Key<*, *>,
      screens: Observable<Screen<*, *>>
    ): View {
      Timber.d("inflate: %s", toString())

      val view = inflater.inflate(contextForNewView, container, layoutId)
      // The requested key is stored on the inflated view before the coordinator is bound.
      view.key = screenKey

      // The typed stream and the coordinator are created inside the provider, so they are built
      // only when Coordinators calls provideCoordinator for this view.
      Coordinators.bind(view, object : CoordinatorProvider {
        override fun provideCoordinator(it: View): Coordinator {
          return ofKeyType(screens, key.cast(screenKey))
              .let { coordinatorForScreens(it) }
        }
      })

      return view
    }
  }

  /**
   * Associates a [Screen.Key] with a [DialogFactory] factory.
   */
  class DialogBinding<D: Any, E>(
    key: Screen.Key<D, E>,
    private val dialogFactoryForScreens: (Observable<Screen<D, E>>) -> DialogFactory
  ) : Binding<D, E>(key) {
    /**
     * Each read calls ScreenHint.forDialog(), so every dialog binding reports a hint built the
     * same way.
     */
    override val hint: ScreenHint
      get() = ScreenHint.forDialog()

    internal fun promiseDialog(
      contextForNewDialog: Context,
      screenKey: Screen.Key<*, *>,
      screens: Observable<out Screen<*, *>>
    ): Single<out Dialog> {
      Timber.d("promiseDialog: %s", toString())

      // A new dialog factory is made on each call from the narrowed stream, and create returns a
      // Single that delivers the dialog.
      return ofKeyType(screens, key.cast(screenKey))
          .let { dialogFactoryForScreens(it) }
          .create(contextForNewDialog)
    }
  }

  /**
   * Each function returns the base Binding type, so a subclass can list the results directly in
   * the vararg constructor.
   */
  companion object {
    /**
     * Returns a binding that uses the given [viewBuilder] to produce a [View] for
     * screens with the given [key].
     */
    fun <D : Any, E> bindViewBuilder(
      key: Screen.Key<D, E>,
      hint: ScreenHint = ScreenHint(),
      viewBuilder: (
        Observable<Screen<D, E>>,
        Context,
        ViewGroup
      ) -> View
    ): Binding<D, E> {
      return ViewBuilderBinding(key, hint, viewBuilder)
    }

    /**
     * Returns a binding that inflates `layoutId` to produce a [View] for screens
     * with the given [key], and uses [Coordinators.bind] to attach a [Coordinator] produced
     * by [coordinatorForScreens].
     */
    fun <D : Any, E> bindLayout(
      key: Screen.Key<D, E>,
      layoutId: Int,
      hint: ScreenHint = ScreenHint(),
      inflater: InflaterDelegate = InflaterDelegate.Real,
      coordinatorForScreens: (Observable<Screen<D, E>>) -> Coordinator
    ): Binding<D, E> {
      // inflater defaults to InflaterDelegate.Real; passing another InflaterDelegate changes how
      // layoutId becomes a view.
      return LayoutAndCoordinatorBinding(key, layoutId, hint, inflater, coordinatorForScreens)
    }

    /**
     * Returns a binding that uses the given [dialogForScreen] to produce a [Dialog] for
     * screens with the given [key].
     *
     * There is no `hint` here because those are handled internally by this factory.
     */
    fun <D : Any, E> bindDialog(
      key: Screen.Key<D, E>,
      dialogForScreen: (Observable<Screen<D, E>>) -> DialogFactory
    ): Binding<D, E> {
      return DialogBinding(key, dialogForScreen)
    }
  }
}
