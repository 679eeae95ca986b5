/*
 * Builds a scrolling tab page that stacks a member-status header, a consumption panel with two
 * horizontal lists (communication and game), and server-provided modules, all in the merge adapter
 * inherited from BaseModuleFragment. The fragment registers on an Otto bus in onCreate and
 * unregisters in onDestroy; login, logout, member, card-binding, task and achievement events
 * reload consumption data or redraw the header and then notify the merge adapter. loadData starts
 * the consumption request and the module request, and pull-to-refresh calls loadData, with only
 * the consumption path ending the refresh indicator. Two inner holders own the header and panel
 * views, and the panel writes its selected sub-tab into the fragment's mCurrentTab. List scroll
 * sets the toolbar alpha through MainActivity.
 */
package com.tortetro.cjg.free;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.tortetro.cjg.MainActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.PersistentVar;
import com.tortetro.cjg.common.ui.BaseModuleFragment;
import com.tortetro.cjg.common.ui.CommonWebViewActivity;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.common.widget.FullGridView;
import com.tortetro.cjg.common.widget.HRecyclerView;
import com.tortetro.cjg.common.widget.LoadMoreListView;
import com.tortetro.cjg.common.widget.PullDownRefreshHeader;
import com.tortetro.cjg.common.widget.VerticalDividerItemDecoration;
import com.tortetro.cjg.event.AppAppointmentEvent;
import com.tortetro.cjg.event.DownloadInfoChangeEvent;
import com.tortetro.cjg.event.FreeCardBindedEvent;
import com.tortetro.cjg.event.MemberChangeEvent;
import com.tortetro.cjg.event.NewsIgnoreEvent;
import com.tortetro.cjg.event.ReceiveAchieveEvent;
import com.tortetro.cjg.event.TabClickedEvent;
import com.tortetro.cjg.event.TaskCompleteEvent;
import com.tortetro.cjg.event.UserLoginEvent;
import com.tortetro.cjg.event.UserLogoutEvent;
import com.tortetro.cjg.find.adpater.FindCoolPlayAdapter;
import com.tortetro.cjg.free.adpater.ConsumeAdapter;
import com.tortetro.cjg.free.adpater.FreeGridAdapter;
import com.tortetro.cjg.free.model.ConsumeModel;
import com.tortetro.cjg.free.model.FreeConsumeModel;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.home.QuickPopupActivity;
import com.tortetro.cjg.home.model.HomePageModel;
import com.tortetro.cjg.home.model.ModuleModel;
import com.tortetro.cjg.member.model.MemberInfoModel;
import com.tortetro.cjg.network.FSRequestHelper;
import com.tortetro.cjg.network.IFSResponse;
import com.tortetro.cjg.util.AccountUtil;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.DialogUtils;
import com.tortetro.cjg.util.ExtendHomeJsonUtil;
import com.tortetro.cjg.util.JsonUrl;
import com.tortetro.cjg.util.LoginSDKUtil;
import com.tortetro.cjg.util.MainThreadBus;
import com.tortetro.sdkcore.util.PhoneUtil;
import com.tortetro.fastdev.util.ListUtils;
import com.tortetro.fastdev.util.LogUtils;
import com.tortetro.fastdev.util.ResUtil;
import com.squareup.otto.Subscribe;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import third.scrolltab.ScrollTabHolder;

public class FreeFragment extends BaseModuleFragment implements ScrollTabHolder {

    private static final String KEY_CONSUME_JSON = "key_consume_Json";
    /**
     * Bundle key under which saveData stores the page model and restoreData reads it back.
     */
    private static final String KEY_JSON = "key_json";
    /**
     * Sub-tab ids for the consumption panel, passed to switchConsumeType and compared against
     * mCurrentTab.
     */
    private static final int TYPE_CONSUME_COMMUNICATE = 0;
    private static final int TYPE_CONSUME_GAME = 1;
    /**
     * Returned from getListView for the base class and also read directly for scroll position and
     * the pull-down check.
     */
    LoadMoreListView loadMoreListView;

    PullDownRefreshHeader pullDownRefreshHeader;
    PtrFrameLayout mPtrFrame;
    private HomePageModel mHomePageModel;

