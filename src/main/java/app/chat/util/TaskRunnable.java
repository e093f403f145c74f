/*
 * One Runnable type carries four posted actions, chosen by kind. Kind 0 records the index as a
 * string in the host plugin's idStrings. Kind 1 only touches its provider. Kind 2 reads the slot
 * at index and sends event 1033 through the player's dispatcher. Other kinds post a state change
 * and store index as the state's value.
 */
package app.chat.util;

import android.os.Looper;

import callbacks.EventAction;

import checks.StateChecks;

import common.HandlerHolder;
import common.LogConfig;

import events.EventDispatcher;

import playback.PlayerCore;
import playback.PlayerSession;
import playback.SlotConfig;

import state.StateHolder;

public final class TaskRunnable implements Runnable {
    // Selects which action run() performs.
    public final int kind;
    public final Object target;
    public final int index;

    public TaskRunnable(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    /**
     * The tag argument is not stored; this form always builds kind 1.
     */
    public TaskRunnable(int index, widget.UniqueIdProvider provider, String tag) {
        this.kind = 1;
        this.index = index;
        this.target = provider;
    }

    /**
     * The flag argument is not stored; frame becomes the slot index read in run.
     */
    public TaskRunnable(PlayerCore player, int frame, boolean flag) {
        this.kind = 2;
        this.target = player;
        this.index = frame;
    }

    @Override
    public final void run() {
        int index = this.index;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                PagPlugin host = (PagPlugin)target;
                host.idStrings.add(String.valueOf(index));
                break;
            case 1:
                widget.UniqueIdProvider provider = (widget.UniqueIdProvider)target;
                if (index == 0) {
                    provider.getClass();
                }
                else {
                    provider.getClass();
                }
                break;
            case 2:
                PlayerCore player = (PlayerCore)target;
                EventDispatcher dispatcher = player.eventDispatcher;
                // The index must lie within the player's slots, and that slot's payload must be a
                // SlotConfig, or this line throws.
                SlotConfig config = (SlotConfig)player.slots[index].payload;
                int slotId = config.id;
                dispatcher.sendEvent(dispatcher.createEventTime(), 1033, new EventAction(27));
                break;
            default:
                // The target must be a GameMediaHandler whose first value is a PlayerSession.
                PlayerSession session = (PlayerSession)((GameMediaHandler)target).first;
                String tag = LogConfig.TAG;
                StateHolder state = session.owner.state;
                com.yalantis.ucrop.StateReplacer action = new com.yalantis.ucrop.StateReplacer(index, 5);
                state.getClass();
                // The looper check comes first, so the pending count and value change only on the
                // thread owning the state's handler.
                StateChecks.checkState(Looper.myLooper() == ((HandlerHolder)state.handlerHolder).handler.getLooper());
                state.pendingCount++;
                state.post(new org.libpag.HandOverTask(22, state, action));
                Integer previous = (Integer)state.value;

                state.setValue(index);
                break;
        }

    }
}
