package com.cyrorel.utils;

import com.albedex.data.DataCache;

/**
 * 资源类,用户引用资源id
 */
public class Res {

    /**
     * 根据layout文件名称获取ResId
     */
    public static final int getLayoutId(String layout) {
        return ResUtil.getLayoutId(getPrefix() + layout);
    }

    /**
     * 根据游戏gameId获取ResId
     */
    public static final int getConfigLayoutId(String layout) {
        // Config lookups insert the game id after the common prefix. For example, game id 12 and
        // name "pay" give "cyrorel_12_pay". DataCache importParams must already be set, or
        // this dereference throws.
        String appPrefix = getPrefix() + DataCache.getInstance().importParams.gameId + "_";
        return ResUtil.getLayoutId(appPrefix + layout);
    }

    /**
     * 根据view id名称获取ResId
     */
    public static final int getViewId(String view) {
        return ResUtil.getViewId(getPrefix() + view);
    }

    /**
     * 根据 图片名称获取 ResId
     */
    public static final int getDrawableId(String drawable) {
        return ResUtil.getDrawableId(getPrefix() + drawable);
    }

    /**
     * 根据 string id名称获取 ResId
     */
    public static final int getStringId(String strId) {
        return ResUtil.getStringId(getPrefix() + strId);
    }

    /**
     * 根据 string id名称获取 string
     */
    public static final String getString(String strIdName) {
        return ResUtil.getString(getPrefix() + strIdName);
    }

    /**
     * 根据 string id名称获取 string
     */
    public static final String getConfigString(String strIdName) {
        String appPrefix = getPrefix() + DataCache.getInstance().importParams.gameId + "_";
        return ResUtil.getString(appPrefix + strIdName);
    }

    /**
     * 获取固定前缀
     */
    public static final String getPrefix() {
        // Every lookup in this class prepends this value, so the resource names must start with
        // it.
        return "cyrorel_";
    }

}
