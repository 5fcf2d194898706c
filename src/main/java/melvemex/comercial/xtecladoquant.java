/*
 * Builds and drives an on-screen keypad panel for entering the quantity and price of one product
 * in an order, using the local SQLite database held by starter. _initialize must run first. It
 * reads the product's packaging and price options and shows them as radio buttons, adds quantity,
 * price, suggested-price and flex-balance fields and a 15-key grid, then docks the panel at the
 * bottom of the caller's panel. Radio taps copy the pricing rules packed in a button's tag into
 * shared fields. Key taps edit the field that _editfocus names, check the price on SALVAR and
 * refresh the flex figures; a terminal key calls back the caller.
 */
package melvemex.comercial;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import b4a.example.encoding;
import b4a.example.esc_pos;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Holds one keypad session. The public fields are the state shared between _initialize, the radio
 * and key handlers and _valida_flex, and _class_globals resets the session fields before
 * _initialize fills them in.
 */
public class xtecladoquant extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by all instances: it is filled by reflection on the first instance only
     * and reused by later ones.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA context only on the first call, but reruns the class_globals sub
     * on every call, so each _initialize starts from the defaults set in _class_globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melvemex.comercial.xtecladoquant");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode the sub is invoked by reflection with a null argument; otherwise it is
        // raised as the class_globals event through BA.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", melvemex.comercial.xtecladoquant.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Access point for the keyword helpers used throughout, such as Colors, DipToCurrent,
  * NumberFormat2 and LogImpl.
  */
 public Common __c = null;
/**
 * Price field of the keypad, tagged "V". Its text is what the price checks and _valida_flex read,
 * and what the callback returns as the price.
 */
public EditTextWrapper _xeditvalor = null;
/**
 * Shows the suggested price computed from the last price row read in _initialize.
 */
public LabelWrapper _xeditvalorsug = null;
/**
 * Quantity field of the keypad, tagged "Q". Keys append to it while _editfocus is "Q".
 */
public EditTextWrapper _xeditquant = null;
/**
 * Root panel of the keypad. It is recreated on each _initialize and removed from its parent by
 * _hide.
 */
public PanelWrapper _xpanelteclado = null;
/**
 * Object on which the result sub is looked up and called; _xretorno holds that sub's name.
 */
public Object _xmodulo = null;
public String _xretorno = "";
/**
 * Caller's quantity field; its text seeds _xeditquant.
 */
public EditTextWrapper _xedit = null;
/**
 * Caller's price field. Its text seeds the price field and is matched against scaled-discount
 * prices.
 */
public EditTextWrapper _xeditvlr = null;
/**
 * Caller's packaging field. Empty text means a new item, and any other text selects the matching
 * packaging row.
 */
public EditTextWrapper _xeditunid = null;
/**
 * Visibility of the keypad panel, read just before _initialize makes the panel visible.
 */
public boolean _xvisivel = false;
/**
 * Keypad mode from the _texto argument. "P" shows ABC and search keys and appends digits without
 * decimal checks; "N" shows comma and save keys and applies those checks.
 */
public String _xtipo = "";
/**
 * Maximum fraction digits for the field being typed. The key handler sets it to 2 for price and 0
 * for quantity before handling each key.
 */
public int _xdecimal = 0;
/**
 * Label that shows the product name above the fields.
 */
public LabelWrapper _xlabel = null;
public String _xproduto = "";
/**
 * Tag of the selected packaging radio. Its first underscore-separated segment is the packaging
 * sent back to the caller.
 */
public String _xradioselec = "";
/**
 * Names the field that keys edit: "Q" for quantity, "V" for price. _xedit_focuschanged sets it
 * when a field gains focus.
 */
public String _editfocus = "";
/**
 * Price text, with a comma decimal, of the packaging preselected in _initialize. It is used when
 * the caller's price field is empty.
 */
public String _valorinicial = "";
public IME _ime = null;
/**
 * Pricing rules of the selected packaging, taken from a price row or a radio tag. Price keys work
 * only when _vpermitedesc is 1, the two tolerances are percentages around _vprecobase, and
 * _vescalonado is "NORMAL" or "ESCALONADO".
 */
public int _vpermitedesc = 0;
public double _vtoleracima = 0;
public double _vtolerabaixo = 0;
public double _vprecobase = 0;
public String _vescalonado = "";
/**
 * Minimum quantity, in packages, of a scaled-discount option; 0 for normal options.
 */
public double _vquantminima = 0;
/**
 * Flex fields: the balance available for the product's supplier, the amount used by discounts and
 * the amount left.
 */
public EditTextWrapper _xeditverbasaldo = null;
public EditTextWrapper _xeditverbautil = null;
public EditTextWrapper _xeditverbarest = null;
/**
 * Items already typed in the order. Each is a starter._peditens whose Produto, Preco, PrecoBase
 * and Quant are text.
 */
public List _xdigitados = null;
/**
 * Discount amount on other items of the same supplier, recomputed by _valida_flex.
 */
public double _vsaldofor = 0;
/**
 * Discount amount on the product being edited, recomputed by _valida_flex.
 */
public double _vsaldopro = 0;
/**
 * Sum of flex.valor for the product's supplier, read once in _initialize.
 */
public double _vsaldoflex = 0;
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
/**
 * Resets the session fields before _initialize fills them in. _xradioselec starts as " _0.00", so
 * if no radio gets selected the packaging sent back is its first segment, a single space.
 * _editfocus starts at "Q", so keys go to quantity first. The pricing rules start at 1 until a
 * price row or a radio overrides them.
 */
public String  _class_globals() throws Exception{
_xeditvalor = new EditTextWrapper();
_xeditvalorsug = new LabelWrapper();
_xeditquant = new EditTextWrapper();
_xpanelteclado = new PanelWrapper();
_xmodulo = new Object();
_xretorno = "";
_xedit = new EditTextWrapper();
_xeditvlr = new EditTextWrapper();
_xeditunid = new EditTextWrapper();
_xvisivel = false;
_xtipo = "";
_xdecimal = 0;
_xlabel = new LabelWrapper();
_xproduto = "";
_xradioselec = " _0.00";
_editfocus = "Q";
_valorinicial = "";
_ime = new IME();
_vpermitedesc = 1;
_vtoleracima = 1;
_vtolerabaixo = 1;
_vprecobase = 1;
_vescalonado = "";
_vquantminima = 0;
_xeditverbasaldo = new EditTextWrapper();
_xeditverbautil = new EditTextWrapper();
_xeditverbarest = new EditTextWrapper();
_xdigitados = new List();
_vsaldofor = 0;
_vsaldopro = 0;
_vsaldoflex = 0;
return "";
}
/**
 * Hides the keypad and detaches it from its parent. The panel object stays initialized, so the
 * next _initialize removes it and builds it again.
 */
public String  _hide() throws Exception{
_xpanelteclado.setVisible(__c.False);
_xpanelteclado.RemoveView();
return "";
}
/**
 * Builds the keypad for one product inside _panel and shows it. _edit, _editvlr and _editunid hold
 * the current quantity, price and packaging and must wrap EditText views, or the casts below fail.
 * _texto picks the "P" or "N" key set, and _digitados lists the order's items for the flex
 * figures. The steps run in order: price rows and radios, then name, fields and flex row, then the
 * key grid and docking. The product name and flex values come last because they need the fields
 * and _vprecobase set earlier.
 */
