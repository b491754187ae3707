/*
 * Sends a user's login details to a SOAP authentication service on an AsyncTask background thread
 * and passes the reply to a LoginCallback. doInBackground first checks the service's SSL
 * certificate through SSLManager. It then builds a SOAP 1.1 request with five positional arguments
 * and reads the response as text. Every failure path returns the connectivity error string.
 * onPostExecute treats exactly that string as an error and any other text as success, including an
 * error message returned by the service itself.
 */
package com.elleria.calc.login.api;

import android.content.Context;
import android.os.AsyncTask;
import android.os.StrictMode;

import com.elleria.calc.R;
import com.elleria.calc.api.API;
import com.elleria.calc.api.security.SSLManager;
import com.elleria.calc.logger.IpruLogger;
import com.elleria.calc.login.interfaces.LoginCallback;
import com.elleria.calc.login.model.LoginRequest;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class AuthenticationTask extends AsyncTask<String, Void, String> {

    private Context context;
    private String TAG = this.getClass().getSimpleName();
    private LoginRequest loginRequest;
    private LoginCallback loginCallback;

    public AuthenticationTask(LoginRequest loginRequest, Context context, LoginCallback loginCallback) {
        this.loginRequest = loginRequest;
        this.context = context;
        this.loginCallback = loginCallback;
    }

    protected void onPreExecute() {
    }

    protected String doInBackground(String... strings) {

        IpruLogger.Log(TAG, "LoginMapping API:- " + API.WebService.APP_LOGIN_AUTHENTICATION_SERVICE_URL);
        // Starts as the connectivity error text, so a failed certificate check, a failed call or
        // any exception returns it unchanged.
        String result = context.getString(R.string.connectivity_error_msg);
        try {

            boolean isAllowedSSL = SSLManager.getInstance(context).checkSSLCertificate(API.WebService.APP_LOGIN_AUTHENTICATION_SERVICE_URL);
            if (!isAllowedSSL)
                return result;

            // The operation name comes from the request object. The service sees the arguments
            // only by position, arg0 to arg4, so reordering these lines changes which value it
            // receives for each one.
            SoapObject request = new SoapObject("http://webservice.authenticate.example/", loginRequest.getAuthentication());
            request.addProperty("arg0", loginRequest.getUserId());
            request.addProperty("arg1", loginRequest.getPassword());
            request.addProperty("arg2", loginRequest.getAndroidID());
            request.addProperty("arg3", loginRequest.getUserRole());
            request.addProperty("arg4", loginRequest.getDob());

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.setOutputSoapObject(request);
            // Sets a system property, named by the http_keepAlive resource, to the false_string
            // resource value. This applies to the whole process, not just this call.
            System.setProperty(this.context.getString(R.string.http_keepAlive), this.context.getString(R.string.false_string));
            HttpTransportSE androidHttpTransport = new HttpTransportSE(API.WebService.APP_LOGIN_AUTHENTICATION_SERVICE_URL);
            // Replaces this background thread's StrictMode policy with one that permits all
            // operations.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            try {
                androidHttpTransport.call("", envelope); //soapAction, soapEnvelope
                IpruLogger.Log(TAG, "LoginMapping soapEnvelope:- " + envelope);
                Object response = envelope.getResponse();
                // A null response would throw here and leave result as the connectivity error
                // text.
                result = response.toString(); //may return error string
                IpruLogger.Log(TAG, "LoginMapping Response:- " + result);
            }  catch (Exception e) {
                IpruLogger.Log(TAG, e.getMessage());
            }
        } catch (Exception e) {
            IpruLogger.Log(TAG, e.getMessage());
        }
        return result;
    }

    protected void onPostExecute(String result) {
        // The check is exact string equality against the same resource, so a service reply
        // identical to that text also counts as an error.
        if (result.equals(context.getString(R.string.connectivity_error_msg))) {
            // With a null callback, the result is dropped without notice.
            if (loginCallback != null)
                loginCallback.onLoginError(result);
        } else {
            if (loginCallback != null)
                loginCallback.onLoginSuccess(result);
        }
    }
}
