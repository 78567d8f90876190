/*
 * Wraps a playback error as a ListenerList event; delivering it casts the listener to
 * PlayerEventListener and calls its handleError method with no arguments.
 */
package app.player;

import java.io.IOException;

import listeners.ListenerList;

import media.LoadInfo;
import media.MediaData;

public final class PlayerErrorAction implements ListenerList.Event
{
    public PlayerErrorAction(PlayerEventListener.EventInfo callback, LoadInfo watchdog, MediaData hold, IOException exception, boolean primary)
    {
    }

    @Override
    public final void invoke(Object v)
    {
        PlayerEventListener player = (PlayerEventListener) v;
        player.handleError();
    }
}
