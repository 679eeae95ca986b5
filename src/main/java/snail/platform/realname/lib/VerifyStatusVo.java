/*
 * Holds two integer status codes: verification status and audit status.
 */
package snail.platform.realname.lib;

public class VerifyStatusVo {
    public int verify_status;
    
    public int audit_status;

}
