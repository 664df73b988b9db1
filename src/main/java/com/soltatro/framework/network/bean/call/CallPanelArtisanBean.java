/*
 * Holds the data for a call panel about one artisan and one house; Lombok @Data generates its
 * getters, setters, equals, hashCode and toString.
 */
package com.soltatro.framework.network.bean.call;

import com.soltatro.framework.network.bean.common.FileBean;

import java.util.List;

import lombok.Data;

@Data
public class CallPanelArtisanBean {
    private ArtisanInfoBean artisanInfo;//工匠信息
    private Long autoCancelTime;
    private List<FileBean> callIntroduceImage;//集团宣传语
    private String cityCode;
    private String houseAddress;//房子地址
    private Long houseId;//房子id
    /**
     * Boxed coordinates, so a missing value stays null rather than 0.0.
     */
    private Double houseLat;
    private Double houseLng;
    private Integer isClickCall;//是否按下呼叫：1：是 ，0：否
    private String notCallTip;
    private Long sptId;
}
