/*
 * Android activity on the B4A runtime that lists every row of pedido_aprovacao as a tappable card,
 * opens a detail overlay for one order and lets the user approve or deny it. The Android lifecycle
 * callbacks create a process-wide BA once and wait in WaitForLayout until the layout is measured.
 * They then raise the globals, activity_create and activity_resume events, which the static
 * underscore subs handle through mostCurrent. A card tap stores the order in _vpedidoatual and
 * calls _mostra_item, which fills the shared _vcursoritem from the verba_aprovacao.sql asset; the
 * payer buttons, _valida_botao_aprovar and approval all read that cursor and order number.
 * Approving writes status L and books summed verba per payer into three tables, denying writes N
 * and books the negated sums for an order already released, and either way _carregagrid then
 * rebuilds the list.
 */
package melvemex.comercial;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

/**
 * Activity whose instance fields hold the views and cursors of one screen, while its static subs
 * reach them only through mostCurrent, so every underscore sub assumes an instance is current and
 * has run _globals.
 */
public class consultaaprovacaopagador extends Activity implements B4AActivity {
	/**
	 * Instance the static subs work on: set in onCreate and onResume, cleared in onPause unless
	 * dontPause is set. While it is null, any sub that dereferences mostCurrent fails.
	 */
	public static consultaaprovacaopagador mostCurrent;
	/**
	 * Guards afterFirstLayout so it runs once per onCreate; onCreate resets it to false and
	 * WaitForLayout sets it to true just before calling afterFirstLayout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as FirstTime to activity_create and cleared right after, so only the first create in
	 * the process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created by the first onCreate and reused by later instances; hooks, events
	 * and the activity-paused flag all go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA built in afterFirstLayout; it stays null until then, which onResume checks
	 * before posting a resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Instance that paused without finishing; the next onCreate finishes it so only one copy of
     * this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and the activity
     * marked as running.
     */
    public static boolean dontPause;
    /**
     * Cached answers to subExists, looked up on the first key event; null means not asked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * True when the opened order already has status L or N; _svpanelitem_click sets it and
     * _botaoverba_click refuses payer changes while it holds.
     */
    public static boolean _vpedidoaprovado = false;
public de.amberhome.SimpleActionBar.ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _consultaicon = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursoritem = null;
public flm.b4a.scrollview2d.ScrollView2DWrapper _sv = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _vpanelmostra = null;
/**
 * pedidoLocal of the order opened from a card; the approve, deny, payer and status queries all
 * filter on it, so it must match the order shown in the overlay.
 */
public static int _vpedidoatual = 0;
public melvemex.comercial.table _vtable = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorsaldo = null;
public anywheresoftware.b4a.objects.PanelWrapper _vpanelsaldo = null;
public anywheresoftware.b4a.objects.EditTextWrapper _veditjustific = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mytypeface = null;
public anywheresoftware.b4a.objects.collections.List _vlistlabels = null;
/**
 * Written into the pagador column of pedido_aprovacao by _bntaprova_click.
 */
public static String _vaprovadoratual = "";
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * APROVAR button of the detail overlay, created hidden by _mostra_item and shown by
 * _valida_botao_aprovar.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _vbotaoaprovar = null;
/**
 * Module references read through mostCurrent; this screen uses _starter for the database, the
 * action ids and the theme color, and _utils for parameters and rounded backgrounds.
 */
public b4a.example.encoding _encoding = null;
public b4a.example.esc_pos _esc_pos = null;
public b4a.example.dateutils _dateutils = null;
public melvemex.comercial.main _main = null;
public melvemex.comercial.digitacaopedido _digitacaopedido = null;
public melvemex.comercial.menuconsultas _menuconsultas = null;
public melvemex.comercial.starter _starter = null;
public melvemex.comercial.utils _utils = null;
public melvemex.comercial.listagemflex _listagemflex = null;
public melvemex.comercial.consulta_fila_impressao _consulta_fila_impressao = null;
public melvemex.comercial.consultaacompanhamento _consultaacompanhamento = null;
public melvemex.comercial.consultaaprovacao _consultaaprovacao = null;
public melvemex.comercial.consultaaprovacaobonificacao _consultaaprovacaobonificacao = null;
public melvemex.comercial.consultaaprovacaobpk _consultaaprovacaobpk = null;
public melvemex.comercial.consultaaprovacaopagadorbkp _consultaaprovacaopagadorbkp = null;
public melvemex.comercial.consultacomissoes _consultacomissoes = null;
public melvemex.comercial.consultadadoscadastrais _consultadadoscadastrais = null;
public melvemex.comercial.consultadashboard _consultadashboard = null;
public melvemex.comercial.consultamensagem _consultamensagem = null;
public melvemex.comercial.consultanotasfiscais _consultanotasfiscais = null;
public melvemex.comercial.consultapedidos _consultapedidos = null;
public melvemex.comercial.consultapedidositem _consultapedidositem = null;
public melvemex.comercial.consultaresumo _consultaresumo = null;
public melvemex.comercial.consultaresumopedidos _consultaresumopedidos = null;
public melvemex.comercial.consultarotamapa _consultarotamapa = null;
public melvemex.comercial.consultaroteriosvendedores _consultaroteriosvendedores = null;
public melvemex.comercial.consultatitulosaberto _consultatitulosaberto = null;
public melvemex.comercial.consultaverba _consultaverba = null;
public melvemex.comercial.dateutils1 _dateutils1 = null;
public melvemex.comercial.dbutils _dbutils = null;
public melvemex.comercial.digitacaocadastrocliente _digitacaocadastrocliente = null;
public melvemex.comercial.digitacaofechamento _digitacaofechamento = null;
public melvemex.comercial.digitacaopedidolistagem _digitacaopedidolistagem = null;
public melvemex.comercial.digitacaopesquisa _digitacaopesquisa = null;
public melvemex.comercial.digitacaopesquisalistagem _digitacaopesquisalistagem = null;
public melvemex.comercial.digitacaovisitanegativa _digitacaovisitanegativa = null;
public melvemex.comercial.listagemverbamuller _listagemverbamuller = null;
public melvemex.comercial.menuclienteselecionado _menuclienteselecionado = null;
public melvemex.comercial.menuclienteslista _menuclienteslista = null;
public melvemex.comercial.notificationservice _notificationservice = null;
public melvemex.comercial.notify _notify = null;
public melvemex.comercial.utilsatualizaversao _utilsatualizaversao = null;
public melvemex.comercial.utilscomunicacao2 _utilscomunicacao2 = null;
public melvemex.comercial.utilscomunicacaoservico _utilscomunicacaoservico = null;
public melvemex.comercial.utilsconfiguracao _utilsconfiguracao = null;
public melvemex.comercial.verdados _verdados = null;
public melvemex.comercial.httputils2service _httputils2service = null;
public melvemex.comercial.xuiviewsutils _xuiviewsutils = null;

