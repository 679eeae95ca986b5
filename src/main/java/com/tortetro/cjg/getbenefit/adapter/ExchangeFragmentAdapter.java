/*
 * Shows exchangeable goods rows and lets the user exchange any item whose isExechangeable() is
 * true. Each row has a logo, a needed score, a remaining count and a collapsible detail section.
 * getView binds ExchangeInfo into recycled rows, cancels the row's previous logo load and tags the
 * exchange button with the item and its position. onClick posts the goodsId on a background thread
 * and routes the reply through a per-click Handler into updatehandler. A zero code updates the row
 * from the reply's item object, redraws the list, broadcasts and shows a success dialog; a
 * non-zero code shows the server message.
 */
package com.tortetro.cjg.getbenefit.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.tortetro.cjg.getbenefit.model.ExchangeInfo;
import com.tortetro.cjg.network.HttpGetAndPost;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.CommonDialogHelper;
import com.tortetro.cjg.util.ToastUtils;
import com.tortetro.cjg.util.image.BitmapManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import third.volley.toolbox.ImageLoader;

public class ExchangeFragmentAdapter extends BaseAdapter implements View.OnClickListener {
    private Activity mActivity;
    private List<ExchangeInfo> exchangeList;

    /**
     * Row being exchanged, shared between onClick and updatehandler; each reply Handler restores
     * it to its own click's position first.
     */
    private int clickPosition;
    public ExchangeFragmentAdapter(List<ExchangeInfo> exchangeList, Activity mActivity){
        this.mActivity=mActivity;
        this.exchangeList=exchangeList;
    }
    @Override
    public int getCount() {
        return exchangeList.size();
    }

