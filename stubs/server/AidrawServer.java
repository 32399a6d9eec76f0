/*
 * STAND-IN for the app's backend server (the host behind NetManager's base URL). Not part of the
 * app: it answers every call of com.obvavo.aidraw.apiservice.VersionApiSerivce with real work,
 * all state in memory: SMS login codes (printed to stdout, as the SMS gateway is outside), users
 * and tokens, WeChat's access_token call, device reports, uploads served back under /files/, and
 * a generated picture computed from the uploaded one for the chosen style (AI generation itself
 * is beyond this stand-in). JDK only, listens on 127.0.0.1.
 *
 *   java stubs/server/AidrawServer.java [port] [--version N]      (default 9088, version 2)
 *   tests: AidrawServer s = AidrawServer.start(0, 2); s.baseUrl(); s.smsCode(phone); s.stop();
 *
 * API (paths relative to http://127.0.0.1:PORT/; answers are the app's Response JSON
 * {code, msg, data}, code 200 = success, HTTP status 200 in both cases, unless said otherwise):
 *   GET  app/version                 bare JSON number: the latest version code
 *   POST user/sms/code               {phone}                          data: message
 *   POST user/login                  {phone, smsCode}                 data: {token, userInfo}
 *   GET  sns/oauth2/access_token     ?appid&secret&code&grant_type    WeChat's plain JSON
 *   POST user/wechat/login           {accessToken, openid, ...}       data: {token, userInfo}
 *   POST device/init                 device JSON                      data: device id
 *   POST user/logout, user/delete    header token                     data: message
 *   POST file/upload                 multipart part "file"            data: file URL
 *   GET  files/NAME                  the stored bytes
 *   POST image/sketch                {url, prompt, style, autoPrompt} data: {result:{..., datas:[{url,status}]}}
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class AidrawServer {
    static final int OK = 200, BAD = 400, AUTH = 401, MISSING = 404, FAIL = 500;
    static final int MAX_BODY = 20 << 20;

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final int latestVersion;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String[]> smsCodes = new ConcurrentHashMap<>(); // phone -> {code, expiry millis}
    private final Map<Integer, Map<String, Object>> users = new LinkedHashMap<>(); // guarded by this
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>(); // token -> user id
    private final Map<String, String> weChatTokens = new ConcurrentHashMap<>(); // access_token -> openid
    private final Map<String, Map<String, Object>> devices = new ConcurrentHashMap<>(); // id -> device JSON
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> fileTypes = new ConcurrentHashMap<>();
    private int nextUserId = 10001;

    /** An answer with a non-success code and a message for the user. */
    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    private AidrawServer(int port, int latestVersion) throws IOException {
        this.latestVersion = latestVersion;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port); stop() ends it. */
    public static AidrawServer start(int port, int latestVersion) throws IOException {
        AidrawServer s = new AidrawServer(port, latestVersion);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** The code last sent to this phone (what the user reads from the printed SMS), or null. */
    public String smsCode(String phone) {
        String[] c = smsCodes.get(phone);
        return c == null ? null : c[0];
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = 9088, version = 2;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--version")) version = Integer.parseInt(args[++i]);
            else port = Integer.parseInt(args[i]);
        }
        AidrawServer s = start(port, version);
        System.out.println("AidrawServer (stand-in for the app's backend) on " + s.baseUrl() + ", latest version " + version);
    }

    // ---- routing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String route = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
            if (route.startsWith("GET /files/")) {
                serveFile(ex, route.substring("GET /files/".length()));
                return;
            }
            Object answer;
            switch (route) {
                case "GET /app/version": answer = latestVersion; break;
                case "POST /user/sms/code": answer = ok(sendSmsCode(jsonBody(ex))); break;
                case "POST /user/login": answer = ok(login(jsonBody(ex))); break;
                case "GET /sns/oauth2/access_token": answer = weChatAccessToken(query(ex)); break;
                case "POST /user/wechat/login": answer = ok(weChatLogin(jsonBody(ex))); break;
                case "POST /device/init": answer = ok(reportDevice(jsonBody(ex))); break;
                case "POST /user/logout": tokens.remove(tokenUser(ex)[0]); answer = ok("已退出登录"); break;
                case "POST /user/delete": answer = ok(deleteAccount(ex)); break;
                case "POST /file/upload": answer = ok(upload(ex)); break;
                case "POST /image/sketch": answer = ok(sketchToImage(jsonBody(ex))); break;
                default: throw new ApiError(MISSING, "接口不存在");
            }
            sendJson(ex, answer);
        } catch (ApiError e) {
            sendJson(ex, fail(e.code, e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, fail(FAIL, "服务器内部错误"));
        } finally {
            ex.close();
        }
    }

    static Map<String, Object> ok(Object data) { return obj("code", OK, "msg", "成功", "data", data); }

    static Map<String, Object> fail(int code, String msg) { return obj("code", code, "msg", msg, "data", null); }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---- users ----

    private String sendSmsCode(Map<String, Object> req) {
        String phone = checkPhone(req.get("phone"));
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60_000)});
        System.out.println("[SMS] to " + phone + ": 您的登录验证码是 " + code + "，5分钟内有效");
        return "验证码已发送";
    }

    private static String checkPhone(Object phone) {
        if (!(phone instanceof String) || !((String) phone).matches("\\d{11}")) throw new ApiError(BAD, "请输入正确的11位手机号");
        return (String) phone;
    }

    private Map<String, Object> login(Map<String, Object> req) {
        String phone = checkPhone(req.get("phone"));
        String[] sent = smsCodes.get(phone);
        if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis()) throw new ApiError(BAD, "请先获取验证码");
        if (!sent[0].equals(req.get("smsCode"))) throw new ApiError(BAD, "验证码错误");
        smsCodes.remove(phone);
        return session(findOrCreateUser("phone", phone, "用户" + phone.substring(7)));
    }

    /**
     * Unlike WeChat's endpoint, which checks the secret and rejects an unknown or already used
     * code, this stub ignores the secret and accepts any non-blank code. The openid comes from a
     * SHA-256 of the code, so sending the same code again gives the same openid and a fresh access
     * token.
     */
    private Map<String, Object> weChatAccessToken(Map<String, String> q) {
        String code = q.get("code");
        if (isBlank(q.get("appid")) || isBlank(code)) return obj("errcode", 41002, "errmsg", "appid or code missing");
        if (!"authorization_code".equals(q.get("grant_type"))) return obj("errcode", 40002, "errmsg", "invalid grant_type");
        String openid = "o" + sha256(code).substring(0, 27), unionid = "u" + sha256(openid).substring(0, 27);
        String accessToken = randomHex(32);
        weChatTokens.put(accessToken, openid);
        return obj("access_token", accessToken, "expires_in", 7200, "refresh_token", randomHex(32),
                "openid", openid, "scope", "snsapi_userinfo", "unionid", unionid);
    }

    private Map<String, Object> weChatLogin(Map<String, Object> req) {
        Object openid = req.get("openid");
        if (isBlank(openid) || !openid.equals(weChatTokens.get(String.valueOf(req.get("accessToken")))))
            throw new ApiError(AUTH, "微信授权无效，请重新授权");
        String id = (String) openid;
        return session(findOrCreateUser("wxOpenid", id, "微信用户" + id.substring(id.length() - 4)));
    }

    private synchronized Map<String, Object> findOrCreateUser(String key, String value, String nickName) {
        for (Map<String, Object> u : users.values()) if (value.equals(u.get(key))) return u;
        int id = nextUserId++;
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        Map<String, Object> u = obj("id", id, "phone", null, "areaCode", "86", "nickName", nickName,
                "avatar", storeFile("avatar-" + id + ".png", "image/png", png(avatar(id))),
                "createTime", now, "updateTime", now, "status", 0, "deleted", 0, "wxOpenid", null, "qqOpenid", null);
        u.put(key, value);
        users.put(id, u);
        return u;
    }

    private Map<String, Object> session(Map<String, Object> user) {
        String token = randomHex(32);
        tokens.put(token, (Integer) user.get("id"));
        return obj("token", token, "userInfo", user);
    }

    /** {token, user id} of the request's `token` header, or an error. */
    private Object[] tokenUser(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("token");
        Integer id = token == null ? null : tokens.get(token);
        if (id == null) throw new ApiError(AUTH, "登录已失效，请重新登录");
        return new Object[]{token, id};
    }

    private String deleteAccount(HttpExchange ex) {
        Object id = tokenUser(ex)[1];
        synchronized (this) { users.remove(id); }
        tokens.values().removeIf(id::equals);
        return "账号已注销";
    }

    private String reportDevice(Map<String, Object> device) {
        String id = null;
        for (Map.Entry<String, Map<String, Object>> e : devices.entrySet()) // same androidId: same device
            if (!isBlank(device.get("androidId")) && device.get("androidId").equals(e.getValue().get("androidId"))) id = e.getKey();
        if (id == null) id = "dev-" + randomHex(12);
        devices.put(id, device);
        return id;
    }

    // ---- files ----

    private String upload(HttpExchange ex) throws IOException {
        String boundary = param(ex.getRequestHeaders().getFirst("Content-Type"), "boundary");
        if (boundary == null) throw new ApiError(BAD, "请以multipart/form-data上传文件");
        byte[] body = readAll(ex.getRequestBody());
        byte[] dash = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, dash, 0);
        while (pos >= 0 && pos + dash.length + 2 <= body.length && body[pos + dash.length] != '-') {
            int start = pos + dash.length + 2, end = indexOf(body, next, start);
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (end < 0 || head < 0 || head > end) break;
            String name = null, fileName = "", type = null;
            for (String line : new String(body, start, head - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = param(line, "name");
                    fileName = String.valueOf(param(line, "filename"));
                } else if (lower.startsWith("content-type:")) type = line.substring(13).trim();
            }
            if ("file".equals(name)) {
                byte[] data = Arrays.copyOfRange(body, head + 4, end);
                if (data.length == 0) throw new ApiError(BAD, "上传的文件为空");
                String ext = fileName.matches(".*\\.[A-Za-z0-9]{1,5}") ? fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "bin";
                if (type == null || type.isEmpty()) type = guessType(ext);
                return storeFile(randomHex(16) + "." + ext, type, data);
            }
            pos = end + 2;
        }
        throw new ApiError(BAD, "缺少文件字段file");
    }

    private String storeFile(String name, String type, byte[] data) {
        files.put(name, data);
        fileTypes.put(name, type);
        return baseUrl() + "files/" + name;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] data = files.get(name);
        if (data == null) {
            send(ex, HttpURLConnection.HTTP_NOT_FOUND, "text/plain; charset=utf-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, HttpURLConnection.HTTP_OK, fileTypes.get(name), data);
    }

    static String guessType(String ext) {
        String t = ext.equals("jpg") ? "jpeg" : ext;
        return Arrays.asList("png", "jpeg", "gif", "webp", "bmp").contains(t) ? "image/" + t : "application/octet-stream";
    }

    // ---- sketch to image ----

    private Map<String, Object> sketchToImage(Map<String, Object> req) throws IOException {
        Object url = req.get("url"), prompt = req.get("prompt");
        if (isBlank(url)) throw new ApiError(BAD, "请先上传图片");
        if (isBlank(prompt)) throw new ApiError(BAD, "描述内容不能为空");
        String prefix = baseUrl() + "files/", u = (String) url;
        byte[] data = u.startsWith(prefix) ? files.get(u.substring(prefix.length())) : null;
        if (data == null) throw new ApiError(MISSING, "图片不存在，请重新上传");
        BufferedImage in = ImageIO.read(new ByteArrayInputStream(data));
        if (in == null) throw new ApiError(BAD, "无法识别的图片格式");
        int style = req.get("style") instanceof Number ? ((Number) req.get("style")).intValue() : -1;
        if (style == 0) style = 1 + random.nextInt(7); // RANDOM
        if (style < 1 || style > 7) throw new ApiError(BAD, "不支持的绘画风格");
        String result = storeFile("gen-" + randomHex(16) + ".png", "image/png", png(stylize(in, style)));
        Map<String, Object> out = obj("url", result, "status", "SUCCEEDED");
        return obj("result", obj("code", "200", "taskId", randomHex(16), "message", "success",
                "requestId", randomHex(16), "datas", Collections.singletonList(out)));
    }

    /** Styles of StyleType: 1 3D cartoon, 2 anime, 3 oil, 4 watercolor, 5 pencil sketch, 6 Chinese ink, 7 line drawing. */
    static BufferedImage stylize(BufferedImage src, int style) {
        double k = Math.min(1.0, 1024.0 / Math.max(src.getWidth(), src.getHeight()));
        int w = Math.max(1, (int) (src.getWidth() * k)), h = Math.max(1, (int) (src.getHeight() * k));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        g.drawImage(src, 0, 0, w, h, null);
        g.dispose();
        int[] p = img.getRGB(0, 0, w, h, null, 0, w), o = new int[p.length];
        int[] edge = edges(p, w, h);
        int[] soft = style == 3 ? blur(p, w, h, 2) : style == 4 ? blur(p, w, h, 5) : p;
        for (int i = 0; i < p.length; i++) {
            int c = soft[i], gray = gray(c), e = edge[i];
            switch (style) {
                case 1: o[i] = posterize(c, 4); break; // flat cartoon shading
                case 2: o[i] = e > 50 ? 0x202020 : posterize(c, 3); break; // flat colours, ink outlines
                case 3: o[i] = posterize(saturate(c, 1.4), 7); break; // thick, vivid paint
                case 4: o[i] = mix(c, 0xFFFFFF, 0.3); break; // washed-out, bleeding colour
                case 5: o[i] = grayRgb(255 - Math.min(255, e * 3)); break; // pencil strokes on white
                case 6: o[i] = mix(0xF3EAD3, 0x000000, e > 40 ? 0.95 : (3 - gray / 64) * 0.28); break; // ink on paper
                default: o[i] = e > 25 ? 0x000000 : 0xFFFFFF; // line drawing
            }
        }
        img.setRGB(0, 0, w, h, o, 0, w);
        return img;
    }

    static int r(int c) { return (c >> 16) & 255; }
    static int g(int c) { return (c >> 8) & 255; }
    static int b(int c) { return c & 255; }
    static int clamp(double v) { return (int) Math.max(0, Math.min(255, Math.round(v))); }
    static int rgb(double r, double g, double b) { return clamp(r) << 16 | clamp(g) << 8 | clamp(b); }
    static int gray(int c) { return (r(c) * 299 + g(c) * 587 + b(c) * 114) / 1000; }
    static int grayRgb(int v) { return rgb(v, v, v); }
    static int q(int v, int n) { return Math.round(v * (n - 1) / 255f) * 255 / (n - 1); }
    static int posterize(int c, int n) { return rgb(q(r(c), n), q(g(c), n), q(b(c), n)); }
    static int mix(int a, int b, double t) { return rgb(r(a) + (r(b) - r(a)) * t, g(a) + (g(b) - g(a)) * t, b(a) + (b(b) - b(a)) * t); }
    static int saturate(int c, double f) { int y = gray(c); return rgb(y + (r(c) - y) * f, y + (g(c) - y) * f, y + (b(c) - y) * f); }

    /** Sobel gradient magnitude of the gray image, 0..255. */
    static int[] edges(int[] p, int w, int h) {
        int[] e = new int[p.length];
        for (int y = 1; y < h - 1; y++)
            for (int x = 1; x < w - 1; x++) {
                int i = y * w + x;
                int gx = gray(p[i - w + 1]) + 2 * gray(p[i + 1]) + gray(p[i + w + 1]) - gray(p[i - w - 1]) - 2 * gray(p[i - 1]) - gray(p[i + w - 1]);
                int gy = gray(p[i + w - 1]) + 2 * gray(p[i + w]) + gray(p[i + w + 1]) - gray(p[i - w - 1]) - 2 * gray(p[i - w]) - gray(p[i - w + 1]);
                e[i] = Math.min(255, (int) Math.sqrt(gx * gx + gy * gy) / 2);
            }
        return e;
    }

    /** Box blur of radius r, horizontal then vertical. */
    static int[] blur(int[] p, int w, int h, int rad) {
        int[] t = new int[p.length], o = new int[p.length];
        for (int pass = 0; pass < 2; pass++) {
            int[] src = pass == 0 ? p : t, dst = pass == 0 ? t : o;
            for (int y = 0; y < h; y++)
                for (int x = 0; x < w; x++) {
                    int sr = 0, sg = 0, sb = 0, n = 0;
                    for (int d = -rad; d <= rad; d++) {
                        int xx = pass == 0 ? x + d : x, yy = pass == 0 ? y : y + d;
                        if (xx < 0 || yy < 0 || xx >= w || yy >= h) continue;
                        int c = src[yy * w + xx];
                        sr += r(c); sg += g(c); sb += b(c); n++;
                    }
                    dst[y * w + x] = rgb(sr / (double) n, sg / (double) n, sb / (double) n);
                }
        }
        return o;
    }

    /** A 96x96 picture: a white head and shoulders on a colour of the user's id. */
    static BufferedImage avatar(int id) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((id * 0.618f) % 1f, 0.5f, 0.9f));
        g.fillRect(0, 0, 96, 96);
        g.setColor(Color.WHITE);
        g.fillOval(30, 16, 36, 36);
        g.fillOval(14, 58, 68, 60);
        return img;
    }

    static byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ---- HTTP helpers ----

    @SuppressWarnings("unchecked")
    private static Map<String, Object> jsonBody(HttpExchange ex) throws IOException {
        Object v;
        try {
            v = Json.parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            v = null;
        }
        if (!(v instanceof Map)) throw new ApiError(BAD, "请求参数格式错误");
        return (Map<String, Object>) v;
    }

    private static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null)
            for (String kv : raw.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) q.put(java.net.URLDecoder.decode(kv.substring(0, eq), "UTF-8"), java.net.URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            }
        return q;
    }

    /** A parameter of a header value such as `multipart/form-data; boundary=x` or `form-data; name="file"`. */
    static String param(String header, String key) {
        if (header == null) return null;
        for (String part : header.split(";")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).trim().equalsIgnoreCase(key)) {
                String v = part.substring(eq + 1).trim();
                return v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[16384];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
            if (out.size() > MAX_BODY) throw new ApiError(BAD, "文件过大");
        }
        return out.toByteArray();
    }

    static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void sendJson(HttpExchange ex, Object v) throws IOException {
        send(ex, HttpURLConnection.HTTP_OK, "application/json; charset=utf-8", Json.write(v).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    static boolean isBlank(Object s) { return !(s instanceof String) || ((String) s).trim().isEmpty(); }

    private String randomHex(int n) {
        StringBuilder b = new StringBuilder();
        while (b.length() < n) b.append(Integer.toHexString(random.nextInt(16)));
        return b.toString();
    }

    static String sha256(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Minimal JSON: objects to LinkedHashMap, arrays to ArrayList, numbers to Double. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) { this.s = s; }

        static Object parse(String s) {
            Json j = new Json(s);
            Object v = j.value();
            j.ws();
            if (j.i != s.length()) throw new IllegalArgumentException("trailing text at " + j.i);
            return v;
        }

        private void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

        private boolean eat(char c) {
            ws();
            if (i < s.length() && s.charAt(i) == c) { i++; return true; }
            return false;
        }

        private void expect(char c) { if (!eat(c)) throw new IllegalArgumentException("expected " + c + " at " + i); }

        private Object value() {
            ws();
            if (eat('{')) {
                Map<String, Object> m = new LinkedHashMap<>();
                if (eat('}')) return m;
                do { ws(); String k = string(); expect(':'); m.put(k, value()); } while (eat(','));
                expect('}');
                return m;
            }
            if (eat('[')) {
                List<Object> l = new ArrayList<>();
                if (eat(']')) return l;
                do l.add(value()); while (eat(','));
                expect(']');
                return l;
            }
            if (i < s.length() && s.charAt(i) == '"') return string();
            for (String lit : new String[]{"true", "false", "null"})
                if (s.startsWith(lit, i)) { i += lit.length(); return lit.equals("null") ? null : Boolean.valueOf(lit); }
            int st = i;
            while (i < s.length() && "+-.eE0123456789".indexOf(s.charAt(i)) >= 0) i++;
            return Double.parseDouble(s.substring(st, i)); // throws on empty/garbage
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            for (char c; (c = s.charAt(i++)) != '"'; ) {
                if (c != '\\') b.append(c);
                else if ((c = s.charAt(i++)) == 'u') { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                else b.append("\"\\/\b\f\n\r\t".charAt("\"\\/bfnrt".indexOf(c))); // throws on a bad escape
            }
            return b.toString();
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(b, v);
            return b.toString();
        }

        private static void write(StringBuilder b, Object v) {
            if (v == null || v instanceof Boolean) b.append(v);
            else if (v instanceof Number) {
                double d = ((Number) v).doubleValue();
                if (d == Math.rint(d) && !Double.isInfinite(d)) b.append((long) d); else b.append(d);
            } else if (v instanceof Map) {
                b.append('{');
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    if (b.charAt(b.length() - 1) != '{') b.append(',');
                    write(b, String.valueOf(e.getKey()));
                    b.append(':');
                    write(b, e.getValue());
                }
                b.append('}');
            } else if (v instanceof Collection) {
                b.append('[');
                for (Object x : (Collection<?>) v) {
                    if (b.charAt(b.length() - 1) != '[') b.append(',');
                    write(b, x);
                }
                b.append(']');
            } else {
                b.append('"');
                for (char c : v.toString().toCharArray())
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                b.append('"');
            }
        }
    }
}
