/*
 * Describes the local_payments_tasks table and every SQL statement run against it. CREATE_TABLE
 * defines the four columns. Factory builds the read queries and the row mappers that turn their
 * cursors into counts or entries. InsertEntry, DeleteFirstEntry and DeleteAllEntries wrap compiled
 * write statements. Entries are built through a Creator given to Factory, so Mapper never names a
 * concrete class. Queue order is set by _id: reading the first entry and deleting the first entry
 * both target the row with the smallest _id.
 */
package com.squareup.queue.sqlite;

import android.database.Cursor;

import shadow.androidx.sqlite.db.SupportSQLiteDatabase;
import shadow.androidx.sqlite.db.SupportSQLiteProgram;
import shadow.com.squareup.sqldelight.prerelease.RowMapper;
import shadow.com.squareup.sqldelight.prerelease.SqlDelightQuery;
import shadow.com.squareup.sqldelight.prerelease.SqlDelightStatement;
import shadow.com.squareup.sqldelight.prerelease.internal.TableSet;

public interface LocalPaymentModel {
  /**
   * Because _id is INTEGER PRIMARY KEY it aliases ROWID, so an insert that omits it gets a value
   * from SQLite. The CHECK rejects negative timestamps when a row is written.
   */
  String CREATE_TABLE = ""
      + "CREATE TABLE local_payments_tasks (\n"
      + "  -- Alias for ROWID.\n"
      + "  _id INTEGER PRIMARY KEY,\n"
      + "\n"
      + "  /*\n"
      + "   * Identifier associated with the local_payments_tasks represented by this entry (currently"
      + " for logging purposes\n"
      + "   * only).\n"
      + "   */\n"
      + "  entry_id TEXT NOT NULL,\n"
      + "\n"
      + "  -- Timestamp of the local_payments_tasks, in milliseconds since epoch.\n"
      + "  timestamp_ms INTEGER NOT NULL CHECK (timestamp_ms >= 0),\n"
      + "\n"
      + "  -- Binary representation of the local_payments_tasks.\n"
      + "  data BLOB NOT NULL\n"
      + ")";

  @Deprecated
  String TABLE_NAME = "local_payments_tasks";

  @Deprecated
  String _ID = "_id";

  @Deprecated
  String ENTRY_ID = "entry_id";

  @Deprecated
  String TIMESTAMP_MS = "timestamp_ms";

  @Deprecated
  String DATA = "data";

  /**
   * Identifier associated with the local_payments_tasks represented by this entry
   * (currently for logging purposes only).
   */
  String entry_id();

  // Timestamp of the local_payments_tasks, in milliseconds since epoch.
  long timestamp_ms();

  // Binary representation of the local_payments_tasks.
  byte[] data();

  // Alias for ROWID.
  Long _id();

  /**
   * Factory and Mapper call this to build entries, and LocalPaymentEntry supplies the value
   * class's constructor as the implementation.
   */
  interface Creator<T extends LocalPaymentModel> {
    T create(Long _id, String entry_id, long timestamp_ms, byte[] data);
  }

  final class Factory<T extends LocalPaymentModel> {
    public final Creator<T> creator;

    public Factory(Creator<T> creator) {
      this.creator = creator;
    }

    public SqlDelightQuery count() {
      return new SqlDelightQuery(""
          + "SELECT COUNT(*)\n"
          + "FROM local_payments_tasks",
          new TableSet("local_payments_tasks")
      );
    }

    /**
     * Counts rows whose timestamp_ms is at or before the given time. For example, with rows at
     * 100, 200 and 300, ripenedCount(200) counts 2.
     */
    public SqlDelightQuery ripenedCount(long timestamp_ms) {
      return new RipenedCountQuery(timestamp_ms);
    }

    private final class RipenedCountQuery extends SqlDelightQuery {
      private final long timestamp_ms;

      RipenedCountQuery(long timestamp_ms) {
        super(""
                + "SELECT COUNT(*)\n"
                + "FROM local_payments_tasks\n"
                + "WHERE timestamp_ms <= ?1",
            new TableSet("local_payments_tasks"));
        this.timestamp_ms = timestamp_ms;
      }

