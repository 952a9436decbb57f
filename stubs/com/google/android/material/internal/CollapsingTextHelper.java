// Stand-in for Material's CollapsingTextHelper (a text field's floating label): keeps how far the label is expanded.
package com.google.android.material.internal;

public final class CollapsingTextHelper {
    public float expansion;

    public void setExpansionFraction(float fraction) {
        this.expansion = fraction;
    }
}
