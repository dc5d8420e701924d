package com.squareup.checkoutflow.selecttender

import shadow.com.squareup.workflow.Workflow
import shadow.com.squareup.workflow.legacy.Screen

/** Shows the amount due and lets the seller go back or split the tender. */
interface SelectTenderWorkflow : Workflow<SelectTenderInput, SelectTenderResult, Screen<*, *>>
