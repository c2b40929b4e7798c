// Stands in for the app's own backend server (not available here): serves the API that ServerApi and
// URLConstans call (api/* answers and web/* pages) from books.json and in-memory accounts.
package com.home.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Keeps all accounts, codes, shelves, purchases and scores only in this instance's memory, so
 * every start begins with no users and nothing survives a restart.
 */
public class StubServer implements HttpHandler {
    static final String DATA = "stubs/server/books.json";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final Object NOT_FOUND = new Object();
    static final List<String> NEED_LOGIN = Arrays.asList("account", "bookshelf/add", "bookshelf/remove",
            "bookshelf/delete", "history", "subscribe/list", "subscribe/add", "subscribe/remove", "book/score",
            "book/buy", "book/read", "deals", "rolls");
    static final String[] WEB = {"recharge", "充值", "支付在此不可用。", "member", "会员", "支付在此不可用。",
            "sign", "签到", "签到在此不可用。", "about", "关于我们", "一个小说阅读应用。",
            "complaints", "投诉反馈", "如有问题请联系客服。", "agreement", "用户协议", "我们只保存您的手机号和阅读记录。"};

    static class Chapter { int id; String title, content; }

    static class Book {
        int book_id, words, finish_flag, is_limited_free, free, price;
        String title, author, description, update_time;
        List<String> tags;
        List<Chapter> chapters;
    }

    static class User {
        final String token = UUID.randomUUID().toString();
        int id, coins;
        boolean vip, recharged;
        String vipExpired = "";
        final List<Integer> shelf = new ArrayList<>(), subs = new ArrayList<>();
        final List<int[]> history = new ArrayList<>(); // {book_id, chapter_id}, newest first; [0] is the last read
        final Set<Integer> bought = new HashSet<>();
        final List<Object> deals = new ArrayList<>(), rolls = new ArrayList<>();
        final Map<Integer, Integer> scores = new HashMap<>();
    }

    static class Fail extends RuntimeException { Fail(String msg) { super(msg); } }

    private final List<Book> books;
    private final Map<String, User> byPhone = new HashMap<>(), byToken = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private HttpServer http;
    private int version = 1, must;
    private String versionMsg = "";
    private byte[] apk;

    public StubServer(String dataFile) throws IOException {
        books = GSON.fromJson(new String(Files.readAllBytes(Paths.get(dataFile)), UTF_8),
                new TypeToken<List<Book>>() { }.getType());
    }

    public static StubServer start(int port) throws IOException { return start(port, DATA); }

    public static StubServer start(int port, String dataFile) throws IOException {
        StubServer s = new StubServer(dataFile);
        // Listens only on the loopback address, so only this machine can reach it.
        s.http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        s.http.createContext("/", s);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Stub server on port " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8866).port());
    }

    public int port() { return http.getAddress().getPort(); }

    public synchronized void grantCoins(String phone, int coins) {
        user(phone).coins += coins;
        user(phone).recharged = true;
    }

    public synchronized void grantVip(String phone, String expiry) {
        user(phone).vip = true;
        user(phone).vipExpired = expiry;
    }

    public synchronized void grantVoucher(String phone, int amount, String expire) {
        user(phone).rolls.add(map("amount", amount, "expire", expire));
    }

