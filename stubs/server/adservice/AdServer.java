// Stand-in for the ad service that First_Activity reports its first launch to (an ad service, not
// rebuilt): plain HTTP on 127.0.0.1:80, reached as adservice.example through stubs/hosts. It counts
// downloads per posted packagename in memory.
package adservice;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdServer {
    public static final Map<String, Integer> downloads = new ConcurrentHashMap<>();
    private static HttpServer server;

    /** Starts the server once per JVM. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 80), 0);
        server.createContext("/localadservice/updatedownloadcount.php", exchange -> {
            String packageName = null;
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                String[] field = pair.split("=", 2);
                if (field.length == 2 && field[0].equals("packagename")) {
                    packageName = URLDecoder.decode(field[1], UTF_8);
                }
            }
            if (packageName != null) {
                downloads.merge(packageName, 1, Integer::sum);
            }
            byte[] reply = ("{\"success\":" + (packageName != null ? 1 : 0) + "}").getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
    }
}
