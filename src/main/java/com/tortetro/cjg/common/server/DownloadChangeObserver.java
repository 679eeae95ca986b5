/*
 * Watches the download table and turns each change into a list of TaskInfo objects sent to a
 * Handler. The query runs on an RxJava IO thread, and the result goes to the Handler as a Message
 * with the given what code only when the list is not empty. A change with no Uri queries with
 * fixed arguments. A change with a Uri queries only the single download it names, and only when
 * the Uri matches provider code 2 and carries an id.
 */
package com.tortetro.cjg.common.server;

import android.content.ContentUris;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.tortetro.cjg.download.DownloadHelper;
import com.tortetro.cjg.download.core.DownloadProvider;
import com.tortetro.cjg.common.model.TaskInfo;
import com.tortetro.fastdev.util.ListUtils;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * DownloadChangeObserver
 * <p/>
 * 对Download表进行监听，并且将数据来源直接转换
 *
 */
public class DownloadChangeObserver extends ContentObserver {
    private Handler mHandler;
    private Context mContext;
    private int mWhat;

    public DownloadChangeObserver(Context context, Handler handler, int what) {
        // The same Handler goes to the superclass, so Android calls onChange on that Handler's
        // thread.
        super(handler);
        mHandler = handler;
        mContext = context;
        mWhat = what;
    }

    @Override
    public void onChange(boolean selfChange) {
        // The older callback has no Uri, so it passes null and both overloads share the doChange
        // path.
        onChange(selfChange, null);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        doChange(uri);
    }

    private void doChange(final Uri uri) {
        if (uri == null) {
            Observable.create(new Observable.OnSubscribe<List<TaskInfo>>() {
                @Override
                public void call(Subscriber<? super List<TaskInfo>> subscriber) {
                    subscriber.onNext(DownloadHelper.getDownloadTasks(mContext, 1, 1047));
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<TaskInfo>>() {
                @Override
                public void call(List<TaskInfo> taskInfos) {
                    if (!ListUtils.isEmpty(taskInfos)) {
                        // Message.obtain reuses a pooled Message; the list becomes its obj, for a
                        // handler keyed on mWhat.
                        mHandler.sendMessage(Message.obtain(mHandler, mWhat, taskInfos));
                    }
                }
            });
        } else {
            Observable.create(new Observable.OnSubscribe<List<TaskInfo>>() {
                @Override
                public void call(Subscriber<? super List<TaskInfo>> subscriber) {
                    // Uri 非法
                    if (DownloadProvider.sURIMatcher.match(uri) != 2) {
                        return;
                    }

                    // parseId reads the last path segment as a long and gives -1 when the path is
                    // empty.
                    long downloadId = ContentUris.parseId(uri);
                    if (downloadId == -1) {
                        return;
                    }

                    // The id is narrowed to int before being passed to the query.
                    subscriber.onNext(DownloadHelper.getDownloadTasks(mContext, 2, (int) downloadId));
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<TaskInfo>>() {
                @Override
                public void call(List<TaskInfo> taskInfos) {
                    if (!ListUtils.isEmpty(taskInfos)) {
                        mHandler.sendMessage(Message.obtain(mHandler, mWhat, taskInfos));
                    }
                }
            });
        }
    }
}
