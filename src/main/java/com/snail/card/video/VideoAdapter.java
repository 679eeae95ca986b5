/*
 * Binds a list of HomeInfo.Data entries to pager items that each hold a NiceVideoPlayer. setData
 * replaces the whole list and redraws it. onBindViewHolder sets up the native player with the
 * entry's video URL and a new CustomController showing its first frame, and does not start
 * playback.
 */
package com.snail.card.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.snail.card.databinding.ItemVideoPagerBinding;
import com.snail.card.home.entity.HomeInfo;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    /**
     * Filled only through setData, which copies the given entries into this list instead of
     * keeping the caller's list.
     */
    private List<HomeInfo.Data> list = new ArrayList<>();
    private Context mContext;

    public void setData(List<HomeInfo.Data> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public VideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Taken from the parent on each inflate and reused by onBindViewHolder to build the
        // controller.
        mContext = parent.getContext();
        ItemVideoPagerBinding mBinding = ItemVideoPagerBinding.inflate(LayoutInflater.from(mContext),
                parent, false);
        return new ViewHolder(mBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(VideoAdapter.ViewHolder holder, int position) {
        // Binds again to the existing item view instead of storing the binding in the ViewHolder;
        // every bind builds a fresh controller.
        ItemVideoPagerBinding mBinding = ItemVideoPagerBinding.bind(holder.itemView);
        mBinding.niceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        mBinding.niceVideoPlayer.setUp(list.get(position).videoUrl, null);
        CustomController controller = new CustomController(mContext, list.get(position));
        controller.setImage(list.get(position).firstFrameUrl);
        mBinding.niceVideoPlayer.setController(controller);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
