/*
 * Sets up the ad helper of a screen from a settings holder, argAdInfo, which works with either an
 * activity-based or a fragment-activity-based helper. setAdInfo keeps the main screen's settings
 * in a static field, then dispatches on iAdActivityStyle to one of two mirrored routines. Each
 * routine applies the banner layout and sets up main-screen or interstitial behaviour. It then
 * picks debug or release IDs and a banner size through getBannerAdId, getInterstitialAdId,
 * isLandscape and getAdSize, and copies the video-reward settings last. Set every field of
 * argAdInfo before calling setAdInfo, because the fields are read only during that call.
 */
package jp.co.ralsafen.nsdev.footwork;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;

import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.NSDEV_adViewFragmentStdActivity;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.NSDEV_adViewStdActivity;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.Nsdev_stdCommon;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.nsdev_AdCommon;

public class PgCommonAd {

    /**
     * Holds the last argAdInfo passed to setAdInfo whose bMain was true. It stays null until such
     * a call happens, and later main calls replace it.
     */
    static argAdInfo _argAdInfo_main = null;

	static argAdInfo getMainInfo(){
		return _argAdInfo_main;
	}

    /**
     * Holds the settings for one screen. The constructor you pick decides which one of the two
     * helper fields is filled and which style is recorded; the other helper field stays null. The
     * four-argument forms also copy shared flags from an earlier instance through setInit.
     */
    public static  class argAdInfo {
        public static class NSDevAdActivityStyle {
            public static final int Style_Activity = 0;
            public static final int Style_FragmentActivity = 1;
        }

        Activity activity = null;
        Context context = null;
        NSDEV_adViewStdActivity nsdevAdViewStdActivity = null;
        NSDEV_adViewFragmentStdActivity nsdevAdViewFragmentStdActivity = null;
        /**
         * setAdInfo reads this value to choose which helper field it dereferences, so it must
         * match the helper that the constructor filled.
         */
        int iAdActivityStyle = NSDevAdActivityStyle.Style_Activity;
        public argAdInfo(Activity activity,Context context,NSDEV_adViewStdActivity nsdevAdViewStdActivity){
            this.activity = activity;
            this.context = context;
            this.nsdevAdViewStdActivity = nsdevAdViewStdActivity;
            iAdActivityStyle = NSDevAdActivityStyle.Style_Activity;
        }
        public argAdInfo(Activity activity,Context context,NSDEV_adViewFragmentStdActivity nsdevAdViewFragmentStdActivity){
            this.activity = activity;
            this.context = context;
            this.nsdevAdViewFragmentStdActivity = nsdevAdViewFragmentStdActivity;
            iAdActivityStyle = NSDevAdActivityStyle.Style_FragmentActivity;
        }
        public argAdInfo(Activity activity,Context context,NSDEV_adViewStdActivity nsdevAdViewStdActivity, argAdInfo _argAdInfo){
            this.activity = activity;
            this.context = context;
            this.nsdevAdViewStdActivity = nsdevAdViewStdActivity;
            iAdActivityStyle = NSDevAdActivityStyle.Style_Activity;
            setInit(_argAdInfo);
        }
        public argAdInfo(Activity activity, Context context, NSDEV_adViewFragmentStdActivity nsdevAdViewFragmentStdActivity, argAdInfo _argAdInfo){
            this.activity = activity;
            this.context = context;
            this.nsdevAdViewFragmentStdActivity = nsdevAdViewFragmentStdActivity;
            iAdActivityStyle = NSDevAdActivityStyle.Style_FragmentActivity;
            setInit(_argAdInfo);
        }
        /**
         * Copies only the debug flags, the two ad-swap flags, the interstitial message flag,
         * bMEDIUM_RECTANGLE and the test device ID. bMain, the layout, orientation and size
         * settings and the ad ID overrides keep their defaults. A null source leaves every field
         * as it is.
         */
        void setInit(argAdInfo _argAdInfo){
            if (_argAdInfo != null){
                this.bDEBUG = _argAdInfo.bDEBUG;
                this.bDEBUG_releaseId = _argAdInfo.bDEBUG_releaseId;
                this.bBannerAdChangeMyAd = _argAdInfo.bBannerAdChangeMyAd;
                this.bInterstitialAdChangeMyAd = _argAdInfo.bInterstitialAdChangeMyAd;
                this.bisISADChangeMsg = _argAdInfo.bisISADChangeMsg;
                this.bMEDIUM_RECTANGLE = _argAdInfo.bMEDIUM_RECTANGLE;
                this.sTestDeviceId = _argAdInfo.sTestDeviceId;
            }
        }

