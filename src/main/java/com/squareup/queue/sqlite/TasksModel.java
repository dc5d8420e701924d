/*
 * Describes the tasks table of queued server calls: its schema, one accessor per column, the
 * queries that read it and the compiled statements that change it. Factory wraps a Creator that
 * builds row objects, and the row mappers it hands out turn a cursor row into one of those objects
 * or into a single count. Every query and statement names the tasks table, so changes made through
 * the statements can reach queries watching that table. Queue order is _id order: the head is the
 * smallest _id, and the list queries sort by _id ascending.
 */
package com.squareup.queue.sqlite;

import android.database.Cursor;

import shadow.androidx.sqlite.db.SupportSQLiteDatabase;
import shadow.androidx.sqlite.db.SupportSQLiteProgram;
import shadow.com.squareup.sqldelight.prerelease.RowMapper;
import shadow.com.squareup.sqldelight.prerelease.SqlDelightQuery;
import shadow.com.squareup.sqldelight.prerelease.SqlDelightStatement;
import shadow.com.squareup.sqldelight.prerelease.internal.TableSet;

@SuppressWarnings({
    "CheckReturnValue",
    "StaticOrDefaultInterfaceMethod",
    "deprecation"
})
public interface TasksModel {
  // The queries and statements below spell out the column names themselves rather than using these
  // constants, so changing a constant alone leaves the SQL as it is.
  @Deprecated
  String TABLE_NAME = "tasks";

  @Deprecated
  String _ID = "_id";

  @Deprecated
  String ENTRY_ID = "entry_id";

  @Deprecated
  String TIMESTAMP_MS = "timestamp_ms";

  @Deprecated
  String IS_LOCAL_PAYMENT = "is_local_payment";

  @Deprecated
  String DATA = "data";

  // The same table TasksSqliteStore's DatabaseCallback creates.
  String CREATE_TABLE = ""
      + "CREATE TABLE tasks (\n"
      + "  -- Alias for ROWID.\n"
      + "  _id INTEGER PRIMARY KEY,\n"
      + "\n"
      + "  /*\n"
      + "   * Identifier associated with the task represented by this entry (currently for logging purposes\n"
      + "   * only).\n"
      + "   */\n"
      + "  entry_id TEXT NOT NULL,\n"
      + "\n"
      + "  -- Timestamp of the task, in milliseconds since epoch.\n"
      + "  timestamp_ms INTEGER NOT NULL CHECK (timestamp_ms >= 0),\n"
      + "\n"
      + "  -- True (i.e., 1) if the task represents a local payment.\n"
      + "  is_local_payment INTEGER NOT NULL CHECK (is_local_payment IN (0, 1)),\n"
      + "\n"
      + "  -- Binary representation of the task.\n"
      + "  data BLOB NOT NULL\n"
      + ")";

  // Alias for ROWID.
  Long _id();

  /**
   * Identifier associated with the task represented by this entry (currently for logging purposes
   * only).
   */
  String entry_id();

  // Timestamp of the task, in milliseconds since epoch.
  long timestamp_ms();

  // True (i.e., 1) if the task represents a local payment.
  long is_local_payment();

  // Binary representation of the task.
  byte[] data();

  // Builds one row object from the five column values; _id is null for a row not yet inserted (as
  // TasksEntry.create passes) or when the cursor's _id is NULL.
  interface Creator<T extends TasksModel> {
    T create(Long _id, String entry_id, long timestamp_ms, long is_local_payment, byte[] data);
  }

  // Reads the cursor's current row without moving the cursor, so callers such as toEntry and
  // toEntries position it first; it needs all five columns in table order, which the SELECT *
  // queries here give.
  final class Mapper<T extends TasksModel> implements RowMapper<T> {
    private final Factory<T> tasksModelFactory;

    public Mapper(Factory<T> tasksModelFactory) {
      this.tasksModelFactory = tasksModelFactory;
    }

    /**
     * _id is checked for NULL so that it maps to null rather than to a number.
     */
    @Override
    public T map(Cursor cursor) {
      // Column positions follow CREATE_TABLE: _id, entry_id, timestamp_ms, is_local_payment, data.
      return tasksModelFactory.creator.create(
          cursor.isNull(0) ? null : cursor.getLong(0),
          cursor.getString(1),
          cursor.getLong(2),
          cursor.getLong(3),
          cursor.getBlob(4)
      );
    }
  }

  // One Factory hands out every query and row mapper, all sharing its Creator; TasksEntry keeps a
  // single Factory and the mappers it made in static fields.
  final class Factory<T extends TasksModel> {
    public final Creator<T> creator;

    public Factory(Creator<T> creator) {
      this.creator = creator;
    }

    /**
     * Yields one row with one column, which countMapper reads; toCount turns it into an Int,
     * giving 0 if there is no row.
     */
    public SqlDelightQuery count() {
      return new SqlDelightQuery(""
          + "SELECT COUNT(*)\n"
          + "FROM tasks",
          new TableSet("tasks"));
    }

    /**
     * The CHECK constraint allows only 0 or 1 in is_local_payment, so every row not counted here
     * has 0.
     */
    public SqlDelightQuery localPaymentsCount() {
      return new SqlDelightQuery(""
          + "SELECT COUNT(*)\n"
          + "FROM tasks\n"
          + "WHERE is_local_payment = 1",
          new TableSet("tasks"));
    }

