// Build step run by Maven (JDK single-file launcher): unpacks the AARs' classes onto the class path, merges the
// app's and the AARs' resources into a form Debian's aapt1 reads, packs the resource APK that Robolectric loads,
// and writes the R classes and test_config.properties. See shared/notes/build.md for why each fix is needed.
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import org.w3c.dom.*;

/**
 * Static state is shared by the steps: main sets root and out first, collectMacros fills macros
 * before copyRes expands them, and copyRes fills frameworkRefs before buildFrameworkExtras reads
 * it.
 */
public class AndroidResources {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * copyRes skips any resource folder whose -vN qualifier exceeds this. For example, values-v36
     * is dropped and values-v35 is kept.
     */
    static final int MAX_SDK = 35;
    /**
     * Set once in main. out is root/target/android-res, and every generated artifact goes under
     * it.
     */
    static Path root, out;
    /**
     * Maps a macro name to its trimmed body. A later file overwrites an earlier one, and main
     * scans the AARs before the app, so the app's definition wins on a shared name.
     */
    static final Map<String, String> macros = new HashMap<>();
    /**
     * The TreeSet keeps the extras file in a sorted, repeatable order.
     */
    static final Set<String> frameworkRefs = new TreeSet<>(); // "type/name"

    /**
     * rTxtSize is the byte size of R.txt, or 0 when there is none. It is used both as a sort key
     * and to skip R-class generation. pkg is null when the AAR has no manifest.
     */
    record Aar(String name, Path dir, String pkg, long rTxtSize) {}

