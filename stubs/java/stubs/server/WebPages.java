/*
 * Part of the local replacement server (stubs.server.LocalServer). The web pages that link parsing,
 * the batch reader, the booster profile reader and the topic pages read, built from the data set:
 *   GET /@<uniqueId>/video/<id>, /@<uniqueId>/photo/<id>  post page (also with an empty uniqueId); its JSON sits in
 *       <script id="__UNIVERSAL_DATA_FOR_REHYDRATION__"> ({"__DEFAULT_SCOPE__":{"webapp.video-detail":...}})
 *       (for a private account's post also the share route "/@:uniqueId/video/:id" with
 *       shareUser.secret) and <script id="SIGI_STATE"> (ItemModule, UserModule, ItemList, VideoPage)
 *   GET /@<uniqueId>                      profile page ("webapp.user-detail": userInfo{user, stats})
 *   GET /music/<title>-<musicId>          song page, in the post page's form that link parsing reads:
 *       "webapp.video-detail" with the song's id, title and cover, the addresses of its most played
 *       public video and, in itemInfo.itemStruct, that video with the song as its music (playUrl =
 *       the song's file); a song that no public video uses is statusCode 10204
 *   GET /api/post/item_list/?secUid=&cursor=&count=   {"itemList":[...],"hasMore","cursor","statusCode"}
 *   GET /t/<code>, /<code>                short link: 302 to https://www.tiktok.com/@<uniqueId>/video/<id>
 *   GET|POST /third (link in parameter "url" or "id", or following "/third" in the path, as the
 *       app's setting Web1 puts it)  third-party download page (TikTokPageParser)
 *   GET /label/<slug>                     topic label page with <script id="__FRONTITY_CONNECT_STATE__">
 *   GET /api/label/<label>/videos?offset=&count=&region=   {"videoList":{"items":[TopicItem...]}}
 * statusCode in the page JSON: 0 found, 10222 private account, 10204 no such post, 10202 no such user.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class WebPages {
    private static final Pattern POST_PAGE = Pattern.compile("/@([^/]*)/(video|photo)/(\\d+)/?");
    private static final Pattern PROFILE_PAGE = Pattern.compile("/@([^/]+)/?");
    private static final Pattern MUSIC_PAGE = Pattern.compile("/music/(?:.*-)?(\\d+)/?");
    private static final Pattern SHORT_LINK = Pattern.compile("/(?:t/)?([A-Za-z0-9]+)/?");
    private static final Pattern LABEL_VIDEOS = Pattern.compile("/api/label/([^/]+)/videos/?");
    private static final Pattern POST_ID = Pattern.compile("/(?:video|photo)/(\\d+)");

    private final Shapes shapes;
    private final DataSet data;

    WebPages(Shapes shapes) {
        this.shapes = shapes;
        this.data = shapes.data;
    }

    /** Returns false when the path is none of these pages. */
    boolean handle(Exchange ex) throws IOException {
        String path = ex.path;
        Matcher m;
        if ((m = POST_PAGE.matcher(path)).matches()) {
            ex.sendHtml(200, postPage(m.group(1), m.group(3)));
        } else if ((m = PROFILE_PAGE.matcher(path)).matches()) {
            ex.sendHtml(200, profilePage(m.group(1)));
        } else if ((m = MUSIC_PAGE.matcher(path)).matches()) {
            ex.sendHtml(200, musicPage(m.group(1)));
        } else if (path.startsWith("/api/post/item_list")) {
            ex.sendJson(200, itemList(ex.query));
        } else if (path.startsWith("/third")) {
            Map<String, String> params = ex.params();
            String rest = path.substring("/third".length()).replaceFirst("^/", "");
            if (!rest.isEmpty()) {
                params.putIfAbsent("url", rest);
            }
            ex.sendHtml(200, thirdPartyPage(params));
        } else if (path.startsWith("/label/")) {
            ex.sendHtml(200, labelPage(path.substring("/label/".length())));
        } else if ((m = LABEL_VIDEOS.matcher(path)).matches()) {
            ex.sendJson(200, labelVideos(m.group(1), ex.query));
        } else if ((m = SHORT_LINK.matcher(path)).matches() && data.postByShortCode(m.group(1)) != null) {
            DataSet.Post post = data.postByShortCode(m.group(1));
            ex.redirect("https://www.tiktok.com/@" + post.author + (post.isVideo() ? "/video/" : "/photo/") + post.id);
        } else {
            return false;
        }
        return true;
    }

    private static String page(String title, String scripts) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body>"
                + scripts + "</body></html>";
    }

    private static String jsonScript(String id, JsonObject json) {
        // "</" may not appear inside a script element.
        return "<script id=\"" + id + "\" type=\"application/json\">"
                + new Gson().toJson(json).replace("</", "<\\/") + "</script>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private String postPage(String uniqueId, String id) {
        DataSet.Post post = data.post(id);
        if (uniqueId.isEmpty() && post != null) uniqueId = post.author;
        DataSet.Creator creator = data.creator(uniqueId);
        int statusCode;
        if (post == null || creator == null || !post.author.equals(uniqueId)) {
            statusCode = 10204;
        } else if (creator.privateAccount) {
            statusCode = 10222;
        } else {
            statusCode = 0;
        }
        JsonObject detail = new JsonObject();
        JsonObject itemModule = new JsonObject();
        JsonObject userModule = new JsonObject();
        JsonArray ids = new JsonArray();
        if (statusCode == 0) {
            JsonObject item = shapes.item(post);
            detail.addProperty("id", post.id);
            detail.addProperty("width", 720);
            detail.addProperty("height", 1280);
            detail.addProperty("ratio", "720p");
            detail.addProperty("cover", shapes.coverUrl(post));
            detail.addProperty("playAddr", post.isVideo() ? shapes.videoUrl(post, false) : "");
            detail.addProperty("downloadAddr", post.isVideo() ? shapes.videoUrl(post, true) : "");
            detail.addProperty("duration", post.duration);
            detail.addProperty("desc", post.desc);
            JsonObject itemInfo = new JsonObject();
            itemInfo.add("itemStruct", item);
            detail.add("itemInfo", itemInfo);
            itemModule.add(post.id, item);
            userModule.add("users", single(creator.uniqueId, shapes.author(creator)));
            userModule.add("stats", single(creator.uniqueId, shapes.authorStats(creator)));
            ids.add(post.id);
        }
        detail.addProperty("statusCode", statusCode);
        detail.addProperty("statusMsg", statusCode == 0 ? "" : "item unavailable");
        JsonObject scope = new JsonObject();
        scope.add("webapp.video-detail", detail);
        JsonObject universal = new JsonObject();
        universal.add("__DEFAULT_SCOPE__", scope);

        JsonObject sigi = new JsonObject();
        sigi.add("ItemModule", itemModule);
        sigi.add("UserModule", userModule);
        JsonObject list = new JsonObject();
        list.add("list", ids);
        sigi.add("ItemList", single("video", list));
        JsonObject videoPage = new JsonObject();
        videoPage.addProperty("statusCode", statusCode);
        sigi.add("VideoPage", videoPage);
        if (statusCode == 10222) {
            // A private account's post: the share route names the account and marks it secret.
            JsonObject shareUser = new JsonObject();
            shareUser.addProperty("uniqueId", creator.uniqueId);
            shareUser.addProperty("nickName", creator.nickname);
            shareUser.addProperty("secret", true);
            JsonObject route = new JsonObject();
            route.addProperty("statusCode", statusCode);
            route.add("shareUser", shareUser);
            universal.add("/@:uniqueId/video/:id", route);
        }
        return page(statusCode == 0 ? post.desc : "TikTok",
                jsonScript("__UNIVERSAL_DATA_FOR_REHYDRATION__", universal) + jsonScript("SIGI_STATE", sigi));
    }

    private String musicPage(String musicId) {
        DataSet.Song song = data.song(musicId);
        DataSet.Post top = null;
        for (DataSet.Post p : data.publicPosts()) {
            if (song != null && p.isVideo() && musicId.equals(p.musicId) && (top == null || p.playCount > top.playCount)) {
                top = p;
            }
        }
        JsonObject detail = new JsonObject();
        if (top != null) {
            detail.addProperty("id", song.musicId);
            detail.addProperty("cover", shapes.songCoverUrl(song.musicId));
            detail.addProperty("playAddr", shapes.videoUrl(top, false));
            detail.addProperty("downloadAddr", shapes.videoUrl(top, true));
            detail.addProperty("duration", song.duration);
            detail.addProperty("desc", song.title);
            JsonObject itemInfo = new JsonObject();
            itemInfo.add("itemStruct", shapes.item(top));
            detail.add("itemInfo", itemInfo);
        }
        detail.addProperty("statusCode", top == null ? 10204 : 0);
        detail.addProperty("statusMsg", top == null ? "music unavailable" : "");
        JsonObject universal = new JsonObject();
        universal.add("__DEFAULT_SCOPE__", single("webapp.video-detail", detail));
        return page(top == null ? "TikTok" : song.title, jsonScript("__UNIVERSAL_DATA_FOR_REHYDRATION__", universal));
    }

    private static JsonObject single(String key, JsonObject value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private String profilePage(String uniqueId) {
        DataSet.Creator creator = data.creator(uniqueId);
        JsonObject detail = new JsonObject();
        JsonObject userModule = new JsonObject();
        String loader = "";
        if (creator == null) {
            detail.addProperty("statusCode", 10202);
            detail.addProperty("statusMsg", "user not found");
        } else {
            JsonObject userInfo = new JsonObject();
            userInfo.add("user", shapes.author(creator));
            userInfo.add("stats", shapes.authorStats(creator));
            detail.add("userInfo", userInfo);
            detail.addProperty("statusCode", 0);
            detail.addProperty("statusMsg", "");
            userModule.add("users", single(creator.uniqueId, shapes.author(creator)));
            userModule.add("stats", single(creator.uniqueId, shapes.authorStats(creator)));
            if (!creator.privateAccount) {
                // The page loads its posts the way the web views watch for: a post/item_list request.
                loader = "<script>fetch('/api/post/item_list/?secUid=" + creator.secUid
                        + "&cursor=0&count=30').catch(function(){});</script>";
            }
        }
        JsonObject universal = new JsonObject();
        universal.add("__DEFAULT_SCOPE__", single("webapp.user-detail", detail));
        JsonObject sigi = new JsonObject();
        sigi.add("UserModule", userModule);
        return page(creator == null ? "TikTok" : creator.nickname + " (@" + creator.uniqueId + ")",
                jsonScript("__UNIVERSAL_DATA_FOR_REHYDRATION__", universal) + jsonScript("SIGI_STATE", sigi) + loader);
    }

    private JsonObject itemList(Map<String, String> query) {
        DataSet.Creator creator = data.creatorBySecUid(query.getOrDefault("secUid", ""));
        if (creator == null) {
            creator = data.creator(query.getOrDefault("uniqueId", ""));
        }
        int cursor = parseOr(query.get("cursor"), 0);
        int count = parseOr(query.get("count"), 30);
        JsonObject o = new JsonObject();
        JsonArray items = new JsonArray();
        boolean hasMore = false;
        if (creator != null && !creator.privateAccount) {
            List<DataSet.Post> posts = data.postsOf(creator);
            int end = Math.min(posts.size(), cursor + Math.max(count, 1));
            for (int i = Math.min(cursor, end); i < end; i++) {
                items.add(shapes.item(posts.get(i)));
            }
            hasMore = end < posts.size();
            cursor = end;
        }
        o.add("itemList", items);
        o.addProperty("hasMore", hasMore);
        o.addProperty("cursor", String.valueOf(cursor));
        o.addProperty("statusCode", creator == null ? 10202 : creator.privateAccount ? 10222 : 0);
        return o;
    }

    private static int parseOr(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The post whose id the link names (…/video/<id> or …/photo/<id>), or by its short code. */
    private DataSet.Post postOfLink(String link) {
        Matcher m = POST_ID.matcher(link);
        if (m.find()) {
            return data.post(m.group(1));
        }
        String trimmed = link.replaceAll("/+$", "");
        return data.postByShortCode(trimmed.substring(trimmed.lastIndexOf('/') + 1));
    }

    private String thirdPartyPage(Map<String, String> params) {
        String link = params.getOrDefault("url", params.getOrDefault("id", ""));
        DataSet.Post post = link.isEmpty() ? null : postOfLink(link);
        DataSet.Creator creator = post == null ? null : data.creator(post.author);
        if (post == null || creator == null || creator.privateAccount) {
            return page("Download", "<div class=\"result\"><p class=\"error\">This video is unavailable.</p></div>");
        }
        StringBuilder html = new StringBuilder("<div class=\"result\">");
        html.append("<img class=\"result_author\" src=\"").append(escape(shapes.avatarUrl(creator))).append("\">");
        html.append("<h2>").append(escape(creator.nickname)).append("</h2>");
        html.append("<p class=\"maintext\">").append(escape(post.desc)).append("</p>");
        if (post.isVideo()) {
            html.append("<a class=\"without_watermark\" href=\"").append(escape(shapes.videoUrl(post, false)))
                    .append("\">Without watermark</a>");
            html.append("<a class=\"without_watermark_direct\" href=\"").append(escape(shapes.videoUrl(post, true)))
                    .append("\">Direct link</a>");
        } else {
            html.append("<ul class=\"splide__list\">");
            for (int i = 0; i < post.images; i++) {
                html.append("<li class=\"splide__slide\"><img src=\"").append(escape(shapes.photoUrl(post, i)))
                        .append("\"></li>");
            }
            html.append("</ul>");
        }
        html.append("<a class=\"music\" href=\"").append(escape(shapes.musicUrl(post.musicId))).append("\">MP3</a>");
        html.append("</div>");
        return page("Download", html.toString());
    }

    /** The label page named by slug: the topic's title, lower case, spaces as dashes. */
    private String labelPage(String slug) {
        DataSet.Topic topic = null;
        for (DataSet.Topic t : data.topics) {
            if (t.title.toLowerCase(Locale.ROOT).replace(" ", "-").equals(slug.replaceAll("/+$", ""))) {
                topic = t;
            }
        }
        JsonObject state = new JsonObject();
        JsonObject pageData = new JsonObject();
        if (topic != null) {
            pageData.addProperty("title", topic.title);
            pageData.addProperty("label", topic.id);
            JsonArray hashtags = new JsonArray();
            for (String tag : topic.displayHashtags) {
                hashtags.add(tag);
            }
            pageData.add("displayHashtags", hashtags);
        }
        state.add("source", single("data", pageData));
        return page(topic == null ? "Not found" : topic.title,
                "<script id=\"__FRONTITY_CONNECT_STATE__\" type=\"application/json\">" + new Gson().toJson(state)
                        + "</script>");
    }

    private JsonObject labelVideos(String label, Map<String, String> query) {
        int offset = parseOr(query.get("offset"), 0);
        int count = parseOr(query.get("count"), 18);
        List<DataSet.Post> posts = new ArrayList<>();
        for (DataSet.Post p : data.publicPosts()) {
            if (p.isVideo() && label.equals(p.topic)) {
                posts.add(p);
            }
        }
        posts.sort((a, b) -> Long.compare(b.playCount, a.playCount));
        JsonArray items = new JsonArray();
        for (int i = Math.max(offset, 0); i < posts.size() && i < offset + count; i++) {
            DataSet.Post p = posts.get(i);
            DataSet.Creator c = data.creator(p.author);
            DataSet.Song song = data.song(p.musicId);
            JsonObject o = new JsonObject();
            o.addProperty("authorAvatarThumb", shapes.avatarUrl(c));
            o.addProperty("authorId", c.userId);
            o.addProperty("authorNickname", c.nickname);
            o.addProperty("authorUniqueId", c.uniqueId);
            o.addProperty("authorVerified", c.verified);
            o.addProperty("commentCount", p.commentCount);
            o.addProperty("coverUrl", shapes.coverUrl(p));
            o.addProperty("createTime", String.valueOf(p.createTime));
            o.addProperty("desc", p.desc);
            o.addProperty("diggCount", p.diggCount);
            o.addProperty("duration", p.duration * 1000L);
            o.addProperty("dynamicCoverUrl", shapes.coverUrl(p));
            JsonArray hashtags = new JsonArray();
            for (String tag : p.tags) {
                hashtags.add(tag);
            }
            o.add("hashtagList", hashtags);
            o.addProperty("height", 1280);
            o.addProperty("id", p.id);
            o.addProperty("musicAlbum", song == null ? "" : song.album);
            o.addProperty("musicAuthorName", song == null ? "" : song.author);
            o.addProperty("musicTitle", song == null ? "" : song.title);
            o.addProperty("originCoverUrl", shapes.coverUrl(p));
            o.addProperty("playAddr", shapes.videoUrl(p, false));
            o.addProperty("playCount", p.playCount);
            o.addProperty("ratio", "720p");
            o.addProperty("shareCount", p.shareCount);
            o.addProperty("width", 720);
            items.add(o);
        }
        JsonObject videoList = new JsonObject();
        videoList.add("items", items);
        JsonObject o = new JsonObject();
        o.add("videoList", videoList);
        return o;
    }
}
