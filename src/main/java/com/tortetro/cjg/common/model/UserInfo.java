package com.tortetro.cjg.common.model;

/**
 * The signed-in user, as SaveAccountInfo receives it; the account fields themselves come from
 * the account SDK.
 */
public class UserInfo {
}
