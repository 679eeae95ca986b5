/*
 * Lists age ranges as radio rows with one preselected; picking a row returns its index to the
 * caller and closes the hosting activity, which must be the Context passed in, since it is cast to
 * Activity.
 */
package com.tortetro.cjg.personal.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tortetro.cjg.R;

/**
 * UserAgeRange Adapter
 */
public class AgePickerAdapter extends BaseAdapter{
    private Context mContext;
    private String[] mAgeRanges;
    private int mSelectedPosition;
    public AgePickerAdapter(Context context,String[] ageRanges,int selectedPosition){
        this.mContext = context;
        this.mAgeRanges = ageRanges;
        this.mSelectedPosition = selectedPosition;
    }
    @Override
    public int getCount() {
        return mAgeRanges.length;
    }

    @Override
    public String getItem(int i) {
        return mAgeRanges[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View containView, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and containView is ignored, so each row gets its
        // own listener and tag.
        View view = LayoutInflater.from(mContext).inflate(R.layout.personal_age_item, null);
        final RadioButton radioButton = (RadioButton)view.findViewById(R.id.rbAge);
        TextView itemName = (TextView)view.findViewById(R.id.tvAgeRange);
        itemName.setText(getItem(i));
        // The tag carries the row index for the listener; setChecked runs before the listener is
        // attached, so marking the preselected row does not close the activity.
        radioButton.setTag(i);
        radioButton.setChecked(i==mSelectedPosition);
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Intent intent = new Intent();
                mSelectedPosition = (Integer)radioButton.getTag();
                notifyDataSetChanged();
                // The index goes back under key_age_selected_item with result code 1; for example,
                // tapping the third row returns 2.
                intent.putExtra("key_age_selected_item", mSelectedPosition);
                Activity activity = (Activity) mContext;
                activity.setResult(1, intent);
                activity.finish();
            }
        });
        return view;
    }
}
