/*
 * Adapts one class to many unrelated interfaces: the integer kind chosen at construction picks the
 * role, and target holds the object that role works on. Each interface method casts target to the
 * type its role expects, so a method called on an instance built for another role fails at that
 * cast. Roles include callbacks for the picture-generation screen, a listener that leaves the
 * offline screen, a byte reader over an InputStream, a pool of at most ten reusable builders kept
 * in a Queue, a delayed menu-hover handler, a one-way binder call, and a continuation that sorts
 * app set ID failures by status code. Pool and reader methods each use only target, so they can
 * run on any instance whose target has the right type; the pool guards its Queue by locking on it.
 */
package app.ads;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.k4_2;
import androidx.appcompat.widget.s1_2;
import androidx.appcompat.widget.s2_2;

import com.quavotro.ai.imagegenerator.R;
import com.quavotro.ai.imagegenerator.ui.activities.MainActivity;
import com.quavotro.ai.imagegenerator.ui.activities.NoInternetActivity;
import com.quavotro.ai.imagegenerator.ui.activities.PictureShowActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.ads.k01;
import com.google.android.gms.internal.ads.s9_2;
import com.google.android.gms.internal.ads.tz0;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import generation.GenerationCallback;
import network.ConnectivityListener;
import rows.ImageItem;
import snackbar.SnackbarHelper;
import app.listeners.SaveGenerationTask;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Queue;

import t5.a4_2;
import t5.e4_2;
import t5.f2_2;

