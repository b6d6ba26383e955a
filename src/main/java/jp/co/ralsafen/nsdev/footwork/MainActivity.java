/*
 * Runs a timed footwork drill that shows direction characters in random colors in one large text
 * view. A 50 ms main-thread Handler tick (mUpdateTimeTask) moves RunState through Pre (seconds
 * countdown), Item (showing characters), Countdown (four short steps), wait_for_tap, Rest, and
 * Stop. All run state and settings live in the static PgCommon.PgInfo, which the preference
 * load/save calls also read and write. onClickRun starts, stops or advances a run through
 * footworkOnOff; onClickOpen opens settings only while stopped. Every visible change of the big
 * text goes through dispRunState, which fits the font size and records the last text and color for
 * redraws.
 */
package jp.co.ralsafen.nsdev.footwork;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.NSDEV_adViewStdActivity;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.Nsdev_stdCommon;

public class MainActivity extends NSDEV_adViewStdActivity {
	/**
	 * Request code passed to startActivityForResult in onClickOpen and matched in
	 * onActivityResult; it is the only request code this activity handles.
	 */
	private static final int SETTING_CODE = 1;

	/**
	 * Last text handed to dispRunState; the wait_for_tap branch of the tick compares against it so
	 * the tap-next message is drawn once instead of on every 50 ms tick.
	 */
	private String sText_Before_dispRunState;
	
	/**
	 * The big display where items, countdown numbers and messages appear; its measured size is the
	 * target box for font fitting in dispRunState.
	 */
	private TextView tv_RunState = null;
	/**
	 * These two show now_view_count and now_repeat_count and are refreshed at the end of every
	 * dispRunState call.
	 */
	private TextView tv_now_count = null;
	private TextView tv_now_repeat_count = null;
	
	/**
	 * Settings summary views; only dispSetting writes them, after startup and after a successful
	 * return from settings.
	 */
	private TextView tv_pre_sec_value = null;
	private TextView tv_view_sec_value = null;
	private TextView tv_view_count_value = null;
	private TextView tv_rest_sec_value = null;
	private TextView tv_repeat_count_value = null;
	private TextView tv_char_type_value = null;
	private TextView tv_disp_countdown = null;
	private TextView tv_disp_fake = null;
	private TextView tv_disp_left_up = null;
	private TextView tv_disp_right_up = null;
	private TextView tv_disp_left_down = null;
	private TextView tv_disp_right_down = null;
	private TextView tv_disp_left = null;
	private TextView tv_disp_right = null;
	private TextView tv_disp_up = null;
	private TextView tv_disp_down = null;
	private TextView tv_duplication = null;
	private TextView tv_duplication_value = null;

	/**
	 * Color weight labels; setTvColor grays a label out with silver when its weight is zero.
	 */
	private TextView tv_color_black = null;
	private TextView tv_color_green = null;
	private TextView tv_color_yellow = null;
	private TextView tv_color_red = null;
	private TextView tv_color_blue = null;
	private TextView tv_color_magenta = null;
	
	// 画面描画タイマー
	private Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Tick interval in ms. At 50 ms each 200 ms countdown step gets about four ticks, and the
	 * seconds counters are checked about twenty times per second.
	 */
	private long updatetime = 50;											// タイマー描画更新間隔

	/**
	 * Size of tv_RunState in pixels. Both stay -1 until onWindowFocusChanged reads the laid-out
	 * view, so any font fitting before then gets -1 as its target.
	 */
	private int iStateWidth = -1;
	private int iStateHeight = -1;
	
	/**
	 * The layout, ad settings, menu IDs and app-name IDs are all assigned before super.onCreate is
	 * called. Preferences, views and the first display are set up after it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		//---- 基本の画面とAdMobの画面を継承    Start
		setContentView(R.layout.main);
		
		// このActivityは第 1 番目
		setAdActivityID(PgCommonMenu.ACTIVITY_ID_INFO.MainActivity);															// 第 1 番目

		// Ad configuration for this screen. bMain marks it as the main screen, the debug flag
		// comes from BuildConfig, and iLinearLayoutID names the container for the ad view.
		PgCommonAd.argAdInfo aAd = new PgCommonAd.argAdInfo(this, this, this);
		aAd.bMain = true;															// メイン画面
		aAd.bDEBUG = BuildConfig.bDEBUG;
		aAd.bDEBUG_releaseId = false;
		aAd.iLinearLayoutID = R.id.lladView1;										// AdViewを表示するLinearLayoutのID

		new PgCommonAd().setAdInfo(aAd);
		//---- 基本の画面とAdMobの画面を継承    End

		// メニューにAD　OPENを表示する
		setAdMenuID(R.menu.main_menu);												// 定型メニュー

		PgCommon.setMenuId(_nsdev_std_info, PgCommon.NSDevMenuIDInfo.Style_Main_End);
		// メニューに表示するヘルプ映像リンクﾘｿｰｽID
		PgCommon.setHelpMenu(_nsdev_std_info, PgCommon.NSDevMenuIDInfo.Style_Main_End);
		
		_nsdev_std_info.tv_appname_ID = R.id.tv_appname;							// アプリ名のテキストViewのID
		_nsdev_std_info._app_name_string_ID =  R.string.app_name;					// アプリ名
		_nsdev_std_info._copyright_string_ID = R.string.copyright;					// 著作権
		_nsdev_std_info._btn_menu_ID = R.id.btn_menu;								// Dummyでもよいので[ボタンメニュー]は必ずつけること
		_nsdev_std_info._helpActivity = HelpActivity.class;							// ヘルプActivity

		// Message shown when the ad menu cannot be opened. The same msg_running string is the
		// toast in onClickOpen while a run is active.
		setAdMenuNotOpenMsg(getString(R.string.msg_running));						// ADメニューを開けない場合に表示するMessage

		// ヘルプメニューに説明映像へのリンクを追加する
		PgCommon.setHelpMenu_ExplicativVideoLink(this, _nsdev_std_info);

		PgCommon.setAdMessage(this, this, _nsdev_std_info, this);					// 広告メッセージ

		// Callを呼ぶ
		super.onCreate(savedInstanceState);

		// Stores this activity in the static PgCommon.ct so the shared helpers called below have a
		// Context. The static field keeps a reference to this activity.
		PgCommon.ct = this;

		// SetUp Preferences
		PgCommon.prefShared = getSharedPreferences(getString(R.string.Preferences), MODE_PRIVATE);
		
		// Loads the saved settings into PgInfo before initView, dispSetting and dispRunState read
		// them.
		PgCommon.load_preferences(null);

		// initView must come first: it binds the views and fills the color table that dispSetting
		// and dispRunState read.
		initView();
		dispSetting();

		// If RunState is Style_Stop here, dispRunState replaces the empty text with the
		// tap-to-start message.
		dispRunState("", PgCommon.PgInfo.iColor_black);
	}

	/**
	 * Only a RESULT_OK return from the settings screen reloads preferences and refreshes the
	 * summary. A cancelled settings screen leaves the displayed values unchanged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch (requestCode) {
		case (SETTING_CODE):
			if (resultCode == RESULT_OK) {						// 設定セット
				PgCommon.load_preferences(null);
				
				dispSetting();
			}
			break;

		default:
			break;
		}
	}

	//
	// サイズを考慮し、文字を表示する
	//
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// getWidth/getHeight return 0 before layout. They are read here, on both gaining and
		// losing focus, and the last text is then redrawn so its font fits the real box.
		iStateWidth = tv_RunState.getWidth();
		iStateHeight = tv_RunState.getHeight();
		
		dispRunState(PgCommon.PgInfo.sLastText, PgCommon.PgInfo.iColor_LastColor);

		super.onWindowFocusChanged(hasFocus);
	}

	
	/**
	 * A run still active at destroy is stopped and its settings are saved. In tap mode footworkOff
	 * is called directly, because footworkOnOff in wait_for_tap would advance to the next item
	 * instead of stopping. In timed mode footworkOnOff flips bStart to false and stops.
	 */
	@Override
	protected void onDestroy() {
		// デストロイの際は停止させる
		if (PgCommon.PgInfo.bStart) {
			if (PgCommon.PgInfo.view_sec == PgCommonConstants.State_Display_Info.tap_value) {
				footworkOff();
			} else {
				footworkOnOff();
			}

			// 設定情報をセーブする
			PgCommon.save_preferences(null);
		}
		
		// Removes any queued tick so the Runnable does not fire after destruction, then drops both
		// references.
		if (mHandler != null && mUpdateTimeTask != null) {
			mHandler.removeCallbacks(mUpdateTimeTask);
			
			mUpdateTimeTask = null;
			mHandler = null;
		}
		
		super.onDestroy();
	}
	
