/*
 * Part of the local replacement server (stubs.server.LocalServer). The booster API
 * (POST /06tiklike/...) that media/ui/view/ApiBoosterManager calls, with its bookkeeping in memory:
 * users and their salts, follow/like tasks (seeded from the data set's creators and posts, and the
 * orders users create), completions, skips, abnormal reports, and purchase tokens (a token seen
 * before is refused). Every call must carry randomEncry = md5(random + VerBK) and
 * sign = sha256(signed JSON + secret), the secret being BS for login, googleCheckOrder and
 * reportExceptionInfo and the caller's salt (header userId) for the rest; a call that fails these
 * checks gets HTTP 401. Also serves GET /06tiklike/img/<faceName>.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

final class BoosterApi {
    static final int FOLLOW = 1;
    static final int LIKE = 2;
    static final int SKIPPED = 3;

    static final class User {
        long userId;
        String userName;
        String salt;
    }

    static final class Task {
        long taskId;
        long userId;
        int type;
        int isBackup;
        String nickname;
        String postId;
        String postUrl;
        String faceUrl;
        int totalCount;
        int hasCount;
        int status;
        long coinCount;
        String createTime;
        String updateTime;
    }

    private final Shapes shapes;
    private final MediaFiles media;
    private final String verifyKey;
    private final String appSecret;
    private final Map<String, User> usersByName = new LinkedHashMap<>();
    private final Map<Long, User> usersById = new HashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    /** Per user: the tasks that user has completed or skipped. */
    private final Map<Long, Set<Long>> handled = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private final List<JsonObject> exceptionReports = new ArrayList<>();
    private long nextUserId = 8800000001L;
    private long nextTaskId = 1;

    BoosterApi(Shapes shapes, MediaFiles media, String verifyKey, String appSecret) {
        this.shapes = shapes;
        this.media = media;
        this.verifyKey = verifyKey;
        this.appSecret = appSecret;
        seed();
    }

    /**
     * The data set's public creators are booster users too: each has an order for followers of
     * their profile and orders for likes on their videos, so a new user has tasks to earn coins
     * with. One like order, the first handed out, is a backup task whose cover is served by
     * /06tiklike/img/.
     */
    private void seed() {
        DataSet.Post post = shapes.data.publicPosts().get(0);
        Task backup = newTask(login(post.author).userId, LIKE, post.author, post.id,
                shapes.postPageUrl(post), "backup_" + post.id + ".png", 20, 32);
        backup.isBackup = 1;
        for (DataSet.Creator c : shapes.data.creators) {
            if (c.privateAccount) {
                continue;
            }
            User owner = login(c.uniqueId);
            Task follow = newTask(owner.userId, FOLLOW, c.uniqueId, c.userId, shapes.profilePageUrl(c),
                    shapes.avatarUrl(c), 100, 200);
            follow.hasCount = 12;
            for (DataSet.Post p : shapes.data.postsOf(c)) {
                if (p.isVideo()) {
                    newTask(owner.userId, LIKE, c.uniqueId, p.id, shapes.postPageUrl(p), shapes.coverUrl(p), 50, 80);
                }
            }
        }
    }

    private Task newTask(long owner, int type, String nickname, String postId, String postUrl, String faceUrl,
                         int totalCount, long coinCount) {
        Task t = new Task();
        t.taskId = nextTaskId++;
        t.userId = owner;
        t.type = type;
        t.nickname = nickname;
        t.postId = postId;
        t.postUrl = encode(postUrl);
        t.faceUrl = encode(faceUrl);
        t.totalCount = totalCount;
        t.coinCount = coinCount;
        t.createTime = utcNow();
        t.updateTime = t.createTime;
        tasks.add(t);
        return t;
    }

    /** As the client writes URLs into its calls: URL-encoded once, unless already encoded. */
    private static String encode(String url) {
        return url.contains("%3A%2F%2F") ? url : URLEncoder.encode(url, StandardCharsets.UTF_8);
    }

    private static String utcNow() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private User login(String userName) {
        User user = usersByName.get(userName);
        if (user == null) {
            user = new User();
            user.userId = nextUserId++;
            user.userName = userName;
            user.salt = UUID.randomUUID().toString().replace("-", "");
            usersByName.put(userName, user);
            usersById.put(user.userId, user);
        }
        return user;
    }

    synchronized void handle(Exchange ex) throws IOException {
        if (ex.path.startsWith("/06tiklike/img/")) {
            String faceName = URLDecoder.decode(ex.path.substring("/06tiklike/img/".length()), StandardCharsets.UTF_8);
            media.sendImage(ex, faceName);
            return;
        }
        if (!"POST".equals(ex.method)) {
            ex.sendJson(405, envelope(false, 405, "POST only", null));
            return;
        }
        String random = ex.header("random");
        if (random.isEmpty() || !Signs.md5(random + verifyKey).equals(ex.header("randomEncry"))) {
            ex.sendJson(401, envelope(false, 401, "randomEncry does not match", null));
            return;
        }
        TreeMap<String, String> body;
        try {
            body = new Gson().fromJson(ex.body, new TypeToken<TreeMap<String, String>>() { }.getType());
        } catch (RuntimeException e) {
            body = null;
        }
        if (body == null) {
            ex.sendJson(400, envelope(false, 400, "body is not a JSON object of strings", null));
            return;
        }
        switch (ex.path) {
            case "/06tiklike/user/login":
            case "/06tiklike/user/reportExceptionInfo":
                if (!Signs.sha256(ex.body + appSecret).equals(ex.header("sign"))) {
                    refuseSign(ex);
                    return;
                }
                ex.sendJson(200, ex.path.endsWith("login") ? loginCall(body) : exceptionCall(body));
                return;
            case "/06tiklike/pay/googleCheckOrder":
                if (!signedWithout(body, ex.header("sign"), "userId", "googleId")) {
                    refuseSign(ex);
                    return;
                }
                ex.sendJson(200, checkOrder(body));
                return;
            default:
                break;
        }
        User caller = null;
        try {
            caller = usersById.get(Long.parseLong(ex.header("userId")));
        } catch (NumberFormatException e) {
            // no such user
        }
        if (caller == null || !Signs.sha256(ex.body + caller.salt).equals(ex.header("sign"))
                || !String.valueOf(caller.userId).equals(body.get("userId"))) {
            refuseSign(ex);
            return;
        }
        JsonObject answer;
        switch (ex.path) {
            case "/06tiklike/task/dispenceTask": answer = dispense(caller); break;
            case "/06tiklike/task/createTask": answer = create(caller, body); break;
            case "/06tiklike/task/completeSomeTask": answer = complete(caller, body); break;
            case "/06tiklike/task/reportAbnormalTask": answer = reportAbnormal(caller, body); break;
            case "/06tiklike/task/getTask": answer = listTasks(caller, body); break;
            default:
                ex.sendJson(404, envelope(false, 404, "no such call", null));
                return;
        }
        ex.sendJson(200, answer);
    }

    /**
     * googleCheckOrder signs its fields but sends two more in the body; the signed JSON is the body
     * without them. Gson escapes HTML characters unless told not to, so both spellings are tried.
     */
    private boolean signedWithout(TreeMap<String, String> body, String sign, String... unsigned) {
        TreeMap<String, String> signed = new TreeMap<>(body);
        for (String key : unsigned) {
            signed.remove(key);
        }
        String escaped = new Gson().toJson(signed);
        String plain = new GsonBuilder().disableHtmlEscaping().create().toJson(signed);
        return Signs.sha256(escaped + appSecret).equals(sign) || Signs.sha256(plain + appSecret).equals(sign);
    }

    private static void refuseSign(Exchange ex) throws IOException {
        ex.sendJson(401, envelope(false, 401, "sign does not match", null));
    }

    static JsonObject envelope(boolean success, int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.add("data", data == null ? null : new Gson().toJsonTree(data));
        o.addProperty("message", message);
        o.addProperty("success", success);
        o.addProperty("time", String.valueOf(System.currentTimeMillis()));
        return o;
    }

    private static JsonObject ok(Object data) {
        return envelope(true, 1, "success", data);
    }

    private static JsonObject failed(String message) {
        return envelope(false, 0, message, null);
    }

    private JsonObject loginCall(Map<String, String> body) {
        String userName = body.getOrDefault("userName", "").trim();
        if (userName.isEmpty()) {
            return failed("userName is empty");
        }
        User user = login(userName);
        JsonObject data = new JsonObject();
        data.addProperty("salt", user.salt);
        data.addProperty("userId", user.userId);
        return ok(data);
    }

    private JsonObject exceptionCall(Map<String, String> body) {
        exceptionReports.add(new Gson().toJsonTree(body).getAsJsonObject());
        return ok(null);
    }

    private JsonObject checkOrder(Map<String, String> body) {
        String token = body.getOrDefault("token", "");
        if (token.isEmpty() || body.getOrDefault("productId", "").isEmpty()) {
            return failed("token or productId missing");
        }
        if (!tokens.add(token)) {
            return failed("purchase token already used");
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderId", body.getOrDefault("googleId", ""));
        data.addProperty("productId", body.get("productId"));
        return ok(data);
    }

    private JsonObject dispense(User caller) {
        Set<Long> done = handled.getOrDefault(caller.userId, Set.of());
        for (Task t : tasks) {
            boolean own = t.userId == caller.userId || t.nickname.equals(caller.userName);
            if (t.status == 0 && !own && !done.contains(t.taskId)) {
                return ok(t);
            }
        }
        JsonObject none = new JsonObject();
        none.addProperty("taskId", -1);
        return envelope(true, 1, "no task", none);
    }

    private JsonObject create(User caller, Map<String, String> body) {
        int type;
        int totalCount;
        long coinCount;
        try {
            type = Integer.parseInt(body.getOrDefault("type", ""));
            totalCount = Integer.parseInt(body.getOrDefault("totalCount", ""));
            coinCount = Long.parseLong(body.getOrDefault("coinCount", ""));
        } catch (NumberFormatException e) {
            return failed("type, totalCount and coinCount must be numbers");
        }
        String postId = body.getOrDefault("postId", "");
        if ((type != FOLLOW && type != LIKE) || totalCount <= 0 || coinCount <= 0 || postId.isEmpty()) {
            return failed("bad order");
        }
        Task t = newTask(caller.userId, type, body.getOrDefault("nickname", caller.userName), postId,
                body.getOrDefault("postUrl", ""), body.getOrDefault("faceUrl", ""), totalCount, coinCount);
        return ok(t);
    }

    private JsonObject complete(User caller, Map<String, String> body) {
        Task task = null;
        try {
            long taskId = Long.parseLong(body.getOrDefault("taskId", ""));
            for (Task t : tasks) {
                if (t.taskId == taskId) {
                    task = t;
                }
            }
        } catch (NumberFormatException e) {
            // no such task
        }
        if (task == null || task.userId == caller.userId) {
            return failed("no such task");
        }
        Set<Long> done = handled.computeIfAbsent(caller.userId, k -> new HashSet<>());
        if (!done.add(task.taskId)) {
            return failed("task already handled");
        }
        if (!String.valueOf(SKIPPED).equals(body.get("type")) && task.status == 0) {
            task.hasCount++;
            if (task.hasCount >= task.totalCount) {
                task.status = 1;
            }
            task.updateTime = utcNow();
        }
        return ok(null);
    }

    /**
     * status 6 (target unreachable) and 8 (post gone) stop the running orders on that post; status 0
     * (the caller checked the target is fine again) restarts the caller's own stopped orders.
     */
    private JsonObject reportAbnormal(User caller, Map<String, String> body) {
        String postId = body.getOrDefault("postId", "");
        int status;
        try {
            status = Integer.parseInt(body.getOrDefault("status", ""));
        } catch (NumberFormatException e) {
            return failed("status must be a number");
        }
        int changed = 0;
        for (Task t : tasks) {
            if (!t.postId.equals(postId)) {
                continue;
            }
            if ((status == 6 || status == 8) && t.status == 0) {
                t.status = status;
            } else if (status == 0 && t.userId == caller.userId && (t.status == 6 || t.status == 8)) {
                t.status = 0;
            } else {
                continue;
            }
            t.updateTime = utcNow();
            changed++;
        }
        return changed > 0 ? ok(null) : failed("no order changed");
    }

    /** The caller's orders, filtered by status and type when given (negative = any). */
    private JsonObject listTasks(User caller, Map<String, String> body) {
        int status = parseOr(body.get("status"), -1);
        int type = parseOr(body.get("type"), -1);
        JsonArray list = new JsonArray();
        for (Task t : tasks) {
            if (t.userId == caller.userId && (status < 0 || t.status == status) && (type < 0 || t.type == type)) {
                list.add(new Gson().toJsonTree(t));
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private static int parseOr(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
