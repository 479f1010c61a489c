/*
 * Builds a tree of child layers from layer models and drives them as one unit. The constructor
 * creates the children, pairs each matted layer with the layer that serves as its matte, and then
 * links children to their parents by id. setProgress converts the incoming progress through
 * optional time remapping, time stretch and an offset, then passes it to every child. drawLayer
 * draws the children under a clip, inside an offscreen layer when needed. hasMasks and
 * hasDescendantMatte cache their answers in nullable Boolean fields.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

import java.util.ArrayList;
import java.util.List;

public class CompositionLayer extends BaseLayer {

  /**
   * Holds the top-level children in model order; layers used as mattes are kept out of this list.
   */
  private final List<BaseLayer> layers = new ArrayList<>();
  private final RectF newClipRect = new RectF();
  private final RectF rect = new RectF();
  private Paint layerPaint = new Paint();
  /**
   * Null when there is no time remap, and setProgress chooses its path on this.
   */
  @Nullable private KeyframeAnimation2<Float, Float> timeRemapping;
  /**
   * Both caches stay null until first computed and afterwards hold the answer.
   */
  @Nullable private Boolean hasMasks;
  @Nullable private Boolean hasMatte;

  public CompositionLayer(
      LottieDrawable lottieDrawable, Layer layerModel, List<Layer> layerModels,
      LottieComposition composition) {
    super(lottieDrawable, layerModel);

    if (layerModel.getTimeRemapping() != null) {
      timeRemapping = layerModel.getTimeRemapping().createAnimation();
      addAnimation(timeRemapping);
      timeRemapping.addUpdateListener(this);
    } else {
      timeRemapping = null;
    }

    LongSparseArray<BaseLayer> layerMap = new LongSparseArray<>(composition.getPrecomps().size());

    BaseLayer mattedLayer = null;
    // Walks the models from last to first, so a layer with an ADD or INVERT matte is seen before
    // the model just ahead of it, which then becomes its matte. Example: for models [A, B] where B
    // uses ADD, B is added and remembered, then A is attached as B's matte and never enters
    // layers.
    for (int i = layerModels.size() - 1; i >= 0; i --) {
      Layer lm = layerModels.get(i);
      BaseLayer layer = BaseLayer.forLayer(lm, lottieDrawable, composition);
      // A model for which forLayer returns null gets no map entry and does not use up a pending
      // matte slot.
      if (layer == null) {
        continue;
      }
      layerMap.put(layer.getLayerModel().getId(), layer);

      if (mattedLayer != null) {
        mattedLayer.setMatteLayer(layer);
        mattedLayer = null;
      } else {
        // Inserting at index 0 while iterating backwards leaves layers in the original model
        // order.
        layers.add(0, layer);
        switch (lm.getMatteType()) {
          case ADD:
          case INVERT:
            mattedLayer = layer;
            break;
          default:
            break;
        }
      }
    }

    // Parent lookup runs only after every layer exists, so a parent can appear anywhere in the
    // model list. An id with no matching layer leaves the child without a parent.
    for (int i = 0; i < layerMap.size(); i++) {
      long layerId = layerMap.keyAt(i);
      BaseLayer layerView = layerMap.get(layerId);
      if (layerView == null) {
        continue;
      }
      BaseLayer parentLayer = layerMap.get(layerView.getLayerModel().getParentId());
      if (parentLayer != null) {
        layerView.setParentLayer(parentLayer);
      }
    }
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    super.getBounds(outBounds, parentMatrix, applyParents);
    // RectF.union ignores an empty rectangle, so a child reporting zero bounds does not widen the
    // result. rect is reset first so that a child writing nothing adds nothing.
    for (int i = layers.size() - 1; i >= 0; i--) {
      rect.set(0, 0, 0, 0);
      layers.get(i).getBounds(rect, boundsMatrix, true);
      outBounds.union(rect);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> void addValueCallback(T property, @Nullable TypeEvaluator<T> callback) {
    super.addValueCallback(property, callback);
    // A null callback removes remapping, so setProgress falls back to the stretch-and-offset path.
    // A non-null callback replaces any keyframe remapping.
    if (property == LottieProperty.TIME_REMAP) {
      if (callback == null) {
        timeRemapping = null;
      } else {
        timeRemapping = new ValueCallbackKeyframeAnimation<>((TypeEvaluator<Float>) callback);
        timeRemapping.addUpdateListener(this);
        addAnimation(timeRemapping);
      }
    }
  }

  public boolean hasMasks() {
    // Searches only ShapeLayer children and nested compositions, recursing into the latter, and
    // stops at the first hit.
    if (hasMasks == null) {
      for (int i = layers.size() - 1; i >= 0; i--) {
        BaseLayer layer = layers.get(i);
        if (layer instanceof ShapeLayer) {
          if (layer.hasMasksOnThisLayer()) {
            hasMasks = true;
            return true;
          }
        } else if (layer instanceof CompositionLayer) {
          CompositionLayer compositionLayer = (CompositionLayer) layer;
          if (compositionLayer.hasMasks()) {
            hasMasks = true;
            return true;
          }
        }
      }
      hasMasks = false;
    }
    return hasMasks;
  }

  public boolean hasDescendantMatte() {
    // Checks this layer and its direct children only; mattes deeper inside nested compositions are
    // not searched.
    if (hasMatte == null) {
      if (hasMatteOnThisLayer()) {
        hasMatte = true;
        return true;
      }
      for (int i = layers.size() - 1; i >= 0; i --) {
        BaseLayer layer = layers.get(i);
        if (layer.hasMatteOnThisLayer()) {
          hasMatte = true;
          return true;
        }
      }

      hasMatte = false;
    }
    return hasMatte;
  }

  @Override
  public void resolveChildKeyPath(
      KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    for (int i = 0; i < layers.size(); i++) {
      layers.get(i).resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
    }
  }

  @Override
  public void setProgress(@FloatRange(from = 0f, to = 1f) float progress) {
    super.setProgress(progress);
    // Remapping replaces the incoming progress entirely: the remapped value times the stretch,
    // minus the start frame, divided by the duration. Example: 100 frames gives a duration of
    // 100.01, and a value of 50 with stretch 1 and start 0 gives about 0.49995. The added 0.01
    // keeps the divisor above zero for a zero-frame composition.
    if (timeRemapping != null) {
      LottieComposition composition = lottieDrawable.getComposition();
      float duration = composition.getDurationFrames() + 0.01f;
      float layerDelayTimeSecs = layerModel.O8〇oO8〇88bbzf().getStartFrame();
      float remappedTime =
          (timeRemapping.getValue() * layerModel.O8〇oO8〇88bbzf().getTimeStretch()) - layerDelayTimeSecs;
      progress = remappedTime / duration;
    }
    // A zero stretch is skipped so the division cannot divide by zero.
    if (layerModel.getTimeStretch() != 0) {
      progress /= layerModel.getTimeStretch();
    }
    // The O〇o8ooOo〇bbzf() offset applies only without remapping, because the remapped path already
    // subtracts its own start frame.
    if (timeRemapping == null) {
      progress -= layerModel.O〇o8ooOo〇bbzf();
    }
    for (int i = layers.size() - 1; i >= 0; i --) {
      layers.get(i).setProgress(progress);
    }
  }

  @Override
  public void drawLayer(Canvas canvas, Matrix parentMatrix, int alpha) {
    LottieTrace.beginSection("CompositionLayer#draw");
    // The clip runs from the origin to the values of 〇00oOOobbzf() and 〇〇bbzf(), then is mapped
    // into canvas space by parentMatrix.
    newClipRect.set(0, 0, layerModel.〇00oOOobbzf(), layerModel.〇〇bbzf());
    parentMatrix.mapRect(newClipRect);

    // Offscreen drawing needs the drawable's o〇0〇OoObbzf() flag, more than one child and partial
    // alpha. With a single child or full opacity, passing alpha straight down gives the same
    // result.
    boolean isDrawingWithOffscreenLayer =
        lottieDrawable.o〇0〇OoObbzf() && layers.size() > 1 && alpha != 255;

    // With an offscreen layer the alpha is applied by the layer paint, so children draw opaque.
    int childAlpha = isDrawingWithOffscreenLayer ? 255 : alpha;
    if (isDrawingWithOffscreenLayer) {
      layerPaint.setAlpha(alpha);
      Utils.saveLayerCompat(canvas, newClipRect, layerPaint);
    } else {
      // The single restore after the loop undoes whichever save was taken here.
      canvas.save();
    }

    // Iterating from the end draws the first list entry last, so that entry appears on top.
    for (int i = layers.size() - 1; i >= 0; i--) {
      // A layer is skipped when clipping leaves nothing to draw.
      boolean nonEmptyClip = true;
      // An empty clip rect turns clipping off rather than hiding every child.
      if (!newClipRect.isEmpty()) {
        nonEmptyClip = canvas.clipRect(newClipRect);
      }
      if (nonEmptyClip) {
        layers.get(i).draw(canvas, parentMatrix, childAlpha);
      }
    }
    canvas.restore();

    // Must pair with the beginSection call above for the trace to close.
    LottieTrace.endSection("CompositionLayer#draw");
  }
}
