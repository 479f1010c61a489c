/*
 * Holds references to a LinearLayout root and its one TextView child from a single layout
 * resource. Inflation through either overload finishes in bind, which looks the child up under
 * R.id.tv_text. It then either returns a new holder or throws when the child cannot be found.
 */
package com.obraren.game.commongamenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.game.commongamenew.R;

import unnamed.StringDecoder;

public final class BbzfxiaomiComJklkBbzfCodeSpmvja0ActivityNorbye4Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView text;

    private BbzfxiaomiComJklkBbzfCodeSpmvja0ActivityNorbye4Binding(@NonNull LinearLayout rootView,
                                                                   @NonNull TextView tvText) {
        this.rootView = rootView;
        this.text = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BbzfxiaomiComJklkBbzfCodeSpmvja0ActivityNorbye4Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout parameters are not
        // generated for any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbzfxiaomiComJklkBbzfCodeSpmvja0ActivityNorbye4Binding inflate(@NonNull LayoutInflater inflater,
                                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied manually after inflation rather than inside inflate; when it
        // is true, parent must not be null.
        View root = inflater.inflate(R.layout.bbzfxiaomi_com_solrinex_bbzf_code_spmvja0_activity_norbye4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbzfxiaomiComJklkBbzfCodeSpmvja0ActivityNorbye4Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_text;
            TextView tvText = rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            return new BbzfxiaomiComJklkBbzfCodeSpmvja0ActivityNorbye4Binding((LinearLayout) rootView, tvText);
        }
        // Builds the error text from the failed id's resource name, so a layout lacking tv_text
        // fails with a NullPointerException naming that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
