/*
 * Delivers a prepare event to a PlayerEventListener as two calls made in a fixed order.
 */
package app.player;

import com.google.android.exoplayer2.Player;

import listeners.ListenerList;

public final class PlayerPrepareAction implements ListenerList.Event
{
    public PlayerPrepareAction(PlayerEventListener.EventInfo callback, int state, Player.PositionInfo seconds, Player.PositionInfo days)
    {
    }

    @Override
    public final void invoke(Object v)
    {
        PlayerEventListener player = (PlayerEventListener) v;
        // prepareSource runs before updateState, so the listener updates its state only after the
        // source step has run.
        player.prepareSource();
        player.updateState();
    }
}
