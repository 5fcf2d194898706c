/*
 * Runs a background sender that, once started, arms a two-minute timer, and on each tick asks the
 * server whether sending is currently allowed before exporting pending data from the local SQLite
 * database. The broadcast receiver forwards any intent to the service. onCreate builds the
 * process-wide BA object once, and onStartCommand hands each start to StarterHelper, which leads
 * to handleStart and the service_start event. Conectar_Envio, Exportar and Atualiza_Estoque are
 * resumable subs: each resume call advances a switch over `state` until a WaitFor on an HTTP job
 * suspends it, and the jobdone result re-enters it at a later state. They share static processBA,
 * mostCurrent and the timer, plus the starter module's SQL connection, GPS, version and path
 * fields.
 */
package melvemex.comercial;

import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

import b4a.example.dateutils;
import b4a.example.encoding;
import b4a.example.esc_pos;

/**
 * Android service with no binding support; all real work happens in the static subs driven by
 * processBA, so its instance fields matter only while mostCurrent points at it.
 */
public class utilscomunicacaoservico extends android.app.Service {
    /**
     * Receiver that turns any broadcast into a start of this service; it does no work of its own
     * beyond building the forwarding intent.
     */
    public static class utilscomunicacaoservico_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (utilscomunicacaoservico) OnReceive **");
            // The original broadcast is nested as the "b4a_internal_intent" extra so the start
            // handling can recover it; a null broadcast simply starts the service with a bare
            // intent.
            android.content.Intent in = new android.content.Intent(context, utilscomunicacaoservico.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
        }

    }
    /**
     * Live service instance, set first thing in onCreate and cleared in onDestroy; the resumable
     * subs reach the utils and starter modules through it, so they rely on the service being
     * created and not yet destroyed.
     */
    static utilscomunicacaoservico mostCurrent;
	/**
	 * Process-wide runtime object created on the first onCreate and reused by later instances; it
	 * holds the event map (htSubs) and the current service, and it is passed to every httpjob and
	 * WaitFor.
	 */
	public static BA processBA;
    /**
     * Created by _process_globals and armed by _service_start with the event prefix "vTimer1",
     * which routes its ticks to _vtimer1_tick.
     */
    public static anywheresoftware.b4a.objects.Timer _vtimer = null;
    private ServiceHelper _service;
    public Common __c = null;
    /**
     * Module references; of these, the subs below only read _utils (parameters, date conversion)
     * and _starter (database, user type, version, GPS position, storage paths), always through
     * mostCurrent.
     */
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
    public consultaaprovacaobpk _consultaaprovacaobpk = null;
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
    public utilsconfiguracao _utilsconfiguracao = null;
    public verdados _verdados = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Class token passed to httpjob._initialize as the event target, so the job's completion is
     * reported to this module and can resume the waiting sub.
     */
    public static Class<?> getObject() {
		return utilscomunicacaoservico.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        // Set before the process setup so that anything raised during creation can already reach
        // this instance.
        mostCurrent = this;
        // Process-level setup runs only while processBA is null, so a service recreated in the
        // same process keeps the same BA, event map and globals.
        if (processBA == null) {
            processBA = new BA(this, null, null, "melvemex.comercial", "melvemex.comercial.utilscomunicacaoservico");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Runs the process-global initializers through the main module by reflection; any
                // failure is rethrown as a RuntimeException and aborts creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's methods by name; handleStart looks up "service_start" in this
            // map, so the event is never raised without it.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // A fresh helper per instance, unlike processBA, which outlives individual instances.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "melvemex.comercial.utilscomunicacaoservico", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when StarterHelper allows creation to proceed now;
        // otherwise the deferred runnable in onStartCommand raises it just before the first start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (utilscomunicacaoservico) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        // Hooks run after the create event, on every creation and not only the first one in the
        // process.
        processBA.runHook("oncreate", this, null);
		
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Legacy start callback; it forwards to onStartCommand with zero flags and start id, so
		// both entry points share one path.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    		// When StarterHelper accepts the start it runs the first runnable, which goes straight
    		// to handleStart. When it returns false, the second runnable is registered to raise
    		// service_create, then handle the start, then remove the wait, so creation still
    		// precedes the start event.
    		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
				public void run() {
		    handleStart(intent);
				}}))
					ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
						public void run() {
                    processBA.setActivityPaused(false);
       BA.LogInfo("** Service (utilscomunicacaoservico) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
						}
					});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: if the system kills the process, the service is not restarted until
		// something starts it again, so the timer stays off until then.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Raises service_start only if such a sub was registered. A sub with parameters gets the start
     * intent wrapped by handleStartIntent; a sub without parameters gets nothing. _service_start
     * here takes one parameter, so the first branch is the one used.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (utilscomunicacaoservico) Start **");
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
        super.onDestroy();
        BA.LogInfo("** Service (utilscomunicacaoservico) Destroy **");
        // The destroy event is raised while processBA.service and mostCurrent still point at this
        // instance; both are cleared only afterwards.
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
        mostCurrent = null;
        processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; clients can only start the service.
        return null;
    }

    /**
     * Empty handlers that return "", as every sub in this module does when it has no value to
     * give.
     */
    public static String _service_create() throws Exception{
return "";
}
    public static String _service_destroy() throws Exception{
return "";
}
    public static String _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// The timer is a process global, so a repeated start sets up the same one again and adds no other.
