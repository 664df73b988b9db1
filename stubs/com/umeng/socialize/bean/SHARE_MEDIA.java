// Stand-in for the UMeng share/sign-in SDK (com.umeng.socialize): the platforms one can sign in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only WEIXIN exists in this stub, while the UMeng SDK's enum lists many platforms.
     */
    WEIXIN
}
