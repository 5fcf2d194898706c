package melvemex.comercial;

import android.app.Activity;

/** The digitacaopesquisalistagem screen: its own code is not part of this project, so it starts and shows an empty window. */
public class digitacaopesquisalistagem extends Activity {
    public static digitacaopesquisalistagem mostCurrent;

    public static Class<?> getObject() {
        return digitacaopesquisalistagem.class;
    }

    public static String _process_globals() {
        return "";
    }
}
