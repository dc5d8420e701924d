package com.squareup.cashmanagement;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import com.squareup.util.Files;
import java.io.File;
import java.io.IOException;
import shadow.timber.log.Timber;

/**
 * Keeps the cash drawer shifts in the user's local SQLite database: one row per shift, by its
 * client id, with its state and the shift itself encoded. The database file may hold other
 * tables, so it is opened as it is (its version is left alone) and the table made if missing.
 */
public class SqliteCashDrawerShiftStore implements CashDrawerShiftStore {
  static final String TABLE = "cash_drawer_shifts";

  private final File localDatabase;
  private SQLiteDatabase db;

  public SqliteCashDrawerShiftStore(Application application, File localDatabase) {
    this.localDatabase = localDatabase;
  }

  private synchronized SQLiteDatabase db() {
    if (db == null) {
      // The user's directory may not exist yet: no file has been written in it so far.
      Files.makeDirectory(localDatabase.getParentFile());
      db = SQLiteDatabase.openOrCreateDatabase(localDatabase, null);
      db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " ("
          + "client_id TEXT PRIMARY KEY, "
          + "state INTEGER NOT NULL, "
          + "data BLOB NOT NULL)");
    }
    return db;
  }

  @Override public CashDrawerShift getOpenShift() {
    try (Cursor cursor = db().rawQuery("SELECT data FROM " + TABLE
            + " WHERE state IN (?, ?) ORDER BY rowid DESC LIMIT 1",
        new String[] {
            String.valueOf(CashDrawerShift.State.OPEN.getValue()),
            String.valueOf(CashDrawerShift.State.ENDED.getValue())
        })) {
      if (!cursor.moveToFirst()) return null;
      return CashDrawerShift.ADAPTER.decode(cursor.getBlob(0));
    } catch (IOException e) {
      Timber.w(e, "Unable to read the open cash drawer shift");
      return null;
    }
  }
}
