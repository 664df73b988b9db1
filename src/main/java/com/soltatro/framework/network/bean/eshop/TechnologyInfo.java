/*
 * Lombok bean holding one entry of technologyInfoList: id, name and image as text.
 */
package com.soltatro.framework.network.bean.eshop;

import lombok.Data;

/**
 * One construction standard / acceptance item: name and image.
 */
@Data
public class TechnologyInfo {
    private String id;
    private String name;
    private String image;
}