public String  _initialize(BA _ba,PanelWrapper _panel,Object _modulo,String _retorno,ConcreteViewWrapper _edit,ConcreteViewWrapper _editvlr,ConcreteViewWrapper _editunid,String _texto,String _pedido,int _decimal,String _produto,List _digitados) throws Exception{
innerInitialize(_ba);
ScrollViewWrapper _scrteclado = null;
SQL.CursorWrapper _c = null;
SQL.CursorWrapper _vcursorsaldoflex = null;
SQL.CursorWrapper _escalonado = null;
String _sql = "";
String _aqui = "";
String _ssql = "";
String _x = "";
String _y = "";
CompoundButtonWrapper.RadioButtonWrapper _vradio = null;
int _posicaopainel = 0;
int _altura = 0;
double _percsugerido = 0;
double _sugerido_rede = 0;
double _qtdpacotes = 0;
double _qtdminima = 0;
LabelWrapper _xlabelrodape = null;
LabelWrapper _xrodapeverbasaldo = null;
LabelWrapper _xrodapeverbautil = null;
LabelWrapper _xrodapeverbarest = null;
ButtonWrapper _xbutton = null;
ImageViewWrapper _imgview = null;
_xmodulo = _modulo;
_xretorno = _retorno;
// The caller's views are rewrapped as EditText so their text can be read here. Keypad edits go to
// separate fields, and results return only through the callback.
_xedit = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(_edit.getObject()));
_xeditvlr = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(_editvlr.getObject()));
_xeditunid = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(_editunid.getObject()));
_xtipo = _texto;
_xdecimal = _decimal;
_xproduto = _produto;
_xdigitados = _digitados;
_ime.Initialize("");
// A panel left from an earlier session is removed from its parent before it is re-created.
if (_xpanelteclado.IsInitialized()) { 
_xpanelteclado.RemoveView();};
// The event prefix routes taps on the panel to _xpanelteclado_click.
_xpanelteclado.Initialize(ba,"xPanelTeclado");
_xpanelteclado.setColor(__c.Colors.RGB((int) (233),(int) (233),(int) (233)));
_xpanelteclado.setElevation((float) (__c.DipToCurrent((int) (24))));
_scrteclado = new ScrollViewWrapper();
_scrteclado.Initialize(ba,(int) (0));
// Lists the product's packagings with prices. Network prices from preco_rede come with
// permiteDesconto 0 and zero tolerances. Table prices from preco_base come with permiteDesconto 1
// and are raised by the client's rappel times the supplier's rappel, and by the payment
// condition's surcharge. The outer filter keeps only rows whose flag equals the union's minimum,
// so if the client's network prices the product, only network rows remain. Example: valor 10,
// pr_rappel 2, supplier rappel 1 and pr_acrescimo 5 give 10 × 102/100 × 105/100 = 10.71.
_sql = "Select  embalagem, Round(valor,2) preco_final, qtdeEmbalagem, IFNULL(preco_unitario,0) preco_unitario, embalagemPadrao, permiteDesconto, toleranciaCima, toleranciaBaixo, embEscalonada from   (Select  embalagem, valor, Round ( valor / (Select pe.quantidadeEmbalagem from produto_embalagem pe where pr.produto = pe.produto And pr.embalagem = pe.embalagem) ,2) preco_unitario, embalagemPadrao,   0 permiteDesconto, (Select pe.quantidadeEmbalagem from produto_embalagem pe where pr.produto = pe.produto And pr.embalagem = pe.embalagem) qtdeEmbalagem, 0 toleranciaCima, 0 toleranciaBaixo, embEscalonada  from    preco_rede pr   where   pr.rede = (Select rede from cliente where idCliente = ?"
+")   And     pr.produto = ?"
+"   union    Select  pb.embalagem,  Round( pb.valor * (100 + (Select x.pr_rappel from cliente x where x.idCliente = ?"
+") * (select for.rappel from produto pro, fornecedor for where pro.idProduto = pb.produto and pro.fornecedor = for.id ) ) / 100 * ( ( 100 +    (Select Round(y.pr_acrescimo,4) from condicao_pag_tabela y where y.id_condicao = ?"
+"    And y.id_tabela = pb.tabela )  )/ 100) ,2) preco_final  , Round( pb.precoUnitario * (100 + (Select Round(x.pr_rappel,4) from cliente x where x.idCliente = ?"
+") * (select for.rappel from produto pro, fornecedor for where pro.idProduto = pb.produto and pro.fornecedor = for.id ) ) / 100 * ( ( 100 + (Select ROUND(y.pr_acrescimo,4) from condicao_pag_tabela  y where y.id_condicao = ?"
+" AND y.id_tabela = pb.tabela))/ 100) ,2) preco_unitario , embalagemPadrao,  1 permite_desconto, pb.qtdeEmbalagem, pb.toleranciaCima, pb.toleranciaBaixo, embEscalonada   from preco_base pb    where pb.tabela = ?"
+"    And pb.produto = ?"
+"     ) As a1    where  permiteDesconto = (Select Min(permite_desconto) from    (Select  embalagem, valor, valor / (Select pe.quantidadeEmbalagem from produto_embalagem pe where pr.produto = pe.produto And pr.embalagem = pe.embalagem) preco_unitario, 0 permite_desconto, embEscalonada  from    preco_rede pr   where   pr.rede = (Select rede from cliente where idCliente = ?"
+")   And     pr.produto = ?"
+"   union    Select  pb.embalagem,  Round( pb.valor * (100 + (Select x.pr_rappel from cliente x where x.idCliente = ?"
+")) / 100 * ( ( 100 +    (Select Round(y.pr_acrescimo,4) from condicao_pag_tabela y where y.id_condicao = ?"
+"    And y.id_tabela = pb.tabela )  )/ 100) ,2) preco_final  ,Round( pb.precoUnitario * (100 + (Select Round(x.pr_rappel,4) from cliente x where x.idCliente = ?"
+")) / 100 * ( ( 100 + (Select ROUND(y.pr_acrescimo,4) from condicao_pag_tabela  y where y.id_condicao = ?"
+" AND y.id_tabela = pb.tabela))/ 100) ,2) preco_unitario , 1 permite_desconto, embEscalonada   from preco_base pb   where pb.tabela = ?"
+"   And pb.produto = ?))";
// The client, payment condition and price table chosen for the order are read as parameters and
// bound into the queries.
String _cliente = utils._get_parametro(ba,"CODIGO_CLIENTE");
String _condicao = utils._get_parametro(ba,"CONDICAO_SELECIONADA");
String _tabela = utils._get_parametro(ba,"TABELA_SELECIONADA");
// Writes the query text to query.sql in the app's default external folder each time the keypad
// opens.
__c.File.WriteString(starter._rp.GetSafeDirDefaultExternal(""),"query.sql",_sql);
// The 16 bind values follow the placeholders in order. First come client and product for the
// network part. Then client, condition, client, condition, table and product for the table part.
// The same eight repeat for the filter subquery.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery2(_sql,new String[]{_cliente,_xproduto,_cliente,_condicao,_cliente,_condicao,_tabela,_xproduto,_cliente,_xproduto,_cliente,_condicao,_cliente,_condicao,_tabela,_xproduto}));
// "1" when the client's network has its own price for the product, "0" otherwise
_aqui = starter._vsql.ExecQuerySingleResult2("select  distinct  0 + ifnull((select 1 from preco_rede c where b.rede = c.rede and a.produto = c.produto),0) aqui  FROM    preco_base a, cliente b  where   b.idCliente = ?"
+" And     a.tabela =  ?"
+"  And     a.produto = ?",new String[]{_cliente,_tabela,_xproduto});
// The flex balance starts at 0 and stays 0 when the sum query returns no row.
_vsaldoflex = 0;
_vcursorsaldoflex = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery2("SELECT SUM(valor) FROM flex WHERE fornecedor = ?",new String[]{_pega_fornecedor_teclado(_xproduto)}));
__c.LogImpl("856819781","SELECT SUM(valor) FROM flex WHERE fornecedor = "+_pega_fornecedor_teclado(_xproduto),0);
if (_vcursorsaldoflex.getRowCount()>0) { 
_vcursorsaldoflex.setPosition((int) (0));
_vsaldoflex = _vcursorsaldoflex.GetDouble2((int) (0));
 };
_vcursorsaldoflex.Close();
// Vertical offset, in pixels, of the next row in the scroll panel; each radio row adds 28dip.
_posicaopainel = __c.DipToCurrent((int) (10));
// With no price rows, no radio is added and nothing is preselected, so the defaults from
// _class_globals remain the pricing rules.
if (_c.getRowCount()>0) { 
final int limit94 = (int) (_c.getRowCount()-1);
for (int _i = 0 ; _i <= limit94; _i++) {
_c.setPosition(_i);
// The suggested percentage is reread for every row and _sugerido_rede is overwritten each time, so
// the suggested price shown comes from the last row. Example: preco_unitario 2.00 with
// percSugerido 30 gives 2.00 × 1.30 = 2.60.
_percsugerido = utils._val(ba,starter._vsql.ExecQuerySingleResult2("select percSugerido FROM produto WHERE idProduto = ?",new String[]{_xproduto}));
_sugerido_rede = _c.GetDouble("preco_unitario")*(_percsugerido/(double)100+1);
_vradio = new CompoundButtonWrapper.RadioButtonWrapper();
_vradio.Initialize(ba,"vRadio");
_vradio.setTextSize((float) (0.8*(starter._vfontsize*22)));
_vradio.setTypeface(__c.Typeface.DEFAULT_BOLD);
// tag: embalagem_preco_permiteDesconto_toleranciaCima_toleranciaBaixo_precoBase_qtdMinima_tipo
_vradio.setTag((Object)(_c.GetString("embalagem")+"_"+__c.NumberFormat2(_c.GetDouble("preco_final"),(int) (1),(int) (2),(int) (2),__c.False).replace(".",",")+"_"+_c.GetString("permiteDesconto")+"_"+_c.GetString("toleranciaCima")+"_"+_c.GetString("toleranciaBaixo")+"_"+BA.NumberToString(_c.GetDouble("preco_final"))+"_0_NORMAL"));
// Row text shows the packaging, units per package, package price and unit price, all with comma
// decimals.
_vradio.setText(BA.ObjectToCharSequence(_c.GetString("embalagem")+"    QT: "+_c.GetString("qtdeEmbalagem")+"    PRC: "+__c.NumberFormat2(_c.GetDouble("preco_final"),(int) (1),(int) (2),(int) (2),__c.False).replace(".",",")+"    PUN: "+__c.NumberFormat2(Double.parseDouble(_c.GetString("preco_unitario")),(int) (1),(int) (2),(int) (2),__c.False).replace(".",",")));
// Allowed price range appended to the text. The lower bound is preco_final × (100 −
// toleranciaBaixo)/100 and the upper is preco_final × (1 + toleranciaCima/100), both rounded to 2
// places. Example: 10.00 with 5 below and 10 above shows "(9,50 a 11,00)". Network rows have both
// tolerances at 0, so they show the price twice.
_x = __c.NumberFormat2(__c.Round2(_c.GetDouble("preco_final")*((100-_c.GetDouble("toleranciaBaixo"))/(double)100),(int) (2)),(int) (1),(int) (2),(int) (2),__c.False).replace(".",",");
_y = __c.NumberFormat2(__c.Round2(_c.GetDouble("preco_final")*(_c.GetDouble("toleranciaCima")/(double)100+1),(int) (2)),(int) (1),(int) (2),(int) (2),__c.False).replace(".",",");
_vradio.setText(BA.ObjectToCharSequence(_vradio.getText()+" ("+_x+" a "+_y+")"));
_scrteclado.getPanel().Initialize(ba,"");
// Each radio is 28dip tall, spans the full width and is indented 5dip; the scaled-discount rows
// below are indented 35dip.
_scrteclado.getPanel().AddView((View)(_vradio.getObject()),__c.DipToCurrent((int) (5)),_posicaopainel,__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (28)));
_posicaopainel = (int) (_posicaopainel+__c.DipToCurrent((int) (28)));
// With the caller's packaging empty, the row flagged embalagemPadrao 1 is preselected; otherwise
// the else branch preselects the row whose packaging equals that text. The preselected row sets
// _xradioselec, the initial price and the pricing rules directly, without raising a click.
if ((_xeditunid.getText()).equals("")) { 
if ((_c.GetString("embalagemPadrao")).equals(BA.NumberToString(1))) { 
_vradio.setChecked(__c.True);
_xradioselec = BA.ObjectToString(_vradio.getTag());
_valorinicial = __c.NumberFormat2(_c.GetDouble("preco_final"),(int) (1),(int) (2),(int) (2),__c.False).replace(".",",");
_vpermitedesc = (int)(Double.parseDouble(_c.GetString("permiteDesconto")));
_vtoleracima = _c.GetDouble("toleranciaCima");
_vtolerabaixo = _c.GetDouble("toleranciaBaixo");
_vprecobase = __c.Round2(_c.GetDouble("preco_final"),(int) (2));
_vescalonado = "NORMAL";
_vquantminima = 0;
 };
// Scaled-discount options are listed under a packaging only when it is flagged embEscalonada 1 and
// the client's network has no price of its own for the product.
if ((_c.GetString("embEscalonada")).equals(BA.NumberToString(1)) && _aqui.equals("0")) { 
// The discount query comes from an asset file. Its placeholders are replaced as plain text with
// the product, the table, quantity 0 and the client.
_ssql = __c.File.ReadString(__c.File.getDirAssets(),"Lista_desconto_escalonado.sql").replace("[ID_PRODUTO]",_xproduto).replace("[ID_TABELA]",utils._get_parametro(ba,"TABELA_SELECIONADA")).replace("[QUANTIDADE]",BA.NumberToString(0)).replace("[CD_CLIENTE]",utils._get_parametro(ba,"CODIGO_CLIENTE"));
_escalonado = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery(_ssql));
if (_escalonado.getRowCount()>0) { 
final int limit162 = (int) (_escalonado.getRowCount()-1);
for (int _linhas = 0 ; _linhas <= limit162; _linhas++) {
_escalonado.setPosition(_linhas);
_vradio = new CompoundButtonWrapper.RadioButtonWrapper();
_vradio.Initialize(ba,"vRadio");
_vradio.setTextSize((float) (0.8*(starter._vfontsize*22)));
_vradio.setTypeface(__c.Typeface.DEFAULT_BOLD);
// minimum quantity in packages, rounded up
_qtdpacotes = _escalonado.GetDouble2((int) (1))/(double)_c.GetDouble("qtdeEmbalagem");
// Example: a tier starting at 25 units with 12 per package gives 2.083 packages. That rounds to 2,
// which is below 2.083, so the minimum becomes 3. Exactly 24 units gives 2.
_qtdminima = _qtdpacotes>__c.Round(_qtdpacotes) ? __c.Round(_qtdpacotes)+1 : __c.Round(_qtdpacotes);
// Scaled tag: the price segment holds preco_final less pc_desconto percent, and toleranciaBaixo is
// fixed at 0. The base segment keeps the undiscounted preco_final, and the minimum is the
// rounded-up package count. Example: 10.00 with pc_desconto 5 gives the price 9,50.
_vradio.setTag((Object)(_c.GetString("embalagem")+"_"+__c.NumberFormat2(_c.GetDouble("preco_final")*(1-_escalonado.GetDouble("pc_desconto")/(double)100),(int) (1),(int) (2),(int) (2),__c.False).replace(".",",")+"_"+_c.GetString("permiteDesconto")+"_"+_c.GetString("toleranciaCima")+"_0_"+BA.NumberToString(_c.GetDouble("preco_final"))+"_"+BA.NumberToString(_qtdminima)+"_ESCALONADO"));
_vradio.setText(BA.ObjectToCharSequence(_c.GetString("embalagem")+"    QT: "+_c.GetString("qtdeEmbalagem")+"    PRC: "+__c.NumberFormat2(_c.GetDouble("preco_final")*(1-_escalonado.GetDouble("pc_desconto")/(double)100),(int) (1),(int) (2),(int) (2),__c.False).replace(".",",")+"    PUN: "+__c.NumberFormat2(Double.parseDouble(_c.GetString("preco_unitario"))*(1-_escalonado.GetDouble("pc_desconto")/(double)100),(int) (1),(int) (2),(int) (2),__c.False).replace(".",",")+"    QTD MIN: "+__c.NumberFormat2(_qtdminima,(int) (1),(int) (2),(int) (2),__c.False).replace(".",",")));
// On devices whose type is not "T", the already scaled text size is multiplied by the font factor
// once more.
if ((starter._vtipoaparelho).equals("T") == false) { 
_vradio.setTextSize((float) (_vradio.getTextSize()*starter._vfontsize));
 };
// Dark green text marks scaled-discount options.
_vradio.setTextColor(__c.Colors.RGB((int) (0),(int) (100),(int) (0)));
_scrteclado.getPanel().AddView((View)(_vradio.getObject()),__c.DipToCurrent((int) (35)),_posicaopainel,__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (28)));
_posicaopainel = (int) (_posicaopainel+__c.DipToCurrent((int) (28)));
 }
 };
// The tier cursor is opened and closed inside the same branch.
_escalonado.Close();
 };
 }
