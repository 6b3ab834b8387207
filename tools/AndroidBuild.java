// The build step that the Android Gradle plugin would normally do, run by Maven (exec-maven-plugin) as a
// single-file Java program:
//   java tools/AndroidBuild.java BASEDIR BUILDDIR PLATFORM_APK          (generate-sources)
//   java tools/AndroidBuild.java BASEDIR BUILDDIR PLATFORM_APK dedupe   (after kapt)
// generate-sources: unpacks the AARs that Maven lists (classes into the class path, res/ into copies that
// Debian's aapt 1 accepts), runs aapt (R.java and resources.ap_), writes one R class per library package and
// BuildConfig, copies the sources that build (src/main/java less excluded-sources.txt, numbered pieces and, for
// kapt, all but the Room files; the tree's own Room *_Impl classes are compiled after kapt) and writes Robolectric's test_config.properties.
// dedupe: removes Room's generated classes that the tree already holds.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Runs as a command-line build step whose mode comes from an optional fourth argument: with dedupe
 * it only prunes kapt output and returns, otherwise it runs one fixed sequence. Unpacked AARs feed
 * two later steps: their rewritten res folders become extra aapt inputs, and their
 * package-to-R.txt pairs go to fixAppR and writeLibraryRs, both of which read the R.java that aapt
 * writes. The static base and build paths, assigned first in main, are shared by every helper, so
 * no helper works before main sets them. Source syncing, the native build and the test properties
 * depend only on those two paths.
 */
