/*
 * Wraps another AudioSink and forwards every interface call to it unchanged, returning its results
 * as they are and letting its checked exceptions reach the caller. The wrapper keeps no state
 * beyond the wrapped sink, so the order of calls, buffering and playback state all live in the
 * delegate. Because the class is not final, a subclass can override a single method to change one
 * behaviour while every other call still passes straight through.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.audio.AuxEffectInfo;

import java.nio.ByteBuffer;

public class DelegatingAudioSink implements AudioSink {
    /**
     * Every call goes to this sink; it is set once in the constructor and never replaced, so all
     * calls on one wrapper reach the same delegate.
     */
    private final AudioSink audioSink;

    /**
     * Stores the given sink without checking it; a null sink makes the first forwarded call throw
     * NullPointerException.
     */
    public DelegatingAudioSink(AudioSink sink) {
        audioSink = sink;
    }

    @Override
    public boolean supportsFormat(Format format) {
        return audioSink.supportsFormat(format);
    }

    @Override
    public void setListener(Listener listener) {
        audioSink.setListener(listener);
    }

    @Override
    public void setAudioAttributes(AudioAttributes audioAttributes) {
        audioSink.setAudioAttributes(audioAttributes);
    }

    @Override
    public boolean Oobbzf() {
        return audioSink.Oobbzf();
    }

    @Override
    public void playToEndOfStream() throws WriteException {
        audioSink.playToEndOfStream();
    }

    @Override
    public void O〇o8ooOo〇bbzf() {
        audioSink.O〇o8ooOo〇bbzf();
    }

    @Override
    public void setAudioSessionId(int audioSessionId) {
        audioSink.setAudioSessionId(audioSessionId);
    }

    @Override
    public void flush() {
        audioSink.flush();
    }

    @Override
    public long getCurrentPositionUs(boolean sourceEnded) {
        return audioSink.getCurrentPositionUs(sourceEnded);
    }

    @Override
    public void setAuxEffectInfo(AuxEffectInfo auxEffectInfo) {
        audioSink.setAuxEffectInfo(auxEffectInfo);
    }

    @Override
    public int getFormatSupport(Format format) {
        return audioSink.getFormatSupport(format);
    }

    @Override
    public void pause() {
        audioSink.pause();
    }

    @Override
    public void play() {
        audioSink.play();
    }

    @Override
    public void reset() {
        audioSink.reset();
    }

    @Override
    public void setVolume(float volume) {
        audioSink.setVolume(volume);
    }

    /**
     * Hands the buffer, timestamp and count through untouched and returns the delegate's boolean
     * as is; InitializationException and WriteException from the delegate reach the caller
     * unwrapped.
     */
    @Override
    public boolean handleBuffer(ByteBuffer buffer, long presentationTimeUs, int encodedAccessUnitCount) throws InitializationException, WriteException {
        return audioSink.handleBuffer(buffer, presentationTimeUs, encodedAccessUnitCount);
    }

    /**
     * The nullable outputChannels array is passed on as the same reference, so null reaches the
     * delegate as null, and a ConfigurationException from the delegate propagates unchanged.
     */
    @Override
    public void configure(Format inputFormat, int specifiedBufferSize, @Nullable int[] outputChannels) throws ConfigurationException {
        audioSink.configure(inputFormat, specifiedBufferSize, outputChannels);
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        audioSink.setPlaybackParameters(playbackParameters);
    }

    @Override
    public void 〇Obbzf() {
        audioSink.〇Obbzf();
    }

    @Override
    public boolean 〇Ooobbzf() {
        return audioSink.〇Ooobbzf();
    }

    @Override
    public void setSkipSilenceEnabled(boolean skipSilenceEnabled) {
        audioSink.setSkipSilenceEnabled(skipSilenceEnabled);
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return audioSink.getPlaybackParameters();
    }

    @Override
    public void 〇oObbzf() {
        audioSink.〇oObbzf();
    }

    @Override
    public void 〇o〇0O〇0Obbzf() {
        audioSink.〇o〇0O〇0Obbzf();
    }

    @Override
    public boolean 〇〇bbzf() {
        return audioSink.〇〇bbzf();
    }
}
