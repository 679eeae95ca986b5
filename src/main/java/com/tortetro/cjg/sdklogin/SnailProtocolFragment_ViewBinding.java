/*
 * Butter Knife binding for SnailProtocolFragment: the constructor assigns the four views from the
 * layout to the fragment's fields. unbind nulls them again, and a second unbind throws
 * IllegalStateException.
 */
package com.tortetro.cjg.sdklogin;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

public class SnailProtocolFragment_ViewBinding<T extends SnailProtocolFragment> implements Unbinder {

    protected T target;

    public SnailProtocolFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.protocolWeb = Utils.findRequiredViewAsType(source, R.id.protocol_web, "field \'protocolWeb\'", WebView.class);
        // The progress and error views are bound as plain View, since the fragment only toggles
        // their visibility.
        target.progressBar = Utils.findRequiredView(source, R.id.protocol_pro, "field \'progressBar\'");
        target.errView = Utils.findRequiredView(source, R.id.protocol_err, "field \'errView\'");
        target.btnRetry = Utils.findRequiredViewAsType(source, R.id.protocol_btn_retry, "field \'btnRetry\'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.protocolWeb = null;
        target.progressBar = null;
        target.errView = null;
        target.btnRetry = null;

        this.target = null;
    }
}
