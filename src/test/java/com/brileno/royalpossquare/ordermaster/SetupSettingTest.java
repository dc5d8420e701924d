/*
 * Changes the decimal setting on the settings screen and saves it twice: once with the outlet
 * open, and once after it has been closed. The first save must update the device value and the
 * outlet's record. The second save must fail and leave both the device value and the radio buttons
 * at 3.
 */
package com.brileno.royalpossquare.ordermaster;

import static com.brileno.royalpossquare.SetupUi.open;
import static com.brileno.royalpossquare.SetupUi.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioButton;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.TestOutlet;
import com.brileno.royalpossquare.model.M;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** SettingFragment: 2 or 3 decimals, kept on the device only once the server has taken the choice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h1600dp")
public class SetupSettingTest {

    TestOutlet outlet;

    @After
    public void close() {
        if (outlet != null) outlet.close();
    }

    @Test
    public void threeDecimalsAreKeptOnceTheServerTookThemAndNotWhileItIsUnreachable() throws Exception {
        outlet = TestOutlet.open("1").paid();
        Activity list = SetupMenuTest.master(outlet);
        Activity settings = open(list, list.getString(R.string.txt_settings));
        RadioButton rb2 = settings.findViewById(R.id.rb2), rb3 = settings.findViewById(R.id.rb3);
        // Two decimals is the starting choice.
        assertTrue(rb2.isChecked());

        rb3.setChecked(true);
        settings.findViewById(R.id.btnsave).performClick();
        // The device value changes only after the save completes, so the test polls for it.
        TestOutlet.await(() -> "3".equals(M.getDecimalVal(settings)));
        assertEquals("3", M.getDecimalVal(settings));
        // The outlet's record holds decimal_value "3", so the server side took the choice.
        assertEquals("3", outlet.record.get("decimal_value"));
        assertEquals(settings.getString(R.string.update_success_msg), ShadowToast.getTextOfLatestToast());

        // The server goes away: the choice of 2 is not kept and the screen shows 3 again.
        outlet.close();
        // Set to null so the @After hook does not close the outlet a second time.
        outlet = null;
        rb2.setChecked(true);
        settings.findViewById(R.id.btnsave).performClick();
        // The failed save puts the radio back on 3; waiting for that places the remaining checks
        // after the save has failed.
        TestOutlet.await(() -> rb3.isChecked());
        settle();
        assertTrue(rb3.isChecked());
        assertEquals("3", M.getDecimalVal(settings));
    }
}
