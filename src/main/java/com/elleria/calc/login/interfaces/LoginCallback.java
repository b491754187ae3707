/*
 * Receives the outcome of a login attempt: a result string on success, an error message on
 * failure.
 */
package com.elleria.calc.login.interfaces;

public interface LoginCallback {
    void onLoginSuccess(String result);

    void onLoginError(String error);
}
