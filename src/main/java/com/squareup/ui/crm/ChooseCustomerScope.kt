/*
 * A screen-tree key holding the options the choose-customer flow was started with, so they survive
 * being written to a parcel and restored with the rest of the history. Its parent is the key the
 * flow was started under. It also declares two Dagger qualifiers that tell the directory loader
 * apart from the recent-customers loader.
 */
package com.squareup.ui.crm

import android.os.Parcel
import com.squareup.container.ContainerTreeKey
import com.squareup.ui.crm.ChooseCustomerFlow.ChooseCustomerResultKey
import com.squareup.ui.crm.flow.CrmScopeType
import com.squareup.ui.crm.flow.toCrmScopeType
import com.squareup.ui.crm.flow.toInt
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.updatecustomerapi.UpdateCustomerFlow.ContactValidationType
import com.squareup.updatecustomerapi.toContactValidationType
import javax.inject.Qualifier

/** The scope of the choose-customer flow: how it was started and what its result is for. */
class ChooseCustomerScope(
  private val parent: RegisterTreeKey,
  @JvmField val chooseCustomerResultKey: ChooseCustomerResultKey,
  @JvmField val titleResId: Int,
  @JvmField val createNewCustomerValidationType: ContactValidationType?,
  @JvmField val crmScopeType: CrmScopeType?,
  @JvmField val isFirstCardScreen: Boolean,
  @JvmField val sortByRecentContacts: Boolean
) : RegisterTreeKey() {
  /**
   * Returns the key the flow was started under, which makes this scope its child.
   */
  override val parentKey: Any get() = parent

  /** Written in the order CREATOR reads. */
  override fun doWriteToParcel(parcel: Parcel, flags: Int) {
    super.doWriteToParcel(parcel, flags)
    parcel.writeParcelable(parent, flags)
    // The enum is written by ordinal and CREATOR indexes values() with it, so reordering the
    // constants breaks restoring a saved parcel.
    parcel.writeInt(chooseCustomerResultKey.ordinal)
    parcel.writeInt(titleResId)
    // -1 stands for no create-customer row.
    parcel.writeInt(createNewCustomerValidationType?.ordinal ?: -1)
    parcel.writeInt(crmScopeType.toInt())
    // Booleans are written as 1 or 0, and CREATOR treats only 1 as true.
    parcel.writeInt(if (isFirstCardScreen) 1 else 0)
    parcel.writeInt(if (sortByRecentContacts) 1 else 0)
  }

  /** The loader of the whole directory, searched by name. */
  @Qualifier @Retention(AnnotationRetention.RUNTIME)
  annotation class ChooseCustomerRolodexContactLoader

  /** The loader of the most recently created customers. */
  @Qualifier @Retention(AnnotationRetention.RUNTIME)
  annotation class ChooseCustomerRecentRolodexContactLoader

  companion object {
    @JvmField val CREATOR = ContainerTreeKey.PathCreator.fromParcel(
        object : ContainerTreeKey.PathCreator.ParcelFunc<ChooseCustomerScope> {
          // Reads in write order. For example, a stored -1 for the validation type comes back as
          // null, while any value of 0 or more goes through toContactValidationType. The parent
          // must be present, or the !! throws.
          override fun invoke(parcel: Parcel): ChooseCustomerScope = ChooseCustomerScope(
              parcel.readParcelable<RegisterTreeKey>(RegisterTreeKey::class.java.classLoader)!!,
              ChooseCustomerResultKey.values()[parcel.readInt()],
              parcel.readInt(),
              parcel.readInt().let { if (it < 0) null else toContactValidationType(it) },
              parcel.readInt().toCrmScopeType(),
              parcel.readInt() == 1,
              parcel.readInt() == 1
          )
        })
  }
}
