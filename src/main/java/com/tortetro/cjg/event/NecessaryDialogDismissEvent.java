package com.tortetro.cjg.event;

/**
 * 强制升级消失通知
 *
 */
public class NecessaryDialogDismissEvent extends BaseEvent {
}
