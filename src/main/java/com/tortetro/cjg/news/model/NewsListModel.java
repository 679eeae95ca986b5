package com.tortetro.cjg.news.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tortetro.cjg.common.model.BaseDataModel;
import com.tortetro.cjg.util.json.PageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a news channel: the articles under item.data and the paging under item.page.
 */
public class NewsListModel extends BaseDataModel {

    @JSONField(name = "item")
    private ModelItem item;

    public ModelItem getItem() {
        return item;
    }

    public void setItem(ModelItem item) {
        this.item = item;
    }

    public static class ModelItem {

        @JSONField(name = "data")
        private List<DataBean> data = new ArrayList<DataBean>();

        @JSONField(name = "page")
        private PageInfo page;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public PageInfo getPage() {
            return page;
        }

        public void setPage(PageInfo page) {
            this.page = page;
        }

        /**
         * An article, or (cStyleType "5") the divider between the newest pull and the older ones.
         * itemType "2" marks an entry that is not an article of the channel (never an anchor).
         */
        public static class DataBean {

            @JSONField(name = "nArticleId")
            private String nArticleId;

            @JSONField(name = "nChannelId")
            private int nChannelId;

            @JSONField(name = "itemType")
            private String itemType = "0";

            @JSONField(name = "cStyleType")
            private String cStyleType;

            @JSONField(name = "sTitle")
            private String sTitle;

            @JSONField(name = "dPublish")
            private String dPublish;

            public String getNArticleId() {
                return nArticleId;
            }

            public void setNArticleId(String nArticleId) {
                this.nArticleId = nArticleId;
            }

            public int getNChannelId() {
                return nChannelId;
            }

            public void setNChannelId(int nChannelId) {
                this.nChannelId = nChannelId;
            }

            public String getItemType() {
                return itemType;
            }

            public void setItemType(String itemType) {
                this.itemType = itemType;
            }

            public String getCStyleType() {
                return cStyleType;
            }

            public void setCStyleType(String cStyleType) {
                this.cStyleType = cStyleType;
            }

            public String getSTitle() {
                return sTitle;
            }

            public void setSTitle(String sTitle) {
                this.sTitle = sTitle;
            }

            public String getDPublish() {
                return dPublish;
            }

            public void setDPublish(String dPublish) {
                this.dPublish = dPublish;
            }
        }
    }
}
