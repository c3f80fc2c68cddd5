// Build step (run by the pom through antrun): makes the unpacked AARs' resources readable by
// Debian's aapt (Android 10), then runs aapt once for R.java of every package and for the
// resources file Robolectric reads. Usage:
// java Resources.java <aars dir> <src/main> <framework-res.apk> <R out dir> <resources.ap_> <project packages>
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class Resources {

    /**
     * Captures the name in an id declaration such as @+id/title, giving title. Only letters,
     * digits and underscores match, so the names need no XML escaping in ids.xml.
     */
    private static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_]+)");
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path aars = Path.of(args[0]), main = Path.of(args[1]), outJava = Path.of(args[3]);
        List<Path> libRes = new ArrayList<>();
        // TreeSets keep packages and ids sorted and unique, so an id declared in several layouts
        // is written only once.
        Set<String> packages = new TreeSet<>();
        Set<String> ids = new TreeSet<>();
        try (Stream<Path> dirs = Files.list(aars)) {
            for (Path aar : (Iterable<Path>) dirs.sorted()::iterator) {
                Path res = aar.resolve("res"), rTxt = aar.resolve("R.txt");
                // An entry without a res folder adds nothing, which also skips an ids-fix folder
                // left from an earlier run, since that folder holds values directly.
                if (!Files.isDirectory(res)) continue;
                libRes.add(res);
                // Only libraries with a non-empty R.txt put their package into --extra-packages;
                // the others still get their resources fixed and passed with -S.
                if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                    // Comments are removed first, with (?s) letting them span lines, so a package
                    // attribute inside a comment is not matched.
                    String manifest = read(aar.resolve("AndroidManifest.xml")).replaceAll("(?s)<!--.*?-->", "");
                    Matcher m = PACKAGE.matcher(manifest);
                    if (m.find()) packages.add(m.group(1));
                }
                fixResources(res, ids);
            }
        }
        // The -S option is given the parent of this folder, ids-fix, so ids.xml sits in a values
        // folder the way aapt expects.
        Path fix = aars.resolve("ids-fix/values");
        Files.createDirectories(fix);
        // With no ids collected, the file is an empty resources element; otherwise it gets one
        // item per id, so ids a and b give two items.
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) xml.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(fix.resolve("ids.xml"), xml.append("</resources>\n"));

        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", main.resolve("AndroidManifest.xml").toString(), "-I", args[2]));
        // The -S folders go in this order: the app's res if present, then each library, then
        // ids-fix. --auto-add-overlay lets the later folders add resources that the first one
        // lacks.
        if (Files.isDirectory(main.resolve("res"))) cmd.addAll(List.of("-S", main.resolve("res").toString()));
        for (Path res : libRes) cmd.addAll(List.of("-S", res.toString()));
        cmd.addAll(List.of("-S", fix.getParent().toString()));
        if (Files.isDirectory(main.resolve("assets"))) cmd.addAll(List.of("-A", main.resolve("assets").toString()));
        Files.createDirectories(outJava);
        // Library packages, sorted and joined by colons, come before args[5]; for example, a.lib
        // and b.lib with app.pkg give a.lib:b.lib:app.pkg.
        cmd.addAll(List.of("-J", outJava.toString(), "-F", args[4], "--extra-packages", String.join(":", packages) + ":" + args[5]));
        int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
        // A non-zero exit code from aapt stops the build step with an exception, before any R.java
        // is patched.
        if (rc != 0) throw new IllegalStateException("aapt failed: " + rc);
        addLStar(outJava);
    }

    /** The edits that aapt 1 needs: id items, no format on android: attrs, no API 31 lStar. */
    private static void fixResources(Path res, Set<String> ids) throws IOException {
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                // The parent folder names the resource type with its qualifiers, so values-v21 and
                // layout-land are handled like values and layout.
                String dir = f.getParent().getFileName().toString();
                String text = read(f);
                if (dir.startsWith("values")) {
                    // For example, <attr name="android:textColor" format="color"/> becomes <attr
                    // name="android:textColor"/>. The third pattern catches format written before
                    // name.
                    String fixed = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                            .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1")
                            .replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
                    // Once applied, the edits no longer match, so a rerun leaves fixed files
                    // unwritten.
                    if (!fixed.equals(text)) Files.writeString(f, fixed);
                } else if (dir.startsWith("layout") || dir.startsWith("menu")) {
                    Matcher m = NEW_ID.matcher(text);
                    while (m.find()) ids.add(m.group(1));
                }
            }
        }
    }

    /** core's classes read ColorStateListItem_android_lStar; give it the value of ColorStateListItem_lStar. */
    private static void addLStar(Path outJava) throws IOException {
        // Group 1 keeps the whitespace before the declaration, newline included, so the copy
        // starts on its own line with the same indent. Group 3 keeps the value.
        Pattern lStar = Pattern.compile("(\\s*public static (final )?int ColorStateListItem_)lStar(\\s*=\\s*\\d+;)");
        try (Stream<Path> files = Files.walk(outJava)) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.getFileName().toString().equals("R.java"))::iterator) {
                String text = read(f);
                Matcher m = lStar.matcher(text);
                // Only the first match is copied, and the contains check stops a rerun from adding
                // the field twice; for example, ColorStateListItem_lStar = 3 gains
                // ColorStateListItem_android_lStar = 3 right after it.
                if (m.find() && !text.contains("ColorStateListItem_android_lStar")) {
                    Files.writeString(f, text.substring(0, m.end()) + m.group(1) + "android_lStar" + m.group(3)
                            + text.substring(m.end()));
                }
            }
        }
    }

    private static String read(Path f) throws IOException {
        return Files.readString(f, StandardCharsets.UTF_8);
    }
}