// Automatic transmission check every two minutes
_vtimer.Initialize(processBA,"vTimer1",(long) (120000));
// Enabling starts the periodic ticks; the first tick comes one full interval (120000 ms) after
// this call, not immediately.
_vtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
    /**
     * Each tick starts a send of type "T" and drops the returned wrapper, so the tick does not
     * wait. Because the HTTP timeout is longer than the tick interval, a new run can begin while
     * an earlier one is still suspended.
     */
    public static String _vtimer1_tick() throws Exception{
_conectar_envio("T");
return "";
}
    /**
     * State machine for the pre-send check. It returns "OK" at once when no USUARIO_ACESSO is set.
     * It skips everything while FORM_PEDIDO_CARREGADO is "S". Otherwise it posts the seller code
     * to EXT.ValidarHorario and starts _exportar only when the body is exactly "true". Its fields
     * keep the locals alive across the suspension.
     */
    public static class ResumableSub_Conectar_Envio extends BA.ResumableSub {
public ResumableSub_Conectar_Envio(melvemex.comercial.utilscomunicacaoservico parent,String _vtipo) {
this.parent = parent;
this._vtipo = _vtipo;
}
melvemex.comercial.utilscomunicacaoservico parent;
String _vtipo;
/**
 * Set to "" at the start and never changed, so every path except the empty-user exit returns "".
 */
String _vret = "";
httpjob _j = null;
String _vresposta = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case stores the next state and breaks back into this loop. A return either ends the sub
    // through ReturnFromResumableSub or suspends it in WaitFor until resume is called again with
    // the job in result[0].
    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_vret = "";
if (true) break;

case 1:
this.state = 6;
// No configured user means nothing can be sent, so the sub finishes with "OK" without touching the
// network.
if ((mostCurrent._utils._get_parametro(processBA,"USUARIO_ACESSO")).equals("")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
Common.ReturnFromResumableSub(this, "OK");
return;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 22;
// Any value other than "S" counts as "form not loaded", including an empty parameter.
if ((mostCurrent._utils._get_parametro(processBA,"FORM_PEDIDO_CARREGADO")).equals("S") == false) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_j = new httpjob();
// The empty job name and this module's class make the job's completion come back to this module,
// where WaitFor picks it up.
_j._initialize(processBA,"",utilscomunicacaoservico.getObject());
// 150000 ms is two and a half minutes, 30 seconds longer than the timer's 120000 ms interval.
_j._getrequest().setTimeout((int) (150000));
// The URL is the stored ENDERECO_ACESSO with "EXT.ValidarHorario" appended directly, so the stored
// address needs its own trailing separator; the body is the single form field vendedor.
_j._poststring(mostCurrent._utils._get_parametro(processBA,"ENDERECO_ACESSO")+"EXT.ValidarHorario","vendedor="+mostCurrent._utils._get_parametro(processBA,"USUARIO_ACESSO"));
// Suspends here; when jobdone fires for _j, resume is called again and execution continues at
// state 23.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 23;
return;
case 23:
this.state = 10;
// The completed job arrives as the first result element and replaces the local reference.
_j = (httpjob) result[0];
if (true) break;

case 10:
this.state = 21;
// A failed request (timeout, HTTP error) skips straight to the release in state 21 and returns "".
if (_j._success) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_vresposta = _j._getstring();
// Hides any progress dialog left open by the app, and only when the request succeeded.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 13:
this.state = 20;
// The comparison is exact: "True", " true" or a JSON-quoted value do not match, and no export
// starts.
if ((_vresposta).equals("true")) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_j._release();
 if (true) break;

case 16:
this.state = 19;
// The parameter is read again because it may have changed during the HTTP wait. Example: with type
// "T" and the form still not loaded, the inner test is false and the export runs. If the form was
// loaded meanwhile, the export is skipped. With type "P", the export runs either way.
if (!((mostCurrent._utils._get_parametro(processBA,"FORM_PEDIDO_CARREGADO")).equals("S") && !_vtipo.equals("P"))) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
// The export's wrapper is discarded, so this sub finishes without waiting for the export to
// complete.
_exportar(_vtipo);
 if (true) break;

case 19:
this.state = 20;
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 22;
_j._release();
 if (true) break;

case 22:
this.state = -1;
// Reached on every path except the empty-user exit.
Common.ReturnFromResumableSub(this, _vret);
return;

default:
if (true) break;

            }
        }
    }
}
/**
 * Runs the new sub synchronously up to its first WaitFor or return; the wrapper lets a caller wait
 * for completion, though the tick handler ignores it. The parent is null, so the sub works only
 * through static fields.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _conectar_envio(String _vtipo) throws Exception{
ResumableSub_Conectar_Envio rsub = new ResumableSub_Conectar_Envio(null,_vtipo);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Empty handler; finished jobs reach the suspended subs through WaitFor rather than through this
 * method.
 */
public static void  _jobdone(httpjob _j) throws Exception{
}
/**
 * State machine for the export. It reads credentials and the server address from CONFIGURACOES.
 * Then it branches on the starter's user type: type 2 sends eligible orders and pending visits,
 * any type above 2 sends approval decisions. Type "P" then refreshes stock. It returns "" when
 * nothing was posted, and otherwise "OK" or "ERRO" from the last data POST. Every local lives in a
 * field so it survives suspensions.
 */
