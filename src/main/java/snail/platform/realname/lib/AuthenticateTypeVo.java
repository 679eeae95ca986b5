/*
 * Plain data holder for one authentication option: id, name, description, status and a type code
 * that AuthenticateTypeAdapter maps to a row icon, plus a toString that lists every field for
 * logging.
 */
package snail.platform.realname.lib;

/**
 * 认证类型实体
 */
public class AuthenticateTypeVo {

    /**
     * id
     */
    public int id;
    /**
     * 描述
     */
    public String description;
    /**
     * 名称
     */
    public String name;
    /**
     * 状态
     */
    public int status;
    /**
     * 认证编码
     */
    public int type;

    @Override
    public String toString() {
        return "AuthenticateTypeVo{" +
                "id=" + id +
                ", description='" + description + '\'' +
                ", name='" + name + '\'' +
                ", status=" + status +
                ", type=" + type +
                '}';
    }
}
