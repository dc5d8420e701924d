package com.squareup.checkoutflow.emoney

import shadow.com.squareup.workflow.Workflow
import shadow.com.squareup.workflow.legacy.Screen

/** Lets the buyer pick the e-money brand to pay with, or cancel. */
interface EmoneyBrandSelectionWorkflow :
    Workflow<EmoneyBrandSelectionInput, EmoneyBrandSelectionResult, Screen<*, *>>