    /**
     * The first creation in the process builds processBA and loads its subs; a later creation
     * finishes an older instance left in previousOne. Either way the screen starts marked as
     * paused, with an empty BALayout, until WaitForLayout sees a measured layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "melvemex.comercial", "melvemex.comercial.consultaaprovacaopagador");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (consultaaprovacaopagador).");
                p.finish();
            }
        }
        // Stays paused until afterFirstLayout raises the resume, so events arriving earlier see a
        // paused activity.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the old activity BA so shared code does not use it before afterFirstLayout
        // installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the helper returns true the layout check is posted after 5 ms; when it returns
        // false, this method posts nothing itself.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until the content layout has a width, then pins its size and hands over to
     * afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            // A pause in between clears mostCurrent, in which case the wait simply stops.
            if (mostCurrent == null)
                return;
            // layout not measured yet, try again shortly
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Pinning the layout params to the measured size gives later PerX/PerY sizing a fixed
            // base.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Order matters here: the activity BA and ActivityWrapper must exist before the globals event
     * re-creates the view wrappers, and those must exist before activity_create builds the screen,
     * after which the resume is raised.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "melvemex.comercial", "melvemex.comercial.consultaaprovacaopagador");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "melvemex.comercial.consultaaprovacaopagador", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (consultaaprovacaopagador) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create can end with another instance current; in that case this one raises no
        // resume.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (consultaaprovacaopagador) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu on API 11 and later so menu items added during create appear;
        // reflection keeps the call out of older APIs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

/**
 * State machine for the NEGAR flow: each case is one step, state 28 is where it resumes after the
 * justification dialog closes, and catchState 14 covers the database writes.
 */
public static class ResumableSub_bntNega_click extends BA.ResumableSub {
public ResumableSub_bntNega_click(melvemex.comercial.consultaaprovacaopagador parent) {
this.parent = parent;
}
melvemex.comercial.consultaaprovacaopagador parent;
melvemex.comercial.b4xdialog _dialog = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and leaves the switch; the loop keeps stepping until a case
    // returns, either to wait for the dialog or to finish.
    while (true) {
    try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_dialog = new melvemex.comercial.b4xdialog();
// The dialog is attached to the activity root view, using the theme color from _starter for its
// title bar and buttons.
_dialog._initialize(mostCurrent.activityBA,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._activity.getObject()));
_dialog._title = "Justificativa";
_dialog._blurbackground = anywheresoftware.b4a.keywords.Common.True;
_dialog._titlebarcolor = mostCurrent._starter._dcolor;
_dialog._titlebartextcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_dialog._putattop = anywheresoftware.b4a.keywords.Common.True;
_dialog._backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_dialog._buttonscolor = mostCurrent._starter._dcolor;
_dialog._buttonstextcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
// Panel of 350 by 200 dip that holds the DialogJustificativa layout shown inside the dialog.
_p = mostCurrent._xui.CreatePanel(processBA,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (350)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
_p.LoadLayout("DialogJustificativa",mostCurrent.activityBA);
_dialog._putattop = anywheresoftware.b4a.keywords.Common.True;
 // Shows the dialog and suspends; when it completes, resume is called again with state 28 and the
 // dialog response in result[0].
 anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _dialog._showcustom(_p,"OK","","Cancelar"));
this.state = 28;
return;
case 28:
this.state = 1;
_result = (int) (((Number)result[0]).intValue());
 if (true) break;

case 1:
this.state = 27;
// Only OK leads to the writes; any other response goes straight to state 27 and returns 0 with the
// overlays and list left as they are.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}
 if (true) break;

case 3:
this.state = 4;
 if (true) break;

case 4:
// From here through state 12 an exception jumps to state 14, which logs it and continues at state
// 15, so the overlays are still removed and the list reloaded after a failed write.
this.state = 15;
this.catchState = 14;
this.state = 6;
 if (true) break;

case 6:
this.state = 7;
this.catchState = 14;
 if (true) break;

case 7:
this.state = 12;
// Either branch sets status 'N' with the trimmed justification. For an order already released
// ('L') the first one also books back what the approval booked.
if ((mostCurrent._starter._vsql.ExecQuerySingleResult("SELECT IFNULL(status,'') FROM pedido_aprovacao where pedidoLocal = '"+BA.NumberToString(_vpedidoatual)+"'")).equals("L")) { 
this.state = 9;
}
else {
this.state = 11;
}
 if (true) break;

case 9:
this.state = 12;
// Parameterized update, so the trimmed text goes in as a value; an empty justification is stored
// as an empty string.
mostCurrent._starter._vsql.ExecNonQuery2("UPDATE pedido_aprovacao SET status = 'N', justificativa = ? where pedidoLocal = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._veditjustific.getText().trim(),BA.NumberToString(_vpedidoatual)}));
// The three bookings of _bntaprova_click again, with the opposite sign, so the flex and verba
// balances are back to what they were before the approval.
mostCurrent._starter._vsql.ExecNonQuery2("insert into flex (fornecedor, valor, descricao) Select pagador, -sum(verba), 'flex pedido '|| a.pedidolocal  from   pedido_aprovacao_item a where a.idPagador = 'F' and a.pedidolocal = ? group by pagador",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{BA.NumberToString(_vpedidoatual)}));
mostCurrent._starter._vsql.ExecNonQuery2("insert into verba_pagador_fornecedor (idFornecedor, saldo) Select pagador, -sum(verba) from   pedido_aprovacao_item a where a.idPagador = 'P' and a.pedidolocal = ?  group by pagador",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{BA.NumberToString(_vpedidoatual)}));
// Items with verba 0 are left out here, matching the approval insert into verba_hierarquia.
mostCurrent._starter._vsql.ExecNonQuery2("insert into verba_hierarquia (fornecedor, valor, descricao) Select pagador, -sum(verba), 'flex pedido '|| a.pedidolocal  from   pedido_aprovacao_item a where a.idPagador in ('M', '') and a.pedidolocal = ? and verba <> 0  group by pagador",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{BA.NumberToString(_vpedidoatual)}));
 if (true) break;

