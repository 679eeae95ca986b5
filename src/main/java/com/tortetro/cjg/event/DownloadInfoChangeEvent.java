package com.tortetro.cjg.event;

import com.tortetro.cjg.common.model.TaskInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Download tasks whose state or progress changed.
 */
public class DownloadInfoChangeEvent extends BaseEvent {

    private final List<TaskInfo> taskInfos;

    public DownloadInfoChangeEvent(List<TaskInfo> taskInfos) {
        this.taskInfos = taskInfos;
    }

    /**
     * The changed tasks; with copy, a list of its own that the caller may change.
     */
    public ArrayList<TaskInfo> getTaskInfos(boolean copy) {
        if (taskInfos == null) {
            return null;
        }
        if (!copy && taskInfos instanceof ArrayList) {
            return (ArrayList<TaskInfo>) taskInfos;
        }
        return new ArrayList<>(taskInfos);
    }
}
