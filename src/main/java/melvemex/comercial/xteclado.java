/*
 * A numeric keypad drawn inside a caller's panel that hands the typed value back to a caller
 * module. _initialize lays out a title row, a disabled edit showing the starting value and
 * fourteen buttons in rows of three. All the buttons raise "xButton" events. _xbutton_click edits
 * the text for digits, comma and backspace; for the other two keys it hides the keypad and calls
 * the module's sub named _xretorno with the key's tag and the number formatted to _xdecimal
 * places. The module, the sub name and the decimal count stay in fields between these two calls.
 */
package melvemex.comercial;

import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class xteclado extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * The sub table is shared by all instances and filled on the first one; class_globals then
     * resets the fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melvemex.comercial.xteclado");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public PanelWrapper _xpanelteclado = null;
public EditTextWrapper _xedit = null;
public Object _xmodulo = null;
public String _xretorno = "";
public int _xdecimal = 0;
public String  _class_globals() throws Exception{
_xpanelteclado = new PanelWrapper();
_xedit = new EditTextWrapper();
_xmodulo = new Object();
_xretorno = "";
_xdecimal = 0;
return "";
}
public String  _hide() throws Exception{
_xpanelteclado.setVisible(Common.False);
// Detaching the panel from its parent lets a later _initialize add it again.
_xpanelteclado.RemoveView();
return "";
}
// the numeric ("N") keypad of xtecladoquant with a single field: keys tagged 0-9, ",", BSP, CANCEL, SALVAR
public String  _initialize(BA _ba,PanelWrapper _panel,Object _modulo,String _retorno,String _tipo,String _titulo,int _decimal,String _hint,String _valor) throws Exception{
innerInitialize(_ba);
LabelWrapper _xlabel = null;
ButtonWrapper _xbutton = null;
int _posicaopainel = 0;
int _altura = 0;
_xmodulo = _modulo;
_xretorno = _retorno;
_xdecimal = _decimal;
_xpanelteclado.Initialize(ba,"");
_xpanelteclado.setColor(Colors.RGB((int) (233),(int) (233),(int) (233)));
_xpanelteclado.setElevation((float) (Common.DipToCurrent((int) (24))));
_xlabel = new LabelWrapper();
_xlabel.Initialize(ba,"");
_xlabel.setText(BA.ObjectToCharSequence(_titulo));
_xlabel.setTextSize((float) (starter._vfontsize*20));
_xlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_xlabel.setGravity((int) (Gravity.LEFT+Gravity.CENTER_VERTICAL));
_xlabel.setPadding(new int[]{Common.DipToCurrent((int) (10)),0,Common.DipToCurrent((int) (10)),0});
_xpanelteclado.AddView((View)(_xlabel.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),ba),Common.DipToCurrent((int) (50)));
_xedit.Initialize(ba,"");
_xedit.setHint(_hint);
_xedit.setTextSize((float) (24));
_xedit.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_xedit.setGravity((int) (Gravity.RIGHT+Gravity.CENTER_VERTICAL));
// Disabled, so the text changes only through the keypad's buttons.
_xedit.setEnabled(Common.False);
try {
// The comma becomes a dot for parseDouble, and the value is formatted with at least one integer
// digit, up to _xdecimal fraction digits, no minimum and no grouping, then turned back to a comma.
// E.g. "1,50" with 2 decimals gives 1.5, shown as "1,5".
_xedit.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Double.parseDouble(BA.ObjectToString(_valor).replace(",",".")),(int) (1),_xdecimal,(int) (0),Common.False).replace(".",",")));
 } 
       catch (Exception e) {
			// Any value that fails to parse, such as an empty or non-numeric one, shows "0".
			ba.setLastException(e);
_xedit.setText(BA.ObjectToCharSequence("0"));
 } 
