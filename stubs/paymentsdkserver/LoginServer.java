// Stands in for the card-payment company's server, as far as the SDK tree's own login calls go (that server can't be had).
package paymentsdkserver;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.server.account.protos.AccountStatusResponse;
import com.squareup.server.account.protos.FlagsAndPermissions;
import com.squareup.server.account.protos.User;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Answers on 127.0.0.1 (port 0 picks a free one):
 * - POST /mobile/authorization-code (form: location_id, location_name, business_name, currency,
 *   country): issues an authorization code for that seller location and answers
 *   {"authorization_code":"..."}; the outlet's backend asks for one when the app wants a code.
 * - GET /1.0/account/status with "Authorization: Session CODE": a code it issued (and whose session
 *   was not logged out) gets the account status of its location as a protocol buffer
 *   (AccountStatusResponse: success, user with token = location id, name = location name,
 *   business_name, locale with country and currency, the flag that it takes card payments); any other code gets success=false with an
 *   error title and message (the SDK reports it as an invalid authorization code).
 * - POST /1.0/logout with "Authorization: Session CODE": ends that session; {"success":true}.
 * The SDK tree reaches it through its base-URL setting, the system property
 * "paymentsdk.base_url" (see README).
 */
public final class LoginServer {

  /** A seller location that a code signs a device in to. */
  static final class Location {
    final String id, name, businessName, currency, country;

    Location(String id, String name, String businessName, String currency, String country) {
      this.id = id;
      this.name = name;
      this.businessName = businessName;
      this.currency = currency;
      this.country = country;
    }
  }

  /** Issued codes whose session is open, by code. */
  private final Map<String, Location> sessions = Collections.synchronizedMap(new LinkedHashMap<>());
  private final HttpServer http;

  private LoginServer(int port) throws IOException {
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    http.createContext("/", this::serve);
    http.start();
  }

  public static LoginServer start(int port) throws IOException {
    return new LoginServer(port);
  }

  public static void main(String[] args) throws IOException {
    LoginServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
    System.out.println("payment SDK login stand-in on " + s.url());
  }

  public String url() {
    return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
  }

  public void stop() {
    http.stop(0);
  }

  /** Issues a code for a location, as the authorization-code call does. */
  public String issue(String locationId, String name, String businessName, String currency, String country) {
    String code = UUID.randomUUID().toString().replace("-", "");
    sessions.put(code, new Location(locationId, name, businessName, currency, country));
    return code;
  }

  private void serve(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    String method = ex.getRequestMethod();
    byte[] body = read(ex.getRequestBody());
    try {
      if ("POST".equals(method) && path.equals("/mobile/authorization-code")) {
        Map<String, String> f = form(new String(body, StandardCharsets.UTF_8));
        String id = f.get("location_id");
        if (id == null || id.isEmpty()) {
          send(ex, 400, "application/json", json("error", "location_id is required"));
          return;
        }
        String code = issue(id, value(f, "location_name", "Main location"), value(f, "business_name", ""),
            value(f, "currency", "USD"), value(f, "country", "US"));
        send(ex, 200, "application/json", json("authorization_code", code));
      } else if ("GET".equals(method) && path.equals("/1.0/account/status")) {
        Location location = session(ex);
        AccountStatusResponse status = location == null
            ? new AccountStatusResponse.Builder().success(false)
                .error_title("Invalid authorization code")
                .error_message("The authorization code is not known or has been used to log out.")
                .build()
            : statusOf(location);
        send(ex, 200, "application/x-protobuf", AccountStatusResponse.ADAPTER.encode(status));
      } else if ("POST".equals(method) && path.equals("/1.0/logout")) {
        String code = code(ex);
        boolean ended = code != null && sessions.remove(code) != null;
        send(ex, 200, "application/json", ("{\"success\":" + ended + "}").getBytes(StandardCharsets.UTF_8));
      } else {
        send(ex, 404, "application/json", json("error", "unknown call " + method + " " + path));
      }
    } catch (RuntimeException e) {
      send(ex, 500, "application/json", json("error", String.valueOf(e)));
    }
  }

  private static AccountStatusResponse statusOf(Location l) {
    User.SquareLocale locale = new User.SquareLocale.Builder()
        .country_code(l.country)
        .currency_codes(Collections.singletonList(CurrencyCode.valueOf(l.currency)))
        .build();
    User user = new User.Builder()
        .id(l.id)
        .token(l.id)
        .merchant_token(l.id)
        .name(l.name)
        .business_name(l.businessName)
        .locale(locale)
        .build();
    // Every flag and permission is sent at its default, except that the location takes card
    // payments (the outlet's admin switched Square on for it).
    return new AccountStatusResponse.Builder().success(true).user(user)
        .features(new FlagsAndPermissions.Builder().eligible_for_square_card_processing(true).build()
            .populateDefaults()).build();
  }

  private Location session(HttpExchange ex) {
    String code = code(ex);
    return code == null ? null : sessions.get(code);
  }

  /** The code from "Authorization: Session CODE"; null without one. */
  private static String code(HttpExchange ex) {
    String header = ex.getRequestHeaders().getFirst("Authorization");
    if (header == null || !header.startsWith("Session ")) {
      return null;
    }
    return header.substring("Session ".length()).trim();
  }

  private static String value(Map<String, String> f, String key, String otherwise) {
    String v = f.get(key);
    return v == null || v.isEmpty() ? otherwise : v;
  }

  private static Map<String, String> form(String body) {
    Map<String, String> f = new LinkedHashMap<>();
    for (String pair : body.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        f.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    return f;
  }

  private static byte[] json(String key, String value) {
    return ("{\"" + key + "\":\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}")
        .getBytes(StandardCharsets.UTF_8);
  }

  private static byte[] read(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buf = new byte[4096];
    for (int n; (n = in.read(buf)) > 0; ) {
      out.write(buf, 0, n);
    }
    return out.toByteArray();
  }

  private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(status, body.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(body);
    }
  }
}
