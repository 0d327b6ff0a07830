package com.dralato.billingutill;

/**
 * Outcome of a billing call: a response code (0 is success; Google Play codes are positive, the
 * helper's own codes negative, -1005 being a purchase the user cancelled) and a message.
 */
public class IabResult {
    int response;
    String message;

    public IabResult(int response, String message) {
        this.response = response;
        if (message == null || message.trim().length() == 0) {
            this.message = "response: " + response;
        } else {
            this.message = message + " (response: " + response + ")";
        }
    }
    public int getResponse() {
        return response;
    }
    public String getMessage() {
        return message;
    }
    public boolean isSuccess() {
        return response == BillingHelper.BILLING_RESPONSE_RESULT_OK;
    }
    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + getMessage();
    }
}
