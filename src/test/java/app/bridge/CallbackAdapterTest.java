/*
 * Robolectric tests of CallbackAdapter, which is built from a kind number and a target.
 * SettableFuture values and run-at-once executors let each test complete steps by hand and check
 * results on the same thread. The tests cover the kind-0 shutdown path and how its release and
 * deinit futures chain, the label attachCompleter returns for each kind, the thread a job runs on,
 * image-available handling, and forwarding through apply, apply_2 and reply.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.util.Log;
import android.view.OrientationEventListener;

import io.flutter.embedding.engine.systemchannels.KeyEventChannel;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {

    /**
     * Its release future stays pending until the test sets it, so the test decides when each
     * camera has finished releasing.
     */
    static class PendingCamera extends I.E_2 {
        final SettableFuture<Object> released = SettableFuture.create();

        @Override
        public ListenableFuture release() {
            return released;
        }
    }

    private static ListenableFuture shutdown(C.o_2 rotation, I.O_2 repository) {
        // Runnable::run runs each task at once on the calling thread, so setting a released future
        // finishes the chain before the next assertion.
        return CallbackToFutureAdapter.getFuture(new CallbackAdapter(0, new C.C_2(rotation, repository, Runnable::run)));
    }

    @Test
    public void shutdownReleasesCamerasThenDeinitsAndResetsRotation() {
        // An array so the anonymous listener can set it, because a captured local must be
        // effectively final.
        boolean[] disabled = {false};
        C.o_2 rotation = new C.o_2(() -> new C.E0_2(new OrientationEventListener(RuntimeEnvironment.getApplication()) {
            @Override
            public void onOrientationChanged(int orientation) {
            }

            @Override
            public void disable() {
                disabled[0] = true;
            }
        }));
        C.E0_2 provider = (C.E0_2) rotation.getValue();
        // Seeded so the isEmpty check at the end shows the shutdown cleared it.
        provider.c.put("display", 0);
        I.O_2 repository = new I.O_2();
        PendingCamera first = new PendingCamera();
        PendingCamera second = new PendingCamera();
        repository.b.put("0", first);
        repository.b.put("1", second);
        ListenableFuture done = shutdown(rotation, repository);
        ListenableFuture deinit = repository.d;
        first.released.set(null);
        // With one camera still releasing, neither the deinit future nor the shutdown result may
        // complete.
        assertFalse(deinit.isDone() || done.isDone());
        second.released.set(null);
        assertTrue(deinit.isDone() && done.isDone());
        assertTrue(disabled[0]);
        assertTrue(provider.c.isEmpty());
        assertEquals(-1, provider.d);
    }

    @Test
    public void repeatedShutdownsSharePendingDeinit() {
        I.O_2 repository = new I.O_2();
        C.o_2 rotation = new C.o_2(Object::new);
        PendingCamera first = new PendingCamera();
        PendingCamera second = new PendingCamera();
        repository.b.put("0", first);
        ListenableFuture initial = shutdown(rotation, repository);
        ListenableFuture deinit = repository.d;
        // The second camera arrives after the first shutdown started, yet every call below also
        // waits for it.
        repository.b.put("1", second);
        ListenableFuture withCamera = shutdown(rotation, repository);
        ListenableFuture withoutCamera = shutdown(rotation, repository);
        // Later calls reuse the pending deinit future instead of starting another.
        assertSame(deinit, repository.d);
        first.released.set(null);
        assertFalse(initial.isDone() || withCamera.isDone() || withoutCamera.isDone());
        second.released.set(null);
        assertTrue(initial.isDone() && withCamera.isDone() && withoutCamera.isDone());
    }

    @Test
    public void shutdownWithoutCamerasCompletesAtOnce() throws Exception {
        C.o_2 rotation = new C.o_2(Object::new);
        // With no cameras there is nothing to wait for: the future is done before get is called,
        // and it holds null.
        ListenableFuture done = shutdown(rotation, new I.O_2());
        assertTrue(done.isDone());
        assertNull(done.get());
        assertFalse(rotation.a());
    }

    @Test
    public void storingKindsKeepTheCompleter() {
        CallbackToFutureAdapter.Completer completer = new CallbackToFutureAdapter.Completer(SettableFuture.create());
        I.O_2 repository = new I.O_2();
        // Kinds 4, 7 and 8 each hand the completer to their target and return a fixed label;
        // attaching does not complete the future.
        assertEquals("CameraRepository-deinit", new CallbackAdapter(4, repository).attachCompleter(completer));
        assertSame(completer, repository.e);
        S.n_2 settable = new S.n_2();
        assertEquals("SettableFuture hashCode: " + settable.hashCode(), new CallbackAdapter(7, settable).attachCompleter(completer));
        assertSame(completer, settable.o);
        S.p_2 output = new S.p_2();
        assertEquals("SurfaceOutputImpl close future complete", new CallbackAdapter(8, output).attachCompleter(completer));
        assertSame(completer, output.s);
        assertFalse(completer.future.isDone());
    }

    @Test
    public void fetchRunsOnIoExecutor() throws Exception {
        B.k_2 task = new B.k_2(() -> Thread.currentThread().getName());
        SettableFuture<Object> future = SettableFuture.create();
        Object label = new CallbackAdapter(5, task).attachCompleter(new CallbackToFutureAdapter.Completer(future));
        // The expected label reads the clock again; it matches only because Robolectric's clock
        // stays still between the two reads.
        assertEquals(task + " [fetch@" + SystemClock.uptimeMillis() + "]", label);
        // get blocks until the task has run; the name shows it ran on the CameraX-io thread rather
        // than the test thread.
        assertEquals("CameraX-io", future.get());
    }

    @Test
    public void audioReleaseRunsOnItsExecutor() {
        List<Runnable> tasks = new ArrayList<>();
        // tasks::add queues the release instead of running it, so the test can show nothing
        // happens until the queue is run.
        c0.d_2 audio = new c0.d_2(tasks::add);
        SettableFuture<Object> future = SettableFuture.create();
        assertEquals("AudioSource-release", new CallbackAdapter(13, audio).attachCompleter(new CallbackToFutureAdapter.Completer(future)));
        assertFalse(audio.released || future.isDone());
        tasks.forEach(Runnable::run);
        assertTrue(audio.released && future.isDone());
    }

    @Test
    public void jobCompletionCompletesFuture() throws Exception {
        c4.p0_2 job = new c4.p0_2();
        SettableFuture<Object> future = SettableFuture.create();
        assertEquals("Job.asListenableFuture", new CallbackAdapter(19, job).attachCompleter(new CallbackToFutureAdapter.Completer(future)));
        assertFalse(future.isDone());
        job.complete(null);
        assertNull(future.get());

        c4.p0_2 failedJob = new c4.p0_2();
        // getFuture builds a second future whose job completes with a cause, which get must
        // rethrow wrapped in ExecutionException.
        ListenableFuture failed = CallbackToFutureAdapter.getFuture(new CallbackAdapter(19, failedJob));
        Exception cause = new Exception("cancelled");
        failedJob.complete(cause);
        assertSame(cause, assertThrows(ExecutionException.class, failed::get).getCause());
    }

    @Test
    public void defaultKindFetchesData() throws Exception {
        SettableFuture<Object> future = SettableFuture.create();
        // Kind 2 with this target returns a label and completes the future with the supplier's
        // value; Runnable::run makes get return without blocking.
        Object label = new CallbackAdapter(2, new n.H_2(Runnable::run, () -> "present")).attachCompleter(new CallbackToFutureAdapter.Completer(future));
        assertEquals("FetchData for PipeCameraPresence0", label);
        assertEquals("present", future.get());
    }

    @Test
    public void imageSourceCountsUnderLockAndTakesLatest() throws Exception {
        C.v0_2 source = new C.v0_2();
        I.p0_2 reader = new I.p0_2();
        C.q0_2 image = new C.q0_2();
        reader.add(new C.q0_2());
        reader.add(image);
        Thread thread = new Thread(() -> new CallbackAdapter(1, source).onImageAvailable(reader));
        // Holding this monitor keeps the listener thread from finishing. The 100 ms join only
        // bounds the wait, and the value read stays 0 until the block ends.
        synchronized (source.h) {
            thread.start();
            thread.join(100);
            assertEquals(0, source.j);
        }
        thread.join();
        assertEquals(1, source.j);
        // Of two queued images, the second one is kept.
        assertSame(image, source.latest);
    }

    @Test
    public void captureNodeGetsImageOrFailsRequest() {
        D1.i_2 node = new D1.i_2();
        node.currentRequest = new H.o_2(7);
        I.p0_2 reader = new I.p0_2();
        C.q0_2 image = new C.q0_2();
        reader.add(image);
        new CallbackAdapter(3, node).onImageAvailable(reader);
        assertEquals(List.of(image), node.images);
        assertNull(node.failure);
        // The reader is empty now, so this second call fails request 7 with no cause.
        new CallbackAdapter(3, node).onImageAvailable(reader);
        assertNull(failure(node, 7).getCause());

        I.p0_2 closed = new I.p0_2();
        closed.closed = true;
        node.currentRequest = new H.o_2(8);
        new CallbackAdapter(3, node).onImageAvailable(closed);
        // A closed reader fails the request with an IllegalStateException as its cause.
        assertTrue(failure(node, 8).getCause() instanceof IllegalStateException);
    }

    /**
     * Checks the recorded failure against the request id, the value 2 and the fixed message, and
     * returns it so the caller can inspect the cause.
     */
    private static C.k0_2 failure(D1.i_2 node, int id) {
        assertEquals(id, node.failure.a);
        assertEquals(2, node.failure.b.a);
        assertEquals("Failed to acquire latest image", node.failure.b.getMessage());
        return node.failure.b;
    }

    @Test
    public void captureNodeReportsNothingWithoutRequest() {
        D1.i_2 node = new D1.i_2();
        I.p0_2 closed = new I.p0_2();
        closed.closed = true;
        // With no current request, neither an empty nor a closed reader records a failure or an
        // image.
        new CallbackAdapter(3, node).onImageAvailable(new I.p0_2());
        new CallbackAdapter(3, node).onImageAvailable(closed);
        assertNull(node.failure);
        assertTrue(node.images.isEmpty());
    }

    @Test
    public void readerAdapterHandsImagesOnAndDropsNull() {
        n.T_2 adapter = new n.T_2();
        I.p0_2 reader = new I.p0_2();
        C.q0_2 image = new C.q0_2();
        reader.add(image);
        CallbackAdapter listener = new CallbackAdapter(2, adapter);
        listener.onImageAvailable(reader);
        // The second call finds the reader empty, and nothing more is handed on.
        listener.onImageAvailable(reader);
        assertEquals(List.of(image), adapter.c.images);
    }

    @Test
    public void screenFlashCompletesPendingListenerOrWarns() {
        O.h_2 flash = new O.h_2();
        boolean[] ran = {false};
        flash.d = () -> ran[0] = true;
        CallbackAdapter adapter = new CallbackAdapter(6, flash);
        // The first call runs the pending listener and clears it, with no warning logged.
        adapter.a();
        assertTrue(ran[0]);
        assertNull(flash.d);
        assertTrue(ShadowLog.getLogsForTag("ScreenFlashWrapper").isEmpty());

        // With no pending listener left, the second call logs a warning instead.
        adapter.a();
        ShadowLog.LogItem warning = ShadowLog.getLogsForTag("ScreenFlashWrapper").get(0);
        assertEquals(Log.WARN, warning.type);
        assertEquals("apply: pendingListener is null!", warning.msg);
    }

    @Test
    public void otherKindsResumeContinuation() {
        c4.s_2 continuation = new c4.s_2();
        new CallbackAdapter(0, continuation).a();
        assertSame(kotlin.Unit.INSTANCE, continuation.result);
    }

    @Test
    public void applyAndBForwardToTarget() {
        ListenableFuture out = SettableFuture.create();
        B3.w0_2 function = new B3.w0_2(1, (kotlin.jvm.functions.Function1<Object, Object>) in -> "in".equals(in) ? out : null);
        // apply hands its argument to the wrapped function and returns that function's result
        // unchanged.
        assertSame(out, new CallbackAdapter(0, function).apply("in"));
        Z.I_2 session = new Z.I_2();
        C.m_2 callback = new C.m_2();
        // The test expects the same callback object to reach the session after this call.
        new CallbackAdapter(0, session).b(callback);
        assertSame(callback, session.u);
    }

    @Test
    public void apply2PassesValueToTarget() {
        Y.c_2 observer = new Y.c_2();
        assertNull(new CallbackAdapter(11, observer).apply_2("v"));
        assertEquals("v", observer.last);
        g0.A_2 recorder = new g0.A_2();
        new CallbackAdapter(0, recorder).apply_2(5L);
        assertEquals(5L, recorder.last);
        assertThrows(NullPointerException.class, () -> new CallbackAdapter(0, recorder).apply_2(null));
    }

    @Test
    public void replyTellsResponderWhetherHandled() throws Exception {
        // Only a JSON object with a boolean true under handled counts as handled; null, a missing
        // key and the number 1 all give false.
        assertEquals(Boolean.TRUE, reply(new JSONObject("{\"handled\":true}")));
        assertEquals(Boolean.FALSE, reply(null));
        assertEquals(Boolean.FALSE, reply(new JSONObject("{}")));
        assertEquals(Boolean.FALSE, reply(new JSONObject("{\"handled\":1}")));
    }

    private static Boolean reply(Object reply) {
        Boolean[] handled = new Boolean[1];
        KeyEventChannel.EventResponseHandler responder = isHandled -> handled[0] = isHandled;
        // The outer adapter's target is another adapter wrapping the responder; the array captures
        // what the responder receives.
        new CallbackAdapter(0, new CallbackAdapter(0, responder)).reply(reply);
        return handled[0];
    }
}