    /**
     * Local payments at least as old as the given timestamp. For example, local payments at 100,
     * 200 and 300 give 2 for ripenedLocalPaymentsCount(200).
     */
    public SqlDelightQuery ripenedLocalPaymentsCount(long timestamp_ms) {
      // Each call builds a new query holding its own cutoff, so the count is read against whatever
      // timestamp the caller passed at that moment.
      return new RipenedLocalPaymentsCountQuery(timestamp_ms);
    }

    /**
     * Differs from a plain SqlDelightQuery only in its argument: bindTo fills ?1 with the cutoff
     * before the query runs.
     */
    private final class RipenedLocalPaymentsCountQuery extends SqlDelightQuery {
      private final long timestamp_ms;

      RipenedLocalPaymentsCountQuery(long timestamp_ms) {
        super(""
                + "SELECT COUNT(*)\n"
                + "FROM tasks\n"
                + "WHERE is_local_payment = 1 AND timestamp_ms <= ?1",
            new TableSet("tasks"));
        this.timestamp_ms = timestamp_ms;
      }

      @Override
      public void bindTo(SupportSQLiteProgram statement) {
        // Index 1 matches the ?1 placeholder, since SQLite bind indexes start at 1.
        statement.bindLong(1, timestamp_ms);
      }
    }

    /** The row with the smallest _id: the queue's head. An empty table yields no row. */
    public SqlDelightQuery firstEntry() {
      // _id is the primary key, so matching MIN(_id) gives at most one row.
      return new SqlDelightQuery(""
          + "SELECT *\n"
          + "FROM tasks\n"
          + "WHERE _id = ( SELECT MIN(_id) FROM tasks )",
          new TableSet("tasks"));
    }

    /** The local payments, in queue order. */
    public SqlDelightQuery allLocalPaymentEntries() {
      // SQLite normally gives a new row a rowid above the largest one present, so ascending _id
      // follows insertion order.
      return new SqlDelightQuery(""
          + "SELECT *\n"
          + "FROM tasks\n"
          + "WHERE is_local_payment = 1\n"
          + "ORDER BY _id ASC",
          new TableSet("tasks"));
    }

    /** Every task, in queue order. */
    public SqlDelightQuery allEntries() {
      return new SqlDelightQuery(""
          + "SELECT *\n"
          + "FROM tasks\n"
          + "ORDER BY _id ASC",
          new TableSet("tasks"));
    }

    /**
     * The three count mappers act the same way: each reads column 0 of the current row as a long.
     */
    public RowMapper<Long> countMapper() {
      return new RowMapper<Long>() {
        @Override
        public Long map(Cursor cursor) {
          return cursor.getLong(0);
        }
      };
    }

    public RowMapper<Long> localPaymentsCountMapper() {
      return new RowMapper<Long>() {
        @Override
        public Long map(Cursor cursor) {
          return cursor.getLong(0);
        }
      };
    }

    public RowMapper<Long> ripenedLocalPaymentsCountMapper() {
      return new RowMapper<Long>() {
        @Override
        public Long map(Cursor cursor) {
          return cursor.getLong(0);
        }
      };
    }

    /**
     * The three entry mappers are separate instances of the same full-row Mapper, each expecting
     * SELECT * column order.
     */
    public Mapper<T> firstEntryMapper() {
      return new Mapper<>(this);
    }

    public Mapper<T> allLocalPaymentEntriesMapper() {
      return new Mapper<>(this);
    }

    public Mapper<T> allEntriesMapper() {
      return new Mapper<>(this);
    }
  }

  // A statement compiled against one database; bind sets its four values before it is executed.
  final class InsertEntry extends SqlDelightStatement {
    public InsertEntry(SupportSQLiteDatabase database) {
      // _id is left out so SQLite assigns it.
      super("tasks", database.compileStatement(""
          + "INSERT INTO tasks (entry_id, timestamp_ms, is_local_payment, data)\n"
          + "VALUES (?, ?, ?, ?)"));
    }

    /**
     * Placeholders are filled in the order of the column list above; entry_id goes into a NOT NULL
     * column, and TasksEntry.create turns a null id into an empty string.
     */
    public void bind(String entry_id, long timestamp_ms, long is_local_payment, byte[] data) {
      bindString(1, entry_id);
      bindLong(2, timestamp_ms);
      bindLong(3, is_local_payment);
      bindBlob(4, data);
    }
  }

  final class DeleteFirstEntry extends SqlDelightStatement {
    public DeleteFirstEntry(SupportSQLiteDatabase database) {
      // Deletes the row firstEntry returns; nothing on an empty table.
      super("tasks", database.compileStatement(""
          + "DELETE FROM tasks\n"
          + "WHERE _id = ( SELECT MIN(_id) FROM tasks )"));
    }
  }

  final class DeleteAllEntries extends SqlDelightStatement {
    public DeleteAllEntries(SupportSQLiteDatabase database) {
      // WHERE 1 matches every row.
      super("tasks", database.compileStatement(""
          + "DELETE FROM tasks\n"
          + "WHERE 1"));
    }
  }
}
