// 替身：拿不到的 CMS 与 HD（互动）服务器，只用 JDK。POST JSON 进出，出错为非 2xx + {"message"}。
// java stubs/server/CmsServer.java [端口=8090]；数据读自 stubs/server/cms-data.txt，状态在内存。
package com.selvezo.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public class CmsServer {

    //收到的崩溃上报原文
    public final List<String> mReports = Collections.synchronizedList(new ArrayList<>());
    private static final String IMG = "https://img.example/";//虚构的图片地址
    private static final Map<String, Integer> FIELDS = Map.of("hot", 3, "release", 6, "article", 8, "ip", 4);
    private final Map<String, List<String[]>> mData = new HashMap<>();//种类 → 数据行
    private final Map<String, Set<String>> mFollows = new HashMap<>();//uid → 关注的页面
    private HttpServer mServer;

    public static CmsServer start(int port) throws IOException {
        CmsServer server = new CmsServer();
        FIELDS.keySet().forEach(k -> server.mData.put(k, new ArrayList<>()));
        Files.readAllLines(Path.of("stubs/server/cms-data.txt")).forEach(server::load);
        server.mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.mServer.createContext("/", server::handle);
        server.mServer.start();
        return server;
    }

    public void stop() {
        mServer.stop(0);
    }

    /** 读入一行数据（种类|字段|…），跳过空行与 # 注释 */
    public synchronized void load(String line) {
        if (line.isBlank() || line.startsWith("#")) return;
        String[] f = line.split("\\|", -1);
        if (f.length != FIELDS.getOrDefault(f[0], -1)) throw new IllegalArgumentException(line);
        mData.get(f[0]).add(f);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), body = new String(ex.getRequestBody().readAllBytes(), "UTF-8"), out;
        int status = 200;
        try {
            out = answer(ex, path, body, parse(body)).toString();
        } catch (Fail f) {
            status = f.mStatus;
            out = obj("message", f.getMessage()).toString();
        }
        byte[] bytes = out.getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", (out.startsWith("<") ? "text/html" : path.endsWith(".apk")
                ? "application/octet-stream" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private CharSequence answer(HttpExchange ex, String path, String body, Map<String, String> q) {
        if (path.startsWith("/cms/article/")) return article(path.substring(13));
        if (path.startsWith("/cms/") && path.endsWith(".apk")) return "stand-in package " + path;
        String user = q.get("userid"), page = q.getOrDefault("pageId", "");
        Set<String> follows = mFollows.getOrDefault(user, Set.of());
        List<String[]> articles = mData.get("article");
        return switch (path) {
            case "/cms/search/hotword" -> obj("hotword", list(mData.get("hot").stream().map(h -> obj("hotword", h[1], "status", h[2]))));
            case "/cms/appupdate" -> {
                //平台_版本名_qishi → 该平台 versionNo 最大的版本
                Matcher m = Pattern.compile("([A-Za-z]+)_[\\d.]+_qishi").matcher(q.getOrDefault("json", ""));
                String platform = m.matches() ? m.group(1) : null;
                String[] r = mData.get("release").stream().filter(x -> x[1].equals(platform))
                        .max(Comparator.comparingInt(x -> Integer.parseInt(x[2]))).orElse(null);
                yield r == null ? obj("succeed", 0) : obj("succeed", 1, "result", obj("versionNo", r[2],
                        "versionDescribe", r[5], "packageUrl", r[4], "forceupdate", Integer.parseInt(r[3])));
            }
            case "/cms/dataacquisition" -> {
                mReports.add(body);
                yield obj("succeed", 1);
            }
            case "/cms/attention/add", "/cms/attention/cancel" -> {
                if (user == null || user.isEmpty()) throw new Fail(401, "请先登录");
                if (articles.stream().noneMatch(a -> a[4].equals(page))) throw new Fail(404, "未知页面");
                Set<String> mine = mFollows.computeIfAbsent(user, u -> new HashSet<>());
                boolean add = path.endsWith("add");
                if (add ? !mine.add(page) : !mine.remove(page)) throw new Fail(409, add ? "已关注" : "未关注");
                yield obj("succeed", 1);
            }
            case "/cms/cardlist" -> {
                //频道的文章；attention：用户关注的页面的文章
                boolean attention = page.equals("attention");
                if (!attention && articles.stream().noneMatch(a -> a[1].equals(page))) throw new Fail(404, "未知页面");
                yield obj("rows", list(articles.stream().filter(a -> attention ? follows.contains(a[4]) : a[1].equals(page))
                        .map(a -> obj("id", a[2], "title", a[3], "thumb", IMG + "n/" + bare(a[2]) + ".jpg", "tagLogo", IMG + "l/" + a[4] + ".png", "attentionTag", a[5],
                                "attentionPageId", a[4], "tagIsAttention", follows.contains(a[4]) ? "1" : "0", "publishDate", a[6]))));
            }
            case "/hd/getip" -> {
                //来访（或 X-Forwarded-For）IPv4 地址所在的段
                String ip = ex.getRequestHeaders().getFirst("X-Forwarded-For");
                long n = ipv4(ip != null ? ip : ex.getRemoteAddress().getAddress().getHostAddress());
                String[] r = mData.get("ip").stream().filter(x -> n >= ipv4(x[1]) && n <= ipv4(x[2])).findFirst()
                        .orElseThrow(() -> new Fail(404, "未知的 IP 地址"));
                yield obj("data", obj("province", r[3]));
            }
            case "/hd/login" -> {
                String phone = q.getOrDefault("phone", "");
                if (!phone.matches("1[3-9]\\d{9}")) throw new Fail(400, "手机号格式不正确");
                String uid = Long.toString(Long.parseLong(phone), 36);//每个手机号一个固定 uid
                yield obj("uid", uid, "nickname", phone, "userlogo", IMG + "u/" + uid + ".png");
            }
            default -> throw new Fail(404, "接口不存在");
        };
    }

    /** 文章页；id 为来源页时列出该页的文章 */
    private String article(String id) {
        List<String[]> list = mData.get("article").stream().filter(a -> bare(a[2]).equals(id) || a[4].equals(id)).toList();
        if (list.isEmpty()) throw new Fail(404, "文章不存在");
        String[] a = list.get(0);
        return bare(a[2]).equals(id) ? html(a[3], "<p>" + esc(a[5] + " " + a[6]) + "</p><p>" + esc(a[7]) + "</p>")
                : html(a[5], list.stream().map(x -> "<p><a href=\"" + esc(x[2].startsWith("http") ? x[2] : "/cms/article/" + bare(x[2]))
                + "\">" + esc(x[3]) + "</a></p>").collect(Collectors.joining()));
    }

    private static String html(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** id 末段：app://1001、http://…/1001 → 1001 */
    private static String bare(String id) {
        return id.substring(id.lastIndexOf('/') + 1);
    }

    private static long ipv4(String ip) {
        if (!ip.matches("\\d+(\\.\\d+){3}")) return -1;
        long n = 0;
        for (String part : ip.split("\\.")) n = n * 256 + Integer.parseInt(part);
        return n;
    }

    /** 平铺 JSON 对象里的字符串值 */
    private static Map<String, String> parse(String json) {
        Map<String, String> map = new HashMap<>();
        String key = null;
        StringBuilder b = null;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (b == null) {
                if (c == '"') b = new StringBuilder();
            } else if (c == '\\') {
                c = json.charAt(++i);
                int k = "nrtbf".indexOf(c);
                b.append(c == 'u' ? (char) Integer.parseInt(json.substring(i + 1, (i += 4) + 1), 16) : k >= 0 ? "\n\r\t\b\f".charAt(k) : c);
            } else if (c != '"') {
                b.append(c);
            } else {
                //后跟冒号的是键，否则是前一个键的值
                if (json.substring(i + 1).trim().startsWith(":")) key = b.toString();
                else if (key != null) map.put(key, b.toString());
                b = null;
            }
        }
        return map;
    }

    /** JSON 对象：String 值转义加引号，其它（数字、JSON）原样写 */
    private static StringBuilder obj(Object... kv) {
        StringBuilder b = new StringBuilder("{");
        for (int i = 0; i < kv.length; i += 2) {
            b.append(i == 0 ? "" : ",").append(quote((String) kv[i])).append(':').append(kv[i + 1] instanceof String s ? quote(s) : kv[i + 1]);
        }
        return b.append('}');
    }

    private static StringBuilder list(Stream<StringBuilder> items) {
        return new StringBuilder(items.collect(Collectors.joining(",", "[", "]")));
    }

    private static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            b.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : c);
        }
        return b.append('"').toString();
    }

    /** 出错：HTTP 状态与消息 */
    private static class Fail extends RuntimeException {
        final int mStatus;

        Fail(int status, String message) { super(message); mStatus = status; }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("CmsServer: /cms/, /hd/");
    }
}
