/*
 * Response listing control ranges, each with begin and end bounds, a type string, the owning user
 * id and a sequence id.
 */
package com.snail.card.user.entity;

import java.util.List;

public class NoteVoiceSetInfo {
    public int code;
    public List<Data> data;
    public String msg;

    public static class Data {
        public int ctrlBegin;
        public int ctrlEnd;
        public String ctrlType;

        public long userId;
        public int seqId;
    }
}
