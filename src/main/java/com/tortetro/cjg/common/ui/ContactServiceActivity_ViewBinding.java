/*
 * Butter Knife binding for the contact activity. It looks up seven required views in the source,
 * stores three of them in the activity's fields, and gives each of the seven a
 * DebouncingOnClickListener that forwards to the activity's onClick. Each clickable view is also
 * kept in a private field so unbind can remove its listener. unbind clears the activity fields,
 * detaches every listener and drops the target; a second unbind throws IllegalStateException.
 */
package com.tortetro.cjg.common.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

public class ContactServiceActivity_ViewBinding<T extends ContactServiceActivity> implements Unbinder {
    /**
     * Kept only so unbind can clear the listeners; these are separate from the activity's own view
     * fields.
     */
    private View phoneContainerClick;
    private View cancelIconClick;
    private View callTelephoneClick;
    private View freeCardContainerClick;
    private View serviceContainerClick;
    private View gameContainerClick;
    private View feedbackClick;

    public ContactServiceActivity_ViewBinding(T target, View source) {
        // target is the protected field declared at the end of the class.
        this.target = target;

        View phoneView;
        // findRequiredView throws when the id is absent; the description string names the field
        // and method in that error.
        phoneView = Utils.findRequiredView(source, R.id.phone_container, "field 'phoneContainer' and method 'onClick'");
        target.phoneContainer = phoneView;
        phoneContainerClick = phoneView;
        // DebouncingOnClickListener ignores quick repeated clicks, so a double tap does not start
        // two calls or two slide-out animations.
        phoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener passes on the clicked view, so onClick tells them apart by view
                // id.
                target.onClick(clicked);
            }
        });

        // Bound without a listener; the activity only animates it and changes its visibility.
        target.contentContainer = Utils.findRequiredView(source, R.id.content_container, "field 'contentContainer'");

        View cancelIcon;
        cancelIcon = Utils.findRequiredView(source, R.id.iv_cancel, "field 'cancelView' and method 'onClick'");
        target.cancelView = cancelIcon;
        cancelIconClick = cancelIcon;
        cancelIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        View callTelephone;
        // Views bound only for clicks are not stored on the activity.
        callTelephone = Utils.findRequiredView(source, R.id.tv_call_service_telephone, "method 'onClick'");
        callTelephoneClick = callTelephone;
        callTelephone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        View freeCardContainer;
        freeCardContainer = Utils.findRequiredView(source, R.id.contact_free_card_container, "method 'onClick'");
        freeCardContainerClick = freeCardContainer;
        freeCardContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        View gameContainer;
        gameContainer = Utils.findRequiredView(source, R.id.contact_game_container, "method 'onClick'");
        gameContainerClick = gameContainer;
        gameContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        View serviceContainer;
        serviceContainer = Utils.findRequiredView(source, R.id.contact_service_container, "method 'onClick'");
        serviceContainerClick = serviceContainer;
        serviceContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        View feedback;
        feedback = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
        feedbackClick = feedback;
        feedback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The activity fields are cleared first so the activity holds no views after unbind.
        target.phoneContainer = null;
        target.contentContainer = null;
        target.cancelView = null;

        // Removing a listener releases its anonymous class, and each one holds the target.
        phoneContainerClick.setOnClickListener(null);
        phoneContainerClick = null;

        cancelIconClick.setOnClickListener(null);
        cancelIconClick = null;

        callTelephoneClick.setOnClickListener(null);
        callTelephoneClick = null;

        freeCardContainerClick.setOnClickListener(null);
        freeCardContainerClick = null;

        gameContainerClick.setOnClickListener(null);
        gameContainerClick = null;

        serviceContainerClick.setOnClickListener(null);
        serviceContainerClick = null;

        feedbackClick.setOnClickListener(null);
        feedbackClick = null;

        this.target = null;
    }

    /**
     * Set in the constructor and nulled by unbind; null means the bindings have been cleared.
     */
    protected T target;

}
