// Stand-in for the app's backend (it can't be had): a small HTTP server on loopback that serves
// every endpoint of the app's Retrofit interfaces (app/api/*, com/britevo/comics/api/PurchaseApi)
// from its own data file (stubs/server/data.json) and keeps users, coins, purchases, favourites,
// history, check-ins, tasks and invitations in memory. Payments it can't take: Google Play
// verification and Stripe/PayPal orders answer unpaid. Page images and covers are plain PNGs of
// one solid colour each. Run: java server.ComicsServer (port from -Dserver.port, default 8787).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * Serves the app's REST endpoints and generated images on loopback, with all account state held in
 * memory for the life of one instance. The constructor loads the data file and builds the route
 * table. start binds the socket and sets the base URL that every served image link is built from.
 * Each request goes through handle, which parses the query and body into a Request and runs the
 * matching route under the instance lock.
 */
public final class ComicsServer {
    /** Unlock results, as app.comics.UnlockResult reads payStatus. */
    static final long PAY_OK = 1, PAY_NO_COINS = 2, PAY_FAILED = 0;

    /**
     * Per-account state, created on first use by user(). Its collections are plain, not
     * thread-safe, so they are only changed inside route lambdas, which handle runs while holding
     * the server's lock.
     */
    static final class User {
        final String uid;
        int coins;
        String name, mail, avatar;
        boolean google;
        /**
         * mangaId to the chapter indices already unlocked. TreeSet keeps them ascending, so
         * buyChapters in replies comes out sorted.
         */
        final Map<String, TreeSet<Integer>> bought = new HashMap<>();
        /**
         * Newest first: buy inserts each order at index 0.
         */
        final List<JsonObject> chapterOrders = new ArrayList<>();
        /**
         * Coin ledger, newest first; addCoins prepends one entry per balance change.
         */
        final List<JsonObject> coinLog = new ArrayList<>();
        final Set<String> favourites = new LinkedHashSet<>();
        /**
         * mangaId to the last reading record. addHistory removes and re-puts the key, so insertion
         * order follows the latest read.
         */
        final Map<String, JsonObject> history = new LinkedHashMap<>();
        final Set<String> tasksClaimed = new LinkedHashSet<>();
        int streak;
        /**
         * Epoch millis of the last check-in; -1 means the user has never checked in, which
         * weekClockIn and clockInStatus rely on.
         */
        long lastClockIn = -1;
        String invitedBy;
        /**
         * Ads counted on adDay only; adsLeft resets it to zero when the UTC date changes.
         */
        int adsWatched;
        LocalDate adDay;

        User(String uid, int coins) {
            this.uid = uid;
            this.coins = coins;
        }
    }

    /** The served data; a test may change it before the app asks. */
    public final JsonObject data;
    /**
     * mangaId to the comic object from data, in file order. Routes that filter or list without
     * sorting keep this order. Edits made to data after construction reach these same objects, but
     * added or removed comics do not.
     */
    private final Map<String, JsonObject> comics = new LinkedHashMap<>();
    /**
     * Keyed by uid. userLog uses keys of the form "gaid-" plus the device id, and any other uid a
     * request sends creates a fresh account.
     */
    private final Map<String, User> users = new ConcurrentHashMap<>();
    /**
     * View counts per mangaId, raised by oneComic, logComicData and addHistory. They drive the
     * "hot" and popular orderings. A comic never viewed counts as 0.
     */
    private final Map<String, Integer> views = new ConcurrentHashMap<>();
    /** The events the app logged, as sent; a test may read them. */
    public final List<JsonObject> events = new ArrayList<>();
    /** The paths the app asked for, in order; a test may read them. */
    public final List<String> paths = java.util.Collections.synchronizedList(new ArrayList<>());
    /**
     * Each entry is the form fields of one feedback request; JSON body fields are not stored.
     */
    private final List<JsonObject> feedback = new ArrayList<>();
    /**
     * Keyed by the request path without its leading slash, e.g. "getHome"; routes() fills it once.
     */
    private final Map<String, Function<Request, Object>> routes = new HashMap<>();
    private static final Gson gson = new Gson();
    private HttpServer http;
    /**
     * Set by start; comicData, chapters and the other link builders prefix image URLs with it, so
     * routes must not run before start.
     */
    private String base;

    /**
     * One parsed request. Query-string, form and multipart fields all land in query; a JSON body
     * is kept whole.
     */
    static final class Request {
        final Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        String path;

        /**
         * Query fields win over body fields of the same name. A JSON null or a missing field gives
         * null. A JSON object value throws on getAsString, which handle answers with 400.
         */
        String get(String name) {
            if (query.containsKey(name)) return query.get(name);
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    /**
     * Parses the whole data file up front, so a malformed file fails here and not on the first
     * request.
     */
    public ComicsServer(String dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(Paths.get(dataFile))).getAsJsonObject();
        // The Play Store's billing stand-in sells what this data lists (com/android/vending/billing).
        System.setProperty("server.data", dataFile);
        // A later comic with the same mangaId replaces the earlier one in the map.
        for (JsonElement e : data.getAsJsonArray("comics")) {
            JsonObject c = e.getAsJsonObject();
            comics.put(c.get("mangaId").getAsString(), c);
        }
        routes();
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) and returns the base URL the app takes. */
    public String start(int port) throws IOException {
        // Binds only the loopback address. Backlog 0 lets the system choose the queue length.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        // Uses the bound port, not the argument, so with port 0 the URL carries the port the
        // system picked.
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return base;
    }

