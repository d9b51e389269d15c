// Stand-in for ShareSDK (cn.sharesdk), a sharing service of other apps that no registry serves: a plain
// stand-in that lets the app's code run; nothing is shared.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
