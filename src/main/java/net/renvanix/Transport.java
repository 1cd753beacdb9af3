/*
 * Declares the steps of one request/response exchange: preparing, writing request headers and
 * body, reading response headers and body, finishing or cancelling, and exposing the underlying
 * connection.
 */
package net.renvanix;

import net.Request;
import net.Response;
import net.ResponseBuilder;

import connection.Connection;

import io.Sink;
import io.Source;

public interface Transport {
    void cancel();

    long contentLength(Response response);

    void finish();

    Connection getConnection();

    Sink openSink(Request request, long contentLength);

    Source openResponseBody(Response response);

    void prepare();

    ResponseBuilder readResponseHeaders(boolean expectContinue);

    void writeRequestHeaders(Request request);
}