case 11:
this.state = 12;
mostCurrent._starter._vsql.ExecNonQuery2("UPDATE pedido_aprovacao SET status = 'N', justificativa = ? where pedidoLocal = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._veditjustific.getText().trim(),BA.NumberToString(_vpedidoatual)}));
 if (true) break;

case 12:
this.state = 15;
 if (true) break;

case 14:
this.state = 15;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("810879003",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 15:
this.state = 20;
this.catchState = 0;
// Both overlays are removed only when their wrappers were ever initialized; then _carregagrid
// rebuilds the card list with the new status icon.
if (mostCurrent._vpanelsaldo.IsInitialized()) { 
this.state = 17;
}
 if (true) break;

case 17:
this.state = 20;
mostCurrent._vpanelsaldo.RemoveView();
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 26;
if (mostCurrent._vpanelmostra.IsInitialized()) { 
this.state = 23;
}
 if (true) break;

case 23:
this.state = 26;
mostCurrent._vpanelmostra.RemoveView();
 if (true) break;

case 26:
this.state = 27;
_carregagrid();
 if (true) break;

case 27:
this.state = -1;
// Returns 0 to any caller waiting on the wrapper from _bntnega_click.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(int) (0));
return;
}
    }
    catch (Exception e) {
        // catchState 0 means no handler is active, so the exception propagates; otherwise control
        // moves to the handler state and the exception is kept for LastException.
        if (this.catchState == 0)
            throw e;
        this.state = this.catchState;
        processBA.setLastException(e);
    }
    }
}
}
    /**
     * Hooks get the first chance. With an activity_keypress sub, Back on API 18 and later is
     * answered true at once and handled in a posted HandleKeyDelayed; other keys run the sub
     * directly and fall back to the default handling when it returns false.
     */
    @Override
    public boolean onKeyDown(int KeyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{KeyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (KeyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hkd = new HandleKeyDelayed();
                hkd.kc = KeyCode;
                BA.handler.post(hkd);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(KeyCode))
                    return true;
            }
        }
		return super.onKeyDown(KeyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null result (the sub returned nothing usable) or true counts as consumed; false for
         * Back finishes the activity, which is how _activity_keypress closes the screen when no
         * overlay is open.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
    /**
     * Same lookup-and-raise scheme as onKeyDown for activity_keyup, without the Back special case.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
		
@Override
 public void onNewIntent(android.content.Intent intent) {
    super.onNewIntent(intent);
	// Stores the new intent so later getIntent calls see it rather than the one that started the
	// activity.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
 }
 /**
  * Nothing is reported when afterFirstLayout never ran or another instance is current. Otherwise
  * any open Msgbox is dismissed, activity_pause gets the finishing flag, and unless dontPause is
  * set the activity is marked paused and mostCurrent cleared.
  */
 @Override 
 public void onPause() {
 super.onPause();
 if (_activity == null)
     return;
 if (this != mostCurrent)
	return;
anywheresoftware.b4a.Msgbox.dismiss(true);
 if (!dontPause)
     BA.LogInfo("** Activity (consultaaprovacaopagador) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
 else
     BA.LogInfo("** Activity (consultaaprovacaopagador) Pause event (activity is not paused). **");
 if (mostCurrent != null)
    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
 if (!dontPause) {
    processBA.setActivityPaused(true);
    mostCurrent = null;
 }
 // A pause that is not a finish leaves this instance in previousOne, so a new onCreate can finish
 // it.
 if (!activityBA.activity.isFinishing())
	previousOne = new WeakReference<Activity>(this);
anywheresoftware.b4a.Msgbox.isDismissing = false;
 processBA.runHook("onpause", this, null);
}

 @Override
public void onDestroy() {
    super.onDestroy();
	// Clearing previousOne keeps the next onCreate from finishing an already destroyed activity.
	previousOne = null;
    processBA.runHook("ondestroy", this, null);
}
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
   @Override
  public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
  }

 /**
  * Makes this instance current again; when the activity BA exists, the resume event is posted
  * rather than raised inline.
  */
 @Override 
 public void onResume() {
 super.onResume();
mostCurrent = this;
anywheresoftware.b4a.Msgbox.isDismissing = false;
if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
    ResumeMessage rm = new ResumeMessage(mostCurrent);
	BA.handler.post(rm);
}
processBA.runHook("onresume", this, null);
}
/**
 * Holds the activity weakly and raises activity_resume only if that same activity is still current
 * when the message runs, so a resume queued before a pause or a newer instance is dropped.
 */
private static class ResumeMessage implements Runnable {
	private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	@Override
	public void run() {
		consultaaprovacaopagador mc = mostCurrent;
		if (mc == null || mc != activity.get())
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (consultaaprovacaopagador) Resume **");
        if (mc != mostCurrent)
            return;
	    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
	}
}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA routes the result to whatever registered for this request code; hooks only get
		// the codes, not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which runs _globals and replaces all view wrappers for this
     * instance.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
/**
 * Permissions and results are paired by index; for example two requested permissions, one granted,
 * give two events with true and false.
 */
@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // One activity_permissionresult event per requested permission.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
    }
}

/**
 * Class object handed to the table module as the owner of its events.
 */
public static Class<?> getObject() {
    return consultaaprovacaopagador.class;
}

/**
 * Collects menu items until onCreateOptionsMenu turns them into real menu entries.
 */
