package com.squareup.ui.dsl

/**
 * Default bind block, which ignores the row.
 */
private object StandardRowSpecCreatorBindBlock : ((Int, Any) -> Unit) {
  /**
   * Both the index and the item are ignored.
   */
  override fun invoke(index: Int, item: Any) {
    // Do nothing
  }
}
