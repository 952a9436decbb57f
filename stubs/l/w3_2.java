// Stand-in for a seven-value holder (TypedWrapper.h builds its result from a..g).
package l;

public class w3_2 {

    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
}
