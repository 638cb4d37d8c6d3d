/*
 * Per-page record that pairs an adapter object with its position, offset and height factor.
 */
package com.dralevo.customerview;

class ItemInfo {
    boolean scrolling;
    Object object;
    float heightFactor;
    float offset;
    int position;
}
