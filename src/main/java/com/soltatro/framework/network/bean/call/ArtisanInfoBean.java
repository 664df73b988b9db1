package com.soltatro.framework.network.bean.call;

import lombok.Data;

/**
 * 抢单人信息
 */
@Data
public class ArtisanInfoBean {
    //  applyDesc: string,
    private  String applyDesc;
    //  appointmentVisitDateDesc: string,
    private String  appointmentVisitDateDesc;
    //  artisanId: 1,
    private Long artisanId;
    //  artisanVisitDateDesc: string,
    private String artisanVisitDateDesc;
    //  avatarUrl: string,
    private String  avatarUrl;
    //  callOrderId: 1,
    private Long callOrderId;
    //  grabOrderItemId: 1,
    private Long grabOrderItemId;
    //  callStatus: 1,
    private Integer callStatus;

    private  String  callStatusDesc;
    //  houseId: 1,
    private Long houseId;
    //  imAccount: string,
    private String imAccount;
    //  isArtisanCancel: 1,
    private Integer isArtisanCancel;
    //  isCustomerCancel: 1,
    private Integer isCustomerCancel;
    //  isShowEvaluateButton: 1,
    private Integer isShowEvaluateButton;
    //  mobile: string,
    private String mobile;
    //  realName: string,
    private String realName;
    //  selectRatio: string,
    private String selectRatio;
    //  siteLat: 1,
    private double siteLat;
    //  siteLng: 1,
    private double siteLng;
    //  sptBgColor: string,
    private String sptBgColor;
    //  sptColor: string,
    private String  sptColor;
    //  sptId: 1,
    private  Integer sptId;
    //  sptTitle: string
    private String  sptTitle;
}
