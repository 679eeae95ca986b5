/*
 * Requests one batch of news for a channel and merges it into the caller's list in place. An
 * anchor article id is taken from the edge of the current list and sent with the channel id,
 * direction and device UUID. On success the new items are tagged with the channel id, then
 * prepended on a pull-down refresh or appended on a pull-up load. The list is then handed to the
 * listener with a last-page flag.
 */
package com.tortetro.cjg.news.util;

import android.content.Context;
import android.text.TextUtils;

import com.tortetro.cjg.network.FSRequestHelper;
import com.tortetro.cjg.network.IFSResponse;
import com.tortetro.cjg.news.NewsRefreshInterface;
import com.tortetro.cjg.news.model.NewsListModel;
import com.tortetro.cjg.util.JsonUrl;
import com.tortetro.sdkcore.util.PhoneUtil;
import com.tortetro.fastdev.util.ListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewsApiUtil {
    /**
     * These are the direction codes sent as the opration query value: OPRATION_UP appends and can
     * set the last-page flag, while OPRATION_DOWN prepends and refreshes the divider.
     */
    public static final String OPRATION_UP = "0";
    public static final String OPRATION_DOWN = "1";


    public static void getNewsData(Context context, String tag, final NewsRefreshInterface listener,
                                   final ArrayList<NewsListModel.ModelItem.DataBean> newsList,
                                   final int channelId, final String operation) {


        // The anchor id stays empty when the list is null or has no matching entry, and then the
        // nArticleId parameter is left out of the URL.
        String nArticleId = "";
        if (newsList != null){
            // Both scans apply the same test: the item type is not "2", the article id is
            // non-empty, and the channel id matches. Down takes the first match from the front;
            // any other operation takes the last match from the back.
            if (operation.equals(OPRATION_DOWN)) {
                //下拉 去第一个
                for (int i = 0; i < newsList.size(); i++) {
                    NewsListModel.ModelItem.DataBean bean = newsList.get(i);
                    if (bean != null && !bean.getItemType().equals("2") && !TextUtils.isEmpty(bean.getNArticleId()) && channelId == bean.getNChannelId()) {
                        nArticleId = bean.getNArticleId();
                        break;
                    }
                }
            } else {
                //上拉 往上找 要当前栏目
                for (int i = newsList.size()-1;i >= 0;i--){
                    NewsListModel.ModelItem.DataBean bean = newsList.get(i);
                    if (bean != null && !bean.getItemType().equals("2") && !TextUtils.isEmpty(bean.getNArticleId()) && channelId == bean.getNChannelId()) {
                        nArticleId = bean.getNArticleId();
                        break;
                    }
                }
            }
        }

        String url = JsonUrl.getJsonUrl().JSON_URL_NEWS_CHANNEL_NEWS_CONTENT + "?nChannelId=" + channelId
                + (!TextUtils.isEmpty(nArticleId) ? "&nArticleId=" + nArticleId : "")
                + "&opration=" + operation + "&cImei=" + PhoneUtil.getDeviceUUID(context);

        FSRequestHelper.newGetRequest(url, tag, NewsListModel.class, new IFSResponse<NewsListModel>() {
            @Override
            public void onSuccess(NewsListModel newsListModel) {

                boolean isLastPage = false;
                if (newsListModel != null && newsListModel.getItem() != null) {

                    List<NewsListModel.ModelItem.DataBean> data = newsListModel.getItem().getData();

                    // Stamping the requested channel id on every new item lets the anchor scan
                    // above match these items on the next request.
                    for (NewsListModel.ModelItem.DataBean dataBean : data) {
                        dataBean.setNChannelId(channelId);
                    }

                    // Worked case: list [A, divider, B] with new data [X, Y] becomes [A, B], then
                    // data becomes [X, Y, divider], and after the prepend the list is [X, Y,
                    // divider, A, B]. An empty batch adds no divider.
                    if (operation.equals(OPRATION_DOWN)) {
                        //下拉刷新分割线处理 去掉之前的 加新的
                        if (!ListUtils.isEmpty(newsList)) {
                            Iterator<NewsListModel.ModelItem.DataBean> iterator = newsList.iterator();
                            while (iterator.hasNext()) {
                                NewsListModel.ModelItem.DataBean dataBean = iterator.next();
                                if (!TextUtils.isEmpty(dataBean.getCStyleType()) && dataBean.getCStyleType().equals("5")) {
                                    iterator.remove();
                                }
                            }
                        }
                        if (!ListUtils.isEmpty(data)) {
                            NewsListModel.ModelItem.DataBean dataBean = new NewsListModel.ModelItem.DataBean();
                            dataBean.setCStyleType("5");
                            //插入分割线
                            data.add(dataBean);
                        }
                    }

                    if (!TextUtils.isEmpty(operation) && operation.equals(OPRATION_DOWN)) {
                        newsList.addAll(0, data);
                    } else {
                        newsList.addAll(data);
                    }

                    // Only an upward load can report the end: page 3 of 3 gives true, and page 2
                    // of 3 gives false. A refresh or missing page info leaves the flag false.
                    if (newsListModel.getItem().getPage() != null && operation.equals(OPRATION_UP)) {
                        //获取总页码
                        int total = newsListModel.getItem().getPage().getTotalPageCount();
                        //获取当前页码
                        int current = newsListModel.getItem().getPage().getRequestPageNum();
                        if (current >= total) {
                            isLastPage = true;
                        }
                    }

                }

                // The listener receives the same list object that was just modified in place.
                if (listener != null) {
                    listener.showNewsSuccess(newsList, isLastPage);
                }

            }

            @Override
            public void onException(NewsListModel newsListModel) {
                if (listener != null) {
                    listener.showNewsException(newsListModel);
                }
            }

            // Network failures and server errors both reach the listener as
            // showNewsServerException, while onException forwards the parsed response.
            @Override
            public void onNetWorkError() {
                if (listener != null) {
                    listener.showNewsServerException();
                }
            }

            @Override
            public void onServerError() {
                if (listener != null) {
                    listener.showNewsServerException();
                }
            }
        }, false);

    }

}
