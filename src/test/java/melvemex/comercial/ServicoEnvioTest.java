/*
 * Each test boots a fake server from servico.json, the main activity over a SQL fixture and the
 * app's services. It then drives the sending module, either by calling it directly or by letting
 * its timer fire through tick, and checks both the local tables and what the server recorded. exec
 * and one go through starter._vsql, so every test calls start before them. Host.until waits for an
 * asynchronous send to show in the database. pedidos packs the order and visit state into one
 * string, so each step is checked with a single assertEquals.
 */
package melvemex.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.time.LocalTime;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** utilscomunicacaoservico: the timer's automatic send, the crash file and the stock, against backend.Servidor. */
@RunWith(RobolectricTestRunner.class)
public class ServicoEnvioTest {
    /**
     * The server comes up first, then the activity with the fixture's SQL, then the services; the
     * test bodies rely on all three being up before their first exec.
     */
    static void start(String sql) throws Exception {
        Host.startServer("src/test/resources/servico.json");
        Host.startMain(Host.read(sql), MainTest.PERMISSIONS);
        Host.startServices();
    }

    static void exec(String sql) {
        // The split needs a semicolon followed by a line end, so a statement with no trailing
        // ";\n", like the lone UPDATE of the first test, runs whole. A semicolon inside a line
        // never cuts a statement.
        for (String s : sql.split(";\\s*\n")) {
            // Skips blank pieces, such as whitespace left after the last separator.
            if (s.trim().length() > 0) {
                starter._vsql.ExecNonQuery(s);
            }
        }
    }

    static String one(String sql) {
        return starter._vsql.ExecQuerySingleResult(sql);
    }

    /** The service's 2-minute timer, away from the day's last seconds (an order made today at 23:59:59 is not due yet). */
    static void tick() throws InterruptedException {
        // Between 23:59:50 and midnight this sleeps one second at a time until the clock passes
        // midnight; at 23:59:55 that is about five sleeps.
        while (LocalTime.now().isAfter(LocalTime.of(23, 59, 50))) {
            Thread.sleep(1000);
        }
        Host.idle(120000);
    }

    /**
     * Orders appear as pedidoLocal:onAndroid joined by commas, then a space and the visits'
     * enviado values. "101:1,102:1,103:1 N" reads as three orders still flagged 1 and one visit
     * marked N.
     */
    static String pedidos() {
        return one("SELECT group_concat(pedidoLocal || ':' || onAndroid) FROM pedido") + " "
                + one("SELECT group_concat(enviado) FROM visitas");
    }

    @Test
    public void sellerTickSendsTheDueOrdersOnceAndTheVisitAfterARefusedSend() throws Exception {
        start("src/test/resources/vendedor.sql");
        // Appends a wrong password to the service fixture so that the first send is refused.
        exec(Host.read("src/test/resources/servico.sql") + "UPDATE CONFIGURACOES SET DS_SENHA = 'errada';\n");
        // Runs the send directly; the wait on getCompleted ends once the resumable sub has
        // finished its refused attempt.
        anywheresoftware.b4a.keywords.Common.ResumableSubWrapper recusado = utilscomunicacaoservico._exportar("T");
        Host.until(recusado::getCompleted);
        // After the refusal nothing local has changed, and the server has stored no order.
        assertEquals("101:1,102:1,103:1 N", pedidos());
        assertTrue(Host.server.pedidos().isEmpty());

        // With the right password back, the next timer send can succeed.
        exec("UPDATE CONFIGURACOES SET DS_SENHA = '1234'");
        // The check on the saved copies below counts order 102 once per body even after this extra
        // start.
        utilscomunicacaoservico._service_start(null); // a second start of the service
        tick();
        // Order 102 turning 0 marks the end of the tick's send; the server list shows 101 was sent
        // before it.
        Host.until(() -> "0".equals(one("SELECT onAndroid FROM pedido WHERE pedidoLocal = 102")));
        // 101 and 102 are now flagged 0, 103 stays 1, and the visit refused earlier is now E.
        assertEquals("101:0,102:0,103:1 E", pedidos());
        assertEquals(1, Host.server.visitas().size());
        assertEquals("FECHADO", Host.server.visitas().get(0).getString("motivo"));
        // The server keeps the orders in send order, with 101 first.
        JSONObject p101 = Host.server.pedidos().get(0), p102 = Host.server.pedidos().get(1);
        assertEquals("101", p101.getString("id_pedido"));
        // The note's percent sign, ampersand and plus reach the server unchanged.
        assertEquals("5% desc & brinde+1", p101.getString("observacao"));
        assertEquals("[{\"cliente\":\"12\",\"operacao\":\"1\",\"quantidade\":\"4\"}]",
                p101.getJSONArray("itens").getJSONObject(0).getJSONArray("distribuicao").toString());
        assertEquals("[{\"cliente\":\"10\",\"operacao\":\"1\",\"quantidade\":\"2\"}]",
                p101.getJSONArray("itens").getJSONObject(1).getJSONArray("distribuicao").toString());
        assertEquals("7", p102.getJSONArray("pedido_item_combo").getJSONObject(0).getString("idCombo"));
        // Each saved body in PEDIDOS_ENVIADOS shows the password as *** and a count of 2 orders.
        for (File copia : new File(starter._rp.GetSafeDirDefaultExternal(""), "PEDIDOS_ENVIADOS").listFiles()) {
            String corpo = Host.read(copia.getPath());
            assertTrue(corpo.contains("&senha=***&") && corpo.contains("&quantidadepedidos=2&"));
            // Splitting on the 102 key and subtracting one counts its occurrences: a body with one
            // occurrence splits into two pieces, giving 1.
            assertEquals(1, corpo.split("\"id_pedido\":\"102\"").length - 1);
        }
    }

