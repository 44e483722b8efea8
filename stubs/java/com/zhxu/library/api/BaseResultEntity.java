/** Stand-in for the RxRetrofit library's BaseResultEntity (not served): the server's reply envelope {status, status_name, body}. */
package com.zhxu.library.api;

public class BaseResultEntity<T> {

    private int status;
    private String status_name;
    private T body;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }
}