	// 画面項目を初期化する
	private void initView() {

		// One custom font from assets is applied to the big display and to the setting labels
		// below.
		Typeface tface = Typeface.createFromAsset(getAssets(), "fonts/yg.ttf");
		
		tv_RunState = (TextView)findViewById(R.id.tv_RunState);
		tv_RunState.setTypeface(tface);
		
		tv_now_count = (TextView)findViewById(R.id.tv_now_count);
		tv_now_repeat_count = (TextView)findViewById(R.id.tv_now_repeat_count);

		tv_pre_sec_value              = (TextView)findViewById(R.id.tv_pre_sec_value);
		tv_view_sec_value             = (TextView)findViewById(R.id.tv_view_sec_value);
		tv_view_count_value           = (TextView)findViewById(R.id.tv_view_count_value);
		tv_rest_sec_value             = (TextView)findViewById(R.id.tv_rest_sec_value);
		tv_repeat_count_value         = (TextView)findViewById(R.id.tv_repeat_count_value);
		tv_char_type_value            = (TextView)findViewById(R.id.tv_char_type_value);

		tv_disp_countdown             = (TextView)findViewById(R.id.tv_disp_countdown);
		tv_disp_countdown.setTypeface(tface);

		tv_disp_fake                  = (TextView)findViewById(R.id.tv_disp_fake);
		tv_disp_fake.setTypeface(tface);
		
		tv_disp_left_up               = (TextView)findViewById(R.id.tv_disp_left_up);
		tv_disp_left_up.setTypeface(tface);
		
		tv_disp_right_up              = (TextView)findViewById(R.id.tv_disp_right_up);
		tv_disp_right_up.setTypeface(tface);
		
		tv_disp_left_down             = (TextView)findViewById(R.id.tv_disp_left_down);
		tv_disp_left_down.setTypeface(tface);
		
		tv_disp_right_down            = (TextView)findViewById(R.id.tv_disp_right_down);
		tv_disp_right_down.setTypeface(tface);
		
		tv_disp_left                  = (TextView)findViewById(R.id.tv_disp_left);
		tv_disp_left.setTypeface(tface);
		
		tv_disp_right                 = (TextView)findViewById(R.id.tv_disp_right);
		tv_disp_right.setTypeface(tface);
		
		tv_disp_up                    = (TextView)findViewById(R.id.tv_disp_up);
		tv_disp_up.setTypeface(tface);

		tv_disp_down                  = (TextView)findViewById(R.id.tv_disp_down);
		tv_disp_down.setTypeface(tface);
		
		tv_duplication                = (TextView)findViewById(R.id.tv_duplication);
		tv_duplication.setTypeface(tface);

		tv_duplication_value          = (TextView)findViewById(R.id.tv_duplication_value);
		tv_duplication_value.setTypeface(tface);

		tv_color_black                = (TextView)findViewById(R.id.tv_color_black);
		tv_color_green                = (TextView)findViewById(R.id.tv_color_green);
		tv_color_yellow               = (TextView)findViewById(R.id.tv_color_yellow);
		tv_color_red                  = (TextView)findViewById(R.id.tv_color_red);
		tv_color_blue                 = (TextView)findViewById(R.id.tv_color_blue);
		tv_color_magenta              = (TextView)findViewById(R.id.tv_color_magenta);
		
		// color
		PgCommon.PgInfo.iColor = new int[PgCommonConstants.ColorValueIndex.Count];

		// Color table indexed by ColorValueIndex. ColorList and ColorFakeList hold these indices,
		// and itemChange maps them through this array to actual color ints.
		PgCommon.PgInfo.iColor[PgCommonConstants.ColorValueIndex.index_color_black] = Nsdev_stdCommon.NSDResource.getColor(this, R.color.black);
		PgCommon.PgInfo.iColor[PgCommonConstants.ColorValueIndex.index_color_red] = Nsdev_stdCommon.NSDResource.getColor(this, R.color.red);
		PgCommon.PgInfo.iColor[PgCommonConstants.ColorValueIndex.index_color_green] = Nsdev_stdCommon.NSDResource.getColor(this, R.color.green);
		PgCommon.PgInfo.iColor[PgCommonConstants.ColorValueIndex.index_color_blue] = Nsdev_stdCommon.NSDResource.getColor(this, R.color.blue);
		PgCommon.PgInfo.iColor[PgCommonConstants.ColorValueIndex.index_color_yellow] = Nsdev_stdCommon.NSDResource.getColor(this, R.color.yellow);
		PgCommon.PgInfo.iColor[PgCommonConstants.ColorValueIndex.index_color_magenta] = Nsdev_stdCommon.NSDResource.getColor(this, R.color.magenta);

		// Named copies used directly by dispRunState, dispSetting and setTvColor. The last color
		// is reset to black so the first focus-change redraw uses black.
		PgCommon.PgInfo.iColor_black = PgCommon.PgInfo.iColor[PgCommonConstants.ColorValueIndex.index_color_black];
		PgCommon.PgInfo.iColor_LastColor = PgCommon.PgInfo.iColor_black;
		PgCommon.PgInfo.iColor_red = Nsdev_stdCommon.NSDResource.getColor(this, R.color.red);
		PgCommon.PgInfo.iColor_green = Nsdev_stdCommon.NSDResource.getColor(this, R.color.green);
		PgCommon.PgInfo.iColor_blue = Nsdev_stdCommon.NSDResource.getColor(this, R.color.blue);
		PgCommon.PgInfo.iColor_yellow = Nsdev_stdCommon.NSDResource.getColor(this, R.color.yellow);
		PgCommon.PgInfo.iColor_magenta = Nsdev_stdCommon.NSDResource.getColor(this, R.color.magenta);
		PgCommon.PgInfo.iColor_silver = Nsdev_stdCommon.NSDResource.getColor(this, R.color.silver);

		// Cleared so the first onWindowFocusChanged redraw starts from empty text, unless
		// onRestoreInstanceState replaces it.
		PgCommon.PgInfo.sLastText = "";
	}
	
