/*
 * Shows verba balances per supplier for the USUARIO_ACESSO user and records verba transfers to
 * another user. Startup runs through onCreate, WaitForLayout and afterFirstLayout to
 * activity_create. That opens the database and has _carregaactionbar build the bars, wait for
 * _calcula_total and fill the receiver spinner, whose selection makes _carregafornec list
 * suppliers as expandable panels. Tapping a panel runs _carregadetalhesverba and _carregagrid to
 * show its movements inside it, and the add action opens the _addverba form, which the vBotaoSalva
 * routine saves. The static routines share views, cursors and the saldo through mostCurrent and
 * static fields.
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
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class listagemverbamuller extends Activity implements B4AActivity{
	/**
	 * Instance that last ran onCreate or onResume. The static routines reach every view through
	 * it, and onPause sets it to null unless dontPause is set.
	 */
	public static listagemverbamuller mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; afterFirstLayout passes
	 * it to activity_create, and the SHELL event is raised only while it holds.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created by the first onCreate only. It outlives activity recreation, so
	 * later onCreate calls reuse it and only finish the older instance.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;

    /**
     * Set in onPause when the activity is not finishing, so the next onCreate can finish that
     * older instance instead of keeping two alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and leaves the process
     * BA marked as running.
     */
    public static boolean dontPause;
    /**
     * Cache of whether an activity_keypress handler exists, looked up once on the first key press;
     * null means it has not been looked up yet. The next field does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * True while the transfer overlay built by _addverba is on screen; _activity_keypress reads it
     * to decide whether Back closes the overlay or reaches the activity.
     */
    public static boolean _panelativo = false;
public static int _dcolor = 0;
/**
 * Collapsed height of each supplier panel, set to 70dp in _globals. It is also the y offset of the
 * details grid inside an expanded panel and the step used to stack panels.
 */
public static int _vpanelsize = 0;
/**
 * Balance last computed by _calcula_total as the sum of verba_hierarquia.valor for the
 * USUARIO_ACESSO user; the save routine rejects transfers above it.
 */
public static double _vsaldofornecedor = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _novoicon = null;
public de.amberhome.SimpleActionBar.ActionBarWrapper _acb = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorusuarioverba = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vspusuarioverba = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorfornec = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svfornec = null;
public anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
/**
 * One panel per supplier row, built by _carregafornec in cursor order; the resize routines restack
 * them in this order.
 */
public anywheresoftware.b4a.objects.PanelWrapper[] _pnls = null;
public anywheresoftware.b4a.objects.PanelWrapper _vpanelfornec = null;
/**
 * Detail rows for the supplier being expanded, filled by _carregadetalhesverba and rendered by
 * _carregagrid; its row count decides whether the panel expands.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
public anywheresoftware.b4a.objects.PanelWrapper _vpaneltab = null;
public anywheresoftware.b4a.objects.PanelWrapper _vpanellistusuarioverba = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelverba = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneldados = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spfornecedor = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _sprecebedor = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vtextoobs = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vtextovalor = null;
public b4a.example.encoding _encoding = null;
public b4a.example.esc_pos _esc_pos = null;
public b4a.example.dateutils _dateutils = null;
public main _main = null;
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
        // Set before anything else, so WaitForLayout and the hooks see this instance as current.
        mostCurrent = this;
        // The first creation in the process builds the shared BA and loads its event table. Any
        // later creation instead finishes an older instance still held in previousOne, so only one
        // copy stays on screen.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "melvemex.comercial", "melvemex.comercial.listagemverbamuller");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previous = previousOne;
            if (previous != null) {
                Activity previousActivity = previous.get();
                if (previousActivity != null && previousActivity != this) {
                    BA.LogInfo("Killing previous instance (listagemverbamuller).");
                    previousActivity.finish();
                }
            }
        }
        // Stays marked paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The first layout check is posted here, 5 ms later, only when startFromActivity returns
        // true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have become current while the layout was pending; in that case this
        // one does nothing.
        if (this != mostCurrent) {
            return;
        }
        // Activity-level BA bound to the layout. It is published on the shared process BA through
        // a weak reference, so it does not keep this activity alive.
        activityBA = new BA(this, layout, processBA, "melvemex.comercial", "melvemex.comercial.listagemverbamuller");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "melvemex.comercial.listagemverbamuller", processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Globals must be reset before activity_create, which reads the views and cursors that
        // _globals allocates.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (listagemverbamuller) Create " + (isFirst ? "(first time)" : "") + " **");
        // Runs _activity_create. If that makes another instance current, the check below skips
        // raising resume on this one.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (listagemverbamuller) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The options menu is rebuilt so items added during activity_create appear. The call goes
        // through reflection, and a failure is only printed.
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
        // Items are kept in a lazily created list; onCreateOptionsMenu turns them into real menu
        // entries.
        if (menuItems == null) {
            menuItems = new ArrayList<B4AMenuItem>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick handler exists;
            // onOptionsItemSelected then routes the home id to it.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the whole menu.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        // With no registered items, no menu is shown.
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem bItem : menuItems) {
            MenuItem item = menu.add(bItem.title);
            if (bItem.drawable != null) {
                item.setIcon(bItem.drawable);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (bItem.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(item, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each item raises <eventName>_click, with the event name lowercased to match how
            // handlers are looked up.
            item.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bItem.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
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
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return listagemverbamuller.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hooks run first, and a true result consumes the key before the activity sees it.
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // Back is handled asynchronously on newer platforms
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys, and Back on older platforms, are handled synchronously. A false result
            // falls through to the default handling.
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
            // A null result (the handler returned nothing) counts as consumed, and so does true;
            // only false falls back to the default key-up handling.
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see the newest one.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nothing is raised for a pause that comes before afterFirstLayout has created _activity,
        // or for an instance that is no longer current.
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (listagemverbamuller) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (listagemverbamuller) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            // The userClosed argument is isFinishing: true when the activity is closing, false
            // when it only goes to the background.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // Only a real pause clears mostCurrent and marks the process BA paused; ResumeMessage
        // restores the paused flag on resume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that is not finishing is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<Activity>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing previousOne stops a later onCreate from finishing an instance that is already
        // destroyed.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null on the first creation, where afterFirstLayout raises activity_resume
        // itself. Afterwards resume is posted, so it runs after onResume returns.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the process BA first, then to the onactivityresult hook with only the
        // request and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raising globals runs _globals, which gives this instance fresh wrappers.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One activity_permissionresult event is raised per permission, paired with whether it was
        // granted. Both arrays are read by the same index, so they must be the same length.
        for (int i = 0; i < permissions.length; i++) {
            Object[] args = {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        // Process globals live in the package's main class and are reached through reflection. Any
        // failure, including a missing class, is rethrown unchecked.
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static String  _acb_itemclicked(int _itemid) throws Exception{
// Item ids are compared as boxed objects against the ids stored in starter. Home closes the
// activity and the add action opens the transfer form; any other id does nothing.
if (((Object)(_itemid)).equals((Object)(mostCurrent._starter._id_action_home))) { 
mostCurrent._activity.Finish();
 }else if(((Object)(_itemid)).equals((Object)(mostCurrent._starter._id_action_novo))) { 
_addverba();
 };
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The shared connection to Database.db3 in starter's database path is opened only if no earlier
// screen has opened it.
if (mostCurrent._starter._vsql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
 };
// The event prefix vSpUsuarioVerba makes a selection in this spinner call
// _vspusuarioverba_itemclick.
mostCurrent._vspusuarioverba.Initialize(mostCurrent.activityBA,"vSpUsuarioVerba");
// Loads every usuario_verba row, since "where 1" is always true. The cursor stays open for this
// instance and feeds both receiver spinners.
mostCurrent._vcursorusuarioverba.setObject((android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT * FROM usuario_verba where 1")));
_carregaactionbar();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back closes the transfer overlay when it is open
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && _panelativo) { 
// RemoveView detaches the whole overlay; _addverba rebuilds it from scratch next time.
mostCurrent._panelverba.RemoveView();
mostCurrent._svfornec.setVisible(anywheresoftware.b4a.keywords.Common.True);
_panelativo = anywheresoftware.b4a.keywords.Common.False;
// True consumes Back; returning false lets HandleKeyDelayed finish the activity.
return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Builds the transfer form as a full-screen overlay. A half-transparent _panelverba holds a title
 * label and the white _paneldados, which holds the supplier and receiver spinners, the value and
 * description fields, and a save button whose vBotaoSalva prefix routes taps to the save routine.
 * Views from an earlier overlay are removed first, so opening the form twice does not stack
 * copies.
 */