        boolean bDEBUG = false;
        boolean bDEBUG_releaseId = false;

        /**
         * When true, the routines call InitAd and setMainActivity and set no interstitial ID. When
         * false, they turn the interstitial on and give it its ID and limits.
         */
        boolean bMain = true;
        boolean bInterstitialAdLoadErrVisibleISActivity = true;
        /**
         * A value of 0 makes the Activity path skip the whole banner layout block. The
         * FragmentActivity path forwards the value even when it is 0.
         */
        int iLinearLayoutID = 0;
        boolean bMEDIUM_RECTANGLE = false;
        boolean bLandscape_MEDIUM_RECTANGLE = false;
        boolean bLandscape_BANNER = false;
        boolean bHorizontalRatio = false;
        float fHorizontalRatio = 1.0f;
        boolean bBannerAdChangeMyAd = false;
        boolean bInterstitialAdChangeMyAd = false;
        boolean bisISADChangeMsg = true;
        
        /**
         * Defaults come from PgCommonConstants: 1000 ms for the timer and 1 for the hidden style.
         * Both are copied into the helper's video-reward info at the end of setup.
         */
        int iVideorewardTimer_millisec = PgCommonConstants.videoreward.timer_millisec;
        int iAdHiddenStyleNo = PgCommonConstants.adInfo.hidden_style;
        int iCheckBox_style_id = 0;
        int iHiddenCheckStyle = 1;

        String sTestDeviceId = null;

        /**
         * When true and getAdSize returns a non-null size, that size wins over all orientation
         * rules in the ID routines. getAdSize returns BANNER whenever bHorizontalRatio is set,
         * even if adSize is also set.
         */
        boolean bSetAdSize = false;
        AdSize adSize = null;

        /**
         * A non-zero value replaces the default release resource ID. The debug-ID routines ignore
         * it and always use the debug resources.
         */
        int iBannerAdId = 0;
        int iInterstitialAdId = 0;

