// Stand-in for Glide (the image loader entry point): hands out request managers and records which model was loaded into each ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;

public class Glide {
    private static final Glide INSTANCE = new Glide();
    private static final Map<ImageView, Object> LOADS = new WeakHashMap<>();

    public static RequestManager with(Context context) {
        return new RequestManager(INSTANCE, context);
    }

    public static synchronized Object modelOf(ImageView view) {
        return LOADS.get(view);
    }

    static synchronized void recordLoad(ImageView view, Object model) {
        LOADS.put(view, model);
    }
}