public static String  _addverba() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursorf = null;
anywheresoftware.b4a.objects.LabelWrapper _labelrecebedor = null;
anywheresoftware.b4a.objects.LabelWrapper _labelfornecedor = null;
anywheresoftware.b4a.objects.LabelWrapper _labelvalor = null;
anywheresoftware.b4a.objects.LabelWrapper _labeldescricao = null;
anywheresoftware.b4a.objects.ButtonWrapper _vbotaosalva = null;
int _vtop = 0;
int _i = 0;
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_cursorf = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vbotaosalva = new anywheresoftware.b4a.objects.ButtonWrapper();
// Vertical position of the next field inside the form
_vtop = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
// Marks the overlay as open for _activity_keypress.
_panelativo = anywheresoftware.b4a.keywords.Common.True;
// The previous overlay's views are detached before the wrappers are reinitialized, so a reopened
// form replaces the old one instead of stacking on it.
if (mostCurrent._paneldados.IsInitialized()) { 
mostCurrent._paneldados.RemoveView();};
mostCurrent._paneldados.Initialize(mostCurrent.activityBA,"");
mostCurrent._paneldados.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
if (mostCurrent._panelverba.IsInitialized()) { 
mostCurrent._panelverba.RemoveView();};
mostCurrent._panelverba.Initialize(mostCurrent.activityBA,"");
// Alpha 128 of 255 dims the screen underneath but leaves it visible.
mostCurrent._panelverba.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (128),(int) (0),(int) (0),(int) (0)));
_label.Initialize(mostCurrent.activityBA,"");
_label.setColor(_dcolor);
_label.setText(BA.ObjectToCharSequence("Transferir Verba"));
_label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The title spans the screen less 4% on each side, starting 3% down; the data panel is placed
// directly below its 30dp height.
mostCurrent._panelverba.AddView((android.view.View)(_label.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._panelverba.AddView((android.view.View)(mostCurrent._paneldados.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (400)));;
_labelfornecedor = new anywheresoftware.b4a.objects.LabelWrapper();
_labelfornecedor = mostCurrent._utils._crialabel(mostCurrent.activityBA,_labelfornecedor,"",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,12,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),"Fornecedor",anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._paneldados.AddView((android.view.View)(_labelfornecedor.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (13)),_vtop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// Running y offset in dp: 10 for the supplier label, 40 for its spinner, 80 for the receiver
// label, 115 for its spinner, 150 for the value label and 180 for the value field. Then 215 for
// the description label and 245 for the 90dp description field, which ends at 335, just above the
// save button at 340.
_vtop = (int) (_vtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._spfornecedor.Initialize(mostCurrent.activityBA,"");
mostCurrent._spfornecedor.setTextSize((float) (12*mostCurrent._starter._vfontsize));
_cursorf = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Lists every supplier; the third column is the constant 0.
_cursorf.setObject((android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("select f.id, f.nome, 0 from fornecedor f")));
// With rows, item 0 is a placeholder and each supplier follows as id-name, so the save routine
// recovers the id as the text before the first dash. With no rows there is only a message item at
// index 0, which also blocks saving.
if (_cursorf.getRowCount()>0) { 
mostCurrent._spfornecedor.Add("0-Selecione o Fornecedor");
{
final int step45 = 1;
final int limit45 = (int) (_cursorf.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit45 ;_i = _i + step45 ) {
_cursorf.setPosition(_i);
mostCurrent._spfornecedor.Add(_cursorf.GetString2((int) (0))+"-"+_cursorf.GetString2((int) (1)));
// The tag is overwritten on every row, so after the loop it holds the last row's third column; the
// save routine only logs it.
mostCurrent._spfornecedor.setTag((Object)(_cursorf.GetString2((int) (2))));
 }
};
 }else {
mostCurrent._spfornecedor.Add("0-Nenhum Fornecedor com Saldo");
 };
_cursorf.Close();
// _paneldados already got its width from the AddView into _panelverba above, so each field is that
// width less 45dp.
mostCurrent._paneldados.AddView((android.view.View)(mostCurrent._spfornecedor.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_vtop,mostCurrent._paneldados.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._spfornecedor.getObject()))),_dcolor,(int) (5));
_vtop = (int) (_vtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_labelrecebedor = new anywheresoftware.b4a.objects.LabelWrapper();
_labelrecebedor = mostCurrent._utils._crialabel(mostCurrent.activityBA,_labelrecebedor,"",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,12,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),"Recebedor",anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._paneldados.AddView((android.view.View)(_labelrecebedor.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (13)),_vtop,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_vtop = (int) (_vtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
mostCurrent._sprecebedor.Initialize(mostCurrent.activityBA,"");
mostCurrent._sprecebedor.setTextSize((float) (12*mostCurrent._starter._vfontsize));
// The receiver list comes from the same cursor, in the same order, as the header spinner, each
// behind one placeholder. The save routine relies on this to copy the selected index across.
mostCurrent._sprecebedor.Add("0-Selecione o Recebedor");
// With no usuario_verba rows only the placeholder exists, so saving always stops at the receiver
// check.
if (mostCurrent._vcursorusuarioverba.getRowCount()>0) { 
{
final int step65 = 1;
final int limit65 = (int) (mostCurrent._vcursorusuarioverba.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit65 ;_i = _i + step65 ) {
mostCurrent._vcursorusuarioverba.setPosition(_i);
mostCurrent._sprecebedor.Add(mostCurrent._vcursorusuarioverba.GetString2((int) (0))+"-"+mostCurrent._vcursorusuarioverba.GetString2((int) (1)));
 }
};
 };
mostCurrent._paneldados.AddView((android.view.View)(mostCurrent._sprecebedor.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_vtop,mostCurrent._paneldados.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._sprecebedor.getObject()))),_dcolor,(int) (5));
_vtop = (int) (_vtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_labelvalor = new anywheresoftware.b4a.objects.LabelWrapper();
_labelvalor = mostCurrent._utils._crialabel(mostCurrent.activityBA,_labelvalor,"",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,12,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),"Valor",anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._paneldados.AddView((android.view.View)(_labelvalor.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (13)),_vtop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_vtop = (int) (_vtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._vtextovalor.Initialize(mostCurrent.activityBA,"");
mostCurrent._vtextovalor.setTextSize((float) (12*mostCurrent._starter._vfontsize));
mostCurrent._vtextovalor.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vtextovalor.setWrap(anywheresoftware.b4a.keywords.Common.False);
// Signed decimal numbers
mostCurrent._vtextovalor.setInputType(12290);
mostCurrent._paneldados.AddView((android.view.View)(mostCurrent._vtextovalor.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_vtop,mostCurrent._paneldados.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._vtextovalor.getObject()))),_dcolor,(int) (5));
_vtop = (int) (_vtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_labeldescricao = new anywheresoftware.b4a.objects.LabelWrapper();
_labeldescricao = mostCurrent._utils._crialabel(mostCurrent.activityBA,_labeldescricao,"",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,12,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),"Descrição",anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._paneldados.AddView((android.view.View)(_labeldescricao.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (13)),_vtop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_vtop = (int) (_vtop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._vtextoobs.Initialize(mostCurrent.activityBA,"");
mostCurrent._vtextoobs.setTextSize((float) (12*mostCurrent._starter._vfontsize));
mostCurrent._vtextoobs.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vtextoobs.setWrap(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._paneldados.AddView((android.view.View)(mostCurrent._vtextoobs.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_vtop,mostCurrent._paneldados.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._vtextoobs.getObject()))),_dcolor,(int) (5));
_vbotaosalva.Initialize(mostCurrent.activityBA,"vBotaoSalva");
_vbotaosalva.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_vbotaosalva.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"salva_48.png").getObject()));
// The save button sits at a fixed 340dp, 100dp from the panel's right edge, below the description
// field that ends at 335dp.
mostCurrent._paneldados.AddView((android.view.View)(_vbotaosalva.getObject()),(int) (mostCurrent._paneldados.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (340)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_vbotaosalva.BringToFront();
mostCurrent._panelverba.BringToFront();
mostCurrent._panelverba.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._paneldados.BringToFront();
// The overlay is added last and covers the whole activity, so it draws above the list and both
// bars.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelverba.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
/**
 * Runs the calculation immediately and returns its wrapper, so callers can WaitFor its complete
 * event.
 */
public static Common.ResumableSubWrapper  _calcula_total() throws Exception{
ResumableSub_Calcula_Total rsub = new ResumableSub_Calcula_Total(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Calcula_Total extends BA.ResumableSub {
public ResumableSub_Calcula_Total(melvemex.comercial.listagemverbamuller parent) {
this.parent = parent;
}
melvemex.comercial.listagemverbamuller parent;
String _vsql = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursortotal = null;
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

            case 0:
this.state = -1;
// COALESCE turns an empty sum into 0, so the single result row always exists and position 0 is
// valid.
_vsql = "select COALESCE(SUM(valor),0) from verba_hierarquia v where usuario = ?";
_vcursortotal = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursortotal.setObject((android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery2(_vsql,new String[]{mostCurrent._utils._get_parametro(mostCurrent.activityBA,"USUARIO_ACESSO")})));
_vcursortotal.setPosition((int) (0));
// Stored for the save routine's limit check before the label is updated.
_vsaldofornecedor = _vcursortotal.GetDouble2((int) (0));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
// The label tagged TOTAL is created by _carregaactionbar inside _vpaneltab, so the bottom bar must
// exist first; _carregaactionbar calls this only after building it.
_vlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) mostCurrent._utils._findviewbytag(mostCurrent.activityBA,mostCurrent._vpaneltab,"TOTAL").getObject());
// Two decimals, no grouping, then the dot becomes a comma: 1500 shows as R$ 1500,00.
_vlabel.setText(BA.ObjectToCharSequence("R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_vcursortotal.GetDouble2((int) (0)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False).replace(".",",")));
_vcursortotal.Close();
// Completes with 1 for the caller waiting on complete.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,1);
return;

            }
        }
    }
}
/**
 * Builds the top action bar and the bottom totals bar, then fills the header receiver spinner. It
 * runs as a resumable state machine so it can wait for _calcula_total in the middle.
 */
public static void  _carregaactionbar() throws Exception{
ResumableSub_CarregaActionBar rsub = new ResumableSub_CarregaActionBar(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_CarregaActionBar extends BA.ResumableSub {
public ResumableSub_CarregaActionBar(melvemex.comercial.listagemverbamuller parent) {
this.parent = parent;
}
melvemex.comercial.listagemverbamuller parent;
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
int _result = 0;
int _n = 0;
int step45;
int limit45;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case is a resume point; the bottom bar is built first, the receiver list after the total is computed
    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
// The home icon is scaled to 48x48dp, keeping its aspect ratio; the add icon is loaded at its own
// size.
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.True).getObject()));
mostCurrent._novoicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"add-36.png").getObject()));
// The event prefix ACB makes taps on actions call _acb_itemclicked.
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Controle de Verba"));
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(mostCurrent._starter._id_action_home,	(android.graphics.drawable.BitmapDrawable)(mostCurrent._homeicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_novo,(android.graphics.drawable.BitmapDrawable)(mostCurrent._novoicon.getObject()));
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_home,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject()));
mostCurrent._vpaneltab.Initialize(mostCurrent.activityBA,"");
mostCurrent._vpaneltab.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (144),(int) (140),(int) (140)));
// Bottom bar, 60dp tall, pinned to the bottom edge of the screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vpaneltab.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence("Total Saldo"));
_vlabel.setTextSize((float) (14*mostCurrent._starter._vfontsize));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._vpaneltab.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence("R$ 0,00"));
_vlabel.setTextSize((float) (24*mostCurrent._starter._vfontsize));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// _calcula_total finds this label by its tag and replaces the R$ 0,00 placeholder.
_vlabel.setTag((Object)("TOTAL"));
_vlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._vpaneltab.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence("Previsão Verba"));
_vlabel.setTextSize((float) (14*mostCurrent._starter._vfontsize));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._vpaneltab.AddView((android.view.View)(_vlabel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
// The forecast comes from the VERBA_PREVISAO parameter. Text that is not a number makes
// parseDouble throw, which ends this routine before the receiver list is built.
_vlabel.setText(BA.ObjectToCharSequence("R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._utils._get_parametro(mostCurrent.activityBA,"VERBA_PREVISAO")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False).replace(".",",")));
_vlabel.setTextSize((float) (24*mostCurrent._starter._vfontsize));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._vpaneltab.AddView((android.view.View)(_vlabel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
// The action bar is added to the screen only after this wait, so its add button appears only once
// _vsaldofornecedor holds a computed value.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _calcula_total());
this.state = 5;
return;

case 5:
this.state = 1;
_result = (Integer) result[0];
// Placeholder at index 0. Its text before the dash is "0 " with a trailing space, and that is what
// _carregafornec binds as the receiver while it is selected.
mostCurrent._vspusuarioverba.Add("0 - Selecionar Recebedor da Verba");
break;

case 1:
this.state = 4;
step45 = 1;
// Loops over every usuario_verba row. With none, the limit is -1 and state 6 goes straight to 4.
limit45 = (int) (mostCurrent._vcursorusuarioverba.getRowCount()-1);
_n = (int) (0) ;
this.state = 6;
break;

case 6:
this.state = 4;
if ((step45 > 0 && _n <= limit45) || (step45 < 0 && _n >= limit45)) this.state = 3;
break;

case 3:
this.state = 7;
mostCurrent._vcursorusuarioverba.setPosition(_n);
// Same id-name format as the form's receiver spinner.
mostCurrent._vspusuarioverba.Add(mostCurrent._vcursorusuarioverba.GetString2((int) (0))+"-"+mostCurrent._vcursorusuarioverba.GetString2((int) (1)));
break;

case 7:
this.state = 6;
_n = ((int)(0 + _n + step45));
break;

case 4:
this.state = -1;
mostCurrent._vspusuarioverba.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vspusuarioverba.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._vspusuarioverba.setSelectedIndex((int) (0));
// The item-click routine is called directly, so the supplier list loads once for the placeholder
// without waiting for a user selection.
_vspusuarioverba_itemclick((int) (0),mostCurrent._vspusuarioverba.GetItem((int) (0)));
mostCurrent._vpanellistusuarioverba.Initialize(mostCurrent.activityBA,"vPanelHeader");
mostCurrent._vpanellistusuarioverba.AddView((android.view.View)(mostCurrent._vspusuarioverba.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// The action bar is added before the spinner panel, which overlaps it from 50dp and so draws on
// top of it; BringToFront keeps the spinner above both.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vpanellistusuarioverba.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._vspusuarioverba.BringToFront();
break;

            }
        }
    }
}
/**
 * Loads the movements of one supplier for the USUARIO_ACESSO user into _vcursor and renders them
 * with _carregagrid. It completes with the row count, which the panel click uses to decide whether
 * to expand.
 */
public static Common.ResumableSubWrapper  _carregadetalhesverba(String _tag) throws Exception{
ResumableSub_CarregaDetalhesVerba rsub = new ResumableSub_CarregaDetalhesVerba(null,_tag);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_CarregaDetalhesVerba extends BA.ResumableSub {
public ResumableSub_CarregaDetalhesVerba(melvemex.comercial.listagemverbamuller parent,String _tag) {
this.parent = parent;
this._tag = _tag;
}
melvemex.comercial.listagemverbamuller parent;
String _tag;
String _vquery = "";
java.util.ArrayList<String> _vargs = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_vquery = "";
_vquery = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lista_detalhe_verba.sql");
_vargs = new java.util.ArrayList<String>();
// _tag is a panel tag such as FORNEC_12, so the bound supplier value is 12. Each placeholder
// becomes ?, and its value goes into _vargs in query order.
_vquery = _bindparams(_vquery,new String[]{"[USUARIO]","[FORNECEDOR]"},new String[]{mostCurrent._utils._get_parametro(mostCurrent.activityBA,"USUARIO_ACESSO"),_tag.replace("FORNEC_","")},_vargs);
break;

case 1:
this.state = 6;
// The bound query text, with newlines turned into spaces, is written to XXX.SQL in the app's
// external directory, replacing any earlier copy.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._rp.GetSafeDirDefaultExternal(""),"XXX.SQL")) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._starter._rp.GetSafeDirDefaultExternal(""),"XXX.SQL");
break;

case 6:
this.state = -1;
anywheresoftware.b4a.keywords.Common.File.WriteString(mostCurrent._starter._rp.GetSafeDirDefaultExternal(""),"XXX.SQL",_vquery.replace("\n"," "));
// Runs with the collected arguments, in the order _bindparams found the placeholders.
if (mostCurrent._vcursor.IsInitialized()) { 
mostCurrent._vcursor.Close();};
mostCurrent._vcursor.setObject((android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery2(_vquery,_vargs.toArray(new String[0]))));
// Waits for the grid, so when the row count is returned _vpanelfornec already has the final height
// the click handler reads.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregagrid());
this.state = 7;
return;

case 7:
this.state = -1;
_result = (Integer) result[0];
// Completes with the number of detail rows; 0 makes the caller show a message instead of
// expanding.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,mostCurrent._vcursor.getRowCount());
return;

            }
        }
    }
}
/**
 * Rebuilds the supplier list for the receiver chosen in the header spinner. It queries balances,
 * replaces the scroll view and adds one collapsed expandable panel per supplier, showing its name
 * and two amounts.
 */
public static void  _carregafornec() throws Exception{
ResumableSub_CarregaFornec rsub = new ResumableSub_CarregaFornec(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_CarregaFornec extends BA.ResumableSub {
public ResumableSub_CarregaFornec(melvemex.comercial.listagemverbamuller parent) {
this.parent = parent;
}
melvemex.comercial.listagemverbamuller parent;
TypefaceWrapper _mytypeface = null;
String _vquery = "";
java.util.ArrayList<String> _vargs = null;
anywheresoftware.b4a.objects.PanelWrapper[] _vp = null;
utilsexppanel[] _exppnls = null;
int _top = 0;
int _vpanelcolor = 0;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
int step31;
int limit31;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_mytypeface = new TypefaceWrapper();
_mytypeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
_vquery = "";
// A new host panel is added 70dp from the top, below the 60dp action bar, each time this runs.
mostCurrent._vpanel.Initialize(mostCurrent.activityBA,"vPanel");
mostCurrent._vpanel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._vpanel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vpanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// False makes the progress dialog non-cancelable; it is hidden at the end, after a 300 ms pause.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Carregando..."),anywheresoftware.b4a.keywords.Common.False);
_vquery = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lista_fornecedor_verba.sql");
_vargs = new java.util.ArrayList<String>();
// [doador] binds the USUARIO_ACESSO user and [recebedor] the text before the first dash of the
// header selection.
_vquery = _bindparams(_vquery,new String[]{"[doador]","[recebedor]"},new String[]{mostCurrent._utils._get_parametro(mostCurrent.activityBA,"USUARIO_ACESSO"),mostCurrent._vspusuarioverba.getSelectedItem().substring((int) (0),mostCurrent._vspusuarioverba.getSelectedItem().indexOf("-"))},_vargs);
anywheresoftware.b4a.keywords.Common.LogImpl("841156625",_vquery,0);
if (mostCurrent._vcursorfornec.IsInitialized()) { 
mostCurrent._vcursorfornec.Close();};
mostCurrent._vcursorfornec.setObject((android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery2(_vquery,_vargs.toArray(new String[0]))));
break;

case 1:
this.state = 6;
// The earlier scroll view is detached before the wrapper is reinitialized, so repeated selections
// do not stack lists.
if (mostCurrent._svfornec.IsInitialized()) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
mostCurrent._svfornec.RemoveView();
break;

case 6:
this.state = 7;
// The inner panel starts 2200dp tall; _exppnls_resize_views later sets it to the real height of
// the stacked panels.
mostCurrent._svfornec.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2200)));
mostCurrent._svfornec.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
break;

case 7:
this.state = 12;
// Either branch places the list at the host's origin, 150dp shorter than the screen.
if (mostCurrent._starter._vtipoaparelho.equals("T")) { 
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
this.state = 12;
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._svfornec.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
break;

case 11:
this.state = 12;
mostCurrent._vpanel.AddView((android.view.View)(mostCurrent._svfornec.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
break;

case 12:
this.state = 17;
// The arrays are sized to the row count. With no rows both are empty, _pnls becomes empty and the
// loop below does nothing.
if (mostCurrent._vcursorfornec.getRowCount()>0) { 
this.state = 14;
}else {
this.state = 16;
}
break;

case 14:
this.state = 17;
_exppnls = new utilsexppanel[mostCurrent._vcursorfornec.getRowCount()];
{
int d0 = _exppnls.length;
for (int i0 = 0;i0 < d0;i0++) {
_exppnls[i0] = new utilsexppanel();
}
}
;
_vp = new anywheresoftware.b4a.objects.PanelWrapper[mostCurrent._vcursorfornec.getRowCount()];
{
int d0 = _vp.length;
for (int i0 = 0;i0 < d0;i0++) {
_vp[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
// _pnls shares this array, so the panels filled below are the ones the resize routines move.
mostCurrent._pnls = _vp;
break;

case 16:
this.state = 17;
_exppnls = new utilsexppanel[(int) (0)];
{
int d0 = _exppnls.length;
for (int i0 = 0;i0 < d0;i0++) {
_exppnls[i0] = new utilsexppanel();
}
}
;
_vp = new anywheresoftware.b4a.objects.PanelWrapper[(int) (0)];
{
int d0 = _vp.length;
for (int i0 = 0;i0 < d0;i0++) {
_vp[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._pnls = _vp;
break;

case 17:
this.state = 18;
// Panels are stacked by _top, which advances by the panel height plus 10dp: with 70dp panels the
// tops are 0, 80dp and 160dp.
_top = (int) (0);
_vpanelcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (232),(int) (232),(int) (232));
break;

case 18:
this.state = 33;
step31 = 1;
limit31 = (int) (mostCurrent._vcursorfornec.getRowCount()-1);
_i = (int) (0) ;
this.state = 34;
break;

case 20:
this.state = 21;
mostCurrent._vcursorfornec.setPosition(_i);
// The event prefix expPnls routes this panel's click to _exppnls_click.
_exppnls[_i]._initialize(mostCurrent.activityBA,"expPnls","ListagemVerbaMuller");
mostCurrent._pnls[_i] = _exppnls[_i]._aspanel();
mostCurrent._svfornec.getPanel().AddView((android.view.View)(mostCurrent._pnls[_i].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),_vpanelsize);
_top = (int) (_top+_vpanelsize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._pnls[_i].setColor(_vpanelcolor);
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
// The header line shows [id] - name, taken from columns 0 and 1.
_vlabel.setText(BA.ObjectToCharSequence("["+mostCurrent._vcursorfornec.GetString2((int) (0))+"] - "+mostCurrent._vcursorfornec.GetString2((int) (1))));
_vlabel.setTextSize((float) (20*mostCurrent._starter._vfontsize));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._pnls[_i].AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (600)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabel.setTypeface((android.graphics.Typeface)(_mytypeface.getObject()));
_vlabel.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61609))));
_vlabel.setTextSize((float) (14*mostCurrent._starter._vfontsize));
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._pnls[_i].AddView((android.view.View)(_vlabel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
// Column 3 amount with two decimals and a comma: 250.5 becomes R$ 250,50.
_vlabel.setText(BA.ObjectToCharSequence("R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._vcursorfornec.GetDouble2((int) (3)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False).replace(".",",")));
_vlabel.setTextSize((float) (24*mostCurrent._starter._vfontsize));
_vlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_vlabel.setGravity(((int)(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL)));
break;

case 21:
this.state = 26;
// The color test reads the column as an integer, so the fraction is dropped first. 0.50 reads as 0
// and shows red, 1.00 or more shows green, and negative values show red.
if (mostCurrent._vcursorfornec.GetInt2((int) (3))>0) { 
this.state = 23;
}else {
this.state = 25;
}
break;

case 23:
this.state = 26;
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (100),(int) (0)));
break;

case 25:
this.state = 26;
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (186),(int) (0),(int) (0)));
break;

case 26:
this.state = 27;
mostCurrent._pnls[_i].AddView((android.view.View)(_vlabel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabel.setTypeface((android.graphics.Typeface)(_mytypeface.getObject()));
_vlabel.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61610))));
_vlabel.setTextSize((float) (14*mostCurrent._starter._vfontsize));
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._pnls[_i].AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
// Column 2 amount, with the same format and color rule as column 3.
_vlabel.setText(BA.ObjectToCharSequence("R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._vcursorfornec.GetDouble2((int) (2)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False).replace(".",",")));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vlabel.setTextSize((float) (24*mostCurrent._starter._vfontsize));
_vlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_vlabel.setGravity(((int)(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL)));
break;

case 27:
this.state = 32;
if (mostCurrent._vcursorfornec.GetInt2((int) (2))>0) { 
this.state = 29;
}else {
this.state = 31;
}
break;

case 29:
this.state = 32;
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (100),(int) (0)));
break;

case 31:
this.state = 32;
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (186),(int) (0),(int) (0)));
break;

case 32:
this.state = 35;
mostCurrent._pnls[_i].AddView((android.view.View)(_vlabel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// The click handler uses the FORNEC_<id> tag to know which supplier to load.
mostCurrent._pnls[_i].setTag((Object)("FORNEC_"+mostCurrent._vcursorfornec.GetString2((int) (0))));
// Height range runs from the collapsed size up to 3000dp; the click handler lowers the maximum to
// the grid height.
_exppnls[_i]._maxheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3000));
_exppnls[_i]._minheight = _vpanelsize;
_exppnls[_i]._collapse();
break;

case 33:
this.state = -1;
// Waits 300 ms after the last panel, then state 36 hides the dialog.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (300));
this.state = 36;
return;

case 34:
this.state = 33;
if ((step31 > 0 && _i <= limit31) || (step31 < 0 && _i >= limit31)) this.state = 20;
break;

case 35:
this.state = 34;
_i = ((int)(0 + _i + step31));
break;

case 36:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

            }
        }
    }
}
/**
 * Renders _vcursor as a table inside _vpanelfornec, reusing that container across calls. Each call
 * builds a new host _vpanel and table, formats every cell by its column, and completes with 0 once
 * the table is visible.
 */
