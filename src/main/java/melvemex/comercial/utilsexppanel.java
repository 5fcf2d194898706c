/*
 * A collapsible panel. _initialize binds it to a BA context, keeps an event prefix and resolves
 * the target activity class from a module name. _expand sets the panel to _maxheight and calls the
 * module's "<prefix>_Resize_Views". _collapse sets it to _minheight, and _isexpanded compares the
 * height with _minheight. Panel clicks come back through the "pnl" prefix and are forwarded as
 * "<prefix>_Click", with this object as the argument. No method here assigns the two heights
 * except _class_globals, which zeroes them.
 */
package melvemex.comercial;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class utilsexppanel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * The BA is built once per instance. The sub table is static, so only the first instance scans
     * the class with loadHtSubs and later ones reuse it.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melvemex.comercial.utilsexppanel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Raising class_globals runs _class_globals, which replaces _pnl and zeroes the heights,
        // so _initialize must run before any other call.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public PanelWrapper _pnl = null;
public String _eventname = "";
public Object _module = null;
public int _maxheight = 0;
public int _minheight = 0;
public String  _class_globals() throws Exception{
_pnl = new PanelWrapper();
_eventname = "";
_module = null;
_maxheight = 0;
_minheight = 0;
return "";
}
// the module is given by name, e.g. "ListagemFlex": its events go to that activity of the app
public String  _initialize(BA _ba,String _event,String _modulename) throws Exception{
innerInitialize(_ba);
_eventname = _event;
// The name is lowercased and prefixed with the package, e.g. "ListagemFlex" becomes
// "<package>.listagemflex". If no such class exists, Class.forName throws out of _initialize.
_module = Class.forName(BA.packageName+"."+_modulename.toLowerCase(BA.cul));
_pnl.Initialize(ba,"pnl");
return "";
}
public PanelWrapper  _aspanel() throws Exception{
return _pnl;
}
public String  _collapse() throws Exception{
_pnl.setHeight(_minheight);
return "";
}
public String  _expand() throws Exception{
_pnl.setHeight(_maxheight);
Common.CallSubNew(ba,_module,_eventname+"_Resize_Views");
return "";
}
public boolean  _isexpanded() throws Exception{
// Any height above _minheight counts as expanded; a height equal to it reports collapsed.
return _pnl.getHeight()>_minheight;
}
public String  _pnl_click() throws Exception{
Common.CallSubNew2(ba,_module,_eventname+"_Click",this);
return "";
}
/**
 * Stores the sender and reports every name as not found, leaving dispatch to the BA's reflected
 * sub table.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
