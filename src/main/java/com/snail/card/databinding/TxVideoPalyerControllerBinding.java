/*
 * Binds the widgets of the tx_video_palyer_controller layout to typed final fields, so callers
 * reach the video controller's views without repeated lookups. Both inflate overloads inflate the
 * layout, optionally attach it to a parent, and then hand the root to bind. bind looks up each of
 * the thirty required child views by id and constructs the binding only when every one is found.
 * Otherwise it throws with the name of the first missing id. The fields never change after
 * construction, so a binding stays tied to the view tree it was built from.
 */
package com.snail.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.snail.card.R;

public final class TxVideoPalyerControllerBinding implements ViewBinding {

    /**
     * The inflated layout root itself, returned by getRoot; typed RelativeLayout because bind
     * casts the root to that type before constructing the binding.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field below is a descendant of the root found by its id; each is non-null
     * because bind refuses to construct the binding when any lookup returns null.
     */
    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView battery;

    @NonNull
    public final LinearLayout batteryTime;

    @NonNull
    public final LinearLayout bottom;

    @NonNull
    public final ImageView centerStart;

    @NonNull
    public final LinearLayout changeBrightness;

    @NonNull
    public final ProgressBar changeBrightnessProgress;

    @NonNull
    public final LinearLayout changePosition;

    @NonNull
    public final TextView changePositionCurrent;

    @NonNull
    public final ProgressBar changePositionProgress;

    @NonNull
    public final LinearLayout changeVolume;

    @NonNull
    public final ProgressBar changeVolumeProgress;

    @NonNull
    public final TextView clarity;

    @NonNull
    public final LinearLayout completed;

    @NonNull
    public final TextView duration;

    @NonNull
    public final LinearLayout error;

    @NonNull
    public final ImageView fullScreen;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView length;

    @NonNull
    public final TextView loadText;

    @NonNull
    public final LinearLayout loading;

    @NonNull
    public final TextView position;

    @NonNull
    public final TextView replay;

    @NonNull
    public final ImageView restartOrPause;

    @NonNull
    public final TextView retry;

    @NonNull
    public final SeekBar seek;

    @NonNull
    public final TextView share;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout top;

