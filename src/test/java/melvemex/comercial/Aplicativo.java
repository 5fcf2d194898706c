package melvemex.comercial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, its host here: the back end, the starter, then main, and what main starts.
 * Prints what the screen shows. -Dsql=file runs that SQL on the app's database before main starts.
 */
@RunWith(RobolectricTestRunner.class)
public class Aplicativo {
    @Test
    public void inicia() throws Exception {
        Host.startServer("stubs/backend/dados.json");
        String sql = System.getProperty("sql");
        main m = Host.startMain(sql == null ? null : Host.read(sql), "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE");
        Host.startServices();
        System.out.println("Tela: " + m.getTitle());
        for (String item : Host.menu(m)) {
            System.out.println("  " + item);
        }
    }
}
