// Stand-in for Firebase's heartbeat result: the stored dates under one key.
package n6;

import java.util.List;

public final class a_2 {
    public final List dates;
    public final String key;

    public a_2(List dates, String key) {
        this.dates = dates;
        this.key = key;
    }
}
