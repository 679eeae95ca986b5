package com.tortetro.cjg.network;

import android.text.TextUtils;

import com.tortetro.cjg.util.ComUtil;

import org.json.JSONObject;

/**
 * One GET request of a page, for the signed-in user (the login parameters are added to the
 * URL). State 0 is idle (new, finished or cancelled), 1 is under way; a cancelled request's
 * answer is dropped. An answer whose code is not 0 is a failure with the server's message.
 */
public abstract class RequestTask {

    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;

    private final String url;
    private int state = STATE_IDLE;
    /** Counts the starts, so that the answer of a cancelled or earlier start is dropped. */
    private int run;

    protected RequestTask(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getState() {
        return state;
    }

    public void start() {
        state = STATE_RUNNING;
        final int thisRun = ++run;
        String login = ComUtil.getLoginParams().substring(1);
        String full = url + (url.contains("?") ? "&" : "?") + login;
        new BaseGetData(full) {
            @Override
            protected void bindDataToControls(String resultStr) {
                if (thisRun != run) {
                    return;
                }
                state = STATE_IDLE;
                try {
                    JSONObject json = new JSONObject(resultStr);
                    if (json.optInt("code", -1) != 0) {
                        onFailure(json.optString("msg"));
                        return;
                    }
                } catch (Exception e) {
                    onFailure(e.toString());
                    return;
                }
                onSuccess(resultStr);
            }

            @Override
            protected void bindServerErrorMsg(String serverErrorCode) {
                if (thisRun == run) {
                    state = STATE_IDLE;
                    onFailure(serverErrorCode);
                }
            }

            @Override
            protected void bindNetworkErrorMsg(String networkErrorMsg) {
                if (thisRun == run) {
                    state = STATE_IDLE;
                    onFailure(networkErrorMsg);
                }
            }
        }.getNewData(false);
    }

    public void cancel() {
        run++;
        state = STATE_IDLE;
    }

    /** The answer, with code 0. */
    protected abstract void onSuccess(String result);

    /** No answer, or the server's message for a refused one (may be empty). */
    protected abstract void onFailure(String message);

    protected static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }
}
