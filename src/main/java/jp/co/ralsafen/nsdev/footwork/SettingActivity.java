/*
 * Edits a set of timing, count and display settings and saves them to shared preferences only when
 * OK is pressed. onCreate loads the stored values into PgCommon.PgInfo and copies them into pic,
 * the working copy that every other method reads and changes. initView builds the six number
 * pickers and the label, counter and frame arrays. Taps on rows go through onClickItem, which
 * changes pic (using setPlusNo for the cyclic counters) and then redraws everything with
 * dispSetting. btnClickOKCancel reads the pickers back into pic, copies pic into PgCommon.PgInfo
 * and saves it on OK, or leaves PgInfo untouched on any other button.
 */
package jp.co.ralsafen.nsdev.footwork;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.NSDEV_adViewStdActivity;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.Nsdev_stdCommon;

public class SettingActivity extends NSDEV_adViewStdActivity {

    /**
     * Label views indexed by PgCommonConstants.ItemIndex; initView fills a slot for every item,
     * including the countdown, fake and duplication rows.
     */
    private TextView[] tv_item = null;
    /**
     * Views showing a row's counter as "(n)"; filled only for the direction and color rows, so the
     * countdown, fake and duplication slots stay null and must never reach setTvColor.
     */
    private TextView[] tv_item_value = null;
    /**
     * Frames of the counter rows, filled for the same slots as tv_item_value; clicks on them are
     * identified by view id in onClickItem, not through this array.
     */
    private FrameLayout[] fl_item = null;

    /**
     * These pickers keep their own values while the screen is open; they are copied into pic only
     * in btnClickOKCancel, except np_type, whose listener updates pic.char_type at once.
     */
    NumberPicker np_pre_sec = null;
    NumberPicker np_view_sec = null;
    NumberPicker np_view_count = null;
    NumberPicker np_rest_sec = null;
    NumberPicker np_repeat_count = null;
    NumberPicker np_type = null;
    /**
     * Text size in pixels of the view_sec picker's input field, captured before any shrinking so
     * the TextWatcher can restore it exactly.
     */
    private float fnp_view_std_TextSize;
    /**
     * Label shown for view_sec values at or above tap_value; the TextWatcher compares the field's
     * text with it to decide when to shrink the font.
     */
    private String sDisplayTap;

    /**
     * Resolved from resources in initView; they stay 0 until then, so dispSetting must not run
     * before initView.
     */
    private int iColor_black = 0;
    private int iColor_red = 0;
    private int iColor_green = 0;
    private int iColor_blue = 0;
    private int iColor_yellow = 0;
    private int iColor_magenta = 0;
    private int iColor_silver = 0;

