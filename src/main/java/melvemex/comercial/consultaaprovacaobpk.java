/*
 * Shows the pending order approvals stored in pedido_aprovacao and lets the user approve or deny
 * each one. _carregagrid builds one tappable row per order. A tap runs _svpanelitem_click, which
 * parses the row tag and calls _mostra_item to overlay a detail panel with the order's items and
 * each payer's balance. Item toggles in _botaoverba_click move amounts between _vmapaprovacao and
 * _vmapaprovados, and the APROVAR and NEGAR buttons write status 'L' or 'N' before the list is
 * rebuilt. The lifecycle methods keep one live instance in mostCurrent and raise activity_create
 * and activity_resume only after the first layout, so the static handlers reach every view through
 * mostCurrent.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import b4a.example.encoding;
import b4a.example.esc_pos;

import de.amberhome.SimpleActionBar.ActionBarWrapper;

import flm.b4a.scrollview2d.ScrollView2DWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The lifecycle overrides at the top pass Android callbacks to processBA as named events. The
 * static underscore methods further down are the handlers named after those events, and they keep
 * all screen state in fields of mostCurrent and in static fields.
 */
public class consultaaprovacaobpk extends Activity implements B4AActivity{
	/**
	 * The instance on screen. It is set in onCreate and onResume and cleared in onPause unless
	 * dontPause is set. The static handlers dereference it without a null check, so they must only
	 * run while an instance is current.
	 */
	public static consultaaprovacaobpk mostCurrent;
	/**
	 * Reset to false in onCreate and set by WaitForLayout once the layout has a width. While it is
	 * true, later polls return at once, so afterFirstLayout runs only once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its firsttime argument, then cleared after that event, so only
	 * the first creation in the process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created on the first onCreate of the process and reused by every later instance. All events
	 * and hooks in this class are raised through it.
	 */
	public static BA processBA;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Holds an instance that was paused without finishing. The next onCreate finishes it, so that
     * two copies of this screen do not stay alive together.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent set.
     */
    public static boolean dontPause;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem before the options menu is built. While it is null,
     * onCreateOptionsMenu reports that there is no menu.
     */
    ArrayList<B4AMenuItem> menuItems;
	
/**
 * Detail panel for the selected order, built by _mostra_item. Its presence in the view tree is
 * what _activity_keypress checks before closing it.
 */
public ScrollViewWrapper _vpanelmostra = null;
public SQL.CursorWrapper _vcursorsaldo = null;
public Map _vmappagador = null;
public Map _vmappagadoridx = null;
/**
 * Full-screen balance overlay built by _ver_saldo or _ver_saldo_geral. It is drawn over both the
 * list and the detail panel.
 */
public PanelWrapper _vpanelsaldo = null;
public EditTextWrapper _veditjustific = null;
public SpinnerWrapper _vspopcao = null;
public SpinnerWrapper _vspopcaogeral = null;
public TypefaceWrapper _mytypeface = null;
/**
 * Reinitialized on each _mostra_item. It receives the toggle label of every item row, in cursor
 * order.
 */
public List _vlistlabels = null;
/**
 * Maps a payer id to its remaining balance, rounded to 2 decimals. _mostra_item loads it from
 * verba.sql and _botaoverba_click lowers or restores it. _bntaprova_click reads the entry for
 * payer "2".
 */
public Map _vmapaprovacao = null;
/**
 * Maps keys of the form "<pagador>_<sequencia>_" to the amount reserved for that item. Each
 * approval toggle adds one entry and each undo removes it.
 */
public Map _vmapaprovados = null;
public Common __c = null;
public ActionBarWrapper _acb = null;
public BitmapDrawable _homeicon = null;
public BitmapDrawable _consultaicon = null;
/**
 * Cursor over every pedido_aprovacao row, rebuilt on each _carregagrid call.
 */
public SQL.CursorWrapper _vcursor = null;
/**
 * Reassigned for each order row in _carregagrid and then by _mostra_item. The toggle tags and
 * _bntaprova_click refer to row positions, so they assume this holds the cursor that _mostra_item
 * opened last.
 */
public SQL.CursorWrapper _vcursoritem = null;
public ScrollView2DWrapper _sv = null;
/**
 * Order number of the last tapped row, parsed from its tag. It keys every update that approve and
 * deny issue.
 */
public static int _vpedidoatual;
public static String _vmotivoatual = "";
public table _vtable = null;
/**
 * JSON array of {pagador, sequencia} objects built by _bntaprova_click and stored in the pagador
 * column. It is empty when no item was toggled.
 */
public static String _vaprovadoratual = "";
public static boolean _vpossuisaldoverba;
/**
 * "P" while the order list is showing and "I" while a detail panel is showing. _acb_itemclicked
 * uses it to pick which balance view to open.
 */
public static String _vpainelcarreg = "";
public static int _vopcaoatual;
public encoding _encoding = null;
public esc_pos _esc_pos = null;
public dateutils _dateutils = null;
public main _main = null;
public digitacaopedido _digitacaopedido = null;
public menuconsultas _menuconsultas = null;
public consultaaprovacaopagador _consultaaprovacaopagador = null;
public starter _starter = null;
public utils _utils = null;
public listagemflex _listagemflex = null;
public consulta_fila_impressao _consulta_fila_impressao = null;
public consultaacompanhamento _consultaacompanhamento = null;
public consultaaprovacao _consultaaprovacao = null;
public consultaaprovacaobonificacao _consultaaprovacaobonificacao = null;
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
public digitacaofechamento _digitacaofechamento = null;
public digitacaopedidolistagem _digitacaopedidolistagem = null;
public digitacaopesquisa _digitacaopesquisa = null;
public digitacaopesquisalistagem _digitacaopesquisalistagem = null;
public digitacaovisitanegativa _digitacaovisitanegativa = null;
public listagemverbamuller _listagemverbamuller = null;
public menuclienteselecionado _menuclienteselecionado = null;
public menuclienteslista _menuclienteslista = null;
public notificationservice _notificationservice = null;
public notify _notify = null;
public utilsatualizaversao _utilsatualizaversao = null;
public utilscomunicacao2 _utilscomunicacao2 = null;
public utilscomunicacaoservico _utilscomunicacaoservico = null;
public utilsconfiguracao _utilsconfiguracao = null;
public verdados _verdados = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;

/**
 * Caches whether an activity_keypress handler exists, so the lookup runs only once per instance.
 * onKeyUpSubExist below does the same for activity_keyup.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// On the first creation in the process, this builds the shared BA and records the screen
		// density used to scale layouts. On later creations it instead finishes the older instance
		// recorded in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "melvemex.comercial", "melvemex.comercial.consultaaprovacaobpk");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (consultaaprovacaobpk).");
				p.finish();
			}
		}
        // The activity stays marked paused from here until afterFirstLayout has raised
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // The old activity BA reference is dropped here. afterFirstLayout installs a new one that
        // belongs to this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so that the poll below will run for this new instance, even if an earlier
		// instance had already set the flag.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is started here, 5 ms later, only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width. It then pins the layout params
	 * to the measured size and calls afterFirstLayout. It stops quietly if no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, so the root layout
			// keeps the size it had at its first layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    /**
     * Finishes creation once the views have a size. It builds the activity BA and wrapper, runs
     * the process and screen globals, raises activity_create and then activity_resume, and asks
     * for the menu to be rebuilt.
     */
    private void afterFirstLayout() {
        // A newer instance may have become current while the poll was waiting; in that case this
        // stale instance does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "melvemex.comercial", "melvemex.comercial.consultaaprovacaobpk");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter, so the views added during this creation are numbered from
        // zero.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Extra SHELL and CREATE events are raised only when the BA runs in shell mode. The
        // activity wrapper is then rebuilt for that mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "melvemex.comercial.consultaaprovacaobpk", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up before the globals event, and both come before
        // activity_create. _globals allocates the action bar, cursors and maps that
        // _activity_create and _carregagrid use straight away.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (consultaaprovacaobpk) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create runs screen code, and this instance may stop being
		// current during it. When that happens, the resume steps are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (consultaaprovacaobpk) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called through reflection so that menu
        // items added during create appear. A failure is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first item that is added.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. Reflection errors are printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true has built the menu itself, so the collected items are not
		// added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;		
		if (menuItems == null)
			return false;
		// Each collected item becomes a menu entry with its title and optional icon. Its click is
		// routed through B4AMenuItemsClickListener.
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items flagged addToBar are shown in the action bar when there is room. This
                    // applies only on API 11 and later.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with the BA culture, so the click raises
			// "<eventname>_click" in lower case.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		
        return true;
	} 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The action bar home button raises activity_actionbarhomeclick and consumes the selection.
    // Any other item falls through to the default handling.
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
       // The focus change is raised only when a handler exists, which saves an event dispatch on
       // each focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventname>_click" for one menu item, with the item title as the sender, and always
	 * reports the click as handled.
	 */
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
    /**
     * Returns this class. _ver_saldo and _ver_saldo_geral pass it to the table so that table
     * events reach this activity.
     */
    public static Class<?> getObject() {
		return consultaaprovacaobpk.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any activity_keypress handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later, the back key is handled on a later message and is consumed at
            // once. Finishing the activity then happens outside onKeyDown.
            if (keyCode == KeyCodes.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
				// Other keys are handled synchronously. When the handler does not consume them,
				// the default onKeyDown runs.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
        }
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress and reads its result. Null or true means the key was consumed.
	 * False for the back key finishes the activity. False for any other key returns false. With
	 * _activity_keypress below, back first closes an open overlay and finishes the screen only
	 * when none is open.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);	
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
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
			// Null or true from activity_keyup consumes the key. Otherwise the default onKeyUp
			// runs.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one, so later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is done before afterFirstLayout has created the wrapper, or when a newer
        // instance is current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event, so no dialog stays attached to
		// a paused screen.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (consultaaprovacaobpk) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (consultaaprovacaobpk) Pause event (activity is not paused). **");
        // activity_pause receives isFinishing as userclosed. _activity_pause uses it to reset
        // FORM_PEDIDO_CARREGADO.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the activity is marked paused and mostCurrent is cleared.
        // Events that arrive after this find no current instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // After the first creation, the resume event is posted rather than raised, so it runs
        // after onResume returns. On the first start, afterFirstLayout raises it instead.
        if (activityBA != null) { //will skip on the first time
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        } 
        processBA.runHook("onresume", this, null);
	}
	/**
	 * Raises activity_resume for the instance that posted it. It checks before and after marking
	 * the activity running that this instance is still current, so a resume queued by a replaced
	 * instance is dropped.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
            consultaaprovacaobpk mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (consultaaprovacaobpk) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}

    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // The result goes to processBA first, which delivers it to whatever started the request.
        // Hooks then see the request and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	} 
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and allocates this instance's fields.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // grantResults is read at the same index as permissions. Android returns the two arrays
        // with equal lengths.
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Runs initializeProcessGlobals of the main class, found by reflection from the package name. Any
 * failure is rethrown unchecked, which stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * switchObjectToInt maps the home id to 0 and the consulta id to 1. Any other id matches no case
 * and does nothing. Home finishes the activity. Consulta opens the per-order balances while a
 * detail panel shows, and the general balances otherwise.
 */
