/*
 * Holds a response envelope with a list of entries of userId, seqId, ctrlType and an integer begin
 * and end pair.
 */
package com.snail.card.mine.entity;

import java.util.List;

public class NoteVoiceSetInfo {

    public int code;
    public String msg;
    public List<Data> data;


    public static class Data {

        public long userId;
        public int seqId;
        public String ctrlType;
        public int ctrlBegin;
        public int ctrlEnd;

    }
}
