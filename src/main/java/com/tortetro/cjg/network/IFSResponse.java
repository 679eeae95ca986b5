package com.tortetro.cjg.network;

/**
 * Answer of a request made through FSRequestHelper, delivered on the main thread: the parsed
 * body of a successful answer, the parsed body of an error answer, no answer at all, or an
 * answer that could not be read.
 */
public interface IFSResponse<T> {

    /** The server answered with success; the body parsed into the model (null for an empty body). */
    void onSuccess(T response);

    /** The server answered with an error status and a body that parsed into the model (its code and msg). */
    void onException(T response);

    /** No answer: no connection, or the request timed out. */
    void onNetWorkError();

    /** An answer that could not be used: an error status without a readable body, or a body that did not parse. */
    void onServerError();
}
