/*
 * Turns an Outcome into a reply list and sends it through the Reply given at construction. The
 * caseId picks both the type the success value is cast to and how an error is encoded. Cases 0 to
 * 8 build the error list in place, while case 9 onward, including the default branch, hand the
 * error to ErrorLists.wrap. On success the list always has exactly one element, which is either
 * null or the unwrapped value.
 */
package app.camera.logging;

import android.util.Log;

import app.bridge.ReplyData;

import base.Outcome;

import channel.Reply;

import support.ErrorLists;

import values.ReplyStatus;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ResultDispatcher implements Function1 {

    /**
     * Fixed for the life of the object. Ids 0 to 15 have their own branches, and any other value,
     * negative ones included, takes the default branch, which expects a byte[].
     */
    public final int caseId;
    /**
     * Shared by every branch. Only the contents of the list sent to it change with caseId, so the
     * receiver must know which id was used to read the list.
     */
    public final Reply callback;

    public ResultDispatcher(Reply callback, int caseId) {
        this.caseId = caseId;
        this.callback = callback;
    }

    /**
     * The argument must be an Outcome, or the cast throws ClassCastException. Every branch sends
     * exactly once and returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0: {
                // A null result from exceptionOrNull is treated as success. Anything else is taken
                // as the failure and never rethrown; it is only encoded into the reply.
                Throwable error = Outcome.exceptionOrNull(((Outcome) obj).value);
                Reply reply = this.callback;
                if (error == null) {
                    // Success with no value to return still sends a one-element list holding null,
                    // so the receiver can tell it apart from the three-element error lists by
                    // size.
                    reply.send(CollectionsKt.listOf((Object) null));
                } else if (error instanceof ChannelError) {
                    // A ChannelError keeps its own code, message and details as the three list
                    // entries, in that order.
                    reply.send(CollectionsKt.listOf(((ChannelError) error).code, ((ChannelError) error).message, ((ChannelError) error).details));
                } else {
                    // Any other Throwable is described by three strings. For example,
                    // IllegalStateException("boom") with no cause sends "IllegalStateException",
                    // "java.lang.IllegalStateException: boom", and "Cause: null, Stacktrace: "
                    // followed by the logged trace.
                    reply.send(CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), StateNames.formatCause("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable error = Outcome.exceptionOrNull(((Outcome) obj).value);
                Reply reply = this.callback;
                if (error == null) {
                    // The raw value is read again from the Outcome rather than taken from the
                    // error check.
                    Object value = ((Outcome) obj).value;
                    // A Result.Failure value is sent as null, and any other value is cast to
                    // ReplyData. A value of another type throws ClassCastException here, so the
                    // callback then gets no reply.
                    reply.send(CollectionsKt.listOf((ReplyData) (value instanceof Result.Failure ? null : value)));
                } else if (error instanceof ChannelError) {
                    reply.send(CollectionsKt.listOf(((ChannelError) error).code, ((ChannelError) error).message, ((ChannelError) error).details));
                } else {
                    reply.send(CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), StateNames.formatCause("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Throwable error = Outcome.exceptionOrNull(((Outcome) obj).value);
                Reply reply = this.callback;
                if (error == null) {
                    reply.send(CollectionsKt.listOf((Object) null));
                } else if (error instanceof ChannelError) {
                    reply.send(CollectionsKt.listOf(((ChannelError) error).code, ((ChannelError) error).message, ((ChannelError) error).details));
                } else {
                    reply.send(CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), StateNames.formatCause("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Throwable error = Outcome.exceptionOrNull(((Outcome) obj).value);
                Reply reply = this.callback;
                if (error == null) {
                    reply.send(CollectionsKt.listOf((Object) null));
                } else if (error instanceof ChannelError) {
                    reply.send(CollectionsKt.listOf(((ChannelError) error).code, ((ChannelError) error).message, ((ChannelError) error).details));
                } else {
                    reply.send(CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), StateNames.formatCause("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Throwable error = Outcome.exceptionOrNull(((Outcome) obj).value);
                Reply reply = this.callback;
                if (error == null) {
                    Object value = ((Outcome) obj).value;
                    // Same shape as case 1, but the value must be a Long, or null when it is a
                    // Result.Failure.
                    reply.send(CollectionsKt.listOf((Long) (value instanceof Result.Failure ? null : value)));
                } else if (error instanceof ChannelError) {
                    reply.send(CollectionsKt.listOf(((ChannelError) error).code, ((ChannelError) error).message, ((ChannelError) error).details));
                } else {
                    reply.send(CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), StateNames.formatCause("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Throwable error = Outcome.exceptionOrNull(((Outcome) obj).value);
                Reply reply = this.callback;
                if (error == null) {
                    reply.send(CollectionsKt.listOf((Object) null));
                } else if (error instanceof ChannelError) {
                    reply.send(CollectionsKt.listOf(((ChannelError) error).code, ((ChannelError) error).message, ((ChannelError) error).details));
                } else {
                    reply.send(CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), StateNames.formatCause("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Throwable error = Outcome.exceptionOrNull(((Outcome) obj).value);
                Reply reply = this.callback;
                if (error == null) {
                    Object value = ((Outcome) obj).value;
                    // Same shape as case 1 with a String value; a non-String value throws
                    // ClassCastException before anything is sent.
                    reply.send(CollectionsKt.listOf((String) (value instanceof Result.Failure ? null : value)));
                } else if (error instanceof ChannelError) {
                    reply.send(CollectionsKt.listOf(((ChannelError) error).code, ((ChannelError) error).message, ((ChannelError) error).details));
                } else {
                    reply.send(CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), StateNames.formatCause("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Throwable error = Outcome.exceptionOrNull(((Outcome) obj).value);
                Reply reply = this.callback;
                if (error == null) {
                    Object value = ((Outcome) obj).value;
                    // Same shape as case 1, but the value must be a ReplyStatus.
                    reply.send(CollectionsKt.listOf((ReplyStatus) (value instanceof Result.Failure ? null : value)));
                } else if (error instanceof ChannelError) {
                    reply.send(CollectionsKt.listOf(((ChannelError) error).code, ((ChannelError) error).message, ((ChannelError) error).details));
                } else {
                    reply.send(CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), StateNames.formatCause("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Throwable error = Outcome.exceptionOrNull(((Outcome) obj).value);
                Reply reply = this.callback;
                if (error == null) {
                    Object value = ((Outcome) obj).value;
                    // Same shape as case 1, but the value must be a ReplyPayload.
                    reply.send(CollectionsKt.listOf((ReplyPayload) (value instanceof Result.Failure ? null : value)));
                } else if (error instanceof ChannelError) {
                    reply.send(CollectionsKt.listOf(((ChannelError) error).code, ((ChannelError) error).message, ((ChannelError) error).details));
                } else {
                    reply.send(CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), StateNames.formatCause("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Throwable error = Outcome.exceptionOrNull(((Outcome) obj).value);
                Reply reply = this.callback;
                // From this case on, the error test is written the other way round, and the layout
                // of the error list is left wholly to ErrorLists.wrap rather than built here.
                if (error != null) {
                    reply.send(ErrorLists.wrap(error));
                } else {
                    Object value = ((Outcome) obj).value;
                    // The success value must be a Boolean, or null when it is a Result.Failure;
                    // cases 11 and 13 send in the same way.
                    reply.send(CollectionsKt.listOf((Boolean) (value instanceof Result.Failure ? null : value)));
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Throwable error = Outcome.exceptionOrNull(((Outcome) obj).value);
                Reply reply = this.callback;
                if (error != null) {
                    reply.send(ErrorLists.wrap(error));
                } else {
                    // As in the earlier no-value cases, success sends a single null so the list
                    // still has one element.
                    reply.send(CollectionsKt.listOf((Object) null));
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Throwable error = Outcome.exceptionOrNull(((Outcome) obj).value);
                Reply reply = this.callback;
                if (error != null) {
                    reply.send(ErrorLists.wrap(error));
                } else {
                    Object value = ((Outcome) obj).value;
                    reply.send(CollectionsKt.listOf((Boolean) (value instanceof Result.Failure ? null : value)));
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Throwable error = Outcome.exceptionOrNull(((Outcome) obj).value);
                Reply reply = this.callback;
                if (error != null) {
                    reply.send(ErrorLists.wrap(error));
                } else {
                    reply.send(CollectionsKt.listOf((Object) null));
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Throwable error = Outcome.exceptionOrNull(((Outcome) obj).value);
                Reply reply = this.callback;
                if (error != null) {
                    reply.send(ErrorLists.wrap(error));
                } else {
                    Object value = ((Outcome) obj).value;
                    reply.send(CollectionsKt.listOf((Boolean) (value instanceof Result.Failure ? null : value)));
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Throwable error = Outcome.exceptionOrNull(((Outcome) obj).value);
                Reply reply = this.callback;
                if (error != null) {
                    reply.send(ErrorLists.wrap(error));
                } else {
                    Object value = ((Outcome) obj).value;
                    // The success value must be a Long, as in case 4, but errors go through
                    // ErrorLists.wrap.
                    reply.send(CollectionsKt.listOf((Long) (value instanceof Result.Failure ? null : value)));
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Throwable error = Outcome.exceptionOrNull(((Outcome) obj).value);
                Reply reply = this.callback;
                if (error != null) {
                    reply.send(ErrorLists.wrap(error));
                } else {
                    Object value = ((Outcome) obj).value;
                    // Any List passes the cast whatever its element type, and the list itself
                    // becomes the single element of the reply.
                    reply.send(CollectionsKt.listOf((List) (value instanceof Result.Failure ? null : value)));
                }
                return Unit.INSTANCE;
            }
            default: {
                // This branch catches every caseId without a case of its own. A success value
                // other than byte[] throws ClassCastException before the send.
                Throwable error = Outcome.exceptionOrNull(((Outcome) obj).value);
                Reply reply = this.callback;
                if (error != null) {
                    reply.send(ErrorLists.wrap(error));
                } else {
                    Object value = ((Outcome) obj).value;
                    reply.send(CollectionsKt.listOf((byte[]) (value instanceof Result.Failure ? null : value)));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
