/*
 * Shows flex balances per supplier from the verba_previsao table, opens each supplier's detail
 * rows on tap, and records transfers between users in the flex table. Android lifecycle callbacks
 * feed a B4A runtime context. After the first layout pass, _globals resets the UI wrappers and
 * _activity_create opens the database and calls CarregaActionBar. CarregaActionBar builds the
 * header and totals band, then calls _vspusuarioverba_itemclick, which runs CarregaFornec to stack
 * one collapsible panel per supplier. A tap on a panel chains expPnls_Click, CarregaDetalhesVerba
 * and CarregaGrid; the add action opens the AddVerba form, whose save button inserts two rows and
 * refreshes the totals. All UI state lives on the instance in mostCurrent, plus a few statics that
 * the subs share.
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
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import b4a.example.encoding;
import b4a.example.esc_pos;

import de.amberhome.SimpleActionBar.ActionBarWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Activity that passes lifecycle, menu, key and permission callbacks to the runtime through
 * processBA hooks and named events. Its static subs reach the views and cursors through the live
 * instance held in mostCurrent.
 */
public class listagemflex extends Activity implements B4AActivity{
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. If another instance is created
     * later, onCreate finishes this one so only one stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and processBA
     * unpaused.
     */
    public static boolean dontPause;
    /**
     * The instance every static sub reads its views and cursors from. onCreate and onResume set
     * it, and onPause clears it unless dontPause is set, so a sub that runs while it is null fails
     * on its first field access.
     */
    public static listagemflex mostCurrent;
    /**
     * Process-wide runtime context. The first onCreate creates it and later instances reuse it, so
     * it outlives any one activity.
     */
    public static BA processBA;
    BALayout layout;
	/**
	 * Creates processBA or reuses it, finishes a stale instance, and installs an empty BALayout as
	 * content. It then schedules WaitForLayout, because the views and the per-activity context are
	 * built only after the layout has a real size.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Set first so that WaitForLayout and afterFirstLayout can tell whether they still belong
        // to this instance.
        mostCurrent = this;
		// First creation in the process builds the context, registers this class's subs by
		// reflection so events can be raised by name, and stores the screen density that the dip
		// conversions use.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "melvemex.comercial", "melvemex.comercial.listagemflex");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A later creation finishes the instance that paused earlier, unless the weak
			// reference is already cleared or points at this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (listagemflex).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout has run activity_create, so events are not delivered
        // to a half-built screen.
        processBA.setActivityPaused(true);		
        processBA.runHook("oncreate", this, null);

        // Cleared so that no code uses the previous instance's activity context until
        // afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Resetting the static flag lets WaitForLayout run the setup again for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when startFromActivity returns true. The 5 ms delay
        // gives the first layout pass time to happen.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then fixes the layout params to the
	 * measured size and runs afterFirstLayout a single time.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// The static flag stops a second run, and a null mostCurrent means the activity paused
			// before layout finished.
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// A zero width means no layout pass has happened yet. Building now would give 0 for
			// every PerXToCurrent and PerYToCurrent size, so the poll reposts itself.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, so the root keeps the
			// size it had on its first layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before afterFirstLayout runs, so a poll that is still queued returns at once.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity context and wrapper, then raises globals, activity_create and
	 * activity_resume in that order. activity_create initializes the wrapper objects that _globals
	 * has just replaced, so the order cannot change.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout poll waited, and the stale
        // one builds nothing.
        if (this != mostCurrent)
			return;
		// This context is tied to this activity and its layout. Every view Initialize call in the
		// subs passes mostCurrent.activityBA.
		activityBA = new BA(this, layout, processBA, "melvemex.comercial", "melvemex.comercial.listagemflex");
        
        // Published through a weak reference, so other modules can reach the activity context
        // without keeping a finished activity in memory.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this activity creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Runs only in shell mode. SHELL is raised once per process, CREATE hands over this
        // instance's contexts, and the activity wrapper is then rebound.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "melvemex.comercial.listagemflex", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals of the main module run first, then the globals event, which reaches
        // _globals and gives every UI field a fresh wrapper before activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (listagemflex) Create " + (isFirst ? "(first time)" : "") + " **");
        // isFirst is passed as the firstTime argument and cleared right after, so every later
        // instance in the process receives false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have led to a newer instance, and then resume is not raised for this
		// stale one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (listagemflex) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu on API 11 and above, so items added during activity_create
        // appear. Reflection is used for the call, and a failure is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
	}


	/**
	 * Collects menu items as they are added, creating the list on first use. onCreateOptionsMenu
	 * turns them into real menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button when an activity_actionbarhomeclick sub exists, then lets
	 * a hook take over. Otherwise it adds one entry per collected item. With no items it returns
	 * false, so no menu is shown.
	 */
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                // Reflection keeps this call usable on API levels that may lack ActionBar. Any
                // failure is printed and the menu is still built.
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            } 
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has built the menu itself, so the items collected here are
        // skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Only items flagged addToBar go on the action bar, and only when there is
                    // room.
                    if (bmi.addToBar) {
				    MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with BA.cul to match the lowercase names the subs are
			// registered under. A click raises eventName plus "_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            // The action bar's home button raises activity_actionbarhomeclick and consumes the
            // selection.
            if (item.getItemId() == android.R.id.home) {
                processBA.raiseEvent(null, "activity_actionbarhomeclick");
                return true;
            }
            else
                return super.onOptionsItemSelected(item); 
        }
        /**
         * Always returns true so the menu is shown, after the hook has had a chance to change it.
         */
        @Override
         public boolean onPrepareOptionsMenu(Menu menu) {
            super.onPrepareOptionsMenu(menu);
            processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
            return true;
            
        }
 /**
  * onStart and onStop only pass through to their hooks.
  */
 protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    /**
     * Raises the focus event only when the matching sub exists, and passes hasFocus to it.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's click event from the UI thread, with the item title as sender, and always
	 * consumes the click.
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
    public static Class<?> getObject() {
		return listagemflex.class;
	}
	/**
	 * Caches whether activity_keypress and activity_keyup exist. Null means not yet checked, and
	 * the lookup runs on the first key.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * A hook gets the first chance at the key. If activity_keypress exists it decides whether the
	 * key is consumed, and otherwise the default handling runs.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is posted to the handler and consumed at once, so the sub
			// runs later and may finish the activity from there. Other keys run synchronously, so
			// their result decides whether the key is consumed.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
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
	/**
	 * Raises activity_keypress and applies its result, either right away through runDirectly or
	 * later through run.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// Example: _activity_keypress returns true for Back while the transfer overlay is
			// open, which keeps the activity. It returns false otherwise, and Back then finishes
			// the activity.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result, which raiseEvent2 can return instead of a value, is treated the same
			// as true, so the key counts as handled.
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
    /**
     * A hook may consume the key. If activity_keyup exists, its result decides in the same way as
     * key down, with null treated as consumed.
     */
    @Override
		public boolean onKeyUp(int keyCode, KeyEvent event) {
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
	/**
	 * Stores the new intent so later getIntent calls return it, then informs the hook.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing before the first create has finished (_activity null) or for a stale instance.
     * Otherwise it raises activity_pause with UserClosed set to isFinishing. Unless dontPause is
     * set, it also marks the process paused and drops mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
        // Open message boxes are dismissed so none stays tied to a paused activity.
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (listagemflex) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (listagemflex) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish it
        // if a new instance appears.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        // Reset after the dismiss above, so message boxes shown after resume are not treated as
        // dismissing.
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clears previousOne so the next onCreate has nothing to finish.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Marks this instance as current and posts the resume event. During the first creation
     * activityBA is still null, so afterFirstLayout raises activity_resume itself instead.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later on the handler. It holds the activity weakly and does nothing
     * if that activity is no longer current, for example when it paused again before the post ran.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (listagemflex) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Passes the result to processBA, which delivers it to whatever started the request. The hook
	 * receives only the two codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which reaches _globals here.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}
	/**
	 * Raises one activity_permissionresult event per permission, with whether it was granted. The
	 * permissions and grantResults arrays are read with the same index.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int i = 0; i < permissions.length; i++) {
			// Each permission raises its own event.
			Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
		}
	}
	/**
	 * Calls initializeProcessGlobals on the main module, found by reflection from the package
	 * name. Any failure is rethrown unchecked, so the activity creation stops there.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
    /**
     * True until the first activity_create in this process has been raised.
     */
    static boolean isFirst = true;
    /**
     * Set by WaitForLayout once the layout has a size, and reset in each onCreate.
     */
    static boolean afterFirstLayout;
    private static boolean processGlobalsRun = false;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public Common __c = null;
	public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
	public anywheresoftware.b4a.objects.drawable.BitmapDrawable _novoicon = null;
	public de.amberhome.SimpleActionBar.ActionBarWrapper _acb = null;
	public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorusuarioverba = null;
	public anywheresoftware.b4a.objects.SpinnerWrapper _vspusuarioverba = null;
	public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorfornec = null;
	public anywheresoftware.b4a.objects.ScrollViewWrapper _svfornec = null;
	public anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
	/**
	 * One panel per supplier row, in the order CarregaFornec builds them. Both resize subs read
	 * it, and it is empty until CarregaFornec runs.
	 */
	public anywheresoftware.b4a.objects.PanelWrapper[] _pnls = null;
	/**
	 * Height in pixels of a collapsed supplier panel. _globals sets 170dip and CarregaFornec
	 * 130dip. expPnls_Click also uses it as the y offset where the detail grid starts inside an
	 * expanded panel.
	 */
	public static int _vpanelsize = 0;
	/**
	 * Holds the detail table. CarregaGrid fills it, and expPnls_Click moves it into the expanded
	 * supplier panel.
	 */
	public anywheresoftware.b4a.objects.PanelWrapper _vpanelfornec = null;
	/**
	 * Detail cursor opened by CarregaDetalhesVerba and read by CarregaGrid. It is closed and
	 * replaced on every reload.
	 */
	public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
	public anywheresoftware.b4a.objects.PanelWrapper _vpaneltab = null;
	public anywheresoftware.b4a.objects.PanelWrapper _vpanellistusuarioverba = null;
	/**
	 * True while the transfer overlay from _addverba is on screen. The Back handler checks it to
	 * close the overlay instead of the activity.
	 */
	public static boolean _panelativo = false;
	public anywheresoftware.b4a.objects.PanelWrapper _panelverba = null;
	public anywheresoftware.b4a.objects.PanelWrapper _paneldados = null;
	public anywheresoftware.b4a.objects.SpinnerWrapper _spfornecedor = null;
	public anywheresoftware.b4a.objects.SpinnerWrapper _sprecebedor = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _vtextoobs = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _vtextovalor = null;
	/**
	 * Accent color for the overlay header and the field borders. _globals sets it.
	 */
	public static int _dcolor = 0;
	/**
	 * SUM(saldo) over all of verba_previsao, set by Calcula_Total. The save handler uses it as the
	 * upper limit for the typed value.
	 */
	public static double _vsaldofornecedor = 0;
	public anywheresoftware.b4a.objects.LabelWrapper _vlabelentrada = null;
	public anywheresoftware.b4a.objects.LabelWrapper _vlabelsaida = null;
	public anywheresoftware.b4a.objects.LabelWrapper _vlabelsaldo = null;
	public anywheresoftware.b4a.objects.LabelWrapper _vlabelprevisao = null;
	/**
	 * Module references through which the subs reach the starter module (database, ids, font size)
	 * and the utils helpers.
	 */
	public encoding _encoding = null;
	public esc_pos _esc_pos = null;
	public dateutils _dateutils = null;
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
	public melvemex.comercial.digitacaodevolucaolistagem _digitacaodevolucaolistagem = null;
	public melvemex.comercial.digitacaodistribuircota _digitacaodistribuircota = null;
	public melvemex.comercial.digitacaofechamento _digitacaofechamento = null;
	public melvemex.comercial.digitacaopedido _digitacaopedido = null;
	public melvemex.comercial.digitacaopedidolistagem _digitacaopedidolistagem = null;
	public melvemex.comercial.digitacaopesquisa _digitacaopesquisa = null;
	public melvemex.comercial.digitacaopesquisalistagem _digitacaopesquisalistagem = null;
	public melvemex.comercial.digitacaovisitanegativa _digitacaovisitanegativa = null;
	public melvemex.comercial.gerartoken _gerartoken = null;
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
/**
 * Handles taps on the action bar. switchObjectToInt returns the position of the matching id: the
 * home id gives 0 and closes the screen, the add id gives 1 and opens the transfer form. Any other
 * id does nothing.
 */
public static String  _acb_itemclicked(int _itemid) throws Exception{
switch (BA.switchObjectToInt(_itemid,mostCurrent._starter._id_action_home,mostCurrent._starter._id_action_novo)) {
case 0: {
mostCurrent._activity.Finish();
 break; }
case 1: {
_addverba();
 break; }
}
;
return "";
}
/**
 * Opens the shared database if the starter has not done so, loads every usuario_verba row into a
 * cursor that stays open, and builds the screen through CarregaActionBar.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (!mostCurrent._starter._vsql.IsInitialized()) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",false);};
// The "vSpUsuarioVerba" event prefix sends this spinner's item selections to
// _vspusuarioverba_itemclick.
mostCurrent._vspusuarioverba.Initialize(mostCurrent.activityBA,"vSpUsuarioVerba");
// This cursor stays open for the life of the screen. CarregaActionBar and _addverba both move its
// position to list the users.
mostCurrent._vcursorusuarioverba = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT * FROM usuario_verba where 1")));
_carregaactionbar();
return "";
}
/**
 * Back while the transfer overlay is open removes the overlay, shows the supplier list again and
 * consumes the key. Any other case returns false, so HandleKeyDelayed finishes the activity on
 * Back.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK && _panelativo) { 
mostCurrent._panelverba.RemoveView();
mostCurrent._svfornec.setVisible(true);
_panelativo = false;
return true;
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
 * Builds the transfer form as a dimmed full-screen overlay. It has a header strip and a white
 * panel holding the supplier and receiver spinners, the value and description fields and a save
 * button. _vtop moves down as each row is added: 10dip for the Fornecedor label, 40 for its
 * spinner, 80 and 115 for Recebedor, 150 and 180 for Valor, 215 and 245 for Descrição.
 */
public static String  _addverba() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursortemp = null;
anywheresoftware.b4a.objects.ButtonWrapper _vbotaosalva = null;
int _vtop = 0;
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vcursortemp = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vbotaosalva = new anywheresoftware.b4a.objects.ButtonWrapper();
_vtop = Common.DipToCurrent((int) (10));
// Set first so that Back closes the overlay.
_panelativo = true;
// Any overlay from an earlier open is detached before the panels are re-initialized, so only one
// copy is ever attached.
if (mostCurrent._paneldados.IsInitialized()) { 
mostCurrent._paneldados.RemoveView();};
mostCurrent._paneldados.Initialize(mostCurrent.activityBA,"");
mostCurrent._paneldados.setColor(Colors.White);
if (mostCurrent._panelverba.IsInitialized()) { 
mostCurrent._panelverba.RemoveView();};
mostCurrent._panelverba.Initialize(mostCurrent.activityBA,"");
// An alpha of 128 over black dims everything behind the form.
mostCurrent._panelverba.setColor(Colors.ARGB((int) (128),(int) (0),(int) (0),(int) (0)));
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setColor(_dcolor);
_vlabel.setText(BA.ObjectToCharSequence("Transferir Verba"));
_vlabel.setTextColor(Colors.White);
_vlabel.setGravity(Gravity.CENTER);
// The header sits 3% from the top and 4% in from each side, so its width is 100% minus 8%. The
// data panel starts 30dip lower, directly under the 30dip header, and is 400dip tall.
mostCurrent._panelverba.AddView((View)(_vlabel.getObject()),Common.PerXToCurrent((float) (4),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.PerXToCurrent((float) (8),mostCurrent.activityBA),Common.DipToCurrent((int) (30)));
mostCurrent._panelverba.AddView((View)(mostCurrent._paneldados.getObject()),Common.PerXToCurrent((float) (4),mostCurrent.activityBA),Common.PerYToCurrent((float) (3),mostCurrent.activityBA)+Common.DipToCurrent((int) (30)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.PerXToCurrent((float) (8),mostCurrent.activityBA),Common.DipToCurrent((int) (400)));
_vlabel = mostCurrent._utils._crialabel(mostCurrent.activityBA,new anywheresoftware.b4a.objects.LabelWrapper(),"",Colors.White,Colors.Black,(int) (12),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),"Fornecedor",Gravity.LEFT+Gravity.CENTER_VERTICAL);
mostCurrent._paneldados.AddView((View)(_vlabel.getObject()),Common.DipToCurrent((int) (13)),_vtop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (30)));
_vtop = (int) (_vtop+Common.DipToCurrent((int) (30)));
mostCurrent._spfornecedor.Initialize(mostCurrent.activityBA,"");
mostCurrent._spfornecedor.setTextSize((float) (12*mostCurrent._starter._vfontsize));
// The third column is the constant 0. Each row overwrites the spinner tag with it, and the save
// handler only logs that tag.
_vcursortemp = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("select f.id, f.nome, 0 from fornecedor f")));
// Index 0 is always a placeholder, and save refuses index 0. With no supplier rows the single
// entry is "0-Nenhum Fornecedor com Saldo", so save can only answer "Selecione o Fornecedor".
if (_vcursortemp.getRowCount()>0) { 
mostCurrent._spfornecedor.Add("0-Selecione o Fornecedor");
{
final int step68 = 1;
final int limit68 = (int) (_vcursortemp.getRowCount()-1);
for (int _x = (int) (0) ; (step68 > 0 && _x <= limit68) || (step68 < 0 && _x >= limit68); _x = ((int)(0 + _x + step68)) ) {
_vcursortemp.setPosition(_x);
// Items read "id-name". Save takes the text before the first "-" as the supplier id, so "12-Nome"
// gives "12".
mostCurrent._spfornecedor.Add(_vcursortemp.GetString2((int) (0))+"-"+_vcursortemp.GetString2((int) (1)));
mostCurrent._spfornecedor.setTag((Object)(_vcursortemp.GetString2((int) (2))));
 }
};
 }else {
mostCurrent._spfornecedor.Add("0-Nenhum Fornecedor com Saldo");
 };
