// Stand-in for the DelegationAdapter library (not served by Maven Central): a RecyclerView
// adapter that hands each item to the first added delegate that takes its class and claims it.
package com.kevin.delegationadapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class DelegationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<AdapterDelegate> delegates = new ArrayList<>();
    private final List<Object> dataItems = new ArrayList<>();

    public DelegationAdapter addDelegate(AdapterDelegate delegate) {
        delegates.add(delegate);
        return this;
    }

    public void setDataItems(List dataItems) {
        this.dataItems.clear();
        if (dataItems != null) {
            this.dataItems.addAll(dataItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataItems.size();
    }

    /**
     * The view type is the index of the delegate that takes the item.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = dataItems.get(position);
        for (int i = 0; i < delegates.size(); i++) {
            AdapterDelegate delegate = delegates.get(i);
            Class<?> type = delegate.itemClass();
            if ((type == null || type.isInstance(item)) && delegate.isForViewType(item, position)) {
                return i;
            }
        }
        throw new IllegalStateException("No AdapterDelegate for the item at position " + position + ": " + item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegates.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegates.get(holder.getItemViewType()).onBindViewHolder(holder, position, dataItems.get(position));
    }
}
