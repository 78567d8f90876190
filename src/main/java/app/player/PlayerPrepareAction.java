package app.player;

import listeners.ListenerList;

public final class PlayerPrepareAction implements ListenerList.Event
{
    /**
     * The constructor arguments are dropped; invoke prepares the source before updating state.
     */
    public PlayerPrepareAction(PlayerEventListener.EventInfo callback, int state, com.google.android.exoplayer2.q_2.f_2 seconds, com.google.android.exoplayer2.q_2.f_2 days)
    {
    }

    @Override
    public final void invoke(Object v)
    {
        PlayerEventListener player = (PlayerEventListener) v;
        player.prepareSource();
        player.updateState();
    }
}
