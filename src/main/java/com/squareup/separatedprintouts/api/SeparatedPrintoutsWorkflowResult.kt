package com.squareup.separatedprintouts.api

/** How the separated printouts workflow ends; after the last printout nothing more is done. */
enum class SeparatedPrintoutsWorkflowResult {
  DO_NOTHING
}
