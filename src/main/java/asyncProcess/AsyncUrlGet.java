/*
 * Posts the fields of a JSON object as form parameters to a server URL in the background, then
 * reports the response body to a delegate. Call initialice before execute to supply the delegate,
 * activity, URL and JSON, and set processName, sendJsonAsData and visibleconnection beforehand as
 * needed. A partial wake lock is held from onPreExecute until onPostExecute or onCancelled.
 * Progress goes to a spinner dialog or to delegate.processUpdate. A null result opens a retry
 * dialog that starts a fresh task with the same settings. A body builds a JSON result for
 * delegate.processFinish.
 */
package asyncProcess;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class AsyncUrlGet extends AsyncTask<String, String, String>  {

    private ProgressDialog progressDialog;
    private PowerManager.WakeLock mWakeLock;
    /**
     * Gets processUpdate calls when visibleconnection is false, and the final processFinish JSON.
     */
    private AsyncResponse delegate=null;
    private Activity activity=null;
    private String  internalClassName="AsyncUrlGet";
    private JSONObject json=null;
    /**
     * When true, the whole JSON text is also sent as a "data" parameter besides the individual
     * fields.
     */
    public boolean  sendJsonAsData=true;
    private String  serverUrl="";
    private String  content = "";
    /**
     * Set when there is no connection or the post fails; onPostExecute does not show it, so only
     * callers reading this field see it.
     */
    public  String  error_string="";
    public String processName="";
    /**
     * Controls whether the progress dialog is shown and updated, or whether progress goes to the
     * delegate instead.
     */
    public Boolean visibleconnection=true;

    public AsyncUrlGet(){
       super();
    }

    /**
     * Stores the callback, JSON, activity and URL and builds a spinner dialog; must run before
     * execute.
     */
    public void initialice(AsyncResponse inputdelegate,Activity activity_entrada,String Url_string,JSONObject json_entrada){

        delegate=inputdelegate;
        this.json=json_entrada;
        this.activity=activity_entrada;
        serverUrl=Url_string;
        Log.d(internalClassName, "Start Url Action to URL:"+serverUrl);


        progressDialog = new ProgressDialog(activity);
        // Uses processName as it is at this moment; onPreExecute overwrites the message with the
        // current processName.
        progressDialog.setMessage(processName+"...");
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);

        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling only closes the dialog; the task keeps running.
                dialog.cancel();
            }
        });
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Log.d(internalClassName, "Start conection");
        progressDialog.setMessage(processName);
        //keep the CPU awake
        PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        mWakeLock.acquire();

        // A missing connection only changes the message here; doInBackground checks again and
        // skips the request.
        if (!HttpUtils.internetConectionPresent(activity))
        {
            Log.d(internalClassName, "No internet conection Error");
            progressDialog.setMessage("No Internet Conection Error");

        }
        if (visibleconnection)
            progressDialog.show();

    }

    @Override
    protected void onProgressUpdate(String... progress) {

        try {
            // Values are the strings "50" and "100" from doInBackground; a non-numeric value is
            // caught and ignored.
            if (visibleconnection )
                progressDialog.setProgress(Integer.parseInt(progress[0]));
            else{
                delegate.processUpdate(Integer.parseInt(progress[0]));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected String doInBackground(String... params) {
        if (HttpUtils.internetConectionPresent(activity)) {
            Log.d(internalClassName,"start doInBackground url="+serverUrl.toString());
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
            //copiamos el JSON en el Objeto de envio
            Iterator<String> iterator =json.keys();
            // Each top-level key becomes one form field holding its value's toString; for
            // {"user":"a","id":3} this adds user=a and id=3, and a failing get skips that key.
            while(iterator.hasNext()){
                String key = iterator.next();
                try {
                    Object value= json.get(key);
                    nameValuePairs.add(new BasicNameValuePair(key.toString(), value.toString()));
                } catch (JSONException e) {

                }
            }
            //añadimos el json completo como parametro "data"
            if (sendJsonAsData) {
                // With the example above, this adds data={"user":"a","id":3}.
                String pasarAtring=json.toString();
                nameValuePairs.add(new BasicNameValuePair("data", pasarAtring.toString()));
            }
            //realizamos la llamada cargando la reespuesta en contend.
            try {
                // The whole response body becomes the task result, so any body, even an empty one,
                // counts as success in onPostExecute.
                HttpResponse  respuesta = HttpUtils.LlamadaHttpPost(serverUrl.toString(), nameValuePairs,activity);
                content = HttpUtils.getResponseBody(respuesta);
                // Published only after a successful post; every run then ends by publishing 100.
                publishProgress(String.valueOf(50));

            } catch (SinConexionException e) {
                // Clearing content makes the task return null, which triggers the retry dialog.
                Log.e(internalClassName,"error:="+e.getMessage().toString());
                error_string = "Can not connect to server:"+e.getMessage().toString()+" System is on?";
                content = null;
                e.printStackTrace();
            }

        }
        else {
            content = null;
            error_string = "Error: Internet conection ERROR  WIFI o GPRS";
        }
        publishProgress(String.valueOf(100));
        return content;
    }

    @Override
    protected void onCancelled(String result) {
        Log.d(internalClassName, "onCancelled" + result);
        mWakeLock.release();
    }

    @Override
    protected void onPostExecute(String result) {
        Log.d(internalClassName, "onPostExecute->1" + result);
        mWakeLock.release();
        if (visibleconnection )
            progressDialog.dismiss();
        // Null means no connection or a failed post, and the user is asked whether to retry.
        if (result==null){

            DialogInterface.OnClickListener onClickElement= new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    switch (which)
                    {
                        case DialogInterface.BUTTON_NEGATIVE:
                            Log.d(internalClassName,"Post Execute Cancelado.");
                            break;
                        case DialogInterface.BUTTON_POSITIVE:
                            // An AsyncTask instance can execute only once, so a retry needs a new
                            // one. processName, sendJsonAsData and visibleconnection are
                            // copied to it.
                            AsyncUrlGet async_new =new AsyncUrlGet();
                            async_new.processName = processName;
                            async_new.sendJsonAsData = sendJsonAsData;
                            async_new.visibleconnection = visibleconnection;
                            // processName is copied before initialice, so the new dialog's message
                            // matches the first attempt.
                            async_new.initialice(delegate,activity,serverUrl,json);
                            async_new.execute();
                            break;
                    }

                }
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("Error in conection, do again?");
            builder.setPositiveButton("Do again", onClickElement);
            builder.setNegativeButton("Cancel", onClickElement);

            builder.show();



        }

        else{
            //devolvemos el resultado del proceso.
            JSONObject jsonEntrada= new JSONObject();
            // A successful result is wrapped as
            // {"result":"ok","async":"geturl","process":processName,"data":body} and passed to the
            // delegate as a string.
            try {
                jsonEntrada.put("result", "ok");
                jsonEntrada.put("async","geturl");
                jsonEntrada.put("process",processName);
                jsonEntrada.put("data",result.toString());
                delegate.processFinish(jsonEntrada.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d(internalClassName, "onPostExecute->END");
        }}
}
