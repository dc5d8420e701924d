// Stand-in for the relocated workflow library's CompositeViewFactory (workflow 0.18/0.19 API; no
// registry serves it).
package shadow.com.squareup.workflow

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import io.reactivex.Observable
import io.reactivex.Single
import shadow.com.squareup.workflow.legacy.Screen

/**
 * A [ScreenViewFactory] made of [factories]: each screen key is built by the one factory that
 * has it. Two factories may not share a key.
 */
open class CompositeViewFactory(
  vararg factories: ScreenViewFactory
) : ScreenViewFactory {
  private val factories: List<ScreenViewFactory> = factories.asList()

  final override val keys: Set<Screen.Key<*, *>> = this.factories.flatMap { it.keys }
      .also { all ->
        val dups = all.groupBy { it }.filterValues { it.size > 1 }.keys
        require(dups.isEmpty()) {
          "Expected all factory keys to be unique, but found duplicates: ${dups.joinToString()}"
        }
      }
      .toSet()

  /** The factory that has [screenKey] (or the key it is an instance of), or null if none has. */
  private fun factoryFor(screenKey: Screen.Key<*, *>): ScreenViewFactory? =
    factories.find { factory -> factory.keys.any { it.castOrNull(screenKey) != null } }

  override fun buildView(
    screenKey: Screen.Key<*, *>,
    screens: Observable<Screen<*, *>>,
    container: ViewGroup,
    contextForNewView: Context
  ): View? = factoryFor(screenKey)?.buildView(screenKey, screens, container, contextForNewView)

  override fun buildDialog(
    screenKey: Screen.Key<*, *>,
    screens: Observable<Screen<*, *>>,
    contextForNewDialog: Context
  ): Single<out Dialog>? = factoryFor(screenKey)?.buildDialog(screenKey, screens, contextForNewDialog)

  override fun getHintForKey(screenKey: Screen.Key<*, *>): ScreenHint? =
    factoryFor(screenKey)?.getHintForKey(screenKey)
}
