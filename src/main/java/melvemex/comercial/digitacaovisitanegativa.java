package melvemex.comercial;

import android.app.Activity;

/** The digitacaovisitanegativa screen: its own code is not part of this project, so it starts and shows an empty window. */
public class digitacaovisitanegativa extends Activity {
    public static digitacaovisitanegativa mostCurrent;

    public static Class<?> getObject() {
        return digitacaovisitanegativa.class;
    }

    public static String _process_globals() {
        return "";
    }
}
