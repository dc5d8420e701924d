package com.squareup.applet

import com.squareup.container.ContainerTreeKey
import com.squareup.permissions.Permission
import com.squareup.ui.main.HistoryFactory
import com.squareup.ui.main.Home
import com.squareup.ui.main.PosContainer
import dagger.Lazy
import shadow.flow.Direction
import shadow.flow.History

/**
 * An applet whose screens make a history of their own: activating it resets the container to
 * its [getHomeScreens], over the app's home screens.
 */
abstract class HistoryFactoryApplet(
  private val container: Lazy<PosContainer>
) : Applet(), HistoryFactory {

  /** The applet's screens, bottom first. */
  protected abstract fun getHomeScreens(history: History?): List<ContainerTreeKey>

  /** The value of the intent extra that opens this applet. */
  abstract fun getIntentScreenExtra(): String

  override fun createHistory(home: Home, currentHistory: History?): History =
    History.emptyBuilder()
        .pushAll(home.getHomeScreens(currentHistory))
        .pushAll(getHomeScreens(currentHistory))
        .build()

  override fun getPermissions(): Set<Permission>? = null

  override fun activate() {
    container.get().resetHistory(this, Direction.REPLACE)
  }

  override fun pushActivationScreen() {
    container.get().resetHistory(this, Direction.FORWARD)
  }
}
