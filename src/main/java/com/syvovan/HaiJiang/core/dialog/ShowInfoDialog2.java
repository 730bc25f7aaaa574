/*
 * Shows a centred message dialog with a text, an optional description and cancel and OK buttons.
 * The constructors inflate the layout into a separate inner Dialog, and show() displays that inner
 * dialog. Both buttons dismiss it and then forward the click to the listener, if one was given.
 */
package com.syvovan.HaiJiang.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.syvovan.HaiJiang.core.R;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class ShowInfoDialog2 extends Dialog {
    private Context mcontext;
    /**
     * This is the dialog that is actually shown; the Dialog this class extends is given no content
     * view here.
     */
    private Dialog mDialog;
    private TextView desTv;
    private TextView cancelTv;
    private TextView OkTv;
    private View.OnClickListener mListener;

    public ShowInfoDialog2(Context context, String userName, View.OnClickListener lis) {
        super(context);
        this.mcontext = context;
        mListener = lis;
        initDialog(userName);
    }

    /**
     * Without a listener, both buttons only dismiss the dialog.
     */
    public ShowInfoDialog2(Context context, String userName) {
        super(context);
        this.mcontext = context;
        initDialog(userName);
    }

    public void show() {
        // Back presses and outside touches are turned off, so only the two buttons close the
        // dialog.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();

    }

    public void setDes(String str) {
        // The description appears only after text is set here.
        desTv.setVisibility(View.VISIBLE);
        desTv.setText(str);
    }

    public void setSubmitInfo(String str) {
        OkTv.setText(str);
    }

    public void setCancelVis(boolean b) {
        if (b) {
            cancelTv.setVisibility(View.VISIBLE);
        } else {
            cancelTv.setVisibility(View.GONE);
        }

    }


    private TextView infoTv;

    private void initDialog(String userstr) {
        mDialog = new Dialog(mcontext, R.style.dialogNoSoft);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.popwin_anim_style);
        View view = View.inflate(mcontext, R.layout.dialog_show_info2, null);
        ScreenAdapterTools.getInstance().loadView(view);
        infoTv = (TextView) view.findViewById(R.id.infoTv);
        infoTv.setText(userstr);
        desTv = view.findViewById(R.id.desTv);
        cancelTv = view.findViewById(R.id.cancelTv);
        OkTv = view.findViewById(R.id.OkTv);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then passes the clicked view to the listener, so the listener
                // can tell cancel from OK by the view's id.
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (mListener != null) {
                    mListener.onClick(v);
                }
            }
        });
        OkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (mListener != null) {
                    mListener.onClick(v);
                }
            }
        });
        window.setContentView(view);
    }

}
