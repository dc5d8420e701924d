/*
 * Defines the stored_payments table and its prepared SQL, laid out like the pending captures model
 * except that entry_id may repeat across rows. Because ids can repeat, there are extra queries for
 * the distinct-id count, the distinct ids, and the latest row per id. The latest-row-per-id query
 * has its own model, creator and mapper, which take a creator directly instead of going through
 * the Factory. The insert and delete statements compile against the given database when
 * constructed, and the caller binds and executes them.
 */
package com.squareup.queue.sqlite;

import android.database.Cursor;

import shadow.androidx.sqlite.db.SupportSQLiteDatabase;
import shadow.com.squareup.sqldelight.prerelease.RowMapper;
import shadow.com.squareup.sqldelight.prerelease.SqlDelightQuery;
import shadow.com.squareup.sqldelight.prerelease.SqlDelightStatement;
import shadow.com.squareup.sqldelight.prerelease.internal.TableSet;

@SuppressWarnings({
    "CheckReturnValue",
    "StaticOrDefaultInterfaceMethod",
    "deprecation"
})
public interface StoredPaymentsModel {
  @Deprecated
  String TABLE_NAME = "stored_payments";

  @Deprecated
  String _ID = "_id";

  @Deprecated
  String ENTRY_ID = "entry_id";

  @Deprecated
  String TIMESTAMP_MS = "timestamp_ms";

  @Deprecated
  String DATA = "data";

  // entry_id has no UNIQUE constraint, so the same id may be inserted any number of times, each
  // time as a new row with its own _id.
  String CREATE_TABLE = "CREATE TABLE stored_payments (\n"
      + "  -- Alias for ROWID.\n"
      + "  _id INTEGER PRIMARY KEY,\n"
      + "\n"
      + "  -- Identifier associated with the stored payment represented by this entry. Possibly non-unique.\n"
      + "  entry_id TEXT NOT NULL,\n"
      + "\n"
      + "  -- Timestamp of the stored payment, in milliseconds since epoch.\n"
      + "  timestamp_ms INTEGER NOT NULL CHECK (timestamp_ms >= 0),\n"
      + "\n"
      + "  -- Binary representation of the stored payment.\n"
      + "  data BLOB NOT NULL\n"
      + ")";

  Long _id();

  String entry_id();

  long timestamp_ms();

  byte[] data();

  interface Creator<T extends StoredPaymentsModel> {
    T create(Long _id, String entry_id, long timestamp_ms, byte[] data);
  }

  final class Mapper<T extends StoredPaymentsModel> implements RowMapper<T> {
    private final Factory<T> storedPaymentsModelFactory;

    public Mapper(Factory<T> storedPaymentsModelFactory) {
      this.storedPaymentsModelFactory = storedPaymentsModelFactory;
    }

    @Override
    public T map(Cursor cursor) {
      // Column indexes 0 to 3 follow the table order _id, entry_id, timestamp_ms, data returned by
      // SELECT *.
      return storedPaymentsModelFactory.creator.create(
          cursor.isNull(0) ? null : cursor.getLong(0),
          cursor.getString(1),
          cursor.getLong(2),
          cursor.getBlob(3)
      );
    }
  }

  // Has the same accessors as StoredPaymentsModel, but it types rows of the grouped query, where
  // timestamp_ms is the aliased MAX.
  interface AllDistinctEntriesModel {
    Long _id();

    /**
     * Results from this query are grouped by {@link #entry_id}, keep the latest
     * {@link #timestamp_ms} of each group and are ordered by it, newest first.
     */
    String entry_id();

    long timestamp_ms();

    byte[] data();
  }

  interface AllDistinctEntriesCreator<T extends AllDistinctEntriesModel> {
    T create(Long _id, String entry_id, long timestamp_ms, byte[] data);
  }

  final class AllDistinctEntriesMapper<T extends AllDistinctEntriesModel> implements RowMapper<T> {
    private final AllDistinctEntriesCreator<T> creator;

    public AllDistinctEntriesMapper(AllDistinctEntriesCreator<T> creator) {
      this.creator = creator;
    }

    @Override
    public T map(Cursor cursor) {
      // Indexes follow the grouped SELECT list _id, entry_id, timestamp_ms, data, not the table's
      // own columns.
      return creator.create(
          cursor.isNull(0) ? null : cursor.getLong(0),
          cursor.getString(1),
          cursor.getLong(2),
          cursor.getBlob(3)
      );
    }
  }

