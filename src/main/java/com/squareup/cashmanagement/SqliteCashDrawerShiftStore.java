package com.squareup.cashmanagement;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import java.io.File;
import java.io.IOException;
import shadow.timber.log.Timber;

/**
 * Keeps the cash drawer shifts in the user's local SQLite database: one row per shift, by its
 * client id, with its state and the shift itself encoded.
 */
public class SqliteCashDrawerShiftStore implements CashDrawerShiftStore {
  static final String TABLE = "cash_drawer_shifts";

  private final SQLiteOpenHelper helper;

  public SqliteCashDrawerShiftStore(Application application, File localDatabase) {
    this.helper = new SQLiteOpenHelper(application, localDatabase.getAbsolutePath(), null, 1) {
      @Override public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " ("
            + "client_id TEXT PRIMARY KEY, "
            + "state INTEGER NOT NULL, "
            + "data BLOB NOT NULL)");
      }

      @Override public void onOpen(SQLiteDatabase db) {
        onCreate(db);
      }

      @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      }
    };
  }

  @Override public CashDrawerShift getOpenShift() {
    SQLiteDatabase db = helper.getReadableDatabase();
    try (Cursor cursor = db.rawQuery("SELECT data FROM " + TABLE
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
