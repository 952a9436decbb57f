/*
 * Holds a kind code and one target object that each method casts to the type it needs, so one
 * class serves as a Glide loader factory, a menu callback for a presenter, toolbar or action bar,
 * a ContentInfo wrapper, a row callback for a leanback GridLayoutManager, a SharedPreferences
 * heartbeat store, an ID3 tag reader, an OkHttp callback feeding MainActivity, and a Play services
 * request sender. Constructors set kind and target together, and a method called on an instance
 * built for another use fails with ClassCastException. Methods that switch on kind choose among
 * behaviours. The synchronized heartbeat methods call one another and share the fire-count and
 * last-used-date keys.
 */
package app.support;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.RemoteException;
import android.util.SparseArray;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.leanback.widget.GridLayoutManager;
import androidx.leanback.widget.WindowAlignment;
import androidx.leanback.widget.ViewsStateBundle;
import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableByteArray;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.collection.LruCache;

import app.channels.Platform;
import app.channels.ShowPlatformsRunnable;
import app.player.PlayerUtils;

import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.load.data.AssetPathFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.EngineJob;
import com.bumptech.glide.load.engine.EngineJobListener;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.util.pool.Factory;
import com.bumptech.glide.util.pool.PoolOrInputContentInfo;
import com.veltefen.app.MainActivity;
import com.veltefen.app.utils.AESUtil;
import com.google.android.gms.common.api.Scope;

import androidx.appcompat.app.ToolbarActionBar;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsServiceBroker;

import java.io.EOFException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.SubMenuBuilder;

import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import l.WidgetEventCallback;
import androidx.appcompat.widget.ActionMenuPresenter;
import com.bumptech.glide.load.engine.EngineJobFactory;

import androidx.media3.extractor.ExtractorInput;

import androidx.core.view.Compat;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.media3.extractor.metadata.id3.Id3Decoder;

public class TypedWrapper implements Callback, MenuBuilder.Callback, Factory, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, androidx.appcompat.view.menu.Callback, WidgetEventCallback, Compat, androidx.profileinstaller.DiagnosticsCallback {
    public static volatile TypedWrapper instance = null;
    /**
     * Fixed after construction; build, toString, onMenuModeChange and onMenuItemSelected branch on
     * it.
     */
    public final int kind;
    /**
     * Its type depends on kind, for example HashMap for 5, ModelCache for 14, SharedPreferences
     * for 22 and ThreadPoolExecutor for 26; kind 6 leaves it null.
     */
    public Object target;

    /**
     * Stores target as given, so the caller must pair each kind with the object type its methods
     * cast to.
     */
    public TypedWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 21 wraps a platform ContentInfo for getWrapped, getFlags, getClip, getSource and
     * toString.
     */
    public TypedWrapper(ContentInfo contentInfo) {
        this.kind = 21;
        // Dereferencing contentInfo makes a null argument fail here rather than later in
        // getWrapped or getFlags.
        contentInfo.getClass();
        this.target = contentInfo;
    }

