package com.squareup.ui.buyer.tip

/** How the tip screens end: a tip was entered, the buyer wants another language, or left. */
sealed class TipResult {
  object TipEntered : TipResult()
  object SelectingLanguage : TipResult()
  object ExitTip : TipResult()
}