    /**
     * Private, so bind is the only way to create an instance and every instance has passed all
     * thirty null checks; arguments arrive in the same order as the fields.
     */
    private TxVideoPalyerControllerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull ImageView battery, @NonNull LinearLayout batteryTime, @NonNull LinearLayout bottom,
            @NonNull ImageView centerStart, @NonNull LinearLayout changeBrightness,
            @NonNull ProgressBar changeBrightnessProgress, @NonNull LinearLayout changePosition,
            @NonNull TextView changePositionCurrent, @NonNull ProgressBar changePositionProgress,
            @NonNull LinearLayout changeVolume, @NonNull ProgressBar changeVolumeProgress,
            @NonNull TextView clarity, @NonNull LinearLayout completed, @NonNull TextView duration,
            @NonNull LinearLayout error, @NonNull ImageView fullScreen, @NonNull ImageView image,
            @NonNull TextView length, @NonNull TextView loadText, @NonNull LinearLayout loading,
            @NonNull TextView position, @NonNull TextView replay, @NonNull ImageView restartOrPause,
            @NonNull TextView retry, @NonNull SeekBar seek, @NonNull TextView share,
            @NonNull TextView time, @NonNull TextView title, @NonNull LinearLayout top) {
        // Only references are stored, so changes made through these fields act on the live views
        // in the inflated tree.
        this.rootView = rootView;
        this.back = back;
        this.battery = battery;
        this.batteryTime = batteryTime;
        this.bottom = bottom;
        this.centerStart = centerStart;
        this.changeBrightness = changeBrightness;
        this.changeBrightnessProgress = changeBrightnessProgress;
        this.changePosition = changePosition;
        this.changePositionCurrent = changePositionCurrent;
        this.changePositionProgress = changePositionProgress;
        this.changeVolume = changeVolume;
        this.changeVolumeProgress = changeVolumeProgress;
        this.clarity = clarity;
        this.completed = completed;
        this.duration = duration;
        this.error = error;
        this.fullScreen = fullScreen;
        this.image = image;
        this.length = length;
        this.loadText = loadText;
        this.loading = loading;
        this.position = position;
        this.replay = replay;
        this.restartOrPause = restartOrPause;
        this.retry = retry;
        this.seek = seek;
        this.share = share;
        this.time = time;
        this.title = title;
        this.top = top;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout object on every call, the one that was passed to bind.
        return rootView;
    }

    @NonNull
    public static TxVideoPalyerControllerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater has nothing to build layout params from, so the layout_
        // attributes on the root tag are not applied until the root is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TxVideoPalyerControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the call returns the layout
        // root rather than the parent; the parent still supplies the LayoutParams for the root.
        View root = inflater.inflate(R.layout.tx_video_palyer_controller, parent, false);
        // Precondition: attachToParent true needs a non-null parent, otherwise addView below
        // throws a NullPointerException.
        if (attachToParent) {
            // Appends the root as the parent's last child, using the params created during
            // inflation.
            parent.addView(root);
        }
        // Binding the inflated root, not the parent, keeps every lookup inside this layout's own
        // subtree even after it is attached.
        return bind(root);
    }

    @NonNull
    public static TxVideoPalyerControllerBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last assigned value survives a break and names
        // the view that was not found.
        int id;
        // Any failed lookup breaks out of this block and skips the return, so control falls
        // through to the exception. Only the first missing id in lookup order is reported; if both
        // battery and seek are absent, the message names battery.
        missingId: {
            id = R.id.back;
            // findViewById checks rootView and its descendants and returns the first match. The
            // result is cast to the declared type on assignment, so a view with this id of another
            // class throws ClassCastException instead of breaking out.
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.battery;
            ImageView battery = rootView.findViewById(id);
            if (battery == null) {
                break missingId;
            }

            id = R.id.battery_time;
            LinearLayout batteryTime = rootView.findViewById(id);
            if (batteryTime == null) {
                break missingId;
            }

            id = R.id.bottom;
            LinearLayout bottom = rootView.findViewById(id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.center_start;
            ImageView centerStart = rootView.findViewById(id);
            if (centerStart == null) {
                break missingId;
            }

            id = R.id.change_brightness;
            LinearLayout changeBrightness = rootView.findViewById(id);
            if (changeBrightness == null) {
                break missingId;
            }

            id = R.id.change_brightness_progress;
            ProgressBar changeBrightnessProgress = rootView.findViewById(id);
            if (changeBrightnessProgress == null) {
                break missingId;
            }

            id = R.id.change_position;
            LinearLayout changePosition = rootView.findViewById(id);
            if (changePosition == null) {
                break missingId;
            }

            id = R.id.change_position_current;
            TextView changePositionCurrent = rootView.findViewById(id);
            if (changePositionCurrent == null) {
                break missingId;
            }

            id = R.id.change_position_progress;
            ProgressBar changePositionProgress = rootView.findViewById(id);
            if (changePositionProgress == null) {
                break missingId;
            }

            id = R.id.change_volume;
            LinearLayout changeVolume = rootView.findViewById(id);
            if (changeVolume == null) {
                break missingId;
            }

            id = R.id.change_volume_progress;
            ProgressBar changeVolumeProgress = rootView.findViewById(id);
            if (changeVolumeProgress == null) {
                break missingId;
            }

            id = R.id.clarity;
            TextView clarity = rootView.findViewById(id);
            if (clarity == null) {
                break missingId;
            }

            id = R.id.completed;
            LinearLayout completed = rootView.findViewById(id);
            if (completed == null) {
                break missingId;
            }

            id = R.id.duration;
            TextView duration = rootView.findViewById(id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.error;
            LinearLayout error = rootView.findViewById(id);
            if (error == null) {
                break missingId;
            }

            id = R.id.full_screen;
            ImageView fullScreen = rootView.findViewById(id);
            if (fullScreen == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.length;
            TextView length = rootView.findViewById(id);
            if (length == null) {
                break missingId;
            }

            id = R.id.load_text;
            TextView loadText = rootView.findViewById(id);
            if (loadText == null) {
                break missingId;
            }

            id = R.id.loading;
            LinearLayout loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.position;
            TextView position = rootView.findViewById(id);
            if (position == null) {
                break missingId;
            }

            id = R.id.replay;
            TextView replay = rootView.findViewById(id);
            if (replay == null) {
                break missingId;
            }

            id = R.id.restart_or_pause;
            ImageView restartOrPause = rootView.findViewById(id);
            if (restartOrPause == null) {
                break missingId;
            }

            id = R.id.retry;
            TextView retry = rootView.findViewById(id);
            if (retry == null) {
                break missingId;
            }

            id = R.id.seek;
            SeekBar seek = rootView.findViewById(id);
            if (seek == null) {
                break missingId;
            }

            id = R.id.share;
            TextView share = rootView.findViewById(id);
            if (share == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top;
            LinearLayout top = rootView.findViewById(id);
            if (top == null) {
                break missingId;
            }

            // The cast runs only after all thirty lookups succeed, so a root that is not a
            // RelativeLayout throws ClassCastException here rather than a missing-view error.
            return new TxVideoPalyerControllerBinding((RelativeLayout) rootView, back, battery,
                    batteryTime, bottom, centerStart, changeBrightness, changeBrightnessProgress,
                    changePosition, changePositionCurrent, changePositionProgress, changeVolume,
                    changeVolumeProgress, clarity, completed, duration, error, fullScreen, image,
                    length, loadText, loading, position, replay, restartOrPause, retry, seek,
                    share, time, title, top);
        }
        // Turns the numeric id into its package:type/entry resource name; a missing seek view
        // gives a message ending in id/seek.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means bind never returns a partly filled binding; the caller gets a
        // NullPointerException that names the absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
