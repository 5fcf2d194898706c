/*
 * Tests main's menu dispatch. click finds an item by its displayed text and clicks that position;
 * open also has Host build the activity it started, so tests can check the screen's class. The
 * seller test walks every item in one main, then checks that Sair releases the wake lock, closes
 * the database and kills the process. Other tests cover the approver's screens and the refusal
 * shown when there is no user.
 */
package melvemex.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.PowerManager;
import android.os.Process;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    static void click(main m, String item) {
        ListView menu = m._listmenu.getObject();
        // indexOf gives -1 when the item is missing from the displayed menu.
        int i = Host.menu(m).indexOf(item);
        menu.performItemClick(null, i, i);
        Host.idle();
    }

    /** Clicks the item; the activity it starts is created by the host and returned. */
    static Activity open(main m, String item) {
        click(m, item);
        return Host.nextActivity();
    }

    @Test
    public void eachItemOfASellersMenuOpensItsScreen() throws Exception {
        // VERBA_PREVISAO '0' is seeded along with CONTROLA_VERBA so the verba screen has its
        // forecast parameter.
        main m = Host.startMain(Host.read("src/test/resources/vendedor.sql")
                + "INSERT INTO parametros VALUES ('CONTROLA_VERBA', 'S');\nINSERT INTO parametros VALUES ('VERBA_PREVISAO', '0');\n",
                MainTest.PERMISSIONS);
        // Each open consumes one started intent, so the items are checked one after another in the
        // same main.
        assertTrue(open(m, "Clientes") instanceof menuclienteslista);
        assertTrue(open(m, "Consultas") instanceof menuconsultas);
        assertTrue(open(m, "Controle Verba") instanceof listagemverbamuller);
        assertTrue(open(m, "Controle Flex") instanceof listagemflex);
        assertTrue(open(m, "Mensagens") instanceof consultamensagem);
        assertTrue(open(m, "Configuração") instanceof utilsconfiguracao);
        assertTrue(open(m, "Atualiza Versão") instanceof utilsatualizaversao);

        // The latest wake lock created must be held before Sair and released after it.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        click(m, "Sair");
        assertFalse(lock.isHeld());
        assertFalse(starter._vsql.IsInitialized());
        // ShadowProcess records the kill of the current pid instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void anApproversMenuOpensTheApprovalAndDashboardScreens() throws Exception {
        main m = Host.startMain(Host.read("src/test/resources/aprovador.sql"), MainTest.PERMISSIONS);
        assertTrue(open(m, "Aprovar/Negar Pedidos") instanceof consultaaprovacaopagador);
        assertTrue(open(m, "DashBoard") instanceof consultadashboard);
    }

    @Test
    public void screensThatNeedSynchronisedDataRefuseWithoutAUser() throws Exception {
        main m = Host.startMain(null, MainTest.PERMISSIONS);
        click(m, "Controle Flex");
        // getNextStartedActivity returning null shows no screen was started, and the refusal comes
        // as an alert instead.
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
        assertEquals("Usuario não cadastrado....", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
