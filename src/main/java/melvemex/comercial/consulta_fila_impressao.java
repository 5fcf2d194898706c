package melvemex.comercial;

import android.app.Activity;

/** The consulta_fila_impressao screen: its own code is not part of this project, so it starts and shows an empty window. */
public class consulta_fila_impressao extends Activity {
    public static consulta_fila_impressao mostCurrent;

    public static Class<?> getObject() {
        return consulta_fila_impressao.class;
    }

    public static String _process_globals() {
        return "";
    }
}
