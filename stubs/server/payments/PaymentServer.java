// Stand-in for the payment server: HTTPS on 127.0.0.1:443 keeping orders in memory. Orders stay
// PENDING until a test sets their txStatus on /test/txStatus.
package payments;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

public class PaymentServer {
    private static final Map<String, Map<String, String>> orders = new HashMap<>();

    // Robolectric may load this class more than once, so "started" is kept in a JVM-wide property.
    public static synchronized void start() throws Exception {
        if (System.getProperty("payments.server") != null) {
            return;
        }
        char[] password = "changeit".toCharArray();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(KeyStore.getInstance(new File(System.getProperty("payments.keystore")), password), password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", PaymentServer::handle);
        server.start();
        System.setProperty("payments.server", "started");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String[] target = exchange.getRequestURI().toString().split("\\?", 2);
        String path = target[0];
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> in = new HashMap<>();
        for (String pair : (form + "&" + (target.length > 1 ? target[1] : "")).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                in.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        String id = in.get("orderId");
        Map<String, String> order = orders.get(id);
        if (id != null && (path.endsWith("/upi-submit") || path.endsWith("/processpayment"))) {
            order = new HashMap<>();
            order.put("orderId", id);
            order.put("orderAmount", in.get("orderAmount"));
            order.put("txStatus", "PENDING");
            orders.put(id, order);
            Map<String, String> answer = new HashMap<>(order);
            answer.remove("txStatus");
            answer.put("paymentLink", "upi://pay?tr=" + URLEncoder.encode(id, "UTF-8") + "&am="
                    + URLEncoder.encode(String.valueOf(in.get("orderAmount")), "UTF-8"));
            send(exchange, 200, answer);
        } else if (order == null) {
            send(exchange, 404, Map.of("status", "ERROR", "message", "Unknown order or path"));
        } else if (path.endsWith("/checkStatusPayRequest") || path.endsWith("/checkstatus")) {
            send(exchange, 200, order);
        } else if (path.endsWith("/droppedUserStatus") || path.endsWith("/test/txStatus")) {
            order.put("txStatus", path.endsWith("/droppedUserStatus") ? "CANCELLED" : in.get("txStatus"));
            send(exchange, 200, order);
        } else {
            send(exchange, 404, Map.of("status", "ERROR", "message", "Unknown order or path"));
        }
    }

    private static void send(HttpExchange exchange, int code, Map<String, String> body) throws IOException {
        byte[] bytes = new JSONObject(body).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
