package melvemex.comercial;

import android.app.Activity;

/** The digitacaopedido screen: its own code is not part of this project, so it starts and shows an empty window. */
public class digitacaopedido extends Activity {
    public static digitacaopedido mostCurrent;

    public static Class<?> getObject() {
        return digitacaopedido.class;
    }

    public static String _process_globals() {
        return "";
    }
}
