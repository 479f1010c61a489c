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
import com.google.android.exoplayer2.audio.AudioSink;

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
    public boolean O8〇oO8〇88bbzf(Format format) {
        return audioSink.O8〇oO8〇88bbzf(format);
    }

    @Override
    public void OO〇8bbzf(O8u3007oO8u300788bbzf listener) {
        audioSink.OO〇8bbzf(listener);
    }

    @Override
    public void Oo0bbzf(AudioAttributes audioAttributes) {
        audioSink.Oo0bbzf(audioAttributes);
    }

    @Override
    public boolean Oobbzf() {
        return audioSink.Oobbzf();
    }

    @Override
    public void O〇80Oo0Obbzf() throws WriteException {
        audioSink.O〇80Oo0Obbzf();
    }

    @Override
    public void O〇o8ooOo〇bbzf() {
        audioSink.O〇o8ooOo〇bbzf();
    }

    @Override
    public void O〇〇〇obbzf(int audioSessionId) {
        audioSink.O〇〇〇obbzf(audioSessionId);
    }

    @Override
    public void flush() {
        audioSink.flush();
    }

    @Override
    public long o0o8〇bbzf(boolean sourceEnded) {
        return audioSink.o0o8〇bbzf(sourceEnded);
    }

    @Override
    public void o8o0bbzf(AuxEffectInfo auxEffectInfo) {
        audioSink.o8o0bbzf(auxEffectInfo);
    }

    @Override
    public int oo0〇OO〇O8bbzf(Format format) {
        return audioSink.oo0〇OO〇O8bbzf(format);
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
    public boolean 〇00oOOobbzf(ByteBuffer buffer, long presentationTimeUs, int encodedAccessUnitCount) throws InitializationException, WriteException {
        return audioSink.〇00oOOobbzf(buffer, presentationTimeUs, encodedAccessUnitCount);
    }

    /**
     * The nullable outputChannels array is passed on as the same reference, so null reaches the
     * delegate as null, and a ConfigurationException from the delegate propagates unchanged.
     */
    @Override
    public void 〇8〇0bbzf(Format inputFormat, int specifiedBufferSize, @Nullable int[] outputChannels) throws ConfigurationException {
        audioSink.〇8〇0bbzf(inputFormat, specifiedBufferSize, outputChannels);
    }

    @Override
    public void 〇O8bbzf(PlaybackEvents playbackParameters) {
        audioSink.〇O8bbzf(playbackParameters);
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
    public void 〇O〇bbzf(boolean skipSilenceEnabled) {
        audioSink.〇O〇bbzf(skipSilenceEnabled);
    }

    @Override
    public PlaybackEvents 〇o0〇o0bbzf() {
        return audioSink.〇o0〇o0bbzf();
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