	/**
	 * Tap handler for the run control; the whole start/stop/advance decision is made in
	 * footworkOnOff.
	 */
	public void onClickRun(View v) {
		footworkOnOff();
	}
	
	// フットワークＯＮ ＯＦＦ
	private void footworkOnOff() {
		// In tap mode (view_sec equals tap_value), a tap does one of three things. While stopped
		// it starts a run. While waiting for a tap it shows the next item. In any other state it
		// stops the run. In timed mode every tap simply toggles.
		if (PgCommon.PgInfo.view_sec == PgCommonConstants.State_Display_Info.tap_value) {
			if (!PgCommon.PgInfo.bStart) {
				// タップ関係なく起動する
				footworkOnOff_auto();
			} else {
				if (PgCommon.PgInfo.RunState == PgCommonConstants.State_Style.Style_wait_for_tap) {
					// The tap time becomes the display start, so the display period and the 2000
					// ms blanking in the Item branch are measured from the tap.
					long lNow = SystemClock.uptimeMillis();

					// タップ待ちの場合
					PgCommon.PgInfo.lDispStarttime = lNow;

					// With the countdown enabled, the tap first plays the four-step countdown.
					// lStarttime is the base for its 200 ms steps.
					if (PgCommon.PgInfo.b_disp_countdown) {
						PgCommon.PgInfo.RunState = PgCommonConstants.State_Style.Style_Countdown;
						PgCommon.PgInfo.lStarttime = lNow;
					} else {
						// itemChange either shows the next item or, once view_count is exceeded,
						// switches to Rest. The state is only forced to Item if itemChange left it
						// unchanged. Example: view_count 5 with 5 items shown makes the count 6,
						// which is over 5, so Rest is kept.
						itemChange(lNow);
						if (PgCommon.PgInfo.RunState == PgCommonConstants.State_Style.Style_wait_for_tap) {
							// 結果がタップ待ちの場合は実行中とする
							PgCommon.PgInfo.RunState = PgCommonConstants.State_Style.Style_Item;
						}
					}
					
				} else {
					// タップ待ち以外は停止する
					footworkOff();
				}
			}
		} else {
			footworkOnOff_auto();
		}
	}

	// フットワークＯＦＦ
	private void footworkOff() {
		// Stops unconditionally, unlike the toggle. It passes the new running flag to
		// menuAdNotOpen, as the start path does, and then redraws the stopped message.
		PgCommon.PgInfo.bStart = false;
		
		menuAdNotOpen(PgCommon.PgInfo.bStart);
		
		footworkOnOff_stop();
		
		dispRunState("", PgCommon.PgInfo.iColor_black);
	}
	