_vcursortemp.Close();
mostCurrent._paneldados.AddView((View)(mostCurrent._spfornecedor.getObject()),Common.DipToCurrent((int) (10)),_vtop,(int) (mostCurrent._paneldados.getWidth()-Common.DipToCurrent((int) (45))),Common.DipToCurrent((int) (35)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._spfornecedor.getObject()))),_dcolor,(int) (5));
_vtop = (int) (_vtop+Common.DipToCurrent((int) (40)));
_vlabel = mostCurrent._utils._crialabel(mostCurrent.activityBA,new anywheresoftware.b4a.objects.LabelWrapper(),"",Colors.White,Colors.Black,(int) (12),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),"Recebedor",Gravity.LEFT+Gravity.CENTER_VERTICAL);
mostCurrent._paneldados.AddView((View)(_vlabel.getObject()),Common.DipToCurrent((int) (13)),_vtop,Common.DipToCurrent((int) (80)),Common.DipToCurrent((int) (30)));
_vtop = (int) (_vtop+Common.DipToCurrent((int) (35)));
mostCurrent._sprecebedor.Initialize(mostCurrent.activityBA,"");
mostCurrent._sprecebedor.setTextSize((float) (12*mostCurrent._starter._vfontsize));
// The receiver list has the same layout: a placeholder at index 0, then the usuario_verba rows as
// "id-name". This matches the header spinner built in CarregaActionBar, so an index means the same
// user in both spinners.
mostCurrent._sprecebedor.Add("0-Selecione o Recebedor");
if (mostCurrent._vcursorusuarioverba.getRowCount()>0) { 
{
final int step83 = 1;
final int limit83 = (int) (mostCurrent._vcursorusuarioverba.getRowCount()-1);
for (int _x = (int) (0) ; (step83 > 0 && _x <= limit83) || (step83 < 0 && _x >= limit83); _x = ((int)(0 + _x + step83)) ) {
mostCurrent._vcursorusuarioverba.setPosition(_x);
mostCurrent._sprecebedor.Add(mostCurrent._vcursorusuarioverba.GetString2((int) (0))+"-"+mostCurrent._vcursorusuarioverba.GetString2((int) (1)));
 }
};
 };
