/*
 * Sends GET and POST requests through one lazily created BaseHttpsClient and turns each reply into
 * an HttpResponse. execute builds the client on first use and sends the request through
 * FirebasePerfHttpClient. It records the status code and reads the body into a string only for a
 * 200 reply that has a body. clearSession shuts the client's connection manager down and drops it,
 * so the next execute builds a new client. getInstance shares one manager and keeps the Context
 * from its first call.
 */
package com.elleria.calc.api;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.elleria.calc.api.model.HttpRequest;
import com.elleria.calc.api.model.HttpResponse;
import com.elleria.calc.api.security.BaseHttpsClient;
import com.elleria.calc.logger.IpruLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;

public class HttpsClientManager {
    public static final int HTTP_OK = 200;
    public static final int HTTP_ERROR = 500;
    public static final String GET = "GET";
    public static final String POST = "POST";
    public static final String HTTP_STATUS_OK = "success";
    public static final String HTTP_STATUS_FAILED_MESSAGE = "error";
    public static final String HTTP_STATUS_FAILED = "failed";
    public static final String HTTP_GET_TOKEN = "GET_TOKEN";
    public static final String HTTP_GET_RESPONSE = "GET_RESPONSE";
    private static HttpsClientManager httpsClientManager;
    private static final String USER_AGENT = "Mozilla/5.0 (Windows; U; Windows NT 6.0; ru; rv:1.9.0.11)"
            + " Gecko/2009060215 Firefox/3.0.11 (.NET CLR 3.5.30729)";
    private final String TAG = getClass().getSimpleName();
    private Context mContext;
    /**
     * Null until the first execute, and null again after clearSession.
     */
    private HttpClient httpsClient = null;

    public HttpsClientManager(Context mContext) {
        this.mContext = mContext;
    }

    public static HttpsClientManager getInstance(Context context) {
        if (httpsClientManager == null) {
            httpsClientManager = new HttpsClientManager(context);
        }
        return httpsClientManager;
    }

    private void setHttpsClient() {
        if (mContext == null)
            throw new RuntimeException("Cannot create HttpsClient without context.");
        httpsClient = new BaseHttpsClient(mContext);
    }

    /**
     * I/O and other exceptions are logged, not thrown, and the object is returned with only the
     * fields set before the failure. If the failure comes before the status code is read, this
     * method sets neither code nor status.
     */
    public HttpResponse execute(HttpRequest httpRequest) {

        if (httpsClient == null)
            setHttpsClient();

        HttpResponse httpResponseObj = new HttpResponse();
        HttpEntity entity;
        // Stays 500 for a method other than GET or POST, so such a request ends with status
        // failed.
        int httpResponseCode = HTTP_ERROR;
        org.apache.http.HttpResponse response;

        try {

            if (httpRequest.getRequestMethod().equals(GET)) {
                HttpGet get = new HttpGet(httpRequest.getUrl());
                response = FirebasePerfHttpClient.execute(httpsClient, get);
                httpResponseCode = response.getStatusLine().getStatusCode();

                entity = response.getEntity();
            } else if (httpRequest.getRequestMethod().equals(POST)) {
                HttpPost post = new HttpPost(httpRequest.getUrl());

                // Form fields take precedence: a JSON body is sent only when the pair list is
                // empty, and with neither the POST has no body. A null pair list throws here and
                // lands in the generic catch.
                if (!httpRequest.getNameValuePairs().isEmpty()) {
                    post.setEntity(new UrlEncodedFormEntity(httpRequest.getNameValuePairs(), "UTF-8"));
                } else if (httpRequest.getRequestJsonObject() != null) {
                    post.setHeader("Content-Type", "application/json");
                    post.setEntity(new StringEntity(httpRequest.getRequestJsonObject().toString(), "UTF-8"));
                }

                response = FirebasePerfHttpClient.execute(httpsClient, post);
                httpResponseCode = response.getStatusLine().getStatusCode();

                entity = response.getEntity();
            } else {
                // Unsupported request method: nothing is sent
                entity = null;
            }

            httpResponseObj.setResponseCode(httpResponseCode);
            // A non-200 reply keeps its code, but its body is not read; for example, a 404 gives
            // code 404, status failed and no response text.
            if (httpResponseCode == HTTP_OK && entity != null) {
                String responseMessage = convertStreamToString(entity.getContent());
                httpResponseObj.setResponse(responseMessage);
                httpResponseObj.setHttpStatus(HTTP_STATUS_OK);
            } else {
                httpResponseObj.setHttpStatus(HTTP_STATUS_FAILED);
            }

        } catch (IOException e) {
            IpruLogger.e(TAG, "execute IOEx:- " + e.getMessage());

        } catch (Exception e) {
            IpruLogger.e(TAG, "execute:- " + e.getMessage());

        }
        return httpResponseObj;
    }

    public void clearSession() {
        if (httpsClient != null) {
            httpsClient.getConnectionManager().shutdown();
            httpsClient = null;
        }
    }

    /**
     * Reads with the platform default charset, joins lines with newlines and trims the result, so
     * lines a and b that each end in CRLF become a, a newline, then b. A read error is logged and
     * the text read so far is returned. The stream is closed in every case.
     */
    private String convertStreamToString(InputStream is) {
        String line = null;
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            IpruLogger.e(TAG, "convertStreamToString IO:- " + e.getMessage());
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                IpruLogger.e(TAG, "convertStreamToString IO:- " + e.getMessage());
            }
        }
        return sb.toString().trim();
    }
}
