/*
 * Defines the pending_captures SQLite table and the prepared SQL that reads and writes it. Factory
 * methods each return a query, and a matching mapper turns every result row into a T through the
 * Factory's creator, or into a Long for counts. The insert and delete statements compile their SQL
 * against the given database when constructed, and the caller binds and executes them. Inserts
 * leave _id to SQLite, and firstEntry and DeleteFirstEntry both pick the smallest _id, so reading
 * then deleting the first entry walks rows in insertion order.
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
public interface PendingCapturesModel {
  @Deprecated
  String TABLE_NAME = "pending_captures";

  @Deprecated
  String _ID = "_id";

  @Deprecated
  String ENTRY_ID = "entry_id";

  @Deprecated
  String TIMESTAMP_MS = "timestamp_ms";

  @Deprecated
  String DATA = "data";

  // _id INTEGER PRIMARY KEY aliases the rowid, so an insert that omits it gets a fresh id. The
  // CHECK rejects negative timestamps, so inserting -1 fails with a constraint error.
  String CREATE_TABLE = "CREATE TABLE pending_captures (\n"
      + "  -- Alias for ROWID.\n"
      + "  _id INTEGER PRIMARY KEY,\n"
      + "\n"
      + "  /*\n"
      + "   * Identifier associated with the pending capture represented by this entry (currently for\n"
      + "   * logging purposes only).\n"
      + "   */\n"
      + "  entry_id TEXT NOT NULL,\n"
      + "\n"
      + "  -- Timestamp of the pending capture, in milliseconds since epoch.\n"
      + "  timestamp_ms INTEGER NOT NULL CHECK (timestamp_ms >= 0),\n"
      + "\n"
      + "  -- Binary representation of the pending capture.\n"
      + "  data BLOB NOT NULL\n"
      + ")";

  // Boxed so it can be null; Mapper passes null when column 0 is NULL.
  Long _id();

  String entry_id();

  long timestamp_ms();

  byte[] data();

  interface Creator<T extends PendingCapturesModel> {
    T create(Long _id, String entry_id, long timestamp_ms, byte[] data);
  }

  final class Mapper<T extends PendingCapturesModel> implements RowMapper<T> {
    private final Factory<T> pendingCapturesModelFactory;

    public Mapper(Factory<T> pendingCapturesModelFactory) {
      this.pendingCapturesModelFactory = pendingCapturesModelFactory;
    }

    @Override
    public T map(Cursor cursor) {
      // Column indexes 0 to 3 follow the CREATE_TABLE order _id, entry_id, timestamp_ms, data,
      // which SELECT * returns, so reordering the table's columns would break this mapping.
      return pendingCapturesModelFactory.creator.create(
          cursor.isNull(0) ? null : cursor.getLong(0),
          cursor.getString(1),
          cursor.getLong(2),
          cursor.getBlob(3)
      );
    }
  }

  final class Factory<T extends PendingCapturesModel> {
    public final Creator<T> creator;

    public Factory(Creator<T> creator) {
      this.creator = creator;
    }

    public SqlDelightQuery count() {
      return new SqlDelightQuery("SELECT COUNT(*)\n"
          + "FROM pending_captures", new TableSet("pending_captures"));
    }

    /**
     * Counts rows timestamped at or before the cutoff: with rows at 100, 200 and 300 and a cutoff
     * of 200, the result is 2.
     */
    public SqlDelightQuery ripenedCount(long timestamp_ms1) {
      return new RipenedCountQuery(timestamp_ms1);
    }

    /**
     * On an empty table MIN(_id) is NULL, and _id = NULL matches nothing, so no row comes back.
     */
    public SqlDelightQuery firstEntry() {
      return new SqlDelightQuery("SELECT *\n"
          + "FROM pending_captures\n"
          + "WHERE _id = ( SELECT MIN(_id) FROM pending_captures )", new TableSet("pending_captures"));
    }

    /**
     * Selects by timestamp, not insertion order, and ties return several rows: two captures
     * sharing the smallest timestamp both come back.
     */
    public SqlDelightQuery oldestEntry() {
      return new SqlDelightQuery("SELECT *\n"
          + "FROM pending_captures\n"
          + "WHERE timestamp_ms = ( SELECT MIN(timestamp_ms) FROM pending_captures )", new TableSet("pending_captures"));
    }

    /**
     * Newest timestamp first.
     */
    public SqlDelightQuery allEntries() {
      return new SqlDelightQuery("SELECT *\n"
          + "FROM pending_captures\n"
          + "ORDER BY timestamp_ms DESC", new TableSet("pending_captures"));
    }

    public RowMapper<Long> countMapper() {
      return new RowMapper<Long>() {
        @Override
        public Long map(Cursor cursor) {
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

    public Mapper<T> oldestEntryMapper() {
      return new Mapper<>(this);
    }

    public Mapper<T> allEntriesMapper() {
      return new Mapper<>(this);
    }

    /**
     * Keeps the cutoff so that every execution binds the same value to ?1.
     */
    private final class RipenedCountQuery extends SqlDelightQuery {
      private final long timestamp_ms;

      RipenedCountQuery(long timestamp_ms) {
        super("SELECT COUNT(*)\n"
          + "FROM pending_captures\n"
          + "WHERE timestamp_ms <= ?1", new TableSet("pending_captures"));
        this.timestamp_ms = timestamp_ms;
      }

      @Override
      public void bindTo(SupportSQLiteProgram statement) {
        statement.bindLong(1, timestamp_ms);
      }
    }
  }

  // The SQL is compiled once in the constructor, and bind must set all three parameters before
  // each execute; _id is left for SQLite to assign.
  final class InsertEntry extends SqlDelightStatement {
    public InsertEntry(SupportSQLiteDatabase database) {
      super("pending_captures", database.compileStatement("INSERT INTO pending_captures (entry_id, timestamp_ms, data)\n"
          + "VALUES (?, ?, ?)"));
    }

    public void bind(String entry_id, long timestamp_ms1, byte[] data) {
      bindString(1, entry_id);
      bindLong(2, timestamp_ms1);
      bindBlob(3, data);
    }
  }

  // Removes the same row firstEntry returns; on an empty table it deletes nothing.
  final class DeleteFirstEntry extends SqlDelightStatement {
    public DeleteFirstEntry(SupportSQLiteDatabase database) {
      super("pending_captures", database.compileStatement("DELETE FROM pending_captures\n"
          + "WHERE _id = ( SELECT MIN(_id) FROM pending_captures )"));
    }
  }

  // WHERE 1 is always true, so every row is deleted.
  final class DeleteAllEntries extends SqlDelightStatement {
    public DeleteAllEntries(SupportSQLiteDatabase database) {
      super("pending_captures", database.compileStatement("DELETE FROM pending_captures\n"
          + "WHERE 1"));
    }
  }
}
