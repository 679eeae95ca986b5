/*
 * Binds the act_edit_name layout to final references: a nested title binding, an EditText and two
 * TextViews. inflate builds the tree from the layout resource and delegates to bind, which
 * resolves the ids in a fixed order and either returns a complete instance or throws with the
 * first missing id.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;

public final class ActEditNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding commonTitle;

  /**
   * Taken from a generic findViewById, so a view under et_editName_user that is not an EditText
   * throws ClassCastException in bind.
   */
  @NonNull
  public final EditText etEditNameUser;

  @NonNull
  public final TextView tvEditNameName;

  @NonNull
  public final TextView tvEditNameSave;

  private ActEditNameBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding commonTitle, @NonNull EditText etEditNameUser,
      @NonNull TextView tvEditNameName, @NonNull TextView tvEditNameSave) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.etEditNameUser = etEditNameUser;
    this.tvEditNameName = tvEditNameName;
    this.tvEditNameSave = tvEditNameSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a non-null parent still gives the root its
    // layout parameters.
    View root = inflater.inflate(R.layout.act_edit_name, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEditNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id of the current lookup, so after a break it names the missing view.
    missingId: {
      id = R.id.common_title;
      View commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }
      // Exceptions from the nested bind propagate, since nothing here catches them.
      CommonTitleBinding binding_commonTitle = CommonTitleBinding.bind(commonTitle);

      id = R.id.et_editName_user;
      EditText etEditNameUser = rootView.findViewById(id);
      if (etEditNameUser == null) {
        break missingId;
      }

      id = R.id.tv_editName_name;
      TextView tvEditNameName = rootView.findViewById(id);
      if (tvEditNameName == null) {
        break missingId;
      }

      id = R.id.tv_editName_save;
      TextView tvEditNameSave = rootView.findViewById(id);
      if (tvEditNameSave == null) {
        break missingId;
      }

      // All four lookups have succeeded at this point; the root must be a LinearLayout.
      return new ActEditNameBinding((LinearLayout) rootView, binding_commonTitle, etEditNameUser,
          tvEditNameName, tvEditNameSave);
    }
    // getResourceName converts the id into package:type/entry form, for example
    // com.snail.card:id/tv_editName_save, and the NullPointerException message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
