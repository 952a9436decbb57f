// Stand-in for Glide's Resource interface: get() gives the held value, a() recycles it.
package g3;

public interface c0_2 {
    Object get();

    void a();
}
