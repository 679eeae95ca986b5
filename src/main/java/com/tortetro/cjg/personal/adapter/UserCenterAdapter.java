/*
 * Feeds a list of user-center menu rows and opens the matching screen when a row is tapped. Each
 * row takes its title from a string array resource and its icon from a parallel drawable table.
 * getView reuses rows through a holder stored as a view tag. It also stamps each row's container
 * with its position under a second tag, so the shared onClick can tell which row was hit. Row
 * positions double as the action constants, so the array order must match them.
 */
package com.tortetro.cjg.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.PersistentVar;
import com.tortetro.cjg.common.share.listener.ShareItemListener;
import com.tortetro.cjg.common.ui.FragmentContainerActivity;
import com.tortetro.cjg.common.ui.WebViewActivity;
import com.tortetro.cjg.common.widget.ShareDialog;
import com.tortetro.cjg.downloadmanager.GameManageActivity;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.personal.MySpreeActivity;
import com.tortetro.cjg.personal.UserTaskActivity;
import com.tortetro.cjg.util.AccountUtil;
import com.tortetro.cjg.util.JsonUrl;
import com.tortetro.cjg.util.LoginSDKUtil;
import com.tortetro.cjg.util.ToastUtils;
import com.tortetro.fastdev.util.ResUtil;
import com.umeng.analytics.MobclickAgent;

public class UserCenterAdapter extends BaseAdapter implements View.OnClickListener {

    private Context mContext;
    private String[] itemTitles;
    /**
     * Keys for View.setTag: TAG_ONE holds the row's holder and TAG_TWO holds the row position that
     * onClick reads back.
     */
    private static final int TAG_ONE = -1;
    private static final int TAG_TWO = -2;
    private int[] itemIcons;
    /**
     * Action codes equal to row indices in the title and icon arrays; for example, a tap on the
     * row at index 7 runs the download-manager branch.
     */
    private final int PERSONAL_REAL_NAME=0;
    private final int PERSONAL_TASK=1;
    private final int SPREE = 2;
    private final int PERSONAL_GAME_APPOINT =3;
    private final int MY_ORDER=4;
    private final int MY_ADDRESS=5;
    private final int PERSONAL_CODE_EXCHANGE=6;
    private final int DOWNLOAD_MANAGE=7;
    private final int RECOMMEND=8;
    public UserCenterAdapter(Context context){
        super();
        this.mContext = context;
        initParam();
    }


    /**
     * Reloads the titles on every call, so once the real-name check passes, index 0 shows the
     * verified label instead of the resource text. Titles and icons must keep the same length and
     * order, because getCount uses the title length while getView indexes both arrays.
     */
    private void initParam(){
        itemTitles = ResUtil.getStringArray(R.array.user_freecard_center_array);
        if(AccountUtil.isAppReadNamePassed()){
            itemTitles[PERSONAL_REAL_NAME] = ResUtil.getString(R.string.real_name_identify_yes);
        }
        itemIcons = new int[]{
                R.drawable.personal_real_name_identify,
                R.drawable.personal_task,
                R.drawable.person_spree,
                R.drawable.personal_appoint,
                R.drawable.person_my_order,
                R.drawable.person_my_address,
                R.drawable.personal_code_exchange,
                R.drawable.personal_download_manage,
                R.drawable.person_recommend
        };
    }

    @Override
    public int getCount() {
        return itemTitles.length;
    }

    @Override
    public Object getItem(int position) {
        return itemTitles[position];
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows are told apart by position only.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder viewHolder;

        // A null convertView means no recycled row is available, so a new row is inflated and
        // given a new holder. Otherwise the holder stored on the recycled row is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_user_center_adapter_layout,null);
            viewHolder = new ItemViewHolder(convertView);
            convertView.setTag(TAG_ONE,viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag(TAG_ONE);
        }
        viewHolder.myFunction.setText(itemTitles[position]);
        viewHolder.item_top_icon.setImageDrawable(ResUtil.getDrawable(itemIcons[position]));
        // Overwritten on every bind, so a recycled container always carries its current position
        // rather than the one it was first made for.
        viewHolder.itemContainer.setTag(TAG_TWO, position);
        viewHolder.itemContainer.setOnClickListener(this);
        return convertView;
    }

