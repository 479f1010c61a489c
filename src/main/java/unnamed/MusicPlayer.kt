package unnamed

typealias MusicPlayer = com.google.android.exoplayer2.ExoPlayer
typealias ExoPlayer = com.google.android.exoplayer2.ExoPlayer
typealias MediaItem = com.google.android.exoplayer2.MediaItem
