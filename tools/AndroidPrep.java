/*
 * Prepares the project for a plain JVM build and Robolectric tests, in the order main sets. main
 * stores the project root, target and target/android in static fields that every other method
 * resolves paths from, so no other method works before main has set them. linkSources must run
 * before compileResources because it wipes target/app-src, the tree where writeLibraryR later puts
 * the libraries' generated R classes. unpackAars runs twice. The main AARs feed compileResources,
 * and the test AARs, minus any file already among the main ones, feed writeTestConfig.
 * compileResources calls aapt twice, once for a one-attribute framework package and once for
 * resources.apk, then checks aapt's R.txt against the committed R.java.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

/**
 * The build's Android step (exec-maven-plugin, generate-sources), run by JDK 17 from source:
 * <ol>
 *   <li>links every source under src/main/java and stubs/sdk that excluded-sources.txt does not
 *       name into target/app-src, the build's source root;</li>
 *   <li>unpacks the classes of the AAR dependencies into target/classes (test-only AARs into
 *       target/test-classes);</li>
 *   <li>compiles src/main/res and the libraries' res with Debian's aapt into
 *       target/android/resources.apk, pinning every app resource to the id the committed R.java
 *       gives it, and fails when an id differs;</li>
 *   <li>writes an R class for each library package with the final ids;</li>
 *   <li>writes the manifest Robolectric reads and its test_config.properties.</li>
 * </ol>
 */
public class AndroidPrep {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Matches folders qualified v30 to v99, with or without later qualifiers: values-v31 and
     * drawable-night-v30 match, but values-v21 and values-v3 do not. rewriteLibraryRes drops such
     * folders.
     */
    static final Pattern API_30_UP = Pattern.compile(".*-v([3-9]\\d)(-.*)?");

    /**
     * Set once by main and read by every other method.
     */
    static Path base, target, android;

    public static void main(String[] args) throws Exception {
        // The only argument is the project root; toAbsolutePath keeps the paths later written into
        // test_config.properties independent of the working directory.
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        android = target.resolve("android");
        Files.createDirectories(android);
        // Must come before compileResources: it deletes target/app-src, and writeLibraryR writes
        // under target/app-src/generated-r.
        linkSources();
        List<Path> mainAars = unpackAars(target.resolve("aar/main"), target.resolve("classes"), Set.of());
        // Matching is by file name, so a test AAR with the same file name as a main one is skipped
        // and its classes reach only target/classes.
        Set<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        List<Path> testAars = unpackAars(target.resolve("aar/test"), target.resolve("test-classes"), mainNames);
        // Only main AARs give resources and R classes; test AARs only give manifest activities.
        compileResources(mainAars);
        writeTestConfig(testAars);
    }

    // ---- sources -------------------------------------------------------------------------

