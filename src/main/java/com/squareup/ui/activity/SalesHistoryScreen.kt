package com.squareup.ui.activity

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.ui.WithComponent
import com.squareup.ui.main.RegisterTreeKey
import dagger.Subcomponent

/** The list of the seller's bills (or of a search's results), the activity applet's home screen. */
@WithComponent(SalesHistoryScreen.Component::class)
object SalesHistoryScreen : RegisterTreeKey() {
  @JvmField
  val CREATOR: Parcelable.Creator<SalesHistoryScreen> = ContainerTreeKey.PathCreator.forSingleton(SalesHistoryScreen)

  override val parentKey: Any
    get() = ActivityAppletScope.INSTANCE

  @Subcomponent
  interface Component
}
