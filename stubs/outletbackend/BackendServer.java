/*
 * Stands in for the outlet's backend: the HTTP server on this machine that answers the calls of
 * the app's Retrofit interfaces (webservices/*API.java). Start it with
 *   java -cp <classes>:<gson.jar> outletbackend.BackendServer [port] [seed.json]
 * (port 8080 and stubs/outletbackend/seed.json by default), or in a test with
 * BackendServer.start(0), which listens on a free port of 127.0.0.1 and starts empty.
 */
package outletbackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BackendServer {

    /** One call: reads the request and returns what is sent back as JSON. */
    interface Route {
        Object handle(Form f);
    }

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Store store;
    private final HttpServer http;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private BackendServer(int port, Store store) throws IOException {
        this.store = store;
        new AuthenticationHandler(store).register(this);
        new AdminHandler(store).register(this);
        new AppointmentHandler(store).register(this);
        new CuisineDishHandler(store).register(this);
        new DataHandler(store).register(this);
        new OrderHandler(store).register(this);
        new TableHandler(store).register(this);
        new WaiterHandler(store).register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        // No executor: requests are handled one at a time on the dispatcher thread.
        http.start();
    }

    /** Starts an empty stand-in on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, new Store());
    }

    /** Starts the stand-in with the records of a seed file loaded. */
    public static BackendServer start(int port, File seed) throws IOException {
        Store store = new Store();
        try (Reader r = new FileReader(seed, StandardCharsets.UTF_8)) {
            store.load(r);
        }
        return new BackendServer(port, store);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's Retrofit clients take (setting royalpos.base_url). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    void route(String path, Route r) {
        routes.put(path, r);
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        String body;
        try {
            // Paths are relative to the base URL; only the last segment names the call.
            String path = ex.getRequestURI().getPath();
            path = path.substring(path.lastIndexOf('/') + 1);
            Route r = routes.get(path);
            if (r == null) {
                code = 404;
                body = "{\"message\":\"no such call\"}";
            } else {
                body = gson.toJson(r.handle(new Form(ex, path)));
            }
        } catch (RuntimeException e) {
            code = 500;
            body = gson.toJson(Map.of("message", String.valueOf(e)));
        }
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File seed = new File(args.length > 1 ? args[1] : "stubs/outletbackend/seed.json");
        BackendServer s = seed.isFile() ? start(port, seed) : start(port);
        System.out.println("Outlet backend stand-in listening on " + s.baseUrl()
                + (seed.isFile() ? " (seed " + seed + ")" : " (empty)"));
    }
}
