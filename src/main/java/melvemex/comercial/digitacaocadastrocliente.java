package melvemex.comercial;

import android.app.Activity;

/** The digitacaocadastrocliente screen: its own code is not part of this project, so it starts and shows an empty window. */
public class digitacaocadastrocliente extends Activity {
    public static digitacaocadastrocliente mostCurrent;

    public static Class<?> getObject() {
        return digitacaocadastrocliente.class;
    }

    public static String _process_globals() {
        return "";
    }
}
