/*
 * Lists locally stored returned-goods invoices and lets the user fetch, edit and delete them. The
 * Android lifecycle methods build a B4A BA context, wait for the first layout and then raise named
 * events such as globals, activity_create and activity_resume, which reach the static underscore
 * methods further down. _carregagrid reads the devolucao_item table into the static cursor
 * _vcursordevolucao, one row per note, and fills the grid; a cell click moves that cursor, and the
 * edit panel built by _carregatab, the delete action and the OK save all find the selected note
 * through it. Actions that wait on a dialog or an HTTP reply run as ResumableSub state machines:
 * resume is called once to start and again with each awaited result.
 */
package melvemex.comercial;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class digitacaodevolucaolistagem extends Activity implements B4AActivity{
	/**
	 * Instance currently in front, set in onCreate and onResume and cleared in onPause unless
	 * dontPause is set. Every static event method below reaches its views through this field, so
	 * those methods need a current instance.
	 */
	public static digitacaodevolucaolistagem mostCurrent;
	/**
	 * Reset in onCreate and set by WaitForLayout once the layout has a size, so afterFirstLayout()
	 * runs once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in this process; afterFirstLayout passes it as
	 * FirstTime and then clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Set in onPause when the instance is not finishing, so the next onCreate can finish that
     * older instance; cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the activity marked active and
     * leaves mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Static, so it lives as long as the process. It holds one row per note (ST, Nota, Data,
     * observacao, cliente, valortotal), and its current position marks the note that _carregatab,
     * the delete action and the OK save work on.
     */
    public static SQL.CursorWrapper _vcursordevolucao = null;
/**
 * Observation text of the selected note: loaded on a grid click, edited in the observation dialog
 * and written to every item row of the note on save.
 */
public static String _vobs = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process-wide BA is built only once; later instances reuse it and only finish the
		// instance left in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "melvemex.comercial", "melvemex.comercial.digitacaodevolucaolistagem");
			processBA.loadHtSubs(this.getClass());
	        // The screen density is recorded once for the layout classes.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (digitacaodevolucaolistagem).");
				p.finish();
			}
		}
        // The activity stays marked paused until afterFirstLayout clears the flag after
        // activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Cleared here; afterFirstLayout stores a weak reference to the new activity BA once the
        // layout exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Polls for the first layout every 5 ms. The poll starts here only when startFromActivity
        // returns true, and wl is handed to that call as well.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Polls until the root layout has a width, then copies the measured size into its layout
     * params and calls afterFirstLayout once. The flag and null checks make a stale post end
     * without doing anything.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            
			// A width of zero means no layout pass has happened yet, so it checks again 5 ms
			// later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
        }
    }
    /**
     * Builds the per-screen BA and ActivityWrapper, then raises globals (through
     * initializeGlobals), activity_create and activity_resume in that order. Globals must come
     * first because _activity_create and its helpers use the wrappers that _globals creates.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "melvemex.comercial", "melvemex.comercial.digitacaodevolucaolistagem");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "melvemex.comercial.digitacaodevolucaolistagem", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (digitacaodevolucaolistagem) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can bring another instance to the front; in that case resume is not
		// raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaodevolucaolistagem) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks the platform to rebuild the options menu so that items added during create appear.
        // The call goes through reflection because the method exists only from Honeycomb on.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
				
			} 
        }
    }
	/**
	 * Collects items before the menu exists; onCreateOptionsMenu turns them into platform items
	 * and returns false, showing no menu, while the list is still null.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; onOptionsItemSelected then raises that event for android.R.id.home.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bi : menuItems) {
			MenuItem mi = menu.add(bi.title);
			if (bi.drawable != null)
				mi.setIcon(bi.drawable);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each click raises "<eventName>_click" in lowercase, with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}@Override
	 public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else 
            return super.onOptionsItemSelected(item); 
        }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
        
    }
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The event is raised only when a matching sub exists, so screens without one pay nothing.
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return digitacaodevolucaolistagem.class;
	}
    /**
     * Cached answers to subExists, asked at most once per instance on the first key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From JELLY_BEAN_MR2 on, Back is consumed at once and handled in a posted runnable,
			// where the sub's answer decides whether to finish. Other keys are handled inline and
			// fall through to the default when the sub returns false.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true answer from activity_keypress consumes the key. False on Back finishes
		 * the activity, and false on any other key lets the platform default run.
		 * _activity_keypress here always returns false, calling Finish itself for Back.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as keypress: null or true consumes the key-up, false passes it to the
			// platform.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stored so that getIntent later returns the newest intent rather than the one that
		// created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early before the first layout (_activity not built yet) and for an instance that
        // is no longer in front.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (digitacaodevolucaolistagem) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (digitacaodevolucaolistagem) Pause event (activity is not paused). **");
        // UserClosed is isFinishing(), true when the activity is closing rather than just going to
        // the background.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is remembered so a new onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first start activityBA is still null and afterFirstLayout raises resume itself;
        // later resumes post a ResumeMessage instead.
        if (activityBA != null) { 
            ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the resumed instance weakly. When it runs, it acts only if that instance is still
     * mostCurrent, so a resume posted for an instance that paused again in the meantime is
     * dropped.
     */
    private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
            digitacaodevolucaolistagem current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (digitacaodevolucaolistagem) Resume **");
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result goes to processBA first; the hook receives only the two codes, not the data
		// intent.
		processBA.onActivityResult(requestCode, resultCode, data);
            processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises globals, which runs _globals and builds fresh view wrappers for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

    /**
     * Finds the main class by package name through reflection and runs its process-global setup.
     * Any failure is rethrown unchecked, which stops the activity creation.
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
 * Action bar holding the home, new, edit and delete actions; its events use the prefix ACB, so
 * clicks reach _acb_itemclicked.
 */
public de.amberhome.SimpleActionBar.ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _novoicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _alteraicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _excluiicon = null;
/**
 * Note grid, rebuilt from _vcursordevolucao by _carregagrid.
 */
