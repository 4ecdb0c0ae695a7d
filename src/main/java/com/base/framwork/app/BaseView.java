package com.base.framwork.app;

/**
 * A screen that a presenter and the converters report to.
 */
public interface BaseView<T> {
    void alertMsg(String msg);
}
