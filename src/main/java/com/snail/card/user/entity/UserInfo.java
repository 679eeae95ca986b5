/*
 * User profile response: Data holds creation time, name, phone number, an EarnedInfo with three
 * string fields, and a list of control ranges.
 */
package com.snail.card.user.entity;

import java.util.List;

public class UserInfo {

    public int code;
    public Data data;
    public String msg;

    public static class Data {

        public long createTime;
        public EarnedInfo earnedInfo;
        public String name;
        public String phoneNum;
        public List<AdCtrlInfos> adCtrlInfos;

        public static class EarnedInfo {

            public String D;
            public String S;
            public String V;
        }

        /**
         * Same begin, end and type shape as NoteVoiceSetInfo.Data, without the user and sequence
         * ids.
         */
        public static class AdCtrlInfos {

            public int ctrlBegin;
            public int ctrlEnd;
            public String ctrlType;
        }
    }
}
