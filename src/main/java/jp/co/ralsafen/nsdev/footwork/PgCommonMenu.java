/*
 * Handles the options menu. setMenu leaves the menu as it is. Selecting the ad-hidden item opens
 * the library's ad-hidden screen with the same ad settings that PgCommonAd gives its helpers.
 */
package jp.co.ralsafen.nsdev.footwork;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.AdmobHiddenActivity;

public class PgCommonMenu {


    public static class ACTIVITY_ID_INFO {
        public static final int MainActivity = 1;
        public static final int SettingActivity = 2;
        public static final int HelpActivity = 3;
    }

    /**
     * The body is empty, so the menu passed in is left unchanged.
     */
    public static void setMenu(Context _context, Menu menu) {

    }
    public static void onOptionsItemSelected(Activity _activity,Context _context, MenuItem item) {
        // 選択されたアイテムID（R.idの数値）を取得
        int itemId = item.getItemId();

        // アイテムIDで処理を分岐
        if (itemId == R.id.menu_AdHidden) {
            show_AdHidden(_activity,_context);
        }
    }

    /**
     * 広告レスポンス設定情報表示
     */
    static void show_AdHidden(Activity _activity,Context _context) {
        // 設定ウィンドウを表示する
        Intent intent = new Intent(_context, AdmobHiddenActivity.class);
        // These extras reuse the constants and resources given to argAdInfo in PgCommonAd: the
        // 1000 ms timer, hidden style 1, the release banner ID and the reward ID list.
        intent.putExtra("bAdvDebugFlag", BuildConfig.bDEBUG);
        intent.putExtra("iAdvTimer_millisec", PgCommonConstants.videoreward.timer_millisec);
        intent.putExtra("iAdHiddenStyleNo", PgCommonConstants.adInfo.hidden_style);
        intent.putExtra("iAdHidden_admob_Banner_ID", R.string.admob_id);
        intent.putExtra("sAdHidden_admob_id_rw_list", _activity.getResources().getStringArray(R.array.adhidden_admob_id_rw_list));
        // The request code is 0, and no result handling is shown here.
        _activity.startActivityForResult(intent, 0);
    }
}
