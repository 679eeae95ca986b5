package com.tortetro.cjg.common.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tortetro.cjg.R;
import com.tortetro.cjg.util.image.BitmapManager;

import butterknife.ButterKnife;
import third.viewpagerindicator.CirclePageIndicator;

/**
 * A game's screenshots full screen, one a page, starting at the one tapped (imageIndex of
 * imageUrls). A tap closes the screen.
 */
public class ImageFullScreenActivity extends Activity {

    ViewPager viewPagerImage;
    CirclePageIndicator mCirclePageIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_full_screen);
        ButterKnife.bind(this);
        final String[] urls = getIntent().getStringArrayExtra("imageUrls");
        viewPagerImage.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls == null ? 0 : urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImageFullScreenActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                BitmapManager.showImgRagle(urls[position], image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mCirclePageIndicator.setViewPager(viewPagerImage);
        viewPagerImage.setCurrentItem(getIntent().getIntExtra("imageIndex", 0));
    }
}
