/*
 * Robolectric tests of the order-approval screens. Each test starts main as an approver with the
 * fixture DATA, opens the list, taps cards and buttons found by their text, then checks the shown
 * texts and the rows left in the database. The helpers walk the view tree, click and then run
 * pending work with Host.idle, and read single values through starter._vsql. The screens and the
 * assertions share that one database, and every click is followed by an idle so the asserted texts
 * and rows reflect it.
 */
package melvemex.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AprovacaoTest {
    // Two pending orders (status NULL): 101 with verba on three items of payer 7, 102 without verba and reason
    // (some tests make its reason NULL).
    static final String DATA = "INSERT INTO pedido_aprovacao (pedidoLocal, dataPedidoLocal, cliente, cidade, vendedor,"
            + " condicaoPagto, descCondicaoPagto, valorPedido, valorBase, motivoStatus) VALUES"
            + " (101, '2024-05-02', 'MERCADO SOL', 'CAMPINAS', 'CARLOS LIMA', '30', '30 DIAS', 90, 100, 'Desconto'),"
            + " (102, '2024-05-03', 'PADARIA LUA', 'SOROCABA', 'CARLOS LIMA', '30', '30 DIAS', 50, 50, '');\n"
            + "INSERT INTO pedido_aprovacao_item (pedidoLocal, produto, quantidade, preco, precoBase, sequencia, pagador,"
            + " tipo, verba) VALUES (101, 11, 2, 40, 45, 1, '7', 'B', -10), (101, 12, 1, 10, 10, 2, '7', 'V', -5),"
            + " (101, 14, 1, 10, 10, 3, '7', 'V', -3), (102, 13, 5, 10, 10, 1, '8', 'V', 0);\n"
            + "INSERT INTO flex (fornecedor, valor) VALUES (7, 20);\n"
            + "INSERT INTO verba_pagador_fornecedor (idFornecedor, saldo) VALUES ('7', 30);\n"
            + "INSERT INTO verba_pagador VALUES ('2', 'VERBA MULLER', 500, 400);\n"
            + "INSERT INTO verba_hierarquia (usuario, valor) VALUES ('3', 100);\n";

    /** Starts the app as an approver, then puts in DATA and the extra SQL (main's migrations add their columns). */
    static main start(String extra) throws Exception {
        // The approver SQL and main's migrations run first, since DATA uses the columns they add.
        // Each statement in extra must end with ";\n"; split drops the trailing empty piece, so no
        // empty statement is run.
        main m = Host.startMain(Host.read("src/test/resources/aprovador.sql"), MainTest.PERMISSIONS);
        for (String s : (DATA + extra).split(";\n")) {
            starter._vsql.ExecNonQuery(s);
        }
        return m;
    }

    /** Opens "Aprovar/Negar Pedidos" from main's menu. */
    static Activity open(String extra) throws Exception {
        main m = start(extra);
        // For an approver the first menu item is this screen, so the click goes to position 0.
        assertEquals("Aprovar/Negar Pedidos", Host.menu(m).get(0));
        m._listmenu.getObject().performItemClick(null, 0, 0);
        Host.idle();
        return Host.nextActivity();
    }

    static List<String> screen(Activity a) {
        return Host.texts(a.getWindow().getDecorView());
    }

    /** Clicks the first shown view of the class with the text (any text when null); returns it. */
    static <T extends TextView> T click(Activity a, Class<T> c, String text) {
        T v = find(a.getWindow().getDecorView(), c, text);
        v.performClick();
        Host.idle();
        return v;
    }

    /**
     * A pre-order, depth-first search. It returns the first view of the class that is shown and
     * whose text matches exactly, or null when none does.
     */
    static <T extends TextView> T find(View v, Class<T> c, String text) {
        if (c.isInstance(v) && v.isShown() && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return c.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), c, text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /**
     * Cards are the children of the scroll panel's first child, indexed in display order.
     */
    static void card(ViewGroup list, int i) {
        ((ViewGroup) list.getChildAt(0)).getChildAt(i).performClick();
        Host.idle();
    }

    static void back(Activity a) {
        // Sends only the key-down event.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.idle();
    }

    static String q(String sql) {
        // Returns the first column of the first row; the assertions treat a NULL status as null.
        return starter._vsql.ExecQuerySingleResult(sql);
    }

    /**
     * The detail for 101 sums the item verbas, -10 - 5 - 3 = -18,00, next to the balances 30,00,
     * 20,00 and 100,00. Back closes the payer list first, then the detail, which restores the same
     * list, and a third back finishes the screen.
     */
    @Test
    public void listDetailBalanceAndBackClosingBalanceDetailThenTheScreen() throws Exception {
        Activity a = open("");
        List<String> list = screen(a);
        assertTrue(list.containsAll(List.of("2 Pedidos", "Pedido: 101", "Cliente: MERCADO SOL", "Pedido: 102")));
        card(consultaaprovacaopagador.mostCurrent._sv.getPanel().getObject(), 0);
        List<String> detail = Host.texts(consultaaprovacaopagador.mostCurrent._vpanelmostra.getObject());
        assertEquals(List.of("Pedido: 101", "Cliente: MERCADO SOL", "11 - "), detail.subList(0, 3));
        assertTrue(detail.containsAll(List.of("Verba: -10.00", "Verbas:", "7 - ", "30,00", "20,00", "Saldo Verba:",
                "100,00", "Verba do Pedido:", "-18,00", "NEGAR", "APROVAR")));
        consultaaprovacaopagador.mostCurrent._acb.getObject().findViewWithTag(starter._id_action_consulta).performClick();
        Host.idle();
        assertTrue(screen(a).containsAll(List.of("Código", "Pagador", "VERBA MULLER", "500.00", "400.00", "Voltar")));
        back(a);
        assertFalse(screen(a).contains("VERBA MULLER"));
        assertTrue(screen(a).contains("APROVAR"));
        back(a);
        assertEquals(list, screen(a));
        back(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void payerButtonCyclesAndStoresIdPagadorThenApproveBooksTheLedgers() throws Exception {
        Activity a = open("");
        card(consultaaprovacaopagador.mostCurrent._sv.getPanel().getObject(), 0);
        // Clicking the payer button cycles M to F to P and back to M, and the column shows what is
        // stored: "F" after one click and "P" after two.
        TextView bonus = click(a, TextView.class, "M");
        String cycle = bonus.getText() + q("SELECT group_concat(idPagador, '') FROM pedido_aprovacao_item");
        click(a, TextView.class, "F");
        cycle += bonus.getText() + q("SELECT idPagador FROM pedido_aprovacao_item WHERE sequencia = 1 AND produto = 11");
        click(a, TextView.class, "P");
        cycle += bonus.getText();
        assertEquals("FFPPM", cycle);
        // find returns the first "M" still shown, so these three clicks leave item 1 on P and item
        // 2 on F, with item 3 untouched.
        click(a, TextView.class, "M");
        click(a, TextView.class, "F");
        click(a, TextView.class, "M");
        assertEquals("P,F,", q("SELECT group_concat(idPagador) FROM pedido_aprovacao_item WHERE pedidoLocal = 101"));
        // Approving books each item by its payer. Item 2 on F books -5 to flex, item 1 on P books
        // -10 to the supplier balance and item 3 on M books -3 to the hierarchy.
        click(a, TextView.class, "APROVAR");
        assertEquals("L", q("SELECT status FROM pedido_aprovacao WHERE pedidoLocal = 101"));
        assertNull(q("SELECT status FROM pedido_aprovacao WHERE pedidoLocal = 102"));
        assertEquals("7|-5|flex pedido 101", q("SELECT fornecedor||'|'||valor||'|'||descricao FROM flex WHERE valor < 0"));
        assertEquals("7|-10.0", q("SELECT idFornecedor||'|'||saldo FROM verba_pagador_fornecedor WHERE saldo < 0"));
        assertEquals("7|-3|flex pedido 101",
                q("SELECT fornecedor||'|'||valor||'|'||descricao FROM verba_hierarquia WHERE valor < 0"));
        assertFalse(screen(a).contains("APROVAR"));
        card(consultaaprovacaopagador.mostCurrent._sv.getPanel().getObject(), 0);
        // Denying the approved order brings the sums back to the starting 20, 30 and 100.
        click(a, TextView.class, "NEGAR");
        find(a.getWindow().getDecorView(), EditText.class, null).setText("Sem margem");
        click(a, TextView.class, "OK");
        assertEquals("N 20 30.0 100", q("SELECT status||' '||(SELECT sum(valor) FROM flex)||' '||(SELECT sum(saldo) FROM"
                + " verba_pagador_fornecedor)||' '||(SELECT sum(valor) FROM verba_hierarquia) FROM pedido_aprovacao WHERE pedidoLocal = 101"));
    }

    @Test
    public void denyStoresTheTypedJustificationAndCancelLeavesTheOrder() throws Exception {
        // With 102's reason set to NULL, the test checks that Cancelar writes neither status nor
        // justification, and that OK stores the typed text with its spaces trimmed.
        Activity a = open("UPDATE pedido_aprovacao SET motivoStatus = NULL WHERE pedidoLocal = 102;\n");
        card(consultaaprovacaopagador.mostCurrent._sv.getPanel().getObject(), 1);
        click(a, TextView.class, "NEGAR");
        assertTrue(screen(a).contains("Justificativa"));
        find(a.getWindow().getDecorView(), EditText.class, null).setText("Sem margem");
        click(a, TextView.class, "Cancelar");
        assertEquals("-|-", q("SELECT ifnull(status, '-')||'|'||ifnull(justificativa, '-') FROM pedido_aprovacao WHERE pedidoLocal = 102"));
        assertTrue(screen(a).contains("APROVAR"));
        click(a, TextView.class, "NEGAR");
        find(a.getWindow().getDecorView(), EditText.class, null).setText(" Preço abaixo da tabela ");
        click(a, TextView.class, "OK");
        assertEquals("N|Preço abaixo da tabela", q("SELECT status||'|'||justificativa FROM pedido_aprovacao WHERE pedidoLocal = 102"));
        assertNull(q("SELECT status FROM pedido_aprovacao WHERE pedidoLocal = 101"));
        assertFalse(screen(a).contains("NEGAR"));
        // The home action finishes the screen without a back press.
        consultaaprovacaopagador.mostCurrent._acb.getObject().findViewWithTag(starter._id_action_home).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void approveStaysHiddenWhileAPayerBalanceIsNegative() throws Exception {
        // With the hierarchy at 5, the -18 of all-M items leaves it at -13, so APROVAR is hidden.
        // One click moves item 1 to F: flex 20 - 10 = 10, hierarchy 5 - 8 = -3, still hidden. The
        // second click moves item 2: flex 5, hierarchy 2, and APROVAR shows.
        Activity a = open("UPDATE verba_hierarquia SET valor = 5;\n");
        card(consultaaprovacaopagador.mostCurrent._sv.getPanel().getObject(), 0);
        assertFalse(screen(a).contains("APROVAR"));
        click(a, TextView.class, "M");
        assertFalse(screen(a).contains("APROVAR"));
        click(a, TextView.class, "M");
        assertTrue(screen(a).contains("APROVAR"));
    }

    @Test
    public void olderScreenStartedByIntentChargesABonusToItsPayerAndApprovesWithinTheBalances() throws Exception {
        // The extra rows give payer 7 a name and balances for the older screen, which is started
        // directly from an intent rather than from the menu.
        start("UPDATE pedido_aprovacao SET motivoStatus = NULL WHERE pedidoLocal = 102;\n"
                + "INSERT INTO verba_pagador VALUES ('7', 'DISTRIB NORTE', 140, 95.5);\n"
                + "INSERT INTO verba_pagador_fornecedor (idPagador, pagador) VALUES ('7', 'DISTRIB NORTE');\n");
        Activity a = Robolectric.buildActivity(consultaaprovacaobpk.class,
                new Intent(Host.app(), consultaaprovacaobpk.class)).setup().get();
        Host.idle();
        assertTrue(screen(a).containsAll(List.of("2 Pedidos", "Pedido: 101", "Pedido: 102")));
        card(consultaaprovacaobpk.mostCurrent._sv.getPanel().getObject(), 0);
        List<String> detail = Host.texts(consultaaprovacaobpk.mostCurrent._vpanelmostra.getObject());
        assertEquals(List.of("Pedido: 101", "Cliente: MERCADO SOL", "Produto: 11 - "), detail.subList(0, 3));
        assertTrue(detail.toString(), detail.toString().contains("DISTRIB NORTE, 140,00") && detail.contains("500,00"));
        // The payer button's glyph changes when it is clicked.
        TextView bonus = click(a, TextView.class, String.valueOf((char) 62091));
        assertEquals(String.valueOf((char) 61528), bonus.getText().toString());
        click(a, TextView.class, "APROVAR");
        // Approval stores status L and the chosen payers as a JSON list of payer and item
        // sequence.
        assertEquals("L|[{\"pagador\":\"7\",\"sequencia\":\"1\"}]",
                q("SELECT status||'|'||pagador FROM pedido_aprovacao WHERE pedidoLocal = 101"));
        assertNull(q("SELECT status FROM pedido_aprovacao WHERE pedidoLocal = 102"));
        back(a);
        assertTrue(a.isFinishing());
    }
}
