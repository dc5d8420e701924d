package com.squareup.ui.main.errors

/**
 * What a payment-taking warning screen shows. Each warning screen supplies its first one
 * (SwipeDipTapEmvWarningScreen.getInitialScreenData); its [PaymentTakingWarningWorkflow] publishes
 * the later ones.
 */
class WarningScreenData
