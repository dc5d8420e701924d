package com.squareup.salesreport.print

import dagger.Module

/**
 * The logged-in wiring of sales report printing. A [SalesReportPayload] builds its own
 * [SalesReportRenderer] when it is printed, so there is nothing to bind yet.
 */
@Module
object SalesReportPrintModule
