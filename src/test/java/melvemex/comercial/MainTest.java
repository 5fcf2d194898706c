/*
 * Tests what main and the starter set up at launch for a seller, an approver and no user. Each
 * test loads seed SQL through Host.startMain, then checks the menu, starter statics, the migrated
 * schema or the location the starter tracks.
 */
package melvemex.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Granted before the starter is created; the other test classes reuse this set.
     */
    static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE"};

    @Test
    public void sellerStartsToTheSellersMenuAfterTheMigrations() throws Exception {
        // The CONTROLA_VERBA 'S' row is added wherever a test expects "Controle Verba" in a
        // seller's menu.
        main m = Host.startMain(Host.read("src/test/resources/vendedor.sql")
                + "INSERT INTO parametros VALUES ('CONTROLA_VERBA', 'S');\n", PERMISSIONS);
        assertEquals(Arrays.asList("Clientes", "Mensagens", "Consultas", "Controle Verba", "Controle Flex", "Conexão",
                "Configuração", "Atualiza Versão", "Sair"), Host.menu(m));
        // The seller's data leaves the starter's user type at 2.
        assertEquals(2, starter._vtipousuario);
        // The query fails if any of the three columns is missing, so it checks the migrated
        // pedido_item schema.
        Cursor c = starter._vsql.ExecQuery("SELECT distribuido, idPagador, qtEmbalagem FROM pedido_item");
        assertEquals(3, c.getColumnCount());
        c.close();
        // Reads the parameter through utils using main's process-wide BA.
        assertEquals("1", utils._get_parametro(main.processBA, "USUARIO_ACESSO"));
    }

    @Test
    public void theStarterFollowsTheDevicesLocation() throws Exception {
        Host.startMain(null, PERMISSIONS);
        Location l = new Location(LocationManager.NETWORK_PROVIDER);
        l.setLatitude(-23.5);
        l.setLongitude(-46.25);
        // The shadow LocationManager delivers the fix to registered listeners; the looper is then
        // idled so the starter handles it.
        shadowOf((LocationManager) Host.app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        Host.idle();
        assertTrue(starter._vgpsativado);
        // Both coordinates are exact doubles, so concatenation gives "-23.5,-46.25".
        assertEquals("-23.5,-46.25", starter._vlatitudeatual + "," + starter._vlongitudeatual);
    }

    @Test
    public void approverStartsToTheApproversMenu() throws Exception {
        main m = Host.startMain(Host.read("src/test/resources/aprovador.sql"), PERMISSIONS);
        assertEquals(Arrays.asList("Aprovar/Negar Pedidos", "DashBoard", "Mensagens", "Consultas", "Controle Flex",
                "Conexão", "Configuração", "Atualiza Versão", "Sair"), Host.menu(m));
    }

    @Test
    public void withoutAUserTheMenuHoldsOnlyTheCommonItems() throws Exception {
        // No seed SQL means no user, so only the five common items remain.
        main m = Host.startMain(null, PERMISSIONS);
        assertEquals(Arrays.asList("Controle Flex", "Conexão", "Configuração", "Atualiza Versão", "Sair"), Host.menu(m));
        // The menu is showing once startMain's 3 s idle has passed the splash.
        assertTrue(m._listmenu.getObject().isShown());
    }
}
