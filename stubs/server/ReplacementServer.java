// Stand-in for the app's servers, which can't be had here: the earphone and accounts API
// (api2.ApiService, api.UserApi), the licence API (api.LicenseApi: always refuses), the summary API
// (api.IflySummaryApi: summarises the text it is given), the chat API (api.ChatGptApi: answers from
// the question), machine translation (ai.speech.TranslationClient: marks the text with its target
// language), WeChat's OAuth server (a sign-in service: a plain stand-in) and the web pages the
// app opens. It keeps everything in memory and listens on 127.0.0.1 only; saved to a folder, its
// accounts and uploads are there for the next start (see save and start(File)).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One HTTP server for every host the app calls. Answers are JSON in the shape the app's response
 * classes read: {"errorCode": 0, "message": ..., "data": ...} for the app's own API, {"code": 0,
 * "desc": ..., "data": ...} for the summary API.
 */
public final class ReplacementServer {
    /** The hosts the code names; each is pointed at this server by a system property. */
    static final String[] HOSTS = {"app.vendor.example", "app.brand.example", "portal.example", "accounts.example",
            "assistant.example", "ckm-dx.iflyaisol.com", "chat-api.example", "api.weixin.qq.com", "itrans.xf-yun.com"};
    static final int OK = 0;
    static final int VCODE_ERROR = 1001;
    static final int ACCOUNT_ERROR = 1004;
    static final int NOT_LOGGED_IN = 1006;
    static final int ACCOUNT_EXISTS = 1007;
    static final int NO_SUCH_ITEM = 1008;
    static final int LICENSE_REFUSED = 1006; // the licence API's own code
    static final int LICENSE_USED = 102;

    /** An account. The password is stored as the app sends it. */
    public static final class User {
        String uid;
        String userName;
        String email;
        String nickName;
        String iconUrl;
        String sex;
        String location;
        String birth;
        transient String areaCode;
        transient String password;
        transient String openId;
        transient final List<Map<String, Object>> feedback = new ArrayList<>();
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    final Map<String, User> users = new ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger nextUid = new java.util.concurrent.atomic.AtomicInteger(100001);
    final Map<String, User> tokens = new ConcurrentHashMap<>();
    final Map<String, String> codes = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Map<String, String> summaries = new ConcurrentHashMap<>();
    final Map<String, String> orders = new ConcurrentHashMap<>();
    /** The device (MAC) that first showed each licence. */
    final Map<String, String> licenseMacs = new ConcurrentHashMap<>();
    /** Firmware per product id: version and the file's path under /files/. */
    final Map<String, String[]> firmware = new ConcurrentHashMap<>();
    /** The path of each request received, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    public final String url;

    /** What {@link #save} keeps: the address, the accounts (with what the API doesn't show) and their tokens. */
    private static final class State {
        int port;
        int nextUid;
        List<User> users;
        Map<String, String> tokens;
    }

    /** Gson for the saved state: transient fields too. */
    private static final Gson STORE = new com.google.gson.GsonBuilder()
            .excludeFieldsWithModifiers(java.lang.reflect.Modifier.STATIC).create();

    private ReplacementServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Starts a server and points every host the app names at it. */
    public static ReplacementServer start() throws IOException {
        return new ReplacementServer(0).point();
    }

    /**
     * Starts a server with what {@link #save} kept in dir, at the same address (the app and the
     * profiles it stored name it); with nothing saved there, or no dir, an empty one as {@link #start()}.
     */
    public static ReplacementServer start(File dir) throws IOException {
        File saved = dir == null ? null : new File(dir, "server.json");
        if (saved == null || !saved.isFile()) {
            return start();
        }
        State state = STORE.fromJson(Files.readString(saved.toPath()), State.class);
        ReplacementServer server = new ReplacementServer(state.port);
        server.nextUid.set(state.nextUid);
        for (User u : state.users) {
            server.users.put(u.userName, u);
        }
        state.tokens.forEach((token, userName) -> server.tokens.put(token, server.users.get(userName)));
        for (File f : new File(dir, "files").listFiles()) {
            server.files.put(f.getName(), Files.readAllBytes(f.toPath()));
        }
        return server.point();
    }

