/*
 * Rebuilds a LoyaltyStatusSentDialog from a parcel holding the BuyerScope it was built with.
 */
package com.squareup.ui.buyer.loyalty

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.ui.buyer.BuyerScope

/** Restores a [LoyaltyStatusSentDialog] from its parceled [BuyerScope]. */
internal object LoyaltyStatusSentDialogParcelFunc :
    ContainerTreeKey.PathCreator.ParcelFunc<LoyaltyStatusSentDialog> {
    override fun invoke(parcel: Parcel): LoyaltyStatusSentDialog {
        // Reads with BuyerScope's class loader; a missing scope reads as null and throws at the !!
        // below.
        val buyerScope = parcel.readParcelable<Parcelable>(
            BuyerScope::class.java.classLoader
        ) as BuyerScope?
        return LoyaltyStatusSentDialog(buyerScope!!)
    }
}
