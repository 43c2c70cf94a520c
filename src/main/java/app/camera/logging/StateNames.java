/*
 * Static helpers used across the logging package: int-to-name lookups for several state codes, a
 * few map and tag builders, and error forwarding to EventSink. The name lookups all map unknown
 * codes to the text "null" rather than a null reference. The error helpers wrap an exception as a
 * failed Result and pass it on with an event name and result. checkParameterNotNull walks the
 * current stack to build the message for a NullPointerException.
 */
package app.camera.logging;

import base.Outcome;

import builders.DescriptorBuilder;

import checks.NullChecks;

import com.google.android.gms.internal.mlkit_vision_face_bundled.X7;

import descriptors.Descriptor;

import support.TagNumber;

import tagging.FieldTag;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.ResultKt;

public abstract class StateNames {

    /**
     * Codes 1 to 3 have names. Any other value, 0 included, returns the four-letter string "null",
     * so callers cannot use a null check to spot an unknown code.
     */
    public static String activeStateName(int state) {
        if (state == 1) {
            return "ACTIVE_STREAMING";
        }
        if (state == 2) {
            return "ACTIVE_NON_STREAMING";
        }
        if (state == 3) {
            return "INACTIVE";
        }
        return "null";
    }

    /**
     * Returns a mutable map holding this one entry, so callers can add more before copying it with
     * unmodifiableCopy.
     */
    public static HashMap singletonMap(Class cls, TagNumber tag) {
        HashMap hashMap = new HashMap();
        hashMap.put(cls, tag);
        return hashMap;
    }

    public static HashMap singletonFlowMap(Class cls, FieldTag tag) {
        HashMap hashMap = new HashMap();
        hashMap.put(cls, tag);
        return hashMap;
    }

    public static HashMap singletonResultMap(Class cls, com.google.android.gms.internal.mlkit_vision_face_bundled.r_2 tag) {
        HashMap hashMap = new HashMap();
        hashMap.put(cls, tag);
        return hashMap;
    }

