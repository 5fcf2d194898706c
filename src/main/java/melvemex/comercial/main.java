/*
 * Runs the app's start screen: an Android activity that forwards its lifecycle callbacks to
 * processBA hooks and events, and a set of static handlers that build the main menu. On the first
 * layout pass it creates the per-activity context, runs every module's _process_globals once per
 * process and raises activity_create. That event drives ResumableSub_Activity_Create: a
 * full-screen splash, three permission requests, then (first time only) a database backup copy,
 * configuration rewrites and a long chain of schema and index changes, and finally the ListView
 * menu from _carregamenu, which stays hidden until Timer1 removes the splash. Menu clicks go
 * through _listmenu_itemclick to other activities or, for "Conexão", to
 * ResumableSub_Valida_Horario, which asks the server to validate the schedule and retries at an
 * alternative address. The static fields mostCurrent and processBA and the fields of starter are
 * the state shared by all these paths.
 */
package melvemex.comercial;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import b4a.example.encoding;
import b4a.example.esc_pos;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Instance that currently owns the screen. onCreate and onResume set it, and onPause clears it
	 * unless dontPause is set. The static handlers reach views through it, so they assume it is
	 * non-null while they run; isAnyActivityVisible also reads it.
	 */
	public static main mostCurrent;
	/**
	 * Cleared in onCreate for each new instance. WaitForLayout sets it before calling
	 * afterFirstLayout(), so any further posted WaitForLayout runs return at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create is raised in this process. It is passed as the
	 * first-time flag, which gates the schema work in Activity_Create, and it also gates the SHELL
	 * event.
	 */
	static boolean isFirst = true;
    /**
     * Set before the module initializers run, so initializeProcessGlobals does its work at most
     * once per process, even if one initializer throws.
     */
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Created only when null, so one instance serves the whole process and later activity
	 * instances reuse it.
	 */
	public static BA processBA;
	/**
	 * Per-instance context built in afterFirstLayout. It is null until the first layout completes,
	 * and onResume uses that to tell a first start from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing. A later onCreate finishes it if it
     * is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * activity paused.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress sub exists. Null means the question has not been asked
     * yet, so the lookup happens on the first key press only.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
/**
 * Created in _process_globals, initialized in Activity_Create with a 2000 ms interval and handled
 * by _timer1_tick, which turns it off after one tick.
 */
public static Timer _timer1;
public Common __c = null;
/**
 * Main menu list. _globals replaces it with a fresh, uninitialized wrapper, and only state 341 of
 * Activity_Create initializes it, so _activity_resume checks IsInitialized before rebuilding it.
 */
public ListViewWrapper _listmenu = null;
public ImageViewWrapper _vsplash = null;
/**
 * Full-screen panel that holds the splash image. _timer1_tick removes it from the activity.
 */
public PanelWrapper _vpanel1 = null;
/**
 * Cursor reused for each query in this file. Every use in this file closes it before it is
 * reassigned.
 */
