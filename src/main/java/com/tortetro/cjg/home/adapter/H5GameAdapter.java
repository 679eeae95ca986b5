package com.tortetro.cjg.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.tortetro.cjg.databinding.HomeH5GameLayoutBinding;
import com.tortetro.cjg.h5game.H5GameWebViewActivity;
import com.tortetro.cjg.home.model.ContentModel;
import com.tortetro.cjg.home.model.ModuleModel;

/**
 * The web games module (template 44). Its header, then one row per entry (home_h5_game_layout:
 * logo, name, description, start); start opens the entry's game (sRefId) at its page (sJumpUrl).
 */
public class H5GameAdapter extends ModuleBaseAdapter {

    public H5GameAdapter(Activity activity, ModuleModel moduleModel, int[] route) {
        super(activity, moduleModel, route);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            return getHeaderView(true);
        }
        HomeH5GameLayoutBinding binding;
        if (convertView == null) {
            binding = HomeH5GameLayoutBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (HomeH5GameLayoutBinding) convertView.getTag();
        }
        final ContentModel item = getItem(position - 1);
        binding.h5GameLogo.getRoot().setImageUrl(item.getsImageUrl());
        binding.h5GameName.setText(item.getsTitle());
        binding.h5GameDesc.setText(item.getsSubtitle());
        binding.h5GameStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(H5GameWebViewActivity.newIntent(context, Integer.parseInt(item.getsRefId()),
                        item.getsJumpUrl(), item.getsImageUrl(), item.getsTitle()));
            }
        });
        return convertView;
    }
}
