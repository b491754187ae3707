package com.elleria.calc.api.model;

import com.elleria.calc.api.HttpsClientManager;

/**
 * What HttpsClientManager.execute got back: the code, "success" or "failed", the body text, and the
 * object a task parsed from it (MenuData for the menu tasks). It starts as failed, so a request that
 * never got an answer reports failed.
 */
public class HttpResponse {

    private int responseCode;
    private String httpStatus = HttpsClientManager.HTTP_STATUS_FAILED;
    private String response;
    private String responseType;
    private Object object;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(String httpStatus) {
        this.httpStatus = httpStatus;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getResponseType() {
        return responseType;
    }

    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
