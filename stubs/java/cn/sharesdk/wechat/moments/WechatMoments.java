// Stand-in for ShareSDK (cn.sharesdk), a sharing service of other apps that no registry serves: a plain
// stand-in that lets the app's code run; nothing is shared.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }
}
