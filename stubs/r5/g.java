// Stand-in for Material's MaterialShapeDrawable (a sheet's background shape): keeps its corner interpolation.
package r5;

public class g {
    public float interpolation;

    public void m(float interpolation) {
        this.interpolation = interpolation;
    }
}
