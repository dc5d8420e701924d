package com.squareup.ui.items

import javax.inject.Inject

/** Opens the item editor from other screens. */
interface EditItemGateway {
  /** For hosts without an item editor. */
  class NoEditItemGateway @Inject constructor() : EditItemGateway
}
