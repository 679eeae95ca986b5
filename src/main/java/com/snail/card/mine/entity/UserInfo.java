/*
 * Holds a response envelope with one data object of a name, a phone number, a long createTime, a
 * nested EarnedInfo and a list of AdCtrlInfos.
 */
package com.snail.card.mine.entity;

import java.util.List;

public class UserInfo {

    public Data data;
    public int code;
    public String msg;


    public static class Data {

        public EarnedInfo earnedInfo;
        public String name;
        public String phoneNum;
        public long createTime;
        public List<AdCtrlInfos> adCtrlInfos;


        /**
         * Has the same three-string V, D, S shape as ResidueInfo.Data but is a separate class.
         */
        public static class EarnedInfo {

            public String V;
            public String D;
            public String S;

        }

        /**
         * Has the same ctrlType, ctrlBegin and ctrlEnd fields as NoteVoiceSetInfo.Data, but
         * without userId or seqId.
         */
        public static class AdCtrlInfos {

            public String ctrlType;
            public int ctrlBegin;
            public int ctrlEnd;

        }
    }
}