    class ItemViewHolder{
        TextView myFunction;
        ImageView item_top_icon;
        View itemContainer;

        public ItemViewHolder(View convertView){
            ButterKnife.bind(this, convertView);
        }
    }

    @Override
    public void onClick(View v) {
        // Views without a position tag are ignored, so the int cast below never sees null.
        if(v == null || v.getTag(TAG_TWO) == null){
            return;
        }

        int position = (int) v.getTag(TAG_TWO);
        // Users who are not logged in are sent to login for every row except download manage and
        // recommend, which work without an account.
        if (!LoginSDKUtil.isLogined()
                && position != DOWNLOAD_MANAGE
                && position != RECOMMEND) {
            AccountUtil.userLogin(mContext);
            return;
        }

        switch (position) {
            case PERSONAL_REAL_NAME:
                // Missing user info or an empty auth value shows a data-error toast instead of
                // picking a branch.
                if(GlobalVar.getInstance().getUsrInfo() != null
                        && !TextUtils.isEmpty(GlobalVar.getInstance().getUsrInfo().getAppRealNameAuth())){
                    String realNameAuth = GlobalVar.getInstance().getUsrInfo().getAppRealNameAuth();
                    // "3": verified, "2": under review, anything else opens the certification page
                    switch (realNameAuth) {
                        case "3":
                            ToastUtils.showMsg(mContext, R.string.real_name_identify_passed);
                            break;
                        case "2":
                            ToastUtils.showMsg(mContext, R.string.real_name_identify_ing);
                            break;
                        default:
                            mContext.startActivity(WebViewActivity.newIntent(mContext,
                                    PersistentVar.getInstance().getSystemConfig().getCertificationGameUrl()));
                            break;
                    }
                } else {
                    ToastUtils.showMsg(mContext, R.string.data_exception);
                }
                break;
        case PERSONAL_TASK:
            mContext.startActivity(UserTaskActivity.newIntent(mContext));
            break;
        case SPREE:
            mContext.startActivity(MySpreeActivity.newIntent(mContext));
            break;
        case PERSONAL_GAME_APPOINT:
            // The title passed along is the row's own text from itemTitles.
            mContext.startActivity(FragmentContainerActivity.newIntent(mContext,
                    7,
                    itemTitles[PERSONAL_GAME_APPOINT]));
            break;
        case MY_ORDER:
            mContext.startActivity(WebViewActivity.newIntent(mContext,
                    PersistentVar.getInstance().getSystemConfig().getMyOrderUrl()));
            break;
        case MY_ADDRESS:
            mContext.startActivity(WebViewActivity.newIntent(mContext,
                    PersistentVar.getInstance().getSystemConfig().getOrderAddressUrl()));
            break;
            case PERSONAL_CODE_EXCHANGE:
                // Records an analytics event before opening the code-exchange page.
                MobclickAgent.onEvent(mContext, "NoviceCard");
                mContext.startActivity(WebViewActivity.newIntent(mContext,
                        JsonUrl.getJsonUrl().JSON_URL_CODE_EXCHANGE));
                break;
            case DOWNLOAD_MANAGE:
                mContext.startActivity(GameManageActivity.newIntent(mContext));
                break;
            case RECOMMEND:
                // The share listener gets both the context and the dialog it serves.
                ShareDialog dialog = new ShareDialog(mContext);
                dialog.setOnItemClickListener(new ShareItemListener(mContext, dialog));
                dialog.show();
                break;
        }
    }

    /**
     * Call after the account state changes, so the real-name title is worked out again and the
     * visible rows rebind.
     */
    public void refresh(){
        initParam();
        notifyDataSetChanged();
    }

}
