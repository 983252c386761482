/*
 * Stand-in for the mpp gateway server, which can't be had here. A small HTTP server on 127.0.0.1 that serves
 * POST /mpp-gateway/policeservice: it reads the multipart body the library sends (the part mpp_text, the JSON
 * {head, body}, and the parts mpp_file1, mpp_file2, ...) and answers 200 with JSON in the shape of
 * BaseResponseBean: code "1", one row that is the received mpp_text as it came, and a message that names each
 * file part with its file name and byte count. A request with no mpp_text part gets 400.
 *
 * Start it with: java stubs/gateway/GatewayServer.java PORT
 */
package gateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GatewayServer {
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("gateway stand-in on http://127.0.0.1:" + server.getAddress().getPort()
                + "/mpp-gateway/policeservice");
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free one. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/mpp-gateway/policeservice", GatewayServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        // ISO-8859-1 keeps one char per byte, so part sizes are byte counts
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String text = null;
        List<String> files = new ArrayList<>();
        if ("POST".equals(exchange.getRequestMethod()) && type != null && type.contains("boundary=")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
            for (String part : body.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String headers = part.substring(0, split);
                String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                Matcher name = NAME.matcher(headers);
                Matcher filename = FILENAME.matcher(headers);
                if (!name.find()) {
                    continue;
                }
                if (name.group(1).equals("mpp_text")) {
                    text = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                } else if (name.group(1).startsWith("mpp_file")) {
                    String file = filename.find() ? new String(filename.group(1).getBytes(StandardCharsets.ISO_8859_1),
                            StandardCharsets.UTF_8) : "";
                    files.add(name.group(1) + " " + file + " " + content.length() + " bytes");
                }
            }
        }
        if (text == null) {
            reply(exchange, 400, "{\"code\":\"0\",\"message\":\"no mpp_text part\"}");
            return;
        }
        String message = files.isEmpty() ? "no files" : String.join(", ", files);
        reply(exchange, 200, "{\"code\":\"1\",\"message\":\"" + escape(message) + "\",\"rownum\":\"1\",\"rows\":["
                + text + "]}");
    }

    private static String escape(String s) {
        StringBuilder out = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
