/*
 * Checks the waiter PIN pad: one outlet, one PIN typed wrong and then right, checking what is
 * shown and started after each attempt.
 */
package com.brileno.royalpossquare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;

import com.brileno.royalpossquare.model.M;

import in.arjsna.passcodeview.PassCodeView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Waiters log in on WaiterListActivity with their PIN: a wrong PIN is refused and leaves the PIN
 * pad open; the right one opens the table service home.
 */
@RunWith(RobolectricTestRunner.class)
public class TableWaiterLoginTest {

    /**
     * Created inside the test, so the close after the test stops its server.
     */
    TestOutlet outlet;

    @After
    public void close() {
        outlet.close();
    }

    @Test
    public void wrongPinIsRefusedAndTheRightOneOpensTheTables() throws Exception {
        outlet = TableFixture.outlet(false);
        Activity list = TableFixture.staffList(outlet, R.string.item_dine_in);
        assertTrue(list instanceof WaiterListActivity);

        Dialog pinDialog = TableFixture.typePin(list, "1234");
        TestOutlet.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(list.getString(R.string.invalid_pwd), ShadowToast.getTextOfLatestToast());
        assertTrue(pinDialog.isShowing());
        // A refused PIN starts no screen and saves no waiter id.
        assertNull(shadowOf(list).getNextStartedActivity());
        assertTrue(M.getWaiterid(list) == null || M.getWaiterid(list).isEmpty());

        PassCodeView pad = pinDialog.findViewById(R.id.type_pin);
        // Four deletes clear the four digits already on the pad, so the new PIN is typed from
        // empty.
        for (int i = 0; i < 4; i++) {
            pad.onKeyUp(KeyEvent.KEYCODE_DEL, null);
        }
        for (char ch : TableFixture.PIN.toCharArray()) {
            // Turns each digit into its key code: the digit '5' becomes KEYCODE_0 + 5, which is
            // KEYCODE_5.
            pad.onKeyUp(KeyEvent.KEYCODE_0 + (ch - '0'), null);
        }
        Activity home = TestOutlet.next(list);
        assertTrue(home instanceof TableMainActivity);
        // On a correct PIN the staff list finishes and the tables home greets the waiter by name.
        assertTrue(list.isFinishing());
        assertEquals(list.getString(R.string.txt_hi) + TableFixture.WAITER, ((android.widget.TextView) home.findViewById(R.id.tvusername)).getText().toString());
    }
}