@Override
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
	 /**
	  * The home button is enabled only when an activity_actionbarhomeclick sub exists. A hook can
	  * take over the whole menu, and with no collected items the method returns false so no menu
	  * is shown.
	  */
	 @Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
	     super.onCreateOptionsMenu(menu);
	        try {
	            if (processBA.subExists("activity_actionbarhomeclick")) {
	                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	                    getClass().getMethod("getActionBar").invoke(this), true);
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
         if (menuItems == null)
			return false;
		 for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // Set by reflection because the method needs API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased with BA.cul so the raised name matches the sub lookup.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
	
		return true;
	}
	 @Override 
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The action bar home/up item.
        if (item.getItemId() == android.R.id.home) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
    /**
     * Raises "<eventName>_click" with the item title as sender for each menu item click.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }
 /**
  * Delegates to the main module's initializeProcessGlobals by reflection; any failure becomes a
  * RuntimeException, which stops afterFirstLayout.
  */
 public static void initializeProcessGlobals() {
		try {
		    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * switchObjectToInt gives the index of the matching id: the home action finishes the activity, the
 * consulta action opens the balance overlay, and any other id does nothing.
 */
public static String  _acb_itemclicked(int _itemid) throws Exception{
switch (BA.switchObjectToInt(_itemid,mostCurrent._starter._id_action_home,mostCurrent._starter._id_action_consulta)) {
case 0:
mostCurrent._activity.Finish();
 break;
case 1:
_ver_saldo_geral();
 break;
}
return "";
}
/**
 * Opens Database.db3 under _starter._vpathdb if needed and sets FORM_PEDIDO_CARREGADO to S, which
 * _activity_pause resets to N when the user closes. The action bar is built before the grid
 * because _carregagrid writes its title and places the list below its height.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (mostCurrent._starter._vsql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"FORM_PEDIDO_CARREGADO","S");
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_carregaactionbar();
_carregagrid();
return "";
}
/**
 * Back removes the balance overlay first, then the detail overlay. When neither panel is
 * on screen it returns False, which lets HandleKeyDelayed finish the activity. Every other key
 * is reported as consumed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0:
// back closes the open overlay first
if (mostCurrent._vpanelsaldo.IsInitialized() && mostCurrent._vpanelsaldo.getObject().getParent() != null) { 
mostCurrent._vpanelsaldo.RemoveView();
return anywheresoftware.b4a.keywords.Common.True;
 }else 
{
if (mostCurrent._vpanelmostra.IsInitialized() && mostCurrent._vpanelmostra.getObject().getParent() != null) { 
mostCurrent._vpanelmostra.RemoveView();
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
 }
}
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"FORM_PEDIDO_CARREGADO","N");
 };
return "";
}
/**
 * Rebuilds the list on every resume, including the one raised right after activity_create, so the
 * list is built twice when the screen first opens.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._starter._vsql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);};
_carregagrid();
return "";
}
/**
 * Returns at once when the order is already L; a failure of that lookup is only logged and the
 * approval goes on. Inside one transaction it sets status L and pagador, then books summed verba
 * per pagador: idPagador F into flex, P into verba_pagador_fornecedor, M or empty with non-zero
 * verba into verba_hierarquia.
 */
public static String  _bntaprova_click() throws Exception{
try {
if (mostCurrent._starter._vsql.ExecQuerySingleResult("SELECT status FROM pedido_aprovacao where pedidoLocal = '"+BA.NumberToString(_vpedidoatual)+"'").equals("L")) { 
return "";
 };
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("810813446",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
mostCurrent._starter._vsql.BeginTransaction();
mostCurrent._starter._vsql.ExecNonQuery("UPDATE pedido_aprovacao SET status = 'L', pagador = '"+_vaprovadoratual+"' where pedidoLocal = '"+BA.NumberToString(_vpedidoatual)+"'");
// The order number is put in by text replacement of [NUMERO_PEDIDO]; for example F items of 10 and
// 5 for one pagador insert one flex row of 15 described as 'flex pedido ' followed by the order.
mostCurrent._starter._vsql.ExecNonQuery("insert into flex (fornecedor, valor, descricao) Select pagador, sum(verba), 'flex pedido '|| a.pedidolocal  from   pedido_aprovacao_item a where a.idPagador = 'F' and a.pedidolocal = [NUMERO_PEDIDO] group by pagador".replace("[NUMERO_PEDIDO]",BA.NumberToString(_vpedidoatual)));
mostCurrent._starter._vsql.ExecNonQuery("insert into verba_pagador_fornecedor (idFornecedor, saldo) Select pagador, sum(verba) from   pedido_aprovacao_item a where a.idPagador = 'P' and a.pedidolocal = [NUMERO_PEDIDO]  group by pagador".replace("[NUMERO_PEDIDO]",BA.NumberToString(_vpedidoatual)));
mostCurrent._starter._vsql.ExecNonQuery("insert into verba_hierarquia (fornecedor, valor, descricao) Select pagador, sum(verba), 'flex pedido '|| a.pedidolocal  from   pedido_aprovacao_item a where a.idPagador in ('M', '') and a.pedidolocal = [NUMERO_PEDIDO] and verba <> 0  group by pagador".replace("[NUMERO_PEDIDO]",BA.NumberToString(_vpedidoatual)));
// Marking the transaction successful before EndTransaction is what commits the status update
// together with the three inserts.
mostCurrent._starter._vsql.TransactionSuccessful();
mostCurrent._starter._vsql.EndTransaction();
if (mostCurrent._vpanelsaldo.IsInitialized()) { 
mostCurrent._vpanelsaldo.RemoveView();
mostCurrent._vpanelmostra.RemoveView();
 };
// Reloads the list so the card of this order shows the released icon.
_carregagrid();
return "";
}
/**
 * Starts the state machine at state 0 right away; it runs until the dialog is shown and then
 * returns, handing back a wrapper that callers can wait on.
 */
public static Common.ResumableSubWrapper  _bntnega_click() throws Exception{
ResumableSub_bntNega_click rsub = new ResumableSub_bntNega_click(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * The sender is the payer label, whose tag is the row position in _vcursoritem at the time the
 * overlay was built. After storing the new idPagador, the item cursor is requeried from
 * verba_aprovacao.sql and the APROVAR button re-evaluated against the new balances.
 */
public static String  _botaoverba_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _b = null;
String _sql = "";
_b = new anywheresoftware.b4a.objects.LabelWrapper();
_b.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (_vpedidoaprovado==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Pedido j\u00e1 aprovado/negado."),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
// Positioning first is required because tipo, produto and sequencia are read from the current row.
mostCurrent._vcursoritem.setPosition((int) (BA.ObjectToNumber(_b.getTag())));
// cycles the payer: M -> F -> P (only for type B) -> M
if ((_b.getText()).equals("M")) { 
_b.setText(BA.ObjectToCharSequence("F"));
_b.setBackground(mostCurrent._utils._corner(mostCurrent.activityBA,(int) (0xff32cd32)).getObject());
 }else if((_b.getText()).equals("F")) { 
// Only type B items can take P; any other type goes from F back to M.
if ((mostCurrent._vcursoritem.GetString("tipo")).equals("B")) { 
 _b.setText(BA.ObjectToCharSequence("P"));
 _b.setBackground(mostCurrent._utils._corner(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.Red).getObject());
 }else {
_b.setText(BA.ObjectToCharSequence("M"));
_b.setBackground(mostCurrent._utils._corner(mostCurrent.activityBA,mostCurrent._starter._dcolor).getObject());
 };
 }else if((_b.getText()).equals("P")) { 
_b.setText(BA.ObjectToCharSequence("M"));
_b.setBackground(mostCurrent._utils._corner(mostCurrent.activityBA,mostCurrent._starter._dcolor).getObject());
 };
mostCurrent._starter._vsql.BeginTransaction();
// The item row is picked by produto, sequencia and pedidoLocal together; the new letter is written
// inside its own transaction.
mostCurrent._starter._vsql.ExecNonQuery("UPDATE pedido_aprovacao_item SET idPagador = '"+_b.getText()+"' WHERE produto = "+BA.NumberToString(mostCurrent._vcursoritem.GetInt("produto"))+" AND sequencia = "+BA.NumberToString(mostCurrent._vcursoritem.GetInt("sequencia"))+" AND pedidoLocal = "+BA.NumberToString(_vpedidoatual));
mostCurrent._starter._vsql.TransactionSuccessful();
mostCurrent._starter._vsql.EndTransaction();
_sql = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"verba_aprovacao.sql").replace("[NUMERO_PEDIDO]",BA.NumberToString(_vpedidoatual));
// Later clicks position into this fresh cursor, so it replaces the one _mostra_item built.
mostCurrent._vcursoritem = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery(_sql));
_valida_botao_aprovar();
return "";
}
/**
 * Loads both icons from assets and builds the action bar with event prefix ACB, which routes taps
 * to _acb_itemclicked. It sits at the top, full width and 60 dip high.
 */
public static String  _carregaactionbar() throws Exception{
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject()));
mostCurrent._consultaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"money-bag-48.png").getObject()));
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
// The bar title starts empty; _carregagrid later writes the order count into it.
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Pedidos p/ aprova\u00e7\u00e3o"));
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(mostCurrent._starter._id_action_home,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_consulta,(android.graphics.drawable.Drawable)(mostCurrent._consultaicon.getObject()));
mostCurrent._acb.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject());
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
/**
 * Removes any open overlays and the old list, then builds a new ScrollView2D with one card per row
 * of pedido_aprovacao on a single white panel. A progress dialog stays up while the cards are
 * built, and the filled list goes below the action bar.
 */
