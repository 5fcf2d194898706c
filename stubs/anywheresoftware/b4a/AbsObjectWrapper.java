// Stand-in for the B4A runtime's AbsObjectWrapper: the base of every wrapper type of the generated code.
package anywheresoftware.b4a;

/**
 * Holds one wrapped object: getObject throws until setObject stores a non-null one, and equals,
 * hashCode and toString follow the wrapped object.
 */
public abstract class AbsObjectWrapper<T> implements ObjectWrapper<T> {
    private T object;

    @SuppressWarnings("unchecked")
    public static <W extends ObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object o) {
        ((AbsObjectWrapper<Object>) wrapper).setObject(o instanceof ObjectWrapper ? ((ObjectWrapper<?>) o).getObject() : o);
        return wrapper;
    }

    public T getObject() {
        if (object == null) {
            throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
        }
        return object;
    }

    public T getObjectOrNull() {
        return object;
    }

    public void setObject(T o) {
        object = o;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    @Override
    public boolean equals(Object o) {
        Object other = o instanceof ObjectWrapper ? ((AbsObjectWrapper<?>) o).object : o;
        return object == null ? other == null : object.equals(other);
    }

    @Override
    public int hashCode() {
        return object == null ? 0 : object.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(object);
    }
}
