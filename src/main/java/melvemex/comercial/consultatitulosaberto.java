package melvemex.comercial;

import android.app.Activity;

/** The consultatitulosaberto screen: its own code is not part of this project, so it starts and shows an empty window. */
public class consultatitulosaberto extends Activity {
    public static consultatitulosaberto mostCurrent;

    public static Class<?> getObject() {
        return consultatitulosaberto.class;
    }

    public static String _process_globals() {
        return "";
    }
}
