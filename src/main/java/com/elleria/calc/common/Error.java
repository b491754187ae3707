package com.elleria.calc.common;

import com.google.gson.annotations.SerializedName;

/**
 * One rule a plan script found broken. Gson fills it from the script's "Errors" list, so the JSON
 * keys below are part of every script's contract.
 */
public class Error {

    @SerializedName("ErrorCode")
    private String mErrorCode;
    @SerializedName("ErrorMessage")
    private String mErrorMessage;

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
