/*
 * Binds the education_piece_idiom_view layout, whose ConstraintLayout root holds back, container
 * and que images, a RecyclerView, a title text, a LinearLayout and four included sub-layouts. Each
 * sub-layout is itself bound as an EducationPieceIdiomViewVerseBinding. bind resolves every plain
 * child and every sub-layout before building the object, so the four verse fields are fully
 * populated bindings rather than raw views. The inflate overloads only inflate and delegate to
 * bind, and getRoot hands back the root view.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationPieceIdiomViewBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final ImageView inkPieceBack;
   @NonNull
   public final ImageView inkPieceContainer;
   /**
    * Each verse field is a nested binding whose own root and children come from the included
    * sub-layout found under ink_piece_first, ink_piece_second, ink_piece_third or ink_piece_forth.
    */
   @NonNull
   public final EducationPieceIdiomViewVerseBinding inkPieceFirst;
   @NonNull
   public final EducationPieceIdiomViewVerseBinding inkPieceForth;
   @NonNull
   public final ImageView inkPieceQue;
   @NonNull
   public final RecyclerView inkPieceRecycler;
   @NonNull
   public final EducationPieceIdiomViewVerseBinding inkPieceSecond;
   @NonNull
   public final EducationPieceIdiomViewVerseBinding inkPieceThird;
   @NonNull
   public final TextView inkPieceTitle;
   @NonNull
   public final LinearLayout inkPieceVer;

   private EducationPieceIdiomViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView inkPieceBack, @NonNull ImageView inkPieceContainer, @NonNull EducationPieceIdiomViewVerseBinding inkPieceFirst, @NonNull EducationPieceIdiomViewVerseBinding inkPieceForth, @NonNull ImageView inkPieceQue, @NonNull RecyclerView inkPieceRecycler, @NonNull EducationPieceIdiomViewVerseBinding inkPieceSecond, @NonNull EducationPieceIdiomViewVerseBinding inkPieceThird, @NonNull TextView inkPieceTitle, @NonNull LinearLayout inkPieceVer) {
      this.rootView = rootView;
      this.inkPieceBack = inkPieceBack;
      this.inkPieceContainer = inkPieceContainer;
      this.inkPieceFirst = inkPieceFirst;
      this.inkPieceForth = inkPieceForth;
      this.inkPieceQue = inkPieceQue;
      this.inkPieceRecycler = inkPieceRecycler;
      this.inkPieceSecond = inkPieceSecond;
      this.inkPieceThird = inkPieceThird;
      this.inkPieceTitle = inkPieceTitle;
      this.inkPieceVer = inkPieceVer;
   }

   @NonNull
   public static EducationPieceIdiomViewBinding bind(@NonNull View rootView) {
      // Children are resolved in alphabetical field order, so ink_piece_forth is looked up before
      // ink_piece_second and ink_piece_third. The first missing one stops the chain, and id keeps
      // its value for the error message.
      int id = R.id.ink_piece_back;
      ImageView inkPieceBack = rootView.findViewById(id);
      if (inkPieceBack != null) {
         id = R.id.ink_piece_container;
         ImageView inkPieceContainer = rootView.findViewById(id);
         if (inkPieceContainer != null) {
            id = R.id.ink_piece_first;
            // verseView is a plain View reused for all four sub-layouts. Only a found view is
            // passed on, so a missing sub-layout fails with this layout's id.
            View verseView = rootView.findViewById(id);
            if (verseView != null) {
               // The nested bind runs immediately and throws its own NullPointerException if the
               // sub-layout lacks piece_ver_img or piece_ver_text. In that case the failure names
               // an id from the verse layout rather than this one.
               EducationPieceIdiomViewVerseBinding inkPieceFirst = EducationPieceIdiomViewVerseBinding.bind(verseView);
               id = R.id.ink_piece_forth;
               verseView = rootView.findViewById(id);
               if (verseView != null) {
                  EducationPieceIdiomViewVerseBinding inkPieceForth = EducationPieceIdiomViewVerseBinding.bind(verseView);
                  id = R.id.ink_piece_que;
                  ImageView inkPieceQue = rootView.findViewById(id);
                  if (inkPieceQue != null) {
                     id = R.id.ink_piece_recycler;
                     RecyclerView inkPieceRecycler = rootView.findViewById(id);
                     if (inkPieceRecycler != null) {
                        id = R.id.ink_piece_second;
                        verseView = rootView.findViewById(id);
                        if (verseView != null) {
                           EducationPieceIdiomViewVerseBinding inkPieceSecond = EducationPieceIdiomViewVerseBinding.bind(verseView);
                           id = R.id.ink_piece_third;
                           verseView = rootView.findViewById(id);
                           if (verseView != null) {
                              EducationPieceIdiomViewVerseBinding inkPieceThird = EducationPieceIdiomViewVerseBinding.bind(verseView);
                              id = R.id.ink_piece_title;
                              TextView inkPieceTitle = rootView.findViewById(id);
                              if (inkPieceTitle != null) {
                                 id = R.id.ink_piece_ver;
                                 LinearLayout inkPieceVer = rootView.findViewById(id);
                                 if (inkPieceVer != null) {
                                    // Casts only the outer root; each nested binding has already
                                    // cast its own sub-layout root to ConstraintLayout inside its
                                    // bind call.
                                    return new EducationPieceIdiomViewBinding((ConstraintLayout)rootView, inkPieceBack, inkPieceContainer, inkPieceFirst, inkPieceForth, inkPieceQue, inkPieceRecycler, inkPieceSecond, inkPieceThird, inkPieceTitle, inkPieceVer);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      // id names the first view the chain did not find. getResourceName turns it into a string of
      // the form package:id/name, which is appended to the message.
      throw new NullPointerException(StringDecoder.decode("").concat(missingId));
   }

   @NonNull
   public static EducationPieceIdiomViewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static EducationPieceIdiomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches, so the addView below is the only place the root joins parent,
      // and a true flag with a null parent fails there.
      View root = inflater.inflate(R.layout.education_piece_idiom_view, parent, false);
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
