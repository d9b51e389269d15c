// Stand-in for ShareSDK (cn.sharesdk), a sharing service of other apps that no registry serves: a plain
// stand-in that lets the app's code run; nothing is shared.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