  final class Factory<T extends StoredPaymentsModel> {
    public final Creator<T> creator;

    public Factory(Creator<T> creator) {
      this.creator = creator;
    }

    public SqlDelightQuery count() {
      return new SqlDelightQuery("SELECT COUNT(*)\n"
          + "FROM stored_payments", new TableSet("stored_payments"));
    }

    /**
     * For entry ids "a", "a", "b" this returns 2, where count returns 3.
     */
    public SqlDelightQuery distinctCount() {
      return new SqlDelightQuery("SELECT COUNT(DISTINCT entry_id)\n"
          + "FROM stored_payments", new TableSet("stored_payments"));
    }

    /**
     * Lowest _id, meaning earliest inserted; an empty table yields no row.
     */
    public SqlDelightQuery firstEntry() {
      return new SqlDelightQuery("SELECT *\n"
          + "FROM stored_payments\n"
          + "WHERE _id = ( SELECT MIN(_id) FROM stored_payments )", new TableSet("stored_payments"));
    }

    /**
     * Ties on the smallest timestamp return several rows.
     */
    public SqlDelightQuery oldestEntry() {
      return new SqlDelightQuery("SELECT *\n"
          + "FROM stored_payments\n"
          + "WHERE timestamp_ms = ( SELECT MIN(timestamp_ms) FROM stored_payments )", new TableSet("stored_payments"));
    }

    public SqlDelightQuery allDistinctEntries() {
      // In SQLite, bare columns next to a single MAX aggregate come from the row that holds the
      // maximum. So rows (1,"a",100), (2,"a",300) and (3,"b",200) yield (2,"a",300) and then
      // (3,"b",200).
      return new SqlDelightQuery("SELECT _id, entry_id, MAX(timestamp_ms) AS timestamp_ms, data\n"
          + "FROM stored_payments\n"
          + "GROUP BY entry_id\n"
          + "ORDER BY timestamp_ms DESC", new TableSet("stored_payments"));
    }

    public SqlDelightQuery allDistinctEntryIds() {
      // The parentheses only group the expression; the result is one row per distinct id, in no
      // stated order.
      return new SqlDelightQuery("SELECT DISTINCT(entry_id)\n"
          + "FROM stored_payments", new TableSet("stored_payments"));
    }

    public RowMapper<Long> countMapper() {
      return new RowMapper<Long>() {
        @Override
        public Long map(Cursor cursor) {
          return cursor.getLong(0);
        }
      };
    }

    public RowMapper<Long> distinctCountMapper() {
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

    /**
     * The creator is taken per call rather than from this Factory, so the grouped rows may be any
     * AllDistinctEntriesModel type.
     */
    public <R extends AllDistinctEntriesModel> AllDistinctEntriesMapper<R> allDistinctEntriesMapper(AllDistinctEntriesCreator<R> creator) {
      return new AllDistinctEntriesMapper<>(creator);
    }

    public RowMapper<String> allDistinctEntryIdsMapper() {
      return new RowMapper<String>() {
        @Override
        public String map(Cursor cursor) {
          return cursor.getString(0);
        }
      };
    }
  }

  // Compiled once; bind all three parameters before each execute, and _id is assigned by SQLite.
  final class InsertEntry extends SqlDelightStatement {
    public InsertEntry(SupportSQLiteDatabase database) {
      super("stored_payments", database.compileStatement("INSERT INTO stored_payments (entry_id, timestamp_ms, data)\n"
          + "VALUES (?, ?, ?)"));
    }

    public void bind(String entry_id, long timestamp_ms1, byte[] data) {
      bindString(1, entry_id);
      bindLong(2, timestamp_ms1);
      bindBlob(3, data);
    }
  }

  // Deletes the row firstEntry would return, the earliest inserted; an empty table is left
  // unchanged.
  final class DeleteFirstEntry extends SqlDelightStatement {
    public DeleteFirstEntry(SupportSQLiteDatabase database) {
      super("stored_payments", database.compileStatement("DELETE FROM stored_payments\n"
          + "WHERE _id = ( SELECT MIN(_id) FROM stored_payments )"));
    }
  }

  // WHERE 1 matches every row, clearing the table.
  final class DeleteAllEntries extends SqlDelightStatement {
    public DeleteAllEntries(SupportSQLiteDatabase database) {
      super("stored_payments", database.compileStatement("DELETE FROM stored_payments\n"
          + "WHERE 1"));
    }
  }
}
