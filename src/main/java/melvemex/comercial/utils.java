/*
 * Static helpers shared by the screens. They style views (drawables, labels, edit texts, borders),
 * read and write the app database through starter's SQL connection (the parametros table and the
 * user type), query connectivity and screen size, and convert text. Val is the number parser that
 * GetId and GetTipoUsuario use, so text that is not a number becomes 0 instead of raising an
 * error.
 */
package melvemex.comercial;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.StrictMode;
import android.util.DisplayMetrics;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.text.SimpleDateFormat;

public class utils {
public static String  _process_globals() throws Exception{
return "";
}
// The action bar background: the app colour.
public static anywheresoftware.b4a.objects.drawable.ColorDrawable  _abcolor(BA _ba,de.amberhome.SimpleActionBar.ActionBarWrapper _acb) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// A radius of 0 gives square corners.
_cd.Initialize(starter._dcolor,(int) (0));
return _cd;
}
public static boolean  _checkconnection(BA _ba) throws Exception{
NetworkInfo _info = ((ConnectivityManager) _ba.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
// getActiveNetworkInfo returns null when no network is active, and that case gives false.
return _info != null && _info.isConnected();
}
public static String  _convertdate(BA _ba,String _data,String _formatoorigem,String _formatodestino) throws Exception{
// Both patterns use SimpleDateFormat syntax in the default locale. Text that does not match the
// source pattern throws ParseException to the caller.
return new SimpleDateFormat(_formatodestino).format(new SimpleDateFormat(_formatoorigem).parse(_data));
}
// A solid background with rounded corners.
public static anywheresoftware.b4a.objects.drawable.ColorDrawable  _corner(BA _ba,int _cor) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// 5 dip is converted to pixels for the current screen density.
_cd.Initialize(_cor,Common.DipToCurrent((int) (5)));
return _cd;
}
public static LabelWrapper  _crialabel(BA _ba,LabelWrapper _label,String _evento,int _cor,int _corfonte,int _tamanho,TypefaceWrapper _fonte,String _texto,int _alinhamento) throws Exception{
_label.Initialize(_ba,_evento);
_label.setColor(_cor);
_label.setTextColor(_corfonte);
// The size is scaled by starter's font factor: 14 with a factor of 1.2 gives 16.8.
_label.setTextSize((float) (_tamanho*starter._vfontsize));
_label.setTypeface(_fonte.getObject());
_label.setText(BA.ObjectToCharSequence(_texto));
_label.setGravity(_alinhamento);
return _label;
}
public static String  _disablestrictmode(BA _ba) throws Exception{
// Permits all, so network or disk work on the calling thread is no longer flagged by the thread
// policy.
StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
return "";
}
// Keeps the view's fill colour and draws a border of the given colour and width around it.
public static String  _drawborder2(BA _ba,ConcreteViewWrapper _v,int _cor,int _largura) throws Exception{
GradientDrawable _gd = new GradientDrawable();
// Only a plain ColorDrawable's colour carries over. Any other background, such as an image or a
// gradient, becomes a transparent fill inside the border, whose width is in pixels.
_gd.setColor(_v.getBackground() instanceof android.graphics.drawable.ColorDrawable ? ((android.graphics.drawable.ColorDrawable) _v.getBackground()).getColor() : Colors.Transparent);
_gd.setStroke(_largura,_cor);
_v.setBackground(_gd);
return "";
}
public static ConcreteViewWrapper  _findviewbytag(BA _ba,PanelWrapper _painel,String _tag) throws Exception{
// Searches direct children only, and the first match wins. With no match the result is an
// uninitialized wrapper, which callers can test with IsInitialized.
for (int _i = 0; _i < _painel.getNumberOfViews(); _i++) {
if (_tag.equals(_painel.GetView(_i).getTag())) {
return _painel.GetView(_i);};
}
return new ConcreteViewWrapper();
}
public static String  _get_parametro(BA _ba,String _nome) throws Exception{
String _valor = starter._vsql.ExecQuerySingleResult2("SELECT valor FROM parametros WHERE nome = ?",new String[]{_nome});
// A missing row and a stored empty value both come back as "".
return _valor == null ? "" : _valor;
}
// The screen diagonal in inches.
public static double  _get_tipoaparelho(BA _ba) throws Exception{
DisplayMetrics _dm = _ba.context.getResources().getDisplayMetrics();
// Width and height in inches come from the pixels per inch on each axis and are combined by
// Pythagoras: 3 in by 4 in gives 5.
return Math.hypot(_dm.widthPixels/(double) _dm.xdpi,_dm.heightPixels/(double) _dm.ydpi);
}
// The code before the "-" of an "id-description" item.
public static int  _getid(BA _ba,String _item) throws Exception{
// "12-Loja" gives 12, and text with no dash is parsed whole. A leading dash, as in "-5", leaves an
// empty prefix and so gives 0.
return (int) (_val(_ba,_item.indexOf("-") < 0 ? _item : _item.substring(0,_item.indexOf("-"))));
}
// The type of the configured user (vendedor.tipo); -1 when there is none.
public static int  _gettipousuario(BA _ba) throws Exception{
// Reads the first row of CONFIGURACOES. A blank user or a missing vendedor row gives -1, and a
// tipo that is not a number gives 0 through Val.
String _usuario = starter._vsql.ExecQuerySingleResult("SELECT CD_USUARIO FROM CONFIGURACOES");
if (_usuario == null || _usuario.trim().equals("")) {
return -1;};
String _tipo = starter._vsql.ExecQuerySingleResult2("SELECT tipo FROM vendedor WHERE id = ?",new String[]{_usuario.trim()});
return _tipo == null ? -1 : (int) _val(_ba,_tipo);
}
public static String  _inicializar(BA _ba,EditTextWrapper _edit,String _texto,int _tamanho,String _alinhamento,String _modo,long _cor,long _corfonte,boolean _flag) throws Exception{
_edit.setText(BA.ObjectToCharSequence(_texto));
_edit.setTextSize((float) (_tamanho));
// "E" is left, "D" right and "C" centred. Any other code leaves the gravity unchanged.
switch (BA.switchObjectToInt(_alinhamento,"E","D","C")) {
case 0: _edit.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL); break;
case 1: _edit.setGravity(Gravity.RIGHT+Gravity.CENTER_VERTICAL); break;
case 2: _edit.setGravity(Gravity.CENTER); break;
}
// The long colours are cast to int, which keeps their low 32 bits: 0xFFFFFFFFL becomes -1.
_edit.setColor((int) (_cor));
_edit.setTextColor((int) (_corfonte));
return "";
}
public static String  _se(BA _ba,boolean _condicao,String _verdadeiro,String _falso) throws Exception{
return _condicao ? _verdadeiro : _falso;
}
public static String  _set_parametro(BA _ba,String _nome,String _valor) throws Exception{
// INSERT OR REPLACE replaces a row that clashes on a unique key instead of failing.
starter._vsql.ExecNonQuery2("INSERT OR REPLACE INTO parametros (nome, valor) VALUES (?, ?)",Common.ArrayToList(new Object[]{_nome,_valor}));
return "";
}
// Refuses the screens that need a configured user.
public static boolean  _valida_conexao(BA _ba) throws Exception{
if (_get_parametro(_ba,"USUARIO_ACESSO").equals("")) {
// MsgboxAsync does not wait for the user, so the false result reaches the caller while the message
// is still showing.
Common.MsgboxAsync(BA.ObjectToCharSequence("Usuario n\u00e3o cadastrado...."),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),_ba);
return false;};
return true;
}
// Text to number: "" or null or not a number give 0; a decimal comma is accepted.
public static double  _val(BA _ba,String _texto) throws Exception{
if (_texto == null) {
return 0;};
try {
// Trims spaces and turns a comma into a dot: " 1,5 " gives 1.5, while "1.234,5" becomes "1.234.5",
// fails to parse and gives 0.
return Double.parseDouble(_texto.trim().replace(",","."));
} catch (NumberFormatException e) {
return 0;
}
}
}
