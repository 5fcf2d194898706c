// Stand-in for the B4A runtime's View type used as a plain "any view" parameter (android.view.View).
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