public static class ResumableSub_Exportar extends BA.ResumableSub {
public ResumableSub_Exportar(melvemex.comercial.utilscomunicacaoservico parent,String _vtipo) {
this.parent = parent;
this._vtipo = _vtipo;
}
melvemex.comercial.utilscomunicacaoservico parent;
String _vtipo;
boolean _vconectado = false;
anywheresoftware.b4a.phone.Phone _vfonestatus = null;
String _vusuariocodigo = "";
String _vusuariosenha = "";
String _vendacesso = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorpedidos = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorvisitas = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorpedidosaprovacao = null;
anywheresoftware.b4a.objects.collections.List _vlistexportacao = null;
anywheresoftware.b4a.objects.collections.List _vlistexportacaopesquisa = null;
anywheresoftware.b4a.objects.collections.List _vlistexportacaovisita = null;
String _vretorno = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorcnx = null;
long _vhora = 0L;
int _n = 0;
String _x = "";
int _vtotalminutos = 0;
int _vminutosparam = 0;
String _vdtpedido = "";
anywheresoftware.b4a.objects.collections.Map _mapapedido = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursoritens = null;
anywheresoftware.b4a.objects.collections.List _listaitens = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _mapitem = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursoritensdistribuidos = null;
anywheresoftware.b4a.objects.collections.List _listaitensdistribuidos = null;
int _y = 0;
String[] _vstrtmp = null;
anywheresoftware.b4a.objects.collections.Map _mapitemdistribuido = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursortemdistribuidos = null;
anywheresoftware.b4a.objects.collections.Map _mapavisita = null;
String _text = "";
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsongenerator = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsongeneratorvisita = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsongeneratorpesquisa = null;
httpjob _j = null;
String _updatepedidos = "";
/**
 * Start and end values for each for-loop, kept as fields like every other local of the sub.
 */
int step43;
int limit43;
int step53;
int limit53;
int step60;
int limit60;
int step61;
int limit61;
int step73;
int limit73;
int step92;
int limit92;
int step93;
int limit93;
int step113;
int limit113;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The try around the switch makes catchState act as a handler: while it is nonzero, an
    // exception jumps to that state with the exception stored in processBA; while it is 0, the
    // exception propagates out of resume.
    while (true) {
        try {

        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_vconectado = anywheresoftware.b4a.keywords.Common.False;
_vfonestatus = new anywheresoftware.b4a.phone.Phone();
_vusuariocodigo = "";
_vusuariosenha = "";
_vendacesso = "";
_vcursorpedidos = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursorvisitas = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursorpedidosaprovacao = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vlistexportacao = new anywheresoftware.b4a.objects.collections.List();
_vlistexportacaopesquisa = new anywheresoftware.b4a.objects.collections.List();
_vlistexportacaovisita = new anywheresoftware.b4a.objects.collections.List();
_vretorno = "";
_vconectado = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 1:
this.state = 4;
// A mobile data state of "CONNECTED" counts as connected, and so does the wifi_on setting reading
// "1".
if ((_vfonestatus.GetDataState()).equals("CONNECTED")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_vconectado = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 4:
this.state = 7;
if ((_vfonestatus.GetSettings("wifi_on")).equals(BA.NumberToString(1))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_vconectado = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 7:
this.state = 10;
if (_vconectado==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
Common.ReturnFromResumableSub(this, "ERRO");
return;

case 10:
this.state = 11;
_vcursorcnx = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Only the first row of CONFIGURACOES is used; positioning at 0 expects the table to have at least
// one row.
_vcursorcnx = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT * FROM CONFIGURACOES")));
_vcursorcnx.setPosition((int) (0));
_vusuariocodigo = _vcursorcnx.GetString("CD_USUARIO");
_vusuariosenha = _vcursorcnx.GetString("DS_SENHA");
if (true) break;

case 11:
this.state = 16;
// "N" selects END_ACESSO; any other value, including empty, selects END_AMBIENTE as the base URL
// for every later POST.
if ((_vcursorcnx.GetString("ID_AMBIENTE")).equals("N")) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
this.state = 16;
_vendacesso = _vcursorcnx.GetString("END_ACESSO");
 if (true) break;

case 15:
this.state = 16;
_vendacesso = _vcursorcnx.GetString("END_AMBIENTE");
 if (true) break;

case 16:
this.state = 17;
_vcursorcnx.Close();
if (true) break;

case 17:
this.state = 22;
// Opens Database.db3 under the starter's database path when the shared connection is not open.
if (mostCurrent._starter._vsql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 22;
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 22:
this.state = 23;
_vlistexportacao.Initialize();
_vlistexportacaovisita.Initialize();
_vlistexportacaopesquisa.Initialize();
// Visits not yet marked 'E' and not linked to a draft order; the success update in state 145 uses
// the same filter so that it marks the same set.
_vcursorvisitas = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT * FROM VISITAS v WHERE v.enviado <> 'E' AND NOT EXISTS(SELECT 1 FROM pedido ped WHERE ped.pedidoLocal = v.pedido AND ped.isDraft='1')")));
// Orders still flagged as pending on the device; the type-2 branch replaces this cursor with a
// narrower query.
_vcursorpedidos = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT * FROM PEDIDO WHERE onAndroid = 1")));
// Approval rows with status L, N or LB; the branch for user types above 2 reopens them with a
// shaped column list.
_vcursorpedidosaprovacao = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT * FROM pedido_aprovacao WHERE status='L' or status ='N' or status = 'LB'")));
if (true) break;

case 23:
this.state = 196;
// User type 2 goes to the order and visit export (state 25), above 2 to approvals (state 164), and
// below 2 straight to state 196 with _vretorno still "".
if (mostCurrent._starter._vtipousuario==2) { 
this.state = 25;
}else 
{if (mostCurrent._starter._vtipousuario>2) { 
this.state = 164;
}}if (true) break;

case 25:
this.state = 26;
_vcursorpedidos.Close();
// Keeps only non-draft orders plus ready-delivery ones (isProntaEntrega=1), even when those are
// drafts.
_vcursorpedidos = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT * FROM PEDIDO WHERE (onAndroid = 1 AND isDraft=0) OR (onAndroid = 1 AND isProntaEntrega=1)")));
mostCurrent._starter._vsql.BeginTransaction();
// Clears envioAutomatico on every order so that only orders queued in this run carry 'S'. The
// success update in state 142 relies on this to clear onAndroid for exactly those orders.
mostCurrent._starter._vsql.ExecNonQuery("UPDATE pedido set envioAutomatico = ''");
mostCurrent._starter._vsql.TransactionSuccessful();
mostCurrent._starter._vsql.EndTransaction();
 if (true) break;

case 26:
this.state = 99;
// With no eligible orders the sub moves on to visits, then to the error-file upload.
if (_vcursorpedidos.getRowCount()>0) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
// Sets the process-wide date format, which the DateTimeParse below depends on. It also shapes
// DateTime.Date in the log file name and in the error upload.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
_vhora = (long) (0);
if (true) break;

case 29:
this.state = 98;
step43 = 1;
// Bounds for the 0-based row loop driven by states 200 and 201: 3 rows give a limit of 2 and n =
// 0, 1, 2.
limit43 = (int) (_vcursorpedidos.getRowCount()-1);
_n = (int) (0) ;
this.state = 200;
if (true) break;

case 31:
this.state = 32;
_vcursorpedidos.setPosition(_n);
_x = _vcursorpedidos.GetString("horaPedidoLocal");
// The order's date (yyyy-MM-dd, turned into the dd/MM/yyyy format set above) and time of day.
// Example: yesterday 15:00 against a current time of 11:40 gives 20 h 40 min, which is 1240 minutes.
_vhora = anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(mostCurrent._utils._convertdate(processBA,_vcursorpedidos.GetString("dataPedidoLocal"),"yyyy-MM-dd","dd/MM/yyyy"),_x);
_vtotalminutos = 0;
// Whole minutes from the order to now, days included.
_vtotalminutos = (int) ((anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_vhora)/anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute);
_vminutosparam = 0;
// The parameter is parsed as a double and truncated, so "30.9" becomes 30. A non-numeric value
// throws here while catchState is 0, which aborts the whole sub.
_vminutosparam = (int) (Double.parseDouble(mostCurrent._utils._get_parametro(processBA,"TEMPO_TRANSMISSAO_AUTOMATICA"))+0);
if (true) break;

case 32:
this.state = 97;
// Read as (age > limit and type "T") or ready-delivery. With a limit of 30, a 45-minute-old order
// is sent on a "T" run. With type "P", only orders with isProntaEntrega "1" are sent. Skipped
// orders keep an empty envioAutomatico and stay pending.
if (_vtotalminutos>_vminutosparam && _vtipo.equals("T") || (_vcursorpedidos.GetString("isProntaEntrega")).equals("1")) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
this.state = 96;
// Arms state 95 as the handler while this order's payload is built. Any exception logs the message
// and ends the whole sub with "ERRO", so nothing at all is posted in that run.
this.catchState = 95;
this.state = 37;
if (true) break;

case 37:
this.state = 38;
this.catchState = 95;
_vdtpedido = "";
_mapapedido = new anywheresoftware.b4a.objects.collections.Map();
_mapapedido.Initialize();
_vcursorpedidos.setPosition(_n);
_vdtpedido = mostCurrent._utils._convertdate(processBA,_vcursorpedidos.GetString("dataPedidoLocal"),"yyyy-MM-dd","dd/MM/yyyy")+" "+_vcursorpedidos.GetString("horaPedidoLocal");
// Trimmed columns must not be NULL, because trim on a null value throws and lands in the handler.
// pedidoOrigem and utilizaVerbaPagador are passed through without trimming.
_mapapedido.Put((Object)("cliente"),(Object)(_vcursorpedidos.GetString("cliente").trim()));
_mapapedido.Put((Object)("operacaoVenda"),(Object)(_vcursorpedidos.GetString("operacaoVenda").trim()));
_mapapedido.Put((Object)("vendedor"),(Object)(_vusuariocodigo));
_mapapedido.Put((Object)("dataPedidoLocal"),(Object)(_vdtpedido));
_mapapedido.Put((Object)("totalPedido"),(Object)(_vcursorpedidos.GetString("totalPedido").trim()));
_mapapedido.Put((Object)("observacao"),(Object)(_vcursorpedidos.GetString("observacao").trim()));
_mapapedido.Put((Object)("ordemFornecimento"),(Object)(_vcursorpedidos.GetString("ordemFornecimento").trim()));
_mapapedido.Put((Object)("forma_pagamento"),(Object)(_vcursorpedidos.GetString("id_formaPg").trim()));
_mapapedido.Put((Object)("tabelaPreco"),(Object)(_vcursorpedidos.GetString("tabelaPreco").trim()));
_mapapedido.Put((Object)("condicaoPagto"),(Object)(_vcursorpedidos.GetString("condicaoPagto").trim()));
_mapapedido.Put((Object)("prazoEntrega"),(Object)(_vcursorpedidos.GetString("dataEmbarque").trim()));
_mapapedido.Put((Object)("id_pedido"),(Object)(_vcursorpedidos.GetString("pedidoLocal").trim()));
_mapapedido.Put((Object)("naRota"),(Object)(_vcursorpedidos.GetString("naRota").trim()));
_mapapedido.Put((Object)("pedidobonificacao"),(Object)(_vcursorpedidos.GetString("pedidoOrigem")));
_mapapedido.Put((Object)("utilizaVerbaPagador"),(Object)(_vcursorpedidos.GetString("utilizaVerbaPagador")));
if (true) break;

case 38:
this.state = 43;
// The per-order operacao510 value is sent only when OPERACAO_510 is "S"; otherwise "0" is sent for
// every order.
if ((mostCurrent._utils._get_parametro(processBA,"OPERACAO_510")).equals("S")) { 
this.state = 40;
}else {
this.state = 42;
}if (true) break;

case 40:
this.state = 43;
_mapapedido.Put((Object)("operacao510"),(Object)(_vcursorpedidos.GetString("operacao510")));
 if (true) break;

case 42:
this.state = 43;
_mapapedido.Put((Object)("operacao510"),(Object)("0"));
 if (true) break;

case 43:
this.state = 44;
_vcursoritens = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The order id is concatenated unquoted; IFNULL gives the payer column a non-null alias,
// idPagadorX.
_vcursoritens = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT *, IFNULL(idPagador,'') idPagadorX  FROM pedido_item WHERE pedidoLocal="+_vcursorpedidos.GetString("pedidoLocal").trim())));
_listaitens = new anywheresoftware.b4a.objects.collections.List();
_listaitens.Initialize();
if (true) break;

case 44:
this.state = 60;
step53 = 1;
limit53 = (int) (_vcursoritens.getRowCount()-1);
_i = (int) (0) ;
this.state = 202;
if (true) break;

case 46:
this.state = 47;
_vcursoritens.setPosition(_i);
_mapitem = new anywheresoftware.b4a.objects.collections.Map();
_mapitem.Initialize();
_mapitem.Put((Object)("sequencia"),(Object)(_vcursoritens.GetString("sequencia").trim()));
_mapitem.Put((Object)("produto"),(Object)(_vcursoritens.GetString("produto").trim()));
_mapitem.Put((Object)("preco"),(Object)(_vcursoritens.GetString("preco").trim().replace(",",".")));
_mapitem.Put((Object)("precoBase"),(Object)(_vcursoritens.GetString("precoBase").trim().replace(",",".")));
_mapitem.Put((Object)("quantidade"),(Object)(_vcursoritens.GetString("quantidade").trim().replace(",",".")));
_mapitem.Put((Object)("embalagem"),(Object)(_vcursoritens.GetString("embalagem").trim()));
_mapitem.Put((Object)("qtEmbalagem"),(Object)(_vcursoritens.GetString("qtEmbalagem")));
_mapitem.Put((Object)("observacao"),(Object)(_vcursoritens.GetString("obs").trim()));
_mapitem.Put((Object)("sugestao"),(Object)(_vcursoritens.GetString("sugestao")));
_mapitem.Put((Object)("idCombo"),(Object)(_vcursoritens.GetString("idCombo")));
_mapitem.Put((Object)("seqCombo"),(Object)(_vcursoritens.GetString("seqCombo")));
_mapitem.Put((Object)("distribuido"),(Object)(_vcursoritens.GetString("distribuido")));
_mapitem.Put((Object)("operacao"),(Object)(_vcursoritens.GetString("operacao")));
if (true) break;

case 47:
this.state = 52;
// A payer id of "0" is sent as empty, and a NULL one is already "" through the IFNULL, so both
// arrive as "".
if ((_vcursoritens.GetString("idPagadorX")).equals("0")) { 
this.state = 49;
}else {
this.state = 51;
}if (true) break;

case 49:
this.state = 52;
_mapitem.Put((Object)("idPagador"),(Object)(""));
 if (true) break;

case 51:
this.state = 52;
_mapitem.Put((Object)("idPagador"),(Object)(_vcursoritens.GetString("idPagadorX")));
 if (true) break;

case 52:
this.state = 53;
_vcursoritensdistribuidos = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Distribution rows of this order and product with a positive quantity. In LIKE, '_' matches any
// single character, so the pattern accepts keys that start with the product code followed by at
// least one more character.
_vcursoritensdistribuidos = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT * FROM pedido_item_distribuido WHERE pedidoLocal="+_vcursorpedidos.GetString("pedidoLocal").trim()+" AND quantidade > 0 AND Chave LIKE '"+_vcursoritens.GetString("produto").trim()+"_%'")));
_listaitensdistribuidos = new anywheresoftware.b4a.objects.collections.List();
_listaitensdistribuidos.Initialize();
if (true) break;

case 53:
this.state = 56;
step60 = 1;
limit60 = (int) (_vcursoritensdistribuidos.getRowCount()-1);
_y = (int) (0) ;
this.state = 204;
if (true) break;

case 55:
this.state = 205;
_vcursoritensdistribuidos.setPosition(_y);
_vstrtmp = new String[(int) (0)];
java.util.Arrays.fill(_vstrtmp,"");
// key format: produto_cliente_operacao
_vstrtmp = anywheresoftware.b4a.keywords.Common.Regex.Split("_",_vcursoritensdistribuidos.GetString("chave"));
_mapitemdistribuido = new anywheresoftware.b4a.objects.collections.Map();
_mapitemdistribuido.Initialize();
// Uses the second and third parts of the key. For the key "P1_C9_5", cliente is "C9" and operacao
// is "5". A key with fewer than three parts throws, and the handler turns that into "ERRO".
_mapitemdistribuido.Put((Object)("cliente"),(Object)(_vstrtmp[(int) (1)]));
_mapitemdistribuido.Put((Object)("operacao"),(Object)(_vstrtmp[(int) (2)]));
_mapitemdistribuido.Put((Object)("quantidade"),(Object)(_vcursoritensdistribuidos.GetString("quantidade").trim().replace(",",".")));
_listaitensdistribuidos.Add(_mapitemdistribuido.getObject());
 if (true) break;

case 56:
this.state = 59;
// The distribuicao entry is omitted, rather than sent empty, when no rows matched.
if (_listaitensdistribuidos.getSize()>0) { 
this.state = 58;
}if (true) break;

case 58:
this.state = 59;
_mapitem.Put((Object)("distribuicao"),(Object)(_listaitensdistribuidos.getObject()));
 if (true) break;

case 59:
this.state = 203;
_listaitens.Add(_mapitem.getObject());
 if (true) break;

case 60:
this.state = 61;
_vcursoritens = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Bonus and merchandising items of the order in one cursor. The UNION needs both tables to yield
// the same number of columns, and it drops rows that are identical in both.
_vcursoritens = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT pb.* FROM pedido_item_bonific pb WHERE pb.pedidoLocal= "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_vcursorpedidos.GetString("pedidoLocal").trim())+"\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tUNION\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tSELECT pm.* FROM pedido_item_merchan pm WHERE pm.pedidoLocal= "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_vcursorpedidos.GetString("pedidoLocal").trim()))));
if (true) break;

case 61:
this.state = 85;
step61 = 1;
limit61 = (int) (_vcursoritens.getRowCount()-1);
_i = (int) (0) ;
this.state = 206;
if (true) break;

case 63:
this.state = 64;
_vcursoritens.setPosition(_i);
_mapitem = new anywheresoftware.b4a.objects.collections.Map();
_mapitem.Initialize();
_mapitem.Put((Object)("sequencia"),(Object)(_vcursoritens.GetString("sequencia").trim()));
_mapitem.Put((Object)("produto"),(Object)(_vcursoritens.GetString("produto").trim()));
_mapitem.Put((Object)("preco"),(Object)(_vcursoritens.GetString("preco").trim().replace(",",".")));
_mapitem.Put((Object)("precoBase"),(Object)(_vcursoritens.GetString("precoBase").trim().replace(",",".")));
_mapitem.Put((Object)("quantidade"),(Object)(_vcursoritens.GetString("quantidade").trim().replace(",",".")));
_mapitem.Put((Object)("embalagem"),(Object)(_vcursoritens.GetString("embalagem").trim()));
_mapitem.Put((Object)("qtEmbalagem"),(Object)(_vcursoritens.GetString("qtEmbalagem")));
_mapitem.Put((Object)("operacao"),(Object)(_vcursoritens.GetString("operacao")));
_mapitem.Put((Object)("distribuido"),(Object)(_vcursoritens.GetString("distribuido")));
if (true) break;

case 64:
this.state = 84;
// Only items flagged distribuido "1" get a distribution list; the others are added as they are.
if ((_vcursoritens.GetString("distribuido")).equals("1")) { 
this.state = 66;
}if (true) break;

case 66:
this.state = 67;
_vcursortemdistribuidos = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Fetches every distribution row of the order, only so that its row count can decide the fallback
// below.
_vcursortemdistribuidos = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT * FROM pedido_item_distribuido WHERE pedidoLocal="+_vcursorpedidos.GetString("pedidoLocal").trim())));
_vcursoritensdistribuidos = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Narrower than the regular-item query: the key must also end with the item's operation, and '_%'
// before it requires at least one character ahead of that suffix.
_vcursoritensdistribuidos = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT * FROM pedido_item_distribuido WHERE pedidoLocal="+_vcursorpedidos.GetString("pedidoLocal").trim()+" AND quantidade > 0 AND Chave LIKE '"+_vcursoritens.GetString("produto").trim()+"_%' AND Chave LIKE '_%"+_vcursoritens.GetString("operacao").trim()+"'")));
_listaitensdistribuidos = new anywheresoftware.b4a.objects.collections.List();
_listaitensdistribuidos.Initialize();
if (true) break;

case 67:
this.state = 80;
// Matching rows are sent one by one. With no match, the item falls back to a single entry using
// the order's own cliente and operacao and the item quantity, but only if the order has any
// distribution rows at all; otherwise no list is attached.
if (_vcursoritensdistribuidos.getRowCount()>0) { 
this.state = 69;
}else {
this.state = 75;
}if (true) break;

case 69:
this.state = 70;
if (true) break;

case 70:
this.state = 73;
step73 = 1;
limit73 = (int) (_vcursoritensdistribuidos.getRowCount()-1);
_y = (int) (0) ;
this.state = 208;
if (true) break;

case 72:
this.state = 209;
_vcursoritensdistribuidos.setPosition(_y);
_vstrtmp = new String[(int) (0)];
java.util.Arrays.fill(_vstrtmp,"");
_vstrtmp = anywheresoftware.b4a.keywords.Common.Regex.Split("_",_vcursoritensdistribuidos.GetString("chave"));
_mapitemdistribuido = new anywheresoftware.b4a.objects.collections.Map();
_mapitemdistribuido.Initialize();
_mapitemdistribuido.Put((Object)("cliente"),(Object)(_vstrtmp[(int) (1)]));
_mapitemdistribuido.Put((Object)("operacao"),(Object)(_vstrtmp[(int) (2)]));
_mapitemdistribuido.Put((Object)("quantidade"),(Object)(_vcursoritensdistribuidos.GetString("quantidade").trim().replace(",",".")));
_listaitensdistribuidos.Add(_mapitemdistribuido.getObject());
 if (true) break;

case 73:
this.state = 80;
 if (true) break;

case 75:
this.state = 76;
if (true) break;

case 76:
this.state = 79;
if (_vcursortemdistribuidos.getRowCount()>0) { 
this.state = 78;
}if (true) break;

case 78:
this.state = 79;
_mapitemdistribuido = new anywheresoftware.b4a.objects.collections.Map();
_mapitemdistribuido.Initialize();
_mapitemdistribuido.Put((Object)("cliente"),(Object)(_vcursorpedidos.GetString("cliente").trim()));
_mapitemdistribuido.Put((Object)("operacao"),(Object)(_vcursorpedidos.GetString("operacao").trim()));
_mapitemdistribuido.Put((Object)("quantidade"),(Object)(_vcursoritens.GetString("quantidade").trim().replace(",",".")));
_listaitensdistribuidos.Add(_mapitemdistribuido.getObject());
 if (true) break;

case 79:
this.state = 80;
 if (true) break;

case 80:
this.state = 83;
if (_listaitensdistribuidos.getSize()>0) { 
this.state = 82;
}if (true) break;

case 82:
this.state = 83;
_mapitem.Put((Object)("distribuicao"),(Object)(_listaitensdistribuidos.getObject()));
 if (true) break;

case 83:
this.state = 84;
 if (true) break;

case 84:
this.state = 207;
_listaitens.Add(_mapitem.getObject());
 if (true) break;

case 85:
this.state = 86;
// The order map goes into the export list by reference, so the pedido_item_combo entry added in
// state 92 still ends up in the JSON.
_mapapedido.Put((Object)("itens"),(Object)(_listaitens.getObject()));
_vlistexportacao.Add(_mapapedido.getObject());
_vcursoritens = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursoritens = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT * FROM pedido_item_combo WHERE pedidoLocal="+_vcursorpedidos.GetString("pedidoLocal").trim())));
if (true) break;

case 86:
this.state = 93;
if (_vcursoritens.getRowCount()>0) { 
this.state = 88;
}if (true) break;

case 88:
this.state = 89;
// A new list, because the previous one is already attached to the order as its items.
_listaitens = new anywheresoftware.b4a.objects.collections.List();
_listaitens.Initialize();
if (true) break;

case 89:
this.state = 92;
step92 = 1;
limit92 = (int) (_vcursoritens.getRowCount()-1);
_i = (int) (0) ;
this.state = 210;
if (true) break;

case 91:
this.state = 211;
_vcursoritens.setPosition(_i);
_mapitem = new anywheresoftware.b4a.objects.collections.Map();
_mapitem.Initialize();
_mapitem.Put((Object)("pedidoLocal"),(Object)(_vcursoritens.GetString("pedidoLocal")));
_mapitem.Put((Object)("idCombo"),(Object)(_vcursoritens.GetString("idCombo")));
_mapitem.Put((Object)("qtCombo"),(Object)(_vcursoritens.GetString("qtCombo")));
_listaitens.Add(_mapitem.getObject());
 if (true) break;

case 92:
this.state = 93;
_mapapedido.Put((Object)("pedido_item_combo"),(Object)(_listaitens.getObject()));
 if (true) break;

case 93:
this.state = 96;
mostCurrent._starter._vsql.BeginTransaction();
// Each queued order is flagged 'S' in its own transaction as soon as its payload is complete. If
// the later POST fails, the flag stays until the next type-2 run clears it in state 25.
mostCurrent._starter._vsql.ExecNonQuery("UPDATE pedido set envioAutomatico = 'S' WHERE TRIM(pedidoLocal) = '"+_vcursorpedidos.GetString("pedidoLocal").trim()+"'");
mostCurrent._starter._vsql.TransactionSuccessful();
mostCurrent._starter._vsql.EndTransaction();
 if (true) break;

case 95:
this.state = 96;
this.catchState = 0;
// Logs only the exception message before ending the sub with "ERRO".
anywheresoftware.b4a.keywords.Common.LogImpl("848824576",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
Common.ReturnFromResumableSub(this, "ERRO");
return;

case 96:
this.state = 97;
// Disarms the handler, so errors after this order's payload, or in rows that are skipped,
// propagate out of resume.
this.catchState = 0;
 if (true) break;

case 97:
this.state = 201;
 if (true) break;

case 98:
this.state = 99;
 if (true) break;

case 99:
this.state = 112;
// Visits are collected whether or not any order was queued, so a run can post visits alone.
if (_vcursorvisitas.getRowCount()>0) { 
this.state = 101;
}if (true) break;

case 101:
this.state = 102;
if (true) break;

case 102:
this.state = 111;
step93 = 1;
limit93 = (int) (_vcursorvisitas.getRowCount()-1);
_n = (int) (0) ;
this.state = 212;
if (true) break;

case 104:
this.state = 105;
if (true) break;

case 105:
this.state = 110;
// Arms state 109 per visit: a failing row shows a message and the loop continues. Since the map is
// added to the list last, a failed visit is left out of the payload.
this.catchState = 109;
this.state = 107;
if (true) break;

case 107:
this.state = 110;
this.catchState = 109;
_mapavisita = new anywheresoftware.b4a.objects.collections.Map();
_mapavisita.Initialize();
_vcursorvisitas.setPosition(_n);
_mapavisita.Put((Object)("cliente"),(Object)(_vcursorvisitas.GetString("cliente").trim()));
_mapavisita.Put((Object)("data"),(Object)(_vcursorvisitas.GetString("data").trim()));
_mapavisita.Put((Object)("motivo"),(Object)(_vcursorvisitas.GetString("motivo").trim()));
_mapavisita.Put((Object)("id_pedido"),(Object)(_vcursorvisitas.GetString("pedido").trim()));
_mapavisita.Put((Object)("latitude"),(Object)(_vcursorvisitas.GetString("latitude").trim()));
_mapavisita.Put((Object)("longitude"),(Object)(_vcursorvisitas.GetString("longitude").trim()));
_mapavisita.Put((Object)("observacao"),(Object)(_vcursorvisitas.GetString("observacao").trim()));
_mapavisita.Put((Object)("naRota"),(Object)(_vcursorvisitas.GetString("naRota").trim()));
_vlistexportacaovisita.Add(_mapavisita.getObject());
 if (true) break;

case 109:
this.state = 110;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Erro na geração do arquivo de envio de visitas..."),BA.ObjectToCharSequence("Atenção"),processBA);
 if (true) break;

case 110:
this.state = 213;
this.catchState = 0;
 if (true) break;

case 111:
this.state = 112;
if (true) break;

case 112:
this.state = 153;
// The POST happens only when there is at least one order or visit; otherwise the sub goes straight
// to the error-file check.
if (_vlistexportacao.getSize()>0 || _vlistexportacaovisita.getSize()>0) { 
this.state = 114;
}if (true) break;

case 114:
this.state = 115;
_text = "";
// Form fields are concatenated without URL-encoding; only the JSON parts are escaped below, and
// the percent replacement comes later, just before sending.
_text = _text+"vendedor="+_vusuariocodigo;
_text = _text+"&senha="+_vusuariosenha;
_text = _text+"&versao="+mostCurrent._starter._vappversao;
// Counts orders only, not their items or visits.
_text = _text+"&quantidadepedidos="+BA.NumberToString(_vlistexportacao.getSize());
 if (true) break;

case 115:
this.state = 118;
// Coordinates are sent as "latitude,longitude" only when the starter reports GPS as enabled.
if (mostCurrent._starter._vgpsativado) { 
this.state = 117;
}if (true) break;

case 117:
this.state = 118;
_text = _text+"&coordenadas="+mostCurrent._starter._vlatitudeatual+","+mostCurrent._starter._vlongitudeatual;
 if (true) break;

case 118:
this.state = 121;
if (_vlistexportacao.getSize()>0) { 
this.state = 120;
}if (true) break;

case 120:
this.state = 121;
_jsongenerator = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_jsongenerator.Initialize2(_vlistexportacao);
_text = _text+"&dados="+_jsongenerator.ToString().replace("&","\\u0026").replace("+","\\u002b");
 if (true) break;

case 121:
this.state = 124;
if (_vlistexportacaovisita.getSize()>0) { 
this.state = 123;
}if (true) break;

case 123:
this.state = 124;
_jsongeneratorvisita = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_jsongeneratorvisita.Initialize2(_vlistexportacaovisita);
_text = _text+"&visitas="+_jsongeneratorvisita.ToString().replace("&","\\u0026").replace("+","\\u002b");
 if (true) break;

case 124:
this.state = 127;
if (_vlistexportacaopesquisa.getSize()>0) { 
this.state = 126;
}if (true) break;

case 126:
this.state = 127;
_jsongeneratorpesquisa = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_jsongeneratorpesquisa.Initialize2(_vlistexportacaopesquisa);
_text = _text+"&pesquisas="+_jsongeneratorpesquisa.ToString().replace("&","\\u0026").replace("+","\\u002b");
 if (true) break;

case 127:
this.state = 136;
// The sent-request log is written only when external storage is writable; its folder is created on
// first use.
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
this.state = 129;
}if (true) break;

case 129:
this.state = 130;
if (true) break;

case 130:
this.state = 135;
if (!anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._rp.GetSafeDirDefaultExternal(""),"PEDIDOS_ENVIADOS")) { 
this.state = 132;
}if (true) break;

case 132:
this.state = 135;
anywheresoftware.b4a.keywords.Common.File.MakeDir(mostCurrent._starter._rp.GetSafeDirDefaultExternal(""),"PEDIDOS_ENVIADOS");
 if (true) break;

case 135:
// The log file name is the current date and time with '/' and ':' replaced by '-', so two sends
// within the same second write to the same file and the later one overwrites it.
this.state = 136;
// Keeps a copy of the sent request; the password is masked in the stored copy
anywheresoftware.b4a.keywords.Common.File.WriteString(mostCurrent._starter._rp.GetSafeDirDefaultExternal("")+"/PEDIDOS_ENVIADOS",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()).replace("/","-")+"-"+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()).replace(":","-")+".TXT",_vendacesso+"Android.ExportarDados?"+_text.replace("&senha="+_vusuariosenha,"&senha=***"));
 if (true) break;

case 136:
this.state = 137;
// Applied after the log copy, so the stored copy keeps the original '%' characters while the
// posted body carries "<perc>" instead.
_text = _text.replace("%","<perc>");
_j = new httpjob();
_j._initialize(processBA,"",utilscomunicacaoservico.getObject());
_j._getrequest().setTimeout((int) (150000));
// Suspends until the export POST completes; resumes at state 214.
_j._poststring(_vendacesso+"Android.ExportarDados",_text);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 214;
return;
case 214:
this.state = 137;
_j = (httpjob) result[0];
if (true) break;

case 137:
this.state = 152;
// On success, one transaction clears the pending flag of the orders queued in this run, marks the
// selected visits as sent and empties pesquisa_mercado when surveys were included. On failure,
// nothing changes locally, so the same data is picked up again on the next run.
if (_j._success) { 
this.state = 139;
}else {
this.state = 151;
}if (true) break;

case 139:
this.state = 140;
mostCurrent._starter._vsql.BeginTransaction();
if (true) break;

case 140:
this.state = 143;
if (_vlistexportacao.getSize()>0) { 
this.state = 142;
}if (true) break;

case 142:
this.state = 143;
// Only orders that were queued in this run (envioAutomatico 'S') leave the pending set; orders
// skipped by the age test keep onAndroid = 1.
mostCurrent._starter._vsql.ExecNonQuery("UPDATE pedido set onAndroid = 0 where onAndroid = 1 and envioAutomatico = 'S'");
 if (true) break;

case 143:
this.state = 146;
if (_vlistexportacaovisita.getSize()>0) { 
this.state = 145;
}if (true) break;

case 145:
this.state = 146;
mostCurrent._starter._vsql.ExecNonQuery("UPDATE visitas set enviado = 'E' WHERE enviado <> 'E' AND NOT EXISTS(SELECT 1 FROM pedido ped WHERE ped.pedidoLocal = visitas.pedido AND ped.isDraft='1')");
 if (true) break;

case 146:
this.state = 149;
if (_vlistexportacaopesquisa.getSize()>0) { 
this.state = 148;
}if (true) break;

case 148:
this.state = 149;
mostCurrent._starter._vsql.ExecNonQuery("DELETE FROM pesquisa_mercado");
 if (true) break;

case 149:
this.state = 152;
mostCurrent._starter._vsql.TransactionSuccessful();
mostCurrent._starter._vsql.EndTransaction();
_j._release();
_vretorno = "OK";
 if (true) break;

case 151:
this.state = 152;
_j._release();
// The failure result stands even if the error-file upload that follows succeeds.
_vretorno = "ERRO";
 if (true) break;

case 152:
this.state = 153;
 if (true) break;

case 153:
this.state = 162;
// The daily error file name is built from the unpadded day and month, so day 5 of month 3 gives
// "erro-53.txt". This check runs for type-2 users on every run, including runs where no data was
// posted.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._rp.GetSafeDirDefaultExternal(""),"erro-"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+".txt")) { 
this.state = 155;
}if (true) break;

case 155:
this.state = 156;
_text = anywheresoftware.b4a.keywords.Common.File.ReadString(mostCurrent._starter._rp.GetSafeDirDefaultExternal(""),"erro-"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+".txt");
_j = new httpjob();
_j._initialize(processBA,"",utilscomunicacaoservico.getObject());
_j._getrequest().setTimeout((int) (150000));
// The error text and date go into the form unencoded; the date uses the process's current date
// format.
_j._poststring(_vendacesso+"Android.RegistrarErro","vendedor="+mostCurrent._utils._get_parametro(processBA,"USUARIO_ACESSO")+"&versao="+mostCurrent._starter._vappversao+"&erro="+_text+"&data="+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"&detalhes=''");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 215;
return;
case 215:
this.state = 156;
_j = (httpjob) result[0];
if (true) break;

case 156:
this.state = 161;
if (_j._success) { 
this.state = 158;
}else {
this.state = 160;
}if (true) break;

case 158:
this.state = 161;
// The file is removed only after a successful upload. The name is recomputed from the current
// time, so it matches only if the day has not changed during the wait.
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._starter._rp.GetSafeDirDefaultExternal(""),"erro-"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+".txt");
_j._release();
 if (true) break;

case 160:
this.state = 161;
_j._release();
 if (true) break;

case 161:
this.state = 162;
 if (true) break;

case 162:
this.state = 196;
if (true) break;

case 164:
this.state = 165;
_updatepedidos = "";
_vcursorpedidosaprovacao.Close();
// Commas inside justificativa become spaces, and NULL justificativa or pagador become the text
// 'null', because each record is comma-separated below.
_vcursorpedidosaprovacao = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._starter._vsql.ExecQuery("SELECT pedidoLocal, status, REPLACE(IFNULL(justificativa,'null'),',',' ') justificativa, IFNULL(pagador,'null') pagador FROM pedido_aprovacao WHERE status = 'N' or status = 'L' or status = 'LB'")));
if (true) break;

