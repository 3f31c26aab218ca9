/*
 * Stands in for the app's content API (http://api.example/ and http://service.example/).
 * The app keeps its absolute URLs; the JVM HTTP proxy properties http.proxyHost=127.0.0.1 and
 * http.proxyPort=port() (set by routeAppTraffic) make OkHttp and Glide send every request here,
 * so requests arrive with absolute URIs. Every answer is computed from /contentserver/data.json.
 * It also plays the picture host: a POST to /upload/?name=<file> keeps the bytes in memory and
 * answers their link under /img/, which a GET then serves.
 */
package contentserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

/**
 * Runs one HttpServer on the loopback address and routes every request by host and path. The JSON
 * arrays are loaded once and kept in memory. Only sharepics and uploads change at run time, and
 * they are shared by the worker threads.
 */
public class ContentServer {
    /**
     * Page n covers items (n-1)*10 up to n*10-1, so pageid=3 gives items 20 to 29.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * These keys, and only these, are copied into each series answer, in this order.
     */
    private static final String[] SERIES = {"v_id", "v_name", "v_spic", "v_pic", "v_actor", "v_publishyear",
        "v_director", "v_reweek", "v_douban", "v_tvs", "v_total", "v_state", "v_weekhit"};
    private static final String[] ARTICLE = {"weixin_title", "weixin_pic", "weixin_link", "aboutvid"};
    private static final String JSON = "application/json; charset=utf-8";
    private static final String TEXT = "text/plain; charset=utf-8";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final JsonArray series;
    private final JsonArray articles;
    private final JsonArray pics;
    /**
     * Grows through /hanjuuppic; every read and write of it is synchronized on the array itself.
     */
    private final JsonArray sharepics;
    /**
     * Keys are served paths such as "/img/up3.jpg". Reads go through the concurrent map, but
     * numbering also needs the lock in handle.
     */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /**
     * Four threads may run handle at once, which is why sharepics and the upload numbering are
     * locked.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final HttpServer server;

    private ContentServer(JsonObject data) throws IOException {
        series = data.getAsJsonArray("series");
        articles = data.getAsJsonArray("articles");
        pics = data.getAsJsonArray("pics");
        sharepics = data.getAsJsonArray("sharepics");
        // Port 0 lets the OS pick a free port; port() reads back the one it chose.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A single context for "/" sends every path to handle, which does all the routing.
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    public static ContentServer start() {
        // If the resource is missing, getResourceAsStream gives null and the reader constructor
        // throws NullPointerException, not the IOException wrapped below.
        try (Reader r = new InputStreamReader(
                ContentServer.class.getResourceAsStream("/contentserver/data.json"), StandardCharsets.UTF_8)) {
            // A missing array leaves its field null, so later requests that touch it fail inside
            // handle and get a 400.
            ContentServer s = new ContentServer(new JsonParser().parse(r).getAsJsonObject());
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * Call this after start(). The properties are JVM-wide, so they affect every HTTP client in
     * the process that reads them.
     */
    public void routeAppTraffic() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    /**
     * stop(0) does not wait for exchanges in progress, and shutdownNow interrupts the workers
     * still running.
     */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            // Proxied requests carry an absolute URI, so getHost works. A direct request has only
            // a path, so the Host header is used with its port removed; a missing header becomes
            // the string "null" and ends in the 404 branch.
            String host = uri.getHost() != null ? uri.getHost()
                    : String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":.*", "");
            // Removes one trailing slash but keeps a bare "/", because (.) needs a character
            // before it: "/upload/" becomes "/upload".
            String path = uri.getPath().replaceFirst("(.)/$", "$1");
            Map<String, String> q = query(uri.getRawQuery());
            // Only this one route is served for the other host, so it is checked before the host
            // filter.
            if (host.equals("service.example") && path.equals("/homepage/getservicetime")) {
                send(ex, 200, TEXT, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            } else if (!host.equals("api.example")) {
                send(ex, 404, TEXT, "not found");
            } else if (path.equals("/upload") && ex.getRequestMethod().equals("POST")) {
                String name = q.getOrDefault("name", "");
                byte[] bytes = readAll(ex);
                String link;
                // Counting and storing must happen together. Otherwise two uploads could get the
                // same number and one would overwrite the other. For example, with two stored and
                // name "a.tar.gz", the link is "/img/up3.gz".
                synchronized (uploads) {
                    link = "/img/up" + (uploads.size() + 1) + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
                    uploads.put(link, bytes);
                }
                send(ex, 200, TEXT, "http://api.example" + link);
            } else if (uploads.containsKey(path)) {
                // The type is guessed from the extension alone; a link with no extension gives
                // null and falls back to octet-stream.
                String type = URLConnection.guessContentTypeFromName(path);
                send(ex, 200, type != null ? type : "application/octet-stream", uploads.get(path));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", picture(path));
            } else if (path.startsWith("/article/")) {
                article(ex, path);
            } else {
                api(ex, path, q);
            }
        } catch (RuntimeException e) {
            send(ex, 400, TEXT, "bad request: " + e);
        } finally {
            // Closing in finally ends the exchange on every path, including errors.
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        // A missing pageid means page 1 (see page).
        String p = q.get("pageid");
        JsonElement out;
        switch (path) {
            case "/bannerinfo":
                // A series with no banner key is left out. The banner list is not paged.
                out = pick(select(series, s -> s.has("banner") && s.get("banner").getAsBoolean()), SERIES);
                break;
            case "/hanjuallstate":
                // A non-zero v_state goes here and a zero one goes to /hanjuallend, so together
                // they cover each series once.
                out = page(select(series, s -> num(s, "v_state") > 0), p, SERIES);
                break;
            case "/hanjuallend":
                out = page(select(series, s -> num(s, "v_state") == 0), p, SERIES);
                break;
            case "/hanjuinfo":
                // The years are compared as strings, and a missing year parameter matches nothing.
                out = page(select(series, s -> str(s, "v_publishyear").equals(q.get("year"))), p, SERIES);
                break;
            case "/hanjunewinfo":
                List<JsonObject> all = select(series, s -> true);
                // reversed() applies to the whole chain: the newest year comes first, and ties go
                // to the higher v_id. For example, (2020,5), (2021,1), (2020,9) sorts to (2021,1),
                // (2020,9), (2020,5).
                all.sort(Comparator.comparingInt((JsonObject s) -> num(s, "v_publishyear"))
                        .thenComparingInt(s -> num(s, "v_id")).reversed());
                out = page(all, p, SERIES);
                break;
            case "/hanjuJq":
                // Every series needs a genres array or this throws and gives a 400. A missing
                // jqtype only matches a genre equal to "".
                out = page(select(series, s -> s.getAsJsonArray("genres")
                        .contains(new JsonPrimitive(q.getOrDefault("jqtype", "")))), p, SERIES);
                break;
            case "/hanjusearch":
                String name = q.getOrDefault("vname", "");
                // The empty-name guard stops contains("") from matching every series. Results are
                // not paged.
                out = pick(select(series, s -> !name.isEmpty() && str(s, "v_name").contains(name)), SERIES);
                break;
            case "/hanjuweektop":
                // The predicate ignores the series: toptype "1" returns all of them, sorted by
                // v_weekhit from highest down, and any other value returns none.
                List<JsonObject> top = select(series, s -> "1".equals(q.get("toptype")));
                top.sort(Comparator.comparingInt((JsonObject s) -> num(s, "v_weekhit")).reversed());
                out = pick(top, SERIES);
                break;
            case "/hanjuplaybody":
                out = new JsonArray();
                for (JsonObject s : select(series, s -> str(s, "v_id").equals(q.get("vid")))) {
                    int state = num(s, "v_state");
                    // The episode count is v_state when it is positive, otherwise v_total. For
                    // example, state 0 and total "16" give 16 episodes.
                    int count = state > 0 ? state : Integer.parseInt(str(s, "v_total"));
                    String vid = str(s, "v_id");
                    // The body is the prefix followed by entries joined with '#'. For vid 7 and
                    // two episodes it reads
                    // "hjkk$$第1集$…/video/7/1.mp4?videoid=7_1#第2集$…/video/7/2.mp4?videoid=7_2".
                    StringBuilder body = new StringBuilder("hjkk$$");
                    for (int n = 1; n <= count; n++) {
                        body.append(n > 1 ? "#" : "").append("第").append(n).append("集$http://api.example/video/")
                                .append(vid).append('/').append(n).append(".mp4?videoid=")
                                .append(vid).append('_').append(n);
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("body", body.toString());
                    o.addProperty("content", str(s, "plot"));
                    out.getAsJsonArray().add(o);
                }
                break;
            case "/hanjuaboutarticle":
                out = wrap("weixinarticle",
                        pick(select(articles, a -> str(a, "aboutvid").equals(q.get("vid"))), ARTICLE));
                break;
            case "/hanjuarticle":
                out = wrap("weixinarticle", page(select(articles, a -> true), p, ARTICLE));
                break;
            case "/hanjupic":
                out = wrap("ntpics", page(select(pics, a -> str(a, "type").equals(q.get("type"))), p, "n_pageurl"));
                break;
            case "/hanjusharepic":
                List<JsonObject> shared;
                // Copies the list under the lock so a concurrent /hanjuuppic add cannot disturb
                // the iteration. Sorting then works on the private copy.
                synchronized (sharepics) {
                    shared = select(sharepics, a -> true);
                }
                // Sorts by numeric value from highest down, so "10" comes before "9", which string
                // order would reverse.
                shared.sort(Comparator.comparingLong((JsonObject a) -> Long.parseLong(str(a, "spic_numid")))
                        .reversed());
                out = wrap("weixinarticle", page(shared, p, "spic_numid", "spic_uplinks"));
                break;
            case "/hanjuuppic":
                String links = q.get("pagelinks");
                if (links == null || links.isEmpty()) {
                    send(ex, 400, TEXT, "缺少图片链接");
                    return;
                }
                // Finding the maximum and adding the new item share one lock, so two concurrent
                // uploads cannot get the same id. With an empty list the first id is "1".
                synchronized (sharepics) {
                    long max = 0;
                    for (JsonObject a : select(sharepics, a -> true)) {
                        max = Math.max(max, Long.parseLong(str(a, "spic_numid")));
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("spic_numid", String.valueOf(max + 1));
                    o.addProperty("spic_uplinks", links);
                    sharepics.add(o);
                }
                send(ex, 200, TEXT, "上传成功");
                return;
            default:
                send(ex, 404, TEXT, "not found");
                return;
        }
        send(ex, 200, JSON, GSON.toJson(out));
    }

    private void article(HttpExchange ex, String path) throws IOException {
        // Matches on the path of each article's link, whatever its host. The first match is
        // answered.
        for (JsonObject a : select(articles, a -> URI.create(str(a, "weixin_link")).getPath().equals(path))) {
            String title = str(a, "weixin_title");
            send(ex, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                    + title + "</title></head><body><h1>" + title + "</h1><p>" + str(a, "text")
                    + "</p></body></html>");
            return;
        }
        send(ex, 404, TEXT, "not found");
    }

    private static byte[] picture(String path) throws IOException {
        // A 90×120 placeholder. Its colour is the low 24 bits of the path's hash, so the same path
        // always gets the same colour.
        BufferedImage img = new BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(path.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 90, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /**
     * Returns a new list holding the same objects, not copies. A non-object element throws
     * IllegalStateException, which becomes a 400.
     */
    private static List<JsonObject> select(JsonArray a, Predicate<JsonObject> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : a) {
            if (p.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonArray page(List<JsonObject> list, String pageid, String... fields) {
        // For 25 items and pageid "3", from is 20 and the page is subList(20,25), which holds 5
        // items. A pageid of "0" gives -10, and a page past the end also gives an empty array. A
        // non-numeric pageid throws and gives a 400.
        int from = (Integer.parseInt(pageid == null ? "1" : pageid) - 1) * PAGE_SIZE;
        return pick(from < 0 || from >= list.size() ? new ArrayList<>()
                : list.subList(from, Math.min(from + PAGE_SIZE, list.size())), fields);
    }

    private static JsonArray pick(List<JsonObject> list, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) {
            JsonObject c = new JsonObject();
            for (String f : fields) {
                // A key missing from the source is stored as JSON null, because JsonObject.add
                // turns null into JsonNull.
                c.add(f, o.get(f));
            }
            out.add(c);
        }
        return out;
    }

    private static String str(JsonObject o, String key) {
        // A missing key makes get return null, so this throws and the request gets a 400.
        return o.get(key).getAsString();
    }

    private static int num(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    private static JsonObject wrap(String key, JsonArray list) {
        JsonObject o = new JsonObject();
        o.add(key, list);
        return o;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> m = new HashMap<>();
        // A pair with no '=' or with an empty key is skipped. For a repeated key the last value
        // wins, and URLDecoder turns '+' into a space.
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        return m;
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Reads until read returns -1 at the end of the body.
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // With HttpServer, a length of 0 means chunked encoding, so an empty body is sent chunked
        // rather than with a zero Content-Length.
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }
}
