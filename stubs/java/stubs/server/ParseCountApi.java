/*
 * Part of the local replacement server (stubs.server.LocalServer). The parse-count endpoint,
 * POST /api/tiktok/rpThreeApiRequestCount, that media/ui/view/RpThreeApiCountCoroutine reports to:
 * body {"type":"1"|"2"}; headers userId, timestamp, sign, domain, version, random, randomEncry.
 * The sign must be sha256 of the sorted JSON (no HTML escaping) of the body fields plus userId and
 * timestamp, followed by PS; domain must be D. A call that fails these gets HTTP 401. Each accepted
 * call adds one to the count of its type, which the answer returns.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

final class ParseCountApi {
    private final String signSecret;
    private final String domain;
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();

    ParseCountApi(String signSecret, String domain) {
        this.signSecret = signSecret;
        this.domain = domain;
    }

    void handle(Exchange ex) throws IOException {
        TreeMap<String, String> signed;
        try {
            signed = new Gson().fromJson(ex.body, new TypeToken<TreeMap<String, String>>() { }.getType());
        } catch (RuntimeException e) {
            signed = null;
        }
        String type = signed == null ? null : signed.get("type");
        if (!"POST".equals(ex.method) || type == null || !(type.equals("1") || type.equals("2"))) {
            ex.sendJson(400, BoosterApi.envelope(false, 400, "POST {\"type\":\"1\"|\"2\"}", null));
            return;
        }
        signed.put("userId", ex.header("userId"));
        signed.put("timestamp", ex.header("timestamp"));
        String json = new GsonBuilder().disableHtmlEscaping().create().toJson(signed);
        if (!domain.equals(ex.header("domain")) || !Signs.sha256(json + signSecret).equals(ex.header("sign"))) {
            ex.sendJson(401, BoosterApi.envelope(false, 401, "sign does not match", null));
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("type", type);
        data.addProperty("count", counts.merge(type, 1, Integer::sum));
        ex.sendJson(200, BoosterApi.envelope(true, 1, "success", data));
    }
}
