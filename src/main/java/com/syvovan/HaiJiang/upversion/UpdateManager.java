/*
 * showDownloadDialog builds a progress dialog in code, shows it and starts a background thread
 * that streams the URL into a local APK file. The worker hands every UI change (progress,
 * dismissal, the bus post, the failure toast) to a main-looper Handler, so views are touched only
 * on the UI thread. The volatile canceled flag is the only state both threads change: the dialog's
 * cancel listener sets it and the copy loop reads it. setCancel takes effect only if it is called
 * before showDownloadDialog, because the dialog reads the setting when it is built.
 */
package com.syvovan.HaiJiang.upversion;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syvovan.HaiJiang.core.bus.core.EventBus;
import com.syvovan.HaiJiang.core.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a new APK with a progress dialog. When the file is complete it is posted on the core
 * event bus as an UpdataBean under tag 10, where the screens that take tag 10 install it.
 */
public class UpdateManager {

    /**
     * Core event bus tag of a finished download.
     */
    public static final int TAG_DOWNLOADED = 10;

    private Context context;
    /**
     * Read only while showDownloadDialog builds the dialog; changing it afterwards does not affect
     * a dialog already shown.
     */
    private boolean cancel = true;
    /**
     * Written on the UI thread by the cancel listener and read by the download thread on every
     * loop pass; volatile makes the write visible there.
     */
    private volatile boolean canceled;
    private Dialog dialog;
    private ProgressBar progressBar;
    private TextView progressTv;
    /**
     * Bound to the main looper, so posted updates run on the UI thread whichever thread built this
     * manager.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public UpdateManager(Context context) {
        this.context = context;
    }

    /**
     * Whether the user may cancel the download (Back or a tap outside the dialog); true by default.
     */
    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    /**
     * Shows the progress dialog and downloads url.
     */
    public void showDownloadDialog(String url) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 24 dp turned into pixels, e.g. a density of 2.0 gives 48 px of padding on each side.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView titleTv = new TextView(context);
        titleTv.setText("正在下载新版本");
        layout.addView(titleTv);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A maximum of 100 lets the computed percentage go straight into setProgress.
        progressBar.setMax(100);
        layout.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        progressTv = new TextView(context);
        progressTv.setGravity(Gravity.END);
        progressTv.setText("0%");
        layout.addView(progressTv);

        dialog = new Dialog(context);
        dialog.setTitle("版本更新");
        dialog.setContentView(layout);
        // Both follow the cancel setting, so setCancel(false) blocks Back and outside taps;
        // dismiss() still closes the dialog.
        dialog.setCancelable(cancel);
        dialog.setCanceledOnTouchOutside(cancel);
        // Fires only when the user cancels, not on dismiss(), so finishing or failing never sets
        // the flag.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                canceled = true;
            }
        });
        dialog.show();
        // Runs after the views are assigned above, so the worker's posted runnables always find
        // progressBar and progressTv set.
        download(url);
    }

    private void download(final String url) {
        // Cleared before each download, so an earlier cancel on the same instance does not stop a
        // new one at once.
        canceled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Worked out on the worker thread because apkFile may create directories.
                final File apk = apkFile(url);
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    connection.connect();
                    // Any non-2xx status, e.g. 404 (404 / 100 = 4), becomes an IOException and
                    // goes down the failure path: the file is deleted and a toast is shown.
                    if (connection.getResponseCode() / 100 != 2) {
                        throw new IOException("HTTP " + connection.getResponseCode());
                    }
                    // -1 when the server sends no length; total > 0 is then false and the bar
                    // stays at 0% until the download finishes.
                    long total = connection.getContentLength();
                    long done = 0;
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(apk);
                    try {
                        byte[] buffer = new byte[8192];
                        int read;
                        int lastProgress = -1;
                        // The flag is checked before each read, so a cancel takes effect once the
                        // current read returns, writing at most one more 8 KB buffer.
                        while (!canceled && (read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            // For example, done = 3,500,000 of total = 7,000,000 gives 350,000,000
                            // / 7,000,000 = 50; the long arithmetic keeps done * 100 from
                            // overflowing.
                            final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            // A post is made only when the whole percentage changes, so a known
                            // length produces at most 101 UI updates however many buffers arrive.
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressBar.setProgress(progress);
                                        progressTv.setText(progress + "%");
                                    }
                                });
                            }
                        }
                    } finally {
                        // Runs on success, cancel or a read/write failure, so both streams are
                        // closed before the file is deleted or announced.
                        out.close();
                        in.close();
                    }
                    // A cancelled download leaves no partial APK and posts no event; the dialog
                    // has already closed through the cancel.
                    if (canceled) {
                        apk.delete();
                        return;
                    }
                    // Dismissing and posting happen in one UI-thread runnable, so receivers get
                    // the event after the dialog is gone.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                            EventBus.getDefault().post(new UpdataBean(apk), TAG_DOWNLOADED);
                        }
                    });
                } catch (final IOException e) {
                    e.printStackTrace();
                    // Removes a partial or empty file; if the file was never created, delete just
                    // returns false.
                    apk.delete();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                            ToastUtils.showShortToast(context, "下载失败，请稍后重试");
                        }
                    });
                } finally {
                    // Runs on every path, including the early return after a cancel.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * The APK goes to the app's Download folder (external when present), named after the URL's
     * last path part.
     */
    private File apkFile(String url) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // lastIndexOf gives -1 when there is no slash, so the whole string is taken; for a URL
        // ending "/app-release.apk?x=1" this yields "app-release.apk?x=1", and the query is cut
        // below.
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        // Any other name, e.g. "download", falls back to update.apk; FileOutputStream truncates,
        // so a later download under the same name overwrites the earlier file.
        if (!name.endsWith(".apk")) {
            name = "update.apk";
        }
        return new File(dir, name);
    }

    /**
     * Checked so it does nothing when the user already cancelled the dialog.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
