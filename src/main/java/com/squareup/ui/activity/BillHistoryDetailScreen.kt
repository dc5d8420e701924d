/*
 * Declares the singleton key of the bill detail screen under the activity applet scope, together
 * with its layout and the subcomponent its views inject from.
 */
package com.squareup.ui.activity

import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.sdk.reader.api.R
import com.squareup.ui.WithComponent
import com.squareup.ui.main.RegisterTreeKey
import dagger.Subcomponent

/** The selected bill in full (its items, tenders, refunds, status), beside the list on tablets. */
@WithComponent(BillHistoryDetailScreen.Component::class)
object BillHistoryDetailScreen : RegisterTreeKey(), LayoutScreen {
  /**
   * JvmField exposes CREATOR as the static field Parcelable looks for.
   */
  @JvmField
  val CREATOR: Parcelable.Creator<BillHistoryDetailScreen> = ContainerTreeKey.PathCreator.forSingleton(BillHistoryDetailScreen)

  override val parentKey: Any
    get() = ActivityAppletScope.INSTANCE

  override fun screenLayout(): Int = R.layout.activity_applet_bill_history_detail_view

  @Subcomponent
  interface Component {
    /**
     * One component injects the detail view and the bill and settle tips views nested in it.
     */
    fun inject(view: BillHistoryDetailView)

    fun inject(view: BillHistoryView)

    fun inject(view: SettleTipsSectionView)
  }
}
