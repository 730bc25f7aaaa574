/*
 * Shows every device photo in a three-column grid so the user can pick up to nine images (one when
 * flag is comment, edit or feedback), with grid position 0 acting as a camera button. The
 * selection is kept in two parallel lists, selsectImages (paths) and selsectPosition (grid
 * positions), seeded from the caller's "images" and "positions" extras. The photo list loads on a
 * background thread, and the adapter is created on the UI thread only after that load finishes. A
 * photo taken with the camera is inserted at the head of the data and every stored position moves
 * down by one. Submit hands the selection back through setResult, or starts IssueDynamicsActivity
 * when the flag is unrecognised.
 */
package com.syvovan.HaiJiang.forum.issue.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.aop.annotation.permission.Permission;
import com.syvovan.HaiJiang.aop.aspect.permission.PermissionAspect;
import com.syvovan.HaiJiang.core.base.view.BaseActivity;
import com.syvovan.HaiJiang.core.recycler.BaseRecyclerView;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.forum.home.view.activity.CommentActivity;
import com.syvovan.HaiJiang.forum.issue.adapter.PhotoAdapter;
import com.syvovan.HaiJiang.forum.user.view.activity.EditActivity;
import com.syvovan.HaiJiang.forum.user.view.activity.FeedbackActivity;
import com.syvovan.HaiJiang.util.MediaHelp;
import com.syvovan.HaiJiang.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * desc   : 所有照片
 */

public class PhotoActivity extends BaseActivity {

    /**
     * Static join-point description for openCamera, filled in by ajc$preClinit from the static
     * initializer before any instance exists.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    @BindView(R.id.rv_photo)
    public BaseRecyclerView rv_photo;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.tv_preview)
    TextView tvPreview;

    private PhotoAdapter adapter;

    /**
     * Holds the caller's preselected paths; init leaves it non-null, and submit only proceeds
     * while it is non-null.
     */
    ArrayList<String> images;

