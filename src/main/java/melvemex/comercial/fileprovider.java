/*
 * Prepares a "shared" subfolder of the app's internal files directory and keeps its full path in
 * SharedFolder for other code to write files into. Initialize must run first, because until then
 * SharedFolder holds no path.
 */
package melvemex.comercial;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;
import java.util.HashMap;

public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Same setup as the other classes: the first instance caches the sub table, and class_globals
     * clears SharedFolder on each call.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melvemex.comercial.fileprovider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public String _sharedfolder = "";
public String  _class_globals() throws Exception{
_sharedfolder = "";
return "";
}
// The folder whose files the app shares with other apps.
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// The folder is created before its path is stored, so the path handed out always names an existing
// directory.
File.MakeDir(File.getDirInternal(),"shared");
_sharedfolder = new java.io.File(File.getDirInternal(),"shared").getPath();
return "";
}
/**
 * Records the sender and answers SubNotFound for every name.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