public melvemex.comercial.table _tabledevolucao = null;
/**
 * Full-screen edit panel for one note, rebuilt on every edit by _carregatab and removed by OK or
 * Cancel.
 */
public anywheresoftware.b4a.objects.PanelWrapper _vpaneldistribuir = null;
/**
 * Item rows of the note being edited: Produto, Atend. and Devol., where column 2 is the quantity
 * the user types.
 */
public melvemex.comercial.table _tabledistribuir = null;
public anywheresoftware.b4a.objects.LabelWrapper _vlabelnota = null;
/**
 * Shows the total returned quantity computed by _calcula_distribuicao.
 */
public anywheresoftware.b4a.objects.LabelWrapper _vlabeldistrubuido = null;
/**
 * Shows the returned value total computed by _calcula_distribuicao.
 */
public anywheresoftware.b4a.objects.LabelWrapper _vlabelquantidade = null;
/**
 * On-screen keypad for the returned quantity; it answers through _vtecladodistrib_retorno.
 */
public melvemex.comercial.xteclado _vteclado = null;
/**
 * Items of the edited note in the same order as the rows of _tabledistribuir.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursoritens = null;
/**
 * Dimming overlay that hosts the keypad and is removed when the keypad answers.
 */
public anywheresoftware.b4a.objects.PanelWrapper _xpanelsombra = null;
/**
 * Product code to valortotal, filled by _carregatab and read by _calcula_distribuicao.
 */
public anywheresoftware.b4a.objects.collections.Map _vmapvalor = null;
/**
 * References to the app's other modules; this screen reads _starter (database, database path,
 * action IDs, border color), _utils and _dbutils through mostCurrent.
 */
