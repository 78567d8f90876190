/*
 * Delivers a format event to a PlayerEventListener, picking one of two fixed call sequences by the
 * type given at construction.
 */
package app.player;

import com.google.android.exoplayer2.Format;

import decoder.DecoderEvaluation;

import listeners.ListenerList;

public final class PlayerFormatAction implements ListenerList.Event
{
    /**
     * 0 selects the change sequence (changed, applied); any other value, negatives included,
     * selects the reset sequence (reset, cleared).
     */
    public final int opcode;

    public PlayerFormatAction(PlayerEventListener.EventInfo callback, Format format, DecoderEvaluation selector, int type)
    {
        this.opcode = type;
    }

    @Override
    public final void invoke(Object v)
    {
        // Both sequences end with onFormatCommitted, so a listener sees a commit after either a
        // change or a reset.
        switch (this.opcode) {
            case 0: {
                PlayerEventListener player = (PlayerEventListener) v;
                player.onFormatChanged();
                player.onFormatApplied();
                player.onFormatCommitted();
                return;
            }
            default: {
                PlayerEventListener player = (PlayerEventListener) v;
                player.onFormatReset();
                player.onFormatCleared();
                player.onFormatCommitted();
            }
        }
    }
}
