/*
 * Builds a scrolling page out of server-described modules. showUI walks a list of ModuleModel
 * objects on the UI thread, and addModuleToAdapter turns each one, by its template id string, into
 * adapters or inflated views. These are appended in order to a MergeAdapter that is then set on
 * the list view. Image-slot layouts share showImageAndHandleJump and one content click listener,
 * while module headers share one header listener that routes by cSource. Several adapters and
 * views are kept in fields and iId-keyed maps so that later download, appointment, ignored-news
 * and refresh events can update what is already on screen. mRoute is created in onCreate, before
 * any module is built, because every adapter and jump receives it.
 */
package com.tortetro.cjg.common.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.common.model.BaseDataModel;
import com.tortetro.cjg.common.widget.AutoScrollView;
import com.tortetro.cjg.common.widget.AutoScrollViewPager;
import com.tortetro.cjg.common.widget.FSSimpleImageView;
import com.tortetro.cjg.common.widget.FullGridView;
import com.tortetro.cjg.common.widget.ImagePageAdapter;
import com.tortetro.cjg.common.model.TaskInfo;
import com.tortetro.cjg.event.AppAppointmentEvent;
import com.tortetro.cjg.event.DownloadInfoChangeEvent;
import com.tortetro.cjg.event.FindRefreshEvent;
import com.tortetro.cjg.event.NewsIgnoreEvent;
import com.tortetro.cjg.find.adpater.FindCoolPlayAdapter;
import com.tortetro.cjg.find.adpater.FindGameAdapter;
import com.tortetro.cjg.find.adpater.FindSnailNewsAdapter;
import com.tortetro.cjg.free.adpater.ImageListAdapter;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.home.adapter.ActivityDivisionAdapter;
import com.tortetro.cjg.home.adapter.AdvertisementBannerAdapter;
import com.tortetro.cjg.home.adapter.GoodsRecommendAdapter;
import com.tortetro.cjg.home.adapter.H5GameAdapter;
import com.tortetro.cjg.home.adapter.HomeAppNewsAdapter;
import com.tortetro.cjg.home.adapter.HomeSnailNewsAdapter;
import com.tortetro.cjg.home.adapter.HotCollectionAdapter;
import com.tortetro.cjg.home.adapter.HotGamesAdapter;
import com.tortetro.cjg.home.adapter.HotSpreeAdapter;
import com.tortetro.cjg.home.adapter.NewGameAppointAdapter;
import com.tortetro.cjg.home.adapter.NewsHotAdapter;
import com.tortetro.cjg.home.adapter.NewsTodayAdapter;
import com.tortetro.cjg.home.adapter.QuickEnterPagerAdapter;
import com.tortetro.cjg.home.adapter.QuickReturnAdapter;
import com.tortetro.cjg.home.adapter.RecommendGameAdapter;
import com.tortetro.cjg.home.adapter.ThreeContentGameAdapter;
import com.tortetro.cjg.home.model.ContentModel;
import com.tortetro.cjg.home.model.ModuleModel;
import com.tortetro.cjg.member.adapter.MemberCenterGridAdapter;
import com.tortetro.cjg.network.FSRequestHelper;
import com.tortetro.cjg.network.IFSResponse;
import com.tortetro.cjg.store.GoodsListActivity;
import com.tortetro.cjg.store.adapter.StoreChildGridApdapter;
import com.tortetro.cjg.store.adapter.StoreFragmentRechargeAdapter;
import com.tortetro.cjg.util.AnimationUtil;
import com.tortetro.cjg.util.DialogUtils;
import com.tortetro.cjg.util.JsonUrl;
import com.tortetro.cjg.util.JumpUtil;
import com.tortetro.cjg.util.MainThreadBus;
import com.tortetro.cjg.util.ModuleHeaderUtils;
import com.tortetro.cjg.util.ToastUtils;
import com.tortetro.fastdev.util.ListUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import third.commonsware.cwac.merge.MergeAdapter;
import third.viewpagerindicator.CirclePageIndicator;

public abstract class BaseModuleFragment extends BaseModuleAppFragment {


