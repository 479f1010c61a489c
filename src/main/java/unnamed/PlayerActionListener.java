/*
 * Declares callbacks that take a Player and return a boolean, one for each action: play, pause,
 * next, seek, stop, repeat, shuffle, item choice and play-when-ready. It also declares state
 * queries. The interface is marked deprecated.
 */
package unnamed;

import com.google.android.exoplayer2.Player;

@Deprecated
public interface PlayerActionListener {
  boolean onPlayerEvent(Player player, Player.Events events);

  boolean isPlayerReady(Player player);

  boolean isEnabled();

  boolean isActive();

  boolean onPlayWhenReady(Player player, boolean playWhenReady);

  boolean onNext(Player player);

  boolean onPlay(Player player);

  boolean onPause(Player player);

  boolean onMediaItem(Player player, int mediaItemIndex);

  boolean onSeek(Player player, int mediaItemIndex, long positionMs);

  boolean onStop(Player player);

  boolean onRepeat(Player player, boolean repeatEnabled);

  boolean onShuffle(Player player, boolean shuffleEnabled);
}
