package melvemex.comercial;

import android.app.Activity;

/** The menuclienteselecionado screen: its own code is not part of this project, so it starts and shows an empty window. */
public class menuclienteselecionado extends Activity {
    public static menuclienteselecionado mostCurrent;

    public static Class<?> getObject() {
        return menuclienteselecionado.class;
    }

    public static String _process_globals() {
        return "";
    }
}