public static String  _carregagrid() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _y = 0;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _item = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.LabelWrapper _icon = null;
double _nt = 0;
double _difnt = 0;
double _porc = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_icon = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mytypeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._mytypeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
if (mostCurrent._vpanelsaldo.IsInitialized()) { 
mostCurrent._vpanelsaldo.RemoveView();
 };
if (mostCurrent._vpanelmostra.IsInitialized()) { 
mostCurrent._vpanelmostra.RemoveView();
 };
if (mostCurrent._sv.IsInitialized()) { 
mostCurrent._sv.RemoveView();
 };
mostCurrent._sv.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),"SV");
_item = new anywheresoftware.b4a.objects.PanelWrapper();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Por favor aguarde"),anywheresoftware.b4a.keywords.Common.False);
// SELECT * comes first, so the numeric indices used below (0, 3, 5, 8 to 12) are positions of
// pedido_aprovacao's own columns; the named extra columns are read by name.
mostCurrent._vcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("SELECT *, strftime('%d/%m/%Y',dataPedidoLocal) as dataemissao, ifnull(motivoStatus,'') st, ifnull(status,'') Status, observacao FROM pedido_aprovacao"));
_y = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_p.Initialize(mostCurrent.activityBA,"svPanel");
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._sv.getPanel().AddView((android.view.View)(_p.getObject()),(int) (1),(int) (1),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
// For example three rows give the title "3 Pedidos".
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._vcursor.getRowCount())+" Pedidos"));
{
final int step = 1;
// limit is the row count minus one, so an empty table builds no card.
final int limit = (int) (mostCurrent._vcursor.getRowCount()-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
mostCurrent._vcursor.setPosition(_i);
_item = new anywheresoftware.b4a.objects.PanelWrapper();
_item.Initialize(mostCurrent.activityBA,"svPanelItem");
// Tag format "<column 0>_<motivoStatus>", for example "123_X"; _svpanelitem_click parses it and
// _mostra_item matches on its prefix.
_item.setTag((Object)(mostCurrent._vcursor.GetString2((int) (0))+"_"+mostCurrent._vcursor.GetString("motivoStatus")));
_item.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence("Pedido: "+mostCurrent._vcursor.GetString2((int) (0))));
// Only labels that carry a tag are copied into the detail overlay by _mostra_item; in each card
// that is the Pedido and Cliente labels.
_l.setTag((Object)("Pedido: "+mostCurrent._vcursor.GetString2((int) (0))));
_item.AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
// Initialize gives the wrapper a new view, so the label already added stays in the card and a
// separate one is built.
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence("Emiss\u00e3o: "+mostCurrent._vcursor.GetString("dataemissao")));
_item.AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_icon = new anywheresoftware.b4a.objects.LabelWrapper();
_icon.Initialize(mostCurrent.activityBA,"");
_icon.setTypeface((android.graphics.Typeface)(mostCurrent._mytypeface.getObject()));
// status icon: N = denied, L = released, otherwise pending
if ((mostCurrent._vcursor.GetString("Status")).equals("N")) { 
_icon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf057))));
_icon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (187),(int) (39),(int) (28)));
 }else if((mostCurrent._vcursor.GetString("Status")).equals("L")) { 
_icon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf058))));
_icon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (139),(int) (80)));
 }else {
_icon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf10c))));
_icon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 };
_icon.setTextSize((float) (30));
_item.AddView((android.view.View)(_icon.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// Inner offsets restart at 25 dip on every card, so each card has the same layout and height.
_y = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25));
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence("Cliente: "+mostCurrent._vcursor.GetString2((int) (3))));
_l.setTag((Object)("Cliente: "+mostCurrent._vcursor.GetString2((int) (3))));
_l.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_item.AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence("Cidade: "+mostCurrent._vcursor.GetString2((int) (5))));
_item.AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence("Vendedor: "+mostCurrent._vcursor.GetString2((int) (8))));
_item.AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence("Condi\u00e7\u00e3o Pagto: "+mostCurrent._vcursor.GetString2((int) (9))+"-"+mostCurrent._vcursor.GetString2((int) (10))));
_item.AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence("Motivo: "+mostCurrent._vcursor.GetString("st")));
// Motivo text containing "Bonifica" is drawn in orange, any other text in the theme color.
if (mostCurrent._vcursor.GetString("st").contains("Bonifica")) { 
_l.setTextColor((int) (0xffff6100));
 }else {
_l.setTextColor(mostCurrent._starter._dcolor);
 };
_item.AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence("Observa\u00e7\u00e3o: "+mostCurrent._vcursor.GetString("observacao")));
_item.AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._vcursoritem = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("SELECT * FROM pedido_aprovacao_item WHERE pedidoLocal = '"+mostCurrent._vcursor.GetString2((int) (0))+"'"));
// Column 11 is the order value, the difference is column 11 minus column 12, and the percent is
// 100 minus column 11 as a share of column 12: for 90 and 100 the difference is -10 and the
// percent 10, drawn in red.
_nt = mostCurrent._vcursor.GetDouble2((int) (11));
_difnt = _nt-mostCurrent._vcursor.GetDouble2((int) (12));
_porc = 100-(mostCurrent._vcursor.GetDouble2((int) (11))*100)/(double)mostCurrent._vcursor.GetDouble2((int) (12));
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence("Vlr Pedido: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_nt,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
_l.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_item.AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_l.Initialize(mostCurrent.activityBA,"");
_l.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// Red only for a negative difference; zero or positive is drawn in green with the same text
// layout.
if (_difnt<0) { 
_l.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_difnt,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+" ("+anywheresoftware.b4a.keywords.Common.NumberFormat2(_porc,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"%)"));
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (187),(int) (39),(int) (28)));
 }else {
_l.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_difnt,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+" ("+anywheresoftware.b4a.keywords.Common.NumberFormat2(_porc,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"%)"));
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (139),(int) (80)));
 };