	// フットワークＯＮ ＯＦＦ 自動
	private void footworkOnOff_auto() {
		// Toggles the running flag. A start is then refused if every direction weight or every
		// color weight sums to 0. Example: all i_disp_* are 0, so bStart falls back to false and
		// the else branch below stops and shows tap-to-start.
		PgCommon.PgInfo.bStart = !PgCommon.PgInfo.bStart;

		if (PgCommon.PgInfo.bStart) {
			// 開始
			
			// リスト内容チェック 1
			if (PgCommon.PgInfo.i_disp_left_up + PgCommon.PgInfo.i_disp_right_up + PgCommon.PgInfo.i_disp_left_down + PgCommon.PgInfo.i_disp_right_down +
					PgCommon.PgInfo.i_disp_left + PgCommon.PgInfo.i_disp_right + PgCommon.PgInfo.i_disp_up + PgCommon.PgInfo.i_disp_down == 0) {
				PgCommon.PgInfo.bStart = false;
			}

			// リスト内容チェック 2
			if (PgCommon.PgInfo.i_color_black + PgCommon.PgInfo.i_color_red + PgCommon.PgInfo.i_color_green + PgCommon.PgInfo.i_color_blue + PgCommon.PgInfo.i_color_yellow + PgCommon.PgInfo.i_color_magenta == 0) {
				PgCommon.PgInfo.bStart = false;
			}
		}

		menuAdNotOpen(PgCommon.PgInfo.bStart);
		
		if (PgCommon.PgInfo.bStart) {
			// Runs begin in Pre with the pre_sec countdown. now_repeat_count starts at 1 because
			// itemChange uses now_repeat_count - 1 as an index into dispListInfoList.
			PgCommon.PgInfo.RunState = PgCommonConstants.State_Style.Style_Pre;

			PgCommon.PgInfo.now_view_count = 0;			// 現在の表示回数
			PgCommon.PgInfo.now_repeat_count = 1;		// 現在の繰り返し回数
			
			// 表示するオブジェクトのリスト
			PgCommon.PgInfo.DispList_Source.clear();
			// The source list holds each direction index repeated by its weight. Example: left_up
			// 2 and right 1 gives [left_up, left_up, right], so left_up is twice as likely per
			// shuffle.
			addListIndex(PgCommon.PgInfo.DispList_Source, PgCommon.PgInfo.i_disp_left_up,    PgCommonConstants.CharValueIndex.index_left_up);
			addListIndex(PgCommon.PgInfo.DispList_Source, PgCommon.PgInfo.i_disp_right_up,   PgCommonConstants.CharValueIndex.index_right_up);
			addListIndex(PgCommon.PgInfo.DispList_Source, PgCommon.PgInfo.i_disp_left_down,  PgCommonConstants.CharValueIndex.index_left_down);
			addListIndex(PgCommon.PgInfo.DispList_Source, PgCommon.PgInfo.i_disp_right_down, PgCommonConstants.CharValueIndex.index_right_down);
			addListIndex(PgCommon.PgInfo.DispList_Source, PgCommon.PgInfo.i_disp_left,       PgCommonConstants.CharValueIndex.index_left);
			addListIndex(PgCommon.PgInfo.DispList_Source, PgCommon.PgInfo.i_disp_right,      PgCommonConstants.CharValueIndex.index_right);
			addListIndex(PgCommon.PgInfo.DispList_Source, PgCommon.PgInfo.i_disp_up,         PgCommonConstants.CharValueIndex.index_up);
			addListIndex(PgCommon.PgInfo.DispList_Source, PgCommon.PgInfo.i_disp_down,       PgCommonConstants.CharValueIndex.index_down);

			// ﾗﾝﾀﾞﾑＬｉｓｔ作成						
			PgCommon.PgInfo.Count_DispList = 0;
			// The cursor is reset before the first shuffle so itemChange reads the new list from
			// its head.
			setRandomList_DispList();
			
			// Without duplication, one list is built per repeat with exactly view_count entries.
			// It is made by appending whole shuffled copies of the source and cutting the last one
			// short. A repeat_count of 0 still allocates one list, matching the Rest branch, which
			// stops after the first rest.
			if (!PgCommon.PgInfo.bDuplication) {
				int wk_repeat_count = PgCommon.PgInfo.repeat_count;											// 繰り返し回数
				if (wk_repeat_count == 0)
					wk_repeat_count = 1;

				// 繰り返しＬｉｓｔ作成
				PgCommon.PgInfo.dispListInfoList = new PgCommon.DispListInfo[wk_repeat_count];

				for (int ii = 0; ii < wk_repeat_count; ii++) {
					PgCommon.PgInfo.dispListInfoList[ii] = new PgCommon.DispListInfo();
					PgCommon.PgInfo.dispListInfoList[ii].DispList = new ArrayList<Integer>();
					boolean bErr = false;
					
					// Example: source size 3 and view_count 7 appends 3, then 3, then 1 entries.
					// Each direction then appears at most ceil(7/3) times per shuffled block. With
					// view_count 0 the loop never runs and the list stays empty.
					int wk_vc = PgCommon.PgInfo.view_count;									// 表示回数

					// 表示回数分になるまでシャッフルしたリストを継ぎ足す
					while (wk_vc > 0) {
						ArrayList<Integer> wkList = getIntegerArrayList(PgCommon.PgInfo.DispList_Source);
						PgCommon.shuffle_List(wkList);
						
						// bErr is set before each copy and cleared only when the count reaches 0,
						// which ends the outer loop. While it stays true, another shuffled copy is
						// appended.
						bErr = true;
						for (int ij = 0; ij < wkList.size(); ij++) {
							PgCommon.PgInfo.dispListInfoList[ii].DispList.add(wkList.get(ij));
							wk_vc--;

							if (wk_vc == 0) {
								bErr = false;
								break;
							}
						}
						
						if (!bErr)
							break;
					}
				}
			}
			
			// 色のＬｉｓｔ作成						
			PgCommon.PgInfo.ColorList_Source.clear();

			addListIndex(PgCommon.PgInfo.ColorList_Source, PgCommon.PgInfo.i_color_black,   PgCommonConstants.ColorValueIndex.index_color_black);
			addListIndex(PgCommon.PgInfo.ColorList_Source, PgCommon.PgInfo.i_color_red,     PgCommonConstants.ColorValueIndex.index_color_red);
			addListIndex(PgCommon.PgInfo.ColorList_Source, PgCommon.PgInfo.i_color_green,   PgCommonConstants.ColorValueIndex.index_color_green);
			addListIndex(PgCommon.PgInfo.ColorList_Source, PgCommon.PgInfo.i_color_blue,    PgCommonConstants.ColorValueIndex.index_color_blue);
			addListIndex(PgCommon.PgInfo.ColorList_Source, PgCommon.PgInfo.i_color_yellow,  PgCommonConstants.ColorValueIndex.index_color_yellow);
			addListIndex(PgCommon.PgInfo.ColorList_Source, PgCommon.PgInfo.i_color_magenta, PgCommonConstants.ColorValueIndex.index_color_magenta);
			
			// ﾗﾝﾀﾞﾑＬｉｓｔ作成						
			PgCommon.PgInfo.Count_ColorList = 0;
			setRandomList_ColorList();

			// view_sec is stored in tenths of a second, so multiplying by 100 gives ms. Example:
			// view_sec 15 gives 1500 ms, which dispSetting shows as 1.5.
			PgCommon.PgInfo.view_sec_Millis = (long)PgCommon.PgInfo.view_sec * 100;

			// -1 never equals a remaining-seconds value in the Pre branch, so the first Pre tick
			// always draws its number.
			PgCommon.PgInfo.iSetBeforeValue = -1;
			PgCommon.PgInfo.lStarttime = SystemClock.uptimeMillis();			// 開始時間セット

			// 起動する
			mHandler.removeCallbacks(mUpdateTimeTask);
			mHandler.postDelayed(mUpdateTimeTask, updatetime);
		} else {
			// 停止させる
			footworkOnOff_stop();
		}
		
		// Draws the empty initial text for Pre, or the stopped message when the start was refused
		// or the run was stopped.
		dispRunState("", PgCommon.PgInfo.iColor_black);
	}
	
	// フットワーク動作停止
	private void footworkOnOff_stop() {

		// Resets the state and counters and cancels the queued tick. bStart is left to the caller,
		// which sets it before calling.
		PgCommon.PgInfo.RunState = PgCommonConstants.State_Style.Style_Stop;
		PgCommon.PgInfo.now_view_count = 0;			// 現在の表示回数
		PgCommon.PgInfo.now_repeat_count = 0;		// 現在の繰り返し回数

		mHandler.removeCallbacks(mUpdateTimeTask);
	}
	
	// index追加
	private void addListIndex(ArrayList<Integer> list, int y_count, int y_index) {
		// Appends y_index y_count times; a zero or negative count adds nothing.
		if (y_count > 0) {
			for (int ii = 0; ii < y_count; ii++) {
				list.add(y_index);
			}
		}
	}
	
	// ﾗﾝﾀﾞﾑＬｉｓｔ作成
	private void setRandomList_DispList() {
		// DispList and DispFakeList are separately shuffled copies of the same source and are read
		// at the same cursor, so the fake shown at a position is chosen independently and can
		// equal the real item.
		PgCommon.PgInfo.DispList = getIntegerArrayList(PgCommon.PgInfo.DispList_Source);
		PgCommon.shuffle_List(PgCommon.PgInfo.DispList);

		// ﾌｪｲｸ用のﾗﾝﾀﾞﾑしｔ作成
		PgCommon.PgInfo.DispFakeList = getIntegerArrayList(PgCommon.PgInfo.DispList_Source);
		PgCommon.shuffle_List(PgCommon.PgInfo.DispFakeList);
	}
	
	// ﾗﾝﾀﾞﾑＬｉｓｔ作成
	private void setRandomList_ColorList() {
		PgCommon.PgInfo.ColorList = getIntegerArrayList(PgCommon.PgInfo.ColorList_Source);
		PgCommon.shuffle_List(PgCommon.PgInfo.ColorList);
		
		// ﾌｪｲｸ用のﾗﾝﾀﾞﾑしｔ作成
		PgCommon.PgInfo.ColorFakeList = getIntegerArrayList(PgCommon.PgInfo.ColorList_Source);
		PgCommon.shuffle_List(PgCommon.PgInfo.ColorFakeList);
	}
	
	// リストの複製を作成する
	private ArrayList<Integer> getIntegerArrayList(ArrayList<Integer> list) {
		// Copies element by element so shuffling the copy leaves the source order unchanged. A
		// null list yields an empty list, and an exception while copying returns whatever was
		// copied so far.
		ArrayList<Integer> ret_list = new ArrayList<Integer>();
		
		if (list != null) {
			try {
				for (int ii = 0; ii < list.size(); ii++) {
					ret_list.add(list.get(ii));
				}
			} catch (Exception ex) {
			}
		}
		
		return ret_list;
	}
	
