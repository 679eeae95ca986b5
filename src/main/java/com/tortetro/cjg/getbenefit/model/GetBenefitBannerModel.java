package com.tortetro.cjg.getbenefit.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the banner list for the benefit screen, filled by fastjson through public fields whose
 * annotations name the JSON keys.
 */
public class GetBenefitBannerModel {

    /**
     * Starts as an empty list, so a response without "infos" leaves it empty unless the parser
     * sets it.
     */
    public List<BannerModel> infos = new ArrayList<BannerModel>();

    public static class BannerModel{

        @JSONField(name = "iId")
        public int iId;
        @JSONField(name = "sName")
        public String sName;
        @JSONField(name = "sUrl")
        public String sUrl;
        @JSONField(name = "cStatus")
        public String cStatus;
        @JSONField(name = "sDetail")
        public String sDetail;
        @JSONField(name = "dStarttime")
        public String dStarttime;
        @JSONField(name = "dEndtime")
        public String dEndtime;
        @JSONField(name = "dUpdate")
        public String dUpdate;
        @JSONField(name = "cDelFlag")
        public String cDelFlag;
        @JSONField(name = "cPicUrl")
        public String cPicUrl;

    }

}
