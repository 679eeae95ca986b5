/*
 * Wires the three view fields of the grid adapter's ViewHolder to their layout views by id, and
 * clears them again on unbind.
 */
package com.tortetro.cjg.communication.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetro.cjg.R;

public class CommunicationChildGridApdapter$ViewHolder$$ViewBinder<T extends CommunicationChildGridApdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so ButterKnife fails on a missing id instead of leaving the
        // field null; the quoted text names the field in that error.
        target.icon = finder.castView((View) finder.findRequiredView(source, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'");
        target.name = finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
        target.linearLayout = finder.castView((View) finder.findRequiredView(source, R.id.root_view, "field 'linearLayout'"), R.id.root_view, "field 'linearLayout'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references stops the holder from pointing at views of a layout that is no
        // longer in use.
        target.icon = null;
        target.name = null;
        target.linearLayout = null;
    }
}
