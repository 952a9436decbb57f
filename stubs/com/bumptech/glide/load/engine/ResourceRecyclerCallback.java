// Stand-in for Glide's resource-recycler handler callback (ResourceRecycler.ResourceRecyclerCallback): message 1 recycles the resource it carries.
package com.bumptech.glide.load.engine;

import android.os.Handler;
import android.os.Message;

public class ResourceRecyclerCallback implements Handler.Callback {
    public ResourceRecyclerCallback(int kind) {
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            ((Resource) message.obj).recycle();
            return true;
        }
        return false;
    }
}
