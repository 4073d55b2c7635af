/*
 * Part of the local replacement server (stubs.server.LocalServer). Builds, from the data set, the
 * JSON objects in the shapes the app reads (trend entities, TikTok-like authors and items) and the
 * URLs of this server's pages and media files that go into them. Follows made on TikTok
 * (LocalServer.follow) are counted in the authors' stats.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class Shapes {
    final String base;
    final DataSet data;
    /** Follows made on TikTok: [follower, followed] uniqueIds. */
    private final Set<List<String>> follows = ConcurrentHashMap.newKeySet();

    Shapes(String base, DataSet data) {
        this.base = base;
        this.data = data;
    }

    // ---- URLs of this server ----

    String videoUrl(DataSet.Post post, boolean watermark) {
        return base + "/media/video/" + post.id + (watermark ? "_wm" : "") + ".mp4";
    }

    String musicUrl(String musicId) {
        return base + "/media/music/" + musicId + ".mp3";
    }

    String imageUrl(String name) {
        return base + "/media/image/" + name + ".png";
    }

    String coverUrl(DataSet.Post post) {
        return imageUrl("cover_" + post.id);
    }

    String avatarUrl(DataSet.Creator creator) {
        return imageUrl("avatar_" + creator.uniqueId);
    }

    String songCoverUrl(String musicId) {
        return imageUrl("music_" + musicId);
    }

    String photoUrl(DataSet.Post post, int index) {
        return imageUrl("photo_" + post.id + "_" + index);
    }

    String postPageUrl(DataSet.Post post) {
        return base + "/@" + post.author + (post.isVideo() ? "/video/" : "/photo/") + post.id;
    }

    String profilePageUrl(DataSet.Creator creator) {
        return base + "/@" + creator.uniqueId;
    }

    // ---- computed numbers ----

    void follow(String follower, String followed) {
        follows.add(List.of(follower, followed));
    }

    /** How many follows name [uniqueId] as follower (side 0) or as the account followed (side 1). */
    private long follows(int side, String uniqueId) {
        return follows.stream().filter(f -> f.get(side).equals(uniqueId)).count();
    }

    long playCountOf(DataSet.Creator creator) {
        long sum = 0;
        for (DataSet.Post p : data.postsOf(creator)) {
            sum += p.playCount;
        }
        return sum;
    }

    long diggCountOf(DataSet.Creator creator) {
        long sum = 0;
        for (DataSet.Post p : data.postsOf(creator)) {
            sum += p.diggCount;
        }
        return sum;
    }

    // ---- trends entities (all values strings, as tk/bean/trend/entity reads them) ----

    JsonObject trendVideo(DataSet.Post post) {
        DataSet.Creator creator = data.creator(post.author);
        DataSet.Song song = data.song(post.musicId);
        JsonObject o = new JsonObject();
        o.addProperty("authorId", creator.userId);
        o.addProperty("authorUniqueId", creator.uniqueId);
        o.addProperty("avatar", avatarUrl(creator));
        o.addProperty("awemeId", post.id);
        o.addProperty("commentCount", String.valueOf(post.commentCount));
        o.addProperty("createTime", String.valueOf(post.createTime));
        o.addProperty("desc", post.desc);
        o.addProperty("diggCount", String.valueOf(post.diggCount));
        o.addProperty("musicCover", songCoverUrl(post.musicId));
        o.addProperty("musicTitle", song == null ? "" : song.title);
        o.addProperty("musicUrl", musicUrl(post.musicId));
        o.addProperty("nickName", creator.nickname);
        o.addProperty("noWaterMarkUrl", videoUrl(post, false));
        o.addProperty("playCount", String.valueOf(post.playCount));
        o.addProperty("shareCount", String.valueOf(post.shareCount));
        o.addProperty("videoCover", coverUrl(post));
        o.addProperty("videoDuration", String.valueOf(post.duration));
        o.addProperty("waterMarkUrl", videoUrl(post, true));
        return o;
    }

    // ---- TikTok-like web shapes (tk/bean/booster/common: Author, AuthorStats, Item) ----

    JsonObject author(DataSet.Creator c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.userId);
        o.addProperty("uniqueId", c.uniqueId);
        o.addProperty("nickname", c.nickname);
        o.addProperty("avatarLarger", avatarUrl(c));
        o.addProperty("avatarMedium", avatarUrl(c));
        o.addProperty("avatarThumb", avatarUrl(c));
        o.addProperty("secUid", c.secUid);
        o.addProperty("signature", c.signature);
        o.addProperty("verified", c.verified);
        o.addProperty("privateAccount", c.privateAccount);
        o.addProperty("secret", c.privateAccount);
        // Every author gets the same fixed createTime here, where TikTok gives each account its
        // own creation time.
        o.addProperty("createTime", 1600000000L);
        o.addProperty("relation", 0);
        o.addProperty("openFavorite", false);
        o.addProperty("commentSetting", 0);
        o.addProperty("shortId", "");
        return o;
    }

    JsonObject authorStats(DataSet.Creator c) {
        JsonObject o = new JsonObject();
        o.addProperty("followerCount", c.followerCount + follows(1, c.uniqueId));
        o.addProperty("followingCount", c.followingCount + follows(0, c.uniqueId));
        o.addProperty("heart", c.heartCount);
        o.addProperty("heartCount", c.heartCount);
        o.addProperty("videoCount", data.postsOf(c).size());
        o.addProperty("diggCount", c.diggCount);
        return o;
    }

    JsonObject item(DataSet.Post post) {
        DataSet.Creator creator = data.creator(post.author);
        DataSet.Song song = data.song(post.musicId);
        JsonObject o = new JsonObject();
        o.addProperty("id", post.id);
        o.addProperty("desc", post.desc);
        o.addProperty("createTime", post.createTime);

        JsonObject video = new JsonObject();
        video.addProperty("id", post.id);
        video.addProperty("cover", coverUrl(post));
        video.addProperty("originCover", coverUrl(post));
        video.addProperty("dynamicCover", coverUrl(post));
        video.addProperty("reflowCover", coverUrl(post));
        JsonArray shareCover = new JsonArray();
        shareCover.add(coverUrl(post));
        video.add("shareCover", shareCover);
        video.addProperty("playAddr", post.isVideo() ? videoUrl(post, false) : "");
        video.addProperty("downloadAddr", post.isVideo() ? videoUrl(post, true) : "");
        video.addProperty("duration", post.duration);
        // Width, height and ratio are fixed at 720, 1280 and "720p" for every video here, where
        // TikTok reports each video's own size.
        video.addProperty("width", 720);
        video.addProperty("height", 1280);
        video.addProperty("ratio", "720p");
        o.add("video", video);

        o.add("author", author(creator));
        o.add("authorStats", authorStats(creator));

        JsonObject music = new JsonObject();
        music.addProperty("id", post.musicId);
        music.addProperty("title", song == null ? "" : song.title);
        music.addProperty("authorName", song == null ? "" : song.author);
        music.addProperty("album", song == null ? "" : song.album);
        music.addProperty("coverLarge", songCoverUrl(post.musicId));
        music.addProperty("coverMedium", songCoverUrl(post.musicId));
        music.addProperty("coverThumb", songCoverUrl(post.musicId));
        music.addProperty("duration", song == null ? 0 : song.duration);
        music.addProperty("original", song != null && song.author.equals(creator.nickname));
        music.addProperty("playUrl", musicUrl(post.musicId));
        o.add("music", music);

        JsonObject stats = new JsonObject();
        stats.addProperty("diggCount", post.diggCount);
        stats.addProperty("playCount", post.playCount);
        stats.addProperty("commentCount", post.commentCount);
        stats.addProperty("shareCount", post.shareCount);
        // collectCount is always 0 here, where TikTok counts how many times the item was saved.
        stats.addProperty("collectCount", 0);
        o.add("stats", stats);

        if (!post.isVideo()) {
            JsonObject imagePost = new JsonObject();
            imagePost.add("cover", image(coverUrl(post)));
            JsonArray images = new JsonArray();
            for (int i = 0; i < post.images; i++) {
                images.add(image(photoUrl(post, i)));
            }
            imagePost.add("images", images);
            imagePost.addProperty("title", post.desc);
            o.add("imagePost", imagePost);
        }
        o.addProperty("privateItem", creator.privateAccount);
        o.addProperty("secret", creator.privateAccount);
        o.addProperty("shareEnabled", true);
        return o;
    }

    private static JsonObject image(String url) {
        JsonObject imageUrl = new JsonObject();
        JsonArray urlList = new JsonArray();
        urlList.add(url);
        imageUrl.add("urlList", urlList);
        JsonObject o = new JsonObject();
        o.add("imageURL", imageUrl);
        // Every image is given as 720 by 1280 here, where TikTok reports each image's own size.
        o.addProperty("imageWidth", 720);
        o.addProperty("imageHeight", 1280);
        return o;
    }
}
