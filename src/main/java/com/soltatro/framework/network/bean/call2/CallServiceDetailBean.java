/*
 * Holds the detail of one call-service order: address, customer contact, visit and sign-in times,
 * status and a list of process steps. Lombok @Data generates the getters, setters, equals,
 * hashCode and toString.
 */
package com.soltatro.framework.network.bean.call2;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CallServiceDetailBean implements Serializable {
    private String address;

    //    手艺人上门时间
    private String appointmentVisitDate;

    private String callRemindTitle;

    private int callStatus;

    private String customerMobile;

    /**
     * Boxed Long, so it can be null. The int and double fields cannot be null and default to zero.
     */
    private Long grabOrderItemId;

    private String houseId;

    private double houseLat;

    private double houseLng;

    private String signInDate;

    private List<CallServiceProcessBean> serviceProcessList;

    //    距离业主定位地址距离
    private double distance;
//    允许签到最小距离
    private int allowSignInDistance;
//    收货时间
    private String finishDate;

//    实际上门时间
    private String artisanVisitDate;

    private String customerName;
    /**
     * 是否需要选择户型
     */
    private int isSelectHouseType;
}
