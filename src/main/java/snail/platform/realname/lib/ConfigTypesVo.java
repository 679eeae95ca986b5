/*
 * Carries a token and a types string.
 */
package snail.platform.realname.lib;

/**
 * 获取类型实体类
 */
public class ConfigTypesVo {

    public String token;

    public String types;
}
