/*
 * Process-wide static state and helpers shared by the app's screens. PgInfo holds the user
 * settings together with the running state of a session; load_preferences and save_preferences
 * move the settings between PgInfo and SharedPreferences under keys spelled like the fields.
 * getNearFontSize measures text with a TextPaint to find a font size that fits a box. The ad and
 * menu helpers fill an nsdev_AdCommon.NSDEV_STD_INFO before the library uses it. prefShared must
 * be assigned before either preference method is called without its own SharedPreferences.
 */
package jp.co.ralsafen.nsdev.footwork;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.ArrayList;

import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.NSDEV_adViewFragmentStdActivity;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.NSDEV_adViewStdActivity;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.Nsdev_stdCommon;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.nsdev_AdCommon;

public class PgCommon {
	// --------------------------------------------------------------------------
	// (1) ユーティリティー
	// --------------------------------------------------------------------------

	public static class DispListInfo {
		public ArrayList<Integer> DispList = 
				new ArrayList<Integer>();
	}

	// --------------------------------------------------------------------------
	// (2) 一般的な変数定義
	// --------------------------------------------------------------------------

	public static Context ct = null;
	/**
	 * Fallback store: load_preferences uses it when passed null, and save_preferences uses it when
	 * its SharedPreferences argument is null; if it is still null then, the call throws a
	 * NullPointerException.
	 */
	public static SharedPreferences prefShared = null;

	// --------------------------------------------------------------------------
	// (3) 個別処理
	// --------------------------------------------------------------------------

	// --------------------------------
	// (3.1) 共有変数
	// --------------------------------

	public static PgInfoC PgInfo =  new PgInfoC();
	/**
	 * Mixes two kinds of fields: configuration (pre_sec through i_color_magenta), which copy() and
	 * the preference methods handle, and run state (bStart onward), which they leave alone.
	 */
	public static class PgInfoC {
		/**
		 * Sets every configuration default to its starting value and the run state to stopped and
		 * empty; iColor and dispListInfoList are not assigned here, so they stay null until other
		 * code sets them.
		 */
		public PgInfoC(){
			pre_sec 	= 5;
			view_sec	= 35;
			view_sec_Millis	= 0;
			view_count	= 5;
			rest_sec 	= 5;
			repeat_count= 5;
			char_type	= PgCommonConstants.CharType_Style.Style_Arrow;

			b_disp_countdown = true;
			iFake = 3;

			i_disp_left_up 	 = 1;
			i_disp_right_up  = 1;
			i_disp_left_down  = 1;
			i_disp_right_down = 1;

			i_disp_left  = 1;
			i_disp_right = 1;
			i_disp_up    = 1;
			i_disp_down  = 1;

			bDuplication  = true;

			i_color_black   = 1;
			i_color_red     = 1;
			i_color_green   = 1;
			i_color_blue    = 1;
			i_color_yellow  = 1;
			i_color_magenta = 1;

			bStart = false;
			RunState = PgCommonConstants.State_Style.Style_Stop;
			now_view_count = 0;
			now_repeat_count = 0;

			// Four symbol sets of eight entries each; the row is chosen by a char_type value and
			// the column by a position index, as getCharTypeString does.
			charValue =new String[][]{
					 {"↖","↗","↙","↘","←","→","↑","↓"}
					,{ "1", "2", "3", "4", "5", "6", "7", "8"}
					,{ "A", "B", "C", "D", "E", "F", "G", "H"}
					,{ "▲","＋","☓","■","◆","▼","●","★"}
			};
			DispList = new ArrayList<Integer>();
			DispFakeList = new ArrayList<Integer>();
			DispList_Source = new ArrayList<Integer>();
			Count_DispList = 0;
			sFakeText = "";
			iFakeColor = 0;

			ColorList = new ArrayList<Integer>();
			ColorFakeList = new ArrayList<Integer>();
			ColorList_Source = new ArrayList<Integer>();
			Count_ColorList = 0;

			lStarttime = 0;
			lDispStarttime = 0;
			lFakeStarttime = 0;
			lRestStarttime = 0;
			bChangeItem = false;
			bChangeFakeItem = false;
			iSetBeforeValue = -1;

			iColor_black = 0;
			iColor_red = 0;
			iColor_green = 0;
			iColor_blue = 0;
			iColor_yellow = 0;
			iColor_magenta = 0;
			iColor_silver = 0;
			iColor_LastColor = 0;
			sLastText = "";
		}
		/**
		 * Copies only configuration fields; run state, the lists and charValue keep this object's
		 * values. view_sec_Millis is copied here even though the preference methods neither save
		 * nor load it.
		 */
		public void copy(PgInfoC s){
			pre_sec 	= s.pre_sec;
			view_sec	= s.view_sec;
			view_sec_Millis = s.view_sec_Millis;
			view_count	= s.view_count;
			rest_sec 	= s.rest_sec;
			repeat_count= s.repeat_count;
			char_type	= s.char_type;

			b_disp_countdown = s.b_disp_countdown;
			iFake = s.iFake;

			i_disp_left_up 	 = s.i_disp_left_up;
			i_disp_right_up  = s.i_disp_right_up;
			i_disp_left_down  = s.i_disp_left_down;
			i_disp_right_down = s.i_disp_right_down;

			i_disp_left  = s.i_disp_left;
			i_disp_right = s.i_disp_right;
			i_disp_up    = s.i_disp_up;
			i_disp_down  = s.i_disp_down;

			bDuplication  = s.bDuplication;

			i_color_black   = s.i_color_black;
			i_color_red     = s.i_color_red;
			i_color_green   = s.i_color_green;
			i_color_blue    = s.i_color_blue;
			i_color_yellow  = s.i_color_yellow;
			i_color_magenta = s.i_color_magenta;

			// 実行状態は復元しない。
		}

