/*
 * Runs the quick-enable prompt as a two-state workflow launched from a pool. Launch logs the
 * proposal, and the screen state then waits for one user event. Cancel finishes with Cancel, and
 * enable moves to the permission state. That state asks the gatekeeper for permission to change
 * the offline-mode setting. If permission is granted, it turns store-and-forward on, enters
 * offline mode and finishes with Enable; otherwise it returns to the screen.
 */
package com.squareup.ui.buyer.storeandforward

import com.squareup.analytics.StoreAndForwardAnalytics
import com.squareup.payment.OfflineModeMonitor
import com.squareup.permissions.Permission
import com.squareup.permissions.PermissionGatekeeper
import com.squareup.permissions.seekPermission
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.ui.buyer.storeandforward.StoreAndForwardQuickEnable.Event
import com.squareup.ui.buyer.storeandforward.StoreAndForwardQuickEnable.Event.CancelPayment
import com.squareup.ui.buyer.storeandforward.StoreAndForwardQuickEnable.Event.EnableOfflinePayments
import com.squareup.ui.buyer.storeandforward.StoreAndForwardQuickEnableState.RequestingPermission
import com.squareup.ui.buyer.storeandforward.StoreAndForwardQuickEnableState.ShowingScreen
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.StoreAndForwardQuickEnableResult
import io.reactivex.Single
import javax.inject.Inject
import shadow.com.squareup.workflow.legacy.EnterState
import shadow.com.squareup.workflow.legacy.FinishWith
import shadow.com.squareup.workflow.legacy.Reaction
import shadow.com.squareup.workflow.legacy.Workflow
import shadow.com.squareup.workflow.legacy.WorkflowPool
import shadow.com.squareup.workflow.legacy.rx2.EventChannel
import shadow.com.squareup.workflow.legacy.rx2.Reactor
import shadow.com.squareup.workflow.legacy.rx2.doLaunch

/*
 * The reactor for the Store and Forward Quick-Enable prompt. Handles state transitions within the
 * prompt and enables Store and Forward when asked. All prompt inputs and responses are tracked with
 * the [StoreAndForwardAnalytics] given to the constructor.
 */
class StoreAndForwardQuickEnableReactor @Inject constructor(
  private val analytics: StoreAndForwardAnalytics,
  private val settings: AccountStatusSettings,
  private val offlineModeMonitor: OfflineModeMonitor,
  private val permissionGatekeeper: PermissionGatekeeper
) : WorkflowPool.Launcher<StoreAndForwardQuickEnableState, Event, StoreAndForwardQuickEnableResult>,
    Reactor<StoreAndForwardQuickEnableState, Event, StoreAndForwardQuickEnableResult> {

  companion object {
    /**
     * Builds a pool handle identified by the state, event and result classes, starting at start()
     * unless another state is passed.
     */
    fun handle(
      state: StoreAndForwardQuickEnableState = StoreAndForwardQuickEnableState.start()
    ): WorkflowPool.Handle<StoreAndForwardQuickEnableState, Event, StoreAndForwardQuickEnableResult> =
        WorkflowPool.Handle(
            WorkflowPool.Type(
                StoreAndForwardQuickEnableState::class,
                Event::class,
                StoreAndForwardQuickEnableResult::class
            ).makeWorkflowId(""),
            state
        )
  }

  override fun launch(
    initialState: StoreAndForwardQuickEnableState,
    workflows: WorkflowPool
  ): Workflow<StoreAndForwardQuickEnableState, Event, StoreAndForwardQuickEnableResult> {
    // Logged once for each launch, before doLaunch starts reacting to events.
    analytics.logQuickEnableProposed()
    return doLaunch(initialState, workflows)
  }

  override fun onReact(
    state: StoreAndForwardQuickEnableState,
    events: EventChannel<Event>,
    workflows: WorkflowPool
  ): Single<out Reaction<StoreAndForwardQuickEnableState, StoreAndForwardQuickEnableResult>> {
    return when (state) {
      is ShowingScreen -> {
        // Waits for one event, and each branch logs the user's choice before returning its
        // reaction.
        events.select {
          onEvent<EnableOfflinePayments> {
            analytics.logQuickEnableAccepted()
            EnterState(RequestingPermission)
          }
          onEvent<CancelPayment> {
            analytics.logQuickEnableRefused()
            FinishWith(StoreAndForwardQuickEnableResult.Cancel)
          }
        }
      }
      RequestingPermission -> {
        // Resolves to a Boolean authorization result, which the map turns into the next reaction.
        permissionGatekeeper.seekPermission(Permission.CHANGE_OFFLINE_MODE_SETTING)
            .map { isAuthorized ->
              if (isAuthorized) {
                // The enabled state is logged, the setting saved and offline mode entered before
                // the workflow finishes, so the caller sees Enable only after both changes are
                // made.
                analytics.logSettingState(StoreAndForwardAnalytics.State.ENABLED)
                settings.storeAndForwardSettings.setEnabled(true)
                offlineModeMonitor.enterOfflineMode()
                FinishWith(StoreAndForwardQuickEnableResult.Enable)
              } else {
                // A denied permission returns the user to the prompt with nothing logged, and from
                // there they can try again or cancel.
                EnterState(ShowingScreen)
              }
            }
      }
    }
  }
}
