/*
 * Holds the colors and drawable resource ids for the home tab bar. The constructor delegates to
 * repair, which stores themeid but assigns the same values whatever it is.
 */
package com.snail.card.entity;

import androidx.core.content.ContextCompat;

import com.snail.card.App;
import com.snail.card.R;

/**
 * 描述：主页主题
 */
public class Theme {
    /**
     * classes, recommend_*, me_* and their check variants hold drawable resource ids; the other
     * fields hold resolved ARGB colors.
     */
    public int classes,// 分栏
            color_2,
            themeid = 0,
            recommend_nomal,
            recommend_check,
            classes_check,
            me_nomal,
            me_check,
            main_tab_textColor_nomal,
            main_tab_textColor_check,
            main_tabs_bg;

    public Theme(int themeid) {
        repair(themeid);
    }

    public void repair(int themeid) {
        this.themeid = themeid;
        this.color_2 = 0xffffffff;
        this.main_tabs_bg = 0xffffffff;
        // Colors are resolved through the application context, so App.getApplication() must return
        // a context before a Theme is built.
        this.main_tab_textColor_nomal = ContextCompat.getColor(App.getApplication(), R.color.color_666666);
        this.main_tab_textColor_check = ContextCompat.getColor(App.getApplication(), R.color.color_d64d4c);
        this.recommend_nomal = R.drawable.theme_recommend_normal;
        this.recommend_check = R.drawable.theme_recommend_check;
        this.classes = R.drawable.theme_classes_normal;
        this.classes_check = R.drawable.theme_classes_check;
        this.me_nomal = R.drawable.theme_mine_normal;
        this.me_check = R.drawable.theme_mine_check;
    }
}