		public int 		pre_sec;
		public int 		view_sec;
		public long		view_sec_Millis;
		public int 		view_count;
		public int 		rest_sec;
		public int 		repeat_count;
		public int 		char_type;

		public boolean b_disp_countdown;
		public int 		iFake;

		public int 		i_disp_left_up;
		public int 		i_disp_right_up;
		public int 		i_disp_left_down;
		public int 		i_disp_right_down;

		public int 		i_disp_left;
		public int 		i_disp_right;
		public int 		i_disp_up;
		public int 		i_disp_down;

		public boolean 	bDuplication;

		public int 		i_color_black;
		public int 		i_color_red;
		public int 		i_color_green;
		public int 		i_color_blue;
		public int 		i_color_yellow;
		public int 		i_color_magenta;

		/**
		 * Run-state fields that copy() does not copy and the preference methods do not touch.
		 */
		public boolean bStart;
		public int RunState;
		public int now_view_count;
		public int now_repeat_count;

		public String[][] charValue;
		public ArrayList<Integer> DispList;
		public ArrayList<Integer> DispFakeList;
		public ArrayList<Integer> DispList_Source;
		public int Count_DispList;
		public String sFakeText;
		public int iFakeColor;

		public int[] iColor;
		public ArrayList<Integer> ColorList;
		public ArrayList<Integer> ColorFakeList;
		public ArrayList<Integer> ColorList_Source;
		public int Count_ColorList;
		public DispListInfo[] dispListInfoList;

		public long lStarttime;
		public long lDispStarttime;
		public long lFakeStarttime;
		public long lRestStarttime;
		public boolean bChangeItem;
		public boolean bChangeFakeItem;
		public int iSetBeforeValue;

		public int iColor_black;
		public int iColor_red;
		public int iColor_green;
		public int iColor_blue;
		public int iColor_yellow;
		public int iColor_magenta;
		public int iColor_silver;
		public int iColor_LastColor;

		public String sLastText;
	}

	/**
	 * iType must be a valid row of charValue (0 to 3), or the array access throws; the result
	 * joins two symbols of that row with " - ".
	 */
	public static String getCharTypeString(int iType) {
		return PgInfo.charValue[iType][PgCommonConstants.CharValueIndex.index_left_up] + " - " + PgInfo.charValue[iType][PgCommonConstants.CharValueIndex.index_down];
	}
	
	/** テキストに対するフォントサイズを計算して返す。
	 * ユーティリティー */
	public static class FontSizeInfo {
		public Typeface tface = null;
		public int targetWidth =0;
		public int targetHeight =0;
		/**
		 * Number of spaces appended to sText before measuring, so the chosen size leaves room for
		 * extra width.
		 */
		public int addSpaceCount =0;
		public String sText ="";
	}

