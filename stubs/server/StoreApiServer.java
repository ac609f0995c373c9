// Stand-in for the store's web API (http://account.invoiceapp.example/webapi/), which can't be had
// here: a small working replacement on 127.0.0.1, run as `java stubs/server/StoreApiServer.java PORT`.
// It keeps its templates and each store's selected template and colour in memory, and draws a
// template's preview as a PNG filled with the colour, in place of the server's renderer.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class StoreApiServer {
    static final List<String> TEMPLATES = List.of("1", "2", "3", "4", "5");
    /** storeid to {template, colour}. */
    static final Map<String, String[]> SELECTIONS = new ConcurrentHashMap<>();
    static String base;

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        base = "http://127.0.0.1:" + port + "/webapi/";
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/webapi/invoice/gettemplate", exchange -> getTemplate(exchange, query(exchange)));
        server.createContext("/webapi/invoice/settemplate", exchange -> setTemplate(exchange, query(exchange)));
        server.createContext("/webapi/invoice/previewimg", exchange -> previewImg(exchange, query(exchange)));
        server.start();
        System.out.println("store web API stand-in on " + base);
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> values = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    static String[] selection(String store) {
        return SELECTIONS.getOrDefault(store, new String[]{TEMPLATES.get(0), ""});
    }

    static void getTemplate(HttpExchange exchange, Map<String, String> query) throws IOException {
        String store = query.get("storeid");
        if (store == null || store.isEmpty()) {
            send(exchange, "application/json", "{\"Status\":\"400\",\"Message\":\"storeid is required\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        StringBuilder list = new StringBuilder();
        for (String id : TEMPLATES) {
            list.append(list.length() == 0 ? "" : ",").append("{\"TemplateID\":\"").append(id).append("\",\"TemplateURL\":\"")
                    .append(base).append("invoice/previewimg?storeid=").append(store).append("&templateID=").append(id)
                    .append("&colorCode=\"}");
        }
        String json = "{\"Status\":\"200\",\"TemplateIDSelected\":" + selection(store)[0] + ",\"TemplateList\":[" + list + "]}";
        send(exchange, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    static void setTemplate(HttpExchange exchange, Map<String, String> query) throws IOException {
        String store = query.get("storeid");
        String template = query.get("templateID");
        String colour = query.getOrDefault("colorCode", "");
        String json;
        if (store == null || store.isEmpty()) {
            json = "{\"Status\":\"400\",\"Message\":\"storeid is required\"}";
        } else if (!TEMPLATES.contains(template)) {
            json = "{\"Status\":\"404\",\"Message\":\"unknown template\"}";
        } else if (!colour.matches("([0-9a-fA-F]{6})?")) {
            json = "{\"Status\":\"400\",\"Message\":\"colorCode is not a hex colour\"}";
        } else {
            SELECTIONS.put(store, new String[]{template, colour});
            json = "{\"Status\":\"200\"}";
        }
        System.out.println("settemplate " + query + " -> " + json);
        send(exchange, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    static void previewImg(HttpExchange exchange, Map<String, String> query) throws IOException {
        String colour = query.getOrDefault("colorCode", "");
        if (colour.isEmpty()) {
            colour = selection(query.get("storeid"))[1];
        }
        if (!TEMPLATES.contains(query.get("templateID")) || !colour.matches("([0-9a-fA-F]{6})?")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        BufferedImage image = new BufferedImage(120, 170, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics graphics = image.getGraphics();
        graphics.setColor(colour.isEmpty() ? Color.WHITE : new Color(Integer.parseInt(colour, 16)));
        graphics.fillRect(0, 0, 120, 170);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, "image/png", png.toByteArray());
    }

    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