        /**
         * If iLLViewLPStyle stays 0, width and height are never forwarded to the helper.
         */
        public int iLLViewLPStyle = 0;
        public int iLLViewLPWidth = LinearLayout.LayoutParams.MATCH_PARENT;
        public int iLLViewLPHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    }
    /**
     * Records the main settings before dispatching, so getMainInfo sees them even when the style
     * is unknown. An unknown style value makes no helper calls.
     */
    void setAdInfo(argAdInfo _argAdInfo) {
        if (_argAdInfo.bMain == true){
        	_argAdInfo_main = _argAdInfo;
        }
        switch (_argAdInfo.iAdActivityStyle){
            default:
                break;
            case argAdInfo.NSDevAdActivityStyle.Style_Activity:
                setAdInfo_Activity(_argAdInfo);
                break;
            case argAdInfo.NSDevAdActivityStyle.Style_FragmentActivity:
                setAdInfo_FragmentActivity(_argAdInfo);
                break;
        }
    }
    void setAdInfo_Activity(argAdInfo _argAdInfo) {
        // The orientation is computed once here and passed to whichever ID routine runs, so both
        // the size choice and the ID choice see the same value.
        boolean bLandscapeFlag = isLandscape(_argAdInfo);


        if (_argAdInfo.iLinearLayoutID != 0) {

            // The layout ID is handed over last, after the view style and any custom layout params
            // are set.
            _argAdInfo.nsdevAdViewStdActivity.setAdBannerViewStyle(1);
            if (_argAdInfo.iLLViewLPStyle != 0) {
				nsdev_AdCommon.NSDev_LinearLayoutLayoutParams_Info _linearLayoutParams_Info = new nsdev_AdCommon.NSDev_LinearLayoutLayoutParams_Info();
				_linearLayoutParams_Info.iLLViewLPStyle = _argAdInfo.iLLViewLPStyle;
				_linearLayoutParams_Info.iLLViewLPWidth = _argAdInfo.iLLViewLPWidth;
				_linearLayoutParams_Info.iLLViewLPHeight = _argAdInfo.iLLViewLPHeight;
				_argAdInfo.nsdevAdViewStdActivity.setAdBannerViewLayoutParams(_linearLayoutParams_Info);
            }
            _argAdInfo.nsdevAdViewStdActivity.setAdBannerAdLinearLayoutID(_argAdInfo.iLinearLayoutID);
        }


		if (_argAdInfo.bMain) {
            _argAdInfo.nsdevAdViewStdActivity.InitAd(true);
            _argAdInfo.nsdevAdViewStdActivity.setMainActivity(true);

        } else {
            _argAdInfo.nsdevAdViewStdActivity.bInterstitialAd(true);
            _argAdInfo.nsdevAdViewStdActivity.setInterstitialAdChangeMyAd(_argAdInfo.bInterstitialAdChangeMyAd);
            _argAdInfo.nsdevAdViewStdActivity.setInterstitialAdChangeMsg(_argAdInfo.bisISADChangeMsg);
            _argAdInfo.nsdevAdViewStdActivity.bInterstitialAdLoadErrVisibleISActivity(_argAdInfo.bInterstitialAdLoadErrVisibleISActivity);
            // Limits the interstitial with PgCommonConstants.InterstitialAd.iOpenCount, which is
            // 3.
            _argAdInfo.nsdevAdViewStdActivity._setAdMaxValue(nsdev_AdCommon.NSDEV_AD_STYLE.InterstitialAd,PgCommonConstants.InterstitialAd.iOpenCount);
		}
		_argAdInfo.nsdevAdViewStdActivity.setBannerAdChangeMyAd(_argAdInfo.bBannerAdChangeMyAd);


        // The size is resolved before the debug or release branch so that either ID routine can
        // use it. Its value may be null.
        AdSize adSize = getAdSize(_argAdInfo);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        _argAdInfo.nsdevAdViewStdActivity.setAdBannerAdLinearLayoutLayoutParams(layoutParams);

        // There are three outcomes. With bDEBUG false, release IDs are used. With bDEBUG and
        // bDEBUG_releaseId both true, release IDs are used in debug mode, plus a test device. With
        // bDEBUG true alone, debug IDs are used.
        if (_argAdInfo.bDEBUG) {
            _argAdInfo.nsdevAdViewStdActivity.setAdDebug(true);
            if (_argAdInfo.bDEBUG_releaseId) {
                setAdInfo_Activity_setReleaseID(bLandscapeFlag,adSize,_argAdInfo);
                // The test device is registered only when the library's isNull check rejects
                // sTestDeviceId. It is added to both the init list and the per-request list.
                if (!Nsdev_stdCommon.NSDStr.isNull(_argAdInfo.sTestDeviceId)) {
                    _argAdInfo.nsdevAdViewStdActivity._setReleaseTestDevice(true);
                    _argAdInfo.nsdevAdViewStdActivity._addInitTestDeviceAd(_argAdInfo.sTestDeviceId);
                    _argAdInfo.nsdevAdViewStdActivity._addTestDeviceAd(_argAdInfo.sTestDeviceId);
                }
            } else {
                setAdInfo_Activity_setDEBUGID(bLandscapeFlag,adSize,_argAdInfo);
            }
        } else {
            setAdInfo_Activity_setReleaseID(bLandscapeFlag,adSize,_argAdInfo);
        }

        // The helper's current video-reward info is read, four fields are overwritten, and the
        // info is written back. Reading the resource array goes through activity, so activity must
        // be non-null.
        nsdev_AdCommon.NSDEV_VIDEOREWARD_INFO _videorewardInfo = _argAdInfo.nsdevAdViewStdActivity.getVideorewadInfo();
        _videorewardInfo.timer_millisec = _argAdInfo.iVideorewardTimer_millisec;
        _videorewardInfo.iAdHiddenStyleNo = _argAdInfo.iAdHiddenStyleNo;
        _videorewardInfo.iCheckBox_style_id = _argAdInfo.iCheckBox_style_id;
        _videorewardInfo.sAdHidden_admob_id_rw_list = _argAdInfo.activity.getResources().getStringArray(R.array.adhidden_admob_id_rw_list);
        _argAdInfo.nsdevAdViewStdActivity.setVideorewadInfo(_videorewardInfo);
    }
    /**
     * Chooses the banner size in three steps. First, a forced size applies if bSetAdSize is set
     * and adSize is non-null. Next comes the plain portrait case, which uses BANNER from getAdSize
     * if bHorizontalRatio is set and the helper's default otherwise. Last, MEDIUM_RECTANGLE is
     * used unless the device is in landscape with bLandscape_BANNER set. Example: with
     * bLandscape_MEDIUM_RECTANGLE set, a landscape device gets MEDIUM_RECTANGLE, and the same
     * device in portrait gets the default banner.
     */
    void setAdInfo_Activity_setDEBUGID(boolean bLandscapeFlag,AdSize adSize, argAdInfo _argAdInfo) {

        _argAdInfo.nsdevAdViewStdActivity.setAdadmobID(R.string.admob_debug);


        int iAdID = getBannerAdId(true,_argAdInfo);
        int iIS_AdID = getInterstitialAdId(true,_argAdInfo);
        if (_argAdInfo.bSetAdSize && adSize != null) {
            _argAdInfo.nsdevAdViewStdActivity.setAdBannerAdID(iAdID, adSize);
        } else
        if ((bLandscapeFlag == false) && (_argAdInfo.bMEDIUM_RECTANGLE == false) && (_argAdInfo.bLandscape_BANNER == false)) {
            if (_argAdInfo.bHorizontalRatio) {//BANNER
                _argAdInfo.nsdevAdViewStdActivity.setAdBannerAdID(iAdID, adSize);
            } else {
                _argAdInfo.nsdevAdViewStdActivity.setAdBannerAdID(iAdID);
            }
        } else {
            if ((bLandscapeFlag == true) && (_argAdInfo.bLandscape_BANNER == true)) {
                _argAdInfo.nsdevAdViewStdActivity.setAdBannerAdID(iAdID);
            } else {
                _argAdInfo.nsdevAdViewStdActivity.setAdBannerAdID(iAdID, AdSize.MEDIUM_RECTANGLE);    //MEDIUM_RECTANGLE = 300 x 250
            }
        }
        // Only non-main screens get an interstitial ID, which matches the bInterstitialAd(true)
        // call made for them earlier.
        if (!_argAdInfo.bMain) {
            _argAdInfo.nsdevAdViewStdActivity.setAdInterstitialAdID(iIS_AdID, true, true);
        }
    }
    /**
     * Same size rules as the debug routine, but it uses the release app resource and release IDs,
     * which iBannerAdId and iInterstitialAdId can override.
     */
    void setAdInfo_Activity_setReleaseID(boolean bLandscapeFlag,AdSize adSize,argAdInfo _argAdInfo) {
        _argAdInfo.nsdevAdViewStdActivity.setAdadmobID(R.string.admob);

        int iAdID = getBannerAdId(false,_argAdInfo);
        int iIS_AdID = getInterstitialAdId(false,_argAdInfo);
        if (_argAdInfo.bSetAdSize && adSize != null) {
            _argAdInfo.nsdevAdViewStdActivity.setAdBannerAdID(iAdID, adSize);
        } else
        if ((bLandscapeFlag == false) && (_argAdInfo.bMEDIUM_RECTANGLE == false) && (_argAdInfo.bLandscape_BANNER == false)) {
            if (_argAdInfo.bHorizontalRatio) {//BANNER
                _argAdInfo.nsdevAdViewStdActivity.setAdBannerAdID(iAdID,adSize);
            } else {
                _argAdInfo.nsdevAdViewStdActivity.setAdBannerAdID(iAdID);
            }
        } else {
            if ((bLandscapeFlag == true) && (_argAdInfo.bLandscape_BANNER == true)) {
                _argAdInfo.nsdevAdViewStdActivity.setAdBannerAdID(iAdID);
            } else {
                _argAdInfo.nsdevAdViewStdActivity.setAdBannerAdID(iAdID, AdSize.MEDIUM_RECTANGLE);// MEDIUM_RECTANGLE = 300 x 250
            }
        }
        if (!_argAdInfo.bMain) {
            _argAdInfo.nsdevAdViewStdActivity.setAdInterstitialAdID(iIS_AdID, true, true);
        }
    }

