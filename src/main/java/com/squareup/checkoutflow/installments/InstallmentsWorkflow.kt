package com.squareup.checkoutflow.installments

/**
 * The flow that takes a payment in installments. Builds without installments bind
 * [InstallmentsNoOpModule]'s, which nothing may call.
 */
interface InstallmentsWorkflow
