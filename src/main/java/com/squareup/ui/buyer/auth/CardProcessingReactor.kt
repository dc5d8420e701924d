/*
 * Drives the card processing workflow: it waits on the event channel and, when a Cancel event
 * arrives, finishes the workflow with the Canceled result.
 */
package com.squareup.ui.buyer.auth

import io.reactivex.Single
import javax.inject.Inject
import shadow.com.squareup.workflow.legacy.FinishWith
import shadow.com.squareup.workflow.legacy.Reaction
import shadow.com.squareup.workflow.legacy.WorkflowPool
import shadow.com.squareup.workflow.legacy.rx2.EventChannel
import shadow.com.squareup.workflow.legacy.rx2.Reactor

class CardProcessingReactor @Inject constructor() :
  Reactor<CardProcessingState, CardProcessingEvent, CardProcessingResult> {
  override fun onReact(
    state: CardProcessingState,
    events: EventChannel<CardProcessingEvent>,
    workflows: WorkflowPool
  ): Single<out Reaction<CardProcessingState, CardProcessingResult>> = events.select {
    // Cancel is the only event handled here, so no reaction here moves the workflow to a new
    // state.
    onEvent<CardProcessingEvent.Cancel> {
      FinishWith(CardProcessingResult.Canceled)
    }
  }
}
