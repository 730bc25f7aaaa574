package com.syvovan.HaiJiang.upversion;

import java.io.File;

/**
 * A downloaded update, posted on the core event bus under tag 10 for installing.
 */
public class UpdataBean {

    private File apkfile;

    public UpdataBean(File apkfile) {
        this.apkfile = apkfile;
    }

    public File getApkfile() {
        return apkfile;
    }
}