    public void stop() {
        // Stops at once (delay 0). Calling it before start does nothing.
        if (http != null) http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ComicsServer server = new ComicsServer(System.getProperty("server.data", "stubs/server/data.json"));
        // Prints the base URL. The server's own thread keeps the JVM running after main returns.
        System.out.println(server.start(Integer.getInteger("server.port", 8787)));
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            Request req = new Request();
            // Strips every leading slash, so "/getHome" and "//getHome" both map to the route
            // "getHome".
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            req.path = path;
            // Each path is recorded before parsing, so requests that later fail with 404 or 400
            // still appear.
            paths.add(path);
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) parseForm(raw, req.query);
            byte[] in = ex.getRequestBody().readAllBytes();
            // A missing header becomes the string "null", which matches no branch below, and the
            // body is then ignored.
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(in, StandardCharsets.UTF_8);
            // An empty JSON body leaves the default empty object. A body that is not a JSON object
            // throws here and is answered with 400.
            if (type.contains("json") && !text.isBlank()) req.body = JsonParser.parseString(text).getAsJsonObject();
            else if (type.contains("x-www-form-urlencoded")) parseForm(text, req.query);
            else if (type.contains("multipart")) parseMultipart(text, type, req.query);
            // Images skip the route table and the lock. They are computed from the immutable part
            // of each comic.
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", image(path));
                return;
            }
            Function<Request, Object> route = routes.get(path);
            if (route == null) {
                send(ex, 404, "application/json", "{\"success\":false,\"message\":\"no such endpoint\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object out;
            // Serialises every route body on this instance, because User collections, events and
            // feedback are plain lists and maps.
            synchronized (this) {
                out = route.apply(req);
            }
            // A route may return any object; Gson serialises it. Route-level failures still come
            // back as 200 with success false, not as an HTTP error.
            send(ex, 200, "application/json", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            // Any RuntimeException from parsing or a route, such as a bad number, a missing comic
            // or a missing uid, becomes a 400 whose message is JSON-escaped. A null message
            // becomes "null".
            send(ex, 400, "application/json", ("{\"success\":false,\"message\":" + gson.toJson(String.valueOf(e.getMessage())) + "}").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // Sets the exact length, so the response is not chunked; an empty body is sent with length
        // 0.
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        // Empty pairs from "a=1&&b=2" are skipped.
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            // A bare key with no '=' gets the value "". Only the first '=' splits, so "k=a=b"
            // gives the value "a=b".
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            // Decoding turns '+' into a space. A repeated key keeps its last value.
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(String text, String type, Map<String, String> into) {
        // Pulls the boundary from the Content-Type, quoted or not. For example, boundary=XyZ gives
        // the delimiter "--XyZ".
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            // The preamble and the closing "--" piece have no header separator or no name, so they
            // are skipped.
            int head = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]+)\"").matcher(part);
            if (head < 0 || !m.find()) continue;
            // Drops only the CRLF that precedes the next delimiter.
            String value = part.substring(head + 4).replaceAll("\r\n$", "");
            // File parts are stored as "file:" plus the field name, with the character count of
            // the body decoded as UTF-8 instead of their content. Plain fields keep their text.
            into.put(part.contains("filename=") ? "file:" + m.group(1) : m.group(1), part.contains("filename=") ? String.valueOf(value.length()) : value);
        }
    }

