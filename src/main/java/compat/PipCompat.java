/*
 * Enters picture-in-picture with the given params only on API 26 and up; on older devices the call
 * does nothing.
 */
package compat;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.os.Build;

/**
 * Picture-in-picture, which exists from API 26.
 */
public abstract class PipCompat {
    public static void enterPictureInPicture(Activity activity, PictureInPictureParams params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.enterPictureInPictureMode(params);
        }
    }
}
