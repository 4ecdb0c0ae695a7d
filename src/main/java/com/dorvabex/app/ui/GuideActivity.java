/*
 * Builds a paging intro from the guide_pages string array, one centred text page per entry, and
 * leaves it when the start view is tapped by opening MainActivity and finishing itself, so back
 * does not return to the intro.
 */
package com.dorvabex.app.ui;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.framwork.utils.ActivityUtil;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;

/**
 * Intro pages shown on the first launch. Its button opens the main screen.
 */
public class GuideActivity extends BaseActivity {

    @Override
    public void initData() {
        // Final so the anonymous adapter can read it; the page count is the array length, so an
        // empty array gives a pager with no pages.
        final String[] pages = getResources().getStringArray(R.array.guide_pages);
        View startView = findViewById(R.id.guide_start);
        ViewPager pager = (ViewPager) findViewById(R.id.guide_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the TextView itself as the page key, so an identity
                // comparison is enough here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(GuideActivity.this);
                page.setGravity(Gravity.CENTER);
                page.setTextSize(22);
                page.setTextColor(Color.BLACK);
                page.setText(pages[position]);
                // The pager expects the page to be added to the container here and removed again
                // in destroyItem; skipping either leaves pages missing or stacked up.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        startView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.AccordingToActivity(GuideActivity.this, MainActivity.class);
                finish();
            }
        });
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_guide;
    }
}