mostCurrent._paneldados.AddView((View)(mostCurrent._sprecebedor.getObject()),Common.DipToCurrent((int) (10)),_vtop,(int) (mostCurrent._paneldados.getWidth()-Common.DipToCurrent((int) (45))),Common.DipToCurrent((int) (35)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._sprecebedor.getObject()))),_dcolor,(int) (5));
_vtop = (int) (_vtop+Common.DipToCurrent((int) (35)));
_vlabel = mostCurrent._utils._crialabel(mostCurrent.activityBA,new anywheresoftware.b4a.objects.LabelWrapper(),"",Colors.White,Colors.Black,(int) (12),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),"Valor",Gravity.LEFT+Gravity.CENTER_VERTICAL);
mostCurrent._paneldados.AddView((View)(_vlabel.getObject()),Common.DipToCurrent((int) (13)),_vtop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (30)));
_vtop = (int) (_vtop+Common.DipToCurrent((int) (30)));
mostCurrent._vtextovalor.Initialize(mostCurrent.activityBA,"");
mostCurrent._vtextovalor.setTextSize((float) (12*mostCurrent._starter._vfontsize));
mostCurrent._vtextovalor.setSingleLine(false);
mostCurrent._vtextovalor.setWrap(false);
mostCurrent._vtextovalor.setInputType((int) (12290));
mostCurrent._paneldados.AddView((View)(mostCurrent._vtextovalor.getObject()),Common.DipToCurrent((int) (10)),_vtop,(int) (mostCurrent._paneldados.getWidth()-Common.DipToCurrent((int) (45))),Common.DipToCurrent((int) (35)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._vtextovalor.getObject()))),_dcolor,(int) (5));
_vtop = (int) (_vtop+Common.DipToCurrent((int) (35)));
_vlabel = mostCurrent._utils._crialabel(mostCurrent.activityBA,new anywheresoftware.b4a.objects.LabelWrapper(),"",Colors.White,Colors.Black,(int) (12),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),"Descrição",Gravity.LEFT+Gravity.CENTER_VERTICAL);
mostCurrent._paneldados.AddView((View)(_vlabel.getObject()),Common.DipToCurrent((int) (13)),_vtop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (30)));
_vtop = (int) (_vtop+Common.DipToCurrent((int) (30)));
mostCurrent._vtextoobs.Initialize(mostCurrent.activityBA,"");
mostCurrent._vtextoobs.setTextSize((float) (12*mostCurrent._starter._vfontsize));
mostCurrent._vtextoobs.setSingleLine(false);
mostCurrent._vtextoobs.setWrap(false);
mostCurrent._paneldados.AddView((View)(mostCurrent._vtextoobs.getObject()),Common.DipToCurrent((int) (10)),_vtop,(int) (mostCurrent._paneldados.getWidth()-Common.DipToCurrent((int) (45))),Common.DipToCurrent((int) (90)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._vtextoobs.getObject()))),_dcolor,(int) (5));
// The "vBotaoSalva" event prefix sends taps on this button to _vbotaosalva_click.
_vbotaosalva.Initialize(mostCurrent.activityBA,"vBotaoSalva");
_vbotaosalva.setColor(Colors.Transparent);
_vbotaosalva.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"salva_48.png").getObject()));
// Placed 100dip in from the right edge of the data panel at y=340dip, just below the 90dip
// description field, which ends at 245+90=335dip.
mostCurrent._paneldados.AddView((View)(_vbotaosalva.getObject()),(int) (mostCurrent._paneldados.getWidth()-Common.DipToCurrent((int) (100))),Common.DipToCurrent((int) (340)),Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (50)));
_vbotaosalva.BringToFront();
mostCurrent._panelverba.BringToFront();
mostCurrent._panelverba.setEnabled(false);
mostCurrent._paneldados.BringToFront();
// The overlay is attached last and covers the whole activity, so it is drawn over the supplier
// list and the totals band added earlier.
mostCurrent._activity.AddView((View)(mostCurrent._panelverba.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
/**
 * Starts Calcula_Total at once. The sub runs until its first Sleep, and the wrapper returned lets
 * callers WaitFor its "complete" result.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _calcula_total() throws Exception{
ResumableSub_Calcula_Total rsub = new ResumableSub_Calcula_Total(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Fills the four total labels from verba_previsao and keeps the SUM of saldo in _vsaldofornecedor
 * for the transfer check. Returns 1 to whoever waits on it.
 */
public static class ResumableSub_Calcula_Total extends BA.ResumableSub {
public ResumableSub_Calcula_Total(melvemex.comercial.listagemflex parent) {
this.parent = parent;
}
melvemex.comercial.listagemflex parent;
String _vsql = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursortotal = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
// The four sums come back as one row. Column 1 is the saldo sum that becomes _vsaldofornecedor.
_vsql = "SELECT DISTINCT SUM(valor) valor, SUM(saldo) saldo, SUM(entrada) entrada, SUM(saida) saida FROM verba_previsao";
_vcursortotal = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursortotal = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery(_vsql)));
_vcursortotal.setPosition((int) (0));
_vsaldofornecedor = _vcursortotal.GetDouble2((int) (1));
// NumberFormat2 is asked for at least one integer digit, exactly two decimals and no grouping, and
// then the dot becomes a comma. So 1234.5 becomes "1234.50" and is shown as "R$ 1234,50".
mostCurrent._vlabelentrada.setText(BA.ObjectToCharSequence("R$ "+Common.NumberFormat2(_vcursortotal.GetDouble("entrada"),(int) (1),(int) (2),(int) (2),false).replace(".",",")));
mostCurrent._vlabelsaida.setText(BA.ObjectToCharSequence("R$ "+Common.NumberFormat2(_vcursortotal.GetDouble("saida"),(int) (1),(int) (2),(int) (2),false).replace(".",",")));
mostCurrent._vlabelsaldo.setText(BA.ObjectToCharSequence("R$ "+Common.NumberFormat2(_vcursortotal.GetDouble("saldo"),(int) (1),(int) (2),(int) (2),false).replace(".",",")));
mostCurrent._vlabelprevisao.setText(BA.ObjectToCharSequence("R$ "+Common.NumberFormat2(_vcursortotal.GetDouble("valor"),(int) (1),(int) (2),(int) (2),false).replace(".",",")));
_vcursortotal.Close();
// After a 100 ms pause, state 1 returns 1, which is what the WaitFor callers in CarregaActionBar
// and the save handler receive.
Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 1;
return;

case 1:
this.state = -1;
Common.ReturnFromResumableSub(this,1);
return;
            }
        }
    }
}
/**
 * Starts CarregaActionBar. No wrapper is returned, so callers cannot wait for it.
 */
public static void  _carregaactionbar() throws Exception{
ResumableSub_CarregaActionBar rsub = new ResumableSub_CarregaActionBar(null);
rsub.resume(processBA, null);
}
/**
 * Builds the action bar, the totals band and the receiver spinner. It then loads the supplier list
 * and waits for the totals. It keeps its loop counters and its try state in fields because the
 * work spans more than one resume.
 */
