package collect;

import java.util.Collections;
import java.util.List;

/**
 * A one-element list that cannot be changed.
 */
public abstract class ImmutableListHelper {
    public static List<Integer> of(int value) {
        return Collections.singletonList(value);
    }
}