    /**
     * Parallel to selsectPosition: a tap adds or removes the same entry in both, and entries are
     * matched by value.
     */
    private ArrayList<String> selsectImages = new ArrayList<>();
    private ArrayList<Integer> selsectPosition = new ArrayList<>();
    /**
     * Null when the caller sends no "flag" extra; every comparison is written literal-first, so a
     * null flag matches nothing and takes the default paths.
     */
    private String flag = "";

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PhotoActivity.java", PhotoActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "openCamera", "com.syvovan.HaiJiang.forum.issue.view.activity.PhotoActivity",
                        "", "", "", "void"), 196);
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_photo;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        StatusBarUtil.setStatusBar(this, false, true);
        // The flag chooses both the selection limit and where submit delivers the result.
        flag = getIntent().getStringExtra("flag");
        titleTv.setText("所有照片");
        images = new ArrayList<>();
        // Paths passed in by the caller start out selected, so reopening the picker keeps an
        // earlier choice.
        if (getIntent().getStringArrayListExtra("images") != null) {
            images = getIntent().getStringArrayListExtra("images");
            selsectImages.addAll(images);
        }
        // Runs before the grid loads so the buttons already reflect any preselection.
        setBtnClickable();
        ArrayList<Integer> positions = getIntent().getIntegerArrayListExtra("positions");
        if (positions != null) {
            selsectPosition.addAll(positions);
        }
        rv_photo.setLayoutManager(new GridLayoutManager(this, 3));
        rv_photo.setOnItemClickLinstener(new BaseRecyclerView.OnItemClickLinstener() {
            @Override
            public void onClick(int position, View itemView) {
                // Slot 0 is the camera cell, so the code treats photo cells as starting at
                // position 1.
                if (position == 0) {
                    openCamera();
                    return;
                }

                int maxNum = 9;
                if ("comment".equals(flag) || "edit".equals(flag) || "feedback".equals(flag)) {
                    maxNum = 1;
                }

                // Gets the holder of the tapped cell so its checkmark can be switched in place
                // without rebinding the cell.
                ViewHolder holder = (ViewHolder) rv_photo.getChildViewHolder(itemView);
                ImageView iv_select = (ImageView) holder.findViewById(R.id.iv_select);


                // Selection is decided by path, so a preselected photo shows as selected at
                // whatever position it now occupies.
                if (!selsectImages.contains(adapter.getItem(position))) {

                    // Example: with maxNum 1 and one photo already selected, a tap on a second
                    // photo only shows the toast and returns.
                    if (selsectImages.size() == maxNum) {
                        ToastUtils.showShortToast(PhotoActivity.this, "最多可选择" + maxNum + "张图片哦！");
                        return;
                    }
                    selsectImages.add(adapter.getItem(position));
                    selsectPosition.add(position);
                    iv_select.setImageResource(R.drawable.select);
                } else {
                    selsectImages.remove(adapter.getItem(position));
                    // The Integer cast calls remove(Object), which deletes the value; tapping
                    // position 5 removes the entry equal to 5, not the element at index 5.
                    selsectPosition.remove((Integer) position);
                    iv_select.setImageResource(R.drawable.un_select);

                }

                setBtnClickable();

            }
        });

        // Reading the media store is kept off the UI thread, and the adapter is attached through
        // runOnUiThread because views may only be touched on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> datas = MediaHelp.getInstance().getAllPhoto(PhotoActivity.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter = new PhotoAdapter(datas, PhotoActivity.this, selsectImages);
                        rv_photo.setAdapter(adapter);
                    }
                });
            }
        }).start();
    }


    /**
     * Example: with three photos selected, send reads "完成(3)" and both buttons are enabled; with
     * none, both are disabled and greyed.
     */
    private void setBtnClickable() {
        if (selsectImages.size() > 0) {
            tv_send.setText("完成(" + selsectImages.size() + ")");
            tv_send.setEnabled(true);
            tv_send.setBackgroundResource(R.drawable.round_pink);

            tvPreview.setEnabled(true);
            tvPreview.setTextColor(Color.parseColor("#555555"));

        } else {
            tv_send.setText("完成");
            tv_send.setEnabled(false);
            tv_send.setBackgroundResource(R.drawable.round_pink_);

            tvPreview.setEnabled(false);
            tvPreview.setTextColor(Color.parseColor("#b5b5b5"));

        }
    }


    /**
     * 拍照
     */
    @Permission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void openCamera() {
        // 交给权限切面，权限通过后执行 openCamera_aroundBody0
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        // The aspect decides whether openCamera_aroundBody0 runs at all.
        PermissionAspect aspect = PermissionAspect.aspectOf();
        Object[] args = {this, point};
        // The closure holds this and point in its state array, and its run method unpacks them
        // when the aspect proceeds.
        aspect.aroundJointPoint(new PhotoActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Request code 1 is the value onActivityResult matches to recognise the camera result.
     */
    static final void openCamera_aroundBody0(PhotoActivity activity, JoinPoint point) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == RESULT_OK) {
            // A null result Intent gives saveImage nothing to read, so the result is ignored.
            if (data == null) return;

            boolean isSDCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);// 判断sd卡是否存在
            if (!isSDCardExist) {
                return;
            }

            // The new photo is put first in the data list and selected if the limit allows.
            String imageName = MediaHelp.getInstance().saveImage(this, data);
            //刷新内存中的所有照片
            int maxNum = 9;
            // Same limit rule as the grid's click handler.
            if ("comment".equals(flag) || "edit".equals(flag) || "feedback".equals(flag)) {
                maxNum = 1;
            }
            // Inserting at the head pushes every existing cell down one slot; example: positions
            // [1, 4] become [2, 5], and the new photo is then added as 1, giving [2, 5, 1].
            for (int i = 0; i < selsectPosition.size(); i++) {
                selsectPosition.set(i, selsectPosition.get(i) + 1);
            }
            // When the limit is already reached, the photo is still added to the grid but is not
            // selected.
            if (selsectImages.size() < maxNum) {
                selsectImages.add(imageName);
                selsectPosition.add(1);
            }
            adapter.getDatas().add(0, imageName);

            // The new photo's cell is at position 1, behind the camera cell; the range change
            // rebinds the following cells so their checkmarks match the shifted positions.
            adapter.notifyItemInserted(1);
            adapter.notifyItemRangeChanged(1, adapter.getDatas().size());
            setBtnClickable();
        }

    }


    @OnClick(R.id.backRl)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_send)
    public void submit() {

        // Submit is refused while nothing is selected.
        if (selsectImages.size() == 0) {
            ToastUtils.showShortToast(this, "至少要选择一张哦！");
            return;
        }
        if (images != null) {
            Intent intent = new Intent();
            // The feedback, issue and edit branches return both the positions and the images; the
            // comment branch returns only the images.
            if ("feedback".equals(flag)) {//意见反馈
                intent.setClass(this, FeedbackActivity.class);
                intent.putIntegerArrayListExtra("positions", selsectPosition);
                intent.putStringArrayListExtra("images", selsectImages);
                setResult(RESULT_OK, intent);
            } else if ("issue".equals(flag)) {//发布动态
                intent.setClass(this, IssueDynamicsActivity.class);
                intent.putIntegerArrayListExtra("positions", selsectPosition);
                intent.putStringArrayListExtra("images", selsectImages);
                setResult(RESULT_OK, intent);
            } else if ("comment".equals(flag)) {//评论
                intent.setClass(this, CommentActivity.class);
                intent.putStringArrayListExtra("images", selsectImages);
                setResult(RESULT_OK, intent);
            } else if ("edit".equals(flag)) {
                intent.setClass(this, EditActivity.class);
                intent.putIntegerArrayListExtra("positions", selsectPosition);
                intent.putStringArrayListExtra("images", selsectImages);
                setResult(RESULT_OK, intent);
            } else if ("feedback".equals(flag)) {//意见反馈
                intent.setClass(this, FeedbackActivity.class);
                intent.putIntegerArrayListExtra("positions", selsectPosition);
                intent.putStringArrayListExtra("images", selsectImages);
                setResult(RESULT_OK, intent);
            } else {//发布动态
                intent.setClass(this, IssueDynamicsActivity.class);
                intent.putIntegerArrayListExtra("positions", selsectPosition);
                intent.putStringArrayListExtra("images", selsectImages);
                startActivity(intent);
            }
            // Every branch closes the picker afterwards.
            finish();
        }

    }


    @OnClick(R.id.tv_preview)
    public void preview() {
        // Guards the preview button, which setBtnClickable also disables while nothing is
        // selected.
        if (selsectImages.size() == 0) return;
        Intent intent = new Intent(this, ImageActivity.class);
        // The selected paths go to ImageActivity as a serialisable list under the "urls" key.
        intent.putExtra("urls", selsectImages);
        startActivity(intent);
    }
}
