/*
 * Routes callbacks from several interfaces to one target object. The int kind chosen at
 * construction decides which branch each switching method takes and how target is cast.
 * Image-available callbacks pass the latest image on or report a failed acquire, and
 * attachCompleter wires a CallbackToFutureAdapter completer into the target's teardown or release
 * work. onMethodCall answers Flutter method-channel calls for LAN keep-alive and Wi-Fi binding
 * through a NetworkHelper, and reply turns a Flutter key-event JSON reply into a handled flag for
 * an outer adapter. A kind with no case of its own in a method falls to that method's default
 * branch, which casts target to yet another type.
 */
package app.bridge;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import app.camera.logging.CallbackHelper;
import app.camera.logging.NetworkHelper;

import com.google.common.util.concurrent.ListenableFuture;

import io.flutter.embedding.engine.systemchannels.KeyEventChannel;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Collection;

import net.UnbindListener;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import support.DebugLog;

public final class CallbackAdapter implements CallbackToFutureAdapter.Resolver, I.o0_2, N.a_2, k.a_2, C.O0_2,
        MethodChannel.MethodCallHandler, BasicMessageChannel.Reply {
    /**
     * Selects the branch in a(), onImageAvailable, attachCompleter, onMethodCall and apply_2,
     * while apply, b and reply ignore it. Kind 4 is also created inside kind 0's shutdown path.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so it must match the kind it is paired with, or the
     * cast throws ClassCastException.
     */
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void a() {
        switch (this.kind) {
            case 6:
                O.h_2 screenFlash = (O.h_2) this.target;
                // A null d only produces a warning, and c() still runs under the lock on b either
                // way.
                synchronized (screenFlash.b) {
                    if (screenFlash.d == null) {
                        Logger.w("ScreenFlashWrapper", "apply: pendingListener is null!");
                    }
                    screenFlash.c();
                }
                return;
            // Any kind other than 6 ends here and passes Unit.INSTANCE to P.
            default:
                ((c4.s_2) this.target).P(Unit.INSTANCE);
                return;
        }
    }

    @Override
    public ListenableFuture apply(Object input) {
        // Ignores kind, and the result of invoke is cast to ListenableFuture, so any other return
        // type throws ClassCastException here.
        return (ListenableFuture) ((B3.w0_2) this.target).invoke(input);
    }

    /**
     * Ignores kind and overwrites u, so only the last callback passed in is kept.
     */
    @Override
    public void b(C.m_2 callback) {
        ((Z.I_2) this.target).u = callback;
    }

    @Override
    public void onImageAvailable(I.p0_2 reader) {
        switch (this.kind) {
            case 1:
                C.v0_2 imageSource = (C.v0_2) this.target;
                // The counter j is raised under lock h before g(reader) runs, so the count already
                // includes this event when g handles it.
                synchronized (imageSource.h) {
                    imageSource.j++;
                }
                imageSource.g(reader);
                break;
            case 3:
                D1.i_2 captureNode = (D1.i_2) this.target;
                try {
                    // A null image and an IllegalStateException from the acquire are both reported
                    // to l with code 2 and the same message, but only while currentRequest is set;
                    // with no request the failure is dropped. Only the exception path carries a
                    // cause.
                    C.q0_2 image = reader.acquireLatestImage();
                    StringBuilder builder = new StringBuilder("OnImageAvailableListener: mCurrentRequest ID = ");
                    H.o_2 currentRequest = (H.o_2) captureNode.currentRequest;
                    Logger.d("CaptureNode", builder.append(currentRequest == null ? null : Integer.valueOf(currentRequest.a))
                            .append(", image.isNull = ").append(image == null).toString());
                    if (image != null) {
                        captureNode.j(image);
                    } else {
                        H.o_2 pendingRequest = (H.o_2) captureNode.currentRequest;
                        if (pendingRequest != null) {
                            captureNode.l(new H.e(pendingRequest.a, new C.k0_2(2, "Failed to acquire latest image", null)));
                        }
                    }
                } catch (IllegalStateException e) {
                    H.o_2 currentRequest = (H.o_2) captureNode.currentRequest;
                    if (currentRequest != null) {
                        captureNode.l(new H.e(currentRequest.a, new C.k0_2(2, "Failed to acquire latest image", e)));
                    }
                }
                break;
            default:
                // Any kind other than 1 and 3 lands here, and only a non-null image is handed to
                // c.d.
                n.T_2 imageReaderAdapter = (n.T_2) this.target;
                try {
                    // A null image is dropped without a trace. A failed acquire is logged only
                    // when DebugLog.isEnabled("CXCP") returns true.
                    C.q0_2 image = reader.acquireLatestImage();
                    if (image != null) {
                        imageReaderAdapter.c.d(image);
                    }
                } catch (IllegalStateException e) {
                    if (DebugLog.isEnabled("CXCP")) {
                        Log.e("CXCP", "Failed to acquire latest image");
                    }
                }
                break;
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Each branch returns a label string, which CallbackToFutureAdapter uses only to describe
        // the future in its toString.
        switch (this.kind) {
            case 0:
                C.C_2 cameraX = (C.C_2) this.target;
                // Shutdown runs in a fixed order. n.f() runs first. Then, if o reports a value,
                // that value's b is disabled, its c cleared and its d reset to -1 under its own
                // lock. Only after that is the repository torn down.
                cameraX.n.f();
                if (cameraX.o.a()) {
                    C.E0_2 value = (C.E0_2) cameraX.o.getValue();
                    synchronized (value.a) {
                        value.b.disable();
                        value.c.clear();
                        value.d = -1;
                    }
                }
                I.O_2 repository = cameraX.a;
                ListenableFuture deinitFuture;
                synchronized (repository.a) {
                    // With no entries in b there is nothing to release, so the existing future d
                    // is reused, or N.i_2.j when d is null, and c and d are left as they are.
                    if (repository.b.isEmpty()) {
                        deinitFuture = repository.d;
                        if (deinitFuture == null) {
                            deinitFuture = N.i_2.j;
                        }
                    } else {
                        deinitFuture = repository.d;
                        if (deinitFuture == null) {
                            // getFuture calls the kind-4 adapter's attachCompleter at once, and
                            // that call takes lock a again. Java monitors are reentrant, so this
                            // thread does not block, and e holds the completer before d is set. A
                            // second shutdown while d is set reuses the same future.
                            deinitFuture = CallbackToFutureAdapter.getFuture(new CallbackAdapter(4, repository));
                            repository.d = deinitFuture;
                        }
                        // Every entry is copied into c before release starts, each release gets a
                        // listener run on the direct executor, and b is cleared while the lock is
                        // still held. For example, with two entries in b, c gains both, two
                        // release listeners are attached, and b ends empty.
                        repository.c.addAll(repository.b.values());
                        for (I.E_2 camera : (Collection<I.E_2>) repository.b.values()) {
                            camera.release().addListener(new B3.q0_2(18, repository, camera), CameraXExecutors.directExecutor());
                        }
                        repository.b.clear();
                    }
                }
                // The caller's completer goes to this listener, which runs on cameraX.d once the
                // deinit future finishes, so shutdown completes only after that future does.
                deinitFuture.addListener(new B3.q0_2(2, cameraX, completer), cameraX.d);
                return "CameraX shutdownInternal";
            case 4:
                I.O_2 cameraRepository = (I.O_2) this.target;
                synchronized (cameraRepository.a) {
                    cameraRepository.e = completer;
                }
                return "CameraRepository-deinit";
            case 5:
                B.k_2 fetchTask = (B.k_2) this.target;
                CameraXExecutors.ioExecutor().execute(new B3.q0_2(22, fetchTask, completer));
                // The label carries the uptime at the moment of the call, so two fetches of the
                // same task get different labels.
                return fetchTask + " [fetch@" + SystemClock.uptimeMillis() + "]";
            case 7:
                S.n_2 settableFuture = (S.n_2) this.target;
                // Kinds 7 and 8 only store the completer on the target, and nothing here completes
                // the future.
                settableFuture.o = completer;
                return "SettableFuture hashCode: " + settableFuture.hashCode();
            case 8:
                ((S.p_2) this.target).s = completer;
                return "SurfaceOutputImpl close future complete";
            case 13:
                c0.d_2 audioSource = (c0.d_2) this.target;
                audioSource.a.execute(new T.d_2(11, audioSource, completer));
                return "AudioSource-release";
            case 19:
                // The completer is wrapped in a B3.w0_2 of kind 4 and handed to J on the target,
                // and no other work starts here.
                B3.w0_2 completionHandler = new B3.w0_2(4, completer);
                ((c4.p0_2) this.target).J(completionHandler);
                return "Job.asListenableFuture";
            default:
                n.H_2 fetchData = (n.H_2) this.target;
                // Any kind not listed above runs this branch, which builds an n.D_2 from fetchData
                // and the completer and passes it, with fetchData.n and 3, to c4.C_2.t.
                c4.C_2.t(fetchData.n, null, null, new n.D_2(fetchData, completer, null), 3);
                return "FetchData for PipeCameraPresence0";
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (this.kind) {
            // Kind 16 serves the keep-alive channel. A null or unknown method gets
            // result.notImplemented(), and any exception is reported as LAN_KEEPALIVE_ERROR.
            case 16: {
                String method = call.method;
                try {
                    if (method != null) {
                        NetworkHelper helper = (NetworkHelper) this.target;
                        switch (method) {
                            case "getStatus":
                                result.success(helper.getStatus());
                                return;
                            case "start":
                                // A missing wakeLock argument counts as true, so start(true) is
                                // called when the caller leaves it out.
                                Boolean wakeLock = call.argument("wakeLock");
                                result.success(helper.start(wakeLock != null ? wakeLock.booleanValue() : true));
                                return;
                            case "stop":
                                result.success(helper.stop());
                                return;
                            default:
                                break;
                        }
                    }
                    result.notImplemented();
                } catch (Exception e) {
                    Log.w("LanKeepAlive", "canal " + method + ": " + e.getMessage());
                    result.error("LAN_KEEPALIVE_ERROR", e.getMessage(), null);
                }
                return;
            }
            // Every kind other than 16 serves Wi-Fi binding. Reading call.method, the matched
            // methods and notImplemented each sit in their own try, so an exception from any of
            // them goes back as WIFI_BINDING_ERROR.
            default: {
                String method;
                try {
                    method = call.method;
                } catch (Exception e) {
                    result.error("WIFI_BINDING_ERROR", e.getMessage(), null);
                    return;
                }
                if (method != null) {
                    NetworkHelper helper = (NetworkHelper) this.target;
                    ConnectivityManager connectivityManager = (ConnectivityManager) helper.connectivityManager;
                    try {
                        switch (method) {
                            case "currentWifiIp": {
                                String address;
                                Network network;
                                // currentWifiIp answers null rather than an error when there is no
                                // ConnectivityManager or when findNetwork returns null for a
                                // CallbackHelper of kind 11.
                                if (connectivityManager != null
                                        && (network = NetworkHelper.findNetwork(connectivityManager, new CallbackHelper(11))) != null) {
                                    address = NetworkHelper.getIpAddress(connectivityManager, network);
                                } else {
                                    address = null;
                                }
                                result.success(address);
                                return;
                            }
                            case "getStatus":
                                result.success(helper.getStatus());
                                return;
                            case "bindToWifi":
                                result.success(helper.bindToWifi());
                                return;
                            case "isWifiWithoutInternet":
                                result.success(helper.isWifiWithoutInternet());
                                return;
                            case "unbindFromWifi": {
                                // unbindFromWifi reports false when there is no
                                // ConnectivityManager or when unbinding throws. On success,
                                // passing null removes the process binding. Then, if a listener is
                                // set, a T.d_2 holding the listener and helper is posted to the
                                // helper's handler, so it runs later on that handler rather than
                                // inside this call.
                                boolean unbound = true;
                                if (connectivityManager != null) {
                                    try {
                                        connectivityManager.bindProcessToNetwork(null);
                                        UnbindListener listener = (UnbindListener) helper.listener;
                                        if (listener != null) {
                                            ((Handler) helper.handler).post(new T.d_2(25, listener, helper));
                                        }
                                    } catch (Exception e) {
                                        Log.w("WifiNetworkBinder", "unbindFromWifi: " + e.getMessage());
                                        unbound = false;
                                    }
                                } else {
                                    unbound = false;
                                }
                                result.success(unbound);
                                return;
                            }
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        result.error("WIFI_BINDING_ERROR", e.getMessage(), null);
                        return;
                    }
                }
                // A null method or any name not matched above ends here.
                try {
                    result.notImplemented();
                } catch (Exception e) {
                    result.error("WIFI_BINDING_ERROR", e.getMessage(), null);
                }
                return;
            }
        }
    }

    @Override
    public void reply(Object reply) {
        // A null reply, a missing or non-boolean "handled", or any other JSONException all count
        // as not handled. The result goes to the EventResponseHandler held by the outer adapter.
        boolean handled;
        if (reply != null) {
            try {
                handled = ((JSONObject) reply).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
                handled = false;
            }
        } else {
            handled = false;
        }
        ((KeyEventChannel.EventResponseHandler) ((CallbackAdapter) this.target).target).onFrameworkResponse(handled);
    }

    /**
     * Case 11 casts f's result to Void, so f must return null. Any other kind unboxes value as a
     * Long and passes the primitive to n on a g0.A_2 target.
     */
    @Override
    public Object apply_2(Object value) {
        switch (this.kind) {
            case 11:
                return (Void) ((Y.c_2) this.target).f(value);
            default:
                long longValue = (Long) value;
                return ((g0.A_2) this.target).n(longValue);
        }
    }
}
