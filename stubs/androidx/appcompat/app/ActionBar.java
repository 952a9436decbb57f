// Stand-in for AppCompat's ActionBar (the support action bar type getSupportActionBar returns): only the Up button call.
package androidx.appcompat.app;

public abstract class ActionBar {

    public abstract void setDisplayHomeAsUpEnabled(boolean showHomeAsUp);
}