    /** img/cover/{mangaId}.png or img/{mangaId}/{chapterIdx}/{page}.png: a solid colour, a shade per page. */
    private byte[] image(String path) throws IOException {
        // "img/cover/m1.png" splits into [img, cover, m1]; "img/m1/2/5.png" splits into [img, m1,
        // 2, 5], where index 3 is the page number.
        String[] p = path.replace(".png", "").split("/");
        boolean cover = p[1].equals("cover");
        JsonObject c = comics.get(cover ? p[2] : p[1]);
        // An unknown comic throws, which handle answers with 400, not 404.
        if (c == null) throw new IllegalArgumentException("no such comic");
        // Color.decode reads values such as "#3366CC". A malformed value throws
        // NumberFormatException and ends in a 400.
        Color color = Color.decode(c.get("color").getAsString());
        int w = cover ? 300 : 720, h = cover ? 400 : 1080;
        // Page shades cycle every four pages. Page 5 gives 5 % 4 = 1, so one brighter() step;
        // pages 4 and 8 keep the base colour. The chapter index does not change the colour.
        if (!cover) for (int i = 0; i < Integer.parseInt(p[3]) % 4; i++) color = color.brighter();
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- data ----

    private User user(String uid) {
        // Rejects null and empty uids, so endpoints that need a user fail with 400 rather than
        // sharing one blank account.
        if (uid == null || uid.isEmpty()) throw new IllegalArgumentException("uid missing");
        // Any unknown uid is created on the spot with the newUserCoins balance from data. Lookups
        // therefore never fail for a non-empty uid.
        return users.computeIfAbsent(uid, id -> new User(id, data.get("newUserCoins").getAsInt()));
    }

    private JsonObject comic(String mangaId) {
        JsonObject c = comics.get(mangaId);
        // Throws, which handle answers with 400. Routes call it before any mutation to validate
        // the id.
        if (c == null) throw new IllegalArgumentException("no such comic: " + mangaId);
        return c;
    }

    /** The ComicData shape. */
    private JsonObject comicData(JsonObject c) {
        JsonObject o = new JsonObject();
        // A key the comic lacks is added as JSON null, so the field is present but null.
        for (String k : new String[]{"mangaId", "author", "authorId", "name", "description", "category", "sketch", "vipBook", "timeMask", "updateTime"})
            o.add(k, c.get(k));
        // Cover and avatar both point at the generated cover image.
        o.addProperty("cover", base + "img/cover/" + c.get("mangaId").getAsString() + ".png");
        o.addProperty("avatar", base + "img/cover/" + c.get("mangaId").getAsString() + ".png");
        return o;
    }

    private JsonArray comicList(Iterable<JsonObject> list, int limit) {
        JsonArray a = new JsonArray();
        // Walks the whole list but keeps only the first limit entries. A limit of 0 or less gives
        // an empty array.
        for (JsonObject c : list) if (a.size() < limit) a.add(comicData(c));
        return a;
    }

    private List<JsonObject> byIds(JsonArray ids) {
        List<JsonObject> out = new ArrayList<>();
        // A null id array gives an empty list. Any unknown id throws and fails the whole request.
        if (ids != null) for (JsonElement id : ids) out.add(comic(id.getAsString()));
        return out;
    }

    private static String chapterType(JsonObject spec, int idx) {
        // Chapters 1 through free are free. With free=3 and advt=[5], chapters 1 to 3 are free, 5
        // is an ad chapter, and 4 and 6 onward are paid. An index listed in advt that is also at
        // or below free stays free.
        if (idx <= spec.get("free").getAsInt()) return "free";
        for (JsonElement a : spec.getAsJsonArray("advt")) if (a.getAsInt() == idx) return "advt";
        return "paid";
    }

    private JsonArray chapters(String mangaId) {
        JsonObject spec = comic(mangaId).getAsJsonObject("chapters");
        JsonArray out = new JsonArray();
        // Chapter indices are 1-based and every chapter has the same page count.
        for (int idx = 1; idx <= spec.get("count").getAsInt(); idx++) {
            JsonObject ch = new JsonObject();
            // The id is mangaId, a dash and the index, for example "m1-4".
            ch.addProperty("id", mangaId + "-" + idx);
            JsonArray imgs = new JsonArray();
            for (int p = 1; p <= spec.get("pages").getAsInt(); p++) imgs.add(base + "img/" + mangaId + "/" + idx + "/" + p + ".png");
            ch.add("chapterImgs", imgs);
            String type = chapterType(spec, idx);
            ch.addProperty("chapterType", type);
            ch.addProperty("chapterIdx", idx);
            ch.addProperty("chapterName", "Chapter " + idx);
            // Ad chapters still report the coin price; only free ones show 0.
            ch.addProperty("chapterPrices", type.equals("free") ? 0 : spec.get("price").getAsInt());
            out.add(ch);
        }
        return out;
    }

    private List<JsonObject> popular() {
        List<JsonObject> list = new ArrayList<>(comics.values());
        // Negated counts sort descending. List.sort is stable, so ties keep data order.
        list.sort(Comparator.comparingInt((JsonObject c) -> -views.getOrDefault(c.get("mangaId").getAsString(), 0)));
        return list;
    }

    private List<JsonObject> where(java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : comics.values()) if (test.test(c)) out.add(c);
        return out;
    }

    private static boolean inCategory(JsonObject c, String category) {
        // Category match ignores case: "romance" matches "Romance".
        for (JsonElement e : c.getAsJsonArray("category")) if (e.getAsString().equalsIgnoreCase(category)) return true;
        return false;
    }

    private JsonObject module(JsonObject m, String after) {
        JsonObject o = new JsonObject();
        o.addProperty("styleId", m.get("styleId").getAsInt());
        o.addProperty("modId", m.get("modId").getAsString());
        o.addProperty("modName", m.get("modName").getAsString());
        o.addProperty("banner", m.has("banner") && m.get("banner").getAsBoolean());
        o.addProperty("fastarea", m.has("fastarea") && m.get("fastarea").getAsBoolean());
        List<JsonObject> books = byIds(m.getAsJsonArray("books"));
        // Paging resumes after the book whose mangaId equals after. With books [a,b,c,d] and after
        // b, the list is [c,d]. An id not in the module gives an empty page.
        if (after != null) {
            int i = 0;
            while (i < books.size() && !books.get(i).get("mangaId").getAsString().equals(after)) i++;
            books = i < books.size() ? books.subList(i + 1, books.size()) : new ArrayList<>();
        }
        // Each page holds at most six books.
        o.add("books", comicList(books, 6));
        JsonArray swipes = new JsonArray();
        int idx = 0;
        for (JsonObject c : byIds(m.getAsJsonArray("swipe"))) {
            JsonObject s = new JsonObject();
            s.addProperty("mangaId", c.get("mangaId").getAsString());
            s.addProperty("swipe", base + "img/cover/" + c.get("mangaId").getAsString() + ".png");
            s.addProperty("describe", c.get("sketch").getAsString());
            s.addProperty("activityUrl", "");
            // Swipe idx counts from 0 in swipe-list order.
            s.addProperty("idx", idx++);
            swipes.add(s);
        }
        o.add("discoveryPageTemplate", swipes);
        return o;
    }

    private JsonObject rawZone(String zoneId) {
        // Linear search in data order; the first zone with a matching id wins.
        for (JsonElement e : data.getAsJsonArray("zones"))
            if (e.getAsJsonObject().get("zoneId").getAsString().equals(zoneId)) return e.getAsJsonObject();
        throw new IllegalArgumentException("no such zone: " + zoneId);
    }

    private JsonObject zone(String zoneId) {
        JsonObject z = rawZone(zoneId);
        JsonObject o = new JsonObject();
        o.addProperty("zoneId", zoneId);
        o.addProperty("zoneName", z.get("zoneName").getAsString());
        JsonArray mods = new JsonArray();
        for (JsonElement m : z.getAsJsonArray("modules")) mods.add(module(m.getAsJsonObject(), null));
        o.add("module", mods);
        return o;
    }

