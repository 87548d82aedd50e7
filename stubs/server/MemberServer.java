/*
 * Replacement for the app's member API server, which cannot be had here. It serves on
 * 127.0.0.1:9000 (or the port given as the first argument) the two paths of UserService:
 *   GET /WenMai/memberApi/login?account=..&password=..  checks the pair against members.txt
 *   GET /WenMai/memberApi/homePage                       answers homePage.json
 * and the placeholder images under /images/. homePage.json writes the server's own address as
 * ${host}. Start it with: java stubs/server/MemberServer.java
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberServer {

    private static final Path DIR = Paths.get(System.getProperty("member.dir", "stubs/server"));

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9000;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/WenMai/memberApi/login", exchange -> answer(exchange, login(query(exchange))));
        server.createContext("/WenMai/memberApi/homePage", exchange -> answer(exchange,
                Files.readString(DIR.resolve("homePage.json"))
                        .replace("${host}", "http://" + exchange.getRequestHeaders().getFirst("Host"))));
        server.createContext("/images/", MemberServer::image);
        server.start();
        System.out.println("Member API replacement on http://127.0.0.1:" + port + "/");
    }

    /** Each line of members.txt: account, password, id and type, split by white space. */
    static String login(Map<String, String> params) throws IOException {
        List<String> lines = Files.readAllLines(DIR.resolve("members.txt"));
        for (String line : lines) {
            String[] member = line.trim().split("\\s+");
            if (member.length == 4 && !line.startsWith("#") && member[0].equals(params.get("account"))
                    && member[1].equals(params.get("password"))) {
                return "{\"success\":true,\"result\":{\"id\":" + Integer.parseInt(member[2])
                        + ",\"type\":" + Integer.parseInt(member[3]) + "}}";
            }
        }
        return "{\"success\":false,\"message\":\"账号或密码错误\"}";
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    static void answer(HttpExchange exchange, String json) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, json.getBytes(StandardCharsets.UTF_8));
    }

    static void image(HttpExchange exchange) throws IOException {
        Path file = DIR.resolve("images").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
        if (!Files.isRegularFile(file)) {
            send(exchange, 404, new byte[0]);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        send(exchange, 200, Files.readAllBytes(file));
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
