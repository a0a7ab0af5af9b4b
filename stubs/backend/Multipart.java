// Part of the stand-in for the app's REST backend (the real server can't be had here).
// A small multipart/form-data parser working on bytes, so file bodies stay intact.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {

    private static final byte[] CRLFCRLF = {'\r', '\n', '\r', '\n'};

    static String boundary(String contentType) {
        Matcher m = Pattern.compile("boundary=(\"([^\"]+)\"|[^;\\s]+)").matcher(contentType);
        if (!m.find()) throw new IllegalArgumentException("No boundary in " + contentType);
        return m.group(2) != null ? m.group(2) : m.group(1);
    }

    // Text parts (no filename) go to fields, file parts to uploads.
    static void parse(byte[] body, String boundary, Map<String, String> fields, List<Upload> uploads) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') return;
            start += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, CRLFCRLF, start);
            if (headersEnd < 0) return;
            // The next delimiter is preceded by CRLF, which belongs to it, not to the body.
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersEnd);
            if (next < 0) return;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int bodyStart = headersEnd + CRLFCRLF.length;
            byte[] bytes = new byte[Math.max(0, next - bodyStart)];
            System.arraycopy(body, bodyStart, bytes, 0, bytes.length);
            String name = param(headers, "name");
            String fileName = param(headers, "filename");
            if (name != null) {
                if (fileName == null) fields.put(name, new String(bytes, StandardCharsets.UTF_8));
                else uploads.add(new Upload(name, fileName, bytes));
            }
            pos = next + 2;
        }
    }

    private static String param(String headers, String key) {
        Matcher m = Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
