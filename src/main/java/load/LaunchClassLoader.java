package load;

import java.net.URL;
import java.net.URLClassLoader;

/**
 * The launcher's class loader: loads the application's classes from the
 * jars and folders it is given. A place that doesn't exist is skipped.
 */
public class LaunchClassLoader extends URLClassLoader {

    public LaunchClassLoader() {
        super(new URL[0]);
    }

    public void addSearchURL(URL u) {
        addURL(u);
    }
}
