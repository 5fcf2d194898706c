/*
 * Runs as an Android service that sets up process-wide state and reacts to device events. On first
 * creation it builds the shared BA runtime, runs process global setup through reflection, and
 * loads the event handler methods. It then raises "service_create", which reaches _service_create
 * to start GPS, log capture, phone-state listening, database seeding and opening, and fused
 * location updates. Static fields hold state shared with the handlers, such as current
 * coordinates, GPS and phone-idle flags, a rolling log buffer, device type and font scale.
 * _application_error combines that log buffer with device details into an error report file, and
 * every object _service_create touches is created in _process_globals, which must run before it.
 */
package melvemex.comercial;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.GPS;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example.encoding;
import b4a.example.esc_pos;

@SuppressWarnings("ALL")
public class starter extends Service{
	/**
	 * Forwards any broadcast to this service and attaches the received intent as the
	 * "b4a_internal_intent" extra; a null intent is simply not attached.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
		}

	}
    /**
     * Latest created instance, set in onCreate; _service_create and _application_error reach the
     * utils module through it.
     */
    static starter mostCurrent;
	/**
	 * Shared runtime for the whole process, created once, so later onCreate calls reuse it and
	 * skip global setup.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process initializes globals and loads handlers; a
        // re-created service keeps the existing static state.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "melvemex.comercial", "melvemex.comercial.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Calls the static initializeProcessGlobals of the package's main class by
                // reflection; any failure, including a missing class or method, is rethrown
                // unchecked and aborts creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Indexes this class's handler methods by event name; handleStart looks up
            // "service_start" in this table, so this must happen before any start is handled.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "melvemex.comercial.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        // Dispatches to _service_create.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // When the helper reports no pending wait for layouts, the service treats itself as
        // spontaneously created and stops itself.
        if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
                BA.LogInfo("stopping spontaneous created service");
                    stopSelf();
        }
    }

		@Override
		public void onStart(android.content.Intent intent, int startId) {
			onStartCommand(intent, 0, 0);
		}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    // If the helper does not run the start right away, the start is queued until layouts are
    // ready; the queued run raises the create event again before handling the start, then clears
    // the wait.
    if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky, so if the system kills the service it is not recreated automatically.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
            
    }
    /**
     * Calls the "service_start" handler only if one was loaded; a handler that declares a
     * parameter gets the start intent wrapped, otherwise it is called with no arguments.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);

                processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        // The destroy event is not raised, so _service_destroy is not reached from here.
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
    
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
        // Binding is not supported; the service can only be started.
        return null;
    }
public Common __c = null;
public dateutils _dateutils = null;
public encoding  _encoding = null;
public esc_pos  _esc_pos = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp;
public static String _vappversao = "";
public static String _vbdversao = "";
public static String _vpathdb = "";
/**
 * Single shared database handle, opened in _service_create on the copy in the internal folder.
 */
public static anywheresoftware.b4a.sql.SQL _vsql;
public static boolean _vphonestate = false;
public static boolean _vgpsativado = false;
/**
 * Latest fused-location coordinates as text; "0" until the first update arrives.
 */
public static String _vlatitudeatual = "";
public static String _vlongitudeatual = "";
public static int _vtipousuario = 0;
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _vphonews = null;
public static int _dcolor = 0;
public static int _selectedrow = 0;
/**
 * Action identifiers assigned in _process_globals: 0 through 9, plus 99 for cancel, all distinct.
 */
public static int _id_action_home = 0;
public static int _id_action_novo = 0;
public static int _id_action_altera = 0;
public static int _id_action_exclui = 0;
public static int _id_action_consulta = 0;
public static int _id_action_salva = 0;
public static int _id_action_print = 0;
public static int _id_action_atualiza = 0;
public static int _id_action_avanca = 0;
public static int _id_action_retrocede = 0;

public static int _id_action_cancela = 0;
public static String[] _vmeses = null;
public static String _vtipoaparelho = "";
public static double _vfontsize = 0;
public static anywheresoftware.b4a.phone.PhoneEvents _pe = null;
public static anywheresoftware.b4a.phone.Phone.PhoneId _phoneid = null;
public static anywheresoftware.b4a.phone.Phone _phonestatus = null;
public static String _vtipovendedor = "";
public static int _vbaterylevel = 0;
/**
 * Rolling buffer of captured logcat text, capped in _logcat_logcatdata and included in the error
 * report.
 */
public static anywheresoftware.b4a.keywords.StringBuilderWrapper _logs = null;
public static anywheresoftware.b4a.phone.Phone.LogCat _logcat = null;
public static GPS _gps1 = null;
public static boolean _vclientenarota = false;
public static uk.co.martinpearman.b4a.fusedlocationprovider.FusedLocationProviderWrapper _fusedlocation = null;
public static fileprovider _provider = null;
public dateutils1 _dateutils1 = null;
public main _main = null;
public digitacaopedido _digitacaopedido = null;
public menuconsultas _menuconsultas = null;
public utils _utils = null;
public listagemflex _listagemflex = null;
public dbutils _dbutils = null;
public menuclienteselecionado _menuclienteselecionado = null;
public menuclienteslista _menuclienteslista = null;
public digitacaofechamento _digitacaofechamento = null;
public digitacaopedidolistagem _digitacaopedidolistagem = null;
public digitacaopesquisa _digitacaopesquisa = null;
public digitacaopesquisalistagem _digitacaopesquisalistagem = null;
public digitacaovisitanegativa _digitacaovisitanegativa = null;
public digitacaocadastrocliente _digitacaocadastrocliente = null;
public utilsatualizaversao _utilsatualizaversao = null;
public utilsconfiguracao _utilsconfiguracao = null;
public utilscomunicacao2 _utilscomunicacao2 = null;
public utilscomunicacaoservico _utilscomunicacaoservico = null;
public consultaaprovacao _consultaaprovacao = null;
public consultaaprovacaobonificacao _consultaaprovacaobonificacao = null;
public consultaaprovacaobpk _consultaaprovacaobpk = null;
public consultaaprovacaopagador _consultaaprovacaopagador = null;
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
public consulta_fila_impressao _consulta_fila_impressao = null;
public consultaacompanhamento _consultaacompanhamento = null;
public consultaaprovacaopagadorbkp _consultaaprovacaopagadorbkp = null;
public notificationservice _notificationservice = null;
public notify _notify = null;
public xuiviewsutils _xuiviewsutils = null;
public listagemverbamuller _listagemverbamuller = null;
public verdados _verdados = null;
public httputils2service _httputils2service = null;

/**
 * Order line record whose fields are all strings; Initialize marks it initialized and sets every
 * field to the empty string, and it must be called before use.
 */
public static class _peditens {
public boolean IsInitialized;
public String Produto;
public String Quant;
public String QuantKg;
public String Preco;
public String PrecoBase;
public String Desconto;
public String PrazoVencimento;
public String Obs;
public String Encarte;
public String Unidade;
public String Sequencia;
public String Combo;
public String Bonificado;
public String idPagador;
public void Initialize() {
IsInitialized = true;
Produto = "";
Quant = "";
QuantKg = "";
Preco = "";
PrecoBase = "";
Desconto = "";
PrazoVencimento = "";
Obs = "";
Encarte = "";
Unidade = "";
Sequencia = "";
Combo = "";
Bonificado = "";
idPagador = "";
}
@Override
public String toString() {
// Renders the fields through the runtime's generic formatter.
return BA.TypeToString(this, false);
}
}
public static String  _service_create() throws Exception{
// Uses objects created in _process_globals; running this before them would hit null fields.
_gps1.Initialize("GPS");
_logs.Initialize();
// Logcat filter arguments select the long format, fatal messages from every tag and verbose
// messages from the B4A tag; output arrives in _logcat_logcatdata.
_logcat.LogCatStart(processBA,new String[]{"-v","long","*:F","B4A:v"},"logcat");
_pe.InitializeWithPhoneState(processBA,"PE",_phoneid);
// Seeds the database from assets only when no copy exists yet, so local data survives restarts.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_vpathdb,"Database.db3")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Database.db3",_vpathdb,"Database.db3");
 };
// When external storage is writable, a copy goes to the app's external folder under another name;
// a failed copy is only logged and startup continues.
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()==anywheresoftware.b4a.keywords.Common.True) { 
try {
anywheresoftware.b4a.keywords.Common.File.Copy(_vpathdb,"Database.db3",_rp.GetSafeDirDefaultExternal(""),"DatabaseMelveMex.db3");
 } 
       catch (Exception e) {
			processBA.setLastException(e);Common.LogImpl("811206673",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
 };
// Opened with the create flag false, so the file must already exist, which the seeding above
// ensures.
_vsql.Initialize(_vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
// A device type value above 6.9 gives "T" and full font scale, e.g. 7.0; anything else, e.g. 6.5,
// gives "F" and 0.75.
if (mostCurrent._utils._get_tipoaparelho(processBA)>6.9) { 
_vtipoaparelho = "T";
_vfontsize = (double) (1.00);
 }else {
_vtipoaparelho = "F";
_vfontsize = 0.75;
 };
// Location updates start only if fine location permission is already granted; otherwise the
// coordinates stay at their defaults.
if (_rp.Check("android.permission.ACCESS_FINE_LOCATION")) {
_fusedlocation.Initialize(processBA,"FusedLocation");
_fusedlocation.Connect();
 };
_provider._initialize(processBA);
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
/**
 * Builds device details, appends the stack trace to the log buffer, and writes a URL-encoded
 * report to external storage; a failure while writing is only logged.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
String _vdetalhes = "";
JavaObject _jo = null;
String _s = "";
_jo = new JavaObject();
_vdetalhes = "Fab:"+Phone.getManufacturer();
_vdetalhes = _vdetalhes+", Mod:"+Phone.getModel();
_vdetalhes = _vdetalhes+", Pro:"+Phone.getProduct();
_vdetalhes = _vdetalhes+", SDK:"+BA.NumberToString(Phone.getSdkVersion());
_vdetalhes = _vdetalhes+", OPE:"+Phone.GetNetworkOperatorName();
_vdetalhes = _vdetalhes+", TYP:"+Phone.GetPhoneType();
// Free memory of the Java runtime in bytes, read through reflection.
_vdetalhes = _vdetalhes+", MEM:"+BA.ObjectToString(_jo.InitializeStatic("java.lang.Runtime").RunMethodJO("getRuntime",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("freeMemory",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_vdetalhes = _vdetalhes+", BAT:"+BA.NumberToString(_vbaterylevel)+"\n\n";
// Waits 500 ms before stopping logcat, leaving time for pending output to reach the buffer.
_jo.InitializeStatic("java.lang.Thread").RunMethod("sleep",new Object[]{(Object)(500L)});
_logcat.LogCatStop();
_logs.Append(_stacktrace);
try {
// The whole string, values and separators alike, is encoded in one call, so "&" and "=" are
// encoded too.
_s = new StringUtils().EncodeUrl("vendedor="+mostCurrent._utils._get_parametro(processBA,"USUARIO_ACESSO")+"&erro="+_logs.ToString()+"&data="+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"&detalhes="+_vdetalhes,"UTF8");
// The file name joins day and month without padding, so 5 November gives "erro-511.txt"; a later
// error with the same name writes over the file.
anywheresoftware.b4a.keywords.Common.File.WriteString(_rp.GetSafeDirDefaultExternal(""),"erro-"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+".txt",_s);
 } 
       catch (Exception e) {
			processBA.setLastException(e);Common.LogImpl("811796503",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
return true;
}
public static String  _fusedlocation_connectionfailed(int _errorcode) throws Exception{
// retries the connection when the failure result code is 7
switch (BA.switchObjectToInt(_errorcode,7)) {
// switchObjectToInt returns the index of the matching value, so case 0 means code 7; any other
// code does nothing.
case 0: {
anywheresoftware.b4a.keywords.Common.LogImpl("811599875","Fusion Conectou..",0);
_fusedlocation.Connect();
 break; }
}
;
return "";
}
public static String  _fusedlocation_connectionsuccess() throws Exception{
uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest _request = null;
_request = new uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest();
_request.Initialize();
// 3*60*1000 = 180000 ms, so an update about every three minutes.
_request.SetInterval((long) (3*60*1000));
// priority code 102: balanced power accuracy
_request.SetPriority(102);
// Updates arrive only after moving at least 5 metres.
_request.SetSmallestDisplacement(5);
_fusedlocation.RequestLocationUpdates(_request.getObject());
anywheresoftware.b4a.keywords.Common.LogImpl("811534343","Connection Sucess",0);
return "";
}
public static String  _fusedlocation_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location) throws Exception{
// Kept as text; other code reads these strings together with _vgpsativado.
_vlatitudeatual = BA.NumberToString(_location.getLatitude());
_vlongitudeatual = BA.NumberToString(_location.getLongitude());
_vgpsativado = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _fusedlocation_connectionsuspended(int _causecode) throws Exception{
// cause 2: network lost, cause 1: service disconnected
switch (BA.switchObjectToInt(_causecode,2,1)) {
// Index 0 matches cause 2 and index 1 matches cause 1.
case 0: {
anywheresoftware.b4a.keywords.Common.LogImpl("811665411","ConnectionSuspended:NETWORK_LOST",0);
_vgpsativado = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.LogImpl("811665414","ConnectionSuspended:SERVICE_DISCONNECTED",0);
_vgpsativado = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
// Whatever the cause, including unmatched codes, the flag ends false.
_vgpsativado = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _gps_userenabled(boolean _enabled) throws Exception{
// Logs from the current state of _gps1 rather than the passed flag.
if (_gps1.getGPSEnabled()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("811927554","Ligou GPS",0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("811927556","Desigou GPS",0);
 };
return "";
}
public static String  _logcat_logcatdata(byte[] _data,int _numberofbytesread) throws Exception{
_logs.Append(anywheresoftware.b4a.keywords.Common.BytesToString(_data,(int) (0),_numberofbytesread,"UTF8"));
// Over 5000 characters, only the newest 4000 are kept: at 5300, characters 0 to 1300 are removed.
if (_logs.getLength()>5000) { 
_logs.Remove((int) (0),_logs.getLength()-4000);
 };
return "";
}
public static String  _pe_phonestatechanged(String _state,String _incomingnumber,anywheresoftware.b4a.objects.IntentWrapper _socgetintent) throws Exception{
// True only in the "IDLE" state; any other state sets it false.
if ((_state).equals("IDLE")) { 
_vphonestate = anywheresoftware.b4a.keywords.Common.True;}
else {
_vphonestate = anywheresoftware.b4a.keywords.Common.False;};
return "";
}
public static String  _process_globals() throws Exception{
// Version strings for app and database, set here before other code reads them.
_vappversao = "2024050701";
_vbdversao = "2020120901";
// The database lives in the internal files folder.
_vpathdb = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_vsql = new anywheresoftware.b4a.sql.SQL();
_vphonestate = anywheresoftware.b4a.keywords.Common.False;
_vgpsativado = anywheresoftware.b4a.keywords.Common.False;
_vlatitudeatual = "0";
_vlongitudeatual = "0";
_vtipousuario = (int) (1);
_vphonews = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_dcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (11),(int) (67),(int) (81));
// Selected row starts at -1.
_selectedrow = (int) (-1);
_id_action_home = (int) (0);
_id_action_novo = (int) (1);
_id_action_altera = (int) (2);
_id_action_exclui = (int) (3);
_id_action_consulta = (int) (4);
_id_action_salva = (int) (5);
_id_action_print = (int) (6);
_id_action_atualiza = (int) (7);
_id_action_avanca = (int) (8);
_id_action_retrocede = (int) (9);
_id_action_cancela = (int) (99);
// Month abbreviations indexed from 0, so month n is at index n-1.
_vmeses = new String[]{"Jan","Fev","Mar","Abr","Mai","Jun","Jul","Ago","Set","Out","Nov","Dez"};
_vtipoaparelho = "";
_vfontsize = 1.0;
_vclientenarota = anywheresoftware.b4a.keywords.Common.False;
_phoneid = new anywheresoftware.b4a.phone.Phone.PhoneId();
_pe = new anywheresoftware.b4a.phone.PhoneEvents();
_phonestatus = new anywheresoftware.b4a.phone.Phone();
_vbaterylevel = 0;
_logs = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_logcat = new anywheresoftware.b4a.phone.Phone.LogCat();
_gps1 = new anywheresoftware.b4a.gps.GPS();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_fusedlocation = new uk.co.martinpearman.b4a.fusedlocationprovider.FusedLocationProviderWrapper();
_provider = new fileprovider();
_vtipovendedor = "";
return "";
}
}
