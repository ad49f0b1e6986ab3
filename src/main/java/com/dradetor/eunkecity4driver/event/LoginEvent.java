/*
 * Result of a login request. It keeps the from string so that the screen that asked can recognise
 * its own result. The outcome and from never change after construction, and hasCity and loginCount
 * are the only fields that can be changed.
 */
package com.dradetor.eunkecity4driver.event;

/**
 * The result of a login, with the from of the screen that asked for it.
 */
public class LoginEvent {
    private boolean successful;
    private int resultCode;
    /**
     * Passed unchanged from the constructor to getFrom.
     */
    private String from;
    private boolean hasCity;
    private int loginCount;

    /**
     * hasCity and loginCount are not constructor arguments and remain false and 0 until set.
     */
    public LoginEvent(boolean successful, int resultCode, String from) {
        this.successful = successful;
        this.resultCode = resultCode;
        this.from = from;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getFrom() {
        return from;
    }

    public void setLoginCount(int loginCount) {
        this.loginCount = loginCount;
    }

    public int getLoginCount() {
        return loginCount;
    }

    public boolean hasCity() {
        return hasCity;
    }

    public void setHasCity(boolean hasCity) {
        this.hasCity = hasCity;
    }
}