_item.AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (55),(int) (78),(int) (128)));
_item.AddView((android.view.View)(_l.getObject()),(int) (0),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
// _y now holds the height of one item
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// Because every card has the same height _y, card i goes at i times _y plus 2 dip; for example the
// third card (i = 2) starts at 2 * _y + 2 dip.
_p.AddView((android.view.View)(_item.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_i*_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_y-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 }
};
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// After the loop _i equals the row count, so the panel height is (count + 1) * _y + 200 dip; for
// example three rows give 4 * _y + 200 dip.
_p.setHeight((int) (((_i+1)*_y)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))));
mostCurrent._sv.getPanel().setHeight((int) (((_i+1)*_y)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sv.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),mostCurrent._acb.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._acb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
return "";
}
/**
 * Runs for each new instance through initializeGlobals, replacing every view and cursor wrapper
 * with an uninitialized one, so IsInitialized checks stay false until a view is built. It also
 * resets the current order, the payer and the approved flag.
 */
public static String  _globals() throws Exception{
mostCurrent._acb = new de.amberhome.SimpleActionBar.ActionBarWrapper();
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._consultaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vcursoritem = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._sv = new flm.b4a.scrollview2d.ScrollView2DWrapper();
mostCurrent._vpanelmostra = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_vpedidoatual = 0;
mostCurrent._vtable = new melvemex.comercial.table();
mostCurrent._vcursorsaldo = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vpanelsaldo = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._veditjustific = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._mytypeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._mytypeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
mostCurrent._vlistlabels = new anywheresoftware.b4a.objects.collections.List();
_vaprovadoratual = "";
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._vbotaoaprovar = new anywheresoftware.b4a.objects.ButtonWrapper();
_vpedidoaprovado = false;
return "";
}
/**
 * Builds the detail overlay for one order: the tagged card labels, one block per item from
 * verba_aprovacao.sql, a summary from verba_resumo.sql and the NEGAR and APROVAR buttons. The
 * status lookup uses _vpedidoatual, so that must already be the same order as _pedido.
 */
public static String  _mostra_item(String _pedido) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _i = 0;
int _y = 0;
anywheresoftware.b4a.objects.LabelWrapper _nl = null;
anywheresoftware.b4a.objects.PanelWrapper _i1 = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
String _sql = "";
int _l2 = 0;
String _status = "";
String _desiste = "";
anywheresoftware.b4a.objects.ButtonWrapper _bntnega = null;
B4XViewWrapper _bv = null;
mostCurrent._vlistlabels.Initialize();
if (mostCurrent._vpanelmostra.IsInitialized()) { 
mostCurrent._vpanelmostra.RemoveView();
 };
// Inner height starts at 1000 dip and is set to the real content height at the end.
mostCurrent._vpanelmostra.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
_y = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// copy the tagged labels of the matching list item into the detail view
{
final int step = 1;
final int limit = (int) (mostCurrent._sv.getPanel().getNumberOfViews()-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
_p.setObject((android.view.ViewGroup)(mostCurrent._sv.getPanel().GetView(_i).getObject()));
_i1 = new anywheresoftware.b4a.objects.PanelWrapper();
{
final int step2 = 1;
final int limit2 = (int) (_p.getNumberOfViews()-1);
_l2 = (int) (0) ;
for (;(step2 > 0 && _l2 <= limit2) || (step2 < 0 && _l2 >= limit2) ;_l2 = ((int)(0 + _l2 + step2))  ) {
_i1.setObject((android.view.ViewGroup)(_p.GetView(_l2).getObject()));
// The card tag is "<order>_<motivoStatus>"; its order part is compared with _pedido.
if (BA.ObjectToString(_i1.getTag()).startsWith(_pedido+"_")) { 
_l = new anywheresoftware.b4a.objects.LabelWrapper();
{
final anywheresoftware.b4a.BA.IterableList views = _i1;
final int viewCount = views.getSize();
int index = 0;
for (; index < viewCount;index++){
_l.setObject((android.widget.TextView)(views.Get(index)));
// The copied label shows the tag text, for example "Pedido: 123", in bold.
if (_l.getTag()!= null) { 
_nl = new anywheresoftware.b4a.objects.LabelWrapper();
_nl.Initialize(mostCurrent.activityBA,"");
_nl.setText(BA.ObjectToCharSequence(_l.getTag()));
_nl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_nl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
 };
 }
};
 };
 }
};
 }
};
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (55),(int) (78),(int) (128)));
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),(int) (0),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_status = mostCurrent._starter._vsql.ExecQuerySingleResult("SELECT status FROM pedido_aprovacao where pedidoLocal = '"+BA.NumberToString(_vpedidoatual)+"'");
// A null status resets every item of the order to an empty idPagador, which the payer buttons then
// show as M.
if (_status== null) { 
mostCurrent._starter._vsql.BeginTransaction();
mostCurrent._starter._vsql.ExecNonQuery("UPDATE pedido_aprovacao_item SET idPagador = '' WHERE pedidoLocal = "+BA.NumberToString(_vpedidoatual));
mostCurrent._starter._vsql.TransactionSuccessful();
mostCurrent._starter._vsql.EndTransaction();
 };
// The asset query gets the order number by text replacement of [NUMERO_PEDIDO]; its column 0 is
// the item title and columns 1 to 4 are quantity, typed price, base price and percent.
_sql = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"verba_aprovacao.sql").replace("[NUMERO_PEDIDO]",_pedido);
mostCurrent._vcursoritem = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery(_sql));
{
final int step = 1;
final int limit = (int) (mostCurrent._vcursoritem.getRowCount()-1);
_l2 = (int) (0) ;
for (;(step > 0 && _l2 <= limit) || (step < 0 && _l2 >= limit) ;_l2 = ((int)(0 + _l2 + step))  ) {
mostCurrent._vcursoritem.setPosition(_l2);
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence(mostCurrent._vcursoritem.GetString2((int) (0))));
_l.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_l.setTextSize((float) (_l.getTextSize()*0.90));
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setTypeface((android.graphics.Typeface)(mostCurrent._mytypeface.getObject()));
_l.setText(BA.ObjectToCharSequence("Tipo: "));
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setTypeface((android.graphics.Typeface)(mostCurrent._mytypeface.getObject()));
_l.setTextSize((float) (25));
_l.setTag((Object)(mostCurrent._vcursoritem.GetString2((int) (0))));
if ((mostCurrent._vcursoritem.GetString("tipo")).equals("B")) { 
 _l.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf06b))));
 _l.setTextColor((int) (0xffe70d0d));
 }else {
_l.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf1b2))));
_l.setTextColor((int) (0xffffa500));
 };
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),_y-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence("Verba: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._vcursoritem.GetDouble("verba"),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
if (mostCurrent._vcursoritem.GetDouble("verba")<0) { 
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (187),(int) (39),(int) (28)));
 };
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
// payer button (M/F/P), tag holds the cursor row
if (mostCurrent._vcursoritem.GetDouble("verba")!=0) { 
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"BotaoVerba");
_l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_l.setText(BA.ObjectToCharSequence(mostCurrent._vcursoritem.GetString("idPagador")));
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_l.setColor(mostCurrent._starter._dcolor);
_l.setBackground(mostCurrent._utils._corner(mostCurrent.activityBA,mostCurrent._starter._dcolor).getObject());
_l.setTextSize((float) (18));
_l.setTag((Object)(mostCurrent._vcursoritem.getPosition()));
// An empty idPagador is shown and colored as M, which is where the cycle in _botaoverba_click
// starts.
if ((_l.getText()).equals("M") || (_l.getText()).equals("")) { 
_l.setText(BA.ObjectToCharSequence("M"));
_l.setBackground(mostCurrent._utils._corner(mostCurrent.activityBA,mostCurrent._starter._dcolor).getObject());
 };