	public static class Size {
		public int iWidth =0;
		public int iHeight=0;
	}
	/**
	 * Returns 0 without measuring when either target side is 0 or less, or when NSDStr.isNull
	 * reports the original sText. Otherwise a binary search over sizes 0 to 1000 is followed by a
	 * downward scan that uses a strict fit test.
	 */
	public static int getNearFontSize(FontSizeInfo fsi) {

		int iFontSize = 0;

		if(fsi.targetWidth <=0 || fsi.targetHeight <=0) {
			return iFontSize;
		}

		// テキスト
		String sText = fsi.sText;
		if(fsi.addSpaceCount > 0) {
			// new char[n] holds n NUL characters, and replacing them with spaces gives n spaces;
			// for n = 3, "ab" becomes "ab   ".
			sText = sText + new String(new char[fsi.addSpaceCount]).replace("\0", " ");
		}

		// Checks fsi.sText rather than the padded copy, so text made only of added spaces still
		// returns 0.
		if(Nsdev_stdCommon.NSDStr.isNull(fsi.sText)){
			return iFontSize;
		}

		// 2分探索で枠に収まるフォントサイズを求める。
		TextPaint paint = new TextPaint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setTypeface(fsi.tface);

		// a 最小値(最大値)を求める。
		int iMaxSearch = 1000;
		int iMax = iMaxSearch;
		int iMin = 0;

		// Finds the smallest size in [0, 1000] that overflows the box, where overflow means width
		// or height is greater than the target. Sizes below iMin fit with equality allowed. The
		// loop always ends with iMin equal to iMax; for example, if 40 fits and 41 overflows, both
		// end at 41.
		while (true ) {
			if(iMin >= iMax) {
				break;
			}

			int iMid = (iMin + iMax) / 2;
			Size s = getFontSize(paint, iMid, sText);
			if(fsi.targetWidth < s.iWidth || fsi.targetHeight < s.iHeight) {
				iMax = iMid;
			} else {
				iMin = iMid + 1;
			}
		}

		// 1. iMin
		Size szMin = getFontSize(paint, iMin, sText);
		// This test requires strictly smaller width and height, which is stricter than the search
		// above, so the size the search found can still be rejected here.
		if(fsi.targetWidth > szMin.iWidth && fsi.targetHeight > szMin.iHeight) {
			return iMin;
		}

		// 1. iMax
		Size szMax = getFontSize(paint, iMax, sText);
		if(fsi.targetWidth > szMax.iWidth && fsi.targetHeight > szMax.iHeight) {
			return iMax;
		}


		// 2. 枠に収まるサイズになるまで下げる。
		int iHit = 0;
		boolean bHit = false;
		while (true) {
			iMax = iMax - 1;
			Size s = getFontSize(paint, iMax, sText);
			if(fsi.targetWidth > s.iWidth && fsi.targetHeight > s.iHeight) {
				iHit = iMax;
				bHit = true;
			}
			if(bHit) {
				break;
			}
		}

		return iHit;
	}
	/**
	 * Height is the ceiling of |top| + |bottom| from the font metrics, and width is measureText
	 * truncated to an int. This sets the text size on the caller's paint, which keeps the last
	 * size measured.
	 */
	private static Size getFontSize(TextPaint paint, int iFontSize, String sText) {
		Size s = new Size();
		paint.setTextSize(iFontSize);

		// 高さ
		Paint.FontMetrics fm = paint.getFontMetrics();
		s.iHeight = (int)Math.ceil(Math.abs(fm.top) + Math.abs(fm.bottom));

		// 幅
		s.iWidth = (int)paint.measureText(sText);

		return s;
	}

	/** () を返す */
	public static String getKakkoNo(int iValue) {
		// 0 gives an empty string; any other value is wrapped in parentheses, so 5 gives "(5)" and
		// -2 gives "(-2)".
		String r = "";
		if(iValue != 0) {
			r = "(" + String.valueOf(iValue) + ")";
		}
		return r;
	}

