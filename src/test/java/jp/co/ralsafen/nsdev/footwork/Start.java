package jp.co.ralsafen.nsdev.footwork;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host here, Robolectric, as the launcher does, and prints what the main
 * screen shows: one view's text a line. Not a test: the README's start command runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        print(App.launch().get().getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
