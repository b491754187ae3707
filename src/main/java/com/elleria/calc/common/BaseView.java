/*
 * Calls a screen offers its presenter: binding, messages and progress display.
 */
package com.elleria.calc.common;

public interface BaseView<T> {

    void setPresenter(T presenter);

    void showMessage(String msg);

    void showProgress(int resId);

    void dismissProgress();

}
