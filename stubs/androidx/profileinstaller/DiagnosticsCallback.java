// Stand-in for androidx.profileinstaller's result callback (ProfileInstaller.DiagnosticsCallback, top-level here, as there is no ProfileInstaller stand-in): a result code with its data.
package androidx.profileinstaller;

public interface DiagnosticsCallback {

    void onResultReceived(int code, Object data);
}
