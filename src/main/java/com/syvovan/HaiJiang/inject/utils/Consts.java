/*
 * Shared string constants: the processor option key, the fully qualified names of the two
 * supported annotations, and the generated method name and package.
 */
package com.syvovan.HaiJiang.inject.utils;

public class Consts {

    public static final String ARGUMENTS_NAME= "moduleName";

    public static final String ANN_TYPE_BINDVIEW = "com.syvovan.HaiJiang.inject.annotation.BindView";
    public static final String ANN_TYPE_ONCLICK = "com.syvovan.HaiJiang.inject.annotation.OnClick";

    public static final String METHOD_LOAD_INTO = "bind";

    public static final String PACKAGE_OF_GENERATE_FILE = "com.syvovan.HaiJiang.bind";
}
