package com.squareup.tickets;

/**
 * The orders a list of open tickets can be shown in, one per field of
 * {@link TicketRowCursorList.TicketRow}: name, amount, most recently updated, and employee.
 */
public enum TicketSort {
  NAME,
  AMOUNT,
  RECENT,
  EMPLOYEE_NAME
}
