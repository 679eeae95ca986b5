/*
 * Shows consume-task rows in a RecyclerView, followed by one footer row. getItemCount adds one
 * slot to the list size, getItemViewType marks the last position as the footer, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills each row's arc,
 * description and receive button from the ConsumeModel at that position. Tapping a row, or the
 * receive button when the status is 3, opens that task's detail page in a web view; tapping the
 * footer opens the achievements page instead.
 */
package com.tortetro.cjg.free.adpater;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.PersistentVar;
import com.tortetro.cjg.common.ui.CommonWebViewActivity;
import com.tortetro.cjg.common.widget.ArcProgress;
import com.tortetro.cjg.free.model.ConsumeModel;
import com.tortetro.fastdev.util.LogUtils;
import com.tortetro.fastdev.util.ResUtil;

import java.text.DecimalFormat;
import java.util.List;

public class ConsumeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_FOOTER = 1;

    /**
     * Kept by reference from the constructor; a null list makes the adapter fully empty, with no
     * footer row either.
     */
    private List<ConsumeModel> consumeModelList;

    Context mContext;

    public ConsumeAdapter(Context context, List<ConsumeModel> consumeModelList) {
        this.mContext = context;
        this.consumeModelList = consumeModelList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_NORMAL) {
            return new ConsumeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.free_consume_layout, parent, false));
        }
        return new FooterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.free_consume_footer_layout, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // This depends on the extra slot added in getItemCount: with 3 models the count is 4, so
        // position 3 is the footer. With a null list the count is 0 and no position exists.
        if (position == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_NORMAL;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ConsumeViewHolder) {
            // getItem returns null for positions at or past the list size, hence this null check.
            final ConsumeModel consumeModel = getItem(position);
            if (consumeModel != null) {
                ConsumeViewHolder consumeHolder = (ConsumeViewHolder) holder;
                // The arc shows the current value against the completion value. The center text
                // shows the same current value shortened by getTansNum, with the unit name as its
                // suffix.
                consumeHolder.mArcProgress.setMax(consumeModel.getcTaskPlanCompleteVal());
                consumeHolder.mArcProgress.setProgress(consumeModel.getcTaskPlanCurrVal());
                consumeHolder.mArcProgress.setBottomText(consumeModel.getsTypeName());
                consumeHolder.mArcProgress.setCenterText(getTansNum(consumeModel.getcTaskPlanCurrVal()));
                consumeHolder.mArcProgress.setSuffixText(consumeModel.getsUnitName());
                // Color.parseColor throws IllegalArgumentException on strings it cannot parse. The
                // catch only logs the error and leaves the stroke color as it was, so one bad
                // color does not abort binding. An empty color skips parsing altogether.
                try {
                    if (!TextUtils.isEmpty(consumeModel.getcColor())) {
                        consumeHolder.mArcProgress.setFinishedStrokeColor(Color.parseColor(consumeModel.getcColor()));
                    }
                } catch (IllegalArgumentException e) {
                    LogUtils.e("Unknown color");
                }

                consumeHolder.description.setText(consumeModel.getsAwardDesc());
                consumeHolder.receive.setTag(R.id.task_mode, consumeModel);
                // Clears any listener left from an earlier bind of this recycled holder; only
                // status 3 attaches a new one below.
                consumeHolder.receive.setOnClickListener(null);
                // Status 2 shows the completed label on grey, and status 3 shows receive-now on
                // green with a click listener. Any other status shows a grey receive-now label
                // only when the config item is missing or its type is not 10, 11 or 12.
                if (consumeModel.getcGroupStatus() == 2) {
                    // 已获得奖励
                    consumeHolder.receive.setText(ResUtil.getString(R.string.consume_complete));
                    consumeHolder.receive.setBackgroundResource(R.drawable.btn_grey_selector);
                } else if (consumeModel.getcGroupStatus() == 3) {
                    // 马上领取
                    consumeHolder.receive.setText(ResUtil.getString(R.string.receive_now));
                    consumeHolder.receive.setBackgroundResource(R.drawable.btn_green_selector);
                    consumeHolder.receive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startAchieveDetail(consumeModel);
                        }
                    });
                } else {
                    ConsumeModel.ConfigItem configItem = consumeModel.getConfigItem();
                    if (configItem == null || (configItem.getType() != 10 &&
                            configItem.getType() != 11 &&
                            configItem.getType() != 12)) {
                        // 马上领取
                        consumeHolder.receive.setText(ResUtil.getString(R.string.receive_now));
                        consumeHolder.receive.setBackgroundResource(R.drawable.btn_grey_selector);
                    }
                }

                // The whole row opens the detail page, whatever the task status.
                consumeHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startAchieveDetail(consumeModel);
                    }
                });
            }
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).loadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the achievements URL from the stored system config in the common web
                    // view screen.
                    mContext.startActivity(CommonWebViewActivity.newIntent(mContext, PersistentVar.getInstance().getSystemConfig().getMyAchieveUrl()));
                }
            });
        }
    }

    /**
     * Shortens large counts. Values above 10000 are divided by 10000, formatted with two decimals
     * and suffixed with "w", so 12345 becomes "1.23w". Exactly 10000 stays "10000" because the
     * test is strictly greater.
     */
    private String getTansNum(int value) {
        if (value > 10000) {
            return new DecimalFormat("0.00").format(value / 10000f) + "w";
        } else {
            return String.valueOf(value);
        }
    }

    private void startAchieveDetail(ConsumeModel consumeModel) {
        // The group id is appended straight onto the configured base URL, with no separator added.
        String url = PersistentVar.getInstance().getSystemConfig().getAchieveTaskUrl() + consumeModel.getiGroupId();
        mContext.startActivity(CommonWebViewActivity.newIntent(mContext, url));
    }


    public ConsumeModel getItem(int position) {
        // Positions at or past the list size, such as the footer position, yield null instead of
        // throwing.
        return consumeModelList != null && position < consumeModelList.size() ? consumeModelList.get(position) : null;
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer slot that getItemViewType assigns to the last position.
        return consumeModelList != null ? consumeModelList.size() + 1 : 0;
    }


    /**
     * Its three view fields are filled by ButterKnife.bind in the constructor from the
     * free_consume_layout row.
     */
    class ConsumeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.arc_progress)
        ArcProgress mArcProgress;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.receive)
        TextView receive;

        public ConsumeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
         @BindView(R.id.load_more)
        View loadMore;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
