// Stand-in for the config and store server (static_store/service/...), which can't be reached
// here. It answers each POST from store.json by the posted app_id (an unknown id gets an empty
// list) and serves the app icons from icons/. An APP_IMAGE path is given this server's address.
package storeserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class StoreServer {
    public static final String SERVICE = "/static_store/service/";
    public static final String ICONS = "/static_store/icons/";

    public final Path folder;
    public final JsonObject data;
    public final HttpServer server;

    public StoreServer(Path folder) throws IOException {
        this.folder = folder;
        data = JsonParser.parseString(Files.readString(folder.resolve("store.json"))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(SERVICE, this::answer);
        server.createContext(ICONS, this::icon);
        server.start();
    }

    public StoreServer() throws IOException {
        this(Path.of("stubs/server"));
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void answer(HttpExchange exchange) throws IOException {
        String service = exchange.getRequestURI().getPath().substring(SERVICE.length());
        if (!data.has(service)) {
            send(exchange, 404, "text/plain", "no such service".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String appId = null;
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String field : form.split("&")) {
            String[] pair = field.split("=", 2);
            if (pair.length == 2 && URLDecoder.decode(pair[0], StandardCharsets.UTF_8).equals("app_id")) {
                appId = URLDecoder.decode(pair[1], StandardCharsets.UTF_8);
            }
        }
        JsonObject answers = data.getAsJsonObject(service);
        JsonObject answer;
        if (appId != null && answers.has(appId)) {
            answer = answers.getAsJsonObject(appId).deepCopy();
            JsonElement image = answer.get("APP_IMAGE");
            if (image != null && image.getAsString().startsWith("/")) {
                answer.addProperty("APP_IMAGE", url() + image.getAsString());
            }
        } else {
            answer = new JsonObject();
            answer.add("data", new com.google.gson.JsonArray());
        }
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    public void icon(HttpExchange exchange) throws IOException {
        Path file = folder.resolve("icons").resolve(Path.of(exchange.getRequestURI().getPath()).getFileName());
        if (Files.isRegularFile(file)) {
            send(exchange, 200, "image/png", Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    public void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