else {
// For an item being edited, the row whose packaging equals the caller's packaging text is
// preselected.
if ((_xeditunid.getText()).equals(_c.GetString("embalagem"))) { 
_vradio.setChecked(__c.True);
_xradioselec = BA.ObjectToString(_vradio.getTag());
_valorinicial = __c.NumberFormat2(_c.GetDouble("preco_final"),(int) (1),(int) (2),(int) (2),__c.False).replace(".",",");
_vpermitedesc = (int)(Double.parseDouble(_c.GetString("permiteDesconto")));
_vtoleracima = _c.GetDouble("toleranciaCima");
_vtolerabaixo = _c.GetDouble("toleranciaBaixo");
_vprecobase = __c.Round2(_c.GetDouble("preco_final"),(int) (2));
_vescalonado = "NORMAL";
_vquantminima = 0;
 };
if ((_c.GetString("embEscalonada")).equals(BA.NumberToString(1)) && _aqui.equals("0")) { 
_ssql = __c.File.ReadString(__c.File.getDirAssets(),"Lista_desconto_escalonado.sql").replace("[ID_PRODUTO]",_xproduto).replace("[ID_TABELA]",utils._get_parametro(ba,"TABELA_SELECIONADA")).replace("[QUANTIDADE]",BA.NumberToString(0)).replace("[CD_CLIENTE]",utils._get_parametro(ba,"CODIGO_CLIENTE"));
_escalonado = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery(_ssql));
if (_escalonado.getRowCount()>0) { 
final int limit197 = (int) (_escalonado.getRowCount()-1);
for (int _linhas = 0 ; _linhas <= limit197; _linhas++) {
_escalonado.setPosition(_linhas);
_vradio = new CompoundButtonWrapper.RadioButtonWrapper();
_vradio.Initialize(ba,"vRadio");
_vradio.setTextSize((float) ((starter._vfontsize*22)*0.8));
_vradio.setTypeface(__c.Typeface.DEFAULT_BOLD);
// In this branch the tag's minimum is the unrounded ratio of units to package size, read as text
// from the tier row; the row text still shows the rounded-up value.
_vradio.setTag((Object)(_c.GetString("embalagem")+"_"+__c.NumberFormat2(_c.GetDouble("preco_final")*(1-_escalonado.GetDouble("pc_desconto")/(double)100),(int) (1),(int) (2),(int) (2),__c.False).replace(".",",")+"_"+_c.GetString("permiteDesconto")+"_"+_c.GetString("toleranciaCima")+"_0_"+BA.NumberToString(_c.GetDouble("preco_final"))+"_"+BA.NumberToString(Double.parseDouble(_escalonado.GetString2((int) (1)))/(double)_c.GetDouble("qtdeEmbalagem"))+"_ESCALONADO"));
// minimum quantity in packages, rounded up
_qtdpacotes = _escalonado.GetDouble2((int) (1))/(double)_c.GetDouble("qtdeEmbalagem");
_qtdminima = _qtdpacotes>__c.Round(_qtdpacotes) ? __c.Round(_qtdpacotes)+1 : __c.Round(_qtdpacotes);
_vradio.setText(BA.ObjectToCharSequence(_c.GetString("embalagem")+"    QT: "+_c.GetString("qtdeEmbalagem")+"    PRC: "+__c.NumberFormat2(_c.GetDouble("preco_final")*(1-_escalonado.GetDouble("pc_desconto")/(double)100),(int) (1),(int) (2),(int) (2),__c.False).replace(".",",")+"    PUN: "+__c.NumberFormat2(Double.parseDouble(_c.GetString("preco_unitario"))*(1-_escalonado.GetDouble("pc_desconto")/(double)100),(int) (1),(int) (2),(int) (2),__c.False).replace(".",",")+"    QTD MIN: "+__c.NumberFormat2(_qtdminima,(int) (1),(int) (2),(int) (2),__c.False).replace(".",",")));
if ((starter._vtipoaparelho).equals("T") == false) { 
_vradio.setTextSize((float) (_vradio.getTextSize()*starter._vfontsize));
 };
// A scaled option is checked when its discounted price, rounded to 2 places, equals the caller's
// price. It then replaces the rules the packaging row set: no free price editing, zero tolerances,
// mode "ESCALONADO" and the discounted price as base. Example: 10.00 less 5% is 9.50, which a
// caller price of "9,50" matches.
if (__c.Round2((_c.GetDouble("preco_final")*(1-_escalonado.GetDouble("pc_desconto")/(double)100)),(int) (2))==utils._val(ba,_xeditvlr.getText().replace(",","."))) { 
_vradio.setChecked(__c.True);
_valorinicial = __c.NumberFormat2(_c.GetDouble("preco_final")*(1-_escalonado.GetDouble("pc_desconto")/(double)100),(int) (1),(int) (2),(int) (2),__c.False).replace(".",",");
_vpermitedesc = (int) (0);
_vtoleracima = 0;
_vtolerabaixo = 0;
_vescalonado = "ESCALONADO";
// Unlike the tag in the new-item branch, this minimum is not rounded up.
_vquantminima = _escalonado.GetDouble2((int) (1))/(double)_c.GetDouble("qtdeEmbalagem");
_vprecobase = __c.Round2((_c.GetDouble("preco_final")*(1-_escalonado.GetDouble("pc_desconto")/(double)100)),(int) (2));
_xradioselec = BA.ObjectToString(_vradio.getTag());
 }else {
// Other scaled options of this packaging stay unchecked.
_vradio.setChecked(__c.False);
 };
_vradio.setTextColor(__c.Colors.RGB((int) (0),(int) (100),(int) (0)));
_scrteclado.getPanel().Initialize(ba,"");
_scrteclado.getPanel().AddView((View)(_vradio.getObject()),__c.DipToCurrent((int) (35)),_posicaopainel,__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (28)));
_posicaopainel = (int) (_posicaopainel+__c.DipToCurrent((int) (28)));
 }
 };
