/*
 * Wraps a read-only cursor list of ticket rows and attaches the query context: sort order, search
 * text and an optional count for the current employee. It also holds sync and offline state that
 * callers set after construction. The count methods split size() between the current employee and
 * everyone else, and hasError combines the three sync and offline indicators.
 */
package com.squareup.tickets;

import com.squareup.util.ReadOnlyCursorList;
import com.squareup.util.ReadOnlyCursorListWrapper;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import java.util.Date;

/**
 * A cursor list of ticket rows.
 */
public class TicketRowCursorList extends ReadOnlyCursorListWrapper<TicketRowCursorList.TicketRow> {
  /**
   * Marks that the rows were not split by employee, so every row counts as the current employee's.
   */
  public static final int NO_EMPLOYEE = -1;
  public static final String NO_SEARCH = "";

  private final TicketSort sort;
  private final String searchText;
  /**
   * These start as false and 0 and change only through the setters below.
   */
  private boolean isOffline;
  private long fixableTickets;
  private long unfixableTickets;
  private int countForCurrentEmployee;

  public TicketRowCursorList(ReadOnlyCursorList<TicketRow> cursor, TicketSort sort) {
    this(cursor, sort, NO_SEARCH);
  }

  public TicketRowCursorList(ReadOnlyCursorList<TicketRow> cursor,
      TicketSort sort, String searchText) {
    this(cursor, sort, searchText, NO_EMPLOYEE);
  }

  public TicketRowCursorList(ReadOnlyCursorList<TicketRow> cursor,
      TicketSort sort, String searchText, int countForCurrentEmployee) {
    super(cursor);
    this.sort = sort;
    this.searchText = searchText;
    this.countForCurrentEmployee = countForCurrentEmployee;
  }

  public TicketSort getSort() {
    return sort;
  }

  public String getSearchText() {
    // A null search text is returned as an empty string.
    return Strings.nullToEmpty(searchText);
  }

  public boolean hasSearch() {
    // Text that is blank, not only empty, counts as no search.
    return !Strings.isBlank(searchText);
  }

  public int countForCurrentEmployee() {
    // Example: size 10 with a count of 4 gives 4 here and 6 from countForOtherEmployees; with
    // NO_EMPLOYEE it gives 10 here and 0 there.
    return countForCurrentEmployee == NO_EMPLOYEE ? size() : countForCurrentEmployee;
  }

  public int countForOtherEmployees() {
    return countForCurrentEmployee == NO_EMPLOYEE ? 0 : size() - countForCurrentEmployee;
  }

  public boolean hasError() {
    // Being offline alone counts as an error, even when every ticket is synced.
    return hasUnsyncedFixableTickets() || hasUnsyncedUnfixableTickets() || isOffline();
  }

  public boolean hasUnsyncedFixableTickets() {
    return fixableTickets > 0;
  }

  public long getUnsyncableFixableTicketCount() {
    return fixableTickets;
  }

  public void setUnsyncedFixableTicketCount(long fixableTickets) {
    this.fixableTickets = fixableTickets;
  }

  public boolean hasUnsyncedUnfixableTickets() {
    return unfixableTickets > 0;
  }

  public long getUnsyncableUnfixableTicketCount() {
    return unfixableTickets;
  }

  public void setUnsyncedUnfixableTicketCount(long unfixableTickets) {
    this.unfixableTickets = unfixableTickets;
  }
  public boolean isOffline() {
    return isOffline;
  }

  public void setOffline(boolean isOffline) {
    this.isOffline = isOffline;
  }

  /**
   * A single ticket row.
   */
  public interface TicketRow {

    /** The ticket id */
    String getId();

    /** The ticket name */
    String getName();

    /** The total price of this ticket */
    long getPriceAmount();

    /** The last modified date of this ticket */
    Date getTimeUpdated();

    /** The employee token linked to this ticket */
    String getEmployeeToken();

    /** This ticket's employee name */
    String getEmployeeName(Res res);

    /** The open ticket for this row. */
    OpenTicket getOpenTicket();
  }
}
