/*
 * One row of the upload list: the type picks the example image and the description is its text.
 */
package snail.platform.realname.lib;

public class UploadPhotoVo {
    public int type;
    public String description;
}