public b4a.example.encoding _encoding = null;
public b4a.example.esc_pos _esc_pos = null;
public b4a.example.dateutils _dateutils = null;
public melvemex.comercial.main _main = null;
public melvemex.comercial.starter _starter = null;
public melvemex.comercial.consulta_fila_impressao _consulta_fila_impressao = null;
public melvemex.comercial.consultaacompanhamento _consultaacompanhamento = null;
public melvemex.comercial.consultaaprovacao _consultaaprovacao = null;
public melvemex.comercial.consultaaprovacaobonificacao _consultaaprovacaobonificacao = null;
public melvemex.comercial.consultaaprovacaobpk _consultaaprovacaobpk = null;
public melvemex.comercial.consultaaprovacaopagador _consultaaprovacaopagador = null;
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
public melvemex.comercial.digitacaodistribuircota _digitacaodistribuircota = null;
public melvemex.comercial.digitacaofechamento _digitacaofechamento = null;
public melvemex.comercial.digitacaopedido _digitacaopedido = null;
public melvemex.comercial.digitacaopedidolistagem _digitacaopedidolistagem = null;
public melvemex.comercial.digitacaopesquisa _digitacaopesquisa = null;
public melvemex.comercial.digitacaopesquisalistagem _digitacaopesquisalistagem = null;
public melvemex.comercial.digitacaovisitanegativa _digitacaovisitanegativa = null;
public melvemex.comercial.gerartoken _gerartoken = null;
public melvemex.comercial.listagemflex _listagemflex = null;
public melvemex.comercial.listagemverbamuller _listagemverbamuller = null;
public melvemex.comercial.menuclientelista _menuclientelista = null;
public melvemex.comercial.menuclienteselecionado _menuclienteselecionado = null;
public melvemex.comercial.menuclienteslista _menuclienteslista = null;
public melvemex.comercial.menuconsultas _menuconsultas = null;
public melvemex.comercial.notificationservice _notificationservice = null;
public melvemex.comercial.notify _notify = null;
public melvemex.comercial.utils _utils = null;
public melvemex.comercial.utilsatualizaversao _utilsatualizaversao = null;
public melvemex.comercial.utilscomunicacao2 _utilscomunicacao2 = null;
public melvemex.comercial.utilscomunicacaoservico _utilscomunicacaoservico = null;
public melvemex.comercial.utilsconfiguracao _utilsconfiguracao = null;
public melvemex.comercial.verdados _verdados = null;
public melvemex.comercial.httputils2service _httputils2service = null;
public melvemex.comercial.xuiviewsutils _xuiviewsutils = null;
public melvemex.comercial.b4xcollections _b4xcollections = null;
// State machine behind the action bar's Wait For dialog
public static class ResumableSub_ACB_ItemClicked extends BA.ResumableSub {
/**
 * _acb_itemclicked passes null as parent, so the state machine reaches everything through
 * mostCurrent and the static fields.
 */
public ResumableSub_ACB_ItemClicked(melvemex.comercial.digitacaodevolucaolistagem parent,int _itemid) {
this.parent = parent;
this._itemid = _itemid;
}
melvemex.comercial.digitacaodevolucaolistagem parent;
int _itemid;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{


        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 22;
// switchObjectToInt returns the index of the first ID equal to _itemid: 0 home, 1 new, 2 edit, 3
// delete. With no match it returns -1, state stays 22 and the sub ends.
switch (BA.switchObjectToInt(_itemid,mostCurrent._starter._id_action_home,mostCurrent._starter._id_action_novo,mostCurrent._starter._id_action_altera,mostCurrent._starter._id_action_exclui)) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
case 2: {
this.state = 7;
if (true) break;
}
case 3: {
this.state = 13;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 22;
// Home closes the screen.
mostCurrent._activity.Finish();
if (true) break;

case 5:
this.state = 22;
// New starts CarregaNota, which runs on its own; this sub ends without waiting for it.
_carreganota();
 if (true) break;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = 11;
// Edit opens the panel only when there is at least one note; with an empty grid nothing happens.
if (_vcursordevolucao.getRowCount()>0) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
_carregatab();
 if (true) break;

case 11:
this.state = 22;
 if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 21;
// Delete asks for confirmation only when there is at least one note.
if (_vcursordevolucao.getRowCount()>0) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
// The sub sets state 23 and returns; the msgbox_result event resumes it at case 23 with the button
// code in result[0].
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Deseja realmente excluir o registro ?"),BA.ObjectToCharSequence("Atenção"),"OK","Cancelar","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,false);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 23;
return;
case 23:
this.state = 17;
_result = (Integer) result[0];
if (true) break;

case 17:
this.state = 20;
// Only OK deletes; Cancel, or any other answer, leaves the data untouched.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
mostCurrent._starter._vsql.BeginTransaction();
// Deletes every item row of the note at the cursor's current position, which is the row last
// clicked, or row 0 after a grid reload. The transaction makes the delete all or nothing.
mostCurrent._starter._vsql.ExecNonQuery("DELETE FROM devolucao_item WHERE nrodocto = "+BA.NumberToString(_vcursordevolucao.GetInt("Nota")));
mostCurrent._starter._vsql.TransactionSuccessful();
mostCurrent._starter._vsql.EndTransaction();
// Reloading closes the old cursor, rebuilds the grid and puts the cursor back on row 0.
_carregagrid();
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 22;
 if (true) break;

case 22:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Asks for an invoice number, fetches its items from the server over HTTP and stores them in
 * devolucao_item, replacing any rows already held for that number. Cancelling the dialog or a
 * failed request ends the sub without changing the table; an empty reply shows a message.
 */
public static class ResumableSub_CarregaNota extends BA.ResumableSub {
public ResumableSub_CarregaNota(melvemex.comercial.digitacaodevolucaolistagem parent) {
this.parent = parent;
}
melvemex.comercial.digitacaodevolucaolistagem parent;
anywheresoftware.b4a.objects.collections.List _jroot = null;
anywheresoftware.b4a.objects.collections.Map _coljroot = null;
anywheresoftware.b4a.objects.collections.List _listofmaps = null;
anywheresoftware.b4a.objects.collections.Map _vmaps = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
httpjob _job = null;
InputDialog _id = null;
Object _sf = null;
int _result = 0;
BA.IterableList group21;
int groupLen21;
int index21;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_id = new InputDialog();
// numeric input
_id.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
// ShowAsync returns the dialog as sender, and WaitFor filters dialog_result on that sender, so
// results from other dialogs do not resume this sub.
_sf = _id.ShowAsync("Atenção","Numero Nota Fiscal","Ok","","Cancel",mostCurrent.activityBA,(Bitmap) Common.Null,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 17;
return;
case 17:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 16;
// Only OK continues; any other answer jumps to state 16 and ends the sub.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_job = new httpjob();
anywheresoftware.b4a.keywords.Common.LogImpl("823527430",_id.getInput(),0);
// The job is bound to this activity class, and WaitFor below waits for jobdone from this job as
// sender.
_job._initialize(processBA,"",melvemex.comercial.digitacaodevolucaolistagem.getObject());
// POST with an empty body to the ENDERECO_ACESSO parameter followed by Android.BuscarNfErp?nota=
// and the typed number; the number goes into the query string as typed.
_job._poststring(mostCurrent._utils._get_parametro(mostCurrent.activityBA,"ENDERECO_ACESSO")+"Android.BuscarNfErp?nota="+_id.getInput(),"");
anywheresoftware.b4a.keywords.Common.LogImpl("823527435",mostCurrent._utils._get_parametro(mostCurrent.activityBA,"ENDERECO_ACESSO")+"Android.BuscarNfErp?nota="+_id.getInput(),0);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job);
this.state = 18;
return;
case 18:
this.state = 4;
// result[0] is the finished job, with its success flag and body.
_job = (httpjob) result[0];
if (true) break;

case 4:
this.state = 15;
// A failed request goes to state 15, which only releases the job: no message and no change to the
// table.
if (_job._success) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
// A body of "[]" or an empty body means the invoice was not found; after the message the return
// ends the sub with the stored rows intact.
if (_job._getstring().equals("[]") || _job._getstring().equals("")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Nota Fiscal não econtrada."),BA.ObjectToCharSequence("Atenção"),processBA);
_job._release();
if (true) return ;
 if (true) break;

case 10:
this.state = 11;
// Existing rows of this note are deleted first, so fetching the same invoice twice replaces its
// items instead of duplicating them. Single quotes are doubled for the SQL literal, for example
// 12'3 becomes '12''3'.
mostCurrent._dbutils._deleterecords(mostCurrent.activityBA,mostCurrent._starter._vsql,"devolucao_item","nrodocto='"+_id.getInput().replace("'","''")+"'");
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_job._getstring());
_jroot = new anywheresoftware.b4a.objects.collections.List();
// The reply must be a top-level JSON array; each element is read as a map in the loop below.
_jroot = _parser.NextArray();
if (true) break;

case 11:
this.state = 14;
_coljroot = new anywheresoftware.b4a.objects.collections.Map();
// Loop setup: states 19, 13 and 20 form a for-each over the array, with index21 as the position.
group21 = _jroot;
index21 = 0;
groupLen21 = group21.getSize();
this.state = 19;
if (true) break;

case 13:
this.state = 20;
_listofmaps = new anywheresoftware.b4a.objects.collections.List();
_vmaps = new anywheresoftware.b4a.objects.collections.Map();
_listofmaps.Initialize();
_vmaps.Initialize();
// Copies nine uppercase JSON keys into the lowercase column names of devolucao_item; a key missing
// from the element is stored as null.
_vmaps.Put((Object)("nropedido"),_coljroot.Get((Object)("NROPEDIDO")));
_vmaps.Put((Object)("nrodocto"),_coljroot.Get((Object)("NRODOCTO")));
_vmaps.Put((Object)("valortotal"),_coljroot.Get((Object)("VALORTOTAL")));
_vmaps.Put((Object)("cliente"),_coljroot.Get((Object)("CLIENTE")));
_vmaps.Put((Object)("produto"),_coljroot.Get((Object)("PRODUTO")));
_vmaps.Put((Object)("desccompleta"),_coljroot.Get((Object)("DESCCOMPLETA")));
_vmaps.Put((Object)("qtatendida"),_coljroot.Get((Object)("QTATENDIDA")));
_vmaps.Put((Object)("embalagem"),_coljroot.Get((Object)("EMBALAGEM")));
_vmaps.Put((Object)("dtainclusao"),_coljroot.Get((Object)("DTAINCLUSAO")));
_listofmaps.Add(_vmaps.getObject());
// Each element is inserted on its own as a one-map list, so there is one insert call per item.
mostCurrent._dbutils._insertmaps(mostCurrent.activityBA,mostCurrent._starter._vsql,"devolucao_item",_listofmaps);
 if (true) break;

case 14:
this.state = 15;
// Reached when the loop is done; the grid reload makes the new note visible.
_carregagrid();
 if (true) break;

case 15:
this.state = 16;
_job._release();
 if (true) break;

case 16:
this.state = -1;
if (true) break;

case 19:
this.state = 14;
// While elements remain, the next one is wrapped as a Map and handled in state 13; after the last
// one, control goes to state 14.
if (index21 < groupLen21) {
this.state = 13;
_coljroot = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(group21.Get(index21)));}
if (true) break;

case 20:
this.state = 19;
index21++;
if (true) break;
}
}
}
}
/**
 * Lets the user edit the observation of the selected note in a text dialog; OK stores the text in
 * _vobs, and nothing reaches the database until the OK save.
 */
