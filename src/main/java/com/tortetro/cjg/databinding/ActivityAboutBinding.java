/*
 * Builds the activity_about layout and keeps its RelativeLayout root with seven child views: two
 * images and five text views. inflate creates the tree and hands its root to bind, which looks up
 * each child by id in a fixed order and constructs the binding only once all seven are found. The
 * first id that findViewById cannot resolve stops the lookups and makes bind throw a
 * NullPointerException naming that resource, so later ids are not checked.
 */
package com.tortetro.cjg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortetro.cjg.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutCopyright;

  @NonNull
  public final TextView aboutDesc;

  @NonNull
  public final ImageView aboutImg;

  @NonNull
  public final ImageView aboutLogo;

  @NonNull
  public final TextView aboutProtocol;

  @NonNull
  public final TextView aboutTitle;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutCopyright, @NonNull TextView aboutDesc, @NonNull ImageView aboutImg,
      @NonNull ImageView aboutLogo, @NonNull TextView aboutProtocol, @NonNull TextView aboutTitle,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.aboutCopyright = aboutCopyright;
    this.aboutDesc = aboutDesc;
    this.aboutImg = aboutImg;
    this.aboutLogo = aboutLogo;
    this.aboutProtocol = aboutProtocol;
    this.aboutTitle = aboutTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same on a detached or newly attached root, since each lookup searches the
    // root's own subtree.
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    // Order matters for reporting: if about_desc and tv_version were both absent, the break at
    // about_desc fires first and the message names about_desc.
    missingId: {
      id = R.id.about_copyright;
      TextView aboutCopyright = rootView.findViewById(id);
      if (aboutCopyright == null) {
        break missingId;
      }

      id = R.id.about_desc;
      TextView aboutDesc = rootView.findViewById(id);
      if (aboutDesc == null) {
        break missingId;
      }

      id = R.id.about_img;
      ImageView aboutImg = rootView.findViewById(id);
      if (aboutImg == null) {
        break missingId;
      }

      id = R.id.about_logo;
      ImageView aboutLogo = rootView.findViewById(id);
      if (aboutLogo == null) {
        break missingId;
      }

      id = R.id.about_protocol;
      TextView aboutProtocol = rootView.findViewById(id);
      if (aboutProtocol == null) {
        break missingId;
      }

      id = R.id.about_title;
      TextView aboutTitle = rootView.findViewById(id);
      if (aboutTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Each field reaches the constructor non-null, since each was checked above; the cast
      // requires a RelativeLayout root.
      return new ActivityAboutBinding((RelativeLayout) rootView, aboutCopyright, aboutDesc,
          aboutImg, aboutLogo, aboutProtocol, aboutTitle, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
