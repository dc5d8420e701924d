/*
 * Binds the three separated-printouts API types so that graphs depending on them still build when
 * the feature is absent. The launcher and the renderer are anonymous objects whose methods all
 * throw UnsupportedOperationException, so any path that tries to start or render the flow fails at
 * that call. The view factory instead answers every lookup with null or an empty set, so a
 * container that asks it for a view, dialog or hint simply gets nothing.
 */
package com.squareup.separatedprintouts.api

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.squareup.container.ContainerLayering
import com.squareup.separatedprintouts.SeparatedPrintoutsState
import com.squareup.ui.buyer.BuyerScope
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.Single
import shadow.com.squareup.workflow.ScreenHint
import shadow.com.squareup.workflow.legacy.Screen
import shadow.com.squareup.workflow.legacy.Workflow
import shadow.com.squareup.workflow.legacy.WorkflowInput
import shadow.com.squareup.workflow.legacy.WorkflowPool

/**
 * For builds without separated printouts: nothing launches them, the renderer never has a state to
 * show and the view factory knows no screens.
 */
@Module
class NoSeparatedPrintoutsWorkflowModule {

  @Provides fun provideSeparatedPrintoutsLauncher(): SeparatedPrintoutsLauncher =
    object : SeparatedPrintoutsLauncher {
      // Throws instead of returning, so a caller cannot obtain a start state to hand to launch
      // below.
      override fun startState(args: SeparatedPrintoutsStartArgs): SeparatedPrintoutsState =
        throw UnsupportedOperationException("Separated printouts are not supported.")

      override fun launchViaBootstrapScreen(
        buyerPath: BuyerScope,
        args: SeparatedPrintoutsStartArgs
      ): Unit = throw UnsupportedOperationException("Separated printouts are not supported.")

      // This is the WorkflowPool.Launcher method, so a pool asked to start this workflow gets the
      // same exception.
      override fun launch(
        initialState: SeparatedPrintoutsState,
        workflows: WorkflowPool
      ): Workflow<SeparatedPrintoutsState, Nothing, SeparatedPrintoutsWorkflowResult> =
        throw UnsupportedOperationException("Separated printouts are not supported.")
    }

  @Provides fun provideSeparatedPrintoutsRenderer(): SeparatedPrintoutsRenderer =
    object : SeparatedPrintoutsRenderer {
      // Throws if reached. Since neither launch path above can succeed, no state should ever
      // arrive here.
      override fun render(
        state: SeparatedPrintoutsState,
        workflow: WorkflowInput<Nothing>,
        workflows: WorkflowPool
      ): Map<out ContainerLayering, Screen<*, *>> =
        throw UnsupportedOperationException("Separated printouts are not supported.")
    }

  @Provides fun provideSeparatedPrintoutsViewFactory(): SeparatedPrintoutsViewFactory =
    object : SeparatedPrintoutsViewFactory {
      override fun buildView(
        screenKey: Screen.Key<*, *>,
        screens: Observable<Screen<*, *>>,
        container: ViewGroup,
        contextForNewView: Context
      ): View? = null

      override fun buildDialog(
        screenKey: Screen.Key<*, *>,
        screens: Observable<Screen<*, *>>,
        contextForNewDialog: Context
      ): Single<out Dialog>? = null

      // A null hint, like the null view and dialog above, means the factory does not handle the
      // key.
      override fun getHintForKey(screenKey: Screen.Key<*, *>): ScreenHint? = null

      // An empty key set, so the factory claims no screen key and is consistent with the null
      // answers above.
      override val keys: Set<Screen.Key<*, *>> = emptySet()
    }
}
