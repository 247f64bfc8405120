/*
 * Carries one scroll offset value through a getter and setter pair.
 */
package com.selvezo.cardlistmodule.entity;

/** 列表滚动事件：tempY 为列表已滚动的距离（px），用于顶部搜索栏渐变 */
public class RvChangeEntity {
    private int tempY;

    public int getTempY() {
        return tempY;
    }

    public void setTempY(int tempY) {
        this.tempY = tempY;
    }
}
