package com.tortetro.cjg.detail.model;

/**
 * A game's comments (later version's detail page); a commenter's platform privileges are shown
 * as icons beside the comment.
 */
public class CommentListModel {

    /** One privilege of a commenter: its name and its lit icon. */
    public static class UserPlatformPrivilege {

        private String sPrivilegeName;
        private String cLightIcon;

        public String getSPrivilegeName() {
            return sPrivilegeName;
        }

        public void setSPrivilegeName(String sPrivilegeName) {
            this.sPrivilegeName = sPrivilegeName;
        }

        public String getCLightIcon() {
            return cLightIcon;
        }

        public void setCLightIcon(String cLightIcon) {
            this.cLightIcon = cLightIcon;
        }
    }
}
