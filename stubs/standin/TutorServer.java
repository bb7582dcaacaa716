/*
 * Serves the app's HTTP API from memory on a loopback port, so all state is lost when the process
 * ends and no SMS, payment, text recognition or speech is real. Requests go through handle():
 * image paths are served from the in-memory map, and /send_code and /login work without a token.
 * Every other path needs an Authorization token that /login issued (or /login_check renewed), so a
 * client must send a code, read it back with lastCode(), log in, and then call the rest with the
 * token.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server (API, answer streams, text-to-speech, images): a small HTTP
 * server on loopback that does the work from its input. It keeps the SMS code it "sends" per
 * phone ({@link #lastCode}) and checks it at login, hands out tokens and checks them, keeps each
 * user's profile, questions (history), answers and feedback, streams an answer built from the
 * question, and speaks a text as silent WAV audio whose length follows the text. Nothing here
 * takes a payment. {@link #start()} points the app (network.ApiClient) at it.
 */
public final class TutorServer {
    private static TutorServer running;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** token → phone */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** phone → {user_name, avatar_url} */
    private final Map<String, Map<String, String>> profiles = new ConcurrentHashMap<>();
    /** phone → questions asked, oldest first */
    private final Map<String, List<Map<String, Object>>> histories = new ConcurrentHashMap<>();
    /** question_uid → answer text */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /** path → uploaded image, and the teacher avatars the app names (plain placeholders) */
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    /** phone → the user's orders (VIP purchases; none is ever paid here) */
    private final Map<String, List<Map<String, Object>>> orders = new ConcurrentHashMap<>();
    /** The VIP plans on sale: id, name, price and deduction in cents, duration in days. */
    private static final Object[][] PLANS = {{"vip_month", "月卡", 3000, 1010, 30}, {"vip_year", "年卡", 30000, 10100, 365}};
    private final HttpServer http;

