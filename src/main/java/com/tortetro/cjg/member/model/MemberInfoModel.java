package com.tortetro.cjg.member.model;

/**
 * The signed-in user's membership: the points, the level they reach and the level after it
 * (none at the top level). Level id 0 is not a member yet.
 */
public class MemberInfoModel {

    private String currentPoint;
    private MemberLevel currentlevel;
    private MemberLevel nextMemberLevel;

    public String getCurrentPoint() {
        return currentPoint;
    }

    public void setCurrentPoint(String currentPoint) {
        this.currentPoint = currentPoint;
    }

    public MemberLevel getCurrentlevel() {
        return currentlevel;
    }

    public void setCurrentlevel(MemberLevel currentlevel) {
        this.currentlevel = currentlevel;
    }

    public MemberLevel getNextMemberLevel() {
        return nextMemberLevel;
    }

    public void setNextMemberLevel(MemberLevel nextMemberLevel) {
        this.nextMemberLevel = nextMemberLevel;
    }

    /** A member level: its id, name, large icon and the last point count it covers. */
    public static class MemberLevel {
        private int iLevelId;
        private String sLevelName;
        private String sIconLarger;
        private int iPointEnd;

        public int getiLevelId() {
            return iLevelId;
        }

        public void setiLevelId(int iLevelId) {
            this.iLevelId = iLevelId;
        }

        public String getsLevelName() {
            return sLevelName;
        }

        public void setsLevelName(String sLevelName) {
            this.sLevelName = sLevelName;
        }

        public String getsIconLarger() {
            return sIconLarger;
        }

        public void setsIconLarger(String sIconLarger) {
            this.sIconLarger = sIconLarger;
        }

        public int getiPointEnd() {
            return iPointEnd;
        }

        public void setiPointEnd(int iPointEnd) {
            this.iPointEnd = iPointEnd;
        }
    }

    /** The privileges of the user's current level, shown on the free page's member header. */
    private java.util.List<MemberLevelPrivilege> currentMemberLevelPrivileges;

    public java.util.List<MemberLevelPrivilege> getCurrentMemberLevelPrivileges() {
        return currentMemberLevelPrivileges;
    }

    public void setCurrentMemberLevelPrivileges(java.util.List<MemberLevelPrivilege> currentMemberLevelPrivileges) {
        this.currentMemberLevelPrivileges = currentMemberLevelPrivileges;
    }
}
