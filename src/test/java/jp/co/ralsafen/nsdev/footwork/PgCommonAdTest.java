/*
 * Checks what PgCommonAd asks of the ad library for the main screen and for the others, by handing
 * it a recorder in place of the library's activity. configure sets up one screen per call. A
 * non-main screen is built from PgCommonAd.getMainInfo(), so within a test the main screen must be
 * configured first, and the debug flags and test device the others use come from it. The last test
 * checks the startup message the main screen gets at launch.
 */
package jp.co.ralsafen.nsdev.footwork;

import static jp.co.ralsafen.nsdev.footwork.App.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.AdmobHiddenActivity;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.NSDEV_adViewStdActivity;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.nsdev_AdCommon;

@RunWith(RobolectricTestRunner.class)
public class PgCommonAdTest {

    /** Takes down what PgCommonAd asks of the ad library. */
    static class AdCalls extends NSDEV_adViewStdActivity {
        /**
         * The calls in order, one string each. Resource ids are written by entry name, so
         * expectations read as admob_id rather than as numbers.
         */
        final List<String> calls = new ArrayList<String>();

        @Override public void InitAd(boolean b) { calls.add("init"); }
        @Override public void setAdDebug(boolean b) { calls.add("debug"); }
        @Override public void setAdadmobID(int id) { calls.add("app " + name(id)); }
        @Override public void setAdBannerAdID(int id) { calls.add("banner " + name(id)); }
        @Override public void setAdBannerAdID(int id, AdSize size) { calls.add("banner " + name(id) + " " + size); }
        @Override public void setAdInterstitialAdID(int id, boolean b1, boolean b2) { calls.add("interstitial " + name(id)); }
        @Override public void _setAdMaxValue(int style, int max) { calls.add("max " + max); }
        @Override public void _addTestDeviceAd(String id) { calls.add("device " + id); }

        private static String name(int id) {
            return context().getResources().getResourceEntryName(id);
        }
    }

    private static AdCalls configure(boolean main, boolean debug, boolean releaseIdInDebug, boolean rectangle) {
        Activity host = Robolectric.buildActivity(Activity.class).create().get();
        AdCalls ads = new AdCalls();
        // A non-main screen is given the main screen's info, which is why only the main screen's
        // debug flags and test device are set below.
        PgCommonAd.argAdInfo ai = main ? new PgCommonAd.argAdInfo(host, host, ads)
                : new PgCommonAd.argAdInfo(host, host, ads, PgCommonAd.getMainInfo());
        ai.bMain = main;
        if (main) {     // the other screens take these from the main screen's
            ai.bDEBUG = debug;
            ai.bDEBUG_releaseId = releaseIdInDebug;
            ai.sTestDeviceId = "device-1";
        }
        // |= keeps a rectangle the constructor may already have set and can only add one.
        ai.bMEDIUM_RECTANGLE |= rectangle;
        ai.iLinearLayoutID = R.id.lladView1;
        new PgCommonAd().setAdInfo(ai);
        return ads;
    }

    /** Job 13: the main screen starts the ads; the others get a capped interstitial; help a rectangle. */
    @Test
    public void mainInitialisesAdsAndOtherScreensGetACappedInterstitial() {
        AdCalls main = configure(true, false, false, false);
        // The main screen initialises the library and sets its app and banner ids, but asks for no
        // interstitial and no cap. The reward info it gets holds a 1000 ms timer, style 1 and one
        // id.
        assertEquals(List.of("init", "app admob", "banner admob_id"), main.calls);
        nsdev_AdCommon.NSDEV_VIDEOREWARD_INFO reward = main.getVideorewadInfo();
        assertEquals(1000, reward.timer_millisec);
        assertEquals(1, reward.iAdHiddenStyleNo);
        assertEquals(1, reward.sAdHidden_admob_id_rw_list.length);

        AdCalls help = configure(false, false, false, true);
        // A non-main screen sets max 3 first, then gets app, banner and interstitial ids;
        // rectangle true turns its banner into MEDIUM_RECTANGLE.
        assertEquals(List.of("max 3", "app admob", "banner admob_id " + AdSize.MEDIUM_RECTANGLE, "interstitial admob_id_is"), help.calls);
    }

    @Test
    public void debugChoosesTheDebugIdsAndOtherScreensCopyTheMainFlags() {
        configure(true, true, false, false);
        AdCalls setting = configure(false, false, false, false);
        // A main screen in debug makes the next screen switch on debug and use every _debug id.
        assertEquals(List.of("max 3", "debug", "app admob_debug", "banner admob_id_debug", "interstitial admob_id_is_debug"), setting.calls);

        // With releaseIdInDebug, debug stays on but the release ids are kept, and device-1 is
        // registered as a test device; the next screen copies both.
        AdCalls releaseIds = configure(true, true, true, false);
        assertEquals(List.of("init", "debug", "app admob", "banner admob_id", "device device-1"), releaseIds.calls);
        setting = configure(false, false, false, false);
        assertEquals(List.of("max 3", "debug", "app admob", "banner admob_id", "interstitial admob_id_is", "device device-1"), setting.calls);
    }

    /** Job 14: the startup message's colours, and its buttons: hide ads opens the ad-hidden screen. */
    @Test
    public void startupMessageIsSetUp() {
        MainActivity main = launch().get();
        nsdev_AdCommon.NSDEV_STARTUP_MESSAGE_INFO message = main._nsdev_std_info.startupMessageInfo;
        assertEquals(res(R.color.gray), message.startupMessageDispInfo_Title.iBackColor);
        assertEquals(res(R.color.white), message.startupMessageDispInfo_Title.iTextColor);
        assertEquals(res(R.color.black), message.startupMessageDispInfo_Message.iBackColor);
        assertEquals(res(R.color.white), message.startupMessageDispInfo_CheckboxFrame.iBackColor);
        assertEquals(1, message.startupMessageDispInfo_Title.iFrameSize);     // 1 dp at mdpi
        // The neutral button is set hidden.
        assertFalse(message.button[message.button_NeutralNo].bVisibled);

        nsdev_AdCommon.NSDEV_STARTUP_MESSAGE_BUTTON_INFO hide = message.button[message.button_PositiveNo];
        // Clicking the positive button through its own handler must start AdmobHiddenActivity for
        // a result.
        hide.Interface_State.click(hide);
        Intent adHidden = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(AdmobHiddenActivity.class.getName(), adHidden.getComponent().getClassName());
    }
}
