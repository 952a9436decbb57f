/*
 * Invokes ThrowableSupport.addSuppressedMethod reflectively on an exception and checks that the
 * given throwable becomes its first suppressed one.
 */
package throwable;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ThrowableSupportTest {
    @Test
    public void findsAddSuppressedTakingOneThrowable() throws Exception {
        Throwable t = new Exception();
        ThrowableSupport.addSuppressedMethod.invoke(t, new IllegalStateException());
        assertEquals(IllegalStateException.class, t.getSuppressed()[0].getClass());
    }
}