	/**
	 * Settings are blocked while running because the run uses values fixed at start, such as
	 * view_sec_Millis and the built lists. The result comes back through onActivityResult with
	 * SETTING_CODE.
	 */
	public void onClickOpen(View v) {
		// 走行中は設定できない
		if (PgCommon.PgInfo.bStart) {
			// 走行中
			Nsdev_stdCommon.NSDToast.dispToastMessage(this, R.string.msg_running, Toast.LENGTH_SHORT);
		} else {
			// 起動する
			Intent in_setting = new Intent(MainActivity.this, SettingActivity.class);
			startActivityForResult(in_setting, SETTING_CODE);
		}
	}

	//
	// 表示時間を設定し、開始する
	//
	private Runnable mUpdateTimeTask = new Runnable() {
		// Each tick reads uptimeMillis once as sp, handles only the branch for the current
		// RunState, and reposts itself unless a branch clears bNextCall. A state changed in one
		// branch takes effect on the next tick.
		public void run() {
			long sp = SystemClock.uptimeMillis();
			String sText = "";
			int iColor = 0;
			
			boolean bNextCall = true;			// 次回のタイマー呼び出しを行う場合はTrue
			
			int iNowSec = 0;					// 秒の場合の経過秒
			long lNowMillisec = 0;				// ミリ秒の場合の経過ミリ秒
			
			if (PgCommon.PgInfo.RunState == PgCommonConstants.State_Style.Style_Pre) {
				// 【開始前】
				iNowSec = (int)Math.floor(Math.abs(sp - PgCommon.PgInfo.lStarttime) / 1000);
				iNowSec = PgCommon.PgInfo.pre_sec - iNowSec;
				
				if (iNowSec <= 0) {
					// At zero, tap mode with at least one item already shown waits for a tap.
					// Otherwise Item starts with bChangeItem set, and the next tick's itemChange
					// shows the first item. At the first start now_view_count is 0, so Item is
					// always chosen.
					if(PgCommon.PgInfo.view_sec == PgCommonConstants.State_Display_Info.tap_value && PgCommon.PgInfo.now_view_count > 0 && PgCommon.PgInfo.now_repeat_count > 0){
						PgCommon.PgInfo.RunState = PgCommonConstants.State_Style.Style_wait_for_tap;
					}else{
						PgCommon.PgInfo.RunState = PgCommonConstants.State_Style.Style_Item;

						PgCommon.PgInfo.bChangeItem = true;
						PgCommon.PgInfo.lDispStarttime = sp;					// 表示開始時間セット
						
						PgCommon.PgInfo.lStarttime = sp;						// 開始時間セット
						PgCommon.PgInfo.iSetBeforeValue = -1;
					}
				} else {
					// The text is redrawn only when the second changes, which avoids refitting the
					// font every 50 ms.
					if (PgCommon.PgInfo.iSetBeforeValue != iNowSec) {
						sText = String.valueOf(iNowSec);
						iColor = PgCommon.PgInfo.iColor_black;
						dispRunState(sText, iColor);
					}
					
					PgCommon.PgInfo.iSetBeforeValue = iNowSec;
				}
				
			} else if (PgCommon.PgInfo.RunState == PgCommonConstants.State_Style.Style_Item) {
				// 【実行中】
				lNowMillisec = Math.abs(PgCommon.PgInfo.lDispStarttime - sp);			// 経過時間
				
				// Set when this tick hands over to wait_for_tap; that path must not restart the
				// display timer, because the tap sets it.
				boolean bWk = false;			// タップ待ちに移行した場合はTrue

				// When the display period has passed, one of four things follows. If all
				// view_count items were shown, the run rests. Otherwise it plays the countdown,
				// waits for a tap, or flags the next item, in that order of preference.
				if (lNowMillisec > PgCommon.PgInfo.view_sec_Millis) {
					// 表示時間切れ
					if (PgCommon.PgInfo.view_count == PgCommon.PgInfo.now_view_count) {
						// 表示回数切れ
						PgCommon.PgInfo.now_view_count = 0;
						PgCommon.PgInfo.RunState = PgCommonConstants.State_Style.Style_Rest;
						PgCommon.PgInfo.lRestStarttime = sp;		// 開始時間セット
						PgCommon.PgInfo.iSetBeforeValue = -1;
					} else {
						// 表示回数切れのセット
						if (PgCommon.PgInfo.b_disp_countdown) {
							// 次のカウントダウン開始
							PgCommon.PgInfo.RunState = PgCommonConstants.State_Style.Style_Countdown;
							PgCommon.PgInfo.lStarttime = sp;		// 開始時間セット
						} else if(PgCommon.PgInfo.view_sec == PgCommonConstants.State_Display_Info.tap_value){
							PgCommon.PgInfo.RunState = PgCommonConstants.State_Style.Style_wait_for_tap;
							bWk = true;
						} else {
							PgCommon.PgInfo.bChangeItem = true;
						}
					}
					
					// Restarts the display period for the next item, or for the countdown, which
					// compares against it.
					if (!bWk)
						PgCommon.PgInfo.lDispStarttime = sp;						// 表示開始時間セット
				}
				
				if (!bWk) {
					// bChangeItem set on an earlier tick is consumed here; the fake and blanking
					// checks only run on ticks that do not change the item.
					if (PgCommon.PgInfo.bChangeItem) {
						itemChange(sp);
					} else {
						// フェイク文字表示切り替え
						if (PgCommon.PgInfo.iFake > 0 && PgCommon.PgInfo.bChangeFakeItem) {
							// フェイクの表示開始チェック
							if (Math.abs(PgCommon.PgInfo.lFakeStarttime - sp) >= PgCommon.PgInfo.iFake * 100) {
								// 開始の場合
								PgCommon.PgInfo.bChangeFakeItem = false;
								
								dispRunState(PgCommon.PgInfo.sFakeText, PgCommon.PgInfo.iFakeColor);
							}
						}
						
						// After 2000 ms on one item the text is blanked with a single space, on
						// every such tick. In tap mode this also moves to wait_for_tap.
						if (lNowMillisec >= 2000) {
							dispRunState(" ", PgCommon.PgInfo.iColor_black);
							if(PgCommon.PgInfo.view_sec == PgCommonConstants.State_Display_Info.tap_value){
								PgCommon.PgInfo.RunState = PgCommonConstants.State_Style.Style_wait_for_tap;
							}

						}
					}
				}
				
			} else if (PgCommon.PgInfo.RunState == PgCommonConstants.State_Style.Style_Countdown) {
				// 【カウントダウン開始】
				long lNowMillisec0 = Math.abs(PgCommon.PgInfo.lDispStarttime - sp);
				
				// 次表示
				if (lNowMillisec0 > PgCommon.PgInfo.view_sec_Millis) {
					// If the whole display period has passed since lDispStarttime, the countdown
					// is cut short and the next item is flagged.
					PgCommon.PgInfo.RunState = PgCommonConstants.State_Style.Style_Item;
					PgCommon.PgInfo.lStarttime = sp;							// 開始時間セット

					PgCommon.PgInfo.bChangeItem = true;
				} else {
					// The countdown advances in 200 ms steps from lStarttime: steps 0 to 3 show
					// four countdown strings, and step 4 switches to Item, about 800 ms in total.
					// Example: 450 ms gives step 2, which shows msg_countdown_1.
					long lNowMillisec1 = Math.abs(sp - PgCommon.PgInfo.lStarttime);
					int iNowMillisec = (int)Math.floor(lNowMillisec1 / 200);														// 200ミリ秒単位の経過数
					if (iNowMillisec >= 4) {
						PgCommon.PgInfo.RunState = PgCommonConstants.State_Style.Style_Item;
						PgCommon.PgInfo.lStarttime = sp;							// 開始時間セット

						PgCommon.PgInfo.bChangeItem = true;

					} else {
						// iSetBeforeValue holds the last step drawn, so each countdown string is
						// drawn once.
						if (PgCommon.PgInfo.iSetBeforeValue != iNowMillisec) {
							sText = "";
							switch (iNowMillisec) {
							case 0 :
								sText = getString(R.string.msg_countdown_3);
								break;
								
							case 1 :
								sText = getString(R.string.msg_countdown_2);
								break;
								
							case 2 :
								sText = getString(R.string.msg_countdown_1);
								break;
								
							case 3 :
								sText = getString(R.string.msg_countdown_0);
								break;
							}
							iColor = PgCommon.PgInfo.iColor_black;

							dispRunState(sText, iColor);

							PgCommon.PgInfo.iSetBeforeValue = iNowMillisec;
						}
					}
				}
				
			} else if (PgCommon.PgInfo.RunState == PgCommonConstants.State_Style.Style_wait_for_tap) {
				// 【タップ待ち】
				// タップ待ちのメッセージを表示する
				String sTapsNext = getString(R.string.msg_tapsnext);
				// The message is drawn only when the text last passed to dispRunState differs from
				// it.
				if (!Nsdev_stdCommon.NSDStr.isEqual(sText_Before_dispRunState, sTapsNext)) {
					dispRunState(sTapsNext, PgCommon.PgInfo.iColor_black);
				}
				
			} else if (PgCommon.PgInfo.RunState == PgCommonConstants.State_Style.Style_Rest) {
				// 【レスト】
				iNowSec = (int)Math.floor(Math.abs(sp - PgCommon.PgInfo.lRestStarttime) / 1000);
				// Same whole-second arithmetic as Pre, counting rest_sec down from lRestStarttime.
				iNowSec = PgCommon.PgInfo.rest_sec - iNowSec;
				
				if (iNowSec <= 0) {
					// Finishing a rest advances the repeat. Once it passes repeat_count the run
					// ends. Example: repeat_count 3 stops after the third rest, when the counter
					// becomes 4.
					PgCommon.PgInfo.now_repeat_count++;
					if (PgCommon.PgInfo.repeat_count < PgCommon.PgInfo.now_repeat_count) {
						// フットワーク停止
						PgCommon.PgInfo.RunState = PgCommonConstants.State_Style.Style_Stop;
						PgCommon.PgInfo.now_view_count = 0;			// 現在の表示回数
						PgCommon.PgInfo.now_repeat_count = 0;		// 現在の繰り返し回数
						
						// As in onDestroy, tap mode needs footworkOff, while timed mode's toggle
						// flips bStart to false. Both remove the queued tick, and bNextCall stops
						// this tick from reposting itself.
						if(PgCommon.PgInfo.view_sec == PgCommonConstants.State_Display_Info.tap_value) {
							footworkOff();
						} else {
							footworkOnOff();
						}

						bNextCall = false;
					} else if(PgCommon.PgInfo.view_sec == PgCommonConstants.State_Display_Info.tap_value && PgCommon.PgInfo.now_view_count > 0 && PgCommon.PgInfo.now_repeat_count > 0){
						PgCommon.PgInfo.RunState = PgCommonConstants.State_Style.Style_wait_for_tap;
					}else {
						// 次回の繰り返し実施
						PgCommon.PgInfo.RunState = PgCommonConstants.State_Style.Style_Item;
						PgCommon.PgInfo.bChangeItem = true;
						PgCommon.PgInfo.lDispStarttime = sp;						// 表示開始時間セット

						PgCommon.PgInfo.lStarttime = sp;							// 開始時間セット
					}
					
				} else {
					if (PgCommon.PgInfo.iSetBeforeValue != iNowSec) {
						sText = String.valueOf(iNowSec);
						iColor = PgCommon.PgInfo.iColor_black;
						dispRunState(sText, iColor);
					}
					
					PgCommon.PgInfo.iSetBeforeValue = iNowSec;
				}
			}
			
			// Reposting from inside run keeps the chain to one pending tick, spaced updatetime
			// after this one finishes.
			if (bNextCall) {
				mHandler.postDelayed(this, updatetime);
			}
		}
	};
	
