package jp.co.ralsafen.nsdev.footwork;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as its launcher does, and drives it as a user would. */
final class App {

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The settings file that the screens read and save. */
    static SharedPreferences saved() {
        return context().getSharedPreferences(context().getString(R.string.Preferences), Context.MODE_PRIVATE);
    }

    /** The settings file, for a test to fill before the launch. */
    static SharedPreferences.Editor prefs() {
        return saved().edit();
    }

    /** A fresh start of the process: the launcher's activity, shown and focused. */
    static ActivityController<MainActivity> launch() {
        PgCommon.PgInfo = new PgCommon.PgInfoC();
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        main.windowFocusChanged(true);
        return main;
    }

    /** Starts the screen that {@code from} asked for last, as the system would. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int color(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getCurrentTextColor();
    }

    static int res(int colorId) {
        return context().getColor(colorId);
    }

    static String str(int stringId) {
        return context().getString(stringId);
    }
}
