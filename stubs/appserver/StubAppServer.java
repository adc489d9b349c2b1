package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app server (http://app-server.example/), which can't be had here: the JDK's
 * HttpServer on 127.0.0.1, an in-memory store seeded with a little sample data, and the endpoints
 * the app calls, each with its rules. A request is a form post; a reply is JSON with responseCode
 * ("100000" is success), message and result. Tests and the start command run it on a free port
 * and point AppConfig.SERVICEURL at url().
 */
public class StubAppServer {

    public static final String SUCCESS = "100000";
    public static final String FAIL = "200000";

    private final HttpServer server;
    /** users by userId */
    private final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    /** employees by merchantCode/ownership/systemCode */
    private final Map<String, JSONObject> employees = new ConcurrentHashMap<>();
    /** merchant base configs by merchantCode */
    private final Map<String, JSONObject> merchants = new ConcurrentHashMap<>();
    /** uploaded images by file name, served under upload/ */
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final AtomicInteger uploads = new AtomicInteger();
    /** passwords and userIds by account */
    private final Map<String, String[]> accounts = new ConcurrentHashMap<>();
    /** the last SMS code texted to each phone */
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** signed-in userIds by session, the cookie SESSION that login sets */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();

    private StubAppServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        seed();
    }

    /** Starts a server with the sample data on a free port of 127.0.0.1. */
    public static StubAppServer start() throws IOException {
        StubAppServer stub = new StubAppServer();
        stub.server.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL, ending in '/', as AppConfig.SERVICEURL wants it. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** A user of the store (a live copy: changes show in later replies). */
    public JSONObject user(String userId) {
        return users.get(userId);
    }

    /**
     * The SMS code last texted to the phone, or null: only the test that plays the phone network
     * reads it.
     */
    public String smsCodeSentTo(String phone) {
        return smsCodes.get(phone);
    }

    private void seed() {
        JSONObject user = new JSONObject(true);
        user.put("userId", "U1001");
        user.put("userName", "张三");
        user.put("sex", "1");
        user.put("signature", "安全用气，幸福万家");
        user.put("img", "");
        user.put("phone", "13812345678");
        user.put("balance", "128.50");
        user.put("blockedBalance", "20.00");
        users.put("U1001", user);
        accounts.put("zhangsan", new String[]{"123456", "U1001"});

        JSONObject merchant = new JSONObject();
        merchant.put("merchantCode", "NTCJ0001");
        merchant.put("companyLogo", "upload/company-logo.png");
        merchants.put("NTCJ0001", merchant);
        images.put("company-logo.png", Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkuPqfAQAE9QJZ7bP/6wAAAABJRU5ErkJggg=="));

        JSONObject employee = new JSONObject(true);
        employee.put("headImgUrl", "");
        employee.put("jobNumber", "NT0009");
        employee.put("name", "王建国");
        employee.put("gender", described("1", "男"));
        employee.put("orgnization", described("D02", "客户服务部"));
        employees.put("NTCJ0001/A1/S9", employee);
    }

    private static JSONObject described(String code, String description) {
        JSONObject value = new JSONObject();
        value.put("code", code);
        value.put("description", description);
        return value;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            if (path.startsWith("upload/")) {
                byte[] image = images.get(path.substring("upload/".length()));
                send(exchange, image == null ? 404 : 200, image == null ? new byte[0] : image, "image/jpeg");
                return;
            }
            String session = session(exchange);
            JSONObject reply = answer(path, readForm(exchange), session);
            if ("user/login".equals(path) && SUCCESS.equals(reply.getString("responseCode"))) {
                session = UUID.randomUUID().toString();
                sessions.put(session, reply.getJSONObject("result").getString("userId"));
                exchange.getResponseHeaders().add("Set-Cookie", "SESSION=" + session + "; Path=/");
            }
            if (reply == null) {
                send(exchange, 404, new byte[0], "text/plain");
            } else {
                send(exchange, 200, reply.toJSONString().getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
            }
        } finally {
            exchange.close();
        }
    }

    /** The request's session cookie, or null. */
    private static String session(HttpExchange exchange) {
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        for (String cookie : cookies == null ? new String[0] : cookies.split(";\\s*")) {
            if (cookie.startsWith("SESSION=")) {
                return cookie.substring("SESSION=".length());
            }
        }
        return null;
    }

    /** The reply to one call, or null for a path the server doesn't have. */
    private JSONObject answer(String path, Map<String, String> form, String session) {
        String signedIn = session == null ? null : sessions.get(session);
        switch (path) {
            case "user/query-user-info":
                return signedIn == null ? fail("请先登录") : ok(users.get(signedIn));
            case "user/log-out-registrationId":
                return signedIn == null || sessions.remove(session) == null ? fail("请先登录") : ok("");
            case "user/modify-user-info":
                return modifyUser(form);
            case "merchant/query-mct-base-config-list":
                return merchantConfigs(form.get("merchantCode"));
            case "employee/query-employee-info":
                JSONObject employee = employees.get(form.get("merchantCode") + "/" + form.get("ownership") + "/" + form.get("systemCode"));
                return employee == null ? fail("未查询到该员工信息") : ok(employee);
            case "user/send-auth-code":
                return sendAuthCode(form.get("phone"), form.get("checkFlag"));
            case "user/check-sms-code":
                return codeMatches(form.get("phone"), form.get("code")) ? ok("") : fail("验证码错误");
            case "user/login":
                return login(form.get("loginType"), form.get("loginName"), form.get("credential"));
            default:
                return null;
        }
    }

    private JSONObject modifyUser(Map<String, String> form) {
        JSONObject user = users.get(String.valueOf(form.get("userId")));
        if (user == null) {
            return fail("用户不存在");
        }
        for (String field : new String[]{"sex", "userName", "signature"}) {
            if (form.containsKey(field)) {
                user.put(field, form.get(field));
            }
        }
        String imgUrl = "";
        if (form.containsKey("headImg")) {
            String name = "avatar-" + uploads.incrementAndGet() + ".jpg";
            images.put(name, Base64.getDecoder().decode(form.get("headImg")));
            imgUrl = url() + "upload/" + name;
            user.put("img", imgUrl);
        }
        return ok(imgUrl);
    }

    private JSONObject userByPhone(String phone) {
        for (JSONObject user : users.values()) {
            if (user.getString("phone").equals(phone)) {
                return user;
            }
        }
        return null;
    }

    /** Texts a new 6-digit code; checkFlag "2" (a password reset) wants a registered number. */
    private JSONObject sendAuthCode(String phone, String checkFlag) {
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) {
            return fail("手机号格式不正确");
        }
        if ("2".equals(checkFlag) && userByPhone(phone) == null) {
            return fail("该手机号未注册");
        }
        smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return ok("");
    }

    private boolean codeMatches(String phone, String code) {
        return code != null && code.equals(smsCodes.get(String.valueOf(phone)));
    }

    /** loginType "1": phone and SMS code; "2": account and password. */
    private JSONObject login(String loginType, String loginName, String credential) {
        if ("1".equals(loginType)) {
            if (!codeMatches(loginName, credential)) {
                return fail("验证码错误");
            }
            JSONObject user = userByPhone(loginName);
            return user == null ? fail("该手机号未注册") : ok(user);
        }
        String[] account = accounts.get(String.valueOf(loginName));
        if (account == null || !account[0].equals(credential)) {
            return fail("账号或密码错误");
        }
        return ok(users.get(account[1]));
    }

    private JSONObject merchantConfigs(String merchantCode) {
        JSONArray configs = new JSONArray();
        JSONObject merchant = merchants.get(String.valueOf(merchantCode));
        if (merchant != null) {
            JSONObject config = new JSONObject();
            config.put("companyLogo", url() + merchant.getString("companyLogo"));
            configs.add(config);
        }
        return ok(configs);
    }

    private static JSONObject ok(Object result) {
        JSONObject reply = new JSONObject(true);
        reply.put("responseCode", SUCCESS);
        reply.put("message", "成功");
        reply.put("result", result);
        return reply;
    }

    private static JSONObject fail(String message) {
        JSONObject reply = new JSONObject(true);
        reply.put("responseCode", FAIL);
        reply.put("message", message);
        return reply;
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            body.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : body.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
