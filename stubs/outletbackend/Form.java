/*
 * Stands in for the outlet's backend: one request as the stand-in's handlers see it. Parses the
 * three body kinds the app's Retrofit interfaces send: form fields (@FormUrlEncoded), multipart
 * parts (@Multipart/@Part) and JSON bodies (@Body).
 */
package outletbackend;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Form {

    /** Text fields: form fields, text parts of a multipart body and the query string. */
    final Map<String, String> fields = new LinkedHashMap<>();
    /** File parts of a multipart body: part name to its bytes, and to its file name. */
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, String> fileNames = new LinkedHashMap<>();
    /** The JSON body, as a record (empty when the body is not JSON). */
    Store.Rec json = new Store.Rec();
    final String path;
    private final HttpExchange ex;

    Form(HttpExchange ex, String path) throws IOException {
        this.ex = ex;
        this.path = path;
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) parseUrlEncoded(q);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, boundary(ex.getRequestHeaders().getFirst("Content-Type")));
        } else if (type.contains("json")) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) json = (Store.Rec) Store.plain(JsonParser.parseString(text));
        } else if (body.length > 0) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        }
    }

    /**
     * A sent value, "" when absent. Looks in the form fields, then the JSON body, then in a
     * request header of that name (calls that send no outlet ids rely on the client's headers).
     */
    String s(String name) {
        String v = fields.get(name);
        if (v == null) {
            Object o = json.get(name);
            if (o != null && !(o instanceof Map) && !(o instanceof java.util.List)) v = o.toString();
        }
        if (v == null) v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v.trim();
    }

    boolean has(String name) {
        return !s(name).isEmpty();
    }

    double d(String name) {
        return Store.num(s(name));
    }

    private void parseUrlEncoded(String s) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            fields.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String boundary(String contentType) {
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) return p.substring(9).replace("\"", "");
        }
        return "";
    }

    /** Splits the body at the boundary; each part is headers, a blank line, then its content. */
    private void parseMultipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = part.substring(0, sep);
            String content = part.substring(sep + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(head, "name");
            if (name == null) continue;
            String file = attr(head, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file != null) {
                files.put(name, bytes);
                fileNames.put(name, file);
            } else {
                fields.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
