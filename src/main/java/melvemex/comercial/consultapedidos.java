/*
 * Shows the order-history screen: a table of orders read from the local SQLite database and
 * filtered by status and either by date range or by seller. From it the user can open an order's
 * items, show a status legend, or refresh one order from a server. Android lifecycle callbacks
 * forward to the BA dispatcher (processBA, and activityBA once laid out), which raises lowercase
 * event names such as activity_create; these reach the static underscore methods, which read their
 * views through mostCurrent. Steps that wait are ResumableSub state machines: resume runs cases
 * until a WaitFor or Sleep returns, and the dispatcher calls resume again with the result.
 * Activity_Create builds the action bar and filter panel and then runs CarregaGrid, and each later
 * filter change or server refresh runs CarregaGrid again.
 */
package melvemex.comercial;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The class is both the Android activity and the home of the screen's static event handlers; the
 * handlers reach per-instance views only through mostCurrent, so they act on whichever instance is
 * current.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public class consultapedidos extends Activity implements B4AActivity{
	// Instance the static handlers work on. It is set in onCreate and onResume and cleared in
	// onPause unless dontPause is set; deferred steps compare it with this to skip an instance
	// that has been replaced.
	public static consultapedidos mostCurrent;
	// Process-wide dispatcher, built by the first onCreate of the process and reused by later
	// instances; handlers are found on it by lowercase name after loadHtSubs scans this class.
	public static BA processBA;
    // True until the first activity_create of the process has been raised; that value is passed on
    // as the FirstTime argument.
    static boolean isFirst = true;
    // Set by WaitForLayout once the layout has a measured width; each onCreate resets it so the
    // new instance waits for its own layout.
    static boolean afterFirstLayout;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    // Weak link to an instance that paused without finishing; the next onCreate finishes it so
    // that at most one such instance stays alive.
    public static WeakReference<Activity> previousOne;
    // Read only in onPause: when true, the pause event is still raised, but the process stays
    // marked active and mostCurrent is kept.
    public static boolean dontPause;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds the dispatcher and sets the device scale; any
		// later creation instead finishes a leftover instance recorded by onPause.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "melvemex.comercial", "melvemex.comercial.consultapedidos");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (consultapedidos).");
				p.finish();
			}
		}
		// The activity stays marked paused until afterFirstLayout raises the resume event, so
		// anything that checks the pause state sees it as inactive while views are not built yet.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Clears the old activity context so no UI event is routed through a previous instance's
		// BA before this one creates its own.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Views are built only after the layout has been measured. WaitForLayout does that work,
		// and it is posted here with a 5 ms delay only when startFromActivity returns true.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	// Runs once per instance after the first measured layout: creates activityBA and the activity
	// wrapper, runs process globals and then activity globals, raises activity_create and then the
	// first activity_resume, so handlers can rely on that order.
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for its layout; the stale
        // one then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "melvemex.comercial", "melvemex.comercial.consultapedidos");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter, so this instance's views are numbered from zero again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the dispatcher first receives SHELL (first time only) and CREATE with
        // everything needed to rebuild the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "melvemex.comercial.consultapedidos", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before _globals and activity_create use them; a failure there
        // becomes a RuntimeException that stops this startup.
        initializeProcessGlobals();		
        // Raises the globals event, which runs _globals and replaces every view wrapper of this
        // instance with a new, uninitialized one.
        initializeGlobals();
        
        BA.LogInfo("** Activity (consultapedidos) Create " + (isFirst ? "(first time)" : "") + " **");
        // activity_create starts a resumable sub that returns at its first WaitFor, so the grid
        // may still be filling when the resume event below is raised.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because mostCurrent may no longer be this instance once activity_create
		// has run.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (consultapedidos) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from Honeycomb on, so it is called through reflection;
        // it rebuilds the menu so items added during create appear. Any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
	        // The action-bar home button is enabled only when a handler for
	        // activity_actionbarhomeclick exists; ActionBar is reached by reflection, and any
	        // failure is only printed.
	        if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
	        }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true has taken over menu creation, and the collected items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no collected items, false tells Android that no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // On Honeycomb and later, items marked addToBar are asked to appear in the
				        // action bar when room allows; the call goes through reflection.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A click raises "<eventName>_click", lowercased with BA.cul, with the item's title as
			// the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button goes to activity_actionbarhomeclick and is reported as handled; any other
    // item goes to the default handling.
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
    // Always returns true, so the menu is shown whatever the hook does.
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
       // Focus changes are raised only when a handler exists, so the dispatcher is not called for
       // nothing.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	// Turns a native menu click into the dispatcher event for that item; the click always counts
	// as consumed.
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;  
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    // Gives the class used as the target for StartActivity and as the event owner passed to
    // httpjob and table.
    public static Class<?> getObject() {
		return consultapedidos.class;
	}
    // Caches whether the keypress and keyup handlers exist; both stay null until the first key
    // event, then keep the looked-up answer.
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook returning true consumes the key before any handler is asked.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is handled after onKeyDown returns. The key counts
			// as consumed at once, and whether the activity then finishes depends on the handler's
			// result when it runs.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, or back on older systems, run the handler right away; false lets the
				// default key handling run.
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
		 * A null result, meaning no boolean came back, or true means the key was consumed; false
		 * on the back key finishes the activity, while false on any other key returns false so the
		 * key falls through.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Same order as onKeyDown: hook first, then activity_keyup when it exists, where null or
		// true consumes the key.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it and not the one that first
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is paused before the first layout has created _activity, or when another
        // instance is already current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Closes open modal message boxes before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (consultapedidos) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (consultapedidos) Pause event (activity is not paused). **");
        // UserClosed is isFinishing: true when the activity is going away for good, false when it
        // only leaves the screen.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the process is marked paused and the static handlers lose their
        // instance until onResume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is not finishing may come back, so it is kept weakly for the next
        // onCreate to finish if a new instance appears.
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
        if (activityBA != null) { //null until the first layout has been created
        	// The resume event is posted so that it runs after onResume has returned; on the first
        	// start afterFirstLayout raises it instead.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    // Deferred resume for one instance; the weak link keeps the message from holding a closed
    // activity.
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            consultapedidos current = mostCurrent;
			// Does nothing when another instance became current, or when none is current, between
			// posting and running.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (consultapedidos) Resume **");
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// Results of activities started from here go to the dispatcher first; the hook gets only
		// the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, with its name and whether the
        // matching entry of grantResults was granted; both arrays are read at the same index.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    // Runs the main module's process globals by reflection, so they exist even when this activity
    // is the first one started; any failure is rethrown unchecked.
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    // Polls until the layout has been measured, then runs afterFirstLayout once for the current
    // instance.
    static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when a previous run already finished the work or no instance is current.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of zero means the layout has not been measured yet; it is checked again 5 ms
			// later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout parameters to the measured pixels, so later layouts keep the size
			// that views were placed against.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
// Order number of the last selected table row, or empty when nothing is selected;
// AtualizaStatusPedido refuses to run while it is empty. Being static, it outlives the instance.
public static String _vcodigopedido = "";
public de.amberhome.SimpleActionBar.ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _consultaicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _atualizaicon = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorconsulta = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorstatus = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vspstatus = null;
// Replaced by a new table each time CarregaGrid runs; the old one is removed first.
public melvemex.comercial.table _tablepedidos = null;
// Start date text of the filter, in day/month/year form, read by CarregaGrid; empty means no start
// date.
public anywheresoftware.b4a.objects.EditTextWrapper _vdatafiltro = null;
// End date text of the filter, in the same form; empty means no end date.
public anywheresoftware.b4a.objects.EditTextWrapper _vdatafiltrofim = null;
// Seller spinner, initialized only when the user type is not 2, and only read by CarregaGrid in
// that same case.
public anywheresoftware.b4a.objects.SpinnerWrapper _vspvendedor = null;
public b4a.example.encoding _encoding = null;
public b4a.example.esc_pos _esc_pos = null;
public b4a.example.dateutils _dateutils = null;
public melvemex.comercial.main _main = null;
public melvemex.comercial.digitacaopedido _digitacaopedido = null;
public melvemex.comercial.menuconsultas _menuconsultas = null;
public melvemex.comercial.consultaaprovacaopagador _consultaaprovacaopagador = null;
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
// Two texts for the item screen: slot 0 is the client part of column 2, and slot 1 is the
// city/state column.
public static String[] _vnomecliente = null;
// Handles action-bar clicks. switchObjectToInt gives the item id's position among the home,
// refresh and view ids, or -1 for any other id, which matches no branch.
public static String  _acb_itemclicked(int _itemid) throws Exception{
int switchBlock1 = BA.switchObjectToInt((Object)(_itemid),mostCurrent._starter._id_action_home,mostCurrent._starter._id_action_atualiza,mostCurrent._starter._id_action_consulta);
if (switchBlock1 == 0) {
mostCurrent._activity.Finish();
 }else if (switchBlock1 == 1) {
_atualizastatuspedido();
 }else if (switchBlock1 == 2) {
// The view action needs at least one row. It uses whichever row the cursor was last moved to: a
// cell click sets it, and a newly loaded grid leaves it on the last row.
if (mostCurrent._vcursorconsulta.getRowCount()>0) { 
_vcodigopedido = mostCurrent._vcursorconsulta.GetString("nrpedido");
// The query puts a backslash followed by n after the client text. Cutting at that pair keeps
// "code-name" when razao_social was found; for example "12-ACME\n..." gives "12-ACME", and without
// a name it gives the code alone.
_vnomecliente[(int) (0)] = mostCurrent._vcursorconsulta.GetString2((int) (2)).substring((int) (0),mostCurrent._vcursorconsulta.GetString2((int) (2)).indexOf("\\n"));
_vnomecliente[(int) (1)] = mostCurrent._vcursorconsulta.GetString2((int) (3));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._consultapedidositem.getObject()));
 };
 }