;
_xpanelteclado.AddView((View)(_xedit.getObject()),(int) (0),Common.DipToCurrent((int) (50)),Common.PerXToCurrent((float) (100),ba),Common.DipToCurrent((int) (50)));
// The first key row starts at 101dip, under the 50dip title and 50dip edit plus a 1dip gap; x
// starts at a 1dip margin.
_altura = Common.DipToCurrent((int) (101));
_posicaopainel = Common.DipToCurrent((int) (1));
// Keys i = 0..8 keep text and tag i+1, giving 1 to 9. Rows start at i = 3, 6, 9 and 12, so the
// fourth row holds 0, comma and Apagar, and the fifth holds Cancelar and Salvar.
for (int _i = 0 ; _i <= 13; _i++) {
_xbutton = new ButtonWrapper();
_xbutton.Initialize(ba,"xButton");
_xbutton.setText(BA.ObjectToCharSequence(_i+1));
_xbutton.setTag((Object)(_i+1));
_xbutton.setTextColor(Colors.Black);
_xbutton.setTextSize((float) (starter._vfontsize*20));
_xbutton.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
// Each new row returns x to the margin and moves 45dip down: a 44dip button plus a 1dip gap.
if (_i==3 || _i==6 || _i==9 || _i==12) { 
_posicaopainel = Common.DipToCurrent((int) (1));
_altura = (int) (_altura+Common.DipToCurrent((int) (45)));
 };
if (_i==9) { 
_xbutton.setText(BA.ObjectToCharSequence(0));
_xbutton.setTag((Object)(0));
 }else if(_i==10) { 
_xbutton.setText(BA.ObjectToCharSequence(","));
_xbutton.setTag((Object)(","));
 }else if(_i==11) { 
_xbutton.setText(BA.ObjectToCharSequence("Apagar"));
_xbutton.setTag((Object)("BSP"));
 }else if(_i==12) { 
_xbutton.setText(BA.ObjectToCharSequence("Cancelar"));
_xbutton.setTag((Object)("CANCEL"));
 }else if(_i==13) { 
_xbutton.setText(BA.ObjectToCharSequence("Salvar"));
_xbutton.setTag((Object)("SALVAR"));
 };
_xpanelteclado.AddView((View)(_xbutton.getObject()),_posicaopainel,_altura,Common.PerXToCurrent((float) (33),ba),Common.DipToCurrent((int) (44)));
// Three 33% keys per row fill 99% of the width after the margin.
_posicaopainel = (int) (_posicaopainel+Common.PerXToCurrent((float) (33),ba));
}
// The last row starts at 101 + 4 × 45 = 281dip, so the keypad is 326dip tall. Placing it at 100%y
// minus that height puts its bottom at the bottom of the screen.
_altura = (int) (_altura+Common.DipToCurrent((int) (45)));
_panel.AddView((View)(_xpanelteclado.getObject()),(int) (0),(int) (Common.PerYToCurrent((float) (100),ba)-_altura),Common.PerXToCurrent((float) (100),ba),_altura);
// Brought to the front so it covers the parent's earlier views.
_xpanelteclado.BringToFront();
_xpanelteclado.setVisible(Common.True);
return "";
}
// SALVAR and CANCEL close the keypad and call back the module with (tag, quantity as "12" or "1,50")
public String  _xbutton_click() throws Exception{
// The sender is the clicked Button, wrapped so its tag can be read.
ButtonWrapper _sbutton = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(ba)));
String _tag = BA.ObjectToString(_sbutton.getTag());
String _texto = _xedit.getText();
// IsNumber holds for the tags "0" to "9", so digits and the comma share the append path.
if (Common.IsNumber(_tag) || _tag.equals(",")) { 
// A comma is ignored when no decimals are allowed or the text already has one.
if (_tag.equals(",") && (_xdecimal==0 || _texto.contains(","))) { 
return "";};
// Length minus the comma's index counts the comma plus the fraction digits. With 2 decimals, "1,5"
// gives 2, so a digit is appended; "1,55" gives 3, so further digits are refused.
if (_texto.contains(",") && _texto.length()-_texto.indexOf(",")>_xdecimal) { 
return "";};
_xedit.setText(BA.ObjectToCharSequence(_texto+_tag));
 }else if(_tag.equals("BSP")) { 
if (_texto.length()>0) { 
_xedit.setText(BA.ObjectToCharSequence(_texto.substring((int) (0),(int) (_texto.length()-1))));};
 }else { 
_hide();
if ((_texto).equals("")) { 
// An empty text becomes "0" so the parse below succeeds.
_texto = "0";};
// If the module lacks the sub, the keypad just closes.
if (Common.SubExists(ba,_xmodulo,_xretorno)) { 
// Formatted with exactly _xdecimal fraction digits, e.g. "1,5" with 2 becomes "1,50" and "12" with
// 0 stays "12". A trailing comma such as "3," parses as 3.
Common.CallSubNew3(ba,_xmodulo,_xretorno,(Object)(_tag),(Object)(Common.NumberFormat2(Double.parseDouble(_texto.replace(",",".")),(int) (1),_xdecimal,_xdecimal,Common.False).replace(".",",")));};
 };
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
