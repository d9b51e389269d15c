/*
 * Holds the two texts, integer status and type for one point on a timeline; all four are set in
 * one constructor call and stay changeable afterwards.
 */
package com.cyrano.taozhihui.app.data.entity.order;

import java.io.Serializable;

/**
 * type has no getter or setter, so it is read and written only through its public field.
 */
public class TimeLineInfo implements Serializable{


    /**
     * 时间轴上上段描述文字
     */
    public String upText;
    /**
     * 时间轴上下段描述文字
     */
    public String downText;
    /**
     * 当前状态
     */
    public int status;

    /**
     * 类型
     */
    public int type;

    public TimeLineInfo(String upText, String downText, int status, int type) {
        this.upText = upText;
        this.downText = downText;
        this.status = status;
        this.type = type;

    }


    public String getDownText() {
        return downText;
    }

    public void setDownText(String downText) {
        this.downText = downText;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpText() {
        return upText;
    }

    public void setUpText(String upText) {
        this.upText = upText;
    }

}
