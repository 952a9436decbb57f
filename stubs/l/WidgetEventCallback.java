// Stand-in for an AppCompat widget callback interface: two int events and a plain one (TypedWrapper implements them as no-ops).
package l;

public interface WidgetEventCallback {

    void c(int value);

    void n(int value);

    void f();
}
