package com.briroria.draritra.coach.client.lib_utils.other;

import java.util.List;

public class ListUtils {

    /**
     * True when position is a valid index of the list; a null list has none.
     */
    public static boolean checkPositionRight(int position, List<?> list) {
        return list != null && position >= 0 && position < list.size();
    }
}
