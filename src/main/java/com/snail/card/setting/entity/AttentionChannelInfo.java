package com.snail.card.setting.entity;

import java.util.List;

/**
 * The channels the user follows: id is the category's codeId, name its text.
 */
public class AttentionChannelInfo {

    public int code;
    public String msg;
    public List<Data> data;

    public static class Data {
        public int id;
        public String name;
    }
}
