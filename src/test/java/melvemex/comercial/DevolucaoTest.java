/*
 * Robolectric tests drive the digitacaodevolucaolistagem return screen as a user would. open boots
 * the back-end stub, the starter and main, optionally seeds devolucao_item, then builds the
 * activity. The helpers press action-bar items, answer the latest alert dialog, tap item cells,
 * keypad keys and edit-panel buttons, and read back on-screen texts and table rows. Every helper
 * reads field a or the starter's database, so each test calls open first.
 */
package melvemex.comercial;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.objects.LabelWrapper;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DevolucaoTest {
    /**
     * The screen under test; open assigns it and the controller that built it, which the third
     * test uses to cycle the lifecycle.
     */
    digitacaodevolucaolistagem a;
    ActivityController<digitacaodevolucaolistagem> controller;

    @Test
    public void invoiceIsFetchedReturnedMarkedForSendingAndDeleted() throws Exception {
        // With no seed row, invoice 4521 has to come from the back-end stub.
        open(null);
        action(1);
        answer("4521");
        // The HTTP answer arrives on another thread, so Host.until keeps running the main looper
        // until the fetched note shows.
        Host.until(() -> screen().contains("4521"));
        assertEquals(Arrays.asList("ST", "Nota", "Data", "4521", "2024-05-03", "Devolução"), screen());
        action(1);
        answer("999");
        Host.until(() -> dialog() != null);
        // Index 1 of the dialog's texts is its message, since the title comes first.
        assertEquals("Nota Fiscal não econtrada.", texts(dialog()).get(1));
        answer(null);
        action(2);
        cell(0);
        // Types 3 into row 0's returned-quantity cell, then saves it.
        keys(3, "SALVAR");
        click("Observação");
        answer("caixa amassada");
        click("OK");
        assertEquals(Arrays.asList("Atenção", "Deseja marcar dados para envio ou apenas salvar as alterações?", "Cancel",
                "Salvar", "Marcar Envio"), texts(dialog()));
        answer(null);
        // Only product 100, the edited row, gets quantity 3, while all three items get the
        // observation and status 2.
        assertEquals("100,3,caixa amassada,2;101,,caixa amassada,2;102,,caixa amassada,2;",
                rows("SELECT produto, qt_devolvida, observacao, status FROM devolucao_item"));
        assertEquals(Arrays.asList("ST", "Nota", "Data", "2", "4521", "2024-05-03", "Devolução"), screen());
        // Action 3 plus confirmation removes every item, leaving only the list headers.
        action(3);
        answer(null);
        assertEquals("", rows("SELECT * FROM devolucao_item"));
        assertEquals(Arrays.asList("ST", "Nota", "Data", "Devolução"), screen());
    }

    @Test
    public void returnedQuantityMayReachButNotPassTheInvoicedOne() throws Exception {
        open("INSERT INTO devolucao_item (nrodocto, produto, desccompleta, qtatendida, valortotal)"
                + " VALUES ('77', '5', 'SAL 1KG', '20', '2')");
        action(2);
        cell(0);
        // Typing 20 equals the invoiced 20 and is accepted; the second entry is refused, and row 0
        // keeps 20.
        keys(2, 0, "SALVAR");
        cell(0);
        keys(1, "SALVAR");
        assertEquals("Quantidade digitada maior que a pedida.", texts(dialog()).get(1));
        answer(null);
        assertEquals(Arrays.asList("5-SAL 1KG", "20", "20"), Arrays.asList((String[]) a._tabledistribuir._data.Get(0)));
        // subList(4, 6) takes the panel's fifth and sixth texts, its end index being exclusive.
        assertEquals(Arrays.asList("40.00", "20.00"), Host.texts(a._vpaneldistribuir.getObject()).subList(4, 6));
    }

    @Test
    public void leavingAndReturningWithTheEditPanelOpenSavesToTheEditedNote() throws Exception {
        open("INSERT INTO devolucao_item (nrodocto, produto, desccompleta, qtatendida, valortotal)"
                + " VALUES ('77', '5', 'SAL 1KG', '20', '2'), ('78', '6', 'CAFE', '10', '9')");
        ((LabelWrapper[]) a._tabledevolucao._cells.Get(1))[1].getObject().performClick();
        action(2);
        cell(0);
        keys(4, "SALVAR");
        // The full pause-to-resume cycle happens while the edit panel is still open, before OK
        // saves it.
        controller.pause().stop().restart().start().resume();
        Host.idle();
        click("OK");
        answer(null);
        // Product 5 of note 77 is untouched, and the quantity 4 and status 2 land on product 6 of
        // note 78, the row tapped first.
        assertEquals("5,,;6,4,2;", rows("SELECT produto, qt_devolvida, status FROM devolucao_item"));
    }

    void open(String sql) throws Exception {
        Host.startServer("stubs/backend/dados.json");
        Host.startMain(Host.read("src/test/resources/vendedor.sql"), MainTest.PERMISSIONS);
        if (sql != null) {
            // The seed runs after startMain, so the database main prepared exists, and before the
            // activity is built, so the screen finds the rows when it starts.
            starter._vsql.ExecNonQuery(sql);
        }
        // setup() takes the activity through create, start and resume; Host.idle then runs what it
        // posted to the main looper.
        controller = Robolectric.buildActivity(digitacaodevolucaolistagem.class,
                new Intent(Host.app(), digitacaodevolucaolistagem.class)).setup();
        a = controller.get();
        Host.idle();
    }

    /**
     * Joins each row's columns with commas and ends every row with ';', e.g. one row (6, 4, 2)
     * gives "6,4,2;" and no rows give "". A null column would append the text "null".
     */
    static String rows(String sql) {
        Cursor c = starter._vsql.ExecQuery(sql);
        StringBuilder s = new StringBuilder();
        while (c.moveToNext()) {
            for (int i = 0; i < c.getColumnCount(); i++) {
                s.append(i > 0 ? "," : "").append(c.getString(i));
            }
            s.append(";");
        }
        c.close();
        return s.toString();
    }

    static AlertDialog dialog() {
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Returns only a dialog still showing, so a dismissed latest dialog reads as null.
        return d != null && d.isShowing() ? d : null;
    }

    static List<String> texts(AlertDialog d) {
        return Host.texts(d.getWindow().getDecorView());
    }

    /** Types the text into the shown dialog (when given) and presses its positive button. */
    static void answer(String text) {
        if (text != null) {
            // With no dialog showing, dialog() is null and this line throws a
            // NullPointerException.
            find(dialog().getWindow().getDecorView(), EditText.class).setText(text);
        }
        dialog().getButton(BUTTON_POSITIVE).performClick();
        Host.idle();
    }

    /**
     * Depth-first, parent before children; returns the first view of the class or null when none.
     */
    static <T> T find(View v, Class<T> c) {
        if (c.isInstance(v)) {
            return c.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), c);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    List<String> screen() {
        return Host.texts(a.getWindow().getDecorView());
    }

    void action(int id) {
        // findViewWithTag compares with equals, so the boxed int must equal the item's tag.
        a._acb.getObject().findViewWithTag(id).performClick();
        Host.idle();
    }

    /** Taps the Devol. cell of an item row, which opens the keypad. */
    void cell(int row) {
        ((LabelWrapper[]) a._tabledistribuir._cells.Get(row))[2].getObject().performClick();
        Host.idle();
    }

    void keys(Object... tags) {
        for (Object t : tags) {
            // Tags mix Integer digits and the String "SALVAR"; idling after each press lets it be
            // handled before the next.
            a._vteclado._xpanelteclado.getObject().findViewWithTag(t).performClick();
            Host.idle();
        }
    }

    void click(String text) {
        // Matches only touchable TextViews in the edit panel whose whole text equals the given
        // one, and fails with that text when none does.
        for (View v : a._vpaneldistribuir.getObject().getTouchables()) {
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
                v.performClick();
                Host.idle();
                return;
            }
        }
        throw new AssertionError(text);
    }
}
