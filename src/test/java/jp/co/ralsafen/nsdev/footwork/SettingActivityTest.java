/*
 * Edits settings on the real settings screen, opened from the main screen, and checks what the
 * main screen shows after OK or cancel. close plays the system's part: it clicks the closing
 * button, then hands the settings screen's result code and intent to the main screen through the
 * intent the main screen started for a result. A tap on a direction or colour row raises its
 * count, which wraps from 5 to 0. aGroupIsNeverLeftAllZero covers the rule that stops a whole
 * group reaching 0.
 */
package jp.co.ralsafen.nsdev.footwork;

import static jp.co.ralsafen.nsdev.footwork.App.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private MainActivity main;
    private SettingActivity setting;

    private void openSettings() {
        main = launch().get();
        main.findViewById(R.id.btn_setting).performClick();
        setting = follow(main, SettingActivity.class).get();
    }

    private void click(int id, int times) {
        for (int i = 0; i < times; i++) setting.findViewById(id).performClick();
    }

    private NumberPicker picker(int id) {
        return setting.findViewById(id);
    }

    /** Ends the settings screen with the given button and hands its result to the main screen. */
    private int close(int buttonId) {
        click(buttonId, 1);
        assertTrue(setting.isFinishing());
        ShadowActivity shadow = shadowOf(setting);
        // The main screen's pending startActivityForResult intent identifies the request, so the
        // result reaches the same handler the system would call.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, shadow.getResultCode(), shadow.getResultIntent());
        return shadow.getResultCode();
    }

    /** Job 9: pickers and taps edit the settings; OK saves them and the main screen shows them. */
    @Test
    public void okSavesTheEditedSettingsAndTheMainScreenShowsThem() {
        openSettings();
        assertEquals(5, picker(R.id.np_pre_sec).getValue());
        // The view_sec picker shows 502 values, 0 to 501, and its last one is Tap, the tap mode.
        assertEquals(502, picker(R.id.np_view_sec).getDisplayedValues().length);
        assertEquals("Tap", picker(R.id.np_view_sec).getDisplayedValues()[501]);

        picker(R.id.np_pre_sec).setValue(9);
        picker(R.id.np_view_sec).setValue(501);
        picker(R.id.np_view_count).setValue(12);
        // One tap turns the countdown off.
        click(R.id.tv_disp_countdown, 1);
        click(R.id.tv_disp_fake, 3);        // 3 -> 4 -> 5 -> off
        // Up goes from 1 to 2, shown later as G(2).
        click(R.id.fl_disp_up, 1);
        // Duplication goes from on to off.
        click(R.id.tv_duplication, 1);
        click(R.id.fl_color_red, 5);        // 1 -> 2 .. 5 -> 0
        // At 0 the count label is hidden and the glyph turns silver.
        assertEquals(View.GONE, setting.findViewById(R.id.tv_color_red_value).getVisibility());
        assertEquals(res(R.color.silver), color(setting, R.id.tv_color_red));
        assertEquals("Duplication: off", text(setting, R.id.tv_duplication));

        // the type wheel, turned by the user, relabels the direction rows at once
        ReflectionHelpers.callInstanceMethod(picker(R.id.np_type), "setValueInternal",
                ClassParameter.from(int.class, 2), ClassParameter.from(boolean.class, true));
        // setValueInternal with notify true runs the picker's change listener, which plain
        // setValue does not. The rows are therefore relabelled at once: type 2 names the eight
        // directions A to H, left-up first.
        assertEquals("A", text(setting, R.id.tv_disp_left_up));
        assertEquals("(2)", text(setting, R.id.tv_disp_up_value));

        assertEquals(Activity.RESULT_OK, close(R.id.btn_ok));
        assertEquals(9, saved().getInt("pre_sec", 0));
        assertEquals("9", text(main, R.id.tv_pre_sec_value));
        assertEquals("Tap", text(main, R.id.tv_view_sec_value));
        assertEquals("12", text(main, R.id.tv_view_count_value));
        // Up is the seventh of the eight direction rows, so it reads G, with its count 2 in
        // brackets.
        assertEquals("A - H", text(main, R.id.tv_char_type_value));
        assertEquals(res(R.color.silver), color(main, R.id.tv_disp_countdown));
        assertEquals("Fake:", text(main, R.id.tv_disp_fake));
        assertEquals("G(2)", text(main, R.id.tv_disp_up));
        assertEquals("Off", text(main, R.id.tv_duplication_value));
        assertEquals("■", text(main, R.id.tv_color_red));
    }

    @Test
    public void cancelChangesNothing() {
        openSettings();
        picker(R.id.np_pre_sec).setValue(9);
        click(R.id.fl_disp_left_up, 2);
        click(R.id.tv_disp_countdown, 1);

        assertEquals(Activity.RESULT_CANCELED, close(R.id.btn_cancel));
        // Cancel leaves PgInfo and the file as they were: the default pre_sec 5 and left-up 1
        // remain, and pre_sec was never written.
        assertEquals(5, PgCommon.PgInfo.pre_sec);
        assertEquals(1, PgCommon.PgInfo.i_disp_left_up);
        assertFalse(saved().contains("pre_sec"));
        assertEquals("5", text(main, R.id.tv_pre_sec_value));
        assertEquals("↖(1)", text(main, R.id.tv_disp_left_up));
    }

    /** setPlusNo: a count past 5 goes to 0, unless that would leave its whole group at 0. */
    @Test
    public void aGroupIsNeverLeftAllZero() {
        // Among the directions only left-up and right are on, and among the colours only magenta,
        // each at 5 so that one tap would wrap it to 0.
        prefs().putInt("i_disp_left_up", 5).putInt("i_disp_right_up", 0).putInt("i_disp_left_down", 0).putInt("i_disp_right_down", 0)
                .putInt("i_disp_left", 0).putInt("i_disp_right", 5).putInt("i_disp_up", 0).putInt("i_disp_down", 0)
                .putInt("i_color_black", 0).putInt("i_color_red", 0).putInt("i_color_green", 0).putInt("i_color_blue", 0)
                .putInt("i_color_yellow", 0).putInt("i_color_magenta", 5).commit();
        openSettings();

        click(R.id.fl_disp_left_up, 1);     // another direction is still on
        assertEquals(View.GONE, setting.findViewById(R.id.tv_disp_left_up_value).getVisibility());
        click(R.id.fl_disp_right, 1);       // the last direction: back to 1
        assertEquals("(1)", text(setting, R.id.tv_disp_right_value));
        assertEquals(View.VISIBLE, setting.findViewById(R.id.tv_disp_right_value).getVisibility());

        click(R.id.fl_color_magenta, 1);    // the last colour: back to 1
        assertEquals("(1)", text(setting, R.id.tv_color_magenta_value));
        assertEquals(res(R.color.magenta), color(setting, R.id.tv_color_magenta));
        // Raising a count from 0 needs no check: black goes to 1.
        click(R.id.fl_color_black, 1);
        assertEquals("(1)", text(setting, R.id.tv_color_black_value));
    }
}
