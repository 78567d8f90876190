/*
 * Dispatches a switch event to one of six PlayerEventListener callbacks, picked by the state code
 * given at construction.
 */
package app.player;

import listeners.ListenerList;

public final class PlayerSwitchAction implements ListenerList.Event
{
    /**
     * Codes 0 to 4 map to primary, secondary, audio, subtitle and video; every other value falls
     * to onSwitchDefault.
     */
    public final int opcode;

    public PlayerSwitchAction(PlayerEventListener.EventInfo callback, int state)
    {
        this.opcode = state;
    }

    @Override
    public final void invoke(Object v)
    {
        // Each branch returns right after its one call, so exactly one callback runs per delivery.
        switch (this.opcode) {
            case 0:
                ((PlayerEventListener) v).onSwitchPrimary();
                return;
            case 1:
                ((PlayerEventListener) v).onSwitchSecondary();
                return;
            case 2:
                ((PlayerEventListener) v).onSwitchAudio();
                return;
            case 3:
                ((PlayerEventListener) v).onSwitchSubtitle();
                return;
            case 4:
                ((PlayerEventListener) v).onSwitchVideo();
                return;
            default:
                ((PlayerEventListener) v).onSwitchDefault();
                return;
        }
    }
}
