/*
 * Mutable holder for the driver data returned at login. Its fields have only setters, and nothing
 * in this type reads them back. Until its setter runs, licenceStatus stays 0 and the strings stay
 * null.
 */
package com.dradetor.eunkecity4driver.event;

/**
 * The logged-in driver's mobile, licence, licence image, licence status and head image.
 */
public class LoginDriverEvent {

    private String mobile;
    private int licenceStatus;
    private String headImg;
    private String driverLicence;
    private String driverLicenceImg;
    /**
     * successful and resultCode are fixed by the constructor and have no setters.
     */
    private boolean successful;
    private int resultCode;

    /**
     * Only the outcome is set here; mobile, headImg, driverLicence, driverLicenceImg and
     * licenceStatus are filled afterwards through setters.
     */
    public LoginDriverEvent(boolean successful, int resultCode) {
        this.successful = successful;
        this.resultCode = resultCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setLicenceStatus(int licenceStatus) {
        this.licenceStatus = licenceStatus;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setDriverLicence(String driverLicence) {
        this.driverLicence = driverLicence;
    }

    public void setDriverLicenceImg(String driverLicenceImg) {
        this.driverLicenceImg = driverLicenceImg;
    }
}
