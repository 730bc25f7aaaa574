/*
 * Small stand-in for OkGo's com.lzy.okgo.model.HttpParams (OkGo 3.x), written for this project:
 * the form fields and the files of one request.
 */
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {

    /** Form fields in the order they were put; a key holds one value. */
    public LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    /** File fields; one key may carry several files. */
    public LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParamsMap.put(key, value);
        }
    }

    public void put(HttpParams params) {
        if (params != null) {
            urlParamsMap.putAll(params.urlParamsMap);
            for (String key : params.fileParamsMap.keySet()) {
                putFileParams(key, params.fileParamsMap.get(key));
            }
        }
    }

    public void putFileParams(String key, List<File> files) {
        if (key != null && files != null && !files.isEmpty()) {
            List<File> list = fileParamsMap.get(key);
            if (list == null) {
                list = new ArrayList<>();
                fileParamsMap.put(key, list);
            }
            list.addAll(files);
        }
    }
}
