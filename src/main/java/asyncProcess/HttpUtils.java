package asyncProcess;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;
import org.apache.http.util.EntityUtils;

/**
 * HTTP helpers of the async tasks: the connection check, a form POST and reading its answer.
 */
public class HttpUtils {

    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;

    /**
     * True when the active network is connected.
     */
    public static boolean internetConectionPresent(Activity activity) {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null)
            return false;
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * POSTs the pairs as an application/x-www-form-urlencoded UTF-8 body and returns the answer,
     * whatever its status, with its body as the entity. Throws when there is no network or the
     * server can't be reached.
     */
    public static HttpResponse LlamadaHttpPost(String url, List<NameValuePair> nameValuePairs, Activity activity) throws SinConexionException {
        if (!internetConectionPresent(activity)) {
            throw new SinConexionException("No internet connection");
        }
        HttpURLConnection connection = null;
        try {
            StringBuilder form = new StringBuilder();
            for (NameValuePair pair : nameValuePairs) {
                if (form.length() > 0)
                    form.append('&');
                form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=');
                if (pair.getValue() != null)
                    form.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
            }
            byte[] body = form.toString().getBytes("UTF-8");

            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();

            int code = connection.getResponseCode();
            String reason = connection.getResponseMessage();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    content.write(buffer, 0, count);
                }
                in.close();
            }

            BasicHttpResponse response = new BasicHttpResponse(new BasicStatusLine(HttpVersion.HTTP_1_1, code, reason == null ? "" : reason));
            ByteArrayEntity entity = new ByteArrayEntity(content.toByteArray());
            entity.setContentType(connection.getContentType());
            response.setEntity(entity);
            return response;
        } catch (IOException e) {
            throw new SinConexionException(e.toString());
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }

    /**
     * The body of the answer as text, in the charset it declares (UTF-8 if none); "" without a
     * body.
     */
    public static String getResponseBody(HttpResponse response) throws SinConexionException {
        HttpEntity entity = response.getEntity();
        if (entity == null)
            return "";
        try {
            return EntityUtils.toString(entity, "UTF-8");
        } catch (Exception e) {
            throw new SinConexionException(e.toString());
        }
    }
}
