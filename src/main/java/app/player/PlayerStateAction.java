/*
 * Maps a state code, taken from the type argument, onto PlayerEventListener callbacks when the
 * event is delivered.
 */
package app.player;

import listeners.ListenerList;

public final class PlayerStateAction implements ListenerList.Event
{
    /**
     * 0 is a state change, 1 is start then resume, 2 is stop, 3 is pause; any other value,
     * including negatives, resets.
     */
    public final int opcode;

    public PlayerStateAction(PlayerEventListener.EventInfo callback, int state, int type)
    {
        this.opcode = type;
    }

    @Override
    public final void invoke(Object v)
    {
        switch (this.opcode) {
            case 0:
                ((PlayerEventListener) v).onStateChanged();
                return;
            case 1: {
                PlayerEventListener player = (PlayerEventListener) v;
                // onStart precedes onResume, so a listener gets both, in that order, from a single
                // event.
                player.onStart();
                player.onResume();
                return;
            }
            case 2:
                ((PlayerEventListener) v).onStop();
                return;
            case 3:
                ((PlayerEventListener) v).onPause();
                return;
            default:
                ((PlayerEventListener) v).onReset();
                return;
        }
    }
}
