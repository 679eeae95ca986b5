/*
 * Turns server JSON response strings into the app's list and page models. Most model builders
 * start with parseJson2ObjectList, which finds the item records (inside a "list" object when one
 * exists) and binds each to a model class with fastjson. Some builders then read a separate "page"
 * or "albumHeader" block with org.json. The pase* helpers instead read a single number or flag
 * from an "item" object. JSON parse errors are caught and logged or printed, not thrown, so
 * callers get whatever was filled in before the failure, or a default.
 */
package com.tortetro.cjg.util.json;

import com.alibaba.fastjson.JSON;
import com.tortetro.cjg.common.model.AppDetailInfo;
import com.tortetro.cjg.common.model.CollectionItem;
import com.tortetro.cjg.common.model.CollectionModel;
import com.tortetro.cjg.common.model.DownListModel;
import com.tortetro.cjg.common.model.ForumInfo;
import com.tortetro.cjg.common.model.ForumInfoModel;
import com.tortetro.cjg.common.model.GameCollection;
import com.tortetro.cjg.common.model.GameCollectionModel;
import com.tortetro.cjg.common.model.GetUpgradeAppListModel;
import com.tortetro.cjg.common.model.SupportInfo;
import com.tortetro.cjg.common.model.UpgradableApkInfo;
import com.tortetro.cjg.getbenefit.model.GetBenefitBannerModel;
import com.tortetro.cjg.search.model.CjgSearchInfo;
import com.tortetro.cjg.search.model.CjgSearchInfoModel;
import com.tortetro.cjg.search.model.SearchKey;
import com.tortetro.cjg.search.model.SearchKeyMode;
import com.tortetro.cjg.seekgame.company.model.CompanyDetailModel;
import com.tortetro.cjg.seekgame.recommend.model.RecommendInfo;
import com.tortetro.cjg.seekgame.recommend.model.RecommendModel;
import com.tortetro.cjg.seekgame.theme.model.ThemeInfo;
import com.tortetro.cjg.seekgame.theme.model.ThemeListModel;
import com.tortetro.cjg.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class JSONUtils {



    /**
     *  生成模型列表
     */
    public static List parseJson2ObjectList(String result,Class targetClass) {
        // This list is always returned and is never null. It stays empty when no records are
        // found, and keeps any records added before a failure.
        List appList = new ArrayList();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optJSONObject returns null instead of throwing when "list" is missing or is not an
            // object, so a response whose records sit at the top level is parsed as well.
            if(jsonObject.optJSONObject("list")!=null){
                jsonObject = jsonObject.getJSONObject("list");
            }
            // JSONListObj turns the chosen object into one JSON string per record; a null array
            // leaves the list empty.
            JSONListObj jsonListObj = new JSONListObj(jsonObject);
            String[] jsons = jsonListObj.getJsonObjectArray();
            if (jsons != null) {
                for (String json : jsons) {
                    // fastjson binds each record string to targetClass by field name, and the
                    // objects are added in array order.
                    Object appInfo = JSON.parseObject(json,targetClass);
                    appList.add(appInfo);
                }
            }
        } catch (JSONException e) {
            LogUtils.e(e.getMessage());
        } catch (Exception e){
            LogUtils.e(e.getMessage());
        }
        return appList;
    }


    /**
     * 专辑详情模型
     */
    public static CompanyDetailModel getCompanyDetailModel(String result){
        CompanyDetailModel model = new CompanyDetailModel();
        // Items come from the shared list parser, while albumHeader is read from the top level of
        // the same response, not from inside "list".
        model.infos = parseJson2ObjectList(result,CollectionItem.class);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A missing albumHeader or key throws JSONException, which is only logged, so the
            // model keeps its items. The icon is set before the description, so a missing
            // description still leaves the icon filled.
            JSONObject albumHeadJson =  jsonObject.getJSONObject("albumHeader");
            model.album.setAlbumIcon(albumHeadJson.getString("albumIcon"));
            model.album.setAlbumDesc(albumHeadJson.getString("albumDesc"));

        } catch (JSONException e) {
            LogUtils.e(e.getMessage());
        }
        return  model;
    }

    /**
     * 获取推荐模型
     */
    public static RecommendModel getRecommendModel(String result) {
        RecommendModel model = new RecommendModel();
        model.setInfos(parseJson2ObjectList(result, RecommendInfo.class));
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Paging here sits at list.page, unlike getThemeListModel and getCollectionModel,
            // which read a top-level page block.
            jsonObject = jsonObject.getJSONObject("list").getJSONObject("page");
            // Fields are assigned one by one, so a missing key stops at that field and leaves the
            // later page fields unchanged.
            model.page.totalRowCount=jsonObject.getInt("iTotalRowCount");
            model.page.pageRowCount=jsonObject.getInt("iPageRowCount");
            model.page.totalPageCount=jsonObject.getInt("iTotalPageCount");
            model.page.requestPageNum=jsonObject.getInt("iRequestPageNum");
        } catch (JSONException e) {
           LogUtils.e(e.getMessage());
        }
        return  model;
    }



    public static DownListModel getRankModel(String result) {
        DownListModel downListModel = new DownListModel();
        // Rank lists carry only items, bound as CollectionItem, with no paging data read.
        downListModel.setInfos(parseJson2ObjectList(result,CollectionItem.class));
        return  downListModel;
    }

    public static GameCollectionModel getGameCollectionModel(String result) {
        GameCollectionModel gameCollectionModel = new GameCollectionModel();
        gameCollectionModel.infos = parseJson2ObjectList(result,GameCollection.class);
        return  gameCollectionModel;
    }

    /**
     * 获取主体列表（主题专辑）
     * @return ThemeListModel
     */
    public static ThemeListModel getThemeListModel(String result) {
        ThemeListModel themeListModel = new ThemeListModel();
        themeListModel.infos = parseJson2ObjectList(result,ThemeInfo.class);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // The page block is read from the top level here, and queryTotalRows is read as a
            // boolean along with the counts.
            JSONObject pageJson = jsonObject.getJSONObject("page");
            themeListModel.page.totalPageCount=pageJson.getInt("iTotalPageCount");
            themeListModel.page.requestPageNum=pageJson.getInt("iRequestPageNum");
            themeListModel.page.totalRowCount=pageJson.getInt("iTotalRowCount");
            themeListModel.page.queryTotalRows=pageJson.getBoolean("queryTotalRows");
            themeListModel.page.pageRowCount=pageJson.getInt("iPageRowCount"); ;
        } catch (JSONException e) {
            LogUtils.e(e.getMessage());
        }

        return  themeListModel;
    }

    /**
     * 获取合辑、专辑详情模型
     * @return  CollectionModel
     */
    public static CollectionModel getCollectionModel(String result) {
        CollectionModel mCollectionModel = new CollectionModel();
        mCollectionModel.infos = parseJson2ObjectList(result,CollectionItem.class);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Page and albumHeader share one try block, so a missing page block also skips the
            // album header.
            JSONObject pageJson =  jsonObject.getJSONObject("page");
            mCollectionModel.page.totalRowCount=pageJson.getInt("iTotalRowCount");
            mCollectionModel.page.queryTotalRows=pageJson.getBoolean("queryTotalRows");
            mCollectionModel.page.pageRowCount=pageJson.getInt("iPageRowCount");
            mCollectionModel.page.totalPageCount=pageJson.getInt("iTotalPageCount");
            mCollectionModel.page.requestPageNum=pageJson.getInt("iRequestPageNum");
            //专辑头部封面
            JSONObject albumHeadJson =  jsonObject.getJSONObject("albumHeader");
            mCollectionModel.album.setAlbumIcon(albumHeadJson.getString("albumIcon"));
            mCollectionModel.album.setAlbumDesc(albumHeadJson.getString("albumDesc"));
        } catch (JSONException e) {
            LogUtils.e(e.getMessage());
        }
        return  mCollectionModel;
    }


    /**
     * 获取游戏升级信息列表模型
     * @return  GetUpgradeAppListModel
     */
    public static GetUpgradeAppListModel getUpgradeAppListModel(String result) {
        GetUpgradeAppListModel model = new GetUpgradeAppListModel();
        model.infos = parseJson2ObjectList(result,UpgradableApkInfo.class);
        return model;
    }

    /**
     * 获取游戏详情
     * @return  AppDetailInfo
     */
    public static AppDetailInfo getAppDetailModel(String result) {
        // Only the first record is used. An empty or unparseable response gives null, so callers
        // must check for it.
        List<AppDetailInfo> infos= parseJson2ObjectList(result,AppDetailInfo.class);
        AppDetailInfo detailInfo =null;
        if(infos.size()>0){
            detailInfo= infos.get(0);
        }
        return detailInfo;
    }

    /**
     * 获取游戏攻略
     * @return  SupportInfo
     */
    public static SupportInfo getSupportInfo(String result) {
        List<SupportInfo> infos= parseJson2ObjectList(result,SupportInfo.class);
        // Unlike getAppDetailModel, an empty result yields a freshly constructed SupportInfo
        // instead of null.
        SupportInfo supportInfo = new SupportInfo();
        if(infos.size()>0){
           supportInfo = infos.get(0);
        }
        return supportInfo;

    }


    /**
     * 获取论坛板块信息列模型
     * @return  ForumInfoModel
     */
    public static ForumInfoModel getForumInfo(String result){
        ForumInfoModel forumInfoModel = new ForumInfoModel();
        forumInfoModel.infos = parseJson2ObjectList(result,ForumInfo.class);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // getJSONObject throws if "list" is absent, which is logged and leaves page untouched,
            // even though items may have been parsed from the top level.
            JSONObject list = jsonObject.getJSONObject("list");
            JSONObject pageJson =  list.getJSONObject("page");
            forumInfoModel.page.totalRowCount=pageJson.getInt("iTotalRowCount");
            forumInfoModel.page.queryTotalRows=pageJson.getBoolean("queryTotalRows");
            forumInfoModel.page.pageRowCount=pageJson.getInt("iPageRowCount");
            forumInfoModel.page.totalPageCount=pageJson.getInt("iTotalPageCount");
            forumInfoModel.page.requestPageNum=pageJson.getInt("iRequestPageNum");
        } catch (JSONException e) {
            LogUtils.e(e.getMessage());
        }
        return  forumInfoModel;
    }


    /**
     * 获取搜索关键字
     *
     */
    public static SearchKeyMode getSearchKey(String result){
        SearchKeyMode searchKeyMode=new SearchKeyMode();
        searchKeyMode.infos = parseJson2ObjectList(result,SearchKey.class);
       return searchKeyMode;
    }

    /**
     * 获取搜索信息
     */
    public static CjgSearchInfoModel getSearchInfo(String result) {
        CjgSearchInfoModel cjgSearchInfoModel = new CjgSearchInfoModel();
        cjgSearchInfoModel.cjgSearchInfos = parseJson2ObjectList(result, CjgSearchInfo.class);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Same list.page path as getRecommendModel; queryTotalRows is not read here.
            jsonObject = jsonObject.getJSONObject("list").getJSONObject("page");
            cjgSearchInfoModel.page.totalRowCount = jsonObject.getInt("iTotalRowCount");
            cjgSearchInfoModel.page.pageRowCount = jsonObject.getInt("iPageRowCount");
            cjgSearchInfoModel.page.totalPageCount = jsonObject.getInt("iTotalPageCount");
            cjgSearchInfoModel.page.requestPageNum = jsonObject.getInt("iRequestPageNum");
        } catch (JSONException e) {
            LogUtils.e(e.getMessage());
        }
        return cjgSearchInfoModel;
    }
    /**
     * 签到记录数
     */
    public static int paseBenifitNum(String result){

        // Returns 0 when the response has no item object, when iTotalNum is missing, or when the
        // text is not valid JSON. org.json getInt also accepts a numeric string such as "5".
        int num = 0;
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
            if (jsonObject.has("item")) {
                org.json.JSONObject item = jsonObject.getJSONObject("item");
                num = item.getInt("iTotalNum");
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return num;
    }


    /**
     * 是否已签到
     */
    public static boolean pasebIsSign(String result){

        // Defaults to true, so a missing item, a missing bIsSign key or bad JSON is all reported
        // as already signed in.
        boolean bSign = true;
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
            if (jsonObject.has("item")) {
                org.json.JSONObject item = jsonObject.getJSONObject("item");
                bSign = item.getBoolean("bIsSign");
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return bSign;
    }

    public static int paseSignIntegral(String result){
        // Reads item.signIntegral, with the same 0 fallback as paseBenifitNum.
        int signIntegral = 0;
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
            if (jsonObject.has("item")) {
                org.json.JSONObject item = jsonObject.getJSONObject("item");
                signIntegral = item.getInt("signIntegral");
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return signIntegral;
    }



    /**
     * 奖券
     */
    public static int paseLotteryNum(String result){
        int num=0;
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
            if (jsonObject.has("item")) {
                org.json.JSONObject item = jsonObject.getJSONObject("item");
                // Reads item.iAwardNum and gives 0 on a missing item, missing key or bad JSON.
                num= item.getInt("iAwardNum");
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return num;
    }

    /**
     * 谁是壕
     */
    public static int paseEffortNum(String result){
        int num=0;
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
            if (jsonObject.has("item")) {
                org.json.JSONObject item = jsonObject.getJSONObject("item");
                // Reads item.iEffortNum with the same 0 fallback.
                num= item.getInt("iEffortNum");
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return num;
    }

    /**
     * 获取捡便宜活动Banner
     */
    public static GetBenefitBannerModel getBenefitBannerModel(String result) {
        GetBenefitBannerModel model = new GetBenefitBannerModel();
        // Banner records are bound to the nested BannerModel class, with no paging read.
        model.infos = parseJson2ObjectList(result, GetBenefitBannerModel.BannerModel.class);
        return model;
    }

}