    /** Keeps in dir the accounts with their profiles, tokens and feedback, and the files uploaded. */
    public void save(File dir) throws IOException {
        File kept = new File(dir, "files");
        kept.mkdirs();
        for (Map.Entry<String, byte[]> f : files.entrySet()) {
            Files.write(new File(kept, f.getKey()).toPath(), f.getValue());
        }
        State state = new State();
        state.port = http.getAddress().getPort();
        state.nextUid = nextUid.get();
        state.users = new ArrayList<>(users.values());
        state.tokens = new HashMap<>();
        tokens.forEach((token, u) -> state.tokens.put(token, u.userName));
        Files.writeString(new File(dir, "server.json").toPath(), STORE.toJson(state));
    }

    /** Points every host the app names at this server (again, once another server took them). */
    public ReplacementServer point() {
        for (String host : HOSTS) {
            System.setProperty("base.url." + host, url);
        }
        System.setProperty("api.base.url", url);
        System.setProperty("wechat.api.url", url);
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** An account as registering makes it (a user who registered before a run). */
    public User addUser(String userName, String password) {
        User u = new User();
        u.uid = String.valueOf(nextUid.getAndIncrement());
        u.userName = userName;
        u.email = userName.contains("@") ? userName : null;
        u.nickName = userName;
        u.password = password;
        users.put(userName, u);
        return u;
    }

    /** An account's profile as the app's user info shows it, or null when there is none. */
    public JsonObject account(String userName) {
        User u = users.get(userName);
        return u == null ? null : gson.toJsonTree(u).getAsJsonObject();
    }

    /** The last verification code sent to this account (the code the server printed). */
    public String code(String userName) {
        return codes.get(userName);
    }

    /** Makes firmware version for product pid downloadable; its first line names the version. */
    public void addFirmware(int pid, String version) {
        String name = "fw_" + pid + "_" + version + ".bin";
        files.put(name, ("version=" + version + "\n" + "firmware image " + name + "\n").getBytes(StandardCharsets.UTF_8));
        firmware.put(String.valueOf(pid), new String[]{version, url + "/files/" + name});
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            requests.add(path);
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            Map<String, String> f = new HashMap<>(q);
            Map<String, byte[]> parts = new HashMap<>();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                f.putAll(form(new String(body, StandardCharsets.UTF_8)));
            } else if (type.startsWith("multipart/form-data")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), f, parts);
            }
            User user = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
            if (path.startsWith("/files/")) {
                byte[] data = files.containsKey(path.substring(7)) ? files.get(path.substring(7)) : media(path.substring(7));
                send(ex, data == null ? 404 : 200, "application/octet-stream", data == null ? new byte[0] : data);
            } else if (path.startsWith("/index.php/home/web/")) {
                String page = path.substring(20);
                send(ex, 200, "text/html; charset=utf-8", ("<html><body><h1>" + page + "</h1><p>The " + page
                        + " page (" + f.getOrDefault("lang", "en") + ").</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/ckm/")) {
                json(ex, summary(path, q, gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class)));
            } else if (path.startsWith("/openai/")) {
                json(ex, chat(gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class)));
            } else if (path.equals("/v1/its")) {
                JsonObject req = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
                json(ex, item("code", 0, "data", item("dst", "[" + req.get("to").getAsString() + "] " + req.get("text").getAsString())));
            } else if (path.startsWith("/sns/")) {
                json(ex, wechat(path, f));
            } else if (path.startsWith("/web.php/tranplug/checkLicense")) {
                // A licence is for one device: shown by another device it is "used". Each is refused.
                String first = f.get("license") == null ? null : licenseMacs.putIfAbsent(f.get("license"), f.get("mac"));
                json(ex, first != null && !first.equals(f.get("mac")) ? reply(LICENSE_USED, "license used", null)
                        : reply(LICENSE_REFUSED, "license check refused", null));
            } else {
                json(ex, api(path.substring(path.lastIndexOf('/') + 1), f, parts, user, ex));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, Object> reply(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errorCode", code);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    private Object api(String action, Map<String, String> f, Map<String, byte[]> parts, User user, HttpExchange ex) {
        String name = f.get("userName");
        User named = name == null ? null : users.get(name);
        switch (action) {
            case "sendVerify": {
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(name, code);
                System.out.println("[server] verification code for " + name + ": " + code);
                return reply(OK, "sent", null);
            }
            case "register":
                if (!checkCode(name, f.get("vcode"))) {
                    return reply(VCODE_ERROR, "wrong verification code", null);
                }
                if (named != null) {
                    return reply(ACCOUNT_EXISTS, "account exists", null);
                }
                addUser(name, f.get("password")).areaCode = f.get("areaCode");
                return reply(OK, "registered", null);
            case "login":
                if (named == null || named.password == null || !named.password.equals(f.get("password"))) {
                    return reply(ACCOUNT_ERROR, "wrong account or password", null);
                }
                return login(named);
            case "codeLogin":
                // A phone proven by its code signs in; a phone new here is bound to the signed-in
                // (WeChat) user, else it becomes an account of its own.
                if (!checkCode(name, f.get("vcode"))) {
                    return reply(VCODE_ERROR, "login refused", null);
                }
                if (named == null) {
                    named = user != null ? user : new User();
                    users.values().remove(named);
                    named.uid = named.uid != null ? named.uid : String.valueOf(nextUid.getAndIncrement());
                    named.userName = name;
                    named.nickName = named.nickName != null ? named.nickName : name;
                    users.put(name, named);
                }
                return login(named);
            case "thirdLogin": {
                User u = null;
                for (User each : users.values()) {
                    if (f.get("openId") != null && f.get("openId").equals(each.openId)) {
                        u = each;
                    }
                }
                if (u == null) {
                    u = new User();
                    u.uid = String.valueOf(nextUid.getAndIncrement());
                    u.openId = f.get("openId");
                    u.userName = "wx_" + u.openId;
                    u.nickName = f.get("nickName");
                    u.iconUrl = f.get("iconUrl");
                    users.put(u.userName, u);
                }
                return login(u);
            }
            case "forgetPwd":
                if (named == null || !checkCode(name, f.get("vcode"))) {
                    return reply(named == null ? ACCOUNT_ERROR : VCODE_ERROR, "reset refused", null);
                }
                named.password = f.get("password");
                return reply(OK, "password reset", null);
            case "picUpload": {
                if (parts.isEmpty()) {
                    return reply(NO_SUCH_ITEM, "no file", null);
                }
                String file = UUID.randomUUID() + ".jpg";
                files.put(file, parts.values().iterator().next());
                return reply(OK, "uploaded", Collections.singletonMap("path", url + "/files/" + file));
            }
            case "getBannerList":
                return reply(OK, "ok", Arrays.asList(item("image", url + "/files/banner1.png", "url", url + "/index.php/home/web/news1"),
                        item("image", url + "/files/banner2.png", "url", url + "/index.php/home/web/news2")));
            case "getVideoList":
                return reply(OK, "ok", page(Arrays.asList(item("image", url + "/files/video1.png", "filePath", url + "/files/video1.mp4"))));
            case "getProductList": {
                Map<String, Object> sold = products();
                for (String[] p : new String[][]{{"4097", "KT01 Pro"}, {"4096", "KT01"}}) {
                    sold.putIfAbsent(p[0], item("pid", Integer.parseInt(p[0]), "name", p[1], "image", Collections.singletonList(
                            url + "/files/product" + p[0] + ".png"), "instructionsPage", url + "/index.php/home/web/manual" + p[0]));
                }
                return reply(OK, "ok", new ArrayList<>(sold.values()));
            }
            case "getProductInfo":
                return products().containsKey(f.get("pid")) ? reply(OK, "ok", products().get(f.get("pid")))
                        : reply(NO_SUCH_ITEM, "no such product", null);
            case "getQuestionList":
                return reply(OK, "ok", page(Arrays.asList(item("id", 1, "question", "How do I pair the earbuds?",
                        "questionPage", url + "/index.php/home/web/question1"), item("id", 2, "question",
                        "How do I update the firmware?", "questionPage", url + "/index.php/home/web/question2"))));
            case "getMusicList": {
                List<Object> songs = Arrays.asList(item("id", "1", "name", "Rain", "image", url + "/files/rain.png",
                        "filePath", url + "/files/rain.wav"), item("id", "2", "name", "Waves", "image", url + "/files/waves.png",
                        "filePath", url + "/files/waves.wav"));
                return reply(OK, "ok", item("recommendList", songs, "bottomList",
                        Collections.singletonList(item("cateName", "Nature", "musicList", songs))));
            }
            case "download":
                return reply(OK, "ok", null);
            case "getChargeList": {
                // Four plans (7 days, a month, a year, for ever), then the same at the one-time discount.
                String[][] kinds = {{"2", "7", "4.90"}, {"3", "1", "9.90"}, {"4", "1", "99.00"}, {"1", "0", "199.00"}};
                List<Object> plans = new ArrayList<>();
                for (int i = 0; i < 8; i++) {
                    String[] k = kinds[i % 4];
                    plans.add(item("chargeId", String.valueOf(i + 1), "timeType", k[0], "timeCount", Integer.parseInt(k[1]),
                            "salePrice", String.format(java.util.Locale.ROOT, "%.2f", Double.parseDouble(k[2]) * (i < 4 ? 1 : 0.8)),
                            "oldPrice", k[2], "isDiscount", i < 4 ? "0" : "1"));
                }
                return reply(OK, "ok", plans);
            }
            case "getSetInfo":
                return reply(OK, "ok", item("demoVideoUrl", url + "/files/demo.mp4"));
            default:
                break;
        }
        if (user == null) {
            return reply(NOT_LOGGED_IN, "please log in", null);
        }
        switch (action) {
            case "logout":
                tokens.values().remove(user);
                return reply(OK, "logged out", null);
            case "logoff":
                tokens.values().remove(user);
                users.remove(user.userName);
                return reply(OK, "account deleted", null);
            case "getOtherinfo":
                for (User each : users.values()) {
                    if (each.uid.equals(f.get("uid"))) {
                        return reply(OK, "ok", Collections.singletonMap("userInfo", each));
                    }
                }
                return reply(NO_SUCH_ITEM, "no such user", null);
            case "editAccount":
                if (!checkCode(f.get("userName"), f.get("vcode"))) {
                    return reply(VCODE_ERROR, "wrong verification code", null);
                }
                if (users.containsKey(f.get("userName"))) {
                    return reply(ACCOUNT_EXISTS, "account exists", null);
                }
                users.remove(user.userName);
                user.userName = f.get("userName");
                if (user.userName.contains("@")) {
                    user.email = user.userName;
                }
                users.put(user.userName, user);
                return reply(OK, "account changed", null);
            case "editPwd":
                if (user.password == null || !user.password.equals(f.get("oldPassword"))) {
                    return reply(ACCOUNT_ERROR, "wrong password", null);
                }
                user.password = f.get("password");
                return reply(OK, "password changed", null);
            case "editUserinfo":
                user.nickName = f.getOrDefault("nickName", user.nickName);
                user.iconUrl = f.getOrDefault("iconUrl", user.iconUrl);
                user.sex = f.getOrDefault("sex", user.sex);
                user.location = f.getOrDefault("location", user.location);
                user.birth = f.getOrDefault("birth", user.birth);
                return reply(OK, "saved", null);
            case "addFeedback": {
                Map<String, Object> fb = item("type", f.get("type"), "pid", f.get("pid"), "content", f.get("content"),
                        "contact", f.get("contact"), "addDate", String.valueOf(System.currentTimeMillis() / 1000));
                String images = f.getOrDefault("images", "");
                fb.put("imageList", images.isEmpty() ? Collections.emptyList() : Arrays.asList(images.split(";")));
                user.feedback.add(fb);
                return reply(OK, "thank you", null);
            }
            case "getFeedbackList":
                return reply(OK, "ok", user.feedback);
            case "getDeviceList":
                return reply(OK, "ok", Collections.emptyList());
            case "getChargePayData": {
                String order = "order" + (orders.size() + 1);
                orders.put(order, "0");
                // WeChat Pay data for this server as merchant, signed with the SHA-256 of its sorted fields.
                Map<String, Object> pay = item("appId", "replacement", "partnerId", "replacement",
                        "prepayId", order, "packageValue", "Sign=WXPay", "nonceStr", Long.toHexString(random.nextLong()),
                        "timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                // Here sign is the lower-case hex SHA-256 of the TreeMap's toString text, such as
                // "{appId=replacement, nonceStr=…, packageValue=Sign=WXPay, …}", with no merchant
                // key in it. WeChat Pay's app signature is built differently: it joins the sorted
                // fields as key=value pairs with &, appends the merchant's API key, and hashes
                // that with MD5 or HMAC-SHA256.
                try {
                    pay.put("sign", java.util.HexFormat.of().formatHex(java.security.MessageDigest.getInstance("SHA-256")
                            .digest(new java.util.TreeMap<>(pay).toString().getBytes(StandardCharsets.UTF_8))));
                } catch (java.security.NoSuchAlgorithmException e) {
                    throw new IllegalStateException(e);
                }
                return reply(OK, "ok", item("orderId", order, "payData", pay));
            }
            case "getOrderInfo":
                return orders.containsKey(f.get("orderId")) ? reply(OK, "ok", item("orderId", f.get("orderId"), "status",
                        orders.get(f.get("orderId")))) : reply(NO_SUCH_ITEM, "no such order", null);
            default:
                return reply(NO_SUCH_ITEM, "unknown request " + action, null);
        }
    }

    private Map<String, Object> login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return reply(OK, "logged in", item("token", token, "userInfo", u));
    }

    private boolean checkCode(String userName, String code) {
        return userName != null && code != null && code.equals(codes.get(userName));
    }

    private Map<String, Object> products() {
        Map<String, Object> all = new LinkedHashMap<>();
        for (Map.Entry<String, String[]> e : firmware.entrySet()) {
            all.put(e.getKey(), item("pid", Integer.parseInt(e.getKey()), "name", "Earbuds " + e.getKey(),
                    "image", Collections.singletonList(url + "/files/product" + e.getKey() + ".png"), "instructionsPage",
                    url + "/index.php/home/web/manual" + e.getKey(), "firmwareVersion", e.getValue()[0],
                    "firmwareUpdateDesc", "Firmware " + e.getValue()[0], "firmwareList",
                    Collections.singletonList(item("url", e.getValue()[1]))));
        }
        return all;
    }

    /**
     * The server's own pictures and sounds, made from their names: a picture (PNG) is one colour,
     * a sound (WAV, 16 kHz mono, 2 s) is noise; none for other names.
     */
    private static byte[] media(String name) throws IOException {
        java.util.Random random = new java.util.Random(name.hashCode());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (name.endsWith(".png")) {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(320, 180, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = image.getGraphics();
            g.setColor(new java.awt.Color(random.nextInt(0xffffff)));
            g.fillRect(0, 0, 320, 180);
            javax.imageio.ImageIO.write(image, "png", out);
        } else if (name.endsWith(".wav")) {
            java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + 64000).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 64000).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                    .putInt(16).putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2)
                    .putShort((short) 16).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(64000);
            while (wav.hasRemaining()) {
                wav.putShort((short) (random.nextGaussian() * 3000));
            }
            out.write(wav.array());
        }
        return out.size() == 0 ? null : out.toByteArray();
    }

    private static Map<String, Object> page(List<?> all) {
        return item("total", all.size(), "allData", all);
    }

    private static Map<String, Object> item(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /**
     * Summary API: a task per text; its summary is the text's most telling sentences. A request is
     * refused unless its signature is the HMAC-SHA1 (Base64) of its other parameters, sorted and
     * URL-encoded, under the app's secret (the setting ai.key.ifly.aisol.access.secret; with none,
     * the signature is empty).
     */
    private Map<String, Object> summary(String path, Map<String, String> q, JsonObject body) {
        Map<String, Object> m = new LinkedHashMap<>();
        StringBuilder base = new StringBuilder();
        for (Map.Entry<String, String> e : new java.util.TreeMap<>(q).entrySet()) {
            if (!e.getKey().equals("signature") && !e.getValue().isEmpty()) {
                base.append(base.length() > 0 ? "&" : "").append(e.getKey()).append('=')
                        .append(java.net.URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
            }
        }
        String secret = System.getProperty("ai.key.ifly.aisol.access.secret", "");
        String expected = "";
        if (!secret.isEmpty()) {
            try {
                javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
                mac.init(new javax.crypto.spec.SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
                expected = java.util.Base64.getEncoder().encodeToString(mac.doFinal(base.toString().getBytes(StandardCharsets.UTF_8)));
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        if (!q.containsKey("utc") || !q.containsKey("uuid") || !expected.equals(q.get("signature"))) {
            m.put("code", 1);
            m.put("desc", "signature mismatch");
            return m;
        }
        m.put("code", 0);
        m.put("desc", "success");
        if (path.endsWith("/text_summary/async")) {
            String task = UUID.randomUUID().toString();
            String text = body != null && body.has("text") ? body.get("text").getAsString() : "";
            summaries.put(task, Summarizer.summarize(text, 2));
            m.put("data", item("taskId", task, "estimatedCost", 1));
        } else {
            String task = body != null && body.has("taskId") ? body.get("taskId").getAsString() : "";
            String done = summaries.get(task);
            m.put("data", done == null ? item("taskStatus", 2) : item("taskStatus", 0, "textSummaryInfo", item("summary", done)));
        }
        return m;
    }

    /** Chat API: answers from the last question it is given. */
    private Map<String, Object> chat(JsonObject body) {
        String question = "";
        if (body != null && body.has("messages") && body.getAsJsonArray("messages").size() > 0) {
            JsonObject last = body.getAsJsonArray("messages").get(body.getAsJsonArray("messages").size() - 1).getAsJsonObject();
            question = last.has("content") ? last.get("content").getAsString() : "";
        }
        // The answer is built from the question alone. For "hi there" it is You asked: "hi there"
        // (2 words). followed by Summarizer.summarize(question, 1). An OpenAI-style chat
        // completion instead returns a model's own reply, and carries id, model and usage next to
        // choices.
        String answer = question.isEmpty() ? "Please ask a question." : "You asked: \"" + question + "\" ("
                + question.trim().split("\\s+").length + " words). " + Summarizer.summarize(question, 1);
        return item("choices", Collections.singletonList(item("message", item("role", "assistant", "content", answer))));
    }

    /** WeChat OAuth stand-in: a code becomes a token and an openid; the user info echoes them. */
    private Map<String, Object> wechat(String path, Map<String, String> f) {
        // Any code is accepted here, the empty one too, and the token and openid are made from it,
        // so one code always gives the same openid. WeChat's OAuth server answers an invalid or
        // already used code with errcode and errmsg. Its token reply also carries refresh_token
        // and scope, which this one leaves out.
        if (path.contains("access_token")) {
            String code = f.getOrDefault("code", "");
            return item("access_token", "at_" + code, "openid", "openid_" + code, "expires_in", 7200);
        }
        // Every /sns/ path without access_token lands here, and no token is checked: the reply
        // only echoes the openid. For openid_abc, the nickname is "WeChat user abc" and headimgurl
        // is empty. WeChat's userinfo instead looks up the user behind the access token and gives
        // their own nickname and picture, plus fields such as sex, country and unionid.
        String openId = f.getOrDefault("openid", "");
        return item("openid", openId, "nickname", "WeChat user " + openId.replace("openid_", ""), "headimgurl", "");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) {
            return m;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            m.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Splits a multipart body into its text fields and its files. */
    private static void multipart(byte[] body, String boundary, Map<String, String> fields, Map<String, byte[]> parts) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : s.split("--" + boundary)) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
            int n = head.indexOf("name=\"");
            String name = n < 0 ? "file" : head.substring(n + 6, head.indexOf('"', n + 6));
            if (head.contains("filename=")) {
                parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private void json(HttpExchange ex, Object o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