    /**
     * Template ids are matched as exact strings against ModuleModel.getcTemplateId() in the
     * addModuleToAdapter switch, so "2" matches but "02" or " 2" would fall through to the default
     * case and add nothing.
     */
    public static final String TEMPLATE_TWO = "2";
    public static final String TEMPLATE_THREE = "3";//游戏大礼包，帐号交易,论坛
    public static final String TEMPLATE_FOUR = "4";//请小兵，尽情玩三个图
    public static final String TEMPLATE_EIGHT = "8";//热销精品，巨划算
    public static final String TEMPLATE_SEVEN = "7";//新游首发，不容错过
    public static final String TEMPLATE_ELEVEN = "11";//每日一折
    public static final String TEMPLATE_FIVE = "5";//热门礼包
    public static final String TEMPLATE_NINE = "9";//热门活动，精彩不断
    public static final String TEMPLATE_TWL = "12";//大家都在玩
    public static final String TEMPLATE_TEN = "10";
    public static final String TEMPLATE_SIX = "6";
    public static final String TEMPLATE_SEVENTEEN = "17";
    public static final String TEMPLATE_EIGHTEEM = "18";
    public static final String TEMPLATE_NINETEEN = "19";
    public static final String TEMPLATE_THIRTEEN = "13";
    public static final String TEMPLATE_FIFTEEN = "15";
    public static final String TEMPLATE_FOURTEEN = "14";
    public static final String TYPE_FIND_COOL_PLAY = "20";//酷玩
    public static final String TYPE_FIND_GAME = "21";//在玩
    public static final String TYPE_FIND_SNAIL_NEWS = "22";//蜗牛说
    public static final String TEMPLATE_THIRTY_NINE = "39";//热门收藏
    public static final String TEMPLATE_THIRTY_EIGHT = "38";//热门预约
    public static final String TEMPLATE_FORTY = "40";//方案三-0
    public static final String TEMPLATE_FORTY_ONE = "41";//方案三-1
    public static final String TEMPLATE_THIRTY_SIX = "16";//良心单机游戏
    /**
     * These private ids are read only by the switch in addModuleToAdapter; each selects a layout
     * builder in this class rather than a separate adapter class.
     */
    private static final String TYPE_BANNER = "24";//banner
    private static final String TYPE_THREE_ONE = "23";//领积分，赚钱啦，领取消费券
    private static final String TYPE_QUICK_ENTER = "25";//快捷返利，快捷交易等
    private static final String TYPE_ONE_BANNER = "27";//子条目中一图，小banner
    private static final String TYPE_ONE2TWO = "28";//子条目中一大图，两小图；
    private static final String TYPE_ONE2THREE_SCROLL_VIEW = "29";//子条目中一大图，三小图，滑动切换；
    private static final String TYPE_ONE2ONE2TWO = "30";//子条目中一大图，一小图，两中图；
    private static final String TYPE_TWO2ONE = "31";//子条目中两大图，一小图；
    private static final String TYPE_GRID = "32";//子条目中宫格九图
    private static final String TYPE_TWO_AD = "33";//两个广告图
    private static final String TYPE_ONE2THREE = "34";//子条目中一大图，三小图；
    private static final String TYPE_TWO2FOUR = "35";//子条目中两大图，四小图
    private static final String TYPE_ONE2TWO_NO_DIVIDER = "36";//一大两小无分隔线
    private static final String TYPE_TWO2TWO = "37";//两大两小
    /**
     * Holds the adapter from the most recent initFindSnailNewsView call; a second module of that
     * type replaces the reference, though both stay inside the MergeAdapter.
     */
    protected FindSnailNewsAdapter snailNewsAdapter;
    // 在玩数据
    //获取每个GridView刷新Button
    protected Map<Integer, View> findGameRefreshViewMap = new HashMap<>();
    //酷玩数据
    protected MemberCenterGridAdapter memberCenterGridAdapter;
    /**
     * Latest cool-play adapter built by initFindCoolPlayView, while coolPlayAdapterMap keeps every
     * one of them keyed by the module iId.
     */
    protected FindCoolPlayAdapter findCoolPlayAdapter;
    /**
     * Set to null at the start of each showUI pass and recreated lazily by initFindCoolPlayView,
     * so it only describes modules from the latest pass.
     */
    protected Map<Integer, FindCoolPlayAdapter> coolPlayAdapterMap = new HashMap<>();
    /**
     * Kept in a field, like newsTodayAdapter, so refreshNewsView can drop an ignored article from
     * the list already shown.
     */
    private NewsHotAdapter newsHotAdapter;
    private NewsTodayAdapter newsTodayAdapter;
    /**
     * Kept so a successful appointment in appointmentApp can refresh the matching row without
     * rebuilding the page.
     */
    private NewGameAppointAdapter newGameAppointAdapter;
    /**
     * The view built by the most recent getOne2ThreeScrollView call; onResume and onPause start
     * and stop scrolling on this single view only.
     */
    private AutoScrollView autoScrollView;

