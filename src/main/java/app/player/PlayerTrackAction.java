/*
 * Delivers a track event, calling onTrackChanged when the type argument is 0 and onTrackReset for
 * any other value.
 */
package app.player;

import listeners.ListenerList;

public final class PlayerTrackAction implements ListenerList.Event
{
    public final int opcode;

    public PlayerTrackAction(PlayerEventListener.EventInfo callback, int state, long seconds, long dateVoucher, int type)
    {
        // The type argument alone decides which callback invoke makes.
        this.opcode = type;
    }

    @Override
    public final void invoke(Object v)
    {
        switch (this.opcode) {
            case 0:
                ((PlayerEventListener) v).onTrackChanged();
                return;
            default:
                ((PlayerEventListener) v).onTrackReset();
        }
    }
}
