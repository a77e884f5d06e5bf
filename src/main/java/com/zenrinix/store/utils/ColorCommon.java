package com.zenrinix.store.utils;

/**
 * 通用颜色
 */

public class ColorCommon {
    //白色
    public final static int WHITE = 0xFFFFFFFF;
}
