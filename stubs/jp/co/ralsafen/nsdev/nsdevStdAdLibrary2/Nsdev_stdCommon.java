// Stand-in for the maker's ad library (jp.co.ralsafen.nsdev.nsdevStdAdLibrary2), which can't be had:
// the small helpers that the app calls, handed to Android and java.util.
package jp.co.ralsafen.nsdev.nsdevStdAdLibrary2;

import android.content.Context;
import android.util.TypedValue;
import android.widget.Toast;

import java.util.Random;

public class Nsdev_stdCommon {

    public static class NSDResource {
        public static int getColor(Context context, int iColorId) {
            return context.getResources().getColor(iColorId, context.getTheme());
        }

        public static int convertDpToPx(Context context, int iDp) {
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iDp, context.getResources().getDisplayMetrics()));
        }
    }

    public static class NSDStr {
        /** Null-safe; two nulls are equal. */
        public static boolean isEqual(String s1, String s2) {
            return (s1 == null) ? (s2 == null) : s1.equals(s2);
        }

        /** Null or empty. */
        public static boolean isNull(String s) {
            return s == null || s.isEmpty();
        }
    }

    public static class NSDNumeric {
        private static final Random random = new Random();

        /** A random number from iMin to iMax, both included. */
        public static int IntRandom(int iMin, int iMax) {
            return iMin + random.nextInt(iMax - iMin + 1);
        }
    }

    public static class NSDToast {
        public static void dispToastMessage(Context context, int iMessageId, int iDuration) {
            Toast.makeText(context, iMessageId, iDuration).show();
        }
    }
}
