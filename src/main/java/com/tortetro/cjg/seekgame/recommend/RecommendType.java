package com.tortetro.cjg.seekgame.recommend;

/**
 * What a recommendation entry opens, by its cType: a game's detail, a collection or a web page.
 */
public enum RecommendType {
    RECOMMEND_DETAIL(1), RECOMMEND_COLLECTION(2), RECOMMEND_HTML(3), RECOMMEND_UNKNOWN(0);

    private final int type;

    RecommendType(int type) {
        this.type = type;
    }

    public static RecommendType valueOf(int type) {
        for (RecommendType t : values()) {
            if (t.type == type) {
                return t;
            }
        }
        return RECOMMEND_UNKNOWN;
    }
}
