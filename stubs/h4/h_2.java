// Stand-in for Play services' service broker: records each request and its callbacks.
package h4;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    public final List<d_2> requests = new ArrayList<>();
    public final List<n_2> callbacks = new ArrayList<>();

    public synchronized void s(n_2 callbacks, d_2 request) throws RemoteException {
        this.callbacks.add(callbacks);
        this.requests.add(request);
    }
}
