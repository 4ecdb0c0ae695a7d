package com.base.framwork.app;

/**
 * Marker type of every contract's presenter.
 */
public interface BasePresenter {
}