case 165:
this.state = 174;
// With no approval rows a toast is shown and the branch falls through to the plain POST in state
// 188.
if (_vcursorpedidosaprovacao.getRowCount()>0) { 
this.state = 167;
}else {
this.state = 173;
}if (true) break;

case 167:
this.state = 168;
if (true) break;

case 168:
this.state = 171;
step113 = 1;
limit113 = (int) (_vcursorpedidosaprovacao.getRowCount()-1);
_n = (int) (0) ;
this.state = 216;
if (true) break;

case 170:
this.state = 217;
_vcursorpedidosaprovacao.setPosition(_n);
// One record per row as "pedidoLocal,status,pagador,justificativa;". Example: order 12 approved
// with no payer gives "12,L,null,ok;".
_updatepedidos = _updatepedidos+_vcursorpedidosaprovacao.GetString("pedidoLocal")+","+_vcursorpedidosaprovacao.GetString("status")+","+_vcursorpedidosaprovacao.GetString("pagador")+","+_vcursorpedidosaprovacao.GetString("justificativa")+";";
 if (true) break;

case 171:
this.state = 174;
 if (true) break;

case 173:
this.state = 174;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nenhum pedido a ser enviado."),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 174:
this.state = 195;
// A non-empty string means at least one approval row exists; an empty one sends a request with no
// data fields.
if (_updatepedidos.length()>0) { 
this.state = 176;
}else {
this.state = 188;
}if (true) break;

