// Stand-in for the B4A runtime's ObjectWrapper: a typed holder of the Android or Java object it wraps.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
    T getObject();
}
