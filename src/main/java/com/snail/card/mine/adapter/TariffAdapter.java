/*
 * Lists purchasable packages as data, voice or SMS, from balanceType. Each row gets a label, an
 * icon, an amount in the unit that fits its type and a price per validity period. A special-offer
 * bubble is shown unless specialOffer is "0". Clicks report the row position to the listener.
 */
package com.snail.card.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.snail.card.R;
import com.snail.card.base.BaseVH;
import com.snail.card.databinding.ItemTariffAdapterBinding;
import com.snail.card.mine.entity.ResourcesPackageInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TariffAdapter extends RecyclerView.Adapter<BaseVH> {

    private List<ResourcesPackageInfo.Data> list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public void setData(List<ResourcesPackageInfo.Data> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTariffAdapterBinding binding = ItemTariffAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseVH(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH holder, int position) {
        ItemTariffAdapterBinding binding = ItemTariffAdapterBinding.bind(holder.itemView);
        ResourcesPackageInfo.Data data = list.get(position);
        // Only the exact string "0" hides the bubble; any other value, null included, shows it.
        if ("0".equals(data.specialOffer)) {
            binding.tvBubble.setVisibility(View.GONE);
        }else{
            binding.tvBubble.setVisibility(View.VISIBLE);
        }
        if ("LL".equals(data.balanceType)) {
            binding.tvPackage.setText("流量包");
            // value is divided by 1024*1024 before the cast, so 1073741824 shows as "1024MB" and
            // any remainder below one MB is dropped.
            binding.tvPackageNumber.setText(String.format(Locale.CHINA, "%dMB", (int) (data.value / (1024 * 1024))));
            binding.ivIc.setImageResource(R.drawable.ic_flow);
        } else if ("YY".equals(data.balanceType)) {
            binding.tvPackage.setText("语音包");
            // %d needs value to be an integral type, otherwise String.format throws during bind.
            binding.tvPackageNumber.setText(String.format(Locale.CHINA, "%d分钟", data.value));
            binding.ivIc.setImageResource(R.drawable.ic_voice);
        } else {
            binding.tvPackage.setText("短信包");
            binding.tvPackageNumber.setText(String.format(Locale.CHINA, "%d条", data.value));
            binding.ivIc.setImageResource(R.drawable.ic_note);
        }
        // price is divided by 1000 as a float, so 9900 gives "9.9" and 30000 gives "30.0".
        String price = String.valueOf(data.price / 1000f);
        // Example: price "9.9", expDate 30 and an expDateUnit of X give "9.9元/30X".
        binding.tvPackageDescribe.setText(String.format("%s元/%s%s",price,data.expDate,data.expDateUnit));
        // The listener is read when the click happens, so a listener set after the rows were bound
        // still receives the positions captured at bind time.
        binding.getRoot().setOnClickListener(view -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

}
