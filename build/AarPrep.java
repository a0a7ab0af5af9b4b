/*
 * Prepares Android library archives for a plain Java build: it unpacks their compiled classes into
 * the output folders, rewrites their resource XML into forms aapt accepts, then runs aapt to
 * produce R sources and a resource package. main first fills the shared arg map from key=value
 * arguments. It then hashes every input into a fingerprint and skips all work when the stored
 * fingerprint matches and resources.ap_ still exists. Otherwise it unpacks main and test classes,
 * rebuilds the resources, and writes the fingerprint last.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The AAR prep step of the Maven build (run with the JDK's single-file launcher):
 * 1. unpacks each AAR's classes into target/classes (test-only AARs into target/test-classes);
 * 2. unpacks the AARs' res/, rewrites what Debian's API-29 aapt cannot read, and runs aapt,
 *    which writes R.java for the app and the library packages their classes use, and resources.ap_.
 * Arguments are key=value pairs (see pom.xml).
 */
public class AarPrep {
    /**
     * Read by every step, so main must fill it before calling them; manifest, res, assets and self
     * must be present or Paths.get fails.
     */
    static Map<String, String> arg = new HashMap<>();
    static Path target, work;

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            // Each argument must contain '='; the key is the text before the first '=' and the
            // value the trimmed rest, so x=a=b maps x to a=b.
            int i = a.indexOf('=');
            arg.put(a.substring(0, i), a.substring(i + 1).trim());
        }
        target = Paths.get(arg.get("target"));
        work = target.resolve("aarprep/work");
        List<Path> aars = readList(target.resolve("aarprep/aars.txt"));
        List<Path> testAars = readList(target.resolve("aarprep/test-aars.txt"));
        // An AAR on both lists is unpacked only into target/classes.
        testAars.removeAll(aars);

        String print = fingerprint(args, aars, testAars);
        Path printFile = target.resolve("aarprep/fingerprint");
        // The check also needs resources.ap_, so deleting that output forces a full run even when
        // no input changed.
        if (Files.exists(printFile) && Files.readString(printFile).equals(print)
                && Files.exists(target.resolve("aarprep/resources.ap_"))) {
            System.out.println("aarprep: up to date");
            return;
        }
        // Removed before any work, so if a step throws or aapt ends the process, no stale
        // fingerprint marks the half-done output as current.
        Files.deleteIfExists(printFile);
        unpackClasses(aars, target.resolve("classes"));
        unpackClasses(testAars, target.resolve("test-classes"));
        resources(aars);
        Files.writeString(printFile, print);
    }

    /**
     * Splits on the platform path separator (':' or ';'); a missing file gives an empty list and
     * blank entries are dropped, so a: :b yields a and b.
     */
    static List<Path> readList(Path file) throws IOException {
        List<Path> list = new ArrayList<>();
        if (!Files.exists(file)) return list;
        for (String p : Files.readString(file).trim().split(File.pathSeparator)) {
            if (!p.isBlank()) list.add(Paths.get(p.trim()));
        }
        return list;
    }

    /**
     * Hashes the raw arguments, then the path and full contents of each input in a fixed order:
     * main AARs, test AARs, the manifest, the sorted regular files under res and assets, and the
     * file named by self. Because self is hashed too, editing that file forces a rerun, and
     * hashing paths means a moved file also changes the result.
     */
    static String fingerprint(String[] args, List<Path> aars, List<Path> testAars) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        for (String a : args) md.update(a.getBytes(StandardCharsets.UTF_8));
        List<Path> files = new ArrayList<>(aars);
        files.addAll(testAars);
        files.add(Paths.get(arg.get("manifest")));
        for (String dir : new String[]{arg.get("res"), arg.get("assets")}) {
            if (Files.isDirectory(Paths.get(dir))) {
                try (Stream<Path> s = Files.walk(Paths.get(dir))) {
                    s.filter(Files::isRegularFile).sorted().forEach(files::add);
                }
            }
        }
        files.add(Paths.get(arg.get("self")));
        for (Path f : files) {
            md.update(f.toString().getBytes(StandardCharsets.UTF_8));
            md.update(Files.readAllBytes(f));
        }
        return HexFormat.of().formatHex(md.digest());
    }

    /** Unpacks classes.jar and libs/*.jar of each AAR, recording what it wrote so the next run can remove it. */
    static void unpackClasses(List<Path> aars, Path dir) throws IOException {
        // The record holds paths relative to dir, one per line, from the previous run; deleting
        // them removes only files, so emptied folders stay.
        Path record = dir.resolve(".aarprep");
        if (Files.exists(record)) {
            for (String f : Files.readAllLines(record)) Files.deleteIfExists(dir.resolve(f));
        }
        List<String> written = new ArrayList<>();
        for (Path aar : aars) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                            for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                                // Directory entries and module descriptors are never written.
                                if (c.isDirectory() || c.getName().endsWith("module-info.class")) continue;
                                Path out = dir.resolve(c.getName());
                                Files.createDirectories(out.getParent());
                                // Copies only the current entry's bytes; a class found in several
                                // jars ends up as the copy from the last AAR in list order.
                                Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
                                written.add(c.getName());
                            }
                        }
                    }
                }
            }
        }
        // Created even for an empty list so the record, possibly empty, can always be written.
        Files.createDirectories(dir);
        Files.write(record, written);
    }

    /**
     * Turns <id name="x"/> or <id name="x"></id> into <item type="id" name="x"/>.
     */
    static final Pattern ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * DOTALL lets a body span lines; the lazy body stops at the first </macro>.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    /**
     * Drops format from an android: attr when name comes first, e.g. <attr name="android:textSize"
     * format="dimension"/> becomes <attr name="android:textSize"/>; the next pattern handles
     * format written before name.
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"");
    static final Pattern FORMAT_ANDROID_ATTR = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")");
    /**
     * Matches a dimen whose body is a bare number or percentage, such as 50%p or 12, and rewrites
     * it as an item of type dimen.
     */
    static final Pattern FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
    static final Pattern USED_ID = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
    /**
     * Finds R class names in class-file bytes; a/b/R$id yields a/b, and at least two lowercase
     * path segments must come before R.
     */
    static final Pattern R_REF = Pattern.compile("([a-z][a-z0-9_]*(?:/[a-z][A-Za-z0-9_]*)+)/R\\$[a-z]+");

    static void resources(List<Path> aars) throws Exception {
        // Each run starts from empty work and R folders, so resources of an AAR dropped from the
        // list cannot linger.
        deleteTree(work);
        deleteTree(target.resolve("generated-sources/r"));
        Files.createDirectories(target.resolve("generated-sources/r"));
        List<String> resDirs = new ArrayList<>();
        resDirs.add(arg.get("res"));
        // packages keeps AAR order for --extra-packages; ids is sorted and deduplicated so the
        // generated ids file is stable.
        Set<String> packages = new LinkedHashSet<>(), referenced = new HashSet<>(), ids = new TreeSet<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = work.resolve(name).resolve("res");
            // XML files are buffered by their path under res/, so macros from every values file
            // are collected before any file is rewritten; other files are copied straight to disk.
            Map<String, String> texts = new TreeMap<>();
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find()) packages.add(m.group(1));
                    } else if (n.startsWith("res/") && !e.isDirectory()) {
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        if (n.endsWith(".xml")) {
                            texts.put(n.substring(4), new String(data, StandardCharsets.UTF_8));
                        } else {
                            Path out = res.resolve(n.substring(4));
                            Files.createDirectories(out.getParent());
                            Files.write(out, data);
                        }
                    } else if (n.equals("classes.jar")) {
                        try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                            for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                                if (!c.getName().endsWith(".class")) continue;
                                // ISO-8859-1 maps each byte to one char, so names in the class
                                // file's constant pool can be searched as text; a match a/b/R$id
                                // adds package a.b.
                                Matcher m = R_REF.matcher(new String(jar.readAllBytes(), StandardCharsets.ISO_8859_1));
                                while (m.find()) referenced.add(m.group(1).replace('/', '.'));
                            }
                        }
                    }
                }
            }
            // An AAR with no res/ files adds no -S folder, though its manifest package and R
            // references still count.
            if (texts.isEmpty() && !Files.exists(res)) continue;
            // Scoped to this AAR: macro name to trimmed body, the last definition winning.
            Map<String, String> macros = new HashMap<>();
            for (Map.Entry<String, String> t : texts.entrySet()) {
                if (!t.getKey().startsWith("values")) continue;
                Matcher m = MACRO.matcher(t.getValue());
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
                t.setValue(MACRO.matcher(t.getValue()).replaceAll(""));
            }
            for (Map.Entry<String, String> t : texts.entrySet()) {
                String x = t.getValue();
                // Replaces references followed by a quote or '<'; extra rounds resolve a macro
                // whose body names another macro, and the cap of ten ends the loop when a
                // referenced name has no definition.
                for (int round = 0; round < 10 && x.contains("@macro/"); round++) {
                    for (Map.Entry<String, String> mac : macros.entrySet()) {
                        x = x.replace("@macro/" + mac.getKey() + "\"", mac.getValue() + "\"")
                                .replace("@macro/" + mac.getKey() + "<", mac.getValue() + "<");
                    }
                }
                if (t.getKey().startsWith("values")) {
                    x = ID.matcher(x).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    x = ANDROID_ATTR_FORMAT.matcher(x).replaceAll("$1");
                    x = FORMAT_ANDROID_ATTR.matcher(x).replaceAll("<attr $1");
                    x = FRACTION.matcher(x).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
                } else {
                    Matcher m = USED_ID.matcher(x);
                    while (m.find()) ids.add(m.group(1));
                }
                Path out = res.resolve(t.getKey());
                Files.createDirectories(out.getParent());
                Files.writeString(out, x);
            }
            // The -S order is the app's res first, then AARs in list order, then the ids folder.
            resDirs.add(res.toString());
        }
        // Declares every id that the AARs' non-values files use, so @id/x resolves even when no
        // values file declares x; the app's own res is not scanned.
        Path idRes = work.resolve("_ids/res/values");
        Files.createDirectories(idRes);
        StringBuilder idXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) idXml.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(idRes.resolve("aarprep_ids.xml"), idXml.append("</resources>\n").toString());
        resDirs.add(work.resolve("_ids/res").toString());

        // An AAR's package gets an R class only if some AAR's classes refer to an R class in it;
        // the comma-separated extraR list is added, and duplicates collapse.
        Set<String> extra = new LinkedHashSet<>();
        for (String p : packages) if (referenced.contains(p)) extra.add(p);
        for (String p : arg.getOrDefault("extraR", "").split(",")) if (!p.isBlank()) extra.add(p.trim());

        List<String> cmd = new ArrayList<>(List.of(arg.get("aapt"), "package", "-f", "-m",
                "-M", arg.get("manifest"), "-I", arg.get("framework"),
                "-J", target.resolve("generated-sources/r").toString(),
                "-F", target.resolve("aarprep/resources.ap_").toString(),
                "--auto-add-overlay", "--max-res-version", "29"));
        if (Files.isDirectory(Paths.get(arg.get("assets")))) cmd.addAll(List.of("-A", arg.get("assets")));
        for (String r : resDirs) cmd.addAll(List.of("-S", r));
        if (!extra.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", extra)));
        // Saved before running so the exact command can be rerun by hand after a failure.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // Exiting here skips the fingerprint write, so the next build retries.
        if (p.waitFor() != 0) {
            System.err.println("aarprep: aapt failed; the command is in " + work.resolve("aapt-command.txt"));
            System.exit(1);
        }
        System.out.println("aarprep: R for the app and " + extra.size() + " library packages");
    }

    /**
     * Reverse path order puts every file before the folder holding it, so each folder is empty
     * when deleted; a missing dir is a no-op.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
