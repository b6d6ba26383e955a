/*
 * Tests PgCommon's helpers: the font-size search that fits a text into a box, the list shuffle,
 * and saving and loading the settings through SharedPreferences. fits restates the fitting rule
 * independently, so the search is judged by its result, the largest size that fits, rather than by
 * how it searches.
 */
package jp.co.ralsafen.nsdev.footwork;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PgCommonTest {

    private static PgCommon.FontSizeInfo box(String text, int width, int height, int spaces) {
        PgCommon.FontSizeInfo fsi = new PgCommon.FontSizeInfo();
        // Loaded from the app's assets, so text is measured in that typeface.
        fsi.tface = Typeface.createFromAsset(App.context().getAssets(), "fonts/yg.ttf");
        fsi.sText = text;
        fsi.targetWidth = width;
        fsi.targetHeight = height;
        fsi.addSpaceCount = spaces;
        return fsi;
    }

    private static boolean fits(PgCommon.FontSizeInfo fsi, int size) {
        TextPaint paint = new TextPaint();
        paint.setTypeface(fsi.tface);
        paint.setTextSize(size);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // addSpaceCount must be 0, 1 or 2, the number of spaces taken from this string. With 2,
        // Tap to start is measured with two spaces after it.
        String padded = fsi.sText + "  ".substring(0, fsi.addSpaceCount);
        // Both limits are strict: the width must be below targetWidth, and the ceiled line height
        // from top to bottom must be below targetHeight.
        return paint.measureText(padded) < fsi.targetWidth && Math.ceil(-fm.top + fm.bottom) < fsi.targetHeight;
    }

    @Test
    public void nearFontSizeIsTheLargestThatFitsInside() {
        for (PgCommon.FontSizeInfo fsi : new PgCommon.FontSizeInfo[] {
                box("Tap to start", 300, 200, 2), box("↖", 300, 120, 0), box("Tap for next", 90, 400, 0)}) {
            int size = PgCommon.getNearFontSize(fsi);
            assertTrue(size > 0);
            assertTrue(fits(fsi, size));
            // size fits and size + 1 does not, so size is the largest whole size inside the box.
            assertFalse(fits(fsi, size + 1));
        }
        // Trailing spaces take width, so padding Tap with two of them must give a smaller size.
        assertTrue(PgCommon.getNearFontSize(box("Tap", 300, 200, 2)) < PgCommon.getNearFontSize(box("Tap", 300, 200, 0)));
    }

    @Test
    public void nearFontSizeIsZeroWithoutABoxOrText() {
        // A width of 0, a negative height, an empty text or a null text each give 0 rather than a
        // size.
        assertEquals(0, PgCommon.getNearFontSize(box("↖", 0, 100, 0)));
        assertEquals(0, PgCommon.getNearFontSize(box("↖", 100, -1, 0)));
        assertEquals(0, PgCommon.getNearFontSize(box("", 100, 100, 2)));
        assertEquals(0, PgCommon.getNearFontSize(box(null, 100, 100, 0)));
    }

    @Test
    public void shuffleKeepsEveryItem() {
        ArrayList<Integer> list = new ArrayList<Integer>(Arrays.asList(0, 0, 1, 2, 3, 3, 3, 7));
        ArrayList<Integer> sorted = new ArrayList<Integer>(list);
        // After each of 50 shuffles the sorted copy equals the sorted original, so no entry is
        // lost, added or duplicated. The empty list must not throw.
        for (int i = 0; i < 50; i++) {
            PgCommon.shuffle_List(list);
            ArrayList<Integer> again = new ArrayList<Integer>(list);
            Collections.sort(again);
            assertEquals(sorted, again);
        }
        PgCommon.shuffle_List(new ArrayList<Integer>());
    }

    @Test
    public void preferencesRoundTripAndMissingKeysKeepTheDefaults() {
        SharedPreferences prefs = App.context().getSharedPreferences("round_trip", Context.MODE_PRIVATE);
        PgCommon.PgInfo = new PgCommon.PgInfoC();
        // A new, empty file leaves the settings at their defaults: pre_sec 5, view_sec 35,
        // duplication on.
        PgCommon.load_preferences(prefs);
        assertEquals(5, PgCommon.PgInfo.pre_sec);
        assertEquals(35, PgCommon.PgInfo.view_sec);
        assertTrue(PgCommon.PgInfo.bDuplication);

        PgCommon.PgInfo.pre_sec = 0;
        PgCommon.PgInfo.view_sec = 501;
        PgCommon.PgInfo.char_type = 3;
        PgCommon.PgInfo.b_disp_countdown = false;
        PgCommon.PgInfo.iFake = 0;
        PgCommon.PgInfo.i_disp_right_down = 4;
        PgCommon.PgInfo.bDuplication = false;
        PgCommon.PgInfo.i_color_magenta = 5;
        PgCommon.save_preferences(0x0001, prefs);   // without 0x0002 nothing is written
        assertTrue(prefs.getAll().isEmpty());
        // Given null, save_preferences writes to PgCommon.prefShared, and load_preferences(null)
        // below reads from it.
        PgCommon.prefShared = prefs;
        PgCommon.save_preferences(null);

        PgCommon.PgInfo = new PgCommon.PgInfoC();
        PgCommon.load_preferences(null);
        assertEquals(0, PgCommon.PgInfo.pre_sec);
        assertEquals(501, PgCommon.PgInfo.view_sec);
        assertEquals(3, PgCommon.PgInfo.char_type);
        assertFalse(PgCommon.PgInfo.b_disp_countdown);
        assertEquals(0, PgCommon.PgInfo.iFake);
        assertEquals(4, PgCommon.PgInfo.i_disp_right_down);
        assertFalse(PgCommon.PgInfo.bDuplication);
        assertEquals(5, PgCommon.PgInfo.i_color_magenta);
        // rest_sec was never changed, so its default of 5 was written and read back. char_type 3
        // reads as ▲ - ★.
        assertEquals(5, PgCommon.PgInfo.rest_sec);
        assertEquals("▲ - ★", PgCommon.getCharTypeString(PgCommon.PgInfo.char_type));
    }
}