public static class ResumableSub_CarregaActionBar extends BA.ResumableSub {
public ResumableSub_CarregaActionBar(melvemex.comercial.listagemflex parent) {
this.parent = parent;
}
melvemex.comercial.listagemflex parent;
int limit76;
int step76;
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
int _n = 0;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            // States 3/5 form a try/catch: a failure while reading VERBA_PREVISAO resumes at catchState 5.
            try {
            switch (state) {
                case -1:
return;

// The totals band is 120dip high at the bottom of the screen. Its four label pairs form a 2x2
// grid: the left column is at x=5dip and the right at 50% plus 5dip. Titles are at y=2 and 62dip
// and values at y=20 and 80dip.
case 0:
this.state = 1;
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(Common.LoadBitmapResize(File.getDirAssets(),"Home_48.png",Common.DipToCurrent((int) (48)),Common.DipToCurrent((int) (48)),true).getObject()));
mostCurrent._novoicon.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"add-36.png").getObject()));
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Controle de Flex"));
mostCurrent._acb.setActionWidth(Common.DipToCurrent((int) (58)));
// The action ids come from the starter, and _acb_itemclicked compares against the same ids.
mostCurrent._acb.AddHomeAction(mostCurrent._starter._id_action_home,mostCurrent._homeicon.getObject());
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_novo,mostCurrent._novoicon.getObject());
mostCurrent._acb.SetActionVisibility(mostCurrent._starter._id_action_home,true);
mostCurrent._acb.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject());
mostCurrent._vpaneltab.Initialize(mostCurrent.activityBA,"");
mostCurrent._vpaneltab.setColor(Colors.RGB((int) (167),(int) (162),(int) (162)));
// The band's top is the full height minus 120dip, so it fills the bottom 120dip.
mostCurrent._activity.AddView((View)(mostCurrent._vpaneltab.getObject()),(int) (0),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (120))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (120)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence("Entrada"));
_vlabel.setTextSize((float) (14*mostCurrent._starter._vfontsize));
_vlabel.setTextColor(Colors.White);
_vlabel.setColor(Colors.Transparent);
mostCurrent._vpaneltab.AddView((View)(_vlabel.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (70)),Common.DipToCurrent((int) (20)));
mostCurrent._vlabelentrada.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabelentrada.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._vlabelentrada.setText(BA.ObjectToCharSequence("R$ 0,00"));
mostCurrent._vlabelentrada.setTextSize((float) (30*mostCurrent._starter._vfontsize));
mostCurrent._vlabelentrada.setTextColor(Colors.RGB((int) (0),(int) (100),(int) (0)));
mostCurrent._vlabelentrada.setColor(Colors.Transparent);
mostCurrent._vpaneltab.AddView((View)(mostCurrent._vlabelentrada.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (20)),Common.PerXToCurrent((float) (45),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence("Saida"));
_vlabel.setTextSize((float) (16*mostCurrent._starter._vfontsize));
_vlabel.setTextColor(Colors.White);
_vlabel.setColor(Colors.Transparent);
mostCurrent._vpaneltab.AddView((View)(_vlabel.getObject()),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+Common.DipToCurrent((int) (5))),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (70)),Common.DipToCurrent((int) (20)));
mostCurrent._vlabelsaida.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabelsaida.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._vlabelsaida.setText(BA.ObjectToCharSequence("R$ 0,00"));
mostCurrent._vlabelsaida.setTextSize((float) (30*mostCurrent._starter._vfontsize));
mostCurrent._vlabelsaida.setTextColor(Colors.RGB((int) (186),(int) (0),(int) (0)));
mostCurrent._vlabelsaida.setColor(Colors.Transparent);
mostCurrent._vpaneltab.AddView((View)(mostCurrent._vlabelsaida.getObject()),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+Common.DipToCurrent((int) (5))),Common.DipToCurrent((int) (20)),Common.PerXToCurrent((float) (45),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence("Total Saldo"));
_vlabel.setTextSize((float) (16*mostCurrent._starter._vfontsize));
_vlabel.setTextColor(Colors.White);
_vlabel.setColor(Colors.Transparent);
mostCurrent._vpaneltab.AddView((View)(_vlabel.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (62)),Common.DipToCurrent((int) (70)),Common.DipToCurrent((int) (20)));
mostCurrent._vlabelsaldo.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabelsaldo.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._vlabelsaldo.setText(BA.ObjectToCharSequence("R$ 0,00"));
mostCurrent._vlabelsaldo.setTextSize((float) (30*mostCurrent._starter._vfontsize));
mostCurrent._vlabelsaldo.setTextColor(Colors.Black);
mostCurrent._vlabelsaldo.setColor(Colors.Transparent);
mostCurrent._vpaneltab.AddView((View)(mostCurrent._vlabelsaldo.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (80)),Common.PerXToCurrent((float) (45),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence("Previsão Verba"));
_vlabel.setTextSize((float) (16*mostCurrent._starter._vfontsize));
_vlabel.setTextColor(Colors.White);
_vlabel.setColor(Colors.Transparent);
mostCurrent._vpaneltab.AddView((View)(_vlabel.getObject()),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+Common.DipToCurrent((int) (5))),Common.DipToCurrent((int) (62)),Common.DipToCurrent((int) (200)),Common.DipToCurrent((int) (20)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._vlabelprevisao.Initialize(mostCurrent.activityBA,"");
break;

// catchState is set to 5 before state 3 runs, so an exception while reading the parameter resumes
// at state 5.
case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
break;

case 3:
this.state = 6;
this.catchState = 5;
// The VERBA_PREVISAO parameter is parsed as a double. A value that Double.parseDouble rejects
// throws, and state 5 then shows "R$ 0,00".
mostCurrent._vlabelprevisao.setText(BA.ObjectToCharSequence("R$ "+Common.NumberFormat2(Double.parseDouble(mostCurrent._utils._get_parametro(mostCurrent.activityBA,"VERBA_PREVISAO")),(int) (1),(int) (2),(int) (2),false).replace(".",",")));
break;

case 5:
this.state = 6;
this.catchState = 0;
mostCurrent._vlabelprevisao.setText(BA.ObjectToCharSequence("R$ 0,00"));
break;

// Runs after either branch. catchState goes back to 0 so later errors are rethrown, and the
// placeholder becomes spinner index 0.
case 6:
this.state = 7;
this.catchState = 0;
mostCurrent._vlabelprevisao.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._vlabelprevisao.setTextSize((float) (30*mostCurrent._starter._vfontsize));
mostCurrent._vlabelprevisao.setTextColor(Colors.RGB((int) (238),(int) (214),(int) (57)));
mostCurrent._vlabelprevisao.setColor(Colors.Transparent);
mostCurrent._vpaneltab.AddView((View)(mostCurrent._vlabelprevisao.getObject()),(int) (Common.DipToCurrent((int) (5))+Common.PerXToCurrent((float) (50),mostCurrent.activityBA)),Common.DipToCurrent((int) (80)),Common.PerXToCurrent((float) (45),mostCurrent.activityBA),Common.DipToCurrent((int) (25)));
mostCurrent._vspusuarioverba.Add("0 - Selecionar Recebedor da Verba");
break;

// The loop over the user cursor uses three states: 15 tests, 9 adds a row and 16 increments. With
// no rows the limit is -1 and the loop goes straight to state 10.
case 7:
this.state = 10;
step76 = 1;
limit76 = (int) (mostCurrent._vcursorusuarioverba.getRowCount()-1);
_n = (int) (0) ;
this.state = 15;
break;

case 9:
this.state = 16;
mostCurrent._vcursorusuarioverba.setPosition(_n);
// Adds "id-name" after the placeholder, in the same order as the receiver spinner in _addverba.
mostCurrent._vspusuarioverba.Add(mostCurrent._vcursorusuarioverba.GetString2((int) (0))+"-"+mostCurrent._vcursorusuarioverba.GetString2((int) (1)));
break;

case 10:
this.state = 11;
mostCurrent._vspusuarioverba.setTextColor(Colors.White);
mostCurrent._vspusuarioverba.setDropdownTextColor(Colors.Black);
// Selects the placeholder and calls the item handler directly, so the supplier list loads as soon
// as the screen opens.
mostCurrent._vspusuarioverba.setSelectedIndex((int) (0));
_vspusuarioverba_itemclick((int) (0),mostCurrent._vspusuarioverba.GetItem((int) (0)));
mostCurrent._vpanellistusuarioverba.Initialize(mostCurrent.activityBA,"vPanelHeader");
break;

case 11:
this.state = 14;
// The spinner is placed in the header panel only when _vtipousuario is not 2.
if (mostCurrent._starter._vtipousuario!=2) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
mostCurrent._vpanellistusuarioverba.AddView((View)(mostCurrent._vspusuarioverba.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (2)),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.DipToCurrent((int) (60)));
break;

case 14:
this.state = -1;
// The action bar spans the top 60dip. The header panel is added after it at x=50dip, so it is
// drawn over the bar.
mostCurrent._activity.AddView((View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (60)));
mostCurrent._activity.AddView((View)(mostCurrent._vpanellistusuarioverba.getObject()),Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (2)),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.DipToCurrent((int) (60)));
mostCurrent._vspusuarioverba.BringToFront();
// Returns now and resumes at state 17 when Calcula_Total completes, with 1 in result[0].
Common.WaitFor("complete", processBA, this, _calcula_total());
this.state = 17;
return;

case 15:
this.state = 10;
if ((step76 > 0 && _n <= limit76) || (step76 < 0 && _n >= limit76)) this.state = 9;
break;

case 16:
this.state = 15;
_n = ((int)(0 + _n + step76)) ;
break;

case 17:
this.state = -1;
_result = (Integer) result[0];
break;
}
            } catch (Exception e) {
                // With catchState 0 no try block is active, so the exception goes up. Otherwise
                // the sub jumps to the handler state and records the exception.
                if (catchState == 0)
                    throw e;
                state = catchState;
                processBA.setLastException(e);
            }
}
}
}
/**
 * Starts the detail load for one supplier tag. Its "complete" result is the number of detail rows
 * found.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _carregadetalhesverba(String _tag) throws Exception{
ResumableSub_CarregaDetalhesVerba rsub = new ResumableSub_CarregaDetalhesVerba(null,_tag);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Builds the detail query for one supplier, opens it into _vcursor, waits for CarregaGrid to draw
 * it and returns the row count.
 */