public static class ResumableSub_vBotaoDistribIgual_Click extends BA.ResumableSub {
public ResumableSub_vBotaoDistribIgual_Click(melvemex.comercial.digitacaodevolucaolistagem parent) {
this.parent = parent;
}
melvemex.comercial.digitacaodevolucaolistagem parent;
InputDialog _id = null;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_id = new InputDialog();
// text input
_id.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
// Prefilled with the observation that the grid click loaded from the selected note.
_id.setInput(_vobs);
_sf = _id.ShowAsync("Atenção","Observação","Ok","","Cancel",mostCurrent.activityBA,(Bitmap) Common.Null,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 4;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Only OK replaces _vobs; Cancel keeps the previous text.
_vobs = _id.getInput();
 if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Writes the typed returned quantities of the open note back to devolucao_item inside one
 * transaction, then closes the panel and reloads the grid. The first dialog decides between
 * marking the rows for sending, just saving, or stopping.
 */
public static class ResumableSub_vBotaoOK_Click extends BA.ResumableSub {
public ResumableSub_vBotaoOK_Click(melvemex.comercial.digitacaodevolucaolistagem parent) {
this.parent = parent;
}
melvemex.comercial.digitacaodevolucaolistagem parent;
boolean _venviar = false;
int _result = 0;
int _n = 0;
int limit10;
int step10;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_venviar = anywheresoftware.b4a.keywords.Common.False;
// Three buttons: POSITIVE is "Marcar Envio", CANCEL is "Cancel" and NEGATIVE is "Salvar".
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Deseja marcar dados para envio ou apenas salvar as alterações?"),BA.ObjectToCharSequence("Atenção"),"Marcar Envio","Cancel","Salvar",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,false);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 17;
return;
case 17:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 6;
// POSITIVE marks for sending and CANCEL stops; any other answer, "Salvar" included, falls through
// to save with status 0.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}else if(_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_venviar = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 5:
this.state = 6;
// Returns before the transaction starts, so nothing is written and the panel stays open.
if (true) return ;
 if (true) break;

case 6:
this.state = 7;
mostCurrent._starter._vsql.BeginTransaction();
if (true) break;

case 7:
this.state = 16;
this.step10 = 1;
// The loop runs over rows 0 to rows-1; with zero rows, 0 > -1 sends it straight to state 16, which
// commits an empty transaction.
this.limit10 = (int) (mostCurrent._tabledistribuir._getnumberrows()-1);
_n = (int) (0) ;
this.state = 18;
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 15;
if (_venviar==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
// status 2 marks the rows for sending
this.state = 15;
// Each row is matched by produto, taken from utils._getid of the Produto cell, and by the cursor's
// Nota. qt_devolvida comes from column 2, dt_digitacao is today's date in the current date format,
// and every row gets the same observation.
mostCurrent._starter._vsql.ExecNonQuery2("UPDATE devolucao_item SET qt_devolvida=?, dt_digitacao=?, observacao=?, status=? WHERE produto = "+BA.NumberToString(mostCurrent._utils._getid(mostCurrent.activityBA,mostCurrent._tabledistribuir._getvalue((int) (0),_n)))+" AND nrodocto= ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._tabledistribuir._getvalue((int) (2),_n),DateTime.Date(DateTime.getNow()),_vobs,BA.NumberToString(2),_vcursordevolucao.GetString("Nota")}));
 if (true) break;

case 14:
this.state = 15;
// Same update with status 0, for a plain save.
mostCurrent._starter._vsql.ExecNonQuery2("UPDATE devolucao_item SET qt_devolvida=?, dt_digitacao=?, observacao=?, status=? WHERE produto = "+BA.NumberToString(mostCurrent._utils._getid(mostCurrent.activityBA,mostCurrent._tabledistribuir._getvalue((int) (0),_n)))+" AND nrodocto= ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._tabledistribuir._getvalue((int) (2),_n),DateTime.Date(DateTime.getNow()),_vobs,BA.NumberToString(0),_vcursordevolucao.GetString("Nota")}));
 if (true) break;

case 15:
this.state = 19;
 if (true) break;

case 16:
this.state = -1;
// Commit, close the panel and reload the grid so the ST column shows the new status.
mostCurrent._starter._vsql.TransactionSuccessful();
mostCurrent._starter._vsql.EndTransaction();
mostCurrent._vpaneldistribuir.RemoveView();
_carregagrid();
 if (true) break;

case 18:
this.state = 16;
// Loop test: while _n <= limit10 the next row is written in state 9, and state 19 advances _n.
if ((this.step10 > 0 && _n <= limit10) || (this.step10 < 0 && _n >= limit10)) this.state = 9;
if (true) break;

case 19:
this.state = 18;
_n = _n + this.step10 ;
if (true) break;
}
}
}
}
/**
 * The three events the resumable subs wait for; the waiting sub receives the result through
 * resume, so these bodies do nothing.
 */
public static void  _dialog_result(int _result) throws Exception{
}
public static void  _jobdone(httpjob _job) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The shared database is opened lazily from the starter's path when it is not initialized yet.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._vsql.IsInitialized())) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The action bar must be added before the grid, because _carregagrid places the grid below it
// using _acb.getHeight().
_carregaactionbar();
_carregagrid();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back finishes the screen here; returning false lets every other key reach the default handling.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Same lazy database open as in _activity_create, for resumes where the connection is not
// initialized.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._vsql.IsInitialized())) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
 };
// While the edit panel is open the grid is left as it is: a reload would cover the panel and move
// the note cursor to row 0, away from the note being edited.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._vpaneldistribuir.IsInitialized()) || mostCurrent._vpaneldistribuir.getObject().getParent()==null) { 
_carregagrid();
 };
