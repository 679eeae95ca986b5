/*
 * Shows achievement rows in a list and lets the user claim the reward of any row whose status is
 * "1". getView binds each AchievementInfo into a recycled row and arms the claim button only for
 * claimable rows, tagging it with the item and its position. onClick reads those tags, posts a
 * claim request on a background thread and routes the reply through a per-click Handler into
 * updatehandler. On a zero result code the row's status becomes "2", the list is redrawn, several
 * broadcasts go out and the Handler passed to the constructor receives an empty message 0.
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
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.getbenefit.model.AchievementInfo;
import com.tortetro.cjg.network.HttpGetAndPost;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.ToastUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AchievementFragmentAdapter extends BaseAdapter implements View.OnClickListener {
    private Activity mActivity;
    private List<AchievementInfo> achievementList;

    /**
     * Supplied by the owner; it receives message 0 after each successful claim.
     */
    private Handler refreshandler;
    /**
     * Position of the row being claimed, shared between onClick and updatehandler; each reply
     * Handler resets it to its own click's position before updatehandler reads it.
     */
    private int clickPosition;
    public AchievementFragmentAdapter(List<AchievementInfo> exchangeList, Activity mActivity,Handler handler){
        this.mActivity=mActivity;
        this.achievementList =exchangeList;
        this.refreshandler=handler;
    }
    @Override
    public int getCount() {
        return achievementList.size();
    }

    @Override
    public Object getItem(int position) {
        return achievementList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        if (convertView==null){
            convertView= LayoutInflater.from(mActivity).inflate(R.layout.achievement_list_item, null);
            viewHolder=new ViewHolder();
            viewHolder.getConditionText=(TextView)convertView.findViewById(R.id.achievement_conditions);
            viewHolder.scoresText=(TextView)convertView.findViewById(R.id.achievement_score);
            viewHolder.title=(TextView)convertView.findViewById(R.id.achievement_title);
            viewHolder.getAchievementBtn=(TextView)convertView.findViewById(R.id.btn_get_achievement);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }
        AchievementInfo achievementInfo= achievementList.get(position);
        viewHolder.title.setText(achievementInfo.getsName());
        viewHolder.scoresText.setText(mActivity.getString(R.string.achievement_reward)+achievementInfo.getsAward()+mActivity.getString(R.string.achievementInfo_points));
        viewHolder.getConditionText.setText(mActivity.getString(R.string.achievementInfo_getcondition)+achievementInfo.getsCondition());
        // The position goes under the R.id.tag_key key and the default tag is cleared; only the
        // "1" branch puts the item back. A recycled button whose listener was set for an earlier
        // row therefore carries a null default tag, and onClick ignores the tap.
        viewHolder.getAchievementBtn.setTag(R.id.tag_key, position);
        viewHolder.getAchievementBtn.setTag(null);
        // Statuses "0" and "2" get the disabled-style background and no item tag; any other value
        // leaves background and text as they were from the view's previous bind.
        if(achievementInfo.getcStatus().equals("0")) {
            viewHolder.getAchievementBtn.setBackgroundResource(R.drawable.discondition_btn_selector);
            viewHolder.getAchievementBtn.setText(R.string.dis_conditioned);
        }else if(achievementInfo.getcStatus().equals("1")){
            viewHolder.getAchievementBtn.setBackgroundResource(R.drawable.common_green_selector);
            viewHolder.getAchievementBtn.setText(R.string.not_get);
            viewHolder.getAchievementBtn.setTag(achievementInfo);
            viewHolder.getAchievementBtn.setOnClickListener(this);
        }else if(achievementInfo.getcStatus().equals("2")){
            viewHolder.getAchievementBtn.setBackgroundResource(R.drawable.discondition_btn_selector);
            viewHolder.getAchievementBtn.setText(R.string.has_geted);
        }
        return convertView;
    }
    class ViewHolder{
        TextView title;
        TextView scoresText;
        TextView getConditionText;
        TextView getAchievementBtn;
    }

    @Override
    public void onClick(View v) {
        final AchievementInfo achievementInfo = (AchievementInfo) v.getTag();
        clickPosition=(Integer)v.getTag(R.id.tag_key);
        // The key comparison skips the request when the list no longer holds the bound item at the
        // tagged position, for example after the list contents changed between bind and tap.
        if(achievementInfo!=null&&achievementList.get(clickPosition).getcKey().equals(achievementInfo.getcKey())) {
            // A second claim can overwrite clickPosition before the first reply arrives, so this
            // click's position is captured and restored by its own Handler. That Handler is
            // created in onClick on the UI thread, so the reply is handled there too.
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
                    // The body is the login parameters plus ikey, and every '?' in the combined
                    // string is removed before posting.
                    String postBody = ComUtil.getLoginParams()+"&ikey="+achievementInfo.getcKey();

                    HttpGetAndPost.doPost("https://api.app.example/store/platform/activitycenter/user/effort", replyHandler, postBody.replace("?",""));
                }
            }.start();
        }
    }
    private Handler updatehandler=new Handler(){
        public void handleMessage(Message msg) {

            // Only replies whose arg1 equals POST_SUCCESS are handled; any other reply is dropped
            // without feedback.
            if (msg.arg1 == HttpGetAndPost.POST_SUCCESS) {
                String resultStr = (String) msg.obj;
                JSONObject jsonObject;
                int code =-1;
                String msgShow = "";
                try {
                    jsonObject = new JSONObject(resultStr);
                    code = jsonObject.getInt("code");
                    msgShow = jsonObject.getString("msg");
                } catch (JSONException e) {
                    // A JSON failure forces code -1. If msg had not been read yet, msgShow stays
                    // empty and no toast is shown.
                    code=-1;
                }
                if (code==0){
                    // Status "2" makes the next getView render this row with the claimed text and
                    // no item tag, so it can't be claimed again.
                    achievementList.get(clickPosition).setcStatus("2");
                    mActivity.sendBroadcast(new Intent("com.tortetro.cjg.lottery.sendbroadcast"));
                    AchievementFragmentAdapter.this.notifyDataSetChanged();
                    ToastUtils.showMsg(mActivity,"领取成功");

                    Intent ins = new Intent("com.tortetro.cjg.CHANGE_NUM_ACTION");
                    ins.putExtra("id",1);
                    mActivity.sendBroadcast(ins);
                    mActivity.sendBroadcast(new Intent("com.tortetro.cjg.homefragment.sendbroadcast"));
                    mActivity.sendBroadcast(new Intent("com.tortetro.cjg.benefitbase.sendbroadcast"));
                    refreshandler.sendEmptyMessage(0);
                }else {
                    // A non-zero code with an empty msg shows nothing to the user.
                    if (!msgShow.equals("")) {
                        ToastUtils.showMsg(mActivity, msgShow);
                    }
                }
            }

        }

    };
}