public static class ResumableSub_CarregaDetalhesVerba extends BA.ResumableSub {
public ResumableSub_CarregaDetalhesVerba(melvemex.comercial.listagemflex parent,String _tag) {
this.parent = parent;
this._tag = _tag;
}
melvemex.comercial.listagemflex parent;
String _tag;
String _vquery = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_vquery = "";
// The query text comes from an asset file with placeholders. Replacement is plain text: [USUARIO]
// gets the USUARIO_ACESSO parameter and [FORNECEDOR] the tag without its prefix, so "FORNEC_12"
// gives "12".
_vquery = File.ReadString(File.getDirAssets(),"lista_detalhe_flex.sql");
_vquery = _vquery.replace("[USUARIO]",mostCurrent._utils._get_parametro(mostCurrent.activityBA,"USUARIO_ACESSO"));
_vquery = _vquery.replace("[FORNECEDOR]",_tag.replace("FORNEC_",""));
Common.LogImpl("840042502",_vquery,0);
break;

case 1:
this.state = 6;
// A copy of the final query, with newlines turned into spaces, is written to XXX.SQL in the
// external app folder. Any earlier copy is deleted first.
if (File.Exists(mostCurrent._starter._rp.GetSafeDirDefaultExternal(""),"XXX.SQL")) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
File.Delete(mostCurrent._starter._rp.GetSafeDirDefaultExternal(""),"XXX.SQL");
break;

case 6:
this.state = -1;
File.WriteString(mostCurrent._starter._rp.GetSafeDirDefaultExternal(""),"XXX.SQL",_vquery.replace("\n"," "));
// The previous detail cursor is closed before the field is given a new one.
if (mostCurrent._vcursor.IsInitialized()) { 
mostCurrent._vcursor.Close();};
mostCurrent._vcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery(_vquery)));
// CarregaGrid reads _vcursor, which is why the cursor is assigned before this call. State 7 then
// returns the row count, and expPnls_Click treats 0 as no movement.
Common.WaitFor("complete", processBA, this, _carregagrid());
this.state = 7;
return;