    /**
     * Working copy of the settings; PgCommon.PgInfo is overwritten from it only on OK, so
     * cancelling discards every edit made here.
     */
    PgCommon.PgInfoC pic = new PgCommon.PgInfoC();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.setting);

        //AD
        setAdActivityID(PgCommonMenu.ACTIVITY_ID_INFO.SettingActivity);
        // Ad settings for this screen: not the main screen, debug flag taken from the build
        // config, release ids off, and the ad placed in the layout container lladView1.
        PgCommonAd.argAdInfo ai = new PgCommonAd.argAdInfo(this, this, this, PgCommonAd.getMainInfo());
        ai.bMain = false;
        ai.bDEBUG = BuildConfig.bDEBUG;
        ai.bDEBUG_releaseId = false;
        ai.iLinearLayoutID = R.id.lladView1;
        new PgCommonAd().setAdInfo(ai);
        //MENU
        setAdMenuID(R.menu.sub_menu);
        // Menu and help menu both use the sub-screen style with a return entry.
        PgCommon.setMenuId(_nsdev_std_info, PgCommon.NSDevMenuIDInfo.Style_Sub_Ret);
        PgCommon.setHelpMenu(_nsdev_std_info, PgCommon.NSDevMenuIDInfo.Style_Sub_Ret);

        _nsdev_std_info.tv_appname_ID = R.id.tv_appname;
        _nsdev_std_info._app_name_string_ID = R.string.app_name;
        _nsdev_std_info._copyright_string_ID = R.string.copyright;
        _nsdev_std_info._btn_menu_ID = R.id.btn_menu;
        _nsdev_std_info._helpActivity = HelpActivity.class;
        //Explicative VideoLink
        PgCommon.setHelpMenu_ExplicativVideoLink(this, _nsdev_std_info);

        // Preferencesから値を取得
        super.onCreate(savedInstanceState);
        // The static context and preferences are set first because load_preferences is called
        // right after and fills PgCommon.PgInfo, which pic then copies.
        PgCommon.ct = this;
        PgCommon.prefShared = getSharedPreferences(getString(R.string.Preferences), MODE_PRIVATE);
        PgCommon.load_preferences(null);
        pic.copy(PgCommon.PgInfo);

        // initView must come before dispSetting, because dispSetting uses the view arrays and
        // color values that initView creates.
        initView();
        dispSetting();
    }

    /**
     * Finds each picker, sets its range, labels and starting value from pic, then fills the row
     * arrays in ItemIndex order, applies the asset font to every label and resolves the colors.
     */
    private void initView() {
        Typeface font = Typeface.createFromAsset(getAssets(),"fonts/yg.ttf");

        // 各NumberPickerを取得
        np_pre_sec = (NumberPicker) findViewById(R.id.np_pre_sec);
        {
            // A NumberPicker needs a displayed-values array at least max - min + 1 long, and the
            // label it shows for value v is disp[v - min], so count has to cover the whole range.
            np_pre_sec.setMinValue(PgCommonConstants.State_Preparation_Info.min_value);
            np_pre_sec.setMaxValue(PgCommonConstants.State_Preparation_Info.max_value);

            String[] disp = new String[PgCommonConstants.State_Preparation_Info.count];
            {
                int iCha;
                for (iCha = 0; iCha < disp.length; ++iCha) {
                    disp[iCha] = String.valueOf(iCha);
                }
            }
            np_pre_sec.setDisplayedValues(disp);

            // 初期値を設定（データを読み込んで設定）
            np_pre_sec.setValue(pic.pre_sec);
        }
        np_view_sec = (NumberPicker) findViewById(R.id.np_view_sec);
        {
            np_view_sec.setMinValue(PgCommonConstants.State_Display_Info.min_value);
            np_view_sec.setMaxValue(PgCommonConstants.State_Display_Info.max_value);

            String[] disp = new String[PgCommonConstants.State_Display_Info.count];
            {
                int iCha;
                for (iCha = 0; iCha < disp.length; ++iCha) {
                    // Values below tap_value are shown as tenths of a second: 15 becomes "1" + "."
                    // + "5" = "1.5", and 7 becomes "0.7".
                    if (iCha < PgCommonConstants.State_Display_Info.tap_value) {
                        disp[iCha] = String.valueOf(iCha / 10) + "." + String.valueOf(iCha % 10);
                    } else {
                        // Every value from tap_value upward gets the same tap label, and the field
                        // keeps that string for the watcher's comparison.
                        disp[iCha] = sDisplayTap = getString(R.string.view_value_sec_tap);
                    }
                }
            }
            np_view_sec.setDisplayedValues(disp);

            //文字全体の大きさを変更（タップの部分だけを小さくするためだけだが・・・）
            int child_count = np_view_sec.getChildCount();
            int child_i;
            for (child_i = 0; child_i < child_count; ++child_i) {
                View v = np_view_sec.getChildAt(child_i);
                if (v instanceof EditText) {
                    et_np_view_sec = (EditText) v;
                    fnp_view_std_TextSize = et_np_view_sec.getTextSize();
                    et_np_view_sec.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }
                        @Override
                        public void afterTextChanged(Editable strNowEditStr) {
                            // The tap label is drawn 10 px smaller than the saved size, for
                            // example 48 px becomes 38 px, and any other label goes back to the
                            // full size.
                            if (Nsdev_stdCommon.NSDStr.isEqual(sDisplayTap, strNowEditStr.toString())) {
                                et_np_view_sec.setTextSize(TypedValue.COMPLEX_UNIT_PX, fnp_view_std_TextSize - 10.0f);
                                //タップ部分だけ書き換わらない場合があるので再表示する。（GONE／VISIBLE）
                                et_np_view_sec.setVisibility(View.GONE);
                                et_np_view_sec.setVisibility(View.VISIBLE);
                            } else {
                                et_np_view_sec.setTextSize(TypedValue.COMPLEX_UNIT_PX, fnp_view_std_TextSize);
                            }
                        }
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }
                    });
                }
            }

            // 初期値を設定（データを読み込んで設定）
            np_view_sec.setValue(pic.view_sec);
        }
        np_view_count = (NumberPicker) findViewById(R.id.np_view_count);
        {
            np_view_count.setMinValue(PgCommonConstants.State_DisplayCount_Info.min_value);
            np_view_count.setMaxValue(PgCommonConstants.State_DisplayCount_Info.max_value);

            String[] disp = new String[PgCommonConstants.State_DisplayCount_Info.count];
            {
                int iCha;
                for (iCha = 0; iCha < disp.length; ++iCha) {
                    disp[iCha] = String.valueOf(iCha);
                }
            }
            np_view_count.setDisplayedValues(disp);

            // 初期値を設定（データを読み込んで設定）
            np_view_count.setValue(pic.view_count);
        }
        np_rest_sec = (NumberPicker) findViewById(R.id.np_rest_sec);
        {
            np_rest_sec.setMinValue(PgCommonConstants.State_Rest_Info.min_value);
            np_rest_sec.setMaxValue(PgCommonConstants.State_Rest_Info.max_value);

            String[] disp = new String[PgCommonConstants.State_Rest_Info.count];
            {
                int iCha;
                for (iCha = 0; iCha < disp.length; ++iCha) {
                    disp[iCha] = String.valueOf(iCha);
                }
            }
            np_rest_sec.setDisplayedValues(disp);

            // 初期値を設定（データを読み込んで設定）
            np_rest_sec.setValue(pic.rest_sec);
        }
        np_repeat_count = (NumberPicker) findViewById(R.id.np_repeat_count);
        {
            np_repeat_count.setMinValue(PgCommonConstants.State_Repeat_Info.min_value);
            np_repeat_count.setMaxValue(PgCommonConstants.State_Repeat_Info.max_value);

            String[] disp = new String[PgCommonConstants.State_Repeat_Info.count];
            {
                int iCha;
                for (iCha = 0; iCha < disp.length; ++iCha) {
                    disp[iCha] = String.valueOf(iCha);
                }
            }
            np_repeat_count.setDisplayedValues(disp);

            // 初期値を設定（データを読み込んで設定）
            np_repeat_count.setValue(pic.repeat_count);
        }
        np_type = (NumberPicker) findViewById(R.id.np_type);
        {
            np_type.setMinValue(PgCommonConstants.State_CharacterType_Info.min_value);
            np_type.setMaxValue(PgCommonConstants.State_CharacterType_Info.max_value);

            String[] disp = new String[PgCommonConstants.State_CharacterType_Info.count];
            {
                int iCha;
                for (iCha = 0; iCha < disp.length; ++iCha) {
                    // Each character-type value gets its name from PgCommon.getCharTypeString, so
                    // labels follow the value order.
                    disp[iCha] = PgCommon.getCharTypeString(iCha);
                }
            }
            np_type.setDisplayedValues(disp);

            // 初期値を設定（データを読み込んで設定）
            np_type.setValue(pic.char_type);
            // Changing the type writes pic.char_type and redraws right away, so the direction
            // labels switch to the chosen character set before OK is pressed.
            np_type.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                    pic.char_type = newVal;
                    dispSetting();
                }
            });
        }

        // The fill below counts up with no, so the order of these blocks must match the ItemIndex
        // constants that dispSetting and onClickItem use; 17 slots are filled, from countdown to
        // magenta.
        tv_item = new TextView[PgCommonConstants.ItemIndex.Count];
        tv_item_value = new TextView[PgCommonConstants.ItemIndex.Count];
        fl_item = new FrameLayout[PgCommonConstants.ItemIndex.Count];
        {
            {
                int no = 0;
                // The countdown and fake rows have only a label: no counter view or frame.
                tv_item[no++] = (TextView) findViewById(R.id.tv_disp_countdown);

                tv_item[no++] = (TextView) findViewById(R.id.tv_disp_fake);

                tv_item[no] = (TextView) findViewById(R.id.tv_disp_left_up);
                tv_item_value[no] = (TextView) findViewById(R.id.tv_disp_left_up_value);
                fl_item[no] = (FrameLayout) findViewById(R.id.fl_disp_left_up);
                no++;

                tv_item[no] = (TextView) findViewById(R.id.tv_disp_right_up);
                tv_item_value[no] = (TextView) findViewById(R.id.tv_disp_right_up_value);
                fl_item[no] = (FrameLayout) findViewById(R.id.fl_disp_right_up);
                no++;

                tv_item[no] = (TextView) findViewById(R.id.tv_disp_left_down);
                tv_item_value[no] = (TextView) findViewById(R.id.tv_disp_left_down_value);
                fl_item[no] = (FrameLayout) findViewById(R.id.fl_disp_left_down);
                no++;

                tv_item[no] = (TextView) findViewById(R.id.tv_disp_right_down);
                tv_item_value[no] = (TextView) findViewById(R.id.tv_disp_right_down_value);
                fl_item[no] = (FrameLayout) findViewById(R.id.fl_disp_right_down);
                no++;

                tv_item[no] = (TextView) findViewById(R.id.tv_disp_left);
                tv_item_value[no] = (TextView) findViewById(R.id.tv_disp_left_value);
                fl_item[no] = (FrameLayout) findViewById(R.id.fl_disp_left);
                no++;

                tv_item[no] = (TextView) findViewById(R.id.tv_disp_right);
                tv_item_value[no] = (TextView) findViewById(R.id.tv_disp_right_value);
                fl_item[no] = (FrameLayout) findViewById(R.id.fl_disp_right);
                no++;

                tv_item[no] = (TextView) findViewById(R.id.tv_disp_up);
                tv_item_value[no] = (TextView) findViewById(R.id.tv_disp_up_value);
                fl_item[no] = (FrameLayout) findViewById(R.id.fl_disp_up);
                no++;

                tv_item[no] = (TextView) findViewById(R.id.tv_disp_down);
                tv_item_value[no] = (TextView) findViewById(R.id.tv_disp_down_value);
                fl_item[no] = (FrameLayout) findViewById(R.id.fl_disp_down);
                no++;

                // The duplication row is label-only as well, so its other two array slots stay
                // null.
                tv_item[no++] = (TextView) findViewById(R.id.tv_duplication);

                tv_item[no] = (TextView) findViewById(R.id.tv_color_black);
                tv_item_value[no] = (TextView) findViewById(R.id.tv_color_black_value);
                fl_item[no] = (FrameLayout) findViewById(R.id.fl_color_black);
                no++;

                tv_item[no] = (TextView) findViewById(R.id.tv_color_red);
                tv_item_value[no] = (TextView) findViewById(R.id.tv_color_red_value);
                fl_item[no] = (FrameLayout) findViewById(R.id.fl_color_red);
                no++;

                tv_item[no] = (TextView) findViewById(R.id.tv_color_green);
                tv_item_value[no] = (TextView) findViewById(R.id.tv_color_green_value);
                fl_item[no] = (FrameLayout) findViewById(R.id.fl_color_green);
                no++;

                tv_item[no] = (TextView) findViewById(R.id.tv_color_blue);
                tv_item_value[no] = (TextView) findViewById(R.id.tv_color_blue_value);
                fl_item[no] = (FrameLayout) findViewById(R.id.fl_color_blue);
                no++;

                tv_item[no] = (TextView) findViewById(R.id.tv_color_yellow);
                tv_item_value[no] = (TextView) findViewById(R.id.tv_color_yellow_value);
                fl_item[no] = (FrameLayout) findViewById(R.id.fl_color_yellow);
                no++;

                tv_item[no] = (TextView) findViewById(R.id.tv_color_magenta);
                tv_item_value[no] = (TextView) findViewById(R.id.tv_color_magenta_value);
                fl_item[no] = (FrameLayout) findViewById(R.id.fl_color_magenta);
            }
            {
                int iTv;
                // The loop dereferences every slot, so ItemIndex.Count must not exceed the 17
                // views assigned above.
                for (iTv = 0; iTv < tv_item.length; ++iTv) {
                    tv_item[iTv].setTypeface(font);
                }
            }
            iColor_black = Nsdev_stdCommon.NSDResource.getColor(this, R.color.black);
            iColor_red = Nsdev_stdCommon.NSDResource.getColor(this, R.color.red);
            iColor_green = Nsdev_stdCommon.NSDResource.getColor(this, R.color.green);
            iColor_blue = Nsdev_stdCommon.NSDResource.getColor(this, R.color.blue);
            iColor_yellow = Nsdev_stdCommon.NSDResource.getColor(this, R.color.yellow);
            iColor_magenta = Nsdev_stdCommon.NSDResource.getColor(this, R.color.magenta);
            iColor_silver = Nsdev_stdCommon.NSDResource.getColor(this, R.color.silver);
        }

    }

    /**
     * Rebuilds every label, counter and color from pic. It is called after each change, so it
     * always shows the full current state rather than a difference.
     */
    private void dispSetting() {
        {
            tv_item[PgCommonConstants.ItemIndex.index_countdown].setText(getString(R.string.title_sub_disp_countdown));

            // Enabled rows are drawn black and disabled rows silver; the text itself stays the
            // same.
            if (pic.b_disp_countdown) {
                tv_item[PgCommonConstants.ItemIndex.index_countdown].setTextColor(iColor_black);
            } else {
                tv_item[PgCommonConstants.ItemIndex.index_countdown].setTextColor(iColor_silver);
            }
        }
        {
            String str = getString(R.string.title_sub_disp_fake);

            // A positive fake count is appended to the title, so 3 shows as the title followed by
            // "3" in black; 0 shows the bare title in silver.
            if (pic.iFake > 0) {
                str += String.valueOf(pic.iFake);
            }

            tv_item[PgCommonConstants.ItemIndex.index_fake].setText(str);
            if (pic.iFake > 0) {
                tv_item[PgCommonConstants.ItemIndex.index_fake].setTextColor(iColor_black);
            } else {
                tv_item[PgCommonConstants.ItemIndex.index_fake].setTextColor(iColor_silver);
            }
        }
        // The direction label is taken from the row of charValue for the current char_type, so
        // char_type must be a valid row index of charValue.
        tv_item[PgCommonConstants.ItemIndex.index_left_up].setText(pic.charValue[pic.char_type][PgCommonConstants.CharValueIndex.index_left_up]);
        // The counter is wrapped in parentheses, so 2 shows as "(2)"; setTvColor then hides it
        // when the value is 0.
        tv_item_value[PgCommonConstants.ItemIndex.index_left_up].setText("("+String.valueOf(pic.i_disp_left_up)+")");
        setTvColor(PgCommonConstants.ItemIndex.index_left_up, pic.i_disp_left_up, iColor_black);

        tv_item[PgCommonConstants.ItemIndex.index_right_up].setText(pic.charValue[pic.char_type][PgCommonConstants.CharValueIndex.index_right_up]);
        tv_item_value[PgCommonConstants.ItemIndex.index_right_up].setText("("+String.valueOf(pic.i_disp_right_up)+")");
        setTvColor(PgCommonConstants.ItemIndex.index_right_up, pic.i_disp_right_up, iColor_black);

        tv_item[PgCommonConstants.ItemIndex.index_left_down].setText(pic.charValue[pic.char_type][PgCommonConstants.CharValueIndex.index_left_down]);
        tv_item_value[PgCommonConstants.ItemIndex.index_left_down].setText("("+String.valueOf(pic.i_disp_left_down)+")");
        setTvColor(PgCommonConstants.ItemIndex.index_left_down, pic.i_disp_left_down, iColor_black);

        tv_item[PgCommonConstants.ItemIndex.index_right_down].setText(pic.charValue[pic.char_type][PgCommonConstants.CharValueIndex.index_right_down]);
        tv_item_value[PgCommonConstants.ItemIndex.index_right_down].setText("("+String.valueOf(pic.i_disp_right_down)+")");
        setTvColor(PgCommonConstants.ItemIndex.index_right_down, pic.i_disp_right_down, iColor_black);

        tv_item[PgCommonConstants.ItemIndex.index_left].setText(pic.charValue[pic.char_type][PgCommonConstants.CharValueIndex.index_left]);
        tv_item_value[PgCommonConstants.ItemIndex.index_left].setText("("+String.valueOf(pic.i_disp_left)+")");
        setTvColor(PgCommonConstants.ItemIndex.index_left, pic.i_disp_left, iColor_black);

        tv_item[PgCommonConstants.ItemIndex.index_right].setText(pic.charValue[pic.char_type][PgCommonConstants.CharValueIndex.index_right]);
        tv_item_value[PgCommonConstants.ItemIndex.index_right].setText("("+String.valueOf(pic.i_disp_right)+")");
        setTvColor(PgCommonConstants.ItemIndex.index_right, pic.i_disp_right, iColor_black);

        tv_item[PgCommonConstants.ItemIndex.index_up].setText(pic.charValue[pic.char_type][PgCommonConstants.CharValueIndex.index_up]);
        tv_item_value[PgCommonConstants.ItemIndex.index_up].setText("("+String.valueOf(pic.i_disp_up)+")");
        setTvColor(PgCommonConstants.ItemIndex.index_up, pic.i_disp_up, iColor_black);

        tv_item[PgCommonConstants.ItemIndex.index_down].setText(pic.charValue[pic.char_type][PgCommonConstants.CharValueIndex.index_down]);
        tv_item_value[PgCommonConstants.ItemIndex.index_down].setText("("+String.valueOf(pic.i_disp_down)+")");
        setTvColor(PgCommonConstants.ItemIndex.index_down, pic.i_disp_down, iColor_black);

        // Duplication has no counter; only the on or off title changes.
        if (pic.bDuplication) {
            tv_item[PgCommonConstants.ItemIndex.index_duplication].setText(getString(R.string.title_sub_duplication_on));
        } else {
            tv_item[PgCommonConstants.ItemIndex.index_duplication].setText(getString(R.string.title_sub_duplication_off));
        }

        tv_item[PgCommonConstants.ItemIndex.index_color_black].setText(getString(R.string.title_sub_color_black));
        tv_item_value[PgCommonConstants.ItemIndex.index_color_black].setText("("+String.valueOf(pic.i_color_black)+")");
        setTvColor(PgCommonConstants.ItemIndex.index_color_black, pic.i_color_black, iColor_black);

        // Color rows use their own color when non-zero, unlike the direction rows, which are all
        // black.
        tv_item[PgCommonConstants.ItemIndex.index_color_red].setText(getString(R.string.title_sub_color_red));
        tv_item_value[PgCommonConstants.ItemIndex.index_color_red].setText("("+String.valueOf(pic.i_color_red)+")");
        setTvColor(PgCommonConstants.ItemIndex.index_color_red, pic.i_color_red, iColor_red);

        tv_item[PgCommonConstants.ItemIndex.index_color_green].setText(getString(R.string.title_sub_color_green));
        tv_item_value[PgCommonConstants.ItemIndex.index_color_green].setText("("+String.valueOf(pic.i_color_green)+")");
        setTvColor(PgCommonConstants.ItemIndex.index_color_green, pic.i_color_green, iColor_green);

        tv_item[PgCommonConstants.ItemIndex.index_color_blue].setText(getString(R.string.title_sub_color_blue));
        tv_item_value[PgCommonConstants.ItemIndex.index_color_blue].setText("("+String.valueOf(pic.i_color_blue)+")");
        setTvColor(PgCommonConstants.ItemIndex.index_color_blue, pic.i_color_blue, iColor_blue);

        tv_item[PgCommonConstants.ItemIndex.index_color_yellow].setText(getString(R.string.title_sub_color_yellow));
        tv_item_value[PgCommonConstants.ItemIndex.index_color_yellow].setText("("+String.valueOf(pic.i_color_yellow)+")");
        setTvColor(PgCommonConstants.ItemIndex.index_color_yellow, pic.i_color_yellow, iColor_yellow);

        tv_item[PgCommonConstants.ItemIndex.index_color_magenta].setText(getString(R.string.title_sub_color_magenta));
        tv_item_value[PgCommonConstants.ItemIndex.index_color_magenta].setText("("+String.valueOf(pic.i_color_magenta)+")");
        setTvColor(PgCommonConstants.ItemIndex.index_color_magenta, pic.i_color_magenta, iColor_magenta);
    }

    /**
     * A value of 0 greys the label and hides its counter. Any other value applies the given color
     * and shows the counter.
     */
    private void setTvColor(int iTv, int iSettingVal, int iColor) {
        if (iSettingVal == 0) {
            tv_item[iTv].setTextColor(iColor_silver);
            tv_item_value[iTv].setVisibility(View.GONE);
        } else {
            tv_item[iTv].setTextColor(iColor);
            // Hiding and then showing the counter forces it to be shown again, the same
            // GONE/VISIBLE step the picker watcher uses for the tap label.
            tv_item_value[iTv].setVisibility(View.GONE);
            tv_item_value[iTv].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Changes one field of pic according to the tapped view's id and then redraws. An unknown id
     * changes nothing but still triggers the redraw.
     */
    public void onClickItem(View view) {
        switch (view.getId()) {
            case R.id.tv_disp_countdown:
                pic.b_disp_countdown = !(pic.b_disp_countdown);
                break;
            case R.id.tv_disp_fake:
                // The fake count steps up by one and goes back to 0 after passing MaxFakeCount, so
                // a value equal to MaxFakeCount becomes 0 on the next tap.
                ++pic.iFake;
                if (pic.iFake > PgCommonConstants.MaxFakeCount) {
                    pic.iFake = 0;
                }
                break;
            case R.id.fl_disp_left_up:
            case R.id.fl_disp_right_up:
            case R.id.fl_disp_left_down:
            case R.id.fl_disp_right_down:
            case R.id.fl_disp_left:
            case R.id.fl_disp_right:
            case R.id.fl_disp_up:
            case R.id.fl_disp_down:
                // The outer cases only group the eight direction frames; this inner switch picks
                // which field to step and passes its ItemIndex so setPlusNo knows the group.
                switch (view.getId()) {
                    case R.id.fl_disp_left_up:
                        pic.i_disp_left_up = setPlusNo(pic.i_disp_left_up, PgCommonConstants.ItemIndex.index_left_up);
                        break;
                    case R.id.fl_disp_right_up:
                        pic.i_disp_right_up = setPlusNo(pic.i_disp_right_up, PgCommonConstants.ItemIndex.index_right_up);
                        break;
                    case R.id.fl_disp_left_down:
                        pic.i_disp_left_down = setPlusNo(pic.i_disp_left_down, PgCommonConstants.ItemIndex.index_left_down);
                        break;
                    case R.id.fl_disp_right_down:
                        pic.i_disp_right_down = setPlusNo(pic.i_disp_right_down, PgCommonConstants.ItemIndex.index_right_down);
                        break;
                    case R.id.fl_disp_left:
                        pic.i_disp_left = setPlusNo(pic.i_disp_left, PgCommonConstants.ItemIndex.index_left);
                        break;
                    case R.id.fl_disp_right:
                        pic.i_disp_right = setPlusNo(pic.i_disp_right, PgCommonConstants.ItemIndex.index_right);
                        break;
                    case R.id.fl_disp_up:
                        pic.i_disp_up = setPlusNo(pic.i_disp_up, PgCommonConstants.ItemIndex.index_up);
                        break;
                    case R.id.fl_disp_down:
                        pic.i_disp_down = setPlusNo(pic.i_disp_down, PgCommonConstants.ItemIndex.index_down);
                        break;
                }
                break;
            case R.id.tv_duplication:
                pic.bDuplication = !(pic.bDuplication);
                break;
            case R.id.fl_color_black:
                pic.i_color_black = setPlusNo(pic.i_color_black, PgCommonConstants.ItemIndex.index_color_black);
                break;
            case R.id.fl_color_red:
                pic.i_color_red = setPlusNo(pic.i_color_red, PgCommonConstants.ItemIndex.index_color_red);
                break;
            case R.id.fl_color_green:
                pic.i_color_green = setPlusNo(pic.i_color_green, PgCommonConstants.ItemIndex.index_color_green);
                break;
            case R.id.fl_color_blue:
                pic.i_color_blue = setPlusNo(pic.i_color_blue, PgCommonConstants.ItemIndex.index_color_blue);
                break;
            case R.id.fl_color_yellow:
                pic.i_color_yellow = setPlusNo(pic.i_color_yellow, PgCommonConstants.ItemIndex.index_color_yellow);
                break;
            case R.id.fl_color_magenta:
                pic.i_color_magenta = setPlusNo(pic.i_color_magenta, PgCommonConstants.ItemIndex.index_color_magenta);
                break;
        }

        dispSetting();
    }
    // Cycles 0..5; wraps to 1 instead of 0 if this item holds the whole group's total
    private int setPlusNo(int iNow, int iTr) {
        // Steps one counter upward, back to 0 after MaxItemCounter, but returns 1 instead of 0
        // when the wrap would leave its group all zero.
        int iReNo = iNow + 1;
        if (iReNo > PgCommonConstants.MaxItemCounter) {
            iReNo = 0;
            switch (iTr) {
                case PgCommonConstants.ItemIndex.index_left_up:
                case PgCommonConstants.ItemIndex.index_right_up:
                case PgCommonConstants.ItemIndex.index_left_down:
                case PgCommonConstants.ItemIndex.index_right_down:
                case PgCommonConstants.ItemIndex.index_left:
                case PgCommonConstants.ItemIndex.index_right:
                case PgCommonConstants.ItemIndex.index_up:
                case PgCommonConstants.ItemIndex.index_down:
                    // The caller assigns the result only after this returns, so the sum still
                    // includes iNow; with non-negative counts, sum == iNow means every other item
                    // in the group is 0.
                    if (pic.i_disp_left_up + pic.i_disp_right_up
                            + pic.i_disp_left_down + pic.i_disp_right_down
                            + pic.i_disp_left + pic.i_disp_right
                            + pic.i_disp_up + pic.i_disp_down == iNow) {
                        // For example, at MaxItemCounter with all seven other directions at 0 the
                        // sum equals iNow, so the next value is 1; if another direction holds 2,
                        // the sum differs and the value wraps to 0.
                        iReNo = 1;
                    }
                    break;
                case PgCommonConstants.ItemIndex.index_color_black:
                case PgCommonConstants.ItemIndex.index_color_red:
                case PgCommonConstants.ItemIndex.index_color_green:
                case PgCommonConstants.ItemIndex.index_color_blue:
                case PgCommonConstants.ItemIndex.index_color_yellow:
                case PgCommonConstants.ItemIndex.index_color_magenta:
                    if (pic.i_color_black + pic.i_color_red
                            + pic.i_color_green + pic.i_color_blue
                            + pic.i_color_yellow + pic.i_color_magenta == iNow) {
                        iReNo = 1;
                    }
                    break;
            }
        }
        return (iReNo);
    }
    /**
     * Input field found inside np_view_sec in initView; the TextWatcher resizes it, and it stays
     * null if the picker has no EditText child.
     */
    EditText et_np_view_sec;

    /**
     * Ends the screen with a result. The OK button commits the edits, and any other id cancels
     * them.
     */
    public void btnClickOKCancel(View view) {
        Intent intentS = new Intent();

        // 結果を返す
        switch (view.getId()) {
            case R.id.btn_ok:
                // 設定の値を保存
                pic.pre_sec = np_pre_sec.getValue();
                pic.view_sec = np_view_sec.getValue();
                pic.view_count = np_view_count.getValue();
                pic.rest_sec = np_rest_sec.getValue();
                pic.repeat_count = np_repeat_count.getValue();
                pic.char_type = np_type.getValue();

                // PgInfo is updated from pic before save_preferences is called, and only on this
                // branch.
                PgCommon.PgInfo.copy(pic);      //copy
                PgCommon.save_preferences(null);

                setResult(RESULT_OK, intentS);
                break;
            // Cancelling leaves PgCommon.PgInfo as it was loaded, so all changes made to pic are
            // dropped with the activity.
            default:
                setResult(RESULT_CANCELED, intentS);
        }

        // Activity終了
        finishActivity();
    }
}
