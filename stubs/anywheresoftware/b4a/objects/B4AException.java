// Stand-in for the B4A runtime's Exception type: the last error a module caught.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
    public String getMessage() {
        Throwable t = getObject();
        return String.valueOf(t.getMessage() != null ? t.getMessage() : t);
    }
}
