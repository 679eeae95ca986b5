// Stand-in for the DelegationAdapter library (not served by Maven Central): one view type of a
// DelegationAdapter. It claims the items of its type T for which isForViewType answers true.
package com.kevin.delegationadapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class AdapterDelegate<T, VH extends RecyclerView.ViewHolder> {

    /**
     * The item class named by the subclass's type argument, or null when it cannot be read.
     */
    Class<?> itemClass() {
        Type type = getClass().getGenericSuperclass();
        while (type instanceof Class && type != AdapterDelegate.class) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                return (Class<?>) arg;
            }
            if (arg instanceof ParameterizedType) {
                return (Class<?>) ((ParameterizedType) arg).getRawType();
            }
        }
        return null;
    }

    public boolean isForViewType(@NonNull T item, int position) {
        return true;
    }

    @NonNull
    public abstract VH onCreateViewHolder(@NonNull ViewGroup parent);

    public abstract void onBindViewHolder(@NonNull VH holder, int position, @NonNull T item);
}
