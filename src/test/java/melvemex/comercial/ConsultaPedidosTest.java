/*
 * Robolectric tests of consultapedidos, the order history list. Each test starts the back end and
 * main with role SQL plus HISTORICO, may set parameters through utils._set_parametro, builds the
 * screen, and reads its table through _tablepedidos. The helpers pick spinner items, answer date
 * dialogs and reach cells by the grid index row × 10 + col. The cases cover filters by date,
 * status, client and seller, the totals row, the legend, opening an order, and a refresh from the
 * server that works and one that fails.
 */
package melvemex.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConsultaPedidosTest {
    // the back end's three orders (stubs/backend/dados.json), and an older one
    static final String HISTORICO = "INSERT INTO statusPedido VALUES ('F', 'FATURADO'), ('C', 'CANCELADO');\n"
            + "INSERT INTO cliente (idCliente, razao_social, cidade, estado) VALUES (10, 'MERCADO BOM', 'RECIFE', 'PE');\n"
            + "INSERT INTO operacaovenda VALUES (1, 'VENDA NORMAL');\n"
            + "INSERT INTO historicopedido (pedido, pedidoLocal, cliente, statusPedido, dataPedido, totalPedido, operacaoVenda)"
            + " VALUES (1001, 501, 10, 'F', '2024-05-02', 530, 1), (1002, 502, 11, 'F', '2024-05-07', 85, 1),"
            + " (1003, 503, 10, 'C', '2024-05-09', 67.5, 2), (999, 499, 10, 'F', '2024-03-01', 10, 1);\n";
    // the three orders in the last days, the older one 40 days ago
    static final String RECENTES = "UPDATE historicopedido SET dataPedido = date('now', (1000 - pedido) || ' day');\n"
            + "UPDATE historicopedido SET dataPedido = date('now', '-40 day') WHERE pedido = 999;\n";

    static consultapedidos open(String sql, String... parametros) throws Exception {
        Host.startServer("stubs/backend/dados.json");
        Host.startMain(sql, MainTest.PERMISSIONS);
        // Parameters come in name/value pairs; an odd count throws on the missing value.
        for (int i = 0; i < parametros.length; i += 2) {
            utils._set_parametro(main.processBA, parametros[i], parametros[i + 1]);
        }
        // Parameters are stored before the screen is built, so it starts with them, as the status
        // preset test shows.
        Robolectric.buildActivity(consultapedidos.class).setup();
        Host.idle();
        return consultapedidos.mostCurrent;
    }

    /** The order numbers the list shows, then the totals row's texts. */
    static List<String> list(consultapedidos a) throws Exception {
        table t = a._tablepedidos;
        List<String> out = new ArrayList<String>();
        // The last row holds the totals, so it is excluded; column 6 holds the order number. The
        // totals row gives columns 1 and 2, e.g. 530 + 85 + 67.5 = 682.50.
        for (int r = 0; r < t._getnumberrows() - 1; r++) {
            out.add(t._getvalue(6, r));
        }
        out.add(t._getvalue(1, t._getnumberrows() - 1) + " " + t._getvalue(2, t._getnumberrows() - 1));
        return out;
    }

    static TextView cell(consultapedidos a, int col, int row) {
        // The table panel holds ten child views per row, so cell (col, row) is child row × 10 +
        // col.
        return (TextView) ((ViewGroup) a._tablepedidos._sv.getPanel().getObject()).getChildAt(row * 10 + col);
    }

    static void pick(anywheresoftware.b4a.objects.SpinnerWrapper s, String item) {
        s.getObject().setSelection(s.IndexOf(item));
        Host.idle();
    }

    /** Clicks a date button (0 start, 1 end) of the filter panel, answering its dialog with the date of an order. */
    static void date(consultapedidos a, int button, String pedido) {
        // The date is read first, then the answer is posted to the main looper, where it runs
        // after the click has opened the dialog. dataPedido is "yyyy-MM-dd", and DatePickerDialog
        // months count from 0, hence the minus one.
        final String d = starter._vsql.ExecQuerySingleResult("SELECT dataPedido FROM historicopedido WHERE pedido = " + pedido);
        new Handler(Looper.getMainLooper()).post(() -> {
            DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
            dialog.updateDate(Integer.parseInt(d.substring(0, 4)), Integer.parseInt(d.substring(5, 7)) - 1,
                    Integer.parseInt(d.substring(8, 10)));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        });
        panel(a).getChildAt(button).performClick();
        Host.idle();
    }

    static ViewGroup panel(consultapedidos a) {
        // Children 0 and 1 of the filter panel are the start and end date buttons; child 4 brings
        // back the unfiltered list.
        return (ViewGroup) a._vdatafiltro.getObject().getParent();
    }

    @Test
    public void sellerSeesTheLastDaysOrdersWithTotalsLegendAndOpensAnOrder() throws Exception {
        // RECENTES sets each order to (1000 - number) days ahead, so 1001 is -1 day, 1002 is -2
        // and 1003 is -3; 999 is then moved to 40 days back. The list shows only the three recent
        // orders, newest first.
        consultapedidos a = open(Host.read("src/test/resources/vendedor.sql") + HISTORICO + RECENTES);
        assertEquals(Arrays.asList("1001", "1002", "1003", "Nº Pedidos: 3 Valor Total: 682.50"), list(a));
        assertTrue(cell(a, 1, 0).getText().toString().matches("Nº: 1001\nD: \\d\\d/\\d\\d/20\\d\\d"));
        assertEquals("10-MERCADO BOM\nRECIFE/PE\nOp: VENDA\nR$ 530,00", cell(a, 2, 0).getText().toString());
        // The status column shows one glyph for F and another for C; the refresh test expects the
        // C glyph once 1001 is cancelled.
        assertEquals(String.valueOf((char) 0xf0d1), cell(a, 0, 1).getText().toString());
        assertEquals(String.valueOf((char) 0xf0d6), cell(a, 0, 2).getText().toString());

        final Dialog[] legenda = new Dialog[1];
        // The posted runnable captures and cancels the legend once the click has shown it.
        new Handler(Looper.getMainLooper()).post(() -> {
            legenda[0] = ShadowDialog.getLatestDialog();
            legenda[0].cancel();
        });
        cell(a, 0, 2).performClick();
        assertEquals("Legenda", shadowOf((AlertDialog) legenda[0]).getTitle().toString());
        assertTrue(Host.texts(legenda[0].getWindow().getDecorView()).contains("LIBERADO PARCIAL"));
        // The consulta action opens the items screen for the last row clicked, here 1003, and
        // leaves its number in the static _vcodigopedido.
        a._acb.getObject().findViewWithTag(starter._id_action_consulta).performClick();
        assertEquals(consultapedidositem.class, Host.nextActivity().getClass());
        assertEquals("1003", consultapedidos._vcodigopedido);

        // A long click opens the same screen directly and also stores the client's two lines.
        cell(a, 1, 0).performLongClick();
        Host.idle();
        assertEquals(consultapedidositem.class, Host.nextActivity().getClass());
        assertEquals("1001", consultapedidos._vcodigopedido);
        assertEquals(Arrays.asList("10-MERCADO BOM", "RECIFE/PE"), Arrays.asList(consultapedidos._vnomecliente));
    }

    @Test
    public void refreshBringsTheStatusChangedOnTheServer() throws Exception {
        consultapedidos a = open(Host.read("src/test/resources/vendedor.sql") + HISTORICO);
        date(a, 0, "1001");
        assertEquals(Arrays.asList("1001", "Nº Pedidos: 1 Valor Total: 530.00"), list(a));
        // The server sets order 501, the local number of 1001, to C. The row is selected and
        // refreshed, and the wait lasts until its glyph changes.
        Host.server.alteraStatus("501", "C", "", "");
        cell(a, 1, 0).performClick();
        a._acb.getObject().findViewWithTag(starter._id_action_atualiza).performClick();
        Host.until(() -> String.valueOf((char) 0xf0d6).equals(cell(a, 0, 0).getText().toString()));
        assertEquals("C", starter._vsql.ExecQuerySingleResult("SELECT statusPedido FROM historicopedido WHERE pedido = 1001"));
        // "1/3" means one order row and three item rows after the refresh.
        assertEquals("1/3", starter._vsql.ExecQuerySingleResult("SELECT (SELECT count(*) FROM historicopedido WHERE pedido = 1001)"
                + " || '/' || count(*) FROM historicopedidoitem WHERE pedido = 1001"));
        assertEquals(Arrays.asList("1001", "Nº Pedidos: 1 Valor Total: 530.00"), list(a));
    }

    @Test
    public void aRefreshWhoseStatementFailsLeavesTheOrderAsItWasAndEndsTheTransaction() throws Exception {
        consultapedidos a = open(Host.read("src/test/resources/vendedor.sql") + HISTORICO);
        // A "lote" key is added to an item, a column the local table lacks, so the refresh's
        // insert fails. The order stays F, no transaction stays open and no .txt file is left in
        // the cache.
        File dados = File.createTempFile("dados", ".json"); // an item column this database lacks
        Files.writeString(dados.toPath(), Host.read("stubs/backend/dados.json").replace("{\"produto\": \"100\",",
                "{\"lote\": \"L1\", \"produto\": \"100\","));
        Host.startServer(dados.getPath()).alteraStatus("501", "C", "", "");
        date(a, 0, "1001");
        cell(a, 1, 0).performClick();
        a._acb.getObject().findViewWithTag(starter._id_action_atualiza).performClick();
        Host.until(() -> "Erro ao executar a consulta, tente novamente.".equals(
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertFalse(starter._vsql.getObject().inTransaction());
        assertEquals("F", starter._vsql.ExecQuerySingleResult("SELECT statusPedido FROM historicopedido WHERE pedido = 1001"));
        assertEquals(0, a.getCacheDir().list((d, n) -> n.endsWith(".txt")).length);
    }

    @Test
    public void sellerFiltersByStatusClientAndDates() throws Exception {
        // The presets are status C, HISTORICO_TOTAL N and client 10, so 1002, which belongs to
        // client 11, never appears. All statuses give 530 + 67.5 = 597.50, and dates from 999's to
        // 1003's give 67.5 + 10 = 77.50.
        consultapedidos a = open(Host.read("src/test/resources/vendedor.sql") + HISTORICO + RECENTES,
                "FILTRA_STATUS_PED", "C", "HISTORICO_TOTAL", "N", "CODIGO_CLIENTE", "10");
        assertEquals("C-CANCELADO", a._vspstatus.getSelectedItem());
        assertEquals(Arrays.asList("1003", "Nº Pedidos: 1 Valor Total: 67.50"), list(a));
        pick(a._vspstatus, "F-FATURADO");
        assertEquals(Arrays.asList("1001", "Nº Pedidos: 1 Valor Total: 530.00"), list(a));
        pick(a._vspstatus, "Todos");
        assertEquals(Arrays.asList("1001", "1003", "Nº Pedidos: 2 Valor Total: 597.50"), list(a));
        date(a, 0, "999");
        date(a, 1, "1003");
        assertEquals(Arrays.asList("1003", "999", "Nº Pedidos: 2 Valor Total: 77.50"), list(a));
        panel(a).getChildAt(4).performClick();
        Host.idle();
        assertEquals(Arrays.asList("1001", "1003", "Nº Pedidos: 2 Valor Total: 597.50"), list(a));
    }

    @Test
    public void supervisorFiltersBySellerWithoutDateLimit() throws Exception {
        consultapedidos a = open(Host.read("src/test/resources/aprovador.sql") + HISTORICO
                + "INSERT INTO cliente (idCliente, razao_social) VALUES (11, 'PADARIA SOL');\n");
        // Client 10 goes to seller 1 and the rest to seller 3. Seller 1 then sees 1003, 1001 and
        // 999, newest first, with no date limit: 67.5 + 530 + 10 = 607.50.
        starter._vsql.ExecNonQuery("UPDATE cliente SET vendedor = CASE idCliente WHEN 10 THEN '1' ELSE '3' END");
        pick(a._vspvendedor, "3-PAULO DIAS");
        assertEquals(Arrays.asList("1002", "Nº Pedidos: 1 Valor Total: 85.00"), list(a));
        pick(a._vspvendedor, "1-CARLOS LIMA");
        assertEquals(Arrays.asList("1003", "1001", "999", "Nº Pedidos: 3 Valor Total: 607.50"), list(a));
    }
}
