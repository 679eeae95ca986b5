package com.tortetro.cjg.request;

/**
 * A page request of the score-wall screens: the same request as network.RequestTask, started
 * with execute and its state read as getStatus (0 idle, 1 under way).
 */
public abstract class RequestTask extends com.tortetro.cjg.network.RequestTask {

    protected RequestTask(String url) {
        super(url);
    }

    public void execute() {
        start();
    }

    public int getStatus() {
        return getState();
    }
}
