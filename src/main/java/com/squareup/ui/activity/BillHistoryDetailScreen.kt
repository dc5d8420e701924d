package com.squareup.ui.activity

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.ui.WithComponent
import com.squareup.ui.main.RegisterTreeKey
import dagger.Subcomponent

/** The selected bill in full (its items, tenders, refunds, status), beside the list on tablets. */
@WithComponent(BillHistoryDetailScreen.Component::class)
object BillHistoryDetailScreen : RegisterTreeKey() {
  @JvmField
  val CREATOR: Parcelable.Creator<BillHistoryDetailScreen> = ContainerTreeKey.PathCreator.forSingleton(BillHistoryDetailScreen)

  override val parentKey: Any
    get() = ActivityAppletScope.INSTANCE

  @Subcomponent
  interface Component
}