	/** リストをシャッフルする */
	public static void shuffle_List(ArrayList<Integer> Src) {
		// Shuffles in place by swapping each position with a randomly chosen index in the whole
		// list; an empty list does nothing and IntRandom is never called.
		for(int i = 0; i<Src.size(); i++) {
			int iShuffle = Nsdev_stdCommon.NSDNumeric.IntRandom(0, Src.size() - 1);
			int iValue = Src.get(i);
			int iValueShuffle = Src.get(iShuffle);
			Src.set(i, iValueShuffle);
			Src.set(iShuffle, iValue);
		}
	}

	/** 初期値を読み込む */
	public static void load_preferences(SharedPreferences preferences) {

		if(null == preferences) {
			preferences = PgCommon.prefShared;
		}

		// Each read uses the current PgInfo value as its default, so a missing key keeps the
		// constructor default or a value set earlier.
		PgCommon.PgInfo.pre_sec = preferences.getInt		("pre_sec"		, PgCommon.PgInfo.pre_sec);
		PgCommon.PgInfo.view_sec = preferences.getInt		("view_sec"		, PgCommon.PgInfo.view_sec);
		PgCommon.PgInfo.view_count = preferences.getInt		("view_count"	, PgCommon.PgInfo.view_count);
		PgCommon.PgInfo.rest_sec  = preferences.getInt		("rest_sec"		, PgCommon.PgInfo.rest_sec);
		PgCommon.PgInfo.repeat_count = preferences.getInt	("repeat_count"	, PgCommon.PgInfo.repeat_count);

		PgCommon.PgInfo.char_type  = preferences.getInt			("char_type"			, PgCommon.PgInfo.char_type);
		PgCommon.PgInfo.b_disp_countdown  = preferences.getBoolean	("b_disp_countdown"	, PgCommon.PgInfo.b_disp_countdown);
		PgCommon.PgInfo.iFake  = preferences.getInt				("iFake"				, PgCommon.PgInfo.iFake);

		PgCommon.PgInfo.i_disp_left_up  = preferences.getInt	("i_disp_left_up"	, PgCommon.PgInfo.i_disp_left_up);
		PgCommon.PgInfo.i_disp_right_up  = preferences.getInt	("i_disp_right_up"	, PgCommon.PgInfo.i_disp_right_up);
		PgCommon.PgInfo.i_disp_left_down  = preferences.getInt	("i_disp_left_down"	, PgCommon.PgInfo.i_disp_left_down);
		PgCommon.PgInfo.i_disp_right_down  = preferences.getInt	("i_disp_right_down", PgCommon.PgInfo.i_disp_right_down);

		PgCommon.PgInfo.i_disp_left  = preferences.getInt	("i_disp_left"	, PgCommon.PgInfo.i_disp_left);
		PgCommon.PgInfo.i_disp_right  = preferences.getInt	("i_disp_right"	, PgCommon.PgInfo.i_disp_right);
		PgCommon.PgInfo.i_disp_up  = preferences.getInt		("i_disp_up"	, PgCommon.PgInfo.i_disp_up);
		PgCommon.PgInfo.i_disp_down  = preferences.getInt	("i_disp_down"	, PgCommon.PgInfo.i_disp_down);

		PgCommon.PgInfo.bDuplication  = preferences.getBoolean	("bDuplication", PgCommon.PgInfo.bDuplication);

		PgCommon.PgInfo.i_color_black  = preferences.getInt	("i_color_black"	, PgCommon.PgInfo.i_color_black);
		PgCommon.PgInfo.i_color_red  = preferences.getInt	("i_color_red"		, PgCommon.PgInfo.i_color_red);
		PgCommon.PgInfo.i_color_green  = preferences.getInt		("i_color_green"	, PgCommon.PgInfo.i_color_green);
		PgCommon.PgInfo.i_color_blue  = preferences.getInt		("i_color_blue"		, PgCommon.PgInfo.i_color_blue);
		PgCommon.PgInfo.i_color_yellow  = preferences.getInt	("i_color_yellow"	, PgCommon.PgInfo.i_color_yellow);
		PgCommon.PgInfo.i_color_magenta  = preferences.getInt	("i_color_magenta"	, PgCommon.PgInfo.i_color_magenta);
	}

