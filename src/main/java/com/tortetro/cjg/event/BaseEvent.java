package com.tortetro.cjg.event;

/**
 * EventBus基础数据类
 *
 */
public class BaseEvent {

    /**
     * 不想定义构造函数的情况下,增加一个无参构造函数
     */
    public BaseEvent() {
    }

}
