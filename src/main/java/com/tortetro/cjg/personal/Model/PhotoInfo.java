/*
 * Plain data holder for one photo record, mapped to and from JSON with fastjson: an id, an image
 * URL, a description and an update marker kept as an unparsed string.
 */
package com.tortetro.cjg.personal.Model;

import com.alibaba.fastjson.annotation.JSONField;

public class PhotoInfo {
    private long nPhotoId;
    private String cImgUrl;
    private String sDesc;
    private String dUpdateSync;

    @JSONField(name="nPhotoId")
    public long getnPhotoId() {
        return nPhotoId;
    }
    @JSONField(name="nPhotoId")
    public void setnPhotoId(long nPhotoId) {
        this.nPhotoId = nPhotoId;
    }

    @JSONField(name="cImgUrl")
    public String getcImgUrl() {
        return cImgUrl;
    }
    @JSONField(name="cImgUrl")
    public void setcImgUrl(String cImgUrl) {
        this.cImgUrl = cImgUrl;
    }

    @JSONField(name="sDesc")
    public String getsDesc() {
        return sDesc;
    }
    @JSONField(name="sDesc")
    public void setsDesc(String sDesc) {
        this.sDesc = sDesc;
    }

    @JSONField(name="dUpdateSync")
    public String getdUpdateSync() {
        return dUpdateSync;
    }
    @JSONField(name="dUpdateSync")
    public void setdUpdateSync(String dUpdateSync) {
        this.dUpdateSync = dUpdateSync;
    }
}
