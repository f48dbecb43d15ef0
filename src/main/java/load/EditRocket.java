package load;

import com.jgoodies.looks.Options;
import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.jgoodies.looks.plastic.theme.SkyBlue;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.plaf.ColorUIResource;

public class EditRocket {

    public static String versionName = "3_3";

    public static String fullVersion = "3_3_1";

    public static URL resourceURL = null;

    public static PrintWriter launchLog = null;

    public static decz decoder = null;

    public static String userName = null;

    public static String staticUserHome = null;

    public static void main(String[] args) {

        boolean showVendorWarning = false;

        try {

            System.out.println("launching EditRocket . . .");

            try {
                userName = System.getProperty("user.name");
                System.out.println("userName: " + userName);
            } catch (Exception e) {
            } catch (Error e) {
            }

            String libpath = System.getProperty("java.library.path");
            String jversion = System.getProperty("java.version");

            String javaVendor = System.getProperty("java.vm.vendor");
            try {
                if (javaVendor != null) {
                    String vendor = javaVendor.toLowerCase();
                    if (vendor.indexOf("apple") < 0 && vendor.indexOf("sun") < 0 && vendor.indexOf("oracle") < 0) {
                        showVendorWarning = true;
                        System.out.println("");
                        System.out.println("*******************");
                        System.out.println("");
                        System.out.println("WARNING: Unsupported Java Version Found: " + javaVendor);
                        System.out.println("Please use a Sun or Apple version of Java.");
                        System.out.println("");
                        System.out.println("*******************");
                    }
                }
            } catch (Exception e) {
            }


            System.out.println("libraryPath: " + libpath);
            System.out.println("javaVersion: " + jversion);
            System.out.println("javaVendor: " + javaVendor);

            final EditRocket launcher = new EditRocket();

            String devMode = System.getProperty("editrocket.dev");
            // if not developer build, perform normal launch
            if (devMode == null || !(devMode.equals("true"))) {
                resourceURL = getBaseURL(launcher, "editrocket.jar", "data/base.erf", "/load/");
            } else {
                resourceURL = getBaseURL(launcher, "runedit.sh", "data/ascii_table.txt", "/load/");
            }

            if (resourceURL == null) {

                if (showVendorWarning) {
                    showMessageDialog("WARNING: Unsupported Java vendor found: " + javaVendor + "\n\n"
                            + "Please use a Sun or Apple version of Java.\n\n");
                    System.exit(0);
                }

                showMessageDialog("EditRocket was unable to launch.\n"
                        + "The java.library.path property may not be complete.\n"
                        + "This could be caused by directories in the Java extensions folder.\n"
                        + "Please remove these directories and try again.");
                System.exit(0);
            }

            String rpath = "";

            if (resourceURL != null) {
                rpath = resourceURL.toString();
            }

            System.out.println("resource directory: " + rpath);

            String uh = getUserHome();

            System.out.println("user.home: " + uh);

            boolean scratchCreated = false;

            String scratch = uh + File.separator + ".editrocket";
            File scratchDir = new File(scratch);
            System.out.println("EditRocket Scratch Directory: " + scratchDir);

            if (!scratchDir.exists()) {

                System.out.println("EditRocket Scratch Directory does not exist");

                try {
                    boolean mkdir = scratchDir.mkdir();
                    System.out.println("make .editrocket dir = " + mkdir);
                    if (scratchDir.exists()) {
                        System.out.println("scratch directory now exists");
                        scratchCreated = true;
                    }
                } catch (Exception e) {
                    System.out.println("Unable to create .editrocket dir: "
                            + e.getMessage());
                }

                if (!scratchCreated) {
                    scratchDir = new File(uh);
                    System.out.println("setting editrocket write directory to: " + scratchDir);
                }
            } else {
                System.out.println("EditRocket Scratch Directory exists");
            }

            try {

                System.out.println("checking for sub directories");

                String logsDir = "";
                String dataDir = "";

                logsDir = scratch + "/logs";
                dataDir = scratch + "/data";

                File logs = new File(logsDir);
                if (!logs.exists()) {
                    System.out.println("creating logs dir");
                    boolean mkdir = logs.mkdir();
                    System.out.println("make logs dir = " + mkdir);
                }

                File data = new File(dataDir);
                if (!data.exists()) {
                    System.out.println("creating data dir");
                    boolean mkdir = data.mkdir();
                    System.out.println("make data dir = " + mkdir);
                }

            } catch (Exception e) {
                System.out.println("An error occurred creating directories: " + e.toString());
            }

            String launchLogFileName = scratchDir.toString() + File.separator + "editrocket_launch_log.txt";

            System.out.println("editrocket launch log: " + launchLogFileName);

            File launchLogFile = new File(launchLogFileName);

            System.out.println("launch log file = " + launchLogFile);

            try {
                launchLog = new PrintWriter(new FileWriter(launchLogFile));
            } catch (Exception e) {
                System.out.println("unable to create writer for launch log.  error = " + e.getMessage());
            } catch (Error e) {
                System.out.println("unable to create writer for launch log.  error = " + e.getMessage());
            }

            log("EditRocket is launching . . .");
            log("user.home: " + uh);
            log("resource directory: " + rpath);
            log("scratch directory: " + scratchDir);
            log("library path: " + libpath);
            log("java version: " + jversion);

            URL loadURL = new URL(rpath + "data/run.erf");
            URL mainURL = new URL(rpath + "editrocket.jar");

            log("path0: " + loadURL);
            log("path1: " + mainURL);

            System.out.println("path0: " + loadURL);
            System.out.println("path1: " + mainURL);

            String fromApp = System.getProperty("from_application");
            if (fromApp != null && fromApp.equalsIgnoreCase("true")) {
                String useScreenMenuBar = System.getProperty("apple.laf.useScreenMenuBar");
                if (useScreenMenuBar != null && useScreenMenuBar.equalsIgnoreCase("false")) {
                    log("apple.laf.useScreenMenuBar override: setting to false");
                    System.setProperty("apple.laf.useScreenMenuBar", "false");
                } else {
                    System.setProperty("apple.laf.useScreenMenuBar", "true");
                }
            } else {
                System.setProperty("apple.laf.useScreenMenuBar", "true");
            }

            boolean createScreen = true;

            try {
                String winExe = System.getProperty("windowsexe");
                if (winExe != null && winExe.equals("true")) {
                    createScreen = false;
                }
            } catch (Exception e) {
            }

            decoder = new decz();

            JFrame f = null;

            if (createScreen) {
                try {
                    URL img = getBaseResource(resourceURL, "/icons/editrocket_plain24.gif");
                    System.out.println("image location: " + img);
                    log("image location: " + img);
                    String title = decode("");
                    try {
                        URL imgScreen = getBaseResource(resourceURL, "/icons/editrocket.png");
                        System.out.println("screen image location: " + imgScreen);
                        log("screen image location: " + imgScreen);
                        SplashImage splashImage = new SplashImage(imgScreen);
                        f = new JFrame("EditRocket");
                        f.getContentPane().add(splashImage);
                        f.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                        f.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
                        JFrame.setDefaultLookAndFeelDecorated(false);
                        f.setUndecorated(true);
                        f.setLocationRelativeTo(null);
                        Image i = (new ImageIcon(img)).getImage();
                        f.setIconImage(i);

                        f.pack();

                        java.awt.Point loc = f.getLocation();
                        int px = (int) loc.getX();
                        int py = (int) loc.getY();
                        px = px - 186;
                        py = py - 89;
                        f.setLocation(new java.awt.Point(px, py));
                        f.setVisible(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        String text = decode("");
                        f = new JFrame(title);
                        f.setContentPane(new SplashTextPanel(title, text));
                        f.setSize(375, 180);
                        f.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                        f.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
                        JFrame.setDefaultLookAndFeelDecorated(false);
                        f.setUndecorated(true);
                        f.setLocationRelativeTo(null);
                        Image i = (new ImageIcon(img)).getImage();
                        f.setIconImage(i);
                        f.setVisible(true);
                    } catch (Error e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    System.out.println("Unable to show launch screen: " + e.getMessage());
                    log("Unable to show launch screen: " + e.getMessage());
                } catch (Error e) {
                    System.out.println("Unable to show launch screen: " + e.getMessage());
                    log("Unable to show launch screen: " + e.getMessage());
                }
            }

            devMode = System.getProperty("editrocket.dev");

            if (devMode != null && devMode.equals("true")) {

                try {
                    if (!isMac()) {
                        PlasticLookAndFeel.setPlasticTheme(new SkyBlue());
                        UIManager.put("Application.useSystemFontSettings", Boolean.TRUE);
                        Options.setDefaultIconSize(new Dimension(18, 18));
                        Options.setPopupDropShadowEnabled(true);
                        String lafName = "com.jgoodies.looks.plastic.PlasticXPLookAndFeel";
                        try {
                            UIManager.setLookAndFeel(lafName);
                        } catch (Exception e) {
                            System.out.println("can't set look and feel: " + e.getMessage());
                        }
                        Color c = UIManager.getColor("TabbedPane.selected");
                        System.out.println("c: " + c);
                        UIManager.put("TabbedPane.unselected", c);
                        UIManager.put("TabbedPane.selected", new Color(172, 210, 248));
                        UIManager.put("TabbedPane.selectHighlight", new Color(172, 210, 248));
                        UIManager.put("Viewport.background", new ColorUIResource(Color.WHITE));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Error e) {
                    e.printStackTrace();
                }

                try {
                    String className = System.getProperty("editrocket.class.loader");
                    Class clazz = launcher.getClass().getClassLoader().loadClass(className);
                    Object obj = clazz.newInstance();
                    Class[] argClzzArray = new Class[1];
                    argClzzArray[0] = URL.class;
                    Object[] argumentArray = new Object[1];
                    argumentArray[0] = resourceURL;
                    clazz.getMethod("addSearchURL", argClzzArray).invoke(obj, argumentArray);
                    Class[] argClzzArrayL = new Class[1];
                    argClzzArrayL[0] = String.class;
                    String loadClassString = System.getProperty("editrocket.load.class");
                    Object[] argumentArrayL = new Object[1];
                    argumentArrayL[0] = loadClassString;
                    Class lclazz = (Class) clazz.getMethod("loadClass", argClzzArrayL).invoke(obj, argumentArrayL);
                    lclazz.newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Error e) {
                    e.printStackTrace();
                }
            } else {

               LaunchClassLoader loader = new LaunchClassLoader();
                loader.addSearchURL(loadURL);
                loader.addSearchURL(mainURL);
                System.out.println("Attempting to load . . .");
                log("Attempting to load . . .");
                boolean error = false;

                try {
                    Class clzz = loader.loadClass(decode(""));

                    Class[] argTypes = {URL.class, String[].class};

                    Object[] argValues = {resourceURL, args};

                    clzz.getConstructor(argTypes).newInstance(argValues);

                } catch (Exception e) {
                    error = true;

                    e.printStackTrace();
                    log(e.getMessage());
                } catch (Error e) {
                    error = true;

                    e.printStackTrace();
                    log(e.getMessage());
                }

                if (error) {

                    try {
                        Thread.sleep(100);
                    } catch (Exception e) {
                        // do nothing
                    } catch (Error e) {
                        // do nothing
                    }

                    Class clzz = loader.loadClass(decode(""));

                    Class[] argTypes = {URL.class, String[].class};

                    Object[] argValues = {resourceURL, args};

                    clzz.getConstructor(argTypes).newInstance(argValues);

                }
            }
            if (f != null) {
                f.dispose();
                f = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            log(e.getMessage());
            close(launchLog);
            showMessageDialog("EditRocket was unable to launch.\n" +
                    "The error message is the following:\n" +
                    e.getMessage());
            System.exit(0);
        } catch (Error e) {
            e.printStackTrace();
            log(e.getMessage());
            close(launchLog);
            showMessageDialog("EditRocket was unable to launch.\n" +
                    "The error message is the following:\n" +
                    e.getMessage());
            System.exit(0);
        }
    }

    public static URL getBaseResource(URL base, String recPath) throws Exception {
        String baseString = base.toString();
        if (recPath.startsWith("/") && baseString.endsWith("/")) {
            recPath = recPath.substring(1, recPath.length());
        }
        baseString = baseString + recPath;
        return new URL(baseString);
    }

    public static URL getBaseURL(Object obj, String filename, String filename2, String packagePath) {
        System.out.println("");
        System.out.println("Verifying EditRocket resources location.");
        System.out.println("");

        try {
            URL url = obj.getClass().getResource("/");
            System.out.println("testing base url: / = " + url);
            System.out.println("");
            if (url != null) {
                URL testURL = makeURL(url, filename, filename2);
                if (testURL != null) {
                    return testURL;
                }
            }
        } catch (Exception e) {
            System.out.println("An error occurred checking for base url using /");
            e.printStackTrace();
        }

        try {
            URL url = obj.getClass().getResource("");
            System.out.println("");
            System.out.println("testing base url empty: " + url);
            System.out.println("");
            if (url != null) {
                String urlString = url.toString();
                if (urlString.endsWith(packagePath)) {
                    urlString = urlString.substring(0, urlString.length() - packagePath.length());
                    System.out.println("testing base URL string: " + urlString);
                    if (!urlString.endsWith("/")) {
                        urlString = urlString + "/";
                    }
                    String ts1 = urlString + filename;
                    String ts2 = urlString + filename2;
                    System.out.println("testString1: " + ts1);
                    System.out.println("testString2: " + ts2);
                    File f1 = getFile(new URL(ts1));
                    System.out.println("testFile1: " + f1);
                    File f2 = getFile(new URL(ts2));
                    System.out.println("testFile2: " + f2);
                    if (f1 != null && f1.exists()) {
                        if (f2 != null && f2.exists()) {
                            System.out.println("both test file exists.  Base URL found.");
                            return new URL(urlString);
                        }
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("An error occurred checking for base URL using \"\"");
            e.printStackTrace();
        }

        try {
            System.out.println("");
            System.out.println("testing base url using system resources");
            System.out.println("");
            Enumeration resourceEnum = ClassLoader.getSystemResources("");
            if (resourceEnum != null) {
                while (resourceEnum.hasMoreElements()) {
                    URL url = (URL) resourceEnum.nextElement();
                    URL testURL = makeURL(url, filename, filename2);
                    if (testURL != null) {
                        return testURL;
                    }
                }
            }

        } catch (Exception e) {
            System.out.println("An error occurred checking for base URL using system resources");
            e.printStackTrace();
        }

        try {

            System.out.println("");
            System.out.println("testing base url using common locations");
            System.out.println("");

            // try users downloads dir
            if (!isMac() && !isWindows()) {

                // check for username
                if (userName != null && userName.trim().length() > 0) {
                    String dloc = "/home/" + userName + "/Downloads";
                    URL dl = searchForFile(dloc);
                    if (dl != null) {
                        System.out.println("found common location: " + dloc);
                        return dl;
                    }

                    dloc = "/home/" + userName;
                    dl = searchForFile(dloc);
                    if (dl != null) {
                        System.out.println("found common location: " + dloc);
                        return dl;
                    }
                }

                URL dl = searchForFile("/usr/local");
                if (dl != null) {
                    System.out.println("found common location: " + dl);
                    return dl;
                }

                dl = searchForFile("/usr");
                if (dl != null) {
                    System.out.println("found common location: " + dl);
                    return dl;
                }
            }

            if (isMac()) {
                String loc = "/Applications/EditRocket" + versionName + ".app/Contents/Resources/Java/";
                System.out.println("common location = " + loc);
                File appFile = new File(loc);
                if (appFile != null && appFile.exists()) {
                    System.out.println("mac common location exists");
                    return appFile.toURL();
                } else {
                    File[] flist = new File("/Applications").listFiles();
                    if (flist != null) {
                        for (int i = 0; i < flist.length; i++) {
                            String name = flist[i].getName();
                            if (name != null && name.toUpperCase().indexOf("EDITROCKET") > -1) {
                                String testApp = (flist[i]).toString();
                                String testLoc = testApp + "/Contents/Resources/Java/";
                                System.out.println("Found common location at: " + testLoc);
                                File testLocFile = new File(testLoc);
                                if (testLocFile != null && testLocFile.exists()) {
                                    System.out.println("found editrocket location in Applications folder");
                                    return testLocFile.toURL();
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            System.out.println("An error occurred checking for base URL using common locations");
            e.printStackTrace();
        }

        return null;
    }

    public static URL makeURL(URL url, String filename, String filename2) throws Exception {
        String urlString = url.toString();
        String ts1 = urlString + filename;
        String ts2 = urlString + filename2;
        System.out.println("testString1: " + ts1);
        System.out.println("testString2: " + ts2);
        File f1 = getFile(new URL(ts1));
        System.out.println("testFile1: " + f1);
        File f2 = getFile(new URL(ts2));
        System.out.println("testFile2: " + f2);
        if (f1 != null && f1.exists()) {
            if (f2 != null && f2.exists()) {
                System.out.println("both test file exists.  Base URL found.");
                return url;
            }
        }
        return null;
    }

    public static void showMessageDialog(String message) {
        JOptionPane.showMessageDialog(null,
                message,
                "",
                JOptionPane.ERROR_MESSAGE);
    }

    public static void close(PrintWriter writer) {
        if (writer != null) {
            try {
                writer.close();
            } catch (Exception e) {
            }
        }
    }

    public static void log(String msg) {
        if (launchLog != null) {
            try {
                launchLog.println(msg);
                launchLog.flush();
            } catch (Exception e) {
            }
        }
    }

    public static boolean isWindows() {
        String os = System.getProperty("os.name");
        if (os != null && os.toUpperCase().indexOf("WINDOWS") > -1) {
            return true;
        }
        return false;
    }

    public static boolean isMac() {
        String os = System.getProperty("os.name");
        if (os != null && os.toUpperCase().indexOf("MAC") > -1) {
            return true;
        }
        return false;
    }

    public static File getFile(URL u) {
        File f = null;
        try {
            if (u != null) {
                URI uri = new URI(u.toString());
                f = new File(uri);
            }
        } catch (Exception e) {
            System.out.println("getFile exception: " + e.getMessage());
        }
        return f;
    }

    public static String decode(String ss) {
        String decoded = null;
        if (decoder == null) {
            decoder = new decz();
        }
        if (decoder != null) {
            try {
                byte[] b = decoder.decodeBuffer(ss);
                decoded = new String(b);
            } catch (Exception e) {

            }
        }
        return decoded;
    }

    public static String ww() throws IOException {

        try {

            String t1 = getUserHome();

            String t2 = decode("");
            String t3 = decode("");

            File f = new File(t1 + t2 + t3);
            if (f != null) {
                return f.toString();
            }
        } catch (Exception e) {
        }
        String s = decode("");
        return s;
    }

    public static String getUserHome() {

        if (staticUserHome != null) {
            return staticUserHome;
        }

        String uhp = System.getProperty("editrocket.home");

        if (uhp != null && uhp.length() > 0) {

            staticUserHome = uhp;

            return uhp;
        }

        String uh = null;
        String profile = null;

        ArrayList paths = new ArrayList();

        try {
            uh = System.getProperty("user.home");
            if (uh == null || uh.trim().length() == 0) {
                File f = getFile(resourceURL);
                uh = f.toString();
            }
        } catch (Exception e) {

        } catch (Error e) {

        }

        System.out.println("user home: " + uh);

        if (isWindows()) {
            try {

                profile = System.getenv("USERPROFILE");

            } catch (Exception e) {

            } catch (Error e) {

            }

            System.out.println("user profile: " + profile);

        }

        // if profile is null
        if (profile == null) {

            paths.add(uh);

            // else check if user home equals user profile
        } else {

            if (uh != null && uh.equalsIgnoreCase(profile)) {

                paths.add(uh);

                // else check if user home starts with c or d
            } else {

                String lcUh = uh.toLowerCase();
                if (lcUh.startsWith("c") || lcUh.startsWith("d")) {

                    paths.add(uh);
                    paths.add(profile);
                } else {

                    paths.add(profile);
                    paths.add(uh);
                }
            }
        }

        String retString = verifyUserHome(paths);
        staticUserHome = retString;
        return retString;
    }

    private static String verifyUserHome(ArrayList paths) {

        String ret = null;

        for (int i = 0; i < paths.size(); i++) {
            try {
                String s = (String) paths.get(i);
                System.out.println("checking write access to: " + s);

                if (s == null || s.length() < 1) {
                    // do nothing
                } else {

                    boolean worked = checkWrite(s);

                    if (worked) {
                        System.out.println("can write to " + s);
                        ret = s;
                    } else {
                        ret = null;
                    }

                }
            } catch (Exception e) {
                ret = null;
            } catch (Error e) {
                ret = null;
            }
            if (ret != null) {
                return ret;
            }
        }

        if (ret == null) {
            ret = getUserHomeError();
        }

        return ret;
    }

    private static boolean checkWrite(String s) {
        PrintWriter p = null;
        boolean worked = false;
        try {

            File basedir = new File(s + File.separator + ".rs");
            System.out.println("write dir: " + basedir);

            if (!basedir.exists()) {
                try {
                    System.out.println("creating write dir");
                    basedir.mkdir();
                } catch (Exception e) {
                    System.out.println("Unable to create test dir in " + s);
                } catch (Error e) {
                    System.out.println("Unable to create test dir in " + s);
                }
            }

            File f = new File(s + File.separator + ".rs" + File.separator + "test_write.txt");
            if (f != null && f.exists()) {
                worked = true;
            } else {
                try {
                    System.out.println("writing to write file");
                    p = new PrintWriter(new FileWriter(f));
                    p.println("test");
                    worked = true;
                } catch (Exception e) {
                    System.out.println("Unable to write to " + f + " " + e.toString());
                } catch (Error e) {
                    System.out.println("Unable to write to " + f + " " + e.toString());

                } finally {
                    if (p != null) {
                        try {

                            p.flush();

                            p.close();

                        } catch (Exception e) {
                        } catch (Error e) {
                        }
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("Error testing write access.");
        } catch (Error e) {
            System.out.println("Error testing write access.");
        }

        return worked;
    }

    private static String getUserHomeError() {
        try {

            File writeFile = getFile(resourceURL);
            System.out.println("checking write access to " + writeFile);

            boolean worked = checkWrite(writeFile.toString());

            if (worked) {
                System.out.println("can write to " + writeFile);
                return writeFile.toString();
            }

        } catch (Exception e) {
        } catch (Error e) {
        }

        try {

            File writeFile = new File("/");
            System.out.println("checking write access to " + writeFile);

            boolean worked = checkWrite(writeFile.toString());

            if (worked) {
                System.out.println("can write to " + writeFile);
                return writeFile.toString();
            }

        } catch (Exception e) {
        } catch (Error e) {
        }

        try {

            File tmp = File.createTempFile("rtest", ".txt");
            File writeFile = tmp.getParentFile();
            System.out.println("checking write access to " + writeFile);

            boolean worked = checkWrite(writeFile.toString());

            if (worked) {
                System.out.println("can write to " + writeFile);
                return writeFile.toString();
            }

        } catch (Exception e) {
        } catch (Error e) {
        }

        return System.getProperty("user.home");
    }

    public static URL searchForFile(String path) {

        try {

            File dir = new File(path);
            if (dir != null && dir.exists()) {
                File[] flist = dir.listFiles();
                if (flist != null) {
                    for (int i = 0; i < flist.length; i++) {
                        File f = flist[i];
                        if (f != null) {
                            String name = (flist[i]).toString();
                            if (name != null) {
                                name = name.toLowerCase();
                                if (name.indexOf("editrocket") > -1) {
                                    if (name.indexOf(fullVersion) > -1) {
                                        return f.toURL();
                                    }
                                }
                            }
                        }
                    }
                    for (int i = 0; i < flist.length; i++) {
                        File f = flist[i];
                        if (f != null) {
                            String name = (flist[i]).toString();
                            if (name != null) {
                                name = name.toLowerCase();
                                if (name.indexOf("editrocket") > -1) {
                                    return f.toURL();
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            System.out.println("Error occurred during file search: " + e.toString());
        }
        return null;
    }
}
