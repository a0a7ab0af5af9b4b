// Part of the stand-in for the app's REST backend (the real server can't be had here).
// One POST as the stand-in received it: path, text fields and uploaded files.
package backend;

import java.util.List;
import java.util.Map;

public class Request {
    public final String path;
    public final Map<String, String> fields;
    public final List<Upload> files;

    public Request(String path, Map<String, String> fields, List<Upload> files) {
        this.path = path;
        this.fields = fields;
        this.files = files;
    }
}