case 176:
this.state = 177;
_text = "";
_text = _text+"vendedor="+_vusuariocodigo;
_text = _text+"&versao="+mostCurrent._starter._vappversao;
_text = _text+"&quantidadepedidos=0";
 if (true) break;

case 177:
this.state = 180;
if (mostCurrent._starter._vgpsativado) { 
this.state = 179;
}if (true) break;

case 179:
this.state = 180;
_text = _text+"&coordenadas="+mostCurrent._starter._vlatitudeatual+","+mostCurrent._starter._vlongitudeatual;
 if (true) break;

case 180:
this.state = 181;
_text = _text+"&senha="+_vusuariosenha+"&aprovacao=true&dados=";
// Unlike the order export, this payload is URL-encoded as UTF-8, so the commas and semicolons
// survive intact.
_text = _text+new anywheresoftware.b4a.objects.StringUtils().EncodeUrl(_updatepedidos,"UTF8");
_j = new httpjob();
_j._initialize(processBA,"",utilscomunicacaoservico.getObject());
_j._getrequest().setTimeout((int) (150000));
_j._poststring(_vendacesso+"Android.ExportarDados",_text);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 218;
return;
case 218:
this.state = 181;
_j = (httpjob) result[0];
if (true) break;

case 181:
this.state = 186;
if (_j._success) { 
this.state = 183;
}else {
this.state = 185;
}if (true) break;

