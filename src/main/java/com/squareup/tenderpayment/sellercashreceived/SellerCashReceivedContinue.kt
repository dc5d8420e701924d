package com.squareup.tenderpayment.sellercashreceived

/** The seller saw the cash received and the change, and goes on. */
object SellerCashReceivedContinue
