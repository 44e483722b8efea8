/** Stand-in for the RxRetrofit library's BasePageEntity (not served): one page of a list reply. */
package com.zhxu.library.api;

import java.util.List;

public class BasePageEntity<T> {

    public int totalRecord;
    public List<T> results;
}