public static String  _acb_itemclicked(int _itemid) throws Exception{
switch (BA.switchObjectToInt(_itemid,mostCurrent._starter._id_action_home,mostCurrent._starter._id_action_consulta)) {
case 0: {
mostCurrent._activity.Finish();
 break; }
case 1: {
// "I" means the item detail panel is showing; otherwise the order list is showing
if ((_vpainelcarreg).equals("I")) { 
_ver_saldo();
 }else {
_ver_saldo_geral();
 };
 break; }
}
;
return "";
}
/**
 * Opens Database.db3 if the shared connection is not open yet and flags FORM_PEDIDO_CARREGADO as
 * "S". It then builds the screen. The action bar must come first, because _carregagrid sets the
 * bar title and places the list below the bar's height.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (!mostCurrent._starter._vsql.IsInitialized()) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",false);
 };
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"FORM_PEDIDO_CARREGADO","S");
mostCurrent._activity.setColor(Colors.White);
_carregaactionbar();
_carregagrid();
return "";
}
/**
 * Back closes the topmost overlay first: the balance overlay, then the detail panel. Returning
 * false when neither is attached lets HandleKeyDelayed finish the activity. Every other key
 * returns true and is consumed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
// IsInitialized alone is not enough, because a removed panel stays initialized. A non-null parent
// shows that the panel is still on screen.
if (mostCurrent._vpanelsaldo.IsInitialized() && mostCurrent._vpanelsaldo.getObject().getParent() != null) { 
mostCurrent._vpanelsaldo.RemoveView();
return true;
 }else if(mostCurrent._vpanelmostra.IsInitialized() && mostCurrent._vpanelmostra.getObject().getParent() != null) { 
mostCurrent._vpanelmostra.RemoveView();
return true;
 }else {
return false;
 }
 };
return true;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The flag is reset only when the user closes the screen. A pause caused by the system leaves "S"
// in place.
if (_userclosed) { 
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"FORM_PEDIDO_CARREGADO","N");
 };
return "";
}
/**
 * The list is rebuilt on every resume. Because _carregagrid removes both overlays, returning to
 * the screen shows the list and discards unsaved item toggles.
 */
public static String  _activity_resume() throws Exception{
if (!mostCurrent._starter._vsql.IsInitialized()) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",false);
 };
_carregagrid();
return "";
}
/**
 * Approves the current order. It returns early if the status is already 'L'. It serialises the
 * toggled items to JSON and checks that payer "2" has enough balance for the order's negative
 * verba that was not covered by toggles. It then writes status 'L' with the JSON and marks each
 * toggled item row, inside one transaction, and rebuilds the list.
 */
public static String  _bntaprova_click() throws Exception{
List _vconds = null;
Map _item = null;
double _vvlritens = 0;
int _i = 0;
JSONParser.JSONGenerator _json = null;
double _vvlrposminimo = 0;
int _k = 0;
int _kj = 0;
List _args = null;
try { 
// An order already approved is left untouched. If the query throws, the error is logged and
// approval goes on.
if ((mostCurrent._starter._vsql.ExecQuerySingleResult("SELECT status FROM pedido_aprovacao where pedidoLocal = '"+BA.NumberToString(_vpedidoatual)+"'")).equals("L")) { 
return "";
}
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
Common.LogImpl("820185094",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
_vconds = new List();
_item = new Map();
_vvlritens = 0;
_vconds.Initialize();
_item.Initialize();
// keys of vmapaprovados are "<pagador>_<sequencia>_"
{
final int step15 = 1;
final int limit15 = (int) (mostCurrent._vmapaprovados.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit15 ;_i = _i + step15 ) {
_item.Initialize();
String[] _s = null;
_s = new String[]{""};
// Splitting "7_3_" on "_" gives ["7","3"]. Index 0 is the payer and index 1 is the item sequence.
_s = Regex.Split("_",BA.ObjectToString(mostCurrent._vmapaprovados.GetKeyAt(_i)));
_item.Put((Object)("pagador"),(Object)(_s[(int) (0)]));
_item.Put((Object)("sequencia"),(Object)(_s[(int) (1)]));
_vconds.Add((Object)(_item.getObject()));
// _vvlritens becomes the total amount reserved by the toggles. For example, entries of 40 and 10
// give 50.
_vvlritens = _vvlritens+mostCurrent._utils._val(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._vmapaprovados.GetValueAt(_i)));
 }
};
// With no toggled items, the pagador column is written as an empty string instead of an empty JSON
// array.
if (_vconds.getSize()>0) { 
_json = new JSONParser.JSONGenerator();
_json.Initialize2(_vconds);
_vaprovadoratual = _json.ToString();
 }else {
_vaprovadoratual = "";
 };
_vvlrposminimo = 0;
{
final int step40 = 1;
final int limit40 = (int) (mostCurrent._vcursoritem.getRowCount()-1);
_kj = (int) (0) ;
for (;_kj <= limit40 ;_kj = _kj + step40 ) {
mostCurrent._vcursoritem.setPosition(_kj);
// Only negative verba counts, and it is added as a positive amount. Items with verba -50, -30 and
// +20 give _vvlrposminimo = 80.
if (mostCurrent._vcursoritem.GetDouble("verba")<0) { 
_vvlrposminimo = _vvlrposminimo+mostCurrent._vcursoritem.GetDouble("verba")*-1;
 };
 }
};
// A missing entry for payer "2" counts as a balance of 0. Worked example: required 80, toggled 30,
// so 50 is still needed. A balance of 40 shows the message and saves nothing; a balance of 50 or
// more goes on.
if (mostCurrent._utils._val(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._vmapaprovacao.GetDefault((Object)("2"),(Object)(0))))<(_vvlrposminimo-_vvlritens)) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("Não Há Saldo de Verba para Aprovar este Pedido!"),BA.ObjectToCharSequence("Atenção"),processBA);
return "";
 };
