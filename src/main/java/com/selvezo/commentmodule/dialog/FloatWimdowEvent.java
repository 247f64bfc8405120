/*
 * Immutable event telling subscribers to show or close the floating player.
 */
package com.selvezo.commentmodule.dialog;

/** 悬浮播放窗显示/关闭事件 */
public class FloatWimdowEvent {
    private final boolean show;

    public FloatWimdowEvent(boolean show) { this.show = show; }
    public boolean isShow() { return show; }
}
