package com.cyrano.taozhihui.testing;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own ShadowTabHost fakes TabHost: it adds each tab's indicator to the TabHost itself (not to its
 * TabWidget) and keeps the tab specs' indicators to itself, so on the home screen the four bottom tabs lie stacked
 * over the middle of the content, the tab bar stays empty, and a tap on a tab selects nothing. This shadow (with its
 * TabSpec) replaces it and keeps the framework's TabHost code, as on a device. Enable it for every test, in
 * robolectric.properties: Robolectric shares one sandbox between test classes, and a class that switches TabHost's
 * shadow breaks the classes that run after it in the same JVM.
 */
@Implements(TabHost.class)
public class ShadowRealTabHost extends ShadowViewGroup {
    /** Replaces Robolectric's ShadowTabSpec, which keeps the indicator from the framework's TabSpec. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
