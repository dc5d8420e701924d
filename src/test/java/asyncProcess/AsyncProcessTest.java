/*
 * Exercises AsyncUrlGet and AsyncImgeDownload under Robolectric against a local HTTP server
 * started fresh for each test. Each test calls initialice and executes the task; finish then waits
 * for the background part and drains the main looper so the delegate sees the output. Assertions
 * read the JSON string stored in result. The offline test switches the shadow ConnectivityManager
 * between disconnected and connected to drive the error dialog and its retry.
 */
package asyncProcess;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The library's example: a form POST and an image download against an HTTP server on 127.0.0.1,
 * and a POST without a network.
 */
@RunWith(RobolectricTestRunner.class)
public class AsyncProcessTest {

    /**
     * Fixed bytes that the download test compares, byte for byte, with the saved file.
     */
    static final byte[] IMAGE = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3, 4};

    HttpServer server;
    String base;
    Activity activity;
    /**
     * Stays null until processFinish runs, which lets the offline test check that nothing
     * finished.
     */
    String result;

    final AsyncResponse delegate = new AsyncResponse() {
        @Override
        public void processFinish(String output) {
            result = output;
        }

        @Override
        public void processUpdate(int progress) {
        }
    };

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // /echo answers the form body it was posted; /logo.png serves IMAGE
        server.createContext("/echo", ex -> {
            ByteArrayOutputStream got = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            for (int b; (b = in.read()) != -1; ) got.write(b);
            reply(ex, got.toByteArray());
        });
        server.createContext("/logo.png", ex -> reply(ex, IMAGE));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // setup() runs the activity through its start, so it can host dialogs and provide the
        // cache directory.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    static void reply(com.sun.net.httpserver.HttpExchange ex, byte[] body) throws java.io.IOException {
        // A positive length sets Content-Length, and closing the body stream completes the
        // exchange.
        ex.sendResponseHeaders(200, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    @After
    public void tearDown() {
        // Stops at once, without waiting for open exchanges.
        server.stop(0);
    }

    /** Waits for the background work, then runs onProgressUpdate/onPostExecute on the main looper. */
    void finish(AsyncTask<String, String, String> task) throws Exception {
        // Throws TimeoutException if the background work takes longer than 10 seconds.
        task.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void postReturnsTheBody() throws Exception {
        AsyncUrlGet task = new AsyncUrlGet();
        task.initialice(delegate, activity, base + "/echo", new JSONObject().put("name", "Ana"));
        task.processName = "hello";
        task.execute();
        finish(task);

        // The echoed form body comes back under the "data" key of the task's JSON output.
        JSONObject out = new JSONObject(result);
        assertEquals("geturl", out.getString("async"));
        assertEquals("hello", out.getString("process"));
        // each key as a field, then the whole JSON as "data"
        assertEquals("name=Ana&data=%7B%22name%22%3A%22Ana%22%7D", out.getString("data"));
    }

    @Test
    public void imageIsSaved() throws Exception {
        File file = new File(activity.getCacheDir(), "logo.png");
        AsyncImgeDownload task = new AsyncImgeDownload();
        task.initialice(delegate, activity, base + "/logo.png", file.getPath());
        task.execute();
        finish(task);

        assertEquals("imageDownload", new JSONObject(result).getString("async"));
        // For a download, the "url" key holds the path of the saved file, not the request URL.
        assertEquals(file.getPath(), new JSONObject(result).getString("url"));
        assertArrayEquals(IMAGE, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void noConnectionOffersRetry() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the network marked disconnected, the task does not reach the delegate; it reports
        // through error_string and an alert dialog instead.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

        AsyncUrlGet task = new AsyncUrlGet();
        task.initialice(delegate, activity, base + "/echo", new JSONObject().put("name", "Ana"));
        task.processName = "hello";
        task.execute();
        finish(task);

        assertNull(result);
        assertTrue(task.error_string.contains("Internet conection ERROR"));
        assertEquals("Error in conection, do again?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Connected again, "Do again" posts once more under the same process name.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The retry runs a new background task, so this polls up to 100 times at 50 ms (5
        // seconds), draining the main looper each round until the result lands.
        for (int i = 0; i < 100 && result == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("hello", new JSONObject(result).getString("process"));
    }
}
