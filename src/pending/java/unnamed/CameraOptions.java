/*
 * Reads a dozen camera options from a styled attribute array once, at construction, and stores
 * each one as the raw int it found. When an attribute is absent, it falls back to that control
 * type's default value. The getters later turn each stored int back into its control type by
 * calling that type's fromValue on every call, so no converted object is kept. The Context is used
 * only to compute the facing default. The TypedArray is read but never recycled here, so the
 * caller still owns it.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.R;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.AudioCodec;
import com.otaliastudios.cameraview.controls.Engine;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Grid;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.controls.VideoCodec;
import com.otaliastudios.cameraview.controls.WhiteBalance;

/**
 * Holds the raw option values read from the CameraView attributes and
 * converts them back to their control types on request.
 */
public class CameraOptions {

    /**
     * Raw attribute ints, not checked when stored; what an unknown value becomes is decided by the
     * matching fromValue in the getter.
     */
    private int preview;
    private int engine;
    private int grid;
    private int hdr;
    private int audio;
    private int audioCodec;
    private int videoCodec;
    private int facing;
    private int flash;
    private int mode;
    private int whiteBalance;
    private int pictureFormat;

    /**
     * Each read is independent, so the order of these assignments does not matter; an attribute
     * missing from the array yields the default passed as the second argument.
     */
    public CameraOptions(@NonNull Context context, @NonNull TypedArray a) {
        this.preview = a.getInteger(
                R.styleable.CameraView_cameraPreview,
                Preview.DEFAULT.value());
        // Unlike the other defaults, this one is a call taking the context rather than a constant,
        // which is why the constructor needs a Context at all.
        this.facing = a.getInteger(
                R.styleable.CameraView_cameraFacing,
                Facing.DEFAULT(context).value());
        this.flash = a.getInteger(
                R.styleable.CameraView_cameraFlash,
                Flash.DEFAULT.value());
        this.grid = a.getInteger(
                R.styleable.CameraView_cameraGrid,
                Grid.DEFAULT.value());
        this.whiteBalance = a.getInteger(
                R.styleable.CameraView_cameraWhiteBalance,
                WhiteBalance.DEFAULT.value());
        this.mode = a.getInteger(
                R.styleable.CameraView_cameraMode,
                Mode.DEFAULT.value());
        this.hdr = a.getInteger(
                R.styleable.CameraView_cameraHdr,
                Hdr.DEFAULT.value());
        this.audio = a.getInteger(
                R.styleable.CameraView_cameraAudio,
                Audio.DEFAULT.value());
        this.videoCodec = a.getInteger(
                R.styleable.CameraView_cameraVideoCodec,
                VideoCodec.DEFAULT.value());
        this.audioCodec = a.getInteger(
                R.styleable.CameraView_cameraAudioCodec,
                AudioCodec.DEFAULT.value());
        this.engine = a.getInteger(
                R.styleable.CameraView_cameraEngine,
                Engine.DEFAULT.value());
        this.pictureFormat = a.getInteger(
                R.styleable.CameraView_cameraPictureFormat,
                PictureFormat.DEFAULT.value());
    }

    /**
     * Each getter converts on every call, so repeated calls return whatever fromValue yields for
     * the same stored int.
     */
    @NonNull
    public Audio getAudio() {
        return Audio.fromValue(audio);
    }

    @NonNull
    public VideoCodec getVideoCodec() {
        return VideoCodec.fromValue(videoCodec);
    }

    @NonNull
    public Grid getGrid() {
        return Grid.fromValue(grid);
    }

    @NonNull
    public WhiteBalance getWhiteBalance() {
        return WhiteBalance.fromValue(whiteBalance);
    }

    @NonNull
    public Preview getPreview() {
        return Preview.fromValue(preview);
    }

    @NonNull
    public Engine getEngine() {
        return Engine.fromValue(engine);
    }

    @NonNull
    public Hdr getHdr() {
        return Hdr.fromValue(hdr);
    }

    @NonNull
    public AudioCodec getAudioCodec() {
        return AudioCodec.fromValue(audioCodec);
    }

    @NonNull
    public Facing getFacing() {
        return Facing.fromValue(facing);
    }

    @NonNull
    public Flash getFlash() {
        return Flash.fromValue(flash);
    }

    @NonNull
    public Mode getMode() {
        return Mode.fromValue(mode);
    }

    @NonNull
    public PictureFormat getPictureFormat() {
        return PictureFormat.fromValue(pictureFormat);
    }
}
