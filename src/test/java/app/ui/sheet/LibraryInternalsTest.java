/*
 * Robolectric tests for the sheet-side helpers MenuPresenterCallback, PacketReader,
 * SheetDragCallback, SheetStateUpdater, SheetSavedState and AnimatorUpdateHandler, several of
 * which switch behaviour on an integer mode given to the constructor. The tests run them against
 * real BottomSheetBehavior, SideSheetBehavior, toolbar and view objects. They set the behaviours'
 * fields directly to reach each branch and read the fields back to see what the helper wrote. Work
 * a helper posts is only checked after the main looper has been idled.
 */
package app.ui.sheet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.*;
import android.view.*;
import android.widget.FrameLayout;

import com.bumptech.glide.load.engine.Resource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryInternalsTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Fake resources and proxy callbacks append to this list so tests can check which calls
     * happened and in what order; JUnit builds a new test instance for every test, so each test
     * starts with it empty.
     */
    final List<Object> calls = new ArrayList<>();

    /**
     * Builds a Resource that returns value, logs value when recycled and then runs the optional
     * then, which lets a test recycle again from inside a recycle.
     */
    Resource resource(Object value, Runnable then) {
        return new Resource() {
            public Object get() { return value; }
            public void recycle() { calls.add(value); if (then != null) then.run(); }
        };
    }

    @Test
    public void menuCallbackClosesOnceOpensAndPrints() {
        androidx.appcompat.view.menu.MenuBuilder menu = new androidx.appcompat.view.menu.MenuBuilder(ctx);
        MenuPresenterCallback[] cb = new MenuPresenterCallback[1];
        // The proxy window logs each call with its first argument, and on onPanelClosed it calls
        // back into onCloseMenu, so a nested close can be observed.
        Window.Callback window = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Window.Callback.class}, (p, m, a) -> {
            calls.add(m.getName() + a[0]);
            if (m.getName().equals("onPanelClosed")) cb[0].onCloseMenu(menu, true);
            return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
        });
        cb[0] = new MenuPresenterCallback(0, new androidx.appcompat.app.ToolbarActionBar(new androidx.appcompat.widget.ToolbarWidgetWrapper(new androidx.appcompat.widget.Toolbar(ctx)), window, null));
        // Only one onPanelClosed is expected although the proxy re-enters onCloseMenu, and closing
        // is false again afterwards, so the guard is reset once the outer close ends.
        cb[0].onCloseMenu(menu, true);
        assertTrue(cb[0].onOpenSubMenu(menu));
        assertEquals(List.of("onPanelClosed108", "onMenuOpened108"), calls);
        assertFalse(cb[0].closing);
        // Mode 2 holds a name and a default and prints them as {name}value. Its create methods are
        // expected to give kind 1 for boolean, 3 for string and 0 for long, and the long entry
        // keeps its creator as owner.
        MenuPresenterCallback flag = new MenuPresenterCallback(2, "x", false);
        assertEquals("{x}false", flag.toString());
        var b = flag.createBoolean("b", true);
        var s = flag.createString("s", "v");
        var l = flag.createLong("l", 7L);
        assertEquals(List.of(1, 3, 0, true, "v", 7L, flag), List.of(b.kind, s.kind, l.kind, b.value, s.value, l.value, l.owner));
    }

    @Test
    public void isRtlTextTakesFirstStrongCharOrDefault() {
        // The boolean is the answer expected when the examined text has no strong direction
        // character.
        MenuPresenterCallback ltr = new MenuPresenterCallback(new androidx.core.text.TextDirectionHeuristicsCompat.TextDirectionAlgorithm() {}, false);
        MenuPresenterCallback rtl = new MenuPresenterCallback(new androidx.core.text.TextDirectionHeuristicsCompat.TextDirectionAlgorithm() {}, true);
        // The first strong character decides: the digits are neutral and a is left-to-right, so
        // the default true gives way to false.
        assertFalse(rtl.isRtlText("12abc", 5));
        // The Hebrew letter follows only the neutral digit, so it comes before b and decides the
        // result.
        assertTrue(ltr.isRtlText("1\u05D0b", 3));
        assertTrue(ltr.isRtlText("\u0627", 1));
        // The right-to-left embedding control U+202B counts as right-to-left, and the
        // left-to-right embedding U+202A on the next line as left-to-right.
        assertTrue(ltr.isRtlText("\u202B", 1));
        assertFalse(rtl.isRtlText("\u202A", 1));
        // Digits, space and period are all neutral, so the default is returned.
        assertTrue(rtl.isRtlText("12 .", 4));
        // The count limits the scan: with 1, only the digit is examined and a is never reached, so
        // the default applies.
        assertTrue(rtl.isRtlText("1a", 1));
        assertTrue(rtl.isRtlText("a", 0));
        // With a null algorithm the default is expected whatever the text, even for left-to-right
        // letters.
        assertTrue(new MenuPresenterCallback((androidx.core.text.TextDirectionHeuristicsCompat.TextDirectionAlgorithm) null, true).isRtlText("abc", 3));
        // Null text, a negative count and a count past the text length are each expected to throw.
        assertThrows(IllegalArgumentException.class, () -> ltr.isRtlText(null, 0));
        assertThrows(IllegalArgumentException.class, () -> ltr.isRtlText("a", -1));
        assertThrows(IllegalArgumentException.class, () -> ltr.isRtlText("a", 2));
    }

    @Test
    public void recycleAtOnceOrPostedWhenDeferredOrReentered() {
        // The pool is expected to recycle at once unless the call is deferred or made while
        // another recycle is running; such calls are posted to the main looper in call order.
        MenuPresenterCallback pool = new MenuPresenterCallback();
        Resource inner = resource("inner", null);
        // outer's recycle asks to recycle inner while outer is still being recycled, so inner is
        // expected to be posted, not run nested.
        pool.recycle(resource("outer", () -> pool.recycle(inner, false)), false);
        pool.recycle(resource("deferred", null), true);
        // Only outer runs before the looper turns; inner was posted before deferred, so it runs
        // first.
        assertEquals(List.of("outer"), calls);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("outer", "inner", "deferred"), calls);
    }

    @Test
    public void packetReaderModes() {
        // Mode 0 reads variable-length integers: the position of the first set bit in the first
        // byte gives the total length, and that marker bit is dropped from the value.
        PacketReader varints = new PacketReader(0);
        androidx.media3.extractor.ExtractorInput in = new androidx.media3.extractor.ExtractorInput(new byte[]{0x40, 2, (byte) 0x81, 0x10, 1, 2, 3, 8, -1, -1, -1, -1, 0});
        // 0x40 marks two bytes, and 0x00 then 0x02 give 2.
        assertEquals(2, varints.readVarInt(in));
        // 0x81 is a one-byte number with value 1.
        assertEquals(1, varints.readVarInt(in));
        // 0x10 marks four bytes, and 0, 1, 2, 3 give 0x010203.
        assertEquals(0x10203, varints.readVarInt(in));
        // 0x08 marks five bytes; the four 0xFF bytes give 0xFFFFFFFF with no sign extension.
        assertEquals(0xFFFFFFFFL, varints.readVarInt(in));
        // A zero first byte has no marker bit and is expected to be reported as Long.MIN_VALUE.
        assertEquals(Long.MIN_VALUE, varints.readVarInt(in));
        // 12 = 2 + 1 + 4 + 5; the zero byte that produced Long.MIN_VALUE is not counted.
        assertEquals(12, varints.value);

        PacketReader frames = new PacketReader(6), other = new PacketReader(6);
        // Mode 6 keeps an int array plus a bit mask in value that marks set indices; 0xFFFF is
        // what getLastFrame is expected to give while index 7 is unset.
        assertEquals(0xFFFF, frames.getLastFrame());
        frames.setValue(3, 9);
        // Indices 10 and -1 are expected to be ignored, since the final mask 0x88 holds only bits
        // 3 and 7.
        frames.setValue(10, 1);
        frames.setValue(-1, 1);
        other.setValue(7, 42);
        ((int[]) other.data)[3] = 5;
        // other.data[3] was written straight into the array without setting its mask bit, so
        // copyFrom leaves index 3 at 9. It copies only index 7, so the result becomes 42 and bit 7
        // joins the mask.
        frames.copyFrom(other);
        assertEquals(List.of(42, 9, 0x88), List.of(frames.getLastFrame(), ((int[]) frames.data)[3], frames.value));
        assertThrows(NullPointerException.class, () -> frames.copyFrom(null));

        // In list mode value is a cursor, and hasNext is true only while it is below the list
        // size.
        PacketReader list = new PacketReader(new ArrayList<>(List.of("a")));
        assertTrue(list.hasNext());
        list.value = 1;
        assertFalse(list.hasNext());

        var bs = new BottomSheetBehavior();
        // Mode 3 with a BottomSheetBehavior is expected to write 3 into bs.L and return true.
        assertTrue(new PacketReader(3, bs).perform(null));
        assertEquals(3, bs.L);

        Bitmap bmp = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream want = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, want);
        // Mode 4 is expected to turn a bitmap resource into the same bytes Bitmap.compress gives
        // for JPEG at quality 100, and to recycle the input resource, which logs the bitmap.
        assertArrayEquals(want.toByteArray(), (byte[]) new PacketReader(4).transcode(resource(bmp, null), null).get());
        assertEquals(List.of(bmp), calls);
    }

    @Test
    public void bottomSheetDragCaptureClampsAndRelease() {
        var bs = new BottomSheetBehavior();
        View sheet = new View(ctx);
        bs.U = new WeakReference<>(sheet);
        // A nested scrolling view that always reports it can scroll, so capture rules that look at
        // it see scrollable content.
        bs.V = new WeakReference<>(new View(ctx) {
            public boolean canScrollVertically(int d) { return true; }
        });
        SheetDragCallback cb = new SheetDragCallback(bs, 0);
        // In mode 0 the callback is expected to capture only the view held in bs.U.
        assertTrue(cb.tryCaptureView(0, sheet));
        assertFalse(cb.tryCaptureView(0, new View(ctx)));
        // With bs.L at 3 and bs.Y at 5, pointer 5 is expected to be refused and pointer 6
        // captured.
        bs.L = 3; bs.Y = 5;
        assertFalse(cb.tryCaptureView(5, sheet));
        assertTrue(cb.tryCaptureView(6, sheet));
        // bs.L at 1, or at 4 with bs.a0 set, is expected to refuse even pointer 6.
        bs.L = 1;
        assertFalse(cb.tryCaptureView(6, sheet));
        bs.L = 4; bs.a0 = true;
        assertFalse(cb.tryCaptureView(6, sheet));
        bs.E = 300; bs.G = 600; bs.T = 1000; bs.d = 1000;
        sheet.layout(7, 0, 107, 100);
        // The horizontal clamp keeps the current left, 7; the vertical clamp caps 700 at bs.G,
        // 600, and raises -5 to 0.
        assertEquals(List.of(7, 600, 0), List.of(cb.clampViewPositionHorizontal(50, sheet), cb.clampViewPositionVertical(700, sheet), cb.clampViewPositionVertical(-5, sheet)));
        // After bs.K is set, drag state 2 is expected to leave bs.L at 4 and drag state 1 to set
        // it to 1.
        cb.onViewDragStateChanged(1);
        bs.K = true;
        cb.onViewDragStateChanged(2);
        assertEquals(4, bs.L);
        cb.onViewDragStateChanged(1);
        assertEquals(1, bs.L);
        // top, x and y velocity, hideable, fit-to-contents, expected state
        int[][] cases = {{200, 0, -100, 0, 0, 3}, {400, 0, -100, 0, 0, 6}, {400, 0, -100, 0, 1, 3}, {700, 0, 5000, 1, 0, 5},
                {650, 0, 10, 1, 0, 5}, {350, 0, 100, 0, 0, 6}, {550, 0, 100, 0, 0, 4}, {100, 0, 0, 0, 0, 3},
                {420, 0, 0, 0, 0, 6}, {420, 500, 100, 0, 0, 6}, {200, 0, 0, 0, 1, 3}, {500, 0, 0, 0, 0, 4}};
        for (int[] c : cases) {
            // Moves the sheet so its top equals the case's first column before each release.
            sheet.offsetTopAndBottom(c[0] - sheet.getTop());
            bs.I = c[3] == 1;
            bs.b = c[4] == 1;
            // For example, top 200 with upward velocity -100 ends in 3, while top 400 with the
            // same velocity ends in 6 unless fit-to-contents is set, when it ends in 3.
            cb.onViewReleased(sheet, c[1], c[2]);
            assertEquals(Arrays.toString(c), c[5], bs.L);
        }
        // Once bs.I is set, 700 is no longer capped at 600.
        bs.I = true;
        assertEquals(700, cb.clampViewPositionVertical(700, sheet));
    }

    @Test
    public void sideSheetDragCaptureClampsAndRelease() {
        SideSheetBehavior ss = new SideSheetBehavior();
        FrameLayout parent = new FrameLayout(ctx);
        View sheet = new View(ctx), sibling = new View(ctx);
        parent.addView(sheet);
        // FrameLayout.LayoutParams are MarginLayoutParams, so the callback can write the sibling's
        // right margin.
        parent.addView(sibling, new FrameLayout.LayoutParams(10, 10));
        // The parent is 1000 wide, which bounds the horizontal clamps below.
        parent.layout(0, 0, 1000, 500);
        ss.p = new WeakReference<>(sheet);
        ss.q = new WeakReference<>(sibling);
        // 300 + 20 gives the drag range of 320 asserted below and the lower horizontal clamp 1000
        // - 300 - 20 = 680.
        ss.l = 300; ss.o = 20;
        SheetDragCallback cb = new SheetDragCallback(ss, 1);
        // In mode 1 the callback drives a SideSheetBehavior and is expected to capture only the
        // view in ss.p.
        assertTrue(cb.tryCaptureView(0, sheet));
        assertFalse(cb.tryCaptureView(0, sibling));
        assertEquals(320, cb.getViewHorizontalDragRange(sheet));
        ss.draggable = true;
        // With draggable set, drag state 1 is copied into ss.h, after which the sheet is no longer
        // captured.
        cb.onViewDragStateChanged(1);
        assertEquals(1, ss.h);
        assertFalse(cb.tryCaptureView(0, sheet));
        sheet.layout(800, 9, 1100, 109);
        // 500 is raised to 680 and 1200 lowered to the parent width 1000; the vertical clamp keeps
        // the current top, 9.
        assertEquals(List.of(680, 1000, 9), List.of(cb.clampViewPositionHorizontal(500, sheet), cb.clampViewPositionHorizontal(1200, sheet), cb.clampViewPositionVertical(0, sheet)));
        // With the sheet at left 800 the sibling's right margin becomes 1000 - 800 = 200, so the
        // sibling ends where the sheet begins.
        cb.onViewPositionChanged(sheet, 800, 9);
        assertEquals(200, ((ViewGroup.MarginLayoutParams) sibling.getLayoutParams()).rightMargin);
        // Columns are left, x velocity, y velocity and expected state. At left 800 a leftward
        // fling gives 3 and a rightward one 5; at 600 a release at rest gives 3, but a rightward
        // fling of 500 gives 5.
        int[][] cases = {{800, -500, 0, 3}, {800, 0, 0, 3}, {900, 0, 0, 5}, {800, 500, 0, 5}, {600, 0, 0, 3}, {600, 500, 100, 5}};
        for (int[] c : cases) {
            sheet.offsetLeftAndRight(c[0] - sheet.getLeft());
            cb.onViewReleased(sheet, c[1], c[2]);
            assertEquals(Arrays.toString(c), c[3], ss.h);
        }
    }

    @Test
    public void stateUpdaterPostsOneSettleRunnable() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        View sheet = new View(act);
        act.setContentView(sheet);
        var bs = new BottomSheetBehavior();
        SheetStateUpdater up = new SheetStateUpdater(bs);
        // Without a sheet view nothing is posted, so posted stays false.
        up.updateState(3);
        assertFalse(up.posted);
        bs.U = new WeakReference<>(sheet);
        // Two updates with a view set are expected to post one runnable; bs.L stays 4 until it
        // runs.
        up.updateState(3);
        up.updateState(6);
        assertEquals(List.of(true, 4), List.of(up.posted, bs.L));
        SideSheetBehavior ss = new SideSheetBehavior();
        ss.p = new WeakReference<>(sheet);
        new SheetStateUpdater(ss).updateState(3);
        // Once the looper runs, bs.L takes the last requested state 6, posted is cleared, and the
        // side sheet's own updater sets ss.h to 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(List.of(6, false, 3), List.of(bs.L, up.posted, ss.h));
    }

    @Test
    public void savedStateParcelRoundTrip() {
        var bs = new BottomSheetBehavior();
        // Sets state, peek height and two flags; the restored state is expected to carry them,
        // with skipCollapsed left false.
        bs.L = 3; bs.e = 120; bs.b = bs.J = true;
        Parcel p = Parcel.obtain();
        new SheetSavedState(bs).writeToParcel(p, 0);
        // Rewinds the parcel so createFromParcel starts at the first written value.
        p.setDataPosition(0);
        SheetSavedState s = SheetSavedState.CREATOR.createFromParcel(p);
        assertEquals(List.of(3, 120, true, false, true), List.of(s.state, s.peekHeight, s.hideable, s.skipCollapsed, s.draggable));
    }

    @Test
    public void animatorUpdateModes() {
        var bs = new BottomSheetBehavior();
        TabLayout tabs = new TabLayout(ctx);
        TextInputLayout field = new TextInputLayout(ctx);
        // Mode 0 runs first while bs.i is unset and must not fail; once a MaterialShapeDrawable is
        // set, the animated 0.5 reaches its interpolation.
        animate(ValueAnimator.ofFloat(0f, .5f), new AnimatorUpdateHandler(0, bs));
        bs.i = new com.google.android.material.shape.MaterialShapeDrawable();
        animate(ValueAnimator.ofFloat(0f, .5f), new AnimatorUpdateHandler(0, bs));
        // Mode 1 scrolls the tab layout to the animated 40, and mode 2 sets the text field's
        // collapsing-text expansion to 0.25.
        animate(ValueAnimator.ofInt(0, 40), new AnimatorUpdateHandler(1, tabs));
        animate(ValueAnimator.ofFloat(0f, .25f), new AnimatorUpdateHandler(2, field));
        assertEquals(List.of(.5f, 40, .25f), List.of(bs.i.interpolation, tabs.getScrollX(), field.collapsingTextHelper.expansion));
    }

    /**
     * Jumping to fraction 1 fires an update with the end value, so each handler sees the final
     * value without the animation running over time.
     */
    static void animate(ValueAnimator a, AnimatorUpdateHandler h) {
        a.addUpdateListener(h);
        a.setCurrentFraction(1f);
    }
}
