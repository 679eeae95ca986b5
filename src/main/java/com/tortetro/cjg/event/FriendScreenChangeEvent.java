package com.tortetro.cjg.event;

/**
 * 免流卡的好友屏蔽类型发生改变
 *
 */
public class FriendScreenChangeEvent {

}