	/**
	 * Advances to the next item. It raises now_view_count and, once that passes view_count, resets
	 * it and enters Rest. Otherwise it reshuffles any exhausted list, picks a direction index and
	 * a color index, draws the item, and arms the fake swap.
	 */
	private void itemChange(long sp) {
		int ii = 0;
		PgCommon.PgInfo.now_view_count++;		// 現在の表示回数
		if (PgCommon.PgInfo.view_count < PgCommon.PgInfo.now_view_count) {
			// 表示回数切れ
			PgCommon.PgInfo.now_view_count = 0;
			
			PgCommon.PgInfo.RunState = PgCommonConstants.State_Style.Style_Rest;
			PgCommon.PgInfo.lRestStarttime = sp;					// 開始時間セット
			PgCommon.PgInfo.iSetBeforeValue = -1;
		} else {
			// A cursor at the end of its list triggers a fresh shuffle. Example: DispList size 3
			// with cursor 3 gives a new order and cursor 0. The color list is handled the same
			// way, independently.
			if (PgCommon.PgInfo.Count_DispList >= PgCommon.PgInfo.DispList.size()) {
				PgCommon.PgInfo.Count_DispList = 0;
				setRandomList_DispList();
			}
			
			if (PgCommon.PgInfo.Count_ColorList >= PgCommon.PgInfo.ColorList.size()) {
				PgCommon.PgInfo.Count_ColorList = 0;
				setRandomList_ColorList();
			}

			if (!PgCommon.PgInfo.bDuplication) {
				// 重複なしの場合は繰り返しごとのリストから取得する
				int ii2 = PgCommon.PgInfo.now_repeat_count - 1;
				// Both counts are 1-based, hence the -1. Example: repeat 2 and view 4 reads
				// dispListInfoList[1].DispList.get(3).
				ii = PgCommon.PgInfo.dispListInfoList[ii2].DispList.get(PgCommon.PgInfo.now_view_count - 1);
			} else {
				ii = PgCommon.PgInfo.DispList.get(PgCommon.PgInfo.Count_DispList);
			}
			
			// The direction index selects one string from the character set chosen by char_type;
			// the color index selects an entry in the iColor table.
			String sText = PgCommon.PgInfo.charValue[PgCommon.PgInfo.char_type][ii];
			int iColor = PgCommon.PgInfo.iColor[PgCommon.PgInfo.ColorList.get(PgCommon.PgInfo.Count_ColorList)];

			dispRunState(sText, iColor);
			
			// The fake is read at the same cursors as the real item, before they advance, from the
			// separately shuffled fake lists.
			if (PgCommon.PgInfo.iFake > 0) {
				ii = PgCommon.PgInfo.DispFakeList.get(PgCommon.PgInfo.Count_DispList);
				PgCommon.PgInfo.sFakeText = PgCommon.PgInfo.charValue[PgCommon.PgInfo.char_type][ii];
				PgCommon.PgInfo.iFakeColor = PgCommon.PgInfo.iColor[PgCommon.PgInfo.ColorFakeList.get(PgCommon.PgInfo.Count_ColorList)];
				
				PgCommon.PgInfo.lFakeStarttime = sp;							// 表示開始時間セット
			}
			
			PgCommon.PgInfo.Count_DispList++;
			PgCommon.PgInfo.Count_ColorList++;
			
			// Clearing bChangeItem keeps this item up for the display period; bChangeFakeItem
			// allows one fake swap for it.
			PgCommon.PgInfo.bChangeItem = false;

			PgCommon.PgInfo.bChangeFakeItem = true;
		}
	}
	
