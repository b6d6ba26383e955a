// Stand-in for the maker's ad library (jp.co.ralsafen.nsdev.nsdevStdAdLibrary2), which can't be had.
// No ad of any kind is shown: the ad setters hold or drop their values and the ad areas stay empty.
// What the app hands it for its screens works: the app name, the menu button, the options menu with
// its help submenus, help, end/return, browser links, and the menu lock while a run is on.
package jp.co.ralsafen.nsdev.nsdevStdAdLibrary2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdSize;

public class NSDEV_adViewStdActivity extends Activity {

    public nsdev_AdCommon.NSDEV_STD_INFO _nsdev_std_info = new nsdev_AdCommon.NSDEV_STD_INFO();

    private int iAdMenuID = 0;
    private String sAdMenuNotOpenMsg = null;
    private boolean bAdMenuNotOpen = false;
    private boolean bAdMenuClickEnd = false;
    private nsdev_AdCommon.NSDEV_VIDEOREWARD_INFO videorewardInfo = new nsdev_AdCommon.NSDEV_VIDEOREWARD_INFO();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (_nsdev_std_info.tv_appname_ID != 0 && _nsdev_std_info._app_name_string_ID != 0) {
            ((TextView) findViewById(_nsdev_std_info.tv_appname_ID)).setText(_nsdev_std_info._app_name_string_ID);
        }
        if (_nsdev_std_info._btn_menu_ID != 0) {
            findViewById(_nsdev_std_info._btn_menu_ID).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bAdMenuClickEnd) {
                        finish();
                    } else {
                        openOptionsMenu();
                    }
                }
            });
        }
    }

    // ---- screen and menu ----
    public void setAdActivityID(int iActivityID) {
    }

    public void setAdMenuID(int iMenuID) {
        iAdMenuID = iMenuID;
    }

    public void setAdMenuNotOpenMsg(String sMsg) {
        sAdMenuNotOpenMsg = sMsg;
    }

    /** While true the options menu does not open, and the not-open message shows instead. */
    public void menuAdNotOpen(boolean bNotOpen) {
        bAdMenuNotOpen = bNotOpen;
    }

    /** When true the menu button closes the screen instead of opening the menu. */
    public void menuAdClickEnd(boolean bClickEnd) {
        bAdMenuClickEnd = bClickEnd;
    }

    public void finishActivity() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        if (iAdMenuID == 0) {
            return false;
        }
        getMenuInflater().inflate(iAdMenuID, menu);
        for (nsdev_AdCommon.NSDEV_EQUAL_MENU_IFNO emi : _nsdev_std_info.equalMenuIfnoArrayList) {
            MenuItem parent = menu.findItem(emi._menuItem_ID);
            if (parent != null && parent.getSubMenu() != null && emi._menuXmlFile_ID != 0) {
                getMenuInflater().inflate(emi._menuXmlFile_ID, parent.getSubMenu());
            }
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (bAdMenuNotOpen) {
            if (sAdMenuNotOpenMsg != null) {
                Toast.makeText(this, sAdMenuNotOpenMsg, Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int iItemID = item.getItemId();
        if (iItemID == _nsdev_std_info._menu_help_ID && _nsdev_std_info._helpActivity != null) {
            startActivity(new Intent(this, _nsdev_std_info._helpActivity));
            return true;
        }
        if (iItemID == _nsdev_std_info._menu_end_ID || iItemID == _nsdev_std_info._menu_ret_ID) {
            finish();
            return true;
        }
        for (nsdev_AdCommon.NSDEV_GOOGLE_SITE site : _nsdev_std_info.googleSiteArrayList) {
            if (iItemID == site._menu_ID) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(site._google_site_AddUrl)));
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    // ---- ads: nothing is shown ----
    public void setStartupMsgPositiveRight(boolean bRight) {
    }

    public void InitAd(boolean bInit) {
    }

    public void setMainActivity(boolean bMain) {
    }

    public void setAdDebug(boolean bDebug) {
    }

    public void setAdadmobID(int iAdmobID) {
    }

    public void setAdBannerViewStyle(int iStyle) {
    }

    public void setAdBannerViewLayoutParams(nsdev_AdCommon.NSDev_LinearLayoutLayoutParams_Info info) {
    }

    public void setAdBannerAdLinearLayoutID(int iLinearLayoutID) {
    }

    public void setAdBannerAdLinearLayoutLayoutParams(LinearLayout.LayoutParams layoutParams) {
    }

    public void setBannerAdChangeMyAd(boolean bChange) {
    }

    public void setAdBannerAdID(int iAdID) {
    }

    public void setAdBannerAdID(int iAdID, AdSize adSize) {
    }

    public void bInterstitialAd(boolean bInterstitial) {
    }

    public void setInterstitialAdChangeMyAd(boolean bChange) {
    }

    public void setInterstitialAdChangeMsg(boolean bChange) {
    }

    public void bInterstitialAdLoadErrVisibleISActivity(boolean bVisible) {
    }

    public void setAdInterstitialAdID(int iAdID, boolean b1, boolean b2) {
    }

    public void _setAdMaxValue(int iAdStyle, int iMaxValue) {
    }

    public void _setReleaseTestDevice(boolean bTestDevice) {
    }

    public void _addInitTestDeviceAd(String sDeviceId) {
    }

    public void _addTestDeviceAd(String sDeviceId) {
    }

    public nsdev_AdCommon.NSDEV_VIDEOREWARD_INFO getVideorewadInfo() {
        return videorewardInfo;
    }

    public void setVideorewadInfo(nsdev_AdCommon.NSDEV_VIDEOREWARD_INFO info) {
        videorewardInfo = info;
    }
}
