/*
 * Maps a status code to a string resource id. Any value other than VEHICLE_CERTIFICATE_VERIFIED,
 * unknown ones included, reads as not verified.
 */
package com.dradetor.eunkecity4driver.bean;

import com.dradetor.eunkecity4driver.R;

/**
 * The text of a review status: only 1 counts as verified.
 */
public class VerifyStatusText {

    public static int getText(int status) {
        return status == Vehicle.VEHICLE_CERTIFICATE_VERIFIED ? R.string.certification_verified
                : R.string.certification_not_verified;
    }
}
