/*
 * Holds the four views of one score exchange row. ButterKnife fills them during construction, so
 * the fields are usable as soon as the constructor returns, and the adapter caches one holder per
 * row view.
 */
package com.tortetro.cjg.scorewall.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;

class ScoreExchangeAdapter$ViewHolder {
    final ScoreExchangeAdapter outerAdapter;
    @Bind(R.id.imageAppLogo) FSSimpleImageView imageAppLogo;
    @Bind(R.id.textPackage) TextView textPackage;
    @Bind(R.id.textScore) TextView textScore;
    @Bind(R.id.buttonExchange) Button buttonExchange;

    public ScoreExchangeAdapter$ViewHolder(ScoreExchangeAdapter outerAdapter, View view) {
        this.outerAdapter = outerAdapter;
        ButterKnife.bind(this, view);
    }
}