// The order update and the item updates are committed together by TransactionSuccessful and
// EndTransaction below.
mostCurrent._starter._vsql.BeginTransaction();
_args = new List();
_args.Initialize();
_args.Add((Object)(_vaprovadoratual));
// The JSON is bound as a parameter, while the order number is concatenated into the SQL text.
mostCurrent._starter._vsql.ExecNonQuery2("UPDATE pedido_aprovacao SET status = 'L', pagador = ? where pedidoLocal = '"+BA.NumberToString(_vpedidoatual)+"'",_args);
{
final int step68 = 1;
final int limit68 = (int) (mostCurrent._vmapaprovados.getSize()-1);
_k = (int) (0) ;
for (;_k <= limit68 ;_k = _k + step68 ) {
_item.Initialize();
String[] _s = null;
_s = new String[]{""};
_s = Regex.Split("_",BA.ObjectToString(mostCurrent._vmapaprovados.GetKeyAt(_k)));
_item.Put((Object)("pagador"),(Object)(_s[(int) (0)]));
_item.Put((Object)("sequencia"),(Object)(_s[(int) (1)]));
_vconds.Add((Object)(_item.getObject()));
_vvlritens = mostCurrent._utils._val(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._vmapaprovados.GetValueAt(_k)));
// Each toggled item's row is matched by order number and by the sequence taken from its map key.
mostCurrent._starter._vsql.ExecNonQuery("UPDATE pedido_aprovacao_item SET idPagador = '1' where pedidoLocal = '"+BA.NumberToString(_vpedidoatual)+"' AND sequencia="+_s[(int) (1)]);
 }
};
mostCurrent._starter._vsql.TransactionSuccessful();
mostCurrent._starter._vsql.EndTransaction();
// Both panels are removed when _vpanelsaldo has been initialized. _carregagrid below also removes
// any panel that is still initialized.
if (mostCurrent._vpanelsaldo.IsInitialized()) { 
mostCurrent._vpanelsaldo.RemoveView();
mostCurrent._vpanelmostra.RemoveView();
 };
_carregagrid();
return "";
}
/**
 * Starts the deny flow as a resumable sub and returns at once with its wrapper. The work continues
 * when the dialog completes.
 */
public static Common.ResumableSubWrapper  _bntnega_click() throws Exception{
ResumableSub_bntNega_click rsub = new ResumableSub_bntNega_click(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Asks for a justification in a dialog and marks the current order as denied.
public static class ResumableSub_bntNega_click extends BA.ResumableSub {
/**
 * The parent passed from _bntnega_click is null. The states reach the screen through
 * consultaaprovacaobpk.mostCurrent instead.
 */
public ResumableSub_bntNega_click(consultaaprovacaobpk parent) {
this.parent = parent;
}
consultaaprovacaobpk parent;
B4XViewWrapper.XUI _xui = null;
b4xdialog _dialog = null;
B4XViewWrapper _p = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case is one step, and state names the next one. The loop runs steps until a step
    // returns. It returns while waiting for the dialog, and resume is called again with the result
    // in state 28. catchState names the step that an exception jumps to; 0 means the exception is
    // rethrown.
    while (true) {
      try {
        while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
state = 1;
_xui = new B4XViewWrapper.XUI();
_dialog = new b4xdialog();
// The dialog is attached to the activity's root view, so it covers the whole screen.
_dialog._initialize(consultaaprovacaobpk.mostCurrent.activityBA,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), consultaaprovacaobpk.mostCurrent._activity.getObject()));
_dialog._title = "Justificativa";
_dialog._blurbackground = true;
_dialog._titlebarcolor = consultaaprovacaobpk.mostCurrent._starter._dcolor;
_dialog._titlebartextcolor = Colors.White;
_dialog._putattop = true;
_dialog._backgroundcolor = Colors.White;
_dialog._buttonscolor = consultaaprovacaobpk.mostCurrent._starter._dcolor;
_dialog._buttonstextcolor = Colors.White;
_p = new B4XViewWrapper();
_p = B4XViewWrapper.XUI.CreatePanel(consultaaprovacaobpk.processBA,"");
// The panel is sized to 350 by 200 dip before the DialogJustificativa layout is loaded into it.
// The justification is read later from _veditjustific.
_p.SetLayoutAnimated(0,0,0,Common.DipToCurrent(350),Common.DipToCurrent(200));
_p.LoadLayout("DialogJustificativa",consultaaprovacaobpk.mostCurrent.activityBA);
_dialog._putattop = true;
// There is a positive "OK" button, no negative button text, and a "Cancelar" cancel button. The
// sub suspends until the dialog raises complete, then resumes in state 28 with the response code
// in result[0].
Common.WaitFor("complete", consultaaprovacaobpk.processBA, this, _dialog._showcustom(_p,"OK","","Cancelar"));
this.state = 28;
return;
case 28:
this.state = 1;
_result = (Integer) (result[0]);
break;

case 1:
this.state = 27;
// Only a positive response reaches the database. Cancel jumps to state 27, which returns 0 and
// leaves the order and the panels as they are.
if (_result==Common.DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 15;
// From here until state 15, any exception is sent to state 14. A failed update is logged, and the
// panels are still closed and the list reloaded.
this.catchState = 14;
this.state = 6;
break;

case 6:
this.state = 7;
this.catchState = 14;
break;

case 7:
this.state = 12;
// IFNULL turns a null status into '', so an order with no status compares as not approved.
if ((consultaaprovacaobpk.mostCurrent._starter._vsql.ExecQuerySingleResult("SELECT IFNULL(status,'') FROM pedido_aprovacao where pedidoLocal = '"+BA.NumberToString(consultaaprovacaobpk._vpedidoatual)+"'")).equals("L")) { 
this.state = 9;
}else {
this.state = 11;
}
break;

case 9: {
this.state = 12;
List _args = new List();
_args.Initialize();
// The trimmed justification is bound as a parameter and stored together with status 'N'.
_args.Add((Object)(consultaaprovacaobpk.mostCurrent._veditjustific.getText().trim()));
consultaaprovacaobpk.mostCurrent._starter._vsql.ExecNonQuery2("UPDATE pedido_aprovacao SET status = 'N', justificativa = ? where pedidoLocal = '"+BA.NumberToString(consultaaprovacaobpk._vpedidoatual)+"'",_args);
break; }

case 11: {
this.state = 12;
List _args = new List();
_args.Initialize();
_args.Add((Object)(consultaaprovacaobpk.mostCurrent._veditjustific.getText().trim()));
consultaaprovacaobpk.mostCurrent._starter._vsql.ExecNonQuery2("UPDATE pedido_aprovacao SET status = 'N', justificativa = ? where pedidoLocal = '"+BA.NumberToString(consultaaprovacaobpk._vpedidoatual)+"'",_args);
break; }

case 12:
this.state = 15;
break;

// Logs the last exception and moves on to the cleanup steps with no handler active.
case 14:
this.state = 15;
this.catchState = 0;
Common.LogImpl("820250654",Common.LastException(consultaaprovacaobpk.mostCurrent.activityBA).getMessage(),0);
break;

case 15:
this.state = 20;
this.catchState = 0;
// Each panel is removed only if it has been initialized, which keeps the calls valid when the
// panel was never built.
if (consultaaprovacaobpk.mostCurrent._vpanelsaldo.IsInitialized()) { 
this.state = 17;
}
break;

case 17:
this.state = 20;
consultaaprovacaobpk.mostCurrent._vpanelsaldo.RemoveView();
break;

case 20:
this.state = 21;
break;

case 21:
this.state = 26;
if (consultaaprovacaobpk.mostCurrent._vpanelmostra.IsInitialized()) { 
this.state = 23;
}
break;

case 23:
this.state = 26;
consultaaprovacaobpk.mostCurrent._vpanelmostra.RemoveView();
break;

case 26:
this.state = 27;
// The list is rebuilt, so the order's new status glyph shows.
_carregagrid();
break;

case 27:
this.state = -1;
// Completes the sub with 0 for any caller that waits on it.
Common.ReturnFromResumableSub(this, 0);
return;

default:
break;
        }
        }
      } catch (Exception e) {
        // With no handler active, the exception leaves resume. Otherwise the last exception is
        // recorded and the loop resumes at catchState.
        if (this.catchState == 0)
            throw e;
        this.state = this.catchState;
        consultaaprovacaobpk.processBA.setLastException(e);
      }
    }
}
}
/**
 * Toggles one item's approval. The sender's tag is the item's row in _vcursoritem. The balance is
 * the payer's entry in _vmapaprovacao (0 if missing) and the amount is -verba, both rounded to 2.
 * Approving needs an amount strictly below the balance: it deducts the amount and records it in
 * _vmapaprovados. Undoing adds the amount back and removes the entry.
 */
public static String  _botaoverba_click() throws Exception{
LabelWrapper _b = null;
double _vvlr = 0;
double _vsaldo = 0;
_b = new LabelWrapper();
_b.setObject((TextView)(Common.Sender(mostCurrent.activityBA)));
// The tag holds the position stored by _mostra_item, so the cursor must still be the one that
// _mostra_item opened.
mostCurrent._vcursoritem.setPosition((int)(BA.ObjectToNumber(_b.getTag())));
_vsaldo = Common.Round2(mostCurrent._utils._val(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._vmapaprovacao.GetDefault((Object)(mostCurrent._vcursoritem.GetString("pagador")),(Object)(0)))),(int) (2));
_vvlr = Common.Round2(mostCurrent._vcursoritem.GetDouble("verba")*-1,(int) (2));
// Chr(61528) marks an item already approved
if (!(_b.getText()).equals(BA.ObjectToString(Common.Chr(61528)))) { 
// Worked example: balance 100.00 and verba -40.00 give an amount of 40 < 100, so the balance
// becomes 60 and "pagador_sequencia_" maps to 40. With verba -100.00 the amount equals the
// balance, and the toast is shown instead.
if (_vvlr<_vsaldo) { 
mostCurrent._vmapaprovacao.Put((Object)(mostCurrent._vcursoritem.GetString("pagador")),(Object)(_vsaldo-_vvlr));
mostCurrent._vmapaprovados.Put((Object)(mostCurrent._vcursoritem.GetString("pagador")+"_"+mostCurrent._vcursoritem.GetString("sequencia")+"_"),(Object)(_vvlr));
_b.setText(BA.ObjectToCharSequence(Common.Chr(61528)));
_b.setTextColor(0xff333fc8);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("Sem saldo para aprovar este item pelo pagador."),false);
 };
 }else {
// Undo example: a balance of 60 and an amount of 40 restore the payer to 100 and drop the reserved
// entry.
_b.setText(BA.ObjectToCharSequence(Common.Chr(62091)));
_b.setTextColor(0xffe70d0d);
mostCurrent._vmapaprovacao.Put((Object)(mostCurrent._vcursoritem.GetString("pagador")),(Object)(_vsaldo+_vvlr));
mostCurrent._vmapaprovados.Remove((Object)(mostCurrent._vcursoritem.GetString("pagador")+"_"+mostCurrent._vcursoritem.GetString("sequencia")+"_"));
 };
