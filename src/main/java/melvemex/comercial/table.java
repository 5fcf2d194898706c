/*
 * Draws a scrolling grid of text cells: a header panel above a ScrollView whose inner panel holds
 * one row of labels per added row. The caller runs Initialize with a column count, then
 * AddToActivity to place the grid and give the columns equal widths, then SetHeader and AddRow.
 * Each row is stored at the same index in Data (its values) and Cells (its labels), and every
 * cell's tag carries its column and row. A click or long click selects the row, highlights it and
 * raises EventName_CellClick or EventName_CellLongClick on the callback with the column and row.
 * In status mode, column 0 shows icons instead of codes.
 */
package melvemex.comercial;

import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.HashMap;

public class table extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * The first instance caches the sub table. class_globals runs on every call and re-creates the
     * Lists and panels, so Initialize must come before any other method.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melvemex.comercial.table");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public boolean _isinitialized = false;
/**
 * Row and header heights are in pixels, converted from 30 dip. Row r sits at r times RowHeight on
 * the inner panel.
 */
public int _rowheight = 0;
public int _headerheight = 0;
public int _fontsize = 0;
public int _headercolor = 0;
public int _headerfontcolor = 0;
// 3: column 0 holds order status codes, drawn as the FontAwesome icons of consultapedidos' legend
public int _mostrastatus = 0;
/**
 * Index of the highlighted row. -1 means none, so ShowSelection paints every row white.
 */
public int _selectedrow = 0;
public Object _callback = null;
public String _eventname = "";
public int _numberofcolumns = 0;
/**
 * Pixel width of each column. AddToActivity gives equal shares, and SetColumnsWidths replaces the
 * whole array.
 */
public int[] _widths = null;
/**
 * One alignment code per column: "E" left, "D" right, anything else centred.
 */
public String[] _aligns = null;
public LabelWrapper[] _headerlabels = null;
public PanelWrapper _header = null;
public ScrollViewWrapper _sv = null;
// one String[] of values and one LabelWrapper[] of cells a row
public List _data = null;
public List _cells = null;
public TypefaceWrapper _fa = null;
public String  _class_globals() throws Exception{
_isinitialized = false;
_rowheight = Common.DipToCurrent((int) (30));
_headerheight = Common.DipToCurrent((int) (30));
_fontsize = (int) (14);
_headercolor = Colors.Gray;
_headerfontcolor = Colors.White;
_mostrastatus = (int) (0);
_selectedrow = (int) (-1);
_header = new PanelWrapper();
_sv = new ScrollViewWrapper();
_data = new List();
_cells = new List();
_fa = new TypefaceWrapper();
return "";
}
/**
 * The column count fixes the length of Widths and Aligns. AddRow reads that many values from each
 * row.
 */
public String  _initialize(BA _ba,Object _callbackmodule,String _event,int _numcolumns) throws Exception{
innerInitialize(_ba);
_callback = _callbackmodule;
_eventname = _event;
_numberofcolumns = _numcolumns;
_widths = new int[_numcolumns];
_aligns = new String[_numcolumns];
java.util.Arrays.fill(_aligns,"C");
// Starts as an empty array so that SetColumnsWidths called before SetHeader has no header labels
// to place.
_headerlabels = new LabelWrapper[0];
_data.Initialize();
_cells.Initialize();
_header.Initialize(ba,"");
_sv.Initialize(ba,(int) (0));
_isinitialized = true;
return "";
}
public String  _addtoactivity(ActivityWrapper _act,int _left,int _top,int _width,int _height) throws Exception{
return _addtoactivity2(_act,_left,_top,_width,_height);
}
/**
 * The header takes HeaderHeight at the top and the scroll view takes the rest of the height. Each
 * column gets width divided by columns, truncated: 320 px over 3 columns gives 106 each, with 2 px
 * left over.
 */
