// Stand-in for a Material end icon delegate whose click the app forwards; the stand-in draws no icon.
package v5;

public class j_2 {
    public void t() {
    }
}