return "";
}
public static void  _acb_itemclicked(int _itemid) throws Exception{
// Starts the action state machine; it runs until its first wait, or to the end when no dialog is
// needed.
ResumableSub_ACB_ItemClicked rsub = new ResumableSub_ACB_ItemClicked(null,_itemid);
rsub.resume(processBA, null);
}
public static String  _carregaactionbar() throws Exception{
// The four icons are loaded from the assets on every call; the action IDs come from the starter
// module and reach _acb_itemclicked unchanged.
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png").getObject()));
mostCurrent._novoicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"add-36.png").getObject()));
mostCurrent._alteraicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Altera_48.png").getObject()));
mostCurrent._excluiicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"delete-36.png").getObject()));
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Devolução"));
// Each action is 58 dip wide; the bar itself is added full width and 60 dip tall at the top of the
// screen.
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(mostCurrent._starter._id_action_home,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_novo,(android.graphics.drawable.Drawable)(mostCurrent._novoicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_altera,(android.graphics.drawable.Drawable)(mostCurrent._alteraicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_exclui,(android.graphics.drawable.Drawable)(mostCurrent._excluiicon.getObject()));
mostCurrent._acb.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject());
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
public static String  _carregagrid() throws Exception{
String _sql = "";
int _i = 0;
int _n = 0;
// The progress dialog is not cancelable and is hidden at the end, after the grid is filled.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Por favor aguarde"),anywheresoftware.b4a.keywords.Common.False);
// GROUP BY nrodocto gives one row per note; SQLite takes the other columns from one row of each
// group.
_sql = "Select status ST, nrodocto Nota, SUBSTR(dtainclusao,1,10) Data, observacao, cliente, valortotal FROM devolucao_item GROUP BY nrodocto";
// The old cursor is closed before it is replaced, so repeated reloads leave no cursor open.
if (_vcursordevolucao.IsInitialized()) { 
_vcursordevolucao.Close();};
_vcursordevolucao = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery(_sql));
// The old grid is removed before a new one is built, so only one grid is on the screen.
if (mostCurrent._tabledevolucao._isinitialized) { 
mostCurrent._tabledevolucao._remove();
 };
mostCurrent._tabledevolucao._initialize(mostCurrent.activityBA,getObject(),"TableDevolucao",(int) (3));
mostCurrent._tabledevolucao._mostrastatus = (int) (2);
// The grid starts 2 dip below the action bar.
mostCurrent._tabledevolucao._addtoactivity(mostCurrent._activity,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (mostCurrent._acb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._acb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
mostCurrent._tabledevolucao._visible(anywheresoftware.b4a.keywords.Common.False);
final String[] _headers = new String[(int) (3)];
Arrays.fill(_headers,"");
final String[] _header_type = new String[(int) (3)];
Arrays.fill(_header_type,"");
final int[] _columnswidths = new int[(int) (3)];

// only the first three columns are shown
{
final int step44 = 1;
final int limit44 = (int) (2);
for (_i = (int) (0); (step44 > 0 && _i <= limit44) || (step44 < 0 && _i >= limit44); _i = ((int)(0 + _i + step44))) {
_headers[_i] = _vcursordevolucao.GetColumnName(_i);
_header_type[_i] = "C";
 }
};
// The widths 10%, 25% and 65% sum to the full width; on a 1080 px wide screen that gives 108, 270
// and 702 px.
_columnswidths[(int) (0)] = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA);
_columnswidths[(int) (1)] = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA);
_columnswidths[(int) (2)] = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA);
mostCurrent._tabledevolucao._setheader(_headers,_header_type);
mostCurrent._tabledevolucao._setcolumnswidths(_columnswidths);
{
final int step55 = 1;
// With no notes limit55 is -1, the loop is skipped and the grid stays empty.
final int limit55 = (int) (_vcursordevolucao.getRowCount()-1);
for (_i = (int) (0); (step55 > 0 && _i <= limit55) || (step55 < 0 && _i >= limit55); _i = ((int)(0 + _i + step55))) {
_vcursordevolucao.setPosition(_i);
final String[] _row = new String[(int) (3)];
Arrays.fill(_row,"");
{
final int step58 = 1;
final int limit58 = (int) (2);
for (_n = (int) (0); (step58 > 0 && _n <= limit58) || (step58 < 0 && _n >= limit58); _n = ((int)(0 + _n + step58))) {
_row[_n] = _vcursordevolucao.GetString2(_n);
 }
};
mostCurrent._tabledevolucao._addrow(_row);
 }
};
// The cursor goes back to row 0, so an edit or delete made without a new click works on the first
// note.
mostCurrent._tabledevolucao._jumptorow((int) (0));
_vcursordevolucao.setPosition((int) (0));
mostCurrent._tabledevolucao._visible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Starts the fetch state machine; it returns at the first dialog wait.
 */
