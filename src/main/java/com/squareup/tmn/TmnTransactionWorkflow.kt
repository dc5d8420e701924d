package com.squareup.tmn

import shadow.com.squareup.workflow.Workflow

/** Runs one TMN transaction with the card reader and the server until it completes or fails. */
interface TmnTransactionWorkflow : Workflow<TmnInput, TmnTransactionOutput, Unit>
