/*
 * Shows the phone charge card names from a string array as a single-choice list. selectedPosition
 * records the chosen row. Checking a row's radio button stores that row's position and calls
 * notifyDataSetChanged, so every row redraws with only the chosen one checked. Callers read the
 * choice through getSelectedPosition.
 */
package com.tortetro.cjg.scorewall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetro.cjg.R;
import com.tortetro.cjg.global.GlobalVar;

public class TeleChargeAdapter extends BaseAdapter {

    /**
     * Starts at 0, so the first card is selected before any tap. The comparison in getView unboxes
     * this Integer.
     */
    Integer selectedPosition = 0;
    private Context context;
    private String[] chargeCards;

    public TeleChargeAdapter(Context context) {
        this.context = context;
        // The card list is loaded once here, so the row count stays fixed for this adapter's
        // lifetime.
        chargeCards = context.getResources().getStringArray(R.array.telephone_charge_card);
    }


    @Override public int getCount() {
        return chargeCards.length;
    }

    @Override public Object getItem(int position) {
        return getCardName(position);
    }

    public String getCardName(int position) {
        // There is no bounds check, so a position outside the array throws
        // ArrayIndexOutOfBoundsException.
        return chargeCards[position];
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call inflates a fresh row with its own holder and
        // listener.
        convertView =
            LayoutInflater.from(GlobalVar.getContext()).inflate(R.layout.score_tele_charge_item, null);
        ViewHolder holder = new ViewHolder(this, convertView);

        // Save the position to tag
        holder.radioButton.setTag(position);
        // Checked before the listener is set, so drawing the selected row does not notify again.
        holder.radioButton.setChecked(position == selectedPosition);

        holder.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking events are ignored; only the row that becomes checked changes the
                // selection. For example, tapping row 2 sets selectedPosition to 2, and the redraw
                // then leaves row 0 unchecked and row 2 checked.
                if (isChecked) {
                    selectedPosition = (Integer) buttonView.getTag();

                    notifyDataSetChanged();
                }
            }
        });

        holder.titleView.setText(getCardName(position));

        return convertView;
    }

    public Integer getSelectedPosition() {
        return selectedPosition;
    }

    static class ViewHolder {
        final TeleChargeAdapter outerAdapter;
        @Bind(R.id.tv_tele_charge_title) TextView titleView;
        @Bind(R.id.rb_tele_charge) RadioButton radioButton;

        /**
         * Binding runs in the constructor, so titleView and radioButton are set before getView
         * uses them.
         */
        public ViewHolder(TeleChargeAdapter outerAdapter, View view) {
            this.outerAdapter = outerAdapter;
            ButterKnife.bind(this, view);
        }
    }
}