public static Common.ResumableSubWrapper  _carregagrid() throws Exception{
ResumableSub_CarregaGrid rsub = new ResumableSub_CarregaGrid(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_CarregaGrid extends BA.ResumableSub {
public ResumableSub_CarregaGrid(melvemex.comercial.listagemverbamuller parent) {
this.parent = parent;
}
melvemex.comercial.listagemverbamuller parent;
int _vposicaopanel = 0;
table _tableverbas = null;
String[] _h = null;
String[] _a = null;
int[] _t = null;
int _i = 0;
String[] _row = null;
int _c = 0;
long _vlong = 0L;
String _time = "";
int step32;
int limit32;
int step48;
int limit48;
int step51;
int limit51;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
// The grid container is reused across calls and only its children are cleared, so the click
// handler can move the same panel between supplier panels.
if (mostCurrent._vpanelfornec.IsInitialized()) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
mostCurrent._vpanelfornec.RemoveAllViews();
break;

case 5:
this.state = 6;
mostCurrent._vpanelfornec.Initialize(mostCurrent.activityBA,"");
break;

case 6:
this.state = 7;
mostCurrent._vpanelfornec.setHeight((int) (0));
mostCurrent._vpanelfornec.setHeight((int) (0));
_vposicaopanel = (int) (0);
// The dialog is shown, then a 500 ms sleep lets it appear before the table work starts.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Carregando....."));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 47;
return;

case 47:
this.state = 7;
// Replaces the _vpanel field with a fresh host for this table; code that uses _vpanel afterwards
// gets this one.
mostCurrent._vpanel = new PanelWrapper();
mostCurrent._vpanel.Initialize(mostCurrent.activityBA,"vPanel");
mostCurrent._vpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vpanel.setTag((Object)(""));
_tableverbas = new table();
break;

case 7:
this.state = 10;
if (_tableverbas._isinitialized) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
_tableverbas._remove();
break;

case 10:
this.state = 11;
// The table is sized to the cursor's column count, with TablePedidos as its event prefix.
_tableverbas._initialize(mostCurrent.activityBA,listagemverbamuller.getObject(),"TablePedidos",mostCurrent._vcursor.getColumnCount());
break;

case 11:
this.state = 16;
// Rows are 70dp on devices of type T and 60dp otherwise.
if (mostCurrent._starter._vtipoaparelho.equals("T")) { 
this.state = 13;
}else {
this.state = 15;
}
break;

case 13:
this.state = 16;
_tableverbas._rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70));
break;

case 15:
this.state = 16;
_tableverbas._rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60));
break;