case 183:
this.state = 186;
mostCurrent._starter._vsql.BeginTransaction();
// On success the sent statuses are removed locally; on failure the rows stay and are sent again
// next time.
mostCurrent._starter._vsql.ExecNonQuery("DELETE FROM pedido_aprovacao WHERE status = 'N' or status = 'L' or status = 'LB'");
mostCurrent._starter._vsql.TransactionSuccessful();
mostCurrent._starter._vsql.EndTransaction();
_j._release();
_vretorno = "OK";
 if (true) break;

case 185:
this.state = 186;
anywheresoftware.b4a.keywords.Common.LogImpl("848824740","Exportando dados: "+_j._errormessage,0);
_j._release();
_vretorno = "ERRO";
 if (true) break;

case 186:
this.state = 195;
 if (true) break;

// Request without data; here the coordinates are included without checking whether GPS is enabled.
case 188:
this.state = 189;
_text = "";
_text = _text+"vendedor="+_vusuariocodigo;
_text = _text+"&senha="+_vusuariosenha;
_text = _text+"&versao="+mostCurrent._starter._vappversao;
_text = _text+"&coordenadas="+mostCurrent._starter._vlatitudeatual+","+mostCurrent._starter._vlongitudeatual;
_j = new httpjob();
_j._initialize(processBA,"",utilscomunicacaoservico.getObject());
_j._getrequest().setTimeout((int) (150000));
_j._poststring(_vendacesso+"Android.ExportarDados",_text);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 219;
return;
case 219:
this.state = 189;
_j = (httpjob) result[0];
if (true) break;

