/*
 * Base type for one offer-wall list entry. It holds the fields every platform shows in a row and
 * declares the operations an adapter calls on any entry. Subclasses fill the protected fields in
 * their constructors and implement the finished checks, row styling in initViews, and the
 * platform-specific download.
 */
package com.tortetro.cjg.scorewall.model.ListItem;

import com.tortetro.cjg.scorewall.adapter.JobListAdapter.ViewHolder;

import java.io.Serializable;

/**
 * 抽象任务实体: 本类通过几个接口实现不同的积分平台服务转化
 */
public abstract class JobListItem implements Serializable{
    private static final long serialVersionUID = 6936764566949372146L;
    /**
     * Values for type, one per platform; the Youmi and Dianle items set theirs in their
     * constructors.
     */
    public final static int TYPE_YOUMI = 1;
    public final static int TYPE_DIANLE = 2;
    public final static int TYPE_COOLAD = 3;

    /**
     * Protected so subclass constructors can assign these fields directly, as the Dianle item
     * does; the Youmi item goes through the setters.
     */
    protected int type;
    protected String orderId;
    protected String adName;
    protected String adPkgName;
    /**
     * Points shown for the entry, read through getShowPoints. For an entry with a pending
     * sub-task, both subclasses store that sub-task's points here rather than the base points.
     */
    protected int points;
    protected String adIconUrl;
    protected String adSlogan;

    /**
     * 任务是否基本上完成
     * 基本完成并不代表全部完成(比如点乐有一些子任务,
     * 基本任务完成后可能仍有子任务未完成)
     */
    public abstract boolean isNormalFinished();

    /**
     * 任务是否全部完成
     */
    public abstract boolean isAllFinished();

    /**
     * 任务类型, 用于区分不同的积分平台
     *
     * @return - JobType
     */
    public int getType() {
        return type;
    }

    /**
     * 任务类型, 用于区分不同的积分平台
     *
     * @param type - JobType
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 广告id
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     * 广告id
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * 广告名
     */
    public String getAdName() {
        return adName;
    }

    /**
     * 广告名
     */
    public void setAdName(String adName) {
        this.adName = adName;
    }

    /**
     * 广告包名
     */
    public String getAdPkgName() {
        return adPkgName;
    }

    /**
     * 广告包名
     */
    public void setAdPkgName(String adPkgName) {
        this.adPkgName = adPkgName;
    }

    /**
     * 可获取积分
     */
    public int getShowPoints() {
        return points;
    }

    /**
     * 可获取积分
     */
    public void setShowPoints(int points) {
        this.points = points;
    }

    /**
     * 图标地址
     */
    public String getAdIconUrl() {
        return adIconUrl;
    }

    /**
     * 图标地址
     */
    public void setAdIconUrl(String adIconUrl) {
        this.adIconUrl = adIconUrl;
    }

    /**
     * 广告广告语，比如下载/ 完成播放
     */
    public String getAdSlogan() {
        return adSlogan;
    }

    /**
     * 广告广告语，比如下载/ 完成播放
     */
    public void setAdSlogan(String adSlogan) {
        this.adSlogan = adSlogan;
    }

    /**
     * 根据任务状态设置列表项中状态、积分和用户标签的显示
     */
    public abstract void initViews(ViewHolder holder, int vipRole);

    /**
     * 对应不同的积分平台触发的下载方法
     */
    public abstract void download();
}
