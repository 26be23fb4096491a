/*
 * Null-safe emptiness check: a null list counts as empty.
 */
package com.solvefen.base.lib.utils;

import java.util.List;

public class CollectionUtils {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
