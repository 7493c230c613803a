/*
 * A small server for this machine that stands in for the two services the app asks, which can't be
 * had here (see README). GET /rest/v2/all answers the countries of countries.json; GET
 * /service/mobileCircle.php takes the last non-empty mobileNumber parameter, keeps its digits and
 * answers the network and circle of the longest prefix in prefixes.tsv that it starts with.
 * Alone: java -cp target/classes server.StubServer [port], then run the app with
 * -Dstubs.server=http://127.0.0.1:port.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class StubServer {

    /** Starts the server on the loopback address; port 0 takes a free one. */
    public static HttpServer start(int port) throws IOException {
        final byte[] countries = read("countries.json");
        final List<String[]> prefixes = new ArrayList<>();
        for (String line : new String(read("prefixes.tsv"), StandardCharsets.UTF_8).split("\n")) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                prefixes.add(line.split("\t"));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/rest/v2/all", exchange -> send(exchange, countries));
        server.createContext("/service/mobileCircle.php", exchange -> send(exchange,
                circle(exchange.getRequestURI().getRawQuery(), prefixes).getBytes(StandardCharsets.UTF_8)));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Serving on http://127.0.0.1:" + server.getAddress().getPort());
    }

    static String circle(String query, List<String[]> prefixes) {
        String number = "";
        for (String parameter : query == null ? new String[0] : query.split("&")) {
            String[] pair = parameter.split("=", 2);
            if (pair.length == 2 && pair[0].equals("mobileNumber") && !pair[1].isEmpty()) {
                number = URLDecoder.decode(pair[1], StandardCharsets.UTF_8);
            }
        }
        String digits = number.replaceAll("[^0-9]", "");
        String[] match = null;
        for (String[] row : prefixes) {
            if (digits.startsWith(row[0]) && (match == null || row[0].length() > match[0].length())) {
                match = row;
            }
        }
        if (match == null) {
            return "{\"status\":\"404\",\"data\":[]}";
        }
        return "{\"status\":\"200\",\"data\":[\"" + digits + "\",\"" + escape(match[1]) + "\",\"" + escape(match[2]) + "\"]}";
    }

    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static byte[] read(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
