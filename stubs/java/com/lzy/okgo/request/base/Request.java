/** Stand-in for OkGo's request.base.Request (not served): the request a callback is started for. */
package com.lzy.okgo.request.base;

public abstract class Request<T, R extends Request> {
}
