package com.soltatro.library.util.comparator;

import com.soltatro.framework.network.bean.common.CityBean;

import java.util.Comparator;

/**
 * Orders cities by their initial letter.
 */
public class CityComparator implements Comparator<CityBean> {

    @Override
    public int compare(CityBean o1, CityBean o2) {
        String initials1 = o1.getInitials() == null ? "" : o1.getInitials();
        String initials2 = o2.getInitials() == null ? "" : o2.getInitials();
        return initials1.compareToIgnoreCase(initials2);
    }
}
