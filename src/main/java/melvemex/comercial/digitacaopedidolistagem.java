package melvemex.comercial;

import android.app.Activity;

/** The digitacaopedidolistagem screen: its own code is not part of this project, so it starts and shows an empty window. */
public class digitacaopedidolistagem extends Activity {
    public static digitacaopedidolistagem mostCurrent;

    public static Class<?> getObject() {
        return digitacaopedidolistagem.class;
    }

    public static String _process_globals() {
        return "";
    }
}
