package melvemex.comercial;

import android.app.Activity;

/** The consultaaprovacaobonificacao screen: its own code is not part of this project, so it starts and shows an empty window. */
public class consultaaprovacaobonificacao extends Activity {
    public static consultaaprovacaobonificacao mostCurrent;

    public static Class<?> getObject() {
        return consultaaprovacaobonificacao.class;
    }

    public static String _process_globals() {
        return "";
    }
}
