// Replacement server for the app's backend (a stand-in): the small media it serves, made in code:
// solid-colour PNG art, a WAV tone, silent MP3 segments behind HLS playlists, WebVTT subtitles
// and the EPG JSON of the live channels.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Media {
    static final int SEGMENT_SECONDS = 2;

    private Media() {
    }

    /** A PNG of one solid colour, w x h, RGB. */
    static byte[] png(int w, int h, int rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        Deflater deflater = new Deflater(9);
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        byte[] ihdr = {0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        int n = data.length;
        out.writeBytes(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.writeBytes(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    /** A mono 8 kHz 8-bit WAV: a sine tone of the given pitch for the given seconds. */
    static byte[] wav(int seconds, double hz) {
        int rate = 8000, n = rate * seconds;
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + n);
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        le(out, 36 + n, 4);
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        le(out, 16, 4);
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, rate, 4);
        le(out, rate, 4);
        le(out, 1, 2);
        le(out, 8, 2);
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        le(out, n, 4);
        for (int i = 0; i < n; i++) out.write(128 + (int) (60 * Math.sin(2 * Math.PI * hz * i / rate)));
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) out.write(v >> (8 * i));
    }

    /**
     * SEGMENT_SECONDS of silent MPEG-1 Layer III (128 kbit/s, 44.1 kHz, mono): frames whose side
     * information and main data are all zero decode to silence.
     */
    static byte[] silentMp3Segment() {
        int frameLength = 417, frames = SEGMENT_SECONDS * 44100 / 1152 + 1;
        byte[] out = new byte[frameLength * frames];
        for (int f = 0; f < frames; f++) {
            int o = f * frameLength;
            out[o] = (byte) 0xFF;
            out[o + 1] = (byte) 0xFB;
            out[o + 2] = (byte) 0x90;
            out[o + 3] = (byte) 0xC0;
        }
        return out;
    }

    /** An HLS media playlist of silent segments; live playlists slide with the clock and never end. */
    static String hls(String segmentUrl, int seconds, boolean live) {
        int count = live ? 3 : Math.max(1, seconds / SEGMENT_SECONDS);
        long sequence = live ? System.currentTimeMillis() / 1000 / SEGMENT_SECONDS : 0;
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:")
                .append(SEGMENT_SECONDS).append("\n#EXT-X-MEDIA-SEQUENCE:").append(sequence).append('\n');
        if (!live) b.append("#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (int i = 0; i < count; i++) {
            b.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n").append(segmentUrl).append("?n=")
                    .append(sequence + i).append('\n');
        }
        if (!live) b.append("#EXT-X-ENDLIST\n");
        return b.toString();
    }

    /** A WebVTT subtitle file with one cue per SEGMENT_SECONDS naming the content. */
    static String vtt(String title, int seconds) {
        StringBuilder b = new StringBuilder("WEBVTT\n\n");
        for (int s = 0; s + SEGMENT_SECONDS <= seconds; s += SEGMENT_SECONDS) {
            int e = s + SEGMENT_SECONDS;
            b.append(String.format(Locale.US, "00:%02d:%02d.000 --> 00:%02d:%02d.000\n%s (%d s)\n\n",
                    s / 60, s % 60, e / 60, e % 60, title, s));
        }
        return b.toString();
    }

    /**
     * EPG JSON of one channel, {"version","data":{"channel":[{id,name,logo,schedule[]}]}}: the
     * channel's programme titles repeat back to back from yesterday's midnight for four days,
     * each lasting the given minutes, times in the local zone as yyyyMMddHHmmss.
     */
    static JsonObject epg(String id, String name, String logo, JsonArray titles, int minutes) {
        SimpleDateFormat stamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        SimpleDateFormat clock = new SimpleDateFormat("HH:mm", Locale.US);
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DATE, -1);
        long end = c.getTimeInMillis() + 4L * 24 * 3600 * 1000;
        JsonArray schedule = new JsonArray();
        for (int i = 0; c.getTimeInMillis() < end; i++) {
            JsonObject p = new JsonObject();
            JsonObject t = titles.get(i % titles.size()).getAsJsonObject();
            p.addProperty("title", t.get("title").getAsString());
            p.addProperty("description", t.get("description").getAsString());
            p.addProperty("lang", "en");
            p.addProperty("start_date_time", stamp.format(c.getTime()));
            p.addProperty("start", clock.format(c.getTime()));
            c.add(Calendar.MINUTE, minutes);
            p.addProperty("end_date_time", stamp.format(c.getTime()));
            p.addProperty("end", clock.format(c.getTime()));
            schedule.add(p);
        }
        JsonObject channel = new JsonObject();
        channel.addProperty("id", id);
        channel.addProperty("name", name);
        channel.addProperty("logo", logo);
        channel.add("schedule", schedule);
        JsonArray channels = new JsonArray();
        channels.add(channel);
        JsonObject data = new JsonObject();
        data.add("channel", channels);
        JsonObject root = new JsonObject();
        root.addProperty("version", "1");
        root.add("data", data);
        return root;
    }
}
