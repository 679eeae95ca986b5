/*
 * Process-wide singleton that runs each HttpTask on one shared thread pool, so callers only supply
 * the request string and a Handler to be told the result.
 */
package com.tortetro.cjg.network;

import android.os.Handler;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HttpService
{
    /**
     * The LinkedBlockingQueue is unbounded, so ThreadPoolExecutor never adds threads beyond the 6
     * core ones. This makes the 12-thread maximum and the 5-second keep-alive unreachable.
     */
    private static final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(6,12,5, TimeUnit.SECONDS,new LinkedBlockingQueue());
    private static final HttpService httpService = new HttpService();

    private HttpService()
    {

    }
    public  static HttpService getInstance()
    {
        return  httpService;
    }

    public void putTask(String urlArgs, Handler handler)
    {
        HttpTask httpTask = new HttpTask(urlArgs, handler);
        threadPoolExecutor.execute(httpTask);
    }
}
