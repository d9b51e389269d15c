package com.cyrano.taozhihui.utils;

/**
 * EventBus event: 256/512/768/1024 switch the home tab to 0..3 (512 also tells that the order list
 * changed); 1 network error, 2/3 wifi, 4 mobile network.
 */
public class SystemMessage {

    public int msg;

    public SystemMessage(int msg) {
        this.msg = msg;
    }
}