    public synchronized void publishVersion(int version, int must, String msg, byte[] apk) {
        this.version = version;
        this.must = must;
        this.versionMsg = msg;
        this.apk = apk;
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Map<String, String> p = new HashMap<>();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (int b; (b = ex.getRequestBody().read()) >= 0; ) body.write(b);
        for (String s : (ex.getRequestURI().getRawQuery() + "&" + body.toString("UTF-8")).split("&")) {
            String[] kv = s.split("=", 2);
            if (kv.length == 2) p.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        if (path.equals("app.apk") && apk != null) {
            send(ex, 200, "application/vnd.android.package-archive", apk);
            return;
        }
        // Each web page is one fixed title and sentence from WEB; recharge, membership and sign-in
        // take no action here.
        for (int i = 0; i < WEB.length; i += 3) {
            if (path.equals("web/" + WEB[i])) {
                send(ex, 200, "text/html; charset=utf-8", "<html><meta charset=\"utf-8\"><title>" + WEB[i + 1]
                        + "</title><h2>" + WEB[i + 1] + "</h2><p>" + WEB[i + 2] + "</p></html>");
                return;
            }
        }
        Object reply = NOT_FOUND;
        if (path.startsWith("api/")) {
            try {
                Object data = api(path.substring(4), p, byToken.get(ex.getRequestHeaders().getFirst("token")));
                reply = data == NOT_FOUND ? data : map("code", 1, "msg", "成功", "data", data);
            } catch (Fail | NumberFormatException e) {
                reply = map("code", 0, "msg", e instanceof Fail ? e.getMessage() : "参数错误", "data", null);
            }
        }
        if (reply == NOT_FOUND) send(ex, 404, "text/plain", "Not Found");
        else send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply));
    }

    private Object api(String path, Map<String, String> p, User u) {
        if (u == null && NEED_LOGIN.contains(path)) throw new Fail("请先登录");
        Book b = path.startsWith("book/") || path.matches(".*/(add|remove)") ? book(number(p, "book_id")) : null;
        Chapter c = path.matches("book/(chapter|buy|read)") ? chapter(b, number(p, "chapter_id")) : null;
        String phone = p.get("phone");
        int page = p.containsKey("page") ? number(p, "page") : 1;
        switch (path) {
            case "areacode":
                return Arrays.asList(map("country", "中国", "num", "+86"), map("country", "中国香港", "num", "+852"));
            case "sendcode": {
                if (phone == null || phone.isEmpty()) throw new Fail("请输入手机号");
                // The code reaches only SmsGateway, which prints it and keeps it for tests; no
                // text message leaves this process.
                String code = String.format("%04d", new Random().nextInt(10000));
                codes.put(phone, code);
                SmsGateway.send(p.getOrDefault("area", ""), phone, code);
                return null;
            }
            case "login":
                if (phone == null || phone.isEmpty()) throw new Fail("请输入手机号");
                if (!codes.containsKey(phone) || !codes.get(phone).equals(p.get("code"))) throw new Fail("验证码错误");
                return map("token", user(phone).token);
            case "version":
                return map("app", map("version", version, "must", must, "msg", versionMsg,
                        "url", "http://localhost:" + port() + "/app.apk"), "h5", null);
            case "account":
                return map("user", map("user_id", u.id, "user_vip", u.vip, "user_vip_expired", u.vipExpired,
                        "coins", u.coins, "book_ticket_num", u.rolls.size()));
            case "bookshelf": {
                List<Book> shelf = new ArrayList<>();
                Object last = null;
                if (u != null) {
                    for (int id : u.shelf) shelf.add(book(id));
                    if (!u.history.isEmpty()) {
                        Book lb = book(u.history.get(0)[0]);
                        Chapter lc = chapter(lb, u.history.get(0)[1]);
                        last = map("book_id", lb.book_id, "book_name", lb.title, "chapter_id", lc.id,
                                "chapter_name", lc.title, "redirect_type", 2, "page_id", 0);
                    }
                }
                return map("lastRead", last, "bookshelf", briefs(shelf));
            }
            case "bookshelf/bottom": {
                boolean vip = u != null && u.vip;
                List<Book> list = new ArrayList<>(books);
                if (!vip) list.removeIf(x -> x.is_limited_free != 1);
                return map("type", vip ? "vip" : "free", "books", briefs(list));
            }
            case "bookshelf/add":
                u.shelf.remove((Integer) b.book_id);
                u.shelf.add(0, b.book_id);
                return null;
            case "bookshelf/remove":
                u.shelf.remove((Integer) b.book_id);
                return null;
            case "bookshelf/delete":
                for (String id : p.getOrDefault("book_id", "").split(",")) {
                    if (!id.isEmpty()) u.shelf.remove(Integer.valueOf(id.trim()));
                }
                return null;
            case "history": {
                List<Object> list = new ArrayList<>();
                for (int[] h : u.history) list.add(readRow(book(h[0]), h[1]));
                return map("userRead", page(list, page, p.containsKey("size") ? number(p, "size") : 10));
            }
            case "subscribe/list": {
                List<Object> list = new ArrayList<>();
                for (int id : u.subs) {
                    int chapterId = book(id).chapters.get(0).id;
                    for (int[] h : u.history) if (h[0] == id) chapterId = h[1];
                    list.add(readRow(book(id), chapterId));
                }
                return map("userSubscribe", page(list, page, 10));
            }
            case "subscribe/add":
                if (!u.subs.contains(b.book_id)) u.subs.add(b.book_id);
                return null;
            case "subscribe/remove":
                u.subs.remove((Integer) b.book_id);
                return null;
            case "book/details": {
                Chapter last = b.chapters.get(b.chapters.size() - 1);
                return map("bookInfo", info(u, b, "words", b.words, "finish_flag", b.finish_flag,
                        "average_score", average(b), "score", u == null ? 0 : u.scores.getOrDefault(b.book_id, 0),
                        "description", b.description, "tags", b.tags, "new_chapter_id", last.id, "new_chapter",
                        last.title, "update_time", b.update_time == null ? "2026-12-01" : b.update_time));
            }
            case "book/score": {
                int score = number(p, "score");
                if (score < 1 || score > 5) throw new Fail("评分应为1到5星");
                u.scores.put(b.book_id, score);
                return null;
            }
            case "book/chapters": {
                List<Object> list = new ArrayList<>();
                for (Chapter ch : b.chapters) list.add(map("id", ch.id, "title", ch.title, "buy", flag(readable(u, b, ch))));
                if (!"1".equals(p.get("sort"))) Collections.reverse(list);
                return map("bookInfo", info(u, b, "is_limited_free", b.is_limited_free, "is_recharged",
                        flag(u != null && u.recharged), "finish_flag", b.finish_flag),
                        "chapterList", p.containsKey("page") && page > 0 ? page(list, page, 100) : list);
            }
            case "book/chapter": {
                if (!readable(u, b, c) && u != null && u.subs.contains(b.book_id) && u.coins >= b.price) buy(u, b, c);
                boolean open = readable(u, b, c);
                return map("chapterInfo", map("id", c.id, "title", c.title, "content", open ? c.content : "",
                        "need_buy", map("chapter_id", open ? 0 : c.id, "price", open ? 0 : b.price,
                                "coins", u == null ? 0 : u.coins)));
            }
            case "book/buy":
                if (readable(u, b, c)) return null;
                if (u.coins < b.price) throw new Fail("书币不足，请先充值");
                buy(u, b, c);
                return null;
            case "book/read":
                u.history.removeIf(h -> h[0] == b.book_id);
                u.history.add(0, new int[]{b.book_id, c.id});
                return null;
            case "books": {
                String l = String.valueOf(p.get("list")); // choiceness, ranking, good, free or vip
                List<Book> list = new ArrayList<>();
                for (Book x : books) {
                    if ((!l.equals("good") || x.finish_flag == 1) && (!l.equals("free") || x.is_limited_free == 1)) list.add(x);
                }
                if (l.equals("ranking")) {
                    list.sort(Comparator.comparingDouble((Book x) -> -average(x)).thenComparingInt(x -> -x.words));
                }
                // Only the first page carries books; any later page returns an empty list, so the
                // whole catalogue arrives at once.
                return map("books", briefs(page > 1 ? list.subList(0, 0) : list));
            }
            case "deals":
                return map("deals", page(u.deals, page, 20));
            case "rolls":
                return map("rolls", page(u.rolls, page, 20));
            default:
                return NOT_FOUND;
        }
    }

    private User user(String phone) {
        User u = byPhone.get(phone);
        if (u == null) {
            u = new User();
            u.id = 10001 + byPhone.size();
            byPhone.put(phone, u);
            byToken.put(u.token, u);
        }
        return u;
    }

    private Book book(int id) {
        for (Book b : books) if (b.book_id == id) return b;
        throw new Fail("书籍不存在");
    }

    private static Chapter chapter(Book b, int id) {
        for (Chapter c : b.chapters) if (c.id == id) return c;
        throw new Fail("章节不存在");
    }

    private static boolean readable(User u, Book b, Chapter c) {
        return b.chapters.indexOf(c) < b.free || b.is_limited_free == 1 || u != null && u.bought.contains(c.id);
    }

    private static void buy(User u, Book b, Chapter c) {
        // Coins change only through grantCoins and these purchases; no payment is taken anywhere
        // in this stub.
        u.coins -= b.price;
        u.bought.add(c.id);
        u.deals.add(0, map("title", "购买《" + b.title + "》" + c.title, "coins", -b.price,
                "time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
    }

    private double average(Book b) {
        return byPhone.values().stream().filter(u -> u.scores.containsKey(b.book_id))
                .mapToInt(u -> u.scores.get(b.book_id)).average().orElse(0);
    }

    /** A book's fields for its details and chapter list, then the given ones. */
    private static Map<String, Object> info(User u, Book b, Object... more) {
        // Cover images are always empty strings, as in briefs and readRow.
        Map<String, Object> m = map("book_id", b.book_id, "title", b.title, "image", "", "author", b.author,
                "is_on_bookshelf", flag(u != null && u.shelf.contains(b.book_id)),
                "sub", flag(u != null && u.subs.contains(b.book_id)));
        m.putAll(map(more));
        return m;
    }

    private static Map<String, Object> readRow(Book b, int chapterId) {
        return map("book_id", b.book_id, "chapter_id", chapterId, "title", b.title, "image", "",
                "chapter_name", chapter(b, chapterId).title);
    }

    private static List<Object> briefs(List<Book> list) {
        List<Object> out = new ArrayList<>();
        for (Book b : list) out.add(map("book_id", b.book_id, "title", b.title, "image", "", "author", b.author));
        return out;
    }

    private static List<Object> page(List<Object> list, int page, int size) {
        int from = Math.min(Math.max(page - 1, 0) * size, list.size());
        return new ArrayList<>(list.subList(from, Math.min(from + size, list.size())));
    }

    private static int flag(boolean b) { return b ? 1 : 0; }

    private static int number(Map<String, String> p, String name) {
        return Integer.parseInt(String.valueOf(p.get(name)).trim());
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static void send(HttpExchange ex, int status, String type, Object text) throws IOException {
        byte[] body = text instanceof String ? ((String) text).getBytes(UTF_8) : (byte[]) text;
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