_escalonado.Close();
 };
 }
 }
};
// The price cursor is closed after all rows, including the case with no rows.
_c.Close();
// Scroll content height is the rows plus 10dip. The visible height is capped at 290dip on "T"
// devices and fixed at 190dip elsewhere. Example: three rows give 10 + 3 × 28 + 10 = 104dip, shown
// in full on a "T" device.
_altura = (int) (_posicaopainel+__c.DipToCurrent((int) (10)));
_scrteclado.getPanel().setHeight(_altura);
_scrteclado.setHeight(_altura);
if (_altura>__c.DipToCurrent((int) (290))) { 
_altura = __c.DipToCurrent((int) (290));};
if ((starter._vtipoaparelho).equals("T") == false) { 
_altura = __c.DipToCurrent((int) (190));};
// The scroll area sits at the top of the keypad. Each later view is placed at _altura, which grows
// by each row's height as rows are added.
_xpanelteclado.AddView((View)(_scrteclado.getObject()),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (2)),__c.PerXToCurrent((float) (99),ba),_altura);
_xlabel.Initialize(ba,"");
_xlabel.setTextSize((float) (starter._vfontsize*20));
_xlabel.setColor(__c.Colors.RGB((int) (233),(int) (233),(int) (233)));
_xlabel.setTypeface(__c.Typeface.DEFAULT_BOLD);
_xlabel.setGravity((int) (__c.Gravity.LEFT+__c.Gravity.CENTER_VERTICAL));
_xlabel.setPadding(new int[]{__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (10))});
// The product-name label fills a 50dip row just below the scroll area; its text is filled at the
// end of _initialize.
_xpanelteclado.AddView((View)(_xlabel.getObject()),__c.DipToCurrent((int) (0)),(int) (_altura+__c.DipToCurrent((int) (5))),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (50)));
utils._drawborder2(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_xlabel.getObject()))),starter._dcolor,(int) (5));
_altura = (int) (_altura+__c.DipToCurrent((int) (50)));
// The "xEdit" prefix routes focus changes of this field and the price field to
// _xedit_focuschanged. Both fields start disabled, and the ENTER key enables one briefly to move
// focus.
_xeditquant.Initialize(ba,"xEdit");
utils._inicializar(ba,_xeditquant,"",(int) (24),"D","C",__c.Colors.White,__c.Colors.Black,__c.True);
_xeditquant.setHint("Quantidade");
_xeditquant.setTypeface(__c.Typeface.DEFAULT_BOLD);
_xeditquant.setInputType((int) (12290));
_xeditquant.setEnabled(__c.False);
// A non-empty caller quantity is read with comma decimals and shown with no fraction digits; text
// that does not parse falls back to "0". An empty caller quantity is copied as empty.
if ((_xedit.getText()).equals("") == false) { 
try {
_xeditquant.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_xedit.getText().replace(",",".")),(int) (1),(int) (0),(int) (0),__c.False)));
 } 
       catch (Exception e126) {
			ba.setLastException(e126);
_xeditquant.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble("0"),(int) (1),(int) (0),(int) (0),__c.False)));
 } 
;
 }else {
_xeditquant.setText(BA.ObjectToCharSequence(_xedit.getText()));
 };
// The "Q" and "V" tags tell _xedit_focuschanged which field raised the event.
_xeditquant.setTag((Object)("Q"));
_xeditquant.setTextColor(__c.Colors.Red);
_xeditquant.setColor(__c.Colors.RGB((int) (233),(int) (233),(int) (233)));
_xeditquant.setGravity((int) (__c.Gravity.RIGHT+__c.Gravity.CENTER_VERTICAL));
// Quantity, price and suggested price share one 50dip row at about 35%, 35% and 30% of the width,
// overlapping slightly at the borders.
_xpanelteclado.AddView((View)(_xeditquant.getObject()),__c.DipToCurrent((int) (0)),_altura,__c.PerXToCurrent((float) (35),ba),__c.DipToCurrent((int) (50)));
utils._drawborder2(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_xeditquant.getObject()))),starter._dcolor,(int) (5));
// Only digits are accepted when typing into the quantity field.
_ime.SetCustomFilter((EditText)(_xeditquant.getObject()),(int) (2),"0123456789");
_xeditvalor.Initialize(ba,"xEdit");
utils._inicializar(ba,_xeditvalor,"",(int) (24),"D","C",__c.Colors.White,__c.Colors.Black,__c.True);
_xeditvalor.setHint("Preço");
_xeditvalor.setTypeface(__c.Typeface.DEFAULT_BOLD);
_xeditvalor.setInputType((int) (0));
_xeditvalor.setEnabled(__c.False);
// The price field shows the caller's price if there is one. Otherwise it shows the preselected
// packaging's price, which is empty when nothing was preselected.
_xeditvalor.setText(BA.ObjectToCharSequence(utils._se(ba,(_xeditvlr.getText()).equals("")==false,_xeditvlr.getText(),_valorinicial)));
_xeditvalor.setTag((Object)("V"));
_xeditvalor.setTextColor(__c.Colors.DarkGray);
_xeditvalor.setColor(__c.Colors.RGB((int) (233),(int) (233),(int) (233)));
_xeditvalor.setGravity((int) (__c.Gravity.RIGHT+__c.Gravity.CENTER_VERTICAL));
_xpanelteclado.AddView((View)(_xeditvalor.getObject()),(int) (__c.PerXToCurrent((float) (35),ba)-__c.DipToCurrent((int) (2))),_altura,__c.PerXToCurrent((float) (35),ba),__c.DipToCurrent((int) (50)));
utils._drawborder2(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_xeditvalor.getObject()))),starter._dcolor,(int) (5));
// Digits, comma and dot are accepted in the price field.
_ime.SetCustomFilter((EditText)(_xeditvalor.getObject()),(int) (12290),"0123456789,.");
_xeditvalorsug.Initialize(ba,"");
_xeditvalorsug.setTypeface(__c.Typeface.DEFAULT_BOLD);
// Suggested price with two decimals and a comma, taken from _sugerido_rede; it shows 0,00 when
// there were no price rows.
_xeditvalorsug.setText(BA.ObjectToCharSequence(__c.NumberFormat2(_sugerido_rede,(int) (1),(int) (2),(int) (2),__c.False).replace(".",",")+"  "));
_xeditvalorsug.setTextColor(__c.Colors.RGB((int) (0),(int) (97),(int) (255)));
_xeditvalorsug.setTextSize((float) (24));
_xeditvalorsug.setColor(__c.Colors.RGB((int) (233),(int) (233),(int) (233)));
_xeditvalorsug.setGravity((int) (__c.Gravity.RIGHT+__c.Gravity.CENTER_VERTICAL));
_xpanelteclado.AddView((View)(_xeditvalorsug.getObject()),(int) (__c.PerXToCurrent((float) (70),ba)-__c.DipToCurrent((int) (3))),_altura,(int) (__c.PerXToCurrent((float) (30),ba)+__c.DipToCurrent((int) (2))),__c.DipToCurrent((int) (50)));
utils._drawborder2(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_xeditvalorsug.getObject()))),starter._dcolor,(int) (5));
_xlabelrodape = new LabelWrapper();
_xlabelrodape.Initialize(ba,"");
_xlabelrodape.setText(BA.ObjectToCharSequence("Preço Sugerido"));
_xlabelrodape.setTextSize((float) (8));
_xpanelteclado.AddView((View)(_xlabelrodape.getObject()),__c.PerXToCurrent((float) (70),ba),(int) (_altura+__c.DipToCurrent((int) (2))),__c.PerXToCurrent((float) (30),ba),__c.DipToCurrent((int) (20)));
_xlabelrodape = new LabelWrapper();
_xlabelrodape.Initialize(ba,"");
_xlabelrodape.setText(BA.ObjectToCharSequence("Preço Sugerido"));
_xlabelrodape.setTextSize((float) (8));
_xpanelteclado.AddView((View)(_xlabelrodape.getObject()),__c.PerXToCurrent((float) (70),ba),(int) (_altura+__c.DipToCurrent((int) (2))),__c.PerXToCurrent((float) (30),ba),__c.DipToCurrent((int) (20)));
// The next 51dip row holds the flex balance, used and remaining fields, each with a small caption.
_altura = (int) (_altura+__c.DipToCurrent((int) (51)));
_xeditverbasaldo.Initialize(ba,"");
utils._inicializar(ba,_xeditverbasaldo,"",(int) (24),"D","C",__c.Colors.White,__c.Colors.Black,__c.True);
_xeditverbasaldo.setEnabled(__c.False);
// Starts at 0.00; _valida_flex overwrites all three flex fields at the end of _initialize.
_xeditverbasaldo.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble("0.00"),(int) (1),(int) (2),(int) (2),__c.False)));
_xeditverbasaldo.setTypeface(__c.Typeface.DEFAULT_BOLD);
_xeditverbasaldo.setTextSize((float) (20));
_xeditverbasaldo.setTextColor(__c.Colors.Black);
_xeditverbasaldo.setColor(__c.Colors.RGB((int) (233),(int) (233),(int) (233)));
_xeditverbasaldo.setGravity((int) (__c.Gravity.RIGHT+__c.Gravity.BOTTOM));
_xpanelteclado.AddView((View)(_xeditverbasaldo.getObject()),__c.DipToCurrent((int) (0)),_altura,__c.PerXToCurrent((float) (35),ba),__c.DipToCurrent((int) (50)));
utils._drawborder2(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_xeditverbasaldo.getObject()))),starter._dcolor,(int) (5));
_xrodapeverbasaldo = new LabelWrapper();
_xrodapeverbasaldo.Initialize(ba,"");
_xrodapeverbasaldo.setText(BA.ObjectToCharSequence("FLEX Saldo"));
_xrodapeverbasaldo.setTextSize((float) (10));
_xpanelteclado.AddView((View)(_xrodapeverbasaldo.getObject()),__c.DipToCurrent((int) (2)),(int) (_altura+__c.DipToCurrent((int) (2))),__c.PerXToCurrent((float) (30),ba),__c.DipToCurrent((int) (20)));
_xeditverbautil.Initialize(ba,"");
utils._inicializar(ba,_xeditverbautil,"",(int) (24),"D","C",__c.Colors.White,__c.Colors.Black,__c.True);
_xeditverbautil.setTypeface(__c.Typeface.DEFAULT_BOLD);
_xeditverbautil.setText(BA.ObjectToCharSequence(utils._se(ba,(_xeditvlr.getText()).equals("")==false,_xeditvlr.getText(),_valorinicial)));
_xeditverbautil.setTextSize((float) (20));
_xeditverbautil.setTextColor(__c.Colors.RGB((int) (186),(int) (0),(int) (0)));
_xeditverbautil.setColor(__c.Colors.RGB((int) (233),(int) (233),(int) (233)));
_xeditverbautil.setGravity((int) (__c.Gravity.RIGHT+__c.Gravity.BOTTOM));
_xpanelteclado.AddView((View)(_xeditverbautil.getObject()),(int) (__c.PerXToCurrent((float) (35),ba)-__c.DipToCurrent((int) (2))),_altura,__c.PerXToCurrent((float) (35),ba),__c.DipToCurrent((int) (50)));
utils._drawborder2(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_xeditverbautil.getObject()))),starter._dcolor,(int) (5));
_xrodapeverbautil = new LabelWrapper();
_xrodapeverbautil.Initialize(ba,"");
_xrodapeverbautil.setText(BA.ObjectToCharSequence("FLEX Usado"));
_xrodapeverbautil.setTextColor(__c.Colors.RGB((int) (186),(int) (0),(int) (0)));
_xrodapeverbautil.setTextSize((float) (10));
_xpanelteclado.AddView((View)(_xrodapeverbautil.getObject()),__c.PerXToCurrent((float) (35),ba),(int) (_altura+__c.DipToCurrent((int) (2))),__c.PerXToCurrent((float) (30),ba),__c.DipToCurrent((int) (20)));
_xeditverbarest.Initialize(ba,"");
_xeditverbarest.setTypeface(__c.Typeface.DEFAULT_BOLD);
_xeditverbarest.setText(BA.ObjectToCharSequence(__c.NumberFormat2(_sugerido_rede,(int) (1),(int) (2),(int) (2),__c.False).replace(".",",")+"  "));
_xeditverbarest.setTextColor(__c.Colors.RGB((int) (0),(int) (140),(int) (0)));
_xeditverbarest.setTextSize((float) (20));
_xeditverbarest.setColor(__c.Colors.RGB((int) (233),(int) (233),(int) (233)));
_xeditverbarest.setGravity((int) (__c.Gravity.RIGHT+__c.Gravity.BOTTOM));
_xpanelteclado.AddView((View)(_xeditverbarest.getObject()),(int) (__c.PerXToCurrent((float) (70),ba)-__c.DipToCurrent((int) (3))),_altura,(int) (__c.PerXToCurrent((float) (30),ba)+__c.DipToCurrent((int) (2))),__c.DipToCurrent((int) (50)));
utils._drawborder2(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_xeditverbarest.getObject()))),starter._dcolor,(int) (5));
_xrodapeverbarest = new LabelWrapper();
_xrodapeverbarest.Initialize(ba,"");
_xrodapeverbarest.setText(BA.ObjectToCharSequence("FLEX Restante"));
_xrodapeverbarest.setTextColor(__c.Colors.RGB((int) (0),(int) (140),(int) (0)));
_xrodapeverbarest.setTextSize((float) (10));
_xpanelteclado.AddView((View)(_xrodapeverbarest.getObject()),__c.PerXToCurrent((float) (70),ba),(int) (_altura+__c.DipToCurrent((int) (2))),__c.PerXToCurrent((float) (30),ba),__c.DipToCurrent((int) (20)));
// The key grid starts 65dip lower.
_altura = (int) (_altura+__c.DipToCurrent((int) (65)));
_posicaopainel = __c.DipToCurrent((int) (1));
// Fifteen keys in five rows of three: 1-3, 4-6, 7-9, then 0, comma or ABC, backspace, then cancel,
// save or search, ENTER. Keys are 64dip tall on "T" devices. Digit keys carry their number as tag;
// the others carry the command tag the key handler tests.
if ((starter._vtipoaparelho).equals("T")) { 
for (int _i = 0 ; _i <= 14; _i++) {
_xbutton = new ButtonWrapper();
_xbutton.Initialize(ba,"xButton");
_xbutton.setText(BA.ObjectToCharSequence(_i+1));
_xbutton.setTextColor(__c.Colors.Black);
_xbutton.setTag((Object)(_i+1));
_xbutton.setTextSize((float) (20*starter._vfontsize));
_xbutton.setGravity(__c.Gravity.CENTER);
_xbutton.setTypeface(__c.Typeface.DEFAULT_BOLD);
_imgview = new ImageViewWrapper();
_imgview.Initialize(ba,"");
// Rows break before indexes 3, 6, 9 and 12 by resetting the x position and moving down 65dip.
if (_i==3) { 
_posicaopainel = __c.DipToCurrent((int) (1));
_altura = (int) (_altura+__c.DipToCurrent((int) (65)));
 }else if(_i==6) { 
_posicaopainel = __c.DipToCurrent((int) (1));
_altura = (int) (_altura+__c.DipToCurrent((int) (65)));
 }else if(_i==9) { 
_posicaopainel = __c.DipToCurrent((int) (1));
_altura = (int) (_altura+__c.DipToCurrent((int) (65)));
// Index 9 becomes the 0 key.
_xbutton.setText(BA.ObjectToCharSequence(0));
_xbutton.setTag((Object)(0));
 }else if(_i==10) { 
// Index 10 is ABC in "P" mode and the comma in "N" mode. In any other mode it keeps its numeric
// tag 11, just as index 13 keeps 14.
if ((_texto).equals("P")) { 
_xbutton.setText(BA.ObjectToCharSequence(""));
_xbutton.setTag((Object)("ABC"));
 };
if ((_texto).equals("N")) { 
_xbutton.setText(BA.ObjectToCharSequence(","));
_xbutton.setTag((Object)(","));
 };
 }else if(_i==11) { 
_xbutton.setText(BA.ObjectToCharSequence(""));
_xbutton.setTag((Object)("BSP"));
 }else if(_i==12) { 
_posicaopainel = __c.DipToCurrent((int) (1));
_altura = (int) (_altura+__c.DipToCurrent((int) (65)));
_xbutton.setText(BA.ObjectToCharSequence(""));
_xbutton.setTag((Object)("CANCEL"));
 }else if(_i==13) { 
if ((_texto).equals("P")) { 
_xbutton.setText(BA.ObjectToCharSequence(""));
_xbutton.setTag((Object)("PESQUISAR"));
 };
if ((_texto).equals("N")) { 
_xbutton.setText(BA.ObjectToCharSequence(""));
_xbutton.setTag((Object)("SALVAR"));
 };
 }else if(_i==14) { 
_xbutton.setText(BA.ObjectToCharSequence("ENTER"));
_xbutton.setTag((Object)("ENTER"));
 };
// Keys with an icon get an ImageView added after the button at the same bounds, so the icon is
// drawn over the blank button.
_xpanelteclado.AddView((View)(_xbutton.getObject()),_posicaopainel,_altura,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (64)));
if ((_texto).equals("P")) { 
if (_i==10) { 
_imgview.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_alpha.png").getObject()));
_xpanelteclado.AddView((View)(_imgview.getObject()),_posicaopainel,_altura,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (64)));
 }else if(_i==11) { 
_imgview.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_back.png").getObject()));
_xpanelteclado.AddView((View)(_imgview.getObject()),_posicaopainel,_altura,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (64)));
 }else if(_i==12) { 
_imgview.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_exit.png").getObject()));
_xpanelteclado.AddView((View)(_imgview.getObject()),_posicaopainel,_altura,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (64)));
 }else if(_i==13) { 
_imgview.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_search.png").getObject()));
_xpanelteclado.AddView((View)(_imgview.getObject()),_posicaopainel,_altura,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (64)));
 };
 }else if(_texto.equals("N")) { 
if (_i==11) { 
_imgview.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_back.png").getObject()));
_xpanelteclado.AddView((View)(_imgview.getObject()),_posicaopainel,_altura,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (64)));
 }else if(_i==12) { 
_imgview.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_exit.png").getObject()));
_xpanelteclado.AddView((View)(_imgview.getObject()),_posicaopainel,_altura,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (64)));
 }else if(_i==13) { 
_imgview.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_save.png").getObject()));
_xpanelteclado.AddView((View)(_imgview.getObject()),_posicaopainel,_altura,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (64)));
 };
 };
