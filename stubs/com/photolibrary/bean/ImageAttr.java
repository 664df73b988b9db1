// Stand-in for the photolibrary image viewer: ImageAttr, one image (address, id and name) as a plain bean.
package com.photolibrary.bean;

import java.io.Serializable;

public class ImageAttr implements Serializable {

    public String url;
    public String imageId;
    public String name;
}
