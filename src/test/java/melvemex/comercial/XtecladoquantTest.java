/*
 * Tests of the xtecladoquant keypad hosted in a bare activity. setUp seeds one client, supplier,
 * product 10 with CX and UN prices in table 7, two flex rows and a tier discount, then builds the
 * activity. open hands the keypad the order's other items, press clicks its buttons by tag, and
 * each answer arrives in Pedido._teclado_retorno as "tag quantity_price_package". The keypad
 * reaches that callback through the activity's BA, whose loadHtSubs files it under
 * "teclado_retorno", which is the event name given in open once raiseEvent2 lowers it. Tests read
 * the views with shown, the latest alert with message, and the recorded answers.
 */
package melvemex.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class XtecladoquantTest {
    /** Test-only caller (the order-entry screen is not in this code): hosts the keypad and records its answers. */
    public static class Pedido extends Activity {
        /**
         * Public and static because BA.processBAOf, given Pedido.class as the module, reads a
         * public static field named processBA.
         */
        public static BA processBA;
        /**
         * Static, so it would outlive a test; setUp clears it.
         */
        static final java.util.List<String> answers = new ArrayList<String>();
        PanelWrapper host;

        @Override
        protected void onCreate(Bundle b) {
            super.onCreate(b);
            BALayout layout = new BALayout(this);
            setContentView(layout);
            // With no parent process BA, this BA gets a fresh SharedProcessBA and has no htSubs
            // until loadHtSubs below.
            processBA = new BA(this, layout, null, "melvemex.comercial", Pedido.class.getName());
            // Files _teclado_retorno under "teclado_retorno", the key raiseEvent2 looks up after
            // lowering "Teclado_Retorno".
            processBA.loadHtSubs(Pedido.class);
            // The activity's root layout becomes the panel that the keypad builds into and that
            // shown reads.
            host = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) layout);
        }

        public static String _teclado_retorno(Object tag, String texto) {
            answers.add(tag + " " + texto);
            return "";
        }
    }

    Pedido pedido;
    xtecladoquant keypad;

    @Before
    public void setUp() throws Exception {
        // There is no SQL fixture, so the rows the keypad needs are inserted below; INSERT OR
        // REPLACE overwrites any parameter rows already present with the same key.
        Host.startMain(null, MainTest.PERMISSIONS);
        for (String s : new String[] {
                "INSERT OR REPLACE INTO parametros VALUES ('CODIGO_CLIENTE','1'),('CONDICAO_SELECIONADA','3'),('TABELA_SELECIONADA','7')",
                "INSERT INTO cliente (idCliente, rede, pr_rappel) VALUES (1, 9, 2)",
                "INSERT INTO fornecedor (id, nome, rappel) VALUES (5, 'MOINHO', 1)",
                "INSERT INTO produto (idProduto, nome, fornecedor, percSugerido) VALUES (10, 'CAFE 500G', 5, 20)",
                "INSERT INTO condicao_pag_tabela (id_condicao, id_tabela, pr_acrescimo) VALUES (3, 7, 1.5)",
                "INSERT INTO preco_base (tabela, produto, embalagem, valor, precoUnitario, qtdeEmbalagem, toleranciaCima,"
                        + " toleranciaBaixo, embalagemPadrao, embEscalonada) VALUES (7, 10, 'CX', 120, 10, 12, 10, 5, 1, 0),"
                        + " (7, 10, 'UN', 10.5, 10.5, 1, 0, 0, 0, 0)",
                "INSERT INTO flex (fornecedor, valor) VALUES (5, 30), (5, 20)",
                "INSERT INTO desconto_escalonado (tabela, produto, quantidade, pc_desconto) VALUES (7, 10, 120, 10)"}) {
            starter._vsql.ExecNonQuery(s);
        }
        // answers is static and would otherwise carry over the previous test's answers.
        Pedido.answers.clear();
        pedido = Robolectric.buildActivity(Pedido.class).setup().get();
    }

    /** Opens the keypad on product 10; the items are those already in the order (product, quantity, price, base). */
    void open(String... itens) throws Exception {
        // Each item string is "product quantity price base", split on single spaces, so no value
        // may contain a space.
        List digitados = new List();
        digitados.Initialize();
        for (String i : itens) {
            String[] campos = i.split(" ");
            starter._peditens item = new starter._peditens();
            item.Initialize();
            item.Produto = campos[0];
            item.Quant = campos[1];
            item.Preco = campos[2];
            item.PrecoBase = campos[3];
            digitados.Add(item);
        }
        keypad = new xtecladoquant();
        // Pedido.class as the module, together with the event name, is how the keypad reaches
        // _teclado_retorno.
        keypad._initialize(Pedido.processBA, pedido.host, Pedido.class, "Teclado_Retorno", edit(), edit(), edit(),
                "N", "", 2, "10", digitados);
        Host.idle();
    }

    ConcreteViewWrapper edit() {
        return AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), new EditText(pedido));
    }

    void press(String... keys) {
        // Only direct children of the keypad panel are searched, and the first button whose tag
        // equals the key is clicked. A key with no such button is skipped without error.
        ViewGroup panel = keypad._xpanelteclado.getObject();
        for (String key : keys) {
            for (int i = 0; i < panel.getChildCount(); i++) {
                View v = panel.getChildAt(i);
                if (v instanceof Button && key.equals(String.valueOf(v.getTag()))) {
                    v.performClick();
                    Host.idle(200);
                    break;
                }
            }
        }
    }

    String shown() {
        return Host.texts(pedido.host.getObject()).toString();
    }

    static String message() {
        // String.valueOf turns a null message into "null".
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void savesTheTypedQuantityWithTheComputedPriceAndPackageAndCancelCallsBackToo() throws Exception {
        open();
        // The figures match 120 × 1.015 (condition 3's 1.5%) × 1.02 (the client's rappel of 2) =
        // 124.236, shown as 124,24, and 124,24 / 12 = 10,35 per unit. The range runs from 124,24 ×
        // 0.95 = 118,03 to 124,24 × 1.10 = 136,66, set by tolerances 5 and 10. UN gives 10.5 ×
        // 1.0353 = 10,87, with zero tolerances.
        assertTrue(shown(), shown().startsWith("[CX    QT: 12    PRC: 124,24    PUN: 10,35 (118,03 a 136,66), "
                + "UN    QT: 1    PRC: 10,87    PUN: 10,87 (10,87 a 10,87), CAFE 500G, 124,24, "));
        // The flex balance is 30 + 20 = 50.00, with none used yet.
        assertTrue(shown(), shown().contains("50.00, FLEX Saldo, 0.00, FLEX Usado, 50.00, FLEX Restante"));
        press("1", "2", "SALVAR");
        // The answer is the tag, a space, then quantity, price and package joined by underscores.
        assertEquals("[SALVAR 12,00_124,24_CX]", Pedido.answers.toString());
        // After saving, the keypad's views are gone from the host.
        assertEquals("[]", shown());
        open();
        press("3", "CANCEL");
        // Cancel answers too, carrying the typed 3 and the default CX price.
        assertEquals("CANCEL 3,00_124,24_CX", Pedido.answers.get(1));
    }

    @Test
    public void aPriceOutsideTheTolerancesIsRefusedWithItsMessage() throws Exception {
        open();
        // ENTER, then six BSP erase the six characters of 124,24 before 136,67 is typed, which is
        // one cent above the 136,66 limit.
        press("ENTER", "BSP", "BSP", "BSP", "BSP", "BSP", "BSP", "1", "3", "6", ",", "6", "7", "SALVAR");
        assertEquals("Preço acima do permitido", message());
        // 118,02 is one cent below the 118,03 limit.
        press("BSP", "BSP", "BSP", "BSP", "BSP", "BSP", "1", "1", "8", ",", "0", "2", "SALVAR");
        assertEquals("Preço abaixo do permitido", message());
        assertTrue(Pedido.answers.isEmpty());
        // One BSP and a 3 make the price 118,03, the lower limit itself, which is accepted. No
        // quantity was typed, so it saves as 0,00.
        press("BSP", "3", "SALVAR");
        assertEquals("[SALVAR 0,00_118,03_CX]", Pedido.answers.toString());
    }

    @Test
    public void aTierRowOffersTheDiscountedPriceAndSavesIt() throws Exception {
        // Marking CX as tiered adds a tier row after its plain row.
        starter._vsql.ExecNonQuery("UPDATE preco_base SET embEscalonada = 1 WHERE embalagem = 'CX'");
        open();
        // The rows sit two levels down, in the first child of the panel's first child; index 1 is
        // the tier row.
        ViewGroup rows = (ViewGroup) ((ViewGroup) keypad._xpanelteclado.getObject().getChildAt(0)).getChildAt(0);
        View tier = rows.getChildAt(1);
        // 124,24 less the tier's 10% is 111,816, shown as 111,82. QTD MIN 10,00 is the tier's 120
        // units divided by 12 per CX.
        assertTrue(shown(), ((RadioButton) tier).getText().toString().matches("CX    QT: 12    PRC: 111,82 .* QTD MIN: 10,00"));
        tier.performClick();
        press("1", "2", "SALVAR");
        assertEquals("[SALVAR 12,00_111,82_CX]", Pedido.answers.toString());
        open();
        ((ViewGroup) ((ViewGroup) keypad._xpanelteclado.getObject().getChildAt(0)).getChildAt(0)).getChildAt(1).performClick();
        // Six BSP clear 111,82, and typing only a comma saves the price as 0,00.
        press("1", "2", "ENTER", "BSP", "BSP", "BSP", "BSP", "BSP", "BSP", ",", "SALVAR"); // the price is only a comma
        assertEquals("SALVAR 12,00_0,00_CX", Pedido.answers.get(1));
    }

    @Test
    public void flexUsedOnOtherItemsOfTheSupplierIsMeasuredAgainstEachItemsOwnBasePrice() throws Exception {
        // Products 11 and 12 share supplier 5 with product 10.
        starter._vsql.ExecNonQuery("INSERT INTO produto (idProduto, nome, fornecedor) VALUES (11, 'CAFE 1KG', 5), (12, 'CHA', 5)");
        open("11 3 11,50 12,00", "12 2 9,00 9,00");
        // Used flex is 3 × (12,00 − 11,50) = 1.50 for product 11 and 2 × 0 for product 12, leaving
        // 50.00 − 1.50 = 48.50.
        assertTrue(shown(), shown().contains("50.00, FLEX Saldo, 1.50, FLEX Usado, 48.50, FLEX Restante"));
    }
}
