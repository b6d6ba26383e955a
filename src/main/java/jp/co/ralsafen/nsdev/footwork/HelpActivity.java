/*
 * Help screen: it loads the help layout, registers itself under the HelpActivity ID and hands
 * PgCommonAd a non-main ad setup that shows a medium rectangle inside lladViewHelp. It then sets
 * the menu button ID and calls super.onCreate last, after all of this setup.
 */
package jp.co.ralsafen.nsdev.footwork;

import android.os.Bundle;

import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.NSDEV_adViewStdActivity;

public class HelpActivity extends NSDEV_adViewStdActivity {

    // ---------------------------------------------------------
    //   (1) 起動時の最初の処理
    // ---------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.help);

        // The ad info built next reuses PgCommonAd.getMainInfo() but marks this screen as not the
        // main one.
        super.setAdActivityID(PgCommonMenu.ACTIVITY_ID_INFO.HelpActivity);
        PgCommonAd.argAdInfo ai = new PgCommonAd.argAdInfo(this, this, this, PgCommonAd.getMainInfo());
        ai.bMain = false;
        ai.bDEBUG = BuildConfig.bDEBUG;
        ai.bDEBUG_releaseId = false;
        ai.iLinearLayoutID = R.id.lladViewHelp;
        ai.bMEDIUM_RECTANGLE = true;
        new PgCommonAd().setAdInfo(ai);

        // 標準メニューのボタン
        _nsdev_std_info._btn_menu_ID = R.id.btn_menu;

        menuAdClickEnd(true);

        // 共通処理終了
        super.onCreate(savedInstanceState);
    }
}
