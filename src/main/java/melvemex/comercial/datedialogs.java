/*
 * Wraps an Android date picker as a class that the calling screen creates and uses. Initialize
 * takes the activity and a starting date in milliseconds, and Show then blocks until the dialog
 * closes and returns the button pressed. The picked date goes into DateSelected, which the shared
 * button listener writes only for the positive button, so after a cancel it still holds the
 * starting value.
 */
package melvemex.comercial;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.HashMap;

public class datedialogs extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Builds the BA once per instance, and the first instance's reflection scan is cached in the
     * static htSubs for later ones. class_globals runs on every call, which resets the fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melvemex.comercial.datedialogs");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public ActivityWrapper _activity = null;
public long _dateselected = 0L;
private int _resposta = 0;
public String  _class_globals() throws Exception{
_activity = new ActivityWrapper();
_dateselected = 0L;
return "";
}
/**
 * Must come before Show. innerInitialize resets the activity and date through class_globals, so
 * the two assignments after it are what remain.
 */
public String  _initialize(BA _ba,ActivityWrapper _act,long _data) throws Exception{
innerInitialize(_ba);
_activity = _act;
_dateselected = _data;
return "";
}
// Shows a date picker and waits for it to close, running the main looper's messages meanwhile.
// Returns the DialogResponse of the button; on OK, DateSelected holds the chosen date.
public int  _show(String _titulo) throws Exception{
final Calendar _c = Calendar.getInstance();
_c.setTimeInMillis(_dateselected);
final DatePickerDialog _d = new DatePickerDialog(_activity.getObject().getContext(),null,_c.get(Calendar.YEAR),_c.get(Calendar.MONTH),_c.get(Calendar.DAY_OF_MONTH));
// Both buttons share this listener. Only the positive one copies year, month and day into the
// calendar, which keeps the time of day of the starting value.
DialogInterface.OnClickListener _botao = (dialog, which) -> {
_resposta = which;
if (which == DialogResponse.POSITIVE) {
_c.set(_d.getDatePicker().getYear(),_d.getDatePicker().getMonth(),_d.getDatePicker().getDayOfMonth());
_dateselected = _c.getTimeInMillis();}
};
_d.setTitle(_titulo);
_d.setButton(DialogInterface.BUTTON_POSITIVE,"OK",_botao);
_d.setButton(DialogInterface.BUTTON_NEGATIVE,"Cancelar",_botao);
// Preset so that a dialog closed without a button, for example with the back key, reports CANCEL.
_resposta = DialogResponse.CANCEL;
Msgbox.showModal(_d);
return _resposta;
}
/**
 * Records the sender and answers SubNotFound for every name, so this class dispatches no sub
 * directly.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
