/*
 * Binds the education_fragment_capture_search layout: a CameraX PreviewView, a focus image, a
 * nested function container and three QMUI alpha text views for close, photograph and search. bind
 * looks up all six children by ID in a fixed order and builds the binding only when every one is
 * found. Both inflate overloads funnel into bind, and getRoot returns the ConstraintLayout that
 * was searched.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.education.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

import unnamed.StringDecoder;

public final class EducationFragmentCaptureSearchBinding implements ViewBinding {
  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final QMUIAlphaTextView closeButton;

  @NonNull
  public final ImageView focusImage;

  @NonNull
  public final ConstraintLayout functionRoot;

  @NonNull
  public final QMUIAlphaTextView photoGraphButton;

  @NonNull
  public final QMUIAlphaTextView searchButton;

  private EducationFragmentCaptureSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView cameraPreview, @NonNull QMUIAlphaTextView closeButton,
      @NonNull ImageView focusImage, @NonNull ConstraintLayout functionRoot,
      @NonNull QMUIAlphaTextView photoGraphButton, @NonNull QMUIAlphaTextView searchButton) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.closeButton = closeButton;
    this.focusImage = focusImage;
    this.functionRoot = functionRoot;
    this.photoGraphButton = photoGraphButton;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Set once in the constructor from the view that bind searched; it is the same object getRoot
   * hands back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public static EducationFragmentCaptureSearchBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    // A failed lookup jumps past the return to the throw below, where getResourceName turns the
    // saved numeric ID into its resource name. For example, a missing R.id.focus yields a message
    // ending in that ID's entry name.
    missingId: {
      id = R.id.camera;
      PreviewView cameraPreview = rootView.findViewById(id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.close;
      QMUIAlphaTextView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.focus;
      ImageView focusImage = rootView.findViewById(id);
      if (focusImage == null) {
        break missingId;
      }

      id = R.id.functionRoot;
      // functionRoot is a ConstraintLayout nested under the root, so it is found by ID like the
      // buttons and is not the root itself.
      ConstraintLayout functionRoot = rootView.findViewById(id);
      if (functionRoot == null) {
        break missingId;
      }

      id = R.id.photoGraph;
      QMUIAlphaTextView photoGraphButton = rootView.findViewById(id);
      if (photoGraphButton == null) {
        break missingId;
      }

      id = R.id.search;
      QMUIAlphaTextView searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      // The cast requires the searched view to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new EducationFragmentCaptureSearchBinding((ConstraintLayout) rootView, cameraPreview,
          closeButton, focusImage, functionRoot, photoGraphButton, searchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }

  @NonNull
  public static EducationFragmentCaptureSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root gets no layout params
    // generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationFragmentCaptureSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_fragment_capture_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
