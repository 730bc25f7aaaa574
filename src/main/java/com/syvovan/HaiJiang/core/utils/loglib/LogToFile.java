package com.syvovan.HaiJiang.core.utils.loglib;

import com.syvovan.HaiJiang.core.utils.GsonUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Appends events to the event log, one JSON line each, in today's file
 * Util.logPath + "Logs/&lt;yyyy-MM-dd&gt;.log" (the file that MainActivity uploads).
 */
public class LogToFile {

    public static synchronized void writeToFile(LogBean logBean) {
        // Before LogSDK.init there is no log folder; the event is dropped.
        if (!LogSDK.getInstance().isInit()) {
            return;
        }
        String path = Util.logPath + DataHelper.getNameOfMkdirs("Logs/", ".log");
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(path, true), "UTF-8");
            writer.write(GsonUtil.GsonString(logBean));
            writer.write("\n");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
