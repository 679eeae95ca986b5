/*
 * Names of the parameters sent with network requests; each constant is the key a value is sent
 * under.
 */
package com.tortetro.cjg.global;

/**
 * 网络请求参数
 */
public final class ParamsKey {

    /**
     * Keys for a resource download request: the app id, package, screen and version.
     */
    public static final String RESOURCE_DOWN_APPID = "iAppId";
    public static final String RESOURCE_DOWN_PACKAGE = "cPackage";
    public static final String RESOURCE_DOWN_SCREEN = "iScreen";
    public static final String RESOURCE_DOWN_VERSION = "cVersion";

    //分页用参数
    public static final String PAGING_CURR_PAGE = "currentPage";
    public static final String PAGING_NUMBER = "number";

    //KEY:SEARCH词
    public static final String SEARCH_KEY_WORD = "sKeyWord";

    //subsort key
    public static final String SUBSORT_CTYPE = "cType";

}
