package com.squareup.invoices.workflow.edit;

import com.squareup.invoices.workflow.edit.RecurrenceRule.Frequency;
import com.squareup.protos.client.invoice.RecurringSchedule;
import org.junit.Test;

import static com.squareup.invoices.workflow.edit.RecurringSchedulesKt.fromRecurringSchedule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** An existing series' rule is read from the RRULE the server keeps in its schedule. */
public class RecurringSchedulesTest {
  @Test public void readsFrequencyAndInterval() {
    assertEquals(new RecurrenceRule(Frequency.WEEKLY, 2),
        fromRecurringSchedule(schedule("FREQ=WEEKLY;INTERVAL=2")));
    // The "RRULE:" prefix is optional, key order is free and INTERVAL defaults to 1.
    assertEquals(new RecurrenceRule(Frequency.YEARLY, 1),
        fromRecurringSchedule(schedule("RRULE:COUNT=3;FREQ=yearly")));
  }

  @Test public void rejectsRulesWithoutKnownFrequency() {
    for (String rule : new String[] {"INTERVAL=2", "FREQ=HOURLY"}) {
      try {
        fromRecurringSchedule(schedule(rule));
        fail(rule);
      } catch (IllegalArgumentException expected) {
      }
    }
  }

  private static RecurringSchedule schedule(String rule) {
    return new RecurringSchedule.Builder().recurrence_rule(rule).build();
  }
}
