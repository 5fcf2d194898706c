package melvemex.comercial;

import android.app.Activity;

/** The utilscomunicacao2 screen: its own code is not part of this project, so it starts and shows an empty window. */
public class utilscomunicacao2 extends Activity {
    public static utilscomunicacao2 mostCurrent;

    public static Class<?> getObject() {
        return utilscomunicacao2.class;
    }

    public static String _process_globals() {
        return "";
    }
}
