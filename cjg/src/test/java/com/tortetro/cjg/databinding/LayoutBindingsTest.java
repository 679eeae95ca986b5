package com.tortetro.cjg.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tortetro.cjg.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

/**
 * The view bindings inflate their own layouts and hand out the views those layouts hold; a layout
 * that lacks a view the binding needs is refused with that view's id.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {

    private Context context;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        inflater = LayoutInflater.from(context);
    }

    @Test
    public void inflateBindsTheViewsOfTheLayoutIncludingIncludedLayoutsAndLibraryViews() {
        FrameLayout parent = new FrameLayout(context);
        NotifyUpdateLayoutBinding update = NotifyUpdateLayoutBinding.inflate(inflater, parent, true);
        assertSame(parent, update.getRoot().getParent());
        assertSame(update.getRoot().findViewById(R.id.notify_img_5), update.notifyImg5);
        assertSame(update.getRoot().findViewById(R.id.update_app_icons), update.notifyMoreTv.getParent());

        FragmentVoucherGoodsBinding goods = FragmentVoucherGoodsBinding.inflate(inflater);
        VoucherCooperFragmentHeaderBinding header = goods.voucherCooperFragmentHeader;
        assertSame(goods.getRoot().findViewById(R.id.voucher_cooper_fragment_header), header.getRoot());
        assertSame(header.getRoot(), header.tvVoucherAmount.getParent().getParent());
        assertSame(header.amountTitleLayout.findViewById(R.id.tv_voucher_used_header),
                header.tvVoucherUsedHeader);

        ViewMaterialProgressbarBinding progress = ViewMaterialProgressbarBinding.inflate(inflater);
        assertNotNull(progress.progressBar);
    }

    @Test
    public void bindNamesTheFirstMissingViewAlsoInsideAnIncludedLayout() {
        View update = inflater.inflate(R.layout.notify_update_layout, null);
        removeView(update, R.id.notify_img_3);
        assertMissing(update, "notify_img_3", NotifyUpdateLayoutBinding::bind);

        View goods = inflater.inflate(R.layout.fragment_voucher_goods, null);
        removeView(goods, R.id.tv_voucher_used_header);
        assertMissing(goods, "tv_voucher_used_header", FragmentVoucherGoodsBinding::bind);
    }

    private static void removeView(View root, int id) {
        View view = root.findViewById(id);
        ((ViewGroup) view.getParent()).removeView(view);
    }

    private static void assertMissing(View root, String idName, java.util.function.Function<View, ?> bind) {
        try {
            bind.apply(root);
            fail("bound without " + idName);
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.tortetro.cjg:id/" + idName, e.getMessage());
        }
    }
}
