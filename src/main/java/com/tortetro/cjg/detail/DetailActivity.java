package com.tortetro.cjg.detail;

import android.content.Context;
import android.content.Intent;

import com.tortetro.cjg.common.ui.CommonDetailActivity;

/**
 * The later version's name for a game's detail screen, which messages and H5 game shortcuts open
 * by the game's id: this version's detail screen (CommonDetailActivity). The route and the tab to
 * show have no reader there (that screen has no tabs).
 */
public class DetailActivity extends CommonDetailActivity {

    public static Intent newIntent(Context context, int id, int[] location) {
        return new Intent(context, DetailActivity.class).putExtra("id", id);
    }

    public static Intent newIntent(Context context, int id, int[] location, int tab) {
        return newIntent(context, id, location);
    }
}
