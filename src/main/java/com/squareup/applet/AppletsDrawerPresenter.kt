/*
 * Builds and drives the applets drawer: when the view loads, it adds one item per applet and keeps
 * each item's title, id, badge, visibility and click handling tied to that applet, and every
 * subscription is disposed when the view detaches. Lock requests from setHomeScreenIsEditing and
 * onShowScreen go into the drawerLocked relay, and a single subscription applies them to the view.
 * Drawer open and close callbacks log analytics and report the new state to the runner. Most
 * methods use view directly, so they expect the view to be attached.
 */
package com.squareup.applet

import android.os.Bundle
import android.view.Gravity
import androidx.drawerlayout.widget.DrawerLayout
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName.APPLET_SWITCHER_DID_CLOSE
import com.squareup.analytics.RegisterActionName.APPLET_SWITCHER_DID_OPEN
import com.squareup.analytics.RegisterActionName.APPLET_SWITCHER_SELECTED_APPLET
import com.squareup.analytics.event.ClickEvent
import com.squareup.analytics.event.v1.DetailEvent
import com.squareup.applet.AppletsDrawerRunner.DrawerState.CLOSED
import com.squareup.applet.AppletsDrawerRunner.DrawerState.OPEN
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.CardScreen
import com.squareup.container.layer.FullSheet
import com.squareup.container.spot.ModalBodyScreen
import com.squareup.dagger.SingleInMainActivity
import com.squareup.ui.main.PosContainer
import com.squareup.util.isAnnotated
import com.squareup.util.Views
import com.squareup.util.onClickDebounced
import com.squareup.util.rx2.disposeOnDetach
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import shadow.mortar.ViewPresenter