	// 文字表示
	private void dispRunState(String sText, int iColor_LastColor) {
		// 文字のサイズを可変にする

		PgCommon.FontSizeInfo aFS = null;
		// Result of the font fitting; 0 means no size was found and the current size is kept.
		int iNearSize = 0;
		int iAddSpaceCount = 0;
		
		// Stop always shows the tap-to-start message whatever text was passed. The spacing count
		// is padding for font fitting: 2 for that message and for the tap-next message, 1 during
		// the countdown, 0 otherwise.
		if (PgCommon.PgInfo.RunState == PgCommonConstants.State_Style.Style_Stop) {
			sText = getString(R.string.msg_tapstart);
			iAddSpaceCount = 2;
		} else if (PgCommon.PgInfo.RunState == PgCommonConstants.State_Style.Style_Countdown) {
			iAddSpaceCount = 1;
        } else if (PgCommon.PgInfo.RunState == PgCommonConstants.State_Style.Style_wait_for_tap) {
        	if (Nsdev_stdCommon.NSDStr.isEqual(sText, getString(R.string.msg_tapsnext))) {
        		iAddSpaceCount = 2;
        	}
		}

		// Empty text skips fitting, so the previous font size stays.
		if (!Nsdev_stdCommon.NSDStr.isNull(sText)) {
			aFS = new PgCommon.FontSizeInfo();
			aFS.tface = tv_RunState.getPaint().getTypeface();
			aFS.targetWidth = iStateWidth;
			aFS.targetHeight = iStateHeight;
			aFS.addSpaceCount = iAddSpaceCount;
	    	aFS.sText = sText;
	    	 
			iNearSize = PgCommon.getNearFontSize(aFS);
			if (iNearSize != 0) {
				tv_RunState.setTextSize(TypedValue.COMPLEX_UNIT_PX, iNearSize);				// Fontサイズを変更する（引数の単位はPX）
			}
		}

		tv_RunState.setText(sText);
		// The tick's wait_for_tap branch compares its message against this value.
		sText_Before_dispRunState = sText;
		
		// A color int of 0 is treated as unset and replaced by black.
		if (iColor_LastColor == 0) {
			iColor_LastColor = PgCommon.PgInfo.iColor_black;
		}
		tv_RunState.setTextColor(iColor_LastColor);
		PgCommon.PgInfo.iColor_LastColor = iColor_LastColor;

		// Kept in PgInfo so onWindowFocusChanged and the saved instance state can redraw the same
		// text and color.
		PgCommon.PgInfo.sLastText = sText;

		tv_now_count.setText(String.valueOf(PgCommon.PgInfo.now_view_count));
		tv_now_repeat_count.setText(String.valueOf(PgCommon.PgInfo.now_repeat_count));
	}
	
	// 設定値を表示する
	private void dispSetting() {
		// Repeats, seconds and counts are shown as plain numbers. view_sec is shown in seconds
		// with one decimal, or as the tap label in tap mode.
		tv_pre_sec_value.setText(String.valueOf(PgCommon.PgInfo.pre_sec));
		if (PgCommon.PgInfo.view_sec == PgCommonConstants.State_Display_Info.tap_value) {
			tv_view_sec_value.setText(getString(R.string.view_value_sec_tap));
		} else {
			tv_view_sec_value.setText(String.valueOf(PgCommon.PgInfo.view_sec / 10.0F));
		}
		tv_view_count_value.setText(String.valueOf(PgCommon.PgInfo.view_count));
		tv_rest_sec_value.setText(String.valueOf(PgCommon.PgInfo.rest_sec));
		tv_repeat_count_value.setText(String.valueOf(PgCommon.PgInfo.repeat_count));
		tv_char_type_value.setText(PgCommon.getCharTypeString(PgCommon.PgInfo.char_type));

		String sBuf = "";
		
		tv_disp_countdown.setText( getString(R.string.title_main_disp_countdown) );
		if (PgCommon.PgInfo.b_disp_countdown)
			tv_disp_countdown.setTextColor(PgCommon.PgInfo.iColor_black);
		else
			tv_disp_countdown.setTextColor(PgCommon.PgInfo.iColor_silver);

		// The fake label gets the fake value appended only when it is above 0, and it is grayed
		// out when it is 0.
		sBuf= getString(R.string.title_main_disp_fake);
		if (PgCommon.PgInfo.iFake > 0) {
			sBuf += String.valueOf(PgCommon.PgInfo.iFake);
		}
		tv_disp_fake.setText( sBuf );
		
		if (PgCommon.PgInfo.iFake == 0)
			tv_disp_fake.setTextColor(PgCommon.PgInfo.iColor_silver);
		else
			tv_disp_fake.setTextColor(PgCommon.PgInfo.iColor_black);
		
		// Each direction shows its character plus its weight and is grayed out when the weight is
		// 0.
		tv_disp_left_up.setText(getItemString(PgCommonConstants.CharValueIndex.index_left_up, PgCommon.PgInfo.i_disp_left_up));
		setTvColor(tv_disp_left_up, PgCommon.PgInfo.i_disp_left_up, PgCommon.PgInfo.iColor_black);

		tv_disp_right_up.setText(getItemString(PgCommonConstants.CharValueIndex.index_right_up, PgCommon.PgInfo.i_disp_right_up));
		setTvColor(tv_disp_right_up, PgCommon.PgInfo.i_disp_right_up, PgCommon.PgInfo.iColor_black);

		tv_disp_left_down.setText(getItemString(PgCommonConstants.CharValueIndex.index_left_down, PgCommon.PgInfo.i_disp_left_down));
		setTvColor(tv_disp_left_down, PgCommon.PgInfo.i_disp_left_down, PgCommon.PgInfo.iColor_black);

		tv_disp_right_down.setText(getItemString(PgCommonConstants.CharValueIndex.index_right_down, PgCommon.PgInfo.i_disp_right_down));
		setTvColor(tv_disp_right_down, PgCommon.PgInfo.i_disp_right_down, PgCommon.PgInfo.iColor_black);

		tv_disp_left.setText(getItemString(PgCommonConstants.CharValueIndex.index_left, PgCommon.PgInfo.i_disp_left));
		setTvColor(tv_disp_left, PgCommon.PgInfo.i_disp_left, PgCommon.PgInfo.iColor_black);

		tv_disp_right.setText(getItemString(PgCommonConstants.CharValueIndex.index_right, PgCommon.PgInfo.i_disp_right));
		setTvColor(tv_disp_right, PgCommon.PgInfo.i_disp_right, PgCommon.PgInfo.iColor_black);

		tv_disp_up.setText(getItemString(PgCommonConstants.CharValueIndex.index_up, PgCommon.PgInfo.i_disp_up));
		setTvColor(tv_disp_up, PgCommon.PgInfo.i_disp_up, PgCommon.PgInfo.iColor_black);

		tv_disp_down.setText(getItemString(PgCommonConstants.CharValueIndex.index_down, PgCommon.PgInfo.i_disp_down));
		setTvColor(tv_disp_down, PgCommon.PgInfo.i_disp_down, PgCommon.PgInfo.iColor_black);

		if (PgCommon.PgInfo.bDuplication)
			tv_duplication_value.setText(R.string.title_main_duplication_on);
		else
			tv_duplication_value.setText(R.string.title_main_duplication_off);

		// Each color label is drawn in its own color, or in silver when its weight is 0.
		tv_color_black.setText(getItemColorString(PgCommon.PgInfo.i_color_black));
		setTvColor(tv_color_black, PgCommon.PgInfo.i_color_black, PgCommon.PgInfo.iColor_black);

		tv_color_green.setText(getItemColorString(PgCommon.PgInfo.i_color_green));
		setTvColor(tv_color_green, PgCommon.PgInfo.i_color_green, PgCommon.PgInfo.iColor_green);

		tv_color_yellow.setText(getItemColorString(PgCommon.PgInfo.i_color_yellow));
		setTvColor(tv_color_yellow, PgCommon.PgInfo.i_color_yellow, PgCommon.PgInfo.iColor_yellow);

		tv_color_red.setText(getItemColorString(PgCommon.PgInfo.i_color_red));
		setTvColor(tv_color_red, PgCommon.PgInfo.i_color_red, PgCommon.PgInfo.iColor_red);

		tv_color_blue.setText(getItemColorString(PgCommon.PgInfo.i_color_blue));
		setTvColor(tv_color_blue, PgCommon.PgInfo.i_color_blue, PgCommon.PgInfo.iColor_blue);

		tv_color_magenta.setText(getItemColorString(PgCommon.PgInfo.i_color_magenta));
		setTvColor(tv_color_magenta, PgCommon.PgInfo.i_color_magenta, PgCommon.PgInfo.iColor_magenta);
	}
	