public String  _addtoactivity2(PanelWrapper _parent,int _left,int _top,int _width,int _height) throws Exception{
_parent.AddView((View)(_header.getObject()),_left,_top,_width,_headerheight);
_parent.AddView((View)(_sv.getObject()),_left,(int) (_top+_headerheight),_width,(int) (_height-_headerheight));
java.util.Arrays.fill(_widths,(int) (_width/(double)_numberofcolumns));
return "";
}
public String  _setheader(String[] _headers,String[] _align) throws Exception{
// Body rows read this array in AddRow, so it needs at least NumberOfColumns entries. Rows already
// added keep their old gravity.
_aligns = _align;
_header.RemoveAllViews();
_header.setColor(_headercolor);
_headerlabels = new LabelWrapper[_headers.length];
for (int _i = 0; _i < _headers.length; _i++) {
_headerlabels[_i] = new LabelWrapper();
_headerlabels[_i].Initialize(ba,"");
_headerlabels[_i].setText(BA.ObjectToCharSequence(_headers[_i]));
_headerlabels[_i].setTextColor(_headerfontcolor);
_headerlabels[_i].setTextSize((float) (_fontsize));
_headerlabels[_i].setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_headerlabels[_i].setGravity(_gravity(_aligns[_i]));
// Labels start at zero left and width, and Place sets both from Widths right after the loop.
_header.AddView((View)(_headerlabels[_i].getObject()),(int) (0),(int) (0),(int) (0),_headerheight);
}
_place(_headerlabels,(int) (0));
return "";
}
public int  _gravity(String _a) throws Exception{
// switchObjectToInt gives the index of the match or -1, so "D" maps to 1 (right) and an unknown
// code falls to the centred default.
switch (BA.switchObjectToInt(_a,"E","D")) {
case 0:
return (int) (Gravity.LEFT+Gravity.CENTER_VERTICAL);
case 1:
return (int) (Gravity.RIGHT+Gravity.CENTER_VERTICAL);
default:
return Gravity.CENTER;
}
}
// lays the labels out side by side with the column widths; a cell keeps 1 px of grid line to its right
public String  _place(LabelWrapper[] _labels,int _gap) throws Exception{
// Widths needs an entry per label. With widths {100, 60, 80} and gap 1, the lefts are 0, 100, 160
// and the widths 99, 59, 79. Math.max keeps a zero-width column from going negative.
int _left = 0;
for (int _c = 0; _c < _labels.length; _c++) {
_labels[_c].setLeft(_left);
_labels[_c].setWidth(Math.max(0,_widths[_c]-_gap));
_left = (int) (_left+_widths[_c]);
}
return "";
}
public String  _setcolumnswidths(int[] _w) throws Exception{
// The caller's array is kept, not copied. Header labels get gap 0 and body rows gap 1, so grid
// lines appear only between body cells.
_widths = _w;
_place(_headerlabels,(int) (0));
for (int _r = 0; _r < _cells.getSize(); _r++) {
_place((LabelWrapper[])(_cells.Get(_r)),(int) (1));
}
return "";
}
public String  _addrow(String[] _values) throws Exception{
// The new row's index is the count before adding, which keeps Data, Cells and the cell tags
// aligned. values needs at least NumberOfColumns entries.
int _row = _data.getSize();
LabelWrapper[] _row_cells = new LabelWrapper[_numberofcolumns];
PanelWrapper _inner = _sv.getPanel();
_data.Add((Object)(_values));
for (int _c = 0; _c < _numberofcolumns; _c++) {
_row_cells[_c] = new LabelWrapper();
// The "Cell" event prefix routes taps to Cell_Click and Cell_LongClick below.
_row_cells[_c].Initialize(ba,"Cell");
// {column, row} is read back by the click handlers to know which cell was hit.
_row_cells[_c].setTag((Object)(new int[]{_c,_row}));
_row_cells[_c].setTextSize((float) (_fontsize));
_row_cells[_c].setTextColor(Colors.Black);
_row_cells[_c].setColor(Colors.White);
_row_cells[_c].setGravity(_gravity(_aligns[_c]));
_row_cells[_c].setPadding(new int[]{Common.DipToCurrent((int) (2)),0,Common.DipToCurrent((int) (2)),0});
_settext(_row_cells[_c],_c,_values[_c]);
// Each cell is one pixel shorter than RowHeight, so the light grey inner panel shows through as a
// horizontal line. For example, row 2 with 60 px rows sits at 120 and is 59 px tall.
_inner.AddView((View)(_row_cells[_c].getObject()),(int) (0),(int) (_row*_rowheight),(int) (0),(int) (_rowheight-1));
}
_cells.Add((Object)(_row_cells));
_place(_row_cells,(int) (1));
_inner.setColor(Colors.LightGray);
// The inner panel grows to cover every row so the ScrollView can reach the last one.
_inner.setHeight((int) ((_row+1)*_rowheight));
return "";
}
// the SQL of consultapedidos writes line breaks as the two characters \n
public String  _settext(LabelWrapper _l,int _c,String _v) throws Exception{
// Column 0 gets an icon only when MostraStatus is 3 and the code is known. Anything else falls
// through to text, with null shown as empty.
if (_c==0 && _mostrastatus==3 && _statusicon(_l,_v)) {
return "";}
_l.setText(BA.ObjectToCharSequence(_v==null ? "" : _v.replace("\\n","\n")));
return "";
}
public boolean  _statusicon(LabelWrapper _l,String _st) throws Exception{
// codes: Analise crédito, Digitado, Cancelado, Faturado, Lib. p/ separação, Roteirizado, Em separação,
// Bloqueado, Integrado, Negado, Faturado parcial, Liberado parcial
int _i = BA.switchObjectToInt(_st,"A","D","C","F","L","R","E","B","I","N","FP","LP");
// An unknown code returns false, so SetText shows the raw code as ordinary text.
if (_i==-1) {
return false;}
// Both arrays follow the order of the codes in the switch above, one glyph and one colour per
// code.
int[] _glyph = new int[]{0xf0d6,0xf0c5,0xf0d6,0xf0d1,0xf087,0xf024,0xf291,0xf023,0xf019,0xf165,0xf0c4,0xf0c4};
int[] _color = new int[]{Colors.RGB(0,100,0),Colors.RGB(255,140,0),Colors.RGB(211,47,47),Colors.RGB(0,151,167),
Colors.RGB(249,78,44),Colors.RGB(0,0,139),Colors.RGB(255,215,0),-2560,-15659941,-5039333,-7667712,-10496};
// The font is loaded from assets on first use and reused for every later icon.
if (_fa.IsInitialized()==false) {
_fa = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));}
_l.setTypeface(_fa.getObject());
_l.setTextSize((float) (24));
_l.setTextColor(_color[_i]);
_l.setText(BA.ObjectToCharSequence(Common.Chr(_glyph[_i])));
return true;
}
/**
 * Repaints every cell of every row, so the cost grows with the number of rows.
 */