case 16:
this.state = 17;
// The height fits every row plus the header: 4 rows at 60dp give 240dp plus the header height. The
// table stays hidden while it is filled.
_tableverbas._addtoactivity2(mostCurrent._vpanel,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),(int) (mostCurrent._vcursor.getRowCount()*_tableverbas._rowheight+_tableverbas._headerheight));
_tableverbas._visible(anywheresoftware.b4a.keywords.Common.False);
_tableverbas._mostrastatus = (int) (3);
mostCurrent._vpanelfornec.AddView((android.view.View)(mostCurrent._vpanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_vposicaopanel,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),(int) (mostCurrent._vcursor.getRowCount()*_tableverbas._rowheight+_tableverbas._headerheight));
// Per-column header names, alignments and widths; every column starts centered with zero width.
_h = new String[mostCurrent._vcursor.getColumnCount()];
java.util.Arrays.fill(_h,"");
_a = new String[mostCurrent._vcursor.getColumnCount()];
java.util.Arrays.fill(_a,"");
_t = new int[mostCurrent._vcursor.getColumnCount()];
break;

case 17:
this.state = 20;
step32 = 1;
limit32 = (int) (mostCurrent._vcursor.getColumnCount()-1);
_i = (int) (0) ;
this.state = 48;
break;

case 48:
this.state = 20;
if ((step32 > 0 && _i <= limit32) || (step32 < 0 && _i >= limit32)) this.state = 19;
break;

