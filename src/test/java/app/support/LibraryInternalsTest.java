/*
 * Robolectric tests that drive library-internal helpers through TypedWrapper, whose constructor
 * arguments select what each instance does: an integer kind with an optional wrapped object, a
 * context with a name, or a single library object. Each test builds a real or minimal
 * collaborator, hands it to a wrapper, calls the wrapper and then reads the collaborator's own
 * state. Most assertions therefore check fields, preferences or messages the wrapper wrote, not
 * return values. The last test checks LibraryVersion's value equality and text form.
 */
package app.support;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.*;
import android.view.*;

import androidx.appcompat.widget.Toolbar;
import androidx.leanback.widget.GridLayoutManager;
import androidx.leanback.widget.WindowAlignment;
import androidx.media3.common.Metadata;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsServiceBroker;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryInternalsTest {
    /**
     * Milliseconds in one day; the heartbeat tests pass multiples of it as epoch times so each
     * step lands on the next calendar date.
     */
    static final long DAY = 86_400_000L;
    final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void heartBeatStore() {
        // The (Context, String) constructor gives a heartbeat store whose target is the
        // SharedPreferences file of that name, so the test can inspect the raw keys it writes.
        TypedWrapper hb = new TypedWrapper(ctx, "t");
        SharedPreferences prefs = (SharedPreferences) hb.target;
        // 2 * DAY - 1 is the last millisecond of the second epoch day, and it is still expected to
        // format as 1970-01-02, so a date is never rounded up to the next day.
        assertEquals("1970-01-02", hb.formatDate(2 * DAY - 1));
        hb.recordHeartBeat("a", 0);
        // Times 0 and 5 fall on the same date, and the later lookup expects 1970-01-01 under b, so
        // a date already stored under one key moves to the key that records it again instead of
        // being stored twice.
        hb.recordHeartBeat("b", 5);
        // Same date already under b: expected to change nothing.
        hb.recordHeartBeat("b", 6);
        // A new date, which brings fire-count to 2; the count rises only for dates not already
        // stored.
        hb.recordHeartBeat("a", DAY);
        assertEquals("b", hb.findKeyForValue("1970-01-01"));
        assertNull(hb.findKeyForValue("1999-01-01"));
        assertEquals(2, prefs.getLong("fire-count", 0));
        Map<String, List> all = new HashMap<>();
        // Maps each HeartBeatResult's userAgent to its usedDates so the comparison does not depend
        // on the order results come back in.
        for (Object o : hb.getAllHeartBeats()) {
            all.put(((com.google.firebase.heartbeatinfo.HeartBeatResult) o).userAgent, ((com.google.firebase.heartbeatinfo.HeartBeatResult) o).usedDates);
        }
        assertEquals(Map.of("a", List.of("1970-01-02"), "b", List.of("1970-01-01")), all);
        // Moving 1970-01-01 onto a leaves b with no dates, and the next assertion expects the
        // emptied key to be removed from the preferences, not kept as an empty set.
        hb.moveHeartBeatDate("a", "1970-01-01");
        assertFalse(prefs.contains("b"));
        assertEquals(Set.of("1970-01-01", "1970-01-02"), prefs.getStringSet("a", null));
        // Removing a date drops it from whichever key holds it; the unknown 1999 date is expected
        // to leave everything unchanged.
        hb.removeHeartBeatDate("1970-01-02");
        hb.removeHeartBeatDate("1999-01-01");
        assertEquals(Set.of("1970-01-01"), prefs.getStringSet("a", null));
        // Clearing is expected to leave exactly the last-used-date and fire-global entries, so
        // every per-key date set and fire-count are gone.
        hb.clearHeartBeats();
        assertEquals(Set.of("last-used-date", "fire-global"), prefs.getAll().keySet());
    }

    @Test
    public void heartBeatCapDropsOldestDateAcrossKeys() {
        TypedWrapper hb = new TypedWrapper(ctx, "cap");
        SharedPreferences prefs = (SharedPreferences) hb.target;
        // Thirty-one days, even days under a and odd days under b, so the two oldest dates sit
        // under different keys.
        for (int d = 0; d < 31; d++) {
            hb.recordHeartBeat(d % 2 == 0 ? "a" : "b", d * DAY);
        }
        // The two oldest dates, day 0 under a and day 1 under b, are expected to be dropped. That
        // leaves days 2 to 30: 29 dates, with 15 even ones for a and 14 odd ones for b, which
        // fire-count and the set sizes report.
        assertNull(hb.findKeyForValue("1970-01-01"));
        assertNull(hb.findKeyForValue("1970-01-02"));
        assertEquals("a", hb.findKeyForValue("1970-01-03"));
        assertEquals(List.of(29L, 15, 14), List.of(prefs.getLong("fire-count", 0), prefs.getStringSet("a", null).size(), prefs.getStringSet("b", null).size()));
    }

    // An ID3v2.4 tag whose frames each carry the one-byte body "x".
    static String id3(String... ids) {
        String frames = "";
        for (String id : ids) {
            // Each frame is a 4-character id, a 4-byte size of 1, two zero flag bytes and the
            // body, 11 bytes in all.
            frames += id + "\0\0\0\1\0\0x";
        }
        // 10-byte header: magic, version 4, revision 0, zero flags, then a 4-byte size whose last
        // byte holds the frame total. One char can carry that total as one byte with the high bit
        // clear only while the frames stay under 128 bytes.
        return "ID3\4\0\0\0\0\0" + (char) frames.length() + frames;
    }

    @Test
    public void readId3MetadataParsesFirstTagAndSkipsTheRest() {
        // first is 10 + 2 * 11 = 32 bytes and second is 10 + 11 = 21.
        String first = id3("TIT2", "TXXX"), second = id3("TALB");
        ExtractorInput in = new ExtractorInput((first + second + "abc").getBytes());
        // Kind 18 reads ID3, and the predicate rejects TXXX, so only the TIT2 frame is expected in
        // the result.
        Metadata m = new TypedWrapper(18).readId3Metadata(in, id -> !id.equals("TXXX"));
        assertEquals(1, m.length());
        assertEquals("TIT2", ((Id3Decoder.Frame) m.get(0)).id);
        // 53 = 32 + 21: the second tag is expected to be skipped without being decoded, and the
        // peek position stops before the trailing abc.
        assertEquals(first.length() + second.length(), in.peekPosition);
        ExtractorInput plain = new ExtractorInput("not an id3 tag".getBytes());
        // Input without the ID3 magic is expected to yield null and leave the peek position at 0,
        // so the same bytes can be read again from the start.
        assertNull(new TypedWrapper(18).readId3Metadata(plain, null));
        assertEquals(0, plain.peekPosition);
    }

    /**
     * Returns left, top, right and bottom, so a whole layout can be compared in one assertion.
     */
    static List<Integer> box(View v) {
        return List.of(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    @Test
    public void gridCallsFillPlaceMeasureAndRecycleRows() {
        RecyclerView rv = new RecyclerView(ctx);
        GridLayoutManager lm = new GridLayoutManager(rv);
        // Three items, each a 40 by 20 view, so sizes along the main axis are 40 and across it 20.
        rv.setAdapter(new RecyclerView.Adapter() {
            public int getItemCount() { return 3; }
            public void onBindViewHolder(RecyclerView.ViewHolder h, int p) {}
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup g, int t) {
                View v = new View(ctx);
                v.setLayoutParams(new ViewGroup.LayoutParams(40, 20));
                return new RecyclerView.ViewHolder(v) {};
            }
        });
        WindowAlignment.Axis main = new WindowAlignment.Axis(), cross = new WindowAlignment.Axis();
        // The main axis spans 300, with 100 of leading and 50 of trailing padding, and the cross
        // axis starts at 5; the expected boxes below come from these numbers.
        main.paddingMin = 100; main.size = 300; main.paddingMax = 50;
        cross.paddingMin = 5;
        lm.X = new WindowAlignment();
        lm.X.mainAxis = main; lm.X.secondAxis = cross;
        // Row pitch: row r is expected to start at cross padding 5 + 30 * r, giving tops 5 and 35.
        lm.rowSize = 30;
        TypedWrapper grid = new TypedWrapper(0, lm);
        Object[] out = new Object[1];
        // Filling position 1 with true appends its view and returns its main-axis size, 40, and
        // selectedPosition is still expected to be -1.
        assertEquals(40, grid.recycleAndFill(1, true, out, false));
        View v1 = (View) out[0];
        assertEquals(-1, lm.selectedPosition);
        // Filling position 0 with false puts its view before v1 at child index 0, and only then is
        // selectedPosition expected to become 0.
        grid.recycleAndFill(0, false, out, false);
        View v0 = (View) out[0];
        assertEquals(List.of(v0, v1, 0), List.of(rv.getChildAt(0), rv.getChildAt(1), lm.selectedPosition));
        // A start of Integer.MIN_VALUE is expected to place the view at the leading padding, left
        // 100 and right 140, and row 0 puts its top at 5.
        grid.layoutView(v0, 0, 40, 0, Integer.MIN_VALUE);
        lm.G = new GridLayoutManager.PendingMoveSmoothScroller(lm, 1, true);
        // v1 goes at the given start 140 in row 1 (top 5 + 30 = 35). Laying out position 1 while
        // lm.G holds a pending scroller for position 1 is expected to clear lm.G and set lm.E to
        // 1.
        grid.layoutView(v1, 1, 40, 1, 140);
        assertEquals(List.of(100, 5, 140, 25), box(v0));
        assertEquals(List.of(140, 35, 180, 55), box(v1));
        assertNull(lm.G);
        assertEquals(1, lm.E);
        assertEquals(140, grid.getViewStart(1));
        assertEquals(40, grid.getDecoratedSize(1));
        assertEquals(1, grid.getEndOffset());
        // With lm.C at 262144, getViewStart(1) is expected to report the view's right edge, 180,
        // instead of its left edge, 140.
        lm.C = 262144;
        assertEquals(180, grid.getViewStart(1));
        lm.V.c = true;
        // With lm.V.c set, a start of Integer.MAX_VALUE is expected to end the view at main size
        // minus trailing padding, 300 - 50 = 250, so it spans 210 to 250.
        grid.layoutView(v0, 0, 40, 0, Integer.MAX_VALUE);
        assertEquals(List.of(210, 5, 250, 25), box(v0));
        // With lm.s at 1, the decorated size is expected to be the 20-pixel height rather than the
        // 40-pixel width, and filling position 2 likewise returns 20.
        lm.s = 1;
        assertEquals(20, grid.getDecoratedSize(1));
        assertEquals(20, grid.recycleAndFill(2, true, out, false));
        // The two requestLayoutAt calls, the second after lm.C becomes 1, are expected to leave
        // only position 2's view attached and to move v0 and then v1 into lm.B.scrap.
        grid.requestLayoutAt(0);
        lm.C = 1;
        grid.requestLayoutAt(1);
        assertEquals(List.of(1, out[0]), List.of(rv.getChildCount(), rv.getChildAt(0)));
        assertEquals(List.of(v0, v1), lm.B.scrap);
        // Once position 0 is gone, rows are found by their adapter position, not their child index.
        grid.layoutView(out[0], 2, 40, 0, 300);
        // Position 1 is filled again in front, and its expected start 35 and size 20 are the row-1
        // top and the item height.
        grid.recycleAndFill(1, false, out, false);
        assertEquals(List.of(35, 20, 260, 40), List.of(grid.getViewStart(1), grid.getDecoratedSize(1), grid.getViewStart(2), grid.getDecoratedSize(2)));
    }

    @Test
    public void dispatchRequestSendsOrReportsThroughHandler() {
        List<Message> msgs = new ArrayList<>();
        // The handler copies each message because the looper recycles the original after dispatch,
        // and msgs.add returning true marks the message handled.
        BaseGmsClient client = new BaseGmsClient(ctx, new Handler(Looper.getMainLooper(), m -> msgs.add(Message.obtain(m))), 7);
        // The disconnect count 4 is expected to come back as the callback's request id and as arg1
        // of each posted message.
        client.mDisconnectCount.set(4);
        TypedWrapper w = new TypedWrapper(0, client);
        // With no service broker set, a successful result is expected to do nothing: no request is
        // recorded and no message is posted.
        w.dispatchRequest(new ConnectionResult(0));
        client.serviceBroker = new IGmsServiceBroker();
        w.dispatchRequest(new ConnectionResult(0));
        GetServiceRequest req = client.serviceBroker.requests.get(0);
        // Service id 7 comes from the client constructor; the request is expected to have no
        // scopes.
        assertEquals(List.of(7, ctx.getPackageName(), 0, 4), List.of(req.serviceId, req.callingPackage, req.scopes.length, client.serviceBroker.callbacks.get(0).requestId));
        client.connectionFailedListener = new BaseGmsClient.BaseOnConnectionFailedListener();
        ConnectionResult failed = new ConnectionResult(8);
        // A non-zero status is expected to go only to the connection-failed listener, with no
        // second request reaching the broker.
        w.dispatchRequest(failed);
        assertEquals(List.of(failed), client.connectionFailedListener.results);
        assertEquals(1, client.serviceBroker.requests.size());
        Exception[] err = new Exception[1];
        client.serviceBroker = new IGmsServiceBroker() {
            public void getService(BaseGmsClient.GmsCallbacks c, GetServiceRequest r) throws RemoteException {
                if (err[0] instanceof RemoteException) throw (RemoteException) err[0];
                throw (RuntimeException) err[0];
            }
        };
        // A DeadObjectException and then an IllegalStateException are each expected to be turned
        // into a posted message, while a SecurityException reaches the caller.
        err[0] = new DeadObjectException();
        w.dispatchRequest(new ConnectionResult(0));
        err[0] = new IllegalStateException();
        w.dispatchRequest(new ConnectionResult(0));
        err[0] = new SecurityException();
        assertThrows(SecurityException.class, () -> w.dispatchRequest(new ConnectionResult(0)));
        // Posted messages are delivered only when the main looper runs, so it is idled before they
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, msgs.size());
        Message dead = msgs.get(0), failure = msgs.get(1);
        // The dead-binder case is expected as what 6 with arg2 3, and the runtime failure as what
        // 1 with arg2 -1 and a PostInitCallback carrying status 8; both carry the disconnect count
        // 4 in arg1.
        assertEquals(List.of(6, 4, 3, 1, 4, -1, 8), List.of(dead.what, dead.arg1, dead.arg2, failure.what, failure.arg1, failure.arg2, ((BaseGmsClient.PostInitCallback) failure.obj).statusCode));
    }

    @Test
    public void menuCallbacksForwardToPresenterAndWindow() {
        List<String> calls = new ArrayList<>();
        // Proxy handler for both callback interfaces: it logs the method name, adds the first
        // argument when that is an Integer, and answers true to boolean methods so the forwarding
        // code sees success.
        InvocationHandler record = (p, m, a) -> {
            calls.add(m.getName() + (a[0] instanceof Integer ? a[0] : ""));
            return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
        };
        ClassLoader cl = getClass().getClassLoader();
        androidx.appcompat.view.menu.MenuBuilder root = new androidx.appcompat.view.menu.MenuBuilder(ctx);
        androidx.appcompat.view.menu.SubMenuBuilder sub = new androidx.appcompat.view.menu.SubMenuBuilder(ctx, root, root.add("x"));
        androidx.appcompat.widget.ActionMenuPresenter presenter = new androidx.appcompat.widget.ActionMenuPresenter();
        presenter.menu = root;
        TypedWrapper w = new TypedWrapper(0, presenter);
        // With no presenter callback, a real submenu is expected to give false.
        assertFalse(w.onOpenSubMenu(sub));
        presenter.callback = (androidx.appcompat.view.menu.Callback) Proxy.newProxyInstance(cl, new Class[]{androidx.appcompat.view.menu.Callback.class}, record);
        // Once a callback is set, the root menu is expected to return false without reaching it,
        // and only the submenu is forwarded, logging one onOpenSubMenu.
        assertFalse(w.onOpenSubMenu(root));
        assertTrue(w.onOpenSubMenu(sub));
        w.onCloseMenu(sub, true);
        Toolbar bar = new Toolbar(ctx);
        // Kind 7 wraps a ToolbarActionBar whose window callback is the recording proxy. The
        // toolbar's menu-mode change is expected to reach the window as onPreparePanel with 0 and
        // then onMenuOpened with 108.
        bar.menuBuilderCallback = new TypedWrapper(7, new androidx.appcompat.app.ToolbarActionBar(new androidx.appcompat.widget.ToolbarWidgetWrapper(bar), (Window.Callback) Proxy.newProxyInstance(cl, new Class[]{Window.Callback.class}, record), null));
        new TypedWrapper(0, bar).onMenuModeChange(root);
        assertEquals(List.of("onOpenSubMenu", "onCloseMenu", "onPreparePanel0", "onMenuOpened108"), calls);
    }

    @Test
    public void wrapperKindsPoolsAndFactories() throws Exception {
        ClipData clip = ClipData.newPlainText("l", "t");
        ContentInfo info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).setFlags(1).build();
        TypedWrapper ci = new TypedWrapper(info);
        // Kind 21 wraps ContentInfo and exposes its clip, source and flags unchanged, and toString
        // nests the platform object's own text.
        assertEquals(List.of(21, info, clip, ContentInfo.SOURCE_CLIPBOARD, 1), List.of(ci.kind, ci.getWrapped(), ci.getClip(), ci.getSource(), ci.getFlags()));
        assertEquals("ContentInfoCompat{" + info + "}", ci.toString());

        // A wrapper built from a ThreadFactory has a ThreadPoolExecutor target whose threads come
        // from that factory; the task proves it by returning its thread name.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) new TypedWrapper(okhttp3.internal.Util.threadFactory("worker", true)).target;
        assertEquals("worker", pool.submit(() -> Thread.currentThread().getName()).get());

        TypedWrapper parsers = new TypedWrapper(25);
        GifHeaderParser item = new GifHeaderParser();
        item.rawData = "in"; item.header = "out";
        // Kind 25 pools parsers. Recycling is expected to clear rawData and header before the
        // parser is queued, so a reused parser keeps no reference to earlier input.
        parsers.recycle(item);
        assertEquals(Arrays.asList(null, null, item), Arrays.asList(item.rawData, item.header, ((ArrayDeque<?>) parsers.target).poll()));

        TypedWrapper values = new TypedWrapper(0);
        // Expected to be a live read-only view: an add to the backing HashSet shows through it,
        // and adding through the view throws.
        Set<Object> view = values.getStoredValues();
        ((HashSet<Object>) values.target).add("v");
        assertEquals(Set.of("v"), view);
        assertThrows(UnsupportedOperationException.class, () -> view.add("w"));

        var am = ctx.getAssets();
        TypedWrapper assets = new TypedWrapper(13, am);
        // Kind 13 with an AssetManager acts as a loader factory whose build returns an
        // AssetUriLoader holding that manager, with the wrapper itself as its factory.
        AssetUriLoader loader = (AssetUriLoader) assets.build(new MultiModelLoaderFactory());
        assertEquals(List.of(am, assets), List.of(loader.assetManager, loader.factory));
        // Kind 0 wrapping another wrapper builds an HttpGlideUrlLoader whose model cache is the
        // wrapped object, and here the factory argument is null.
        assertSame(values, ((HttpGlideUrlLoader) new TypedWrapper(0, values).build(null)).modelCache);
        ProfileInstallReceiver receiver = new ProfileInstallReceiver();
        // BroadcastReceiver only accepts setResultCode while a pending result is attached, so one
        // is attached before the call.
        receiver.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0));
        TypedWrapper install = new TypedWrapper(0, receiver);
        // Code 1 with no payload is expected to become the receiver's result code.
        install.onResultReceived(1, null);
        assertEquals(1, receiver.getResultCode());
        // Code 7 expects a Throwable payload, so a String is expected to fail with
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> install.onResultReceived(7, "not a throwable"));
    }

    @Test
    public void libraryVersionValueRules() {
        // Two instances with the same library name and version are expected to be equal and to
        // share a hash code; a different value in either field makes them unequal.
        LibraryVersion a = new LibraryVersion("okhttp", "4.12"), b = new LibraryVersion("okhttp", "4.12");
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new LibraryVersion("okhttp", "4.11"));
        assertNotEquals(a, new LibraryVersion("okio", "4.12"));
        assertEquals("LibraryVersion{libraryName=okhttp, version=4.12}", a.toString());
        // A null version is expected to be rejected at construction with NullPointerException.
        assertThrows(NullPointerException.class, () -> new LibraryVersion("x", null));
    }
}
