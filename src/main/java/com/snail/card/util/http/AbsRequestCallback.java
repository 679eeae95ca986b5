/*
 * Turns raw HTTP outcomes into typed callbacks on the Android main thread. successListener parses
 * the response body with Gson into the callback's type argument T. The errorListener overloads map
 * an exception or a server message to user-facing text. Each listener posts its result through one
 * shared main-looper Handler, so onSuccess and onError run on the UI thread. Parsing registers an
 * adapter factory: a value it fails to read becomes null and is skipped, and the rest of the
 * response is still parsed.
 */
package com.snail.card.util.http;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 数据返回的基类
 */

public abstract class AbsRequestCallback<T> {

    /**
     * Static and created when the class loads, so every callback shares this single Handler bound
     * to the main looper.
     */
    public static Handler mMainHandler = new Handler(Looper.getMainLooper());

    public abstract void onSuccess(T data);

    public abstract void onError(String message);

    public void successListener(String response, AbsRequestCallback<T> absRequestCallback) {
        try {
            // Parsing runs on the caller's thread; only the finished object is handed to the main
            // thread.
            T data = getGeneric(response, absRequestCallback);
            mMainHandler.post(() -> absRequestCallback.onSuccess(data));
        }catch (JsonSyntaxException e){
            mMainHandler.post(() -> absRequestCallback.onError("数据异常"));
            LogUtils.e("fansCard: Json解析异常--返回数据跟实体类不匹配");
        }

    }

    public void errorListener(Exception error, AbsRequestCallback<T> absRequestCallback) {
        LogUtils.e("fansCard: onFailure: exception=" + error);
        mMainHandler.post(() -> absRequestCallback.onError(handleException(error)));
    }

    public void errorListener(String errorMsg, AbsRequestCallback<T> absRequestCallback) {
        if (StringUtils.isEmpty(errorMsg)) {
            errorMsg = "服务异常，请稍后重试";
        }
        LogUtils.e("fansCard: errorMsg" + errorMsg);
        // Copied into a new local because errorMsg is reassigned above, and a lambda may only
        // capture effectively final locals.
        String message = errorMsg;
        mMainHandler.post(() -> absRequestCallback.onError(message));
    }

    /**
     * 获得泛型
     */
    @SuppressWarnings("unchecked")
    private static <T> T getGeneric(String response, AbsRequestCallback<T> absRequestCallback) {
        // A new Gson instance with the lenient factory is built on every parse.
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
        // Reads T from the direct superclass of the callback's runtime class, so the callback must
        // be a subclass declared as AbsRequestCallback<SomeType>, for example an anonymous class.
        // If that superclass is not parameterized, this cast throws ClassCastException.
        Type type = ((ParameterizedType) (absRequestCallback.getClass().getGenericSuperclass())).getActualTypeArguments()[0];
        return gson.fromJson(response, type);
    }


    /**
     * 返回异常处理
     */
    private static String handleException(Exception e) {
        String errorMsg = "";
        try {
            // Rethrows e only to branch on its runtime type. Any IOException, such as a
            // SocketTimeoutException, maps to the request-failed text; anything else maps to the
            // unknown-error text.
            throw e;
        } catch (IOException e1) {
            e1.printStackTrace();
            errorMsg = "请求失败，请稍后再试";
        } catch (Exception e2) {
            e2.printStackTrace();
            errorMsg = "未知错误，请稍后再试";
        }
        return errorMsg;
    }

    public static class GsonTypeAdapterFactory implements TypeAdapterFactory {

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // The delegate is the adapter Gson would pick without this factory, so normal reads
            // and writes are unchanged and only read failures are intercepted.
            final TypeAdapter adapter = gson.getDelegateAdapter(this, type);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    adapter.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    T result;
                    // Catching Throwable limits the failure to this one value, which becomes null.
                    // consumeAll first advances the reader so the enclosing parse can carry on.
                    try {
                        result = (T) adapter.read(in);
                    } catch (Throwable e) {
                        consumeAll(in);// 解析失败时跳过剩余内容
                        result = null;
                    }
                    return result;
                }

                private void consumeAll(JsonReader reader) throws IOException {
                    // Skips one JSON value recursively. A name is skipped together with the value
                    // after it, and arrays and objects are drained element by element before being
                    // closed. Nothing is read if hasNext reports no value left at this level.
                    if (reader.hasNext()) {
                        JsonToken token = reader.peek();
                        if (token == JsonToken.STRING) {
                            reader.nextString();
                        } else if (token == JsonToken.BEGIN_ARRAY) {
                            reader.beginArray();
                            while (reader.hasNext()) {
                                consumeAll(reader);
                            }
                            reader.endArray();
                        } else if (token == JsonToken.BEGIN_OBJECT) {
                            reader.beginObject();
                            while (reader.hasNext()) {
                                consumeAll(reader);
                            }
                            reader.endObject();
                        } else if (token == JsonToken.END_ARRAY) {
                            reader.endArray();
                        } else if (token == JsonToken.END_OBJECT) {
                            reader.endObject();
                        } else if (token == JsonToken.NUMBER) {
                            // nextString accepts a number token and reads it without parsing or
                            // range checks.
                            reader.nextString();
                        } else if (token == JsonToken.BOOLEAN) {
                            reader.nextBoolean();
                        } else if (token == JsonToken.NAME) {
                            reader.nextName();
                            consumeAll(reader);
                        } else if (token == JsonToken.NULL) {
                            reader.nextNull();
                        }
                    }
                }
            };
        }
    }
}
