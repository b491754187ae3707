/*
 * Receives the HTTP response of a menu list request through one callback.
 */
package com.elleria.calc.login.interfaces;

import com.elleria.calc.api.model.HttpResponse;

public interface MenuListServiceCallback {
    void onMenuServiceResult(HttpResponse httpResponse);
}
