/*
 * Robolectric tests of main's "Conexão" menu item against a local back end served from a JSON data
 * file. Inside the seller's hours the sync screen opens; outside them a toast shows the server's
 * text; with no network or no user, an alert is shown. The server's hour check is also tested
 * directly. Host.until polls until a started activity or a toast appears, since the outcome
 * depends on the server's answer.
 */
package melvemex.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import backend.Servidor;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConexaoTest {
    /**
     * One test changes http.nonProxyHosts, and system properties outlive the test, so it is set
     * back after each one.
     */
    @After
    public void directAgain() {
        System.setProperty("http.nonProxyHosts", "localhost");
    }

    static main seller(String dataFile) throws Exception {
        Host.startServer(dataFile);
        return Host.startMain(Host.read("src/test/resources/vendedor.sql"), MainTest.PERMISSIONS);
    }

    static void waitForTheAnswer() throws InterruptedException {
        // Done when an activity start is queued or any toast is shown.
        Host.until(() -> shadowOf(Host.app()).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > 0);
    }

    @Test
    public void insideTheSellersHoursConexaoOpensTheSyncScreen() throws Exception {
        main m = seller("stubs/backend/dados.json");
        MenuTest.click(m, "Conexão");
        waitForTheAnswer();
        assertTrue(Host.nextActivity() instanceof utilscomunicacao2);
    }

    @Test
    public void outsideTheHoursTheServersTextIsShown() throws Exception {
        JSONObject data = new JSONObject(Host.read("stubs/backend/dados.json"));
        DateTimeFormatter hm = DateTimeFormatter.ofPattern("HH:mm");
        // Sets the first seller's window to one and two hours from now, so the current time falls
        // outside it. The altered data goes into a temporary file that the server is started from.
        data.getJSONArray("vendedores").getJSONObject(0).put("horaInicio", LocalTime.now().plusHours(1).format(hm))
                .put("horaFim", LocalTime.now().plusHours(2).format(hm));
        File f = File.createTempFile("dados", ".json");
        Files.write(f.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        MenuTest.click(seller(f.getPath()), "Conexão");
        waitForTheAnswer();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Fora do horário permitido"));
        assertEquals(null, shadowOf(Host.app()).getNextStartedActivity());
    }

    @Test
    public void whenTheFirstAddressDoesNotAnswerTheAlternativeOneIsTried() throws Exception {
        main m = seller("stubs/backend/dados.json");
        // Changes which hosts go direct. The test expects the sync screen still opens and
        // ID_AMBIENTE becomes "S", the alternative address.
        System.setProperty("http.nonProxyHosts", "servidor.example");
        MenuTest.click(m, "Conexão");
        waitForTheAnswer();
        assertTrue(Host.nextActivity() instanceof utilscomunicacao2);
        assertEquals("S", starter._vsql.ExecQuerySingleResult("SELECT ID_AMBIENTE FROM CONFIGURACOES"));
    }

    @Test
    public void withoutANetworkConexaoSaysSo() throws Exception {
        main m = seller("stubs/backend/dados.json");
        // A null active network makes the menu item report no internet before any server call.
        shadowOf((ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MenuTest.click(m, "Conexão");
        assertEquals("Aparelho sem conexão de internet", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void withoutAUserConexaoAsksForTheConfiguration() throws Exception {
        // Null SQL starts main with no user, so the item asks for configuration and opens
        // utilsconfiguracao.
        MenuTest.click(Host.startMain(null, MainTest.PERMISSIONS), "Conexão");
        assertEquals("Usuario não cadastrado....", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertTrue(Host.nextActivity() instanceof utilsconfiguracao);
    }

    @Test
    public void theServerAllowsSyncingOnlyWithinTheSellersHours() {
        // Comparison is by minute and inclusive at both ends: 08:00 and 18:00:59 pass, 07:59 and
        // 18:01 fail.
        assertEquals("true", Servidor.horario("08:00", "18:00", LocalTime.of(8, 0)));
        assertEquals("true", Servidor.horario("08:00", "18:00", LocalTime.of(18, 0, 59)));
        assertNotEquals("true", Servidor.horario("08:00", "18:00", LocalTime.of(7, 59)));
        assertNotEquals("true", Servidor.horario("08:00", "18:00", LocalTime.of(18, 1)));
    }
}