      @Override
      public void bindTo(SupportSQLiteProgram statement) {
        // Index 1 is the ?1 placeholder in the WHERE clause, so it receives the cutoff time.
        statement.bindLong(1, timestamp_ms);
      }
    }

    public SqlDelightQuery firstEntry() {
      // MIN(_id) selects the lowest row id. On an empty table the subquery is NULL, _id = NULL
      // matches nothing, and the query returns no rows.
      return new SqlDelightQuery(""
          + "SELECT *\n"
          + "FROM local_payments_tasks\n"
          + "WHERE _id = ( SELECT MIN(_id) FROM local_payments_tasks )",
          new TableSet("local_payments_tasks")
      );
    }

    public SqlDelightQuery allEntries() {
      // Returns the newest timestamp first, which differs from firstEntry's order by _id. Rows
      // with equal timestamps come back in no defined order.
      return new SqlDelightQuery(""
          + "SELECT *\n"
          + "FROM local_payments_tasks\n"
          + "ORDER BY timestamp_ms DESC",
          new TableSet("local_payments_tasks")
      );
    }

    public RowMapper<Long> countMapper() {
      return new RowMapper<Long>() {
        @Override
        public Long map(Cursor cursor) {
          // COUNT(*) yields a single column, read here at index 0.
          return cursor.getLong(0);
        }
      };
    }

    public RowMapper<Long> ripenedCountMapper() {
      return new RowMapper<Long>() {
        @Override
        public Long map(Cursor cursor) {
          return cursor.getLong(0);
        }
      };
    }

    public Mapper<T> firstEntryMapper() {
      return new Mapper<>(this);
    }

    public Mapper<T> allEntriesMapper() {
      return new Mapper<>(this);
    }
  }

  final class Mapper<T extends LocalPaymentModel> implements RowMapper<T> {
    private final Factory<T> localPaymentModelFactory;

    public Mapper(Factory<T> localPaymentModelFactory) {
      this.localPaymentModelFactory = localPaymentModelFactory;
    }

    @Override
    public T map(Cursor cursor) {
      // Columns are read by position, which relies on SELECT * returning them in CREATE_TABLE
      // order: _id, entry_id, timestamp_ms, data. The isNull check maps a SQL NULL to a null Long
      // instead of 0.
      return localPaymentModelFactory.creator.create(
          cursor.isNull(0) ? null : cursor.getLong(0),
          cursor.getString(1),
          cursor.getLong(2),
          cursor.getBlob(3)
      );
    }
  }

  final class InsertEntry extends SqlDelightStatement {
    public InsertEntry(SupportSQLiteDatabase database) {
      super("local_payments_tasks",
          database.compileStatement(""
              + "INSERT INTO local_payments_tasks (entry_id, timestamp_ms, data)\n"
              + "VALUES (?, ?, ?)"
          )
      );
    }

    /**
     * @param entry_id   Identifier associated with the local_payments_tasks represented by this
     *                   entry (currently for logging purposes only).
     * @param timestamp_ms Timestamp of the local_payments_tasks, in milliseconds since epoch.
     * @param data       Binary representation of the local_payments_tasks.
     */
    public void bind(String entry_id, long timestamp_ms, byte[] data) {
      // These positions follow the column list in the INSERT, not the table order. _id is left out
      // so SQLite assigns it.
      bindString(1, entry_id);
      bindLong(2, timestamp_ms);
      bindBlob(3, data);
    }
  }

  final class DeleteFirstEntry extends SqlDelightStatement {
    public DeleteFirstEntry(SupportSQLiteDatabase database) {
      // Deletes the same row that firstEntry returns. On an empty table it removes nothing.
      super("local_payments_tasks",
          database.compileStatement(""
              + "DELETE FROM local_payments_tasks\n"
              + "WHERE _id = ( SELECT MIN(_id) FROM local_payments_tasks )"
          )
      );
    }
  }

  final class DeleteAllEntries extends SqlDelightStatement {
    public DeleteAllEntries(SupportSQLiteDatabase database) {
      // WHERE 1 is true for every row, so the whole table is cleared.
      super("local_payments_tasks",
          database.compileStatement(""
              + "DELETE FROM local_payments_tasks\n"
              + "WHERE 1"
          )
      );
    }
  }
}