    public static Map unmodifiableCopy(HashMap hashMap) {
        // The map is copied before wrapping, so later changes to the argument are not seen through
        // the result, and writes to the result throw UnsupportedOperationException.
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    public static void reportError(ChannelError exception, String eventName, Object result) {
        // The exception goes through createFailure and Outcome.exceptionOrNull before it is
        // emitted with eventName and result.
        EventSink.emit(eventName, result, Outcome.exceptionOrNull(ResultKt.createFailure(exception)));
    }

    public static ClassCastException unexpectedType(Object obj) {
        // Returns the exception rather than throwing it, so callers must throw it themselves, as
        // requireNull does. A null obj throws NullPointerException here instead.
        obj.getClass();
        return new ClassCastException();
    }

    public static String concatWithInts(int first, int second, String prefix, String suffix) {
        // For example, concatWithInts(3, 7, "w=", ", h=") gives "w=3, h=7"; note that both ints
        // come before both strings in the parameter list.
        return new StringBuilder(prefix).append(first).append(suffix).append(second).toString();
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String formatCause(String prefix, Throwable cause, String stackLabel, String stackTrace) {
        // The reply lists in ResultDispatcher build their third entry here. A null cause is
        // appended as "null", so "Cause: " is never left empty.
        return new StringBuilder(prefix).append(cause).append(stackLabel).append(stackTrace).toString();
    }

    public static void copyMap(HashMap hashMap) {
        Collections.unmodifiableMap(new HashMap(hashMap));
    }

    public static Descriptor requestAndGet(int status, DescriptorBuilder targets) {
        // The property is built from status alone and added to targets before build, so the
        // returned Descriptor includes it.
        targets.addProperty(new com.google.android.gms.internal.mlkit_vision_face_bundled.r_2(status));
        return targets.build();
    }

    public static TagNumber createFromMap(HashMap hashMap, int tag) {
        // A null map throws NullPointerException from the HashMap copy before any TagNumber is
        // made; the returned TagNumber depends only on tag.
        Collections.unmodifiableMap(new HashMap(hashMap));
        return new TagNumber(tag);
    }

    public static FieldTag createFlowFromMap(HashMap hashMap, int tag) {
        Collections.unmodifiableMap(new HashMap(hashMap));
        return new FieldTag(tag);
    }

    public static com.google.android.gms.internal.mlkit_vision_face_bundled.r_2 createResultFromMap(HashMap hashMap, int tag) {
        Collections.unmodifiableMap(new HashMap(hashMap));
        return new com.google.android.gms.internal.mlkit_vision_face_bundled.r_2(tag);
    }

    public static int sumThree(int a, int b, int c) {
        // Only a passes through X7.p; b and c are added unchanged, and int overflow wraps
        // silently.
        return X7.p(a) + b + c;
    }

    public static int sumFour(int a, int b, int c, int d) {
        return X7.p(a) + b + c + d;
    }

    public static int scaledMax(int a, int numerator, int denominator, int offset, int min) {
        // Integer division truncates before offset is added. For example, (10, 3, 4, 2, 5) gives
        // 30/4 = 7, then 7 + 2 = 9, then max(9, 5) = 9, while a = 1 gives 0 + 2 = 2, raised to 5.
        // A denominator of 0 throws ArithmeticException.
        return Math.max((a * numerator) / denominator + offset, min);
    }

    public static void reportErrorFields(String pkg, String clazz, String method, String eventName, Object result) {
        // Builds a ChannelError from the three strings and then reports it the same way as
        // reportError.
        EventSink.emit(eventName, result, Outcome.exceptionOrNull(ResultKt.createFailure(new ChannelError(pkg, clazz, method))));
    }

    public static void requireNull(Object value) {
        if (value != null) {
            // Any non-null value is rejected, and the exception is thrown here because
            // unexpectedType only returns it.
            throw unexpectedType(value);
        }
    }

    // Throws an NPE naming the first caller outside NullChecks when the flag is 0.
    public static void checkParameterNotNull(String name, int a) {
        if (a == 0) {
            // The first loop finds the first NullChecks frame, and the second skips any NullChecks
            // frames that follow it. The frame after those is named, for example "method a.B.c,
            // parameter it". With no NullChecks frame on the stack, the index runs past the array
            // and throws ArrayIndexOutOfBoundsException.
            StackTraceElement[] allStack = Thread.currentThread().getStackTrace();
            String cls = NullChecks.class.getName();
            int index = 0;
            while (true) {
                StackTraceElement element = allStack[index];
                if (element.getClassName().equals(cls)) {
                    break;
                } else {
                    index++;
                }
            }
            int j = index + 1;
            while (true) {
                StackTraceElement element2 = allStack[j];
                if (element2.getClassName().equals(cls)) {
                    j++;
                } else {
                    String className = element2.getClassName();
                    String methodName = element2.getMethodName();
                    StringBuilder msg = new StringBuilder("Parameter specified as non-null is null: method ").append(className).append(".").append(methodName).append(", parameter ").append(name);
                    NullPointerException mainException = new NullPointerException(msg.toString());
                    // Before the throw, the exception and the NullChecks class name are passed to
                    // NullChecks.sanitizeStackTrace.
                    NullChecks.sanitizeStackTrace(mainException, NullChecks.class.getName());
                    throw mainException;
                }
            }
        }
    }

    public static boolean isReadyState(int state) {
        // Codes 1 to 3 give false and codes 4 to 10 give true. Any other code reaches throw null,
        // which throws NullPointerException instead of returning.
        if (state == 1 || state == 2 || state == 3) {
            return false;
        }
        if (state == 4 || state == 5 || state == 6 || state == 7 || state == 8 || state == 9 || state == 10) {
            return true;
        }
        throw null;
    }

    /**
     * Only codes 1 to 5 have names; every other value returns the string "null".
     */
    public static String recorderStateName(int state) {
        if (state == 1) {
            return "NOT_INITIALIZED";
        }
        if (state == 2) {
            return "INITIALIZING";
        }
        if (state == 3) {
            return "PENDING_RELEASE";
        }
        if (state == 4) {
            return "READY";
        }
        if (state == 5) {
            return "RELEASED";
        }
        return "null";
    }

    /**
     * Codes 1 to 3 have names, and CONFIGURED and STARTED share their codes with streamStateName,
     * though RELEASED does not.
     */
    public static String sessionStateName(int state) {
        if (state == 1) {
            return "CONFIGURED";
        }
        if (state == 2) {
            return "STARTED";
        }
        if (state == 3) {
            return "RELEASED";
        }
        return "null";
    }

    public static String streamStateName(int state) {
        // Codes 1 to 9 have names; 0, negative or larger codes return the string "null".
        switch (state) {
            case 1:
                return "CONFIGURED";
            case 2:
                return "STARTED";
            case 3:
                return "PAUSED";
            case 4:
                return "STOPPING";
            case 5:
                return "PENDING_START";
            case 6:
                return "PENDING_START_PAUSED";
            case 7:
                return "PENDING_RELEASE";
            case 8:
                return "ERROR";
            case 9:
                return "RELEASED";
            default:
                return "null";
        }
    }

    public static String encoderStateName(int state) {
        // Codes 1 to 6 have names; every other code returns the string "null".
        switch (state) {
            case 1:
                return "INITIALIZING";
            case 2:
                return "IDLING";
            case 3:
                return "DISABLED";
            case 4:
                return "ENABLED";
            case 5:
                return "ERROR_ENCODER";
            case 6:
                return "ERROR_SOURCE";
            default:
                return "null";
        }
    }
}
