package com.squareup.tenderpayment

/** The seller side of taking a card payment; the payment workflow module binds its implementation. */
interface CardSellerWorkflow
