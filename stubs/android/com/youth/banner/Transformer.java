package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Replacement for the banner library's Transformer (the library is not served): the page-change
 * animations that a Banner can take.
 */
public class Transformer {

    /** The leaving page fades and shrinks behind the one that slides in over it. */
    public static final ViewPager.PageTransformer DepthPage = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            boolean behind = position > 0 && position < 1;
            float scale = behind ? 0.75f + 0.25f * (1 - position) : 1;
            page.setAlpha(behind ? 1 - position : 1);
            page.setTranslationX(behind ? page.getWidth() * -position : 0);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    };
}
