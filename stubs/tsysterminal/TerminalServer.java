// Stands in for the TSYS card terminal/gateway (Genius CED on the local network and its SOAP transport, reporting and refund services).
package tsysterminal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * A card terminal on this machine. The app reaches it at http://{tsys_ip}:8080/v1/ (TSYS.url):
 * GET pos?Action=... drives the customer display's order (StartOrder, AddItem, DiscountItem,
 * UpdateItem, DeleteItem, DeleteAllItem, UpdateTotal, OrderSummary, EndOrder, Cancel; JSON answers
 * with "Status" and "ItemID"), GET /pos?TransportKey=K runs the card for a staged transaction.
 * SOAP envelopes POSTed to any path are told apart by their operation: CreateTransaction stages a
 * sale of the given Amount and answers its TransportKey; DetailsByTransportKey answers what was
 * created (soap:Envelope/soap:Body/DetailsByTransportKeyResponse/DetailsByTransportKeyResult, as
 * TSYS.getResponse1 reads it); Refund refunds an approved transaction by its Token.
 * Usage: java tsysterminal.TerminalServer [port]   (default 8080, bound to 127.0.0.1)
 */
public class TerminalServer {

    static final int DEFAULT_PORT = 8080;

    /** Transactions by transport key, in the order they were created. */
    private final Map<String, Map<String, String>> transactions = new LinkedHashMap<>();
    private int sequence = 0;
    /** The order on the customer display: its number, totals and items (by ItemID). */
    private String order = null;
    private String orderTotal = "0", orderTax = "0";
    private final Map<String, Map<String, String>> items = new LinkedHashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("TSYS terminal stand-in on http://127.0.0.1:" + port + "/");
    }

    public static HttpServer start(int port) throws IOException {
        final TerminalServer terminal = new TerminalServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", terminal::handle);
        server.start();
        return server;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String answer, type;
        int code = 200;
        try {
            if ("POST".equals(ex.getRequestMethod())) {
                answer = soap(read(ex.getRequestBody()));
                type = "text/xml; charset=utf-8";
            } else if (ex.getRequestURI().getPath().endsWith("/pos")) {
                answer = json(pos(query(ex.getRequestURI().getRawQuery())));
                type = "application/json";
            } else {
                code = 404;
                answer = "{\"Status\":\"Denied\",\"ResponseMessage\":\"Unknown path\"}";
                type = "application/json";
            }
        } catch (Exception e) {
            code = 500;
            answer = "<error>" + esc(String.valueOf(e)) + "</error>";
            type = "text/xml";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    // ---- GET pos: the customer display and the card run -------------------------------------

    private Map<String, Object> pos(Map<String, String> q) {
        Map<String, Object> r = new LinkedHashMap<>();
        if (q.containsKey("TransportKey"))
            return runCard(q.get("TransportKey"));
        String action = q.get("Action") == null ? "" : q.get("Action");
        boolean needsOrder = !action.equals("StartOrder") && !action.equals("Cancel");
        if (needsOrder && (order == null || !order.equals(q.get("Order"))))
            return status(r, "Denied", "Order " + q.get("Order") + " is not the open order");
        if (q.containsKey("OrderTotal")) orderTotal = q.get("OrderTotal");
        if (q.containsKey("OrderTax")) orderTax = q.get("OrderTax");
        switch (action) {
            case "StartOrder":
                order = q.get("Order");
                items.clear();
                orderTotal = "0";
                orderTax = "0";
                break;
            case "AddItem":
            case "DiscountItem":
                String id = String.valueOf(++sequence);
                items.put(id, item(q, id));
                r.put("ItemID", id);
                break;
            case "UpdateItem":
                if (items.put(q.get("TargetItemID"), item(q, q.get("TargetItemID"))) == null) {
                    items.remove(q.get("TargetItemID"));
                    return status(r, "Denied", "No item " + q.get("TargetItemID"));
                }
                r.put("ItemID", q.get("TargetItemID"));
                break;
            case "DeleteItem":
                if (items.remove(q.get("TargetItemID")) == null)
                    return status(r, "Denied", "No item " + q.get("TargetItemID"));
                break;
            case "DeleteAllItem":
                items.clear();
                break;
            case "UpdateTotal":
                break;
            case "OrderSummary":
                r.put("Items", new ArrayList<Object>(items.values()));
                break;
            case "EndOrder":
                r.put("ExternalPaymentType", q.get("ExternalPaymentType"));
                order = null;
                items.clear();
                break;
            case "Cancel":
                order = null;
                items.clear();
                orderTotal = "0";
                orderTax = "0";
                break;
            default:
                return status(r, "Denied", "Unknown Action " + action);
        }
        r.put("Order", order == null ? q.get("Order") : order);
        r.put("OrderTotal", orderTotal);
        r.put("OrderTax", orderTax);
        return status(r, "Success", action + " done");
    }

    private static Map<String, String> item(Map<String, String> q, String id) {
        Map<String, String> it = new LinkedHashMap<>();
        it.put("ItemID", id);
        for (String k : new String[]{"Type", "TypeValue", "Quantity", "Description", "Amount", "TaxAmount", "Category"})
            if (q.containsKey(k)) it.put(k, q.get(k));
        return it;
    }

    /** The customer pays the staged transaction: it is approved for its amount, with a token and approval code. */
    private Map<String, Object> runCard(String key) {
        Map<String, Object> r = new LinkedHashMap<>();
        Map<String, String> t = transactions.get(key);
        if (t == null)
            return status(r, "DECLINED", "Unknown TransportKey " + key);
        if (!"PENDING".equals(t.get("Status")))
            return status(r, "DECLINED", "TransportKey " + key + " was already used");
        // Any staged transaction still PENDING is approved at once for its full staged amount,
        // with the same fixed cardholder, account number and card type each time; no card is read,
        // so a card run here never declines, unlike a real terminal, which reads the customer's
        // card.
        t.put("Status", "APPROVED");
        t.put("Token", "TK" + (100000 + ++sequence));
        t.put("AuthorizationCode", "A" + (10000 + sequence));
        t.put("TransactionDate", new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).format(new Date()));
        t.put("Cardholder", "TEST CARDHOLDER");
        t.put("AccountNumber", "************1111");
        t.put("PaymentType", "VISA");
        r.putAll(t);
        r.put("AmountApproved", t.get("Amount"));
        return r;
    }

    private static Map<String, Object> status(Map<String, Object> r, String status, String message) {
        r.put("Status", status);
        r.put("ResponseMessage", message);
        return r;
    }

    // ---- SOAP -----------------------------------------------------------------------------

    private String soap(String xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        if (doc.getElementsByTagName("CreateTransaction").getLength() > 0) {
            Map<String, String> t = new LinkedHashMap<>();
            String key = "TRK-" + (1000 + ++sequence) + "-" + Long.toHexString(System.nanoTime() & 0xffffff);
            t.put("TransportKey", key);
            t.put("ValidationKey", "VK" + sequence);
            t.put("Status", "PENDING");
            t.put("TransactionType", text(doc, "TransactionType"));
            t.put("Amount", text(doc, "Amount"));
            t.put("InvoiceNumber", text(doc, "OrderNumber"));
            t.put("TerminalId", text(doc, "TerminalId"));
            t.put("MerchantName", text(doc, "merchantName"));
            t.put("SiteId", text(doc, "merchantSiteId"));
            transactions.put(key, t);
            return envelope("CreateTransaction", "<TransportKey>" + esc(key) + "</TransportKey><ValidationKey>"
                    + esc(t.get("ValidationKey")) + "</ValidationKey><Messages />");
        }
        if (doc.getElementsByTagName("DetailsByTransportKey").getLength() > 0) {
            Map<String, String> t = transactions.get(text(doc, "TransportKey"));
            if (t == null)
                return envelope("DetailsByTransportKey", "<Status>NOT FOUND</Status><ErrorMessage>Unknown TransportKey</ErrorMessage>");
            return envelope("DetailsByTransportKey", fields(t));
        }
        if (doc.getElementsByTagName("Refund").getLength() > 0) {
            String token = text(doc, "Token");
            Map<String, String> sale = null;
            for (Map<String, String> t : transactions.values())
                if (token.equals(t.get("Token"))) sale = t;
            if (sale == null || !"APPROVED".equals(sale.get("Status")))
                return envelope("Refund", "<ApprovalStatus>DECLINED</ApprovalStatus><ErrorMessage>"
                        + (sale == null ? "Unknown token " : "Not refundable: ") + esc(token) + "</ErrorMessage>");
            // A refund here always returns the whole staged amount of the sale, and no card is
            // presented for it.
            sale.put("Status", "REFUNDED");
            Map<String, String> refund = new LinkedHashMap<>();
            refund.put("ApprovalStatus", "APPROVED");
            refund.put("TransactionType", "REFUND");
            refund.put("Amount", sale.get("Amount"));
            refund.put("Token", "RF" + (100000 + ++sequence));
            refund.put("AuthorizationCode", "R" + (10000 + sequence));
            refund.put("OriginalToken", token);
            refund.put("InvoiceNumber", text(doc, "InvoiceNumber"));
            refund.put("TransactionDate", new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).format(new Date()));
            transactions.put("refund-" + refund.get("Token"), refund);
            return envelope("Refund", fields(refund));
        }
        throw new IllegalArgumentException("unknown SOAP operation");
    }

    private static String envelope(String op, String result) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body><" + op + "Response><" + op + "Result>" + result + "</" + op + "Result></" + op
                + "Response></soap:Body></soap:Envelope>";
    }

    private static String fields(Map<String, String> t) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : t.entrySet())
            sb.append('<').append(e.getKey()).append('>').append(esc(e.getValue())).append("</").append(e.getKey()).append('>');
        return sb.toString();
    }

    private static String text(Document doc, String tag) {
        NodeList n = doc.getElementsByTagName(tag);
        return n.getLength() == 0 ? "" : n.item(0).getTextContent().trim();
    }

    // ---- small helpers --------------------------------------------------------------------

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null)
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0)
                    q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        return q;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) != -1; ) out.write(b, 0, n);
        return out.toString("UTF-8");
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    @SuppressWarnings("unchecked")
    private static String json(Object v) {
        if (v == null) return "null";
        if (v instanceof Map) {
            StringBuilder sb = new StringBuilder("{");
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet())
                sb.append(sb.length() > 1 ? "," : "").append(json(e.getKey())).append(':').append(json(e.getValue()));
            return sb.append('}').toString();
        }
        if (v instanceof List) {
            StringBuilder sb = new StringBuilder("[");
            for (Object o : (List<Object>) v) sb.append(sb.length() > 1 ? "," : "").append(json(o));
            return sb.append(']').toString();
        }
        return "\"" + v.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
