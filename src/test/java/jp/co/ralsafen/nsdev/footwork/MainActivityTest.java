/*
 * Drives the main screen through App as a user would, idling Robolectric's main looper by hand so
 * each timed state of a run can be sampled at a chosen moment. Each test fills the settings file
 * before launching, because launch resets the shared PgCommon.PgInfo and the screen reads the
 * file. The tests then assert on labels, colours and that shared static state. Times in the
 * comments are totals since the tap that started the run.
 */
package jp.co.ralsafen.nsdev.footwork;

import static jp.co.ralsafen.nsdev.footwork.App.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The eight direction glyphs in the order of the direction keys, left-up first; a run label
     * that is one of these means an item is on show.
     */
    private static final List<String> ARROWS = Arrays.asList("↖", "↗", "↙", "↘", "←", "→", "↑", "↓");

    private MainActivity main;

    private MainActivity launchMain() {
        // Keeps the activity in the field so runState and tap act on the screen of the latest
        // launch.
        return main = launch().get();
    }

    private String runState() {
        return text(main, R.id.tv_RunState);
    }

    private void tap() {
        main.findViewById(R.id.tv_RunState).performClick();
    }

    /** Job 1: the saved settings, each in its label and colour; the run area fitted to its message. */
    @Test
    public void opensWithSavedSettings() {
        // view_sec 501 is shown as Tap and char_type 1 as 1 - 8. A count of 0 leaves a direction
        // or colour label bare and silver. A count above zero adds it in brackets, as i_disp_down
        // 3 gives 8(3) in black.
        prefs().putInt("pre_sec", 7).putInt("view_sec", 501).putInt("char_type", 1).putBoolean("b_disp_countdown", false)
                .putInt("iFake", 0).putInt("i_disp_left_up", 0).putInt("i_disp_down", 3).putBoolean("bDuplication", false)
                .putInt("i_color_red", 2).putInt("i_color_blue", 0).commit();
        launchMain();

        assertEquals("7", text(main, R.id.tv_pre_sec_value));
        assertEquals("Tap", text(main, R.id.tv_view_sec_value));
        assertEquals("1 - 8", text(main, R.id.tv_char_type_value));
        assertEquals(res(R.color.silver), color(main, R.id.tv_disp_countdown));
        assertEquals("Fake:", text(main, R.id.tv_disp_fake));
        assertEquals(res(R.color.silver), color(main, R.id.tv_disp_fake));
        assertEquals("1", text(main, R.id.tv_disp_left_up));
        assertEquals(res(R.color.silver), color(main, R.id.tv_disp_left_up));
        assertEquals("8(3)", text(main, R.id.tv_disp_down));
        assertEquals(res(R.color.black), color(main, R.id.tv_disp_down));
        assertEquals("Off", text(main, R.id.tv_duplication_value));
        assertEquals("■(2)", text(main, R.id.tv_color_red));
        assertEquals(res(R.color.red), color(main, R.id.tv_color_red));
        assertEquals("■", text(main, R.id.tv_color_blue));
        assertEquals(res(R.color.silver), color(main, R.id.tv_color_blue));

        // The run label is sized to fit: it is larger than 14 sp, and even with two spaces added
        // its text stays narrower than the view, the same padding PgCommonTest gives
        // getNearFontSize.
        TextView run = main.findViewById(R.id.tv_RunState);
        assertEquals("Tap to start", run.getText().toString());
        float fitted = run.getTextSize();
        assertTrue(fitted > 14 * run.getResources().getDisplayMetrics().scaledDensity);
        run.getPaint().setTextSize(fitted);
        assertTrue(run.getPaint().measureText("Tap to start  ") < run.getWidth());
    }

    /** Job 2: pre-start, item, fake, blank, countdown, next item, rest, the next repeat, and the stop. */
    @Test
    public void timedRunGoesThroughItsStatesAndStopsByItself() {
        // Red is the only one of the six colours left above zero, so every item must be drawn in
        // red. pre_sec 1 makes the pre-start show 1 before the first item.
        prefs().putInt("pre_sec", 1).putInt("view_sec", 25).putInt("view_count", 2).putInt("rest_sec", 1)
                .putInt("repeat_count", 2).putInt("i_color_black", 0).putInt("i_color_green", 0).putInt("i_color_blue", 0)
                .putInt("i_color_yellow", 0).putInt("i_color_magenta", 0).commit();
        launchMain();
        tap();
        idle(500);
        assertEquals("1", runState());

        idle(700);      // 1200 ms: the first item, in the one chosen colour
        assertTrue(ARROWS.contains(runState()));
        assertEquals(res(R.color.red), color(main, R.id.tv_RunState));
        assertEquals("1", text(main, R.id.tv_now_count));
        assertEquals("1", text(main, R.id.tv_now_repeat_count));

        idle(200);      // 1400 ms: the fake, 0.3 s after the item
        assertEquals(PgCommon.PgInfo.sFakeText, runState());

        idle(1800);     // 3200 ms: blank after 2 s
        assertEquals(" ", runState());

        // Samples every 100 ms and keeps each label the first time it is seen, so the list holds
        // the countdown's order with repeats removed, blank first.
        List<String> countdown = new ArrayList<String>();
        for (int t = 0; t < 10; t++) {  // 3300 .. 4200 ms
            idle(100);
            if (!countdown.contains(runState())) countdown.add(runState());
        }
        assertEquals(Arrays.asList(" ", "3", "2", "1", "GO"), countdown);

        idle(300);      // 4500 ms: the second item
        assertTrue(ARROWS.contains(runState()));
        assertEquals("2", text(main, R.id.tv_now_count));

        // view_count 2 ends the first repeat, so with rest_sec 1 the label shows 1 while
        // PgInfo.RunState is Style_Rest.
        idle(2000);     // 6500 ms: resting
        assertEquals("1", runState());
        assertEquals(PgCommonConstants.State_Style.Style_Rest, PgCommon.PgInfo.RunState);

        idle(700);      // 7200 ms: the second repeat
        assertTrue(ARROWS.contains(runState()));
        assertEquals("2", text(main, R.id.tv_now_repeat_count));

        // repeat_count 2 allows no third repeat: the run ends by itself and the label returns to
        // its idle message.
        idle(6200);     // 13400 ms: both repeats done
        assertFalse(PgCommon.PgInfo.bStart);
        assertEquals("Tap to start", runState());
    }

    @Test
    public void tapWhileRunningStops() {
        launchMain();
        tap();
        idle(6000);
        tap();
        assertFalse(PgCommon.PgInfo.bStart);
        // Ten more seconds with no run must leave the idle label and a count of 0, so no timer
        // from the stopped run may still change the screen.
        idle(10000);
        assertEquals("Tap to start", runState());
        assertEquals("0", text(main, R.id.tv_now_count));
    }

    /** Job 3: in tap mode a tap brings the next item, through the countdown. */
    @Test
    public void tapModeWaitsForATapBetweenItems() {
        // pre_sec 0 shows the first item within 100 ms; view_sec 501 selects tap mode.
        prefs().putInt("pre_sec", 0).putInt("view_sec", 501).commit();
        launchMain();
        tap();
        idle(100);
        String first = runState();
        assertTrue(ARROWS.contains(first));

        // Once the item's time is over, the screen waits on Tap for next for as long as no tap
        // comes; a minute later the count is still 1.
        idle(2100);
        assertEquals("Tap for next", runState());
        idle(60000);
        assertEquals("Tap for next", runState());
        assertEquals("1", text(main, R.id.tv_now_count));

        // The countdown is on by default, so the tap starts it at 3 and the next item follows
        // within another 800 ms.
        tap();
        idle(100);
        assertEquals("3", runState());
        idle(800);
        assertTrue(ARROWS.contains(runState()));
        assertEquals("2", text(main, R.id.tv_now_count));
    }

    @Test
    public void tapModeWithoutCountdownShowsTheNextItemAtOnceAndAnotherTapStops() {
        prefs().putInt("pre_sec", 0).putInt("view_sec", 501).putBoolean("b_disp_countdown", false).putInt("iFake", 0).commit();
        launchMain();
        tap();
        idle(2200);
        assertEquals("Tap for next", runState());

        // With the countdown off, the tap shows the next item at once, with no idling.
        tap();
        assertTrue(ARROWS.contains(runState()));
        assertEquals("2", text(main, R.id.tv_now_count));
        assertEquals(PgCommonConstants.State_Style.Style_Item, PgCommon.PgInfo.RunState);

        tap();          // not waiting: stops
        assertFalse(PgCommon.PgInfo.bStart);
        assertEquals("Tap to start", runState());
    }

    @Test
    public void tapModeRestsAfterTheLastItemThenGoesOn() {
        // view_count 1 makes the tap after the first item end the repeat, so the run rests for
        // rest_sec 1 and the second repeat's item appears within 1100 ms.
        prefs().putInt("pre_sec", 0).putInt("view_sec", 501).putInt("view_count", 1).putInt("rest_sec", 1)
                .putBoolean("b_disp_countdown", false).commit();
        launchMain();
        tap();
        idle(2200);
        tap();
        assertEquals(PgCommonConstants.State_Style.Style_Rest, PgCommon.PgInfo.RunState);
        idle(1100);
        assertTrue(ARROWS.contains(runState()));
        assertEquals("2", text(main, R.id.tv_now_repeat_count));
    }

    /** Job 4: each repeat has its own list holding every direction as often as its count. */
    @Test
    public void withoutDuplicationEachRepeatDrawsFromItsOwnShuffledList() {
        // Left-up counts 2 and the seven other directions stay at 1, as the loop below requires,
        // so the source has 2 + 7 = 9 entries and view_count 18 takes exactly two copies. Each
        // 9-long slice holding the full set shows that every copy is shuffled on its own, not the
        // 18 as a whole.
        prefs().putBoolean("bDuplication", false).putInt("i_disp_left_up", 2).putInt("view_count", 18)
                .putInt("repeat_count", 3).putInt("pre_sec", 0).putInt("iFake", 0).commit();
        launchMain();
        tap();
        idle(100);

        PgCommon.DispListInfo[] lists = PgCommon.PgInfo.dispListInfoList;
        assertEquals(3, lists.length);
        for (PgCommon.DispListInfo list : lists) {
            assertEquals(18, list.DispList.size());
            for (int from = 0; from < 18; from += 9) {      // two whole copies of the 9 long source
                List<Integer> copy = list.DispList.subList(from, from + 9);
                assertEquals(2, Collections.frequency(copy, 0));
                for (int d = 1; d < 8; d++) assertEquals(1, Collections.frequency(copy, d));
            }
        }
        // The first item shown is the first entry of repeat one's list, looked up in charValue row
        // 0.
        assertEquals(PgCommon.PgInfo.charValue[0][lists[0].DispList.get(0)], runState());
    }

    @Test
    public void withoutDuplicationAViewCountOfZeroGoesStraightToRest() {
        // view_count 0 gives an empty list, and the run goes straight to the rest with no item
        // shown.
        prefs().putBoolean("bDuplication", false).putInt("view_count", 0).putInt("pre_sec", 0).commit();
        launchMain();
        tap();
        idle(100);
        assertEquals(0, PgCommon.PgInfo.dispListInfoList[0].DispList.size());
        assertEquals(PgCommonConstants.State_Style.Style_Rest, PgCommon.PgInfo.RunState);
    }

    /** Job 5: with no direction, or no colour, to show, a tap starts nothing and the menu still opens. */
    @Test
    public void nothingToShowDoesNotStart() {
        // The loop runs once with all eight direction counts at 0 and once with all six colour
        // counts at 0. clear drops what the previous pass saved, and each launch starts a fresh
        // PgInfo.
        for (String[] zeros : new String[][] {
                {"i_disp_left_up", "i_disp_right_up", "i_disp_left_down", "i_disp_right_down", "i_disp_left", "i_disp_right", "i_disp_up", "i_disp_down"},
                {"i_color_black", "i_color_red", "i_color_green", "i_color_blue", "i_color_yellow", "i_color_magenta"}}) {
            android.content.SharedPreferences.Editor e = prefs().clear();
            for (String key : zeros) e.putInt(key, 0);
            e.commit();
            launchMain();
            tap();
            idle(7000);
            assertFalse(PgCommon.PgInfo.bStart);
            assertEquals("Tap to start", runState());
            // No msg_running toast and an options menu show that the screen does not treat a run
            // as going on.
            main.findViewById(R.id.btn_menu).performClick();
            assertNull(ShadowToast.getTextOfLatestToast());
            assertNotNull(shadowOf(main).getOptionsMenu());
        }
    }

    /** Job 6: the settings button opens the settings screen, but not during a run. */
    @Test
    public void settingsButtonOpensSettingsUnlessRunning() {
        launchMain();
        tap();
        // During a run the button only toasts msg_running and starts nothing. The second tap stops
        // the run, after which the button opens settings for a result.
        main.findViewById(R.id.btn_setting).performClick();
        assertEquals(str(R.string.msg_running), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        tap();
        main.findViewById(R.id.btn_setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** Job 7: a run goes on through re-creation. */
    @Test
    public void runSurvivesRecreation() {
        // pre_sec 1 puts the first item at about 1 s, so 1200 ms sees a count of 1. Countdown and
        // fake are off to keep the timing plain.
        prefs().putInt("pre_sec", 1).putInt("view_sec", 10).putInt("view_count", 3).putBoolean("b_disp_countdown", false)
                .putInt("iFake", 0).commit();
        ActivityController<MainActivity> controller = launch();
        main = controller.get();
        tap();
        idle(1200);
        assertEquals("1", text(main, R.id.tv_now_count));

        // PgInfo is static, so it outlives the activity: the new instance must keep the run going
        // and show the next item, count 2, a second later.
        controller.recreate();
        main = controller.get();
        idle(1000);
        assertTrue(PgCommon.PgInfo.bStart);
        assertEquals("2", text(main, R.id.tv_now_count));
        assertTrue(ARROWS.contains(runState()));
    }

    /** Job 8: leaving stops the run and saves the settings. */
    @Test
    public void destroyStopsTheRunAndSaves() {
        ActivityController<MainActivity> controller = launch();
        main = controller.get();
        tap();
        idle(6000);
        controller.pause().stop().destroy();
        assertFalse(PgCommon.PgInfo.bStart);
        // The settings file was empty, so the 5 found here is the default pre_sec, written when
        // the screen was destroyed.
        assertEquals(5, saved().getInt("pre_sec", -1));
        // Ten seconds later now_view_count is still 0, so nothing from the run goes on after
        // destroy.
        idle(10000);
        assertEquals(0, PgCommon.PgInfo.now_view_count);
    }
}
