/*
 * Stand-in for the AI podcast web API the app reads (a Strapi 5 style REST service) and for the
 * file host of its images and audio. Serves, on 127.0.0.1 only:
 *   GET /api/podcast-topics                          all topics
 *   GET /api/podcast-topics/{topicId}/categories     the categories of a topic (404 if unknown)
 *   GET /api/podcast-categories/{categoryId}/records the records of a category (404 if unknown)
 *   GET /api/podcast-records/top                     the records flagged top
 *   GET /uploads/{file}                              the PNG and WAV files in uploads/
 * in the envelope {"data":[...],"meta":{"pagination":{...}}}, built from data.json beside this
 * file. Relative media paths in the data become http://127.0.0.1:<port>/... when served.
 *
 * Run (JDK 17, no dependencies): java stubs/podcast-server/PodcastServer.java <port>
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PodcastServer {
    private static final Pattern CATEGORIES = Pattern.compile("/api/podcast-topics/(\\d+)/categories");
    private static final Pattern RECORDS = Pattern.compile("/api/podcast-categories/(\\d+)/records");
    private static final Pattern UPLOAD = Pattern.compile("/uploads/([A-Za-z0-9._-]+)");

    private final Path dir;
    private final String host;
    private final Map<String, Object> db;
    private final Map<String, Integer> mediaIds = new LinkedHashMap<>();

    PodcastServer(Path dir, int port) throws IOException {
        this.dir = dir;
        this.host = "http://127.0.0.1:" + port;
        this.db = asMap(new Json(Files.readString(dir.resolve("data.json"))).value());
        for (String table : new String[] {"topics", "categories", "records"}) {
            for (Object row : (List<?>) db.get(table)) {
                for (String key : new String[] {"image", "background", "audio"}) {
                    Object path = asMap(row).get(key);
                    if (path != null) mediaIds.putIfAbsent(path.toString(), mediaIds.size() + 1);
                }
            }
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 1) {
            System.err.println("Usage: java stubs/podcast-server/PodcastServer.java <port>");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        String source = System.getProperty("jdk.launcher.sourcefile", "PodcastServer.java");
        Path dir = Path.of(source).toAbsolutePath().getParent();
        PodcastServer app = new PodcastServer(dir, port);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", app::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("Podcast stand-in on " + app.host + "/ serving " + dir);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // Only the path is read: query parameters such as populate, filters, sort and
            // pagination are ignored, while a Strapi service applies them.
            String path = ex.getRequestURI().getPath();
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI());
            Matcher m;
            // Every method other than GET gets 405 here, while Strapi's content API also takes
            // POST, PUT and DELETE.
            if (!ex.getRequestMethod().equals("GET")) {
                error(ex, 405, "MethodNotAllowedError", "Method Not Allowed");
            } else if (path.equals("/api/podcast-topics")) {
                list(ex, select("topics", t -> true, this::topic));
            } else if ((m = CATEGORIES.matcher(path)).matches()) {
                int topicId = Integer.parseInt(m.group(1));
                if (find("topics", topicId) == null) error(ex, 404, "NotFoundError", "Not Found");
                else list(ex, select("categories", c -> num(c, "topic") == topicId, this::category));
            } else if ((m = RECORDS.matcher(path)).matches()) {
                int categoryId = Integer.parseInt(m.group(1));
                if (find("categories", categoryId) == null) error(ex, 404, "NotFoundError", "Not Found");
                else list(ex, select("records", r -> num(r, "category") == categoryId, this::record));
            } else if (path.equals("/api/podcast-records/top")) {
                list(ex, select("records", r -> Boolean.TRUE.equals(r.get("top")), this::record));
            } else if ((m = UPLOAD.matcher(path)).matches() && Files.isRegularFile(dir.resolve("uploads").resolve(m.group(1)))) {
                String name = m.group(1);
                String type = name.endsWith(".png") ? "image/png" : name.endsWith(".wav") ? "audio/wav" : "application/octet-stream";
                send(ex, 200, type, Files.readAllBytes(dir.resolve("uploads").resolve(name)));
            } else {
                error(ex, 404, "NotFoundError", "Not Found");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            error(ex, 500, "InternalServerError", "Internal Server Error");
        } finally {
            ex.close();
        }
    }

    private List<Object> select(String table, Predicate<Map<String, Object>> keep, Function<Map<String, Object>, Map<String, Object>> shape) {
        List<Object> out = new ArrayList<>();
        for (Object o : (List<?>) db.get(table)) {
            if (keep.test(asMap(o))) out.add(shape.apply(asMap(o)));
        }
        return out;
    }

    private Map<String, Object> find(String table, long id) {
        for (Object o : (List<?>) db.get(table)) {
            if (num(asMap(o), "id") == id) return asMap(o);
        }
        return null;
    }

    private Map<String, Object> base(Map<String, Object> row, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) out.put(k, row.get(k));
        // Every row gets the single published value of data.json as its creation, update and
        // publish time, where Strapi keeps separate timestamps for each entry.
        Object date = db.get("published");
        out.put("createdAt", date);
        out.put("updatedAt", date);
        out.put("publishedAt", date);
        return out;
    }

    private Map<String, Object> topic(Map<String, Object> t) {
        Map<String, Object> out = base(t, "id", "documentId", "name");
        out.put("image", media(t.get("image"), true));
        out.put("background", media(t.get("background"), true));
        return out;
    }

    private Map<String, Object> category(Map<String, Object> c) {
        Map<String, Object> out = base(c, "id", "documentId", "name", "author");
        out.put("image", media(c.get("image"), true));
        Map<String, Object> topic = find("topics", num(c, "topic"));
        // Relations and media are always filled in here, while Strapi 5 leaves them out of a
        // response unless the request asks for them with populate.
        out.put("topic", topic == null ? null : base(topic, "id", "documentId", "name"));
        return out;
    }

    private Map<String, Object> record(Map<String, Object> r) {
        Map<String, Object> out = base(r, "id", "documentId", "name", "datetime", "duration");
        out.put("is_top_podcast", r.get("top"));
        out.put("image", media(r.get("image"), true));
        Map<String, Object> category = find("categories", num(r, "category"));
        out.put("category_id", category == null ? null : base(category, "id", "documentId", "name", "author"));
        out.put("audio_file", media(r.get("audio"), false));
        return out;
    }

    /** A media object for a path of the data; relative paths become absolute on this host. */
    private Map<String, Object> media(Object path, boolean image) {
        if (path == null) return null;
        // Relative paths are turned into absolute URLs on this host, while Strapi's local upload
        // provider returns /uploads/ paths as they are.
        String url = path.toString().startsWith("/") ? host + path : path.toString();
        int id = mediaIds.get(path.toString());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", id);
        out.put("documentId", "media-" + id);
        out.put("url", url);
        // Images never carry any generated formats here, where Strapi lists the resized copies it
        // makes of an uploaded image.
        if (image) out.put("formats", null);
        out.put("isUrlSigned", false);
        return out;
    }

    private void list(HttpExchange ex, List<Object> data) throws IOException {
        // Every list comes whole as page 1, with pageSize reported as 100 however many rows there
        // are, while Strapi cuts results into pages by the request's pagination, 25 rows by
        // default.
        int pageSize = 100;
        Map<String, Object> pagination = new LinkedHashMap<>();
        pagination.put("page", 1);
        pagination.put("pageSize", pageSize);
        pagination.put("pageCount", (data.size() + pageSize - 1) / pageSize);
        pagination.put("total", data.size());
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("data", data);
        body.put("meta", Map.of("pagination", pagination));
        send(ex, 200, "application/json", Json.write(body).getBytes(StandardCharsets.UTF_8));
    }

    private void error(HttpExchange ex, int status, String name, String message) throws IOException {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("status", status);
        error.put("name", name);
        error.put("message", message);
        error.put("details", Map.of());
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("data", null);
        body.put("error", error);
        send(ex, status, "application/json", Json.write(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static long num(Map<String, Object> row, String key) {
        Object v = row.get(key);
        return v instanceof Number ? ((Number) v).longValue() : -1;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        return (Map<String, Object>) o;
    }

    /** Just enough JSON: objects, arrays, strings, numbers, true, false, null. */
    static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                skip();
                if (s.charAt(i) == '}') { i++; return map; }
                while (true) {
                    skip();
                    String key = (String) value();
                    skip();
                    expect(':');
                    map.put(key, value());
                    skip();
                    if (s.charAt(i++) == '}') return map;
                }
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') { i++; return list; }
                while (true) {
                    list.add(value());
                    skip();
                    if (s.charAt(i++) == ']') return list;
                }
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                i++;
                while ((c = s.charAt(i++)) != '"') {
                    if (c == '\\') {
                        c = s.charAt(i++);
                        switch (c) {
                            case 'n': b.append('\n'); break;
                            case 't': b.append('\t'); break;
                            case 'r': b.append('\r'); break;
                            case 'b': b.append('\b'); break;
                            case 'f': b.append('\f'); break;
                            case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                            default: b.append(c);
                        }
                    } else {
                        b.append(c);
                    }
                }
                return b.toString();
            }
            for (String word : new String[] {"true", "false", "null"}) {
                if (s.startsWith(word, i)) {
                    i += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            if (n.isEmpty()) throw new IllegalArgumentException("Bad JSON at " + start);
            return n.contains(".") || n.contains("e") || n.contains("E") ? (Object) Double.valueOf(n) : (Object) Long.valueOf(n);
        }

        private void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private void expect(char c) {
            if (s.charAt(i++) != c) throw new IllegalArgumentException("Expected " + c + " at " + (i - 1));
        }

        static String write(Object o) {
            StringBuilder b = new StringBuilder();
            write(o, b);
            return b.toString();
        }

        private static void write(Object o, StringBuilder b) {
            if (o instanceof Map) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    if (!first) b.append(',');
                    first = false;
                    write(e.getKey().toString(), b);
                    b.append(':');
                    write(e.getValue(), b);
                }
                b.append('}');
            } else if (o instanceof List) {
                b.append('[');
                boolean first = true;
                for (Object v : (List<?>) o) {
                    if (!first) b.append(',');
                    first = false;
                    write(v, b);
                }
                b.append(']');
            } else if (o instanceof String) {
                b.append('"');
                for (char c : ((String) o).toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            } else {
                b.append(o);
            }
        }
    }
}
