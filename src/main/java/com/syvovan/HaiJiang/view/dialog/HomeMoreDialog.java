/*
 * Shows a bottom sheet with a cancel button and a report button. showDialog builds a new inner
 * Dialog from the layout each time and shows that instead of this Dialog. The report button closes
 * the sheet and then passes its view to the listener given to the constructor.
 */
package com.syvovan.HaiJiang.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.syvovan.HaiJiang.R;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class HomeMoreDialog extends Dialog {
    public Dialog dialog;
    Context mcontext;
    /**
     * May be null, in which case the report button only closes the sheet.
     */
    private View.OnClickListener mListener;

    public HomeMoreDialog(Context context, View.OnClickListener listener) {
        super(context);
        this.mcontext = context;
        mListener = listener;
    }

    public void showDialog() {
        initShareDialog();
        dialog.show();
    }

    public void initShareDialog() {

        dialog = new Dialog(mcontext, R.style.dialog_bottom_full);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popwin_anim_style);
        View view = View.inflate(mcontext, R.layout.dialog_home_more, null);
        ScreenAdapterTools.getInstance().loadView(view);

        // Cancel only dismisses; touching outside or pressing back also closes the sheet.
        view.findViewById(R.id.cancelTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });

        view.findViewById(R.id.juBaoTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                if (mListener!=null)
                    mListener.onClick(view);
            }
        });

        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

}
