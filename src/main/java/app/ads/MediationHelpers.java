/*
 * Static helpers with no shared state: they build ad source chains through kf1.c, fill maps, build
 * strings and send them to a logger, map small int codes to names, and load the coroutine
 * exception pre-handler. For unknown codes adFormatName, inflaterStateName and headerStateName
 * return the text "null", while toSortOrder, logicalOperatorName, displayFormatKey and
 * limitModeName raise NullPointerException through throw null.
 */
package app.ads;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.applovin.mediation.MaxAdListener;
import com.google.android.gms.internal.ads.ax;
import com.google.android.gms.internal.ads.gq;
import com.google.android.gms.internal.ads.ka0;
import com.google.android.gms.internal.ads.kf1;
import com.google.android.gms.internal.ads.qf1;
import com.google.android.gms.internal.ads.r70;
import com.google.android.gms.internal.ads.sf1;
import com.google.android.gms.internal.ads.wq;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public abstract class MediationHelpers {

    public static com.applovin.impl.sdk.c.b_2 createTimedParam(TimeUnit unit, long duration, String key) {
        // Converts to milliseconds before boxing: 2 SECONDS becomes 2000.
        long millis = unit.toMillis(duration);
        Long boxedMillis = millis;
        return com.applovin.impl.sdk.c.b_2.a(key, boxedMillis);
    }

    /**
     * Each of the next four helpers wraps its inputs in a different object, then passes it to
     * kf1.c.
     */
    public static sf1 wrapWithCall(qf1 source, int flag) {
        ax call = new ax(source, flag);
        return kf1.c(call);
    }

    public static sf1 wrapSourceWithLimit(sf1 source, ka0 limit, int flag) {
        r70 wrapped = new r70(source, limit, flag);
        return kf1.c(wrapped);
    }

    public static sf1 combineTwoSources(sf1 first, ka0 limit, sf1 second, int flag) {
        gq combined = new gq(first, limit, second, flag);
        return kf1.c(combined);
    }

    public static sf1 combineSources(sf1 first, sf1 second, int flag) {
        wq combined = new wq(first, second, flag);
        return kf1.c(combined);
    }

    /**
     * Returns the boxed second key so the caller can reuse it.
     */
    public static Integer putTwoEntries(HashMap map, Integer firstKey, String firstValue, int secondKey,
            String secondValue) {
        map.put(firstKey, firstValue);
        Integer boxedSecondKey = secondKey;
        map.put(boxedSecondKey, secondValue);
        return boxedSecondKey;
    }

    /**
     * Posts the task to target, then waits up to timeout for result to yield the string.
     */
    public static String readStringAtOffset(com.google.android.gms.internal.measurement.g1_2 target,
            com.google.android.gms.internal.measurement.e0_2 result, int flag, long timeout) {
        com.google.android.gms.internal.measurement.w0_2 task =
                new com.google.android.gms.internal.measurement.w0_2(target, result, flag);
        target.b(task);
        return result.E(timeout);
    }

    public static String concatLong(String prefix, long value) {
        return (new StringBuilder(prefix)).append(value).toString();
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return (new StringBuilder(prefix)).append(fragment).append(suffix).toString();
    }

    public static StringBuilder buildStringWithInt(String prefix, int value, String suffix) {
        return (new StringBuilder(prefix)).append(value).append(suffix);
    }

    public static StringBuilder buildStringWithTwoInts(String prefix, int first, String middle, int second,
            String suffix) {
        return (new StringBuilder(prefix)).append(first).append(middle).append(second).append(suffix);
    }

    public static StringBuilder buildFiveStrings(String first, String second, String third, String fourth,
            String fifth) {
        return (new StringBuilder(first)).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * Each value comes before its key in the parameter list, but is stored under that key.
     */
    public static void putFourEntries(int firstValue, HashMap map, String firstKey, int secondValue,
            String secondKey, int thirdValue, String thirdKey, int fourthValue, String fourthKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        map.put(thirdKey, thirdValue);
        map.put(fourthKey, fourthValue);
    }

    public static void appendAndReport(com.applovin.impl.mediation.g_2 adapter, StringBuilder builder,
            String separator, Bundle bundle, com.applovin.impl.sdk.x_2 logger, String tag) {
        // The builder receives adapter name, separator and bundle in that order before logging
        // through c; reportMessage and appendAndSend log through b.
        builder.append(com.applovin.impl.mediation.g_2.b(adapter));
        builder.append(separator);
        builder.append(bundle);
        logger.c(tag, builder.toString());
    }

    public static void reportMessage(String prefix, String message, com.applovin.impl.sdk.x_2 logger,
            String tag) {
        logger.b(tag, (new StringBuilder(prefix)).append(message).toString());
    }

    public static void appendAndSend(StringBuilder builder, MaxAdListener listener,
            com.applovin.impl.sdk.x_2 logger, String tag) {
        builder.append(listener);
        logger.b(tag, builder.toString());
    }

    /**
     * Codes 1 to 3 map to names; any other code gives the text "null", not a null reference.
     */
    public static String adFormatName(int format) {
        if (format == 1) {
            return "HTML_DISPLAY";
        } else if (format == 2) {
            return "NATIVE_DISPLAY";
        } else {
            return format == 3 ? "VIDEO" : "null";
        }
    }

    /**
     * Maps 1 to ascending (1) and 2 to descending (-1).
     */
    public static int toSortOrder(int direction) {
        if (direction == 1) {
            return 1;
        } else if (direction == 2) {
            return -1;
        } else {
            throw null;
        }
    }

    public static String logicalOperatorName(int operator) {
        if (operator == 1) {
            return "and";
        } else if (operator == 2) {
            return "or";
        } else {
            throw null;
        }
    }

    public static String displayFormatKey(int format) {
        if (format == 1) {
            return "htmlDisplay";
        } else if (format == 2) {
            return "nativeDisplay";
        } else if (format == 3) {
            return "video";
        } else {
            throw null;
        }
    }

    /**
     * Integer division truncates before the offset is added: 7 * 3 / 2 + 1 is 21 / 2 + 1, which is
     * 11.
     */
    public static int scaleWithOffset(int value, int multiplier, int divisor, int offset) {
        return value * multiplier / divisor + offset;
    }

    /**
     * Creating the handler is the only step that can fail; any failure is rethrown as
     * ServiceConfigurationError, the error ServiceLoader also uses.
     */
    public static Iterator loadPreHandlers() {
        try {
            AndroidExceptionPreHandler handler = new AndroidExceptionPreHandler();
            return Arrays.asList(
                    new CoroutineExceptionHandler[]{handler}).iterator();
        } catch (Throwable error) {
            throw new ServiceConfigurationError(error.getMessage(), error);
        }
    }

    /**
     * Null passes; any other value raises ClassCastException.
     */
    public static void requireNull(Object value) {
        if (value != null)
            throw new ClassCastException();
    }

    /**
     * Always throws; value is not read.
     */
    public static void throwClassCast(Object value) {
        throw new ClassCastException();
    }

    public static String limitModeName(int mode) {
        if (mode == 1) {
            return "LIMIT_TO_FIRST";
        } else if (mode == 2) {
            return "LIMIT_TO_LAST";
        } else {
            throw null;
        }
    }

    /**
     * Maps states 1 to 10 of a header-then-inflate pipeline to names; other values give the text
     * "null".
     */
    public static String inflaterStateName(int state) {
        if (state == 1) {
            return "HEADER";
        } else if (state == 2) {
            return "HEADER_EXTRA_LEN";
        } else if (state == 3) {
            return "HEADER_EXTRA";
        } else if (state == 4) {
            return "HEADER_NAME";
        } else if (state == 5) {
            return "HEADER_COMMENT";
        } else if (state == 6) {
            return "HEADER_CRC";
        } else if (state == 7) {
            return "INITIALIZE_INFLATER";
        } else if (state == 8) {
            return "INFLATING";
        } else if (state == 9) {
            return "INFLATER_NEEDS_INPUT";
        } else {
            return state == 10 ? "TRAILER" : "null";
        }
    }

    public static String headerStateName(int state) {
        if (state == 1) {
            return "HEADER";
        } else {
            return state == 2 ? "BODY" : "null";
        }
    }
}