    @Test
    public void approverTickSendsTheDecisionsAndDeletesThemThenPingsTheServer() throws Exception {
        start("src/test/resources/aprovador.sql");
        // Three decisions: 201 released with payer 5, 202 with a comma in its justification, and
        // 203 with status A and no payer.
        exec("INSERT INTO pedido_aprovacao (pedidoLocal, status, pagador, justificativa) VALUES (201, 'L', '5', 'ok & pago');\n"
                + "INSERT INTO pedido_aprovacao (pedidoLocal, status, justificativa) VALUES (202, 'N', 'sem, estoque');\n"
                + "INSERT INTO pedido_aprovacao (pedidoLocal, status) VALUES (203, 'A');\n");
        // With FORM_PEDIDO_CARREGADO at S, the call is expected to be already completed when it
        // returns. The flag goes back to N before the timer runs.
        utils._set_parametro(main.processBA, "FORM_PEDIDO_CARREGADO", "S");
        assertTrue(utilscomunicacaoservico._conectar_envio("T").getCompleted());
        utils._set_parametro(main.processBA, "FORM_PEDIDO_CARREGADO", "N");
        tick();
        // Only 203 remains, so the two sent decisions were deleted and the A row was kept.
        Host.until(() -> "203".equals(one("SELECT group_concat(pedidoLocal) FROM pedido_aprovacao")));
        // A missing payer arrives as the string null. The comma of "sem, estoque" becomes a space,
        // which together with the space already after it gives two spaces.
        assertEquals("[{\"vendedor\":\"3\",\"pedidoLocal\":\"201\",\"status\":\"L\",\"pagador\":\"5\",\"justificativa\":\"ok & pago\"}, {\"vendedor\":"
                + "\"3\",\"pedidoLocal\":\"202\",\"status\":\"N\",\"pagador\":\"null\",\"justificativa\":\"sem  estoque\"}]",
                Host.server.aprovacoes().toString());
        // No coordinates exist yet because the first tick sent only the decisions; the ping comes
        // on the second tick.
        assertEquals(null, Host.server.coordenadas("3"));
        tick();
        Host.until(() -> Host.server.coordenadas("3") != null);
        assertEquals("0,0", Host.server.coordenadas("3"));
        // The second tick found nothing to send, and the unchanged count of 2 decisions shows none
        // was sent again.
        assertEquals("Nenhum pedido a ser enviado.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, Host.server.aprovacoes().size());
    }

    @Test
    public void crashWritesTheFileThatTheNextRunSendsToTheServer() throws Exception {
        start("src/test/resources/vendedor.sql");
        // replaceFirst drops only the first fixture line that mentions TEMPO, since . does not
        // match a newline.
        exec(Host.read("src/test/resources/servico.sql").replaceFirst(".*TEMPO.*\n", ""));
        try {
            tick();
            // The condition is never true, so this wait ends only by throwing; the catch expects
            // the service's failure to arrive here.
            Host.until(() -> false);
        } catch (RuntimeException crash) {
            // BA.uncaught wraps the app's error in a RuntimeException whose cause is that error,
            // which is why the cause is checked.
            assertTrue(crash.getCause() instanceof NumberFormatException);
        }
        // Exactly one erro- file was written to the app's external folder.
        File[] erros = new File(starter._rp.GetSafeDirDefaultExternal("")).listFiles((d, n) -> n.startsWith("erro-"));
        assertEquals(1, erros.length);
        // Puts a TEMPO_TRANSMISSAO_AUTOMATICA value back, here 0, before the next tick.
        exec("INSERT INTO parametros VALUES ('TEMPO_TRANSMISSAO_AUTOMATICA', '0')");
        tick();
        // The file's removal marks that it was sent; after that the server holds one error.
        Host.until(() -> !erros[0].exists());
        assertEquals(1, Host.server.erros().size());
        // The starter's log reader kept the app's log lines (the starter logged its location connection) before the trace.
        String erro = Host.server.erros().get(0).getString("erro");
        assertTrue(erro, erro.contains("erro=Connection Sucess\n") && erro.contains("java.lang.NumberFormatException"));
    }

    @Test
    public void stockCallFillsTheReadyDeliveryStockAndSendsOnlyReadyDeliveryOrders() throws Exception {
        start("src/test/resources/vendedor.sql");
        // Only order 103 is marked as ready delivery.
        exec(Host.read("src/test/resources/servico.sql") + "UPDATE pedido SET isProntaEntrega = 1 WHERE pedidoLocal = 103;\n");
        // Argument P starts the stock call; the test then waits for its three product rows.
        utilscomunicacaoservico._conectar_envio("P");
        Host.until(() -> "3".equals(one("SELECT count(*) FROM pronta_entrega_estoque")));
        // Products 100, 101 and 102 get balances of 120, 48 and 0.
        assertEquals("100:120,101:48,102:0", one("SELECT group_concat(produto || ':' || saldoEstoque) FROM pronta_entrega_estoque"));
        Host.until(() -> "0".equals(one("SELECT onAndroid FROM pedido WHERE pedidoLocal = 103")));
        // Only 103 went out, while 101 and 102 keep their flag of 1.
        assertEquals("101:1,102:1,103:0 E", pedidos());
    }
}
