/*
 * Callbacks for a news list load: items with a more-pages flag, a server failure, or a failed
 * model.
 */
package com.tortetro.cjg.news;

import com.tortetro.cjg.news.model.NewsListModel;

import java.util.ArrayList;

public interface NewsRefreshInterface {
    void showNewsSuccess(ArrayList<NewsListModel.ModelItem.DataBean> newsListModel, boolean hasMore);

    void showNewsServerException();

    void showNewsException(NewsListModel newsListModel);

}