return "";
}
// Starts the creation sequence as a resumable sub; the call returns when it reaches its first
// WaitFor.
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
// Each resumable sub is a state machine: a case sets the next state, then either breaks to loop
// into it, or returns after WaitFor or Sleep. The dispatcher later calls resume with the awaited
// result, and state -1 ends the sub.
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(melvemex.comercial.consultapedidos parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
melvemex.comercial.consultapedidos parent;
boolean _firsttime;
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
this.state = 6;
// Comparing with Not(true) is true only when the database is not open yet; a database left open by
// another screen is reused.
if (parent.mostCurrent._starter._vsql.IsInitialized()==parent.mostCurrent.__c.Not(true)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
// Opens Database.db3 in the starter's folder without creating it, so the file must already exist.
parent.mostCurrent._starter._vsql.Initialize(parent.mostCurrent._starter._vpathdb,"Database.db3",parent.mostCurrent.__c.False);
 if (true) break;

case 6:
this.state = 7;
parent.mostCurrent._activity.setColor(parent.mostCurrent.__c.Colors.White);
// The action bar must come first: the filter panel is placed at its height, and CarregaGrid reads
// the status spinner it creates.
_carregaactionbar();
if (true) break;

case 7:
this.state = 18;
if ((parent.mostCurrent._utils._get_parametro(mostCurrent.activityBA,"FILTRA_STATUS_PED")).equals("-1")==parent.mostCurrent.__c.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = 17;
if ((parent.mostCurrent._utils._get_parametro(mostCurrent.activityBA,"FILTRA_STATUS_PED")).equals("F")) { 
this.state = 12;
}else if ((parent.mostCurrent._utils._get_parametro(mostCurrent.activityBA,"FILTRA_STATUS_PED")).equals("C")) { 
this.state = 14;
}else {
this.state = 16;
}
if (true) break;

case 12:
this.state = 17;
parent.mostCurrent._vspstatus.setSelectedIndex(parent.mostCurrent._vspstatus.IndexOf("F-FATURADO"));
 if (true) break;

case 14:
this.state = 17;
parent.mostCurrent._vspstatus.setSelectedIndex(parent.mostCurrent._vspstatus.IndexOf("C-CANCELADO"));
 if (true) break;

case 16:
this.state = 17;
parent.mostCurrent._vspstatus.setSelectedIndex(parent.mostCurrent._vspstatus.IndexOf("Todos"));
 if (true) break;

case 17:
this.state = 18;
 if (true) break;

case 18:
this.state = -1;
// The date or seller filter has to exist before CarregaGrid reads it.
_carregafiltrodata();
// Waits for CarregaGrid to raise complete, while the UI keeps running between its per-cell sleeps.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_carregagrid()));
this.state = 19;
return;

case 19:
this.state = -1;
_result = (Integer) result[0];
 if (true) break;

            }
        }
    }
}
// Pausing needs no work here; views and cursors stay as they are.
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
// Reopens the database when it was closed while the screen was away, and applies the status preset
// again.
public static String  _activity_resume() throws Exception{
if (mostCurrent._starter._vsql.IsInitialized()==mostCurrent.__c.Not(true)) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",mostCurrent.__c.False);
 };
// Same preset rules as in Activity_Create, but the grid is not reloaded, so the table keeps the
// rows of its last load.
if ((mostCurrent._utils._get_parametro(mostCurrent.activityBA,"FILTRA_STATUS_PED")).equals("-1")==mostCurrent.__c.False) { 
if ((mostCurrent._utils._get_parametro(mostCurrent.activityBA,"FILTRA_STATUS_PED")).equals("F")) { 
mostCurrent._vspstatus.setSelectedIndex(mostCurrent._vspstatus.IndexOf("F-FATURADO"));
 }else 
{ if ((mostCurrent._utils._get_parametro(mostCurrent.activityBA,"FILTRA_STATUS_PED")).equals("C")) { 
mostCurrent._vspstatus.setSelectedIndex(mostCurrent._vspstatus.IndexOf("C-CANCELADO"));
 }else {
mostCurrent._vspstatus.setSelectedIndex(mostCurrent._vspstatus.IndexOf("Todos"));
 }}
;
 };
