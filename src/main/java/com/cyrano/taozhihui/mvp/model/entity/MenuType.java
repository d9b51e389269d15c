/*
 * A name paired with an isChecked flag that is false until set.
 */
package com.cyrano.taozhihui.mvp.model.entity;

public class MenuType {

    public String name;
    public boolean isChecked;
}
