/*
 * Collects a feedback form and submits it in two requests: one type from a radio group, any of
 * eight category check boxes, a description, a contact phone, and images picked through
 * PhotoActivity. Each change to the type, categories, text or image list calls isButton, which
 * rebuilds the category string fclassStr and restyles the submit button. Submitting checks the
 * fields, uploads only the first image with request code 33, and showSuccess then sends the form
 * with request code 40 using the image URL that comes back. A global layout listener on the decor
 * view pads the content view by the keyboard height so the form stays visible above the keyboard.
 */
package com.syvovan.HaiJiang.forum.user.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.aop.annotation.permission.Permission;
import com.syvovan.HaiJiang.core.base.presenter.Prestener;
import com.syvovan.HaiJiang.core.base.view.BaseActivity;
import com.syvovan.HaiJiang.core.net.HttpMap;
import com.syvovan.HaiJiang.core.recycler.BaseRecyclerView;
import com.syvovan.HaiJiang.core.recycler.OnItemChildClickLinstener;
import com.syvovan.HaiJiang.core.utils.GsonUtil;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.core.utils.UtilsDialog;
import com.syvovan.HaiJiang.forum.issue.adapter.AddImageAdapter;
import com.syvovan.HaiJiang.forum.issue.view.activity.PhotoActivity;
import com.syvovan.HaiJiang.forum.issue.model.entiey.UpImgBean;
import com.syvovan.HaiJiang.forum.user.presenter.UserPresenter;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.view.RadioGroup;
import com.syvovan.HaiJiang.view.commentbottomview.ContentEditText;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity {
    @Prestener
    UserPresenter presenter;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.backRl)
    RelativeLayout backRl;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleTopRl)
    RelativeLayout titleTopRl;
    @BindView(R.id.rightIv)
    ImageView rightIv;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.rightRl)
    RelativeLayout rightRl;
    @BindView(R.id.et_content)
    ContentEditText etContent;
    @BindView(R.id.btn_up)
    TextView btnUp;
    @BindView(R.id.et_phone)
    ContentEditText etPhone;
    @BindView(R.id.type_0)
    RadioButton type0;
    @BindView(R.id.type_1)
    RadioButton type1;
    @BindView(R.id.type_2)
    RadioButton type2;
    @BindView(R.id.leixing_group)
    RadioGroup leixingGroup;
    @BindView(R.id.btn_1)
    CheckBox btn1;
    @BindView(R.id.btn_2)
    CheckBox btn2;
    @BindView(R.id.btn_4)
    CheckBox btn4;
    @BindView(R.id.btn_8)
    CheckBox btn8;
    @BindView(R.id.btn_16)
    CheckBox btn16;
    @BindView(R.id.btn_32)
    CheckBox btn32;
    @BindView(R.id.btn_64)
    CheckBox btn64;
    @BindView(R.id.btn_128)
    CheckBox btn128;
    @BindView(R.id.imageUrl)
    ImageView imageUrl;
    @BindView(R.id.rv_image)
    BaseRecyclerView rv_image;
    private AddImageAdapter addImageAdapter;
    /**
     * Paths of the picked images, handed to AddImageAdapter and passed to and from PhotoActivity;
     * only index 0 is ever uploaded.
     */
    public ArrayList<String> images;
    /**
     * Kept index-for-index beside images, since an item removal drops the same position from both
     * lists, and sent to and from PhotoActivity under "positions".
     */
    private ArrayList<Integer> selsectPosition;
    /**
     * -1 means no radio button has been chosen yet; both isButton and the submit check treat it as
     * incomplete.
     */
    private int type =-1;
    /**
     * Each fclassN field is empty while its check box is off and holds its own number as text
     * while on, e.g. fclass16 is "16".
     */
    private String fclass1 ="";
    private String fclass2 ="";
    private String fclass4 ="";
    private String fclass8 ="";
    private String fclass16 ="";
    private String fclass32 ="";
    private String fclass64 ="";
    private String fclass128 ="";
    private String content;
    private String phone;
    /**
     * Only isButton writes this, so it is current only because every category listener calls
     * isButton before a submit can read it.
     */
    private String fclassStr;
    /**
     * Set from the upload response in showSuccess and sent as FImgs.
     */
    private String imgUrl;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_delete)
    ImageView ivdelete;


    /**
     * Builds the keyboard listener installed in init; it runs on each global layout pass and
     * compares the screen height with the bottom of the window's visible frame.
     */
    private  ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView){
        return  new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout() {
                DisplayMetrics dm = new DisplayMetrics();
                //刚才只是弹出虚拟键盘，整个activity布局并没有改变
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenHeight = dm.heightPixels;
                //小米手机虚拟键盘弹出后是获取不到屏幕的正确高度，所以需要加上底部的高度
                if (isXiaoMi(FeedbackActivity.this)) {
                    screenHeight = screenHeight + getNavigationBarHeight(FeedbackActivity.this);
                }

                Rect r = new Rect();
                //使用decorView去调用这个方法，而不是使用contentview
                decorView.getWindowVisibleDisplayFrame(r);
                //视图移动的距离，也就键盘高度
                int bottom = screenHeight - r.bottom;
                // Example: screenHeight 2000 and r.bottom 1200 give bottom 800, so the content
                // view gets 800 px of bottom padding; once the keyboard closes, r.bottom equals
                // the screen height, bottom is 0 and the padding is reset. The equality checks
                // matter because changing the padding requests another layout, which fires this
                // listener again.
                if (bottom != 0) {
                    //防止重复布局
                    if (contentView.getPaddingBottom() != bottom) {
                        //使用contentview设置padding，而不是用decorView
                        contentView.setPadding(0, 0, 0, bottom);
                    }
                } else {
                    // 键盘收起的时候恢复
                    if ( contentView.getPaddingBottom() != 0) {
                        // 使用contentview设置padding，而不是用decorView
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }

            }
        };
    }


    /**
     * Returns true only when Build.MANUFACTURER equals the literal checked here and the global
     * setting read below is non-zero; an absent setting defaults to 0 and yields false.
     */
    @SuppressLint("NewApi")
    public static boolean isXiaoMi(Context context) {
        //首先判断厂商是xiaomi
        if (Build.MANUFACTURER.equals("Xiaomi")) {
            int flag = Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0);
            if (flag == 0) {
                //说明没有开启底部虚拟按键
                return false;
            } else {
                //说明开启了底部虚拟按键
                return true;
            }
        } else {
            return false;
        }
    }
    /**
     * Measures the navigation bar as the display's real height minus its usable height, e.g. 2160
     * and 2034 give 126. getRealMetrics is invoked through reflection, and any exception is
     * printed and leaves the result at 0, so callers then add nothing.
     */
    public static int getNavigationBarHeight(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        int navigationBarHeight1 = 0;
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            navigationBarHeight1 = dm.heightPixels - display.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return navigationBarHeight1;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        titleTv.setText("意见反馈");
        // The listener is attached to the decor view but pads android.R.id.content, as the
        // comments in getGlobalLayoutListener require.
        View decorView =  getWindow().getDecorView();
        //布局内容view
        View rootView =  findViewById(android.R.id.content);
        //添加监听键盘布局是否改变
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView,rootView));
        // Both lists must exist before initImage hands images to the adapter and before any
        // listener set up in Content runs isButton, which reads images.
        images = new ArrayList<>();
        selsectPosition = new ArrayList<>();
        initImage();
        Content();

    }
    private void Content(){
        // Maps the checked radio id to type 0, 1 or 2; an id matching none of the three leaves
        // type unchanged, but isButton still runs.
        leixingGroup .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
               if (type0.getId() == i){
                   type = 0;
               } else if (type1.getId() == i){
                   type = 1;
               }else if (type2.getId() == i){
                   type = 2;
               }
                isButton();
            }
        });
        initCheckBox();
        edit();

    }

    private void edit(){
        // Only afterTextChanged does work: each edit to the phone or the description re-runs
        // isButton, so the button style follows the text.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                isButton();
            }
        });
        etContent .addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                isButton();
            }
        });
    }
    /**
     * Each listener stores or clears its box's number in the matching fclassN field and then calls
     * isButton, so fclassStr is rebuilt on every toggle.
     */
    private void initCheckBox(){
        btn1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    fclass1 = "1";
                }else fclass1 = "";
                isButton();
            }
        });
        btn2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    fclass2 = "2";
                }else fclass2 = "";
                isButton();

            }
        });
        btn4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    fclass4 = "4";
                }else fclass4 = "";
                isButton();
            }
        });
        btn8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    fclass8 = "8";
                }else fclass8 = "";
                isButton();
            }
        });
        btn16.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    fclass16 = "16";
                }else fclass16 = "";
                isButton();

            }
        });
        btn32.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    fclass32 = "32";
                }else fclass32 = "";
                isButton();

            }
        });
        btn64.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    fclass64 = "64";
                }else fclass64 = "";
                isButton();
            }
        });
        btn128.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    fclass128 = "128";
                }else fclass128 = "";
                isButton();

            }
        });

    }

    private void initImage() {
        // The adapter receives the images field itself, which the delete handler below and
        // onActivityResult then change in place rather than replace.
        addImageAdapter = new AddImageAdapter(images, this);
        addImageAdapter.setType(1);
        addImageAdapter.setOnItemChildClickListener(new OnItemChildClickLinstener() {
            @Override
            public void onItemChildClick(int position, View view) {
                int i = view.getId();
                if (i == R.id.iv_delete) {
                    // Removes the same position from selsectPosition and images so the two lists
                    // stay aligned, then refreshes the adapter and the button style.
                    selsectPosition.remove(position);
                    images.remove(position);
                    addImageAdapter.addData(images);
                    addImageAdapter.notifyDataSetChanged();
                    isButton();
                }
            }
        });
        rv_image.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_image.setAdapter(addImageAdapter);
        rv_image.setOnItemClickLinstener(new BaseRecyclerView.OnItemClickLinstener() {
            @Override
            public void onClick(int position, View view) {
                // view type 2 is the "add image" item
                if (addImageAdapter.getItemViewType(position) == 2) {
                    imageUrl();
                }
            }
        });
    }

    /**
     * Sends the current images and positions under the same keys that onActivityResult reads back;
     * request code 999 is what links the two.
     */
    @Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private void imageUrl() {
        Intent intent = new Intent(FeedbackActivity.this, PhotoActivity.class);
        intent.putExtra("flag","feedback");
        intent.putStringArrayListExtra("images", images);
        intent.putIntegerArrayListExtra("positions", selsectPosition);
        startActivityForResult(intent, 999);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, or a result other than RESULT_OK, leave the current selection
        // untouched.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            ArrayList<String> images = data.getStringArrayListExtra("images");
            ArrayList<Integer> selsectPosition = data.getIntegerArrayListExtra("positions");
            // The field lists are cleared and refilled rather than reassigned, so the list object
            // given to addImageAdapter in initImage keeps the current contents; the locals shadow
            // the fields, hence the this. prefixes.
            this.images.clear();
            this.selsectPosition.clear();
            this.images.addAll(images);
            this.selsectPosition.addAll(selsectPosition);
            addImageAdapter.addData(images);
            addImageAdapter.notifyDataSetChanged();
            isButton();
        }
    }


    @SuppressLint("ResourceType")
    @OnClick({R.id.backIv, R.id.backRl, R.id.btn_up, R.id.imageUrl,R.id.iv_add,R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIv:
            case R.id.backRl:
                finish();
                break;
            case R.id.iv_add:
            case R.id.imageUrl:
                imageUrl();
                break;

            // Checks run in the order type, category, description, image, phone and stop at the
            // first failure with a toast, so only one message appears per tap. isButton only
            // restyles the button, so a tap always reaches these checks.
            case R.id.btn_up:
               // The description is trimmed, so whitespace alone counts as empty; the phone is not
               // trimmed.
               content = etContent.getText().toString().trim();
               phone = etPhone.getText().toString();
                if (type==-1){
                    ToastUtils.showShortToast(this,"请选择类型");
                    return;
                }
                if (StringUtil.isEmptyNull(fclassStr)){
                    ToastUtils.showShortToast(this,"请选择分类");
                    return;
                }
                if (StringUtil.isEmptyNull(content)){
                    ToastUtils.showShortToast(this,"请输入描述内容");
                    return;
                }
                if (images == null|| images.size() == 0||StringUtil.isEmptyNull(images.get(0))){
                    ToastUtils.showShortToast(this,"请选择图片");
                    return;
                }
                if (StringUtil.isEmptyNull(phone)){
                    ToastUtils.showShortToast(this,"请输入手机号");
                    return;
                }
                // Only the first image is uploaded; the form itself is sent later from
                // showSuccess, once the upload returns a URL.
                upImg(images.get(0));
               break;

            case R.id.iv_delete:
                ivdelete.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                  imgUrl = "";
                ivdelete.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the progress dialog that showSuccess or showError hides later; filetype 1 and request
     * code 33 go with the upload.
     */
    private void upImg(String url) {
        UtilsDialog.showDialog(this);
        HttpMap httpMap = new HttpMap();
        httpMap.put("filetype",1);
        presenter.uploadImg(url,httpMap,33);
    }

    /**
     * Sends the form with request code 40; it must run after imgUrl is set from the upload
     * response, because FImgs carries it.
     */
    private void FeedBackUser(){
        HttpMap httpMap = new HttpMap();
        httpMap.put("FType",type);
        httpMap.put("FClass",fclassStr);
        httpMap.put("FDescription",content);
        httpMap.put("FImgs",imgUrl);
        httpMap.put("Contact",phone);
        presenter.FeedBackUser(httpMap,40);
    }

    @Override
    public void showSuccess(Object object, int requestCode) {
        super.showSuccess(object, requestCode);
        if (requestCode==33){
            UpImgBean upImgBean = GsonUtil.GsonToBean(object.toString(), UpImgBean.class);
            if (upImgBean != null && upImgBean.getData() != null) {
                imgUrl = upImgBean.getData().getImageUrl();
                if (!TextUtils.isEmpty(imgUrl)) {
                    FeedBackUser();
                    return;
                }
            }
            // Reached when the response fails to parse, has no data or carries an empty URL; the
            // dialog is hidden here because no second request follows.
            UtilsDialog.hintDialog();
            ToastUtils.showShortToast(this,"图片上传失败");
        }else if (requestCode ==40){
            UtilsDialog.hintDialog();
            ToastUtils.showShortToast(this,"反馈成功");
            finish();
        }
    }
    @Override
    public void showError(int error, String msg, int requestCode) {
        super.showError(error, msg, requestCode);
        UtilsDialog.hintDialog();
    }

    /**
     * Scratch list reused by isButton; each call clears it first so categories from earlier calls
     * do not pile up.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Recomputes fclassStr and picks the submit button's background; it never enables or disables
     * the button.
     */
    private void isButton(){
        list.clear();
        // Boxes are appended in the fixed order 1, 2, 4 up to 128, whatever the click order:
        // ticking btn32 and then btn1 gives the list "1", "32", which is passed to
        // StringUtil.listToString with a comma separator.
        if (!StringUtil.isEmptyNull(fclass1)){
            list.add(fclass1);
        }
        if (!StringUtil.isEmptyNull(fclass2)){
            list.add(fclass2);
        }
        if (!StringUtil.isEmptyNull(fclass4)){
            list.add(fclass4);
        }
        if (!StringUtil.isEmptyNull(fclass8)){
            list.add(fclass8);
        }
        if (!StringUtil.isEmptyNull(fclass16)){
            list.add(fclass16);
        }
        if (!StringUtil.isEmptyNull(fclass32)){
            list.add(fclass32);
        }if (!StringUtil.isEmptyNull(fclass64)){
            list.add(fclass64);
        } if (!StringUtil.isEmptyNull(fclass128)){
            list.add(fclass128);
        }
        fclassStr = StringUtil.listToString(list,",");

        // With no images the incomplete style is used at once. Otherwise phone, description, first
        // image, category string and type must all be filled for the complete style. Lengths here
        // are untrimmed, unlike the submit check on the description, so spaces alone can show the
        // complete style and still fail on submit.
        if (images != null && images.size()>0){
            if (etPhone.getText().toString().length()==0||etContent.getText().toString().length()==0||StringUtil.isEmptyNull(images.get(0))||StringUtil.isEmptyNull(fclassStr)||type==-1){
                Log.e("isButton","false"+" ---- "+etPhone.getText().toString().length()+"   "+etContent.getText().toString().length()+"   "+images.get(0).toString()+"   "+fclassStr+"   "+type);
                btnUp.setBackgroundResource(R.drawable.phonelogin_but);
            }else {
                Log.e("isButton","true");
                btnUp.setBackgroundResource(R.drawable.phonelogin_enable);
            }

        }else {
            btnUp.setBackgroundResource(R.drawable.phonelogin_but);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

}
