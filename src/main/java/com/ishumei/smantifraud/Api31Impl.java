/*
 * Static one-line wrappers, each passing its arguments to a single API 31 framework call. They
 * cover notifications, jobs, picture-in-picture, key generation, window insets and surface
 * controls, and add nothing beyond the call.
 */
package com.ishumei.smantifraud;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.PictureInPictureParams;
import android.app.job.JobInfo;
import android.security.keystore.KeyGenParameterSpec;
import android.view.AttachedSurfaceControl;
import android.view.RoundedCorner;
import android.view.SurfaceControl;
import android.view.WindowInsets;

/**
 * Every call here needs API level 31 or later, so callers must check Build.VERSION.SDK_INT before
 * calling any of these.
 */
public abstract class Api31Impl {
    public static void setForegroundServiceBehavior(Notification.Builder builder) {
        // The notification is shown at once instead of the platform's short deferral for
        // foreground service notifications.
        builder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE);
    }

    public static void setExpedited(JobInfo.Builder builder) {
        // build() rejects an expedited job that also sets a delay, deadline or periodic schedule.
        builder.setExpedited(true);
    }

    public static PictureInPictureParams.Builder disableAutoEnter(PictureInPictureParams.Builder builder) {
        // Always turns auto-enter off, whatever was set before.
        return builder.setAutoEnterEnabled(false);
    }

    /**
     * Asks for the device's properties to be included in the attestation of keys built from this
     * spec.
     */
    public static void setDevicePropertiesAttestationIncluded(KeyGenParameterSpec.Builder builder) {
        builder.setDevicePropertiesAttestationIncluded(true);
    }

    /**
     * The named existing key signs the new key's attestation instead of the platform's attestation
     * key.
     */
    public static void setAttestKeyAlias(KeyGenParameterSpec.Builder builder, String attestKeyAlias) {
        builder.setAttestKeyAlias(attestKeyAlias);
    }

    public static RoundedCorner getBottomRightCorner(WindowInsets insets) {
        // Returns null when the display reports no rounded corner at this position, as do the
        // other corner getters.
        return insets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT);
    }

    public static String getMessage(ForegroundServiceStartNotAllowedException fsException) {
        // May be null when the exception carries no message.
        return fsException.getMessage();
    }

    /**
     * Like the bottom-right getter, returns null when there is no rounded corner here.
     */
    public static RoundedCorner getTopLeftCorner(WindowInsets insets) {
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    /**
     * Seamless resize lets the system skip the crossfade when resizing the picture-in-picture
     * window.
     */
    public static void setSeamlessResizeEnabled(PictureInPictureParams.Builder builder, boolean enabled) {
        builder.setSeamlessResizeEnabled(enabled);
    }

    /**
     * Unlike disableAutoEnter, passes the caller's flag through and does not return the builder.
     */
    public static void setAutoEnterEnabled(PictureInPictureParams.Builder builder, boolean enabled) {
        builder.setAutoEnterEnabled(enabled);
    }

    public static RoundedCorner getTopRightCorner(WindowInsets insets) {
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    public static RoundedCorner getBottomLeftCorner(WindowInsets insets) {
        return insets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT);
    }

    public static void applyTransactionOnDraw(AttachedSurfaceControl control, SurfaceControl.Transaction transaction) {
        // The transaction is applied together with the next frame drawn, not immediately.
        control.applyTransactionOnDraw(transaction);
    }
}
