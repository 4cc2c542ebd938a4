// Stand-in for ijkplayer's IMediaPlayer (tv.danmaku.ijk.media.player; needs native code): only the
// constant the app reads, with the value of android.media.MediaPlayer's constant of that name.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {

    int MEDIA_INFO_VIDEO_RENDERING_START = 3;
}
