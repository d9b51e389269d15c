// Stand-in for ShareSDK (cn.sharesdk), a sharing service of other apps that no registry serves: a plain
// stand-in that lets the app's code run; nothing is shared.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }
}
