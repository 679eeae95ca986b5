package com.tortetro.cjg.friend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.otto.Subscribe;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.BaseDataModel;
import com.tortetro.cjg.databinding.ItemFriendListBinding;
import com.tortetro.cjg.event.FriendHandleEvent;
import com.tortetro.cjg.event.FriendScreenChangeEvent;
import com.tortetro.cjg.friend.model.Friend;
import com.tortetro.cjg.friend.model.FriendListModel;
import com.tortetro.cjg.network.FSRequestHelper;
import com.tortetro.cjg.network.IFSResponse;
import com.tortetro.cjg.personal.widget.FullListView;
import com.tortetro.cjg.util.AppConfig;
import com.tortetro.cjg.util.MainThreadBus;
import com.tortetro.cjg.util.ToastUtils;
import com.tortetro.cjg.util.image.BitmapManager;
import com.tortetro.fastdev.FastDevFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The friends screen's page: the requests to become the user's friend, each accepted or refused
 * in its row (the answer comes back as a FriendHandleEvent, which moves the player), and the
 * user's friends. A friend notice that arrives while the page is shown (FriendScreenChangeEvent)
 * loads both lists again.
 */
public class FriendListFragment extends FastDevFragment {

    FullListView friendApplyView;
    FullListView myfriendListView;
    View applyTitleView;
    View myFriendTitleView;
    View contentContainer;

    private final List<Friend> applies = new ArrayList<Friend>();
    private final List<Friend> friends = new ArrayList<Friend>();
    private FriendAdapter applyAdapter;
    private FriendAdapter friendAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_friend_main;
    }

    @Override
    protected void handleIntent() {
    }

    @Override
    protected void initView() {
        applyAdapter = new FriendAdapter(applies, true);
        friendAdapter = new FriendAdapter(friends, false);
        friendApplyView.setAdapter(applyAdapter);
        myfriendListView.setAdapter(friendAdapter);
        contentContainer.setVisibility(View.GONE);
        MainThreadBus.getInstance().register(this);
        loadData();
    }

    @Override
    protected void loadData() {
        FSRequestHelper.newGetRequest(AppConfig.getInstance().friendListUrl, TAG, FriendListModel.class,
                new IFSResponse<FriendListModel>() {
                    @Override
                    public void onSuccess(FriendListModel model) {
                        if (model == null || model.getCode() != 0) {
                            onException(model);
                            return;
                        }
                        applies.clear();
                        friends.clear();
                        if (model.getApply() != null) {
                            applies.addAll(model.getApply());
                        }
                        if (model.getList() != null) {
                            friends.addAll(model.getList());
                        }
                        refresh();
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

    /** A list's title shows while the list has players. */
    private void refresh() {
        applyTitleView.setVisibility(applies.isEmpty() ? View.GONE : View.VISIBLE);
        myFriendTitleView.setVisibility(friends.isEmpty() ? View.GONE : View.VISIBLE);
        applyAdapter.notifyDataSetChanged();
        friendAdapter.notifyDataSetChanged();
        contentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The store's answer to a request the user accepted or refused (handle 1) on this page: the
     * player leaves the requests, and an accepted one joins the friends.
     */
    @Subscribe
    public void onFriendHandle(FriendHandleEvent event) {
        BaseDataModel result = event.getResult();
        if (!applies.contains(event.getFriend())) {
            return;
        }
        if (result == null || result.getCode() != 0) {
            if (result != null && getActivity() != null) {
                ToastUtils.showMsg(getActivity(), result.getMsg());
            }
            return;
        }
        applies.remove(event.getFriend());
        if (event.getHandle() != 1) {
            friends.add(0, event.getFriend());
        }
        refresh();
    }

    @Subscribe
    public void onFriendScreenChange(FriendScreenChangeEvent event) {
        loadData();
    }

    @Override
    public void onDestroyView() {
        MainThreadBus.getInstance().unregister(this);
        super.onDestroyView();
    }

    /** Sends the user's answer to a request; 1 refuses it, 0 accepts it. */
    private void handle(final Friend friend, final int handle) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("nFriendId", friend.getnUserId());
        params.put("cHandle", String.valueOf(handle));
        FSRequestHelper.newPostRequest(AppConfig.getInstance().friendHandleUrl, TAG, BaseDataModel.class,
                new IFSResponse<BaseDataModel>() {
                    @Override
                    public void onSuccess(BaseDataModel result) {
                        MainThreadBus.getInstance().post(new FriendHandleEvent(handle, friend, result));
                    }

                    @Override
                    public void onException(BaseDataModel result) {
                        MainThreadBus.getInstance().post(new FriendHandleEvent(handle, friend, result));
                    }

                    @Override
                    public void onNetWorkError() {
                    }

                    @Override
                    public void onServerError() {
                    }
                }, params);
    }

    /** The rows of a list (item_friend_list): photo, name and the game played; a request's row also accepts or refuses it. */
    private class FriendAdapter extends BaseAdapter {

        private final List<Friend> players;
        private final boolean requests;

        FriendAdapter(List<Friend> players, boolean requests) {
            this.players = players;
            this.requests = requests;
        }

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
            ItemFriendListBinding row = ItemFriendListBinding.inflate(getLayoutInflater(), parent, false);
            final Friend friend = getItem(position);
            row.sivPhoto.getRoot().setImageUrl(friend.getcPhoto());
            row.tvFriendName.setText(friend.getsNickName());
            row.tvFriendGameName.setText(friend.getsGameName());
            BitmapManager.showImg(friend.getcGameIcon(), row.ivFriendGame);
            row.tvFriendReceive.setVisibility(requests ? View.VISIBLE : View.GONE);
            row.tvFriendReject.setVisibility(requests ? View.VISIBLE : View.GONE);
            row.tvFriendReceive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handle(friend, 0);
                }
            });
            row.tvFriendReject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handle(friend, 1);
                }
            });
            return row.getRoot();
        }
    }
}