// Each key moves x right by 33% of the width.
_posicaopainel = (int) (_posicaopainel+__c.PerXToCurrent((float) (33),ba));
 }
// After the last row, _altura holds the full keypad height used to dock the panel.
_altura = (int) (_altura+__c.DipToCurrent((int) (65)));
 }else {
// Same layout for devices whose type is not "T", with 44dip keys on 45dip rows.
for (int _i = 0 ; _i <= 14; _i++) {
_xbutton = new ButtonWrapper();
_xbutton.Initialize(ba,"xButton");
_xbutton.setText(BA.ObjectToCharSequence(_i+1));
_xbutton.setTextColor(__c.Colors.Black);
_xbutton.setTag((Object)(_i+1));
_xbutton.setTextSize((float) (starter._vfontsize*20));
_xbutton.setGravity(__c.Gravity.CENTER);
_xbutton.setTypeface(__c.Typeface.DEFAULT_BOLD);
_imgview = new ImageViewWrapper();
_imgview.Initialize(ba,"");
if (_i==3) { 
_posicaopainel = __c.DipToCurrent((int) (1));
_altura = (int) (_altura+__c.DipToCurrent((int) (45)));
 }else if(_i==6) { 
_posicaopainel = __c.DipToCurrent((int) (1));
_altura = (int) (_altura+__c.DipToCurrent((int) (45)));
 }else if(_i==9) { 
_posicaopainel = __c.DipToCurrent((int) (1));
_altura = (int) (_altura+__c.DipToCurrent((int) (45)));
_xbutton.setText(BA.ObjectToCharSequence(0));
_xbutton.setTag((Object)(0));
 }else if(_i==10) { 
if ((_texto).equals("P")) { 
_xbutton.setText(BA.ObjectToCharSequence(""));
_xbutton.setTag((Object)("ABC"));
 };
if ((_texto).equals("N")) { 
_xbutton.setText(BA.ObjectToCharSequence(","));
_xbutton.setTag((Object)(","));
 };
 }else if(_i==11) { 
_xbutton.setText(BA.ObjectToCharSequence(""));
_xbutton.setTag((Object)("BSP"));
 }else if(_i==12) { 
_posicaopainel = __c.DipToCurrent((int) (1));
_altura = (int) (_altura+__c.DipToCurrent((int) (45)));
_xbutton.setText(BA.ObjectToCharSequence(""));
_xbutton.setTag((Object)("CANCEL"));
 }else if(_i==13) { 
if ((_texto).equals("P")) { 
_xbutton.setText(BA.ObjectToCharSequence(""));
_xbutton.setTag((Object)("PESQUISAR"));
 };
if ((_texto).equals("N")) { 
_xbutton.setText(BA.ObjectToCharSequence(""));
_xbutton.setTag((Object)("SALVAR"));
 };
 }else if(_i==14) { 
_xbutton.setText(BA.ObjectToCharSequence("ENTER"));
_xbutton.setTag((Object)("ENTER"));
 };
_xpanelteclado.AddView((View)(_xbutton.getObject()),_posicaopainel,_altura,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (44)));
if ((_texto).equals("P")) { 
if (_i==10) { 
_imgview.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_alpha.png").getObject()));
_xpanelteclado.AddView((View)(_imgview.getObject()),_posicaopainel,_altura,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (44)));
 }else if(_i==11) { 
_imgview.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_back.png").getObject()));
_xpanelteclado.AddView((View)(_imgview.getObject()),_posicaopainel,_altura,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (44)));
 }else if(_i==12) { 
_imgview.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_exit.png").getObject()));
_xpanelteclado.AddView((View)(_imgview.getObject()),_posicaopainel,_altura,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (44)));
 }else if(_i==13) { 
_imgview.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_search.png").getObject()));
_xpanelteclado.AddView((View)(_imgview.getObject()),_posicaopainel,_altura,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (44)));
 };
 }else if(_texto.equals("N")) { 
if (_i==11) { 
_imgview.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_back.png").getObject()));
_xpanelteclado.AddView((View)(_imgview.getObject()),_posicaopainel,_altura,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (44)));
 }else if(_i==12) { 
_imgview.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_exit.png").getObject()));
_xpanelteclado.AddView((View)(_imgview.getObject()),_posicaopainel,_altura,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (44)));
 }else if(_i==13) { 
_imgview.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"ic_save.png").getObject()));
_xpanelteclado.AddView((View)(_imgview.getObject()),_posicaopainel,_altura,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (44)));
 };
 };
