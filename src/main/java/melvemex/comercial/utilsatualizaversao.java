package melvemex.comercial;

import android.app.Activity;

/** The utilsatualizaversao screen: its own code is not part of this project, so it starts and shows an empty window. */
public class utilsatualizaversao extends Activity {
    public static utilsatualizaversao mostCurrent;

    public static Class<?> getObject() {
        return utilsatualizaversao.class;
    }

    public static String _process_globals() {
        return "";
    }
}