case 19:
this.state = 49;
_h[_i] = mostCurrent._vcursor.GetColumnName(_i);
_a[_i] = "C";
_t[_i] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
break;

case 49:
this.state = 48;
_i = ((int)(0 + _i + step32));
break;

case 20:
this.state = 21;
// Column widths: status, type, value, description, date
_t[(int) (0)] = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA);
_a[(int) (0)] = "C";
_t[(int) (1)] = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA);
_a[(int) (1)] = "C";
_t[(int) (2)] = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA);
_a[(int) (2)] = "C";
_t[(int) (3)] = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA);
_a[(int) (3)] = "C";
_t[(int) (4)] = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA);
_a[(int) (4)] = "C";
// Headers are the cursor's column names, while the widths are applied after the rows, in state 46.
// The five widths above add up to 100% of the screen, and index 4 is written directly, so the
// cursor needs at least five columns.
_tableverbas._setheader(_h,_a);
break;

case 21:
this.state = 46;
step48 = 1;
limit48 = (int) (mostCurrent._vcursor.getRowCount()-1);
_i = (int) (0) ;
this.state = 50;
break;

case 50:
this.state = 46;
if ((step48 > 0 && _i <= limit48) || (step48 < 0 && _i >= limit48)) this.state = 23;
break;

case 23:
this.state = 24;
mostCurrent._vcursor.setPosition(_i);
_row = new String[mostCurrent._vcursor.getColumnCount()];
java.util.Arrays.fill(_row,"");
break;

