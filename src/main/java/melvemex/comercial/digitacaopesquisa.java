package melvemex.comercial;

import android.app.Activity;

/** The digitacaopesquisa screen: its own code is not part of this project, so it starts and shows an empty window. */
public class digitacaopesquisa extends Activity {
    public static digitacaopesquisa mostCurrent;

    public static Class<?> getObject() {
        return digitacaopesquisa.class;
    }

    public static String _process_globals() {
        return "";
    }
}
