package com.tortetro.cjg.event;

/**
 * 完成任务通知
 *
 */
public class TaskCompleteEvent extends BaseEvent {
}
