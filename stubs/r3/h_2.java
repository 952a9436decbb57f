// Stand-in for a Glide decoder option holder: b is a boolean option key.
package r3;

public class h_2 {
    public static final String b = "r3.h_2.b";
}
