/** Stand-in for the RxRetrofit library's HttpTimeException (not served): a reply whose status is not 200, carrying the server's status_name. */
package com.zhxu.library.exception;

public class HttpTimeException extends RuntimeException {

    public HttpTimeException(String detailMessage) {
        super(detailMessage);
    }
}