_posicaopainel = (int) (_posicaopainel+__c.PerXToCurrent((float) (33),ba));
 }
_altura = (int) (_altura+__c.DipToCurrent((int) (45)));
 };
// The keypad is docked to the bottom: its top is at 100%y − _altura, and its height of 100%y +
// 130dip extends past the screen edge. Example: on a 700px screen with 400px of content, the top
// is at 300.
_panel.AddView((View)(_xpanelteclado.getObject()),__c.DipToCurrent((int) (0)),(int) (__c.PerYToCurrent((float) (100),ba)-_altura),__c.PerXToCurrent((float) (100),ba),(int) (__c.PerYToCurrent((float) (100),ba)+__c.DipToCurrent((int) (130))));
utils._drawborder2(ba,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_xpanelteclado.getObject()))),starter._dcolor,(int) (5));
// Focus starts on quantity, matching the "Q" that _class_globals gives _editfocus.
_xeditquant.RequestFocus();
_xvisivel = _xpanelteclado.getVisible();
_xpanelteclado.BringToFront();
_xpanelteclado.setVisible(__c.True);
_xpanelteclado.setElevation((float) (__c.DipToCurrent((int) (50))));
// The name and flex values are filled last because _valida_flex reads the price and quantity
// fields and the _vprecobase set above.
_xlabel.setText(BA.ObjectToCharSequence(_pega_descricao(_xproduto)));
_valida_flex(_xproduto);
return "";
}
/**
 * Returns the product name, or "" when the id is not in produto.
 */
public String  _pega_descricao(String _idproduto) throws Exception{
String _xdescricao = "";
SQL.CursorWrapper _xcursor = null;
_xcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery2("SELECT DISTINCT nome FROM produto WHERE idProduto=?",new String[]{_idproduto}));
if (_xcursor.getRowCount()>0) { 
_xcursor.setPosition((int) (0));
_xdescricao = _xcursor.GetString2((int) (0));
 };
_xcursor.Close();
return _xdescricao;
}
/**
 * Returns the product's supplier id as text, or "" when the id is not in produto. The flex balance
 * and _valida_flex group items by this value.
 */
public String  _pega_fornecedor_teclado(String _idproduto) throws Exception{
String _xfornecedor = "";
SQL.CursorWrapper _xcursor = null;
_xcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery2("SELECT DISTINCT fornecedor FROM produto WHERE idProduto=?",new String[]{_idproduto}));
if (_xcursor.getRowCount()>0) { 
_xcursor.setPosition((int) (0));
_xfornecedor = _xcursor.GetString2((int) (0));
 };
_xcursor.Close();
return _xfornecedor;
}
/**
 * Recomputes how much flex the supplier's discounts use and shows the balance, used and remaining
 * amounts. Other items of the same supplier priced below their base add (base − price) × quantity,
 * rounded to 2 places, to _vsaldofor. The edited product puts (_vprecobase − typed price) × typed
 * quantity into _vsaldopro. Example: the balance is 50. Another item with base 10,00 sold at 9,00
 * for 20 units uses 20,00. Typing 4,50 for 40 units against a base of 5,00 uses 20,00, leaving
 * 10,00 in green.
 */
public String  _valida_flex(String _produto) throws Exception{
Map _flex = null;
String _forproduto = "";
String _forlocal = "";
boolean _desc = false;
starter._peditens _local = null;
// Per-supplier running totals, written to the log at the end.
_flex = new Map();
_flex.Initialize();
// Both usage totals restart at 0 on each call; _vsaldoflex is not recomputed here.
_vsaldofor = 0;
_vsaldopro = 0;
_forproduto = _pega_fornecedor_teclado(_produto);
_desc = __c.False;
// An empty item list skips the loop and leaves only the typed-price check below.
final int limit13 = (int) (_xdigitados.getSize()-1);
for (int _linha = 0 ; _linha <= limit13; _linha++) {
_local = (starter._peditens)(_xdigitados.Get(_linha));
_forlocal = _pega_fornecedor_teclado(_local.Produto);
// Items of other products count only when they share the supplier. An entry for the edited product
// counts the typed values instead of its stored ones.
if ((_local.Produto).equals(_produto) == false && (_forproduto).equals(_forlocal)) { 
// discount already given on other items of the same supplier
if (utils._val(ba,_local.Preco.replace(",","."))<utils._val(ba,_local.PrecoBase.replace(",","."))) { 
__c.LogImpl("857278483","Dif: "+_forproduto+" -> "+BA.NumberToString(__c.Round2((utils._val(ba,_local.PrecoBase.replace(",","."))-utils._val(ba,_local.Preco.replace(",",".")))*utils._val(ba,_local.Quant.replace(",",".")),(int) (2))),0);
_vsaldofor = _vsaldofor+__c.Round2((utils._val(ba,_local.PrecoBase.replace(",","."))-utils._val(ba,_local.Preco.replace(",",".")))*utils._val(ba,_local.Quant.replace(",",".")),(int) (2));
// Stores the running supplier total plus what the map already held for that supplier.
_flex.Put((Object)(_forlocal),(Object)(_vsaldofor+utils._val(ba,BA.ObjectToString(_flex.GetDefault((Object)(_forlocal),(Object)(0))))));
 };
 }else if((_local.Produto).equals(_produto) && utils._val(ba,_xeditvalor.getText().replace(",","."))<_vprecobase) { 
__c.LogImpl("857278489","Desc: "+_forproduto+" -> "+BA.NumberToString(__c.Round2((_vprecobase-utils._val(ba,_xeditvalor.getText().replace(",",".")))*utils._val(ba,_xeditquant.getText().replace(",",".")),(int) (2))),0);
// This is an assignment, not an addition, so several entries for the edited product count once.
_vsaldopro = __c.Round2((_vprecobase-utils._val(ba,_xeditvalor.getText().replace(",",".")))*utils._val(ba,_xeditquant.getText().replace(",",".")),(int) (2));
// _desc marks that the edited product was found with a discount, so the check after the loop does
// not count it again.
_desc = __c.True;
 };
 }
// product not yet in the order: use the price being typed
if (_desc==__c.False && utils._val(ba,_xeditvalor.getText().replace(",","."))<_vprecobase) { 
__c.LogImpl("857278498","Desc: "+_forproduto+" -> "+BA.NumberToString(__c.Round2((_vprecobase-utils._val(ba,_xeditvalor.getText().replace(",",".")))*utils._val(ba,_xeditquant.getText().replace(",",".")),(int) (2))),0);
_vsaldopro = __c.Round2((_vprecobase-utils._val(ba,_xeditvalor.getText().replace(",",".")))*utils._val(ba,_xeditquant.getText().replace(",",".")),(int) (2));
 };
__c.LogImpl("857278503",_forproduto,0);
__c.LogImpl("857278504",BA.ObjectToString(_flex),0);
__c.LogImpl("857278505",BA.NumberToString(_vsaldofor),0);
__c.LogImpl("857278506",BA.NumberToString(_vsaldopro),0);
__c.LogImpl("857278507",BA.NumberToString(_vsaldoflex),0);
__c.LogImpl("857278509","Res: "+BA.NumberToString(_vsaldoflex-_vsaldofor-_vsaldopro),0);
// Remaining is the balance rounded to 2 places minus the supplier and product usage. A negative
// remainder turns the field red; otherwise it is green.
_xeditverbasaldo.setText(BA.ObjectToCharSequence(__c.NumberFormat2(__c.Round2(_vsaldoflex,(int) (2)),(int) (1),(int) (2),(int) (2),__c.False)));
_xeditverbautil.setText(BA.ObjectToCharSequence(__c.NumberFormat2(_vsaldofor+_vsaldopro,(int) (1),(int) (2),(int) (2),__c.False)));
_xeditverbarest.setText(BA.ObjectToCharSequence(__c.NumberFormat2(__c.Round2(_vsaldoflex,(int) (2))-(_vsaldofor+_vsaldopro),(int) (1),(int) (2),(int) (2),__c.False)));
if (__c.Round2(_vsaldoflex,(int) (2))-(_vsaldofor+_vsaldopro)<0) { 
_xeditverbarest.setTextColor(__c.Colors.RGB((int) (186),(int) (0),(int) (0)));
 }else {
_xeditverbarest.setTextColor(__c.Colors.RGB((int) (0),(int) (140),(int) (0)));
 };
return "";
}
/**
 * Applies the pricing rules packed in the tapped radio's tag. Split on "_", the tag gives the
 * packaging, displayed price, permiteDesconto, toleranciaCima, toleranciaBaixo, base price,
 * minimum quantity and mode. Example: "CX_10,00_1_10_5_10.0_0_NORMAL" sets the price field to
 * 10,00 and allows editing. On save it accepts 9.50 to 11.00 against a base of 10.0. A packaging
 * that contains "_" would shift every later segment.
 */
public String  _vradio_click() throws Exception{
CompoundButtonWrapper.RadioButtonWrapper _sender = null;
String[] _vsep = null;
_sender = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton)(__c.Sender(ba)));
if (_sender.getChecked()) { 
_xradioselec = BA.ObjectToString(_sender.getTag());
_vsep = new String[(int) (0)];
Arrays.fill(_vsep,"");
_vsep = Regex.Split("_",BA.ObjectToString(_sender.getTag()));
// Segment 1 is comma-formatted for display; segment 5 uses a dot, so parseDouble can read it.
_xeditvalor.setText(BA.ObjectToCharSequence(_vsep[(int) (1)]));
_vpermitedesc = (int)(Double.parseDouble(_vsep[(int) (2)]));
_vtoleracima = Double.parseDouble(_vsep[(int) (3)]);
_vtolerabaixo = Double.parseDouble(_vsep[(int) (4)]);
_vprecobase = Double.parseDouble(_vsep[(int) (5)]);
_vquantminima = Double.parseDouble(_vsep[(int) (6)]);
_vescalonado = _vsep[(int) (7)];
 }else {
// An unchecked sender is checked again and the selection text is reset to " _0,00", so a later
// result carries a single space as the packaging.
_sender.setChecked(__c.True);
_xradioselec = " _0,00";
 };
