package app.player;

import com.google.android.exoplayer2.source.TrackGroupArray;

import tracks.TrackSelections;

/**
 * Told of the player's events by the Player*Action classes and ResultCallback kind 0.
 */
public interface PlayerEventListener {
    void handleError();

    void onFormatChanged();

    void onFormatApplied();

    void onFormatCommitted();

    void onFormatReset();

    void onFormatCleared();

    void onPositionUpdate();

    void onPositionReset();

    void prepareSource();

    void updateState();

    void refresh();

    void seekTo();

    void onStateChanged();

    void onStart();

    void onResume();

    void onStop();

    void onPause();

    void onReset();

    void onSwitchPrimary();

    void onSwitchSecondary();

    void onSwitchAudio();

    void onSwitchSubtitle();

    void onSwitchVideo();

    void onSwitchDefault();

    void onTrackChanged();

    void onTrackReset();

    /**
     * Receives the track groups together with their current selections; eventInfo tells when and
     * where in the playback this happened.
     */
    void onTrackGroupsReady(EventInfo eventInfo, TrackGroupArray trackGroups, TrackSelections trackSelections);

    /**
     * When and where in the playback an event happened.
     */
    final class EventInfo {
    }
}
