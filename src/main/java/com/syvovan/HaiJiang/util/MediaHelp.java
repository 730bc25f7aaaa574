package com.syvovan.HaiJiang.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's pictures: listing the gallery and saving a camera shot.
 */
public class MediaHelp {

    private static MediaHelp instance;

    public static MediaHelp getInstance() {
        if (instance == null) {
            synchronized (MediaHelp.class) {
                if (instance == null) {
                    instance = new MediaHelp();
                }
            }
        }
        return instance;
    }

    /**
     * Paths of all gallery images, newest first. Runs a content query: call it off the UI thread.
     */
    public List<String> getAllPhoto(Context context) {
        List<String> photos = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            try {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(column);
                    if (path != null && new File(path).exists()) {
                        photos.add(path);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return photos;
    }

    /**
     * Saves the picture that the camera returned (its "data" bitmap) as a JPEG in the app's
     * pictures folder and returns the file's path; null when the result holds no picture.
     */
    public String saveImage(Activity activity, Intent data) {
        Bundle extras = data == null ? null : data.getExtras();
        Object picture = extras == null ? null : extras.get("data");
        if (!(picture instanceof Bitmap)) {
            return null;
        }
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), "Pictures");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            ((Bitmap) picture).compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file.getAbsolutePath();
    }
}
