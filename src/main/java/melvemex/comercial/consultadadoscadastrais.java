package melvemex.comercial;

import android.app.Activity;

/** The consultadadoscadastrais screen: its own code is not part of this project, so it starts and shows an empty window. */
public class consultadadoscadastrais extends Activity {
    public static consultadadoscadastrais mostCurrent;

    public static Class<?> getObject() {
        return consultadadoscadastrais.class;
    }

    public static String _process_globals() {
        return "";
    }
}
