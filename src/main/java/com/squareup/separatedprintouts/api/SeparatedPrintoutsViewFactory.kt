package com.squareup.separatedprintouts.api

import shadow.com.squareup.workflow.ScreenViewFactory

/** Binds the separated-printouts flow's screens to their views. */
interface SeparatedPrintoutsViewFactory : ScreenViewFactory