    static void linkSources() throws IOException {
        // Entries are project-relative paths with forward slashes, compared verbatim with each
        // source's path, e.g. src/main/java/com/x/A.kt; blank lines and # lines are skipped.
        Set<String> excluded = new HashSet<>();
        Path list = base.resolve("excluded-sources.txt");
        if (Files.exists(list)) {
            for (String line : Files.readAllLines(list)) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                // A name with no file only warns and is still added, so a stale entry does not
                // fail the build.
                if (!Files.exists(base.resolve(line))) System.err.println("excluded-sources.txt: no file " + line);
                excluded.add(line);
            }
        }
        Path out = target.resolve("app-src");
        // Rebuilt each run so a newly excluded or deleted source loses its link.
        deleteTree(out);
        int linked = 0;
        for (String root : List.of("src/main/java", "stubs/sdk")) {
            Path dir = base.resolve(root);
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> files = Files.walk(dir)) {
                for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    // Backslashes become slashes so the comparison with excluded-sources.txt also
                    // holds where the separator is a backslash.
                    String rel = base.relativize(f).toString().replace('\\', '/');
                    if (!(rel.endsWith(".kt") || rel.endsWith(".java")) || excluded.contains(rel)) continue;
                    Path link = out.resolve(rel);
                    Files.createDirectories(link.getParent());
                    // A symlink, so the build reads each source's current contents, but a newly
                    // added file gets no link until this step runs again. The root prefix is kept:
                    // src/main/java/a/B.kt is linked at target/app-src/src/main/java/a/B.kt.
                    Files.createSymbolicLink(link, f);
                    linked++;
                }
            }
        }
        System.out.println("AndroidPrep: " + linked + " sources in the build, " + excluded.size() + " excluded");
    }

    // ---- AARs ----------------------------------------------------------------------------

    static List<Path> unpackAars(Path dir, Path classes, Set<String> skip) throws IOException {
        // Returns the extracted dir of every AAR not in skip, cached or freshly unpacked; a
        // missing dir gives an empty list.
        List<Path> result = new ArrayList<>();
        if (!Files.isDirectory(dir)) return result;
        List<Path> aars;
        try (Stream<Path> s = Files.list(dir)) {
            // Sorted so the order is stable: on clashing class files the later AAR wins, and
            // compileResources hands library res to aapt in this order.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString();
            if (skip.contains(name)) continue;
            // Drops the four-character .aar suffix: core-1.0.aar unpacks into
            // target/aar-x/core-1.0.
            Path x = target.resolve("aar-x").resolve(name.substring(0, name.length() - 4));
            Path done = x.resolve(".unpacked");
            // Unpacks again only when the marker is missing or older than the AAR; otherwise the
            // earlier extraction is reused and nothing is copied into classes.
            if (!Files.exists(done) || Files.getLastModifiedTime(done).compareTo(Files.getLastModifiedTime(aar)) < 0) {
                // Clears the old extraction so files dropped from a newer AAR do not linger.
                deleteTree(x);
                unzip(aar, x);
                Files.createDirectories(classes);
                // classes.jar and any jars under libs are merged into the shared classes dir,
                // overwriting files already there.
                if (Files.exists(x.resolve("classes.jar"))) unzip(x.resolve("classes.jar"), classes);
                if (Files.isDirectory(x.resolve("libs"))) {
                    try (Stream<Path> libs = Files.list(x.resolve("libs"))) {
                        for (Path jar : (Iterable<Path>) libs.filter(p -> p.toString().endsWith(".jar"))::iterator) unzip(jar, classes);
                    }
                }
                // Written last, so an unpack that throws midway leaves no marker and is redone
                // next run.
                Files.writeString(done, "");
            }
            result.add(x);
        }
        return result;
    }

    static void unzip(Path zip, Path into) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = into.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves the target dir, such as ../x, are skipped
                // rather than written outside it.
                if (!out.startsWith(into)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    // Copies only the current entry's bytes; REPLACE_EXISTING lets a later archive
                    // overwrite an earlier one's file.
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    // ---- resources -----------------------------------------------------------------------

    /** type -> name -> id, from the committed R.java. */
    static Map<String, Map<String, Integer>> readCommittedR() throws IOException {
        // Parsed with regexes, so the file must keep each nested class closed by a brace indented
        // two spaces on its own line.
        String src = Files.readString(base.resolve("src/main/java/com/elrino/audio/R.java"));
        Map<String, Map<String, Integer>> r = new TreeMap<>();
        // DOTALL with a lazy body stops at the first newline plus two-space brace, which ends the
        // current nested class.
        Matcher cls = Pattern.compile("public static final class (\\w+) \\{(.*?)\\n  \\}", Pattern.DOTALL).matcher(src);
        while (cls.find()) {
            Map<String, Integer> fields = new TreeMap<>();
            // Takes int fields in decimal, possibly negative, or hex such as 0x7f080001; int[]
            // fields do not match, so only scalar values are kept.
            Matcher f = Pattern.compile("public static (?:final )?int (\\w+) = (-?\\d+|0x[0-9a-fA-F]+);").matcher(cls.group(2));
            while (f.find()) fields.put(f.group(1), Integer.decode(f.group(2)));
            r.put(cls.group(1), fields);
        }
        return r;
    }

    /**
     * Maps a folder name before its first dash to the R type of its files, one resource per file
     * named after it. values is handled apart, and unlisted folders are ignored.
     */
    static final Map<String, String> DIR_TYPES = Map.ofEntries(
            Map.entry("drawable", "drawable"), Map.entry("layout", "layout"), Map.entry("xml", "xml"),
            Map.entry("raw", "raw"), Map.entry("font", "font"), Map.entry("mipmap", "mipmap"),
            Map.entry("anim", "anim"), Map.entry("animator", "animator"), Map.entry("menu", "menu"),
            Map.entry("color", "color"), Map.entry("interpolator", "interpolator"));

    /**
     * Maps the top-level tags of a values file to their R type; all three array tags land in
     * R.array, and item takes its type from its type attribute instead.
     */
    static final Map<String, String> VALUE_TYPES = Map.ofEntries(
            Map.entry("string", "string"), Map.entry("color", "color"), Map.entry("dimen", "dimen"),
            Map.entry("style", "style"), Map.entry("plurals", "plurals"), Map.entry("string-array", "array"),
            Map.entry("integer-array", "array"), Map.entry("array", "array"), Map.entry("bool", "bool"),
            Map.entry("integer", "integer"), Map.entry("attr", "attr"), Map.entry("fraction", "fraction"),
            Map.entry("drawable", "drawable"));

    /** The (type, resource name) pairs src/main/res defines, plus the ids only layouts declare. */
    static Map<String, Set<String>> appDefined(Path res, Set<String> layoutIds) throws Exception {
        // Collects names only; layoutIds is an output parameter filled with every @+id name found
        // in the xml files.
        Map<String, Set<String>> defined = new TreeMap<>();
        if (!Files.isDirectory(res)) return defined;
        Pattern newId = Pattern.compile("\"@\\+id/(\\w+)\"");
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path d : (Iterable<Path>) dirs.filter(Files::isDirectory)::iterator) {
                // The qualifier is dropped: values-night and values-v21 both give values, and
                // mipmap-xxhdpi gives mipmap.
                String kind = d.getFileName().toString().split("-")[0];
                try (Stream<Path> files = Files.list(d)) {
                    for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                        String file = f.getFileName().toString();
                        if (kind.equals("values")) {
                            // Only the root's direct children are visited, so an item inside a
                            // style or plurals is not counted as a resource.
                            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f.toFile()).getDocumentElement();
                            for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
                                if (!(n instanceof Element)) continue;
                                Element e = (Element) n;
                                String tag = e.getTagName(), name = e.getAttribute("name");
                                if (tag.equals("public")) continue;
                                // The styleable itself is not recorded; its attrs become attr
                                // resources unless they are android: ones.
                                if (tag.equals("declare-styleable")) {
                                    NodeList attrs = e.getElementsByTagName("attr");
                                    for (int i = 0; i < attrs.getLength(); i++) {
                                        String a = ((Element) attrs.item(i)).getAttribute("name");
                                        if (!a.startsWith("android:")) defined.computeIfAbsent("attr", k -> new TreeSet<>()).add(a);
                                    }
                                    continue;
                                }
                                String type = tag.equals("item") ? e.getAttribute("type") : VALUE_TYPES.get(tag);
                                // An unknown tag stops the build instead of silently dropping a
                                // resource that the id check would then miss.
                                if (type == null) throw new IllegalStateException(f + ": unknown tag " + tag);
                                defined.computeIfAbsent(type, k -> new TreeSet<>()).add(name);
                            }
                        } else if (DIR_TYPES.containsKey(kind)) {
                            // Strips the extension and a nine-patch .9: bg.9.png and bg.xml both
                            // give bg.
                            String name = file.replaceFirst("(\\.9)?\\.[^.]+$", "");
                            defined.computeIfAbsent(DIR_TYPES.get(kind), k -> new TreeSet<>()).add(name);
                            // Every xml file in these folders, not only layouts, is scanned for
                            // @+id, e.g. android:id="@+id/play" adds play.
                            if (file.endsWith(".xml")) {
                                Matcher m = newId.matcher(Files.readString(f));
                                while (m.find()) layoutIds.add(m.group(1));
                            }
                        }
                    }
                }
            }
        }
        return defined;
    }

    static void compileResources(List<Path> aars) throws Exception {
        Map<String, Map<String, Integer>> committed = readCommittedR();
        Path appRes = base.resolve("src/main/res");
        Set<String> layoutIds = new TreeSet<>();
        Map<String, Set<String>> defined = appDefined(appRes, layoutIds);
        // Ids declared in values files through item type="id"; the result is empty when there are
        // none.
        Set<String> declaredIds = defined.getOrDefault("id", Set.of());

        // The app's res, with a generated public.xml that pins each resource to R.java's id.
        Path res = android.resolve("res-app");
        // aapt works on a fresh copy, so the generated zz_public.xml goes into target and
        // src/main/res is left as it is.
        deleteTree(res);
        if (Files.isDirectory(appRes)) copyTree(appRes, res);
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        List<String> missing = new ArrayList<>();
        // Ids seen only as @+id also get an id item next to their public pin; ids already declared
        // in values are not declared twice.
        for (String id : layoutIds) {
            if (!declaredIds.contains(id)) pub.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        }
        // all is what gets pinned and later checked: every defined type plus the union of values
        // ids and @+id ids. With values id a and layout ids a and b, ids is {a, b} and only b got
        // an item above.
        Map<String, Set<String>> all = new TreeMap<>(defined);
        Set<String> ids = new TreeSet<>(declaredIds);
        ids.addAll(layoutIds);
        if (!ids.isEmpty()) all.put("id", ids);
        for (Map.Entry<String, Set<String>> t : all.entrySet()) {
            for (String name : t.getValue()) {
                // R fields replace dots with underscores, so style Theme.App is looked up as
                // Theme_App while its public entry keeps the dotted name.
                Integer id = committed.getOrDefault(t.getKey(), Map.of()).get(name.replace('.', '_'));
                if (id == null) {
                    missing.add(t.getKey() + "/" + name);
                    // Collects every missing name before failing, so one run reports them all.
                    continue;
                }
                // %08x gives eight hex digits: 2131230721 is written as 0x7f080001.
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t.getKey(), name, id));
            }
        }
        pub.append("</resources>\n");
        if (!missing.isEmpty()) {
            throw new IllegalStateException("res/ defines resources that the committed R.java lacks: " + missing);
        }
        Files.createDirectories(res.resolve("values"));
        Files.writeString(res.resolve("values/zz_public.xml"), pub.toString());

        // android:lStar (API 31) for the libraries' color state lists: a tiny "android" package.
        Path lstar = android.resolve("lstar");
        Files.createDirectories(lstar.resolve("res/values"));
        Files.writeString(lstar.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(lstar.resolve("res/values/attrs.xml"),
                "<resources>\n  <attr name=\"lStar\" format=\"float\"/>\n"
                        + "  <public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/>\n</resources>\n");
        // -x makes aapt give the package extending, non-application ids, so the pinned
        // framework-range id is accepted; the apk is then passed to the main aapt call with -I.
        run(List.of("aapt", "package", "-f", "-x", "-M", lstar.resolve("AndroidManifest.xml").toString(),
                "-S", lstar.resolve("res").toString(), "-I", FRAMEWORK, "-F", lstar.resolve("lstar.apk").toString()));

        // The libraries' res, rewritten into a form aapt 1 reads.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-I", lstar.resolve("lstar.apk").toString(), "-S", res.toString()));
        // Library package to its R.txt; when two AARs share a package, the first in sorted order
        // keeps it.
        Map<String, Path> libPackages = new TreeMap<>();
        // Library dirs follow the app's copy as -S; aapt 1 lets the leftmost match win, so app
        // resources override same-named library ones, and --auto-add-overlay lets later dirs add
        // names the app lacks.
        for (Path aar : aars) {
            Path libRes = aar.resolve("res");
            String pkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
            // Only an AAR with a manifest package and a non-empty R.txt gets an R class, whether
            // or not it has res.
            if (pkg != null && Files.exists(aar.resolve("R.txt")) && Files.size(aar.resolve("R.txt")) > 0) {
                libPackages.merge(pkg, aar.resolve("R.txt"), (a, b) -> a);
            }
            // An AAR whose res dir is missing or empty adds no -S dir.
            if (!Files.isDirectory(libRes) || isEmptyDir(libRes)) continue;
            Path out = android.resolve("res-lib").resolve(aar.getFileName());
            rewriteLibraryRes(libRes, out);
            cmd.addAll(List.of("-S", out.toString()));
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        Path aaptR = android.resolve("aapt-r");
        // Cleared so aapt's -J output holds only this run's R.java.
        deleteTree(aaptR);
        Files.createDirectories(aaptR);
        // resources.apk is what test_config.properties points Robolectric to;
        // --output-text-symbols writes the R.txt read next into target/android.
        cmd.addAll(List.of("-F", android.resolve("resources.apk").toString(), "-J", aaptR.toString(),
                "--output-text-symbols", android.toString()));
        run(cmd);

        // Every resource res/ defines must have the id the committed R.java gives it.
        Map<String, String> finalR = readRTxt(android.resolve("R.txt"));
        List<String> differ = new ArrayList<>();
        for (Map.Entry<String, Set<String>> t : all.entrySet()) {
            for (String name : t.getValue()) {
                String field = name.replace('.', '_');
                String line = finalR.get(t.getKey() + " " + field);
                // Cannot be null: every name in all had a committed id, or the missing check above
                // already threw.
                int want = committed.get(t.getKey()).get(field);
                // A resource absent from aapt's R.txt counts as id 0 and is reported as differing.
                int got = line == null ? 0 : Integer.decode(line.substring(line.lastIndexOf(' ') + 1));
                if (got != want) differ.add(String.format("%s.%s R.java 0x%08x aapt 0x%08x", t.getKey(), field, want, got));
            }
        }
        if (!differ.isEmpty()) throw new IllegalStateException("resource ids differ from R.java: " + differ);

        // An R class per library package, with the final ids.
        for (Map.Entry<String, Path> lib : libPackages.entrySet()) {
            // The app's own package is skipped because its R class is the committed R.java.
            if (lib.getKey().equals("com.elrino.audio")) continue;
            writeLibraryR(lib.getKey(), lib.getValue(), finalR);
        }
    }

    static Map<String, String> readRTxt(Path rTxt) throws IOException {
        Map<String, String> r = new HashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // R.txt lines look like int drawable bg 0x7f080001 and are keyed as drawable bg; a
            // limit of 4 keeps an int[] literal such as { 0x7f01, 0x7f02 } in one field, and
            // shorter lines are ignored.
            String[] p = line.split(" ", 4);
            if (p.length == 4) r.put(p[1] + " " + p[2], line);
        }
        return r;
    }

    static void writeLibraryR(String pkg, Path libRTxt, Map<String, String> finalR) throws IOException {
        // Fields come from the library's own R.txt, so the class keeps its names and declared
        // types, while each value comes from the final table.
        Map<String, List<String>> byType = new TreeMap<>();
        for (String line : Files.readAllLines(libRTxt)) {
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            String fin = finalR.get(p[1] + " " + p[2]);
            String decl;
            if (fin == null) {
                // A library resource the final table lacks becomes 0 or an empty array, so the
                // class still compiles.
                decl = p[0].equals("int[]") ? "public static final int[] " + p[2] + " = {};" : "public static final int " + p[2] + " = 0;";
            } else {
                String value = fin.split(" ", 4)[3];
                // Tightens the array spacing: { 0x7f01, 0x7f02 } becomes {0x7f01, 0x7f02}.
                decl = "public static final " + p[0] + " " + p[2] + " = " + value.replace("{ ", "{").replace(" }", "}") + ";";
            }
            byType.computeIfAbsent(p[1], k -> new ArrayList<>()).add(decl);
        }
        // Types come out sorted by the TreeMap; fields keep their order from the library's R.txt.
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\n/** Generated by tools/AndroidPrep.java. */\npublic final class R {\n");
        for (Map.Entry<String, List<String>> t : byType.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (String d : t.getValue()) sb.append("    ").append(d).append('\n');
            sb.append("  }\n");
        }
        sb.append("}\n");
        // Written inside target/app-src, which linkSources has already rebuilt; package a.b goes
        // to app-src/generated-r/a/b/R.java.
        Path out = target.resolve("app-src/generated-r").resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.toString());
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package attribute anywhere in the file; null when the file or attribute
        // is missing, which leaves that AAR without an R class.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** The rewrites aapt 1 needs: aapt2's id shorthand, macros, fractions, formats on android attrs. */
    static void rewriteLibraryRes(Path in, Path out) throws IOException {
        // Rebuilt each run, so Files.copy below never meets an existing file.
        deleteTree(out);
        Map<String, String> macros = new HashMap<>();
        // Only single-line bodies without markup match; the trimmed body replaces each @macro/
        // reference.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        List<Path> files;
        try (Stream<Path> s = Files.walk(in)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path f : files) {
            // A first pass over every values folder, v30-and-up ones included, gathers all macros
            // before any file is rewritten; a name defined twice keeps the last one walked.
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            // Folders for API 30 and up are left out entirely, xml or not.
            if (API_30_UP.matcher(folder).matches()) continue;
            Path dest = out.resolve(in.relativize(f).toString());
            Files.createDirectories(dest.getParent());
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, dest);
                continue;
            }
            String xml = Files.readString(f, StandardCharsets.UTF_8);
            if (!macros.isEmpty()) {
                // Definitions are removed and references resolved: with macro m holding @dimen/x,
                // android:width="@macro/m" becomes android:width="@dimen/x". An unknown name stays
                // as written, and quoteReplacement keeps $ and backslashes in bodies literal.
                xml = macro.matcher(xml).replaceAll("");
                Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(xml);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                xml = sb.toString();
            }
            if (folder.startsWith("values")) {
                // id tags become id items, and format is dropped from android: attrs in either
                // attribute order. A dimen ending in %, like 50%, becomes a fraction-format dimen
                // item.
                xml = xml.replaceAll("<id name=", "<item type=\"id\" name=")
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1")
                        .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            } else {
                // Outside values every @id/ reference becomes @+id/, so an id used before any file
                // declares it is still created.
                xml = xml.replace("\"@id/", "\"@+id/");
            }
            Files.writeString(dest, xml, StandardCharsets.UTF_8);
        }
    }

    // ---- Robolectric ---------------------------------------------------------------------

    /**
     * Robolectric has no manifest merger: the test manifest is the app's with the activities the
     * test libraries declare (ComponentActivity for Compose tests, ActivityScenario's invokers).
     */
    static void writeTestConfig(List<Path> testAars) throws IOException {
        String manifest = Files.readString(base.resolve("src/main/AndroidManifest.xml"));
        StringBuilder extra = new StringBuilder();
        // Matches a self-closing activity, or one with a body up to its first closing tag; DOTALL
        // lets a body span lines.
        Pattern activity = Pattern.compile("<activity\\b[^>]*/>|<activity\\b.*?</activity>", Pattern.DOTALL);
        for (Path aar : testAars) {
            Path m = aar.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            Matcher a = activity.matcher(Files.readString(m));
            // Their themes are in the test libraries' res, which the resources apk does not hold.
            while (a.find()) extra.append("        ").append(a.group().replaceAll("android:theme=\"[^\"]*\"", "")).append('\n');
        }
        // A self-closing application element is opened into a start and an end tag, so there is a
        // closing tag to insert before: application android:label="x"/ becomes a start tag, a
        // newline and a closing tag.
        manifest = manifest.replaceFirst("(<application\\b[^>]*?)\\s*/>", "$1>\n    </application>");
        // The app manifest must have an application element: without a closing tag end is -1 and
        // substring throws.
        int end = manifest.lastIndexOf("</application>");
        String testManifest = manifest.substring(0, end) + extra + manifest.substring(end);
        Path tm = android.resolve("AndroidManifest-test.xml");
        Files.writeString(tm, testManifest);
        // Robolectric reads this properties file from the test classpath at com/android/tools.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // The custom package names the package whose R class Robolectric uses, that of the
        // committed R.java.
        Files.writeString(cfg, "android_merged_manifest=" + tm + "\n"
                + "android_resource_apk=" + android.resolve("resources.apk") + "\n"
                + "android_custom_package=com.elrino.audio\n");
    }

    // ---- helpers -------------------------------------------------------------------------

    static void run(List<String> cmd) throws IOException, InterruptedException {
        // stderr is merged into stdout so one stream carries all output.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Read to the end before waitFor, so aapt never blocks on a full pipe.
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int code = p.waitFor();
        for (String line : output.split("\n")) {
            // Two known aapt warnings are dropped; every other non-blank line is echoed with an
            // aapt: prefix.
            if (!line.isBlank() && !line.contains("entry count inconsistent") && !line.contains("beyond type entryCount")) System.out.println("aapt: " + line);
        }
        // The output is already printed when a nonzero exit throws, so aapt's own message is
        // visible.
        if (code != 0) throw new IllegalStateException("aapt failed with exit code " + code);
    }

    static boolean isEmptyDir(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.findAny().isEmpty();
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            // Files.walk visits a directory before its contents, so each parent exists before its
            // files are copied.
            for (Path p : (Iterable<Path>) s::iterator) {
                Path dest = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(dest);
                else Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        // NOFOLLOW_LINKS makes a dangling symlink count as present, so it is deleted too.
        if (!Files.exists(dir, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order puts children before their parent, so each directory is empty
            // when deleted; the walk does not follow symlinks, so links in app-src go, not their
            // targets.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