	/** 保存 */
	public static void save_preferences(DialogInterface.OnClickListener  listener){
		// Ignores the listener. The filter 0x0001 + 0x0002 includes bit 0x0002, so every
		// configuration field is written to PgCommon.prefShared.
		save_preferences(0x0001+0x0002, null);
	}
	/**
	 * Only bit 0x0002 is tested: without it nothing is put, but commit() still runs. commit()
	 * writes synchronously on the calling thread.
	 */
	public static void save_preferences(int filter, SharedPreferences prefShared) {

		SharedPreferences.Editor editor;
		if(null != prefShared){
			editor = prefShared.edit();
		}else{
			editor = PgCommon.prefShared.edit();
		}
		if((filter & 0x0002)!=0) {
			editor.putInt("pre_sec"			, PgCommon.PgInfo.pre_sec);
			editor.putInt("view_sec"		, PgCommon.PgInfo.view_sec);
			editor.putInt("view_count"		, PgCommon.PgInfo.view_count);
			editor.putInt("rest_sec"		, PgCommon.PgInfo.rest_sec);
			editor.putInt("repeat_count"	, PgCommon.PgInfo.repeat_count);

			editor.putInt("char_type"			, PgCommon.PgInfo.char_type);
			editor.putBoolean("b_disp_countdown", PgCommon.PgInfo.b_disp_countdown);
			editor.putInt("iFake"			, PgCommon.PgInfo.iFake);

			editor.putInt("i_disp_left_up"	, PgCommon.PgInfo.i_disp_left_up);
			editor.putInt("i_disp_right_up"	, PgCommon.PgInfo.i_disp_right_up);
			editor.putInt("i_disp_left_down", PgCommon.PgInfo.i_disp_left_down);
			editor.putInt("i_disp_right_down", PgCommon.PgInfo.i_disp_right_down);

			editor.putInt("i_disp_left"		, PgCommon.PgInfo.i_disp_left);
			editor.putInt("i_disp_right"	, PgCommon.PgInfo.i_disp_right);
			editor.putInt("i_disp_up"		, PgCommon.PgInfo.i_disp_up);
			editor.putInt("i_disp_down"		, PgCommon.PgInfo.i_disp_down);

			editor.putBoolean("bDuplication", PgCommon.PgInfo.bDuplication);

			editor.putInt("i_color_black"	, PgCommon.PgInfo.i_color_black);
			editor.putInt("i_color_red"		, PgCommon.PgInfo.i_color_red);
			editor.putInt("i_color_green"	, PgCommon.PgInfo.i_color_green);
			editor.putInt("i_color_blue"	, PgCommon.PgInfo.i_color_blue);
			editor.putInt("i_color_yellow"	, PgCommon.PgInfo.i_color_yellow);
			editor.putInt("i_color_magenta"	, PgCommon.PgInfo.i_color_magenta);
		}

		editor.commit();
	}


	// ----------------------------------------------------------------
	// 2.広告
	//   スタートアップ情報を設定する。
	// ----------------------------------------------------------------