// kind selects the role of this instance; target holds the object that role works on.
public final class ConnectivityTask implements s1_2, k4_2, s2_2, androidx.appcompat.widget.q_2, d0.n_2, p2.c_2,
        p2.u_2, s2.l_2, com.bumptech.glide.manager.n_2, GenerationCallback, ConnectivityListener,
        tz0, com.google.android.gms.common.api.internal.j_2, Continuation, p5.e0_2, e4_2, m7.a_2 {
    /**
     * Only handleMenuItem (2), m (12), toString (15), j_4 (19) and the int constructor (13, 19)
     * compare this value; every other method ignores it and relies on target alone.
     */
    public final int kind;

    /**
     * Not final, and left null by the int constructor for kind 19, so j_4 of such an instance
     * returns null.
     */
    public Object target;

    /**
     * Nothing checks that target has the type the chosen kind's methods cast it to.
     */
    public ConnectivityTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    /**
     * The helpers argument is never read; kind is assigned before this instance is handed to
     * n2.f_2.
     */
    public ConnectivityTask(MediationHelpers helpers) {
        this.kind = 11;
        this.target = new n2.f_2(this);
    }
    
    /**
     * isLoggable casts target to f2_2, so it works with instances built here.
     */
    public ConnectivityTask(f2_2 service) {
        this.kind = 24;
        this.target = service;
    }
    
    /**
     * Kind 13 nests a kind-11 instance, kind 19 leaves target null, and any other kind gets an
     * empty ArrayDeque, which obtainBuilder and recycleBuilder use as the builder pool.
     */
    public ConnectivityTask(int kind) {
        this.kind = kind;
        if (kind != 13) {
            if (kind != 19) {
                this.target = new ArrayDeque();
            }
        } else {
            this.target = new ConnectivityTask((MediationHelpers) null);
        }

    }
    
    /**
     * Wraps each URL in an ImageItem and copies it into imageUrls at the same index, so imageUrls
     * must be at least as long as the list; the first image becomes the selected one, and an empty
     * list makes items.get(0) throw.
     */
    @Override
    public final void onImagesGenerated(ArrayList images) {
        ArrayList items = new ArrayList();

        for (int i = 0; i < images.size(); ++i) {
            ImageItem item = new ImageItem();
            item.url = (String) images.get(i);
            items.add(item);
            ((PictureShowActivity) this.target).imageUrls[i] = (String) images.get(i);
        }

        ((PictureShowActivity) this.target).selectedImageUrl = ((PictureShowActivity) this.target).imageUrls[0];
        ((ImageItem) items.get(0)).selected = true;
        ((PictureShowActivity) this.target).imageAdapter.items.clear();
        ((PictureShowActivity) this.target).imageAdapter.items = items;
        ((PictureShowActivity) this.target).imageAdapter.notifyDataSetChanged();
        ((PictureShowActivity) this.target).displaySelectedImage();
        ((PictureShowActivity) this.target).progressDialog.dismiss();
        // Premium users skip the rewarded-ad reload; others get a fresh ad after every generation.
        if (!((PictureShowActivity) this.target).isPremium) {
            ((PictureShowActivity) this.target).rewardedAdHelper.reload();
        }
    }
    
    @Override
    public final void onGenerationFailed() {
        ((PictureShowActivity) this.target).progressDialog.dismiss();
        // Shows the same fixed error text as onError, with no detail about the failure.
        SnackbarHelper snack = SnackbarHelper.make(((PictureShowActivity) this.target).binding.rootLayout,
                ((PictureShowActivity) this.target).getString(R.string.error_generating_image), SnackbarHelper.LENGTH_LONG);
        // prepare is called before show, as onError also does.
        snack.prepare();
        snack.show();
    }
    
    @Override
    public final void g(String appId, Bundle params) {
        // With no app ID the event is dropped; the error is logged only when service n exists.
        if (TextUtils.isEmpty(appId)) {
            f2_2 service = ((a4_2) this.target).n;
            if (service != null) {
                t5.m1_2 log = service.k;
                // Called on the log before its channel is used, as isLoggable does too.
                f2_2.h(log);
                log.h.c("_err", "AppId not known when logging event");
            }
            return;
        }

        ((a4_2) this.target).H().x(new j.g_2(this, appId, params));
    }
    
    @Override
    public final Object get() {
        // Resolves the Context lazily from the provider in target, on each call.
        Context context = (Context) ((la.a_2) this.target).get();
        String packageName = context.getPackageName();
        if (packageName != null) {
            return packageName;
        } else {
            // Dagger's contract for non-nullable provided values: null becomes an exception here
            // rather than reaching the consumer.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
    
    @Override
    public final k01 j_8() {
        // Requests a "BANNER" load through the adapter, passing its own field e, and returns the
        // k01 reached through the result.
        v4.b_2 adapter = (v4.b_2) this.target;
        return (k01) adapter.T3(adapter.e, null, "BANNER", null, null).c.a();
    }
    
    /**
     * Kind 2 forwards to b.onMenuItemSelected with feature id 0; any other kind treats target as a
     * Toolbar.
     */
    public final boolean handleMenuItem(MenuItem item) {
        switch (this.kind) {
            case 2:
                return ((e.a1_2) this.target).b.onMenuItemSelected(0, item);
            default:
                Iterator iterator = ((Toolbar) this.target).I.b.iterator();
                // An element in this collection ends the call with an exception: requireNull
                // throws ClassCastException for a non-null element, and throw null raises
                // NullPointerException otherwise.
                if (iterator.hasNext()) {
                    MediationHelpers.requireNull(iterator.next());
                    throw null;
                }
                k4_2 listener = ((Toolbar) this.target).K;
                // Delegates to the Toolbar's K listener, which must itself be a ConnectivityTask;
                // with no listener the item counts as not handled.
                return listener != null ? ((ConnectivityTask) listener).handleMenuItem(item) : false;
        }
    }
    
    @Override
    public final p2.t_2 m(p2.z_2 factory) {
        // The factory argument is not read; kind 12 builds from Resources, other kinds wrap target
        // as a ConnectivityTask.
        switch (this.kind) {
            case 12:
                return new p2.x_2((Resources) this.target, p2.c0_2.a);
            default:
                return new q2.a_2((ConnectivityTask) this.target);
        }
    }
    
    @Override
    public final int n(Object font) {
        return ((c0.g_2) font).b;
    }
    
    @Override
    public final boolean p(Object font) {
        return ((c0.g_2) font).c;
    }
    
    /**
     * Sends request over the client's binder as transaction 1, then completes the
     * TaskCompletionSource with null.
     */
    @Override
    public final void q(c5.i_2 apiClient, Object result) {
        try {
            Parcelable request = (c5.n_2) this.target;
            c5.e_2 boundClient = (e5.d_2) apiClient;
            TaskCompletionSource source = (TaskCompletionSource) result;
            s9_2 client = (e5.a_2) boundClient.p();
            Parcel parcel = Parcel.obtain();
            // The flag 0 or 1 tells the reader whether a request follows. The call is one-way, so
            // there is no reply parcel.
            parcel.writeInterfaceToken(client.e);
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }

            // The finally block recycles the parcel even when transact throws.
            try {
                client.d.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
            } finally {
                parcel.recycle();
            }

            // Reached only when transact returned normally, so a failed send leaves the source
            // incomplete.
            source.setResult(null);
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions leave this method unchanged, even though q declares
            // none.
            throw rethrow(thrown);
        }
    }
    
    /**
     * The two strings reach SaveGenerationTask in the order eta, fetchId, the reverse of this
     * method's parameters.
     */
    @Override
    public final void onResult(String fetchId, String eta) {
        PictureShowActivity activity = (PictureShowActivity) this.target;
        // Saving runs on its own thread so this callback returns at once.
        Thread worker = new Thread(new SaveGenerationTask(activity, eta, fetchId, null, null, 1));
        // The dialog is dismissed right after start, so it closes before saving has finished.
        worker.start();
        ((PictureShowActivity) this.target).progressDialog.dismiss();
    }
    
    /**
     * message is not shown; the user sees the same generic error as in onGenerationFailed.
     */
    @Override
    public final void onError(String message) {
        ((PictureShowActivity) this.target).progressDialog.dismiss();
        SnackbarHelper snack = SnackbarHelper.make(((PictureShowActivity) this.target).binding.rootLayout,
                ((PictureShowActivity) this.target).getString(R.string.error_generating_image), SnackbarHelper.LENGTH_LONG);
        snack.prepare();
        snack.show();
    }
    
    @Override
    public final String toString() {
        switch (this.kind) {
            case 15:
                String base = super.toString();
                // Kind 15 appends the fragment held in target; other kinds use Object's default
                // text.
                return base + "{fragment=" + (com.bumptech.glide.manager.l_2) this.target + "}";
            default:
                return super.toString();
        }
    }
    
    @Override
    public final Object j_4() {
        // Kind 19 hands back target itself; other kinds resolve target's provider and wrap the
        // result in e7.e_2, building a new wrapper each call.
        switch (this.kind) {
            case 19:
                return this.target;
            default:
                return new e7.e_2((e7.h_2) ((m7.a_2) this.target).j_4());
        }
    }
    
    @Override
    public final Object a() {
        // Resolves the Application from target's provider and builds a new p5.q_2 on each call.
        p5.q_2 provider = new p5.q_2((Application) ((p5.f0_2) this.target).a());
        return provider;
    }
    
    @Override
    public final Class c() {
        // Pairs with o, which turns a byte array into this ByteBuffer type.
        return ByteBuffer.class;
    }
    
    /**
     * Cancels only the callbacks that k posted with this menu as token.
     */
    @Override
    public final void d(j.o_2 menu, MenuItem item) {
        ((j.i_2) this.target).i.removeCallbacksAndMessages(menu);
    }
    
    @Override
    public final void e() {
    }
    
    @Override
    public final int getUInt16() throws IOException {
        // Big-endian: the first byte becomes the high half, since Java evaluates the left operand
        // first; bytes 0x12 then 0x34 give 0x1234, which is 4660.
        return this.getUInt8() << 8 | this.getUInt8();
    }
    
    @Override
    public final short getUInt8() throws IOException {
        // InputStream.read gives 0 to 255, or -1 at end of stream, which is turned into an s2.k_2
        // exception.
        int value = ((InputStream) this.target).read();
        if (value != -1) {
            return (short) value;
        } else {
            throw new s2.k_2();
        }
    }
    
    public final n2.b_2 obtainBuilder() {
        n2.b_2 builder;
        // Locking on the queue lets several threads share the pool.
        synchronized ((Queue) this.target) {
            builder = (n2.b_2) ((Queue) this.target).poll();
        }
        // An empty pool yields a new builder, so callers always get a non-null one.
        return builder == null ? new n2.b_2() : builder;
    }

    public final void recycleBuilder(n2.b_2 builder) {
        synchronized ((Queue) this.target) {
            // The pool keeps at most 10 builders; further ones are not kept.
            if (((Queue) this.target).size() < 10) {
                ((Queue) this.target).offer(builder);
            }
            return;
        }
    }

    // Finds the entry holding this menu and posts a delayed task for the entry after it.
    @Override
    public final void k(j.o_2 menu, j.q_2 item) {
        ((j.i_2) this.target).i.removeCallbacksAndMessages((Object) null);
        // Every pending callback and message was just removed (a null token matches all), so at
        // most the task posted below stays queued.
        int index = 0;
        int size = ((j.i_2) this.target).k.size();

        int found;
        // Linear search by identity; found is -1 when no entry holds this menu.
        while (true) {
            if (index >= size) {
                found = -1;
                break;
            }

            if (menu == ((j.h_2) ((j.i_2) this.target).k.get(index)).b) {
                found = index;
                break;
            }

            ++index;
        }

        // An unknown menu posts nothing, leaving the handler empty after the clear above.
        if (found != -1) {
            j.h_2 next = null;
            int nextIndex = found + 1;
            // When the match is the last entry, next stays null; a match at index 2 of 4 entries
            // makes next the entry at index 3.
            if (nextIndex < ((j.i_2) this.target).k.size()) {
                next = (j.h_2) ((j.i_2) this.target).k.get(nextIndex);
            }

            j.g_2 task = new j.g_2(this, next, item, menu, 0);
            // 200 ms later on the uptime clock; the menu serves as token so d can cancel the task.
            long runAt = SystemClock.uptimeMillis() + 200L;
            ((j.i_2) this.target).i.postAtTime(task, menu, runAt);
        }
    }
    
    /**
     * ByteBuffer.wrap does not copy, so later writes to bytes are visible through the buffer.
     */
    @Override
    public final Object o(byte[] bytes) {
        return ByteBuffer.wrap(bytes);
    }
    
    @Override
    public final int read(byte[] buffer, int length) throws IOException {
        int total = 0;
        int count = 0;

        // Keeps reading until length bytes arrive or the stream ends, since one read may return
        // fewer bytes.
        for (; total < length; total += count) {
            count = ((InputStream) this.target).read(buffer, total, length - total);
            if (count == -1) {
                break;
            }
        }

        // Throws only when nothing was read before end of stream; asking for 10 bytes when 6
        // remain returns 6, and a zero length returns 0 without reading.
        if (total == 0 && count == -1) {
            throw new s2.k_2();
        } else {
            return total;
        }
    }
    
    @Override
    public final long skip(long total) throws IOException {
        if (total < 0L) {
            return 0L;
        } else {
            long skipped;
            long remaining;
            // InputStream.skip may skip nothing without being at the end, so one byte is read
            // instead to make progress or detect the end.
            for (remaining = total; remaining > 0L; remaining -= skipped) {
                skipped = ((InputStream) this.target).skip(remaining);
                if (skipped <= 0L) {
                    if (((InputStream) this.target).read() == -1) {
                        break;
                    }
                    skipped = 1L;
                }
            }

            // The count actually skipped: asking for 100 bytes on a stream holding 40 returns 40.
            return total - remaining;
        }
    }
    
    @Override
    public final void onConnected() {
        ((NoInternetActivity) this.target).startActivity(new Intent((NoInternetActivity) this.target, MainActivity.class));
        ((NoInternetActivity) this.target).finish();
    }

    @Override
    public final void onDisconnected() {
        // Still offline: the activity stays on screen for another try.
    }

    public final boolean isLoggable() {
        // True only when d is empty and the log tag is loggable at DEBUG level.
        if (TextUtils.isEmpty(((f2_2) this.target).d)) {
            t5.m1_2 log = ((f2_2) this.target).k;
            f2_2.h(log);
            if (Log.isLoggable(log.C(), Log.DEBUG)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object then(Task task) {
        l5.i_2 client = (l5.i_2) this.target;
        // Successful and cancelled tasks pass through unchanged, and so do failures that are not
        // an ApiException.
        if (!task.isSuccessful() && !task.isCanceled()) {
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
                int statusCode = ((ApiException) exception).getStatusCode();
                // Codes 43001, 43002, 43003 and 17 retry with a new getAppSetIdInfo call; 43000
                // and 15 fail with fixed messages; any other code returns the original task.
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    if (statusCode != 43000) {
                        if (statusCode == 15) {
                            return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                        }
                    } else {
                        return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    }
                } else {
                    return client.b.getAppSetIdInfo();
                }
            }
        }

        return task;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so any
        // Throwable is thrown as is; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