case 189:
this.state = 194;
if (_j._success) { 
this.state = 191;
}else {
this.state = 193;
}if (true) break;

case 191:
this.state = 194;
_j._release();
_vretorno = "OK";
 if (true) break;

case 193:
this.state = 194;
_j._release();
_vretorno = "ERRO";
 if (true) break;

case 194:
this.state = 195;
 if (true) break;

case 195:
this.state = 196;
 if (true) break;

case 196:
this.state = 199;
// Only type "P" refreshes the stock, and it is not awaited: the refresh continues on its own after
// this sub returns.
if (_vtipo.equals("P")) { 
this.state = 198;
}if (true) break;

case 198:
this.state = 199;
_atualiza_estoque(_vendacesso,_vusuariocodigo,_vusuariosenha);
 if (true) break;

case 199:
this.state = -1;
// Closes whichever cursors the branches left in these fields, including the reopened order and
// approval cursors.
_vcursorvisitas.Close();
_vcursorpedidos.Close();
_vcursorpedidosaprovacao.Close();
// "" when no data POST ran: a user type below 2, or a type-2 run with nothing to send. The
// error-file upload never changes this value.
Common.ReturnFromResumableSub(this, _vretorno);
return;

case 200:
this.state = 98;
// The step is 1, so the loop runs while n <= limit; an empty cursor gives a limit of -1 and skips
// the body entirely.
if ((step43 > 0 && _n<= limit43) || (step43 < 0 && _n >= limit43)) this.state = 31;
if (true) break;

