package com.kevin.delegationadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Each item goes to the first added delegate of its class that claims it. */
@RunWith(RobolectricTestRunner.class)
public class DelegationAdapterTest {

    static class VH extends RecyclerView.ViewHolder {
        VH(View itemView) {
            super(itemView);
        }
    }

    /** Claims strings that contain its code and writes its name and the item into the row. */
    static class CodeDelegate extends AdapterDelegate<String, VH> {
        final String code;

        CodeDelegate(String code) {
            this.code = code;
        }

        @Override
        public boolean isForViewType(String item, int position) {
            return item.contains(code);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent) {
            return new VH(new TextView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(VH holder, int position, String item) {
            ((TextView) holder.itemView).setText(code + ":" + item + "@" + position);
        }
    }

    static class NumberDelegate extends AdapterDelegate<Integer, VH> {
        @Override
        public VH onCreateViewHolder(ViewGroup parent) {
            return new VH(new TextView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(VH holder, int position, Integer item) {
            ((TextView) holder.itemView).setText("n:" + item);
        }
    }

    private String bind(DelegationAdapter adapter, ViewGroup parent, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView).getText().toString();
    }

    @Test
    public void itemsGoToTheFirstDelegateThatClaimsThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        DelegationAdapter adapter = new DelegationAdapter();
        adapter.addDelegate(new NumberDelegate());
        adapter.addDelegate(new CodeDelegate("ON"));
        adapter.addDelegate(new CodeDelegate("TH"));
        adapter.setDataItems(Arrays.asList("xTHx", 7, "ON-TH", "ON"));

        assertEquals(4, adapter.getItemCount());
        assertEquals("TH:xTHx@0", bind(adapter, parent, 0));
        assertEquals("n:7", bind(adapter, parent, 1));
        assertEquals("ON:ON-TH@2", bind(adapter, parent, 2));
        assertEquals("ON:ON@3", bind(adapter, parent, 3));

        adapter.setDataItems(Arrays.asList("nobody"));
        assertEquals(1, adapter.getItemCount());
        assertThrows(IllegalStateException.class, () -> adapter.getItemViewType(0));
    }
}
