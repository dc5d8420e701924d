package com.squareup.ui.seller

import com.squareup.tenderpayment.CardSellerWorkflow
import javax.inject.Inject

/** The binding of [CardSellerWorkflow] that the common payment workflow module makes. */
class RealCardSellerWorkflow @Inject constructor() : CardSellerWorkflow