public SQL.CursorWrapper _vcursorcnx = null;
public encoding _encoding = null;
public esc_pos _esc_pos = null;
public dateutils _dateutils = null;
public starter _starter = null;
public consulta_fila_impressao _consulta_fila_impressao = null;
public consultaacompanhamento _consultaacompanhamento = null;
public consultaaprovacao _consultaaprovacao = null;
public consultaaprovacaobonificacao _consultaaprovacaobonificacao = null;
public consultaaprovacaobpk _consultaaprovacaobpk = null;
public consultaaprovacaopagador _consultaaprovacaopagador = null;
public consultaaprovacaopagadorbkp _consultaaprovacaopagadorbkp = null;
public consultacomissoes _consultacomissoes = null;
public consultadadoscadastrais _consultadadoscadastrais = null;
public consultadashboard _consultadashboard = null;
public consultamensagem _consultamensagem = null;
public consultanotasfiscais _consultanotasfiscais = null;
public consultapedidos _consultapedidos = null;
public consultapedidositem _consultapedidositem = null;
public consultaresumo _consultaresumo = null;
public consultaresumopedidos _consultaresumopedidos = null;
public consultarotamapa _consultarotamapa = null;
public consultaroteriosvendedores _consultaroteriosvendedores = null;
public consultatitulosaberto _consultatitulosaberto = null;
public consultaverba _consultaverba = null;
public dateutils1 _dateutils1 = null;
public dbutils _dbutils = null;
public digitacaocadastrocliente _digitacaocadastrocliente = null;
public digitacaodevolucaolistagem _digitacaodevolucaolistagem = null;
public digitacaodistribuircota _digitacaodistribuircota = null;
public digitacaofechamento _digitacaofechamento = null;
public digitacaopedido _digitacaopedido = null;
public digitacaopedidolistagem _digitacaopedidolistagem = null;
public digitacaopesquisa _digitacaopesquisa = null;
public digitacaopesquisalistagem _digitacaopesquisalistagem = null;
public digitacaovisitanegativa _digitacaovisitanegativa = null;
public gerartoken _gerartoken = null;
public listagemflex _listagemflex = null;
public listagemverbamuller _listagemverbamuller = null;
public menuclientelista _menuclientelista = null;
public menuclienteselecionado _menuclienteselecionado = null;
public menuclienteslista _menuclienteslista = null;
public menuconsultas _menuconsultas = null;
public notificationservice _notificationservice = null;
public notify _notify = null;
public utils _utils = null;
public utilsatualizaversao _utilsatualizaversao = null;
public utilscomunicacao2 _utilscomunicacao2 = null;
public utilscomunicacaoservico _utilscomunicacaoservico = null;
public utilsconfiguracao _utilsconfiguracao = null;
public verdados _verdados = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
public b4xcollections _b4xcollections = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first creation in the process builds processBA and sets the device scale. A
        // re-creation instead finishes any earlier instance that paused without finishing, so only
        // one copy of this screen stays alive.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "melvemex.comercial", "melvemex.comercial.main");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previous = previousOne;
            if (previous != null) {
                Activity previousActivity = previous.get();
                // The identity test stops an instance from finishing itself when the remembered
                // one is this same object.
                if (previousActivity != null && previousActivity != this) {
                    BA.LogInfo("Killing previous instance (main).");
                    previousActivity.finish();
                }
            }
        }
        // Stays marked as paused until afterFirstLayout unpauses it after activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the shared link to the old activity context, because the new one is only built
        // once the layout has a size.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset here so the WaitForLayout created below does its work for this new instance
        // instead of returning early.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to startFromActivity, and it is posted here with a 5 ms delay only when
        // that call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false)) {
            BA.handler.postDelayed(wl, 5);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout wait was pending, and in
        // that case it must not initialize.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, processBA, "melvemex.comercial", "melvemex.comercial.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the static view id counter before any views are created for this instance.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "melvemex.comercial.main", processBA, activityBA,
                    _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must run before the per-activity globals and before activity_create,
        // because Activity_Create uses _timer1, which _process_globals creates, and _listmenu,
        // which _globals creates.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        // The first-time flag is read before isFirst is cleared on the next line, so only the
        // first creation in a process passes true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // mostCurrent can change while activity_create runs, so resume is raised only if this
        // instance is still current.
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection, so it picks up the
        // items added while activity_create ran.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // Created on demand, so a screen that adds no items keeps menuItems null, and
        // onCreateOptionsMenu then returns false.
        if (menuItems == null) {
            menuItems = new ArrayList<B4AMenuItem>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. The reflection keeps older API levels from failing, and any exception is
            // only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has handled the menu itself, so the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        // Returning false tells Android to show no options menu.
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null) {
                mi.setIcon(bmi.drawable);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (bmi.addToBar) {
                        // addToBar items are shown on the action bar when there is room. This
                        // applies only from API 11 on, because the call is made through
                        // reflection.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased with BA.cul before it is stored, so an item named "Mnu"
            // raises "mnu_click" when clicked.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button arrives with the android.R.id.home id and is turned into the
        // activity_actionbarhomeclick event.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Always returns true so the menu is shown, whatever the hook returns.
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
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
        // The event is raised only when its sub exists, so screens without the handler pay no
        // dispatch cost on each focus change.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Other modules pass this class to StartActivity to open this screen.
     */
    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Order of handling: the hook first, then activity_keypress, and only if neither consumes
        // the key, the default Android handling.
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // Back key is raised asynchronously on newer devices
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // The back key is consumed right away, so Android does not act on it, and
                // HandleKeyDelayed decides later whether to finish.
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            // Other keys are handled inline, and they fall through to super only when runDirectly
            // returns false.
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            // A null result counts as consumed, the same rule HandleKeyDelayed.runDirectly
            // applies.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent returns the newest one from here on.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses that come before the first layout finished (_activity is still null), or pauses
        // of a replaced instance, raise no events.
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        // Any open message box is dismissed before the pause event is raised.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            // UserClosed is the isFinishing value, so a back-key finish reports true and a switch
            // to another screen reports false.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // Clearing mostCurrent here is what makes isAnyActivityVisible report this screen as gone.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<Activity>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forgets the remembered instance, so a later onCreate finds nothing to finish.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null on the first start, and there afterFirstLayout raises the resume
        // event itself. Later resumes post a ResumeMessage so the event runs after this callback
        // returns.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The hook receives only the request and result codes, not the Intent data.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the globals event handled by _globals, which gives this instance fresh view
        // wrappers.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One activity_permissionresult event per permission, with the permission name and a
        // granted flag. These are the result[0] and result[1] values that Activity_Create reads
        // after each WaitFor. An empty permissions array raises no event.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[]{permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * True when any listed activity class has a current instance. Plain | evaluates every operand,
     * so every class is checked even after a match. For example, if only consultapedidos is on
     * screen, every line but that one adds false and the result is true.
     */
    public static boolean isAnyActivityVisible() {
        boolean vis = false;
        vis = vis | (main.mostCurrent != null);
        vis = vis | (consulta_fila_impressao.mostCurrent != null);
        vis = vis | (consultaacompanhamento.mostCurrent != null);
        vis = vis | (consultaaprovacao.mostCurrent != null);
        vis = vis | (consultaaprovacaobonificacao.mostCurrent != null);
        vis = vis | (consultaaprovacaobpk.mostCurrent != null);
        vis = vis | (consultaaprovacaopagador.mostCurrent != null);
        vis = vis | (consultaaprovacaopagadorbkp.mostCurrent != null);
        vis = vis | (consultacomissoes.mostCurrent != null);
        vis = vis | (consultadadoscadastrais.mostCurrent != null);
        vis = vis | (consultadashboard.mostCurrent != null);
        vis = vis | (consultamensagem.mostCurrent != null);
        vis = vis | (consultanotasfiscais.mostCurrent != null);
        vis = vis | (consultapedidos.mostCurrent != null);
        vis = vis | (consultapedidositem.mostCurrent != null);
        vis = vis | (consultaresumo.mostCurrent != null);
        vis = vis | (consultaresumopedidos.mostCurrent != null);
        vis = vis | (consultarotamapa.mostCurrent != null);
        vis = vis | (consultaroteriosvendedores.mostCurrent != null);
        vis = vis | (consultatitulosaberto.mostCurrent != null);
        vis = vis | (consultaverba.mostCurrent != null);
        vis = vis | (digitacaocadastrocliente.mostCurrent != null);
        vis = vis | (digitacaodevolucaolistagem.mostCurrent != null);
        vis = vis | (digitacaodistribuircota.mostCurrent != null);
        vis = vis | (digitacaofechamento.mostCurrent != null);
        vis = vis | (digitacaopedido.mostCurrent != null);
        vis = vis | (digitacaopedidolistagem.mostCurrent != null);
        vis = vis | (digitacaopesquisa.mostCurrent != null);
        vis = vis | (digitacaopesquisalistagem.mostCurrent != null);
        vis = vis | (digitacaovisitanegativa.mostCurrent != null);
        vis = vis | (gerartoken.mostCurrent != null);
        vis = vis | (listagemflex.mostCurrent != null);
        vis = vis | (listagemverbamuller.mostCurrent != null);
        vis = vis | (menuclientelista.mostCurrent != null);
        vis = vis | (menuclienteselecionado.mostCurrent != null);
        vis = vis | (menuclienteslista.mostCurrent != null);
        vis = vis | (menuconsultas.mostCurrent != null);
        vis = vis | (notify.mostCurrent != null);
        vis = vis | (utilsatualizaversao.mostCurrent != null);
        vis = vis | (utilscomunicacao2.mostCurrent != null);
        vis = vis | (utilsconfiguracao.mostCurrent != null);
        vis = vis | (verdados.mostCurrent != null);
        return vis;
    }

/**
 * Starts the Activity_Create state machine at state 0. The call returns at the first Sleep or
 * WaitFor, and the rest runs on later resumes.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
public static String  _activity_resume() throws Exception{
// On the first start this is raised while Activity_Create is still waiting and before _listmenu is
// initialized, so the menu is not built here. Later resumes rebuild it and pass 1 so the database
// is reopened if it was closed.
if (mostCurrent._listmenu.IsInitialized()) { 
_carregamenu((int) (1));
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Consumes the back key
return _keycode==KeyCodes.KEYCODE_BACK;
}
/**
 * Rebuilds the menu from the user type. Type -1 gets only the five items added after the type
 * block. Type 2 gets Clientes first. Types 3, 4 and 5 get Aprovar/Negar Pedidos and DashBoard. Any
 * type other than -1 then gets Mensagens, Consultas and, when CONTROLA_VERBA is "S", Controle
 * Verba. For example, type 3 with CONTROLA_VERBA "S" shows ten rows.
 */
public static String  _carregamenu(int _iniciasqlite) throws Exception{
// The user type is written to starter as well, so other modules see the value that produced this
// menu.
starter._vtipousuario = utils._gettipousuario(mostCurrent.activityBA);
// Cleared first, so repeated calls from _activity_resume do not duplicate rows.
mostCurrent._listmenu.Clear();
if (starter._vtipousuario!=-1) { 
if (starter._vtipousuario==2) { 
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Clientes"),BA.ObjectToCharSequence(""),Common.LoadBitmap(File.getDirAssets(),"customer-48.png").getObject());
 }else if (starter._vtipousuario==3 || starter._vtipousuario==4 || starter._vtipousuario==5) { 
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Aprovar/Negar Pedidos"),BA.ObjectToCharSequence(""),Common.LoadBitmap(File.getDirAssets(),"aprova_48.png").getObject());
// The DashBoard row carries the value "ConsultaDashBoard", and that string, not its title, is what
// _listmenu_itemclick matches.
mostCurrent._listmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("DashBoard"),BA.ObjectToCharSequence(""),Common.LoadBitmap(File.getDirAssets(),"faturamentodia_48.png").getObject(),"ConsultaDashBoard");
 };
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Mensagens"),BA.ObjectToCharSequence(""),Common.LoadBitmap(File.getDirAssets(),"email-36.png").getObject());
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Consultas"),BA.ObjectToCharSequence(""),Common.LoadBitmap(File.getDirAssets(),"consultas_48.png").getObject());
// The parameter must be exactly "S". Any other value, including an empty one, leaves out Controle
// Verba.
if ((utils._get_parametro(mostCurrent.activityBA,"CONTROLA_VERBA")).equals("S")) { 
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Controle Verba"),BA.ObjectToCharSequence(""),Common.LoadBitmap(File.getDirAssets(),"verba-48.png").getObject());
 };
 };
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Controle Flex"),BA.ObjectToCharSequence(""),Common.LoadBitmap(File.getDirAssets(),"bonifica_48.png").getObject());
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Conex\u00e3o"),BA.ObjectToCharSequence(""),Common.LoadBitmap(File.getDirAssets(),"btConexao.png").getObject());
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Configura\u00e7\u00e3o"),BA.ObjectToCharSequence(""),Common.LoadBitmap(File.getDirAssets(),"btConfig.png").getObject());
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Atualiza Vers\u00e3o"),BA.ObjectToCharSequence(""),Common.LoadBitmap(File.getDirAssets(),"download_48.png").getObject());
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Sair"),BA.ObjectToCharSequence(""),Common.LoadBitmap(File.getDirAssets(),"btSair.png").getObject());
// These calls style the shared TwoLinesAndBitmap label, so they apply to every row. The label is
// given the full item height and centred vertically.
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setHeight(mostCurrent._listmenu.getTwoLinesAndBitmap().getItemHeight());
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setHeight(mostCurrent._listmenu.getTwoLinesAndBitmap().getItemHeight());
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setHeight(mostCurrent._listmenu.getTwoLinesAndBitmap().getItemHeight());
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setTextColor(Colors.Black);
// Text size scales with starter._vfontsize. For example, 1.0 gives 20 and 0.8 gives 16.
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setTextSize((float) (starter._vfontsize*20.0));
// Only the left padding is non-zero: 10 dip converted to pixels for the current screen.
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setPadding(new int[]{Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (0))});
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._listmenu.setColor(Colors.White);
mostCurrent._listmenu.setScrollingBackgroundColor(Colors.White);
// Activity_Create passes 0 because it has already used the database. The resume path passes 1 so a
// closed connection to Database.db3 under starter._vpathdb is reopened without creating a new
// file.
if (_iniciasqlite==1) { 
if (!starter._vsql.IsInitialized()) { 
starter._vsql.Initialize(starter._vpathdb,"Database.db3",false);};
 };
return "";
}
public static String  _globals() throws Exception{
// Fresh wrappers for each activity instance. They remain uninitialized until Activity_Create
// initializes them.
mostCurrent._listmenu = new ListViewWrapper();
mostCurrent._vsplash = new ImageViewWrapper();
mostCurrent._vpanel1 = new PanelWrapper();
mostCurrent._vcursorcnx = new SQL.CursorWrapper();
return "";
}
public static String  _inicia_servico() throws Exception{
// Starts both background services. Activity_Create calls this only when location permission was
// granted.
Common.StartService(processBA,notificationservice.getObject());
Common.StartService(processBA,utilscomunicacaoservico.getObject());
return "";
}
public static String  _listmenu_itemclick(int _position,Object _value) throws Exception{
// Case numbers follow the order of the labels listed here, so "Clientes" runs case 0 and "Sair"
// runs case 10. A value that matches no label runs no case.
switch (BA.switchObjectToInt(_value,"Clientes","Consultas","Controle Verba","Controle Flex","ConsultaDashBoard","Aprovar/Negar Pedidos","Conex\u00e3o","Configura\u00e7\u00e3o","Mensagens","Atualiza Vers\u00e3o","Sair")) {
case 0: {
// Clientes, Controle Verba and Controle Flex open only when utils._valida_conexao returns true.
// Consultas and the other entries open with no such check.
if (utils._valida_conexao(mostCurrent.activityBA)) { 
Common.StartActivity(processBA,menuclienteslista.getObject());
 };
 break; }
case 1: {
Common.StartActivity(processBA,menuconsultas.getObject());
 break; }
case 2: {
if (utils._valida_conexao(mostCurrent.activityBA)) { 
Common.StartActivity(processBA,listagemverbamuller.getObject());
 };
 break; }
case 3: {
if (utils._valida_conexao(mostCurrent.activityBA)) { 
Common.StartActivity(processBA,listagemflex.getObject());
 };
 break; }
case 4: {
Common.StartActivity(processBA,consultadashboard.getObject());
 break; }
case 5: {
if (Double.parseDouble(starter._vappversao)>=Double.parseDouble("2019080601")) { 
Common.StartActivity(processBA,consultaaprovacaopagador.getObject());
 }else {
Common.StartActivity(processBA,consultaaprovacao.getObject());
 };
 break; }
case 6: {
if (utils._checkconnection(mostCurrent.activityBA)) { 
// The progress dialog cannot be cancelled by the user. Valida_Horario hides it on the paths where
// the server answers or both requests fail.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Verificando conex\u00e3o internet..."),false);
_valida_horario();
 }else {
// Without a connection no request is made, and only this message is shown.
Common.MsgboxAsync(BA.ObjectToCharSequence("Aparelho sem conex\u00e3o de internet"),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),processBA);
 };
 break; }
case 7: {
Common.StartActivity(processBA,utilsconfiguracao.getObject());
 break; }
case 8: {
Common.StartActivity(processBA,consultamensagem.getObject());
 break; }
case 9: {
Common.StartActivity(processBA,utilsatualizaversao.getObject());
 break; }
case 10: {
// Releases the wake locks taken in Activity_Create state 19 and closes the shared database before
// the application exits.
Phone.PhoneWakeState.ReleaseKeepAlive();
Phone.PhoneWakeState.ReleasePartialLock();
starter._vsql.Close();
Common.ExitApplication();
 break; }
}
;
return "";
}

    public static void initializeProcessGlobals() {
        // The flag is set before the calls, so a failing initializer is not retried. Its checked
        // exception is rethrown wrapped in a RuntimeException.
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                encoding._process_globals();
                esc_pos._process_globals();
                dateutils._process_globals();
                main._process_globals();
                starter._process_globals();
                consulta_fila_impressao._process_globals();
                consultaacompanhamento._process_globals();
                consultaaprovacao._process_globals();
                consultaaprovacaobonificacao._process_globals();
                consultaaprovacaobpk._process_globals();
                consultaaprovacaopagador._process_globals();
                consultaaprovacaopagadorbkp._process_globals();
                consultacomissoes._process_globals();
                consultadadoscadastrais._process_globals();
                consultadashboard._process_globals();
                consultamensagem._process_globals();
                consultanotasfiscais._process_globals();
                consultapedidos._process_globals();
                consultapedidositem._process_globals();
                consultaresumo._process_globals();
                consultaresumopedidos._process_globals();
                consultarotamapa._process_globals();
                consultaroteriosvendedores._process_globals();
                consultatitulosaberto._process_globals();
                consultaverba._process_globals();
                dateutils1._process_globals();
                dbutils._process_globals();
                digitacaocadastrocliente._process_globals();
                digitacaodevolucaolistagem._process_globals();
                digitacaodistribuircota._process_globals();
                digitacaofechamento._process_globals();
                digitacaopedido._process_globals();
                digitacaopedidolistagem._process_globals();
                digitacaopesquisa._process_globals();
                digitacaopesquisalistagem._process_globals();
                digitacaovisitanegativa._process_globals();
                gerartoken._process_globals();
                listagemflex._process_globals();
                listagemverbamuller._process_globals();
                menuclientelista._process_globals();
                menuclienteselecionado._process_globals();
                menuclienteslista._process_globals();
                menuconsultas._process_globals();
                notificationservice._process_globals();
                notify._process_globals();
                utils._process_globals();
                utilsatualizaversao._process_globals();
                utilscomunicacao2._process_globals();
                utilscomunicacaoservico._process_globals();
                utilsconfiguracao._process_globals();
                verdados._process_globals();
                httputils2service._process_globals();
                xuiviewsutils._process_globals();
                b4xcollections._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

public static String  _process_globals() throws Exception{
// Only creates the timer object. It is initialized with its interval and event name later, in
// Activity_Create.
_timer1 = new Timer();
return "";
}
public static String  _timer1_tick() throws Exception{
// Removes the splash panel, then disables the timer so the tick happens only once, then reveals
// the menu that was added hidden.
mostCurrent._vpanel1.RemoveView();
_timer1.setEnabled(false);
mostCurrent._listmenu.setVisible(true);
return "";
}
public static void  _valida_horario() throws Exception{
ResumableSub_Valida_Horario rsub = new ResumableSub_Valida_Horario(null);
rsub.resume(processBA, null);
}
/**
 * The body is empty. Activity_Create reads the same permission name and flag from its WaitFor
 * results.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static void  _jobdone(httpjob _job) throws Exception{
}

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Several posted runs can be pending. Only the first that sees a measured width does
            // the work, and the others return at this check.
            if (afterFirstLayout) {
                return;
            }
            if (mostCurrent == null) {
                return;
            }
            // A width of 0 means the layout has not been measured yet, so the check is retried
            // every 5 ms until it has a size.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // The layout params are fixed to the measured size before afterFirstLayout builds the
            // activity on top of it.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Raised with the item title as sender and the stored lowercased name plus "_click".
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            // A null result, or true, means consumed. Otherwise the back key finishes the
            // activity, and any other key is reported as not handled.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res) {
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    private static class ResumeMessage implements Runnable {
        /**
         * Held weakly, so a pending message does not keep a destroyed activity alive.
         */
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            main current = mostCurrent;
            // If another instance became current, or this one was collected before the post ran,
            // no resume is raised.
            if (current == null || current != activity.get()) {
                return;
            }
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            // Checked again after logging, so the event reaches only the instance that is still
            // current.
            if (current != mostCurrent) {
                return;
            }
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

/**
 * State machine behind activity_create. state selects the next step, each wait returns from
 * resume, and the next resume continues at the stored state. Fields stand in for local variables
 * so they survive the waits.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
main parent;
boolean _firsttime;
/**
 * Overwritten after each permission wait. At state 1, _result holds the answer for
 * ACCESS_FINE_LOCATION, the last request made before that state.
 */
String _permission = "";
boolean _result = false;
String _vusuario = "";
String _vendereco = "";
String _venderecoh = "";
String _vambiente = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The outer loop re-enters the switch after a caught exception, at the catch state chosen for
    // the step that failed.
    while (true) {
        try {

        while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
utils._disablestrictmode(main.mostCurrent.activityBA);
main.mostCurrent._vpanel1.Initialize(main.mostCurrent.activityBA,"");
main.mostCurrent._vpanel1.setColor(Colors.White);
main.mostCurrent._vsplash.Initialize(main.mostCurrent.activityBA,"");
main.mostCurrent._vsplash.setColor(Colors.White);
main.mostCurrent._vsplash.setGravity(Gravity.CENTER);
main.mostCurrent._vsplash.setBitmap(Common.LoadBitmap(File.getDirAssets(),"melvemex_logo.png").getObject());
main.mostCurrent._vpanel1.AddView(main.mostCurrent._vsplash.getObject(),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),main.mostCurrent.activityBA),Common.PerYToCurrent((float) (100),main.mostCurrent.activityBA));
main.mostCurrent._activity.AddView(main.mostCurrent._vpanel1.getObject(),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),main.mostCurrent.activityBA),Common.PerYToCurrent((float) (100),main.mostCurrent.activityBA));
// Sleep(0) hands control back to the message loop so the splash can be shown before the work that
// follows. Execution resumes in state 357.
Common.Sleep(main.mostCurrent.activityBA,this,(int) (0));
this.state = 357;
return;

