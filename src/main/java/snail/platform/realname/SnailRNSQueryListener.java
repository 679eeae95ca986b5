/*
 * Callback that queryAuthStatus invokes with the audit_status from the status response.
 */
package snail.platform.realname;

public interface SnailRNSQueryListener {
    void onResult(int status);
}
