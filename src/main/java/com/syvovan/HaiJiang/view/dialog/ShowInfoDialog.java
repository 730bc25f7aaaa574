/*
 * Shows a centered message dialog with a main text, an optional description, and cancel and
 * confirm buttons. The class wraps an inner Dialog built in the constructor. show, dismiss and
 * isShowing delegate to that inner dialog, and the setters change its views, so any of them can be
 * called once construction finishes. Both buttons dismiss the inner dialog and then call the same
 * listener, passing in the clicked view.
 */
package com.syvovan.HaiJiang.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class ShowInfoDialog extends Dialog {

    private Dialog mDialog;
    private TextView infoTv;
    private Context mcontext;
    private TextView desTv;
    private TextView cancelTv;
    private TextView OkTv;
    private View.OnClickListener mListener;

    public ShowInfoDialog(Context context, String info, View.OnClickListener listener) {
        super(context);
        mcontext = context;
        mListener = listener;
        initDialog(info);
    }

    /**
     * With no listener, the buttons only dismiss the dialog.
     */
    public ShowInfoDialog(Context context, String info) {
        super(context);
        mcontext = context;
        initDialog(info);
    }

    @Override
    public void show(){
        // Disables outside taps and back so that only the two buttons can close the dialog; these
        // flags are reapplied on every show.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();
    }

    @Override
    public void dismiss(){
        mDialog.dismiss();
    }

    @Override
    public boolean isShowing(){
        return mDialog.isShowing();
    }

    public void setDes(String des){
        desTv.setVisibility(View.VISIBLE);
        desTv.setText(des);
    }

    public void setSubmitInfo(String info){
        OkTv.setText(info);
    }

    public void setCancelInfo(String cancelInfo){
        cancelTv.setText(cancelInfo);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden cancel button takes no layout space.
     */
    public void setCancelVis(boolean vis){
        if (vis){
            cancelTv.setVisibility(View.VISIBLE);
        }else {
            cancelTv.setVisibility(View.GONE);
        }
    }

    private void initDialog(String info) {
        mDialog = new Dialog(mcontext, R.style.dialogNoSoft);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.popwin_anim_style);
        View v = View.inflate(mcontext, R.layout.dialog_show_info, null);
        ScreenAdapterTools.getInstance().loadView(v);
        infoTv = v.findViewById(R.id.infoTv);
        infoTv.setText(info);
        desTv = v.findViewById(R.id.desTv);
        cancelTv = v.findViewById(R.id.cancelTv);
        OkTv = v.findViewById(R.id.OkTv);
        // The listener gets the clicked view, so a single listener can tell cancel from confirm by
        // that view.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (mListener != null){
                    mListener.onClick(view);
                }
            }
        });
        OkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (mListener != null){
                    mListener.onClick(view);
                }
            }
        });

        window.setContentView(v);

    }

}
