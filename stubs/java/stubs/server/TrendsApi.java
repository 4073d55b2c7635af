/*
 * Part of the local replacement server (stubs.server.LocalServer). The trends API
 * (POST /03TikD/...) that tk/ui/view/ApiRepository calls: lists of videos, creators, songs,
 * hashtags and topics, ranked by the label asked for and filtered by country, computed from the
 * data set. Every call must carry randomEncry = md5(random + VerTK); every call but getCountry must
 * carry sign = sha256(body + TS).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.ToLongFunction;

public final class TrendsApi {
    /** The body of the latest call to each path, as the app sent it (tests read what was asked). */
    public static final Map<String, Map<String, String>> lastBodies = new java.util.concurrent.ConcurrentHashMap<>();

    private final Shapes shapes;
    private final DataSet data;
    private final String verifyKey;
    private final String signSecret;

    TrendsApi(Shapes shapes, String verifyKey, String signSecret) {
        this.shapes = shapes;
        this.data = shapes.data;
        this.verifyKey = verifyKey;
        this.signSecret = signSecret;
    }

    void handle(Exchange ex) throws IOException {
        if (!"POST".equals(ex.method)) {
            ex.sendJson(405, envelope(false, 405, "POST only", null));
            return;
        }
        String random = ex.header("random");
        if (random.isEmpty() || !Signs.md5(random + verifyKey).equals(ex.header("randomEncry"))) {
            ex.sendJson(401, envelope(false, 401, "randomEncry does not match", null));
            return;
        }
        boolean signed = !ex.path.equals("/03TikD/common/getCountry");
        if (signed && !Signs.sha256(ex.body + signSecret).equals(ex.header("sign"))) {
            ex.sendJson(401, envelope(false, 401, "sign does not match", null));
            return;
        }
        Map<String, String> body;
        try {
            body = new Gson().fromJson(ex.body, new TypeToken<Map<String, String>>() { }.getType());
        } catch (RuntimeException e) {
            body = null;
        }
        if (body == null) {
            ex.sendJson(400, envelope(false, 400, "body is not a JSON object of strings", null));
            return;
        }
        lastBodies.put(ex.path, body);
        JsonObject result;
        switch (ex.path) {
            case "/03TikD/common/getCountry": result = countries(); break;
            case "/03TikD/video/hotList": result = hotVideos(body); break;
            case "/03TikD/video/risingList": result = risingVideos(body); break;
            case "/03TikD/author/hotList": result = hotAuthors(body); break;
            case "/03TikD/music/hotList": result = songs(body, false); break;
            case "/03TikD/music/risingList": result = songs(body, true); break;
            case "/03TikD/tag/hotList": result = tags(body, false); break;
            case "/03TikD/tag/risingList": result = tags(body, true); break;
            case "/03TikD/topic/hotList": result = topics(body); break;
            default:
                ex.sendJson(404, envelope(false, 404, "no such call", null));
                return;
        }
        result.addProperty("time", now());
        ex.sendJson(200, envelope(true, 0, "", result));
    }

    static JsonObject envelope(boolean success, int code, String message, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.add("data", data);
        o.addProperty("message", message);
        o.addProperty("success", success);
        o.addProperty("time", now());
        return o;
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    private static int count(Map<String, String> body, String key) {
        try {
            int n = Integer.parseInt(body.getOrDefault(key, "20").trim());
            return n > 0 ? n : 20;
        } catch (NumberFormatException e) {
            return 20;
        }
    }

    /** "ALL" and "" stand for every country. */
    private boolean inCountry(DataSet.Post post, String countryCode) {
        if (countryCode == null || countryCode.isEmpty() || countryCode.equalsIgnoreCase("ALL")) {
            return true;
        }
        DataSet.Creator c = data.creator(post.author);
        return c != null && countryCode.equalsIgnoreCase(c.country);
    }

    private List<DataSet.Post> videos(String countryCode) {
        List<DataSet.Post> list = new ArrayList<>();
        for (DataSet.Post p : data.publicPosts()) {
            if (p.isVideo() && inCountry(p, countryCode)) {
                list.add(p);
            }
        }
        return list;
    }

    private static <T> List<T> top(List<T> list, ToLongFunction<T> key, int limit) {
        List<T> sorted = new ArrayList<>(list);
        sorted.sort(Comparator.comparingLong(key).reversed());
        return sorted.subList(0, Math.min(limit, sorted.size()));
    }

    private static ToLongFunction<DataSet.Post> postOrder(String orderLabel) {
        switch (orderLabel == null ? "" : orderLabel) {
            case "DIGG": return p -> p.diggCount;
            case "COMMENT": return p -> p.commentCount;
            case "SHARE": return p -> p.shareCount;
            default: return p -> p.playCount;
        }
    }

    private JsonArray videoArray(List<DataSet.Post> posts) {
        JsonArray array = new JsonArray();
        for (DataSet.Post p : posts) {
            array.add(shapes.trendVideo(p));
        }
        return array;
    }

    private JsonObject countries() {
        JsonArray array = new JsonArray();
        for (DataSet.Country c : data.countries) {
            JsonObject o = new JsonObject();
            o.addProperty("countryCode", c.countryCode);
            o.addProperty("countryName", c.countryName);
            array.add(o);
        }
        JsonObject result = new JsonObject();
        result.add("countrys", array);
        return result;
    }

    private JsonObject hotVideos(Map<String, String> body) {
        List<DataSet.Post> list = top(videos(body.get("countryCode")), postOrder(body.get("orderLabel")),
                count(body, "videoCount"));
        JsonObject result = new JsonObject();
        result.add("videos", videoArray(list));
        return result;
    }

    private JsonObject risingVideos(Map<String, String> body) {
        String timeLabel = body.getOrDefault("timeLabel", "H24");
        List<DataSet.Post> rising = new ArrayList<>();
        for (DataSet.Post p : videos("ALL")) {
            if (p.rise(timeLabel) > 0) {
                rising.add(p);
            }
        }
        JsonObject result = new JsonObject();
        result.add("videos", videoArray(top(rising, p -> p.rise(timeLabel), count(body, "videoCount"))));
        return result;
    }

    private JsonObject hotAuthors(Map<String, String> body) {
        String userId = body.getOrDefault("userId", "");
        String countryCode = body.get("countryCode");
        boolean all = countryCode == null || countryCode.isEmpty() || countryCode.equalsIgnoreCase("ALL");
        List<DataSet.Creator> creators = new ArrayList<>();
        for (DataSet.Creator c : data.creators) {
            if (c.privateAccount || (!userId.isEmpty() && !userId.equals(c.userId))
                    || (!all && !countryCode.equalsIgnoreCase(c.country))) {
                continue;
            }
            creators.add(c);
        }
        ToLongFunction<DataSet.Creator> order;
        switch (body.getOrDefault("orderLabel", "FAN")) {
            case "PLAY": order = shapes::playCountOf; break;
            case "DIGG": order = shapes::diggCountOf; break;
            default: order = c -> c.followerCount;
        }
        int videoCount = count(body, "videoCount");
        JsonArray users = new JsonArray();
        for (DataSet.Creator c : top(creators, order, count(body, "userCount"))) {
            JsonObject o = new JsonObject();
            o.addProperty("avatarLarger", shapes.avatarUrl(c));
            o.addProperty("belongingCountry", c.country);
            o.addProperty("diggCount", String.valueOf(shapes.diggCountOf(c)));
            o.addProperty("followerCount", String.valueOf(c.followerCount));
            o.addProperty("heartCount", String.valueOf(c.heartCount));
            o.addProperty("nickname", c.nickname);
            o.addProperty("playCount", String.valueOf(shapes.playCountOf(c)));
            o.addProperty("uniqueId", c.uniqueId);
            o.addProperty("userId", c.userId);
            List<DataSet.Post> theirs = new ArrayList<>();
            for (DataSet.Post p : data.postsOf(c)) {
                if (p.isVideo()) {
                    theirs.add(p);
                }
            }
            o.addProperty("videoCount", String.valueOf(data.postsOf(c).size()));
            o.add("videos", videoArray(top(theirs, p -> p.playCount, videoCount)));
            users.add(o);
        }
        JsonObject result = new JsonObject();
        result.add("users", users);
        return result;
    }

    private JsonObject songs(Map<String, String> body, boolean rising) {
        String musicId = body.getOrDefault("musicId", "");
        String countryCode = body.get("countryCode");
        String timeLabel = body.getOrDefault("timeLabel", "W1");
        int videoCount = count(body, "videoCount");
        List<DataSet.Song> songs = new ArrayList<>();
        for (DataSet.Song s : data.songs) {
            if (!musicId.isEmpty() && !musicId.equals(s.musicId)) {
                continue;
            }
            if (videosOfSong(s, countryCode).isEmpty() || (rising && s.rise(timeLabel) <= 0)) {
                continue;
            }
            songs.add(s);
        }
        ToLongFunction<DataSet.Song> order;
        if (rising) {
            order = s -> s.rise(timeLabel);
        } else {
            switch (body.getOrDefault("orderLabel", "PLAY")) {
                case "DIGG": order = s -> s.diggCount; break;
                case "VIDEO": order = s -> videosOfSong(s, "ALL").size(); break;
                default: order = s -> s.playCount;
            }
        }
        JsonArray musics = new JsonArray();
        for (DataSet.Song s : top(songs, order, count(body, "musicCount"))) {
            List<DataSet.Post> used = videosOfSong(s, countryCode);
            int newVideos = 0;
            for (DataSet.Post p : used) {
                if (p.rise(timeLabel) > 0) {
                    newVideos++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("coverLarge", shapes.songCoverUrl(s.musicId));
            o.addProperty("diggCount", String.valueOf(s.diggCount));
            o.addProperty("duration", String.valueOf(s.duration));
            o.addProperty("musicId", s.musicId);
            o.addProperty("nickName", s.author);
            o.addProperty("playCount", String.valueOf(s.playCount));
            o.addProperty("playUrl", shapes.musicUrl(s.musicId));
            o.addProperty("title", s.title);
            o.addProperty("videoCount", String.valueOf(videosOfSong(s, "ALL").size()));
            o.addProperty("videoCountIncr", String.valueOf(newVideos));
            o.addProperty("viewIncreCount", String.valueOf(s.rise(timeLabel)));
            o.add("videos", videoArray(top(used, p -> p.playCount, videoCount)));
            musics.add(o);
        }
        JsonObject result = new JsonObject();
        result.add("musics", musics);
        return result;
    }

    private List<DataSet.Post> videosOfSong(DataSet.Song song, String countryCode) {
        List<DataSet.Post> list = new ArrayList<>();
        for (DataSet.Post p : videos(countryCode)) {
            if (song.musicId.equals(p.musicId)) {
                list.add(p);
            }
        }
        return list;
    }

    private List<DataSet.Post> postsOfTag(DataSet.Tag tag) {
        List<DataSet.Post> list = new ArrayList<>();
        for (DataSet.Post p : data.publicPosts()) {
            if (p.tags != null && p.tags.contains(tag.title)) {
                list.add(p);
            }
        }
        return list;
    }

    private JsonObject tags(Map<String, String> body, boolean rising) {
        String tagId = body.getOrDefault("tagId", "");
        String timeLabel = body.getOrDefault("timeLabel", "W1");
        int videoCount = count(body, "videoCount");
        List<DataSet.Tag> tags = new ArrayList<>();
        for (DataSet.Tag t : data.tags) {
            if ((tagId.isEmpty() || tagId.equals(t.tagId)) && !postsOfTag(t).isEmpty()
                    && (!rising || t.rise(timeLabel) > 0)) {
                tags.add(t);
            }
        }
        ToLongFunction<DataSet.Tag> order;
        if (rising) {
            order = t -> t.rise(timeLabel);
        } else {
            switch (body.getOrDefault("orderLabel", "PLAY")) {
                case "DIGG": order = t -> sum(postsOfTag(t), p -> p.diggCount); break;
                case "VIDEO": order = t -> postsOfTag(t).size(); break;
                default: order = t -> sum(postsOfTag(t), p -> p.playCount);
            }
        }
        JsonArray array = new JsonArray();
        for (DataSet.Tag t : top(tags, order, count(body, "tagCount"))) {
            List<DataSet.Post> posts = postsOfTag(t);
            List<DataSet.Post> videos = new ArrayList<>();
            for (DataSet.Post p : posts) {
                if (p.isVideo()) {
                    videos.add(p);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("diggCount", String.valueOf(sum(posts, p -> p.diggCount)));
            o.addProperty("playCount", String.valueOf(sum(posts, p -> p.playCount)));
            o.addProperty("videoCount", String.valueOf(posts.size()));
            o.addProperty("viewIncreCount", String.valueOf(t.rise(timeLabel)));
            o.addProperty("tagId", t.tagId);
            o.addProperty("title", t.title);
            o.add("videos", videoArray(top(videos, p -> p.playCount, videoCount)));
            array.add(o);
        }
        JsonObject result = new JsonObject();
        result.add("tags", array);
        return result;
    }

    private static long sum(List<DataSet.Post> posts, ToLongFunction<DataSet.Post> field) {
        long total = 0;
        for (DataSet.Post p : posts) {
            total += field.applyAsLong(p);
        }
        return total;
    }

    private JsonObject topics(Map<String, String> body) {
        String topicId = body.getOrDefault("topicId", "");
        List<DataSet.Topic> topics = new ArrayList<>();
        for (DataSet.Topic t : data.topics) {
            if (topicId.isEmpty() || topicId.equals(t.id)) {
                topics.add(t);
            }
        }
        topics.sort(Comparator.comparingInt(t -> Integer.parseInt(t.priority)));
        JsonArray array = new JsonArray();
        for (DataSet.Topic t : topics) {
            DataSet.Post first = null;
            for (DataSet.Post p : data.publicPosts()) {
                if (p.isVideo() && t.id.equals(p.topic) && (first == null || p.playCount > first.playCount)) {
                    first = p;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("altDescription", t.description);
            o.addProperty("altTitle", t.title);
            o.addProperty("description", t.description);
            o.addProperty("id", t.id);
            o.addProperty("priority", t.priority);
            o.addProperty("searchParams", t.id);
            JsonArray tags = new JsonArray();
            for (String tag : t.displayHashtags) {
                tags.add(tag);
            }
            o.add("tags", tags);
            o.addProperty("thumbnailPicUrl", first == null ? "" : shapes.coverUrl(first));
            o.addProperty("thumbnailVideoCoverUrl", first == null ? "" : shapes.coverUrl(first));
            o.addProperty("thumbnailVideoPlayUrl", first == null ? "" : shapes.videoUrl(first, false));
            o.addProperty("title", t.title);
            array.add(o);
        }
        JsonObject result = new JsonObject();
        result.add("topics", array);
        return result;
    }
}