case 201:
this.state = 200;
// Adds the step and returns to the test in state 200; the other loop pairs below work the same
// way.
_n = _n + 0 + step43 ;
if (true) break;

case 202:
this.state = 60;
if ((step53 > 0 && _i<= limit53) || (step53 < 0 && _i >= limit53)) this.state = 46;
if (true) break;

case 203:
this.state = 202;
_i = _i + 0 + step53 ;
if (true) break;

case 204:
this.state = 56;
if ((step60 > 0 && _y<= limit60) || (step60 < 0 && _y >= limit60)) this.state = 55;
if (true) break;

case 205:
this.state = 204;
_y = _y + 0 + step60 ;
if (true) break;

case 206:
this.state = 85;
if ((step61 > 0 && _i<= limit61) || (step61 < 0 && _i >= limit61)) this.state = 63;
if (true) break;

case 207:
this.state = 206;
_i = _i + 0 + step61 ;
if (true) break;

case 208:
this.state = 73;
if ((step73 > 0 && _y<= limit73) || (step73 < 0 && _y >= limit73)) this.state = 72;
if (true) break;

case 209:
this.state = 208;
_y = _y + 0 + step73 ;
if (true) break;

case 210:
this.state = 92;
if ((step92 > 0 && _i<= limit92) || (step92 < 0 && _i >= limit92)) this.state = 91;
if (true) break;

case 211:
this.state = 210;
_i = _i + 0 + step92 ;
if (true) break;

case 212:
this.state = 111;
if ((step93 > 0 && _n<= limit93) || (step93 < 0 && _n >= limit93)) this.state = 104;
if (true) break;

case 213:
this.state = 212;
_n = _n + 0 + step93 ;
if (true) break;

case 216:
this.state = 171;
if ((step113 > 0 && _n<= limit113) || (step113 < 0 && _n >= limit113)) this.state = 170;
if (true) break;

case 217:
this.state = 216;
_n = _n + 0 + step113 ;
if (true) break;

default:
if (true) break;

            }
        }
        catch (Exception e) {
            // With no handler armed, the exception leaves resume; otherwise execution continues at
            // the handler state with the exception recorded for LastException.
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Same launch pattern as _conectar_envio: runs until the first suspension and returns a wrapper
 * that the caller can wait on.
 */
public static Common.ResumableSubWrapper  _exportar(String _vtipo) throws Exception{
ResumableSub_Exportar rsub = new ResumableSub_Exportar(null,_vtipo);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Returns nothing, so callers cannot wait for the stock refresh; it runs synchronously up to its
 * first WaitFor.
 */
public static void  _atualiza_estoque(String _vendacesso,String _vusuariocodigo,String _vusuariosenha) throws Exception{
ResumableSub_Atualiza_Estoque rsub = new ResumableSub_Atualiza_Estoque(null,_vendacesso,_vusuariocodigo,_vusuariosenha);
rsub.resume(processBA, null);
}
/**
 * State machine that posts the seller code and password to ImportarSaldoEstoque. It then replaces
 * the local ready-delivery stock table with the returned JSON array, but only when the request
 * succeeds and the array is non-empty. An empty array leaves the existing stock untouched.
 */
public static class ResumableSub_Atualiza_Estoque extends BA.ResumableSub {
public ResumableSub_Atualiza_Estoque(melvemex.comercial.utilscomunicacaoservico parent,String _vendacesso,String _vusuariocodigo,String _vusuariosenha) {
this.parent = parent;
this._vendacesso = _vendacesso;
this._vusuariocodigo = _vusuariocodigo;
this._vusuariosenha = _vusuariosenha;
}
melvemex.comercial.utilscomunicacaoservico parent;
String _vendacesso;
String _vusuariocodigo;
String _vusuariosenha;
String _text = "";
httpjob _j = null;
anywheresoftware.b4a.objects.collections.JSONParser _p = null;
anywheresoftware.b4a.objects.collections.List _vlistestoque = null;
int _n = 0;
anywheresoftware.b4a.objects.collections.Map _vmapproduto = null;
int step9;
int limit9;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            // A void sub, so finishing needs no return value.
            case -1:
return;

case 0:
this.state = 1;
_text = "";
_text = _text+"vendedor="+_vusuariocodigo;
_text = _text+"&senha="+_vusuariosenha;
_j = new httpjob();
_j._initialize(processBA,"",utilscomunicacaoservico.getObject());
_j._getrequest().setTimeout((int) (150000));
_j._poststring(_vendacesso+"Android.ImportarSaldoEstoque",_text);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 15;
return;
case 15:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 14;
if (_j._success) { 
this.state = 3;
}else {
this.state = 13;
}if (true) break;

case 3:
this.state = 4;
_p = new anywheresoftware.b4a.objects.collections.JSONParser();
_p.Initialize(_j._getstring());
_vlistestoque = new anywheresoftware.b4a.objects.collections.List();
// The response must be a top-level JSON array; parse errors are not handled within this sub.
_vlistestoque = _p.NextArray();
if (true) break;

case 4:
this.state = 11;
if (_vlistestoque.getSize()>0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
mostCurrent._starter._vsql.BeginTransaction();
// Deleting and re-inserting in one transaction means that, once committed, the table holds exactly
// the rows from this response.
mostCurrent._starter._vsql.ExecNonQuery("DELETE FROM pronta_entrega_estoque;");
if (true) break;

case 7:
this.state = 10;
step9 = 1;
limit9 = (int) (_vlistestoque.getSize()-1);
_n = (int) (0) ;
this.state = 16;
if (true) break;

case 9:
this.state = 17;
_vmapproduto = new anywheresoftware.b4a.objects.collections.Map();
// Each array element is cast to a map, so every element must be a JSON object.
_vmapproduto = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_vlistestoque.Get(_n)));
// Missing keys are stored as empty strings; values are bound as parameters rather than
// concatenated.
mostCurrent._starter._vsql.ExecNonQuery2("INSERT INTO pronta_entrega_estoque (produto, saldoEstoque) VALUES(?,?);",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_vmapproduto.GetDefault((Object)("produto"),(Object)("")),_vmapproduto.GetDefault((Object)("saldoEstoque"),(Object)(""))}));
 if (true) break;

case 10:
this.state = 11;
mostCurrent._starter._vsql.TransactionSuccessful();
mostCurrent._starter._vsql.EndTransaction();
 if (true) break;

case 11:
this.state = 14;
_j._release();
 if (true) break;

case 13:
this.state = 14;
_j._release();
 if (true) break;

case 14:
this.state = -1;
if (true) break;

case 16:
this.state = 10;
// Runs n from 0 to size-1 over the parsed list, one insert per element.
if ((step9 > 0 && _n<= limit9) || (step9 < 0 && _n >= limit9)) this.state = 9;
if (true) break;

case 17:
this.state = 16;
_n = _n + 0 + step9 ;
if (true) break;

default:
if (true) break;

            }
        }
    }
}
/**
 * Creates the timer object that _service_start later initializes; it has to run before the first
 * service start, or that call would find the timer null.
 */
public static String  _process_globals() throws Exception{
_vtimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
}