    private MemberHeaderHolder memberHeaderHolder;
    private ConsumeViewHolder consumeViewHolder;

    private MainActivity mMainActivity;

    /**
     * Scroll distance in pixels (160dp converted in onCreate) over which changeToolBar moves the
     * toolbar alpha from 0 to 255.
     */
    private int topViewHeight;
    /**
     * Written only by switchConsumeType and read by showOrHideEmptyLayout to decide which list's
     * emptiness controls the empty layout.
     */
    private int mCurrentTab = 0;

    /**
     * The download, appointment and news events are handed straight to base class handlers.
     */
    @Override
    @Subscribe
    public void onDownloadInfoChange(DownloadInfoChangeEvent event) {
        downloadInfoChange(event);
    }

    @Subscribe
    public void appointmentAppEvent(AppAppointmentEvent event){
        appointmentApp(event);
    }

    @Subscribe
    public void refreshNewsViewEvent(NewsIgnoreEvent event) {
        refreshNewsView(event);
    }

    @Subscribe
    public void scrollTop(TabClickedEvent event) {
        // Only tab index 2 reacts; the list jumps to its first row and autoRefresh starts a
        // pull-to-refresh, whose handler calls loadData.
        if (event.getTabPosition() == 2 && loadMoreListView != null) {
            loadMoreListView.setSelection(0);
            mPtrFrame.autoRefresh();
        }
    }

    @Subscribe
    public void onUserLogin(UserLoginEvent event) {
        // Login reloads only the consumption data; the member header is redrawn by
        // onMemberInfoChanged, not here.
        loadConsumeData();
        refreshAdapter();
    }

    @Subscribe
    public void onFreeCardBinded(FreeCardBindedEvent event) {
        LogUtils.d("PUSHTYPE_FREECARD_BINDED onFreeCardBinded");
        loadConsumeData();
    }

    @Subscribe
    public void onTaskComplete(TaskCompleteEvent event) {
        LogUtils.d("PUSHTYPE_INFO_TASK onTaskComplete");
        loadConsumeData();
    }

    @Subscribe
    public void onReceiveAchieveComplete(ReceiveAchieveEvent event) {
        LogUtils.d("PUSHTYPE_RECEIVE_ACHIEVE onReceiveAchieveComplete");
        loadConsumeData();
    }

    @Subscribe
    public void onUserLogout(UserLogoutEvent event) {
        // After logout the panel collapses to zero height and the header divider reappears; its
        // list contents stay in memory.
        if (consumeViewHolder != null) {
            consumeViewHolder.hideConsumeLayout();
        }
        refreshAdapter();
    }

    @Subscribe
    public void onMemberInfoChanged(MemberChangeEvent event) {
        if (memberHeaderHolder != null) {
            memberHeaderHolder.showContent();
        }
        refreshAdapter();
    }

