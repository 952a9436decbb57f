/*
 * Parcelable snapshot of a bottom sheet's state, peek height and three flags, taken from a
 * BottomSheetBehavior and rebuilt from a Parcel through CREATOR.
 */
package app.ui.sheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import androidx.recyclerview.widget.SheetSavedStateCreator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Saves sheet state.
 */
public final class SheetSavedState extends androidx.customview.view.AbsSavedState {

    public final int state;
    public final int peekHeight;

    public final boolean skipCollapsed;
    public final boolean hideable;
    public final boolean draggable;

    public static final Parcelable.Creator<SheetSavedState> CREATOR = new SheetSavedStateCreator(1);

    /**
     * Values are read in the order writeToParcel writes them: state, peek height, hideable,
     * skipCollapsed, draggable. Changing one order without the other mixes up the values.
     */
    public SheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.state = parcel.readInt();
        this.peekHeight = parcel.readInt();
        // Booleans travel as ints, and only 1 reads back as true.
        this.hideable = parcel.readInt() == 1;
        this.skipCollapsed = parcel.readInt() == 1;
        this.draggable = parcel.readInt() == 1;
    }

    public SheetSavedState(BottomSheetBehavior bottomSheetBehavior) {
        // Starts from the empty superstate, so no parent view state is carried.
        super(AbsSavedState.EMPTY_STATE);
        this.state = bottomSheetBehavior.L;
        this.peekHeight = bottomSheetBehavior.e;
        this.hideable = bottomSheetBehavior.b;
        this.skipCollapsed = bottomSheetBehavior.I;
        this.draggable = bottomSheetBehavior.J;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.state);
        parcel.writeInt(this.peekHeight);
        parcel.writeInt(this.hideable ? 1 : 0);
        parcel.writeInt(this.skipCollapsed ? 1 : 0);
        parcel.writeInt(this.draggable ? 1 : 0);
    }
}
