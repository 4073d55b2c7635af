/*
 * Part of the local replacement server (stubs.server.LocalServer). The media files that downloads,
 * players and image loaders fetch: GET /media/video/<postId>[_wm].mp4, /media/music/<musicId>.mp3
 * and /media/image/<name>.png. The bytes are small and generated (an MP4 "ftyp" box, an ID3 header,
 * a real one-colour PNG), always the same for the same name, served with Content-Length and with
 * byte ranges (206 and Content-Range) when the request asks for one, as the download engine does.
 */
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Finds the post or song a media path names and sends generated bytes: for a post without images,
 * an MP4 of 49152 bytes plus 1024 per duration unit (duration 10 gives 59392), with the _wm suffix
 * dropped only for the lookup so its bytes differ; for a song, an MP3 of 16384 plus 512 per unit;
 * for any image name, a PNG; otherwise 404. Filler bytes follow a linear congruential sequence
 * seeded by the name's hash. For a 1000-byte file, Range bytes=500- gives 206 with 500-999/1000,
 * bytes=-100 gives 900-999, and a start of 1000 or more gives 416.
 */
final class MediaFiles {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");
    private final DataSet data;

    MediaFiles(DataSet data) {
        this.data = data;
    }

    void handle(Exchange ex) throws IOException {
        String path = ex.path;
        if (path.startsWith("/media/video/") && path.endsWith(".mp4")) {
            String id = path.substring("/media/video/".length(), path.length() - 4);
            DataSet.Post post = data.post(id.endsWith("_wm") ? id.substring(0, id.length() - 3) : id);
            if (post != null && post.isVideo()) {
                sendBytes(ex, "video/mp4", mp4(id, 48 * 1024 + post.duration * 1024));
                return;
            }
        } else if (path.startsWith("/media/music/") && path.endsWith(".mp3")) {
            String musicId = path.substring("/media/music/".length(), path.length() - 4);
            DataSet.Song song = data.song(musicId);
            if (song != null) {
                sendBytes(ex, "audio/mpeg", mp3(musicId, 16 * 1024 + song.duration * 512));
                return;
            }
        } else if (path.startsWith("/media/image/") && path.endsWith(".png")) {
            sendImage(ex, path.substring("/media/image/".length()));
            return;
        }
        ex.sendText(404, "no such file");
    }

    void sendImage(Exchange ex, String name) throws IOException {
        sendBytes(ex, "image/png", png(name));
    }

    /** Whole file, or the one byte range asked for (206), as HTTP/1.1 says. */
    private static void sendBytes(Exchange ex, String type, byte[] bytes) throws IOException {
        ex.http.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.http.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(bytes)) + "\"");
        Matcher m = RANGE.matcher(ex.header("Range"));
        if (!m.matches() || (m.group(1).isEmpty() && m.group(2).isEmpty())) {
            ex.send(200, type, bytes);
            return;
        }
        long total = bytes.length;
        long start;
        long end;
        if (m.group(1).isEmpty()) {
            start = Math.max(0, total - Long.parseLong(m.group(2)));
            end = total - 1;
        } else {
            start = Long.parseLong(m.group(1));
            end = m.group(2).isEmpty() ? total - 1 : Math.min(Long.parseLong(m.group(2)), total - 1);
        }
        if (start >= total || start > end) {
            ex.http.getResponseHeaders().set("Content-Range", "bytes */" + total);
            ex.send(416, type, new byte[0]);
            return;
        }
        byte[] part = java.util.Arrays.copyOfRange(bytes, (int) start, (int) end + 1);
        ex.http.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + total);
        ex.send(206, type, part);
    }

    private static byte[] mp4(String name, int size) {
        byte[] bytes = filler(name, size);
        ByteBuffer b = ByteBuffer.wrap(bytes);
        b.putInt(24).put("ftyp".getBytes(StandardCharsets.US_ASCII)).put("isom".getBytes(StandardCharsets.US_ASCII))
                .putInt(512).put("isommp41".getBytes(StandardCharsets.US_ASCII));
        b.putInt(size - 24).put("mdat".getBytes(StandardCharsets.US_ASCII));
        return bytes;
    }

    private static byte[] mp3(String name, int size) {
        byte[] bytes = filler(name, size);
        byte[] id3 = {'I', 'D', '3', 4, 0, 0, 0, 0, 0, 0};
        System.arraycopy(id3, 0, bytes, 0, id3.length);
        return bytes;
    }

    private static byte[] filler(String name, int size) {
        byte[] bytes = new byte[size];
        int seed = name.hashCode();
        for (int i = 0; i < size; i++) {
            seed = seed * 1103515245 + 12345;
            bytes[i] = (byte) (seed >>> 16);
        }
        return bytes;
    }

    /** A 64 x 64 PNG in one colour taken from the name. */
    static byte[] png(String name) {
        int side = 64;
        int rgb = name.hashCode() & 0xffffff;
        byte[] raw = new byte[side * (1 + side * 3)];
        int i = 0;
        for (int y = 0; y < side; y++) {
            raw[i++] = 0;
            for (int x = 0; x < side; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteBuffer header = ByteBuffer.allocate(13).putInt(side).putInt(side).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", header.array());
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(OutputStream out, String type, byte[] content) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(content);
        ByteBuffer b = ByteBuffer.allocate(12 + content.length);
        b.putInt(content.length).put(typeBytes).put(content).putInt((int) crc.getValue());
        try {
            out.write(b.array());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
