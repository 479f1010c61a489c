/*
 * Binds the education_piece_idiom_view_verse layout, a ConstraintLayout root holding one image and
 * one text view. EducationPieceIdiomViewBinding also uses it to bind each included copy of that
 * layout.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationPieceIdiomViewVerseBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final ImageView pieceVerImg;
   @NonNull
   public final TextView pieceVerText;

   private EducationPieceIdiomViewVerseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView pieceVerImg, @NonNull TextView pieceVerText) {
      this.rootView = rootView;
      this.pieceVerImg = pieceVerImg;
      this.pieceVerText = pieceVerText;
   }

   @NonNull
   public static EducationPieceIdiomViewVerseBinding bind(@NonNull View rootView) {
      // piece_ver_text is looked up only after piece_ver_img is found, so when both are missing
      // the error names piece_ver_img.
      int id = R.id.piece_ver_img;
      ImageView pieceVerImg = rootView.findViewById(id);
      if (pieceVerImg != null) {
         id = R.id.piece_ver_text;
         TextView pieceVerText = rootView.findViewById(id);
         if (pieceVerText != null) {
            // When called for an included copy, the view passed in is the include's root, so that
            // root must be a ConstraintLayout for the cast to succeed.
            return new EducationPieceIdiomViewVerseBinding((ConstraintLayout)rootView, pieceVerImg, pieceVerText);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("").concat(missingId));
   }

   @NonNull
   public static EducationPieceIdiomViewVerseBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static EducationPieceIdiomViewVerseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout is inflated detached against parent and then added explicitly only if
      // attachToParent is true.
      View root = inflater.inflate(R.layout.education_piece_idiom_view_verse, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