    private void refreshAdapter() {
        // mergeAdapter belongs to the base class, and the guard lets events that arrive before it
        // is set do nothing.
        if (mergeAdapter != null) {
            mergeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mRoute is built before any view exists, so every later use sees the same array;
        // registering here pairs with the unregister in onDestroy.
        mRoute = createRoute();
        topViewHeight = ComUtil.dpToPx(160);
        MainThreadBus.getInstance().register(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_free;
    }

    @Override
    protected LoadMoreListView getListView() {
        return loadMoreListView;
    }

    @Override
    protected void restoreData(Bundle savedInstanceState) {
        // Consumption data is not part of the saved state, so it is fetched again here while the
        // saved module model is replayed on another thread.
        showLoading();
        mHomePageModel = savedInstanceState.getParcelable(KEY_JSON);
        // 启动后台线程恢复数据
        restoreInBackground();
        //通信流量消耗
        loadConsumeData();
    }

    @Override
    protected void handleIntent() {
    }


    /**
     * 创建一个线程恢复数据
     */
    private void restoreInBackground() {
        // The saved model is rendered off the main thread; when nothing was saved mHomePageModel
        // is null and the thread ends at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mHomePageModel != null) {
                    handleModelResult(mHomePageModel);
                }
            }
        }).start();
    }

    @Override
    protected void saveData(Bundle outState) {
        // With no model nothing is written, so a later restoreData reads null under KEY_JSON and
        // restoreInBackground renders nothing.
        if (mHomePageModel != null) {
            outState.putBoolean("key_save", true);
            outState.putParcelable(KEY_JSON, mHomePageModel);
        }
    }

    @Override
    protected void initView() {
        loadMoreListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        loadMoreListView.enableLoadingMore(true);
        loadMoreListView.setScrollHolder(this);
        // The header is added first and the consumption panel second, so both sit above whatever
        // is appended to mergeAdapter afterwards.
        mergeAdapter.addView(getMemberHeaderView());
        mergeAdapter.addView(getConsumeView());
        mPtrFrame.setPtrHandler(new PtrHandler() {

            public void onShowHome() {
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when the list cannot scroll further up, as judged by
                // PtrDefaultHandler for loadMoreListView.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, loadMoreListView, header);
            }
        });
        pullDownRefreshHeader = new PullDownRefreshHeader(getActivity(), null, null);
        // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT; the header is set as the
        // visual header and as a UI handler so it follows the pull state.
        pullDownRefreshHeader.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        mPtrFrame.setHeaderView(pullDownRefreshHeader);
        mPtrFrame.addPtrUIHandler(pullDownRefreshHeader);
        // Horizontal drags, such as swipes across the two horizontal lists, do not start a
        // pull-down.
        mPtrFrame.disableWhenHorizontalMove(true);
    }

    private void loadConsumeData() {
        // Each outcome, including the not-logged-in branch, calls refreshComplete, which is what
        // ends a refresh started by loadData.
        if (LoginSDKUtil.isLogined()){
            FSRequestHelper.newGetRequest(JsonUrl.getJsonUrl().CONSUME_URL, TAG, FreeConsumeModel.class, new IFSResponse<FreeConsumeModel>() {

                @Override
                public void onException(FreeConsumeModel result) {
                    mPtrFrame.refreshComplete();
                    showException(result, null);
                }

                @Override
                public void onSuccess(FreeConsumeModel result) {
                    mPtrFrame.refreshComplete();
                    handleConsumeResult(result);
                }

                @Override
                public void onNetWorkError() {
                    mPtrFrame.refreshComplete();
                    showServerException();
                }

                @Override
                public void onServerError() {
                    mPtrFrame.refreshComplete();
                    showServerException();
                }
            },false);
        } else {
            mPtrFrame.refreshComplete();
        }
    }

    private void handleConsumeResult(final FreeConsumeModel result) {
        // A null result or a result without an item leaves the panel as it was, still collapsed if
        // it never received data.
        if (consumeViewHolder != null && result != null && result.getItem() != null) {
            consumeViewHolder.showContent(result.getItem().getConsumeCommunicateList(), result.getItem().getConsumeGameList());
            mergeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void loadData() {
        // The consumption request and the module request are started back to back; their callbacks
        // can arrive in either order and update different parts of the list.
        showLoading();
        loadConsumeData();
        // The device IMEI from PhoneUtil is appended as the cImei query parameter of the module
        // URL.
        FSRequestHelper.newGetRequest(JsonUrl.getJsonUrl().JSON_URL_FREE+"?cImei="+PhoneUtil.getIMEICode(getActivity()),
                TAG, HomePageModel.class,
                new IFSResponse<HomePageModel>() {

                    @Override
                    public void onException(HomePageModel result) {
                        showException(result, null);
                    }

                    @Override
                    public void onSuccess(HomePageModel result) {
                        handleModelResult(result);
                    }

                    @Override
                    public void onNetWorkError() {
                        // A network failure here goes to showError, while the consumption request
                        // shows a server exception for the same case.
                        showError();
                    }

                    @Override
                    public void onServerError() {
                        showServerException();
                    }
                },
                true, true,
                new ExtendHomeJsonUtil());
    }

    private void handleModelResult(HomePageModel result) {
        // The result is kept even when null, so saveData then writes nothing and a later restore
        // has no model to replay.
        mHomePageModel = result;
        if (result != null) {
            // A non-null model whose list is null changes nothing on screen here.
            if (result.getList() != null) {
                ArrayList<ModuleModel> moduleModels = result.getList();
                showUI(true, mergeAdapter, moduleModels);
            }
        } else {
            showEmpty();
        }
    }

    public View getMemberHeaderView() {

        // Inflated with a null parent, so layout attributes on the header's root element are not
        // turned into layout params.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.free_member_header_layout, null);
        memberHeaderHolder = new MemberHeaderHolder(headerView);
        memberHeaderHolder.showContent();

        return headerView;
    }

    public View getConsumeView() {

        // Inflated against loadMoreListView without attaching, so the root's layout attributes are
        // applied while the merge adapter still decides where the view goes.
        View consumeView = LayoutInflater.from(getActivity()).inflate(R.layout.free_member_consume, loadMoreListView, false);
        consumeViewHolder = new ConsumeViewHolder(getActivity(), consumeView);
        return consumeView;
    }
    /**
     * Holds the header views bound from the inflated layout and fills them from the member info
     * held in GlobalVar; showContent runs once at creation and again on each MemberChangeEvent.
     */
    class MemberHeaderHolder {

        FSSimpleImageView currentLevelImg;

        FSSimpleImageView nextLevelImg;

        TextView tvLevel;

        TextView tvUpgradeMemberLevel;

        LinearLayout linearLayout;

        View notLoginLayout;
        View loginNoew;
        FSSimpleImageView overlayImageView;

        FullGridView fullGridView;

        View divider;

        TextView tv_current_point;

        public MemberHeaderHolder(View headerView) {
            ButterKnife.bind(this, headerView);
        }

        public void showContent() {
            // Three states follow: no member info shows the login prompt, info without a positive
            // current level id shows a clickable overlay, and a valid level fills icons, next
            // level, points and the privilege grid.
            MemberInfoModel infoModel = GlobalVar.getInstance().getMemberInfo();
            if (infoModel != null) {
                notLoginLayout.setVisibility(View.GONE);
                if (infoModel.getCurrentlevel() != null && infoModel.getCurrentlevel().getiLevelId() > 0) {


                    String currentUrl = infoModel.getCurrentlevel().getsIconLarger();
                    if (currentUrl != null && !TextUtils.isEmpty(currentUrl)) {
                        currentLevelImg.setImageUrlAndReUse(currentUrl);
                    }

                    if (infoModel.getNextMemberLevel() != null && infoModel.getNextMemberLevel().getsLevelName() != null && !TextUtils.isEmpty(infoModel.getNextMemberLevel().getsLevelName())) {
                        tvLevel.setText(infoModel.getNextMemberLevel().getsLevelName());
                        // Points still needed are current level's iPointEnd minus current points
                        // plus one; with iPointEnd 999 and current point "850" this gives 999 -
                        // 850 + 1 = 150, and an empty point string leaves 0.
                        int leftPoints = 0;
                        if (infoModel.getCurrentPoint() != null && !TextUtils.isEmpty(infoModel.getCurrentPoint())) {
                            // Integer.valueOf throws NumberFormatException if the point string is
                            // not a plain integer.
                            int currentPoint = Integer.valueOf(infoModel.getCurrentPoint());
                            leftPoints = (infoModel.getCurrentlevel().getiPointEnd() - currentPoint) + 1;
                        }
                        String text = getString(R.string.upgrade_member_level, String.valueOf(leftPoints));

                        SpannableString spannableString = new SpannableString(text);
                        ForegroundColorSpan span = new ForegroundColorSpan(ResUtil.getColor(R.color.indicator_yellow));
                        // Colors the characters from index 2 to 2 plus the digit count, so for 150
                        // indexes 2 to 5; this relies on the formatted string putting the number
                        // at index 2.
                        spannableString.setSpan(span, 2, String.valueOf(leftPoints).length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvUpgradeMemberLevel.setText(spannableString);

                        String nextUrl = infoModel.getNextMemberLevel().getsIconLarger();
                        if (nextUrl != null && !TextUtils.isEmpty(nextUrl)) {
                            nextLevelImg.setImageUrlAndReUse(nextUrl);
                        }
                    } else {
                        // With no named next level the header shows the top-level texts and a
                        // default icon instead of a next-level image.
                        tvLevel.setText(getString(R.string.stay_tuned));
                        tvUpgradeMemberLevel.setText(getString(R.string.current_level_is_top));
                        nextLevelImg.setPlaceHolderImageRes(R.drawable.ic_member);
                    }
                    // A new grid adapter is built on every call from the current level's
                    // privileges.
                    FreeGridAdapter adapter = new FreeGridAdapter(getActivity(), infoModel.getCurrentMemberLevelPrivileges());
                    fullGridView.setAdapter(adapter);
                    overlayImageView.setVisibility(View.GONE);
                } else {
                    // The overlay opens the member introduction page only when the system config
                    // holds a non-empty address for it.
                    overlayImageView.setVisibility(View.VISIBLE);
                    overlayImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(PersistentVar.getInstance().getSystemConfig().getMemberIntroduce())) {
                                startActivity(CommonWebViewActivity.newIntent(getActivity(), PersistentVar.getInstance().getSystemConfig().getMemberIntroduce()));
                            }
                        }
                    });
                }
            } else {
                // Not logged in: the login prompt is shown, the overlay is hidden and the button
                // starts the login flow.
                notLoginLayout.setVisibility(View.VISIBLE);
                overlayImageView.setVisibility(View.GONE);
                loginNoew.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AccountUtil.userLogin(getActivity());
                    }
                });
            }

            // Current points are shown whenever present, in either of the logged-in branches.
            if (infoModel != null && infoModel.getCurrentPoint() != null){
                tv_current_point.setText(infoModel.getCurrentPoint());
            }

        }
    }

    /**
     * Owns the consumption panel: two horizontal lists whose adapters were handed this holder's
     * own list objects, so clearing, refilling and notifying those lists updates the rows. The
     * holder is also the click listener for the two about views.
     */
    class ConsumeViewHolder implements View.OnClickListener {
        TextView consumeCommunicateView;
        TextView consumeGameView;
        HRecyclerView rvConsumeCommunicate;
        HRecyclerView rvConsumeGame;
        View emptyLayout;
        TextView bind_now_des;
        TextView bind_now;
        View consumeLayout;
        FSSimpleImageView bgEmptyComm;
        ImageView bgEmptyGame;
        View about_consume_communicate;
        View about_consume_game;

        public View itemView;
        private Context mContext;
        private List<ConsumeModel> consumeCommunicateModelList;
        private ConsumeAdapter consumeCommunicateAdapter;
        private List<ConsumeModel> consumeGameModelList;
        private ConsumeAdapter consumeGameAdapter;

        /**
         * Both lists get the same setup: fixed size, horizontal linear layout, divider decoration
         * and an adapter over a list this holder keeps.
         */
        ConsumeViewHolder(Context context, View view) {
            ButterKnife.bind(this, view);
            this.mContext = context;
            this.itemView = view;
            //通信流量
            rvConsumeCommunicate.setHasFixedSize(true);
            LinearLayoutManager communicateLinearLayoutManager = new LinearLayoutManager(mContext);
            communicateLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvConsumeCommunicate.setLayoutManager(communicateLinearLayoutManager);
            rvConsumeCommunicate.addItemDecoration(new VerticalDividerItemDecoration(getActivity(), new ColorDrawable(getResources().getColor(R.color.divider_color))));
            consumeCommunicateModelList = new ArrayList<>();
            consumeCommunicateAdapter = new ConsumeAdapter(mContext, consumeCommunicateModelList);
            rvConsumeCommunicate.setAdapter(consumeCommunicateAdapter);

            rvConsumeGame.setHasFixedSize(true);
            LinearLayoutManager gameLinearLayoutManager = new LinearLayoutManager(mContext);
            gameLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvConsumeGame.setLayoutManager(gameLinearLayoutManager);
            rvConsumeGame.addItemDecoration(new VerticalDividerItemDecoration(getActivity(), new ColorDrawable(getResources().getColor(R.color.divider_color))));
            consumeGameModelList = new ArrayList<>();
            consumeGameAdapter = new ConsumeAdapter(mContext, consumeGameModelList);
            rvConsumeGame.setAdapter(consumeGameAdapter);

            // The description texts are read from the system config once, here, and carried as
            // view tags for onClick.
            about_consume_communicate.setTag(PersistentVar.getInstance().getSystemConfig().getFreeCommunicationDataDesc());
            about_consume_communicate.setOnClickListener(this);
            about_consume_game.setTag(PersistentVar.getInstance().getSystemConfig().getFreeGameDataDesc());
            about_consume_game.setOnClickListener(this);
            // The panel starts collapsed; memberHeaderHolder already exists at this point because
            // initView builds the header first, so the header divider is shown.
            hideConsumeLayout();
            consumeCommunicateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchConsumeType(TYPE_CONSUME_COMMUNICATE);
                }
            });
            consumeGameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchConsumeType(TYPE_CONSUME_GAME);
                }
            });
        }

        /**
         * A null or empty incoming list leaves that side's previous rows in place; the panel is
         * expanded and reset to the communication tab on every call.
         */
        public void showContent(List<ConsumeModel> consumeCommunicateModelList, List<ConsumeModel> consumeGameModelList) {
            showConsumeLayout();
            if (!ListUtils.isEmpty(consumeCommunicateModelList)) {
                this.consumeCommunicateModelList.clear();
                this.consumeCommunicateModelList.addAll(consumeCommunicateModelList);
                consumeCommunicateAdapter.notifyDataSetChanged();
            }

            if (!ListUtils.isEmpty(consumeGameModelList)) {
                this.consumeGameModelList.clear();
                this.consumeGameModelList.addAll(consumeGameModelList);
                consumeGameAdapter.notifyDataSetChanged();
            }
            switchConsumeType(TYPE_CONSUME_COMMUNICATE);
        }

        /**
         * Swaps which label is highlighted and which list, about icon and empty background are
         * visible; click listeners are set again on each call, replacing the earlier ones.
         */
        private void switchConsumeType(int consumeType) {
            if (consumeType == TYPE_CONSUME_COMMUNICATE) {
                mCurrentTab = TYPE_CONSUME_COMMUNICATE;
                consumeCommunicateView.setTextColor(ResUtil.getColor(R.color.red_light));
                consumeGameView.setTextColor(ResUtil.getColor(R.color.second_text_color));
                about_consume_communicate.setVisibility(View.VISIBLE);
                about_consume_game.setVisibility(View.GONE);
                rvConsumeGame.setVisibility(View.GONE);
                rvConsumeCommunicate.setVisibility(View.VISIBLE);
                bind_now_des.setVisibility(View.GONE);
                bind_now.setVisibility(View.GONE);
                bgEmptyGame.setVisibility(View.GONE);
                bgEmptyComm.setVisibility(View.VISIBLE);
                bgEmptyComm.setPlaceHolderImage(R.drawable.bg_free_communication);
                bgEmptyComm.setImageUrl(PersistentVar.getInstance().getSystemConfig().getFreeCommunicationEmptyBg());
                // On the communication tab the empty background opens the card-binding page from
                // the system config.
                bgEmptyComm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().startActivity(CommonWebViewActivity.newIntent(getActivity(), PersistentVar.getInstance().getSystemConfig().getBindFreeCardUrl()));
                    }
                });
            } else if (consumeType == TYPE_CONSUME_GAME) {
                mCurrentTab = TYPE_CONSUME_GAME;
                consumeGameView.setTextColor(ResUtil.getColor(R.color.red_light));
                consumeCommunicateView.setTextColor(ResUtil.getColor(R.color.second_text_color));
                rvConsumeGame.setVisibility(View.VISIBLE);
                rvConsumeCommunicate.setVisibility(View.GONE);
                about_consume_communicate.setVisibility(View.GONE);
                about_consume_game.setVisibility(View.VISIBLE);
                bgEmptyGame.setVisibility(View.VISIBLE);
                bgEmptyComm.setVisibility(View.GONE);
                bind_now_des.setVisibility(View.VISIBLE);
                bind_now.setVisibility(View.VISIBLE);
                bind_now_des.setText(mContext.getString(R.string.bind_now_game_des));
                bind_now.setText(mContext.getString(R.string.download_now));
                bind_now.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On the game tab the button opens QuickPopupActivity with 3 and this
                        // fragment's route.
                        startActivity(QuickPopupActivity.newIntent(getActivity(), 3, mRoute));
                    }
                });
            }
            // Runs after mCurrentTab is updated so the empty layout follows the tab just selected.
            showOrHideEmptyLayout();
        }


        public void showOrHideEmptyLayout() {
            // The empty layout is visible only when the list of the current tab has no items; any
            // other tab value leaves it unchanged.
            if (mCurrentTab == TYPE_CONSUME_COMMUNICATE) {
                if (!ListUtils.isEmpty(consumeCommunicateModelList)) {
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            } else if (mCurrentTab == TYPE_CONSUME_GAME) {
                if (!ListUtils.isEmpty(consumeGameModelList)) {
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Expands the panel by editing its layout params in place (height from the
         * free_member_consume_height dimension, 8dp bottom margin) and hides the header divider;
         * hideConsumeLayout reverses both.
         */
        public void showConsumeLayout() {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) consumeLayout.getLayoutParams();
            if (params != null) {
                params.height = GlobalVar.getContext().getResources().getDimensionPixelSize(R.dimen.free_member_consume_height);
                params.bottomMargin = GlobalVar.getContext().getResources().getDimensionPixelSize(R.dimen.dimen_8dp);
                consumeLayout.postInvalidate();
            }
            if (FreeFragment.this.memberHeaderHolder != null) {
                FreeFragment.this.memberHeaderHolder.divider.setVisibility(View.GONE);
                // The merge adapter is notified only when the header holder exists, together with
                // the divider change.
                mergeAdapter.notifyDataSetChanged();
            }
        }

        public void hideConsumeLayout() {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) consumeLayout.getLayoutParams();
            if (params != null) {
                // Zero height and margin collapse the panel without removing it from the merge
                // adapter.
                params.height = 0;
                params.bottomMargin = 0;
                consumeLayout.postInvalidate();
            }
            if (FreeFragment.this.memberHeaderHolder != null) {
                FreeFragment.this.memberHeaderHolder.divider.setVisibility(View.VISIBLE);
                mergeAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onClick(View v) {
            // The tag must be a String (the description set in the constructor); a null or empty
            // description opens no dialog.
            String desc = (String) v.getTag();
            if (!TextUtils.isEmpty(desc)){
                DialogUtils.showPopupStyleDialog(getActivity(),desc);
            }
        }
    }

    @Override
    protected void showBannerHeader(ModuleModel moduleModel) {
        showNormalBanner(moduleModel);
    }

    @Override
    protected void initFindCoolPlayView(ModuleModel moduleModel) {
        // The row is added only while attached to an activity; the adapter is followed by a
        // template divider view.
        if (getActivity() != null) {
            findCoolPlayAdapter = new FindCoolPlayAdapter(getActivity(), moduleModel,false,mRoute);
            mergeAdapter.addAdapter(findCoolPlayAdapter);
            mergeAdapter.addView(getTemplateDivider());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mMainActivity stays null under any other host, and setToolbarStatusBarAlpha then does
        // nothing.
        if (getActivity() instanceof MainActivity) {
            mMainActivity = (MainActivity) getActivity();
        }
    }

    //视差
    public void changeToolBar(int y) {
        int maxY = topViewHeight;
        // Scroll is capped at topViewHeight; for example, with 160dp equal to 320px, y 160 gives
        // 255 * 160 / 320 = 127 and any y of 320 or more gives 255.
        y = Math.min(y, maxY);
        int alpha = 255 * y / (maxY);
        setToolbarStatusBarAlpha(alpha);
    }

    public void setToolbarStatusBarAlpha(int alpha) {
        if (mMainActivity != null) {
            mMainActivity.setMineActionBarStatusBarAlpha(alpha);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
        // The listener's arguments are ignored; the list's own computed scroll offset drives the
        // toolbar alpha.
        int scrollY = loadMoreListView.getComputedScrollY();
        changeToolBar(scrollY);
    }

    @Override
    public void adjustScroll(int scrollHeight) {
    }

    private int[] createRoute() {
        // A first value of 2 followed by eight -1 entries, passed to QuickPopupActivity and
        // FindCoolPlayAdapter.
        int[] route = {2, -1, -1, -1, -1, -1, -1, -1, -1};
        return route;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so events stop reaching this fragment once it is
        // destroyed.
        MainThreadBus.getInstance().unregister(this);
    }
}
