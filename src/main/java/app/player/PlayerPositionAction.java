/*
 * Delivers a position event to a PlayerEventListener as either onPositionUpdate or
 * onPositionReset.
 */
package app.player;

import listeners.ListenerList;

public final class PlayerPositionAction implements ListenerList.Event
{
    /**
     * Set by which constructor runs, not by an argument value: the (int, long) order gives 0 and
     * the (long, int) order gives 1.
     */
    public final int opcode;

    public PlayerPositionAction(PlayerEventListener.EventInfo callback, int state, long seconds)
    {
        this.opcode = 0;
    }

    public PlayerPositionAction(PlayerEventListener.EventInfo callback, long seconds, int state)
    {
        this.opcode = 1;
    }

    @Override
    public final void invoke(Object v)
    {
        switch (this.opcode) {
            case 0:
                ((PlayerEventListener) v).onPositionUpdate();
                return;
            default:
                ((PlayerEventListener) v).onPositionReset();
        }
    }
}
