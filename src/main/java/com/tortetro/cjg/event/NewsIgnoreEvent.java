package com.tortetro.cjg.event;

/**
 * The user hid an article from the news modules: its id.
 */
public class NewsIgnoreEvent extends BaseEvent {

    private final int articleId;

    public NewsIgnoreEvent(int articleId) {
        this.articleId = articleId;
    }

    public int getArticleId() {
        return articleId;
    }
}