	static void setAdMessage(final Activity activity, final Context context, nsdev_AdCommon.NSDEV_STD_INFO stdInfo, NSDEV_adViewStdActivity adViewStdActivity){
		// Both overloads set the positive button to the right and then apply the same styling
		// through setAdMessage_setInfo.
		adViewStdActivity.setStartupMsgPositiveRight(true);
		setAdMessage_setInfo(activity, context, stdInfo);
	}
	static void setAdMessage(final Activity activity, final Context context, nsdev_AdCommon.NSDEV_STD_INFO stdInfo, NSDEV_adViewFragmentStdActivity adViewFragmentStdActivity){
		adViewFragmentStdActivity.setStartupMsgPositiveRight(true);
		setAdMessage_setInfo(activity, context, stdInfo);
	}
	/**
	 * Styles the startup message: the title is white on gray, the message white on black, the
	 * checkbox frame has a white background, and the checkbox is white on black; frames are 1 dp
	 * converted to pixels. It also makes the PositiveNo button open the ad-hidden screen and hides
	 * the Neutral button.
	 */
	static void setAdMessage_setInfo(final Activity activity, final Context context, nsdev_AdCommon.NSDEV_STD_INFO stdInfo){
		// タイトル
		// 背景色
		nsdev_AdCommon.NSDEV_STARTUP_MESSAGE_DISP_INFO dinfo;
		dinfo = stdInfo.startupMessageInfo.startupMessageDispInfo_Title;
		dinfo.bSetBackColor = true;
		dinfo.iBackColor= Nsdev_stdCommon.NSDResource.getColor(context, R.color.gray);
		dinfo.bSetTextColor = true;
		dinfo.iTextColor= Nsdev_stdCommon.NSDResource.getColor(context, R.color.white);
		dinfo.iFrameSize= Nsdev_stdCommon.NSDResource.convertDpToPx(context, 1);
		// メッセージ
		// 背景色
		dinfo = stdInfo.startupMessageInfo.startupMessageDispInfo_Message;
		dinfo.bSetBackColor = true;
		dinfo.iBackColor= Nsdev_stdCommon.NSDResource.getColor(context, R.color.black);
		dinfo.bSetTextColor = true;
		dinfo.iTextColor= Nsdev_stdCommon.NSDResource.getColor(context, R.color.white);
		dinfo.iFrameSize= Nsdev_stdCommon.NSDResource.convertDpToPx(context, 1);
		// CheckBoxの枠
		// 背景色
		dinfo = stdInfo.startupMessageInfo.startupMessageDispInfo_CheckboxFrame;
		dinfo.bSetBackColor = true;
		dinfo.iBackColor= Nsdev_stdCommon.NSDResource.getColor(context, R.color.white);
		dinfo.iFrameSize= Nsdev_stdCommon.NSDResource.convertDpToPx(context, 1);
		// CheckBox
		// 背景色
		dinfo = stdInfo.startupMessageInfo.startupMessageDispInfo_Checkbox;
		dinfo.bSetBackColor = true;
		dinfo.iBackColor= Nsdev_stdCommon.NSDResource.getColor(context, R.color.black);
		dinfo.bSetTextColor = true;
		dinfo.iTextColor= Nsdev_stdCommon.NSDResource.getColor(context, R.color.white);

		// PositiveNo ボタンのクリック処理を定義する。
		// 広告非表示の画面を表示する。
		nsdev_AdCommon.NSDEV_STARTUP_MESSAGE_BUTTON_INFO messageButtonInfo;
		messageButtonInfo = stdInfo.startupMessageInfo.button[stdInfo.startupMessageInfo.button_PositiveNo];
		// activity and context are final parameters so this click handler can use them later when
		// the button is pressed.
		messageButtonInfo.Interface_State = new nsdev_AdCommon.NSDEV_STARTUP_MESSAGE_BUTTON_INFO.Interface_State() {
			@Override
			public void click(nsdev_AdCommon.NSDEV_STARTUP_MESSAGE_BUTTON_INFO buttonInfo) {
				PgCommonMenu.show_AdHidden(activity, context);
			}
		};

		// Neutral ボタンは表示しない。
		messageButtonInfo = stdInfo.startupMessageInfo.button[stdInfo.startupMessageInfo.button_NeutralNo];
		messageButtonInfo.bVisibled = false;
	}

	// メニューの定義
	static class NSDevMenuIDInfo{
		/**
		 * Menu styles used by setMenuId and setHelpMenu: the main screen with an end item, the
		 * main screen with a return item, or a sub screen with a return item.
		 */
		static final int Style_Main_End = 0;
		static final int Style_Main_Ret = 1;
		static final int Style_Sub_Ret = 2;
	}
	/**
	 * The help, app-list, friends, update, review, privacy and version IDs are set for every
	 * style. Ret styles add the return item and Style_Main_End adds the end item; any other value
	 * sets neither.
	 */
	public static void setMenuId(nsdev_AdCommon.NSDEV_STD_INFO stdInfo, int iMenuStyle){
		
		stdInfo._menu_help_ID = R.id.menu_help;
		stdInfo._menu_all_apps_ID = R.id.menu_all_apps;
		stdInfo._menu_friends_ID = R.id.menu_friends;
		stdInfo._menu_update_ID = R.id.menu_update;
		stdInfo._menu_review_ID = R.id.menu_review;
		stdInfo._menu_PrivacyPolicy_ID = R.id.menu_privacy_policy;
		
		stdInfo._menu_verinfo_ID = R.id.menu_verinfo;
		
		switch(iMenuStyle){
		case NSDevMenuIDInfo.Style_Main_Ret:
		case NSDevMenuIDInfo.Style_Sub_Ret:
			stdInfo._menu_ret_ID = R.id.menu_ret;
			break;
			
		case NSDevMenuIDInfo.Style_Main_End:
			stdInfo._menu_end_ID = R.id.menu_end;
		    break;
		}

	}
	
