/*
 * Integer codes for where a timeline node sits: first, middle, last, or the only node.
 */
package com.cyrano.taozhihui.app.widget.timelineview;

public class LineType {

    /** 初始节点 */
    public static final int BEGIN = 1;

    /** 中间节点 */
    public static final int NORMAL = 0;

    /** 最后一个节点 */
    public static final int END = 2;

    /** 唯一一个节点 */
    public static final int ONLYONE = 3;

}
