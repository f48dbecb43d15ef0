/*
 * Stand-in for the editor application that the launcher loads from
 * editrocket.jar. That application is not part of this project: this class
 * only prints what the launcher gave it.
 */
package editor;

import java.net.URL;
import java.util.Arrays;

public class Editor {

    public Editor() {
        this(load.EditRocket.resourceURL, new String[0]);
    }

    public Editor(URL resources, String[] files) {
        System.out.println("editor stand-in: resources " + resources + ", files " + Arrays.toString(files));
    }
}
