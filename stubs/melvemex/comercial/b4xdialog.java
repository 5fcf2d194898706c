// Stand-in for the dialog class module compiled into the app (B4XDialog of the XUI views library): a modal overlay on
// the parent view with a title bar, the caller's content panel and buttons; ShowCustom completes with the button's
// DialogResponse (-1 yes, -2 no, -3 cancel).
package melvemex.comercial;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xdialog extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melvemex.comercial.b4xdialog");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public Common __c = null;
    public Object _title = null;
    public boolean _blurbackground = false;
    public boolean _putattop = false;
    public int _titlebarcolor = 0;
    public int _titlebartextcolor = 0;
    public int _backgroundcolor = 0;
    public int _buttonscolor = 0;
    public int _buttonstextcolor = 0;
    public B4XViewWrapper _mparent = null;
    public PanelWrapper _base = null;

    public String _class_globals() throws Exception {
        _title = "";
        _titlebarcolor = 0xff404040;
        _titlebartextcolor = 0xffffffff;
        _backgroundcolor = 0xffffffff;
        _buttonscolor = 0xff404040;
        _buttonstextcolor = 0xffffffff;
        _mparent = new B4XViewWrapper();
        _base = new PanelWrapper();
        return "";
    }

    public String _initialize(BA _ba, B4XViewWrapper _parent) throws Exception {
        innerInitialize(_ba);
        _mparent = _parent;
        return "";
    }

    public Common.ResumableSubWrapper _showcustom(B4XViewWrapper _content, Object _yes, Object _no, Object _cancel) throws Exception {
        ResumableSub_ShowCustom rsub = new ResumableSub_ShowCustom(this, _content, _yes, _no, _cancel);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_ShowCustom extends BA.ResumableSub {
        b4xdialog parent;
        B4XViewWrapper _content;
        Object _yes, _no, _cancel;
        int _result = 0;

        public ResumableSub_ShowCustom(b4xdialog parent, B4XViewWrapper _content, Object _yes, Object _no, Object _cancel) {
            this.parent = parent;
            this._content = _content;
            this._yes = _yes;
            this._no = _no;
            this._cancel = _cancel;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            switch (state) {
                case 0:
                    parent._show(_content, new Object[]{_cancel, _no, _yes});
                    Common.WaitFor("dialog_result", ba, this, null);
                    this.state = 1;
                    return;
                case 1:
                    _result = (Integer) result[0];
                    parent._base.RemoveView();
                    Common.ReturnFromResumableSub(this, _result);
                    return;
            }
        }
    }

    /** Covers the parent with a panel that takes the touches (blurred or dimmed) and puts the dialog on it. */
    public String _show(B4XViewWrapper _content, Object[] _texts) throws Exception {
        ViewGroup root = (ViewGroup) _mparent.getObject();
        View content = (View) _content.getObject();
        ConcreteViewWrapper cv = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), content);
        int titleh = Common.DipToCurrent(40), buttonsh = Common.DipToCurrent(50);
        int w = cv.getWidth(), h = titleh + cv.getHeight() + buttonsh;
        _base = new PanelWrapper();
        _base.Initialize(ba, "base");
        _base.setColor(0x80000000);
        if (_blurbackground && root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            ImageViewWrapper blur = new ImageViewWrapper();
            blur.Initialize(ba, "");
            // BlurBackground here shows only a snapshot of the parent shrunk to a tenth of its
            // size, while the library blurs the background; when the parent has no size yet, the
            // cover is only dimmed.
            blur.setBitmap(Bitmap.createScaledBitmap(shot, Math.max(1, shot.getWidth() / 10), Math.max(1, shot.getHeight() / 10), true));
            _base.AddView(blur.getObject(), 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        root.addView(_base.getObject(), new anywheresoftware.b4a.BALayout.LayoutParams(0, 0,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        PanelWrapper dlg = new PanelWrapper();
        dlg.Initialize(ba, "");
        dlg.setColor(_backgroundcolor);
        int top = _putattop ? Common.DipToCurrent(20) : Math.max(0, (root.getHeight() - h) / 2);
        _base.AddView(dlg.getObject(), Math.max(0, (root.getWidth() - w) / 2), top, w, h);
        LabelWrapper title = new LabelWrapper();
        title.Initialize(ba, "");
        title.setText(BA.ObjectToCharSequence(_title));
        title.setColor(_titlebarcolor);
        title.setTextColor(_titlebartextcolor);
        title.setTextSize(16);
        title.setGravity(Gravity.CENTER);
        dlg.AddView(title.getObject(), 0, 0, w, titleh);
        cv.RemoveView();
        dlg.AddView(content, 0, titleh, w, cv.getHeight());
        int right = w, bw = Common.DipToCurrent(90);
        int[] codes = {-3, -2, -1};
        for (int i = 2; i >= 0; i--) {
            String text = BA.ObjectToString(_texts[i]);
            if (text.length() == 0) {
                continue;
            }
            ButtonWrapper b = new ButtonWrapper();
            b.Initialize(ba, "btn");
            b.setText(BA.ObjectToCharSequence(text));
            b.setTag(codes[i]);
            b.setColor(_buttonscolor);
            b.setTextColor(_buttonstextcolor);
            right -= bw + Common.DipToCurrent(5);
            dlg.AddView(b.getObject(), right, titleh + cv.getHeight() + Common.DipToCurrent(5), bw, buttonsh - Common.DipToCurrent(10));
        }
        return "";
    }

    public String _btn_click() throws Exception {
        ButtonWrapper _b = AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(ba));
        ba.raiseEventFromUI(this, "dialog_result", _b.getTag());
        return "";
    }

    /** The cover panel takes the touches so that the views under the dialog get none. */
    public String _base_click() throws Exception {
        return "";
    }

    @Override
    public Object callSub(String method, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
