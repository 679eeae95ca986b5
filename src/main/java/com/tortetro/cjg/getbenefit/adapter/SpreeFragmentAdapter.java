/*
 * Lists claimable gift packages ("sprees") and lets a logged-in user claim one with a single tap.
 * getView binds each SpreeInfo to a recycled row and turns its button on only when the item can
 * still be claimed. A tap is routed through the login check and an id match, and then a background
 * POST is sent. The POST reply reaches updatehandler through a per-request handler that first
 * restores the tapped position in the shared clickPosition field. After a successful claim is
 * confirmed in the dialog, the item's counters go down locally and the list is redrawn.
 */
package com.tortetro.cjg.getbenefit.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.getbenefit.model.SpreeInfo;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.network.HttpGetAndPost;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.CommonDialogHelper;
import com.tortetro.cjg.util.IdentityHelper;
import com.tortetro.cjg.util.image.BitmapManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import third.volley.toolbox.ImageLoader;

public class SpreeFragmentAdapter extends BaseAdapter implements View.OnClickListener {

    private List<SpreeInfo> spreeList;
    private Activity mActivity;
    /**
     * Row index of the claim being handled; onClick sets it, each reply handler restores it, and
     * the success dialog's confirm callback reads it to pick which item to decrement.
     */
    private int clickPosition;

    /**
     * Caches a row's child views and its pending logo load so a recycled row can be rebound
     * without findViewById.
     */
    class ViewHolder {
        ImageView arrowsImg, logoImage;
        LinearLayout childListItem;
        TextView contentText, deadlineText, title, spreeText, remainText, useMethidText;
        TextView spreeBtn;
        ImageLoader.ImageContainer logoRequest;
    }

    /**
     * The list is kept by reference, and getListData hands back that same list, so outside edits
     * show up on the next notifyDataSetChanged.
     */
    public SpreeFragmentAdapter(List<SpreeInfo> spreeList, Activity mActivity) {
        this.mActivity = mActivity;
        this.spreeList = spreeList;
    }


    @Override
    public int getCount() {
        return spreeList.size();
    }

