// Stand-in for Play services' connection-failed listener: records the results it is given.
package t4;

import e4.b_2;

import java.util.ArrayList;
import java.util.List;

public class o2_2 {
    public final List<b_2> results = new ArrayList<>();

    public synchronized void a(b_2 result) {
        results.add(result);
    }
}
