package melvemex.comercial;

import android.app.Activity;

/** The digitacaodistribuircota screen: its own code is not part of this project, so it starts and shows an empty window. */
public class digitacaodistribuircota extends Activity {
    public static digitacaodistribuircota mostCurrent;

    public static Class<?> getObject() {
        return digitacaodistribuircota.class;
    }

    public static String _process_globals() {
        return "";
    }
}
