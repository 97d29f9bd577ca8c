/*
 * Stand-in for the transcoder of the app's ijkplayer build (FFmpeg in native libraries, served by
 * no registry): it hands the work on to Debian's ffmpeg program, run as a process whose output is
 * what read() gives. The options the code sets map onto ffmpeg's: format options go before the
 * input, codec options to the output ("ab" is the audio bitrate, "libfaac" is ffmpeg's "aac", an
 * mp4 written to a pipe is fragmented). Format options that ffmpeg does not know, such as the
 * single header names, are left out, as the native player ignores them.
 */
package tv.danmaku.ijk.media.player;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IjkTranscoder {
    private static final List<String> FORMAT_OPTIONS = Arrays.asList("headers", "protocol_whitelist", "user_agent", "referer", "cookies", "timeout");
    private final Map<String, String> formatOptions = new LinkedHashMap<>();
    private final Map<String, String> codecOptions = new LinkedHashMap<>();
    private Process process;
    private InputStream output;

    public void setOption(int category, String name, String value) {
        if (category == IjkMediaPlayer.OPT_CATEGORY_FORMAT) {
            if (FORMAT_OPTIONS.contains(name) || name.startsWith("rtmp_")) formatOptions.put(name, value);
        } else if (category == IjkMediaPlayer.OPT_CATEGORY_CODEC) {
            codecOptions.put("ab".equals(name) ? "b:a" : name, "libfaac".equals(value) ? "aac" : value);
        }
    }

    /**
     * Opens the source: ffmpeg starts reading it and writing the result.
     */
    public void setDataSource(String path) {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-loglevel", "error"));
        for (Map.Entry<String, String> option : formatOptions.entrySet()) {
            command.addAll(Arrays.asList("-" + option.getKey(), "headers".equals(option.getKey()) ? httpHeaders(option.getValue()) : option.getValue()));
        }
        command.addAll(Arrays.asList("-i", path));
        String format = codecOptions.containsKey("f") ? codecOptions.get("f") : "mp4";
        for (Map.Entry<String, String> option : codecOptions.entrySet()) {
            if (!"f".equals(option.getKey())) command.addAll(Arrays.asList("-" + option.getKey(), option.getValue()));
        }
        if ("mp4".equals(format) || "mov".equals(format)) command.addAll(Arrays.asList("-movflags", "frag_keyframe+empty_moov"));
        command.addAll(Arrays.asList("-f", format, "pipe:1"));
        try {
            process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
            output = process.getInputStream();
        } catch (IOException e) {
            throw new IllegalStateException("ffmpeg could not be started", e);
        }
    }

    /**
     * "Name:value" lines as HTTP header lines, "Name: value" each ended by CRLF, as ffmpeg sends them.
     */
    private static String httpHeaders(String lines) {
        StringBuilder headers = new StringBuilder();
        for (String line : lines.split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) headers.append(line, 0, colon).append(": ").append(line.substring(colon + 1).trim()).append("\r\n");
        }
        return headers.toString();
    }

    /**
     * Up to size bytes of the result; -1 at its end.
     */
    public int read(byte[] buffer, int size) {
        try {
            return output == null ? -1 : output.read(buffer, 0, Math.min(size, buffer.length));
        } catch (IOException e) {
            return -1;
        }
    }

    public int read(byte[] buffer) {
        return read(buffer, buffer.length);
    }

    public void release() {
        if (process != null) process.destroy();
        process = null;
        output = null;
    }

    @Override
    public void finalize() {
        release();
    }
}