	/**
	 * A zero weight means the item is not used in a run, so its label is drawn in silver.
	 */
	private void setTvColor(TextView tv, int iVal, int iColor) {
		if (iVal == 0) {
			tv.setTextColor(PgCommon.PgInfo.iColor_silver);
		} else {
			tv.setTextColor(iColor);
		}
	}
	
	private String getItemString(int ii, int iValue) {
		// Uses the current character set, so the labels change when char_type changes. A weight of
		// 0 shows the bare character.
		String sRet = PgCommon.PgInfo.charValue[PgCommon.PgInfo.char_type][ii];
		if (iValue != 0)
			sRet += PgCommon.getKakkoNo(iValue);
		
		return sRet;
	}
	
	private String getItemColorString(int iCount) {
		String sRet = getString(R.string.title_main_color);
		if (iCount != 0)
			sRet += PgCommon.getKakkoNo(iCount);
		
		return sRet;
	}
	
	// 画面の情報をセーブする 画面回転時に呼び出される。
	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		// Saves the settings, then only the run flags, counters and last display. The shuffled
		// lists and start times are not put in the bundle and stay in the static PgInfo.
		super.onSaveInstanceState(savedInstanceState);

		PgCommon.save_preferences(null);
		
		savedInstanceState.putBoolean("bStart", PgCommon.PgInfo.bStart);
		savedInstanceState.putInt("RunState", PgCommon.PgInfo.RunState);
		savedInstanceState.putInt("now_view_count", PgCommon.PgInfo.now_view_count);
		savedInstanceState.putInt("now_repeat_count", PgCommon.PgInfo.now_repeat_count);
		
		savedInstanceState.putInt("iColor_LastColor", PgCommon.PgInfo.iColor_LastColor);
		savedInstanceState.putString("sLastText", PgCommon.PgInfo.sLastText);		// 文字
	}
	
	// 画面の情報をリストアする。画面回転時に呼び出される。
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		
		// Reloads the settings and then overlays the bundle values. A missing bStart reads as
		// false; the other values fall back to what PgInfo already holds.
		PgCommon.load_preferences(null);
		
		PgCommon.PgInfo.bStart = savedInstanceState.getBoolean("bStart");
		PgCommon.PgInfo.RunState = savedInstanceState.getInt("RunState", PgCommon.PgInfo.RunState);
		PgCommon.PgInfo.now_view_count = savedInstanceState.getInt("now_view_count", PgCommon.PgInfo.now_view_count);
		PgCommon.PgInfo.now_repeat_count = savedInstanceState.getInt("now_repeat_count", PgCommon.PgInfo.now_repeat_count);

		PgCommon.PgInfo.iColor_LastColor = savedInstanceState.getInt("iColor_LastColor", PgCommon.PgInfo.iColor_LastColor);
		PgCommon.PgInfo.sLastText = savedInstanceState.getString("sLastText", PgCommon.PgInfo.sLastText);		// 文字
		
		// A run that was active restarts its tick on this instance's Handler. Elapsed times
		// continue from the start times still held in PgInfo.
		if (PgCommon.PgInfo.bStart) {
			menuAdNotOpen(PgCommon.PgInfo.bStart);

			mHandler.removeCallbacks(mUpdateTimeTask);
			mHandler.postDelayed(mUpdateTimeTask, updatetime);
		}
	}
	
	//
	// コンテキストメニューを設定する
	//
	@Override 
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		// The context menu is built by the same PgCommonMenu.setMenu as the options menu.
		super.onCreateContextMenu(menu, v, menuInfo);
		
		PgCommonMenu.setMenu(this, menu);
	}

	//
	// Click時のMenuを設定する
	//
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Rebuilt each time the options menu is about to show, before the base class prepares it.
		PgCommonMenu.setMenu(this, menu);
		
		return super.onPrepareOptionsMenu(menu);
	}
	
	//
	// メニューの選択項目
	//
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// PgCommonMenu handles the selection first; the base class still receives every item and
		// supplies the return value.
		PgCommonMenu.onOptionsItemSelected(this, this, item);
		return super.onOptionsItemSelected(item);
	}
}
