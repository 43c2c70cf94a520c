/*
 * Robolectric tests of the reply and logging helpers: ResultDispatcher, StateNames, ErrorLogger
 * and CallbackHelper. Each dispatcher sends into the sent list, so a test reads back exactly what
 * would go to Dart: a one-element list for a value, the three ChannelError fields, or a
 * three-field description of any other throwable. Network capabilities come from Robolectric
 * shadows with a single transport set.
 */
package app.camera.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.NetworkCapabilities;
import android.util.Log;

import base.Outcome;
import com.google.android.gms.internal.mlkit_vision_face_bundled.I1;
import elements.Element;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Result;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import workers.WorkerElement;

@RunWith(RobolectricTestRunner.class)
public class ReplyTypesTest {

    /**
     * Collects every reply the dispatchers send, in order; JUnit's fresh instance per test gives
     * each test an empty list.
     */
    private final List<Object> sent = new ArrayList<>();

    private Object dispatch(int caseId, Object value) {
        // A Result.Failure passed as the value stands for a failed call.
        return new ResultDispatcher(sent::add, caseId).invoke(new Outcome(value));
    }

    private static List<Object> plainErrorLayout(Throwable e) {
        // Expected layout for a throwable that is not a ChannelError: simple class name, toString,
        // then the cause and stack trace text.
        return Arrays.asList(e.getClass().getSimpleName(), e.toString(),
                "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e));
    }

    private static NetworkCapabilities caps(int transport) {
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(transport);
        return caps;
    }

    @Test
    public void dispatcherSendsValueOrThreeFieldError() {
        // A success replies with a one-element list, and the dispatcher returns Unit.
        assertSame(Unit.INSTANCE, dispatch(4, 7L));
        dispatch(0, new Result.Failure(new ChannelError("code", "msg", 5)));
        IllegalStateException plain = new IllegalStateException("boom", new RuntimeException("root"));
        dispatch(2, new Result.Failure(plain));
        assertEquals(Arrays.asList(Arrays.asList(7L), Arrays.asList("code", "msg", 5),
                plainErrorLayout(plain)), sent);
        // The third field spells out the cause before the stack trace.
        assertTrue(((String) ((List<?>) sent.get(2)).get(2))
                .startsWith("Cause: java.lang.RuntimeException: root, Stacktrace: "));
    }

    @Test
    public void dispatcherRejectsWrongSuccessTypeBeforeSending() {
        // Case 1 rejects a success value of the wrong type before sending, so it throws and
        // nothing reaches the list.
        assertThrows(ClassCastException.class, () -> dispatch(1, "not reply data"));
        assertTrue(sent.isEmpty());
    }

    @Test
    public void dispatcherFromCase9WrapsErrors() {
        // Cases 9, 12 and 15 follow the same layouts for a Boolean value, both error kinds and a
        // List value.
        dispatch(9, true);
        dispatch(9, new Result.Failure(new ChannelError("c", "m", null)));
        IllegalArgumentException plain = new IllegalArgumentException("bad");
        dispatch(12, new Result.Failure(plain));
        List<Object> list = Arrays.asList(1, 2);
        dispatch(15, list);
        assertEquals(Arrays.asList(Arrays.asList(true), Arrays.asList("c", "m", null),
                plainErrorLayout(plain), Arrays.asList(list)), sent);
    }

    @Test
    public void reportErrorRepliesThroughEventSink() {
        // reportError replies with the ChannelError's fields; reportErrorFields replies with the
        // three strings as given.
        StateNames.reportError(new ChannelError("c", "m", "d"), "evt", new ResultDispatcher(sent::add, 0));
        StateNames.reportErrorFields("p", "k", "f", "evt", new ResultDispatcher(sent::add, 9));
        assertEquals(Arrays.asList(Arrays.asList("c", "m", "d"), Arrays.asList("p", "k", "f")), sent);
    }

    @Test
    public void errorLoggerLogsFailureUnderApiName() {
        Throwable error = new RuntimeException("x");
        // Case 14 logs under CameraStateStateError as "Failed for" plus the name, with the
        // throwable attached; case 40 logs under Camera2CameraControl.
        assertSame(Unit.INSTANCE, new ErrorLogger(14, "t").invoke(new H3.f_2(new H3.e(error))));
        new ErrorLogger(40, "u").invoke(new H3.f_2(new H3.e(error)));
        LogItem item = ShadowLog.getLogsForTag("CameraStateStateError").get(0);
        assertEquals("Failed for t", item.msg);
        assertSame(error, item.throwable);
        assertEquals(1, ShadowLog.getLogsForTag("Camera2CameraControl").size());
    }

    @Test
    public void errorLoggerIgnoresSuccess() {
        // A success value logs nothing and still returns Unit.
        assertSame(Unit.INSTANCE, new ErrorLogger(29, "t").invoke(new H3.f_2("ok")));
        assertTrue(ShadowLog.getLogsForTag("Camera2CameraControl").isEmpty());
    }

    @Test
    public void callbackReportsOnlyFailures() {
        Throwable error = new RuntimeException("x");
        // Case 0 reports only a failed outcome. The tag and message prefix match
        // ErrorReporter.report, with the method name first.
        assertNull(new CallbackHelper(0).invoke(new CallOutcome(false, null)));
        assertTrue(ShadowLog.getLogsForTag("ErrorReporter").isEmpty());
        assertNull(new CallbackHelper(0).invoke(new CallOutcome(true, error)));
        LogItem item = ShadowLog.getLogsForTag("ErrorReporter").get(0);
        assertTrue(item.msg.startsWith("Analyzer.analyze"));
        assertSame(error, item.throwable);
    }

    @Test
    public void callbackAnswersTransportQuestions() {
        NetworkCapabilities wifi = caps(NetworkCapabilities.TRANSPORT_WIFI);
        NetworkCapabilities cell = caps(NetworkCapabilities.TRANSPORT_CELLULAR);
        NetworkCapabilities eth = caps(NetworkCapabilities.TRANSPORT_ETHERNET);
        // Rows are cases 11..15; columns are wifi, cellular, ethernet.
        boolean[][] expected = {{true, false, true}, {false, true, false},
            {false, true, false}, {true, false, false}, {false, false, true}};
        for (int i = 0; i < expected.length; i++) {
            CallbackHelper helper = new CallbackHelper(11 + i);
            // The case number goes into each failure message, so a mismatch names its row.
            String label = "case " + (11 + i);
            assertEquals(label, expected[i][0], helper.invoke(wifi));
            assertEquals(label, expected[i][1], helper.invoke(cell));
            assertEquals(label, expected[i][2], helper.invoke(eth));
        }
    }

    @Test
    public void callbackFormatsNestedArrays() {
        // The expected text is what Arrays.deepToString gives for this array, nested array
        // included.
        assertEquals("[1, [a, b]]", new CallbackHelper(22).invoke(new Object[] {1, new Object[] {"a", "b"}}));
    }

    @Test
    public void callbackRejectsNullParameter() {
        // The message has the form of Kotlin's own check for a non-null parameter.
        NullPointerException e = assertThrows(NullPointerException.class, () -> new CallbackHelper(11).invoke(null));
        assertEquals("Parameter specified as non-null is null: method "
                + "app.camera.logging.CallbackHelper.invoke, parameter it", e.getMessage());
    }

    @Test
    public void callbackKeepsOnlyWorkerElements() {
        WorkerElement worker = new WorkerElement();
        // Case 10 returns a WorkerElement unchanged and returns null for any other element.
        assertSame(worker, new CallbackHelper(10).invoke(worker));
        assertNull(new CallbackHelper(10).invoke(new Element() { }));
    }

    @Test
    public void stateNamesLookupsAndReadiness() {
        assertEquals("PAUSED", StateNames.streamStateName(3));
        // Value 10 gives the string "null" rather than throwing.
        assertEquals("null", StateNames.streamStateName(10));
        assertEquals("INACTIVE", StateNames.activeStateName(3));
        assertFalse(StateNames.isReadyState(3));
        assertTrue(StateNames.isReadyState(4));
        assertTrue(StateNames.isReadyState(10));
        // Values 0 and 11 throw NullPointerException, while 3 is not ready and 4 and 10 are.
        assertThrows(NullPointerException.class, () -> StateNames.isReadyState(0));
        assertThrows(NullPointerException.class, () -> StateNames.isReadyState(11));
    }

    @Test
    public void stateNamesFormattingAndArithmetic() {
        assertEquals("a=3,b=7", StateNames.concatWithInts(3, 7, "a=", ",b="));
        assertEquals(8, StateNames.scaledMax(10, 3, 4, 1, 5));
        assertEquals(5, StateNames.scaledMax(1, 1, 2, 0, 5));
        // A null cause is printed as null between the fixed parts.
        assertEquals("Cause: null, Stacktrace: t", StateNames.formatCause("Cause: ", null, ", Stacktrace: ", "t"));
    }

    @Test
    public void sumsCountVarintSize() {
        // The expected sums fit the varint byte count of the first argument plus the other
        // arguments: 300 needs two bytes, so 2 + 1 + 1 = 4, and -1 read as unsigned needs five.
        assertEquals(4, StateNames.sumThree(300, 1, 1));
        assertEquals(1, StateNames.sumThree(0, 0, 0));
        assertEquals(1, StateNames.sumThree(127, 0, 0));
        assertEquals(5, StateNames.sumFour(-1, 0, 0, 0));
        assertEquals(6, StateNames.sumFour(128, 1, 1, 2));
    }

    @Test
    public void i1LoadsAndRejectsValues() {
        assertThrows(ClassCastException.class, () -> I1.a.handle("x", null));
    }
}
