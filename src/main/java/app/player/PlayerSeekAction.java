/*
 * Seek event for ListenerList: delivery casts the listener to PlayerEventListener and calls its
 * seekTo method with no arguments.
 */
package app.player;

import listeners.ListenerList;

public final class PlayerSeekAction implements ListenerList.Event
{
    public PlayerSeekAction(PlayerEventListener.EventInfo callback, long clock)
    {
    }

    @Override
    public final void invoke(Object v)
    {
        PlayerEventListener player = (PlayerEventListener) v;
        player.seekTo();
    }
}
