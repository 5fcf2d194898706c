/*
 * Static SQL helpers: delete rows by a WHERE clause, insert a list of maps as rows, and make sure
 * the app database held by starter is open before other code uses it.
 */
package melvemex.comercial;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class dbutils {
public static String  _process_globals() throws Exception{
return "";
}
public static String  _deleterecords(BA _ba,SQL _sql,String _tabela,String _where) throws Exception{
// The table name is bracketed, but the WHERE text is spliced in exactly as given, so it must
// already be a complete condition such as "id = 5".
_sql.ExecNonQuery("DELETE FROM ["+_tabela+"] WHERE "+_where);
return "";
}
// One INSERT per Map: its keys are the columns, its values are bound as parameters.
public static String  _insertmaps(BA _ba,SQL _sql,String _tabela,List _listofmaps) throws Exception{
// Each map yields its own statement. For example {id=1, nome="A"} gives INSERT INTO [t] ([id],
// [nome]) VALUES (?, ?) with the arguments 1 and "A", and an empty list runs nothing.
for (int _i = 0; _i < _listofmaps.getSize(); _i++) {
Map _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), _listofmaps.Get(_i));
StringBuilder _colunas = new StringBuilder();
StringBuilder _valores = new StringBuilder();
List _args = new List();
_args.Initialize();
for (int _k = 0; _k < _m.getSize(); _k++) {
if (_k > 0) {
_colunas.append(", ");
_valores.append(", ");};
_colunas.append("[").append(BA.ObjectToString(_m.GetKeyAt(_k))).append("]");
_valores.append("?");
_args.Add(_m.GetValueAt(_k));
}
_sql.ExecNonQuery2("INSERT INTO ["+_tabela+"] ("+_colunas+") VALUES ("+_valores+")",_args);
}
return "";
}
// Before main's migrations: the database is open.
public static String  _verifica_banco(BA _ba) throws Exception{
// Opens only when not yet open, so repeated calls reuse the connection. The false argument means a
// missing database file is not created.
if (!starter._vsql.IsInitialized()) {
starter._vsql.Initialize(starter._vpathdb,"Database.db3",false);};
return "";
}
}
