/*
 * Receives a request outcome as a success flag, a module string and the response text.
 */
package com.cyrorel;

public interface BillingInterface$Callback {
    public void onCallback(boolean success, String module, String response);
}
