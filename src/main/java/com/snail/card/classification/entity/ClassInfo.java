/*
 * Plain data holder for a status code, a message and a two-level tree of coded entries, each Data
 * item carrying its own Children list; all fields are public and unchecked.
 */
package com.snail.card.classification.entity;

import java.util.List;

public class ClassInfo {

    public int code;
    public String msg;
    public List<Data> data;

    public static class Data {

        public int codeId;
        public String codeType;
        public String codeValue;
        public boolean isSelectAll;
        public int orderValue;
        public int parentId;
        public int seqId;
        public String url;
        public List<Children> children;

        public static class Children {

            public int codeId;
            public String codeType;
            public String codeValue;
            public int orderValue;
            public int parentId;
            public int seqId;
            public String url;
            /**
             * Left untyped, so a third level is held without a declared element type.
             */
            public List<?> children;
            public boolean isSelect;
        }
    }
}
