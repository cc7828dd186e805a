package com.dalritra.mobileApp.common.base.constant;

import java.io.File;

/**
 * 路径常量
 */
public class Path {

    /**
     * SQL所在XML文件的目录
     */
    public static final String XML = "xml" + File.separator;
}
