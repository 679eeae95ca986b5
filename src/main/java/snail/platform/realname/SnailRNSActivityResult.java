/*
 * Integer result codes for real-name verification: cancel, success, in progress and server error.
 */
package snail.platform.realname;

public class SnailRNSActivityResult {
    public static final int VERIFY_CANCEL = -1;
    public static final int VERIFY_SUCCESS = 0;
    public static final int VERRIFYING = 1;
    public static final int SERVER_ERROR = 500;
}
