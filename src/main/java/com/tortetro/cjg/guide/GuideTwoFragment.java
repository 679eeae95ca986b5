/*
 * Creates the second guide page, inflating its layout by name and showing in guide_img a drawable
 * decoded to ScaledBitmapLoader's static width and height.
 */
package com.tortetro.cjg.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tortetro.sdkcore.util.DeviceInfo;

public final class GuideTwoFragment extends Fragment {
	@Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Ids come from names at run time via DeviceInfo.getResId, so the names here must match
		// the app's resources.
		View view = inflater.inflate(DeviceInfo.getResId(getActivity(), "snail_guide_view2",
				"layout"), null);
		((ImageView) view.findViewById(DeviceInfo.getResId(getActivity(), "guide_img",
				"id"))).setImageBitmap(ScaledBitmapLoader.decodeScaledBitmap(
				getResources(),
				DeviceInfo.getResId(getActivity(), "user_guide2", "drawable"),
				ScaledBitmapLoader.width, ScaledBitmapLoader.height));
		return view;
	}
}
