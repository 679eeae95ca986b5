package com.tortetro.cjg.event;

/**
 * 下载管理发生变化的消息
 *
 */
public class DownloadManageChangeEvent extends BaseEvent{
}
