// Build step run by exec-maven-plugin at generate-sources: Maven puts no AAR on a class path, so this
// unzips each AAR that dependency:build-classpath listed, copies its classes.jar and libs/*.jar
// entries into target/classes (test-only AARs into target/test-classes) and runs aapt once over the
// app's resources and the main AARs' resources, which writes R for the app and for each library.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class Aars {
    /**
     * Expects args[0] to be the Maven target directory and args[1] the framework resource package
     * that aapt gets with -I; both list files must already exist in the target directory.
     */
    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]);
        String frameworkRes = args[1];
        List<String> main = list(target.resolve("aars-main.txt"));
        // The test list is copied into an ArrayList because list() may return a fixed-size
        // Arrays.asList, where removeAll would throw as soon as it removes something; AARs in both
        // lists are unpacked once, as main.
        List<String> test = new ArrayList<>(list(target.resolve("aars-test.txt")));
        test.removeAll(main);
        Path aarDir = target.resolve("aars");
        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        int index = 0;
        for (String aar : main) {
            // The running index prefix keeps two AARs with the same file name from different
            // directories apart, e.g. 0-core.aar and 1-core.aar; it keeps counting through the
            // test loop.
            Path dir = unzip(Paths.get(aar), aarDir.resolve(index++ + "-" + Paths.get(aar).getFileName()));
            copyJars(dir, target.resolve("classes"));
            Path res = dir.resolve("res");
            // Only a non-empty res directory is passed to aapt, and its manifest package is added
            // at the same time, so --extra-packages names only libraries that contribute
            // resources.
            if (Files.isDirectory(res) && Files.list(res).findAny().isPresent()) {
                resDirs.add(res.toString());
                packages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
            }
        }
        for (String aar : test) {
            Path dir = unzip(Paths.get(aar), aarDir.resolve(index++ + "-" + Paths.get(aar).getFileName()));
            copyJars(dir, target.resolve("test-classes"));
        }
        Path gen = target.resolve("generated-sources/aapt");
        Files.createDirectories(gen);
        // With several -S directories aapt lets the leftmost match win, so src/main/res comes
        // first and overrides library resources; --auto-add-overlay accepts resources found only
        // in later directories, and -m writes R under package directories in -J.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", frameworkRes, "-S", "src/main/res"));
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            // Package names are joined with colons, e.g. com.a:com.b, and aapt writes an R class
            // into each.
            cmd.add(String.join(":", packages));
        }
        cmd.addAll(Arrays.asList("-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's output to the Maven log, and a non-zero exit fails the build.
        Process process = new ProcessBuilder(cmd).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + cmd);
        }
    }

    static List<String> list(Path file) throws IOException {
        String text = new String(Files.readAllBytes(file), "UTF-8").trim();
        // The file holds one line of paths separated by the platform path separator; an empty or
        // blank file gives an empty list.
        return text.isEmpty() ? new ArrayList<>() : Arrays.asList(text.split(File.pathSeparator));
    }

    static Path unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // Parents are created for each file, so an archive without directory entries
                    // still unpacks; REPLACE_EXISTING lets a rerun overwrite the last unpack.
                    Files.createDirectories(out.getParent());
                    // ZipInputStream stops at the end of the current entry, so this copies exactly
                    // one entry.
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return dir;
    }

    static void copyJars(Path dir, Path classes) throws IOException {
        List<Path> jars = new ArrayList<>();
        jars.add(dir.resolve("classes.jar"));
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (DirectoryStream<Path> s = Files.newDirectoryStream(libs, "*.jar")) {
                s.forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            // A missing classes.jar is skipped, not treated as an error.
            if (!Files.exists(jar)) continue;
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    // META-INF entries are left out, so no jar's manifest or signature files land
                    // in the classes directory; same-named classes from later jars overwrite
                    // earlier ones.
                    if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                    Path out = classes.resolve(e.getName()).normalize();
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package="..." attribute in the raw manifest text; a manifest without one
        // stops the build.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(manifest), "UTF-8"));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }
}
