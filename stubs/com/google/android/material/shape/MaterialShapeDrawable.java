// Stand-in for Material's MaterialShapeDrawable (a sheet's background shape): keeps its corner interpolation.
package com.google.android.material.shape;

public class MaterialShapeDrawable {
    public float interpolation;

    public void setInterpolation(float interpolation) {
        this.interpolation = interpolation;
    }
}
