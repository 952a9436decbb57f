// Stand-in for androidx.profileinstaller's result callback: a result code with its data.
package t2;

public interface c_2 {

    void m(int code, Object data);
}
