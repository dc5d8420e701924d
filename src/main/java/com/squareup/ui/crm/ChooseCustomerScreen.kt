package com.squareup.ui.crm

import android.os.Parcel
import com.squareup.container.ContainerTreeKey
import com.squareup.crm.RolodexContactLoaderHelper.VisualState
import com.squareup.ui.main.RegisterTreeKey
import rx.Observable

/** The searchable list of the directory's customers, with a row to create a new one. */
class ChooseCustomerScreen(
  @JvmField val chooseCustomerScope: ChooseCustomerScope
) : RegisterTreeKey() {
  override val parentKey: Any get() = chooseCustomerScope

  override fun doWriteToParcel(parcel: Parcel, flags: Int) {
    super.doWriteToParcel(parcel, flags)
    parcel.writeParcelable(chooseCustomerScope, flags)
  }

  interface Runner {
    /** True when the screen is the first card of its flow, so closing it shows an X. */
    fun actionBarGlyphIsX(): Boolean

    fun getTitle(): String

    fun getSearchTerm(): String

    fun setSearchTerm(value: String)

    fun getCustomerListItems(): Observable<List<BaseCustomerListItem>>

    fun getScreenLoadingState(): Observable<VisualState?>

    /** Called when the list scrolls close to (or away from) its last row, to load the next page. */
    fun onNearEndOfListChanged(nearEndOfList: Boolean)

    fun setContactListScrollPosition(newScrollPosition: Int)

    /** The position to scroll to: the current one first, then each forced reset. */
    fun getScrollPosition(): Observable<Int>

    fun showCreateCustomerScreen()

    fun cancelChooseCustomer()
  }

  companion object {
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel(
        object : ContainerTreeKey.PathCreator.ParcelFunc<ChooseCustomerScreen> {
          override fun invoke(parcel: Parcel): ChooseCustomerScreen = ChooseCustomerScreen(
              parcel.readParcelable<ChooseCustomerScope>(
                  ChooseCustomerScope::class.java.classLoader)!!
          )
        })
  }
}