return "";
}
// Refreshes the selected order from the server: after a successful download it replaces that
// order's local rows with the SQL lines received, then reloads the grid and selects the same row
// position again.
public static void  _atualizastatuspedido() throws Exception{
ResumableSub_AtualizaStatusPedido rsub = new ResumableSub_AtualizaStatusPedido(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_AtualizaStatusPedido extends BA.ResumableSub {
public ResumableSub_AtualizaStatusPedido(melvemex.comercial.consultapedidos parent) {
this.parent = parent;
}
melvemex.comercial.consultapedidos parent;
String _vusuariocodigo = "";
String _vendacesso = "";
String _text = "";
int _vposicaocursor = 0;
String _vpedidolocal = "";
melvemex.comercial.httpjob _j = null;
String _vtmpfile = "";
List _vlisttmp = null;
int _i = 0;
int _result = 0;
int limit30;
int step30;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
        return;

case 0:
this.state = 1;
// The user code and base address are read from stored parameters; the address is joined directly
// with the endpoint name.
_vusuariocodigo = parent.mostCurrent._utils._get_parametro(mostCurrent.activityBA,"USUARIO_ACESSO");
_vendacesso = parent.mostCurrent._utils._get_parametro(mostCurrent.activityBA,"ENDERECO_ACESSO");
_text = "";
_vposicaocursor = 0;
_vpedidolocal = "";
if (true) break;

case 1:
this.state = 4;
// Without a selected order only a message is shown.
if ((parent._vcodigopedido).equals("")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Selecione algum pedido!"),BA.ObjectToCharSequence("Atenção"),processBA);
// Returning here ends the sub for good, before any progress dialog is opened.
if (true) return ;

case 4:
this.state = 28;
// From here on, an exception jumps to case 27, which ends the open transaction without success and
// deletes the received file.
this.catchState = 27;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 27;
// Finds the local order number that the server request uses, from the history row of the selected
// order.
_vpedidolocal = parent.mostCurrent._starter._vsql.ExecQuerySingleResult("SELECT pedidoLocal FROM historicopedido WHERE pedido = "+parent._vcodigopedido);
_text = "vendedor="+_vusuariocodigo;
// Form-encoded body with the user, the password field and the local order number.
_text = _text+"&senha=PASSWORD_PLACEHOLDER&pedido="+_vpedidolocal;
anywheresoftware.b4a.keywords.Common.LogImpl("826804241","Ped:"+_vpedidolocal,0);
// The progress dialog cannot be cancelled; case 28 hides it on every path that reaches the end,
// success or error.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Atualizando Status do pedido..."),anywheresoftware.b4a.keywords.Common.False);
_j = new melvemex.comercial.httpjob();
_j._initialize(processBA,"",consultapedidos.getObject());
// A request that takes more than 30000 ms counts as failed.
_j._getrequest().setTimeout((int) (30000));
_j._poststring(_vendacesso+"Android.BuscarHistoricoPedido",_text);
// Waits for the job's jobdone event; the finished job comes back as result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 29;
return;
case 29:
this.state = 7;
_j = (melvemex.comercial.httpjob) result[0];
if (true) break;

case 7:
this.state = 25;
// A failed request only logs the error message and releases the job; local rows are left
// unchanged.
if (_j._success) { 
this.state = 9;
}else {
this.state = 24;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 22;
// An empty reply leaves the local rows unchanged and just releases the job.
if (_j._getstring().equals("") == false) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.LogImpl("826804251",_j._getstring(),0);
// The cache file is named from the current tick count, so each refresh writes a new file.
_vtmpfile = BA.NumberToString(DateTime.getNow())+".txt";
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_vtmpfile,_j._getstring());
_vlisttmp = new List();
// ReadList splits the reply into lines, one list item per line, which the loop below runs in
// order.
_vlisttmp = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_vtmpfile);
// The row index is kept so the same position can be selected again after the grid is rebuilt.
_vposicaocursor = parent.mostCurrent._vcursorconsulta.getPosition();
// The deletes and the received statements run in one transaction, so a failure anywhere leaves the
// order's old rows in place.
parent.mostCurrent._starter._vsql.BeginTransaction();
// Removes the order's header row and item rows before the received lines insert them again.
parent.mostCurrent._starter._vsql.ExecNonQuery("DELETE FROM historicopedido WHERE pedido = '"+parent._vcodigopedido+"'");
parent.mostCurrent._starter._vsql.ExecNonQuery("DELETE FROM historicopedidoitem WHERE pedido = '"+parent._vcodigopedido+"'");
if (true) break;

case 13:
this.state = 16;
step30 = 1;
// The loop runs from 0 to size - 1; for example, three received lines give limit 2 and i takes 0,
// 1 and 2 before case 16.
limit30 = (int) (_vlisttmp.getSize()-1);
_i = (int) (0) ;
this.state = 30;
if (true) break;

case 15:
this.state = 31;
// each line received from the server is an SQL statement
parent.mostCurrent._starter._vsql.ExecNonQuery(BA.ObjectToString(_vlisttmp.Get(_i)));
 if (true) break;

case 16:
this.state = 21;
// The temporary file is deleted before the commit, and only if it still exists.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_vtmpfile)) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 21;
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_vtmpfile);
 if (true) break;

case 21:
this.state = 22;
// TransactionSuccessful marks the work as committed; EndTransaction then closes it.
parent.mostCurrent._starter._vsql.TransactionSuccessful();
parent.mostCurrent._starter._vsql.EndTransaction();
// Rebuilds the table, which now shows the refreshed status, and waits for complete.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_carregagrid()));
this.state = 32;
return;
case 32:
this.state = 22;
_result = (Integer) result[0];
// Selects the saved row position again in the new result. Column 1 is used so that the legend is
// not opened; the order at that position can differ if the list changed.
_tablepedidos_cellclick((int) (1),_vposicaocursor);
 if (true) break;

case 22:
this.state = 25;
// Reached after a successful refresh, and also when the reply was empty; both release the job.
_j._release();
 if (true) break;

case 24:
this.state = 25;
anywheresoftware.b4a.keywords.Common.LogImpl("826804271","Exportando dados: "+_j._errormessage,0);
_j._release();
 if (true) break;

case 25:
this.state = 28;
 if (true) break;

case 27:
this.state = 28;
this.catchState = 0;
// A failed statement or delete leaves the transaction open: it is ended without success, so the
// order's rows stay as they were, and the received file is deleted.
if (parent.mostCurrent._starter._vsql.getObject().inTransaction()) { 
parent.mostCurrent._starter._vsql.EndTransaction();};
if (_vtmpfile.equals("") == false) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_vtmpfile);};
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Erro ao executar a consulta, tente novamente."),BA.ObjectToCharSequence("Atenção"),processBA);
 if (true) break;

case 28:
this.state = -1;
this.catchState = 0;
// Every path that ends normally passes here, so the progress dialog is always hidden after a
// success, a failure or a caught error.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

case 30:
this.state = 16;
// Loop test: with step 1 it goes on while _i <= limit30, else it leaves to case 16.
if ((step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30)) this.state = 15;
if (true) break;

