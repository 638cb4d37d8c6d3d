package com.dralevo.customerview;

/**
 * Has no methods; it only tags the types that implement it as decor views of VerticalViewPager.
 */
interface PagerMarker {
}
