package com.squareup.ui.items

import javax.inject.Inject

/** Opens the items applet from other screens. */
interface ItemsAppletGateway {
  /** For hosts without an items applet. */
  class NoItemsAppletGateway @Inject constructor() : ItemsAppletGateway
}
