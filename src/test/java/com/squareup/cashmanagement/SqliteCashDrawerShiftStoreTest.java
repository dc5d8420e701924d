/*
 * Checks SqliteCashDrawerShiftStore.getOpenShift against rows written straight into its SQLite
 * file through a second connection, bypassing the store. Each row holds the client id, the state's
 * numeric value and the encoded shift proto. Rows are added one at a time, and the store's answer
 * is checked after each insert.
 */
package com.squareup.cashmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import com.squareup.protos.client.cashdrawers.CashDrawerShift;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The device's current shift is the latest stored one not yet closed: open or ended (counted but
 * not closed) both count; a closed shift never does, even when it is the latest.
 */
@RunWith(RobolectricTestRunner.class)
public class SqliteCashDrawerShiftStoreTest {
  @Rule public TemporaryFolder dir = new TemporaryFolder();

  /**
   * The stored shift carries only its id and state, which is all the assertions read.
   */
  private static void put(SQLiteDatabase db, String id, CashDrawerShift.State state) {
    ContentValues row = new ContentValues();
    row.put("client_id", id);
    row.put("state", state.getValue());
    row.put("data", CashDrawerShift.ADAPTER.encode(new CashDrawerShift.Builder()
        .client_cash_drawer_shift_id(id)
        .state(state)
        .build()));
    // insertOrThrow throws instead of returning -1, so a rejected row fails the test.
    db.insertOrThrow(SqliteCashDrawerShiftStore.TABLE, null, row);
  }

  private static String openId(SqliteCashDrawerShiftStore store) {
    CashDrawerShift shift = store.getOpenShift();
    // Reduces the result to its id, or null when there is no open shift.
    return shift == null ? null : shift.client_cash_drawer_shift_id;
  }

  @Test public void openShiftIsLatestOpenOrEndedNeverClosed() throws Exception {
    File file = new File(dir.newFolder(), "local.db");
    SqliteCashDrawerShiftStore store =
        new SqliteCashDrawerShiftStore(RuntimeEnvironment.getApplication(), file);
    // The store is created on the file first, so the table exists before the direct inserts below.
    assertNull(store.getOpenShift());

    SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
    try {
      put(db, "monday", CashDrawerShift.State.CLOSED);
      assertNull(openId(store));

      put(db, "tuesday", CashDrawerShift.State.OPEN);
      // "old-closed" is inserted after "tuesday", yet "tuesday" is still returned. A later closed
      // row does not hide an earlier open one.
      put(db, "old-closed", CashDrawerShift.State.CLOSED);
      assertEquals("tuesday", openId(store));

      put(db, "wednesday", CashDrawerShift.State.ENDED);
      // The ENDED row inserted last takes over from the OPEN one, so "latest" here means the most
      // recently inserted.
      assertEquals("wednesday", openId(store));
    } finally {
      // Only the test's own connection is closed here.
      db.close();
    }
  }
}
