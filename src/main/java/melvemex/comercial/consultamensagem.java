package melvemex.comercial;

import android.app.Activity;

/** The consultamensagem screen: its own code is not part of this project, so it starts and shows an empty window. */
public class consultamensagem extends Activity {
    public static consultamensagem mostCurrent;

    public static Class<?> getObject() {
        return consultamensagem.class;
    }

    public static String _process_globals() {
        return "";
    }
}
