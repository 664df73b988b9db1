/*
 * Holds one house space with its base and owner-defined subject lists, icon and a selection flag,
 * and offers a deep copy through Java serialization. Lombok @Data supplies the accessors, equals,
 * hashCode and toString.
 */
package com.soltatro.framework.network.bean.call;

import com.soltatro.framework.network.bean.common.FileBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SpaceSubjectBean implements Serializable {
    private List<SubjectsInfoBean> baseSubjects;//空间下的基础除味业务
    private List<SubjectsInfoBean> customSubjects;//业主自定义业务
    private String description;//除味描述
    private FileBean icon;//除味图标
    private Long id;//房屋空间ID
    private Integer isBaseSpace;//是否是基础空间:1是 0否
    private String name;//房屋空间名称
    /**
     * Not transient, so CloneObj copies the selection state too; Lombok names its getter isSelect.
     */
    private boolean select;

    /**
     * Copies the argument, not this object: it writes it to an in-memory byte stream and reads it
     * back, so the nested lists and icon become new objects; a null argument comes back as null.
     */
    public SpaceSubjectBean CloneObj(SpaceSubjectBean spaceSubjectBean) {
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(spaceSubjectBean);

            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            return (SpaceSubjectBean) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
