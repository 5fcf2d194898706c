/*
 * Tests the flex and verba balance screens. DATA seeds parameters, two suppliers, forecasts and
 * one movement; open starts main with it, copies the movement into flex and follows a menu item to
 * the screen. a is a plain Activity serving both screen classes, so the helpers reach its public
 * fields by reflection. Each test runs them in order: browse checks the list, form opens the
 * new-transfer form, and save fills and submits it. transfers then reads back the pending rows.
 */
package melvemex.comercial;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** listagemflex and listagemverbamuller: two suppliers, movements for ACME only, ANA as the receiver. */
@RunWith(RobolectricTestRunner.class)
public class FlexVerbaTest {
    /**
     * One row tuple feeds both verba_hierarquia (through DATA) and flex (in open), so both screens
     * list the same movement.
     */
    static final String MOVE = "(0,'9','1','1',10,'2024-05-01',100,'2024-05-01 10:00:00','inicial','S','GERENTE','CARLOS')";
    /**
     * Every statement ends with ";\n" because Host.startStarter splits the script on a semicolon
     * followed by whitespace and a newline.
     */
    static final String DATA = "INSERT INTO parametros VALUES ('CONTROLA_VERBA', 'S');\n"
            + "INSERT INTO parametros VALUES ('USUARIO_ACESSO', '1');\n"
            + "INSERT INTO parametros VALUES ('NM_USUARIO', 'CARLOS');\n"
            + "INSERT INTO parametros VALUES ('VERBA_PREVISAO', '700');\n"
            + "INSERT INTO usuario_verba VALUES (7, 'ANA');\n"
            + "INSERT INTO fornecedor (id, nome) VALUES (10, 'ACME');\n"
            + "INSERT INTO fornecedor (id, nome) VALUES (20, 'BETA');\n"
            + "INSERT INTO verba_previsao VALUES (10, 300, 100, 150, 50);\n"
            + "INSERT INTO verba_previsao VALUES (20, 200, 80, 90, 10);\n"
            + "INSERT INTO verba_hierarquia VALUES " + MOVE + ";\n";
    static final String NONE = "Não Há Nenhuma Movimentação no Fornecedor Selecionado";
    Activity a;

    /** Starts the app as a seller and opens the screen from main's menu. */
    void open(String item) throws Exception {
        main m = Host.startMain(Host.read("src/test/resources/vendedor.sql") + DATA, MainTest.PERMISSIONS);
        starter._vsql.ExecNonQuery("INSERT INTO flex VALUES " + MOVE); // main's migrations make flex
        // The position is looked up by displayed text and passed as both position and id.
        int pos = Host.menu(m).indexOf(item);
        ListView menu = m._listmenu.getObject();
        menu.performItemClick(null, pos, pos);
        a = Host.nextActivity();
        // Advances looper time 2 s so the opened screen finishes loading.
        Host.idle(2000);
    }

    <T> T f(String field) throws Exception {
        // Only public fields are found, and the unchecked cast yields whatever type the caller
        // names.
        return (T) a.getClass().getField(field).get(a);
    }

    List<String> texts() {
        return Host.texts(a.getWindow().getDecorView());
    }

    String msg() {
        // Reads the latest dialog even if it was dismissed; it fails if no dialog was ever shown.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    void tap(int supplier) throws Exception {
        // Index 0 is ACME's panel and 1 is BETA's, in list order.
        this.<PanelWrapper[]>f("_pnls")[supplier].getObject().performClick();
        Host.idle(5000);
    }

    /** Both suppliers show; ACME's tap lists its movement and a second tap closes it; BETA has none. */
    void browse() throws Exception {
        assertTrue(texts().containsAll(asList("[10] - ACME", "[20] - BETA")));
        tap(0);
        assertTrue(texts().containsAll(asList("GERENTE", "R$ 100,00", "inicial", "01/05/2024 10:00")));
        tap(0);
        assertFalse(texts().contains("inicial"));
        tap(1);
        assertEquals(NONE, msg());
    }

    void form() throws Exception {
        // Presses the action-bar item tagged with the starter's new-item id.
        this.<ViewWrapper<ViewGroup>>f("_acb").getObject().findViewWithTag(starter._id_action_novo).performClick();
        Host.idle();
    }

