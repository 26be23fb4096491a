/*
 * Stand-in for the server that the app calls, which can't be had here. A small working replacement:
 * the JDK's HttpServer on 127.0.0.1 with Gson, its state loaded from stubs/seed.json (read relative to
 * the working directory, the project root). Tests and the start run it in-process: start() once,
 * reset() to go back to the seed (GET _reset does the same). Every answer comes from its state and
 * the request.
 *
 * Calls (the paths of GZRServices): every one checks the headers userId and token against the users
 * and answers the envelope {code, message, data}: code 200 on success, 401 for an unknown user or
 * token, 400 when the call is refused, 404 for a call it does not know; message says why.
 * The page images (GET page/{subProcessId}/{n}.png) are plain PNGs made here, open to anyone.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class StubServer {

    /** Kept equal to the app's Config.URL. */
    public static final String BASE_URL = "http://127.0.0.1:18080/";

    /**
     * Set once the server runs. Robolectric may load this class once per sandbox: only the first copy
     * owns the port and the state, so the mark is JVM-wide and reset() goes over HTTP.
     */
    private static final String KEY = "stub.StubServer.started";

    private static final Gson GSON = new Gson();
    private static JsonObject db;

    /** A call refused with a message. */
    private static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Starts the server once per JVM, loaded from the seed. */
    public static synchronized void start() {
        if (System.getProperty(KEY) != null) {
            return;
        }
        System.setProperty("java.awt.headless", "true");
        load();
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(BASE_URL).getPort()), 0);
            server.createContext("/", StubServer::handle);
            server.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(KEY, "true");
    }

    /**
     * Brings the state back to the seed (starting the server if needed). Not synchronized: the
     * server's thread takes the class lock to reload.
     */
    public static void reset() {
        start();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BASE_URL + "_reset").openConnection();
            if (c.getResponseCode() != 200) {
                throw new IOException("reset: " + c.getResponseCode());
            }
            c.disconnect();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized void load() {
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/seed.json"), StandardCharsets.UTF_8)) {
            db = GSON.fromJson(in, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        if (path.equals("_reset")) {
            load();
            send(ex, 200, "text/plain", "seed loaded".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.startsWith("page/")) {
            page(ex, path.split("/"));
            return;
        }
        String body = read(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        JsonObject envelope = new JsonObject();
        try {
            // Fields come in the query or a form body; a bean comes as a JSON body.
            Map<String, String> params = form(ex.getRequestURI().getRawQuery());
            JsonObject json = null;
            if (type != null && type.startsWith("application/json")) {
                json = GSON.fromJson(body, JsonObject.class);
            } else {
                params.putAll(form(body));
            }
            JsonElement data = answer(path, ex.getRequestHeaders().getFirst("userId"),
                    ex.getRequestHeaders().getFirst("token"), params, json);
            envelope.addProperty("code", 200);
            envelope.addProperty("message", "成功");
            envelope.add("data", data);
        } catch (Refused r) {
            envelope.addProperty("code", r.code);
            envelope.addProperty("message", r.getMessage());
        } catch (RuntimeException e) {
            envelope.addProperty("code", 400);
            envelope.addProperty("message", "请求有误: " + e);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static synchronized JsonElement answer(String path, String userId, String token,
                                                   Map<String, String> params, JsonObject json) {
        JsonObject user = null;
        for (JsonElement e : db.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "id").equals(userId) && str(u, "token").equals(token)) {
                user = u;
            }
        }
        if (user == null) {
            throw new Refused(401, "登录已失效,请重新登录");
        }
        if (path.equals("seal/signets")) {
            return user.get("signets");
        }
        if (path.equals("seal/staticData")) {
            return db.get("staticData");
        }
        if (path.equals("process/detail")) {
            return detail(process(userId, params.get("processId")));
        }
        if (path.equals("seal/address")) {
            return saveAddress(user, json);
        }
        if (path.equals("seal/step2")) {
            return saveStep2(user, sub(userId, params.get("processId")), json);
        }
        if (path.startsWith("sign/")) {
            return document(sub(userId, params.get("subProcessId")), path.split("/")[1]);
        }
        if (path.equals("tax/applyInvoice")) {
            return moveTax(sub(userId, params.get("subProcessId")), "18");
        }
        if (path.equals("tax/buyTaxControl")) {
            return moveTax(sub(userId, params.get("subProcessId")), "16");
        }
        throw new Refused(404, "未知的请求: " + path);
    }

    /** The process's detail: its current sub-process, the models of its sub-processes, its timeline. */
    private static JsonObject detail(JsonObject p) {
        JsonObject cur = null;
        JsonObject d = new JsonObject();
        d.add("id", p.get("id"));
        d.add("organizationName", p.get("organizationName"));
        d.add("operatorType", p.get("operatorType"));
        JsonObject aic = new JsonObject();
        aic.add("lawname", p.get("lawname"));
        d.add("processSubAicOModel", aic);
        String[] models = {null, null, "processSubMpsOModel", "processSubTexOModel", "processBankOModel", "processSocSecOModel"};
        for (JsonElement e : p.getAsJsonArray("subs")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "id").equals(str(p, "current"))) {
                cur = s;
            }
            int type = Integer.parseInt(str(s, "type"));
            if (type >= 2) {
                JsonObject m = new JsonObject();
                m.add("isbranch", s.get("isbranch"));
                d.add(models[type], m);
            }
            if (s.has("cost")) {
                JsonObject bill = new JsonObject();
                bill.add("cost", s.get("cost"));
                d.add("stampBillOModel", bill);
            }
            if (s.has("taxCost")) {
                d.add("taxCostIModel", s.get("taxCost"));
            }
        }
        d.add("curProcessSub", cur.get("id"));
        d.add("curProcessSubType", cur.get("type"));
        d.add("curProcessSubState", cur.get("state"));
        // The finished steps, then the active one.
        JsonArray rows = new JsonArray();
        if (p.has("history")) {
            rows.addAll(p.getAsJsonArray("history"));
        }
        JsonObject row = new JsonObject();
        row.add("processState", cur.get("name"));
        row.addProperty("processData", "办理中");
        row.add("resultTime", cur.get("time"));
        row.addProperty("processBusinessState", "0");
        rows.add(row);
        d.add("processDataOModelList", rows);
        return d;
    }

    /** Stores a delivery address under the user with a new goodsId, and answers it. */
    private static JsonObject saveAddress(JsonObject user, JsonObject address) {
        for (String key : new String[]{"name", "mobile", "allAddr"}) {
            if (str(address, key).trim().isEmpty()) {
                throw new Refused(400, "请填写收货人、手机号码和详细地址");
            }
        }
        JsonArray addresses = addresses(user);
        address.addProperty("goodsId", str(user, "id") + "-a" + (addresses.size() + 1));
        addresses.add(address);
        return address;
    }

    /** The user's saved addresses, made empty on first use. */
    private static JsonArray addresses(JsonObject user) {
        if (!user.has("addresses")) {
            user.add("addresses", new JsonArray());
        }
        return user.getAsJsonArray("addresses");
    }

    /**
     * Stores the seal choice, prices it and moves the seal sub-process on to payment (state 2). A
     * courier choice (pickup type 2) needs goodLocal to be one of the user's addresses, kept with it.
     */
    private static JsonObject saveStep2(JsonObject user, JsonObject s, JsonObject choice) {
        if (!"2".equals(str(s, "type")) || !"1".equals(str(s, "state"))) {
            throw new Refused(400, "该流程当前不能选择印章");
        }
        String price = null;
        for (JsonElement e : db.getAsJsonObject("staticData").getAsJsonObject("combobox").getAsJsonArray("material")) {
            if (str(e.getAsJsonObject(), "materialType").equals(str(choice, "material"))) {
                price = str(e.getAsJsonObject(), "price");
            }
        }
        if (price == null) {
            throw new Refused(400, "请选择印章材质");
        }
        int total = 0;
        if (choice.has("counts")) {
            for (JsonElement e : choice.getAsJsonArray("counts")) {
                total += Integer.parseInt(str(e.getAsJsonObject(), "count"));
            }
        }
        if (total <= 0) {
            throw new Refused(400, "请选择印章数量");
        }
        if ("2".equals(str(choice, "pickuptype"))) {
            JsonObject address = null;
            for (JsonElement e : addresses(user)) {
                if (str(e.getAsJsonObject(), "goodsId").equals(str(choice, "goodLocal"))) {
                    address = e.getAsJsonObject();
                }
            }
            if (address == null) {
                throw new Refused(400, "请选择收货地址");
            }
            s.add("address", address);
        }
        String cost = new BigDecimal(price).multiply(BigDecimal.valueOf(total)).toPlainString();
        s.add("choice", choice);
        s.addProperty("state", "2");
        s.addProperty("cost", cost);
        JsonObject extend = new JsonObject();
        extend.addProperty("cost", cost);
        JsonObject data = new JsonObject();
        data.add("processId", s.get("id"));
        data.add("extend", extend);
        return data;
    }

    /** The document to sign of a seal, tax or bank sub-process; its pages are served by page(). */
    private static JsonObject document(JsonObject s, String kind) {
        String type = kind.equals("seal") ? "2" : kind.equals("tax") ? "3" : "4";
        if (!type.equals(str(s, "type")) || !s.has("pages")) {
            throw new Refused(400, "该流程没有待签署的文件");
        }
        JsonArray pages = new JsonArray();
        for (int i = 0; i < s.getAsJsonArray("pages").size(); i++) {
            JsonObject page = new JsonObject();
            page.addProperty("preSignedPagePath", BASE_URL + "page/" + str(s, "id") + "/" + i + ".png");
            pages.add(page);
        }
        JsonObject doc = new JsonObject();
        doc.add("signatureDocumentPageList", pages);
        JsonObject data = new JsonObject();
        data.add("tSignatureDocumentAndFilesVo", doc);
        return data;
    }

    /** Tax sub-process waiting for the choice (state 0): invoices (18) or the tax-control device (16). */
    private static JsonObject moveTax(JsonObject s, String state) {
        if (!"3".equals(str(s, "type")) || !"0".equals(str(s, "state"))) {
            throw new Refused(400, "该流程当前不能办理此业务");
        }
        s.addProperty("state", state);
        JsonObject data = new JsonObject();
        data.add("subProcessId", s.get("id"));
        data.addProperty("state", state);
        return data;
    }

    private static JsonObject process(String userId, String processId) {
        for (JsonElement e : db.getAsJsonArray("processes")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "userId").equals(userId) && str(p, "id").equals(processId)) {
                return p;
            }
        }
        throw new Refused(400, "没有找到该流程");
    }

    /** The sub-process of that id in the user's processes (all users' when userId is null). */
    private static JsonObject sub(String userId, String subId) {
        for (JsonElement e : db.getAsJsonArray("processes")) {
            JsonObject p = e.getAsJsonObject();
            for (JsonElement s : p.getAsJsonArray("subs")) {
                if ((userId == null || str(p, "userId").equals(userId)) && str(s.getAsJsonObject(), "id").equals(subId)) {
                    return s.getAsJsonObject();
                }
            }
        }
        throw new Refused(400, "没有找到该流程");
    }

    /** page/{subProcessId}/{n}.png: a blank page of the size that the data gives, with a frame. */
    private static void page(HttpExchange ex, String[] parts) throws IOException {
        JsonArray size;
        synchronized (StubServer.class) {
            try {
                size = sub(null, parts[1]).getAsJsonArray("pages")
                        .get(Integer.parseInt(parts[2].replace(".png", ""))).getAsJsonArray();
            } catch (RuntimeException e) {
                send(ex, 404, "text/plain", "no such page".getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        BufferedImage image = new BufferedImage(size.get(0).getAsInt(), size.get(1).getAsInt(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.GRAY);
        g.drawRect(20, 20, image.getWidth() - 41, image.getHeight() - 41);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (s != null && !s.isEmpty()) {
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                map.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
