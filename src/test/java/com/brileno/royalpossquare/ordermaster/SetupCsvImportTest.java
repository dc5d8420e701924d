/*
 * Drives the CSV item import through the screens, from login to the Items list. The test logs in
 * to a paid outlet and opens the import screen from the item master. It checks the sample download
 * request and the toast shown when nothing is attached. It then attaches a cache file by answering
 * the chooser request, and checks that a wrong PIN stores nothing while the right one stores both
 * rows as dishes. The import finishes asynchronously, so each result is polled with
 * TestOutlet.await before it is read.
 */
package com.brileno.royalpossquare.ordermaster;

import static com.brileno.royalpossquare.SetupUi.dialog;
import static com.brileno.royalpossquare.SetupUi.open;
import static com.brileno.royalpossquare.SetupUi.pin;
import static com.brileno.royalpossquare.SetupUi.settle;
import static com.brileno.royalpossquare.SetupUi.stored;
import static com.brileno.royalpossquare.SetupUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.TestOutlet;
import com.brileno.royalpossquare.model.M;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

/**
 * ImportItemCSVFragment: the sample file is handed to the download manager (which fetches nothing
 * here), a CSV is picked, and it is uploaded only after the outlet PIN; the items then show on the
 * Items screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h1600dp")
public class SetupCsvImportTest {

    TestOutlet outlet;

    @After
    public void close() {
        // The null check keeps an early failure from being hidden behind a NullPointerException
        // during teardown.
        if (outlet != null) outlet.close();
    }

    @Test
    public void aPickedCsvIsUploadedOnlyAfterTheRightOutletPin() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // Granted on the shadow application before any screen opens, so code asking for these
        // permissions finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        outlet = TestOutlet.open("1").paid();
        Activity list = SetupMenuTest.master(outlet);
        Activity csv = open(list, list.getString(R.string.txt_item_import_csv));

        // The sample file goes to the download manager under its own name.
        csv.findViewById(R.id.tvdownload).performClick();
        DownloadManager dm = (DownloadManager) c.getSystemService(Context.DOWNLOAD_SERVICE);
        // The shadow DownloadManager counts enqueued requests, so this proves a single enqueue and
        // makes getRequest(0) that request.
        assertEquals(1, shadowOf(dm).getRequestCount());
        // Only the last path segment is compared, so the destination directory is not pinned by
        // this check.
        assertEquals("items.csv", shadowOf(shadowOf(dm).getRequest(0)).getDestination().getLastPathSegment());

        csv.findViewById(R.id.btnupload).performClick();
        // Upload with no attachment only toasts; the later empty-table check relies on nothing
        // having been sent here.
        assertEquals(csv.getString(R.string.error_msg_no_csv_file_attach), ShadowToast.getTextOfLatestToast());

        File file = new File(c.getCacheDir(), "items.csv");
        try (FileWriter w = new FileWriter(file)) {
            // A header line plus two data rows. The expected 2 dishes and the "2 items imported"
            // toast come from these rows, and Nuts' price "2" is compared as stored text.
            w.write("category,item,price\nSnacks,Chips,1.5\nSnacks,Nuts,2\n");
        }
        csv.findViewById(R.id.btnattach).performClick();
        // The attach click starts an activity for result; the test takes that pending request and
        // answers it itself instead of running a picker.
        ShadowActivity.IntentForResult chooser = shadowOf(csv).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // Replying with the same intent that was started routes the result back to the requester,
        // with the file URI as the picked data.
        shadowOf(csv).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals("Selected File: items.csv", ((TextView) csv.findViewById(R.id.tvfilename)).getText().toString());

        // A wrong PIN keeps the pad open and sends nothing.
        csv.findViewById(R.id.btnupload).performClick();
        Dialog pad = dialog();
        pin(pad, R.id.type_pin, "9999");
        settle();
        assertTrue(pad.isShowing());
        assertEquals(csv.getString(R.string.invalid_pwd), ShadowToast.getTextOfLatestToast());
        // The table is still empty here but holds 2 rows after the right PIN, so the wrong PIN
        // sent nothing.
        assertTrue(stored(outlet, "dish").isEmpty());

        // The pad is dismissed and reopened, so the right PIN is typed into a fresh dialog rather
        // than one already holding "9999".
        pad.dismiss();
        csv.findViewById(R.id.btnupload).performClick();
        pad = dialog();
        pin(pad, R.id.type_pin, M.getOutletPin(c));
        // Polled because the upload completes asynchronously; exactly 2 rows also shows the header
        // line was not stored as an item.
        TestOutlet.await(() -> stored(outlet, "dish").size() == 2);
        assertNotNull(stored(outlet, "dish", "dish_name", "Chips"));
        assertEquals("2", stored(outlet, "dish", "dish_name", "Nuts").get("price"));
        // The file label empties after the import, so waiting for it places the toast check after
        // the import has finished.
        TestOutlet.await(() -> ((TextView) csv.findViewById(R.id.tvfilename)).getText().length() == 0);
        assertEquals("2 items imported", ShadowToast.getTextOfLatestToast());

        Activity items = open(list, list.getString(R.string.txt_items));
        RecyclerView rv = items.findViewById(R.id.rvitem);
        // The Items list loads on its own, so the test waits for the last imported name before
        // checking all three texts.
        TestOutlet.await(() -> texts(rv).contains("Nuts"));
        assertTrue(texts(rv).containsAll(java.util.List.of("Snacks", "Chips", "Nuts")));
    }
}
