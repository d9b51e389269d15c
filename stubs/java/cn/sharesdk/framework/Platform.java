// Stand-in for ShareSDK (cn.sharesdk), a sharing service of other apps that no registry serves: a plain
// stand-in that lets the app's code run; nothing is shared.
package cn.sharesdk.framework;

/** A sharing platform, known by its name. */
public abstract class Platform {
    public static final int ACTION_SHARE = 9;

    public abstract String getName();
}