    /**
     * Mirrors setAdInfo_Activity for the fragment helper. One difference: the view style, layout
     * params and layout ID here are applied without checking iLinearLayoutID.
     */
    void setAdInfo_FragmentActivity(argAdInfo _argAdInfo) {
        boolean bLandscapeFlag = isLandscape(_argAdInfo);


        _argAdInfo.nsdevAdViewFragmentStdActivity.setAdBannerViewStyle(1);
        if (_argAdInfo.iLLViewLPStyle != 0) {
            nsdev_AdCommon.NSDev_LinearLayoutLayoutParams_Info _linearLayoutParams_Info = new nsdev_AdCommon.NSDev_LinearLayoutLayoutParams_Info();
            _linearLayoutParams_Info.iLLViewLPStyle = _argAdInfo.iLLViewLPStyle;
            _linearLayoutParams_Info.iLLViewLPWidth = _argAdInfo.iLLViewLPWidth;
            _linearLayoutParams_Info.iLLViewLPHeight = _argAdInfo.iLLViewLPHeight;
            _argAdInfo.nsdevAdViewFragmentStdActivity.setAdBannerViewLayoutParams(_linearLayoutParams_Info);
        }
        _argAdInfo.nsdevAdViewFragmentStdActivity.setAdBannerAdLinearLayoutID(_argAdInfo.iLinearLayoutID);


        if (_argAdInfo.bMain) {
            _argAdInfo.nsdevAdViewFragmentStdActivity.InitAd(true);
            _argAdInfo.nsdevAdViewFragmentStdActivity.setMainActivity(true);

        } else {
            _argAdInfo.nsdevAdViewFragmentStdActivity.bInterstitialAd(true);
            _argAdInfo.nsdevAdViewFragmentStdActivity.setInterstitialAdChangeMyAd(_argAdInfo.bInterstitialAdChangeMyAd);
            _argAdInfo.nsdevAdViewFragmentStdActivity.setInterstitialAdChangeMsg(_argAdInfo.bisISADChangeMsg);
            _argAdInfo.nsdevAdViewFragmentStdActivity.bInterstitialAdLoadErrVisibleISActivity(_argAdInfo.bInterstitialAdLoadErrVisibleISActivity);
            _argAdInfo.nsdevAdViewFragmentStdActivity._setAdMaxValue(nsdev_AdCommon.NSDEV_AD_STYLE.InterstitialAd,PgCommonConstants.InterstitialAd.iOpenCount);
        }
        _argAdInfo.nsdevAdViewFragmentStdActivity.setBannerAdChangeMyAd(_argAdInfo.bBannerAdChangeMyAd);


        AdSize adSize = getAdSize(_argAdInfo);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        _argAdInfo.nsdevAdViewFragmentStdActivity.setAdBannerAdLinearLayoutLayoutParams(layoutParams);

        if (_argAdInfo.bDEBUG) {
            _argAdInfo.nsdevAdViewFragmentStdActivity.setAdDebug(true);
            if (_argAdInfo.bDEBUG_releaseId) {
                setAdInfo_FragmentActivity_setReleaseID(bLandscapeFlag,adSize,_argAdInfo);
                if (!Nsdev_stdCommon.NSDStr.isNull(_argAdInfo.sTestDeviceId)) {
                    _argAdInfo.nsdevAdViewFragmentStdActivity._setReleaseTestDevice(true);
                    _argAdInfo.nsdevAdViewFragmentStdActivity._addInitTestDeviceAd(_argAdInfo.sTestDeviceId);
                    _argAdInfo.nsdevAdViewFragmentStdActivity._addTestDeviceAd(_argAdInfo.sTestDeviceId);
                }
            } else {
                setAdInfo_FragmentActivity_setDEBUGID(bLandscapeFlag,adSize,_argAdInfo);
            }
        } else {
            setAdInfo_FragmentActivity_setReleaseID(bLandscapeFlag,adSize,_argAdInfo);
        }
        nsdev_AdCommon.NSDEV_VIDEOREWARD_INFO _videorewardInfo = _argAdInfo.nsdevAdViewFragmentStdActivity.getVideorewadInfo();
        _videorewardInfo.timer_millisec = _argAdInfo.iVideorewardTimer_millisec;
        _videorewardInfo.iAdHiddenStyleNo = _argAdInfo.iAdHiddenStyleNo;
        _videorewardInfo.iCheckBox_style_id = _argAdInfo.iCheckBox_style_id;
        _videorewardInfo.sAdHidden_admob_id_rw_list = _argAdInfo.activity.getResources().getStringArray(R.array.adhidden_admob_id_rw_list);

        _argAdInfo.nsdevAdViewFragmentStdActivity.setVideorewadInfo(_videorewardInfo);
    }
    /**
     * Fragment-helper copy of the debug-ID routine, with the same size choice and the interstitial
     * ID set only for non-main screens.
     */
    void setAdInfo_FragmentActivity_setDEBUGID(boolean bLandscapeFlag,AdSize adSize, argAdInfo _argAdInfo) {
        _argAdInfo.nsdevAdViewFragmentStdActivity.setAdadmobID(R.string.admob_debug);

        int iAdID = getBannerAdId(true,_argAdInfo);
        int iIS_AdID = getInterstitialAdId(true,_argAdInfo);
        if (_argAdInfo.bSetAdSize && adSize != null) {
            _argAdInfo.nsdevAdViewFragmentStdActivity.setAdBannerAdID(iAdID, adSize);
        } else
        if ((bLandscapeFlag == false) && (_argAdInfo.bMEDIUM_RECTANGLE == false) && (_argAdInfo.bLandscape_BANNER == false)) {
            if (_argAdInfo.bHorizontalRatio) {//BANNER
                _argAdInfo.nsdevAdViewFragmentStdActivity.setAdBannerAdID(iAdID, adSize);
            } else {
                _argAdInfo.nsdevAdViewFragmentStdActivity.setAdBannerAdID(iAdID);
            }
        } else {
            if ((bLandscapeFlag == true) && (_argAdInfo.bLandscape_BANNER == true)) {
                _argAdInfo.nsdevAdViewFragmentStdActivity.setAdBannerAdID(iAdID);
            } else {
                _argAdInfo.nsdevAdViewFragmentStdActivity.setAdBannerAdID(iAdID, AdSize.MEDIUM_RECTANGLE);    //MEDIUM_RECTANGLE = 300 x 250
            }
        }
        if (!_argAdInfo.bMain) {
            _argAdInfo.nsdevAdViewFragmentStdActivity.setAdInterstitialAdID(iIS_AdID, true, true);
        }
    }
    /**
     * Fragment-helper copy of the release-ID routine, with the same size choice and the same rules
     * for overriding IDs.
     */
    void setAdInfo_FragmentActivity_setReleaseID(boolean bLandscapeFlag,AdSize adSize, argAdInfo _argAdInfo) {
        _argAdInfo.nsdevAdViewFragmentStdActivity.setAdadmobID(R.string.admob);

        int iAdID = getBannerAdId(false,_argAdInfo);
        int iIS_AdID = getInterstitialAdId(false,_argAdInfo);
        if (_argAdInfo.bSetAdSize && adSize != null) {
            _argAdInfo.nsdevAdViewFragmentStdActivity.setAdBannerAdID(iAdID, adSize);
        } else
        if ((bLandscapeFlag == false) && (_argAdInfo.bMEDIUM_RECTANGLE == false) && (_argAdInfo.bLandscape_BANNER == false)) {
            if (_argAdInfo.bHorizontalRatio) {//BANNER
                _argAdInfo.nsdevAdViewFragmentStdActivity.setAdBannerAdID(iAdID, adSize);
            } else {
                _argAdInfo.nsdevAdViewFragmentStdActivity.setAdBannerAdID(iAdID);
            }
        } else {
            if ((bLandscapeFlag == true) && (_argAdInfo.bLandscape_BANNER == true)) {
                _argAdInfo.nsdevAdViewFragmentStdActivity.setAdBannerAdID(iAdID);
            } else {
                _argAdInfo.nsdevAdViewFragmentStdActivity.setAdBannerAdID(iAdID, AdSize.MEDIUM_RECTANGLE);// MEDIUM_RECTANGLE = 300 x 250
            }
        }
        if (!_argAdInfo.bMain) {
            _argAdInfo.nsdevAdViewFragmentStdActivity.setAdInterstitialAdID(iIS_AdID, true, true);
        }
    }



