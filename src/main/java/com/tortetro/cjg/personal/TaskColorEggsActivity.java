package com.tortetro.cjg.personal;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.tortetro.cjg.R;

/**
 * The task "colour eggs" surprise screen: the egg, its light and the surprise button over a
 * dialog area.
 */
public class TaskColorEggsActivity extends AppCompatActivity {

    ImageView colorEggsView;
    ImageView colorEggsLightView;
    ImageView click_surprise;
    RelativeLayout eggsContainer;
    FrameLayout dialogView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_color_egges);
        ButterKnife.bind(this);
    }
}
