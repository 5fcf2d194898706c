// Stand-in for the B4A runtime's Panel type: a BALayout holding views at absolute positions; also loads XML layouts.
package anywheresoftware.b4a.objects;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class PanelWrapper extends ViewWrapper<ViewGroup> implements BA.IterableList {
    public void Initialize(BA ba, String eventName) {
        init(ba, new BALayout(context(ba)), eventName);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public int getNumberOfViews() {
        return getObject().getChildCount();
    }

    public ConcreteViewWrapper GetView(int index) {
        return AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), getObject().getChildAt(index));
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    @Override
    public int getSize() {
        return getNumberOfViews();
    }

    @Override
    public Object Get(int index) {
        return getObject().getChildAt(index);
    }

    /**
     * This stub inflates an Android XML layout resource named after layoutFile, lower-cased, and
     * binds its views by their ids. B4A instead loads the layout files made in its visual
     * designer.
     */
    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        loadLayout(getObject(), layoutFile, ba);
    }

    /** Inflates res/layout/<name lower-cased>.xml to fill the panel; each view with an id goes to the module's
     *  field _<id lower-cased> (a wrapper) and raises its events under the id's name. */
    static void loadLayout(ViewGroup parent, String layoutFile, BA ba) throws Exception {
        Resources res = parent.getResources();
        String pkg = parent.getContext().getPackageName();
        int id = res.getIdentifier(layoutFile.toLowerCase(BA.cul), "layout", pkg);
        if (id == 0) {
            throw new RuntimeException("Layout not found: " + layoutFile);
        }
        View root = LayoutInflater.from(parent.getContext()).inflate(id, null);
        parent.addView(root, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        bind(root, ba, ba.eventsTarget != null ? ba.eventsTarget.getClass() : Class.forName(ba.className));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void bind(View v, BA ba, Class<?> module) throws Exception {
        if (v.getId() != View.NO_ID) {
            String name = v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
            Field f = null;
            try {
                f = module.getField("_" + name);
            } catch (NoSuchFieldException ignored) {
            }
            if (f != null && ViewWrapper.class.isAssignableFrom(f.getType())) {
                Object target = Modifier.isStatic(f.getModifiers()) ? null
                        : ba.eventsTarget != null ? ba.eventsTarget : ba.currentActivity();
                ViewWrapper w = (ViewWrapper) f.get(target);
                if (w == null) {
                    w = (ViewWrapper) f.getType().getDeclaredConstructor().newInstance();
                }
                w.setObject(v);
                w.innerInitialize(ba, name);
                f.set(target, w);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                bind(g.getChildAt(i), ba, module);
            }
        }
    }
}