public String  _showselection() throws Exception{
for (int _r = 0; _r < _cells.getSize(); _r++) {
for (LabelWrapper _l : (LabelWrapper[])(_cells.Get(_r))) {
_l.setColor(_r==_selectedrow ? Colors.RGB(204,229,255) : Colors.White);
}
}
return "";
}
public String  _cell_click() throws Exception{
// Sender is the tapped label, and its tag gives the column at index 0 and the row at index 1.
int[] _rc = (int[])(((TextView)(Common.Sender(ba))).getTag());
_selectedrow = _rc[1];
_showselection();
// The event name is built from the prefix: with EventName "tbl", this calls tbl_CellClick(col,
// row) on the callback.
Common.CallSubNew3(ba,_callback,_eventname+"_CellClick",(Object)(_rc[0]),(Object)(_rc[1]));
return "";
}
public String  _cell_longclick() throws Exception{
int[] _rc = (int[])(((TextView)(Common.Sender(ba))).getTag());
_selectedrow = _rc[1];
_showselection();
Common.CallSubNew3(ba,_callback,_eventname+"_CellLongClick",(Object)(_rc[0]),(Object)(_rc[1]));
return "";
}
/**
 * Scrolls so that the row's top aligns with the top of the view: row 10 with 60 px rows scrolls to
 * 600.
 */
public String  _jumptorow(int _row) throws Exception{
_selectedrow = _row;
_showselection();
_sv.setScrollPosition((int) (_row*_rowheight));
return "";
}
/**
 * Drops every row but keeps the header, widths and alignments, so AddRow can refill the grid at
 * once.
 */
public String  _clearall() throws Exception{
_sv.getPanel().RemoveAllViews();
_sv.getPanel().setHeight((int) (0));
_data.Clear();
_cells.Clear();
_selectedrow = (int) (-1);
return "";
}
/**
 * Detaches the header and scroll view from their parent. Data and Cells are left as they were.
 */
public String  _remove() throws Exception{
_header.RemoveView();
_sv.RemoveView();
return "";
}
public String  _visible(boolean _v) throws Exception{
_header.setVisible(_v);
_sv.setVisible(_v);
return "";
}
public int  _getnumberrows() throws Exception{
return _data.getSize();
}
public String  _getvalue(int _col,int _row) throws Exception{
// Indexes Data by row, then that row's array by column.
return ((String[])(_data.Get(_row)))[_col];
}
public String  _setvalue(int _col,int _row,String _value) throws Exception{
((String[])(_data.Get(_row)))[_col] = _value;
_settext(((LabelWrapper[])(_cells.Get(_row)))[_col],_col,_value);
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
