/*
 * Declares the controller for a duplicate-SKU result screen. Callers hand it the variations that
 * share a SKU, and it exposes them and the user's chosen variation as RxJava streams, with an
 * empty Optional standing for no choice. The nested no-op implementation answers every member by
 * calling a helper that throws UnsupportedOperationException.
 */
package com.squareup.sku

import com.squareup.api.items.Item
import com.squareup.shared.catalog.synthetictables.ItemVariationLookupTableReader.SkuLookupInfo
import com.squareup.util.Optional
import javax.inject.Inject
import rx.Observable

interface DuplicateSkuResultController {
  fun onVariationSelectedOnDuplicateSkuResultScreen(
    itemId: String,
    variationId: String,
    type: Item.Type
  )

  fun onBackPressedOnDuplicateSkuResultScreen()
  fun variationsWithDuplicateSku(): Observable<List<SkuLookupInfo>>
  fun variationSelection(): Observable<Optional<VariationSelection>>

  fun showDuplicateSkuResult(variationsWithDuplicateSku: List<SkuLookupInfo>)

  /**
   * Carries the same item id, variation id and item type that
   * onVariationSelectedOnDuplicateSkuResultScreen receives.
   */
  data class VariationSelection(
    val itemId: String,
    val variationId: String,
    val type: Item.Type
  )

  class NoDuplicateSkuResultController @Inject constructor() : DuplicateSkuResultController {
    override fun onVariationSelectedOnDuplicateSkuResultScreen(
      itemId: String,
      variationId: String,
      type: Item.Type
    ) = noDuplicateSkuResultControllerAccess()

    override fun onBackPressedOnDuplicateSkuResultScreen() = noDuplicateSkuResultControllerAccess()

    override fun variationsWithDuplicateSku(): Observable<List<SkuLookupInfo>> {
      // The helper runs while the argument is evaluated, so this call throws at once.
      return Observable.error(noDuplicateSkuResultControllerAccess())
    }

    override fun variationSelection(): Observable<Optional<VariationSelection>> {
      return Observable.error(noDuplicateSkuResultControllerAccess())
    }

    override fun showDuplicateSkuResult(variationsWithDuplicateSku: List<SkuLookupInfo>) =
      noDuplicateSkuResultControllerAccess()

    // The Nothing return type lets this call serve as the body of Unit-returning overrides and as
    // an argument of any type.
    private fun noDuplicateSkuResultControllerAccess(): Nothing {
      throw UnsupportedOperationException(
          "Cannot get the DuplicateSkuResultController without the feature enabled"
      )
    }
  }
}
