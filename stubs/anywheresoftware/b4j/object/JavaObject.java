// Stand-in for the B4X JavaObject: calls Java methods by name through reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {

    /** Wraps the class itself, for its static methods. */
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        return this;
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        Object target = getObject();
        Object[] a = args == null ? new Object[0] : args;
        Method m = find(target instanceof Class ? (Class<?>) target : target.getClass(), name, a);
        try {
            return m.invoke(target, a);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        return AbsObjectWrapper.ConvertToWrapper(new JavaObject(), RunMethod(name, args));
    }

    /** The public method of that name whose parameters take these arguments (primitives take their boxes). */
    private static Method find(Class<?> cls, String name, Object[] args) throws NoSuchMethodException {
        for (Method m : cls.getMethods()) {
            Class<?>[] types = m.getParameterTypes();
            if (!m.getName().equals(name) || types.length != args.length) {
                continue;
            }
            boolean fits = true;
            for (int i = 0; i < types.length && fits; i++) {
                Class<?> t = MethodType.methodType(types[i]).wrap().returnType();
                fits = args[i] == null ? !types[i].isPrimitive() : t.isInstance(args[i]);
            }
            if (fits) {
                return m;
            }
        }
        throw new NoSuchMethodException(cls.getName() + "." + name);
    }
}
