package com.tortetro.cjg.event;

/**
 * One module of the discover page asks for new entries: its template and its id.
 */
public class FindRefreshEvent extends BaseEvent {

    private final String templateId;
    private final int id;

    public FindRefreshEvent(String templateId, int id) {
        this.templateId = templateId;
        this.id = id;
    }

    public String getTemplateId() {
        return templateId;
    }

    public int getId() {
        return id;
    }
}
