package com.tortetro.cjg.event;

/**
 * 更新弹出框重新显示的通知
 *
 */
public class UpdateDialogReshowEvent extends BaseEvent {

}
