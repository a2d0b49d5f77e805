package com.mivorio.dev687157.app754250;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The viewer's pager; currentPageView is cleared on each page change.
 */
public class PhotoViewPager extends ViewPager {

    /**
     * Set and cleared from outside; nothing in this class reads it.
     */
    View currentPageView;

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