    /**
     * Takes key/value pairs in turn; each value goes through Gson, so lists, sets and JsonElements
     * all serialise. An odd argument count throws.
     */
    private static JsonObject ok(Object... kv) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], gson.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        return o;
    }

    private void addCoins(User u, int n, String payType) {
        // No floor on the balance. buy checks coins before it deducts.
        u.coins += n;
        JsonObject log = new JsonObject();
        log.addProperty("payType", payType);
        // The entry stores the magnitude, with crease giving the direction. addCoins(u, -30, ...)
        // logs 30 with "decrease", and userNowCoins is the balance after the change.
        log.addProperty("coinsNum", Math.abs(n));
        log.addProperty("crease", n >= 0 ? "increase" : "decrease");
        log.addProperty("userNowCoins", u.coins);
        log.addProperty("timestamp", System.currentTimeMillis());
        u.coinLog.add(0, log);
    }

    private JsonObject purchaseDetail(User u, String mangaId, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("mangaId", mangaId);
        o.addProperty("message", message);
        // Unknown comics or nothing bought give an empty array.
        o.add("buyChapters", gson.toJsonTree(u.bought.getOrDefault(mangaId, new TreeSet<>())));
        return o;
    }

    /** Unlocks the chapters for their price (less the count rebate), or refuses when coins are short. */
    private JsonObject buy(User u, String mangaId, List<Integer> wanted, boolean byAd) {
        // Validates the comic first. The owned set is then created even when the purchase fails
        // below.
        JsonObject spec = comic(mangaId).getAsJsonObject("chapters");
        TreeSet<Integer> owned = u.bought.computeIfAbsent(mangaId, k -> new TreeSet<>());
        List<Integer> toBuy = new ArrayList<>();
        int price = 0;
        for (int idx : wanted) {
            // An out-of-range index anywhere in the list aborts the whole purchase before any
            // coins move.
            if (idx < 1 || idx > spec.get("count").getAsInt()) return buyReply(u, mangaId, PAY_FAILED, "no such chapter: " + idx);
            String type = chapterType(spec, idx);
            // Free and already owned chapters are skipped silently, so buying [1,4] with 1 free
            // and 4 owned succeeds with nothing charged and no order.
            if (type.equals("free") || owned.contains(idx)) continue;
            // An ad unlock refuses if any wanted chapter is paid-only.
            if (byAd && !type.equals("advt")) return buyReply(u, mangaId, PAY_FAILED, "chapter " + idx + " can't be unlocked by an ad");
            toBuy.add(idx);
            price += byAd ? 0 : spec.get("price").getAsInt();
        }
        // The rebate applies to the count actually bought. For example, three chapters at 50 with
        // a 0.9 rebate give round(150 * 0.9) = 135 coins.
        price = Math.round(price * rebate(toBuy.size()));
        // Checked before anything changes, so an unaffordable request leaves coins and ownership
        // as they were.
        if (price > u.coins) return buyReply(u, mangaId, PAY_NO_COINS, "Coins no enough.");
        if (!toBuy.isEmpty()) {
            // Ad unlocks cost 0 and write no coin log entry, but still record an order.
            if (price > 0) addCoins(u, -price, "buyChapter");
            owned.addAll(toBuy);
            JsonObject order = new JsonObject();
            order.addProperty("buyBookID", mangaId);
            order.addProperty("buyBookName", comic(mangaId).get("name").getAsString());
            order.addProperty("mangaName", comic(mangaId).get("name").getAsString());
            order.add("buyChapter", gson.toJsonTree(toBuy));
            order.addProperty("buyTime", System.currentTimeMillis());
            order.addProperty("nowCoins", u.coins);
            order.addProperty("spend", price);
            u.chapterOrders.add(0, order);
        }
        return buyReply(u, mangaId, PAY_OK, "ok");
    }

    private float rebate(int count) {
        float r = 1f;
        // Every matching tier overwrites r, so when tiers overlap the last one in data wins. A
        // tier without max has no upper bound. With no match the factor stays 1.
        for (JsonElement e : data.getAsJsonArray("rebate")) {
            JsonObject o = e.getAsJsonObject();
            if (count >= o.get("min").getAsInt() && (!o.has("max") || count <= o.get("max").getAsInt())) r = o.get("rebate").getAsFloat();
        }
        return r;
    }

    private JsonObject buyReply(User u, String mangaId, long status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        // payStatus is one of PAY_OK, PAY_NO_COINS or PAY_FAILED.
        o.addProperty("payStatus", status);
        o.add("data", purchaseDetail(u, mangaId, message));
        return o;
    }

    private JsonObject userInfo(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", u.uid);
        o.addProperty("coins", u.coins);
        o.addProperty("userName", u.name);
        o.addProperty("userMail", u.mail);
        o.addProperty("userAvatar", u.avatar);
        o.addProperty("userGoogle", u.google);
        // userType comes only from the google flag that saveGoogleData sets.
        o.addProperty("userType", u.google ? "google" : "guest");
        // Reads the stored count, which only adsLeft resets on a new UTC day. A count from an
        // earlier day can still show false until then.
        o.addProperty("firstAdvt", u.adsWatched == 0);
        return o;
    }

    private static long startOfDay(long millis) {
        // Truncates to UTC midnight. 1:00 UTC on a day gives that day's 00:00 UTC, so day
        // boundaries ignore the device's zone.
        return java.time.Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    private int adsLeft(User u) {
        // Also covers the first call, where adDay is null.
        if (!LocalDate.now(ZoneOffset.UTC).equals(u.adDay)) {
            u.adDay = LocalDate.now(ZoneOffset.UTC);
            u.adsWatched = 0;
        }
        // The remaining ads never go below 0. With quota 5 and 7 watched it reports 0.
        return Math.max(0, data.get("adQuota").getAsInt() - u.adsWatched);
    }

    private JsonObject adStatus(User u) {
        JsonObject o = ok();
        o.addProperty("totalQuota", data.get("adQuota").getAsInt());
        o.addProperty("userQuota", adsLeft(u));
        return o;
    }

    private static String inviteCode(String uid) {
        // Deterministic per uid, so activateInvite finds the inviter by recomputing codes for all
        // known users instead of storing them.
        return Integer.toString(Math.abs(uid.hashCode()), 36).toUpperCase(Locale.ROOT);
    }

    private JsonObject notPaid(String what) {
        JsonObject o = fail(what + " can't be paid here");
        // Adds an explicit JSON null for data alongside success false.
        o.add("data", com.google.gson.JsonNull.INSTANCE);
        return o;
    }

    // ---- endpoints ----

    private void routes() {
        routes.put("getHome", r -> {
            JsonObject o = new JsonObject();
            // The "Home" zone is sent on its own; the other zones follow in data order under zone.
            // A data file without a Home zone makes every getHome fail with 400.
            o.add("home", zone("Home"));
            JsonArray zones = new JsonArray();
            for (JsonElement z : data.getAsJsonArray("zones"))
                if (!z.getAsJsonObject().get("zoneId").getAsString().equals("Home")) zones.add(zone(z.getAsJsonObject().get("zoneId").getAsString()));
            o.add("zone", zones);
            return o;
        });
        // Sends every module of the zone, each with its first six books.
        routes.put("getZoneListNew", r -> zone(r.get("zoneId")));
        routes.put("loadMore", r -> {
            // Finds the module by modId within the zone and returns the next page after
            // lastMangaId. Without lastMangaId it returns the first page.
            for (JsonElement m : rawZone(r.get("zoneId")).getAsJsonArray("modules"))
                if (m.getAsJsonObject().get("modId").getAsString().equals(r.get("modId")))
                    return module(m.getAsJsonObject(), r.get("lastMangaId"));
            throw new IllegalArgumentException("no such module");
        });
        routes.put("oneComic", r -> {
            JsonObject c = comic(r.get("mangaId"));
            // Counted after the lookup, so unknown ids do not add views.
            views.merge(r.get("mangaId"), 1, Integer::sum);
            JsonObject o = ok("manga", comicData(c));
            if (Boolean.parseBoolean(r.get("similar")))
                o.add("similar", comicList(where(x -> x != c && inCategory(x, c.getAsJsonArray("category").get(0).getAsString())), 6));
            return o;
        });
        routes.put("chapters", r -> ok("chapters", chapters(r.get("mangaId"))));
        routes.put("logComicData", r -> {
            // Views are counted for any mangaId sent, known or not.
            views.merge(r.get("mangaId"), 1, Integer::sum);
            events.add(r.body);
            return ok();
        });
        routes.put("searchComic", r -> {
            // A missing searchStr becomes the text "null" and is searched as such. A blank query
            // matches nothing.
            String q = String.valueOf(r.get("searchStr")).toLowerCase(Locale.ROOT).trim();
            JsonArray results = new JsonArray();
            long n = 0;
            for (JsonObject c : comics.values()) {
                // idNum is the comic's 1-based position in data order, counted before filtering,
                // so numbers in results can skip.
                n++;
                String name = c.get("name").getAsString(), author = c.get("author").getAsString();
                boolean byName = name.toLowerCase(Locale.ROOT).contains(q), byAuthor = author.toLowerCase(Locale.ROOT).contains(q);
                String genre = null;
                // Keeps the first category containing the query.
                for (JsonElement g : c.getAsJsonArray("category")) if (genre == null && g.getAsString().toLowerCase(Locale.ROOT).contains(q)) genre = g.getAsString();
                if (q.isEmpty() || !(byName || byAuthor || genre != null)) continue;
                JsonObject doc = new JsonObject();
                doc.addProperty("id", c.get("mangaId").getAsString());
                doc.addProperty("idNum", n);
                doc.addProperty("author", author);
                doc.addProperty("mangaId", c.get("mangaId").getAsString());
                doc.addProperty("name", name);
                doc.add("comicdata", comicData(c));
                // The highlight prefers name, then author, then category. A query "dra" on the
                // name "Dragon" gives the snippet "<mark>Dra</mark>gon", with the token in its
                // original case.
                String field = byName ? "name" : byAuthor ? "author" : "category", text = byName ? name : byAuthor ? author : genre;
                int at = text.toLowerCase(Locale.ROOT).indexOf(q);
                String token = text.substring(at, at + q.length());
                JsonObject hl = new JsonObject();
                hl.addProperty("field", field);
                hl.add("matched_tokens", gson.toJsonTree(List.of(token)));
                hl.addProperty("snippet", text.substring(0, at) + "<mark>" + token + "</mark>" + text.substring(at + q.length()));
                JsonObject res = new JsonObject();
                res.add("document", doc);
                res.add("highlights", gson.toJsonTree(List.of(hl)));
                results.add(res);
            }
            return ok("results", results);
        });
        // Only comics flagged splash. limit is required; a missing one fails parseInt and the
        // request gets 400.
        routes.put("getSplash", r -> ok("comics", comicList(where(c -> c.get("splash").getAsBoolean()), Integer.parseInt(r.get("limit")))));
        routes.put("searchHot", r -> {
            JsonArray words = new JsonArray();
            for (JsonObject c : popular()) {
                // Stops once limit names are collected, most viewed first.
                if (words.size() >= Integer.parseInt(r.get("limit"))) break;
                JsonObject w = new JsonObject();
                w.addProperty("mangaId", c.get("mangaId").getAsString());
                w.addProperty("name", c.get("name").getAsString());
                words.add(w);
            }
            return ok("comics", words);
        });
        routes.put("topComics", r -> ok("topComics", comicList(popular(), 10)));
        routes.put("detailMore", r -> {
            List<JsonObject> newest = new ArrayList<>(comics.values());
            // Newest first by timeMask; the romantic and passionate lists keep data order.
            newest.sort(Comparator.comparingLong((JsonObject c) -> -c.get("timeMask").getAsLong()));
            JsonObject o = new JsonObject();
            o.add("newList", comicList(newest, 6));
            o.add("romantic", comicList(where(c -> inCategory(c, "Romance")), 6));
            o.add("passionate", comicList(where(c -> inCategory(c, "Passionate")), 6));
            return o;
        });
        routes.put("vipRecommend", r -> ok("comics", comicList(where(c -> c.get("vipBook").getAsBoolean()), Integer.parseInt(r.get("limit")))));
        routes.put("getHistoryList", r -> {
            User u = user(r.get("uid"));
            List<JsonObject> list = new ArrayList<>(u.history.values());
            // Newest reads first.
            list.sort(Comparator.comparingLong((JsonObject h) -> -h.get("historyTime").getAsLong()));
            String last = r.get("lastId");
            int from = 0;
            // Advances past the entry with mangaId equal to lastId. If no entry matches, from
            // reaches the end and the page is empty.
            if (last != null && !last.isEmpty()) while (from < list.size() && !list.get(from++).get("mangaId").getAsString().equals(last)) ;
            // Pages of at most 20. With 25 entries and lastId at position 3, the page holds
            // entries 4 to 23.
            return ok("data", list.subList(Math.min(from, list.size()), Math.min(from + 20, list.size())));
        });
        routes.put("getAuthorData", r -> {
            String id = r.get("authorId");
            for (JsonElement e : data.getAsJsonArray("authors")) {
                // Works on a copy so the added avatar does not change the served data.
                JsonObject a = e.getAsJsonObject().deepCopy();
                if (!a.get("authorId").getAsString().equals(id)) continue;
                List<JsonObject> works = where(c -> c.get("authorId").getAsString().equals(id));
                // The avatar is the cover of the author's first comic in data order, or empty when
                // they have none.
                a.addProperty("avatar", works.isEmpty() ? "" : base + "img/cover/" + works.get(0).get("mangaId").getAsString() + ".png");
                JsonObject d = new JsonObject();
                d.add("author", a);
                d.add("mangaList", comicList(works, 20));
                return ok("data", d);
            }
            return fail("no such author");
        });
        routes.put("addHistory", r -> {
            User u = user(r.get("uid"));
            // Validates the comic and snapshots its ComicData fields at read time.
            JsonObject h = comicData(comic(r.get("mangaId")));
            h.addProperty("historyTime", System.currentTimeMillis());
            JsonObject look = new JsonObject();
            // chapterNum and imgNum are required integers; missing ones fail with 400 before
            // history changes.
            look.addProperty("chapterNum", Integer.parseInt(r.get("chapterNum")));
            look.addProperty("imgNum", Integer.parseInt(r.get("imgNum")));
            h.add("lastLookObj", look);
            // Removing first moves a re-read comic to the end of the insertion order; put alone
            // would keep its old place.
            u.history.remove(r.get("mangaId"));
            u.history.put(r.get("mangaId"), h);
            views.merge(r.get("mangaId"), 1, Integer::sum);
            return ok("data", "ok");
        });
        // buyType "advt" makes this an ad unlock at no coin cost; anything else charges coins.
        routes.put("buyChapter", r -> buy(user(r.get("uid")), r.get("mangaId"), List.of(Integer.parseInt(r.get("chapterIdx"))), "advt".equals(r.get("buyType"))));
        routes.put("buyAllChapter", r -> {
            List<Integer> idx = new ArrayList<>();
            // Indices come only from the JSON body. A form request has no chapterIndices, and the
            // loop then throws, so the reply is 400.
            for (JsonElement e : r.body.getAsJsonArray("chapterIndices")) idx.add(e.getAsInt());
            return buy(user(r.get("uid")), r.get("mangaId"), idx, false);
        });
        routes.put("addFavoriteComic", r -> {
            User u = user(r.get("uid"));
            // Rejects unknown comics before the set changes.
            comic(r.get("mangaId"));
            // eventType "reduce" removes the favourite; any other value, or none, adds it. The
            // reply is the whole set in the order added.
            if ("reduce".equals(r.get("eventType"))) u.favourites.remove(r.get("mangaId"));
            else u.favourites.add(r.get("mangaId"));
            return ok("data", u.favourites);
        });
        routes.put("userChapterList", r -> purchaseDetail(user(r.get("uid")), r.get("mangaId"), "ok"));
        routes.put("classify", r -> {
            String cls = r.get("classify"), status = r.get("bookStatus"), buyType = r.get("buyType"), sort = r.get("sortType");
            // For each filter, null, empty or "all" means no filter. buyType "vip" keeps VIP
            // books, and any other value keeps the rest.
            List<JsonObject> list = where(c -> (cls == null || cls.isEmpty() || cls.equalsIgnoreCase("all") || inCategory(c, cls))
                    && (status == null || status.isEmpty() || status.equalsIgnoreCase("all") || c.get("status").getAsString().equalsIgnoreCase(status))
                    && (buyType == null || buyType.isEmpty() || buyType.equalsIgnoreCase("all") || (buyType.equalsIgnoreCase("vip") == c.get("vipBook").getAsBoolean())));
            // Sorts by "new" (timeMask), "update" (updateTime) or "hot" (views), each descending.
            // Any other sort keeps data order.
            if ("new".equalsIgnoreCase(sort)) list.sort(Comparator.comparingLong((JsonObject c) -> -c.get("timeMask").getAsLong()));
            else if ("update".equalsIgnoreCase(sort)) list.sort(Comparator.comparingLong((JsonObject c) -> -c.get("updateTime").getAsLong()));
            else if ("hot".equalsIgnoreCase(sort)) list.sort(Comparator.comparingInt((JsonObject c) -> -views.getOrDefault(c.get("mangaId").getAsString(), 0)));
            return ok("comics", comicList(list, Integer.parseInt(r.get("limit"))));
        });
        // ConfigApi
        routes.put("getNotice", r -> {
            JsonArray a = new JsonArray(), b = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("notices")) {
                // Works on a copy, because remove strips group from the notice that is sent.
                JsonObject n = e.getAsJsonObject().deepCopy();
                (n.remove("group").getAsString().equals("A") ? a : b).add(n);
            }
            JsonObject d = new JsonObject();
            d.add("noticeA", a);
            d.add("noticeB", b);
            return ok("data", d);
        });
        routes.put("globalConfig", r -> {
            // Copies the config so adding chapterRebate does not alter data.
            JsonObject c = data.getAsJsonObject("config").deepCopy();
            c.add("chapterRebate", data.get("rebate"));
            return ok("data", c);
        });
        routes.put("logAllEvent", r -> {
            events.add(r.body);
            return ok();
        });
        routes.put("submitFeedback", r -> {
            // Reads the text from the query or the body, but only form and query fields are
            // stored.
            if (r.get("feedbackText") == null || r.get("feedbackText").isBlank()) return fail("feedback is empty");
            feedback.add(gson.toJsonTree(r.query).getAsJsonObject());
            JsonObject o = ok();
            o.addProperty("message", "Thanks for your feedback.");
            return o;
        });
        // RewardApi
        routes.put("getTaskStatus", r -> {
            User u = user(r.get("uid"));
            JsonArray tasks = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject();
                // taskType is an optional filter; without it every task is listed.
                if (r.get("taskType") != null && !t.get("taskType").getAsString().equals(r.get("taskType"))) continue;
                JsonObject o = new JsonObject();
                o.add("taskId", t.get("taskId"));
                o.add("taskName", t.get("taskName"));
                // status is 1 once claimed and 0 before.
                o.addProperty("status", u.tasksClaimed.contains(t.get("taskId").getAsString()) ? 1 : 0);
                o.add("addCoins", t.get("addCoins"));
                tasks.add(o);
            }
            return ok("tasks", tasks);
        });
        routes.put("submitTask", r -> {
            User u = user(r.get("uid"));
            for (JsonElement e : data.getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject();
                if (!t.get("taskId").getAsString().equals(r.get("taskId"))) continue;
                // Set.add returns false for a repeat, so each task pays out once per user.
                if (!u.tasksClaimed.add(r.get("taskId"))) return fail("reward already claimed");
                addCoins(u, t.get("addCoins").getAsInt(), "tasks");
                JsonObject o = ok();
                o.addProperty("message", "Coins +" + t.get("addCoins").getAsInt());
                return o;
            }
            return fail("no such task");
        });
        routes.put("clockInStatus", r -> {
            User u = user(r.get("uid"));
            // lastSignInTimestamp is -1 until the first check-in.
            return ok("signInStreak", u.streak, "lastSignInTimestamp", u.lastClockIn);
        });
        routes.put("weekClockIn", r -> {
            User u = user(r.get("uid"));
            long now = System.currentTimeMillis(), today = startOfDay(now);
            // One check-in per UTC day.
            if (u.lastClockIn >= 0 && startOfDay(u.lastClockIn) == today) return fail("already checked in today");
            JsonArray rewards = data.getAsJsonArray("clockIn");
            // The streak continues only when the last check-in fell on the previous UTC day; a gap
            // restarts it at 1.
            boolean continued = u.lastClockIn >= 0 && startOfDay(u.lastClockIn) == today - 86_400_000L;
            // The streak wraps around the reward list. With seven rewards, a continued streak of 7
            // becomes 7 % 7 + 1 = 1, and a streak of 3 becomes 4.
            u.streak = continued ? u.streak % rewards.size() + 1 : 1;
            u.lastClockIn = now;
            // Day n of the streak pays rewards[n - 1].
            int coins = rewards.get(u.streak - 1).getAsInt();
            addCoins(u, coins, "clockIn");
            return ok("reward", "Coins +" + coins, "coinsAdded", coins);
        });
        // UserApi
        routes.put("getUserData", r -> userInfo(user(r.get("uid"))));
        routes.put("newInvitation", r -> {
            // Calling user() first creates the account if needed, which activateInvite needs in
            // order to find this code later.
            String code = inviteCode(user(r.get("uid")).uid);
            JsonObject o = new JsonObject();
            o.addProperty("inviteCode", code);
            o.addProperty("inviteUrl", base + "invite/" + code);
            return o;
        });
        routes.put("vipStatus", r -> {
            // Registers or validates the uid; the reply is always not VIP, with expiryTime -1.
            user(r.get("uid"));
            JsonObject o = new JsonObject();
            o.addProperty("isVipStatus", false);
            o.addProperty("svipStatus", false);
            o.addProperty("expiryTime", -1);
            return o;
        });
        routes.put("getAdvtConfig", r -> ok("isAdvtPkg", true, "data", data.get("adConfig")));
        routes.put("getAdvtStatus", r -> adStatus(user(r.get("uid"))));
        routes.put("logAdvtData", r -> {
            events.add(r.body);
            return ok();
        });
        routes.put("getCustomAdvt", r -> fail("no custom ad for " + r.get("advtType")));
        routes.put("submitAdvtNum", r -> {
            User u = user(r.get("uid"));
            // Counts the ad only while quota remains, so the count stops at adQuota for the UTC
            // day.
            if (adsLeft(u) > 0) u.adsWatched++;
            return adStatus(u);
        });
        routes.put("activateInvite", r -> {
            User u = user(r.get("uid"));
            // Trimming and upper-casing match the format from inviteCode. A missing code becomes
            // "NULL".
            String code = String.valueOf(r.get("inviteCode")).trim().toUpperCase(Locale.ROOT);
            JsonObject o = new JsonObject();
            User inviter = null;
            // Only users who already exist in memory can be found as inviters.
            for (User x : users.values()) if (inviteCode(x.uid).equals(code)) inviter = x;
            // Status 2 is an unknown code, 4 is the user's own code, 3 means the user was already
            // invited, and 1 is success. The own-code check comes before the already-used check.
            int status = inviter == null ? 2 : inviter == u ? 4 : u.invitedBy != null ? 3 : 1;
            o.addProperty("status", status);
            o.addProperty("message", status == 1 ? "ok" : status == 2 ? "Invalid invite code" : status == 3 ? "Invite code already used" : "Can't use invite code of yourself");
            if (status == 1) {
                u.invitedBy = inviter.uid;
                // Both sides get the same inviteReward.
                addCoins(u, data.get("inviteReward").getAsInt(), "invite");
                addCoins(inviter, data.get("inviteReward").getAsInt(), "invite");
            }
            return o;
        });
        routes.put("userLog", r -> {
            String gaid = r.get("gaid");
            // Checked before user() creates the account, so firstSign is true only on the first
            // call for that device id.
            boolean first = !users.containsKey("gaid-" + gaid);
            User u = user("gaid-" + gaid);
            // The token is derived from the uid, so repeated logins get the same token.
            return ok("uid", u.uid, "token", Integer.toHexString((u.uid + "token").hashCode()), "firstSign", first);
        });
        routes.put("userPageAB", r -> {
            String key = r.get("uid") != null && !r.get("uid").isEmpty() ? r.get("uid") : String.valueOf(r.get("aaid"));
            JsonObject o = new JsonObject();
            // The A/B group comes from the parity of the key's hash, so it is stable per uid, or
            // per aaid when there is no uid.
            o.addProperty("userAB", (key.hashCode() & 1) == 0 ? "A" : "B");
            o.addProperty("ageAlert", data.get("ageAlert").getAsBoolean());
            o.addProperty("cipAlert", Boolean.parseBoolean(r.get("isVpn")));
            return o;
        });
        routes.put("saveGoogleData", r -> {
            User u = user(r.get("uid"));
            // Needs a JSON body with googleData holding name, email and picture; a missing field
            // throws and the request gets 400.
            JsonObject g = r.body.getAsJsonObject("googleData");
            u.name = g.get("name").getAsString();
            u.mail = g.get("email").getAsString();
            u.avatar = g.get("picture").getAsString();
            u.google = true;
            return ok("data", u.uid);
        });
        // PurchaseApi
        routes.put("coinsDetail", r -> ok("detailList", user(r.get("uid")).coinLog));
        routes.put("coinsList", r -> {
            // Copies the goods object before adding success, so data is not changed.
            JsonObject o = data.getAsJsonObject("goods").deepCopy();
            o.addProperty("success", true);
            return o;
        });
        routes.put("subscribeList", r -> ok("newProducts", data.get("subscriptions")));
        routes.put("shopHistory", r -> {
            User u = user(r.get("uid"));
            JsonObject o = new JsonObject();
            // Only chapter orders are recorded; coin and subscription order lists are always
            // empty.
            o.add("chapterOrder", ok("orderArr", u.chapterOrders));
            o.add("coinsOrder", ok("orderArr", new JsonArray()));
            o.add("subscribeOrder", ok("orderArr", new JsonArray()));
            return o;
        });
        // Store purchases are never verified here, so each of these answers success false with
        // null data.
        for (String p : new String[]{"buyGoods", "buySVIP", "buyVIP"}) routes.put(p, r -> notPaid("A Google Play purchase"));
        routes.put("saveCoinsNum", r -> fail("no verified purchase to credit"));
        routes.put("isStripeBuy", r -> {
            JsonObject c = new JsonObject();
            c.addProperty("isStripeBuy", data.get("stripeBuy").getAsBoolean());
            c.addProperty("isGoogleBuy", true);
            c.addProperty("isPaypalBuy", data.get("paypalBuy").getAsBoolean());
            // The A/B group uses the same parity rule as userPageAB, but here a missing uid hashes
            // the text "null".
            c.addProperty("userAB", (String.valueOf(r.get("uid")).hashCode() & 1) == 0 ? "A" : "B");
            return ok("data", c);
        });
        for (String p : new String[]{"buyGoodsStripe", "buyVipStripe", "buySvipStripe", "buyGoodsPaypal", "buyVipPaypal", "buySvipPaypal"})
            routes.put(p, r -> notPaid("A card or PayPal order"));
        // Orders are always reported as unpaid.
        routes.put("checkStripeOrder", r -> ok("data", ok("isSuccessOrder", false, "firstBuy", false)));
    }
}
