/*
 * When delivered, casts the listener to PlayerEventListener and calls refresh; a listener of
 * another type throws ClassCastException.
 */
package app.player;

import listeners.ListenerList;

public final class PlayerRefreshAction implements ListenerList.Event
{
    public PlayerRefreshAction(PlayerEventListener.EventInfo callback, int state, int type)
    {
    }

    @Override
    public final void invoke(Object v)
    {
        PlayerEventListener player = (PlayerEventListener) v;
        player.refresh();
    }
}
