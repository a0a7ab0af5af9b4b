// Part of the stand-in for the app's REST backend (the real server can't be had here).
// One uploaded file part, kept in memory; url is set once Backend.store keeps it.
package backend;

public class Upload {
    public final String partName;
    public final String fileName;
    public final byte[] bytes;
    public String url;

    public Upload(String partName, String fileName, byte[] bytes) {
        this.partName = partName;
        this.fileName = fileName;
        this.bytes = bytes;
    }
}