public class AndroidBuild {
    /**
     * Absolute project root and build output folder, taken from args[0] and args[1]; every helper
     * resolves its paths against these.
     */
    static Path base, build;
    /**
     * Matches numbered pieces such as Foo.2.java or Bar.10.kt, a digit run between two dots before
     * the extension; Foo.java and v2.java do not match.
     */
    static final Pattern PIECE = Pattern.compile(".*\\.\\d+\\.(kt|java)$");

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        build = Paths.get(args[1]).toAbsolutePath();
        String platform = args[2];
        // Dedupe needs only build, so it returns before any AAR work, although args[2] is still
        // read above and must be present.
        if (args.length > 3 && args[3].equals("dedupe")) {
            dedupe();
            return;
        }
        Files.createDirectories(build);
        List<String[]> aars = listAars(build.resolve("aars.txt"));
        List<Path> resDirs = new ArrayList<>();
        // A TreeMap keeps library packages sorted so the R files come out in a stable order; two
        // AARs with the same package keep the later R.txt.
        Map<String, Path> libR = new TreeMap<>();
        for (String[] a : aars) {
            String name = a[0] + "-" + a[1];
            Path aar = Paths.get(a[3]);
            boolean test = a[2].equals("test");
            Path out = build.resolve("aar").resolve(name);
            Path stamp = out.resolve(".stamp");
            // The key ties the unpacked folder to the AAR's path, modification time and scope, so
            // moving a library from compile to test scope changes the key and forces a fresh
            // unpack into test-classes.
            String key = aar + "|" + Files.getLastModifiedTime(aar) + "|" + test;
            if (!Files.exists(stamp) || !Files.readString(stamp).equals(key)) {
                deleteTree(out);
                Files.createDirectories(out);
                unpackAar(aar, out, build.resolve(test ? "test-classes" : "classes"));
                rewriteRes(out.resolve("res-raw"), out.resolve("res"));
                Files.writeString(stamp, key);
            }
            // Test-scope AARs contribute classes only; their resources never reach aapt or the
            // library R classes.
            if (test) continue;
            if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
            Path manifest = out.resolve("AndroidManifest.xml");
            Path rtxt = out.resolve("R.txt");
            // A missing manifest or a missing or empty R.txt leaves the library without its own R
            // class.
            if (Files.exists(manifest) && Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) libR.put(m.group(1), rtxt);
            }
        }
        Path gen = build.resolve("generated-sources/r");
        aapt(platform, resDirs, gen);
        Path appR = gen.resolve("com/dorsara/cn/R.java");
        // Order matters: aapt must run first because both calls read the R.java it writes, and
        // fixAppR must precede writeLibraryRs, whose class scan only matches the non-final form
        // fixAppR produces.
        fixAppR(appR, libR.values());
        writeLibraryRs(gen, appR, libR);
        writeBuildConfig(gen);
        Set<String> excluded = readExcluded();
        Path src = base.resolve("src/main/java");
        // Receives paths relative to src/main/java with '/' separators; a file is kept unless it
        // is listed in the exclusion file or is a numbered piece.
        Filter builds = p -> !excluded.contains(p) && !PIECE.matcher(p).matches();
        // The three trees split the kept set: app-src gets everything but _Impl files, impl-src
        // only _Impl files, and kapt-src the non-_Impl files carrying a Room annotation, so a Room
        // DAO lands in both app-src and kapt-src.
        syncSources(src, build.resolve("app-src"), p -> builds.keep(p) && !p.endsWith("_Impl.java"));
        syncSources(src, build.resolve("impl-src"), p -> builds.keep(p) && p.endsWith("_Impl.java"));
        syncSources(src, build.resolve("kapt-src"), p -> builds.keep(p) && !p.endsWith("_Impl.java") && isRoom(src.resolve(p)));
        buildNative();
        Path tc = build.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(tc.getParent());
        Files.writeString(tc, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + build.resolve("resources.ap_") + "\n"
                + "android_custom_package=com.dorsara.cn\n");
    }

    /** The stand-in of the app's native library (stubs/native), built for this machine's JVM. */
    static void buildNative() throws Exception {
        Path c = base.resolve("stubs/native/alg-lib.c");
        if (!Files.exists(c)) return;
        Path so = build.resolve("native/libalg-lib.so");
        // The compile is skipped only when the .so is strictly newer than the C file; equal
        // timestamps rebuild.
        if (Files.exists(so) && Files.getLastModifiedTime(so).compareTo(Files.getLastModifiedTime(c)) > 0) return;
        Files.createDirectories(so.getParent());
        String jdk = System.getProperty("java.home");
        // Header folders come from the running JVM's java.home, so the JNI headers match the JVM
        // doing the build.
        Process p = new ProcessBuilder("gcc", "-shared", "-fPIC", "-O2", "-I" + jdk + "/include", "-I" + jdk + "/include/linux",
                c.toString(), "-o", so.toString()).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("gcc failed for " + c);
    }

    /** group, artifact, scope, file of each AAR in `mvn dependency:list` output. */
    static List<String[]> listAars(Path list) throws IOException {
        List<String[]> out = new ArrayList<>();
        for (String line : Files.readAllLines(list)) {
            line = line.trim();
            int mod = line.indexOf(" -- ");
            if (mod > 0) line = line.substring(0, mod).trim();
            // A limit of 6 keeps colons inside the file path in t[5]; for example,
            // g:a:aar:1.0:compile:/m2/a.aar gives group g, artifact a, scope compile and file
            // /m2/a.aar.
            String[] t = line.split(":", 6);
            if (t.length < 6 || !t[2].equals("aar")) continue;
            out.add(new String[] {t[0], t[1], t[4], t[5]});
        }
        return out;
    }

    static void unpackAar(Path aar, Path out, Path classes) throws IOException {
        Files.createDirectories(classes);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // classes.jar and any jar under libs/ are extracted into one shared class folder,
                // so a later entry with the same name overwrites an earlier one.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) {
                        unzip(in, classes);
                    }
                } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                    // res/ is renamed to res-raw so rewriteRes can build the usable res beside it.
                    Path dest = out.resolve(n.startsWith("res/") ? "res-raw/" + n.substring(4) : n);
                    Files.createDirectories(dest.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    static void unzip(InputStream in, Path dest) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            // && binds tighter than ||, so every directory entry is skipped, and among files only
            // META-INF .SF files are skipped.
            if (e.isDirectory() || e.getName().startsWith("META-INF/") && e.getName().endsWith(".SF")) continue;
            Path p = dest.resolve(e.getName()).normalize();
            // An entry whose normalized path leaves dest, such as ../x.class, is dropped.
            if (!p.startsWith(dest)) continue;
            Files.createDirectories(p.getParent());
            Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Copies an AAR's res/ so that aapt 1 with the API 29 platform reads it: drops folders for API 30 and up,
     * writes aapt2-only constructs in aapt 1's form, and turns android:lStar (API 31) into the libraries' own
     * lStar attribute.
     */
    static void rewriteRes(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        // Captures the API level of a qualifier: values-v31 gives 31 and drawable-v23-hdpi gives
        // 23, because the digits must be followed by '-' or the end.
        Pattern api = Pattern.compile("-v(\\d+)(-|$)");
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        List<Path> files;
        try (Stream<Path> s = Files.walk(from)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        // The first pass gathers macros from all files so a reference can resolve to a macro
        // defined in another file; a name defined twice keeps the last one read.
        for (Path f : files) {
            if (f.toString().endsWith(".xml")) {
                Matcher m = macro.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2));
            }
        }
        for (Path f : files) {
            String dir = f.getParent().getFileName().toString();
            Matcher v = api.matcher(dir);
            // For example, values-v31 is skipped entirely, while values-v28 and unversioned
            // folders are copied.
            if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
            Path dest = to.resolve(from.relativize(f).toString());
            Files.createDirectories(dest.getParent());
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            String x = Files.readString(f);
            // Up to five passes expand macros whose values reference other macros; an unknown name
            // is left as written, so such a file uses all five passes.
            for (int i = 0; i < 5 && x.contains("@macro/"); i++) {
                Matcher r = Pattern.compile("@macro/([\\w.]+)").matcher(x);
                // quoteReplacement stops a $ or backslash in a macro value from being read as a
                // group reference.
                x = r.replaceAll(mr -> Matcher.quoteReplacement(macros.getOrDefault(mr.group(1), mr.group())));
            }
            x = macro.matcher(x).replaceAll("");
            x = x.replaceAll("<attr name=\"android:lStar\"\\s*(format=\"[^\"]*\"\\s*)?/>", "");
            if (dir.startsWith("values")) {
                x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // A redeclared android: attribute loses its format, whichever order the two
                // attributes appear in.
                x = x.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"")
                        .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                // For example, <dimen name="w">50%</dimen> becomes an item of type dimen with
                // fraction format holding 50%.
                x = x.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
            } else {
                // Outside values folders, every @id reference becomes @+id, so the id is created
                // even if nothing else declares it.
                x = x.replace("\"@id/", "\"@+id/");
                if (x.contains("android:lStar=")) {
                    x = x.replace("android:lStar=", "app:lStar=");
                    // The app prefix is declared as res-auto beside xmlns:android; a file without
                    // xmlns:android gets no declaration.
                    if (!x.contains("xmlns:app=")) x = x.replaceFirst("xmlns:android=", "xmlns:app=\"http://schemas.android.com/apk/res-auto\" xmlns:android=");
                }
            }
            Files.writeString(dest, x);
        }
    }

    static void aapt(String platform, List<Path> libRes, Path gen) throws Exception {
        // Wiping gen first stops R files of libraries dropped since the last run from lingering.
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", platform, "-J", gen.toString(),
                "-F", build.resolve("resources.ap_").toString()));
        if (Files.isDirectory(base.resolve("src/main/res"))) cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        for (Path p : libRes) cmd.addAll(List.of("-S", p.toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    /** Library R classes extend the app's, so the app R's nested classes may not be final. */
    static void fixAppR(Path appR, Collection<Path> rtxts) throws IOException {
        // Only nested classes match this text; the outer R class keeps its final modifier.
        String r = Files.readString(appR).replace("public static final class ", "public static class ");
        Map<String, String> have = new HashMap<>();
        // Maps each field to its initializer text; for int[] fields the match stops at '{', so
        // array fields map to an empty string.
        Matcher m = Pattern.compile("public static final int(?:\\[\\])? (\\w+)\\s*=\\s*([^;{]*)").matcher(r);
        while (m.find()) have.put(m.group(1), m.group(2).trim());
        // styleable entries of platform attributes that API 29 lacks (android:lStar) read the library's own attribute
        StringBuilder alias = new StringBuilder();
        for (Path t : rtxts) {
            for (String line : Files.readAllLines(t)) {
                String[] f = line.split(" ");
                if (f.length < 4 || !f[1].equals("styleable") || !f[0].equals("int")) continue;
                String n = f[2];
                int i = n.indexOf("_android_");
                if (have.containsKey(n) || i < 0) continue;
                // Removes the android part of the name, since '_android_' is 9 characters long;
                // for example, Item_android_lStar becomes Item_lStar.
                String own = n.substring(0, i) + "_" + n.substring(i + 9);
                if (have.containsKey(own)) {
                    // The alias reuses the own attribute's index value; recording it in have stops
                    // a second R.txt from adding a duplicate field.
                    alias.append("        public static final int ").append(n).append(" = ").append(have.get(own)).append(";\n");
                    have.put(n, have.get(own));
                }
            }
        }
        if (alias.length() > 0) {
            // The aliases go right after the opening line of the styleable class, which the
            // replace above made non-final.
            int s = r.indexOf("public static class styleable {");
            int at = r.indexOf('\n', s) + 1;
            r = r.substring(0, at) + alias + r.substring(at);
        }
        Files.writeString(appR, r);
    }

    static void writeLibraryRs(Path gen, Path appR, Map<String, Path> libR) throws IOException {
        String r = Files.readString(appR);
        // Resource kinds are the nested class names of the app R, such as string, id and
        // styleable.
        Set<String> kinds = new TreeSet<>();
        Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(r);
        while (m.find()) kinds.add(m.group(1));
        for (Map.Entry<String, Path> e : libR.entrySet()) {
            String pkg = e.getKey();
            if (pkg.equals("com.dorsara.cn")) continue;
            Set<String> used = new TreeSet<>();
            for (String line : Files.readAllLines(e.getValue())) {
                String[] f = line.split(" ");
                // A kind is emitted only when the library's R.txt has a row of that type and the
                // app R has the class.
                if (f.length > 2 && kinds.contains(f[1])) used.add(f[1]);
            }
            StringBuilder s = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            // Each nested class extends the app R's class of the same kind, so every app field is
            // visible through the library R by inheritance.
            for (String k : used) s.append("    public static final class ").append(k).append(" extends com.dorsara.cn.R.").append(k).append(" {}\n");
            s.append("}\n");
            Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, s.toString());
        }
    }

    static void writeBuildConfig(Path gen) throws IOException {
        Properties p = new Properties();
        try (Reader in = Files.newBufferedReader(base.resolve("tools/buildconfig.properties"))) {
            p.load(in);
        }
        // Because DEBUG goes through parseBoolean, it is not a compile-time constant, so code that
        // tests it is still compiled.
        StringBuilder s = new StringBuilder("package com.dorsara.cn;\n\npublic final class BuildConfig {\n"
                + "    public static final boolean DEBUG = Boolean.parseBoolean(\"true\");\n"
                + "    public static final String APPLICATION_ID = \"com.dorsara.cn\";\n"
                + "    public static final String BUILD_TYPE = \"debug\";\n"
                + "    public static final int VERSION_CODE = 1;\n"
                + "    public static final String VERSION_NAME = \"1.0\";\n");
        // Extra properties are sorted and written verbatim as String constants, so each key must
        // be a valid Java identifier and each value is inserted unescaped.
        for (String k : new TreeSet<>(p.stringPropertyNames())) {
            s.append("    public static final String ").append(k).append(" = \"").append(p.getProperty(k)).append("\";\n");
        }
        s.append("}\n");
        Path out = gen.resolve("com/dorsara/cn/BuildConfig.java");
        Files.writeString(out, s.toString());
    }

    static Set<String> readExcluded() throws IOException {
        String own = System.getenv("APP_EXCLUDED");
        // A non-empty APP_EXCLUDED names another list file; entries must be forward-slash paths
        // relative to src/main/java, such as com/x/Foo.java.
        Path f = own != null && !own.isEmpty() ? Paths.get(own) : base.resolve("excluded-sources.txt");
        if (!Files.exists(f)) return Set.of();
        return Files.readAllLines(f).stream().map(String::trim).filter(l -> !l.isEmpty() && !l.startsWith("#"))
                .collect(Collectors.toSet());
    }

    interface Filter { boolean keep(String rel); }

    static final Pattern ROOM = Pattern.compile("(?m)^\\s*@(Dao|Entity|Database)\\b");

    /** Room's sources: kapt runs over these alone, after the main compile, against its classes. */
    static boolean isRoom(Path f) {
        try {
            return ROOM.matcher(Files.readString(f)).find();
        } catch (IOException e) {
            // The exception is rethrown unchecked because this method runs inside a Filter, whose
            // keep method declares no checked exceptions.
            throw new UncheckedIOException(e);
        }
    }

    /** Makes `to` hold the files of `from` that pass the filter, copying only what changed. */
    static void syncSources(Path from, Path to, Filter filter) throws IOException {
        Set<Path> keep = new HashSet<>();
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String rel = from.relativize(f).toString().replace(File.separatorChar, '/');
                if (!filter.keep(rel)) continue;
                Path d = to.resolve(rel);
                keep.add(d);
                FileTime t = Files.getLastModifiedTime(f);
                // A file counts as unchanged when its size and modification time match;
                // COPY_ATTRIBUTES below carries the time over, so the next run sees them as equal.
                if (Files.exists(d) && Files.size(d) == Files.size(f) && Files.getLastModifiedTime(d).equals(t)) continue;
                Files.createDirectories(d.getParent());
                Files.copy(f, d, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        // Every regular file under to that is not in keep is deleted, including files whose source
        // was newly excluded; empty directories remain.
        if (!Files.exists(to)) return;
        try (Stream<Path> s = Files.walk(to)) {
            for (Path d : s.filter(Files::isRegularFile).collect(Collectors.toList())) if (!keep.contains(d)) Files.delete(d);
        }
    }

    /** Room generates an _Impl for every DAO and database; the tree's own copies win. */
    static void dedupe() throws IOException {
        Path kapt = build.resolve("generated-sources/kapt/compile");
        if (!Files.isDirectory(kapt)) return;
        Path src = build.resolve("impl-src");
        try (Stream<Path> s = Files.walk(kapt)) {
            for (Path g : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Relies on impl-src from an earlier generate-sources run; for example, kapt's
                // com/x/Db_Impl.java is deleted when impl-src/com/x/Db_Impl.java exists.
                if (Files.exists(src.resolve(kapt.relativize(g).toString()))) Files.delete(g);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts each child before its parent, so every directory is already empty
            // when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