if ((_l.getText()).equals("F")) { 
_l.setBackground(mostCurrent._utils._corner(mostCurrent.activityBA,(int) (0xff32cd32)).getObject());
 };
if ((_l.getText()).equals("P")) { 
_l.setBackground(mostCurrent._utils._corner(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.Red).getObject());
 };
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),_y-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 };
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._vlistlabels.Add((Object)(_l.getObject()));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence("Quantidade: "+mostCurrent._vcursoritem.GetString2((int) (1))));
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence("Vencto: "+mostCurrent._vcursoritem.GetString("Vencimento")));
_l.SendToBack();
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
// The price columns are parsed as doubles, so they must hold numeric text; a null or non-numeric
// value throws.
_l.setText(BA.ObjectToCharSequence("Pre\u00e7o Base: "+anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._vcursoritem.GetString2((int) (3)))),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence("Pre\u00e7o Dig.: "+anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._vcursoritem.GetString2((int) (2)))),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
// For example base 10.00 and typed 9.50 is drawn in red unless the item status is A, in which case
// it stays green.
if ((Double.parseDouble(mostCurrent._vcursoritem.GetString2((int) (2)))<Double.parseDouble(mostCurrent._vcursoritem.GetString2((int) (3)))) && (mostCurrent._vcursoritem.GetString("status")).equals("A")==anywheresoftware.b4a.keywords.Common.False) { 
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (187),(int) (39),(int) (28)));
 }else {
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (139),(int) (80)));
 };
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
// Round2 keeps two decimals, for example -3.456 shows as -3.46%, red when negative unless the
// status is A.
_l.setText(BA.ObjectToCharSequence(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._vcursoritem.GetDouble2((int) (4)).doubleValue(),(int) (2)))+"%"));
if ((mostCurrent._vcursoritem.GetDouble2((int) (4))<0 && (mostCurrent._vcursoritem.GetString("status")).equals("A")==anywheresoftware.b4a.keywords.Common.False)) { 
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (187),(int) (39),(int) (28)));
 }else {
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (139),(int) (80)));
 };
_l.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_l.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// The observation row and its 45 dip are added only when the text is not empty.
if ((mostCurrent._vcursoritem.GetString("observacao")).equals("") == false) { 
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence("Observa\u00e7\u00e3o: "+mostCurrent._vcursoritem.GetString("observacao")));
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
 };
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (55),(int) (78),(int) (128)));
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),(int) (0),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 }
};
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_sql = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"verba_resumo.sql").replace("[NUMERO_PEDIDO]",_pedido);
mostCurrent._vcursorsaldo = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery(_sql));
if (mostCurrent._vcursorsaldo.getRowCount()>0) { 
// the "Verbas/Pagador/Flex" header is written once, before the first regular row
_desiste = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
{
final int step = 1;
final int limit = (int) (mostCurrent._vcursorsaldo.getRowCount()-1);
_l2 = (int) (0) ;
for (;(step > 0 && _l2 <= limit) || (step < 0 && _l2 >= limit) ;_l2 = ((int)(0 + _l2 + step))  ) {
mostCurrent._vcursorsaldo.setPosition(_l2);
// Rows whose column 4 is "2" print their title in the theme color with column 1 on the right; all
// other rows print columns 2 and 3 under the Pagador and Flex headings.
if ((mostCurrent._vcursorsaldo.GetString2((int) (4))).equals("2")) { 
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence(mostCurrent._vcursorsaldo.GetString2((int) (0))));
_l.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_l.setTextColor(mostCurrent._starter._dcolor);
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
// Formats with grouping, then swaps the separators through "|": for example "1,234.50" becomes
// "1.234,50".
_l.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._vcursorsaldo.GetDouble2((int) (1)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(",","|").replace(".",",").replace("|",".")));
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 }else {
// _desiste holds the text of True until the heading row is written, after which it holds the text
// of False.
if ((_desiste).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True))) { 
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence("Verbas:"));
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence("Pagador"));
_l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence("Flex"));
_l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_desiste = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
 };
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence(mostCurrent._vcursorsaldo.GetString2((int) (0))));
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_l.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._vcursorsaldo.GetDouble2((int) (2)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(",","|").replace(".",",").replace("|",".")));
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_l.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._vcursorsaldo.GetDouble2((int) (3)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(",","|").replace(".",",").replace("|",".")));
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
 };
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
 }
};
 };
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_bntnega = new anywheresoftware.b4a.objects.ButtonWrapper();
// Event name bntNega routes taps to _bntnega_click.
_bntnega.Initialize(mostCurrent.activityBA,"bntNega");
_bntnega.setText(BA.ObjectToCharSequence("NEGAR"));
_bntnega.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (187),(int) (39),(int) (28)));
_bntnega.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_bv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _bntnega.getObject());
_bv.SetColorAndBorder(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (187),(int) (39),(int) (28)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(_bntnega.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vbotaoaprovar = new anywheresoftware.b4a.objects.ButtonWrapper();
// Event name bntAprova routes taps to _bntaprova_click; the button stays hidden until
// _valida_botao_aprovar finds no negative balance.
mostCurrent._vbotaoaprovar.Initialize(mostCurrent.activityBA,"bntAprova");
mostCurrent._vbotaoaprovar.setText(BA.ObjectToCharSequence("APROVAR"));
mostCurrent._vbotaoaprovar.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (139),(int) (80)));
mostCurrent._vbotaoaprovar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vbotaoaprovar.setVisible(anywheresoftware.b4a.keywords.Common.False);
_bv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._vbotaoaprovar.getObject());
_bv.SetColorAndBorder(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (139),(int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._vpanelmostra.getPanel().AddView((android.view.View)(mostCurrent._vbotaoaprovar.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (69),mostCurrent.activityBA),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vpanelmostra.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vpanelmostra.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The inner panel height becomes the content height plus 100 dip, so the last buttons can scroll
// fully into view.
mostCurrent._vpanelmostra.getPanel().setHeight((int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))));
// Added after the list, so the overlay covers the list below the action bar until Back or a reload
// removes it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vpanelmostra.getObject()),(int) (0),mostCurrent._acb.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._acb.getHeight());
_valida_botao_aprovar();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The sender is the tapped card; its tag gives the order number, and the order's status sets
 * _vpedidoaprovado before the overlay is built.
 */
public static String  _svpanelitem_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pa = null;
String[] _p = null;
String _status = "";
_pa = new anywheresoftware.b4a.objects.PanelWrapper();
_pa.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_p = new String[(int) (0)];
java.util.Arrays.fill(_p,"");
// tag is "<pedido>_<motivo>"
_p = anywheresoftware.b4a.keywords.Common.Regex.Split("_",BA.ObjectToString(_pa.getTag()));
// Only the first part of the tag is used, so a motivoStatus that itself contains "_" does not
// matter; "123_X" gives 123.
_vpedidoatual = (int) (Double.parseDouble(_p[(int) (0)]));
// ifnull turns a NULL status into an empty string, which counts as pending.
_status = mostCurrent._starter._vsql.ExecQuerySingleResult("select ifnull(status,'') from pedido_aprovacao WHERE pedidoLocal = "+BA.NumberToString(_vpedidoatual));
if ((_status).equals("L") || (_status).equals("N")) { 
_vpedidoaprovado = anywheresoftware.b4a.keywords.Common.True;
 }else {
_vpedidoaprovado = anywheresoftware.b4a.keywords.Common.False;
 };
_mostra_item(BA.NumberToString(_vpedidoatual));
return "";
}
/**
 * Reads the saldo column of whatever _vcursoritem holds, so callers must first fill it from
 * verba_aprovacao.sql. For example balances 5 and -0.01 hide the button; an empty cursor leaves it
 * visible.
 */
