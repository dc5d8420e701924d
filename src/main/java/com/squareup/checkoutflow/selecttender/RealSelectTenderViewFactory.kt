/*
 * Binds the select-tender screen key to its layout, shown in the right-hand spot as a non-master
 * screen. The injected coordinator factory builds one coordinator for each inflated view.
 */
package com.squareup.checkoutflow.selecttender

import com.squareup.container.spot.Spots
import com.squareup.sdk.reader.api.R
import javax.inject.Inject
import shadow.com.squareup.workflow.AbstractViewFactory
import shadow.com.squareup.workflow.ScreenHint
import shadow.com.squareup.workflow.legacy.Screen

class RealSelectTenderViewFactory @Inject constructor(
  selectTenderFactory: SelectTenderCoordinator.Factory
) : AbstractViewFactory(
    AbstractViewFactory.bindLayout(
        SelectTenderScreenData.KEY,
        R.layout.select_tender_view,
        ScreenHint(isMaster = false, spot = Spots.RIGHT)
    ) { selectTenderFactory.create(it) }
), SelectTenderViewFactory {
  // Returns true only for the select-tender key, so callers can tell which screens this factory
  // handles.
  override fun isInScreen(screenKey: Screen.Key<*, *>): Boolean = SelectTenderScreenData.KEY == screenKey
}