return "";
}
/**
 * Each key tap runs a new ResumableSub instance. The sender and temporaries live per tap, while
 * the typed text lives in the parent's fields.
 */
public void  _xbutton_click() throws Exception{
ResumableSub_xButton_Click rsub = new ResumableSub_xButton_Click(this);
rsub.resume(ba, null);
}
/**
 * State machine for one key tap: each case is a step and state names the next. A return ends the
 * tap unless a Sleep later resumes it at the stored state. catchState marks the step whose
 * exception is logged instead of thrown.
 */
public static class ResumableSub_xButton_Click extends BA.ResumableSub {
public ResumableSub_xButton_Click(melvemex.comercial.xtecladoquant parent) {
this.parent = parent;
}
melvemex.comercial.xtecladoquant parent;
ButtonWrapper _sbutton = null;
String[] _vdecimal = null;
double _vvalor = 0;
String[] _vstr = null;
String _vstr2 = "";
double _vqtmin = 0;

/**
 * Runs steps until one returns. That happens at -1 after the flex update, on early returns for
 * refused prices or ignored keys, and for the 100ms Sleep after ENTER.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
_sbutton = new ButtonWrapper();
// Sized from _xdecimal but replaced by Regex.Split before it is read.
_vdecimal = new String[parent._xdecimal];
Arrays.fill(_vdecimal,"");
_sbutton = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(parent.__c.Sender(ba)));
// The soft keyboard is hidden on every tap, so only the keypad edits the fields.
parent._ime.HideKeyboard(ba);
break;

case 1:
// SALVAR: validate the price against the tolerances first
state = 35;
// Any other key skips the price checks and goes to state 35.
if ((_sbutton.getTag()).equals((Object)("SALVAR"))) { 
state = 3;
}
break;

case 3:
state = 4;
// The typed price is read with its comma turned into a dot.
_vvalor = utils._val(ba,parent._xeditvalor.getText().replace(",","."));
parent.__c.LogImpl("857081866",BA.NumberToString(utils._val(ba,BA.NumberToString(parent._vtolerabaixo))),0);
break;

case 4:
state = 21;
// Lower check: with a nonzero toleranciaBaixo the floor is _vprecobase × (1 − tolerance/100),
// rounded to 2 places. Example: base 10.00 with 5 gives 9.50, so 9.49 is refused.
if (utils._val(ba,BA.NumberToString(parent._vtolerabaixo))!=0) { 
state = 6;
}else {
state = 12;
}
break;

case 6:
state = 7;
break;

case 7:
state = 10;
if (parent.__c.Round2(_vvalor,(int) (2))<parent.__c.Round2((parent._vprecobase*(1-(parent._vtolerabaixo/(double)100))),(int) (2))) { 
state = 9;
}
break;

case 9:
state = 10;
// After the message the tap ends, with no further key handling, no callback and no flex update.
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Preço abaixo do permitido"),BA.ObjectToCharSequence("Atenção"),ba);
return;

case 10:
state = 21;
break;

case 12:
state = 13;
break;

case 13:
state = 20;
// With zero lower tolerance, a "NORMAL" option refuses any price below its base, while an
// "ESCALONADO" option gets no lower check.
if ((parent._vescalonado).equals("NORMAL")) { 
state = 15;
}
break;

case 15:
state = 16;
break;

case 16:
state = 19;
if (parent.__c.Round2(_vvalor,(int) (2))<parent.__c.Round2(parent._vprecobase,(int) (2))) { 
state = 18;
}
break;

case 18:
state = 19;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Preço abaixo do permitido"),BA.ObjectToCharSequence("Atenção"),ba);
return;

case 19:
state = 20;
break;

case 20:
state = 21;
break;

case 21:
state = 34;
// Upper check: with a nonzero toleranciaCima the ceiling is _vprecobase × (1 + tolerance/100), not
// rounded. Example: base 10.00 with 10 gives 11.00, so 11.01 is refused. With zero tolerance, any
// price above the base is refused.
if (parent._vtoleracima!=0) { 
state = 23;
}else {
state = 29;
}
break;

case 23:
state = 24;
break;

case 24:
state = 27;
if (_vvalor>(parent._vprecobase*(parent._vtoleracima/(double)100+1))) { 
state = 26;
}
break;

case 26:
state = 27;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Preço acima do permitido"),BA.ObjectToCharSequence("Atenção"),ba);
return;

case 27:
state = 34;
break;

case 29:
state = 30;
break;

case 30:
state = 33;
if (_vvalor>parent._vprecobase) { 
state = 32;
}
break;

case 32:
state = 33;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Preço acima do permitido"),BA.ObjectToCharSequence("Atenção"),ba);
return;

case 33:
state = 34;
break;

case 34:
state = 35;
break;

case 35:
// typing into the price field or into the quantity field
state = 177;
if ((parent._editfocus).equals("V")) { 
state = 37;
}else {
state = 105;
}
break;

case 37:
state = 38;
// Price editing allows two fraction digits.
parent._xdecimal = (int) (2);
break;

case 38:
state = 84;
// When the option forbids price changes, digit, comma and backspace keys are ignored, but command
// keys still reach state 84.
if (parent._vpermitedesc==1) { 
state = 40;
}
break;

case 40:
state = 41;
break;

case 41:
state = 78;
if (parent.__c.IsNumber(BA.ObjectToString(_sbutton.getTag()))||(_sbutton.getTag()).equals((Object)(","))) { 
state = 43;
}
break;

case 43:
state = 44;
break;

case 44:
state = 47;
// A second comma in the price is ignored.
if ((_sbutton.getTag()).equals((Object)(",")) && parent._xeditvalor.getText().contains(",")) { 
state = 46;
}
break;

case 46:
state = 47;
return;

case 47:
state = 77;
// "P" mode appends the digit with no decimal check, and "N" mode goes through the comma and
// fraction-length checks. In any other mode the key is ignored.
if (parent._xtipo.equals("P") && (_sbutton.getTag()).equals((Object)(",")) == false) { 
state = 49;
}else if(parent._xtipo.equals("N")) { 
state = 51;
}
break;

case 49:
state = 77;
parent._xeditvalor.setText(BA.ObjectToCharSequence(parent._xeditvalor.getText()+BA.ObjectToString(_sbutton.getTag())));
break;

case 51:
state = 52;
break;

case 52:
state = 57;
// Stops commas only when _xdecimal is 0, which the price path does not set.
if ((_sbutton.getTag()).equals((Object)(",")) && parent._xdecimal==0) { 
state = 54;
}
break;

case 54:
state = 57;
return;

case 57:
state = 58;
break;

case 58:
state = 67;
// When the price already has a comma, the text plus the new key is split on it, and the key is
// ignored if the fraction would exceed _xdecimal digits. Example: "12,34" plus 5 gives the
// fraction "345", three digits, so the key is ignored.
if (parent._xeditvalor.getText().indexOf(",")!=-1) { 
state = 60;
}
break;

case 60:
state = 61;
_vdecimal = Regex.Split(",",parent._xeditvalor.getText()+BA.ObjectToString(_sbutton.getTag()));
break;

case 61:
state = 66;
if (_vdecimal[(int) (1)].length()>parent._xdecimal) { 
state = 63;
}
break;

case 63:
state = 66;
return;

case 66:
state = 67;
break;

case 67:
state = 76;
if ((_sbutton.getTag()).equals((Object)(","))) { 
state = 69;
}else {
state = 75;
}
break;

case 69:
state = 70;
break;

case 70:
state = 73;
// A comma is appended only if none is present; digits are appended as they are.
if (parent._xeditvalor.getText().indexOf(",")==-1) { 
state = 72;
}
break;

case 72:
state = 73;
parent._xeditvalor.setText(BA.ObjectToCharSequence(parent._xeditvalor.getText()+BA.ObjectToString(_sbutton.getTag())));
break;

case 73:
state = 76;
break;

case 75:
state = 76;
parent._xeditvalor.setText(BA.ObjectToCharSequence(parent._xeditvalor.getText()+BA.ObjectToString(_sbutton.getTag())));
break;

case 76:
state = 77;
break;

case 77:
state = 78;
break;

case 78:
state = 83;
// Backspace removes the last character; on an empty field it does nothing.
if ((_sbutton.getTag()).equals((Object)("BSP")) && parent._xeditvalor.getText().length()>0) { 
state = 80;
}
break;

case 80:
state = 83;
parent._xeditvalor.setText(BA.ObjectToCharSequence(parent._xeditvalor.getText().substring((int) (0),(int) (parent._xeditvalor.getText().length()-1))));
break;

case 83:
state = 84;
// The caret moves to the end after each key on this path.
parent._xeditvalor.setSelectionStart(parent._xeditvalor.getText().length());
break;

case 84:
state = 103;
// SALVAR, PESQUISAR, CANCEL and ABC end the session. The panel is hidden and the result is sent
// even for CANCEL; the key's tag tells the caller which key was used.
if ((_sbutton.getTag()).equals((Object)("SALVAR")) || (_sbutton.getTag()).equals((Object)("PESQUISAR")) || (_sbutton.getTag()).equals((Object)("CANCEL")) || (_sbutton.getTag()).equals((Object)("ABC"))) { 
state = 86;
}
break;

case 86:
state = 87;
parent._hide();
break;

case 87:
state = 102;
// With no sub of that name on _xmodulo, the panel closes and nothing is sent.
if (parent.__c.SubExists(ba,parent._xmodulo,parent._xretorno)) { 
state = 89;
}
break;

case 89:
state = 90;
_vstr = new String[(int) (0)];
Arrays.fill(_vstr,"");
// The first segment of the selected radio's tag is the packaging to return.
_vstr = Regex.Split("_",parent._xradioselec);
parent._xpanelteclado.RemoveView();
break;

case 90:
state = 95;
// Empty fields are sent as 0.
if ((parent._xeditquant.getText()).equals("")) { 
state = 92;
}
break;

case 92:
state = 95;
parent._xeditquant.setText(BA.ObjectToCharSequence("0"));
break;

case 95:
state = 96;
break;

case 96:
state = 101;
if ((parent._xeditvalor.getText()).equals("")) { 
state = 98;
}
break;

case 98:
state = 101;
parent._xeditvalor.setText(BA.ObjectToCharSequence("0"));
break;

case 101:
// result: quantidade_preco_embalagem
state = 102;
// Both values are reformatted to two decimals with commas. Example: quantity "12", price "9,5" and
// tag "CX_..." give "12,00_9,50_CX".
_vstr2 = "";
_vstr2 = parent.__c.NumberFormat2(utils._val(ba,parent._xeditquant.getText().replace(",",".")),(int) (1),(int) (2),(int) (2),parent.__c.False).replace(".",",");
_vstr2 = _vstr2+"_"+parent.__c.NumberFormat2(utils._val(ba,parent._xeditvalor.getText().replace(",",".")),(int) (1),(int) (2),(int) (2),parent.__c.False).replace(".",",");
_vstr2 = _vstr2+"_"+_vstr[(int) (0)];
// The callee receives the key's tag and the result string.
parent.__c.CallSubNew3(ba,parent._xmodulo,parent._xretorno,_sbutton.getTag(),(Object)(_vstr2));
break;

case 102:
state = 103;
break;

case 103:
state = 177;
break;

case 105:
state = 106;
// Quantity editing allows no fraction digits.
parent._xdecimal = (int) (0);
break;

case 106:
state = 143;
// Same key test as the price path: a digit or a comma.
if (parent.__c.IsNumber(BA.ObjectToString(_sbutton.getTag()))||(_sbutton.getTag()).equals((Object)(","))) { 
state = 108;
}
break;

case 108:
state = 109;
break;

case 109:
state = 142;
// "P" mode appends digits directly, and "N" mode applies the comma checks below.
if (parent._xtipo.equals("P") && (_sbutton.getTag()).equals((Object)(",")) == false) { 
state = 111;
}else if(parent._xtipo.equals("N")) { 
state = 113;
}
break;

case 111:
state = 142;
parent._xeditquant.setText(BA.ObjectToCharSequence(parent._xeditquant.getText()+BA.ObjectToString(_sbutton.getTag())));
break;

case 113:
state = 114;
break;

case 114:
state = 119;
// With _xdecimal at 0 the comma key stops here, so in "N" mode quantities stay whole numbers.
if ((_sbutton.getTag()).equals((Object)(",")) && parent._xdecimal==0) { 
state = 116;
}
break;

case 116:
state = 119;
return;

case 119:
state = 120;
break;

case 120:
state = 123;
if ((_sbutton.getTag()).equals((Object)(",")) && parent._xeditvalor.getText().contains(",")) { 
state = 122;
}
break;

case 122:
state = 123;
return;

case 123:
state = 132;
// The fraction-length check applies only if the quantity text already holds a comma.
if (parent._xeditquant.getText().indexOf(",")!=-1) { 
state = 125;
}
break;

case 125:
state = 126;
_vdecimal = Regex.Split(",",parent._xeditquant.getText()+BA.ObjectToString(_sbutton.getTag()));
break;

case 126:
state = 131;
if (_vdecimal[(int) (1)].length()>parent._xdecimal) { 
state = 128;
}
break;

case 128:
state = 131;
return;

case 131:
state = 132;
break;

case 132:
state = 141;
if ((_sbutton.getTag()).equals((Object)(","))) { 
state = 134;
}else {
state = 140;
}
break;

case 134:
state = 135;
break;

case 135:
state = 138;
if (parent._xeditquant.getText().indexOf(",")==-1) { 
state = 137;
}
break;

case 137:
state = 138;
parent._xeditquant.setText(BA.ObjectToCharSequence(parent._xeditquant.getText()+BA.ObjectToString(_sbutton.getTag())));
break;

case 138:
state = 141;
break;

case 140:
state = 141;
parent._xeditquant.setText(BA.ObjectToCharSequence(parent._xeditquant.getText()+BA.ObjectToString(_sbutton.getTag())));
break;

case 141:
state = 142;
break;

case 142:
state = 143;
break;

case 143:
state = 148;
// Backspace on the quantity field, ignored when it is empty.
if ((_sbutton.getTag()).equals((Object)("BSP")) && parent._xeditquant.getText().length()>0) { 
state = 145;
}
break;

case 145:
state = 148;
parent._xeditquant.setText(BA.ObjectToCharSequence(parent._xeditquant.getText().substring((int) (0),(int) (parent._xeditquant.getText().length()-1))));
break;

case 148:
state = 149;
parent._xeditquant.setSelectionStart(parent._xeditquant.getText().length());
break;

case 149:
state = 176;
if ((_sbutton.getTag()).equals((Object)("SALVAR")) || (_sbutton.getTag()).equals((Object)("PESQUISAR")) || (_sbutton.getTag()).equals((Object)("CANCEL")) || (_sbutton.getTag()).equals((Object)("ABC"))) { 
state = 151;
}
break;

case 151:
state = 152;
break;

case 152:
state = 159;
// For SALVAR, an empty quantity becomes "0" and its value is read into _vqtmin.
if ((_sbutton.getTag()).equals((Object)("SALVAR"))) { 
state = 154;
}
break;

case 154:
state = 155;
_vqtmin = 0;
break;

case 155:
state = 158;
if ((parent._xeditquant.getText()).equals("")) { 
state = 157;
}
break;

case 157:
state = 158;
parent._xeditquant.setText(BA.ObjectToCharSequence("0"));
break;

case 158:
state = 159;
_vqtmin = utils._val(ba,parent._xeditquant.getText().replace(",","."));
break;

case 159:
state = 160;
// The rest mirrors the price path: hide the panel, then send quantity, price and packaging to the
// callback if the sub exists.
parent._hide();
break;

case 160:
state = 175;
if (parent.__c.SubExists(ba,parent._xmodulo,parent._xretorno)) { 
state = 162;
}
break;

case 162:
state = 163;
_vstr = new String[(int) (0)];
Arrays.fill(_vstr,"");
_vstr = Regex.Split("_",parent._xradioselec);
parent._xpanelteclado.RemoveView();
break;

case 163:
state = 168;
if ((parent._xeditquant.getText()).equals("")) { 
state = 165;
}
break;

case 165:
state = 168;
parent._xeditquant.setText(BA.ObjectToCharSequence("0"));
break;

case 168:
state = 169;
break;

case 169:
state = 174;
if ((parent._xeditvalor.getText()).equals("")) { 
state = 171;
}
break;

case 171:
state = 174;
parent._xeditvalor.setText(BA.ObjectToCharSequence("0"));
break;

case 174:
state = 175;
_vstr2 = "";
_vstr2 = parent.__c.NumberFormat2(utils._val(ba,parent._xeditquant.getText().replace(",",".")),(int) (1),(int) (2),(int) (2),parent.__c.False).replace(".",",");
_vstr2 = _vstr2+"_"+parent.__c.NumberFormat2(utils._val(ba,parent._xeditvalor.getText().replace(",",".")),(int) (1),(int) (2),(int) (2),parent.__c.False).replace(".",",");
_vstr2 = _vstr2+"_"+_vstr[(int) (0)];
parent.__c.CallSubNew3(ba,parent._xmodulo,parent._xretorno,_sbutton.getTag(),(Object)(_vstr2));
break;

case 175:
state = 176;
break;

case 176:
state = 177;
break;

case 177:
// ENTER switches the focus between quantity and price
state = 186;
if ((_sbutton.getTag()).equals((Object)("ENTER"))) { 
state = 179;
}
break;

case 179:
state = 180;
break;

case 180:
state = 185;
// The other field is enabled and asked for focus, then the tap sleeps 100ms so _xedit_focuschanged
// can update _editfocus. The field is disabled again when the sleep resumes at state 192 or 193.
if ((parent._editfocus).equals("V")) { 
state = 182;
}else {
state = 184;
}
break;

case 182:
state = 185;
parent._xeditquant.setEnabled(parent.__c.True);
parent._xeditquant.RequestFocus();
// Sleep resumes this same instance later, at the state set on the next line.
parent.__c.Sleep(ba,this,(int) (100));
this.state = 192;
return;

case 184:
state = 185;
parent._xeditvalor.setEnabled(parent.__c.True);
parent._xeditvalor.RequestFocus();
parent.__c.Sleep(ba,this,(int) (100));
this.state = 193;
return;

case 185:
state = 186;
break;

case 186:
state = 191;
// Each path that reaches here recomputes the flex figures. An exception from _valida_flex jumps to
// state 190 and is logged, not thrown.
this.catchState = 190;
state = 188;
break;

case 188:
state = 191;
this.catchState = 190;
parent._valida_flex(parent._xproduto);
break;

case 190:
state = 191;
this.catchState = 0;
parent.__c.LogImpl("857082054",BA.ObjectToString(parent.__c.LastException(ba)),0);
break;

case 191:
state = -1;
this.catchState = 0;
break;

// Resumed after the Sleep, the quantity field is disabled again, so it stays keypad-only.
case 192:
state = 185;
parent._xeditquant.setEnabled(parent.__c.False);
break;

case 193:
state = 185;
parent._xeditvalor.setEnabled(parent.__c.False);
break;

default:
break;
            }
        }
        } catch (Exception e) {
            // Outside the guarded step the exception propagates. Inside it, the handler state runs
            // next, with the exception recorded for LastException.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * On any focus change, gained or lost, the sender's field turns red and the other dark gray. Only
 * a gain updates _editfocus, which decides whether keys edit the quantity ("Q") or the price
 * ("V").
 */
public String  _xedit_focuschanged(boolean _hasfocus) throws Exception{
EditTextWrapper _sender = null;
_sender = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(__c.Sender(ba)));
if ((_sender.getTag()).equals((Object)("Q"))) { 
_xeditquant.setTextColor(__c.Colors.Red);
_xeditvalor.setTextColor(__c.Colors.DarkGray);
 }else {
_xeditvalor.setTextColor(__c.Colors.Red);
_xeditquant.setTextColor(__c.Colors.DarkGray);
 };
if (_hasfocus) { 
if ((_sender.getTag()).equals((Object)("Q"))) { 
_editfocus = "Q";
 }else {
_editfocus = "V";
 };
 };
return "";
}
/**
 * Forwards taps on the keypad background to the caller's vPanelTeclado_Click sub on _xmodulo.
 */
public String  _xpanelteclado_click() throws Exception{
__c.CallSubNew(ba,_xmodulo,"vPanelTeclado_Click");
return "";
}
/**
 * Records the sender for Sender(ba) and returns SubNotFound for every name, so this method
 * dispatches no sub itself.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
