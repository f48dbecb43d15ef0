/*
 * Tests the launcher both end to end and through its helpers one at a time. A normal launch calls
 * EditRocket.main with editrocket.home pointing at a temporary folder and expects the launcher's
 * dialog to throw HeadlessException; the launch log written under .editrocket is then read back
 * and checked. One test runs the launcher in a separate JVM from a copied install folder. The
 * others call makeURL, getUserHome, searchForFile, LaunchClassLoader and SplashImage directly.
 */
package load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jgoodies.looks.plastic.PlasticLookAndFeel;

import java.awt.Dimension;
import java.awt.HeadlessException;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.tools.ToolProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EditRocketTest {

    /**
     * Gives each test fresh folders that JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Runs both before and after each test, because these are JVM-wide properties and a static
     * field, which would otherwise carry one test's settings into the next.
     */
    @Before
    @After
    public void reset() {
        System.clearProperty("editrocket.home");
        System.clearProperty("windowsexe");
        System.clearProperty("editrocket.dev");
        System.clearProperty("editrocket.class.loader");
        System.clearProperty("editrocket.load.class");
        EditRocket.staticUserHome = null;
    }

    /** Runs a normal launch, which ends in the launcher's dialog, and returns its launch log. */
    private static String launch(File home) throws Exception {
        System.setProperty("editrocket.home", home.getPath());
        try {
            // Reaching fail means main returned without throwing HeadlessException from its
            // dialog.
            EditRocket.main(new String[] {"a.txt", "b.txt"});
            fail("expected the launcher's dialog");
        } catch (HeadlessException expected) {
        }
        // The log is read from under the home set through editrocket.home, not from the real user
        // home.
        return new String(Files.readAllBytes(new File(home, ".editrocket/editrocket_launch_log.txt").toPath()));
    }

    @Test
    public void normalLaunchMakesScratchFoldersAndLogsTheLoad() throws Exception {
        File home = tmp.newFolder();
        String log = launch(home);
        assertTrue(new File(home, ".editrocket/logs").isDirectory());
        assertTrue(new File(home, ".editrocket/data").isDirectory());
        // The resource directory must be a file URL ending in target/classes/, the compiled
        // classes folder of this build.
        assertTrue(log, log.matches("(?s).*resource directory: file:\\S*/target/classes/\n.*"));
        // Both search paths are built on the resource URL the launcher chose: the data file as
        // path0, then the jar as path1.
        assertTrue(log, log.contains("path0: " + EditRocket.resourceURL + "data/run.erf"));
        assertTrue(log, log.contains("path1: " + EditRocket.resourceURL + "editrocket.jar"));
        assertTrue(log, log.contains("image location: "));
        assertTrue(log, log.contains("Attempting to load . . ."));
    }

    @Test
    public void launchWithWindowsExeMakesNoSplash() throws Exception {
        // With windowsexe set, no image location line may appear in the log, yet loading must
        // still start.
        System.setProperty("windowsexe", "true");
        String log = launch(tmp.newFolder());
        assertFalse(log, log.contains("image location: "));
        assertTrue(log, log.contains("Attempting to load . . ."));
    }

    @Test
    public void launchWithoutInstallFolderStopsAtItsDialog() throws Exception {
        // Builds an install folder holding only the compiled load package, with no editrocket.jar
        // or data folder beside it.
        File install = tmp.newFolder();
        File classes = new File(EditRocket.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        File load = new File(install, "load");
        load.mkdir();
        for (File f : new File(classes, "load").listFiles()) {
            Files.copy(f.toPath(), new File(load, f.getName()).toPath());
        }
        // The Looks jar also goes on the child's class path, located through its Plastic
        // look-and-feel class.
        File looks = new File(PlasticLookAndFeel.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        File home = tmp.newFolder();
        // A headless child JVM started in the install folder; merging stderr into stdout puts all
        // output in one stream.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true",
                "-Deditrocket.home=" + home, "-cp", install + File.pathSeparator + looks, "load.EditRocket")
                .directory(install).redirectErrorStream(true).start();
        // Reads the output to its end before waiting, so a full pipe can't stall the child;
        // waitFor returns false on timeout.
        String out = new String(p.getInputStream().readAllBytes());
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        assertTrue(out, out.contains("testing base url using common locations"));
        assertFalse(out, out.contains("resource directory:"));
        assertTrue(out, out.contains("HeadlessException"));
        // No .editrocket folder may appear, so the launch must stop before making its scratch
        // folders.
        assertFalse(new File(home, ".editrocket").exists());
    }

    @Test
    public void developerLaunchCreatesTheLoadClassThroughTheNamedLoader() throws Exception {
        System.setProperty("editrocket.home", tmp.newFolder().getPath());
        System.setProperty("editrocket.dev", "true");
        // Developer mode names the class loader and the class to load by property.
        System.setProperty("editrocket.class.loader", "load.LaunchClassLoader");
        System.setProperty("editrocket.load.class", "editor.Editor");
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush makes each println reach the buffer before System.out is restored.
        System.setOut(new PrintStream(out, true));
        try {
            EditRocket.main(new String[] {"a.txt"});
        } finally {
            System.setOut(stdout);
        }
        String printed = out.toString();
        assertFalse(printed, printed.contains("can't set look and feel"));
        // (?s) lets .* cross newlines; the line must show the resource URL and an empty file list,
        // although a.txt was passed.
        assertTrue(printed, printed.matches("(?s).*\\neditor stand-in: resources file:\\S*/target/classes/, files \\[\\].*"));
    }

    @Test
    public void makeURLNeedsBothMarkers() throws Exception {
        File dir = tmp.newFolder();
        URL url = dir.toURI().toURL();
        new File(dir, "editrocket.jar").createNewFile();
        // Expects null while only the jar exists, and the folder URL itself once data/base.erf is
        // present too.
        assertNull(EditRocket.makeURL(url, "editrocket.jar", "data/base.erf"));
        new File(dir, "data").mkdir();
        new File(dir, "data/base.erf").createNewFile();
        assertEquals(url, EditRocket.makeURL(url, "editrocket.jar", "data/base.erf"));
    }

    @Test
    public void getUserHomeTakesThePropertyElseAWritablePath() throws Exception {
        // An explicit editrocket.home is returned as is, even when no such path exists.
        System.setProperty("editrocket.home", "/chosen/home");
        assertEquals("/chosen/home", EditRocket.getUserHome());

        // Clears the property and the static field, so the second lookup can't reuse the first
        // result.
        reset();
        String userHome = System.getProperty("user.home");
        File home = tmp.newFolder();
        System.setProperty("user.home", home.getPath());
        try {
            // Without the property, user.home is returned, and a test_write.txt file is left under
            // its .rs folder.
            assertEquals(home.getPath(), EditRocket.getUserHome());
            assertTrue(new File(home, ".rs/test_write.txt").exists());
        } finally {
            // Restored because user.home is JVM-wide.
            System.setProperty("user.home", userHome);
        }
    }

    @Test
    public void searchForFilePrefersTheFullVersion() throws Exception {
        File dir = tmp.newFolder();
        new File(dir, "other").createNewFile();
        File plain = new File(dir, "editrocket-old");
        plain.createNewFile();
        // With only other and editrocket-old present, the latter is found; adding EditRocket-3_3_1
        // makes that name win instead.
        assertEquals(plain.toURI().toURL().toString(), EditRocket.searchForFile(dir.getPath()).toString());
        File full = new File(dir, "EditRocket-3_3_1");
        full.createNewFile();
        assertEquals(full.toURI().toURL().toString(), EditRocket.searchForFile(dir.getPath()).toString());
    }

    @Test
    public void launchClassLoaderLoadsClassesFromTheJarItIsGiven() throws Exception {
        File dir = tmp.newFolder();
        File src = new File(dir, "Probe.java");
        Files.write(src.toPath(), "public class Probe {}".getBytes());
        // Compiles Probe.java into the same folder; a result of 0 means success.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, src.getPath()));
        File jar = new File(dir, "probe.jar");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            out.putNextEntry(new JarEntry("Probe.class"));
            out.write(Files.readAllBytes(new File(dir, "Probe.class").toPath()));
        }
        LaunchClassLoader loader = new LaunchClassLoader();
        // The first URL names a file that doesn't exist; the class must still load from the jar
        // added after it, and assertSame checks that this loader, not its parent, defined it.
        loader.addSearchURL(new File(dir, "data/run.erf").toURI().toURL());
        loader.addSearchURL(jar.toURI().toURL());
        assertSame(loader, loader.loadClass("Probe").getClassLoader());
    }

    @Test
    public void splashImageSizesToItsImageAndThrowsForOneItCannotRead() throws Exception {
        // The bundled icon is 372 by 178 pixels, so the preferred size must match; an empty file
        // gives ImageIO nothing to read, so the constructor throws.
        assertEquals(new Dimension(372, 178), new SplashImage(SplashImage.class.getResource("/icons/editrocket.png")).getPreferredSize());
        try {
            new SplashImage(tmp.newFile("editrocket.png").toURI().toURL());
            fail("expected an unreadable image to throw");
        } catch (IOException expected) {
        }
    }
}