public static void  _carreganota() throws Exception{
ResumableSub_CarregaNota rsub = new ResumableSub_CarregaNota(null);
rsub.resume(processBA, null);
}
/**
 * Builds the full-screen edit panel for the selected note: a header row, the note label, two total
 * labels, the item table and three buttons, then fills the table from devolucao_item and shows the
 * totals.
 */
public static String  _carregatab() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _vbotao = null;
anywheresoftware.b4a.objects.ButtonWrapper _vbotaocancel = null;
anywheresoftware.b4a.objects.ButtonWrapper _vbotaodistribigual = null;
anywheresoftware.b4a.objects.LabelWrapper _vlabelcabecalho = null;
double _totdistribuir = 0;
int _n = 0;
_vbotao = new anywheresoftware.b4a.objects.ButtonWrapper();
_vbotaocancel = new anywheresoftware.b4a.objects.ButtonWrapper();
_vbotaodistribigual = new anywheresoftware.b4a.objects.ButtonWrapper();
_vlabelcabecalho = new anywheresoftware.b4a.objects.LabelWrapper();
// The previous panel is detached before a new one is built, so only one edit panel is attached.
if (mostCurrent._vpaneldistribuir.IsInitialized()) { 
mostCurrent._vpaneldistribuir.RemoveView();
 };
mostCurrent._vpaneldistribuir.Initialize(mostCurrent.activityBA,"vPanelDistribuir");
mostCurrent._vpaneldistribuir.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Each Initialize on this wrapper creates a new label view; the one built before is already in the
// panel and stays there.
_vlabelcabecalho.Initialize(mostCurrent.activityBA,"");
_vlabelcabecalho.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_vlabelcabecalho.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabelcabecalho.setText(BA.ObjectToCharSequence(" Nota"));
_vlabelcabecalho.setTextSize((float) (10));
_vlabelcabecalho.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// Header cells: Nota over the first 60%, Vl.Pedido from 60% plus 4 dip and Devolvido from 80%,
// each 19% wide and 30 dip tall.
mostCurrent._vpaneldistribuir.AddView((android.view.View)(_vlabelcabecalho.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_vlabelcabecalho.Initialize(mostCurrent.activityBA,"");
_vlabelcabecalho.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_vlabelcabecalho.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabelcabecalho.setText(BA.ObjectToCharSequence("Vl.Pedido"));
_vlabelcabecalho.setTextSize((float) (10));
_vlabelcabecalho.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vpaneldistribuir.AddView((android.view.View)(_vlabelcabecalho.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_vlabelcabecalho.Initialize(mostCurrent.activityBA,"");
_vlabelcabecalho.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_vlabelcabecalho.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabelcabecalho.setText(BA.ObjectToCharSequence("Devolvido"));
_vlabelcabecalho.setTextSize((float) (10));
_vlabelcabecalho.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vpaneldistribuir.AddView((android.view.View)(_vlabelcabecalho.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._vlabelnota.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabelnota.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vlabelnota.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._vlabelnota.setTextSize((float) (12));
mostCurrent._vlabelnota.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._vlabelnota.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._vlabelnota.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0)});
// Combines the grid cells of the selected row (Nota and Data) with the cursor's cliente, giving
// "NF: <Nota> de:<Data>" and the client on a second line. It relies on the grid click having set
// the selected row and the cursor position to the same row.
mostCurrent._vlabelnota.setText(BA.ObjectToCharSequence("NF: "+mostCurrent._tabledevolucao._getvalue((int) (1),mostCurrent._tabledevolucao._selectedrow)+" de:"+mostCurrent._tabledevolucao._getvalue((int) (2),mostCurrent._tabledevolucao._selectedrow)+"\n"+_vcursordevolucao.GetString("cliente")));
mostCurrent._vpaneldistribuir.AddView((android.view.View)(mostCurrent._vlabelnota.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// Border drawn in the starter's color with a width of 3.
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._vlabelnota.getObject()))),mostCurrent._starter._dcolor,(int) (3));
if (mostCurrent._vlabelquantidade.IsInitialized()) { 
mostCurrent._vlabelquantidade.RemoveView();
 };
mostCurrent._vlabelquantidade.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabelquantidade.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vlabelquantidade.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._vlabelquantidade.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vpaneldistribuir.AddView((android.view.View)(mostCurrent._vlabelquantidade.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._vlabelquantidade.getObject()))),mostCurrent._starter._dcolor,(int) (3));
if (mostCurrent._vlabeldistrubuido.IsInitialized()) { 
mostCurrent._vlabeldistrubuido.RemoveView();
 };
