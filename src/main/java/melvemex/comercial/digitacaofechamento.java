package melvemex.comercial;

import android.app.Activity;

/** The digitacaofechamento screen: its own code is not part of this project, so it starts and shows an empty window. */
public class digitacaofechamento extends Activity {
    public static digitacaofechamento mostCurrent;

    public static Class<?> getObject() {
        return digitacaofechamento.class;
    }

    public static String _process_globals() {
        return "";
    }
}