case 24:
this.state = 45;
step51 = 1;
limit51 = (int) (mostCurrent._vcursor.getColumnCount()-1);
_c = (int) (0) ;
this.state = 52;
break;

case 52:
this.state = 45;
if ((step51 > 0 && _c <= limit51) || (step51 < 0 && _c >= limit51)) this.state = 26;
break;

case 26:
this.state = 27;
// Sleep(0) yields to the main thread's message queue after every cell, so the progress dialog and
// the UI keep responding while many rows load.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 54;
return;

case 54:
this.state = 27;
break;

case 27:
// Formats the cell according to its column
this.state = 44;
if (_c == 0) {
this.state = 29;
} else if (_c == 1) {
this.state = 37;
} else if (_c == 2) {
this.state = 39;
} else if (_c == 4) {
this.state = 41;
} else {
this.state = 43;
}
break;

case 29:
this.state = 30;
break;

case 30:
this.state = 35;
// Column 0 keeps only the text before its first space, so ABC DEF shows as ABC.
if (mostCurrent._vcursor.GetString2(_c).contains(" ")) { 
this.state = 32;
}else {
this.state = 34;
}
break;

case 32:
this.state = 35;
_row[_c] = mostCurrent._vcursor.GetString2(_c).substring((int) (0),mostCurrent._vcursor.GetString2(_c).indexOf(" "));
break;

case 34:
this.state = 35;
_row[_c] = mostCurrent._vcursor.GetString2(_c);
break;

case 35:
this.state = 44;
break;

case 37:
this.state = 44;
// Columns 1 and 2 are parsed as numbers and formatted with grouping and two decimals. The swap
// through the placeholder p exchanges dots and commas, so 1,234.50 becomes 1.234,50. Text that is
// not a number makes parseDouble throw.
_row[_c] = "R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._vcursor.GetString2(_c)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(".","p").replace(",",".").replace("p",",");
break;

case 39:
this.state = 44;
_row[_c] = "R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(mostCurrent._vcursor.GetString2(_c)),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(".","p").replace(",",".").replace("p",",");
break;

case 41:
this.state = 44;
// Column 4 must hold at least 16 characters laid out as yyyy-MM-dd, one separator, then HH:mm. The
// date part is parsed and reprinted as dd/MM/yyyy, and the time text is kept as it is.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
_vlong = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._vcursor.GetString2(_c).substring((int) (0),(int) (10)));
_time = mostCurrent._vcursor.GetString2(_c).substring((int) (11),(int) (16));
// The date format is process-wide and stays dd/MM/yyyy after this; the save routine sets
// yyyy-MM-dd again before using it.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
_row[_c] = anywheresoftware.b4a.keywords.Common.DateTime.Date(_vlong)+" "+_time;
break;

case 43:
this.state = 44;
// Column 3 and any column after 4 are copied unchanged.
_row[_c] = mostCurrent._vcursor.GetString2(_c);
break;

case 44:
this.state = 53;
break;

case 53:
this.state = 52;
_c = ((int)(0 + _c + step51));
break;

case 45:
this.state = 51;
_tableverbas._addrow(_row);
_vposicaopanel = (int) (_vposicaopanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (88)));
break;

case 51:
this.state = 50;
_i = ((int)(0 + _i + step48));
break;

case 46:
this.state = -1;
// Widths are applied only after all rows are in, then the table is shown.
_tableverbas._setcolumnswidths(_t);
_tableverbas._visible(anywheresoftware.b4a.keywords.Common.True);
// Container height is the table height plus 88dp: 4 rows at 60dp with a header h give 240dp + h +
// 88dp. The click handler copies this height into the supplier panel.
mostCurrent._vpanelfornec.setHeight((int) (mostCurrent._vcursor.getRowCount()*_tableverbas._rowheight+_tableverbas._headerheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (88))));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Completes with 0 for the waiting _carregadetalhesverba, which ignores it.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(int) (0));
return;

            }
        }
    }
}
/**
 * Restacks the supplier panels by their current heights with a 10dp gap, then sets the scroll
 * content height to the bottom of the last panel. Panels of 70dp and 300dp at top 0 put the second
 * at 80dp and the content height at 380dp. _pnls must not be empty, because the last index is read
 * unconditionally.
 */