    /**
     * Passes no settings, so the release result is always the default R.string.admob_id.
     */
    int getBannerAdId(boolean bDebug) {
        return getBannerAdId(bDebug,null);
    }
    /**
     * Debug always returns the debug resource. Otherwise a non-zero iBannerAdId wins, and a null
     * holder or a zero value falls back to R.string.admob_id.
     */
    int getBannerAdId(boolean bDebug,argAdInfo _argAdInfo) {
        if (bDebug) {
            return R.string.admob_id_debug;
        }
        if (_argAdInfo != null) {
            if (_argAdInfo.iBannerAdId != 0) {
                return _argAdInfo.iBannerAdId;
            }
        }
        return R.string.admob_id;
    }
    int getInterstitialAdId(boolean bDebug){
        return getInterstitialAdId(bDebug,null);
    }
    /**
     * Follows the same precedence as getBannerAdId, using the interstitial resources and
     * iInterstitialAdId.
     */
    int getInterstitialAdId(boolean bDebug,argAdInfo _argAdInfo){
        if (bDebug){
            return R.string.admob_id_is_debug;
        }
        if (_argAdInfo != null) {
            if (_argAdInfo.iInterstitialAdId != 0) {
                return _argAdInfo.iInterstitialAdId;
            }
        }
        return R.string.admob_id_is;
    }


    /**
     * The device orientation is checked only when one of the two landscape flags is set. Otherwise
     * this returns false even on a landscape screen. The check reads through context, which must
     * then be non-null.
     */
    boolean isLandscape(argAdInfo _argAdInfo){
        boolean bFlag = false;
        if ((_argAdInfo.bLandscape_MEDIUM_RECTANGLE == true) || (_argAdInfo.bLandscape_BANNER == true)) {
            bFlag = (_argAdInfo.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
        return bFlag;
    }
    /**
     * bHorizontalRatio forces BANNER. Otherwise the configured adSize is returned, which may be
     * null, and null sends the ID routines to their other size rules.
     */
    AdSize getAdSize(argAdInfo _argAdInfo){
        AdSize adSize = null;

        if (_argAdInfo.bHorizontalRatio) {//BANNER
            adSize = AdSize.BANNER;
        } else {
            if (_argAdInfo.adSize != null) {
                adSize = _argAdInfo.adSize;
            }
        }

        return adSize;
    }
}
