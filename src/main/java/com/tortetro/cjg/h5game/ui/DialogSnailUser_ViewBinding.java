/*
 * Connects DialogSnailUser to its layout. Each required view is looked up by id in the source
 * view, cast where a typed field needs it and stored in the dialog's fields. Each clickable view
 * gets a debouncing listener that forwards the clicked view to the dialog's OnClick. References to
 * those clickable views are kept here so unbind can detach their listeners; unbind clears
 * everything once, and a second call throws IllegalStateException.
 */
package com.tortetro.cjg.h5game.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.FSSimpleImageView;

public class DialogSnailUser_ViewBinding<T extends DialogSnailUser> implements Unbinder {
    protected T target;
    private View textChargeView;
    private View layoutSaveToDeskView;
    private View layoutLogoutView;
    private View imageCloseView;

    public DialogSnailUser_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type makes the lookup throw; the quoted description names
        // the field or method in that message.
        target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", FSSimpleImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.textTutu = Utils.findRequiredViewAsType(source, R.id.text_tutu, "field 'textTutu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_charge, "field 'textCharge' and method 'OnClick'");
        target.textCharge = Utils.castView(view, R.id.text_charge, "field 'textCharge'", TextView.class);
        textChargeView = view;
        // The listener forwards the clicked view, and OnClick switches on its id, so each binding
        // reaches its own case.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_save_to_desk, "field 'layoutSaveToDesk' and method 'OnClick'");
        target.layoutSaveToDesk = view;
        layoutSaveToDeskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_logout, "field 'layoutLogout' and method 'OnClick'");
        target.layoutLogout = view;
        layoutLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        // The close icon has no field in the dialog, so only this binding holds a reference to it.
        view = Utils.findRequiredView(source, R.id.image_close, "method 'OnClick'");
        imageCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageAvatar = null;
        target.textName = null;
        target.textTutu = null;
        target.textCharge = null;
        target.layoutSaveToDesk = null;
        target.layoutLogout = null;

        textChargeView.setOnClickListener(null);
        textChargeView = null;
        layoutSaveToDeskView.setOnClickListener(null);
        layoutSaveToDeskView = null;
        layoutLogoutView.setOnClickListener(null);
        layoutLogoutView = null;
        imageCloseView.setOnClickListener(null);
        imageCloseView = null;

        // Cleared last so that a later call hits the check above.
        this.target = null;
    }
}