return "";
}
/**
 * Loads the two action bar icons from assets and adds home and consulta actions with the ids held
 * by the starter. It places the bar across the full width at the top, 60 dip tall. The bar title
 * starts empty, and _carregagrid later sets it to the order count.
 */
public static String  _carregaactionbar() throws Exception{
mostCurrent._homeicon.Initialize(Common.LoadBitmap(File.getDirAssets(),"Home_48.png").getObject());
mostCurrent._consultaicon.Initialize(Common.LoadBitmap(File.getDirAssets(),"money-bag-48.png").getObject());
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Pedidos p/ aprovação"));
mostCurrent._acb.setActionWidth(Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(mostCurrent._starter._id_action_home,mostCurrent._homeicon.getObject());
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_consulta,mostCurrent._consultaicon.getObject());
mostCurrent._acb.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject());
mostCurrent._activity.AddView((View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (60)));
return "";
}
/**
 * Rebuilds the order list. It removes both overlays and any old scroll view, queries every
 * pedido_aprovacao row, and stacks one fixed-height panel per order inside one content panel. It
 * then places the scroll view below the action bar and sets _vpainelcarreg to "P". A progress
 * dialog is shown while the rows are built.
 */
public static String  _carregagrid() throws Exception{
PanelWrapper _svpanel = null;
PanelWrapper _em = null;
LabelWrapper _m_label = null;
int _ytotal = 0;
int _icount = 0;
int _y = 0;
double _verba = 0;
double _vlrbase = 0;
double _vlrp = 0;
mostCurrent._mytypeface = new TypefaceWrapper();
mostCurrent._mytypeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
if (mostCurrent._vpanelsaldo.IsInitialized()) { 
mostCurrent._vpanelsaldo.RemoveView();
 };
if (mostCurrent._vpanelmostra.IsInitialized()) { 
mostCurrent._vpanelmostra.RemoveView();
 };
if (mostCurrent._sv.IsInitialized()) { 
mostCurrent._sv.RemoveView();};
mostCurrent._sv.Initialize(mostCurrent.activityBA,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA),"SV");
_svpanel = new PanelWrapper();
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Por favor aguarde"),false);
// SELECT * comes first, so the numeric indices used below (0, 3, 5, 8 to 12) refer to
// pedido_aprovacao's own column order. The aliased columns follow after them.
mostCurrent._vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("SELECT *, strftime('%d/%m/%Y',dataPedidoLocal) as dataemissao, ifnull(motivoStatus,'') st, ifnull(status,'') Status, observacao FROM pedido_aprovacao"));
// height of one order row; every row gets the same height
_ytotal = Common.DipToCurrent((int) (5));
_svpanel.Initialize(mostCurrent.activityBA,"svPanel");
_svpanel.setColor(Colors.White);
// The content panel starts at 80 dip tall and is resized after the loop, once the total height is
// known.
mostCurrent._sv.getPanel().AddView((View)(_svpanel.getObject()),(int) (1),(int) (1),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (80)));
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._vcursor.getRowCount())+" Pedidos"));
{
final int step22 = 1;
final int limit22 = (int) (mostCurrent._vcursor.getRowCount()-1);
_icount = (int) (0) ;
for (;_icount <= limit22 ;_icount = _icount + step22 ) {
mostCurrent._vcursor.setPosition(_icount);
_em = new PanelWrapper();
_em.Initialize(mostCurrent.activityBA,"svPanelItem");
// The tag is "<column 0>_<motivoStatus>". _svpanelitem_click splits it, and _mostra_item finds the
// row by its prefix.
_em.setTag((Object)(mostCurrent._vcursor.GetString2(0)+"_"+mostCurrent._vcursor.GetString("motivoStatus")));
_em.setColor(Colors.White);
_m_label = new LabelWrapper();
_m_label.Initialize(mostCurrent.activityBA,"");
_m_label.setText(BA.ObjectToCharSequence("Pedido: "+mostCurrent._vcursor.GetString2(0)));
// The Pedido and Cliente labels get text tags. _mostra_item copies the text of tagged labels into
// the header of the detail panel.
_m_label.setTag((Object)("Pedido: "+mostCurrent._vcursor.GetString2(0)));
_em.AddView((View)(_m_label.getObject()),Common.DipToCurrent((int) (3)),(int) (0),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_m_label.Initialize(mostCurrent.activityBA,"");
_m_label.setText(BA.ObjectToCharSequence("Emissão: "+mostCurrent._vcursor.GetString("dataemissao")));
_em.AddView((View)(_m_label.getObject()),Common.PerXToCurrent((float) (45),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_m_label = new LabelWrapper();
_m_label.Initialize(mostCurrent.activityBA,"");
_m_label.setTypeface((android.graphics.Typeface)(mostCurrent._mytypeface.getObject()));
// Status 'N' shows a red glyph and 'L' a green one. Any other value, including null, which the
// query turns into '', shows a gray glyph.
if ((mostCurrent._vcursor.GetString("Status")).equals("N")) { 
_m_label.setText(BA.ObjectToCharSequence(Common.Chr(61527)));
_m_label.setTextColor(Colors.RGB((int) (187),(int) (39),(int) (28)));
 }else if((mostCurrent._vcursor.GetString("Status")).equals("L")) { 
_m_label.setText(BA.ObjectToCharSequence(Common.Chr(61528)));
_m_label.setTextColor(Colors.RGB((int) (0),(int) (139),(int) (80)));
 }else {
_m_label.setText(BA.ObjectToCharSequence(Common.Chr(61708)));
_m_label.setTextColor(Colors.LightGray);
 };
_m_label.setTextSize((float) (30));
// The 30 dip status glyph is placed 40 dip from the right edge, on the first line of the row.
_em.AddView((View)(_m_label.getObject()),Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (40)),(int) (0),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (30)));
_y = 0;
_y = Common.DipToCurrent((int) (25));
_m_label = new LabelWrapper();
_m_label.Initialize(mostCurrent.activityBA,"");
_m_label.setText(BA.ObjectToCharSequence("Cliente: "+mostCurrent._vcursor.GetString2(3)));
_m_label.setTag((Object)("Cliente: "+mostCurrent._vcursor.GetString2(3)));
_m_label.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_em.AddView((View)(_m_label.getObject()),Common.DipToCurrent((int) (3)),_y,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
_y = _y+Common.DipToCurrent((int) (25));
_m_label = new LabelWrapper();
_m_label.Initialize(mostCurrent.activityBA,"");
_m_label.setText(BA.ObjectToCharSequence("Cidade: "+mostCurrent._vcursor.GetString2(5)));
_em.AddView((View)(_m_label.getObject()),Common.DipToCurrent((int) (3)),_y,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_y = _y+Common.DipToCurrent((int) (25));
_m_label = new LabelWrapper();
_m_label.Initialize(mostCurrent.activityBA,"");
_m_label.setText(BA.ObjectToCharSequence("Vendedor: "+mostCurrent._vcursor.GetString2(8)));
_em.AddView((View)(_m_label.getObject()),Common.DipToCurrent((int) (3)),_y,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_y = _y+Common.DipToCurrent((int) (25));
_m_label = new LabelWrapper();
_m_label.Initialize(mostCurrent.activityBA,"");
_m_label.setText(BA.ObjectToCharSequence("Condição Pagto: "+mostCurrent._vcursor.GetString2(9)+"-"+mostCurrent._vcursor.GetString2(10)));
_em.AddView((View)(_m_label.getObject()),Common.DipToCurrent((int) (3)),_y,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_y = _y+Common.DipToCurrent((int) (25));
_m_label = new LabelWrapper();
_m_label.Initialize(mostCurrent.activityBA,"");
_m_label.setText(BA.ObjectToCharSequence("Motivo: "+mostCurrent._vcursor.GetString("st")));
// A reason that contains "Bonifica" is shown in orange. Other reasons use the starter's colour.
if (mostCurrent._vcursor.GetString("st").contains("Bonifica")) { 
_m_label.setTextColor(0xffff6100);
 }else {
_m_label.setTextColor(mostCurrent._starter._dcolor);
 };
_em.AddView((View)(_m_label.getObject()),Common.DipToCurrent((int) (3)),_y,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_y = _y+Common.DipToCurrent((int) (25));
_m_label = new LabelWrapper();
_m_label.Initialize(mostCurrent.activityBA,"");
_m_label.setText(BA.ObjectToCharSequence("Observação: "+mostCurrent._vcursor.GetString("observacao")));
_em.AddView((View)(_m_label.getObject()),Common.DipToCurrent((int) (3)),_y,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (50)));
_y = _y+Common.DipToCurrent((int) (50));
// Reassigned for each row. After the loop it holds the items of the last order until _mostra_item
// replaces it.
mostCurrent._vcursoritem = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("SELECT * FROM pedido_aprovacao_item WHERE pedidoLocal = '"+mostCurrent._vcursor.GetString2(0)+"'"));
_verba = 0;
// verba = column 11 - column 12, and the percentage is 100 - column 11 * 100 / column 12. With 90
// and 100 this gives "-10.00 (10.00%)" in red; with 110 and 100 it gives "10.00 (-10.00%)" in
// green.
_verba = mostCurrent._vcursor.GetDouble2((int) (11))-mostCurrent._vcursor.GetDouble2((int) (12));
_vlrbase = 0;
_vlrbase = mostCurrent._vcursor.GetDouble2((int) (12));
_vlrp = 0;
_vlrp = mostCurrent._vcursor.GetDouble2((int) (11));
_m_label = new LabelWrapper();
_m_label.Initialize(mostCurrent.activityBA,"");
_m_label.setText(BA.ObjectToCharSequence("Vlr Pedido: "+Common.NumberFormat2(_vlrp,(int) (1),(int) (2),(int) (2),false)));
_m_label.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_em.AddView((View)(_m_label.getObject()),Common.DipToCurrent((int) (3)),_y,Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_m_label = new LabelWrapper();
_m_label.Initialize(mostCurrent.activityBA,"");
_m_label.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
if (_verba<0) { 
_m_label.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_verba,(int) (1),(int) (2),(int) (2),false)+" ("+Common.NumberFormat2((100-((_vlrp*100)/_vlrbase)),(int) (1),(int) (2),(int) (2),false)+"%)"));
_m_label.setTextColor(Colors.RGB((int) (187),(int) (39),(int) (28)));
 }else {
_m_label.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_verba,(int) (1),(int) (2),(int) (2),false)+" ("+Common.NumberFormat2((100-((_vlrp*100)/_vlrbase)),(int) (1),(int) (2),(int) (2),false)+"%)"));
_m_label.setTextColor(Colors.RGB((int) (0),(int) (139),(int) (80)));
 };
_em.AddView((View)(_m_label.getObject()),Common.PerXToCurrent((float) (65),mostCurrent.activityBA),_y,Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_y = _y+Common.DipToCurrent((int) (30));
_m_label = new LabelWrapper();
_m_label.Initialize(mostCurrent.activityBA,"");
_m_label.setColor(Colors.RGB((int) (55),(int) (78),(int) (128)));
_em.AddView((View)(_m_label.getObject()),(int) (0),_y,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (2)));
// _y does not depend on the data, so every row has the same height. At density 1: 25 + 5 lines of
// 25 = 150, + 50 for the note = 200, + 30 = 230, so _ytotal = 240 and row i starts at 240*i + 2
// with a height of 238.
_ytotal = Common.DipToCurrent((int) (10))+_y;
_svpanel.AddView((View)(_em.getObject()),Common.DipToCurrent((int) (5)),_ytotal*_icount+Common.DipToCurrent((int) (2)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (10)),_ytotal-Common.DipToCurrent((int) (2)));
 }
};
Common.ProgressDialogHide();
// After the loop, _icount equals the row count, so room for one extra row is added. For 3 rows at
// density 1, y = 960 and the content panel is 1160 tall. With no rows, y = 5.
_y = _ytotal*(_icount+1);
_svpanel.setHeight(Common.DipToCurrent((int) (200))+_y);
mostCurrent._sv.getPanel().setHeight(_y+Common.DipToCurrent((int) (200)));
// The scroll view starts below the action bar and is 2 dip taller than the space left under it.
mostCurrent._activity.AddView((View)(mostCurrent._sv.getObject()),Common.DipToCurrent((int) (0)),mostCurrent._acb.getHeight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._acb.getHeight()+Common.DipToCurrent((int) (2)));
_vpainelcarreg = "P";
return "";
}
/**
 * Runs on each creation through the globals event. It allocates fresh wrappers, maps and cursors
 * for mostCurrent and resets the selected order, the panel marker and the option, so no view from
 * a previous instance is reused.
 */