case 1:
//if
this.state = 4;
// Path so far: 0, 357, 358, 359, then here. _result is the location permission result, so services
// start only when location was granted.
if (_result) { 
this.state = 3;
}continue;

case 3:
//C
this.state = 4;
_inicia_servico();
 continue;

case 4:
//C
this.state = 5;
// The phone state permission is requested whatever the location answer was. Its result lands in
// state 360, which moves on to state 5.
starter._rp.CheckAndRequest(main.processBA,"android.permission.READ_PHONE_STATE");
Common.WaitFor("activity_permissionresult", main.processBA, this, null);
this.state = 360;
return;

case 5:
//if
this.state = 341;
// Backup, configuration rewrite and schema steps run only on the process's first creation. Later
// creations go straight to state 341.
if (_firsttime) { 
this.state = 7;
}continue;

case 7:
//C
this.state = 8;
dbutils._verifica_banco(main.mostCurrent.activityBA);
 continue;

case 8:
//try
this.state = 10;
// Pattern used by every try block below: a //try state sets catchState and moves to the work
// state. A throw there jumps to catchState, which logs the error and resets catchState to 0, and
// both paths meet in the next state. For example, a failed copy runs 8, 10, 12, 13.
this.catchState = 12;
 continue;

case 10:
//C
this.state = 13;
this.catchState = 12;
// Copies Database.db3 into the external safe directory under another file name. A failure here is
// only logged.
File.Copy(starter._vpathdb,"Database.db3",starter._rp.GetSafeDirDefaultExternal(""),"DatabaseMuller.db3");
 continue;

case 12:
//C
this.state = 13;
this.catchState = 0;
Common.LogImpl("8131103",BA.ObjectToString(Common.LastException(main.mostCurrent.activityBA)),0);
 continue;

