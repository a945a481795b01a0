/** Stand-in for the image-generation API: a loopback HTTP server at setting imagegen.api.url that draws PNG images. */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * Fields are the app's plain tokens: k0 API key, k1 prompt, k3 width, k4 height, k5 image count,
 * k14 source image (image-to-image). POST .../text2img and .../img2img answer
 * {"status":"processing","id","eta"}; POST .../fetch/ID answers the same until the task is ready,
 * then {"status":"success","id","output":[URLs of .../images/ID-N.png]}; errors are
 * {"status":"error","message"} with HTTP 400, 401 or 404.
 */
public final class ImageApiServer {
    /** Seconds a task takes until its images are ready. */
    public static final double ETA_SECONDS = 2.5;
    /** The body of the last request received. */
    public static volatile String lastBody;

    private static final Map<String, Long> readyAt = new ConcurrentHashMap<>();
    private static final Map<String, JSONArray> outputs = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private static final AtomicInteger taskCount = new AtomicInteger();
    private static HttpServer server;

    /** A setting: the system property, else the environment variable, else the default. */
    public static String setting(String property, String env, String fallback) {
        String value = System.getProperty(property, System.getenv(env));
        return value != null ? value : fallback;
    }

    public static String apiKey() {
        return setting("imagegen.api.key", "IMAGEGEN_API_KEY", "local-api-key");
    }

    static String baseUrl() {
        return setting("imagegen.api.url", "IMAGEGEN_API_URL", "http://127.0.0.1:8765").replaceAll("/+$", "");
    }

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        int port = URI.create(baseUrl()).getPort();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ImageApiServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] out;
        int code = 200;
        if (path.contains("/images/")) {
            out = images.get(name);
            code = out == null ? 404 : 200;
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            JSONObject answer;
            try {
                answer = answer(path, name, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            } catch (JSONException | IllegalArgumentException e) {
                answer = error("malformed request: " + e.getMessage());
            }
            if (answer.has("code")) {
                code = (Integer) answer.remove("code");
            }
            out = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        }
        exchange.sendResponseHeaders(code, out == null ? -1 : out.length);
        if (out != null) {
            exchange.getResponseBody().write(out);
        }
        exchange.close();
    }

    private static JSONObject answer(String path, String name, String body) throws JSONException {
        lastBody = body;
        JSONObject request = new JSONObject(body);
        if (!apiKey().equals(request.optString("k0"))) {
            return error("invalid API key").put("code", 401);
        }
        if (path.contains("/fetch/")) {
            Long ready = readyAt.get(name);
            if (ready == null) {
                return error("unknown task " + name).put("code", 404);
            }
            long left = ready - new Date().getTime();
            if (left > 0) {
                return processing(name, left / 1000.0);
            }
            return new JSONObject().put("status", "success").put("id", name).put("output", outputs.get(name));
        }
        boolean toImage = path.endsWith("/img2img");
        if (!toImage && !path.endsWith("/text2img")) {
            return error("unknown endpoint " + path).put("code", 404);
        }
        if (toImage) {
            // Only requires k14 to be present as a string; the source image is never decoded or
            // used, whereas a real image-to-image service builds its output from it.
            request.getString("k14");
        }
        int width = request.getInt("k3");
        int height = request.getInt("k4");
        int count = request.getInt("k5");
        if (count < 1 || count > 4 || width < 64 || width > 2048 || height < 64 || height > 2048) {
            throw new IllegalArgumentException("image count 1 to 4, sizes 64 to 2048");
        }
        String id = "task" + taskCount.incrementAndGet();
        // The prompt only picks a fill colour through its hash, so every image is one plain
        // rectangle, whereas a real generator draws what the prompt describes.
        int hash = request.getString("k1").hashCode();
        JSONArray urls = new JSONArray();
        for (int i = 0; i < count; i++) {
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(hash + i * 0x3f5f7f));
            g.fillRect(0, 0, width, height);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", png);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            String file = id + "-" + i + ".png";
            images.put(file, png.toByteArray());
            urls.put(baseUrl() + "/images/" + file);
        }
        outputs.put(id, urls);
        readyAt.put(id, new Date().getTime() + (long) (ETA_SECONDS * 1000));
        return processing(id, ETA_SECONDS);
    }

    private static JSONObject processing(String id, double eta) throws JSONException {
        return new JSONObject().put("status", "processing").put("id", id)
                .put("eta", String.format(Locale.US, "%.1f", eta));
    }

    private static JSONObject error(String message) {
        try {
            return new JSONObject().put("status", "error").put("message", message).put("code", 400);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
