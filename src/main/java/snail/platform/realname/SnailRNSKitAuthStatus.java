/*
 * Integer constants for the six audit states of a real-name verification, numbered 0 through 5.
 */
package snail.platform.realname;

public interface SnailRNSKitAuthStatus {
    /**
     * 待认证
     */
    int PENDING = 0;

    /**
     * 等待提交审核
     */
    int WAITING_FOR_REVIEW = 1;

    /**
     * 审核中
     */
    int REVIEWING = 2;

    /**
     * 验证通过
     */
    int PASS = 3;

    /**
     * 审核拒绝
     */
    int REJECTED = 4;

    /**
     * 认证放弃
     */
    int GIVEN_UP = 5;
}