mostCurrent._vlabeldistrubuido.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabeldistrubuido.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vlabeldistrubuido.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._vlabeldistrubuido.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vlabeldistrubuido.setText(BA.ObjectToCharSequence("0,00"));
mostCurrent._vpaneldistribuir.AddView((android.view.View)(mostCurrent._vlabeldistrubuido.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._vlabeldistrubuido.getObject()))),mostCurrent._starter._dcolor,(int) (3));
_vbotao.Initialize(mostCurrent.activityBA,"vBotaoOK");
_vbotao.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (100),(int) (0)));
_vbotao.setText(BA.ObjectToCharSequence("OK"));
_vbotao.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_vbotao.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vbotaocancel.Initialize(mostCurrent.activityBA,"vBotaoCancel");
_vbotaocancel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (139),(int) (0),(int) (0)));
_vbotaocancel.setText(BA.ObjectToCharSequence("Cancelar"));
_vbotaocancel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_vbotaocancel.setTextSize((float) (12));
_vbotaocancel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vbotaodistribigual.Initialize(mostCurrent.activityBA,"vBotaoDistribIgual");
_vbotaodistribigual.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_vbotaodistribigual.setText(BA.ObjectToCharSequence("Observação"));
_vbotaodistribigual.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_vbotaodistribigual.setTextSize((float) (12));
_vbotaodistribigual.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The buttons sit at 99% of the height minus 60 dip and are 55 dip tall: Cancelar at 5 dip,
// Observação at 35% and OK at 69%, each 30% wide.
mostCurrent._vpaneldistribuir.AddView((android.view.View)(_vbotaocancel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
mostCurrent._vpaneldistribuir.AddView((android.view.View)(_vbotaodistribigual.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
mostCurrent._vpaneldistribuir.AddView((android.view.View)(_vbotao.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (69),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
if (mostCurrent._tabledistribuir._isinitialized) { 
mostCurrent._tabledistribuir._clearall();
 };
// The event prefix TableDistribuir sends cell clicks to _tabledistribuir_cellclick.
mostCurrent._tabledistribuir._initialize(mostCurrent.activityBA,getObject(),"TableDistribuir",(int) (3));
mostCurrent._tabledistribuir._rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35));
mostCurrent._tabledistribuir._fontsize = (int) (16);
// The panel's layout is wrapped as an ActivityWrapper so the table can be added inside the panel,
// 80 dip from the top below the labels and 90% of the height minus 80 dip tall.
mostCurrent._tabledistribuir._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(mostCurrent._vpaneldistribuir.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))));
mostCurrent._tabledistribuir._setheader(new String[]{"Produto","Atend.","Devol."},new String[]{"E","D","D"});
mostCurrent._tabledistribuir._clearall();
mostCurrent._vmapvalor.Initialize();
if (mostCurrent._vcursoritens.IsInitialized()) { 
mostCurrent._vcursoritens.Close();};
// Columns 0 to 2 feed the table; produto and valortotal, read by name, feed _vmapvalor. Rows come
// in the same order as the table rows, which _tabledistribuir_cellclick relies on.
mostCurrent._vcursoritens = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery2("SELECT produto ||'-'|| desccompleta, qtatendida, qt_devolvida, produto, valortotal FROM devolucao_item WHERE nrodocto = ?",new String[]{anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_vcursordevolucao.GetString("Nota"))}));
_n = 0;
_totdistribuir = 0;
{
final int step129 = 1;
final int limit129 = (int) (mostCurrent._vcursoritens.getRowCount()-1);
for (_n = (int) (0); (step129 > 0 && _n <= limit129) || (step129 < 0 && _n >= limit129); _n = ((int)(0 + _n + step129))) {
mostCurrent._vcursoritens.setPosition(_n);
final String[] _str = new String[(int) (3)];
Arrays.fill(_str,"");
_str[(int) (0)] = mostCurrent._vcursoritens.GetString2((int) (0));
_str[(int) (1)] = mostCurrent._vcursoritens.GetString2((int) (1));
_str[(int) (2)] = mostCurrent._vcursoritens.GetString2((int) (2));
// Running total of the attended quantities (Atend. column).
_totdistribuir = _totdistribuir+mostCurrent._utils._val(mostCurrent.activityBA,_str[(int) (1)]);
mostCurrent._tabledistribuir._addrow(_str);
// unit value per product, used by calcula_distribuicao
mostCurrent._vmapvalor.Put((Object)(mostCurrent._vcursoritens.GetString("produto")),(Object)(mostCurrent._vcursoritens.GetString("valortotal")));
}
};
final int[] _columnswidths = new int[(int) (3)];

_columnswidths[(int) (0)] = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA);
_columnswidths[(int) (1)] = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA);
_columnswidths[(int) (2)] = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._tabledistribuir._setcolumnswidths(_columnswidths);
// After the loop _n equals the row count (3 rows end with _n = 3, no rows with _n = 0), so the
// table jumps to row 0 only when it has at least one row.
if (_n>0) { 
mostCurrent._tabledistribuir._jumptorow((int) (0));};
// Added last and at full screen, so the panel covers the grid and the action bar while it is open.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vpaneldistribuir.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._vlabeldistrubuido.setText(BA.ObjectToCharSequence("0"));
mostCurrent._vlabelquantidade.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_totdistribuir,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
_calcula_distribuicao();
return "";
}
/**
 * Walks every row of the item table, adding the Devol. quantity to one total and quantity times
 * the product's value from _vmapvalor to the other. Both totals are shown with exactly two
 * decimals and no grouping; for example rows 2 × 10.5 and 3 × 4 give a quantity of 5 and a value
 * of 33.
 */
public static String  _calcula_distribuicao() throws Exception{
int _n = 0;
double _val_devolvido = 0;
double _val_produto = 0;
String _produto = "";
_val_devolvido = 0;
_val_produto = 0;
_produto = "";
{
final int step138 = 1;
final int limit138 = (int) (mostCurrent._tabledistribuir._getnumberrows()-1);
for (_n = (int) (0); (step138 > 0 && _n <= limit138) || (step138 < 0 && _n >= limit138); _n = ((int)(0 + _n + step138))) {
_val_devolvido = _val_devolvido+mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._tabledistribuir._getvalue((int) (2),_n));
_produto = BA.NumberToString(mostCurrent._utils._getid(mostCurrent.activityBA,mostCurrent._tabledistribuir._getvalue((int) (0),_n)));
// A product missing from _vmapvalor yields "" from GetDefault, and that text goes through
// utils._val like any other value.
_val_produto = _val_produto+(mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._tabledistribuir._getvalue((int) (2),_n))*mostCurrent._utils._val(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._vmapvalor.GetDefault((Object)(_produto),(Object)("")))));
 }
};
mostCurrent._vlabeldistrubuido.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_val_devolvido,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._vlabelquantidade.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_val_produto,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
return "";
}
/**
 * Runs on every activity creation, giving each instance fresh view wrappers and an empty
 * observation.
 */
