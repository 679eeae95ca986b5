package com.tortetro.cjg.host;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host's AsyncQueryHandler as on a device: the query runs at once, and its result reaches
 * onQueryComplete later, through the handler's looper, rather than inside startQuery (which
 * Robolectric's own shadow does, before the caller has finished setting up).
 */
@Implements(AsyncQueryHandler.class)
public class ShadowPostingAsyncQueryHandler {

    @RealObject
    private AsyncQueryHandler realHandler;
    private ContentResolver resolver;

    @Implementation
    protected void __constructor__(ContentResolver cr) {
        resolver = cr;
    }

    @Implementation
    protected void startQuery(final int token, final Object cookie, Uri uri, String[] projection,
            String selection, String[] selectionArgs, String orderBy) {
        final Cursor cursor = resolver.query(uri, projection, selection, selectionArgs, orderBy);
        Looper looper = realHandler.getLooper() == null ? Looper.getMainLooper() : realHandler.getLooper();
        new Handler(looper).post(new Runnable() {
            @Override
            public void run() {
                ReflectionHelpers.callInstanceMethod(AsyncQueryHandler.class, realHandler, "onQueryComplete",
                        ClassParameter.from(int.class, token), ClassParameter.from(Object.class, cookie),
                        ClassParameter.from(Cursor.class, cursor));
            }
        });
    }
}
