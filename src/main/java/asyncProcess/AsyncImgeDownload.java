/*
 * Downloads one file from a URL into a local file path on a background thread, holding a partial
 * wake lock for the whole run. Call initialice before execute, because onPreExecute and
 * onPostExecute use the activity, dialog, delegate and paths it sets. doInBackground copies the
 * HTTP body in chunks and publishes a percentage string. onProgressUpdate parses that string into
 * the dialog. doInBackground returns null on success and an error text otherwise, and
 * onPostExecute uses that to choose between a toast and a JSON notice to the delegate.
 */
package asyncProcess;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class AsyncImgeDownload extends AsyncTask<String, String, String> {
    private ProgressDialog progressDialog;
    /**
     * Receives the success JSON through processFinish, so it must be set through initialice before
     * the task finishes.
     */
    public AsyncResponse delegate=null;
    private PowerManager.WakeLock mWakeLock;
    private Activity activity=null;
    private String  internalClassName="AsyncImgeDownload";
    public String processName="";
    private String urlToDownload="";
    /**
     * Local file path that doInBackground writes and that is echoed back as "url" in the success
     * JSON.
     */
    private String UrlSd="";

    public AsyncImgeDownload(){
        super();
    }

    /**
     * Stores the callback, activity, source URL and target path, and builds a horizontal 0–100
     * dialog, so it must run before execute.
     */
    public void initialice(AsyncResponse inputdelegate,Activity activity_entrada,String URLimage,String URLsdImage){
        delegate=inputdelegate;
        activity=activity_entrada;
        urlToDownload=URLimage;
        UrlSd=URLsdImage;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Download image");
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Log.d(internalClassName, "onPreExecute");
        //mantenemos la CPU activa mientras se realiza el proceso
        PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running if the screen turns off. It is released in
        // onPostExecute or onCancelled.
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        mWakeLock.acquire();
        // The dialog is shown only when no connection is found, and the download still goes ahead
        // afterwards.
        if (!HttpUtils.internetConectionPresent(activity))
        {
            Log.d(internalClassName, "Star Conection: error no Internet found");
            progressDialog.setMessage("Error conection");
            progressDialog.show();
        }

    }

    @Override
    protected void onProgressUpdate(String... progress) {
        // if we get here, length is known, now set indeterminate to false
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        // progress[0] is the decimal percentage string built in doInBackground, such as "40".
        progressDialog.setProgress(Integer.parseInt(progress[0]));
    }

    /**
     * Returns null when the copy completes or the task is cancelled, and otherwise an error text;
     * onPostExecute branches on that value.
     */
    @Override
    protected String doInBackground(String... params) {
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(urlToDownload);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            Log.d(internalClassName, "doInBackground->1");
            // expect HTTP 200 OK, so we don't mistakenly save error report
            // instead of the file
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage();
            }

            // this will be useful to display download percentage
            // might be -1: server did not report the length
            int fileLength = connection.getContentLength();

            // download the file
            input = connection.getInputStream();
            // FileOutputStream creates the file at UrlSd, or truncates it if it already exists.
            output = new FileOutputStream(UrlSd);

            byte data[] = new byte[4096];
            // total is a long, so total * 100 is computed in long arithmetic; for a 20480-byte
            // file, after two 4096-byte reads it gives 8192 * 100 / 20480 = 40.
            long total = 0;
            int count;
            Log.d(internalClassName, "doInBackground->2");
            // read returns -1 at end of stream and may fill fewer than 4096 bytes, which is why
            // the write uses count.
            while ((count = input.read(data)) != -1) {
                // stop if the task was cancelled
                if (isCancelled()) {
                    input.close();
                    // After cancellation, onCancelled runs instead of onPostExecute, so this null
                    // never reaches the success branch.
                    return null;
                }
                Log.d(internalClassName, "doInBackground->3"+((total * 100) / fileLength));
                total += count;
                // publishing the progress....
                if (fileLength > 0) // only if total length is known
                    publishProgress((String.valueOf((total * 100) / fileLength)));

                output.write(data, 0, count);
            }
        }
        catch (Exception e)
        {
            Log.d(internalClassName, "doInBackground->error"+ e.toString());
            // Any failure, including a bad URL or a file error, becomes its toString, which
            // onPostExecute shows in a toast.
            return e.toString();
        } finally
        {
            // The finally block runs on every exit, including the early HTTP-status return,
            // closing both streams and disconnecting; close errors are ignored.
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (IOException ignored) {
            }

            if (connection != null)
                connection.disconnect();
        }
        Log.d(internalClassName, "doInBackground->4");
        return null;
    }

    @Override
    protected void onCancelled(String result) {
        Log.i(internalClassName, "onCancelled" + result);
        // Releases the wake lock taken in onPreExecute; the dialog is not dismissed on this path.
        mWakeLock.release();
    }

    @Override
    protected void onPostExecute(String result) {
        Log.i(internalClassName, "onPostExecute" + result);
        mWakeLock.release();
        progressDialog.dismiss();
        // A non-null result is an error text; null builds
        // {"result":"ok","async":"imageDownload","process":processName,"url":UrlSd,"data":"OK"}
        // and passes it to delegate.processFinish as a string.
        if (result != null)

            Toast.makeText(activity, "Download error: " + result, Toast.LENGTH_LONG).show();
        else {
            JSONObject jsonEntrada = new JSONObject();
            try {
                jsonEntrada.put("result", "ok");
                jsonEntrada.put("async", "imageDownload");
                jsonEntrada.put("process", processName);
                jsonEntrada.put("url", UrlSd);
                jsonEntrada.put("data", "OK");
                delegate.processFinish(jsonEntrada.toString());
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }

        }
    }
}