case 13:
//C
this.state = 14;
this.catchState = 0;
// These updates run outside any try block (catchState is 0), so an SQL error here leaves resume
// through the rethrow at the bottom.
starter._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET END_ACESSO   = 'http://servidor.example:8080/VendasAfv/'");
starter._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET END_VERSAO   = 'http://servidor.example:8080/VendasAfv/'");
starter._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET END_AMBIENTE = 'http://servidor.example:8080/VendasAfv2/'");
starter._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET END_AMBIENTE = 'http://203.0.113.35:8084/VendasAfv/'");
starter._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET END_VERSAO_HOMOLOGACAO  = 'http://servidor.example:8080/VendasAfv/'");
// Resets ID_AMBIENTE to 'N' on each first creation. Valida_Horario sets it to 'S' when only the
// alternative address answers, and state 342 reads it.
starter._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET ID_AMBIENTE = 'N'");
 continue;

case 14:
//try
this.state = 16;
this.catchState = 18;
 continue;

case 16:
//C
this.state = 19;
this.catchState = 18;
main.mostCurrent._vcursorcnx = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery("PRAGMA journal_mode = DELETE"));
main.mostCurrent._vcursorcnx.Close();
main.mostCurrent._vcursorcnx = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery("VACUUM"));
main.mostCurrent._vcursorcnx.Close();
main.mostCurrent._vcursorcnx = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery("PRAGMA optimize"));
main.mostCurrent._vcursorcnx.Close();
 continue;