case 7:
this.state = -1;
_result = (Integer) result[0];
Common.ReturnFromResumableSub(this,mostCurrent._vcursor.getRowCount());
return;
            }
        }
    }
}
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _carregagrid() throws Exception{
ResumableSub_CarregaGrid rsub = new ResumableSub_CarregaGrid(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Rebuilds the detail table from _vcursor inside _vpanelfornec. A progress dialog stays up while
 * it fills, and the sub returns 0. Every loop is spread over states so the sub can yield between
 * cells.
 */
public static class ResumableSub_CarregaGrid extends BA.ResumableSub {
public ResumableSub_CarregaGrid(melvemex.comercial.listagemflex parent) {
this.parent = parent;
}
melvemex.comercial.listagemflex parent;
int limit32;
int limit48;
int limit51;
int step32;
int step48;
int step51;
int _vposicaopanel = 0;
table _tableverbas = null;
/**
 * One entry per cursor column: header text (_h), alignment code (_a) and width in pixels (_t).
 */
String[] _h = null;
String[] _a = null;
int[] _t = null;
int _i = 0;
String[] _row = null;
int _c = 0;
long _vlong = 0L;
String _time = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
break;

case 1:
// An existing container keeps its identity and is only emptied. A new one is created the first
// time.
this.state = 6;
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
// The 500 ms Sleep hands control back, so the loading dialog can appear before the table is built.
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Carregando....."));
Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 47;
return;

case 47:
this.state = 7;
// The _vpanel field now points at this grid panel. The panel CarregaFornec attached stays in the
// activity, and CarregaFornec re-initializes whatever object this field holds on its next run.
mostCurrent._vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._vpanel.Initialize(mostCurrent.activityBA,"vPanel");
mostCurrent._vpanel.setColor(Colors.White);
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
// The table gets one column per cursor column and the event name "TablePedidos".
_tableverbas._initialize(mostCurrent.activityBA,listagemflex.getObject(),"TablePedidos",mostCurrent._vcursor.getColumnCount());
break;

case 11:
this.state = 16;
// When _vtipoaparelho is "T" rows are 70dip high, otherwise 60dip.
if ((mostCurrent._starter._vtipoaparelho).equals("T")) { 
this.state = 13;
}else {
this.state = 15;
}
break;

case 13:
this.state = 16;
_tableverbas._rowheight = Common.DipToCurrent((int) (70));
break;

case 15:
this.state = 16;
_tableverbas._rowheight = Common.DipToCurrent((int) (60));
break;

case 16:
this.state = 17;
// The height fits every row plus the header. Three rows of 60dip give 180dip plus the header
// height.
_tableverbas._addtoactivity2(mostCurrent._vpanel,Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (0)),Common.PerXToCurrent((float) (99),mostCurrent.activityBA),(int) (mostCurrent._vcursor.getRowCount()*_tableverbas._rowheight+_tableverbas._headerheight));
// The table stays hidden while rows are added and is shown in state 46.
_tableverbas._visible(false);
_tableverbas._mostrastatus = 3;
mostCurrent._vpanelfornec.AddView((View)(mostCurrent._vpanel.getObject()),Common.DipToCurrent((int) (0)),_vposicaopanel,Common.PerXToCurrent((float) (99),mostCurrent.activityBA),(int) (mostCurrent._vcursor.getRowCount()*_tableverbas._rowheight+_tableverbas._headerheight));
_h = new String[mostCurrent._vcursor.getColumnCount()];
Arrays.fill(_h,"");
_a = new String[mostCurrent._vcursor.getColumnCount()];
Arrays.fill(_a,"");
_t = new int[mostCurrent._vcursor.getColumnCount()];
break;

// First every column gets its cursor name as header, alignment "C" and width 0.
case 17:
this.state = 20;
step32 = 1;
limit32 = (int) (mostCurrent._vcursor.getColumnCount()-1);
_i = (int) (0) ;
this.state = 48;
break;

case 19:
this.state = 49;
_h[_i] = mostCurrent._vcursor.GetColumnName(_i);
_a[_i] = "C";
_t[_i] = Common.DipToCurrent((int) (0));
break;

// The first five columns then get 25, 15, 15, 30 and 15 percent of the width, which adds up to
// 100%. The cursor must have at least five columns, and any column past the fifth keeps width 0.
case 20:
this.state = 21;
_t[(int) (0)] = (int) (Common.PerXToCurrent((float) (25),mostCurrent.activityBA));
_a[(int) (0)] = "C";
_t[(int) (1)] = (int) (Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
_a[(int) (1)] = "C";
_t[(int) (2)] = (int) (Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
_a[(int) (2)] = "C";
_t[(int) (3)] = (int) (Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
_a[(int) (3)] = "C";
_t[(int) (4)] = (int) (Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
_a[(int) (4)] = "C";
_tableverbas._setheader(_h,_a);
break;

case 21:
this.state = 46;
step48 = 1;
limit48 = (int) (mostCurrent._vcursor.getRowCount()-1);
_i = (int) (0) ;
this.state = 50;
break;

// Each row starts from a new array of empty strings, one per column.
case 23:
this.state = 24;
mostCurrent._vcursor.setPosition(_i);
_row = new String[mostCurrent._vcursor.getColumnCount()];
Arrays.fill(_row,"");
break;

case 24:
this.state = 45;
step51 = 1;
limit51 = (int) (mostCurrent._vcursor.getColumnCount()-1);
_c = (int) (0) ;
this.state = 52;
break;

// A zero Sleep before each cell lets pending UI work run while a long grid fills.
case 26:
this.state = 27;
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 54;
return;

case 54:
this.state = 27;
break;

case 27:
this.state = 44;
// switchObjectToInt returns the position of _c in the list 0, 1, 2, 4. Columns 0, 1, 2 and 4 get
// their own formatting, and columns 3 and 5 onward fall to default and are copied as they are.
switch (BA.switchObjectToInt(_c,(int) (0),(int) (1),(int) (2),(int) (4))) {
case 0: {
this.state = 29;
break;
}
case 1: {
this.state = 37;
break;
}
case 2: {
this.state = 39;
break;
}
case 3: {
this.state = 41;
break;
}
default: {
this.state = 43;
break;
}
}
break;

case 29:
this.state = 30;
break;

case 30:
this.state = 35;
// Column 0 keeps only the text before its first space, so "12 abc" shows as "12". Text without a
// space is used whole.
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
// The value is formatted with two decimals and grouping. The three replaces then swap the
// separators, with "p" as a temporary marker so the swap does not collide: "1,234.50" becomes
// "1.234,50". Text that Double.parseDouble rejects makes the sub throw.
_row[_c] = "R$ "+Common.NumberFormat2(Double.parseDouble(mostCurrent._vcursor.GetString2(_c)),(int) (1),(int) (2),(int) (2),true).replace(".","p").replace(",",".").replace("p",",");
break;

case 39:
this.state = 44;
_row[_c] = "R$ "+Common.NumberFormat2(Double.parseDouble(mostCurrent._vcursor.GetString2(_c)),(int) (1),(int) (2),(int) (2),true).replace(".","p").replace(",",".").replace("p",",");
break;

case 41:
this.state = 44;
// Column 4 must have at least 16 characters. The first ten are parsed as yyyy-MM-dd and
// re-rendered as dd/MM/yyyy. Characters 11 to 15 are appended as the HH:mm time. The date format
// stays dd/MM/yyyy after this sub ends.
DateTime.setDateFormat("yyyy-MM-dd");
DateTime.setTimeFormat("HH:mm");
_vlong = DateTime.DateParse(mostCurrent._vcursor.GetString2(_c).substring((int) (0),(int) (10)));
_time = mostCurrent._vcursor.GetString2(_c).substring((int) (11),(int) (16));
DateTime.setDateFormat("dd/MM/yyyy");
_row[_c] = DateTime.Date(_vlong)+" "+_time;
break;

case 43:
this.state = 44;
_row[_c] = mostCurrent._vcursor.GetString2(_c);
break;

case 44:
this.state = 53;
break;

case 45:
this.state = 51;
_tableverbas._addrow(_row);
_vposicaopanel = (int) (_vposicaopanel+Common.DipToCurrent((int) (88)));
break;

// Applies the widths and shows the table. The container height is the rows times row height, plus
// the header, plus 138dip, and expPnls_Click reads that height.
case 46:
this.state = -1;
_tableverbas._setcolumnswidths(_t);
_tableverbas._visible(true);
mostCurrent._vpanelfornec.setHeight((int) (mostCurrent._vcursor.getRowCount()*_tableverbas._rowheight+_tableverbas._headerheight+Common.DipToCurrent((int) (138))));
Common.ProgressDialogHide();
Common.ReturnFromResumableSub(this,0);
return;

case 48:
this.state = 20;
if ((step32 > 0 && _i <= limit32) || (step32 < 0 && _i >= limit32)) this.state = 19;
break;

case 49:
this.state = 48;
_i = ((int)(0 + _i + step32)) ;
break;

case 50:
this.state = 46;
if ((step48 > 0 && _i <= limit48) || (step48 < 0 && _i >= limit48)) this.state = 23;
break;

case 51:
this.state = 50;
_i = ((int)(0 + _i + step48)) ;
break;

case 52:
this.state = 45;
if ((step51 > 0 && _c <= limit51) || (step51 < 0 && _c >= limit51)) this.state = 26;
break;

case 53:
this.state = 52;
_c = ((int)(0 + _c + step51)) ;
break;
}
}
}
}
public static void  _complete(int _result) throws Exception{
}
/**
 * Runs when a supplier panel is tapped. CarregaFornec gives each panel the "expPnls" event prefix,
 * and the tapped panel is passed in.
 */
public static void  _exppnls_click(utilsexppanel _myexppnl) throws Exception{
ResumableSub_expPnls_Click rsub = new ResumableSub_expPnls_Click(null,_myexppnl);
rsub.resume(processBA, null);
}
/**
 * Toggles one supplier panel. Collapsing shrinks every panel and detaches the detail grid.
 * Expanding collapses all panels, loads this supplier's details and, when there are rows, moves
 * the grid into this panel and expands it to fit.
 */
public static class ResumableSub_expPnls_Click extends BA.ResumableSub {
public ResumableSub_expPnls_Click(melvemex.comercial.listagemflex parent,utilsexppanel _myexppnl) {
this.parent = parent;
this._myexppnl = _myexppnl;
}
melvemex.comercial.listagemflex parent;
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
_vtamanho = 0;
_xpnl = _myexppnl._aspanel();
break;

case 1:
this.state = 18;
// An expanded panel goes to state 17, which collapses everything. A collapsed one goes to state 3,
// which loads its details.
if (_myexppnl._isexpanded()) { 
this.state = 17;
}else {
this.state = 3;
}
break;

case 3:
this.state = 4;
// Every panel is collapsed before loading, so only one supplier is open at a time.
_exppnls_resize_views2(_myexppnl._minheight);
// The panel tag holds "FORNEC_" plus the supplier id. The row count comes back in result[0].
Common.WaitFor("complete", processBA, this, _carregadetalhesverba(BA.ObjectToString(_xpnl.getTag())));
this.state = 19;
return;

case 19:
this.state = 4;
_result = (Integer) result[0];
break;

case 4:
this.state = 15;
// With no detail rows a message is shown and the panel stays collapsed.
if (_result>0) { 
this.state = 6;
}else {
this.state = 14;
}
break;

case 6:
this.state = 7;
// This height is the one CarregaGrid just set: rows times row height, plus the header, plus
// 138dip.
_vtamanho = mostCurrent._vpanelfornec.getHeight();
break;

case 7:
this.state = 12;
// The grid container is detached from its current parent first, because Android refuses to add a
// view that already has one.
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
// The grid goes below the summary area, starting at y=_vpanelsize (130dip). _maxheight is set to
// the grid height before expanding, and the scroll view jumps to the panel's top.
_xpnl.AddView((View)(mostCurrent._vpanelfornec.getObject()),Common.DipToCurrent((int) (0)),_vpanelsize,Common.PerXToCurrent((float) (99),mostCurrent.activityBA),_vtamanho);
_myexppnl._maxheight = _vtamanho;
mostCurrent._svfornec.setScrollPosition(_xpnl.getTop());
_myexppnl._expand();
break;

case 14:
this.state = 15;
Common.MsgboxAsync(BA.ObjectToCharSequence("Não Há Nenhuma Movimentação no Fornecedor Selecionado"),BA.ObjectToCharSequence("Atenção"),processBA);
break;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
// The grid container is detached so the panel can be collapsed back to its summary.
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
 * Restacks the panels by their current heights with a 10dip gap, then sizes the scroll content to
 * end at the bottom of the last panel. It needs at least one panel in _pnls.
 */
public static String  _exppnls_resize_views() throws Exception{
int _n = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._pnls.length-1);
_n = (int) (0) ;
for (;(step2 > 0 && _n <= limit2) || (step2 < 0 && _n >= limit2) ;_n = ((int)(0 + _n + step2))  ) {
if (_n<(mostCurrent._pnls.length-1)) { 
mostCurrent._pnls[(int) (_n+1)].setTop(mostCurrent._pnls[_n].getTop()+mostCurrent._pnls[_n].getHeight()+Common.DipToCurrent((int) (10)));};
 }
};
mostCurrent._svfornec.getPanel().setHeight(mostCurrent._pnls[(int) (mostCurrent._pnls.length-1)].getTop()+mostCurrent._pnls[(int) (mostCurrent._pnls.length-1)].getHeight());
return "";
}
/**
 * Gives every panel the new height and stacks them every _vpanelsize plus 10dip, whatever height
 * was passed. With 130dip panels the tops are 0, 140 and 280dip. It needs at least one panel in
 * _pnls.
 */
public static String  _exppnls_resize_views2(int _vnewheight) throws Exception{
int _n = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._pnls.length-1);
_n = (int) (0) ;
for (;(step2 > 0 && _n <= limit2) || (step2 < 0 && _n >= limit2) ;_n = ((int)(0 + _n + step2))  ) {
mostCurrent._pnls[_n].setHeight(_vnewheight);
if (_n<(mostCurrent._pnls.length-1)) { 
mostCurrent._pnls[(int) (_n+1)].setTop(mostCurrent._pnls[_n].getTop()+_vpanelsize+Common.DipToCurrent((int) (10)));};
 }
};
// The scroll content ends at the bottom of the last panel, so there is no extra space below it.
mostCurrent._svfornec.getPanel().setHeight(mostCurrent._pnls[(int) (mostCurrent._pnls.length-1)].getTop()+mostCurrent._pnls[(int) (mostCurrent._pnls.length-1)].getHeight());
return "";
}
/**
 * Starts CarregaFornec. No wrapper is returned.
 */
public static void  _carregafornec() throws Exception{
ResumableSub_CarregaFornec rsub = new ResumableSub_CarregaFornec(null);
rsub.resume(processBA, null);
}
/**
 * Rebuilds the scrolling list of supplier summary panels from verba_previsao. Each panel gets an
 * expandable wrapper, four amount labels and a "FORNEC_" tag, and starts collapsed.
 */
