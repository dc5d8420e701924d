package com.squareup.customreport.data.util

import com.squareup.customreport.data.ReportConfig
import org.threeten.bp.LocalDateTime

/** The first moment the report covers: its start date at its start time. */
fun ReportConfig.getStartDateTime(): LocalDateTime = LocalDateTime.of(startDate, startTime)

/** The last moment the report covers: its end date at its end time. */
fun ReportConfig.getEndDateTime(): LocalDateTime = LocalDateTime.of(endDate, endTime)
