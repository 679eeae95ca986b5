/*
 * Backs a list of award items. Each row's views are cached in a holder stored as the row's tag, so
 * recycled rows skip the lookups. Binding a row fills in the icon, name and description, and sets
 * an exchange button that opens the verify screen for that award's id. setItems only swaps the
 * list, so callers must call notifyDataSetChanged for the list to redraw.
 */
package com.tortetro.cjg.scorewall.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tortetro.cjg.R;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.scorewall.ExchangeVerifyActivity;
import com.tortetro.cjg.scorewall.model.AwardListItemData;
import com.tortetro.cjg.util.NetworkUtil;
import com.tortetro.cjg.util.Utility;

import java.util.List;

public class ScoreExchangeAdapter extends BaseAdapter {

    Context context;
    private List<AwardListItemData> items;

    public ScoreExchangeAdapter(Context context, List<AwardListItemData> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<AwardListItemData> items) {
        this.items = items;
    }

    @Override public int getCount() {
        // A null list is treated as empty, giving zero rows.
        return items == null ? 0 : items.size();
    }

    @Override public Object getItem(int i) {

        return getAwardItem(i);
    }

    public AwardListItemData getAwardItem(int posiiton) {
        // Returns null for a null list or a position at or past the end, so getView must check
        // before using the result.
        return items != null && posiiton < items.size() ? items.get(posiiton) : null;
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup viewGroup) {
        ScoreExchangeAdapter$ViewHolder vHolder;

        if (convertView == null) {
            // A new row is inflated without a parent, and its holder is stored in the tag so
            // recycled rows can reuse it.
            convertView = LayoutInflater.from(GlobalVar.getContext()).inflate(R.layout.score_exchange_item, null);
            vHolder = new ScoreExchangeAdapter$ViewHolder(this, convertView);
            convertView.setTag(vHolder);
        } else {
            vHolder = (ScoreExchangeAdapter$ViewHolder) convertView.getTag();
        }
        final AwardListItemData awardData = getAwardItem(position);

        if (awardData != null) {
            vHolder.imageAppLogo.setImageUrlAndReUse(awardData.getcIcon());
            vHolder.textPackage.setText(awardData.getsName());
            vHolder.textScore.setText(awardData.getsDesc());
            // The listener is replaced on each bind, so a recycled row's button always acts on the
            // award now shown in it, held in the final awardData.
            vHolder.buttonExchange.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Goes on only when NetworkUtil reports a login and Utility.isBindTele returns
                    // false for the main activity; otherwise the tap does nothing here.
                    if (NetworkUtil.isLogined(Utility.getMainActivity())
                            && !Utility.isBindTele(Utility.getMainActivity(), true)) {
                        Intent intent = ExchangeVerifyActivity.createIntent(context, awardData.getnId());
                        Utility.startActivity(context, intent);
                    }

                }
            });
        }

        return convertView;
    }
}
