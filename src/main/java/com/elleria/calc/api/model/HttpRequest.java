/*
 * Carries what HttpsClientManager.execute needs for one call: the URL, request method, operation
 * type, form pairs and an optional JSON body. Callers fill it through the setters and through the
 * list that getNameValuePairs returns. The response type has no setter, so it stays at its initial
 * value.
 */
package com.elleria.calc.api.model;

import com.elleria.calc.api.HttpsClientManager;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One request for HttpsClientManager.execute. Every request the app makes wants its body back, so the
 * response type is GET_RESPONSE, which the menu tasks parse.
 */
public class HttpRequest {

    private String url;
    private String requestMethod;
    private String operationType;
    private String responseType = HttpsClientManager.HTTP_GET_RESPONSE;
    /**
     * Starts empty and the getter hands back this same list, so callers add pairs to it in place
     * instead of replacing it.
     */
    private List<NameValuePair> nameValuePairs = new ArrayList<>();
    private JSONObject requestJsonObject;

    public String getUrl() {
        return url;
    }

    public void setURL(String url) {
        this.url = url;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getResponseType() {
        return responseType;
    }

    public List<NameValuePair> getNameValuePairs() {
        return nameValuePairs;
    }

    public JSONObject getRequestJsonObject() {
        return requestJsonObject;
    }
}