public static String  _valida_botao_aprovar() throws Exception{
boolean _botao = false;
int _l2 = 0;
// approval is only possible when no item has a negative balance
_botao = anywheresoftware.b4a.keywords.Common.True;
{
final int step = 1;
final int limit = (int) (mostCurrent._vcursoritem.getRowCount()-1);
_l2 = (int) (0) ;
for (;(step > 0 && _l2 <= limit) || (step < 0 && _l2 >= limit) ;_l2 = ((int)(0 + _l2 + step))  ) {
mostCurrent._vcursoritem.setPosition(_l2);
if (mostCurrent._vcursoritem.GetDouble("saldo")<0) { 
_botao = anywheresoftware.b4a.keywords.Common.False;
 };
 }
};
mostCurrent._vbotaoaprovar.setVisible(_botao);
return "";
}
/**
 * Removes only the balance overlay, showing again whatever was under it.
 */
public static String  _vbotaovoltar_click() throws Exception{
mostCurrent._vpanelsaldo.RemoveView();
return "";
}
/**
 * Builds a full-screen overlay, starting at the top so it also covers the action bar, with a
 * four-column table filled from the verba.sql asset and a Voltar button at the bottom right.
 * Headers are the query's first four column names; the first column gets "E" and the others "D".
 */
public static String  _ver_saldo_geral() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _botaovoltar = null;
String _sql = "";
int _l2 = 0;
String[] _a = null;
String[] _b = null;
_botaovoltar = new anywheresoftware.b4a.objects.ButtonWrapper();
if (mostCurrent._vpanelsaldo.IsInitialized()) { 
mostCurrent._vpanelsaldo.RemoveView();
 };
mostCurrent._vpanelsaldo.Initialize(mostCurrent.activityBA,"");
mostCurrent._vpanelsaldo.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The table module is set up with this class as event owner, event prefix vTable and four columns.
mostCurrent._vtable._initialize(mostCurrent.activityBA,consultaaprovacaopagador.getObject(),"vTable",(int) (4));
mostCurrent._vtable._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._vpanelsaldo.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._vtable._rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35));
mostCurrent._vtable._fontsize = (int) (14);
mostCurrent._vtable._mostrastatus = (int) (0);
mostCurrent._vtable._headercolor = mostCurrent._starter._dcolor;
mostCurrent._vtable._headerfontcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_a = new String[(int) (4)];
java.util.Arrays.fill(_a,"");
_b = new String[(int) (4)];
java.util.Arrays.fill(_b,"");
_sql = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"verba.sql");
mostCurrent._vcursorsaldo = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery(_sql));
{
final int step = 1;
final int limit = (int) (3);
_l2 = (int) (0) ;
// The header loop reads columns 0 to 3, so verba.sql must return at least four columns.
for (;(step > 0 && _l2 <= limit) || (step < 0 && _l2 >= limit) ;_l2 = ((int)(0 + _l2 + step))  ) {
_a[_l2] = mostCurrent._vcursorsaldo.GetColumnName(_l2);
_b[_l2] = "D";
 }
};
_b[(int) (0)] = "E";
mostCurrent._vtable._setheader(_a,_b);
mostCurrent._vtable._setcolumnswidths(new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA)});
{
final int step = 1;
final int limit = (int) (mostCurrent._vcursorsaldo.getRowCount()-1);
_l2 = (int) (0) ;
for (;(step > 0 && _l2 <= limit) || (step < 0 && _l2 >= limit) ;_l2 = ((int)(0 + _l2 + step))  ) {
mostCurrent._vcursorsaldo.setPosition(_l2);
_a = new String[(int) (4)];
java.util.Arrays.fill(_a,"");
_a[(int) (0)] = mostCurrent._vcursorsaldo.GetString2((int) (0));
_a[(int) (1)] = mostCurrent._vcursorsaldo.GetString2((int) (1));
// Columns 2 and 3 are parsed as doubles and shown with two decimals; non-numeric text in them
// throws.
_a[(int) (2)] = anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._vcursorsaldo.GetString2((int) (2)))),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_a[(int) (3)] = anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._vcursorsaldo.GetString2((int) (3)))),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vtable._addrow(_a);
 }
};
// Event name vBotaoVoltar routes taps to _vbotaovoltar_click.
_botaovoltar.Initialize(mostCurrent.activityBA,"vBotaoVoltar");
_botaovoltar.setText(BA.ObjectToCharSequence("Voltar"));
_botaovoltar.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_botaovoltar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._vpanelsaldo.AddView((android.view.View)(_botaovoltar.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (69),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vpanelsaldo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
/**
 * Empty handler; the dialog's complete result reaches the state machine through WaitFor instead.
 */
public static void _complete(int _result) throws Exception{
}
}
