/*
 * Prepares an Android app for a plain JVM build and test run, with main calling each step in a
 * fixed order. The static fields base and build hold the two root paths every step resolves
 * against, so main must set them before anything else runs. frameworkAttrs must be filled before
 * unpackAars, because rewriteRes keeps or drops android: names by that set. compatAttrs, filled
 * during the rewrite, is then turned by runAapt into a generated values file. Most steps skip work
 * when outputs are newer than inputs, judged by file timestamps and per-AAR .done markers.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (generate-sources) as a single-file Java program:
 *   java build-tools/AndroidResources.java BASEDIR BUILD_DIR FRAMEWORK_RES_APK
 *
 * 1. Stages src/main/java less the files named in build-tools/left-out.txt into BUILD_DIR/app-src.
 * 2. Unpacks every AAR that maven-dependency-plugin copied to BUILD_DIR/aar-files, rewrites the
 *    parts of its res/ that Debian's aapt (10) and the API-29 framework can't read, and extracts its
 *    classes.jar and libs/*.jar into BUILD_DIR/classes, which is on every class path.
 * 3. Runs aapt: R.java for the app and every library package, and BUILD_DIR/resources.ap_.
 * 4. Writes the test_config.properties through which Robolectric finds the manifest and resources.
 * 5. Builds the JNI stand-in stubs/native/tiksaver.c into BUILD_DIR/native/libtiksaver.so, and puts
 *    Robolectric's Linux Arm native runtime (from nativeruntime-dist-compat 1.0.20) on the test class path.
 */
public class AndroidResources {
    /**
     * Package of the app's own R class; runAapt leaves it out of --extra-packages, and
     * writeTestConfig writes it as the custom package.
     */
    static final String APP_PACKAGE = "com.tiktok.video.downloader.no.watermark.tk";
    /**
     * Set once by main from the first two arguments; no step may run before main assigns them.
     */
    static Path base, build;
    /**
     * Bare attribute names (no android: prefix) found under android:attr in the framework APK;
     * rewriteRes tests every android: name against this set.
     */
    static Set<String> frameworkAttrs = new HashSet<>();

    public static void main(String[] args) throws Exception {
        // Arguments are positional and unchecked; fewer than three throw
        // ArrayIndexOutOfBoundsException here.
        base = Paths.get(args[0]);
        build = Paths.get(args[1]);
        Path frameworkRes = Paths.get(args[2]);
        stageSources();
        // Must come before unpackAars, which rewrites AAR resources by this set;
        // readFrameworkAttrs throws rather than return an empty set.
        frameworkAttrs = readFrameworkAttrs(frameworkRes);
        List<Path> aarDirs = unpackAars();
        runAapt(frameworkRes, aarDirs);
        writeTestConfig();
        buildNative();
    }

    // ---- 1. sources -------------------------------------------------------------------------