public static class ResumableSub_CarregaFornec extends BA.ResumableSub {
public ResumableSub_CarregaFornec(melvemex.comercial.listagemflex parent) {
this.parent = parent;
}
melvemex.comercial.listagemflex parent;
int limit29;
int step29;
String _vquery = "";
utilsexppanel[] _exppnls = null;
anywheresoftware.b4a.objects.PanelWrapper[] _vp = null;
int _top = 0;
int _vpanelcolor = 0;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_vquery = "";
// The container sits at y=70dip and its height is 100% minus 190dip. That leaves the 60dip action
// bar above it and the 120dip totals band below it.
mostCurrent._vpanel.Initialize(mostCurrent.activityBA,"vPanel");
mostCurrent._vpanel.setHeight((int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._vpanel.setWidth((int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._activity.AddView((View)(mostCurrent._vpanel.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (70)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (190))));
// Collapsed panels are 130dip high here, replacing the 170dip set in _globals. The spacing in
// _exppnls_resize_views2 uses the same value.
_vpanelsize = Common.DipToCurrent((int) (130));
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Carregando..."),false);
// One row per supplier entry in verba_previsao, with the supplier name joined in. The LEFT JOIN
// keeps rows that have no matching fornecedor.
_vquery = "SELECT DISTINCT vp.fornecedor fornecedor, valor, saldo, entrada, saida, fo.nome nome FROM verba_previsao vp LEFT JOIN fornecedor fo ON fo.id = vp.fornecedor";
// The cursor from the previous load is closed before the field is given the new one.
if (mostCurrent._vcursorfornec.IsInitialized()) { 
mostCurrent._vcursorfornec.Close();};
mostCurrent._vcursorfornec = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery(_vquery)));
break;

case 1:
this.state = 6;
// An existing scroll view is detached first, so reloading does not leave two lists on screen.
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
// The scroll content starts at 2200dip high and is set to the real height once all panels are
// placed.
mostCurrent._svfornec.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (2200)));
mostCurrent._svfornec.setColor(Colors.Transparent);
break;

case 7:
this.state = 12;
if ((mostCurrent._starter._vtipoaparelho).equals("T")) { 
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
this.state = 12;
mostCurrent._vpanel.AddView((View)(mostCurrent._svfornec.getObject()),(int) (0),(int) (0),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (mostCurrent._vpanel.getHeight()-Common.DipToCurrent((int) (5))));
break;

case 11:
this.state = 12;
mostCurrent._vpanel.AddView((View)(mostCurrent._svfornec.getObject()),(int) (0),(int) (0),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (mostCurrent._vpanel.getHeight()-Common.DipToCurrent((int) (5))));
break;

case 12:
this.state = 17;
if (mostCurrent._vcursorfornec.getRowCount()>0) { 
this.state = 14;
}else {
this.state = 16;
}
break;

case 14:
this.state = 17;
// The wrapper array and the panel array both get one slot per supplier row.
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
// _pnls is the same array as _vp, so the resize subs see the panels filled in below.
mostCurrent._pnls = _vp;
break;

case 16:
this.state = 17;
// With no rows both arrays are empty and the loop adds nothing.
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
_top = (int) (0);
_vpanelcolor = Colors.RGB((int) (232),(int) (232),(int) (232));
break;

case 18:
this.state = 21;
step29 = 1;
limit29 = (int) (mostCurrent._vcursorfornec.getRowCount()-1);
_i = (int) (0) ;
this.state = 22;
break;

case 20:
this.state = 23;
mostCurrent._vcursorfornec.setPosition(_i);
// The "expPnls" prefix sends taps on this panel to _exppnls_click.
_exppnls[_i]._initialize(mostCurrent.activityBA,"expPnls","ListagemFlex");
mostCurrent._pnls[_i] = _exppnls[_i]._aspanel();
// Panels are 5dip from the left, 15dip narrower than the screen, and stacked from _top with 10dip
// gaps. With 130dip panels the tops are 0, 140 and 280dip.
mostCurrent._svfornec.getPanel().AddView((View)(mostCurrent._pnls[_i].getObject()),Common.DipToCurrent((int) (5)),_top,(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (15))),_vpanelsize);
_top = (int) (_top+_vpanelsize+Common.DipToCurrent((int) (10)));
mostCurrent._pnls[_i].setColor(_vpanelcolor);
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
// The title reads "[id] - name". The name may be null when the join found no supplier.
_vlabel.setText(BA.ObjectToCharSequence("["+mostCurrent._vcursorfornec.GetString2((int) (0))+"] - "+mostCurrent._vcursorfornec.GetString("nome")));
_vlabel.setTextSize((float) (20*mostCurrent._starter._vfontsize));
_vlabel.setTextColor(Colors.Black);
_vlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._pnls[_i].AddView((View)(_vlabel.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (600)),Common.DipToCurrent((int) (35)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setColor(Colors.Transparent);
_vlabel.setTextColor(Colors.Black);
_vlabel.setText(BA.ObjectToCharSequence("Ent."));
_vlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_vlabel.setTextSize((float) (16*mostCurrent._starter._vfontsize));
_vlabel.setGravity(Gravity.CENTER);
// Inside each panel the small captions are at 5% of the width (50% minus 45%) and the amounts at
// 15% (50% minus 35%). The right column starts at 50%, with its amounts at 50% plus 50dip. Entrada
// and saída are in the upper row, saldo and previsão in the lower one.
mostCurrent._pnls[_i].AddView((View)(_vlabel.getObject()),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-Common.PerXToCurrent((float) (45),mostCurrent.activityBA)),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (25)),Common.DipToCurrent((int) (25)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence("R$ "+Common.NumberFormat2(mostCurrent._vcursorfornec.GetDouble("entrada"),(int) (1),(int) (2),(int) (2),false).replace(".",",")));
_vlabel.setTextSize((float) (28*mostCurrent._starter._vfontsize));
_vlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_vlabel.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
_vlabel.setTextColor(Colors.RGB((int) (0),(int) (100),(int) (0)));
mostCurrent._pnls[_i].AddView((View)(_vlabel.getObject()),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-Common.PerXToCurrent((float) (35),mostCurrent.activityBA)),Common.DipToCurrent((int) (30)),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)),Common.DipToCurrent((int) (45)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setColor(Colors.Transparent);
_vlabel.setTextColor(Colors.Black);
_vlabel.setText(BA.ObjectToCharSequence("Sai."));
_vlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_vlabel.setTextSize((float) (16*mostCurrent._starter._vfontsize));
_vlabel.setGravity(Gravity.CENTER);
mostCurrent._pnls[_i].AddView((View)(_vlabel.getObject()),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (25)),Common.DipToCurrent((int) (25)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence("R$ "+Common.NumberFormat2(mostCurrent._vcursorfornec.GetDouble("saida"),(int) (1),(int) (2),(int) (2),false).replace(".",",")));
_vlabel.setTextColor(Colors.Black);
_vlabel.setTextSize((float) (28*mostCurrent._starter._vfontsize));
_vlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_vlabel.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
_vlabel.setTextColor(Colors.RGB((int) (186),(int) (0),(int) (0)));
mostCurrent._pnls[_i].AddView((View)(_vlabel.getObject()),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+Common.DipToCurrent((int) (50))),Common.DipToCurrent((int) (30)),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)),Common.DipToCurrent((int) (45)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setColor(Colors.Transparent);
_vlabel.setTextColor(Colors.Black);
_vlabel.setText(BA.ObjectToCharSequence("Sld."));
_vlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_vlabel.setTextSize((float) (16*mostCurrent._starter._vfontsize));
_vlabel.setGravity(Gravity.CENTER);
mostCurrent._pnls[_i].AddView((View)(_vlabel.getObject()),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-Common.PerXToCurrent((float) (45),mostCurrent.activityBA)),Common.DipToCurrent((int) (90)),Common.DipToCurrent((int) (25)),Common.DipToCurrent((int) (25)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence("R$ "+Common.NumberFormat2(mostCurrent._vcursorfornec.GetDouble("saldo"),(int) (1),(int) (2),(int) (2),false).replace(".",",")));
_vlabel.setTextSize((float) (28*mostCurrent._starter._vfontsize));
_vlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_vlabel.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
_vlabel.setTextColor(Colors.Black);
mostCurrent._pnls[_i].AddView((View)(_vlabel.getObject()),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-Common.PerXToCurrent((float) (35),mostCurrent.activityBA)),Common.DipToCurrent((int) (80)),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)),Common.DipToCurrent((int) (45)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setColor(Colors.Transparent);
_vlabel.setTextColor(Colors.Black);
_vlabel.setText(BA.ObjectToCharSequence("Prv."));
_vlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_vlabel.setTextSize((float) (16*mostCurrent._starter._vfontsize));
_vlabel.setGravity(Gravity.CENTER);
mostCurrent._pnls[_i].AddView((View)(_vlabel.getObject()),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)),Common.DipToCurrent((int) (90)),Common.DipToCurrent((int) (25)),Common.DipToCurrent((int) (25)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence("R$ "+Common.NumberFormat2(mostCurrent._vcursorfornec.GetDouble("valor"),(int) (1),(int) (2),(int) (2),false).replace(".",",")));
_vlabel.setTextColor(Colors.RGB((int) (238),(int) (214),(int) (57)));
_vlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_vlabel.setTextSize((float) (28*mostCurrent._starter._vfontsize));
_vlabel.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
mostCurrent._pnls[_i].AddView((View)(_vlabel.getObject()),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)+Common.DipToCurrent((int) (50))),Common.DipToCurrent((int) (80)),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)),Common.DipToCurrent((int) (45)));
// expPnls_Click passes this tag to CarregaDetalhesVerba, which strips the "FORNEC_" prefix to get
// the supplier id back.
mostCurrent._pnls[_i].setTag((Object)("FORNEC_"+mostCurrent._vcursorfornec.GetString2((int) (0))));
// expPnls_Click sets _maxheight to the grid height before expanding a panel.
_exppnls[_i]._maxheight = Common.DipToCurrent((int) (3000));
_exppnls[_i]._minheight = _vpanelsize;
_exppnls[_i]._collapse();
break;