    private TutorServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                send(exchange, 500, "application/json", json("message", "服务器错误：" + e.getMessage()));
            } finally {
                exchange.close();
            }
        });
        byte[] placeholder = placeholder();
        for (String avatar : new String[]{"avatar.png", "avatar@3x.png", "%E5%B0%8F%E6%B4%BE%E8%80%81%E5%B8%88.png", "%E5%B0%8F%E6%B4%BE%E8%80%81%E5%B8%88@3x.png"}) {
            images.put(URI.create("/image/" + avatar).getPath(), placeholder);
        }
        http.start();
    }

    /** A plain placeholder picture: a 96 x 96 PNG of one light blue. */
    private static byte[] placeholder() throws IOException {
        int[] pixels = new int[96 * 96];
        Arrays.fill(pixels, 0xDCE8F5);
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 96, 96, pixels, 0, 96);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Starts the server once (any free loopback port) and points the app's server setting at it. */
    public static synchronized TutorServer start() throws IOException {
        if (running == null) {
            running = new TutorServer(0);
        }
        System.setProperty("tutor.server", running.baseUrl());
        return running;
    }

    public static void main(String[] args) throws IOException {
        TutorServer server = new TutorServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Stand-in server on " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The SMS inbox: the last code sent to this phone, or null. */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String token = ex.getRequestHeaders().getFirst("Authorization");
        String phone = token == null ? null : tokens.get(token);
        byte[] body = readAll(ex.getRequestBody());
        if (path.startsWith("/image/") || path.startsWith("/ai_teacher/")) {
            byte[] image = images.get(path);
            if (image != null) {
                send(ex, 200, "image/png", image);
            } else {
                send(ex, 404, "application/json", json("message", "没有这张图片：" + path));
            }
            return;
        }
        switch (path) {
            case "/send_code": {
                String to = jsonField(body, "phone");
                if (!to.matches("1\\d{10}")) {
                    send(ex, 400, "application/json", json("message", "请输入正确的手机号"));
                    return;
                }
                codes.put(to, String.format("%06d", random.nextInt(1000000)));
                send(ex, 200, "application/json", json("message", "验证码已发送"));
                return;
            }
            case "/login": {
                String from = jsonField(body, "phone");
                String code = jsonField(body, "code");
                if (code.isEmpty() || !code.equals(codes.get(from))) {
                    send(ex, 400, "application/json", json("message", "验证码错误"));
                    return;
                }
                codes.remove(from);
                String newToken = UUID.randomUUID().toString();
                tokens.put(newToken, from);
                Map<String, Object> resp = new LinkedHashMap<>(profile(from));
                resp.put("message", "");
                resp.put("token", newToken);
                resp.put("phone", from);
                send(ex, 200, "application/json", gson.toJson(resp));
                return;
            }
            default:
                break;
        }
        if (phone == null) {
            send(ex, 401, "application/json", json("message", "登录已失效，请重新登录"));
            return;
        }
        Map<String, Part> parts = isMultipart(ex) ? multipart(ex, body) : new HashMap<>();
        switch (path) {
            case "/login_check": {
                // The saved login is good: it is renewed with a fresh token.
                String newToken = UUID.randomUUID().toString();
                tokens.remove(token);
                tokens.put(newToken, phone);
                send(ex, 200, "application/json", gson.toJson(Map.of("message", "", "new_token", newToken)));
                return;
            }
            case "/update_profile": {
                Map<String, String> profile = profile(phone);
                if (parts.containsKey("file")) {
                    String imagePath = "/image/avatar_" + phone + "_" + System.nanoTime() + ".png";
                    images.put(imagePath, parts.get("file").data);
                    profile.put("avatar_url", baseUrl() + imagePath.substring(1));
                }
                if (parts.containsKey("user_name")) {
                    profile.put("user_name", parts.get("user_name").text());
                }
                send(ex, 200, "application/json", gson.toJson(Map.of("total_pages", 0, "data", profile)));
                return;
            }
            case "/feedback": {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("phone", phone);
                entry.put("content", parts.containsKey("content") ? parts.get("content").text() : "");
                entry.put("contact", parts.containsKey("contact") ? parts.get("contact").text() : "");
                entry.put("images", parts.values().stream().filter(p -> p.name.equals("images")).count());
                synchronized (feedback) {
                    feedback.add(entry);
                }
                send(ex, 200, "application/json", json("message", "提交成功"));
                return;
            }
            case "/upload_image": {
                Part image = parts.get("image");
                if (image == null || image.data.length == 0) {
                    send(ex, 400, "application/json", json("message", "图片为空"));
                    return;
                }
                String uid = UUID.randomUUID().toString().replace("-", "");
                images.put("/ai_teacher/" + uid + ".png", image.data);
                String mode = parts.containsKey("mode") ? parts.get("mode").text() : "normal";
                // No text recognition here: the "found" text names the picture that was sent.
                String text = "图片题目（" + image.filename + "，" + image.data.length + " 字节，" + mode + "）";
                send(ex, 200, "application/json", gson.toJson(Map.of("message", "", "question_uid", uid, "text_extraction", text)));
                return;
            }
            case "/vip_plans": {
                List<Map<String, Object>> plans = new ArrayList<>();
                for (Object[] plan : PLANS) {
                    plans.add(Map.of("_id", plan[0], "name", plan[1], "price", plan[2], "deducted", plan[3],
                            "finalPrice", (int) plan[2] - (int) plan[3], "duration", (int) plan[4] * 86_400_000L));
                }
                send(ex, 200, "application/json", gson.toJson(plans));
                return;
            }
            case "/purchase": {
                JsonObject req = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
                String planId = req != null && req.has("products") && req.getAsJsonArray("products").size() > 0
                        ? req.getAsJsonArray("products").get(0).getAsJsonObject().get("_id").getAsString() : "";
                Object[] plan = java.util.Arrays.stream(PLANS).filter(p -> p[0].equals(planId)).findFirst().orElse(null);
                if (plan == null) {
                    send(ex, 400, "application/json", json("message", "没有这个套餐"));
                    return;
                }
                String orderId = UUID.randomUUID().toString().replace("-", "");
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("_id", orderId);
                order.put("uid", phone);
                order.put("payState", "PRE_PAY");
                order.put("number", String.valueOf(System.currentTimeMillis()) + orders.getOrDefault(phone, List.of()).size());
                order.put("paySrc", req.has("pay_src") ? req.get("pay_src").getAsString() : "");
                order.put("created", java.time.Instant.now().toString());
                order.put("fee", ((int) plan[2] - (int) plan[3]) / 100.0);
                order.put("productInfo", Map.of("_id", plan[0], "name", plan[1]));
                orders.computeIfAbsent(phone, k -> new ArrayList<>()).add(order);
                send(ex, 200, "application/json", gson.toJson(Map.of("appid", "standin", "partnerid", "standin",
                        "prepayid", orderId, "package", "Sign=WXPay", "nonceStr", UUID.randomUUID().toString(),
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString(orderId.hashCode()))));
                return;
            }
            case "/orders": {
                String state = jsonField(body, "payState");
                int page = Math.max(1, (int) Double.parseDouble("0" + jsonField(body, "page")));
                List<Map<String, Object>> all = new ArrayList<>();
                for (Map<String, Object> order : orders.getOrDefault(phone, List.of())) {
                    if (state.isEmpty() || state.equals(order.get("payState"))) {
                        all.add(0, order);
                    }
                }
                int size = 10;
                List<Map<String, Object>> items = all.subList(Math.min((page - 1) * size, all.size()), Math.min(page * size, all.size()));
                send(ex, 200, "application/json", gson.toJson(Map.of("total", all.size(), "orders", items, "page", page,
                        "pageCount", (all.size() + size - 1) / size)));
                return;
            }
            case "/weekly": {
                // One report per ISO week the user asked questions in: the week and the count.
                Map<String, Integer> weeks = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
                for (Map<String, Object> item : histories.getOrDefault(phone, List.of())) {
                    java.time.ZonedDateTime time = java.time.ZonedDateTime.parse((String) item.get("timestamp"),
                            java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME);
                    String key = String.format("%04d-%02d", time.get(java.time.temporal.IsoFields.WEEK_BASED_YEAR),
                            time.get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR));
                    weeks.merge(key, 1, Integer::sum);
                }
                List<Map<String, Object>> all = new ArrayList<>();
                weeks.forEach((key, count) -> all.add(Map.of("year", Integer.parseInt(key.substring(0, 4)),
                        "week", Integer.parseInt(key.substring(5)), "questionCount", count)));
                int pageNum = Math.max(1, (int) Double.parseDouble("0" + jsonField(body, "pageNum")));
                int size = Math.max(1, (int) Double.parseDouble("0" + jsonField(body, "pageCount")));
                List<Map<String, Object>> items = all.subList(Math.min((pageNum - 1) * size, all.size()), Math.min(pageNum * size, all.size()));
                send(ex, 200, "application/json", gson.toJson(Map.of("list", items, "total", all.size(), "pageNum", pageNum)));
                return;
            }
            case "/history": {
                List<Map<String, Object>> all = histories.getOrDefault(phone, new ArrayList<>());
                int page = Math.max(1, intQuery(ex, "page"));
                int size = 10;
                int total = (all.size() + size - 1) / size;
                List<Map<String, Object>> newestFirst = new ArrayList<>(all);
                java.util.Collections.reverse(newestFirst);
                List<Map<String, Object>> items = newestFirst.subList(Math.min((page - 1) * size, all.size()), Math.min(page * size, all.size()));
                send(ex, 200, "application/json", gson.toJson(Map.of("current_page", page, "history", items, "message", "", "total_pages", total)));
                return;
            }
            case "/retrieve_message": {
                String uid = jsonField(body, "question_uid");
                String answer = answers.get(uid);
                if (answer == null) {
                    send(ex, 404, "application/json", json("message", "没有找到这道题的回答"));
                    return;
                }
                send(ex, 200, "application/json", gson.toJson(Map.of("message", "", "question_uid", uid, "assistant_message", answer)));
                return;
            }
            case "/ai_teacher_stream/v1":
            case "/ask_and_answer": {
                boolean followUp = path.equals("/ask_and_answer");
                String question = firstText(parts, followUp ? "prompt" : "text");
                if (question.isEmpty()) {
                    Part audio = parts.get("prompt_audio");
                    question = audio == null ? "" : "语音问题（" + audio.data.length + " 字节）";
                }
                String mode = firstText(parts, "mode");
                // A maths lecture opens the explain page: the marker $%^ comes before its steps. Other
                // questions get plain text, which the chat types out as it is read aloud.
                String answer = followUp ? answer(question, true)
                        : "math".equals(mode) ? "$%^" + answer(question, false)
                        : "我们先读题：" + question.trim() + "。找出已知条件和要求的问题，再想想它们之间的关系，答案就出来了。";
                if (!followUp) {
                    String uid = firstText(parts, "question_uid");
                    if (uid.isEmpty()) {
                        uid = UUID.randomUUID().toString().replace("-", "");
                    }
                    answers.put(uid, answer);
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("history_content", answer);
                    item.put("img_url", images.containsKey("/ai_teacher/" + uid + ".png") ? baseUrl() + "ai_teacher/" + uid + ".png" : "");
                    item.put("mode", mode);
                    item.put("question_stem", question);
                    item.put("question_uid", uid);
                    item.put("timestamp", java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME.format(java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC)));
                    item.put("user_id", Long.parseLong(phone.replaceAll("\\D", "0")));
                    histories.computeIfAbsent(phone, k -> new ArrayList<>()).add(item);
                }
                stream(ex, answer);
                return;
            }
            case "/text_to_speech": {
                send(ex, 200, "audio/wav", speech(jsonField(body, "text")));
                return;
            }
            default:
                send(ex, 404, "application/json", json("message", "没有这个接口：" + path));
        }
    }

    private Map<String, String> profile(String phone) {
        return profiles.computeIfAbsent(phone, p -> {
            Map<String, String> profile = new LinkedHashMap<>();
            profile.put("user_name", "用户" + p.substring(Math.max(0, p.length() - 4)));
            profile.put("avatar_url", "");
            return profile;
        });
    }

    /** A lecture in the format the stream parser reads: numbered 板书/讲解 sections, built from the question. */
    static String answer(String question, boolean followUp) {
        String q = question.trim();
        if (followUp) {
            return "关于“" + q + "”：我们再看一遍这一步。先弄清它用到的条件，再一步一步推出结论。";
        }
        return "###板书1：\n题目：" + q + "\n###讲解1：\n我们先读题：" + q + "。找出已知条件和要求的问题。\n"
                + "###板书2：\n已知 → 所求\n###讲解2：\n把已知条件一条一条写下来，再想想它们和所求之间的关系，答案就出来了。\n";
    }

    /** Silent 16 kHz mono WAV, 0.2 s per character of the text. */
    static byte[] speech(String text) {
        int samples = 3200 * Math.max(1, text.codePointCount(0, text.length()));
        int dataBytes = samples * 2;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + dataBytes).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataBytes).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataBytes);
        return b.array();
    }

    /** Sends the answer in small chunks, as a live answer arrives. */
    private void stream(HttpExchange ex, String text) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream out = ex.getResponseBody()) {
            for (int i = 0; i < text.length(); i += 8) {
                out.write(text.substring(i, Math.min(text.length(), i + 8)).getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String json(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return gson.toJson(o);
    }

    private String jsonField(byte[] body, String key) {
        try {
            JsonObject o = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            return o != null && o.has(key) ? o.get(key).getAsString().trim() : "";
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static int intQuery(HttpExchange ex, String key) {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2 && kv[0].equals(key)) {
                    try {
                        return Integer.parseInt(kv[1]);
                    } catch (NumberFormatException e) {
                        return 0;
                    }
                }
            }
        }
        return 0;
    }

    private static String firstText(Map<String, Part> parts, String name) {
        Part part = parts.get(name);
        return part == null ? "" : part.text();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static boolean isMultipart(HttpExchange ex) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        return type != null && type.startsWith("multipart/");
    }

    /** One multipart/form-data part. */
    static final class Part {
        String name = "";
        String filename = "";
        byte[] data = new byte[0];

        String text() {
            return new String(data, StandardCharsets.UTF_8).trim();
        }
    }

    /** The parts of a multipart/form-data body by name (a repeated name keeps its first part under the name). */
    private static Map<String, Part> multipart(HttpExchange ex, byte[] body) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new LinkedHashMap<>();
        int index = 0;
        for (String chunk : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = chunk.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            Part part = new Part();
            for (String header : chunk.substring(0, headerEnd).split("\r\n")) {
                if (header.toLowerCase().startsWith("content-disposition")) {
                    part.name = attribute(header, "name");
                    part.filename = new String(attribute(header, "filename").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                }
            }
            String content = chunk.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            part.data = content.getBytes(StandardCharsets.ISO_8859_1);
            parts.put(parts.containsKey(part.name) ? part.name + "#" + index++ : part.name, part);
        }
        return parts;
    }

    private static String attribute(String header, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : "";
    }
}
