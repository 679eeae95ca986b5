package com.tortetro.cjg.friend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.BaseDataModel;
import com.tortetro.cjg.databinding.ItemFriendRecommendBinding;
import com.tortetro.cjg.friend.model.Friend;
import com.tortetro.cjg.friend.model.FriendListModel;
import com.tortetro.cjg.network.FSRequestHelper;
import com.tortetro.cjg.network.IFSResponse;
import com.tortetro.cjg.util.AppConfig;
import com.tortetro.cjg.util.ToastUtils;
import com.tortetro.fastdev.FastDevFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The friends the store recommends (later version): a grid of players with the game they play;
 * "Add" asks the player to become the user's friend, and the cell then shows the request sent.
 */
public class FriendRecommendFragment extends FastDevFragment {

    GridView recommendFriendView;
    View contentContainer;

    private final List<Friend> players = new ArrayList<Friend>();
    /** The players asked from this page. */
    private final Set<String> applied = new HashSet<String>();
    private RecommendAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_friend_recommend;
    }

    @Override
    protected void handleIntent() {
    }

    @Override
    protected void initView() {
        adapter = new RecommendAdapter();
        recommendFriendView.setAdapter(adapter);
        contentContainer.setVisibility(View.GONE);
        loadData();
    }

    @Override
    protected void loadData() {
        FSRequestHelper.newGetRequest(AppConfig.getInstance().friendRecommendUrl, TAG, FriendListModel.class,
                new IFSResponse<FriendListModel>() {
                    @Override
                    public void onSuccess(FriendListModel model) {
                        if (model == null || model.getCode() != 0 || model.getList() == null) {
                            onException(model);
                            return;
                        }
                        players.clear();
                        players.addAll(model.getList());
                        adapter.notifyDataSetChanged();
                        contentContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onException(FriendListModel model) {
                        if (model != null && getActivity() != null) {
                            ToastUtils.showMsg(getActivity(), model.getMsg());
                        }
                    }

                    @Override
                    public void onNetWorkError() {
                    }

                    @Override
                    public void onServerError() {
                    }
                }, false);
    }

    private void apply(Friend friend) {
        apply(getActivity(), TAG, friend, applied, adapter);
    }

    /** Asks the player to become the user's friend; once asked, the rows show the request sent. */
    static void apply(final android.content.Context context, String tag, final Friend friend,
            final Set<String> applied, final BaseAdapter adapter) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("nFriendId", friend.getnUserId());
        FSRequestHelper.newPostRequest(AppConfig.getInstance().friendApplyUrl, tag, BaseDataModel.class,
                new IFSResponse<BaseDataModel>() {
                    @Override
                    public void onSuccess(BaseDataModel result) {
                        if (result != null && result.getCode() == 0) {
                            applied.add(friend.getnUserId());
                            adapter.notifyDataSetChanged();
                        } else {
                            onException(result);
                        }
                    }

                    @Override
                    public void onException(BaseDataModel result) {
                        if (result != null && context != null) {
                            ToastUtils.showMsg(context, result.getMsg());
                        }
                    }

                    @Override
                    public void onNetWorkError() {
                    }

                    @Override
                    public void onServerError() {
                    }
                }, params);
    }

    /** The grid's cells (item_friend_recommend). */
    private class RecommendAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return players.size();
        }

        @Override
        public Friend getItem(int position) {
            return players.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemFriendRecommendBinding cell = ItemFriendRecommendBinding.inflate(getLayoutInflater(), parent, false);
            final Friend friend = getItem(position);
            cell.sivFriendPhoto.getRoot().setImageUrl(friend.getcPhoto());
            cell.tvFriendTitle.setText(friend.getsNickName());
            boolean playing = friend.getsGameName() != null && friend.getsGameName().length() > 0;
            cell.tvFriendGameTitle.setVisibility(playing ? View.VISIBLE : View.GONE);
            cell.tvFriendGameName.setText(friend.getsGameName());
            boolean asked = applied.contains(friend.getnUserId());
            cell.tvFriendAdd.setText(asked ? R.string.friend_applied : R.string.friend_add);
            cell.tvFriendAdd.setEnabled(!asked);
            cell.tvFriendAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    apply(friend);
                }
            });
            return cell.getRoot();
        }
    }
}