    @Override
    public Object getItem(int position) {
        return exchangeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView==null){
            convertView= LayoutInflater.from(mActivity).inflate(R.layout.bennefit_list_item, null);
            viewHolder=new ViewHolder();
            viewHolder.title=(TextView)convertView.findViewById(R.id.bennefit_title);
            viewHolder.logoImage=(ImageView)convertView.findViewById(R.id.exchange_logo);
            viewHolder.scoresText=(TextView)convertView.findViewById(R.id.bennefit_score_num);
            viewHolder.remainText=(TextView)convertView.findViewById(R.id.bennefit_remain_num);
            viewHolder.exchangeBtn=(TextView)convertView.findViewById(R.id.btn_exchange);
            viewHolder.childListItem=(LinearLayout)convertView.findViewById(R.id.child_list_item);
            viewHolder.arrowsImg=(ImageView)convertView.findViewById(R.id.arrows_img);
            viewHolder.deadlineText=(TextView)convertView.findViewById(R.id.expired_time);
            viewHolder.contentText=(TextView)convertView.findViewById(R.id.introduce_info);
            viewHolder.useMethidText=(TextView)convertView.findViewById(R.id.get_contact);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }
        // A recycled row may still have a logo load running for its earlier item, and cancelling
        // it keeps that image from landing on this row.
        if(viewHolder.logoRequest!=null){
            viewHolder.logoRequest.cancelRequest();
        }
        ExchangeInfo exchangeInfo=exchangeList.get(position);
        viewHolder.title.setText(exchangeInfo.getsName());
        // The returned container is kept so the next bind of this view can cancel it.
        viewHolder.logoRequest= BitmapManager.showImg(exchangeInfo.getsLogoUrl(),viewHolder.logoImage);
        // Concatenating with "" turns the numbers into text; an int passed to setText would be
        // read as a string resource id.
        viewHolder.scoresText.setText(""+exchangeInfo.getiNeedScore());
        viewHolder.remainText.setText(""+exchangeInfo.getiNum());
        viewHolder.exchangeBtn.setTag(R.id.tag_key, position);
        // Non-exchangeable rows get a null default tag, so onClick ignores them even when the
        // listener remains from an earlier bind of the same view.
        if (exchangeInfo.isExechangeable()) {
            viewHolder.exchangeBtn.setBackgroundResource(R.drawable.common_green_selector);
            viewHolder.exchangeBtn.setText(R.string.get_conditioned);
            viewHolder.exchangeBtn.setTag(exchangeInfo);
            viewHolder.exchangeBtn.setOnClickListener(this);
        }else{
            viewHolder.exchangeBtn.setBackgroundResource(R.drawable.discondition_btn_selector);
            viewHolder.exchangeBtn.setText(R.string.dis_conditioned);
            viewHolder.exchangeBtn.setTag(null);
        }
        // The expanded flag lives on the item, so it survives view recycling; the detail texts are
        // filled only while expanded.
        if(exchangeInfo.isExpanding()){
            viewHolder.childListItem.setVisibility(View.VISIBLE);
            viewHolder.deadlineText.setText(exchangeInfo.getsDeadline());
            viewHolder.contentText.setText(exchangeInfo.getsContent());
            viewHolder.useMethidText.setText(exchangeInfo.getsUseMethod());
            viewHolder.arrowsImg.setBackgroundResource(R.drawable.bennefit_down);
        }else{
            viewHolder.childListItem.setVisibility(View.GONE);
            viewHolder.arrowsImg.setBackgroundResource(R.drawable.bennefit_up);
        }
        return convertView;
    }
    class ViewHolder{
        TextView title;
        ImageView logoImage;
        ImageLoader.ImageContainer logoRequest;
        TextView scoresText;
        TextView remainText;
        TextView exchangeBtn;
        LinearLayout childListItem;
        ImageView arrowsImg;
        TextView deadlineText;
        TextView contentText;
        TextView useMethidText;
    }

    @Override
    public void onClick(View v) {
        final ExchangeInfo exchangeInfo = (ExchangeInfo) v.getTag();
        clickPosition=(Integer)v.getTag(R.id.tag_key);
        // The id comparison skips the request when the list no longer holds the bound item at the
        // tagged position.
        if(exchangeInfo!=null&&exchangeList.get(clickPosition).getiId()==exchangeInfo.getiId()) {
            // Another tap can overwrite clickPosition before this reply arrives, so the position
            // is captured here and restored by the reply Handler, which runs on the UI thread
            // where onClick created it.
            final int requestPosition = clickPosition;
            final Handler replyHandler = new Handler() {
                public void handleMessage(Message msg) {
                    clickPosition = requestPosition;
                    updatehandler.handleMessage(msg);
                }
            };
            new Thread() {
                @Override
                public void run() {
                    // The goods id is appended to the login parameters, and every '?' is removed
                    // from the whole body before posting.
                    String postBody = ComUtil.getLoginParams()+"&goodsId="+exchangeInfo.getiId();

                    HttpGetAndPost.doPost("http://api.app.example/store/platform/activitycenter/user/goods/exechange", replyHandler, postBody.replace("?",""));
                }
            }.start();
        }
    }
    private Handler updatehandler=new Handler(){
        public void handleMessage(Message msg) {

            // Replies whose arg1 is not POST_SUCCESS are ignored, with no toast or dialog.
            if (msg.arg1 == HttpGetAndPost.POST_SUCCESS) {
                String resultStr = (String) msg.obj;
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(resultStr);
                    int code = jsonObject.getInt("code");
                    String msgShow = jsonObject.getString("msg");
                    // On success the server's item object supplies the row's new exchangeable flag
                    // and remaining count, and msgShow is replaced by the local success string
                    // that the dialog then shows.
                    if(code==0){
                        JSONObject itemObject = jsonObject.getJSONObject("item");
                        boolean exechangeable = itemObject.getBoolean("exechangeable");
                        int remainPoint = itemObject.getInt("remainPoint");
                        int remainNum = itemObject.getInt("remainNum");
                        exchangeList.get(clickPosition).setExechangeable(exechangeable);
                        exchangeList.get(clickPosition).setiNum(remainNum);
                        ExchangeFragmentAdapter.this.notifyDataSetChanged();
                        mActivity.sendBroadcast(new Intent("com.tortetro.cjg.lottery.sendbroadcast"));
                        mActivity.sendBroadcast(new Intent("com.tortetro.cjg.benefitbase.sendbroadcast"));
                        msgShow=mActivity.getResources().getString(R.string.get_exchange_sucess);
                    }else {
                        // A non-zero code with a message shows it twice, as a toast and then in
                        // the dialog. With an empty message only the dialog appears.
                        if (!msgShow.equals("")) {
                            ToastUtils.showMsg(mActivity, msgShow);
                        }
                    }
                    CommonDialogHelper dialogHelper=new CommonDialogHelper(mActivity);
                    dialogHelper.showSingelButtonDialog(msgShow, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

    };
}
