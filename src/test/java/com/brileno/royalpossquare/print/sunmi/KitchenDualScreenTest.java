/*
 * Runs the Sunmi customer display end to end: a splash screen started on a device whose model is
 * set to a Sunmi sub-screen opens CDSDualActivity. The test then feeds that activity slide files,
 * an order, a discount and a clear command through DSKernel.deliver, and reads back what it sends
 * from DSKernel.getSentPackets. Every delivery is followed by idling the main looper, so the
 * activity's handling has finished before any view is checked. setUp must run first, because it
 * sets the model and empties the sent-packet list.
 */
package com.brileno.royalpossquare.print.sunmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.SplashScreen;
import com.brileno.royalpossquare.TestOutlet;
import com.brileno.royalpossquare.helper.AppConst;

import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import sunmi.ds.DSKernel;
import sunmi.ds.FilesManager;
import sunmi.ds.data.DSData;
import sunmi.ds.data.DSFile;
import sunmi.ds.data.DSFiles;
import sunmi.ds.data.DataPacket;

/**
 * The Sunmi customer screen: on the second display the app opens CDSDualActivity, which shows the
 * slide show, the order and the discount the main screen sends over the dual-screen link, and
 * sends the customer's details back.
 */
@RunWith(RobolectricTestRunner.class)
public class KitchenDualScreenTest {

    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the second display of a Sunmi T1, with storage permission granted at install
        ShadowBuild.setModel("t1sub14");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestOutlet.freshStart();
        // Emptying the list here means the single packet asserted after Submit can only be this
        // test's customer details.
        DSKernel.clearSentPackets();
    }

    @Test
    public void theSecondScreenShowsSlidesThenTheOrderAndSendsTheCustomerBack() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The splash picks the dual-screen activity from the model name set in setUp, so this
        // intent is read, not started by hand.
        Intent open = shadowOf(splash).getNextStartedActivity();
        assertEquals(CDSDualActivity.class.getName(), open.getComponent().getClassName());
        Activity cds = Robolectric.buildActivity(CDSDualActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // the main screen sends a set of two images to show as a slide show
        DSFiles slides = new DSFiles();
        // A rotation_time of 3000 ms is what the later idleFor(3000) relies on: one interval moves
        // the pager from slide 0 to slide 1.
        slides.filesDescribe = new DSFile(null, "{\"rotation_time\":3000}");
        slides.files.add(new DSFile("/sdcard/slides/1.png", null));
        slides.files.add(new DSFile("/sdcard/slides/2.png", null));
        // The files are stored under id 7 before the command is delivered, because the IMAGES
        // command below carries that same id 7.
        FilesManager.getInstance().putFiles(7, slides);
        DSKernel.deliver(new DSData(DSData.DataType.CMD, "{\"dataModel\":\"IMAGES\",\"data\":\"\"}", 7));
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = cds.findViewById(R.id.viewpager);
        assertEquals(View.VISIBLE, cds.findViewById(R.id.llwel).getVisibility());
        assertEquals(2, pager.getAdapter().getCount());
        // Idling exactly one rotation period turns the slide show once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, pager.getCurrentItem());

        // an order: the slides stop and the order is listed
        show("{\"grand_total\":\"21.00\",\"data\":["
                + "{\"dishnm\":\"Pad Thai\",\"pref\":\"no peanuts\",\"qty\":\"2\",\"price\":\"18.00\",\"discount\":\"1.5\"},"
                + "{\"dishnm\":\"Rice\",\"weight\":\"500\",\"unit_sort_name\":\"g\",\"pref\":\"\",\"qty\":\"1\",\"price\":\"3.00\"}]}");
        assertEquals(View.GONE, cds.findViewById(R.id.llwel).getVisibility());
        assertEquals(View.VISIBLE, cds.findViewById(R.id.llorder).getVisibility());
        LinearLayout items = cds.findViewById(R.id.llitem);
        assertEquals(2, items.getChildCount());
        assertEquals("Pad Thai", ((TextView) items.getChildAt(0).findViewById(R.id.tvdishname)).getText().toString());
        // Pad Thai carries a discount of 1.5, so its discount view is shown.
        assertEquals(View.VISIBLE, items.getChildAt(0).findViewById(R.id.tvdiscount).getVisibility());
        // Rice has weight 500 and unit g, which are appended to the dish name; Pad Thai has
        // neither, so its name stays bare.
        assertEquals("Rice 500 g", ((TextView) items.getChildAt(1).findViewById(R.id.tvdishname)).getText().toString());
        assertEquals(AppConst.currency + " 21.00", ((TextView) cds.findViewById(R.id.tvbill)).getText().toString());
        // 6000 ms is two rotation periods, yet the pager is still on slide 1, so showing an order
        // stops the slides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertEquals(1, pager.getCurrentItem());

        // a discount on a takeaway order asks the customer for their details
        show("{\"ordertype\":\"takeaway\",\"discount\":\"{\\\"discount_percent\\\":\\\"10\\\",\\\"discount_amount\\\":\\\"2.1\\\"}\",\"grand_total\":\"18.90\"}");
        // The discount value is itself a JSON string nested inside the outer object, hence the
        // doubled escaping.
        assertEquals(View.VISIBLE, cds.findViewById(R.id.lldiscount).getVisibility());
        assertEquals(AppConst.currency + " 2.1", ((TextView) cds.findViewById(R.id.tvdiscount)).getText().toString());
        assertEquals(AppConst.currency + " 18.90", ((TextView) cds.findViewById(R.id.tvbill)).getText().toString());
        assertEquals(View.VISIBLE, cds.findViewById(R.id.btnsubmit).getVisibility());
        ((EditText) cds.findViewById(R.id.etcustomername)).setText("Ann Lee");
        ((EditText) cds.findViewById(R.id.etphone)).setText("5550123");
        cds.findViewById(R.id.btnsubmit).performClick();
        assertEquals(View.VISIBLE, cds.findViewById(R.id.tvthanku).getVisibility());
        List<DataPacket> sent = DSKernel.getSentPackets();
        assertEquals(1, sent.size());
        // The packet's data field holds a second JSON document as a string, so it is parsed twice
        // to reach the customer fields.
        JSONObject customer = new JSONObject(new JSONObject(sent.get(0).getData()).getString("data"));
        assertEquals("Ann Lee", customer.getString("name"));
        assertEquals("5550123", customer.getString("phone"));
        // No email was typed, so the field is sent as an empty string rather than left out.
        assertEquals("", customer.getString("email"));

        // cleared for the next customer: the welcome and the slides come back
        show("clear");
        assertEquals(View.VISIBLE, cds.findViewById(R.id.llwel).getVisibility());
        assertEquals(View.GONE, cds.findViewById(R.id.llorder).getVisibility());
        // Clearing removes the item rows from the same LinearLayout that held 2 before.
        assertEquals(0, items.getChildCount());
        assertTrue(((EditText) cds.findViewById(R.id.etcustomername)).getText().toString().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // After one more rotation period the pager is at slide 0 again, so the slide show is
        // running after the clear.
        assertEquals(0, pager.getCurrentItem());
    }

    /** The main screen sends text to the customer screen, as UPacketFactory.buildShowText wraps it. */
    private static void show(String text) throws Exception {
        // The text is wrapped as {"data": text} in a DATA packet with id 0; the looper is then
        // idled so the activity has handled it before the caller asserts.
        DSKernel.deliver(new DSData(DSData.DataType.DATA, new JSONObject().put("data", text).toString(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
