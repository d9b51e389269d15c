/*
 * Pairs a public key string with a public value string.
 */
package com.cyrano.taozhihui.app.data.entity;

public class WXModel {

    public WXModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String key;
    public String value;
}