case 31:
this.state = 30;
_i = ((int)(0 + _i + step30)) ;
if (true) break;
}
} 
       catch (Exception e) {
            // An exception outside the protected region (catchState 0) is thrown on; inside it,
            // the sub jumps to the catch state and records the exception for LastException.
            if (catchState == 0)
                throw e;
            state = catchState;
			processBA.setLastException(e);
       }
    }

}
}
// Builds the top bar and the status spinner, which is filled from statusPedido. Must run before
// _carregafiltrodata and CarregaGrid, which use both.
public static String  _carregaactionbar() throws Exception{
// Only statuses with an id above 0 become spinner entries; the cursor is closed once they are
// copied.
mostCurrent._vcursorstatus = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(),mostCurrent._starter._vsql.ExecQuery("SELECT * FROM statusPedido where idStatusPedido > 0"));
// The home and view icons are scaled to 48 dip, and the refresh icon to 36 dip, keeping their
// aspect ratio.
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Home_48.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.True).getObject()));
mostCurrent._consultaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Consulta_48.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.True).getObject()));
mostCurrent._atualizaicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"update-48.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.True).getObject()));
// The "ACB" event prefix sends clicks on the bar's actions to _acb_itemclicked.
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
// The bar's own title stays empty because the status spinner is drawn over it; the screen title is
// set on the activity.
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Histórico de Pedidos"));
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
// The three action ids come from starter and must match the ids that _acb_itemclicked compares
// against.
mostCurrent._acb.AddHomeAction(mostCurrent._starter._id_action_home,mostCurrent._homeicon.getObject());
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_atualiza,mostCurrent._atualizaicon.getObject());
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_consulta,mostCurrent._consultaicon.getObject());
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_home,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._acb.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject());
mostCurrent._vspstatus.Initialize(mostCurrent.activityBA,"vSpStatus");
mostCurrent._vspstatus.Add("Todos");
{
final int limit40 = (int) (mostCurrent._vcursorstatus.getRowCount()-1);
for (int _i = 0 ; _i <= limit40; _i++) {
mostCurrent._vcursorstatus.setPosition(_i);
mostCurrent._vspstatus.Add(mostCurrent._vcursorstatus.GetString2((int) (0))+"-"+mostCurrent._vcursorstatus.GetString2((int) (1)));
 }
};
mostCurrent._vcursorstatus.Close();
mostCurrent._vspstatus.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vspstatus.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._vspstatus.setSelectedIndex((int) (0));
// The bar spans the full width and is 60 dip tall at the top of the screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// The spinner starts 50 dip from the left, past the home action, and covers half the width at the
// bar's height; BringToFront keeps it above the bar.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vspstatus.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._vspstatus.BringToFront();
return "";
}
// Adds the filter strip below the bar. Type 2 users get start and end date fields with calendar
// buttons and a clear button; any other user gets a seller spinner instead.
public static String  _carregafiltrodata() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _btdata = null;
anywheresoftware.b4a.objects.ImageViewWrapper _btdatafim = null;
anywheresoftware.b4a.objects.ImageViewWrapper _btlimpadata = null;
anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
int _i = 0;
_vcursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_btdata = new anywheresoftware.b4a.objects.ImageViewWrapper();
_btdatafim = new anywheresoftware.b4a.objects.ImageViewWrapper();
_btlimpadata = new anywheresoftware.b4a.objects.ImageViewWrapper();
_vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanel.Initialize(mostCurrent.activityBA,"");
_vpanel.setColor(mostCurrent._starter._dcolor);
_btdata.Initialize(mostCurrent.activityBA,"vBtData");
_btdata.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calendario2_40.png").getObject()));
_btdata.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_btdatafim.Initialize(mostCurrent.activityBA,"vBtDataFim");
_btdatafim.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calendario2_40.png").getObject()));
_btdatafim.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_btlimpadata.Initialize(mostCurrent.activityBA,"vBtLimpaData");
_btlimpadata.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"eraseb_32.png").getObject()));
_btlimpadata.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vdatafiltro.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._vdatafiltro,"",18,"E","X",(long) (anywheresoftware.b4a.keywords.Common.Colors.White),(long) (anywheresoftware.b4a.keywords.Common.Colors.Black),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vdatafiltro.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._vdatafiltro.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vdatafiltrofim.Initialize(mostCurrent.activityBA,"");
mostCurrent._utils._inicializar(mostCurrent.activityBA,mostCurrent._vdatafiltrofim,"",18,"E","X",(long) (anywheresoftware.b4a.keywords.Common.Colors.White),(long) (anywheresoftware.b4a.keywords.Common.Colors.Black),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vdatafiltrofim.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._vdatafiltrofim.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The strip is 50 dip tall and starts at the bar's height, so the bar must already be placed.
mostCurrent._activity.AddView((android.view.View)(_vpanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),mostCurrent._acb.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Only user type 2 filters by date; CarregaGrid makes the same test when it builds its filter.
if (mostCurrent._starter._vtipousuario==2) { 
_vpanel.setColor(mostCurrent._starter._dcolor);
// Start button at 10 dip and start field at 60 dip; end button at 46% of the width and end field
// at 60%; the clear button sits 50 dip from the right edge.
_vpanel.AddView((android.view.View)(_btdata.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vpanel.AddView((android.view.View)(_btdatafim.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (46),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vpanel.AddView((android.view.View)(mostCurrent._vdatafiltro.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vpanel.AddView((android.view.View)(mostCurrent._vdatafiltrofim.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vpanel.AddView((android.view.View)(_btlimpadata.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 }else {
mostCurrent._vspvendedor.Initialize(mostCurrent.activityBA,"vSpVendedor");
_vcursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Fills the spinner with "id-nome" texts ordered by name; CarregaGrid turns the selected text back
// into an id through _getid.
_vcursor1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_vcursor1,mostCurrent._starter._vsql.ExecQuery("SELECT DISTINCT id ||'-'|| nome FROM vendedor ORDER BY nome"));
{
final int limit21 = (int) (_vcursor1.getRowCount()-1);
for (_i = (int) (0) ; _i <= limit21; _i++) {
_vcursor1.setPosition(_i);
mostCurrent._vspvendedor.Add(_vcursor1.GetString2((int) (0)));
 }
};
// The first seller by name is selected, so the first grid already shows that seller's orders.
mostCurrent._vspvendedor.setSelectedIndex((int) (0));
_vcursor1.Close();
_vpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vpanel.AddView((android.view.View)(mostCurrent._vspvendedor.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 };
return "";
}
// Starts CarregaGrid and returns its wrapper at once, so callers can wait for its complete event.
public static Common.ResumableSubWrapper  _carregagrid() throws Exception{
ResumableSub_CarregaGrid rsub = new ResumableSub_CarregaGrid(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Builds the query filter from the screen controls, runs the history query, and fills a new table
// with one row per order plus a totals row. It raises complete with 0 when done.
public static class ResumableSub_CarregaGrid extends BA.ResumableSub {
public ResumableSub_CarregaGrid(melvemex.comercial.consultapedidos parent) {
this.parent = parent;
}
melvemex.comercial.consultapedidos parent;
int _vqtpedidos = 0;
double _vvalortotal = 0;
String _datafilter = "";
long _vlong = 0L;
String[] _h = null;
String[] _a = null;
int[] _t = null;
int _i = 0;
String[] _row = null;
int _c = 0;
String[] _vstroper = null;
int limit49;
int step49;
int limit61;
int step61;
int limit64;
int step64;
int limit93;
int step93;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_vqtpedidos = (int) (0);
_vvalortotal = (double) (0);
 if (true) break;

case 1:
this.state = 4;
// The previous table is removed so the new one does not stack on it.
if (parent.mostCurrent._tablepedidos._isinitialized) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._tablepedidos._remove();
 if (true) break;

case 4:
this.state = 31;
// User type 2 filters by the date fields; any other user filters by the selected seller, and then
// no date limit applies.
if (parent.mostCurrent._starter._vtipousuario==2) { 
this.state = 6;
}else {
this.state = 30;
}if (true) break;

case 6:
this.state = 7;
_datafilter = "";
if (true) break;

case 7:
this.state = 16;
if (parent.mostCurrent._vdatafiltro.getText().length()>0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// The field text is parsed as day/month/year, then the format is switched so DateTime.Date writes
// year-month-day for SQLite.
DateTime.setDateFormat("dd/MM/yyyy");
_vlong = DateTime.DateParse(parent.mostCurrent._vdatafiltro.getText());
DateTime.setDateFormat("yyyy-MM-dd");
if (true) break;

case 10:
this.state = 15;
// With only a start date, orders of that day alone match; with both dates the start becomes a
// lower bound.
if (parent.mostCurrent._vdatafiltrofim.getText().length()==0) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
// Compares only year, month and day of the `Data Emissão` alias, which is dataPedido, so the time
// of day is ignored.
_datafilter = " and strftime('%Y %m %d', `Data Emissão`) = strftime('%Y %m %d', '"+DateTime.Date(_vlong)+"')";
 if (true) break;

case 14:
this.state = 15;
_datafilter = " and strftime('%Y %m %d', `Data Emissão`) >= strftime('%Y %m %d', '"+DateTime.Date(_vlong)+"')";
 if (true) break;

case 15:
this.state = 16;
 if (true) break;

case 16:
this.state = 25;
// An end date either stands alone as an exact day or, when a start date exists, is appended as an
// upper bound, giving a range that includes both ends.
if (parent.mostCurrent._vdatafiltrofim.getText().length()>0) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
DateTime.setDateFormat("dd/MM/yyyy");
_vlong = DateTime.DateParse(parent.mostCurrent._vdatafiltrofim.getText());
DateTime.setDateFormat("yyyy-MM-dd");
if (true) break;

case 19:
this.state = 24;
if (parent.mostCurrent._vdatafiltro.getText().length()==0) { 
this.state = 21;
}else {
this.state = 23;
}if (true) break;

case 21:
this.state = 24;
// With only an end date, orders of that day alone match, the same as with only a start date.
_datafilter = " and strftime('%Y %m %d', `Data Emissão`) = strftime('%Y %m %d', '"+DateTime.Date(_vlong)+"')";
 if (true) break;

case 23:
this.state = 24;
// Appended to the lower bound, so both conditions apply.
_datafilter = _datafilter+" and strftime('%Y %m %d', `Data Emissão`) <= strftime('%Y %m %d', '"+DateTime.Date(_vlong)+"')";
 if (true) break;

case 24:
this.state = 25;
 if (true) break;

case 25:
this.state = 28;
if (parent.mostCurrent._vdatafiltro.getText().length()==0 && parent.mostCurrent._vdatafiltrofim.getText().length()==0) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
DateTime.setDateFormat("yyyy-MM-dd");
// without dates, only the last 30 days are shown
_datafilter = "and `Data Emissão` > (SELECT DATETIME('now', '-30 day'))";
 if (true) break;

case 28:
this.state = 31;
 if (true) break;

case 30:
this.state = 31;
// The seller filter compares with the id taken from the selected "id-nome" text.
_datafilter = "and vendedor = '"+BA.NumberToString(parent.mostCurrent._utils._getid(mostCurrent.activityBA,parent.mostCurrent._vspvendedor.getSelectedItem()))+"'";
 if (true) break;

case 31:
this.state = 32;
// The progress dialog stays up until the table has been filled, at case 74.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Por favor aguarde"),anywheresoftware.b4a.keywords.Common.False);
// The previous result cursor is closed before it is replaced.
if (parent.mostCurrent._vcursorconsulta.IsInitialized()) { 
parent.mostCurrent._vcursorconsulta.Close();};
parent.mostCurrent._vcursorconsulta = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),parent.mostCurrent._starter._vsql.ExecQuery("SELECT P.statusPedido as 'ST' , 'Nº: ' || pedido || '\\n' 'Ped/Data', IFNULL(P.cliente || '-' || razao_social, P.cliente) || '\\n' || IFNULL(cidade,' ') ||'/'|| IFNULL(estado,' ') as 'Cliente', IFNULL(cidade,' ') ||'/'|| IFNULL(estado,' ') as 'Cidade/Estado',  dataPedido as 'Data Emissão', totalPedido, P.pedido as 'nrpedido', O.descricao, IFNULL(p.dtFaturamento,'') dtFaturamento, IFNULL(p.dtEntrega,'') dtEntrega FROM historicopedido P LEFT JOIN CLIENTE C ON P.cliente = C.idCliente  LEFT JOIN operacaovenda O ON O.idOperacaoVenda = P.operacaoVenda  LEFT JOIN statuspedido S ON S.idStatusPedido = P.statusPedido  WHERE 1=1 "+_datafilter+parent.mostCurrent._utils._se(mostCurrent.activityBA,parent.mostCurrent._utils._get_parametro(mostCurrent.activityBA,"HISTORICO_TOTAL").equals("S"),""," AND P.cliente='"+parent.mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE")+"' ")+parent.mostCurrent._utils._se(mostCurrent.activityBA,parent.mostCurrent._vspstatus.getSelectedItem().equals("Todos"),""," AND P.statusPedido='"+parent.mostCurrent._vspstatus.getSelectedItem().substring((int) (0),(int) (Double.parseDouble(parent.mostCurrent._utils._se(mostCurrent.activityBA,parent.mostCurrent._vspstatus.getSelectedItem().equals("Todos"),BA.NumberToString(parent.mostCurrent._vspstatus.getSelectedItem().length()-1),BA.NumberToString(parent.mostCurrent._vspstatus.getSelectedItem().indexOf("-"))))))+"'")+" GROUP BY P.pedido ORDER BY dataPedido DESC, pedido ASC"));
// The table has one column per query column (ten: ST, Ped/Data, Cliente, Cidade/Estado, Data
// Emissão, totalPedido, nrpedido, descricao, dtFaturamento, dtEntrega); cell events go to the
// TablePedidos handlers.
parent.mostCurrent._tablepedidos._initialize(mostCurrent.activityBA,consultapedidos.getObject(),"TablePedidos",parent.mostCurrent._vcursorconsulta.getColumnCount());
// Placed 52 dip below the bar, just under the filter strip, and sized to the rest of the screen
// less 64 dip.
parent.mostCurrent._tablepedidos._addtoactivity(parent.mostCurrent._activity,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52))+parent.mostCurrent._acb.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64))-parent.mostCurrent._acb.getHeight()));
// Kept hidden while rows are added and shown again at case 74.
parent.mostCurrent._tablepedidos._visible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._tablepedidos._mostrastatus = 3;
if (true) break;

case 32:
this.state = 37;
// Device type "T" gets 80 dip rows; any other type gets 70 dip.
if ((parent.mostCurrent._starter._vtipoaparelho).equals("T")) { 
this.state = 34;
}else {
this.state = 36;
}if (true) break;

case 34:
this.state = 37;
parent.mostCurrent._tablepedidos._rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80));
 if (true) break;

case 36:
this.state = 37;
parent.mostCurrent._tablepedidos._rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70));
 if (true) break;

case 37:
this.state = 38;
// Header names, alignments and widths, one slot per query column; every width starts at 0.
_h = new String[parent.mostCurrent._vcursorconsulta.getColumnCount()];
Arrays.fill(_h,"");
_a = new String[parent.mostCurrent._vcursorconsulta.getColumnCount()];
Arrays.fill(_a,"");
_t = new int[parent.mostCurrent._vcursorconsulta.getColumnCount()];
if (true) break;

case 38:
this.state = 41;
step49 = 1;
limit49 = (int) (parent.mostCurrent._vcursorconsulta.getColumnCount()-1);
_i = (int) (0) ;
this.state = 75;
if (true) break;

case 40:
this.state = 76;
// Every column gets its query name, centered, with width 0 until the next step sets the shown
// ones.
_h[_i] = parent.mostCurrent._vcursorconsulta.GetColumnName(_i);
_a[_i] = "C";
_t[_i] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
 if (true) break;

case 41:
this.state = 42;
// Only columns 0 to 2 get a width: 8% and 27% of the screen, and 65% less 1 dip, so together they
// take the full width less 1 dip.
_t[(int) (0)] = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
_a[(int) (0)] = "C";
_t[(int) (1)] = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27),mostCurrent.activityBA));
_a[(int) (1)] = "E";
_t[(int) (2)] = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_a[(int) (2)] = "E";
parent.mostCurrent._tablepedidos._setheader(_h,_a);
if (true) break;

case 42:
this.state = 70;
step61 = 1;
// Row loop: for example, two result rows give limit 1, so _i takes 0 and 1, and case 70 then adds
// the totals row.
limit61 = (int) (parent.mostCurrent._vcursorconsulta.getRowCount()-1);
_i = (int) (0) ;
this.state = 77;
if (true) break;

case 44:
this.state = 45;
parent.mostCurrent._vcursorconsulta.setPosition(_i);
// Each row starts as empty strings, so any column that is not set below stays "".
_row = new String[parent.mostCurrent._vcursorconsulta.getColumnCount()];
Arrays.fill(_row,"");
if (true) break;

case 45:
this.state = 69;
step64 = 1;
limit64 = (int) (parent.mostCurrent._vcursorconsulta.getColumnCount()-1);
_c = (int) (0) ;
this.state = 79;
if (true) break;

case 47:
this.state = 48;
// Sleep(0) hands control back to the message loop before each cell and resumes right after, so the
// screen stays responsive during long loads.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 81;
return;

case 48:
this.state = 68;
// Columns 0 to 2 get composed texts; every other column keeps its raw value.
if (_c == 0) {
this.state = 50;
}else if (_c == 1) {
this.state = 52;
}else if (_c == 2) {
this.state = 61;
}else {
this.state = 67;
}if (true) break;

case 50:
this.state = 68;
_row[_c] = parent.mostCurrent._vcursorconsulta.GetString("ST");
 if (true) break;

case 52:
this.state = 53;
// The emission date from column 4 is converted from year-month-day to day/month/year and appended
// after "D: ".
_row[_c] = parent.mostCurrent._vcursorconsulta.GetString2(_c)+"D: "+parent.mostCurrent._utils._convertdate(mostCurrent.activityBA,parent.mostCurrent._vcursorconsulta.GetString2((int) (4)),"yyyy-MM-dd","dd/MM/yyyy");
 if (true) break;

case 53:
this.state = 56;
// An invoicing date, when present, goes on a new line after "F: ", with its dashes turned into
// slashes.
if (!parent.mostCurrent._vcursorconsulta.GetString("dtFaturamento").equals("")) { 
this.state = 55;
}if (true) break;

case 55:
this.state = 56;
_row[_c] = _row[_c]+"\nF: "+parent.mostCurrent._vcursorconsulta.GetString("dtFaturamento").replace("-","/");
 if (true) break;

case 56:
this.state = 59;
// A delivery date is added the same way after "E: ", but only when it is not blank after trimming.
if (!parent.mostCurrent._vcursorconsulta.GetString("dtEntrega").trim().equals("")) { 
this.state = 58;
}if (true) break;

case 58:
this.state = 59;
_row[_c] = _row[_c]+"\nE: "+parent.mostCurrent._vcursorconsulta.GetString("dtEntrega").replace("-","/");
 if (true) break;

case 59:
this.state = 68;
 if (true) break;

case 61:
this.state = 62;
// Client and city text, followed by a newline for the lines below.
_row[_c] = parent.mostCurrent._vcursorconsulta.GetString2(_c)+"\n";
 if (true) break;

case 62:
this.state = 65;
// When an operation description exists, only its first space-separated word is shown after "Op: ".
if (parent.mostCurrent._vcursorconsulta.GetString2((int) (7)) != null) { 
this.state = 64;
}if (true) break;

case 64:
this.state = 65;
_vstroper = new String[(int) (0)];
Arrays.fill(_vstroper,"");
_vstroper = Regex.Split(" ",parent.mostCurrent._vcursorconsulta.GetString2((int) (7)));
_row[_c] = _row[_c]+"Op: "+_vstroper[(int) (0)]+"\n";
 if (true) break;

case 65:
this.state = 68;
// swaps the decimal and thousands separators
_row[_c] = _row[_c]+"R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(parent.mostCurrent._vcursorconsulta.GetString("totalPedido")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(".","p").replace(",",".").replace("p",",");
 if (true) break;

case 67:
this.state = 68;
_row[_c] = parent.mostCurrent._vcursorconsulta.GetString2(_c);
 if (true) break;

case 68:
this.state = 80;
 if (true) break;

case 69:
this.state = 78;
// Each order adds one to the count and its totalPedido to the sum used by the totals row.
_vqtpedidos = (int) (_vqtpedidos+1);
_vvalortotal = _vvalortotal+parent.mostCurrent._vcursorconsulta.GetDouble("totalPedido");
parent.mostCurrent._tablepedidos._addrow(_row);
 if (true) break;

case 70:
this.state = 71;
// Totals row: all cells empty except columns 1 and 2.
_row = new String[parent.mostCurrent._vcursorconsulta.getColumnCount()];
Arrays.fill(_row,"");
if (true) break;

case 71:
this.state = 74;
step93 = 1;
limit93 = (int) (parent.mostCurrent._vcursorconsulta.getColumnCount()-1);
_c = (int) (0) ;
this.state = 82;
if (true) break;

case 73:
this.state = 83;
_row[_c] = "";
if (true) break;

case 74:
this.state = -1;
_row[(int) (1)] = "Nº Pedidos: "+BA.NumberToString(_vqtpedidos);
// The sum is formatted without grouping and without the separator swap; for example 1234.5 gives
// "1234.50".
_row[(int) (2)] = "Valor Total: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_vvalortotal,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._tablepedidos._addrow(_row);
parent.mostCurrent._tablepedidos._setcolumnswidths(_t);
parent.mostCurrent._tablepedidos._visible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Restores the day/month/year format that the date fields and their parsing use elsewhere on the
// screen.
DateTime.setDateFormat("dd/MM/yyyy");
// Raises complete with 0, which ends the WaitFor of the caller.
Common.ReturnFromResumableSub(this, 0);
return;

case 75:
this.state = 41;
// Header loop test: it goes on while _i <= limit49, which is column count - 1, and then goes to
// case 41 to set widths.
if ((step49 > 0 && _i <= limit49) || (step49 < 0 && _i >= limit49)) this.state = 40;
if (true) break;

case 76:
this.state = 75;
_i = ((int)(0 + _i + step49)) ;
if (true) break;

case 77:
this.state = 70;
if ((step61 > 0 && _i <= limit61) || (step61 < 0 && _i >= limit61)) this.state = 44;
if (true) break;

case 78:
this.state = 77;
_i = ((int)(0 + _i + step61)) ;
if (true) break;

case 79:
this.state = 69;
// Cell loop test per row; when the columns run out it goes to case 69, which counts the order and
// adds the row.
if ((step64 > 0 && _c <= limit64) || (step64 < 0 && _c >= limit64)) this.state = 47;
if (true) break;

case 80:
this.state = 79;
_c = ((int)(0 + _c + step64)) ;
if (true) break;

case 81:
this.state = 48;
if (true) break;

case 82:
this.state = 74;
if ((step93 > 0 && _c <= limit93) || (step93 < 0 && _c >= limit93)) this.state = 73;
if (true) break;

case 83:
this.state = 82;
_c = ((int)(0 + _c + step93)) ;
if (true) break;

            }
        }
    }
}
// Builds and returns a new label with the given colors, typeface, text and gravity; the text size
// is the given size multiplied by the starter's font scale.
public static anywheresoftware.b4a.objects.LabelWrapper  _crialegenda(anywheresoftware.b4a.objects.LabelWrapper _vlabel,int _vcolorbackground,int _vcolortext,int _vtamanhotext,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fonte,String _texto,int _gravity) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _vlabel1 = null;
_vlabel1 = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel1.Initialize(mostCurrent.activityBA,"");
_vlabel1.setColor(_vcolorbackground);
_vlabel1.setTextColor(_vcolortext);
_vlabel1.setTypeface(_fonte.getObject());
_vlabel1.setText(BA.ObjectToCharSequence(_texto));
_vlabel1.setTextSize((float) (_vtamanhotext*mostCurrent._starter._vfontsize));
_vlabel1.setGravity(_gravity);
return _vlabel1;
}
// The complete event ends in the resumable sub that awaits it; this handler does nothing itself.
public static void  _complete(int _result) throws Exception{
}
// The jobdone event ends in AtualizaStatusPedido, which awaits it; this handler does nothing
// itself.
public static void  _jobdone(melvemex.comercial.httpjob _j) throws Exception{
}
// Runs on each layout of a new instance and gives it fresh view and cursor wrappers; they are
// initialized later by the create sequence.
public static String  _globals() throws Exception{
mostCurrent._acb = new de.amberhome.SimpleActionBar.ActionBarWrapper();
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._consultaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._atualizaicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._vcursorconsulta = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vcursorstatus = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vspstatus = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._tablepedidos = new melvemex.comercial.table();
mostCurrent._vdatafiltro = new EditTextWrapper();
mostCurrent._vdatafiltrofim = new EditTextWrapper();
mostCurrent._vspvendedor = new anywheresoftware.b4a.objects.SpinnerWrapper();
return "";
}
// Runs once per process: no order is selected, and the two client texts start empty.
public static String  _process_globals() throws Exception{
_vcodigopedido = "";
_vnomecliente = new String[(int) (2)];
java.util.Arrays.fill(_vnomecliente,"");
return "";
}
// A tap moves the cursor to the tapped row and selects its order; tapping the status column also
// opens the legend.
public static String  _tablepedidos_cellclick(int _column,int _row) throws Exception{
try { mostCurrent._vcursorconsulta.setPosition(_row);
_vcodigopedido = mostCurrent._vcursorconsulta.GetString("nrpedido");
if (_column==0) { 
_verlegenda_click();
 };
 } 
       catch (Exception e5) {
			// Any failure, for example a row that has no cursor position, is recorded and logged,
			// and the tap is ignored.
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("826345480",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
// A long tap selects the row, stores the client texts, and opens the item screen for that order.
public static String  _tablepedidos_celllongclick(int _column,int _row) throws Exception{
// Rows at or beyond the table's row count are ignored.
try { if (_row>=mostCurrent._tablepedidos._getnumberrows()) { 
if (true) return "";};
mostCurrent._vcursorconsulta.setPosition(_row);
_vcodigopedido = mostCurrent._vcursorconsulta.GetString("nrpedido");
// Same cut as in the view action: the client text up to the backslash-n pair.
_vnomecliente[(int) (0)] = mostCurrent._vcursorconsulta.GetString2((int) (2)).substring((int) (0),mostCurrent._vcursorconsulta.GetString2((int) (2)).indexOf("\\n"));
_vnomecliente[(int) (1)] = mostCurrent._vcursorconsulta.GetString2((int) (3));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._consultapedidositem.getObject()));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("826411017",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
// Picks the start date and reloads the grid with it.
public static void  _vbtdata_click() throws Exception{
ResumableSub_vBtData_Click rsub = new ResumableSub_vBtData_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_vBtData_Click extends BA.ResumableSub {
public ResumableSub_vBtData_Click(melvemex.comercial.consultapedidos parent) {
this.parent = parent;
}
melvemex.comercial.consultapedidos parent;
melvemex.comercial.datedialogs _d = null;
long _i = 0L;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_d = new melvemex.comercial.datedialogs();
_i = 0L;
// The calendar opens on the current date, and _show returns the button the user pressed.
_d._initialize(mostCurrent.activityBA,mostCurrent._activity,DateTime.getNow());
_i = _d._show("Calendario");
if (true) break;

case 1:
this.state = 4;
// Only a positive answer changes the filter; cancelling leaves the field and the grid as they
// were.
if (_i==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Writes day/month/year without zero padding, for example day 5 and month 3 give "5/3/" followed
// by the year; CarregaGrid parses this with dd/MM/yyyy.
parent.mostCurrent._vdatafiltro.setText(BA.ObjectToCharSequence(BA.NumberToString(DateTime.GetDayOfMonth(_d._dateselected))+"/"+BA.NumberToString(DateTime.GetMonth(_d._dateselected))+"/"+BA.NumberToString(DateTime.GetYear(_d._dateselected))));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Por favor aguarde"),anywheresoftware.b4a.keywords.Common.False);
// The table is cleared before the reload, which removes it and builds a new one.
parent.mostCurrent._tablepedidos._clearall();
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_carregagrid()));
this.state = 5;
return;
case 5:
this.state = 4;
_result = (Integer) result[0];
// Hides the dialog again after CarregaGrid, which has already hidden its own.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
    }
}
// Same as the start-date picker, but sets the end date field.
public static void  _vbtdatafim_click() throws Exception{
ResumableSub_vBtDataFim_Click rsub = new ResumableSub_vBtDataFim_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_vBtDataFim_Click extends BA.ResumableSub {
public ResumableSub_vBtDataFim_Click(melvemex.comercial.consultapedidos parent) {
this.parent = parent;
}
melvemex.comercial.consultapedidos parent;
melvemex.comercial.datedialogs _d = null;
long _i = 0L;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_d = new melvemex.comercial.datedialogs();
_i = 0L;
_d._initialize(mostCurrent.activityBA,mostCurrent._activity,DateTime.getNow());
_i = _d._show("Calendario");
if (true) break;

case 1:
this.state = 4;
if (_i==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The end date is written in the same unpadded day/month/year form.
parent.mostCurrent._vdatafiltrofim.setText(BA.ObjectToCharSequence(BA.NumberToString(DateTime.GetDayOfMonth(_d._dateselected))+"/"+BA.NumberToString(DateTime.GetMonth(_d._dateselected))+"/"+BA.NumberToString(DateTime.GetYear(_d._dateselected))));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Por favor aguarde"),anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._tablepedidos._clearall();
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_carregagrid()));
this.state = 5;
return;
case 5:
this.state = 4;
_result = (Integer) result[0];
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
    }
}
// Clears both date fields and reloads; with no dates, CarregaGrid falls back to the last 30 days.
public static void  _vbtlimpadata_click() throws Exception{
ResumableSub_vBtLimpaData_Click rsub = new ResumableSub_vBtLimpaData_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_vBtLimpaData_Click extends BA.ResumableSub {
public ResumableSub_vBtLimpaData_Click(melvemex.comercial.consultapedidos parent) {
this.parent = parent;
}
melvemex.comercial.consultapedidos parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._vdatafiltro.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._vdatafiltrofim.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._tablepedidos._clearall();
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_carregagrid()));
this.state = 2;
return;
case 2:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = -1;
 if (true) break;

            }
        }
    }
}
// Shows a dialog that pairs each status with its icon, drawn in a FontAwesome font.
public static String  _verlegenda_click() throws Exception{
TypefaceWrapper _fa = null;
anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
TypefaceWrapper _ty = null;
InputDialog.CustomDialog _dialog = null;
_fa = new TypefaceWrapper();
// The icon labels use the font loaded from the assets; the text labels use the default typeface.
_fa = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
_vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanel.Initialize(mostCurrent.activityBA,"");
_vpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
// Each entry is an icon label 30 dip square at x 2 dip plus a text label at x 45 dip, spanning the
// width less 90 dip; entries are 40 dip apart, with icons 7 dip lower than their text.
_vpanel.AddView((android.view.View)(_crialegenda(_vlabel,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (100),(int) (0)),(int) (30),_fa,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0d6))),anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_ty = new TypefaceWrapper();
_ty = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(_ty,TypefaceWrapper.DEFAULT);
_vpanel.AddView((android.view.View)(_crialegenda(_vlabel,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (20),_ty,"ANALISE CRÉDITO",(int) (19)).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vpanel.AddView((android.view.View)(_crialegenda(_vlabel,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (140),(int) (0)),(int) (30),_fa,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0c5))),anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (47)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_ty = new TypefaceWrapper();
_ty = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(_ty,TypefaceWrapper.DEFAULT);
_vpanel.AddView((android.view.View)(_crialegenda(_vlabel,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (20),_ty,"DIGITADO",(int) (19)).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vpanel.AddView((android.view.View)(_crialegenda(_vlabel,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (211),(int) (47),(int) (47)),(int) (30),_fa,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0d6))),anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (87)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_ty = new TypefaceWrapper();
_ty = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(_ty,TypefaceWrapper.DEFAULT);
_vpanel.AddView((android.view.View)(_crialegenda(_vlabel,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (20),_ty,"CANCELADO",(int) (19)).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vpanel.AddView((android.view.View)(_crialegenda(_vlabel,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (151),(int) (167)),(int) (30),_fa,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0d1))),anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (127)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_ty = new TypefaceWrapper();
_ty = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(_ty,TypefaceWrapper.DEFAULT);
_vpanel.AddView((android.view.View)(_crialegenda(_vlabel,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (20),_ty,"FATURADO",(int) (19)).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vpanel.AddView((android.view.View)(_crialegenda(_vlabel,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (249),(int) (78),(int) (44)),(int) (30),_fa,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf087))),anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (167)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_ty = new TypefaceWrapper();
_ty = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(_ty,TypefaceWrapper.DEFAULT);
_vpanel.AddView((android.view.View)(_crialegenda(_vlabel,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (20),_ty,"LIB P/SEPARAÇÃO",(int) (19)).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vpanel.AddView((android.view.View)(_crialegenda(_vlabel,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (139)),(int) (30),_fa,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf024))),anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (207)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_ty = new TypefaceWrapper();
_ty = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(_ty,TypefaceWrapper.DEFAULT);
_vpanel.AddView((android.view.View)(_crialegenda(_vlabel,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (20),_ty,"ROTEIRIZADO",(int) (19)).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vpanel.AddView((android.view.View)(_crialegenda(_vlabel,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (215),(int) (0)),(int) (30),_fa,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf291))),anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (247)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_ty = new TypefaceWrapper();
_ty = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(_ty,TypefaceWrapper.DEFAULT);
_vpanel.AddView((android.view.View)(_crialegenda(_vlabel,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (20),_ty,"EM SEPARAÇÃO",(int) (19)).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (240)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vpanel.AddView((android.view.View)(_crialegenda(_vlabel,anywheresoftware.b4a.keywords.Common.Colors.White,(int) (0xfffff600),(int) (30),_fa,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf023))),anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (287)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_ty = new TypefaceWrapper();
_ty = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(_ty,TypefaceWrapper.DEFAULT);
_vpanel.AddView((android.view.View)(_crialegenda(_vlabel,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (20),_ty,"BLOQUEADO",(int) (19)).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (280)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vpanel.AddView((android.view.View)(_crialegenda(_vlabel,anywheresoftware.b4a.keywords.Common.Colors.White,(int) (0xff110c5b),(int) (30),_fa,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf019))),anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (327)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_ty = new TypefaceWrapper();
_ty = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(_ty,TypefaceWrapper.DEFAULT);
_vpanel.AddView((android.view.View)(_crialegenda(_vlabel,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (20),_ty,"INTEGRADO",(int) (19)).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vpanel.AddView((android.view.View)(_crialegenda(_vlabel,anywheresoftware.b4a.keywords.Common.Colors.White,(int) (0xffb31b1b),(int) (30),_fa,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf165))),anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (367)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_ty = new TypefaceWrapper();
_ty = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(_ty,TypefaceWrapper.DEFAULT);
_vpanel.AddView((android.view.View)(_crialegenda(_vlabel,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (20),_ty,"NEGADO",(int) (19)).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (360)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vpanel.AddView((android.view.View)(_crialegenda(_vlabel,anywheresoftware.b4a.keywords.Common.Colors.White,(int) (0xff8b0000),(int) (30),_fa,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0c4))),anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (407)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_ty = new TypefaceWrapper();
_ty = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(_ty,TypefaceWrapper.DEFAULT);
_vpanel.AddView((android.view.View)(_crialegenda(_vlabel,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (20),_ty,"FATURADO PARCIAL",(int) (19)).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (400)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vpanel.AddView((android.view.View)(_crialegenda(_vlabel,anywheresoftware.b4a.keywords.Common.Colors.White,(int) (0xffffd700),(int) (30),_fa,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0c4))),anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (447)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_ty = new TypefaceWrapper();
_ty = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(_ty,TypefaceWrapper.DEFAULT);
_vpanel.AddView((android.view.View)(_crialegenda(_vlabel,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (20),_ty,"LIBERADO PARCIAL",(int) (19)).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (440)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The twelve entries end at 480 dip, inside the 500 dip panel that the dialog shows.
_dialog = new InputDialog.CustomDialog();
_dialog.AddView((android.view.View)(_vpanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500)));
// Shows the dialog titled "Legenda" with every button text empty.
_dialog.Show("Legenda","","","",mostCurrent.activityBA,(Bitmap) anywheresoftware.b4a.keywords.Common.Null);
return "";
}
// A status change clears the table and reloads with the new status filter; the position and value
// arguments are not read.
public static void  _vspstatus_itemclick(final int _position,final Object _value) throws Exception{
ResumableSub_vSpStatus_ItemClick rsub = new ResumableSub_vSpStatus_ItemClick(null,_position,_value);
rsub.resume(processBA, null);
}
public static class ResumableSub_vSpStatus_ItemClick extends BA.ResumableSub {
public ResumableSub_vSpStatus_ItemClick(melvemex.comercial.consultapedidos parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
melvemex.comercial.consultapedidos parent;
int _position;
Object _value;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._tablepedidos._clearall();
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_carregagrid()));
this.state = 2;
return;
case 2:
this.state = -1;
_result = (Integer) result[0];
if (true) break;

            }
        }
    }
}
// A seller change clears the table and reloads with the new seller filter, in the same way as a
// status change.
public static void  _vspvendedor_itemclick(final int _position,final Object _value) throws Exception{
ResumableSub_vSpVendedor_ItemClick rsub = new ResumableSub_vSpVendedor_ItemClick(null,_position,_value);
rsub.resume(processBA, null);
}
public static class ResumableSub_vSpVendedor_ItemClick extends BA.ResumableSub {
public ResumableSub_vSpVendedor_ItemClick(melvemex.comercial.consultapedidos parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
melvemex.comercial.consultapedidos parent;
int _position;
Object _value;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._tablepedidos._clearall();
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_carregagrid()));
this.state = 2;
return;
case 2:
this.state = -1;
_result = (Integer) result[0];
if (true) break;

            }
        }
    }
}
}