public static String  _exppnls_resize_views() throws Exception{
int _i = 0;
{
final int step10 = 1;
final int limit10 = (int) (mostCurrent._pnls.length-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
// The last panel has no successor, so only panels 1 onward are moved.
if (_i<mostCurrent._pnls.length-1) { 
mostCurrent._pnls[(int) (_i+1)].setTop((int) (mostCurrent._pnls[_i].getTop()+mostCurrent._pnls[_i].getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
};
 }
};
mostCurrent._svfornec.getPanel().setHeight((int) (mostCurrent._pnls[(int) (mostCurrent._pnls.length-1)].getTop()+mostCurrent._pnls[(int) (mostCurrent._pnls.length-1)].getHeight()));
return "";
}
/**
 * Sets every supplier panel to _tamanho but stacks them by _vpanelsize plus 10dp, so the tops
 * match the collapsed layout: with 70dp they are 0, 80dp and 160dp. Callers pass _minheight, which
 * _carregafornec sets equal to _vpanelsize. The scroll content ends at the last panel's bottom,
 * and _pnls must not be empty.
 */
public static String  _exppnls_resize_views2(int _tamanho) throws Exception{
int _i = 0;
{
final int step10 = 1;
final int limit10 = (int) (mostCurrent._pnls.length-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
mostCurrent._pnls[_i].setHeight(_tamanho);
if (_i<mostCurrent._pnls.length-1) { 
mostCurrent._pnls[(int) (_i+1)].setTop((int) (mostCurrent._pnls[_i].getTop()+_vpanelsize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
};
 }
};
mostCurrent._svfornec.getPanel().setHeight((int) (mostCurrent._pnls[(int) (mostCurrent._pnls.length-1)].getTop()+mostCurrent._pnls[(int) (mostCurrent._pnls.length-1)].getHeight()));
return "";
}
/**
 * Toggles one supplier panel: a collapsed panel loads that supplier's movements and takes the
 * shared grid, and an expanded one collapses and gives the grid up. Every expand starts by
 * collapsing all panels, so only one panel holds the grid at a time.
 */
public static void  _exppnls_click(final utilsexppanel _myexppnl) throws Exception{
ResumableSub_expPnls_Click rsub = new ResumableSub_expPnls_Click(null,_myexppnl);
rsub.resume(processBA, null);
}
public static class ResumableSub_expPnls_Click extends BA.ResumableSub {
public ResumableSub_expPnls_Click(melvemex.comercial.listagemverbamuller parent,utilsexppanel _myexppnl) {
this.parent = parent;
this._myexppnl = _myexppnl;
}
melvemex.comercial.listagemverbamuller parent;
utilsexppanel _myexppnl;
anywheresoftware.b4a.objects.PanelWrapper _xpnl = null;
int _vtamanho = 0;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_xpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_vtamanho = (int) (0);
_xpnl = _myexppnl._aspanel();
break;

case 1:
this.state = 18;
if (_myexppnl._isexpanded()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}else {
this.state = 17;
}
break;

case 3:
this.state = 4;
// All panels return to the collapsed size first, then the supplier id in the panel tag drives the
// detail load.
_exppnls_resize_views2(_myexppnl._minheight);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregadetalhesverba(BA.ObjectToString(_xpnl.getTag())));
this.state = 19;
return;

case 19:
this.state = 4;
_result = (Integer) result[0];
break;

case 4:
this.state = 15;
if (_result>0) { 
this.state = 6;
}else {
this.state = 14;
}
break;

case 6:
this.state = 7;
// _carregagrid set this height before it completed.
_vtamanho = mostCurrent._vpanelfornec.getHeight();
break;

case 7:
this.state = 12;
// The grid is detached from the panel that last showed it before being added here, because an
// Android view can have only one parent.
if (mostCurrent._vpanelfornec.IsInitialized()) { 
this.state = 9;
}
break;

case 9:
this.state = 12;
mostCurrent._vpanelfornec.RemoveView();
break;

case 12:
this.state = 15;
// Placed below the 70dp header row. The panel's maximum height becomes the grid height, then the
// list scrolls to the panel's top and the panel expands.
_xpnl.AddView((android.view.View)(mostCurrent._vpanelfornec.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_vpanelsize,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),_vtamanho);
_myexppnl._maxheight = _vtamanho;
mostCurrent._svfornec.setScrollPosition(_xpnl.getTop());
_myexppnl._expand();
break;

case 14:
this.state = 15;
// There is nothing to show, so the panel stays collapsed.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Não Há Nenhuma Movimentação no Fornecedor Selecionado"),BA.ObjectToCharSequence("Atenção"),processBA);
break;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
// Collapsing restores every panel to the collapsed size and removes the grid from this panel.
_exppnls_resize_views2(_myexppnl._minheight);
mostCurrent._vpanelfornec.RemoveView();
break;

case 18:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Gives this activity instance new, uninitialized wrappers for every view and cursor and resets
 * the layout constants. It runs before activity_create, so nothing from a previous instance is
 * reused.
 */
public static String  _globals() throws Exception{
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._novoicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._acb = new de.amberhome.SimpleActionBar.ActionBarWrapper();
mostCurrent._vcursorusuarioverba = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vspusuarioverba = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vcursorfornec = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._svfornec = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnls = new anywheresoftware.b4a.objects.PanelWrapper[(int) (0)];
{
int d0 = mostCurrent._pnls.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pnls[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
// Collapsed panel height of 70dp, converted for the screen density.
_vpanelsize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70));
mostCurrent._vpanelfornec = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vpaneltab = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._vpanellistusuarioverba = new anywheresoftware.b4a.objects.PanelWrapper();
_panelativo = false;
mostCurrent._panelverba = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paneldados = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._spfornecedor = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._sprecebedor = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vtextoobs = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vtextovalor = new anywheresoftware.b4a.objects.EditTextWrapper();
_dcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (11),(int) (67),(int) (81));
_vsaldofornecedor = 0;
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Turns [NAME] placeholders into ? markers. It repeatedly finds the earliest occurrence of any
 * name at or after _pos, copies the text before it, writes ? and appends the matching value to
 * _args, so the values line up with the markers in text order. For example, u = '[USUARIO]' AND f
 * = [FORNECEDOR] gives u = ? AND f = ? with the user, then the supplier, as arguments. A repeated
 * name adds its value each time, and text without any name comes back unchanged.
 */
private static String _bindparams(String _query, String[] _names, String[] _values, java.util.List<String> _args) {
StringBuilder _sb = new StringBuilder();
int _pos = 0;
while (true) {
int _found = -1;
int _k = -1;
for (int _j = 0; _j < _names.length; _j++) {
int _idx = _query.indexOf(_names[_j], _pos);
if (_idx >= 0 && (_found < 0 || _idx < _found)) { _found = _idx; _k = _j; }
}
if (_found < 0) break;
int _start = _found;
int _end = _found + _names[_k].length();
// The quotes are dropped only when both neighbours exist and are single quotes; _start > _pos
// keeps the check inside the part not yet copied.
if (_start > _pos && _end < _query.length() && _query.charAt(_start - 1) == '\'' && _query.charAt(_end) == '\'') { _start--; _end++; }
_sb.append(_query, _pos, _start).append('?');
_args.add(_values[_k]);
// Scanning resumes after the placeholder in the original text, so inserted values are never
// searched for names.
_pos = _end;
}
_sb.append(_query.substring(_pos));
return _sb.toString();
}
/**
 * Validates the form and writes the transfer as two verba_hierarquia rows in one transaction: a
 * credit to the receiver and the same amount, negated, for the USUARIO_ACESSO user. Each failed
 * check shows a message and returns before anything is written.
 */
public static void  _vbotaosalva_click() throws Exception{
ResumableSub_vBotaoSalva_Click rsub = new ResumableSub_vBotaoSalva_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_vBotaoSalva_Click extends BA.ResumableSub {
public ResumableSub_vBotaoSalva_Click(melvemex.comercial.listagemverbamuller parent) {
this.parent = parent;
}
melvemex.comercial.listagemverbamuller parent;
String[] _strsql = null;
String _vdata = "";
String _vhora = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Eleven bound values: 0 the USUARIO_ACESSO user, 1 and 2 the receiver id, 3 the supplier id, 4
// the date, 5 the value, 6 the date and time, 7 the description, 8 the flag N, 9 NM_USUARIO and 10
// the receiver name. The leading 0 in the INSERT fills the first column.
_strsql = new String[(int) (11)];
java.util.Arrays.fill(_strsql,"");
break;

case 1:
this.state = 12;
// Index 0 is the placeholder or the no-supplier message, so it blocks saving.
if (mostCurrent._spfornecedor.getSelectedIndex()!=0) { 
this.state = 3;
}else {
this.state = 11;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("841418755","saldo forn "+BA.ObjectToString(mostCurrent._spfornecedor.getTag()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("841418757",BA.NumberToString(_vsaldofornecedor),0);
break;

case 4:
this.state = 9;
// An empty value is reported further below
if (!mostCurrent._vtextovalor.getText().equals("") && mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._vtextovalor.getText())>_vsaldofornecedor) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
// Shows the limit in R$ with a comma decimal (1500 shows as R$1500,00) and returns without
// writing.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Valor Digitado Maior que o Saldo Disponível (R$"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_vsaldofornecedor,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False).replace(".",",")+")"),BA.ObjectToCharSequence("Atenção"),processBA);
return;

case 8:
this.state = 9;
// The supplier id is the text before the first dash of the selected item.
_strsql[(int) (3)] = mostCurrent._spfornecedor.getSelectedItem().substring((int) (0),mostCurrent._spfornecedor.getSelectedItem().indexOf("-"));
break;

case 9:
this.state = 12;
break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Selecione o Fornecedor"),BA.ObjectToCharSequence("Atenção"),processBA);
return;

case 12:
this.state = 17;
if (mostCurrent._sprecebedor.getSelectedIndex()!=0) { 
this.state = 14;
}else {
this.state = 16;
}
break;

case 14:
this.state = 17;
// The receiver id goes into both positions 1 and 2; the second insert overwrites position 2 with
// the USUARIO_ACESSO user.
_strsql[(int) (1)] = mostCurrent._sprecebedor.getSelectedItem().substring((int) (0),mostCurrent._sprecebedor.getSelectedItem().indexOf("-"));
_strsql[(int) (2)] = mostCurrent._sprecebedor.getSelectedItem().substring((int) (0),mostCurrent._sprecebedor.getSelectedItem().indexOf("-"));
anywheresoftware.b4a.keywords.Common.LogImpl("841418773",mostCurrent._sprecebedor.getSelectedItem().substring(mostCurrent._sprecebedor.getSelectedItem().indexOf("-")+1),0);
// The receiver name is everything after the first dash.
_strsql[(int) (10)] = mostCurrent._sprecebedor.getSelectedItem().substring(mostCurrent._sprecebedor.getSelectedItem().indexOf("-")+1);
break;

case 16:
this.state = 17;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Selecione o Recebedor"),BA.ObjectToCharSequence("Atenção"),processBA);
return;

case 17:
this.state = 22;
if (mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._vtextovalor.getText())>0) { 
this.state = 19;
}else {
this.state = 21;
}
break;

case 19:
this.state = 22;
// Stored as the number typed (a comma reads as the decimal point); the debit row below negates it.
_strsql[(int) (5)] = BA.NumberToString(mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._vtextovalor.getText()));
break;

case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Informe o Valor a ser Transferido"),BA.ObjectToCharSequence("Atenção"),processBA);
return;

case 22:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("841418786",mostCurrent._utils._get_parametro(mostCurrent.activityBA,"NM_USUARIO"),0);
_strsql[(int) (7)] = mostCurrent._vtextoobs.getText();
_strsql[(int) (0)] = mostCurrent._utils._get_parametro(mostCurrent.activityBA,"USUARIO_ACESSO");
_strsql[(int) (9)] = mostCurrent._utils._get_parametro(mostCurrent.activityBA,"NM_USUARIO");
_strsql[(int) (8)] = "N";
// Formats are set for the stored values, because other routines change these process-wide formats.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
_vdata = "";
_vhora = "";
_vdata = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_vhora = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// Position 4 holds the date alone and position 6 the date and time separated by a space.
_strsql[(int) (4)] = _vdata;
_strsql[(int) (6)] = _vdata+" "+_vhora;
// Credit for the receiver and matching debit for the current user
mostCurrent._starter._vsql.BeginTransaction();
mostCurrent._starter._vsql.ExecNonQuery2("INSERT INTO verba_hierarquia VALUES (0,?,?,?,?,?,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(_strsql));
// The second row differs only in positions 2 and 5: the user becomes USUARIO_ACESSO and the value
// is negated, so 150.5 is stored as -150.5.
_strsql[(int) (2)] = mostCurrent._utils._get_parametro(mostCurrent.activityBA,"USUARIO_ACESSO");
_strsql[(int) (5)] = BA.NumberToString(mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._vtextovalor.getText())*-1);
mostCurrent._starter._vsql.ExecNonQuery2("INSERT INTO verba_hierarquia VALUES (0,?,?,?,?,?,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(_strsql));
// Marked successful before EndTransaction, so both inserts commit together.
mostCurrent._starter._vsql.TransactionSuccessful();
mostCurrent._starter._vsql.EndTransaction();
mostCurrent._panelverba.RemoveView();
_panelativo = anywheresoftware.b4a.keywords.Common.False;
// The same index works in the header spinner because both lists share order and placeholder; the
// direct itemclick call then reloads the supplier list for that receiver.
mostCurrent._vspusuarioverba.setSelectedIndex(mostCurrent._sprecebedor.getSelectedIndex());
_vspusuarioverba_itemclick(mostCurrent._sprecebedor.getSelectedIndex(),(Object)(mostCurrent._sprecebedor.getSelectedItem()));
// Recomputes the saldo and the TOTAL label after the new rows are written.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _calcula_total());
this.state = 23;
return;

case 23:
this.state = -1;
_result = (Integer) result[0];
break;

            }
        }
    }
}
/**
 * Position and value are only logged; _carregafornec reads the spinner's current selection itself.
 */
public static String  _vspusuarioverba_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("840763393","posicao "+BA.NumberToString(_position),0);
anywheresoftware.b4a.keywords.Common.LogImpl("840763394","valor "+BA.ObjectToString(_value),0);
_carregafornec();
return "";
}

    /**
     * Empty routine that takes the integer result and does nothing with it.
     */
    public static void _complete(int result) throws Exception {}

    /**
     * Polls every 5 ms until the layout has a non-zero width, then fixes its size and runs
     * afterFirstLayout once. afterFirstLayout being set stops repeats, and a null mostCurrent ends
     * the polling.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout) {
                return;
            }
            if (mostCurrent == null) {
                return;
            }
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // The layout parameters are fixed to the measured size before any views are added.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Raises <eventName>_click with the item title as the sender, and always consumes the click.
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
     * Raises activity_keypress either at once or, when posted, on a later message; kc holds the
     * key for the posted case.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // Only an explicit false counts as not handled: Back then finishes the activity and
            // any other key falls through. Null or true consumes the key.
            if (handled != null && !handled) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Raises activity_resume after onResume returns, but only if the activity it was created for
     * is still current. The weak reference lets a destroyed activity be collected.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            listagemverbamuller current = mostCurrent;
            if (current == null || current != activity.get()) {
                return;
            }
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (listagemverbamuller) Resume **");
            if (current != mostCurrent) {
                return;
            }
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }
}