    @Override
    public Object getItem(int position) {
        return spreeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<SpreeInfo> getListData() {
        return spreeList;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.spree_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.game_name);
            viewHolder.logoImage = (ImageView) convertView.findViewById(R.id.spree_logo);
            viewHolder.spreeText = (TextView) convertView.findViewById(R.id.spree_title);
            viewHolder.remainText = (TextView) convertView.findViewById(R.id.spree_remain_num);
            viewHolder.spreeBtn = (TextView) convertView.findViewById(R.id.btn_spree);
            viewHolder.childListItem = (LinearLayout) convertView.findViewById(R.id.child_list_item);
            viewHolder.arrowsImg = (ImageView) convertView.findViewById(R.id.arrows_img);
            viewHolder.deadlineText = (TextView) convertView.findViewById(R.id.expired_time);
            viewHolder.contentText = (TextView) convertView.findViewById(R.id.introduce_info);
            viewHolder.useMethidText = (TextView) convertView.findViewById(R.id.get_contact);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Cancels the logo load still pending from the item this recycled row showed before, so
        // that image cannot land in the row after it is rebound.
        if (viewHolder.logoRequest != null) {
            viewHolder.logoRequest.cancelRequest();
        }
        SpreeInfo spreeInfo = spreeList.get(position);
        viewHolder.title.setText(spreeInfo.getsGameName());
        viewHolder.logoRequest = BitmapManager.showImg(spreeInfo.getsLogoUrl(), viewHolder.logoImage);
        viewHolder.spreeText.setText("" + spreeInfo.getsSpreeName());
        viewHolder.remainText.setText("" + spreeInfo.getiNum());
        viewHolder.spreeBtn.setText(R.string.not_get);
        // The button is live only if the user has claims left and the server marks the item
        // available; for example, iGetNum 0 gives the grey background and no listener.
        if (spreeInfo.getiGetNum() > 0 && spreeInfo.isAvaiable()) {//是否可领取
            // The SpreeInfo tag is set only on claimable rows, which are the only rows whose
            // button gets a click listener.
            viewHolder.spreeBtn.setTag(spreeInfo);
            viewHolder.spreeBtn.setOnClickListener(this);
            viewHolder.spreeBtn.setBackgroundResource(R.drawable.common_green_selector);
        } else {
            viewHolder.spreeBtn.setBackgroundResource(R.drawable.discondition_btn_selector);
            viewHolder.spreeBtn.setOnClickListener(null);
        }

        // The position tag is set on every bind, so onClick always reads the row's current index.
        viewHolder.spreeBtn.setTag(R.id.tag_key, position);
        // expanding is local UI state that shows or hides the detail section (expiry, description
        // and usage) and swaps the arrow icon.
        if (spreeInfo.isExpanding()) {
            viewHolder.childListItem.setVisibility(View.VISIBLE);
            viewHolder.deadlineText.setText(spreeInfo.getdEndtime());
            viewHolder.contentText.setText(spreeInfo.getsContent());
            viewHolder.useMethidText.setText(spreeInfo.getsUsage());
            viewHolder.arrowsImg.setBackgroundResource(R.drawable.bennefit_down);
        } else {
            viewHolder.childListItem.setVisibility(View.GONE);
            viewHolder.arrowsImg.setBackgroundResource(R.drawable.bennefit_up);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        final SpreeInfo spreeInfo = (SpreeInfo) v.getTag();
        clickPosition = (int)v.getTag(R.id.tag_key);
        if (!IdentityHelper.isLogined(GlobalVar.getInstance())) {
            ComUtil.userLogin(mActivity);
        } else if (spreeInfo != null && spreeList.get(clickPosition).getiId() == spreeInfo.getiId()) {
            final int requestPosition = clickPosition;
            // Created on the tapping thread and captures requestPosition, so when its reply
            // arrives clickPosition again points at this request's row before the shared handler
            // runs.
            final Handler replyHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    clickPosition = requestPosition;
                    updatehandler.handleMessage(msg);
                }
            };
            new Thread() {
                @Override
                public void run() {
                    // The form body is the login parameters plus "&iSId=" and the item id, with
                    // every '?' removed, because the result is sent as a POST body rather than a
                    // query string.
                    StringBuilder sb=new StringBuilder();
                    sb.append(ComUtil.getLoginParams());
                    sb.append("&iSId="+spreeInfo.getiId());
                    String data=sb.toString();
                    data=data.replace("?", "");
                    HttpGetAndPost.doPost("https://api.app-store.example/store/platform/activitycenter/user/spree", replyHandler, data);
                }
            }.start();
        }

    }

    private Handler updatehandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only POST_SUCCESS is handled, and any other value shows nothing.
            if (msg.arg1 == HttpGetAndPost.POST_SUCCESS) {
                String resultStr = (String) msg.obj;
                // If parsing fails, code stays -1 and the message stays empty, so the dialog shows
                // a blank message and nothing is decremented.
                int code = -1;
                String resultMsg = "";
                try {
                    JSONObject jsonObject=new JSONObject(resultStr);
                    code = jsonObject.getInt("code");
                    resultMsg = jsonObject.getString("msg");
                } catch (JSONException e) {
                    code = -1;
                }
                final int resultCode = code;
                // On code 0 the server's msg is replaced by the local success string; any other
                // code shows the server's msg as it is.
                if(code==0){
                    resultMsg=mActivity.getResources().getString(R.string.get_gifted_sucess);
                }
                CommonDialogHelper dialogHelper=new CommonDialogHelper(mActivity);
                dialogHelper.setOnComfirmClickedListener(new CommonDialogHelper.ComfirmClickedLister() {
                    @Override
                    public void onClicked() {
                        // Only a successful claim changes the counters, and only after the dialog
                        // is confirmed; for example, iNum 5 and iGetNum 1 become 4 and 0, so the
                        // redrawn button is disabled.
                        if (resultCode == 0) {
                            SpreeInfo spreeInfo = spreeList.get(clickPosition);
                            spreeInfo.setiNum(spreeInfo.getiNum() - 1);
                            spreeInfo.setiGetNum(spreeInfo.getiGetNum() - 1);
                            SpreeFragmentAdapter.this.notifyDataSetChanged();
                        }
                    }
                });
                dialogHelper.showSingelButtonDialog(resultMsg,true);
            }
        }
    };
}