    void save(int supplier, int receiver, String valor) throws Exception {
        // Spinner position 1 ends up as supplier 10, and receiver position 0 gets the "Selecione o
        // Recebedor" refusal.
        this.<ViewWrapper<android.widget.Spinner>>f("_spfornecedor").getObject().setSelection(supplier);
        this.<ViewWrapper<android.widget.Spinner>>f("_sprecebedor").getObject().setSelection(receiver);
        this.<ViewWrapper<TextView>>f("_vtextovalor").getObject().setText(valor);
        this.<ViewWrapper<TextView>>f("_vtextoobs").getObject().setText("repasse");
        ViewGroup dados = this.<PanelWrapper>f("_paneldados").getObject();
        // The data panel's last child acts as the submit button.
        dados.getChildAt(dados.getChildCount() - 1).performClick();
        Host.idle(3000);
    }

    List<String> transfers(String table) {
        List<String> rows = new ArrayList<String>();
        // Keeps only pending rows (status 'N') ordered by valor descending, so the credit lists
        // before the debit.
        Cursor c = starter._vsql.ExecQuery("SELECT doador, usuario, recebedor, fornecedor, valor, nomerecebedor FROM "
                + table + " WHERE status = 'N' ORDER BY valor DESC");
        while (c.moveToNext()) {
            rows.add(c.getString(0) + " " + c.getString(1) + " " + c.getString(2) + " " + c.getString(3) + " "
                    + c.getString(4) + " " + c.getString(5));
        }
        c.close();
        return rows;
    }

    /**
     * A single 10.50 transfer writes two rows: +10.5 under user 7 and -10.5 under user 1, both to
     * receiver 7 ANA for supplier 10.
     */
    static final List<String> TRANSFER = asList("1 7 7 10 10.5 ANA", "1 1 7 10 -10.5 ANA");

    @Test
    public void flexShowsTotalsSuppliersMovementsAndStoresATransfer() throws Exception {
        open("Controle Flex");
        // Total Saldo 180 is Entrada 240 minus Saida 60, the same ceiling the third test hits.
        assertEquals(asList("Entrada", "R$ 240,00", "Saida", "R$ 60,00", "Total Saldo", "R$ 180,00"), texts().subList(0, 6));
        browse();
        form();
        save(1, 1, "10.50");
        assertEquals(TRANSFER, transfers("flex"));
    }

    @Test
    public void verbaShowsTheUsersTotalSuppliersMovementsAndATransferLowersTheTotal() throws Exception {
        open("Controle Verba");
        // Previsão Verba shows the VERBA_PREVISAO parameter of 700.
        assertEquals(asList("Total Saldo", "R$ 100,00", "Previsão Verba", "R$ 700,00"), texts().subList(0, 4));
        browse();
        form();
        save(1, 1, "10.50");
        assertEquals(TRANSFER, transfers("verba_hierarquia"));
        // The balance drops from 100,00 by the 10,50 sent, leaving 89,50.
        assertEquals("R$ 89,50", texts().get(1));
        assertTrue(texts().containsAll(asList("7-ANA", "R$ 10,50"))); // the list now shows what ANA got
        form();
        save(1, 1, "90");
        // 90 is refused because only 89,50 remains.
        assertEquals("Valor Digitado Maior que o Saldo Disponível (R$89,50)", msg());
        save(1, 1, "-5");
        assertEquals("Informe o Valor a ser Transferido", msg());
        // Refused attempts write nothing, so only the first transfer's two rows exist.
        assertEquals(2, transfers("verba_hierarquia").size());
    }

    /** Flex (by intent): no receiver, no value, a value above the saldo shown (180) and a negative one are refused. */
    @Test
    public void aTransferNeedsAReceiverAValueAndTheBalance() throws Exception {
        // Resets statics and starts only the starter, without main, then builds the screen
        // straight from its class.
        Host.newProcess();
        Host.startStarter(DATA, MainTest.PERMISSIONS);
        a = Robolectric.buildActivity(listagemflex.class).setup().get();
        Host.idle(2000);
        form();
        save(1, 0, "10");
        assertEquals("Selecione o Recebedor", msg());
        save(1, 1, "");
        assertEquals("Informe o Valor a ser Transferido", msg());
        // 200 is above the 180 balance.
        save(1, 1, "200");
        assertEquals("Valor Digitado Maior que o Saldo Disponível (R$180,00)", msg());
        save(1, 1, "-10");
        assertEquals("Informe o Valor a ser Transferido", msg());
    }
}
