package com.squareup.tmn

import shadow.com.squareup.workflow.Workflow

/** Runs a TMN payment for its input, retrying it as a Miryo transaction where that applies. */
interface TmnStarterWorkflow : Workflow<TmnInput, TmnOutput, Unit>
