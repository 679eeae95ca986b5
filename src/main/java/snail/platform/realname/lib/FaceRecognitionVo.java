/*
 * Carries a single modeNumber string.
 */
package snail.platform.realname.lib;

public class FaceRecognitionVo {
    public String modeNumber;
}
