// Build helper (JDK only): Maven cannot put an AAR's classes on a class path, so this copies the
// classes.jar of each AAR that maven-dependency-plugin copied (one folder per scope) into the
// class output that scope belongs to: compile/provided -> target/classes, test/runtime -> target/test-classes.
import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

public class AarClasses {
    public static void main(String[] args) throws IOException {
        Path aars = Paths.get(args[0]);
        if (!Files.isDirectory(aars)) return;
        try (DirectoryStream<Path> scopes = Files.newDirectoryStream(aars)) {
            for (Path scope : scopes) {
                String name = scope.getFileName().toString();
                Path out = Paths.get(name.equals("compile") || name.equals("provided") ? args[1] : args[2]);
                try (DirectoryStream<Path> files = Files.newDirectoryStream(scope, "*.aar")) {
                    for (Path aar : files) copyClasses(aar, out);
                }
            }
        }
    }

    static void copyClasses(Path aar, Path out) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            ZipEntry jar = zip.getEntry("classes.jar");
            if (jar == null) return;
            try (ZipInputStream in = new ZipInputStream(zip.getInputStream(jar))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    if (e.isDirectory() || !e.getName().endsWith(".class")) continue;
                    Path target = out.resolve(e.getName()).normalize();
                    if (!target.startsWith(out)) continue;
                    Files.createDirectories(target.getParent());
                    Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
