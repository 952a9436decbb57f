/*
 * One class that serves several unrelated roles chosen by the constructor, with target and closing
 * taking a different meaning in each. The roles are a menu callback that forwards open and close
 * to a ToolbarActionBar, a text-direction check, a resource recycler that defers to a main-thread
 * Handler, a MeasurementFlag factory, and a string form for kind 2. Only the methods that fit the
 * constructor used will work, since each casts target to its own role's type.
 */
package app.ui.sheet;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.gms.internal.measurement.MeasurementFlag;

import androidx.appcompat.app.ToolbarActionBar;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.ResourceRecyclerCallback;

import androidx.appcompat.view.menu.Callback;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import androidx.core.text.TextDirectionHeuristicsCompat;
import androidx.core.text.TextDirectionHeuristicsCompat.TextDirectionAlgorithm;

import androidx.appcompat.widget.ActionMenuPresenter;

public final class MenuPresenterCallback implements Callback {

    public int kind;
    public final Object target;
    public boolean closing;

    @Override
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean closeAll) {
        ToolbarActionBar owner = (ToolbarActionBar) this.target;
        // closing guards against reentry: hiding the overflow or dismissing the popup can call
        // back into onCloseMenu, and the nested call returns here instead of notifying the window
        // twice.
        if (this.closing) {
            return;
        }
        this.closing = true;
        ActionMenuView actionMenuView = owner.decorToolbar.toolbar.menuView;
        if (actionMenuView != null) {
            ActionMenuPresenter actionMenuPresenter = actionMenuView.presenter;
            if (actionMenuPresenter != null) {
                actionMenuPresenter.hideOverflowMenu();

                MenuPopupHelper actionButtonPopup = actionMenuPresenter.actionButtonPopup;
                if (actionButtonPopup != null && actionButtonPopup.isShowing()) {
                    actionButtonPopup.popup.dismiss();
                }
            }
        }
        // Sent with the same feature id that onOpenSubMenu() uses when the menu opens.
        owner.windowCallback.onPanelClosed(108, menuBuilder);
        this.closing = false;
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        ((ToolbarActionBar) this.target).windowCallback.onMenuOpened(108, menuBuilder);
        return true;
    }

    public boolean isClosing() {
        return this.closing;
    }

    public boolean isRtlText(CharSequence charSequence, int i) {
        // i is the number of characters scanned from the start, so it must lie between 0 and the
        // length.
        if (charSequence == null || i < 0 || charSequence.length() - i < 0) {
            throw new IllegalArgumentException();
        }
        TextDirectionAlgorithm algorithm = (TextDirectionAlgorithm) this.target;
        if (algorithm == null) {
            return isClosing();
        }
        int result = 2;
        // The scan stops at the first strong character. Directionality 0, 14 or 15 gives 1; 1, 2,
        // 16 or 17 gives 0; anything else keeps 2 and moves on. For "12ab" the two digits are
        // skipped and 'a' gives 1, so the result is false.
        for (int index = 0; index < i && result == 2; index++) {
            byte directionality = Character.getDirectionality(charSequence.charAt(index));
            MenuPresenterCallback menuPresenterCallback = TextDirectionHeuristicsCompat.LTR;
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    result = 0;
                    continue;
                }
                switch (directionality) {
                    case 14:
                    case 15:
                        break;
                    case 16:
                    case 17:
                        result = 0;
                        continue;
                    default:
                        result = 2;
                        continue;
                }
            }
            result = 1;
        }
        // 0 means right-to-left and 1 left-to-right; when no strong character was found, closing
        // supplies the answer.
        if (result != 0) {
            return result != 1 ? isClosing() : false;
        }
        return true;
    }

    /**
     * Recycles at once unless a recycle is already running or the caller asks to defer. In those
     * cases the resource is posted as message 1 to the handler, so a recycle started from inside
     * resource.recycle() is queued rather than nested.
     */
    public synchronized void recycle(Resource resource, boolean defer) {
        if (!this.closing && !defer) {
            this.closing = true;
            resource.recycle();
            this.closing = false;
        } else {
            ((Handler) this.target).obtainMessage(1, resource).sendToTarget();
        }
    }

    public MeasurementFlag createBoolean(String name, boolean value) {
        return new MeasurementFlag(this, name, Boolean.valueOf(value), 1);
    }

    public MeasurementFlag createString(String name, String value) {
        return new MeasurementFlag(this, name, value, 3);
    }

    public MeasurementFlag createLong(String name, long value) {
        return new MeasurementFlag(this, name, Long.valueOf(value), 0);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 2:
                String name = (String) this.target;
                boolean value = this.closing;
                // String.valueOf turns a null name into "null"; the extra 7 of capacity covers the
                // two braces and "false". For name "x" with closing true the result is "{x}true".
                int length = String.valueOf(name).length();
                return new StringBuilder(length + 7).append("{").append(name).append("}").append(value).toString();
            default:
                return super.toString();
        }
    }

    public MenuPresenterCallback(Uri uri, boolean closing, boolean z) {
        this.kind = 1;
        this.target = uri;
        this.closing = closing;
    }

    /**
     * Kind 5: closing holds the answer isRtlText gives when no algorithm is set or no strong
     * character is found.
     */
    public MenuPresenterCallback(TextDirectionAlgorithm algorithm, boolean defaultRtl) {
        this(5, algorithm);
        this.closing = defaultRtl;
    }

    /**
     * Kind 4: this main-looper Handler is where recycle posts deferred resources.
     */
    public MenuPresenterCallback() {
        this.kind = 4;
        this.target = new Handler(Looper.getMainLooper(), new ResourceRecyclerCallback(0));
    }

    public MenuPresenterCallback(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;

    }

    public MenuPresenterCallback(int kind, Object target, boolean closing) {
        super();
        this.kind = kind;
        this.target = target;
        this.closing = closing;
    }

}