@SingleInMainActivity
open class AppletsDrawerPresenter @Inject constructor(
  private val analytics: Analytics,
  applets: Applets,
  private val lazyMainContainer: Lazy<PosContainer>,
  private val appletSelection: AppletSelection,
  private val appletsDrawerRunner: AppletsDrawerRunner
) : ViewPresenter<AppletsDrawerLayout>() {
  /** Accepts true when the drawer should be locked, and accepts false when it should be unlocked */
  private val drawerLocked = BehaviorRelay.createDefault(false)

  /** Accepts true when the drawer is ready and false otherwise. */
  private val drawerIsReady = BehaviorRelay.createDefault(false)

  private val applets = applets.applets

  /**
   * Answers false instead of failing when no view is attached.
   */
  fun isDrawerOpen(): Boolean {
    return view?.isDrawerOpen(Gravity.LEFT) ?: false
  }

  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)

    view.apply {
      // Items are added in the order of the applets list, so an item's position matches its
      // applet's index; setSelectedItem from both itemSelected and selectedAppletIndex relies on
      // this.
      applets.forEach { applet ->
        val item = addItem()
        item.setTitle(applet.getText(resources))
        // Only applets that return a non-null id get an id on their item.
        applet.getAppletId()?.let(item::setId)

        item.onClickDebounced {
          itemSelected(applet)
        }

        // Each badge is paired with the latest drawerIsReady value; the relay starts with false,
        // so badges apply from the first emission rather than waiting for readiness.
        disposeOnDetach {
          applet.badge()
              .observeOn(mainThread())
              .withLatestFrom(drawerIsReady, BiFunction { badge: Applet.Badge, isReady: Boolean ->
                Pair(badge, isReady)
              })
              .subscribe { (badge, isReady) -> item.setBadge(badge, isReady) }
        }

        disposeOnDetach {
          applet.visibility()
              .observeOn(mainThread())
              .subscribe { isVisible ->
                if (isVisible) {
                  item.show()
                } else {
                  item.hide(isReady = true)
                }
              }
        }
      }

      disposeOnDetach {
        appletSelection.selectedAppletIndex
            .observeOn(mainThread())
            .subscribe(::setSelectedItem)
      }

      // distinctUntilChanged means only real changes reach the view: onShowScreen can request the
      // same lock value on every screen without closing or relocking the drawer each time.
      disposeOnDetach {
        drawerLocked
            .distinctUntilChanged()
            .observeOn(mainThread())
            .subscribe { shouldLockDrawer ->
              updateDrawer(shouldLockDrawer)
            }
      }

      disposeOnDetach {
        view.statusLabelChanged()
            .subscribe { name ->
              view.announceAppletNameForAccessibility(name)
            }
      }
    }
  }

  private fun itemSelected(applet: Applet) {
    view.run {
      // indexOf uses the same list as the items, so the highlighted item is the one that was
      // clicked.
      setSelectedItem(applets.indexOf(applet))

      if(isDrawerOpen()) {
        closeDrawer()
      }

      announceAppletNameForAccessibility(applet.getText(resources))
    }

    analytics.logEvent(
        DetailEvent(
            APPLET_SWITCHER_SELECTED_APPLET,
            applet.getAnalyticsName()
        )
    )

    // The click event name joins the constant and the applet's analytics name, for example an
    // analytics name of "Items" gives "Sales Navigation: Items".
    analytics.logEvent(ClickEvent("$APPLET_SWITCHER_CLICK_EVENT_NAME: ${applet.getAnalyticsName()}"))
  }

  open fun setHomeScreenIsEditing(homeScreenIsEditing: Boolean) {
    updateDrawerLockState(shouldLockDrawer = homeScreenIsEditing)
  }

  /**
   * Any other screen produces false, so going from a card, full sheet or modal back to a plain
   * screen unlocks the drawer.
   */
  fun onShowScreen(screen: ContainerTreeKey) {
    updateDrawerLockState(
        // Regardless of container's various screens, the drawer should be locked when a layer
        // is being shown.
        shouldLockDrawer = isAnnotated(screen, CardScreen::class.java) ||
            isAnnotated(screen, FullSheet::class.java) ||
            screen.isInScopeOf(ModalBodyScreen::class.java)
    )
  }

  /**
   * Logs the open, hides the soft keyboard for the drawer view and then reports OPEN to the
   * runner.
   */
  fun onDrawerOpened(view: AppletsDrawerLayout) {
    analytics.logAction(APPLET_SWITCHER_DID_OPEN)
    Views.hideSoftKeyboard(view)
    appletsDrawerRunner.drawerStateChanged(OPEN)
  }

  fun onDrawerClosed() {
    analytics.logAction(APPLET_SWITCHER_DID_CLOSE)
    appletsDrawerRunner.drawerStateChanged(CLOSED)
  }

  private fun updateDrawerLockState(shouldLockDrawer: Boolean) {
    drawerLocked.accept(shouldLockDrawer)
  }

  private fun updateDrawer(locked: Boolean) {
    // Locking closes the drawer first, so a lock request also dismisses a drawer that is open.
    if (locked) {
      closeDrawer()
      view.lockDrawer()
    } else {
      view.unlockDrawer()
    }
  }

  /**
   * Unlike isDrawerOpen, this reads the view without a null check.
   */
  fun toggleDrawer() {
    if (view.isDrawerOpen(Gravity.LEFT)) {
      closeDrawer()
    } else {
      openDrawer()
    }
  }

  fun closeDrawer() {
    view.closeDrawer(Gravity.LEFT)
  }

  private fun openDrawer() {
    // While the drawer is locked closed, opening is skipped without error, so toggleDrawer then
    // does nothing; with no view attached, this throws IllegalArgumentException.
    view?.let { drawer ->
      if (drawer.getDrawerLockMode(Gravity.LEFT) != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
        drawer.openDrawer(Gravity.LEFT)
      }
    } ?: throw IllegalArgumentException("not attached to view")
  }

  private companion object {
    private const val APPLET_SWITCHER_CLICK_EVENT_NAME = "Sales Navigation"
  }
}
