package com.snail.card.util.http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body and reports the bytes written so far to a LoadingListener.
 */
public class FileRequestBody extends RequestBody {

    public interface LoadingListener {
        void onProgress(long currentLength, long contentLength);
    }

    private final RequestBody mRequestBody;
    private final LoadingListener mListener;

    public FileRequestBody(RequestBody requestBody, LoadingListener listener) {
        mRequestBody = requestBody;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        BufferedSink countingSink = Okio.buffer(new ForwardingSink(sink) {
            private long current;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                current += byteCount;
                if (mListener != null) {
                    mListener.onProgress(current, total);
                }
            }
        });
        mRequestBody.writeTo(countingSink);
        countingSink.flush();
    }
}
