/*
 * Wires a grid item view to its holder. bind looks up the icon, name and root views by id,
 * requires each one to exist, and casts each into the matching holder field; the quoted field name
 * is used in lookup errors. unbind sets all three fields back to null.
 */
package com.tortetro.cjg.member.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetro.cjg.R;

public class MemberCenterGridApdapter$ViewHolder$$ViewBinder<T extends MemberCenterGridApdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
        target.icon = finder.castView(view, R.id.icon, "field 'icon'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.root_view, "field 'linearLayout'");
        target.linearLayout = finder.castView(view, R.id.root_view, "field 'linearLayout'");
    }

    @Override
    public void unbind(T target) {
        target.icon = null;
        target.name = null;
        target.linearLayout = null;
    }
}