case 21:
this.state = -1;
// The content height is the bottom of the last panel plus 300dip of room below it.
mostCurrent._svfornec.getPanel().setHeight((int) (_top+Common.DipToCurrent((int) (300))));
Common.Sleep(mostCurrent.activityBA,this,(int) (300));
this.state = 24;
return;

case 22:
this.state = 21;
if ((step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29)) this.state = 20;
break;

case 23:
this.state = 22;
_i = ((int)(0 + _i + step29)) ;
break;

case 24:
this.state = -1;
Common.ProgressDialogHide();
break;
            }
        }
    }
}
/**
 * Runs through the globals event before each activity_create. It replaces every UI field with a
 * new wrapper and resets the statics, which otherwise keep their values across activity instances:
 * panel size 170dip, overlay flag off, accent color, balance 0.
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
// _pnls starts as an empty array, so the fill loop below does nothing until CarregaFornec runs.
mostCurrent._pnls = new anywheresoftware.b4a.objects.PanelWrapper[(int) (0)];
{
int d0 = mostCurrent._pnls.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pnls[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
_vpanelsize = Common.DipToCurrent((int) (170));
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
_dcolor = Colors.RGB((int) (11),(int) (67),(int) (81));
_vsaldofornecedor = 0;
mostCurrent._vlabelentrada = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._vlabelsaida = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._vlabelsaldo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._vlabelprevisao = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Starts the save flow when the form's save button is tapped.
 */
public static void  _vbotaosalva_click() throws Exception{
ResumableSub_vBotaoSalva_Click rsub = new ResumableSub_vBotaoSalva_Click(null);
rsub.resume(processBA, null);
}
/**
 * Validates the transfer form and writes two rows to flex in one transaction: a credit for the
 * receiver and the same value negated for the current user. Each failed check shows a message and
 * returns without resuming, so nothing is saved. The checks run in order: supplier chosen, value
 * not above the balance, receiver chosen, value above zero.
 */
public static class ResumableSub_vBotaoSalva_Click extends BA.ResumableSub {
public ResumableSub_vBotaoSalva_Click(melvemex.comercial.listagemflex parent) {
this.parent = parent;
}
melvemex.comercial.listagemflex parent;
/**
 * Parameters for the insert after its leading 0. Slot 0 is the acting user, 1 and 2 the receiver
 * id, 3 the supplier id, 4 the date, 5 the value, 6 date and time, 7 the description, 8 "N", 9 the
 * user name and 10 the receiver name.
 */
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
_strsql = new String[(int) (11)];
Arrays.fill(_strsql,"");
break;

case 1:
this.state = 12;
if (mostCurrent._spfornecedor.getSelectedIndex()!=0) { 
this.state = 3;
}else {
this.state = 11;
}
break;

case 3:
this.state = 4;
// The spinner tag and the balance are only logged.
Common.LogImpl("840239107","saldo forn "+BA.ObjectToString(mostCurrent._spfornecedor.getTag()),0);
Common.LogImpl("840239108",BA.NumberToString(_vsaldofornecedor),0);
break;

case 4:
this.state = 9;
// The typed value is checked against _vsaldofornecedor. That field holds column 1 of
// Calcula_Total's query, the SUM of saldo over every row of verba_previsao. An empty field skips
// this check and is rejected further down.
if (!mostCurrent._vtextovalor.getText().equals("") && mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._vtextovalor.getText())>_vsaldofornecedor) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
Common.MsgboxAsync(BA.ObjectToCharSequence("Valor Digitado Maior que o Saldo Disponível (R$"+Common.NumberFormat2(_vsaldofornecedor,(int) (1),(int) (2),(int) (2),false).replace(".",",")+")"),BA.ObjectToCharSequence("Atenção"),processBA);
return;

case 8:
this.state = 9;
// The supplier id is the text before the first "-" of the selected item, so "12-Nome" gives "12".
_strsql[(int) (3)] = mostCurrent._spfornecedor.getSelectedItem().substring((int) (0),mostCurrent._spfornecedor.getSelectedItem().indexOf("-"));
break;

case 9:
this.state = 12;
break;

case 11:
this.state = 12;
Common.MsgboxAsync(BA.ObjectToCharSequence("Selecione o Fornecedor"),BA.ObjectToCharSequence("Atenção"),processBA);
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
// The receiver id goes into both slot 1 and slot 2. Slot 2 is overwritten for the second row.
_strsql[(int) (1)] = mostCurrent._sprecebedor.getSelectedItem().substring((int) (0),mostCurrent._sprecebedor.getSelectedItem().indexOf("-"));
_strsql[(int) (2)] = mostCurrent._sprecebedor.getSelectedItem().substring((int) (0),mostCurrent._sprecebedor.getSelectedItem().indexOf("-"));
Common.LogImpl("840239124",mostCurrent._sprecebedor.getSelectedItem().substring((int) (mostCurrent._sprecebedor.getSelectedItem().indexOf("-")+1)),0);
// The receiver name is everything after the first "-", so "7-Nome" gives "Nome".
_strsql[(int) (10)] = mostCurrent._sprecebedor.getSelectedItem().substring((int) (mostCurrent._sprecebedor.getSelectedItem().indexOf("-")+1));
break;

case 16:
this.state = 17;
Common.MsgboxAsync(BA.ObjectToCharSequence("Selecione o Recebedor"),BA.ObjectToCharSequence("Atenção"),processBA);
return;

case 17:
this.state = 22;
// The value must be above zero, so zero and negative input are refused with "Informe o Valor a ser
// Transferido".
if (mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._vtextovalor.getText())>0) { 
this.state = 19;
}else {
this.state = 21;
}
break;

case 19:
this.state = 22;
// The parsed number is stored as text through NumberToString, not the raw field text.
_strsql[(int) (5)] = BA.NumberToString(mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._vtextovalor.getText()));
break;

case 21:
this.state = 22;
Common.MsgboxAsync(BA.ObjectToCharSequence("Informe o Valor a ser Transferido"),BA.ObjectToCharSequence("Atenção"),processBA);
return;

case 22:
this.state = -1;
Common.LogImpl("840239137",mostCurrent._utils._get_parametro(mostCurrent.activityBA,"NM_USUARIO"),0);
_strsql[(int) (7)] = mostCurrent._vtextoobs.getText();
_strsql[(int) (0)] = mostCurrent._utils._get_parametro(mostCurrent.activityBA,"USUARIO_ACESSO");
_strsql[(int) (9)] = mostCurrent._utils._get_parametro(mostCurrent.activityBA,"NM_USUARIO");
_strsql[(int) (8)] = "N";
// Slot 4 gets the date alone and slot 6 the date plus time. Both formats stay set process-wide
// after this sub.
DateTime.setDateFormat("yyyy-MM-dd");
DateTime.setTimeFormat("HH:mm:ss");
_vdata = "";
_vhora = "";
_vdata = DateTime.Date(DateTime.getNow());
_vhora = DateTime.Time(DateTime.getNow());
_strsql[(int) (4)] = _vdata;
_strsql[(int) (6)] = _vdata+" "+_vhora;
// The two inserts commit together through TransactionSuccessful and EndTransaction.
mostCurrent._starter._vsql.BeginTransaction();
// The first row credits the receiver with the positive value.
mostCurrent._starter._vsql.ExecNonQuery2("INSERT INTO flex VALUES (0,?,?,?,?,?,?,?,?,?,?,?)",Common.ArrayToList(_strsql));
// Second row: the same transfer booked against the current user with a negative value.
_strsql[(int) (2)] = mostCurrent._utils._get_parametro(mostCurrent.activityBA,"USUARIO_ACESSO");
// The value is negated as a double and turned back into text, so "150.5" becomes "-150.5".
_strsql[(int) (5)] = BA.NumberToString(mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._vtextovalor.getText())*-1);
// The second row reuses the same array with slots 2 and 5 changed, so the date, supplier and
// description match the first row.
mostCurrent._starter._vsql.ExecNonQuery2("INSERT INTO flex VALUES (0,?,?,?,?,?,?,?,?,?,?,?)",Common.ArrayToList(_strsql));
mostCurrent._starter._vsql.TransactionSuccessful();
mostCurrent._starter._vsql.EndTransaction();
// Closes the overlay and clears the flag so Back closes the activity again.
mostCurrent._panelverba.RemoveView();
_panelativo = false;
// The receiver spinner and the header spinner list users in the same order, so the same index
// selects the same user. The direct handler call then rebuilds the supplier list.
mostCurrent._vspusuarioverba.setSelectedIndex(mostCurrent._sprecebedor.getSelectedIndex());
_vspusuarioverba_itemclick(mostCurrent._sprecebedor.getSelectedIndex(),mostCurrent._sprecebedor.getSelectedItem());
// Waits for the totals refresh, so _vsaldofornecedor includes the new rows before the next
// transfer is checked.
Common.WaitFor("complete", processBA, this, _calcula_total());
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
 * Runs when a user is chosen in the header spinner, and is also called directly after start-up and
 * after a save. The position and value are only logged, and the supplier list is rebuilt each
 * time.
 */
public static String  _vspusuarioverba_itemclick(int _position,Object _value) throws Exception{
Common.LogImpl("839583745","posicao "+BA.NumberToString(_position),0);
Common.LogImpl("839583746","valor "+BA.ObjectToString(_value),0);
_carregafornec();
return "";
}
}
