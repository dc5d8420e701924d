package com.squareup.checkoutflow.installments

/**
 * Prepares the card entry screen of the installments flow. Builds without installments bind
 * [InstallmentsNoOpModule]'s, which nothing may call.
 */
interface InstallmentsCardEntryScreenDataHelper
