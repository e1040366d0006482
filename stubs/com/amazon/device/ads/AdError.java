/*
 * Stand-in for the Amazon Mobile Ads SDK, which cannot be had here: not the SDK, no ad service behind it.
 * It only lets the app run: an ad loads when an app key was registered and fails when none was.
 */
package com.amazon.device.ads;

public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    /** The error's message. */
    public String getMessage() {
        return message;
    }
}
