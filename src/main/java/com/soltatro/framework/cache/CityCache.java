package com.soltatro.framework.cache;

import com.soltatro.framework.network.bean.common.CityBean;

/**
 * The chosen city and the agreement state.
 */
public class CityCache extends PrefsCache {
    private static CityCache instance;
    private CityBean cityBean;

    private CityCache() {
        super("city_cache");
        refresh();
    }

    public static synchronized CityCache getInstance() {
        if (instance == null) {
            instance = new CityCache();
        }
        return instance;
    }

    /** Reads the chosen city again from the preferences. */
    public void refresh() {
        cityBean = readBean("city", CityBean.class);
    }

    public CityBean getCityBean() {
        return cityBean;
    }

    public void setCityBean(CityBean cityBean) {
        this.cityBean = cityBean;
        writeBean("city", cityBean);
    }

    public String getCityCode() {
        return cityBean == null ? "" : cityBean.getCityCode();
    }

    public String getCityName() {
        return cityBean == null ? "" : cityBean.getCityName();
    }

    /** Whether the privacy agreement was accepted (asked once, at the start). */
    public boolean isAgreed() {
        return prefs().getBoolean("agreed", false);
    }

    public void setAgreed() {
        prefs().edit().putBoolean("agreed", true).apply();
    }

    /** The agreement box on the login screen. */
    public boolean isAgreementChecked() {
        return prefs().getBoolean("agreement_checked", false);
    }

    public void toggleAgreementChecked() {
        prefs().edit().putBoolean("agreement_checked", !isAgreementChecked()).apply();
    }
}
