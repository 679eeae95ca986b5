package com.tortetro.cjg.event;

/**
 * 绑定了免流卡
 *
 */
public class FreeCardBindedEvent {

}
