/*
 * Getter-only certification record: applicant, certificate, time and city as text, plus a remark,
 * a package type id and the audit state as an int.
 */
package com.soltatro.framework.network.bean.user;

/**
 * One skill certification record. auditState: 1 under review, 2 certified, 3 failed.
 */
public class SkillRecordDetail {
    private String applyName;
    private String certificateName;
    private String certificationTime;
    private String cityName;
    private String remarks;
    private String skillPackageTypeId;
    /**
     * auditState is a primitive int, so a missing value reads 0, outside the documented 1 to 3.
     */
    private int auditState;

    public String getApplyName() {
        return applyName;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public String getCertificationTime() {
        return certificationTime;
    }

    public String getCityName() {
        return cityName;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSkillPackageTypeId() {
        return skillPackageTypeId;
    }

    public int getAuditState() {
        return auditState;
    }
}
