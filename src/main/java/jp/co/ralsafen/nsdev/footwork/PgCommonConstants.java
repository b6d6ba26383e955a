/*
 * Defines shared integer constants: item and value indexes, style codes, ad timing values, and
 * inclusive min/max/count ranges for settings. Most groups build each value by adding one to the
 * one before, so inserting an entry shifts every later value in its group and any Count that
 * depends on them.
 */
package jp.co.ralsafen.nsdev.footwork;

public final class PgCommonConstants {

    static final int MaxItemCounter = 5;
    static final int MaxFakeCount = 5;

    public static class ItemIndex {
        /**
         * Declared ahead of the indexes but resolved as a compile-time constant. The chain runs
         * from countdown 0 up to magenta 16, so Count is 17.
         */
        public static final int Count = ItemIndex.index_color_magenta + 1;

        public static final int index_countdown = 0;
        public static final int index_fake = index_countdown + 1;

        public static final int index_left_up = index_fake + 1;
        public static final int index_right_up = index_left_up + 1;
        public static final int index_left_down = index_right_up + 1;
        public static final int index_right_down = index_left_down + 1;
        public static final int index_left = index_right_down + 1;
        public static final int index_right = index_left + 1;
        public static final int index_up = index_right + 1;
        public static final int index_down = index_up + 1;

        public static final int index_duplication = index_down + 1;

        public static final int index_color_black = index_duplication + 1;
        public static final int index_color_red = index_color_black + 1;
        public static final int index_color_green = index_color_red + 1;
        public static final int index_color_blue = index_color_green + 1;
        public static final int index_color_yellow = index_color_blue + 1;
        public static final int index_color_magenta = index_color_yellow + 1;
    }

    /**
     * Uses the same direction order as ItemIndex, starting at 0, so each value is the ItemIndex
     * one minus 2. For example, index_up is 8 in ItemIndex and 6 here.
     */
    public static class CharValueIndex{
        public static final int index_left_up = 0;
        public static final int index_right_up = index_left_up + 1;
        public static final int index_left_down = index_right_up + 1;
        public static final int index_right_down = index_left_down + 1;
        public static final int index_left = index_right_down + 1;
        public static final int index_right = index_left + 1;
        public static final int index_up = index_right + 1;
        public static final int index_down = index_up + 1;
    }
    /**
     * Each value is the ItemIndex color minus 11, for example red 12 there and 1 here. Count is 6.
     */
    public static class ColorValueIndex{
        public static final int index_color_black = 0;
        public static final int index_color_red = index_color_black + 1;
        public static final int index_color_green = index_color_red + 1;
        public static final int index_color_blue = index_color_green + 1;
        public static final int index_color_yellow = index_color_blue + 1;
        public static final int index_color_magenta = index_color_yellow + 1;

        public static final int Count = index_color_magenta + 1;
    }

    public static class CharType_Style {
        public static final int Style_Arrow = 0;
        public static final int Style_No = Style_Arrow + 1;
        public static final int Style_ABC = Style_No + 1;
        public static final int Style_Mark = Style_ABC + 1;
        /**
         * Count is 4, the same as the number of values in the 0 to 3 range of
         * State_CharacterType_Info.
         */
        public static final int Count = Style_Mark + 1;

    }

    public static class InterstitialAd{
        /**
         * Passed by PgCommonAd as the interstitial ad's max value for non-main screens.
         */
        public static final int iOpenCount = 3;
    }

    public static class videoreward{
        /**
         * Used as the default video-reward timer in argAdInfo and sent as an extra by the
         * ad-hidden menu screen.
         */
        public static final int timer_millisec = 1 * 1000;
    }
    public static class adInfo{
        public static final int hidden_style = 1;
    }


    public static class State_Style{
        public static final int Style_Stop = 0;
        /**
         * Style_Pre is set to 1 explicitly, and later states chain from it, so states run from 0
         * (Stop) to 5 (wait_for_tap).
         */
        public static final int Style_Pre = 1;
        public static final int Style_Countdown = Style_Pre + 1;
        public static final int Style_Item = Style_Countdown + 1;
        public static final int Style_Rest = Style_Item + 1;
        public static final int Style_wait_for_tap = Style_Rest + 1;
    }

    public static class State_Preparation_Info{
        public static final int min_value = 0;
        public static final int max_value = min_value + 500;
        /**
         * Ranges are inclusive, so 0 to 500 gives a count of 501.
         */
        public static final int count = (max_value - min_value) + 1;
    }
    public static class State_Display_Info{
        public static final int min_value = 0;
        /**
         * The extra +1 makes the maximum 501 and the count 502. tap_value equals max_value, so the
         * tap option is the top value of the range.
         */
        public static final int max_value = min_value + 500 + 1;
        public static final int count = (max_value - min_value) + 1;
        public static final int tap_value = 501;
    }
    public static class State_DisplayCount_Info{
        public static final int min_value = 0;
        public static final int max_value = min_value + 500;
        public static final int count = (max_value - min_value) + 1;
    }
    public static class State_Rest_Info{
        public static final int min_value = 0;
        public static final int max_value = min_value + 500;
        public static final int count = (max_value - min_value) + 1;
    }
    public static class State_Repeat_Info{
        public static final int min_value = 0;
        public static final int max_value = min_value + 500;
        public static final int count = (max_value - min_value) + 1;
    }
    public static class State_CharacterType_Info{
        public static final int min_value = 0;
        public static final int max_value = min_value + 3;
        public static final int count = (max_value - min_value) + 1;
    }

    public static class OrientationStyle {
        public static final int Style_Vertical = 0;
        public static final int Style_Horizontal = Style_Vertical + 1;
    }

    public static class Pg_RW_Style{
        /**
         * Numbering starts at 1, so Style_All is 3.
         */
        public static final int Style_StdInfo = 1;
        public static final int Style_TimerInfo = Style_StdInfo + 1;
        public static final int Style_All = Style_TimerInfo + 1;
    }
}
