/*
 * Binds the activity_setting layout, whose whole content is a single ListView. bind casts the
 * given root to ListView and exposes it both through getRoot and as settingList.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView settingList;

  private ActivitySettingBinding(@NonNull ListView rootView, @NonNull ListView settingList) {
    this.rootView = rootView;
    this.settingList = settingList;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters are derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // There are no child ids to check, so null is the only input rejected before the cast. A root
    // that is not a ListView throws ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ListView settingList = (ListView) rootView;

    return new ActivitySettingBinding((ListView) rootView, settingList);
  }
}
