/*
 * Envelope for a server reply: a success flag, a status code and message, and a payload under
 * resultObject.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model.PojoClasses;

import com.google.gson.annotations.SerializedName;

public class BasePojo<T> {
    @SerializedName("isSuccess")
    private boolean IsSuccess;

    /**
     * The field is typed Object, so Gson fills it with generic values: maps for JSON objects,
     * lists for arrays and doubles for numbers. Callers must convert it themselves, and a missing
     * key leaves null.
     */
    @SerializedName("resultObject")
    private Object ResultObject = null;

    @SerializedName("statusCode")
    private int StatusCode;

    @SerializedName("statusMessage")
    private String StatusMessage;

    public Object getResultObject() {
        return ResultObject;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setResultObject(Object resultObject) {
        ResultObject = resultObject;
    }

    public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage) {
        StatusMessage = statusMessage;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }
}
