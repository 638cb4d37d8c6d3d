/*
 * Orders ItemInfo records by ascending position; positions 3 and 1 give 2, which puts 1 first.
 * compare casts both arguments to ItemInfo.
 */
package com.dralevo.customerview;

import java.util.Comparator;

final class ItemPositionComparator implements Comparator {
    ItemPositionComparator() {
    }

    public int comparePosition(ItemInfo lhs, ItemInfo rhs) {
        return lhs.position - rhs.position;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return comparePosition((ItemInfo) lhs, (ItemInfo) rhs);
    }
}