public static String  _globals() throws Exception{
mostCurrent._acb = new ActionBarWrapper();
mostCurrent._homeicon = new BitmapDrawable();
mostCurrent._consultaicon = new BitmapDrawable();
mostCurrent._vcursor = new SQL.CursorWrapper();
mostCurrent._vcursoritem = new SQL.CursorWrapper();
mostCurrent._sv = new ScrollView2DWrapper();
mostCurrent._vmapaprovacao = new Map();
mostCurrent._vpanelmostra = new ScrollViewWrapper();
mostCurrent._vpanelsaldo = new PanelWrapper();
mostCurrent._vcursorsaldo = new SQL.CursorWrapper();
mostCurrent._vmappagadoridx = new Map();
mostCurrent._vmappagador = new Map();
_vpedidoatual = (int) (0);
_vmotivoatual = "";
mostCurrent._veditjustific = new EditTextWrapper();
mostCurrent._vtable = new table();
mostCurrent._vspopcao = new SpinnerWrapper();
mostCurrent._vspopcaogeral = new SpinnerWrapper();
mostCurrent._mytypeface = new TypefaceWrapper();
// The icon font is loaded from assets here, and loaded again on each _carregagrid call.
mostCurrent._mytypeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
mostCurrent._vlistlabels = new List();
mostCurrent._vmapaprovados = new Map();
_vaprovadoratual = "";
_vpainelcarreg = "P";
_vopcaoatual = (int) (1);
_vpossuisaldoverba = true;
return "";
}
/**
 * Builds the detail panel for one order. It copies the tagged header labels from the matching list
 * row, lists the items from verba_item.sql with their prices and toggles, and loads the payer
 * balances from verba.sql into a freshly reset _vmapaprovacao. It adds the NEGAR and APROVAR
 * buttons, shows the panel below the action bar and sets _vpainelcarreg to "I".
 */
