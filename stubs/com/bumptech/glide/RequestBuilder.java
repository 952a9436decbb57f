// Stand-in for Glide's RequestBuilder: keeps its model and options; into() records the load for the view, nothing is fetched.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;

public class RequestBuilder extends BaseRequestOptions {
    public Object model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class resourceClass, Context context) {
    }

    public BaseRequestOptions load(String model) {
        this.model = model;
        return this;
    }

    public void into(ImageView view) {
        Glide.recordLoad(view, this.model);
    }
}
