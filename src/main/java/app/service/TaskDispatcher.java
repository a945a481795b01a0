/*
 * One object serves many unrelated interfaces, and the int mode picks the behaviour of the shared
 * methods: thread-pool creation and shutdown, buffer reads, presence and count lookups, default
 * Settings and a fixed endpoint. The constructors taking a RecordSource, a plain Object or a
 * DispatcherTag ignore their argument and only set the mode to 19, 8 or 20. Methods without a mode
 * switch behave the same in every mode, and several of them do nothing.
 */
package app.service;

import app.ads.AdThreads;
import app.ads.Cache;

import app.core.Counting;
import app.core.StateHolder;
import app.core.Tracker;

import android.os.Bundle;

import app.data.RecordSource;
import app.events.EventListener;
import app.integrity.IntegrityClient;
import app.integrity.WorkerThread;
import app.io.Reader;
import app.network.Endpoint;
import app.provider.Provider;

import app.rpc.BufferOperation;
import app.rpc.InstanceFactory;
import app.rpc.ReadBuffer;
import app.rpc.ResourceCloser;
import app.rpc.ResourceFactory;
import app.rpc.Threads;

import app.session.Session;
import app.settings.Settings;
import app.settings.SettingsParser;
import app.state.StateListener;
import app.time.Clock;
import app.util.Checks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class TaskDispatcher implements Provider, IntegrityClient, Continuation, EventListener, StateListener, SettingsParser, Endpoint, Counting, BufferOperation, ResourceFactory, ResourceCloser, InstanceFactory {
    // Selects which behaviour the shared interface methods follow.
    public int mode;

    public TaskDispatcher(int mode) {
        this.mode = mode;
    }

    public TaskDispatcher(RecordSource source) {
        this(19);
    }

    public TaskDispatcher(Object source) {
        this(8);
    }

    public TaskDispatcher(DispatcherTag tag) {
        this(20);
    }

    /**
     * Mode 24 passes the default-executor name pattern to the thread factory, and every other mode
     * passes the okhttp one.
     */
    public final ExecutorService newCachedPool() {
        switch (this.mode) {
            case 24:
                return Executors.newCachedThreadPool(Threads.newThreadFactory("grpc-default-executor-%d"));
            default:
                return Executors.newCachedThreadPool(Threads.newThreadFactory("grpc-okhttp-%d"));
        }
    }

    /**
     * The time comes from System.currentTimeMillis plus one hour (3,600,000 ms), not from clock.
     * clock.getClass() only makes a null clock throw NullPointerException.
     */
    public static Settings createDefaultSettings(Clock clock) {
        Reader reader = new Reader(8, 4, null);
        Session session = new Session(true, false, false);
        clock.getClass();
        return new Settings(System.currentTimeMillis() + 3600000, reader, session, 10.0d, 1.2d, 60);
    }

    @Override
    public final int read(ReadBuffer buffer, int length, Object target, int offset) throws IOException {
        // Mode 21 reads one unsigned byte and ignores the other arguments. Mode 22 fills the byte
        // array from offset and returns the next position, so offset 4 and length 10 give 14.
        // Other modes copy length bytes to the OutputStream and return 0. A target of the wrong
        // type throws ClassCastException.
        switch (this.mode) {
            case 21:
                return buffer.readUnsignedByte();
            case 22:
                buffer.readInto((byte[]) target, offset, length);
                return offset + length;
            default:
                buffer.copyTo((OutputStream) target, length);
                return 0;
        }
    }

    @Override
    public final Object create() {
        switch (this.mode) {
            case 24:
                return newCachedPool();
            default:
                return newCachedPool();
        }
    }

    @Override
    public final boolean isPresent(Object obj) {
        // Mode 19 expects a Tracker and other modes a StateHolder, the same split getCount uses.
        // An object of the other type throws ClassCastException.
        switch (this.mode) {
            case 19:
                return ((Tracker) obj).isPresent();
            default:
                return ((StateHolder) obj).isPresent();
        }
    }

    @Override
    public final void initialize() {
    }

    @Override
    public final void onEvent(String name, long value) {
    }

    @Override
    public final Settings parse(Clock clock, JSONObject json) {
        // The JSON is ignored.
        return createDefaultSettings(clock);
    }

    @Override
    public final int getCount(Object obj) {
        switch (this.mode) {
            case 19:
                return ((Tracker) obj).getCount();
            default:
                return ((StateHolder) obj).getCount();
        }
    }

    @Override
    public final void handleBundle(Bundle bundle) {
    }

    @Override
    public final void run() {
    }

    @Override
    public final Object then(Task task) {
        // The exception is fetched but not rethrown, and null is returned either way.
        if (!task.isSuccessful()) {
            task.getException();
        }
        return null;
    }

    @Override
    public final String getHost() {
        return null;
    }

    @Override
    public final int getPort() {
        return 443;
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 18:
                return "service config is unused";
            case 24:
                return "grpc-default-executor";
            default:
                return super.toString();
        }
    }

    @Override
    public final Object createInstance() {
        // Mode 2 gives a new Cache, and mode 3 a single-thread executor passed through
        // Checks.checkValue. Any other mode gives a WorkerThread named IntegrityService.
        switch (this.mode) {
            case 2:
                return new Cache();
            case 3:
                ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor(AdThreads.THREAD_FACTORY);
                Checks.checkValue(singleThreadExecutor);
                return singleThreadExecutor;
            default:
                return new WorkerThread("IntegrityService");
        }
    }

    @Override
    public final void release(Object obj) {
        ExecutorService executorService;
        // Whichever branch runs, the argument ends up cast to ExecutorService, so any other
        // Executor throws ClassCastException.
        Executor executor = (Executor) obj;
        switch (this.mode) {
            case 24:
                switch (this.mode) {
                    case 24:
                        executorService = (ExecutorService) executor;
                        break;
                    default:
                        executorService = (ExecutorService) executor;
                        break;
                }
            default:
                switch (this.mode) {
                    case 24:
                        executorService = (ExecutorService) executor;
                        break;
                    default:
                        executorService = (ExecutorService) executor;
                        break;
                }
        }
        // shutdown lets submitted tasks finish but refuses new ones, and it does not wait for
        // them.
        executorService.shutdown();
    }
}