public static String  _mostra_item(String _nm_pedido) throws Exception{
LabelWrapper _m_label = null;
String _sql = "";
int _y = 0;
int _icount = 0;
int _ycount = 0;
PanelWrapper _ee = null;
PanelWrapper _e = null;
LabelWrapper _l = null;
LabelWrapper _mlabel = null;
ButtonWrapper _bntnega = null;
ButtonWrapper _x_btnaprova = null;
mostCurrent._vlistlabels.Initialize();
if (mostCurrent._vpanelmostra.IsInitialized()) { 
mostCurrent._vpanelmostra.RemoveView();};
// The inner height starts at 1000 dip and is set to the real content height at the end.
mostCurrent._vpanelmostra.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (1000)));
_y = 0;
_y = Common.DipToCurrent((int) (3));
// copies the tagged labels of the clicked order row into the detail panel
{
// The scroll view's panel holds the content panel from _carregagrid, whose children are the order
// rows. The outer loop goes through the content panels and the middle loop through the rows.
final BA.IterableList group6 = mostCurrent._sv.getPanel();
final int groupLen6 = group6.getSize()
;int index6 = 0;
;
for (; index6 < groupLen6;index6++){
_ee = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(group6.Get(index6)));
{
final BA.IterableList group7 = _ee;
final int groupLen7 = group7.getSize()
;int index7 = 0;
;
for (; index7 < groupLen7;index7++){
_e = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(group7.Get(index7)));
// Matching on "<pedido>_" keeps order 12 from matching a row tagged "123_...", while
// "12_Bonificacao" still matches.
if (BA.ObjectToString(_e.getTag()).startsWith(_nm_pedido+"_")) { 
{
final BA.IterableList group9 = _e;
final int groupLen9 = group9.getSize()
;int index9 = 0;
;
for (; index9 < groupLen9;index9++){
// Every child of a row panel is taken as a label. This holds because _carregagrid adds only labels
// to the rows.
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(group9.Get(index9)));
if (_l.getTag()!= null) { 
_m_label = new LabelWrapper();
_m_label.Initialize(mostCurrent.activityBA,"");
_m_label.setText(BA.ObjectToCharSequence(_l.getTag()));
_m_label.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._vpanelmostra.getPanel().AddView((View)(_m_label.getObject()),Common.DipToCurrent((int) (3)),_y,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
_y = _y+Common.DipToCurrent((int) (25));
 };
 }
};
 };
 }
};
 }
};
_m_label = new LabelWrapper();
_m_label.Initialize(mostCurrent.activityBA,"");
_m_label.setColor(Colors.RGB((int) (55),(int) (78),(int) (128)));
mostCurrent._vpanelmostra.getPanel().AddView((View)(_m_label.getObject()),(int) (0),_y,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (2)));
_y = _y+Common.DipToCurrent((int) (10));
// The order number replaces each [NUMERO_PEDIDO] in the query text, and the final SQL is written
// to the log.
_sql = File.ReadString(File.getDirAssets(),"verba_item.sql").replace("[NUMERO_PEDIDO]",_nm_pedido);
Common.LogImpl("819857445",_sql,0);
mostCurrent._vcursoritem = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery(_sql));
{
final int step56 = 1;
final int limit56 = (int) (mostCurrent._vcursoritem.getRowCount()-1);
_icount = (int) (0) ;
for (;_icount <= limit56 ;_icount = _icount + step56 ) {
mostCurrent._vcursoritem.setPosition(_icount);
_m_label = new LabelWrapper();
_m_label.Initialize(mostCurrent.activityBA,"");
_m_label.setText(BA.ObjectToCharSequence("Produto: "+mostCurrent._vcursoritem.GetString2(0)));
_m_label.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._vpanelmostra.getPanel().AddView((View)(_m_label.getObject()),Common.DipToCurrent((int) (3)),_y,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
_y = _y+Common.DipToCurrent((int) (30));
_m_label = new LabelWrapper();
_m_label.Initialize(mostCurrent.activityBA,"");
_m_label.setTypeface((android.graphics.Typeface)(mostCurrent._mytypeface.getObject()));
_m_label.setText(BA.ObjectToCharSequence("Tipo: "));
mostCurrent._vpanelmostra.getPanel().AddView((View)(_m_label.getObject()),Common.DipToCurrent((int) (3)),_y,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_m_label = new LabelWrapper();
_m_label.Initialize(mostCurrent.activityBA,"");
_m_label.setTypeface((android.graphics.Typeface)(mostCurrent._mytypeface.getObject()));
_m_label.setTextSize((float) (25));
_m_label.setTag((Object)(mostCurrent._vcursoritem.GetString2(0)));
// Items of tipo "B" get a red glyph and all other items an orange one.
if ((mostCurrent._vcursoritem.GetString("tipo")).equals("B")) { 
_m_label.setText(BA.ObjectToCharSequence(Common.Chr(61547)));
_m_label.setTextColor(0xffe70d0d);
 }else {
_m_label.setText(BA.ObjectToCharSequence(Common.Chr(61874)));
_m_label.setTextColor(0xffffa500);
 };
mostCurrent._vpanelmostra.getPanel().AddView((View)(_m_label.getObject()),Common.DipToCurrent((int) (50)),_y-Common.DipToCurrent((int) (5)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_m_label = new LabelWrapper();
_m_label.Initialize(mostCurrent.activityBA,"");
_m_label.setText(BA.ObjectToCharSequence("Verba: "+Common.NumberFormat2(mostCurrent._vcursoritem.GetDouble("verba").doubleValue(),(int) (1),(int) (2),(int) (2),false)));
// Negative verba is shown in red. Other values keep the default text colour.
if (mostCurrent._vcursoritem.GetDouble("verba")<0) { 
_m_label.setTextColor(Colors.RGB((int) (187),(int) (39),(int) (28)));
 };
mostCurrent._vpanelmostra.getPanel().AddView((View)(_m_label.getObject()),Common.PerXToCurrent((float) (45),mostCurrent.activityBA),_y,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
// approval toggle; its tag holds the cursor row of the item
_m_label = new LabelWrapper();
// Only tipo "B" items get a BotaoVerba click handler. Other items get an empty label with no
// event, so they cannot be toggled.
if ((mostCurrent._vcursoritem.GetString("tipo")).equals("B")) { 
_m_label.Initialize(mostCurrent.activityBA,"BotaoVerba");
_m_label.setText(BA.ObjectToCharSequence(Common.Chr(62091)));
_m_label.setTextColor(0xffe70d0d);
 }else {
_m_label.Initialize(mostCurrent.activityBA,"");
_m_label.setText(BA.ObjectToCharSequence(""));
 };
_m_label.setTypeface(TypefaceWrapper.getFONTAWESOME());
_m_label.setTextSize((float) (30));
_m_label.setTag((Object)(mostCurrent._vcursoritem.getPosition()));
mostCurrent._vpanelmostra.getPanel().AddView((View)(_m_label.getObject()),Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (50)),_y,Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (30)));
_y = _y+Common.DipToCurrent((int) (25));
mostCurrent._vlistlabels.Add((Object)(_m_label.getObject()));
_m_label = new LabelWrapper();
_m_label.Initialize(mostCurrent.activityBA,"");
_m_label.setText(BA.ObjectToCharSequence("Quantidade: "+mostCurrent._vcursoritem.GetString2(1)));
mostCurrent._vpanelmostra.getPanel().AddView((View)(_m_label.getObject()),Common.DipToCurrent((int) (3)),_y,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_m_label = new LabelWrapper();
_m_label.Initialize(mostCurrent.activityBA,"");
_m_label.setText(BA.ObjectToCharSequence("Vencto: "+mostCurrent._vcursoritem.GetString("Vencimento")));
_m_label.SendToBack();
mostCurrent._vpanelmostra.getPanel().AddView((View)(_m_label.getObject()),Common.PerXToCurrent((float) (45),mostCurrent.activityBA),_y,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_y = _y+Common.DipToCurrent((int) (25));
_m_label = new LabelWrapper();
_m_label.Initialize(mostCurrent.activityBA,"");
_m_label.setText(BA.ObjectToCharSequence("Preço Base: "+Common.NumberFormat2(Double.parseDouble(mostCurrent._vcursoritem.GetString2(3)),(int) (1),(int) (2),(int) (2),false)));
mostCurrent._vpanelmostra.getPanel().AddView((View)(_m_label.getObject()),Common.DipToCurrent((int) (3)),_y,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_m_label = new LabelWrapper();
_m_label.Initialize(mostCurrent.activityBA,"");
_m_label.setText(BA.ObjectToCharSequence("Preço Dig.: "+Common.NumberFormat2(Double.parseDouble(mostCurrent._vcursoritem.GetString2(2)),(int) (1),(int) (2),(int) (2),false)));
// The digitised price (column 2) is red when it is below the base price (column 3), unless the
// item status is "A".
if (Double.parseDouble(mostCurrent._vcursoritem.GetString2(2))<Double.parseDouble(mostCurrent._vcursoritem.GetString2(3)) && !(mostCurrent._vcursoritem.GetString("status")).equals("A")) { 
_m_label.setTextColor(Colors.RGB((int) (187),(int) (39),(int) (28)));
 }else {
_m_label.setTextColor(Colors.RGB((int) (0),(int) (139),(int) (80)));
 };
mostCurrent._vpanelmostra.getPanel().AddView((View)(_m_label.getObject()),Common.PerXToCurrent((float) (45),mostCurrent.activityBA),_y,Common.PerXToCurrent((float) (45),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_m_label = new LabelWrapper();
_m_label.Initialize(mostCurrent.activityBA,"");
_m_label.setText(BA.ObjectToCharSequence(BA.NumberToString(Common.Round2(mostCurrent._vcursoritem.GetDouble2((int) (4)).doubleValue(),(int) (2)))+"%"));
// The percentage in column 4 is red when negative, again unless the status is "A".
if (mostCurrent._vcursoritem.GetDouble2((int) (4))<0 && !(mostCurrent._vcursoritem.GetString("status")).equals("A")) { 
_m_label.setTextColor(Colors.RGB((int) (187),(int) (39),(int) (28)));
 }else {
_m_label.setTextColor(Colors.RGB((int) (0),(int) (139),(int) (80)));
 };
_m_label.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._vpanelmostra.getPanel().AddView((View)(_m_label.getObject()),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),_y,Common.PerXToCurrent((float) (45),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_y = _y+Common.DipToCurrent((int) (30));
// The observation line and its extra 45 dip are added only when the text is not empty.
if (!(mostCurrent._vcursoritem.GetString("observacao")).equals("")) { 
_m_label = new LabelWrapper();
_m_label.Initialize(mostCurrent.activityBA,"");
_m_label.setText(BA.ObjectToCharSequence("Observação: "+mostCurrent._vcursoritem.GetString("observacao")));
mostCurrent._vpanelmostra.getPanel().AddView((View)(_m_label.getObject()),Common.DipToCurrent((int) (3)),_y,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
_y = _y+Common.DipToCurrent((int) (45));
 };
_m_label = new LabelWrapper();
_m_label.Initialize(mostCurrent.activityBA,"");
_m_label.setColor(Colors.RGB((int) (55),(int) (78),(int) (128)));
mostCurrent._vpanelmostra.getPanel().AddView((View)(_m_label.getObject()),(int) (0),_y,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (2)));
_y = _y+Common.DipToCurrent((int) (10));
 }
};
_y = _y+Common.DipToCurrent((int) (10));
_sql = "";
// verba.sql has no placeholders and is used as it is. Column 0 is the payer id; the balance is read
// from its saldo column.
_sql = File.ReadString(File.getDirAssets(),"verba.sql");
mostCurrent._vcursorsaldo = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery(_sql));
// Both maps are reset each time a detail panel opens, so toggles made on a previously opened order
// are discarded.
mostCurrent._vmapaprovacao.Initialize();
mostCurrent._vmapaprovados.Initialize();
// The Pagador and Saldo header is added only when verba.sql returns rows. Otherwise the buttons
// follow the items directly.
if (mostCurrent._vcursorsaldo.getRowCount()>0) { 
_m_label = new LabelWrapper();
_m_label.Initialize(mostCurrent.activityBA,"");
_m_label.setText(BA.ObjectToCharSequence("Pagador:"));
mostCurrent._vpanelmostra.getPanel().AddView((View)(_m_label.getObject()),Common.DipToCurrent((int) (3)),_y,Common.PerXToCurrent((float) (49),mostCurrent.activityBA),Common.DipToCurrent((int) (45)));
_m_label = new LabelWrapper();
_m_label.Initialize(mostCurrent.activityBA,"");
_m_label.setText(BA.ObjectToCharSequence("Saldo R$:"));
_m_label.setGravity(Gravity.RIGHT);
mostCurrent._vpanelmostra.getPanel().AddView((View)(_m_label.getObject()),Common.PerXToCurrent((float) (70),mostCurrent.activityBA),_y,Common.PerXToCurrent((float) (25),mostCurrent.activityBA),Common.DipToCurrent((int) (45)));
_y = _y+Common.DipToCurrent((int) (20));
 }else {
_y = _y+Common.DipToCurrent((int) (0));
 };
{
final int step95 = 1;
final int limit95 = (int) (mostCurrent._vcursorsaldo.getRowCount()-1);
_ycount = (int) (0) ;
for (;_ycount <= limit95 ;_ycount = _ycount + step95 ) {
mostCurrent._vcursorsaldo.setPosition(_ycount);
_mlabel = new LabelWrapper();
_mlabel.Initialize(mostCurrent.activityBA,"");
// The payer's name is looked up by its id. An empty name results when the lookup fails.
_mlabel.setText(BA.ObjectToCharSequence(_pega_pagador(mostCurrent._vcursorsaldo.GetString2(0))));
mostCurrent._vpanelmostra.getPanel().AddView((View)(_mlabel.getObject()),Common.DipToCurrent((int) (3)),_y,Common.PerXToCurrent((float) (49),mostCurrent.activityBA),Common.DipToCurrent((int) (45)));
_mlabel = new LabelWrapper();
_mlabel.Initialize(mostCurrent.activityBA,"");
_mlabel.setGravity(Gravity.RIGHT);
// swap separators to the 1.234,56 format
_mlabel.setText(BA.ObjectToCharSequence(Common.NumberFormat2(mostCurrent._vcursorsaldo.GetDouble("saldo").doubleValue(),(int) (1),(int) (2),(int) (2),true).replace(",", "|").replace(".",",").replace("|",".")));
mostCurrent._vpanelmostra.getPanel().AddView((View)(_mlabel.getObject()),Common.PerXToCurrent((float) (70),mostCurrent.activityBA),_y,Common.PerXToCurrent((float) (25),mostCurrent.activityBA),Common.DipToCurrent((int) (45)));
// The balance stored here starts every toggle calculation for this order.
mostCurrent._vmapaprovacao.Put((Object)(mostCurrent._vcursorsaldo.GetString2(0)),(Object)(Common.Round2(mostCurrent._vcursorsaldo.GetDouble("saldo"),(int) (2))));
_y = _y+Common.DipToCurrent((int) (20));
 }
};
_y = (int) (_y+Common.DipToCurrent((int) (20)));
_bntnega = new ButtonWrapper();
// The event names bntNega and bntAprova send the button clicks to _bntnega_click and
// _bntaprova_click.
_bntnega.Initialize(mostCurrent.activityBA,"bntNega");
_bntnega.setText(BA.ObjectToCharSequence("NEGAR"));
_bntnega.setColor(Colors.RGB((int) (187),(int) (39),(int) (28)));
_bntnega.setTextColor(Colors.White);
mostCurrent._vpanelmostra.getPanel().AddView((View)(_bntnega.getObject()),Common.DipToCurrent((int) (3)),_y,Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.DipToCurrent((int) (45)));
_x_btnaprova = new ButtonWrapper();
_x_btnaprova.Initialize(mostCurrent.activityBA,"bntAprova");
_x_btnaprova.setText(BA.ObjectToCharSequence("APROVAR"));
_x_btnaprova.setColor(Colors.RGB((int) (0),(int) (139),(int) (80)));
_x_btnaprova.setTextColor(Colors.White);
mostCurrent._vpanelmostra.getPanel().AddView((View)(_x_btnaprova.getObject()),Common.PerXToCurrent((float) (69),mostCurrent.activityBA),_y,Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.DipToCurrent((int) (45)));
mostCurrent._vpanelmostra.setColor(Colors.White);
mostCurrent._vpanelmostra.getPanel().setColor(Colors.White);
// The inner panel ends 100 dip below the buttons, so they can be scrolled fully into view.
mostCurrent._vpanelmostra.getPanel().setHeight(_y+Common.DipToCurrent((int) (100)));
mostCurrent._activity.AddView((View)(mostCurrent._vpanelmostra.getObject()),(int) (0),mostCurrent._acb.getHeight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._acb.getHeight());
_vpainelcarreg = "I";
return "";
}
/**
 * Returns the pagador column for one idPagador. A query error is recorded and an empty name is
 * returned.
 */
public static String  _pega_pagador(String _idpagador) throws Exception{
String _nm = "";
try { 
_nm = mostCurrent._starter._vsql.ExecQuerySingleResult("SELECT IFNULL(pagador,'') FROM verba_pagador_fornecedor WHERE idPagador = '"+_idpagador+"'");
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
_nm = "";
 };
return _nm;
}
/**
 * Handles a tap on an order row. It splits the row tag, stores the order number and reason, and
 * opens the detail panel for that number.
 */
public static String  _svpanelitem_click() throws Exception{
PanelWrapper _pa = null;
_pa = new PanelWrapper();
_pa.setObject((ViewGroup)(Common.Sender(mostCurrent.activityBA)));
// tag format: "<pedido>_<motivo>"
String[] _s = null;
_s = new String[]{""};
_s = Regex.Split("_",BA.ObjectToString(_pa.getTag()));
// The number is parsed as a double and then cast, so "123" and "123.0" both give 123.
_vpedidoatual = (int)(Double.parseDouble(_s[(int) (0)]));
// The split drops trailing empty pieces, so an empty motivoStatus gives no index 1. A "_" inside
// the reason keeps only its first part.
_vmotivoatual = _s.length > 1 ? _s[(int) (1)] : "";
_mostra_item(BA.NumberToString(_vpedidoatual));
return "";
}
/**
 * Removes only the balance overlay. A detail panel underneath stays open, together with its
 * toggles.
 */
public static String  _vbotaovoltar_click() throws Exception{
mostCurrent._vpanelsaldo.RemoveView();
return "";
}
/**
 * Shows a two-column table of payer balances for the current order. It runs verba.sql with
 * [pedido] replaced by the order number and [usuario] by the quoted USUARIO_ACESSO parameter.
 * Column names are read and then replaced with fixed headers, and the balances are formatted as
 * 1.234,56. A Voltar button closes the overlay.
 */
public static String  _ver_saldo() throws Exception{
ButtonWrapper _vbotaovoltar = null;
String[] _colheader = null;
String[] _align = null;
String _sql = "";
int _i = 0;
int _icount = 0;
_vbotaovoltar = new ButtonWrapper();
if (mostCurrent._vpanelsaldo.IsInitialized()) { 
mostCurrent._vpanelsaldo.RemoveView();};
mostCurrent._vpanelsaldo.Initialize(mostCurrent.activityBA,"");
mostCurrent._vpanelsaldo.setColor(Colors.White);
mostCurrent._vtable._initialize(mostCurrent.activityBA,consultaaprovacaobpk.getObject(),"vTable",(int) (2));
// The table is hosted in _vpanelsaldo, which is wrapped as an activity, and fills it except for
// 100 dip at the bottom left for the button.
mostCurrent._vtable._addtoactivity((ActivityWrapper)(AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(mostCurrent._vpanelsaldo.getObject()))),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (2)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (4)),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (100)));
mostCurrent._vtable._rowheight = Common.DipToCurrent((int) (35));
mostCurrent._vtable._fontsize = (int) (14);
_colheader = new String[2];
Arrays.fill(_colheader,"");
_align = new String[2];
Arrays.fill(_align,"");
_sql = "";
_sql = File.ReadString(File.getDirAssets(),"verba.sql").replace("[pedido]",BA.NumberToString(_vpedidoatual));
_sql = _sql.replace("[usuario]","'"+mostCurrent._utils._get_parametro(mostCurrent.activityBA,"USUARIO_ACESSO")+"'");
mostCurrent._vcursorsaldo = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery(_sql));
{
final int step13 = 1;
final int limit13 = (int) (1);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
// The loop reads the first two column names, so the query must return at least two columns. The
// headers are then replaced with fixed text.
_colheader[_i] = mostCurrent._vcursorsaldo.GetColumnName(_i);
_align[_i] = "E";
 }
};
_colheader[(int) (0)] = "Pagador / Fornecedor";
_colheader[(int) (1)] = "Saldo";
_align[(int) (1)] = "D";
mostCurrent._vtable._headercolor = mostCurrent._starter._dcolor;
mostCurrent._vtable._headerfontcolor = Colors.White;
mostCurrent._vtable._setheader(_colheader,_align);
mostCurrent._vtable._setcolumnswidths(new int[]{Common.PerXToCurrent((float) (75),mostCurrent.activityBA),(int) (Common.PerXToCurrent((float) (25),mostCurrent.activityBA)-Common.DipToCurrent((int) (6)))});
mostCurrent._vtable._mostrastatus = (int) (0);
mostCurrent._vtable._clearall();
{
final int step16 = 1;
final int limit16 = (int) (mostCurrent._vcursorsaldo.getRowCount()-1);
_icount = (int) (0) ;
for (;_icount <= limit16 ;_icount = _icount + step16 ) {
mostCurrent._vcursorsaldo.setPosition(_icount);
final String[] _itemarray = new String[2];
Arrays.fill(_itemarray,"");
// Rows read the nm_pagador and saldo columns by name. The balance goes through the same separator
// swap as in _mostra_item.
_itemarray[(int) (0)] = mostCurrent._vcursorsaldo.GetString("nm_pagador");
_itemarray[(int) (1)] = Common.NumberFormat2(Double.parseDouble(mostCurrent._vcursorsaldo.GetString("saldo")),(int) (1),(int) (2),(int) (2),true).replace(",", "|").replace(".",",").replace("|",".");
mostCurrent._vtable._addrow(_itemarray);
 }
};
_vbotaovoltar.Initialize(mostCurrent.activityBA,"vBotaoVoltar");
_vbotaovoltar.setText(BA.ObjectToCharSequence("Voltar"));
_vbotaovoltar.setColor(Colors.LightGray);
_vbotaovoltar.setTextColor(Colors.Black);
mostCurrent._vpanelsaldo.AddView((View)(_vbotaovoltar.getObject()),Common.PerXToCurrent((float) (69),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (50)),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.DipToCurrent((int) (45)));
// The overlay is placed at the very top and covers the action bar as well as the list or detail
// panel.
mostCurrent._activity.AddView((View)(mostCurrent._vpanelsaldo.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.DipToCurrent((int) (0)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
/**
 * Shows a three-column table of all payers, with a spinner that filters them. Picking "1-VERBA
 * MULLER" shows payer "2" and "2-PAGADOR" shows every other payer. The first option is applied at
 * once.
 */
public static String  _ver_saldo_geral() throws Exception{
ButtonWrapper _vbotaovoltar = null;
String[] _colheader = null;
String[] _align = null;
String _sql = "";
int _i = 0;
_vbotaovoltar = new ButtonWrapper();
if (mostCurrent._vpanelsaldo.IsInitialized()) { 
mostCurrent._vpanelsaldo.RemoveView();};
mostCurrent._vpanelsaldo.Initialize(mostCurrent.activityBA,"");
mostCurrent._vpanelsaldo.setColor(Colors.White);
mostCurrent._vspopcaogeral.Initialize(mostCurrent.activityBA,"vSPOpcaoGeral");
mostCurrent._vspopcaogeral.setTextSize((float) (12));
mostCurrent._vpanelsaldo.AddView((View)(mostCurrent._vspopcaogeral.getObject()),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (0)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (40)));
mostCurrent._vtable._initialize(mostCurrent.activityBA,consultaaprovacaobpk.getObject(),"vTable",(int) (3));
mostCurrent._vtable._addtoactivity((ActivityWrapper)(AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(mostCurrent._vpanelsaldo.getObject()))),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (40)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (4)),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (100)));
mostCurrent._vtable._rowheight = Common.DipToCurrent((int) (35));
mostCurrent._vtable._fontsize = (int) (14);
_colheader = new String[3];
Arrays.fill(_colheader,"");
_align = new String[3];
Arrays.fill(_align,"");
_sql = "";
_sql = File.ReadString(File.getDirAssets(),"verba.sql");
// The first column is '3' when saldo is zero or below and '2' otherwise. For example, saldo 0
// gives '3' and saldo 15.5 gives '2'. The table is set to _mostrastatus 2 further down.
_sql = "SELECT CASE WHEN saldo<=0 THEN '3' ELSE '2' END, fornecedor, saldo, idPagador FROM verba_pagador_fornecedor";
mostCurrent._vcursorsaldo = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery(_sql));
{
final int step13 = 1;
final int limit13 = (int) (2);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
_colheader[_i] = mostCurrent._vcursorsaldo.GetColumnName(_i);
_align[_i] = "E";
 }
};
// The balance column is aligned "D" and the other two stay "E".
_align[(int) (2)] = "D";
_colheader[(int) (0)] = "Apr.";
_colheader[(int) (1)] = "Pagador / Fornecedor";
_colheader[(int) (2)] = "Saldo";
mostCurrent._vtable._headercolor = mostCurrent._starter._dcolor;
mostCurrent._vtable._headerfontcolor = Colors.White;
mostCurrent._vtable._setheader(_colheader,_align);
mostCurrent._vtable._setcolumnswidths(new int[]{Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (55),mostCurrent.activityBA),(int) (Common.PerXToCurrent((float) (35),mostCurrent.activityBA)-Common.DipToCurrent((int) (6)))});
mostCurrent._vtable._mostrastatus = (int) (2);
mostCurrent._vspopcaogeral.Add("1-VERBA MULLER");
mostCurrent._vspopcaogeral.Add("2-PAGADOR");
// Calling the handler directly fills the table as if the first option had been picked, because
// adding spinner items does not raise an item click.
_vspopcaogeral_itemclick((int) (0),(Object)("1-VERBA MULLER"));
_vbotaovoltar.Initialize(mostCurrent.activityBA,"vBotaoVoltar");
_vbotaovoltar.setText(BA.ObjectToCharSequence("Voltar"));
_vbotaovoltar.setColor(Colors.LightGray);
_vbotaovoltar.setTextColor(Colors.Black);
mostCurrent._vpanelsaldo.AddView((View)(_vbotaovoltar.getObject()),Common.PerXToCurrent((float) (69),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (50)),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.DipToCurrent((int) (45)));
mostCurrent._activity.AddView((View)(mostCurrent._vpanelsaldo.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.DipToCurrent((int) (0)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
/**
 * Refills the general balance table from _vcursorsaldo for the chosen spinner option. The option
 * text is turned into an id by _getid. An empty value returns without clearing the table.
 */
public static String  _vspopcaogeral_itemclick(int _position,Object _value) throws Exception{
String _vval = "";
boolean _vokx = false;
int _icount = 0;
_vval = "";
_vval = BA.ObjectToString(_value);
if ((_vval).equals("")) { 
return "";}
// Only the ids "1" and "2" select rows. Any other id clears the table and adds nothing.
_vval = BA.NumberToString(mostCurrent._utils._getid(mostCurrent.activityBA,_vval));
mostCurrent._vtable._clearall();
_vokx = false;
{
final int step6 = 1;
final int limit6 = (int) (mostCurrent._vcursorsaldo.getRowCount()-1);
_icount = (int) (0) ;
for (;_icount <= limit6 ;_icount = _icount + step6 ) {
mostCurrent._vcursorsaldo.setPosition(_icount);
// option 1 lists only payer "2"; option 2 lists every other payer
_vokx = false;
if ((_vval).equals("1") && (mostCurrent._vcursorsaldo.GetString("idPagador")).equals("2")) { 
_vokx = true;
 }else if((_vval).equals("2") && !(mostCurrent._vcursorsaldo.GetString("idPagador")).equals("2")) { 
_vokx = true;
 };
if (_vokx) { 
final String[] _itemarray = new String[3];
Arrays.fill(_itemarray,"");
_itemarray[(int) (0)] = mostCurrent._vcursorsaldo.GetString2(0);
_itemarray[(int) (1)] = mostCurrent._vcursorsaldo.GetString2(1);
// The balance is formatted with two decimals and no grouping, unlike the per-order table.
_itemarray[(int) (2)] = Common.NumberFormat2(Double.parseDouble(mostCurrent._vcursorsaldo.GetString2(2)),(int) (1),(int) (2),(int) (2),false);
mostCurrent._vtable._addrow(_itemarray);
 };
 }
};
return "";
}
public static void _complete(int _result) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
}
