package org.slf4j.helpers;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.event.Level;

/**
 * Base logger that sends every enabled call at each level to one abstract sink,
 * handleNormalizedLoggingCall, with arguments and throwable kept apart.
 */
public abstract class NamedLoggerBase implements Logger, Serializable {
    @Override
    public void debug(String msg) {
        // The level check comes first so that a disabled level never reaches the sink.
        if (isDebugEnabled()) {
            // A plain message carries no arguments and no throwable, so both are passed as null.
            handleNormalizedLoggingCall(Level.DEBUG, msg, null, null);
        }
    }

    @Override
    public void error(String msg) {
        if (isErrorEnabled()) {
            handleNormalizedLoggingCall(Level.ERROR, msg, null, null);
        }
    }

    // A trailing Throwable is passed on separately instead of as a format argument.
    public final void handleArgArrayCall(final Level slf4jLevel, final String message, final Object[] argArray) {
        // Only the last element is checked. A Throwable in any earlier position stays a normal
        // format argument.
        Throwable t = null;
        if (argArray.length != 0 && argArray[argArray.length - 1] instanceof Throwable) {
            t = (Throwable) argArray[argArray.length - 1];
        }
        if (t != null) {
            if (argArray.length == 0) {
                throw new IllegalStateException("non-sensical empty or null argument array");
            }
            // The copy drops the last element. For example, three arguments ending in an exception
            // give a two-element array plus that exception.
            int trimmedLength = argArray.length - 1;
            Object[] trimmedCopy = new Object[trimmedLength];
            // With a lone Throwable the trimmed length is 0, so the sink gets an empty array, not
            // null.
            if (trimmedLength > 0) {
                System.arraycopy(argArray, 0, trimmedCopy, 0, trimmedLength);
            }
            handleNormalizedLoggingCall(slf4jLevel, message, trimmedCopy, t);
        } else {
            // Without a trailing Throwable the caller's array is passed on as it is, not copied.
            handleNormalizedLoggingCall(slf4jLevel, message, argArray, null);
        }
    }

    @Override
    public void info(String msg) {
        if (isInfoEnabled()) {
            handleNormalizedLoggingCall(Level.INFO, msg, null, null);
        }
    }

    @Override
    public void trace(String msg) {
        if (isTraceEnabled()) {
            handleNormalizedLoggingCall(Level.TRACE, msg, null, null);
        }
    }

    @Override
    public void warn(String msg) {
        if (isWarnEnabled()) {
            handleNormalizedLoggingCall(Level.WARN, msg, null, null);
        }
    }

    @Override
    public void debug(String msg, Throwable t) {
        // The throwable goes straight to the sink, so the message is not searched for a trailing
        // exception.
        if (isDebugEnabled()) {
            handleNormalizedLoggingCall(Level.DEBUG, msg, null, t);
        }
    }

    @Override
    public void error(String msg, Throwable t) {
        if (isErrorEnabled()) {
            handleNormalizedLoggingCall(Level.ERROR, msg, null, t);
        }
    }

    @Override
    public void info(String msg, Throwable t) {
        if (isInfoEnabled()) {
            handleNormalizedLoggingCall(Level.INFO, msg, null, t);
        }
    }

    @Override
    public void trace(String msg, Throwable t) {
        if (isTraceEnabled()) {
            handleNormalizedLoggingCall(Level.TRACE, msg, null, t);
        }
    }

    @Override
    public void warn(String msg, Throwable t) {
        if (isWarnEnabled()) {
            handleNormalizedLoggingCall(Level.WARN, msg, null, t);
        }
    }

    @Override
    public void debug(String format, Object... arguments) {
        if (isDebugEnabled()) {
            // Varargs calls go through handleArgArrayCall so a trailing exception is split off
            // before formatting.
            handleArgArrayCall(Level.DEBUG, format, arguments);
        }
    }

    @Override
    public void error(String format, Object... arguments) {
        if (isErrorEnabled()) {
            handleArgArrayCall(Level.ERROR, format, arguments);
        }
    }

    @Override
    public void info(String format, Object... arguments) {
        if (isInfoEnabled()) {
            handleArgArrayCall(Level.INFO, format, arguments);
        }
    }

    @Override
    public void trace(String format, Object... arguments) {
        if (isTraceEnabled()) {
            handleArgArrayCall(Level.TRACE, format, arguments);
        }
    }

    @Override
    public void warn(String format, Object... arguments) {
        if (isWarnEnabled()) {
            handleArgArrayCall(Level.WARN, format, arguments);
        }
    }

    /**
     * Arguments and throwable may each be null here, as the plain-message overloads show.
     */
    public abstract void handleNormalizedLoggingCall(Level level, String messagePattern, Object[] arguments, Throwable throwable);
}