case 18:
//C
this.state = 19;
this.catchState = 0;
Common.LogImpl("8131119",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 19:
//C
this.state = 20;
this.catchState = 0;
// Wake locks taken here stay held until the Sair menu entry releases them.
Phone.PhoneWakeState.KeepAlive(main.processBA,false);
Phone.PhoneWakeState.PartialLock(main.processBA);
 continue;

// Schema updates: each step runs in its own try block and only logs failures
case 20:
//try
this.state = 22;
this.catchState = 24;
 continue;

case 22:
//C
this.state = 25;
this.catchState = 24;
// SQLite rejects ADD COLUMN for a column that already exists, so on every later first run these
// ALTER steps fail and are only logged. That repeatable failure is what lets the chain run again
// safely.
starter._vsql.ExecNonQuery("ALTER TABLE pedido_item ADD distribuido TEXT DEFAULT (0)");
 continue;

case 24:
//C
this.state = 25;
this.catchState = 0;
Common.LogImpl("8131128",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 25:
//try
this.state = 27;
this.catchState = 29;
 continue;

case 27:
//C
this.state = 30;
this.catchState = 29;
starter._vsql.ExecNonQuery("ALTER TABLE fornecedor ADD rappel INT");
 continue;

case 29:
//C
this.state = 30;
this.catchState = 0;
Common.LogImpl("8131134",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 30:
//try
this.state = 32;
this.catchState = 34;
 continue;

case 32:
//C
this.state = 35;
this.catchState = 34;
starter._vsql.ExecNonQuery("ALTER TABLE preco_base ADD embEscalonada INT");
 continue;

case 34:
//C
this.state = 35;
this.catchState = 0;
Common.LogImpl("8131140",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 35:
//try
this.state = 37;
this.catchState = 39;
 continue;

case 37:
//C
this.state = 40;
this.catchState = 39;
starter._vsql.ExecNonQuery("ALTER TABLE preco_rede ADD embEscalonada INT");
 continue;

case 39:
//C
this.state = 40;
this.catchState = 0;
Common.LogImpl("8131146",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 40:
//try
this.state = 42;
this.catchState = 44;
 continue;

case 42:
//C
this.state = 45;
this.catchState = 44;
starter._vsql.ExecNonQuery("ALTER TABLE pedido_item ADD bonificado TEXT");
 continue;

case 44:
//C
this.state = 45;
this.catchState = 0;
Common.LogImpl("8131152",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 45:
//try
this.state = 47;
this.catchState = 49;
 continue;

case 47:
//C
this.state = 50;
this.catchState = 49;
starter._vsql.ExecNonQuery("ALTER TABLE pedido_item ADD operacao TEXT");
 continue;

case 49:
//C
this.state = 50;
this.catchState = 0;
Common.LogImpl("8131158",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 50:
//try
this.state = 52;
this.catchState = 54;
 continue;

case 52:
//C
this.state = 55;
this.catchState = 54;
starter._vsql.ExecNonQuery("ALTER TABLE pedido ADD isProntaEntrega INT");
 continue;

case 54:
//C
this.state = 55;
this.catchState = 0;
Common.LogImpl("8131164",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 55:
//try
this.state = 57;
this.catchState = 59;
 continue;

case 57:
//C
this.state = 60;
this.catchState = 59;
starter._vsql.ExecNonQuery("ALTER TABLE pedido ADD temBonificacao INT");
 continue;

case 59:
//C
this.state = 60;
this.catchState = 0;
Common.LogImpl("8131170",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 60:
//try
this.state = 62;
this.catchState = 64;
 continue;

case 62:
//C
this.state = 65;
this.catchState = 64;
starter._vsql.ExecNonQuery("ALTER TABLE pedido ADD pedidoOrigem TEXT");
 continue;

case 64:
//C
this.state = 65;
this.catchState = 0;
Common.LogImpl("8131176",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 65:
//try
this.state = 67;
this.catchState = 69;
 continue;

case 67:
//C
this.state = 70;
this.catchState = 69;
starter._vsql.ExecNonQuery("ALTER TABLE cliente ADD cnpj TEXT");
 continue;

case 69:
//C
this.state = 70;
this.catchState = 0;
Common.LogImpl("8131182",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 70:
//try
this.state = 72;
this.catchState = 74;
 continue;

case 72:
//C
this.state = 75;
this.catchState = 74;
starter._vsql.ExecNonQuery("ALTER TABLE cliente ADD vendedor TEXT DEFAULT('')");
 continue;

case 74:
//C
this.state = 75;
this.catchState = 0;
Common.LogImpl("8131188",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 75:
//try
this.state = 77;
this.catchState = 79;
 continue;

case 77:
//C
this.state = 80;
this.catchState = 79;
starter._vsql.ExecNonQuery("ALTER TABLE acompanhamento ADD percentual TEXT");
 continue;

case 79:
//C
this.state = 80;
this.catchState = 0;
Common.LogImpl("8131194",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 80:
//try
this.state = 82;
this.catchState = 84;
 continue;

case 82:
//C
this.state = 85;
this.catchState = 84;
starter._vsql.ExecNonQuery("ALTER TABLE operacaovenda ADD idProntaEntrega TEXT");
 continue;

case 84:
//C
this.state = 85;
this.catchState = 0;
Common.LogImpl("8131200",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 85:
//try
this.state = 87;
this.catchState = 89;
 continue;

case 87:
//C
this.state = 90;
this.catchState = 89;
starter._vsql.ExecNonQuery("ALTER TABLE operacaovenda ADD lib TEXT");
 continue;

case 89:
//C
this.state = 90;
this.catchState = 0;
Common.LogImpl("8131206",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 90:
//try
this.state = 92;
this.catchState = 94;
 continue;

case 92:
//C
this.state = 95;
this.catchState = 94;
starter._vsql.ExecNonQuery("ALTER TABLE operacaovenda ADD tipo TEXT DEFAULT('')");
 continue;

case 94:
//C
this.state = 95;
this.catchState = 0;
Common.LogImpl("8131212",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 95:
//try
this.state = 97;
this.catchState = 99;
 continue;

case 97:
//C
this.state = 100;
this.catchState = 99;
starter._vsql.ExecNonQuery("ALTER TABLE operacaovenda ADD opMerchan TEXT DEFAULT('')");
 continue;

case 99:
//C
this.state = 100;
this.catchState = 0;
Common.LogImpl("8131218",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 100:
//try
this.state = 102;
this.catchState = 104;
 continue;

case 102:
//C
this.state = 105;
this.catchState = 104;
starter._vsql.ExecNonQuery("ALTER TABLE pedido_aprovacao_item ADD pagador TEXT");
 continue;

case 104:
//C
this.state = 105;
this.catchState = 0;
Common.LogImpl("8131224",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 105:
//try
this.state = 107;
this.catchState = 109;
 continue;

case 107:
//C
this.state = 110;
this.catchState = 109;
starter._vsql.ExecNonQuery("ALTER TABLE pedido_aprovacao ADD pagador TEXT");
 continue;

case 109:
//C
this.state = 110;
this.catchState = 0;
Common.LogImpl("8131230",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 110:
//try
this.state = 112;
this.catchState = 114;
 continue;

case 112:
//C
this.state = 115;
this.catchState = 114;
starter._vsql.ExecNonQuery("ALTER TABLE pedido_aprovacao ADD observacao TEXT DEFAULT('')");
 continue;

case 114:
//C
this.state = 115;
this.catchState = 0;
Common.LogImpl("8131236",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 115:
//try
this.state = 117;
this.catchState = 119;
 continue;

case 117:
//C
this.state = 120;
this.catchState = 119;
starter._vsql.ExecNonQuery("ALTER TABLE pedido_aprovacao ADD justificativa TEXT");
 continue;

case 119:
//C
this.state = 120;
this.catchState = 0;
Common.LogImpl("8131242",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 120:
//try
this.state = 122;
this.catchState = 124;
 continue;

case 122:
//C
this.state = 125;
this.catchState = 124;
starter._vsql.ExecNonQuery("ALTER TABLE combo ADD idPagador INT");
 continue;

case 124:
//C
this.state = 125;
this.catchState = 0;
Common.LogImpl("8131248",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 125:
//try
this.state = 127;
this.catchState = 129;
 continue;

case 127:
//C
this.state = 130;
this.catchState = 129;
starter._vsql.ExecNonQuery("ALTER TABLE pedido_item ADD idPagador INT");
 continue;

case 129:
//C
this.state = 130;
this.catchState = 0;
Common.LogImpl("8131254",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 130:
//try
this.state = 132;
this.catchState = 134;
 continue;

case 132:
//C
this.state = 135;
this.catchState = 134;
// Plain CREATE TABLE fails once the table exists, and the catch state logs it. The later tables
// use IF NOT EXISTS and do not throw for that reason.
starter._vsql.ExecNonQuery("CREATE TABLE pronta_entrega_estoque (produto INT, saldoEstoque DECIMAL (10, 2));");
 continue;

case 134:
//C
this.state = 135;
this.catchState = 0;
Common.LogImpl("8131260",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 135:
//try
this.state = 137;
this.catchState = 139;
 continue;

case 137:
//C
this.state = 140;
this.catchState = 139;
starter._vsql.ExecNonQuery("CREATE TABLE fila_impressao (id INTEGER PRIMARY KEY AUTOINCREMENT, data DATE, tipo TEXT, dadosNF TEXT,\tdadosBoleto TEXT, pedido TEXT, cliente TEXT, status TEXT);");
 continue;

case 139:
//C
this.state = 140;
this.catchState = 0;
Common.LogImpl("8131266",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 140:
//try
this.state = 142;
this.catchState = 144;
 continue;

case 142:
//C
this.state = 145;
this.catchState = 144;
starter._vsql.ExecNonQuery("CREATE TABLE cliente_novo ( Nro_CNPJ TEXT, Dsc_RazaoSocial TEXT, Dsc_Fantasia TEXT, Nro_InscricaoEstadual TEXT, Dsc_Cidade TEXT, Dsc_Endereco TEXT, Dsc_Bairro TEXT, Nro_CEP TEXT, Nro_Endereco TEXT, Dsc_Complemento TEXT, Dsc_SegmentoAtuacao TEXT, Dsc_observacao TEXT, Dsc_Responsavel TEXT, Nro_CPF TEXT, Nro_telefone TEXT, Dsc_ContatoFone TEXT, Dsc_Estado TEXT, Nro_Numero TEXT, Data TEXT);");
 continue;

case 144:
//C
this.state = 145;
this.catchState = 0;
Common.LogImpl("8131272",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 145:
//try
this.state = 147;
this.catchState = 149;
 continue;

case 147:
//C
this.state = 150;
this.catchState = 149;
// When one statement in a block throws, the remaining statements in that block are skipped. For
// example, an existing Nro_telefone2 column means the other three columns here are not attempted.
starter._vsql.ExecNonQuery("ALTER TABLE cliente_novo ADD Nro_telefone2 TEXT DEFAULT('')");
starter._vsql.ExecNonQuery("ALTER TABLE cliente_novo ADD Dsc_ContatoFone2 TEXT DEFAULT('')");
starter._vsql.ExecNonQuery("ALTER TABLE cliente_novo ADD Nro_telefone3 TEXT DEFAULT('')");
starter._vsql.ExecNonQuery("ALTER TABLE cliente_novo ADD Dsc_ContatoFone3 TEXT DEFAULT('')");
 continue;

case 149:
//C
this.state = 150;
this.catchState = 0;
Common.LogImpl("8131281",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 150:
//try
this.state = 152;
this.catchState = 154;
 continue;

case 152:
//C
this.state = 155;
this.catchState = 154;
starter._vsql.ExecNonQuery("CREATE TABLE verba_pagador (idPagador TEXT, pagador TEXT, saldo DOUBLE DEFAULT(0), saldodisponivel DOUBLE DEFAULT(0));");
 continue;

case 154:
//C
this.state = 155;
this.catchState = 0;
Common.LogImpl("8131287",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 155:
//try
this.state = 157;
this.catchState = 159;
 continue;

case 157:
//C
this.state = 160;
this.catchState = 159;
starter._vsql.ExecNonQuery("CREATE TABLE comissao (dtTitulo DateTime, dtPagto TEXT, cliente INT, titulo INT, vlOperacao DECIMAL(15,2), vlCredito DECIMAL(15,2), vlDebito DECIMAL(15,2));");
 continue;

case 159:
//C
this.state = 160;
this.catchState = 0;
Common.LogImpl("8131293",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 160:
//try
this.state = 162;
this.catchState = 164;
 continue;

case 162:
//C
this.state = 165;
this.catchState = 164;
starter._vsql.ExecNonQuery("CREATE TABLE pedido_item_bonific ( empresa INT Not Null, pedidoLocal INT Not Null, sequencia INT Not Null, produto TEXT Not Null, preco DECIMAL (10, 2) Not Null, quantidade DECIMAL (17, 10) Not Null DEFAULT (0), precoBase DECIMAL (10, 2), embalagem TEXT, qtEmbalagem TEXT, operacao TEXT, PRIMARY KEY ( pedidoLocal, sequencia, produto ) );");
 continue;

case 164:
//C
this.state = 165;
this.catchState = 0;
Common.LogImpl("8131299",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 165:
//try
this.state = 167;
this.catchState = 169;
 continue;

case 167:
//C
this.state = 170;
this.catchState = 169;
starter._vsql.ExecNonQuery("CREATE TABLE verba_pagador_fornecedor (idPagador TEXT, pagador TEXT, idFornecedor TEXT, fornecedor TEXT, saldo DOUBLE);");
 continue;

case 169:
//C
this.state = 170;
this.catchState = 0;
Common.LogImpl("8131305",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 170:
//try
this.state = 172;
this.catchState = 174;
 continue;

case 172:
//C
this.state = 175;
this.catchState = 174;
// The CREATE above already includes Nro_Numero, so this ALTER adds the column only to a
// cliente_novo table that was created without it. In every other case the error is logged.
starter._vsql.ExecNonQuery("ALTER TABLE cliente_novo ADD Nro_Numero TEXT");
 continue;

case 174:
//C
this.state = 175;
this.catchState = 0;
Common.LogImpl("8131311",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 175:
//try
this.state = 177;
this.catchState = 179;
 continue;

case 177:
//C
this.state = 180;
this.catchState = 179;
starter._vsql.ExecNonQuery("ALTER TABLE operacaovenda ADD opBonificacao TEXT");
 continue;

case 179:
//C
this.state = 180;
this.catchState = 0;
Common.LogImpl("8131317",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 180:
//try
this.state = 182;
this.catchState = 184;
 continue;

case 182:
//C
this.state = 185;
this.catchState = 184;
starter._vsql.ExecNonQuery("ALTER TABLE cliente_novo ADD email TEXT DEFAULT ('')");
 continue;

case 184:
//C
this.state = 185;
this.catchState = 0;
Common.LogImpl("8131323",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 185:
//try
this.state = 187;
this.catchState = 189;
 continue;

case 187:
//C
this.state = 190;
this.catchState = 189;
starter._vsql.ExecNonQuery("ALTER TABLE cliente_novo ADD Data TEXT");
 continue;

case 189:
//C
this.state = 190;
this.catchState = 0;
Common.LogImpl("8131329",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 190:
//try
this.state = 192;
this.catchState = 194;
 continue;

case 192:
//C
this.state = 195;
this.catchState = 194;
starter._vsql.ExecNonQuery("ALTER TABLE produto_embalagem ADD codigoBarra TEXT");
 continue;

case 194:
//C
this.state = 195;
this.catchState = 0;
Common.LogImpl("8131335",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 195:
//try
this.state = 197;
this.catchState = 199;
 continue;

case 197:
//C
this.state = 200;
this.catchState = 199;
starter._vsql.ExecNonQuery("ALTER TABLE pedido_item ADD qtEmbalagem TEXT");
 continue;

case 199:
//C
this.state = 200;
this.catchState = 0;
Common.LogImpl("8131341",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 200:
//try
this.state = 202;
this.catchState = 204;
 continue;

case 202:
//C
this.state = 205;
this.catchState = 204;
// gerado and consumido share one block, so an existing gerado column also skips consumido.
starter._vsql.ExecNonQuery("ALTER TABLE verba ADD gerado DECIMAL (10, 2)");
starter._vsql.ExecNonQuery("ALTER TABLE verba ADD consumido DECIMAL (10, 2)");
 continue;

case 204:
//C
this.state = 205;
this.catchState = 0;
Common.LogImpl("8131348",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 205:
//try
this.state = 207;
this.catchState = 209;
 continue;

case 207:
//C
this.state = 210;
this.catchState = 209;
starter._vsql.ExecNonQuery("ALTER TABLE condicao_pag_tabela ADD situacao TEXT");
 continue;

case 209:
//C
this.state = 210;
this.catchState = 0;
Common.LogImpl("8131354",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 210:
//try
this.state = 212;
this.catchState = 214;
 continue;

case 212:
//C
this.state = 215;
this.catchState = 214;
starter._vsql.ExecNonQuery("ALTER TABLE comissao ADD descritivo TEXT");
 continue;

case 214:
//C
this.state = 215;
this.catchState = 0;
Common.LogImpl("8131360",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 215:
//try
this.state = 217;
this.catchState = 219;
 continue;

case 217:
//C
this.state = 220;
this.catchState = 219;
starter._vsql.ExecNonQuery("ALTER TABLE cliente ADD enviaCoordenada TEXT DEFAULT ('')");
 continue;

case 219:
//C
this.state = 220;
this.catchState = 0;
Common.LogImpl("8131366",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 220:
//try
this.state = 222;
this.catchState = 224;
 continue;

case 222:
//C
this.state = 225;
this.catchState = 224;
starter._vsql.ExecNonQuery("ALTER TABLE produto ADD percSugerido DOUBLE DEFAULT (0)");
 continue;

case 224:
//C
this.state = 225;
this.catchState = 0;
Common.LogImpl("8131372",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 225:
//try
this.state = 227;
this.catchState = 229;
 continue;

case 227:
//C
this.state = 230;
this.catchState = 229;
starter._vsql.ExecNonQuery("ALTER TABLE produto ADD abc TEXT DEFAULT ('')");
 continue;

case 229:
//C
this.state = 230;
this.catchState = 0;
Common.LogImpl("8131378",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 230:
//try
this.state = 232;
this.catchState = 234;
 continue;

case 232:
//C
this.state = 235;
this.catchState = 234;
starter._vsql.ExecNonQuery("ALTER TABLE pedido_aprovacao_item ADD idPagador TEXT DEFAULT('')");
 continue;

case 234:
//C
this.state = 235;
this.catchState = 0;
Common.LogImpl("8131384",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 235:
//try
this.state = 237;
this.catchState = 239;
 continue;

case 237:
//C
this.state = 240;
this.catchState = 239;
starter._vsql.ExecNonQuery("ALTER TABLE pedido_aprovacao_item ADD sequencia INT");
 continue;

case 239:
//C
this.state = 240;
this.catchState = 0;
Common.LogImpl("8131390",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 240:
//try
this.state = 242;
this.catchState = 244;
 continue;

case 242:
//C
this.state = 245;
this.catchState = 244;
starter._vsql.ExecNonQuery("ALTER TABLE pedido_aprovacao_item ADD tipo TEXT");
starter._vsql.ExecNonQuery("ALTER TABLE pedido_aprovacao_item ADD verba DOUBLE");
 continue;

case 244:
//C
this.state = 245;
this.catchState = 0;
Common.LogImpl("8131397",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 245:
//try
this.state = 247;
this.catchState = 249;
 continue;

case 247:
//C
this.state = 250;
this.catchState = 249;
starter._vsql.ExecNonQuery("ALTER TABLE historicopedido ADD dtFaturamento TEXT DEFAULT ('')");
starter._vsql.ExecNonQuery("ALTER TABLE historicopedido ADD dtEntrega TEXT DEFAULT ('')");
starter._vsql.ExecNonQuery("ALTER TABLE historicopedidoitem ADD dtFaturamento TEXT DEFAULT ('')");
starter._vsql.ExecNonQuery("ALTER TABLE historicopedidoitem ADD dtEntrega TEXT DEFAULT ('')");
 continue;

case 249:
//C
this.state = 250;
this.catchState = 0;
Common.LogImpl("8131406",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 250:
//try
this.state = 252;
this.catchState = 254;
 continue;

case 252:
//C
this.state = 255;
this.catchState = 254;
starter._vsql.ExecNonQuery("ALTER TABLE pedido ADD operacao510 TEXT DEFAULT ('')");
 continue;

case 254:
//C
this.state = 255;
this.catchState = 0;
Common.LogImpl("8131421",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 255:
//try
this.state = 257;
this.catchState = 259;
 continue;

case 257:
//C
this.state = 260;
this.catchState = 259;
// IF NOT EXISTS keeps this step from throwing on later runs, so from here on the catch states are
// reached only by other SQL errors.
starter._vsql.ExecNonQuery("CREATE TABLE IF NOT EXISTS limite_combo (\n\t\t\t\t\t\t\t\t\t\t\t\t\tid_combo INT,\n\t\t\t\t\t\t\t\t\t\t\t\t\tvendedor INT,\n\t\t\t\t\t\t\t\t\t\t\t\t\tsaldo    INT,\n\t\t\t\t\t\t\t\t\t\t\t\t\tlimite   INT,\n\t\t\t\t\t\t\t\t\t\t\t\t\tcliente  INT);");
 continue;

case 259:
//C
this.state = 260;
this.catchState = 0;
Common.LogImpl("8131432",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 260:
//try
this.state = 262;
this.catchState = 264;
 continue;

case 262:
//C
this.state = 265;
this.catchState = 264;
starter._vsql.ExecNonQuery("CREATE TABLE IF NOT EXISTS tabela_forma_condicao (\n\t\t\t\t\t\t\t\t\t\t\t    tabela        INT,\n\t\t\t\t\t\t\t\t\t\t\t    forma         INT,\n\t\t\t\t\t\t\t\t\t\t\t    condicaoPagto INT,\n\t\t\t\t\t\t\t\t\t\t\t    percAcrescimo DECIMAL (10, 4),\n\t\t\t\t\t\t\t\t\t\t\t    valorMinimo   DECIMAL (10, 4));");
 continue;

case 264:
//C
this.state = 265;
this.catchState = 0;
Common.LogImpl("8131443",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 265:
//try
this.state = 267;
this.catchState = 269;
 continue;

case 267:
//C
this.state = 270;
this.catchState = 269;
starter._vsql.ExecNonQuery("CREATE TABLE IF NOT EXISTS cota_vendedor (\n\t\t\t\t\t\t\t\t\t\t\t    chave        TEXT,\n\t\t\t\t\t\t\t\t\t\t\t    quantidade   TEXT);");
 continue;

case 269:
//C
this.state = 270;
this.catchState = 0;
Common.LogImpl("8131451",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 270:
//try
this.state = 272;
this.catchState = 274;
 continue;

case 272:
//C
this.state = 275;
this.catchState = 274;
starter._vsql.ExecNonQuery("CREATE TABLE IF NOT EXISTS devolucao_item (\n\t\t\t\t\t\t\t\t\t\t\t    nropedido    TEXT DEFAULT (''),\n\t\t\t\t\t\t\t\t\t\t\t    nrodocto     TEXT DEFAULT (''),\n\t\t\t\t\t\t\t\t\t\t\t    qtatendida   TEXT DEFAULT (''),\n\t\t\t\t\t\t\t\t\t\t\t    valortotal   TEXT DEFAULT (''),\n\t\t\t\t\t\t\t\t\t\t\t    cliente      TEXT DEFAULT (''),\n\t\t\t\t\t\t\t\t\t\t\t    embalagem    TEXT DEFAULT (''),\n\t\t\t\t\t\t\t\t\t\t\t    produto      TEXT DEFAULT (''),\n\t\t\t\t\t\t\t\t\t\t\t    desccompleta TEXT DEFAULT (''),\n\t\t\t\t\t\t\t\t\t\t\t    dtainclusao  TEXT DEFAULT (''),\n\t\t\t\t\t\t\t\t\t\t\t    dt_digitacao TEXT DEFAULT (''),\n\t\t\t\t\t\t\t\t\t\t\t    qt_devolvida TEXT DEFAULT (''),\n\t\t\t\t\t\t\t\t\t\t\t    observacao   TEXT DEFAULT (''),\n\t\t\t\t\t\t\t\t\t\t\t    status       TEXT DEFAULT ('') );");
 continue;

case 274:
//C
this.state = 275;
this.catchState = 0;
Common.LogImpl("8131474",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 275:
//try
this.state = 277;
this.catchState = 279;
 continue;

case 277:
//C
this.state = 280;
this.catchState = 279;
starter._vsql.ExecNonQuery("CREATE TABLE IF NOT EXISTS  pedido_item_merchan (\n\t\t\t\t\t    empresa     INT              NOT NULL,\n\t\t\t\t\t    pedidoLocal INT              NOT NULL,\n\t\t\t\t\t    sequencia   INT              NOT NULL,\n\t\t\t\t\t    produto     TEXT             NOT NULL,\n\t\t\t\t\t    preco       DECIMAL (10, 2)  NOT NULL,\n\t\t\t\t\t    quantidade  DECIMAL (17, 10) NOT NULL\n\t\t\t\t\t                                 DEFAULT (0),\n\t\t\t\t\t    precoBase   DECIMAL (10, 2),\n\t\t\t\t\t    embalagem   TEXT,\n\t\t\t\t\t    qtEmbalagem TEXT,\n\t\t\t\t\t    operacao    TEXT,\n\t\t\t\t\t    distribuido INTEGER (1),\n\t\t\t\t\t    PRIMARY KEY (\n\t\t\t\t\t        pedidoLocal,\n\t\t\t\t\t        sequencia,\n\t\t\t\t\t        produto));");
 continue;

case 279:
//C
this.state = 280;
this.catchState = 0;
Common.LogImpl("8131496",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 280:
//try
this.state = 282;
this.catchState = 284;
 continue;

case 282:
//C
this.state = 285;
this.catchState = 284;
starter._vsql.ExecNonQuery("CREATE TABLE IF NOT EXISTS flex (\n\t\t\t\t\t\t\t\t\t\t\t\tid            INTEGER (11),\n\t\t\t\t\t\t\t\t\t\t\t\tdoador        VARCHAR (50),\n\t\t\t\t\t\t\t\t\t\t\t\trecebedor     VARCHAR (50),\n\t\t\t\t\t\t\t\t\t\t\t\tusuario       VARCHAR (50),\n\t\t\t\t\t\t\t\t\t\t\t\tfornecedor    INTEGER (11),\n\t\t\t\t\t\t\t\t\t\t\t\tano_mes       DATE,\n\t\t\t\t\t\t\t\t\t\t\t\tvalor         DECIMAL (10, 2),\n\t\t\t\t\t\t\t\t\t\t\t\tdata          DateTime,\n\t\t\t\t\t\t\t\t\t\t\t\tdescricao     VARCHAR (255),\n\t\t\t\t\t\t\t\t\t\t\t\tstatus        VARCHAR (2),\n\t\t\t\t\t\t\t\t\t\t\t\tnomedoador    VARCHAR (255),\n\t\t\t\t\t\t\t\t\t\t\t\tnomerecebedor VARCHAR (255));");
 continue;

case 284:
//C
this.state = 285;
this.catchState = 0;
Common.LogImpl("8131514",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

//------------CRIA INDEX---------//
case 285:
//try
this.state = 287;
this.catchState = 289;
 continue;

case 287:
//C
this.state = 290;
this.catchState = 289;
// Bracketed names are quoted identifiers. IF NOT EXISTS checks only the name, so an existing index
// with the same name but different columns is kept unchanged.
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [11] ON lista_produto (produto);");
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [12] ON lista_produto (tabela);");
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [13] ON lista_produto (cidade);");
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [14] ON lista_produto (fornecedor);");
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [15] ON lista_produto (tipologia);");
 continue;

case 289:
//C
this.state = 290;
this.catchState = 0;
Common.LogImpl("8131524",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 290:
//try
this.state = 292;
this.catchState = 294;
 continue;

case 292:
//C
this.state = 295;
this.catchState = 294;
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [16] ON preco_base (produto);");
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [17] ON preco_base (tabela);");
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [18] ON preco_base (embalagem);");
 continue;

case 294:
//C
this.state = 295;
this.catchState = 0;
Common.LogImpl("8131532",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 295:
//try
this.state = 297;
this.catchState = 299;
 continue;

case 297:
//C
this.state = 300;
this.catchState = 299;
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [32] ON preco_rede (produto);");
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [33] ON preco_rede (rede);");
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [34] ON preco_rede (embalagem);");
 continue;

case 299:
//C
this.state = 300;
this.catchState = 0;
Common.LogImpl("8131539",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 300:
//try
this.state = 302;
this.catchState = 304;
 continue;

case 302:
//C
this.state = 305;
this.catchState = 304;
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [19] ON condicao_pag_tabela (id_condicao);");
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [20] ON condicao_pag_tabela (id_tabela);");
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [21] ON condicao_pagamento (idCondicaoPagto);");
 continue;

case 304:
//C
this.state = 305;
this.catchState = 0;
Common.LogImpl("8131547",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 305:
//try
this.state = 307;
this.catchState = 309;
 continue;

case 307:
//C
this.state = 310;
this.catchState = 309;
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [22] ON cliente_positivacao (cd_cliente);");
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [23] ON cliente_positivacao (cd_fornecedor);");
 continue;

case 309:
//C
this.state = 310;
this.catchState = 0;
Common.LogImpl("8131554",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 310:
//try
this.state = 312;
this.catchState = 314;
 continue;

case 312:
//C
this.state = 315;
this.catchState = 314;
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [24] ON fornecedor (id);");
 continue;

case 314:
//C
this.state = 315;
this.catchState = 0;
Common.LogImpl("8131560",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 315:
//try
this.state = 317;
this.catchState = 319;
 continue;

case 317:
//C
this.state = 320;
this.catchState = 319;
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [25] ON tabela_preco (id);");
 continue;

case 319:
//C
this.state = 320;
this.catchState = 0;
Common.LogImpl("8131566",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 320:
//try
this.state = 322;
this.catchState = 324;
 continue;

case 322:
//C
this.state = 325;
this.catchState = 324;
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [26] ON combo (id);");
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [27] ON combo (familia);");
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [28] ON combo (produto);");
 continue;

case 324:
//C
this.state = 325;
this.catchState = 0;
Common.LogImpl("8131574",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 325:
//try
this.state = 327;
this.catchState = 329;
 continue;

case 327:
//C
this.state = 330;
this.catchState = 329;
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [29] ON bloqueio_combo (id_combo);");
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [30] ON bloqueio_combo (vendedor);");
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [31] ON bloqueio_combo (cliente);");
 continue;

case 329:
//C
this.state = 330;
this.catchState = 0;
Common.LogImpl("8131582",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 330:
//try
this.state = 332;
this.catchState = 334;
 continue;

case 332:
//C
this.state = 335;
this.catchState = 334;
// Eight indexes share one block, so if one fails, for example because a listed column is missing,
// the indexes after it are not created.
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS bloqueio_combo_idx_tipo_vendedo_cliente_combo ON bloqueio_combo  (tipo ,vendedor ,cliente ,id_combo);");
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS bloqueio_combo_idx_tipo_combo_vendedor ON bloqueio_combo (tipo ,id_combo ,vendedor);");
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS cliente_idx_idcliente_tipologiadesc ON cliente  (idcliente ,tipologiaDesc);");
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS cliente_idx_idcliente_cidade ON cliente  (idcliente ,cidade);");
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS combo_idx_id_nome_quanti_valor_famili ON combo  (id ,nome ,quantidade ,valor ,familia);");
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS produto_idx_idproduto_fornecedor ON produto  (idProduto ,fornecedor);");
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS produto_idx_familia_idproduto ON produto  (familia ,idProduto);");
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS produto_idx_fornecedor ON produto  (fornecedor);");
 continue;

case 334:
//C
this.state = 335;
this.catchState = 0;
Common.LogImpl("8131595",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 335:
//try
this.state = 337;
this.catchState = 339;
 continue;

case 337:
//C
this.state = 340;
this.catchState = 339;
// The bloqueio_produto indexes are dropped and then recreated, so each first run rebuilds them
// with exactly these definitions.
starter._vsql.ExecNonQuery("DROP INDEX IF EXISTS [1];");
starter._vsql.ExecNonQuery("DROP INDEX IF EXISTS [2];");
starter._vsql.ExecNonQuery("DROP INDEX IF EXISTS [3];");
starter._vsql.ExecNonQuery("DROP INDEX IF EXISTS [4];");
starter._vsql.ExecNonQuery("DROP INDEX IF EXISTS [5];");
starter._vsql.ExecNonQuery("DROP INDEX IF EXISTS bloqueio_produto_idx_produto;");
starter._vsql.ExecNonQuery("DROP INDEX IF EXISTS bloqueio_produto_idx_cliente_produto;");
starter._vsql.ExecNonQuery("DROP INDEX IF EXISTS bloqueio_produto_idx_cliente;");
starter._vsql.ExecNonQuery("DROP INDEX IF EXISTS bloqueio_produto_idx_cliente_cidade;");
starter._vsql.ExecNonQuery("DROP INDEX IF EXISTS bloqueio_produto_idx_cliente_fornecedor;");
starter._vsql.ExecNonQuery("DROP INDEX IF EXISTS bloqueio_produto_idx_cliente_tipologiad_cidade;");
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS bloqueio_produto_idx_produto ON bloqueio_produto (produto);");
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS bloqueio_produto_idx_cliente_produto ON bloqueio_produto (cliente ,produto);");
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS bloqueio_produto_idx_cliente ON bloqueio_produto (cliente);");
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS bloqueio_produto_idx_cliente_cidade ON bloqueio_produto (cidade);");
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS bloqueio_produto_idx_cliente_fornecedor ON bloqueio_produto (fornecedor);");
starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS bloqueio_produto_idx_cliente_tipologiad_cidade ON bloqueio_produto  (cliente ,tipologiaDesc ,cidade);");
 continue;

case 339:
//C
this.state = 340;
this.catchState = 0;
Common.LogImpl("8131618",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
 continue;

case 340:
//C
this.state = 341;
// catchState returns to 0 here, so from state 341 on any exception propagates out of resume.
this.catchState = 0;
 continue;

case 341:
//C
this.state = 342;
// Reached on every creation, first or not. It builds the hidden menu, starts the splash timer and
// loads the connection settings.
starter._vtipousuario = utils._gettipousuario(main.mostCurrent.activityBA);
main.mostCurrent._activity.setTitleColor(Colors.RGB((int) (176),(int) (190),(int) (197)));
main.mostCurrent._listmenu.Initialize(main.mostCurrent.activityBA,"ListMenu");
// Passes 0 because the database was already opened before this point.
_carregamenu((int) (0));
// The list is inset 15 dip from the top and left, with a width of 100%x minus 30 dip, so its
// margins are equal. It is added hidden and shown by _timer1_tick.
main.mostCurrent._activity.AddView(main.mostCurrent._listmenu.getObject(),Common.DipToCurrent((int) (15)),Common.DipToCurrent((int) (15)),(int) (Common.PerXToCurrent((float) (100),main.mostCurrent.activityBA)-Common.DipToCurrent((int) (30))),Common.PerYToCurrent((float) (100),main.mostCurrent.activityBA));
main.mostCurrent._listmenu.setVisible(false);
main.mostCurrent._activity.setColor(Colors.White);
main.mostCurrent._vpanel1.setColor(Colors.White);
// The first tick, 2000 ms after enabling, removes the splash and reveals the menu.
_timer1.Initialize(main.processBA,"Timer1",(long) (2000));
_timer1.setEnabled(true);
main.mostCurrent._vcursorcnx = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery("SELECT * FROM CONFIGURACOES"));
// Reads the first row only, so the code assumes CONFIGURACOES holds at least one row.
main.mostCurrent._vcursorcnx.setPosition((int) (0));
_vusuario = main.mostCurrent._vcursorcnx.GetString("CD_USUARIO").trim();
_vendereco = main.mostCurrent._vcursorcnx.GetString("END_ACESSO").trim();
_venderecoh = main.mostCurrent._vcursorcnx.GetString("END_AMBIENTE").trim();
_vambiente = main.mostCurrent._vcursorcnx.GetString("ID_AMBIENTE").trim();
main.mostCurrent._vcursorcnx.Close();
 continue;

case 342:
//if
this.state = 345;
// When ID_AMBIENTE is "S", the access address becomes END_AMBIENTE. For example, after
// Valida_Horario succeeded only on its second try, ENDERECO_ACESSO is set from END_AMBIENTE on the
// next creation.
if ((_vambiente).equals("S")) { 
this.state = 344;
}continue;

case 344:
//C
this.state = 345;
_vendereco = _venderecoh;
 continue;

case 345:
//C
this.state = 346;
main.mostCurrent._vcursorcnx = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery("SELECT * FROM vendedor"));
 continue;

case 346:
//if
this.state = 349;
// starter._vtipovendedor is set only when vendedor has rows. Otherwise it keeps its previous
// value.
if (main.mostCurrent._vcursorcnx.getRowCount()>0) { 
this.state = 348;
}continue;

case 348:
//C
this.state = 349;
main.mostCurrent._vcursorcnx.setPosition((int) (0));
starter._vtipovendedor = main.mostCurrent._vcursorcnx.GetString("tipo").trim();
 continue;

case 349:
//C
this.state = 350;
main.mostCurrent._vcursorcnx.Close();
// These parameters feed Valida_Horario, which reads USUARIO_ACESSO, ENDERECO_ACESSO and
// END_AMBIENTE.
utils._set_parametro(main.mostCurrent.activityBA,"USUARIO_ACESSO",_vusuario);
utils._set_parametro(main.mostCurrent.activityBA,"ENDERECO_ACESSO",_vendereco);
utils._set_parametro(main.mostCurrent.activityBA,"END_AMBIENTE",_venderecoh);
utils._set_parametro(main.mostCurrent.activityBA,"GRAVA_VISITA","N");
utils._set_parametro(main.mostCurrent.activityBA,"CHAMA_DIGITACAO","N");
utils._set_parametro(main.mostCurrent.activityBA,"FILTRA_STATUS_PED","-1");
utils._set_parametro(main.mostCurrent.activityBA,"HISTORICO_TOTAL","S");
utils._set_parametro(main.mostCurrent.activityBA,"FORM_PEDIDO_CARREGADO","N");
// Stored as an ORDER BY fragment in text form, together with the leading space.
utils._set_parametro(main.mostCurrent.activityBA,"ORDEM_CONSULTA_MIX"," fo1 desc, nome, bo1 desc, ao1 desc, d1.produto + 0");
 continue;

case 350:
//if
this.state = 353;
// Set only when empty, so a value saved earlier survives restarts.
if ((utils._get_parametro(main.mostCurrent.activityBA,"HORA_JUSTIFICATIVA")).equals("")) { 
this.state = 352;
}continue;

case 352:
//C
this.state = 353;
// Fifteen minutes before now
utils._set_parametro(main.mostCurrent.activityBA,"HORA_JUSTIFICATIVA",BA.NumberToString(DateTime.getNow()-(long) (900000)));
 continue;

case 353:
//if
this.state = 356;
// Defaults the list ordering only when no value has been stored.
if ((utils._get_parametro(main.mostCurrent.activityBA,"ORDEM_CONSULTA_LISTA")).equals("")) { 
this.state = 355;
}continue;

case 355:
//C
this.state = 356;
utils._set_parametro(main.mostCurrent.activityBA,"ORDEM_CONSULTA_LISTA"," pro.idProduto");
 continue;

case 356:
//C
this.state = -1;
 continue;

case 357:
//C
this.state = 1;
// Sets the date format for the app before any later screen formats dates.
DateTime.setDateFormat("dd/MM/yyyy");
starter._rp.CheckAndRequest(main.processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
Common.WaitFor("activity_permissionresult", main.processBA, this, null);
this.state = 358;
return;

case 358:
//C
this.state = 1;
// result[0] and result[1] are the permission name and granted flag passed by
// onRequestPermissionsResult.
_permission = (String) result[0];
_result = (Boolean) result[1];
starter._rp.CheckAndRequest(main.processBA,"android.permission.ACCESS_FINE_LOCATION");
Common.WaitFor("activity_permissionresult", main.processBA, this, null);
this.state = 359;
return;

case 359:
//C
this.state = 1;
// This second result, for location, is the one state 1 tests.
_permission = (String) result[0];
_result = (Boolean) result[1];
 continue;

case 360:
//C
this.state = 5;
_permission = (String) result[0];
_result = (Boolean) result[1];
 continue;

default:
 continue;
            }
        }
        }
        catch (Exception e) {
            // catchState 0 means no try block is active, so the exception propagates. Otherwise
            // the exception is recorded for LastException and the loop resumes at the catch state.
            if (this.catchState == 0)
                throw e;
            else {
                this.state = this.catchState;
                main.processBA.setLastException(e);
            }
        }
    }
}
}

/**
 * State machine for the Conexão entry. It posts to the access address first and, if that request
 * fails, to END_AMBIENTE. A reply of exactly "true" opens the communication screen.
 */
public static class ResumableSub_Valida_Horario extends BA.ResumableSub {
public ResumableSub_Valida_Horario(main parent) {
this.parent = parent;
}
main parent;
httpjob _j = null;
String _vresposta = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 continue;

case 1:
//if
this.state = 4;
// With no user configured, no request is sent. The user is pointed to the configuration screen and
// the sub returns.
if ((utils._get_parametro(main.mostCurrent.activityBA,"USUARIO_ACESSO")).equals("")) { 
this.state = 3;
}continue;

case 3:
//C
this.state = 4;
Common.MsgboxAsync(BA.ObjectToCharSequence("Usuario n\u00e3o cadastrado...."),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),main.processBA);
Common.StartActivity(main.processBA,utilsconfiguracao.getObject());
return;

case 4:
//C
this.state = 5;
// The first request has a 30000 ms timeout and posts vendedor=<user> to the access address
// followed by "EXT.ValidarHorario".
_j = new httpjob();
_j._initialize(main.processBA,"",main.getObject());
_j._getrequest().setTimeout((int) (30000));
_j._poststring(utils._get_parametro(main.mostCurrent.activityBA,"ENDERECO_ACESSO")+"EXT.ValidarHorario","vendedor="+utils._get_parametro(main.mostCurrent.activityBA,"USUARIO_ACESSO"));
Common.LogImpl("8655371",utils._get_parametro(main.mostCurrent.activityBA,"ENDERECO_ACESSO")+"EXT.ValidarHorario?vendedor="+utils._get_parametro(main.mostCurrent.activityBA,"USUARIO_ACESSO"),0);
// The wait is tied to this job. State 29 takes the finished job from result[0] and continues at
// state 5.
Common.WaitFor("jobdone", main.processBA, this, _j);
this.state = 29;
return;

case 5:
//if
this.state = 28;
if (_j._success) { 
this.state = 7;
}else {
this.state = 15;
}continue;

case 7:
//C
this.state = 8;
_vresposta = _j._getstring();
Common.ProgressDialogHide();
 continue;

case 8:
//if
this.state = 13;
// Only the exact string "true" counts as a pass. Any other reply, including an error text, is
// shown as a long toast.
if ((_vresposta).equals("true")) { 
this.state = 10;
}else {
this.state = 12;
}continue;

case 10:
//C
this.state = 13;
_j._release();
Common.StartActivity(main.processBA,utilscomunicacao2.getObject());
 continue;

case 12:
//C
this.state = 13;
Common.ToastMessageShow(BA.ObjectToCharSequence(_vresposta),true);
 continue;

case 13:
//C
this.state = 28;
 continue;

case 15:
//C
this.state = 16;
Common.LogImpl("8655384",_j._errormessage,0);
// Retry against the alternative environment address
_j._initialize(main.processBA,"",main.getObject());
_j._getrequest().setTimeout((int) (60000));
_j._poststring(utils._get_parametro(main.mostCurrent.activityBA,"END_AMBIENTE")+"EXT.ValidarHorario","vendedor="+utils._get_parametro(main.mostCurrent.activityBA,"USUARIO_ACESSO"));
Common.WaitFor("jobdone", main.processBA, this, _j);
this.state = 30;
return;

case 16:
//if
this.state = 27;
if (_j._success) { 
this.state = 18;
}else {
this.state = 26;
}continue;

case 18:
//C
this.state = 19;
_vresposta = _j._getstring();
Common.ProgressDialogHide();
 continue;

case 19:
//if
this.state = 24;
if ((_vresposta).equals("true")) { 
this.state = 21;
}else {
this.state = 23;
}continue;

case 21:
//C
this.state = 24;
// Marks the alternative environment as active. State 342 of Activity_Create then uses END_AMBIENTE
// as the access address, until a first run resets the flag to 'N'.
starter._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET ID_AMBIENTE = 'S'");
_j._release();
Common.StartActivity(main.processBA,utilscomunicacao2.getObject());
 continue;

case 23:
//C
this.state = 24;
Common.ToastMessageShow(BA.ObjectToCharSequence(_vresposta),true);
 continue;

case 24:
//C
this.state = 27;
 continue;

case 26:
//C
this.state = 27;
// Both requests failed, so the user is asked to try again and the progress dialog is closed.
Common.MsgboxAsync(BA.ObjectToCharSequence("Problema ao tentar conectar com o servidor, por favor tente novamente."),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),main.processBA);
Common.ProgressDialogHide();
 continue;

case 27:
//C
this.state = 28;
Common.ProgressDialogHide();
 continue;

case 28:
//C
this.state = -1;
// Every path through state 28 releases the job before the machine ends at state -1.
_j._release();
 continue;

case 29:
//C
this.state = 5;
_j = (httpjob) result[0];
 continue;

case 30:
//C
this.state = 16;
_j = (httpjob) result[0];
 continue;

default:
 continue;
            }
        }
    }
}
}
