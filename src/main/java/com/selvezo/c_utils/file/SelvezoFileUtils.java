/*
 * File checks; isFileExists returns false for a null path instead of throwing.
 */
package com.selvezo.c_utils.file;

import java.io.File;

/** 文件工具 */
public class SelvezoFileUtils {
    public static boolean isFileExists(String path) { return path != null && new File(path).exists(); }
}
