package com.cyrorel.utils;

/**
 * 按名称取资源id（MyEngine 的 Context 所在包）；找不到的 getString 抛出 Resources.NotFoundException
 */
public class ResUtil extends com.cyrorel.util.ResUtil {
}
