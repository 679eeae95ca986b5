/*
 * Renders a list of owned goods as collapsible rows, each showing name, time and logo, with at
 * most one row opened through clicks. Clicking a row flips its Goods.showDetail, collapses the row
 * stored in lastGood, and redraws. An opened row whose detail is not loaded yet, judged by a null
 * sName, starts a GoodsDetailTask. That task writes the reply into the same Goods object and
 * redraws, after which getView shows the code, use method, content and deadline with a copy
 * button.
 */
package com.tortetro.cjg.personal.adapter;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.Goods;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.network.BaseGetData;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.image.BitmapManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import third.volley.toolbox.ImageLoader;

public class GoodsAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    /**
     * The row opened by the last click, or null when none is; used to collapse it when another row
     * opens.
     */
    private Goods lastGood;
    private List<Goods> listData;
    private Context context;
    /**
     * Holder of the row being bound; reassigned on every getView call, so it is only meaningful
     * during that call.
     */
    private ViewHolder viewHolder = null;

    public GoodsAdapter(Context context, List<Goods> list) {
        this.context = context;
        // Inflates with the application context from GlobalVar, while the constructor's context is
        // kept for the clipboard and the toast.
        mLayoutInflater = LayoutInflater.from(GlobalVar.getInstance());
        listData = list;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final Goods goods = listData.get(position);
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.fg_my_goods, null);
            viewHolder = new ViewHolder();

            viewHolder.goodsName = (TextView) convertView.findViewById(R.id.goods_name);
            viewHolder.getTime = (TextView) convertView.findViewById(R.id.get_time);
            viewHolder.goodIcon = (ImageView) convertView.findViewById(R.id.goods_icon);
            viewHolder.goods_indicator = (ImageView) convertView.findViewById(R.id.goods_indicator);
            viewHolder.good_detail_layout = (LinearLayout) convertView.findViewById(R.id.good_detail_layout);
            viewHolder.inner_layout = (LinearLayout) convertView.findViewById(R.id.inner_layout);
            viewHolder.goodsLayout = (RelativeLayout) convertView.findViewById(R.id.goodsLayout);
            viewHolder.exchange_code = (TextView) convertView.findViewById(R.id.exchange_code);
            viewHolder.dead_time = (TextView) convertView.findViewById(R.id.dead_time);
            viewHolder.good_title = (TextView) convertView.findViewById(R.id.good_title);
            viewHolder.good_content = (TextView) convertView.findViewById(R.id.good_content);
            viewHolder.goods_copy = (Button) convertView.findViewById(R.id.goods_copy);
            viewHolder.goods_progress = (ProgressBar) convertView.findViewById(R.id.goods_progress);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A recycled row may still have a logo load running for its previous item; cancelling it
        // keeps that image from landing on this row.
        if (viewHolder.logoRequest != null) {
            viewHolder.logoRequest.cancelRequest();
        }

        viewHolder.goodsName.setText(goods.getsGoodsName());
        viewHolder.getTime.setText(goods.getdGetTime());
        viewHolder.logoRequest = BitmapManager.showImg(goods.getcLogoUrl(), viewHolder.goodIcon);

        if (goods.getShowDetail()) {
            viewHolder.goods_indicator.setImageResource(R.drawable.bennefit_down);
            viewHolder.good_detail_layout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.goods_indicator.setImageResource(R.drawable.bennefit_up);
            viewHolder.good_detail_layout.setVisibility(View.GONE);
        }


        // Example: with row A open, clicking B opens B, closes A and stores B; clicking B again
        // closes it and clears lastGood.
        viewHolder.goodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goods.getShowDetail()) {
                    goods.setShowDetail(false);
                    lastGood = null;
                } else {
                    goods.setShowDetail(true);
                    if (lastGood != null) {
                        lastGood.setShowDetail(false);
                    }
                    lastGood = goods;
                }
                notifyDataSetChanged();
            }
        });

        // Detail is fetched lazily on binding an opened row whose sName is still null; the
        // progress bar shows until the reply triggers a redraw.
        if (goods.getShowDetail()) {
            if (goods.getsName() == null) {
                viewHolder.goods_progress.setVisibility(View.VISIBLE);
                // The goods id is appended as imGId after the login parameters.
                new GoodsDetailTask("https://api.appstore.example/store/platform/activitycenter/user/myGoodsDetail" + ComUtil.getLoginParams()+ "&imGId="+goods.getiGoodsId(),goods).getNewData(false);
            } else {
                viewHolder.goods_progress.setVisibility(View.GONE);
                viewHolder.inner_layout.setVisibility(View.VISIBLE);
                initDetailView(viewHolder, goods);
            }
        }
        return convertView;
    }


    /**
     * Fills the detail block from fields set by GoodsDetailTask; the copy listener captures this
     * row's goods.
     */
    private void initDetailView(ViewHolder holder, final Goods goods) {

        holder.exchange_code.setText(goods.getsKeyCode());
        holder.good_content.setText(goods.getsContent());
        holder.good_title.setText(goods.getsUseMethod());
        holder.dead_time.setText(goods.getsDeadLine());

        holder.goods_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy(goods);
            }
        });
    }

    /**
     * Puts the item's key code on the clipboard and confirms with a long toast.
     */
    private void copy(Goods message_center) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(message_center.getsKeyCode());
        Toast.makeText(context, context.getResources().getString(R.string.copy_success), Toast.LENGTH_LONG).show();
    }


    @Override
    public int getCount() {
        return listData != null ? listData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a missing list or a position at or past the end, instead of throwing.
        return listData != null && position < getCount() ? listData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<Goods> getListData() {
        return listData;
    }

    private final class ViewHolder {
        /**
         * Pending logo load for the item last bound to this row, kept so it can be cancelled when
         * the row is reused.
         */
        ImageLoader.ImageContainer logoRequest;
        private TextView goodsName;
        private TextView getTime;
        private ImageView goodIcon;
        private LinearLayout good_detail_layout;
        private LinearLayout inner_layout;
        private ImageView goods_indicator;
        private RelativeLayout goodsLayout;
        private TextView exchange_code;
        private TextView dead_time;
        private TextView good_title;
        private TextView good_content;
        private Button goods_copy;
        private ProgressBar goods_progress;
    }

    /**
     * Holds the Goods it was created for, so the reply lands on that object even if rows have been
     * recycled since.
     */
    class GoodsDetailTask extends BaseGetData{
        private Goods goods;

        public GoodsDetailTask(String urlArgs,Goods goods) {
            super(urlArgs);
            this.goods = goods;
        }

        @Override
        protected void bindDataToControls(String resultStr) {
            super.bindDataToControls(resultStr);
            // A null or empty reply leaves the goods untouched, so sName stays null and the next
            // bind of the opened row requests again.
            if (resultStr == null || TextUtils.isEmpty(resultStr)) {
                //TODO 处理网络请求异常
                return;
            }
            Log.d("goods", resultStr);
            try {
                JSONObject jsonObject = new JSONObject(resultStr);
                if (jsonObject.has("item")) {
                    JSONObject item = jsonObject.getJSONObject("item");
                    goods.setdGetTime(item.getString("dGetTime"));
                    goods.setsContent(item.getString("sContent"));
                    goods.setsDeadLine(item.getString("sDeadLine"));
                    goods.setsKeyCode(item.getString("sKeyCode"));
                    goods.setsUseMethod(item.getString("sUseMethod"));
                    // sName is assigned last, after every other field has parsed; a reply without
                    // item changes nothing, and if any key is missing the JSONException stops
                    // here, sName stays null and the row keeps its progress bar.
                    goods.setsName(item.getString("sName"));
                    notifyDataSetChanged();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
