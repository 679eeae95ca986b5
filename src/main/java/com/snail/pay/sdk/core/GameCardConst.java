package com.snail.pay.sdk.core;

/**
 * 游戏点卡类型及面额
 */
public class GameCardConst extends com.snail.pay.GameCardConst {
}