    static void stageSources() throws IOException {
        // Each entry is {marker, regex}: the marker "!" re-includes a path, an empty marker
        // excludes it.
        List<String[]> patterns = new ArrayList<>();
        Path list = base.resolve("build-tools/left-out.txt");
        for (String line : Files.readAllLines(list, StandardCharsets.UTF_8)) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            // A leading ! lets left-out.txt exempt a file from a broader exclusion listed before
            // it.
            boolean keep = line.startsWith("!");
            String glob = keep ? line.substring(1) : line;
            patterns.add(new String[]{keep ? "!" : "", globToRegex(glob)});
        }
        Path src = base.resolve("src/main/java");
        Path out = build.resolve("app-src");
        Set<Path> wanted = new HashSet<>();
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Paths are matched relative to base, not src, so patterns must begin with
                // src/main/java/; backslashes become / so Windows separators match the same
                // patterns.
                String rel = base.relativize(f).toString().replace('\\', '/');
                boolean excluded = false;
                for (String[] p : patterns) if (rel.matches(p[1])) excluded = p[0].isEmpty();
                if (excluded) continue;
                Path dst = out.resolve(src.relativize(f));
                wanted.add(dst);
                byte[] data = Files.readAllBytes(f);
                // Identical content is left untouched, so the staged file keeps its modification
                // time.
                if (Files.exists(dst) && Arrays.equals(data, Files.readAllBytes(dst))) continue;
                Files.createDirectories(dst.getParent());
                Files.write(dst, data);
            }
        }
        // Deletes staged files this pass did not produce, such as a source newly listed in
        // left-out.txt or removed from src; empty directories stay.
        if (Files.exists(out)) {
            try (Stream<Path> files = Files.walk(out)) {
                for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList()))
                    if (!wanted.contains(f)) Files.delete(f);
            }
        }
        // Classes of earlier builds would stand in for sources that left the build: start afresh.
        deleteTree(build.resolve("classes/com/tiktok"));
        deleteTree(build.resolve("classes/stubs"));
        System.out.println("[android-resources] staged " + wanted.size() + " source files");
    }

    static String globToRegex(String glob) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < glob.length(); i++) {
            char c = glob.charAt(i);
            if (c == '*') {
                // A double star consumes both characters, so "***" yields .* followed by [^/]*.
                if (i + 1 < glob.length() && glob.charAt(i + 1) == '*') { sb.append(".*"); i++; }
                else sb.append("[^/]*");
            } else if (c == '?') sb.append("[^/]");
            else sb.append(Pattern.quote(String.valueOf(c)));
        }
        return sb.toString();
    }

    // ---- 2. AARs ----------------------------------------------------------------------------

    static List<Path> unpackAars() throws IOException {
        Path in = build.resolve("aar-files");
        Path outRoot = build.resolve("aars");
        Path classes = build.resolve("classes");
        List<Path> dirs = new ArrayList<>();
        // No aar-files directory means an empty list, and runAapt then gets no library
        // directories.
        if (!Files.exists(in)) return dirs;
        List<Path> aars;
        try (Stream<Path> s = Files.walk(in)) {
            // Sorting keeps the -S order given to aapt stable between runs and fixes which jar's
            // class wins when two jars hold the same entry.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String rel = in.relativize(aar).toString();
            // Drops the .aar suffix: aar-files/x/y.aar unpacks into aars/x/y.
            Path dir = outRoot.resolve(rel.substring(0, rel.length() - 4));
            Path done = dir.resolve(".done");
            // Added before the up-to-date test, so runAapt also sees AARs skipped below.
            dirs.add(dir);
            // Skipped only when .done is newer than the .aar and classes still exists;
            // stageSources deletes only two app subtrees of classes, so only a wiped classes
            // directory re-extracts every AAR.
            if (Files.exists(done) && Files.getLastModifiedTime(done).compareTo(Files.getLastModifiedTime(aar)) > 0
                    && Files.exists(classes)) continue;
            // Clears an earlier or partial unpack so files no longer in the AAR do not linger.
            deleteTree(dir);
            unzip(aar, dir);
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) rewriteRes(res);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            for (Path jar : jars) extractClasses(jar, classes);
            // Written last: a failure above leaves no marker and the AAR is redone next run. Its
            // time also feeds runAapt's staleness check.
            Files.writeString(done, "");
        }
        return dirs;
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                Path p = dir.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves dir, such as ../x, are skipped.
                if (!p.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(p); continue; }
                Files.createDirectories(p.getParent());
                Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void extractClasses(Path jar, Path classes) throws IOException {
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                // Every jar may carry a manifest; skipping it keeps the shared classes directory
                // free of any one jar's copy. Other duplicate entries are overwritten by later
                // jars.
                if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
                Path p = classes.resolve(e.getName()).normalize();
                if (!p.startsWith(classes)) continue;
                Files.createDirectories(p.getParent());
                Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Matches both <id name="x"/> and <id name="x"></id>; group 1 is the name.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * A dimen whose text ends in %, e.g. 50%, which is rewritten as a fraction item.
     */
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\">([^<]*%)</dimen>");
    /**
     * Trailing whitespace is part of the match, so removing a macro definition leaves no blank
     * line.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\">([^<]*)</macro>\\s*");
    /**
     * This pattern and the next match android: attr declarations with format after or before the
     * name; both drop the format.
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"");
    static final Pattern ANDROID_ATTR_FORMAT_FIRST = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")");
    static final Pattern ANDROID_ATTR_DECL = Pattern.compile("<attr\\s+name=\"android:([A-Za-z0-9_]+)\"");
    /**
     * Consumes trailing whitespace, so a deleted style item leaves no empty line.
     */
    static final Pattern STYLE_ITEM = Pattern.compile("<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*>[^<]*</item>\\s*");
    /**
     * Includes the leading whitespace, so removing an inline android:x="..." keeps the tag well
     * formed.
     */
    static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");
    /**
     * Filled across every rewriteRes call; a TreeSet keeps the generated file sorted, so runAapt's
     * text comparison stays equal between runs.
     */
    static final Set<String> compatAttrs = new TreeSet<>();

    static void rewriteRes(Path res) throws IOException {
        List<Path> typeDirs;
        try (Stream<Path> s = Files.list(res)) { typeDirs = s.filter(Files::isDirectory).collect(Collectors.toList()); }
        for (Path d : typeDirs) {
            // A -vN qualifier with N >= 30 removes the whole directory: values-v31 and
            // drawable-night-v30 go, values-v21 stays.
            Matcher m = Pattern.compile("-v(\\d+)(-|$)").matcher(d.getFileName().toString());
            if (m.find() && Integer.parseInt(m.group(1)) >= 30) deleteTree(d);
        }
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        // All definitions are gathered first, since a macro may be used in a different file from
        // the one defining it.
        Map<String, String> macros = new HashMap<>();
        for (Path x : xmls) {
            String t = Files.readString(x);
            Matcher m = MACRO.matcher(t);
            while (m.find()) macros.put(m.group(1), m.group(2).strip());
        }
        for (Path x : xmls) {
            String t = Files.readString(x), o = t;
            // Judged by the parent directory name, so qualified directories such as values-night
            // count too.
            boolean values = x.getParent().getFileName().toString().startsWith("values");
            if (!macros.isEmpty()) {
                t = MACRO.matcher(t).replaceAll("");
                // Up to 10 passes resolve macros whose bodies use other macros; a cycle stops
                // after 10 passes with the reference left in place.
                for (int i = 0; i < 10 && t.contains("@macro/"); i++)
                    for (Map.Entry<String, String> e : macros.entrySet())
                        t = t.replace("@macro/" + e.getKey(), e.getValue());
            }
            if (values) {
                t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
                t = FRACTION_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                t = ANDROID_ATTR_FORMAT.matcher(t).replaceAll("$1");
                t = ANDROID_ATTR_FORMAT_FIRST.matcher(t).replaceAll("<attr $1");
                // A framework name stays android:x; any other becomes a local attr android_x and
                // is recorded for runAapt, e.g. android:foo missing from the set becomes
                // android_foo.
                t = replaceAll(ANDROID_ATTR_DECL, t, m -> {
                    if (frameworkAttrs.contains(m.group(1))) return m.group(0);
                    compatAttrs.add(m.group(1));
                    return "<attr name=\"android_" + m.group(1) + "\"";
                });
                // Style items that set an android: attribute unknown to the framework are deleted.
                t = replaceAll(STYLE_ITEM, t, m -> frameworkAttrs.contains(m.group(1)) ? m.group(0) : "");
            } else {
                // @id/ references become @+id/, so aapt creates an id no values file declares.
                t = t.replace("\"@id/", "\"@+id/");
                t = replaceAll(ANDROID_XML_ATTR, t, m -> frameworkAttrs.contains(m.group(1)) ? m.group(0) : "");
            }
            // Only changed files are written back.
            if (!t.equals(o)) Files.writeString(x, t);
        }
    }

    interface Repl { String apply(Matcher m); }

    /**
     * Works like Matcher.replaceAll with a function; quoting the result copies $ and \ literally
     * instead of reading them as group references.
     */
    static String replaceAll(Pattern p, String text, Repl r) {
        Matcher m = p.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(r.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }

    static Set<String> readFrameworkAttrs(Path frameworkRes) throws Exception {
        Set<String> attrs = new HashSet<>();
        // stderr is merged into the read stream, so the process cannot block on a full error pipe.
        Process p = new ProcessBuilder("aapt", "dump", "resources", frameworkRes.toString())
                .redirectErrorStream(true).start();
        // Keeps NAME from lines such as "spec resource 0x01... android:attr/NAME:".
        Pattern spec = Pattern.compile("spec resource 0x01[0-9a-f]+ android:attr/([A-Za-z0-9_]+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find()) attrs.add(m.group(1));
            }
        }
        p.waitFor();
        // This empty-set check is what stops the build when aapt printed nothing usable.
        if (attrs.isEmpty()) throw new IllegalStateException("no attrs read from " + frameworkRes);
        return attrs;
    }

    // ---- 3. aapt ----------------------------------------------------------------------------

    static void runAapt(Path frameworkRes, List<Path> aarDirs) throws Exception {
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path appRes = base.resolve("src/main/res");
        Path assets = base.resolve("src/main/assets");
        Path apk = build.resolve("resources.ap_");
        Path rDir = build.resolve("generated-sources/r");
        Path compat = build.resolve("aapt-compat/res");
        Path compatFile = compat.resolve("values/compat_attrs.xml");

        // compat attrs: the names collected now, and the ones written by an earlier run (AARs not re-unpacked)
        if (Files.exists(compatFile)) {
            Matcher m = Pattern.compile("name=\"android_([A-Za-z0-9_]+)\"").matcher(Files.readString(compatFile));
            while (m.find()) compatAttrs.add(m.group(1));
        }
        // Each compat name is declared with a broad format union, so any kind of value rewriteRes
        // left under android_x still compiles.
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String a : compatAttrs)
            sb.append("  <attr name=\"android_").append(a)
              .append("\" format=\"reference|string|integer|float|boolean|color|dimension|fraction\"/>\n");
        sb.append("</resources>\n");
        Files.createDirectories(compatFile.getParent());
        // Rewritten only on change, so its timestamp, part of the staleness check below, moves
        // only when the set changes.
        if (!Files.exists(compatFile) || !Files.readString(compatFile).equals(sb.toString()))
            Files.writeString(compatFile, sb.toString());

        List<Path> resDirs = new ArrayList<>();
        List<String> extraPackages = new ArrayList<>();
        for (Path d : aarDirs) {
            Path res = d.resolve("res");
            // Library res directories with no regular files are left out of -S.
            if (Files.isDirectory(res) && hasFiles(res)) resDirs.add(res);
            Path man = d.resolve("AndroidManifest.xml");
            Path rtxt = d.resolve("R.txt");
            // An AAR gets its own R package when it has a manifest and either no R.txt or a
            // non-empty one.
            if (Files.exists(man) && (!Files.exists(rtxt) || Files.size(rtxt) > 0)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
                // Duplicates and the app's own package are skipped; the rest keep first-seen
                // order.
                if (m.find() && !extraPackages.contains(m.group(1)) && !m.group(1).equals(APP_PACKAGE))
                    extraPackages.add(m.group(1));
            }
        }
        // Directories count too, so deleting a file, which changes its parent's time, also marks
        // the resources stale.
        long newest = newestTime(List.of(manifest, appRes, compat));
        if (Files.exists(assets)) newest = Math.max(newest, newestTime(List.of(assets)));
        for (Path d : aarDirs) newest = Math.max(newest, Files.getLastModifiedTime(d.resolve(".done")).toMillis());
        // The APK is current only if newer than every input and every .done; editing one layout
        // raises newest past it and forces a full aapt run.
        if (Files.exists(apk) && Files.exists(rDir) && Files.getLastModifiedTime(apk).toMillis() > newest) {
            System.out.println("[android-resources] resources up to date");
            return;
        }
        // R sources are regenerated from scratch, so classes of packages no longer present
        // disappear.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // -m creates package subdirectories under -J; --auto-add-overlay lets later -S directories
        // add new resources, not only override existing ones.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", frameworkRes.toString(), "-J", rDir.toString(),
                "-F", apk.toString(), "-S", appRes.toString(), "-S", compat.toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            // Removing the APK stops the next run's up-to-date check from accepting a stale one.
            Files.deleteIfExists(apk);
            throw new IllegalStateException("aapt failed");
        }
        System.out.println("[android-resources] aapt: " + resDirs.size() + " library res dirs, "
                + extraPackages.size() + " extra R packages");
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    /**
     * Returns the latest modification time of any path under the roots; missing roots add nothing,
     * and 0 results if all are missing.
     */
    static long newestTime(List<Path> roots) throws IOException {
        long t = 0;
        for (Path r : roots) {
            if (!Files.exists(r)) continue;
            try (Stream<Path> s = Files.walk(r)) {
                for (Path p : (Iterable<Path>) s::iterator) t = Math.max(t, Files.getLastModifiedTime(p).toMillis());
            }
        }
        return t;
    }

    // ---- 4. Robolectric ---------------------------------------------------------------------

    static void writeTestConfig() throws IOException {
        Path f = build.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(f.getParent());
        // Absolute paths keep the file valid whatever the working directory of the test run.
        String text = "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml").toAbsolutePath() + "\n"
                + "android_resource_apk=" + build.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n";
        Files.writeString(f, text);
    }

    // ---- 5. native --------------------------------------------------------------------------

    static void buildNative() throws Exception {
        Path jar = build.resolve("native-runtime/nativeruntime-1.0.20.jar");
        String armLib = "native/linux/aarch64/librobolectric-nativeruntime.so";
        Path armOut = build.resolve("test-classes").resolve(armLib);
        // Copied once: an existing output is kept even if the jar changes, and a missing jar or
        // entry copies nothing.
        if (Files.exists(jar) && !Files.exists(armOut)) {
            try (ZipFile z = new ZipFile(jar.toFile())) {
                ZipEntry e = z.getEntry(armLib);
                if (e != null) {
                    Files.createDirectories(armOut.getParent());
                    try (InputStream in = z.getInputStream(e)) { Files.copy(in, armOut); }
                }
            }
        }
        Path src = base.resolve("stubs/native/tiksaver.c");
        // Without the C source this step ends without error.
        if (!Files.exists(src)) return;
        Path lib = build.resolve("native/libtiksaver.so");
        // Rebuilt unless the library is strictly newer than the source, so equal times rebuild
        // too.
        if (Files.exists(lib) && Files.getLastModifiedTime(lib).compareTo(Files.getLastModifiedTime(src)) > 0) return;
        Files.createDirectories(lib.getParent());
        // JNI headers come from the running JDK's include and include/linux directories.
        Path javaHome = Paths.get(System.getProperty("java.home"));
        Process p = new ProcessBuilder("gcc", "-shared", "-fPIC", "-O2",
                "-I" + javaHome.resolve("include"), "-I" + javaHome.resolve("include/linux"),
                "-o", lib.toString(), src.toString()).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("gcc failed for " + src);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order deletes children before their directories; a missing path is a
            // no-op.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
