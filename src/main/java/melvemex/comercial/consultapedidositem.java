package melvemex.comercial;

import android.app.Activity;

/** The consultapedidositem screen: its own code is not part of this project, so it starts and shows an empty window. */
public class consultapedidositem extends Activity {
    public static consultapedidositem mostCurrent;

    public static Class<?> getObject() {
        return consultapedidositem.class;
    }

    public static String _process_globals() {
        return "";
    }
}
