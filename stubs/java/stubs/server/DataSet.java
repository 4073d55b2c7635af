/*
 * Part of the local replacement server (stubs.server.LocalServer). The data set it serves, read
 * from the JSON files in stubs/server-data: TikTok-like creators with their posts, songs, hashtags,
 * topics and countries. Every answer of the server is computed from these.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Loads six lists from JSON files in one folder with Gson, each wrapped read-only, and answers
 * lookups by scanning a list for the first entry whose key equals the argument, giving null when
 * none does. postsOf returns a new list of one creator's posts, newest createTime first;
 * publicPosts keeps, in file order, the posts whose author is found and not private. Each rise
 * method gives 0 when its map or the asked label is absent.
 */
final class DataSet {
    static final class Creator {
        String uniqueId;
        String userId;
        String secUid;
        String nickname;
        String country;
        String signature;
        boolean verified;
        boolean privateAccount;
        long followerCount;
        long followingCount;
        long heartCount;
        long diggCount;
    }

    static final class Post {
        String id;
        String author;
        String shortCode;
        String desc;
        long createTime;
        int duration;
        String musicId;
        List<String> tags;
        String topic;
        long playCount;
        long diggCount;
        long commentCount;
        long shareCount;
        int images;
        Map<String, Long> rise;

        boolean isVideo() {
            return images == 0;
        }

        long rise(String timeLabel) {
            Long value = rise == null ? null : rise.get(timeLabel);
            return value == null ? 0 : value;
        }
    }

    static final class Song {
        String musicId;
        String title;
        String author;
        String album;
        int duration;
        long playCount;
        long diggCount;
        Map<String, Long> rise;

        long rise(String timeLabel) {
            Long value = rise == null ? null : rise.get(timeLabel);
            return value == null ? 0 : value;
        }
    }

    static final class Tag {
        String tagId;
        String title;
        Map<String, Long> rise;

        long rise(String timeLabel) {
            Long value = rise == null ? null : rise.get(timeLabel);
            return value == null ? 0 : value;
        }
    }

    static final class Topic {
        String id;
        String title;
        String description;
        String priority;
        List<String> displayHashtags;
    }

    static final class Country {
        String countryCode;
        String countryName;
    }

    final List<Creator> creators;
    final List<Post> posts;
    final List<Song> songs;
    final List<Tag> tags;
    final List<Topic> topics;
    final List<Country> countries;

    private DataSet(Path dir) throws IOException {
        creators = read(dir.resolve("users.json"), new TypeToken<List<Creator>>() { }.getType());
        posts = read(dir.resolve("videos.json"), new TypeToken<List<Post>>() { }.getType());
        songs = read(dir.resolve("songs.json"), new TypeToken<List<Song>>() { }.getType());
        tags = read(dir.resolve("tags.json"), new TypeToken<List<Tag>>() { }.getType());
        topics = read(dir.resolve("topics.json"), new TypeToken<List<Topic>>() { }.getType());
        countries = read(dir.resolve("countries.json"), new TypeToken<List<Country>>() { }.getType());
    }

    /**
     * Reads the data set from the folder that the system property stubs.server.data names, else
     * from stubs/server-data under the working directory (the project root).
     */
    static DataSet load() throws IOException {
        return new DataSet(Path.of(System.getProperty("stubs.server.data", "stubs/server-data")));
    }

    private static <T> List<T> read(Path file, Type type) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            List<T> list = new Gson().fromJson(reader, type);
            return Collections.unmodifiableList(list);
        }
    }

    Creator creator(String uniqueId) {
        for (Creator c : creators) {
            if (c.uniqueId.equals(uniqueId)) {
                return c;
            }
        }
        return null;
    }

    Creator creatorBySecUid(String secUid) {
        for (Creator c : creators) {
            if (c.secUid.equals(secUid)) {
                return c;
            }
        }
        return null;
    }

    Post post(String id) {
        for (Post p : posts) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    Post postByShortCode(String code) {
        for (Post p : posts) {
            if (p.shortCode.equals(code)) {
                return p;
            }
        }
        return null;
    }

    Song song(String musicId) {
        for (Song s : songs) {
            if (s.musicId.equals(musicId)) {
                return s;
            }
        }
        return null;
    }

    List<Post> postsOf(Creator creator) {
        List<Post> list = new ArrayList<>();
        for (Post p : posts) {
            if (p.author.equals(creator.uniqueId)) {
                list.add(p);
            }
        }
        list.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        return list;
    }

    /** Posts that the public lists show: those of creators whose account is not private. */
    List<Post> publicPosts() {
        List<Post> list = new ArrayList<>();
        for (Post p : posts) {
            Creator c = creator(p.author);
            if (c != null && !c.privateAccount) {
                list.add(p);
            }
        }
        return list;
    }
}