    /**
     * Builds a default target from the kind alone: case 19 nests a kind-14 wrapper, so its
     * target's target is a ModelCache, kind 6 keeps target null, and any unlisted kind gets the
     * empty HashSet that getStoredValues reads.
     */
    public TypedWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.target = new HashMap();
                return;
            case 6:
                return;
            case 14:
                this.target = new ModelCache(500L);
                return;
            case 18:
                this.target = new ParsableByteArray(10);
                return;
            case 19:
                this.target = new TypedWrapper(14);
                return;
            case 23:
                // OkHttp connection pool holding at most 5 idle connections, each kept alive for
                // up to 5 minutes.
                this.target = new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES);
                return;
            case 25:
                char[] chars = Util.HEX_CHAR_ARRAY;
                this.target = new ArrayDeque(0);
                return;
            default:
                this.target = new HashSet();
                return;
        }
    }

    /**
     * Kind 24 uses the platform-backed implementation on API 25 and above; older versions keep the
     * same three values in PoolOrInputContentInfo.
     */
    public TypedWrapper(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        this.kind = 24;
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new androidx.core.view.inputmethod.InputContentInfoCompatApi25Impl(uri, clipDescription, linkUri);
        } else {
            this.target = new PoolOrInputContentInfo(uri, clipDescription, linkUri, 15);
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        ActionMenuPresenter presenter = (ActionMenuPresenter) this.target;
        // The presenter's own root menu is never forwarded. Other menus go to the presenter's
        // callback when one is set.
        if (menu == presenter.menu) {
            return false;
        }
        ((SubMenuBuilder) menu).item.getClass();
        // The cast above requires any non-root menu to be a SubMenuBuilder with a non-null item,
        // or a ClassCastException or NullPointerException is thrown before the callback is
        // reached.
        androidx.appcompat.view.menu.Callback callback = presenter.callback;
        if (callback != null) {
            return callback.onOpenSubMenu(menu);
        }
        return false;
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) this.target;
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    /**
     * Kind 13 builds an AssetUriLoader over the target AssetManager and passes this wrapper as its
     * fetcher factory, so buildFetcher creates its fetchers; every other kind expects target to be
     * another TypedWrapper, handed to HttpGlideUrlLoader.
     */
    @Override
    public ModelLoader build(MultiModelLoaderFactory factory) {
        switch (this.kind) {
            case 13:
                return new AssetUriLoader((AssetManager) this.target, 0, this);
            default:
                return new HttpGlideUrlLoader((TypedWrapper) this.target);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 21:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Kind 26 pool: no core threads, an unbounded maximum and a SynchronousQueue, so each task
     * goes straight to an idle thread or a new one, and idle threads end after 60 seconds.
     */
    public TypedWrapper(ThreadFactory threadFactory) {
        this.kind = 26;
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    /**
     * Uses only the manager and path supplied by the loader; kind and target play no part.
     */
    @Override
    public DataFetcher buildFetcher(AssetManager assetManager, String path) {
        return new AssetPathFetcher(assetManager, path, 1);
    }

    /**
     * Creates a fresh EngineJob from the executors, listeners and pool held by the
     * EngineJobFactory target; each field is cast, so a factory holding other types fails here.
     */
    @Override
    public Object create() {
        EngineJobFactory holder = (EngineJobFactory) this.target;
        return new EngineJob((GlideExecutor) holder.diskCacheExecutor, (GlideExecutor) holder.sourceExecutor, (GlideExecutor) holder.sourceUnlimitedExecutor, (GlideExecutor) holder.animationExecutor, (EngineJobListener) holder.engineJobListener, (EngineJobListener) holder.resourceListener, (PoolOrInputContentInfo) holder.pool);
    }

    /**
     * Kind 22 store lives in a private preferences file named FirebaseHeartBeat plus suffix, so
     * different suffixes keep separate heartbeat data.
     */
    public TypedWrapper(Context context, String suffix) {
        this.kind = 22;
        this.target = context.getSharedPreferences("FirebaseHeartBeat" + suffix, Context.MODE_PRIVATE);
    }

    /**
     * Target is the MainActivity; the body is JSON carrying ts, payload, iv and tag, and the
     * decrypted payload's streams array becomes the platform list shown by the activity.
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        MainActivity mainActivity = (MainActivity) this.target;
        boolean successful = response.isSuccessful();
        ResponseBody body = response.body();
        // Nothing is parsed for an unsuccessful response or a missing body; a present body is
        // still read through string() before returning.
        if (!successful || body == null) {
            if (body != null) {
                body.string();
                return;
            }
            return;
        }
        try {
            String text = body.string();
            JSONObject envelope = new JSONObject(text);
            // Responses whose timestamp is more than a minute off are ignored
            if (Math.abs((System.currentTimeMillis() / 1000) - envelope.optLong("ts", 0L)) <= 60) {
                String decrypted = AESUtil.decrypt(envelope.getString("payload"), envelope.getString("iv"), envelope.getString("tag"));
                // An empty decrypted string leaves the screen unchanged.
                if (!decrypted.isEmpty()) {
                    JSONArray streams = new JSONObject(decrypted).optJSONArray("streams");
                    if (streams != null) {
                        // Missing name, url or logo fields become empty strings through optString;
                        // an entry that is not an object throws and drops the whole list.
                        ArrayList channels = new ArrayList();
                        for (int index = 0; index < streams.length(); index++) {
                            JSONObject stream = streams.getJSONObject(index);
                            channels.add(new Platform(stream.optString("name"), stream.optString("url"), stream.optString("logo")));
                        }
                        // The list is built on the calling thread and only the finished result is
                        // handed to the activity's UI thread.
                        mainActivity.runOnUiThread(new ShowPlatformsRunnable(this, 6, channels));
                    }
                }
            }
        } catch (Exception ignored) {
            // malformed or undecryptable responses are dropped
        } finally {
            // Reached on every path past the early returns, including decryption and JSON errors.
            response.close();
        }
    }

    /**
     * Network failures are ignored, so no platforms are shown for that call.
     */
    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        switch (this.kind) {
            case 7:
                // Kind 7: with the overflow open the window callback hears that the panel closed;
                // otherwise it is asked to prepare the panel and, only if it agrees, told that the
                // menu opened.
                ToolbarActionBar actionBar = (ToolbarActionBar) this.target;
                Window.Callback callback = actionBar.windowCallback;
                if (actionBar.decorToolbar.toolbar.isOverflowMenuShowing()) {
                    callback.onPanelClosed(108, menu);
                    return;
                } else {
                    if (callback.onPreparePanel(0, null, menu)) {
                        callback.onMenuOpened(108, menu);
                        return;
                    }
                    return;
                }
            default:
                Toolbar toolbar = (Toolbar) this.target;
                ActionMenuPresenter presenter = toolbar.menuView.presenter;
                // When the overflow is not showing, any registered menu provider makes this throw
                // the exception from unexpectedListener, so this path requires the provider list
                // to be empty.
                if (presenter == null || !presenter.isOverflowMenuShowing()) {
                    Iterator iterator = toolbar.menuHostHelper.menuProviders.iterator();
                    if (iterator.hasNext()) {
                        throw androidx.activity.SharedHelpers.unexpectedListener(iterator);
                    }
                }
                // The toolbar's own callback, when set, then receives the same mode change.
                MenuBuilder.Callback menuCallback = toolbar.menuBuilderCallback;
                if (menuCallback != null) {
                    menuCallback.onMenuModeChange(menu);
                    return;
                }
                return;
        }
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    /**
     * Every code ends up as the ProfileInstallReceiver's result code; for codes 6, 7 and 8 the
     * data is cast to Throwable.
     */
    @Override
    public void onResultReceived(int code, Object data) {
        if (code == 6 || code == 7 || code == 8) {
            Throwable error = (Throwable) data;
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    /**
     * Returns false for every kind, so no selection is handled here.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        switch (this.kind) {
            case 7:
                return false;
            default:
                return false;
        }
    }

    /**
     * Closing a submenu first closes its parent's root menu with false, then the presenter's
     * callback, if any, is told about the menu that was passed in.
     */
    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (menu instanceof SubMenuBuilder) {
            ((SubMenuBuilder) menu).parentMenu.getRootMenu().close(false);
        }
        androidx.appcompat.view.menu.Callback callback = ((ActionMenuPresenter) this.target).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public void c(int value) {
    }

    @Override
    public void n(int value) {
    }

    /**
     * Places one child of a leanback grid row: it turns edge and size into a main-axis span,
     * restores saved view state keyed by index, lays the view out through f1, then may end a
     * pending smooth move.
     */
    public void layoutView(Object item, int index, int size, int rowIndex, int edge) {
        GridLayoutManager layoutManager = (GridLayoutManager) this.target;
        WindowAlignment alignment = layoutManager.X;
        View view = (View) item;
        // MIN_VALUE and MAX_VALUE mean there is no fixed edge. The edge is then taken from the axis's
        // paddingMin, or from size minus paddingMax when V.c is set.
        if (edge == Integer.MIN_VALUE || edge == Integer.MAX_VALUE) {
            if (!layoutManager.V.c) {
                edge = alignment.mainAxis.paddingMin;
            } else {
                WindowAlignment.Axis axis = alignment.mainAxis;
                edge = axis.size - axis.paddingMax;
            }
        }
        // Example without V.c: edge 40 and size 100 give start 40 and end 140; with V.c they give
        // start -60 and end 40, so the view extends back from the edge.
        int start;
        int end;
        if (!layoutManager.V.c) {
            end = size + edge;
            start = edge;
        } else {
            start = edge - size;
            end = edge;
        }
        int otherStart = layoutManager.a1(rowIndex) + alignment.secondAxis.paddingMin - layoutManager.J;
        ViewsStateBundle childStates = layoutManager.c0;
        // Saved hierarchy state is restored only when the bundle's cache exists and holds an entry
        // under the index written as a decimal string.
        LruCache savedStates = (LruCache) childStates.c;
        if (savedStates != null) {
            SparseArray sparseArray = (SparseArray) savedStates.m(Integer.toString(index));
            if (sparseArray != null) {
                view.restoreHierarchyState(sparseArray);
            }
        }
        layoutManager.f1(view, rowIndex, start, end, otherStart);
        if (!layoutManager.v.g) {
            layoutManager.B1();
        }
        if ((layoutManager.C & 3) != 1) {
            GridLayoutManager.PendingMoveSmoothScroller pendingMove = layoutManager.G;
            if (pendingMove != null) {
                GridLayoutManager owner = pendingMove.owner;
                if (pendingMove.staggeredGrid) {
                    int remaining = pendingMove.pendingMoves;
                    if (remaining != 0) {
                        // For a staggered move the remaining count is replaced by l1's result
                        // before the stop test below.
                        pendingMove.pendingMoves = owner.l1(remaining, true);
                    }
                }
                int remaining = pendingMove.pendingMoves;
                // The move stops, taking the owner's E as its target position, once no steps
                // remain or the checks on the owner for the remaining direction pass.
                if (remaining == 0 || ((remaining > 0 && owner.d1()) || (pendingMove.pendingMoves < 0 && (owner.H() == 0 || owner.recyclerView.findViewHolderForAdapterPosition(0) != null)))) {
                    pendingMove.targetPosition = owner.E;
                    pendingMove.stop();
                }
            }
        }
    }

    /**
     * Fetches the view for a position, and unless its holder is removed, passes it to b, advances
     * any non-staggered pending move, updates focus and calls h1; the view always goes to out[0],
     * and the return value is X0 or W0 of the view depending on s.
     */
    public int recycleAndFill(int position, boolean append, Object[] out, boolean disappearing) {
        GridLayoutManager layoutManager = (GridLayoutManager) this.target;
        // Positions are offset by w before B.getViewForPosition looks up the view.
        View view = layoutManager.B.getViewForPosition(position - layoutManager.w);
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        layoutManager.recyclerView.getChildViewHolder(view);
        layoutParams.getClass();
        if (!((GridLayoutManager.LayoutParams) view.getLayoutParams()).viewHolder.isRemoved()) {
            if (disappearing) {
                // Index -1 is passed when appending and 0 otherwise; disappearing is forwarded as
                // the final flag.
                layoutManager.b(view, append ? -1 : 0, true);
            } else {
                layoutManager.b(view, append ? -1 : 0, false);
            }
            int visibility = layoutManager.I;
            if (visibility != -1) {
                view.setVisibility(visibility);
            }
            GridLayoutManager.PendingMoveSmoothScroller pendingMove = layoutManager.G;
            if (pendingMove != null) {
                GridLayoutManager owner = pendingMove.owner;
                if (!pendingMove.staggeredGrid && pendingMove.pendingMoves != 0) {
                    // The search begins one stride of T past E, forward for a positive pending
                    // count and backward for a negative one.
                    int next = owner.E;
                    if (pendingMove.pendingMoves > 0) {
                        next += owner.T;
                    } else {
                        next -= owner.T;
                    }
                    View focusTarget = null;
                    // Stops at the first position without a view or when the count reaches zero.
                    // Example: count 2, E 10, T 1 with views at 11 and 12 that qualify leaves E 12
                    // and count 0.
                    while (pendingMove.pendingMoves != 0) {
                        View candidate = pendingMove.recyclerView.layout.findViewByPosition(next);
                        if (candidate == null) {
                            break;
                        }
                        // Only visible views qualify, and while R holds they must also contain
                        // something focusable.
                        if (candidate.getVisibility() == 0) {
                            if (!owner.R() || candidate.hasFocusable()) {
                                owner.E = next;
                                // each focusable view consumes one step of the pending move
                                if (pendingMove.pendingMoves > 0) {
                                    pendingMove.pendingMoves--;
                                } else {
                                    pendingMove.pendingMoves++;
                                }
                                focusTarget = candidate;
                            }
                        }
                        if (pendingMove.pendingMoves <= 0) {
                            next -= owner.T;
                        } else {
                            next += owner.T;
                        }
                    }
                    // Bit 32 of C is set only for the duration of requestFocus and cleared right
                    // after it.
                    if (focusTarget != null && owner.R()) {
                        owner.C |= 32;
                        focusTarget.requestFocus();
                        owner.C &= -33;
                    }
                }
            }
            if (view.findFocus() != null) {
                ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getClass();
            }
            // When the low two bits of C are not 1, S0 runs for the view at E if no move is
            // pending; otherwise, with bit 4 clear, bit 16 decides whether S0 runs for E or the
            // first focusable view at or after E becomes E first.
            if ((layoutManager.C & 3) != 1) {
                if (position == layoutManager.E && layoutManager.G == null) {
                    layoutManager.S0();
                }
            } else if ((layoutManager.C & 4) == 0) {
                if ((layoutManager.C & 16) == 0 && position == layoutManager.E) {
                    layoutManager.S0();
                } else if ((layoutManager.C & 16) != 0 && position >= layoutManager.E && view.hasFocusable()) {
                    layoutManager.E = position;
                    layoutManager.C &= -17;
                    layoutManager.S0();
                }
            }
            layoutManager.h1(view);
        }
        // Set even when the holder was removed and the view was not placed.
        out[0] = view;
        return layoutManager.s == 0 ? GridLayoutManager.X0(view) : GridLayoutManager.W0(view);
    }

    /**
     * Positions are shifted by w as in the other callbacks; the low two bits of C choose between
     * C0 with a's index for the view and x0.
     */
    public void requestLayoutAt(int position) {
        GridLayoutManager layoutManager = (GridLayoutManager) this.target;
        View view = layoutManager.findViewByPosition(position - layoutManager.w);
        if ((layoutManager.C & 3) == 1) {
            layoutManager.C0(layoutManager.B, layoutManager.a.n(view), view);
        } else {
            layoutManager.x0(view, layoutManager.B);
        }
    }

    /**
     * Bit 262144 of C selects t.b instead of t.e to measure the view.
     */
    public int getViewStart(int position) {
        GridLayoutManager layoutManager = (GridLayoutManager) this.target;
        View view = layoutManager.findViewByPosition(position - layoutManager.w);
        if ((layoutManager.C & 262144) != 0) {
            return layoutManager.t.b(view);
        }
        return layoutManager.t.e(view);
    }

    /**
     * Adds w back to v.b(), the reverse of the position shift applied in the other callbacks.
     */
    public int getEndOffset() {
        GridLayoutManager layoutManager = (GridLayoutManager) this.target;
        return layoutManager.v.b() + layoutManager.w;
    }

    /**
     * Reuses the static rect f0 rather than allocating one; width is returned when s is 0, height
     * otherwise.
     */
    public int getDecoratedSize(int position) {
        GridLayoutManager layoutManager = (GridLayoutManager) this.target;
        View view = layoutManager.findViewByPosition(position - layoutManager.w);
        Rect rect = GridLayoutManager.f0;
        layoutManager.B(view, rect);
        return layoutManager.s == 0 ? rect.width() : rect.height();
    }

    /**
     * Its result is the date string that the heartbeat methods store, compare and use as
     * last-used-date.
     */
    public synchronized String formatDate(long millis) {
        if (Build.VERSION.SDK_INT >= 26) {
            Instant instant = new Date(millis).toInstant();
            ZoneOffset offset = ZoneOffset.UTC;
            LocalDateTime time = PlayerUtils.toUtcDateTime(instant).toLocalDateTime();
            DateTimeFormatter formatter = DateTimeFormatter.ISO_LOCAL_DATE;
            return PlayerUtils.formatIsoDate(time);
        }
        // Before API 26, formatting uses a UK-locale yyyy-MM-dd pattern in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(new Date(millis));
    }

    /**
     * Returns a read-only view, not a copy, so later changes to the set show through it; the lock
     * covers only creating the view.
     */
    public Set getStoredValues() {
        synchronized ((HashSet) this.target) {
            return Collections.unmodifiableSet((HashSet) this.target);
        }
    }

    /**
     * Each preference holding a Set becomes one result pairing its key with a copy of its dates;
     * long and string entries such as fire-count are skipped, and the read also stamps fire-global
     * with the current time.
     */
    public synchronized ArrayList getAllHeartBeats() {
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (Map.Entry entry : ((SharedPreferences) this.target).getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                String str = (String) entry.getKey();
                arrayList.add(new com.google.firebase.heartbeatinfo.HeartBeatResult(new ArrayList((Set) entry.getValue()), str));
            }
        }
        saveGlobalFireTime(System.currentTimeMillis());
        return arrayList;
    }

    /**
     * An unknown date changes nothing; otherwise its key's set is rewritten without it, or removed
     * once empty, and fire-count stays the same.
     */
    public synchronized void removeHeartBeatDate(String str) {
        String strFindKeyForValue = findKeyForValue(str);
        if (strFindKeyForValue == null) {
            return;
        }
        // The stored set is copied before editing because sets returned by getStringSet must not
        // be modified in place.
        HashSet hashSet = new HashSet(((SharedPreferences) this.target).getStringSet(strFindKeyForValue, new HashSet()));
        hashSet.remove(str);
        if (hashSet.isEmpty()) {
            ((SharedPreferences) this.target).edit().remove(strFindKeyForValue).commit();
        } else {
            ((SharedPreferences) this.target).edit().putStringSet(strFindKeyForValue, hashSet).commit();
        }
    }

    /**
     * The oldest date is the smallest string across all sets, which is date order for fixed-width
     * year-month-day strings; the key holding it loses that date and fire-count drops by one.
     */
    public synchronized void removeOldestHeartBeat() {
        SharedPreferences.Editor editorPutLong;
        long fireCount = ((SharedPreferences) this.target).getLong("fire-count", 0L);
        String str = "";
        String oldest = null;
        for (Map.Entry entry : ((SharedPreferences) this.target).getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                for (String date : (Set<String>) entry.getValue()) {
                    // Only a strictly smaller string replaces the current pick, so on a tie the
                    // first key met wins. Example: k1 holding {x2, x3} and k2 holding {x1} removes
                    // x1 from k2.
                    if (oldest != null && oldest.compareTo(date) <= 0) {
                        continue;
                    }
                    str = (String) entry.getKey();
                    oldest = date;
                }
            }
        }
        HashSet hashSet = new HashSet(((SharedPreferences) this.target).getStringSet(str, new HashSet()));
        hashSet.remove(oldest);
        editorPutLong = ((SharedPreferences) this.target).edit().putStringSet(str, hashSet).putLong("fire-count", fireCount - 1);
        editorPutLong.commit();
    }

    /**
     * Deletes every Set entry and fire-count in one commit; last-used-date and fire-global are
     * kept.
     */
    public synchronized void clearHeartBeats() {
        SharedPreferences.Editor editorRemove = ((SharedPreferences) this.target).edit();
        for (Map.Entry entry : ((SharedPreferences) this.target).getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                editorRemove.remove((String) entry.getKey());
            }
        }
        editorRemove.remove("fire-count");
        editorRemove.commit();
    }

    /**
     * Target is the kind-25 ArrayDeque, which offer grows without bound.
     */
    public synchronized void recycle(GifHeaderParser item) {
        // Clearing rawData and header before pooling keeps a pooled item from holding its previous contents.
        item.rawData = null;
        item.header = null;
        ((ArrayDeque) this.target).offer(item);
    }

    /**
     * Records the day's date under key str, keeping at most one stored entry per date.
     */
    public synchronized void recordHeartBeat(String str, long j) {
        String strFormatDate = formatDate(j);
        // Same day as last time: the date is only moved when a different key holds it, and a date
        // held by no key is left unrecorded.
        if (((SharedPreferences) this.target).getString("last-used-date", "").equals(strFormatDate)) {
            String strFindKeyForValue = findKeyForValue(strFormatDate);
            if (strFindKeyForValue == null) {
                return;
            }
            if (strFindKeyForValue.equals(str)) {
                return;
            } else {
                moveHeartBeatDate(str, strFormatDate);
            }
        } else {
            long fireCount = ((SharedPreferences) this.target).getLong("fire-count", 0L);
            // Example: a stored count of 29 triggers removal down to 28, and the new date brings
            // it back to 29.
            if (fireCount + 1 == 30) {
                removeOldestHeartBeat();
                fireCount = ((SharedPreferences) this.target).getLong("fire-count", 0L);
            }
            // The date, the new count and last-used-date are written together in one commit.
            HashSet hashSet = new HashSet(((SharedPreferences) this.target).getStringSet(str, new HashSet()));
            hashSet.add(strFormatDate);
            ((SharedPreferences) this.target).edit().putStringSet(str, hashSet).putLong("fire-count", fireCount + 1).putString("last-used-date", strFormatDate).commit();
        }
    }

    /**
     * getAllHeartBeats passes the time of each read.
     */
    public synchronized void saveGlobalFireTime(long j) {
        ((SharedPreferences) this.target).edit().putLong("fire-global", j).commit();
    }

    /**
     * Removes the date from whichever key holds it, dropping that key if emptied, then adds it to
     * str's set; fire-count is unchanged because the date only changes key.
     */
    public synchronized void moveHeartBeatDate(String str, String date) {
        removeHeartBeatDate(date);
        HashSet hashSet = new HashSet(((SharedPreferences) this.target).getStringSet(str, new HashSet()));
        hashSet.add(date);
        ((SharedPreferences) this.target).edit().putStringSet(str, hashSet).commit();
    }

    /**
     * Scans every Set entry in map iteration order and returns the first key whose set contains
     * str, or null when none does.
     */
    public synchronized String findKeyForValue(String str) {
        for (Map.Entry entry : ((SharedPreferences) this.target).getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                Iterator it = ((Set) entry.getValue()).iterator();
                while (it.hasNext()) {
                    if (str.equals((String) it.next())) {
                        return (String) entry.getKey();
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void f() {
    }

    /**
     * Peeks consecutive ID3 tags from the current position: only the first tag is decoded, later
     * tags are skipped, and the peek position ends just past all of them.
     */
    public Metadata readId3Metadata(ExtractorInput input, Id3Decoder.FramePredicate framePredicate) {
        ParsableByteArray scratch = (ParsableByteArray) this.target;
        Metadata metadata = null;
        int bytesPeeked = 0;
        while (true) {
            try {
                if (false) {
                    throw (EOFException) null;
                }
                // Input that ends before 10 header bytes ends the scan without an error.
                input.peekFully(scratch.getData(), 0, 10);
            } catch (EOFException e) {
                break;
            }
            scratch.setPosition(0);
            // 4801587 is the "ID3" tag header
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips the version and flag bytes; the synchsafe size that follows excludes the
            // 10-byte header.
            scratch.skipBytes(3);
            int synchSafeInt = scratch.readSynchSafeInt();
            // Example: synchsafe bytes 00 00 02 01 give 2*128 + 1 = 257, so the whole tag spans
            // 267 bytes.
            int tagLength = synchSafeInt + 10;
            if (metadata == null) {
                byte[] tagData = new byte[tagLength];
                System.arraycopy(scratch.getData(), 0, tagData, 0, 10);
                // The decoder expects the whole tag, header included, so the header is copied from
                // scratch before the body is peeked after it.
                input.peekFully(tagData, 10, synchSafeInt);
                metadata = new Id3Decoder(framePredicate).decode(tagLength, tagData);
            } else {
                input.advancePeekPosition(synchSafeInt);
            }
            // bytesPeeked sums whole tags, headers included, so the final advancePeekPosition call covers
            // every tag read.
            bytesPeeked += tagLength;
        }
        // Reset then advance leaves the peek position right after the last tag, however far
        // decoding peeked.
        input.resetPeekPosition();
        input.advancePeekPosition(bytesPeeked);
        return metadata;
    }

    /**
     * With statusCode 0, builds a service request for the client's service id and sends it to the
     * service broker with callbacks tied to the current disconnect count.
     */
    public void dispatchRequest(ConnectionResult result) {
        // A nonzero statusCode is only reported to the listener, and no request is sent.
        if (result.statusCode != 0) {
            BaseGmsClient.BaseOnConnectionFailedListener listener = ((BaseGmsClient) this.target).connectionFailedListener;
            if (listener != null) {
                listener.onConnectionFailed(result);
                return;
            }
            return;
        }
        BaseGmsClient client = (BaseGmsClient) this.target;
        Collection collection = Collections.EMPTY_SET;
        Bundle bundle = new Bundle();
        GetServiceRequest request = new GetServiceRequest(6, client.gCoreServiceId, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE, null, null, GetServiceRequest.EMPTY_SCOPES, new Bundle(), null, GetServiceRequest.EMPTY_FEATURES, GetServiceRequest.EMPTY_FEATURES, true, 0, false, null);
        // Calling package and an empty extras bundle are set after construction; the empty
        // collection yields an empty scopes array.
        request.callingPackage = client.context.getPackageName();
        request.extraArgs = bundle;
        if (collection != null) {
            request.scopes = (Scope[]) collection.toArray(new Scope[0]);
        }
        // Both feature fields share the same empty array.
        request.clientApiFeatures = request.clientRequiredFeatures = BaseGmsClient.EMPTY_FEATURES_ARRAY;
        try {
            if (false) {
                throw (DeadObjectException) null;
            }
            // The service reference is read and used under lock serviceBrokerLock. Nothing is sent
            // while it is null.
            synchronized (client.serviceBrokerLock) {
                IGmsServiceBroker service = client.serviceBroker;
                if (service != null) {
                    service.getService(new BaseGmsClient.GmsCallbacks(client, client.mDisconnectCount.get()), request);
                }
            }
        } catch (DeadObjectException e) {
            // A dead remote posts message 6 carrying the disconnect count and 3 to the client's
            // handler.
            int requestId = client.mDisconnectCount.get();
            Handler handler = client.mHandler;
            handler.sendMessage(handler.obtainMessage(6, requestId, 3));
        } catch (SecurityException e) {
            // Security exceptions reach the caller unchanged.
            throw e;
        } catch (RemoteException | RuntimeException e) {
            // Any other remote or runtime failure posts message 1 carrying a PostInitCallback
            // built with 8, tagged with the current disconnect count.
            int requestId = client.mDisconnectCount.get();
            Handler handler = client.mHandler;
            handler.sendMessage(handler.obtainMessage(1, requestId, -1, new BaseGmsClient.PostInitCallback(client, 8, null, null)));
        }
    }
}
