// Stand-in for OkHttp's headers builder: keeps the added names and values in order.
package o7;

import java.util.ArrayList;

public final class k_2 {
    public final ArrayList<String> names = new ArrayList<>();
    public final ArrayList<String> values = new ArrayList<>();

    public k_2 a(String name, String value) {
        names.add(name);
        values.add(value);
        return this;
    }
}
