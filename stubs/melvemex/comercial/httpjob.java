// Stand-in for the HTTP utilities library's class module HttpJob: one request; httputils2service runs it and raises
// JobDone(job) to the target module when it ends.
package melvemex.comercial;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.nio.charset.StandardCharsets;

public class httpjob extends B4AClass.ImplB4AClass {
    public boolean _success = false;
    public String _errormessage = "";
    public Object _target = null;
    public String _response = "";
    private OkHttpClientWrapper.OkHttpRequest _req = null;

    public String _initialize(BA _ba, String _name, Object _target) throws Exception {
        ba = _ba;
        this._target = _target;
        _req = new OkHttpClientWrapper.OkHttpRequest();
        return "";
    }

    public OkHttpClientWrapper.OkHttpRequest _getrequest() throws Exception {
        return _req;
    }

    /** Posts the text as a UTF-8 form body. */
    public String _poststring(String _link, String _text) throws Exception {
        _req.InitializePost2(_link, _text.getBytes(StandardCharsets.UTF_8));
        httputils2service._submitjob(this);
        return "";
    }

    public String _getstring() throws Exception {
        return _response;
    }

    public String _release() throws Exception {
        _response = "";
        return "";
    }

    /** Called by httputils2service on the main thread when the request has ended. */
    public void _complete(boolean success, String text) {
        _success = success;
        if (success) {
            _response = text;
        } else {
            _errormessage = text;
        }
        BA.processBAOf(_target).raiseEvent(this, "jobdone", this);
    }
}
