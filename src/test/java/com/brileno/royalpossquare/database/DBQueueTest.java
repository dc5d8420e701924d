/*
 * Checks the held-order queue in DBQueue. Two orders are added, one stamped now and one six hours
 * old, and getOrders must list the newer one first. After deleteQueue, only the order stamped now
 * must remain.
 */
package com.brileno.royalpossquare.database;

import static org.junit.Assert.assertEquals;

import com.brileno.royalpossquare.model.QueuePojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DBQueueTest {

    @Test
    public void heldOrdersComeBackNewestFirstAndOldOnesExpire() {
        DBQueue db = new DBQueue(RuntimeEnvironment.getApplication());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String now = sdf.format(new Date());
        // The timestamp is six hours back (6 × 3,600,000 ms), formatted the same way as now, so
        // deleteQueue treats it as old.
        String old = sdf.format(new Date(System.currentTimeMillis() - 6 * 3600_000L));
        db.addOrder("[order one]", old);
        long second = db.addOrder("[order two]", now);

        ArrayList<QueuePojo> held = db.getOrders();
        assertEquals(2, held.size());
        // The id returned by addOrder is compared as a string with the first held row, so the
        // latest addition must sort to the top.
        assertEquals(String.valueOf(second), held.get(0).getId());

        // deleteQueue drops the six-hour-old row and keeps the current one.
        db.deleteQueue();
        held = db.getOrders();
        assertEquals(1, held.size());
        assertEquals("[order two]", held.get(0).getQ_data());
    }
}