public static String  _globals() throws Exception{
mostCurrent._acb = new de.amberhome.SimpleActionBar.ActionBarWrapper();
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._novoicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._alteraicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._excluiicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._tabledevolucao = new melvemex.comercial.table();
mostCurrent._vpaneldistribuir = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._tabledistribuir = new melvemex.comercial.table();
mostCurrent._vlabelnota = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._vlabeldistrubuido = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._vlabelquantidade = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._vteclado = new melvemex.comercial.xteclado();
mostCurrent._vcursoritens = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._xpanelsombra = new anywheresoftware.b4a.objects.PanelWrapper();
_vobs = "";
mostCurrent._vmapvalor = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Runs once per process: the note cursor is shared by all instances of this screen.
 */
public static String  _process_globals() throws Exception{
_vcursordevolucao = new SQL.CursorWrapper();
return "";
}
public static String  _tabledevolucao_cellclick(int _column,int _row) throws Exception{
// The cursor is moved to the clicked note, so later reads of Nota, cliente and observacao refer to
// it.
_vcursordevolucao.setPosition(_row);
mostCurrent._tabledevolucao._selectedrow = _row;
_vobs = _vcursordevolucao.GetString("observacao");
return "";
}
public static String  _tabledevolucao_celllongclick(int _column,int _row) throws Exception{
// A long click selects the note the same way as a plain click.
_vcursordevolucao.setPosition(_row);
mostCurrent._tabledevolucao._selectedrow = _row;
_vobs = _vcursordevolucao.GetString("observacao");
return "";
}
public static String  _tabledistribuir_cellclick(int _column,int _row) throws Exception{
mostCurrent._tabledistribuir._selectedrow = _row;
// The item cursor follows the clicked row; only a click in the Devol. column (index 2) opens the
// keypad.
mostCurrent._vcursoritens.setPosition(_row);
// column 2 holds the returned quantity
if (_column==2) { 
_tecladodistribuir_clicar("","","");
 };
return "";
}
/**
 * Puts a dimming overlay over the screen and opens the keypad on it, seeded with the selected
 * row's current Devol. value; the answer arrives in _vtecladodistrib_retorno.
 */
public static String  _tecladodistribuir_clicar(String _tab,String _coluna,String _texto) throws Exception{
// A leftover overlay is removed first, so repeated clicks do not stack overlays.
if (mostCurrent._xpanelsombra.IsInitialized()) { 
mostCurrent._xpanelsombra.RemoveView();};
mostCurrent._xpanelsombra.Initialize(mostCurrent.activityBA,"xPainelSombra");
// semi-transparent black overlay
mostCurrent._xpanelsombra.setColor(anywheresoftware.b4a.keywords.Common.Bit.And((int) (0xffffff),anywheresoftware.b4a.keywords.Common.Colors.Black)|anywheresoftware.b4a.keywords.Common.Bit.ShiftLeft((int) (100),(int) (24)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._xpanelsombra.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._vteclado._initialize(mostCurrent.activityBA,mostCurrent._xpanelsombra,getObject(),"vTecladoDistrib_Retorno","N","Digite a Qtde.",(int) (0),"Quantidade",mostCurrent._tabledistribuir._getvalue((int) (2),mostCurrent._tabledistribuir._selectedrow));
return "";
}
public static String  _vbotaocancel_click() throws Exception{
// Closing the panel drops the typed quantities: they live only in the item table until OK saves
// them.
mostCurrent._vpaneldistribuir.RemoveView();
return "";
}
/**
 * A long click also just closes the panel without saving.
 */
public static String  _vbotaocancel_longclick() throws Exception{
int _n = 0;
_n = 0;
{
final int step154 = 1;
final int limit154 = (int) (mostCurrent._tabledistribuir._getnumberrows()-1);
for (_n = (int) (0); (step154 > 0 && _n <= limit154) || (step154 < 0 && _n >= limit154); _n = ((int)(0 + _n + step154))) {
}
};
mostCurrent._vpaneldistribuir.RemoveView();
return "";
}
public static void  _vbotaodistribigual_click() throws Exception{
ResumableSub_vBotaoDistribIgual_Click rsub = new ResumableSub_vBotaoDistribIgual_Click(null);
rsub.resume(processBA, null);
}
/**
 * Starts the save state machine; it waits on the send or save dialog first.
 */
public static void  _vbotaook_click() throws Exception{
ResumableSub_vBotaoOK_Click rsub = new ResumableSub_vBotaoOK_Click(null);
rsub.resume(processBA, null);
}
public static String  _vpaneldistribuir_click() throws Exception{
return "";
}
/**
 * Keypad callback: _texto is split on "_" and only its first piece is used. Only the SALVAR tag
 * writes a value, and an empty piece counts as 0. A value above the Atend. cell is refused with a
 * message, for example 7 against 5 attended, while 3 is stored. Every tag closes the keypad and
 * the overlay and recomputes the totals.
 */
public static String  _vtecladodistrib_retorno(String _tag,String _texto) throws Exception{
String[] _str = null;
_str = new String[(int) (1)];
Arrays.fill(_str,"");
_str = anywheresoftware.b4a.keywords.Common.Regex.Split("_",_texto);
if ((_tag).equals("SALVAR")) { 
if ((_str[(int) (0)]).equals("")) { 
_str[(int) (0)] = "0";};
if (mostCurrent._utils._val(mostCurrent.activityBA,_str[(int) (0)])>mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._tabledistribuir._getvalue((int) (1),mostCurrent._tabledistribuir._selectedrow))) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Quantidade digitada maior que a pedida."),BA.ObjectToCharSequence("Atenção"),processBA);
 }else {
mostCurrent._tabledistribuir._setvalue((int) (2),mostCurrent._tabledistribuir._selectedrow,_str[(int) (0)]);
 };
};
mostCurrent._vteclado._hide();
mostCurrent._xpanelsombra.RemoveView();
_calcula_distribuicao();
return "";
}
}
