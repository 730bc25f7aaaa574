/*
 * Shows a centered report form with a text line set at construction, a two-column grid of
 * toggleable report categories and a free-text description. The constructor builds the inner
 * dialog at once, and the overridden show displays that inner dialog, which back press and outside
 * touches cannot close. The grid adapter mutates the same list of beans built in initDialog, so
 * the OK handler sees the user's toggles. It refuses to close until at least one category is
 * checked, then passes the whole list and the description to the listener.
 */
package com.syvovan.HaiJiang.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.view.dialog.entry.JuBaoBean;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.ArrayList;
import java.util.List;

public class JuBaoDialog extends Dialog {

    private Context mcontext;
    private ImageView cancelIv;
    private TextView OkTv;
    private Dialog mDialog;
    public OnClickListener onClickListener;
    private RecyclerView recyclerView;
    private EditText desEdt;
    /**
     * Shared with the adapter by reference; taps in the grid change these beans directly.
     */
    private List<JuBaoBean> juBaoBeanList;
    // Report categories and their matching type ids
    private String[] name={"淫秽色情","抄袭侵权","违法信息","垃圾营销","人身攻击","其他"};
    /**
     * Paired with name by index, so both arrays must keep the same length and order; each id is a
     * distinct power of two.
     */
    private int[] id={2,4,8,16,32,1};
    private TextView infoTv;

    /**
     * info is fixed here, since the views are built in the constructor; showing different text
     * needs a new dialog.
     */
    public JuBaoDialog(Context context, String info) {
        super(context);
        mcontext = context;
        initDialog(info);
    }

    /**
     * Shows the inner dialog, not this one; only the close icon or a valid OK dismisses it.
     */
    @Override
    public void show() {
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();
    }

    private void initDialog(String info) {
        juBaoBeanList=new ArrayList<>();
        // One bean per name, each starting unchecked.
        for (int i = 0; i < name.length; i++) {
            JuBaoBean juBaoBean=new JuBaoBean();
            juBaoBean.setCheck(false);
            juBaoBean.setId(id[i]);
            juBaoBean.setName(name[i]);
            juBaoBeanList.add(juBaoBean);
        }

        mDialog = new Dialog(mcontext, R.style.dialogNoSoft);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.popwin_anim_style);
        View view = View.inflate(mcontext, R.layout.dialog_jubao, null);
        ScreenAdapterTools.getInstance().loadView(view);


        infoTv = view.findViewById(R.id.infoTv);
        infoTv.setText(info);

        recyclerView = view.findViewById(R.id.recyclerview);
        // Two columns, so the six categories fill three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(mcontext, 2));
        JuBaoAdapter juBaoAdapter=new JuBaoAdapter(juBaoBeanList);
        recyclerView.setAdapter(juBaoAdapter);

        desEdt = view.findViewById(R.id.desEdt);
        cancelIv = view.findViewById(R.id.closeIv);
        OkTv = view.findViewById(R.id.OkTv);
        cancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null)
                    mDialog.dismiss();
            }
        });
        OkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts checked beans; with none, a toast asks for a type and the dialog stays
                // open with its state intact.
                int number=0;
                for (int i = 0; i < juBaoAdapter.getmDatas().size(); i++) {
                    if (juBaoAdapter.getmDatas().get(i).isCheck())
                        number++;
                }
                if (number==0){
                    ToastUtils.showShortToast(mcontext,"请选择举报类型");
                    return;
                }

                if (mDialog != null)
                    mDialog.dismiss();
                // The listener gets all six beans, checked or not, and must filter by isCheck
                // itself; the description may be an empty string.
                if (onClickListener != null&&juBaoAdapter!=null&&juBaoAdapter.getmDatas()!=null)
                    onClickListener.onClick(juBaoAdapter.getmDatas(), desEdt.getText().toString());
            }
        });
        window.setContentView(view);
    }

    public interface OnClickListener {
        void onClick(List<JuBaoBean> datas, String des);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Renders each bean as a label plus select icon and flips its check on tap.
     */
    public class JuBaoAdapter extends RecyclerView.Adapter<JuBaoAdapter.VH> {
        private List<JuBaoBean> mDatas;

        public List<JuBaoBean> getmDatas() {
            return mDatas;
        }

        public JuBaoAdapter(List<JuBaoBean> mDatas) {
            this.mDatas = mDatas;
        }


        public class VH extends RecyclerView.ViewHolder {
            public TextView infoTv;
            public ImageView selectIv;

            public VH(View view) {
                super(view);

                infoTv = view.findViewById(R.id.infoTv);
                selectIv = view.findViewById(R.id.selectIv);

            }
        }

        @Override
        public void onBindViewHolder(VH holder, final int position) {

            holder.infoTv.setText(mDatas.get(position).getName());

            if (mDatas.get(position).isCheck()){
                holder.infoTv.setTextColor(Color.parseColor("#12cbb4"));
                holder.selectIv.setImageResource(R.drawable.select);
            }else {
                holder.infoTv.setTextColor(Color.parseColor("#b5b5b5"));
                holder.selectIv.setImageResource(R.drawable.un_select);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Checked becomes unchecked and vice versa; several categories can be checked
                    // at once.
                    if (mDatas.get(position).isCheck())
                        mDatas.get(position).setCheck(false);
                   else
                        mDatas.get(position).setCheck(true);
                    notifyItemChanged(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jubao, parent, false);
            ScreenAdapterTools.getInstance().loadView(view);
            VH vh = new VH(view);
            return vh;
        }
    }


}