    public static void main(String[] a) throws Exception {
        Map<String, String> arg = new HashMap<>();
        // Arguments are read as flag/value pairs. A trailing unpaired argument is ignored, and a
        // repeated flag keeps its last value.
        for (int i = 0; i + 1 < a.length; i += 2) arg.put(a[i], a[i + 1]);
        root = Paths.get(arg.get("--root")).toAbsolutePath();
        out = root.resolve("target/android-res");
        String appPkg = arg.get("--package");
        copySources(root.resolve("src/main/java"), root.resolve("target/main-src"), arg.getOrDefault("--exclude", ""));

        List<Aar> aars = new ArrayList<>();
        Set<String> mainNames = new HashSet<>();
        // Main-scope AARs add classes to target/classes and are kept for the resource merge and
        // the R classes.
        for (Path p : list(root.resolve("target/aar/main"))) {
            aars.add(unpack(p, root.resolve("target/classes")));
            mainNames.add(p.getFileName().toString());
        }
        // A test AAR with the same file name as a main one is not unpacked again. Test AARs
        // contribute only classes, never resources or R classes.
        for (Path p : list(root.resolve("target/aar/test")))
            if (!mainNames.contains(p.getFileName().toString())) unpack(p, root.resolve("target/test-classes"));

        Path resOut = out.resolve("res");
        // The merged tree is rebuilt from scratch so resources removed from a source do not
        // linger.
        deleteTree(resOut);
        // All macros must be known before the first copyRes, because expansion happens while files
        // are copied.
        for (Aar aar : aars) collectMacros(aar.dir.resolve("res"));
        collectMacros(root.resolve("src/main/res"));
        List<Path> resDirs = new ArrayList<>();
        Path appRes = resOut.resolve("app");
        // The app's resources come first in resDirs and so become the first -S directory.
        copyRes(root.resolve("src/main/res"), appRes);
        resDirs.add(appRes);
        // Sorts by R.txt size, largest first, then by name. For example, sizes 5000, 300 and 300
        // give the 5000 AAR first and the two 300 AARs alphabetically. This order sets both the -S
        // order and which AAR claims a package in writeRClasses.
        aars.sort(Comparator.comparingLong(Aar::rTxtSize).reversed().thenComparing(Aar::name));
        for (Aar aar : aars) {
            Path r = aar.dir.resolve("res");
            // An AAR without res is still kept in aars, so it can get an R class.
            if (!Files.isDirectory(r)) continue;
            Path dst = resOut.resolve(aar.name);
            copyRes(r, dst);
            resDirs.add(dst);
        }
        // Must run after every copyRes call so frameworkRefs is complete.
        Path extras = buildFrameworkExtras(arg.get("--android-all"));

        // -J writes aapt's own R.java into aapt-r. --output-text-symbols writes out/R.txt, which
        // writeRClasses reads. Both framework APKs are passed with -I so android: references
        // resolve.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", root.resolve("src/main/AndroidManifest.xml").toString(), "-F", out.resolve("resources.ap_").toString(),
                "-m", "-J", out.resolve("aapt-r").toString(), "--output-text-symbols", out.toString(),
                "--min-sdk-version", "24", "--target-sdk-version", "34", "-I", FRAMEWORK, "-I", extras.toString()));
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        Path assets = root.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // aapt expects the -J directory to exist already.
        Files.createDirectories(out.resolve("aapt-r"));
        run(cmd);

        // Runs only after aapt, because it reads the R.txt aapt just wrote.
        writeRClasses(appPkg, aars, arg.getOrDefault("--pin", ""));
        Properties props = new Properties();
        props.setProperty("android_resource_apk", out.resolve("resources.ap_").toString());
        props.setProperty("android_merged_manifest", root.resolve("src/main/AndroidManifest.xml").toString());
        props.setProperty("android_custom_package", appPkg);
        if (Files.isDirectory(assets)) props.setProperty("android_merged_assets", assets.toString());
        // Robolectric looks for com/android/tools/test_config.properties on the test class path.
        Path cfg = root.resolve("target/robolectric-config/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, null); }
    }

    /** Copies the sources that are built (all but the excluded ones) where both compilers read them. */
    static void copySources(Path src, Path dst, String exclude) throws IOException {
        // Maven reads "$$" in a property as "$": compare the names with "$$" folded.
        Set<String> skip = Arrays.stream(exclude.split("[,\\s]+")).filter(s -> !s.isBlank()).map(s -> s.replace("$$", "$")).collect(Collectors.toSet());
        // dst is wiped each run, so files that are newly excluded or deleted do not stay behind.
        deleteTree(dst);
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).toList()) {
                // Backslashes become forward slashes so Windows paths compare equal to exclude
                // entries written with '/'.
                String rel = src.relativize(p).toString().replace('\\', '/');
                // For example, an exclude entry com/x/A$$B.java folds to com/x/A$B.java, which
                // matches the file com/x/A$B.java.
                if (skip.contains(rel.replace("$$", "$"))) continue;
                Path t = dst.resolve(rel);
                Files.createDirectories(t.getParent());
                // No replace option is needed, because dst was just emptied.
                Files.copy(p, t);
            }
        }
    }

    /**
     * Returns only .aar files, sorted so the unpack order is stable. A missing directory yields an
     * empty list.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
    }

    static Aar unpack(Path aar, Path classes) throws Exception {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        // Each AAR unpacks into its own directory, named after the file without .aar and cleared
        // first.
        Path dir = root.resolve("target/aar/unpacked/" + name);
        deleteTree(dir);
        Files.createDirectories(dir);
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                Path t = dir.resolve(e.getName()).normalize();
                // Entries that normalize to a path outside dir, such as ../x, are skipped.
                if (!t.startsWith(dir)) continue;
                Files.createDirectories(t.getParent());
                Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        List<Path> jars = new ArrayList<>();
        // classes.jar plus every jar under libs/ are flattened into one classes directory.
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
        for (Path jar : jars)
            try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                    String n = e.getName();
                    // Per-jar manifests, signature files and module descriptors are left out, so
                    // the merged directory holds only classes and plain resources.
                    if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")
                            || n.endsWith("module-info.class")) continue;
                    Path t = classes.resolve(n).normalize();
                    if (!t.startsWith(classes)) continue;
                    Files.createDirectories(t.getParent());
                    // Jars are copied in list order, so a later jar's file replaces an earlier one
                    // with the same path.
                    Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        String pkg = null;
        Path manifest = dir.resolve("AndroidManifest.xml");
        // Reads the manifest's package attribute, which names the package of the library's R
        // class.
        if (Files.exists(manifest)) pkg = parse(manifest).getDocumentElement().getAttribute("package");
        Path rtxt = dir.resolve("R.txt");
        return new Aar(name, dir, pkg, Files.exists(rtxt) ? Files.size(rtxt) : 0);
    }

    /**
     * The parser is not namespace-aware, so attributes are looked up by their literal names.
     */
    static Document parse(Path p) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(false);
        return f.newDocumentBuilder().parse(p.toFile());
    }

    static void collectMacros(Path res) throws Exception {
        if (!Files.isDirectory(res)) return;
        for (Path f : xmlFiles(res)) {
            // Only files in values* folders can hold macros. The contains check avoids running the
            // regex on the rest.
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            String s = Files.readString(f);
            if (!s.contains("<macro")) continue;
            // The pattern needs name as the element's first attribute. DOTALL lets a macro body
            // span several lines.
            Matcher m = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL).matcher(s);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    static String expandMacros(String s) {
        // Runs up to 10 passes, because a macro body may itself use a macro. For example, @macro/a
        // holding @macro/b, which holds @dimen/x, resolves in two passes.
        for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
            StringBuilder b = new StringBuilder();
            while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
            m.appendTail(b);
            s = b.toString();
        }
        return s;
    }

    static List<Path> xmlFiles(Path res) throws IOException {
        // Recursive and sorted, so macro overrides across files happen in a fixed order.
        try (Stream<Path> s = Files.walk(res)) { return s.filter(p -> p.toString().endsWith(".xml")).sorted().toList(); }
    }

    /**
     * The greedy prefix captures the last -vN qualifier. For example, drawable-night-v36 gives 36
     * and values-v31 gives 31.
     */
    static final Pattern VERSIONED = Pattern.compile(".*-v(\\d+)(-.*)?$");

    static void copyRes(Path src, Path dst) throws Exception {
        if (!Files.isDirectory(src)) return;
        try (Stream<Path> s = Files.list(src)) {
            for (Path dir : s.filter(Files::isDirectory).sorted().toList()) {
                String dname = dir.getFileName().toString();
                Matcher vm = VERSIONED.matcher(dname);
                if (vm.matches() && Integer.parseInt(vm.group(1)) > MAX_SDK) continue;
                String outName = dname.startsWith("navigation") ? "xml" + dname.substring("navigation".length()) : dname;
                Path od = dst.resolve(outName);
                Files.createDirectories(od);
                try (Stream<Path> fs = Files.list(dir)) {
                    for (Path f : fs.filter(Files::isRegularFile).toList()) {
                        Path t = od.resolve(f.getFileName().toString());
                        // Files that are not XML, such as images, are copied byte for byte.
                        if (!f.toString().endsWith(".xml")) { Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); continue; }
                        String x = Files.readString(f, StandardCharsets.UTF_8);
                        x = expandMacros(x).replace("@navigation/", "@xml/");
                        // In non-values XML, a quoted "@id/ becomes "@+id/, so an id that is only
                        // referenced is still created.
                        if (dname.startsWith("values")) x = fixValues(x);
                        else x = x.replace("\"@id/", "\"@+id/");
                        // Scans the rewritten text, so the recorded references match what aapt
                        // will read.
                        noteFrameworkRefs(x);
                        Files.writeString(t, x, StandardCharsets.UTF_8);
                    }
                }
            }
        }
    }

    static String fixValues(String x) {
        // Macros are already expanded, so their definitions are stripped. Without DOTALL, only a
        // macro written on one line matches.
        x = x.replaceAll("<macro\\s+name=\"[^\"]+\"\\s*>.*?</macro>", "");
        // Both <id .../> and an empty <id></id> become <item type="id">.
        x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // A dimen whose value ends in %, for example <dimen name="w">50%</dimen>, becomes <item
        // type="dimen" name="w">50%</item>.
        x = x.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
        if (!x.contains("<declare-styleable")) return x;
        // Each styleable body is rewritten on its own, so duplicates are only detected within one
        // styleable.
        Matcher m = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL).matcher(x);
        StringBuilder b = new StringBuilder();
        while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(m.group(1) + fixStyleable(m.group(2)) + m.group(3)));
        m.appendTail(b);
        return b.toString();
    }

    /** Drops repeated attrs and the formats/values of android: attrs inside one styleable. */
    static String fixStyleable(String body) {
        // Matches both self-closing attrs and attrs with children such as enum or flag entries.
        Matcher m = Pattern.compile("<attr\\s[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL).matcher(body);
        Set<String> seen = new HashSet<>();
        StringBuilder b = new StringBuilder();
        while (m.find()) {
            String n = m.group(1);
            String rep;
            // A second attr with the same name is removed entirely, along with its children.
            if (!seen.add(n)) rep = "";
            else if (n.startsWith("android:")) rep = "<attr name=\"" + n + "\"/>";
            else rep = m.group();
            m.appendReplacement(b, Matcher.quoteReplacement(rep));
        }
        m.appendTail(b);
        return b.toString();
    }

    static final Pattern FW_ATTR = Pattern.compile("android:([A-Za-z_][A-Za-z0-9_]*)\\s*=");
    static final Pattern FW_ITEM = Pattern.compile("name=\"android:([A-Za-z_][A-Za-z0-9_]*)\"");
    static final Pattern FW_REF = Pattern.compile("[?@]android:(?:(attr|color|dimen|string|drawable|style|integer|bool|id|layout|anim|array)/)?([A-Za-z_][A-Za-z0-9_.]*)");

    static void noteFrameworkRefs(String x) {
        Matcher m = FW_ATTR.matcher(x);
        while (m.find()) frameworkRefs.add("attr/" + m.group(1));
        m = FW_ITEM.matcher(x);
        while (m.find()) frameworkRefs.add("attr/" + m.group(1));
        m = FW_REF.matcher(x);
        while (m.find()) frameworkRefs.add((m.group(1) == null ? "attr" : m.group(1)) + "/" + m.group(2));
    }

    /** Declares, with their API-35 ids, the framework resources the API-29 framework-res.apk lacks. */
    static Path buildFrameworkExtras(String androidAll) throws Exception {
        Set<String> known = new HashSet<>();
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        // Captures type and name from each resource line of aapt's dump to build the set of names
        // already defined.
        Pattern line = Pattern.compile("resource 0x[0-9a-f]+ android:([a-z]+)/([A-Za-z0-9_.]+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = line.matcher(l);
                if (m.find()) known.add(m.group(1) + "/" + m.group(2));
            }
        }
        // Waits only after reading all output, so the process cannot stall on a full pipe.
        p.waitFor();
        Path dir = out.resolve("framework-extras");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        StringBuilder v = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // The null parent means android.R is loaded only from the android-all jar given on the
        // command line.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{Paths.get(androidAll).toUri().toURL()}, null)) {
            for (String ref : frameworkRefs) {
                // Names the installed framework already defines are not redeclared.
                if (known.contains(ref)) continue;
                String type = ref.substring(0, ref.indexOf('/')), name = ref.substring(ref.indexOf('/') + 1);
                int id;
                try {
                    // R field names use _ where resource names use a dot. For example,
                    // style/Theme.Material is read from android.R$style.Theme_Material.
                    id = Class.forName("android.R$" + type, false, cl).getField(name.replace('.', '_')).getInt(null);
                } catch (ReflectiveOperationException e) { continue; }
                switch (type) {
                    // The broad format lets any value the app assigns to the attribute parse.
                    case "attr" -> v.append("<attr name=\"").append(name).append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
                    case "color" -> v.append("<color name=\"").append(name).append("\">#ff000000</color>\n");
                    case "dimen" -> v.append("<dimen name=\"").append(name).append("\">0dp</dimen>\n");
                    case "string" -> v.append("<string name=\"").append(name).append("\">x</string>\n");
                    case "integer" -> v.append("<integer name=\"").append(name).append("\">0</integer>\n");
                    case "bool" -> v.append("<bool name=\"").append(name).append("\">false</bool>\n");
                    case "id" -> v.append("<item type=\"id\" name=\"").append(name).append("\"/>\n");
                    case "style" -> v.append("<style name=\"").append(name).append("\"/>\n");
                    // Types without a placeholder, such as drawable, layout, anim and array, get
                    // no entry at all.
                    default -> { continue; }
                }
                // The public tag fixes the resource id to the android-all value, written as 8 hex
                // digits.
                v.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
            }
        }
        v.append("</resources>\n");
        Files.writeString(dir.resolve("res/values/extras.xml"), v);
        // The package name android puts these entries in the framework package that android:
        // references resolve against.
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Path apk = dir.resolve("framework-extras.apk");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    record Sym(String javaType, String type, String name, String value) {}

    static List<Sym> readRTxt(Path p) throws IOException {
        List<Sym> l = new ArrayList<>();
        if (!Files.exists(p)) return l;
        for (String s : Files.readAllLines(p)) {
            // The split is limited to 4 fields so an int[] value such as { 0x1, 0x2 } stays whole.
            // Lines with fewer fields are skipped.
            String[] t = s.trim().split("\\s+", 4);
            if (t.length == 4) l.add(new Sym(t[0], t[1], t[2], t[3]));
        }
        return l;
    }

    /** pins: "type/name=value,…", values the app's code was built with (aapt1 puts attrs in type 1, so it can't place them). */
    static void writeRClasses(String appPkg, List<Aar> aars, String pins) throws IOException {
        // The app's symbols come from the R.txt that aapt wrote.
        List<Sym> app = readRTxt(out.resolve("R.txt"));
        for (String pin : pins.split(",")) {
            if (pin.isBlank()) continue;
            // For example, attr/foo=0x7f040001 replaces any attr foo entry with that value. A
            // styleable pin such as styleable/Bar=0x1, 0x2 becomes int[] { 0x1, 0x2 }.
            String[] kv = pin.trim().split("=", 2), tn = kv[0].split("/", 2);
            app.removeIf(s -> s.type.equals(tn[0]) && s.name.equals(tn[1]));
            app.add(tn[0].equals("styleable") ? new Sym("int[]", tn[0], tn[1], "{ " + kv[1] + " }") : new Sym("int", tn[0], tn[1], kv[1]));
        }
        Map<String, Sym> byKey = new HashMap<>();
        // Keyed by type/name. A duplicate key keeps the last symbol.
        for (Sym s : app) byKey.put(s.type + "/" + s.name, s);
        // Navigation graphs are compiled as xml; R.navigation carries the same ids.
        Path nav = root.resolve("src/main/res/navigation");
        // Navigation symbols are added only to the app list, so byKey lacks them and library R
        // classes never get a navigation class.
        List<Sym> all = new ArrayList<>(app);
        if (Files.isDirectory(nav))
            try (Stream<Path> s = Files.list(nav)) {
                for (Path f : s.sorted().toList()) {
                    String n = f.getFileName().toString().replaceAll("\\.xml$", "");
                    Sym x = byKey.get("xml/" + n);
                    // A navigation file with no matching xml symbol is skipped.
                    if (x != null) all.add(new Sym("int", "navigation", n, x.value));
                }
            }
        Path gen = root.resolve("target/generated-sources/r");
        deleteTree(gen);
        // The app's fields are written final.
        writeR(gen, appPkg, all, true);
        // Seeded with the app package so no AAR overwrites the app's R. Only the first AAR in sort
        // order writes each package.
        Set<String> done = new HashSet<>(Set.of(appPkg));
        for (Aar aar : aars) {
            if (aar.pkg == null || aar.rTxtSize == 0 || !done.add(aar.pkg)) continue;
            List<Sym> lib = new ArrayList<>();
            for (Sym s : readRTxt(aar.dir.resolve("R.txt"))) {
                Sym v = byKey.get(s.type + "/" + s.name);
                // A library R lists only the names in its own R.txt, with values taken from the
                // merged app R so the ids agree. Entries whose int/int[] kind differs are dropped.
                if (v != null && v.javaType.equals(s.javaType)) lib.add(v);
            }
            // Library fields are written without final.
            writeR(gen, aar.pkg, lib, false);
        }
    }

    static void writeR(Path gen, String pkg, List<Sym> syms, boolean fin) throws IOException {
        // The TreeMap emits inner classes alphabetically. Symbols within a class keep list order.
        Map<String, List<Sym>> byType = new TreeMap<>();
        for (Sym s : syms) byType.computeIfAbsent(s.type, k -> new ArrayList<>()).add(s);
        StringBuilder b = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        String mod = fin ? "public static final " : "public static ";
        for (var e : byType.entrySet()) {
            b.append("  public static final class ").append(e.getKey()).append(" {\n");
            for (Sym s : e.getValue()) {
                // For example, a styleable value { 0x1, 0x2 } becomes new int[]{ 0x1, 0x2 }.
                String val = s.javaType.equals("int[]") ? "new int[]" + s.value : s.value;
                b.append("    ").append(mod).append(s.javaType).append(' ').append(s.name).append(" = ").append(val).append(";\n");
            }
            b.append("  }\n");
        }
        b.append("}\n");
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, b);
    }

    static void run(List<String> cmd) throws Exception {
        // stderr is merged into stdout so a single reader drains all output.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        StringBuilder o = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) {
                // These two aapt messages are dropped from the captured output.
                if (l.contains("beyond type entryCount") || l.contains("Package not found for resource")) continue;
                o.append(l).append('\n');
            }
        }
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.print(o);
            // On failure, the full output is printed and the exception names the first three
            // tokens, for example aapt package -f.
            throw new IllegalStateException("aapt failed (" + rc + "): " + String.join(" ", cmd.subList(0, 3)));
        }
        // On success, output is echoed only if it is non-empty and under 4000 characters.
        if (!o.isEmpty() && o.length() < 4000) System.out.print(o);
    }

    static void deleteTree(Path p) throws IOException {
        // A missing path is a no-op.
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order deletes children before their parent directories.
            for (Path x : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(x);
        }
    }
}
