// Stand-in for Play Billing's internal lite messages (com.google.android.gms.internal.play_billing): an update event, logged as given.
package com.google.android.gms.internal.play_billing;

public final class UpdateEvent extends LiteMessage {
}
