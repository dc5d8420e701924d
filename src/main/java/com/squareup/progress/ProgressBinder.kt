/*
 * Builds progress dialogs for screens under Progress.KEY. The binding gives each screen stream to
 * a factory. The factory inflates the content view, attaches a coordinator fed by that stream, and
 * wraps the finished dialog in a Single.
 */
package com.squareup.progress

import android.app.Dialog
import android.content.Context
import com.squareup.caller.ProgressDialogCoordinator
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import shadow.com.squareup.coordinators.CoordinatorProvider
import shadow.com.squareup.coordinators.Coordinators
import shadow.com.squareup.workflow.AbstractViewFactory
import shadow.com.squareup.workflow.DialogFactory
import shadow.com.squareup.workflow.legacy.Screen

class ProgressBinder @Inject constructor(
  private val coordinatorProvider: ProgressDialogCoordinator.Provider
) {
  fun bindProgressDialogs(): AbstractViewFactory.Binding<Progress.ScreenData, Progress.ProgressComplete> =
    AbstractViewFactory.bindDialog(Progress.KEY) { screen: Observable<Screen<Progress.ScreenData, Progress.ProgressComplete>> ->
      ProgressDialogFactory(screen)
    }

  /**
   * Inner so it can reach the binder's injected coordinatorProvider; each instance serves one
   * screen stream.
   */
  private inner class ProgressDialogFactory(
    val screen: Observable<Screen<Progress.ScreenData, Progress.ProgressComplete>>
  ) : DialogFactory {
    override fun create(context: Context): Single<Dialog> {
      val contentView = ProgressDialogCoordinator.inflate(context)
      Coordinators.bind(
          contentView,
          CoordinatorProvider { coordinatorProvider.createProgressCoordinator(screen, contentView) }
      )
      return Single.just(ProgressDialogCoordinator.createDialog(contentView))
    }
  }
}
