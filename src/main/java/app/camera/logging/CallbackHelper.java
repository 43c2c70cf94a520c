/*
 * Turns one input value into a result in one of several ways, chosen by the caseId fixed when the
 * object is built. invoke switches on that id and keeps no state between calls. Cases 0 to 4 pass
 * a failed CallOutcome's error to ErrorReporter under a fixed label. Cases 11 to 15 answer
 * transport questions about NetworkCapabilities, and case 22 renders a value as text. The other
 * cases unwrap, check, log or return constants, and any id outside 0 to 22 falls through to a List
 * check after the switch.
 */
package app.camera.logging;

import app.bridge.RecordHolder;

import android.net.NetworkCapabilities;
import android.util.Log;

import checks.NullChecks;

import dispatch.DispatchCounter;

import elements.Element;

import pipeline.PipelineItem;
import pipeline.PipelineRequest;

import support.DebugLog;

import sync.SignalCounter;
import sync.TaskCounter;

import values.ReplyStatus;

import workers.WorkerElement;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class CallbackHelper implements Function1 {
    /**
     * Selects the branch invoke runs. It is not range-checked, so a negative id or one above 22
     * quietly takes the List branch after the switch instead of failing.
     */
    public final int caseId;

    public CallbackHelper(int caseId) {
        this.caseId = caseId;
    }

    public CallbackHelper(ErrorReporter ndkLogger, int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object param) {
        // Every case from 0 to 22 returns inside its own block, so only ids outside that range
        // reach the code after the switch.
        switch (this.caseId) {
            case 0: {
                // Cases 0 to 4 differ only in the label handed to ErrorReporter. A param that is
                // not a CallOutcome fails this cast with ClassCastException, and a successful
                // outcome reports nothing and still returns null.
                CallOutcome err = (CallOutcome) param;
                if (err.failed) {
                    // A failed outcome must carry an error; if it does not, this throws
                    // NullPointerException before anything is reported.
                    Objects.requireNonNull(err.error);
                    ErrorReporter.report("Analyzer.analyze", err.error);
                }
                return null;
            }
            case 1: {
                CallOutcome err = (CallOutcome) param;
                if (err.failed) {
                    Objects.requireNonNull(err.error);
                    ErrorReporter.report("DeviceOrientationManager.onDeviceOrientationChanged", err.error);
                }
                return null;
            }
            case 2: {
                CallOutcome err = (CallOutcome) param;
                if (err.failed) {
                    Objects.requireNonNull(err.error);
                    ErrorReporter.report("Observer.onChanged", err.error);
                }
                return null;
            }
            case 3: {
                CallOutcome err = (CallOutcome) param;
                if (err.failed) {
                    Objects.requireNonNull(err.error);
                    ErrorReporter.report("SystemServicesManager.onCameraError", err.error);
                }
                return null;
            }
            case 4: {
                CallOutcome err = (CallOutcome) param;
                if (err.failed) {
                    Objects.requireNonNull(err.error);
                    ErrorReporter.report("VideoRecordEventListener.onEvent", err.error);
                }
                return null;
            }
            case 5: {
                RecordHolder rec = (RecordHolder) param;
                NullChecks.requireNonNullParameter(rec, "it");
                // The record is checked under the name "it" before its payload is read, and the
                // payload is returned as is.
                return rec.payload;
            }
            case 6: {
                // The param is ignored entirely, so this returns the same constant whatever it is
                // called with.
                return ReplyStatus.DEFAULT;
            }
            case 7: {
                // Reading the field initialises its class.
                int ignored = TaskCounter.COUNT;
                return Unit.INSTANCE;
            }
            case 8: {
                // Reading the field initialises its class.
                int ignored = DispatchCounter.COUNT;
                return Unit.INSTANCE;
            }
            case 9: {
                // Reading the field initialises its class.
                int ignored = SignalCounter.COUNT;
                return Unit.INSTANCE;
            }
            case 10: {
                Element e = (Element) param;
                // Returns the same object only when it is a WorkerElement and null for any other
                // Element; a param that is not an Element fails the cast first.
                return e instanceof WorkerElement ? (WorkerElement) e : null;
            }
            case 11: {
                NetworkCapabilities cap = (NetworkCapabilities) param;
                NullChecks.requireNonNullParameter(cap, "it");
                // Either Wi-Fi or Ethernet yields true.
                return cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || cap.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
            }
            case 12: {
                NetworkCapabilities cap = (NetworkCapabilities) param;
                NullChecks.requireNonNullParameter(cap, "it");
                // Case 13 gives the same answer.
                return cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
            }
            case 13: {
                NetworkCapabilities cap = (NetworkCapabilities) param;
                NullChecks.requireNonNullParameter(cap, "it");
                return cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
            }
            case 14: {
                NetworkCapabilities cap = (NetworkCapabilities) param;
                NullChecks.requireNonNullParameter(cap, "it");
                // Only Wi-Fi counts here, unlike case 11, which also accepts Ethernet.
                return cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
            }
            case 15: {
                NetworkCapabilities cap = (NetworkCapabilities) param;
                NullChecks.requireNonNullParameter(cap, "it");
                // Only Ethernet counts here; a network with both Wi-Fi and Ethernet is true for
                // case 11, 14 and 15 alike.
                return cap.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
            }
            case 16: {
                PipelineRequest req = (PipelineRequest) param;
                return null;
            }
            case 17: {
                NullChecks.requireNonNullParameter((PipelineItem) param, "<unused var>");
                // The result is always TRUE once the check on the item has run.
                return Boolean.TRUE;
            }
            case 18: {
                // The log line is written only when debug logging is on for the "CXCP" tag. The
                // result is Unit either way.
                if (DebugLog.isEnabled("CXCP")) {
                    Log.d("CXCP", "setTorchIfRequired: torch control completed");
                }
                return Unit.INSTANCE;
            }
            case 19: {
                if (DebugLog.isEnabled("CXCP")) {
                    Log.d("CXCP", "setExternalFlashAeModeAsync: state3AControl.updateSignal completed");
                }
                return Unit.INSTANCE;
            }
            case 20: {
                NullChecks.requireNonNullParameter((PipelineRequest) param, "it");
                return Unit.INSTANCE;
            }
            case 21: {
                // The result is always TRUE once the check on the Unit has run.
                NullChecks.requireNonNullParameter((Unit) param, "<unused var>");
                return Boolean.TRUE;
            }
            case 22: {
                String result;
                if (param instanceof Object[]) {
                    // Formats nested arrays element by element with the same formatter.
                    CallbackHelper f = new CallbackHelper(22);
                    Object[] arr = (Object[]) param;
                    NullChecks.requireNonNullParameter(arr, "<this>");
                    StringBuilder utility = new StringBuilder();
                    utility.append("[");
                    // elementIndex starts at 0 and is raised before the test, so the separator
                    // goes before every element but the first. For example, {1, {"a", null}} gives
                    // "[1, [a, null]]", and an empty array gives "[]".
                    int elementIndex = 0;
                    for (Object elem : arr) {
                        elementIndex++;
                        if (elementIndex > 1) {
                            utility.append(", ");
                        }
                        StringsKt.appendElement(utility, elem, f);
                    }
                    utility.append("]");
                    result = utility.toString();
                } else {
                    // Anything that is not an Object[] comes here, including null, which gives
                    // "null". Primitive arrays such as int[] are not Object[], so they get their
                    // default toString rather than bracketed contents.
                    result = String.valueOf(param);
                }
                return result;
            }
        }

        // Reached only for ids outside 0 to 22. The param must be a List, or the cast throws
        // ClassCastException, and the result is Unit whatever the list holds.
        NullChecks.requireNonNullParameter((List) param, "it");
        return Unit.INSTANCE;
    }
}
