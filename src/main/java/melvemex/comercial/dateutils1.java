package melvemex.comercial;

import anywheresoftware.b4a.BA;

import java.util.Calendar;

public class dateutils1 {
public static String  _process_globals() throws Exception{
return "";
}
// The calendar period from start to end (negative parts when end is before start).
public static b4a.example.dateutils._period  _periodbetween(BA _ba,long _start,long _end) throws Exception{
b4a.example.dateutils._period _p = new b4a.example.dateutils._period();
_p.Initialize();
Calendar _c = Calendar.getInstance();
_c.setTimeInMillis(_start);
int _sinal = _end >= _start ? 1 : -1;
int[] _campos = {Calendar.YEAR,Calendar.MONTH,Calendar.DAY_OF_MONTH,Calendar.HOUR_OF_DAY,Calendar.MINUTE,Calendar.SECOND};
int[] _n = new int[_campos.length];
for (int _i = 0; _i < _campos.length; _i++) {
while (true) {
Calendar _t = (Calendar) _c.clone();
_t.add(_campos[_i],(_n[_i] + _sinal));
if ((_t.getTimeInMillis() - _end) * _sinal > 0) {
break;}
_n[_i] += _sinal;
}
_c.add(_campos[_i],_n[_i]);
}
_p.Years = _n[0];
_p.Months = _n[1];
_p.Days = _n[2];
_p.Hours = _n[3];
_p.Minutes = _n[4];
_p.Seconds = _n[5];
return _p;
}
}
