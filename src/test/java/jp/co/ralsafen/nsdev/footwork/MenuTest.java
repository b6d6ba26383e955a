/*
 * Checks the options menus of the main, settings and help screens through real clicks and key
 * events. A shown menu adds a window, so openMenu compares the window count before and after a
 * click to tell whether a menu opened at all. select builds on openMenu to reach any item by id,
 * including submenu items.
 */
package jp.co.ralsafen.nsdev.footwork;

import static jp.co.ralsafen.nsdev.footwork.App.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.WindowManagerGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.AdmobHiddenActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Counts the root views the window manager holds; an open menu popup adds one.
     */
    private static int windows() {
        return WindowManagerGlobal.getInstance().getWindowViews().size();
    }

    /** Clicks the screen's menu button; the menu shown, or null where none opened. */
    private static Menu openMenu(Activity screen) {
        int before = windows();
        screen.findViewById(R.id.btn_menu).performClick();
        // Lets the looper run the posted work that shows the menu before the windows are counted
        // again.
        idle(10);
        return windows() > before ? shadowOf(screen).getOptionsMenu() : null;
    }

    private static void select(Activity screen, int itemId) {
        // Requires the menu to open: on a null menu this throws and the test fails.
        openMenu(screen).performIdentifierAction(itemId, 0);
    }

    /** Job 10: the main menu with its help submenu, hide ads and end. */
    @Test
    public void mainMenuHoldsHelpHideAdsAndEnd() {
        MainActivity main = launch().get();
        Menu menu = openMenu(main);
        assertNotNull(menu);
        assertNotNull(menu.findItem(R.id.menu_main_help).getSubMenu().findItem(R.id.menu_help));
        assertNotNull(menu.findItem(R.id.menu_main_help).getSubMenu().findItem(R.id.menu_video_explanatory));
        assertNotNull(menu.findItem(R.id.menu_AdHidden));
        assertNotNull(menu.findItem(R.id.menu_end));

        // menu_end is handled, returns true and finishes the main screen.
        assertTrue(menu.performIdentifierAction(R.id.menu_end, 0));
        assertTrue(main.isFinishing());
    }

    @Test
    public void menuKeyOpensTheMainMenu() {
        MainActivity main = launch().get();
        int before = windows();
        // A full press of the menu key, down then up, must add exactly one window, the main menu.
        main.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        main.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        idle(10);
        assertEquals(before + 1, windows());
        assertNotNull(shadowOf(main).getOptionsMenu().findItem(R.id.menu_end));
    }

    @Test
    public void explanatoryVideoOpensItsAddressInTheBrowser() {
        MainActivity main = launch().get();
        select(main, R.id.menu_video_explanatory);
        Intent browse = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(Uri.parse(str(R.string.Help_Movie)), browse.getData());
    }

    @Test
    public void hideAdsOpensTheAdHiddenScreenWithItsExtras() {
        MainActivity main = launch().get();
        select(main, R.id.menu_AdHidden);
        Intent adHidden = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(AdmobHiddenActivity.class.getName(), adHidden.getComponent().getClassName());
        // Each default passed to a getter differs from the expected value, so a missing extra
        // fails. bAdvDebugFlag must be present and false, the timer 1000 ms, the style 1, and the
        // banner extra the resource id of admob_id itself.
        assertFalse(adHidden.getBooleanExtra("bAdvDebugFlag", true));
        assertEquals(1000, adHidden.getIntExtra("iAdvTimer_millisec", 0));
        assertEquals(1, adHidden.getIntExtra("iAdHiddenStyleNo", 0));
        assertEquals(R.string.admob_id, adHidden.getIntExtra("iAdHidden_admob_Banner_ID", 0));
        assertArrayEquals(main.getResources().getStringArray(R.array.adhidden_admob_id_rw_list),
                adHidden.getStringArrayExtra("sAdHidden_admob_id_rw_list"));
    }

    @Test
    public void menuDoesNotOpenWhileRunning() {
        MainActivity main = launch().get();
        // This tap starts a run, so the menu must not open and msg_running is toasted. The second
        // tap stops the run and the menu opens.
        main.findViewById(R.id.tv_RunState).performClick();
        assertNull(openMenu(main));
        assertEquals(str(R.string.msg_running), ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.tv_RunState).performClick();
        assertNotNull(openMenu(main));
    }

    /** Jobs 10 and 12: help from the main menu; the help screen's menu button closes it. */
    @Test
    public void helpOpensFromTheMainMenuAndItsButtonClosesIt() {
        MainActivity main = launch().get();
        select(main, R.id.menu_help);
        // follow checks that the started intent is for HelpActivity and builds it, so its help
        // text can be read.
        HelpActivity help = follow(main, HelpActivity.class).get();
        assertEquals(str(R.string.help_text), text(help, R.id.tv_help));

        help.findViewById(R.id.btn_menu).performClick();
        assertTrue(help.isFinishing());
    }

    /** Job 11: the settings menu's help submenu and return. */
    @Test
    public void settingsMenuHoldsHelpAndReturn() {
        MainActivity main = launch().get();
        main.findViewById(R.id.btn_setting).performClick();
        SettingActivity setting = follow(main, SettingActivity.class).get();

        select(setting, R.id.menu_help);
        // The options menu read below is still the settings screen's own, so its submenu and
        // return item are checked there.
        assertNotNull(follow(setting, HelpActivity.class).get());

        Menu menu = shadowOf(setting).getOptionsMenu();
        assertNotNull(menu.findItem(R.id.menu_main_help).getSubMenu().findItem(R.id.menu_video_explanatory));
        assertTrue(menu.performIdentifierAction(R.id.menu_ret, 0));
        assertTrue(setting.isFinishing());
    }
}