    /**
     * Further private template ids, also read only by addModuleToAdapter.
     */
    private static final String TEMPLATE_FORTY_TWO = "42";//方案四-2
    private static final String TEMPLATE_FORTY_THREE = "43";//方案四-3
    private static final String TEMPLATE_H5_GAME = "44";//方案四-4

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The route must exist before showUI runs, because every adapter, header listener and jump
        // in this class receives mRoute.
        mRoute = createRoute();
    }

    /**
     * Applies a download-progress event to the page. It does nothing unless appInfoList exists and
     * the event yields a non-null task list. Each task is passed to updateProgress, then every
     * find-game adapter and finally the whole MergeAdapter are told to redraw so progress shows in
     * both kinds of rows.
     */
    protected void downloadInfoChange(final DownloadInfoChangeEvent event) {
        if (appInfoList != null) {
            //修改下载内容
            List<TaskInfo> taskInfoList = event.getTaskInfos(false);
            if (taskInfoList != null) {
                for (TaskInfo taskInfo : taskInfoList) {
                    updateProgress(taskInfo);
                }
                // 热门游戏，刷新ListView
                if (findGameAdapterMap != null) {
                    // Find-game rows live in RecyclerViews nested inside MergeAdapter views, so
                    // notifying mergeAdapter alone would not redraw them; each adapter is notified
                    // separately.
                    for (FindGameAdapter adapter : findGameAdapterMap.values()) {
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                //更新其他数据
                if (mergeAdapter != null) {
                    mergeAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Books an appointment for event.getAppId() by posting "iId=<id>" (for an app id of 1001, the
     * body is "iId=1001"). The request carries TAG, so onDestroyView cancels it if the view goes
     * away first. The call is skipped entirely when appInfoList is null or empty.
     */
    protected void appointmentApp(final AppAppointmentEvent event) {
        if (ListUtils.isEmpty(appInfoList)) {
            return;
        }

        String jsonUrl = JsonUrl.getJsonUrl().JSON_URL_APP_APPOINTMENT;
        String paramString = "iId=" + event.getAppId();
        IFSResponse<BaseDataModel> response = new IFSResponse<BaseDataModel>() {
            @Override
            public void onSuccess(BaseDataModel baseDataModel) {
                // On success, only the first AppInfo whose id matches is flagged and refreshed,
                // because of the break. The success dialog appears whenever appInfoList is
                // non-null, even if no entry matched.
                if (appInfoList != null) {
                    for (AppInfo appInfo : appInfoList) {
                        if (appInfo.getAppId() == event.getAppId()) {
                            appInfo.setHasAppointment(true);
                            if (newGameAppointAdapter != null) {
                                newGameAppointAdapter.refreshDate(appInfo);
                            }
                            break;
                        }

                    }
                    DialogUtils.showOrderSuccessDialog(getActivity());
                }
                //更新其他数据
                if (mergeAdapter != null) {
                    mergeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onException(BaseDataModel exception) {
                // Server-reported failures go to showException, while network and server errors
                // only show the generic order_fail toast.
                showException(exception, null);
            }

            @Override
            public void onNetWorkError() {
                ToastUtils.showMsg(getActivity(), getString(R.string.order_fail));
            }

            @Override
            public void onServerError() {
                ToastUtils.showMsg(getActivity(), getString(R.string.order_fail));
            }
        };
        FSRequestHelper.newPostRequest(jsonUrl, TAG, BaseDataModel.class, response, paramString);
    }

    /**
     * Removes an ignored article from both the hot-news and today-news adapters; either may be
     * null when its template was not on the page.
     */
    protected void refreshNewsView(NewsIgnoreEvent event) {
        if (newsHotAdapter != null) {
            newsHotAdapter.removeItem(event.getArticleId());
        }
        if (newsTodayAdapter != null) {
            newsTodayAdapter.removeItem(event.getArticleId());
        }
    }

    /**
     * 该方法用于显示界面
     *
     * @param adapter
     * @param moduleList
     */
    protected void showUI(final MergeAdapter adapter, final List<ModuleModel> moduleList) {
        showUI(true, adapter, moduleList);
    }

    /**
     * Rebuilds the page from moduleModelList. The three maps are cleared first so lookups by iId
     * and the reverse order in initFindGameView only count modules from this pass. Module views
     * are then added on the UI thread in list order, which is also the on-screen order. With
     * isSetAdapter false, modules are appended but the list view is left untouched, so the caller
     * must attach the adapter itself.
     */
    protected void showUI(final boolean isSetAdapter, final MergeAdapter mergeAdapter, final List<ModuleModel> moduleModelList) {
        if (getActivity() == null) {
            return;
        }
        // 重置各模块的适配器与视图映射
        findGameAdapterMap = null;
        findGameRefreshViewMap = null;
        coolPlayAdapterMap = null;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (ModuleModel moduleModel : moduleModelList) {
                    addModuleToAdapter(moduleModel, mergeAdapter, mRoute);
                }
                // Checked again because the fragment can lose its activity between posting the
                // Runnable and running it.
                if (getActivity() != null && isSetAdapter) {
                    // onNoMoreData is called before the adapter is set, so the list shows no
                    // further page to load.
                    getListView().onNoMoreData();
                    getListView().setAdapter(mergeAdapter);
                    showContent();
                }
            }
        });
    }

    /**
     * Appends the views and adapters for one module to mergeAdapter. Modules with a null child
     * list or template id, and ids not listed below, add nothing. Most cases add a content piece
     * and then a divider, and each guards on getActivity() because adapters and inflation need a
     * live activity. The route array is handed to every adapter and header listener so their jumps
     * share this page's route.
     */
    protected void addModuleToAdapter(final ModuleModel moduleModel, final MergeAdapter mergeAdapter, final int[] route) {
        if (moduleModel == null || moduleModel.getChilds() == null || moduleModel.getcTemplateId() == null) {
            return;
        }
        switch (moduleModel.getcTemplateId()) {
            case TEMPLATE_THREE:
                if (getActivity() != null) {
                    mergeAdapter.addAdapter(new AdvertisementBannerAdapter(getActivity(), moduleModel, route));
                }
                break;
            case TEMPLATE_SEVEN:
                if (getActivity() != null) {
                    mergeAdapter.addAdapter(new ActivityDivisionAdapter(getActivity(), moduleModel, route));
                    mergeAdapter.addView(getTemplateDivider());
                }
                break;
            case TEMPLATE_FIVE:
                if (getActivity() != null) {
                    mergeAdapter.addAdapter(new HotSpreeAdapter(getActivity(), moduleModel, route));
                    mergeAdapter.addView(getTemplateDivider());
                }
                break;
            case TEMPLATE_FOUR:
                // 请各位小兵，尽情玩我吧
                if (getActivity() != null) {
                    // TEMPLATE_FOUR and TEMPLATE_TWL build the same RecommendGameAdapter, fed with
                    // the list filterGameLists returns for this module's iId.
                    mergeAdapter.addAdapter(new RecommendGameAdapter(getActivity(), moduleModel, filterGameLists(moduleModel.getiId()), route));
                    mergeAdapter.addView(getTemplateDivider());
                }
                break;
            case TEMPLATE_EIGHT:
                if (getActivity() != null) {
                    mergeAdapter.addAdapter(new GoodsRecommendAdapter(getActivity(), moduleModel, route));
                    mergeAdapter.addView(getTemplateDivider());
                }
                break;
            case TEMPLATE_NINE:
                if (getActivity() != null) {
                    mergeAdapter.addAdapter(new HotGamesAdapter(getActivity(), moduleModel, route));
                }
                break;
            case TEMPLATE_SEVENTEEN:
                if (getActivity() != null) {
                    // The news adapters are stored in fields as well as added, so refreshNewsView
                    // can remove articles from them later.
                    newsTodayAdapter = new NewsTodayAdapter(getActivity(), moduleModel, route);
                    mergeAdapter.addAdapter(newsTodayAdapter);
                    mergeAdapter.addView(getTemplateDivider());
                }
                break;
            case TEMPLATE_EIGHTEEM:
                if (getActivity() != null) {
                    newsHotAdapter = new NewsHotAdapter(getActivity(), moduleModel, route);
                    mergeAdapter.addAdapter(newsHotAdapter);
                    mergeAdapter.addView(getTemplateDivider());
                }
                break;
            case TEMPLATE_NINETEEN:
                if (getActivity() != null) {
                    mergeAdapter.addAdapter(new HomeSnailNewsAdapter(getActivity(), moduleModel, route));
                    mergeAdapter.addView(getTemplateDivider());
                }
                break;
            case TEMPLATE_TWL:
                if (getActivity() != null) {
                    mergeAdapter.addAdapter(new RecommendGameAdapter(getActivity(), moduleModel, filterGameLists(moduleModel.getiId()), route));
                    mergeAdapter.addView(getTemplateDivider());
                }
                break;
            case TEMPLATE_FIFTEEN:
                if (getActivity() != null) {
                    mergeAdapter.addAdapter(new HomeAppNewsAdapter(getActivity(), moduleModel, route));
                    mergeAdapter.addView(getTemplateDivider());
                }
                break;
            case TEMPLATE_THIRTY_NINE:
                if (getActivity() != null) {
                    // The hot-collection template uses only the first child. It converts that
                    // child into a one-item AppInfo list, and returns without adding anything when
                    // there are no children.
                    ArrayList<ContentModel> contents = moduleModel.getChilds();
                    if (contents == null || contents.isEmpty()) {
                        break;
                    }
                    // The header is added as its own view, which is why the adapter's own header
                    // is switched off below.
                    mergeAdapter.addView(getHeaderView(moduleModel));

                    ContentModel contentModel = contents.get(0);
                    List<AppInfo> hotCollectionData = new ArrayList<>(1);
                    AppInfo appInfo = new AppInfo();
                    appInfo.setcPicUrl(contentModel.getsImageUrl());
                    try {
                        // isDigitsOnly does not bound the size, so "12345" becomes app id 12345,
                        // while "99999999999" makes parseInt throw; the catch then leaves the app
                        // id unset and the row is still added.
                        if (!TextUtils.isEmpty(contentModel.getsRefId()) && TextUtils.isDigitsOnly(contentModel.getsRefId())) {
                            appInfo.setAppId(Integer.parseInt(contentModel.getsRefId()));
                        }
                    } catch (Exception e) {
                        //ignore
                    }
                    appInfo.setsAppDesc(contentModel.getsExtend());
                    appInfo.setcType("2");
                    hotCollectionData.add(appInfo);

                    HotCollectionAdapter hotCollectionAdapter = new HotCollectionAdapter(getActivity(), hotCollectionData, route);
                    hotCollectionAdapter.setShowHeader(false);
                    hotCollectionAdapter.setShowDivider(false);

                    mergeAdapter.addAdapter(hotCollectionAdapter);
                    mergeAdapter.addView(getTemplateDivider());
                }
                break;
            case TEMPLATE_THIRTY_EIGHT:
                if (getActivity() != null) {
                    // Built before its header is inflated but added after it, so the header sits
                    // above the rows.
                    newGameAppointAdapter = new NewGameAppointAdapter(getActivity(), moduleModel, appInfoList, route);

                    // Inflated without a parent, unlike most views here, which inflate against
                    // getListView().
                    View newAppHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.home_card_header, null);
                    ModuleHeaderUtils.getHeaderView(newAppHeaderView, moduleModel, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JumpUtil.templateJump(getActivity(), moduleModel.getsPinUrl(), moduleModel.getcSource(), "", "", route);
                        }
                    }, false);
                    mergeAdapter.addView(newAppHeaderView);

                    mergeAdapter.addAdapter(newGameAppointAdapter);
                    mergeAdapter.addView(getTemplateDivider());
                }
                break;
            case TYPE_FIND_COOL_PLAY:
                //发现模块中的酷玩
                initFindCoolPlayView(moduleModel);
                break;
            case TYPE_FIND_GAME:
                //发现模块中的在玩
                initFindGameView(moduleModel);
                break;
            case TYPE_FIND_SNAIL_NEWS:
                //发现模块中的蜗牛说
                initFindSnailNewsView(moduleModel);
                break;
            case TEMPLATE_FOURTEEN:
                //处理标题加图片+标题
                if (getActivity() != null) {
                    // TEMPLATE_FOURTEEN and TEMPLATE_FORTY build the same layout: a header with
                    // its more-text option on, a ThreeContentGameAdapter over appInfoList, and the
                    // big divider.
                    View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.home_card_header, null);
                    ModuleHeaderUtils.getHeaderView(headerView, moduleModel, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JumpUtil.templateJump(getActivity(), moduleModel.getsPinUrl(), moduleModel.getcSource(), "", "", route);
                        }
                    }, true);
                    mergeAdapter.addView(headerView);
                    mergeAdapter.addAdapter(new ThreeContentGameAdapter(getActivity(), moduleModel, appInfoList, route));
                    mergeAdapter.addView(getTemplateBigDivider());
                }
                break;
            case TYPE_BANNER:
                //banner
                showBannerHeader(moduleModel);
                break;
            case TYPE_QUICK_ENTER:
                //快捷返利、快捷交易等
                showQuickReturnView(mergeAdapter, moduleModel.getChilds());
                break;
            case TYPE_THREE_ONE:
                //领积分、赚钱、领取消费券
                if (getActivity() != null) {
                    // Unlike the view builders below, showThreeOneView adds its view and divider
                    // itself.
                    showThreeOneView(moduleModel, mergeAdapter);
                }
                break;
            case TYPE_ONE_BANNER:
                //小图banner
                if (getActivity() != null) {
                    mergeAdapter.addView(getLittleBanner(moduleModel));
                    mergeAdapter.addView(getTemplateDivider());
                }
                break;
            case TYPE_ONE2TWO:
                //一大两小
                if (getActivity() != null) {
                    mergeAdapter.addView(getOne2TwoView(moduleModel));
                    mergeAdapter.addView(getTemplateDivider());
                }
                break;
            case TYPE_ONE2THREE_SCROLL_VIEW:
                //一大三小图，滑动切换
                if (getActivity() != null) {
                    mergeAdapter.addView(getOne2ThreeScrollView(moduleModel));
                    mergeAdapter.addView(getTemplateDivider());
                }
                break;
            case TYPE_ONE2ONE2TWO:
                //一大一小两中
                if (getActivity() != null) {
                    mergeAdapter.addView(getOne2One2TwoView(moduleModel));
                    mergeAdapter.addView(getTemplateDivider());
                }
                break;
            case TYPE_TWO2ONE:
                //两大图一小图
                if (getActivity() != null) {
                    mergeAdapter.addView(getTwo2OneView(moduleModel));
                    mergeAdapter.addView(getTemplateDivider());
                }
                break;
            case TYPE_GRID:
                //九宫格
                if (getActivity() != null) {
                    mergeAdapter.addView(getGridView(moduleModel));
                    mergeAdapter.addView(getTemplateDivider());
                }
                break;
            case TYPE_TWO_AD:
                //两个图
                if (getActivity() != null) {
                    mergeAdapter.addView(getTwoAdView(moduleModel));
                    mergeAdapter.addView(getTemplateDivider());
                }
                break;
            case TYPE_ONE2THREE:
                //一乘三赔付，暂时不做轮询滚动
                if (getActivity() != null) {
                    mergeAdapter.addView(getOne2ThreeView(moduleModel));
                    mergeAdapter.addView(getTemplateDivider());
                }
                break;
            case TYPE_TWO2FOUR:
                //两乘三赔付，暂时不做轮询滚动
                if (getActivity() != null) {
                    mergeAdapter.addView(getTwo2FourView(moduleModel));
                    mergeAdapter.addView(getTemplateDivider());
                }
                break;
            case TYPE_ONE2TWO_NO_DIVIDER:
                //一大两小无隔线
                if (getActivity() != null) {
                    mergeAdapter.addView(getOne2TwoNoDividerView(moduleModel));
                    mergeAdapter.addView(getTemplateDivider());
                }
                break;
            case TYPE_TWO2TWO:
                //两大两小
                if (getActivity() != null) {
                    mergeAdapter.addView(getTwo2TwoView(moduleModel));
                    mergeAdapter.addView(getTemplateDivider());
                }
                break;
            case TEMPLATE_FORTY:
                if (getActivity() != null) {
                    //显示模块头部
                    View homeNewsHeader = LayoutInflater.from(getActivity()).inflate(R.layout.home_card_header, null);
                    ModuleHeaderUtils.getHeaderView(homeNewsHeader, moduleModel, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JumpUtil.templateJump(getActivity(), moduleModel.getsPinUrl(), moduleModel.getcSource(), "", "", route);
                        }
                    }, true);
                    mergeAdapter.addView(homeNewsHeader);
                    mergeAdapter.addAdapter(new ThreeContentGameAdapter(getActivity(), moduleModel, appInfoList, route));
                    mergeAdapter.addView(getTemplateBigDivider());
                }
                break;
            case TEMPLATE_FORTY_ONE:
                if (getActivity() != null) {
                    showQuickReturnView(moduleModel.getChilds());
                }
                break;
            case TEMPLATE_FORTY_TWO:
                if (getActivity() != null) {
                    mergeAdapter.addAdapter(new ImageListAdapter(getActivity(), moduleModel, route));
                    mergeAdapter.addView(getTemplateDivider());
                }
                break;
            case TEMPLATE_FORTY_THREE:
                if (getActivity() != null) {
                    mergeAdapter.addView(getTwoLittleView(moduleModel));
                    // This template ends with a divider whose line is hidden, leaving only the
                    // spacing.
                    mergeAdapter.addView(getTemplateDivider(false));
                }
                break;
            case TEMPLATE_H5_GAME:
                if (getActivity() != null) {
                    mergeAdapter.addAdapter(new H5GameAdapter(getActivity(), moduleModel, route));
                    mergeAdapter.addView(getTemplateDivider());
                }
                break;

            default:
                break;

        }
    }


    /**
     * Two image slots filled from the first two children, with no module header.
     */
    private View getTwoLittleView(ModuleModel moduleModel) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.module_two_little_view, getListView(), false);
        FSSimpleImageView[] imageViews = new FSSimpleImageView[2];
        imageViews[0] = (FSSimpleImageView) view.findViewById(R.id.ad_left);
        imageViews[1] = (FSSimpleImageView) view.findViewById(R.id.ad_right);
        ArrayList<ContentModel> contents = moduleModel.getChilds();
        showImageAndHandleJump(imageViews, contents);

        return view;
    }

    /**
     * 领取积分赚钱领取消费券
     */
    protected void showThreeOneView(ModuleModel moduleModel, MergeAdapter mergeAdapter) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.free_point_exchange, getListView(), false);
        FSSimpleImageView[] imageViews = new FSSimpleImageView[4];
        imageViews[0] = (FSSimpleImageView) view.findViewById(R.id.siv_content_left);
        imageViews[1] = (FSSimpleImageView) view.findViewById(R.id.siv_content_center);
        imageViews[2] = (FSSimpleImageView) view.findViewById(R.id.siv_content_right);
        imageViews[3] = (FSSimpleImageView) view.findViewById(R.id.siv_point_title);
        ArrayList<ContentModel> contents = moduleModel.getChilds();
        showImageAndHandleJump(imageViews, contents);
        mergeAdapter.addView(view);
        mergeAdapter.addView(getTemplateDivider());
    }

    /**
     * 上方显示模块的头
     */
    private View getHeaderView(ModuleModel moduleModel) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_card_header, getListView(), false);
        View rootView = view.findViewById(R.id.root_view);
        ModuleHeaderUtils.getHeaderView(rootView, moduleModel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModuleModel model = (ModuleModel) v.getTag();
                JumpUtil.templateJump(getActivity(), model.getsPinUrl(), model.getcSource(), "", "", mRoute);
            }
        }, false);

        return view;
    }


    /**
     * Default divider with its line visible.
     */
    protected View getTemplateDivider() {
        return getTemplateDivider(true);
    }

    /**
     * Thicker separator used after the three-content game modules.
     */
    private View getTemplateBigDivider() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.home_modul_big_divider, getListView(), false);
    }

    /**
     * Inflates the shared divider layout against the list view. With divider false the line is
     * GONE, so it takes no space and only the rest of the layout remains; GONE rather than
     * INVISIBLE matters here.
     */
    protected View getTemplateDivider(boolean divider) {
        View view = LayoutInflater.from(GlobalVar.getContext()).inflate(R.layout.home_modul_divider, getListView(), false);
        View divied = view.findViewById(R.id.line_view);
        if (divider) {
            divied.setVisibility(View.VISIBLE);
        } else {
            divied.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * 显示上面的banner
     *
     * @param moduleModel
     */
    protected void showBannerHeader(ModuleModel moduleModel) {
        // Top banner: auto-scrolling, 154-height dimen, 16dp indicator top margin and no side or
        // vertical margins.
        if (getActivity() != null) {
            Resources res = getResources();
            View banner = getBanner(moduleModel, true, res.getDimensionPixelSize(R.dimen.banner_height_154),
                    res.getDimensionPixelSize(R.dimen.dimen_16dp), 0, 0);
            mergeAdapter.addView(banner);
        }
    }

    /**
     * 显示快捷返利，快捷交易等
     *
     * @param mergeAdapter
     * @param lists
     */
    private void showQuickReturnView(MergeAdapter mergeAdapter, final List<ContentModel> lists) {
        if (getActivity() != null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_store_quick_view, getListView(), false);
            FullGridView quickGrid = (FullGridView) ButterKnife.findById(view, R.id.grid_view);
            quickGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    ContentModel gridData = lists.get(i);
                    if (gridData != null) {
                        MobclickAgent.onEvent(getActivity(), "HomeQuickEntry");
                        JumpUtil.itemJump(getActivity(), gridData, mRoute);
                    }
                }
            });
            StoreChildGridApdapter adapter = new StoreChildGridApdapter(getActivity(), lists);
            quickGrid.setAdapter(adapter);
            mergeAdapter.addView(view);
            mergeAdapter.addView(getTemplateDivider());
        }
    }

    /**
     * 显示可左右滑动的快捷入口，每页10个
     *
     * @param lists
     */
    private void showQuickReturnView(List<ContentModel> lists) {
        if (getActivity() != null) {
            AutoScrollView quickEnterView = (AutoScrollView) LayoutInflater.from(getActivity()).inflate(R.layout.quick_enter_scroll_view, getListView(), false);
            int size = lists.size();
            int pageCount;
            if (size % 10 == 0) {
                pageCount = size / 10;
            } else {
                pageCount = size / 10 + 1;
            }
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            List<GridView> gridViews = new ArrayList<>(pageCount);
            for (int page = 0; page < pageCount; page++) {
                GridView gridView = (GridView) inflater.inflate(R.layout.quick_enter_grid_view, getListView(), false);
                gridView.setAdapter(new QuickReturnAdapter(mRoute, getActivity(), lists, page));
                gridViews.add(gridView);
            }
            // 只有一页时使用无指示器的高度
            if (pageCount == 1) {
                // These layout params were produced by inflating against the list view. Changing
                // the height before the view is added makes the single-page case use the shorter
                // quick_enter_height_no_indicator size.
                AbsListView.LayoutParams params = (AbsListView.LayoutParams) quickEnterView.getLayoutParams();
                if (params != null) {
                    params.height = getResources().getDimensionPixelSize(R.dimen.quick_enter_height_no_indicator);
                }
            }
            quickEnterView.setIsAutoScroll(false);
            quickEnterView.setAdapter(new QuickEnterPagerAdapter(gridViews));
            mergeAdapter.addView(quickEnterView);
            mergeAdapter.addView(getTemplateDivider());
        }
    }


    /**
     * 显示普通广告
     *
     * @param moduleModel
     */
    protected void showNormalBanner(ModuleModel moduleModel) {
        // Like showBannerHeader but with the 140 height, no indicator offset and a trailing
        // divider; it needs a live activity for getResources.
        Resources res = getResources();
        View banner = getBanner(moduleModel, true, res.getDimensionPixelSize(R.dimen.banner_height_140), 0, 0, 0);
        mergeAdapter.addView(banner);
        mergeAdapter.addView(getTemplateDivider());
    }

    /**
     * Small non-scrolling banner with the 70 height dimen and an 8dp indicator offset.
     */
    protected View getLittleBanner(ModuleModel moduleModel) {
        Resources res = getResources();
        return getBanner(moduleModel, false, res.getDimensionPixelSize(R.dimen.banner_height_70), res.getDimensionPixelSize(R.dimen.dimen_8dp), 0, 0);
    }

    /**
     * 显示轮播图
     */
    private View getBanner(ModuleModel moduleModel, boolean isAutoScroll, int height, int indicatorTop, int side, int vertical) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.common_banner, getListView(), false);
        // 设置banner滚动
        AutoScrollViewPager autoScrollViewPager = (AutoScrollViewPager) view.findViewById(R.id.autoScrollViewPager);
        autoScrollViewPager.setIsAutoScroll(isAutoScroll);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) autoScrollViewPager.getLayoutParams();
        if (params != null) {
            params.height = height;
            params.setMargins(side, vertical, side, vertical);
        }

        CirclePageIndicator circlePageIndicator = (CirclePageIndicator) view.findViewById(R.id.circlePageIndicator);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) circlePageIndicator.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.topMargin = indicatorTop;
        }

        // The pager is put on its first page before the adapter is attached.
        autoScrollViewPager.setCurrentItem(0);
        ImagePageAdapter adapter = new ImagePageAdapter(getActivity(), moduleModel.getChilds(), mRoute);
        autoScrollViewPager.setAdapter(adapter);

        // The indicator is bound only with two or more children, so a single-image banner shows an
        // unbound indicator.
        if (moduleModel.getChilds().size() > 1) {
            circlePageIndicator.setViewPager(autoScrollViewPager, adapter.getCircleCount());
            circlePageIndicator.refreshData(adapter.getCircleCount());
        }
        return view;
    }

    /**
     * 两大两小
     */
    protected View getTwo2TwoView(ModuleModel moduleModel) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.module_two2two, getListView(), false);
        showModuleHeader(view, moduleModel, true);
        FSSimpleImageView[] imageViews = new FSSimpleImageView[4];
        imageViews[0] = (FSSimpleImageView) view.findViewById(R.id.image_top_left);
        imageViews[1] = (FSSimpleImageView) view.findViewById(R.id.image_top_right);
        imageViews[2] = (FSSimpleImageView) view.findViewById(R.id.image_bottom_left);
        imageViews[3] = (FSSimpleImageView) view.findViewById(R.id.image_bottom_right);
        ArrayList<ContentModel> contents = moduleModel.getChilds();
        showImageAndHandleJump(imageViews, contents);
        return view;
    }

    /**
     * 一大三小
     */
    protected View getOne2ThreeView(ModuleModel moduleModel) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.module_one2three, getListView(), false);
        showModuleHeader(view, moduleModel, true);
        FSSimpleImageView[] imageViews = new FSSimpleImageView[3];
        imageViews[0] = (FSSimpleImageView) view.findViewById(R.id.image_left);
        imageViews[1] = (FSSimpleImageView) view.findViewById(R.id.image_center);
        imageViews[2] = (FSSimpleImageView) view.findViewById(R.id.image_right);
        ArrayList<ContentModel> contents = moduleModel.getChilds();
        showImageAndHandleJump(imageViews, contents);
        return view;
    }

    /**
     * 一大两小
     */
    public View getOne2TwoNoDividerView(ModuleModel moduleModel) {
        ArrayList<ContentModel> model = moduleModel.getChilds();
        View one2two = LayoutInflater.from(getActivity()).inflate(R.layout.module_one2two_no_divider, getListView(), false);

        showModuleHeader(one2two, moduleModel, true);
        FSSimpleImageView[] imageViews = new FSSimpleImageView[3];
        imageViews[0] = (FSSimpleImageView) ButterKnife.findById(one2two, R.id.image_vertical);
        imageViews[1] = (FSSimpleImageView) ButterKnife.findById(one2two, R.id.image_horizonal1);
        imageViews[2] = (FSSimpleImageView) ButterKnife.findById(one2two, R.id.image_horizonal2);
        showImageAndHandleJump(imageViews, model);
        return one2two;
    }

    /**
     * 一大两小
     */
    public View getOne2TwoView(ModuleModel moduleModel) {
        ArrayList<ContentModel> model = moduleModel.getChilds();
        View one2two = LayoutInflater.from(getActivity()).inflate(R.layout.module_one2two, getListView(), false);
        showModuleHeader(one2two, moduleModel, true);
        FSSimpleImageView[] imageViews = new FSSimpleImageView[3];
        imageViews[0] = (FSSimpleImageView) ButterKnife.findById(one2two, R.id.image_vertical);
        imageViews[1] = (FSSimpleImageView) ButterKnife.findById(one2two, R.id.image_horizonal1);
        imageViews[2] = (FSSimpleImageView) ButterKnife.findById(one2two, R.id.image_horizonal2);
        showImageAndHandleJump(imageViews, model);
        return one2two;
    }

    /**
     * 两大一小
     */
    public View getTwo2OneView(ModuleModel moduleModel) {
        // Reuses the vertical and two horizontal slot ids; only the layout file differs from the
        // one-to-two builders.
        ArrayList<ContentModel> model = moduleModel.getChilds();
        View two2one = LayoutInflater.from(getActivity()).inflate(R.layout.module_two2one, getListView(), false);
        showModuleHeader(two2one, moduleModel, true);
        FSSimpleImageView[] imageViews = new FSSimpleImageView[3];
        imageViews[0] = (FSSimpleImageView) ButterKnife.findById(two2one, R.id.image_vertical);
        imageViews[1] = (FSSimpleImageView) ButterKnife.findById(two2one, R.id.image_horizonal1);
        imageViews[2] = (FSSimpleImageView) ButterKnife.findById(two2one, R.id.image_horizonal2);
        showImageAndHandleJump(imageViews, model);
        return two2one;
    }

    /**
     * 一大两中一小
     */
    public View getOne2One2TwoView(ModuleModel moduleModel) {
        // Four slots: one vertical and three horizontal, filled from the first four children.
        ArrayList<ContentModel> model = moduleModel.getChilds();
        View one2one2two = LayoutInflater.from(getActivity()).inflate(R.layout.module_one2one2two, getListView(), false);
        showModuleHeader(one2one2two, moduleModel, true);
        FSSimpleImageView[] imageViews = new FSSimpleImageView[4];
        imageViews[0] = (FSSimpleImageView) ButterKnife.findById(one2one2two, R.id.image_vertical);
        imageViews[1] = (FSSimpleImageView) ButterKnife.findById(one2one2two, R.id.image_horizonal1);
        imageViews[2] = (FSSimpleImageView) ButterKnife.findById(one2one2two, R.id.image_horizonal2);
        imageViews[3] = (FSSimpleImageView) ButterKnife.findById(one2one2two, R.id.image_horizonal3);
        showImageAndHandleJump(imageViews, model);
        return one2one2two;
    }

    /**
     * 一大三小，滑动切换
     */
    private View getOne2ThreeScrollView(ModuleModel moduleModel) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_store_recharge_view, getListView(), false);
        ArrayList<ContentModel> contentModels = moduleModel.getChilds();
        showModuleHeader(view, moduleModel, true);
        autoScrollView = (AutoScrollView) ButterKnife.findById(view, R.id.autoScrollView);
        autoScrollView.setIsAutoScroll(false);
        StoreFragmentRechargeAdapter rechargeAdapter = new StoreFragmentRechargeAdapter(getActivity(), contentModels, mRoute);
        autoScrollView.setAdapter(rechargeAdapter);
        if (moduleModel.getChilds().size() < 4) {
            autoScrollView.hideCircleIndicator();
        }
        return view;
    }

    /**
     * 两乘三，不做轮询滑动
     */
    private View getTwo2FourView(ModuleModel moduleModel) {
        ArrayList<ContentModel> model = moduleModel.getChilds();
        View two2four = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_communication_hot_tariff_package_view, getListView(), false);
        showModuleHeader(two2four, moduleModel, true);
        FSSimpleImageView[] imageViews = new FSSimpleImageView[6];
        imageViews[0] = (FSSimpleImageView) ButterKnife.findById(two2four, R.id.image_horizonal1);
        imageViews[1] = (FSSimpleImageView) ButterKnife.findById(two2four, R.id.image_horizonal2);
        imageViews[2] = (FSSimpleImageView) ButterKnife.findById(two2four, R.id.image_horizonal3);
        imageViews[3] = (FSSimpleImageView) ButterKnife.findById(two2four, R.id.image_horizonal4);
        imageViews[4] = (FSSimpleImageView) ButterKnife.findById(two2four, R.id.image_horizonal5);
        imageViews[5] = (FSSimpleImageView) ButterKnife.findById(two2four, R.id.image_horizonal6);
        showImageAndHandleJump(imageViews, model);
        return two2four;
    }

    /**
     * 九宫格
     */
    private View getGridView(ModuleModel moduleModel) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_member_center_grid, getListView(), false);
        showModuleHeader(view, moduleModel, true);
        FullGridView memberGridView = (FullGridView) view.findViewById(R.id.grid_view);
        memberCenterGridAdapter = new MemberCenterGridAdapter(getActivity(), moduleModel.getChilds(), mRoute);
        memberGridView.setAdapter(memberCenterGridAdapter);
        return view;
    }

    /**
     * 下图两图
     */
    private View getTwoAdView(ModuleModel moduleModel) {
        ArrayList<ContentModel> models = moduleModel.getChilds();
        View twoAdView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_member_two_ad_view, getListView(), false);
        showModuleHeader(twoAdView, moduleModel, true);
        FSSimpleImageView[] imageViews = new FSSimpleImageView[2];
        imageViews[0] = (FSSimpleImageView) ButterKnife.findById(twoAdView, R.id.image_left);
        imageViews[1] = (FSSimpleImageView) ButterKnife.findById(twoAdView, R.id.image_right);
        showImageAndHandleJump(imageViews, models);
        return twoAdView;
    }

    /**
     * 处理多个图片显示加点击
     */
    private void showImageAndHandleJump(FSSimpleImageView[] imageViews, ArrayList<ContentModel> contents) {
        int size = Math.min(imageViews.length, contents.size());
        for (int i = 0; i < size; i++) {
            ContentModel contentModel = contents.get(i);
            String imageUrl = contentModel.getsImageBig();
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrl = contentModel.getsImageUrl();
            }
            imageViews[i].setImageUrlAndReUse(imageUrl);
            handleModuleContentJump(imageViews[i], contentModel);
        }
    }


    /**
     * 初始化在玩列表
     */
    private void initFindGameView(final ModuleModel moduleModel) {
        // 游戏扩展字段
        parseGameExtras(moduleModel.getChilds(), moduleModel.getiId());
        View findGameView = LayoutInflater.from(getActivity()).inflate(R.layout.find_module_find_game, getListView(), false);
        FSSimpleImageView gameLogoImgView = (FSSimpleImageView) findGameView.findViewById(R.id.siv_game_icon);
        TextView gameTitle = (TextView) findGameView.findViewById(R.id.tv_game_name);
        TextView gameSubTitle = (TextView) findGameView.findViewById(R.id.tv_game_subtitle);
        View findGameMore = findGameView.findViewById(R.id.tv_more);
        final View findGameRefreshView = findGameView.findViewById(R.id.iv_game_refresh);
        gameLogoImgView.setImageUrlAndReUse(moduleModel.getsImageUrl());
        gameTitle.setText(moduleModel.getsTitle());
        gameSubTitle.setText(moduleModel.getsSubtitle());
        findGameMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpUtil.templateJump(getActivity(), "", moduleModel.getcSource(), "", moduleModel.getsTitle(), mRoute);
            }
        });

        RecyclerView gameRecyclerView;
        gameRecyclerView = (RecyclerView) findGameView.findViewById(R.id.hlv_find_game);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        gameRecyclerView.setLayoutManager(mLayoutManager);
        FindGameAdapter adapter = new FindGameAdapter(getActivity(), moduleModel, filterGameLists(moduleModel.getiId()), mRoute);
        // The map is null after each showUI reset, so the first find-game module of a pass creates
        // it.
        if (findGameAdapterMap == null) {
            findGameAdapterMap = new HashMap<>();
        }
        // Only the first find-game module in a pass keeps its order: the first sees an empty map
        // and is not reversed, while the second sees size 1 and is reversed. A duplicate iId
        // replaces the earlier map entry.
        if (findGameAdapterMap.size() > 0) {
            adapter.reverse();
        }
        findGameAdapterMap.put(moduleModel.getiId(), adapter);
        gameRecyclerView.setAdapter(adapter);

        // A tap starts the loading animation on this button and posts a FindRefreshEvent with the
        // template id and iId; stopFindGameAnim with the same iId ends it.
        findGameRefreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimationUtil.startLoadingAnimation(getActivity(), findGameRefreshView);
                MainThreadBus.getInstance().post(new FindRefreshEvent(moduleModel.getcTemplateId(), moduleModel.getiId()));
            }
        });
        mergeAdapter.addView(findGameView);
        // The divider line is hidden after a find-game block.
        mergeAdapter.addView(getTemplateDivider(false));

        if (findGameRefreshViewMap == null) {
            findGameRefreshViewMap = new HashMap<>();
        }
        // Stored by iId so stopFindGameAnim can find this button when the refresh completes.
        findGameRefreshViewMap.put(moduleModel.getiId(), findGameRefreshView);
    }

    /**
     * GridView刷新按钮停止动画
     */
    public void stopFindGameAnim(int iId) {
        if (findGameRefreshViewMap != null && findGameRefreshViewMap.get(iId) != null) {
            AnimationUtil.stopLoadingAnimation(findGameRefreshViewMap.get(iId));
        }
    }

    /**
     * 初始化蜗牛说列表
     */
    private void initFindSnailNewsView(ModuleModel moduleModel) {
        snailNewsAdapter = new FindSnailNewsAdapter(getActivity(), moduleModel, mRoute);
        mergeAdapter.addAdapter(snailNewsAdapter);
        mergeAdapter.addView(getTemplateDivider());
    }

    /**
     * 初始化酷玩列表
     */
    protected void initFindCoolPlayView(ModuleModel moduleModel) {
        if (getActivity() != null) {
            findCoolPlayAdapter = new FindCoolPlayAdapter(getActivity(), moduleModel, true, mRoute);
            mergeAdapter.addAdapter(findCoolPlayAdapter);
            mergeAdapter.addView(getTemplateDivider());
            if (coolPlayAdapterMap == null) {
                coolPlayAdapterMap = new HashMap<>();
            }
            coolPlayAdapterMap.put(moduleModel.getiId(), findCoolPlayAdapter);
        }
    }

    /**
     * Expects view to contain a root_view header. Every header wired here shares
     * onModuleClickListener, with hasMoreText passed straight to ModuleHeaderUtils.
     */
    protected void showModuleHeader(View view, ModuleModel moduleModel, boolean hasMoreText) {
        View header = view.findViewById(R.id.root_view);
        ModuleHeaderUtils.getHeaderView(header, moduleModel, onModuleClickListener, hasMoreText);
    }

    /**
     * 模块header点击监听
     */
    private View.OnClickListener onModuleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ModuleModel model = (ModuleModel) v.getTag();
            String cSource = model.getcSource();
            try {
                if (!TextUtils.isEmpty(cSource) && TextUtils.isDigitsOnly(cSource)) {
                    int cSourceCode = Integer.parseInt(cSource);
                    if (cSourceCode == 33) {
                        JSONObject jSONObject = new JSONObject(model.getsExtend());
                        String jId = jSONObject.optString("p1");
                        getActivity().startActivity(GoodsListActivity.newIntent(getActivity(), Html.fromHtml(model.getsTitle()).toString(), jId));
                    } else {
                        JumpUtil.templateJump(getActivity(), model.getsPinUrl(), model.getcSource(), "", "", mRoute);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 内容条目点击监听
     */
    private View.OnClickListener onModuleContentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ContentModel model = (ContentModel) v.getTag();
            JumpUtil.itemJump(getActivity(), model, mRoute);
        }
    };

    /**
     * Sharing one listener means the tag is the only link between a view and its content, so the
     * tag must be set for the tap to resolve.
     */
    private void handleModuleContentJump(View view, ContentModel contentModel) {
        view.setTag(contentModel);
        view.setOnClickListener(onModuleContentClickListener);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Analytics page start and end are paired across onResume and onPause under the same
        // "HomeScreen" name.
        MobclickAgent.onPageStart("HomeScreen");
        startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomeScreen");
        stopAutoScroll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every pending request tagged with TAG, including appointment posts, so no
        // callback touches a view that has been torn down.
        GlobalVar.getRequestQueue().cancelAll(TAG);
    }

    /**
     * Affects only the last view built by getOne2ThreeScrollView; nothing happens when that
     * template was absent.
     */
    private void startAutoScroll() {
        if (autoScrollView != null) {
            autoScrollView.startAutoScroll();
        }
    }

    private void stopAutoScroll() {
        if (autoScrollView != null) {
            autoScrollView.stopAutoScroll();
        }
    }

    /**
     * 创建route，首位为页面标识，其余为空
     *
     * @return
     */
    private int[] createRoute() {
        // Nine slots: the first holds the page marker 2 and the rest are -1. The same array object
        // is shared by every adapter and listener built from mRoute.
        return new int[]{2, -1, -1, -1, -1, -1, -1, -1, -1};
    }


}
