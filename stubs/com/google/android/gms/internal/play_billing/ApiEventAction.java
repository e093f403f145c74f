// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): the API event's action.
package com.google.android.gms.internal.play_billing;

public enum ApiEventAction {
    IN_APP_BILLING_RESULT_UPDATE_ACTION
}
