// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): a status event, logged as given.
package com.google.android.gms.internal.play_billing;

public final class StatusEvent extends LiteMessage {
}