	/**
	 * Both main styles use the main help menu XML, and Style_Sub_Ret uses the sub one. For any
	 * other value the entry is still added, with _menuXmlFile_ID not set here.
	 */
	public static void setHelpMenu(nsdev_AdCommon.NSDEV_STD_INFO stdInfo, int iMenuStyle){
		
		nsdev_AdCommon.NSDEV_EQUAL_MENU_IFNO emi = new nsdev_AdCommon.NSDEV_EQUAL_MENU_IFNO();
		switch(iMenuStyle){
		case NSDevMenuIDInfo.Style_Main_Ret:
		case NSDevMenuIDInfo.Style_Main_End:
			emi._menuXmlFile_ID = R.menu.equalmenu_help_main_menulist;
			break;
		case NSDevMenuIDInfo.Style_Sub_Ret:
			emi._menuXmlFile_ID = R.menu.equalmenu_help_sub_menulist;
		    break;
		}
		emi._menuItem_ID = R.id.menu_main_help;
		stdInfo.equalMenuIfnoArrayList.add(emi);
		
		
	}

	// --------------------------------
	// 2.標準処理
	// --------------------------------
	//   equalMenuIfnoArrayList で指定されたサブメニューを
	//   ContextMenu の該当項目に追加する。
	public static void setHelpMenu_onCreateContextMenu_After(MenuInflater menuInflater, ContextMenu menu, nsdev_AdCommon.NSDEV_STD_INFO stdInfo){
		// Does anything only when _bSkipContextMenu is true. Entries with a zero item or XML ID
		// are skipped, as are entries whose item is not in this menu; otherwise the XML is
		// inflated into that item's submenu.
		if(stdInfo._bSkipContextMenu){
			for(int jj =0; jj < stdInfo.equalMenuIfnoArrayList.size(); jj++ ){
				nsdev_AdCommon.NSDEV_EQUAL_MENU_IFNO emi;
				emi = stdInfo.equalMenuIfnoArrayList.get(jj);

				if(emi._menuItem_ID == 0 || emi._menuXmlFile_ID == 0) {continue;}

				MenuItem parent = menu.findItem(emi._menuItem_ID);
				if(null == parent) {continue;}

				menuInflater.inflate(emi._menuXmlFile_ID, parent.getSubMenu());
			}
		}
	}
	
	// ----------------------------------------------------------------
	// 3.ヘルプ処理
	//　(1) 説明動画
	// ----------------------------------------------------------------
	public static void setHelpMenu_ExplicativVideoLink(Context context, nsdev_AdCommon.NSDEV_STD_INFO stdInfo){
		
		// Registers a help-video link entry for the menu_video_explanatory item, taking its URL
		// from the Help_Movie string resource.
		nsdev_AdCommon.NSDEV_GOOGLE_SITE googleSite = new 
				nsdev_AdCommon.NSDEV_GOOGLE_SITE();
		
		googleSite._iSiteStyle = 3;
		googleSite._menu_ID = R.id.menu_video_explanatory;
		googleSite._google_site_AddUrl = context.getString(R.string.Help_Movie);

		stdInfo.googleSiteArrayList.add(googleSite);
	}



	public static void setLog(String methodName, int iNo) {
		setLog(methodName, iNo, null, null);
	}
	/**
	 * Logs at info level under the tag "Test" only when BuildConfig.bDEBUG is true. When val is
	 * not null, valName must be at least as long as val. For example, ("run", 2, {"a"}, {5}) logs
	 * "run 2 a:5".
	 */
	public static void setLog(String methodName, int iNo, String valName[], Object val[]) {
		if(BuildConfig.bDEBUG) {
			String s = methodName + " " + String.valueOf(iNo);
			if(null != val) {
				for(int i=0; i<val.length; i++) {
					s += " " + valName[i] + ":" + val[i];
				}
			}
			Log.i("Test", s);
		}
	}
}
