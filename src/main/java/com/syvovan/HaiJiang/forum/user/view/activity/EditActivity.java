/*
 * Shows and edits a user profile passed in as a serialized GetUserBean extra. init fills the form
 * from that bean, then builds the birthday picker from the birthday text the form now holds, so
 * those two steps must run in that order. Image pickers and the position screen report back
 * through onActivityResult, which stores local paths in userImgUrl and userImgeBg and the chosen
 * location in province and city. Saving chains presenter requests whose responses arrive in
 * showSuccess by request code: 33 uploads the head image, 34 the background, and 35 updates the
 * profile with the resulting URLs and closes the screen. A failure at any step lands in showError,
 * which hides the progress dialog and re-enables the save buttons.
 */
package com.syvovan.HaiJiang.forum.user.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.aop.annotation.permission.Permission;
import com.syvovan.HaiJiang.core.auto.UIUtils;
import com.syvovan.HaiJiang.core.base.presenter.Prestener;
import com.syvovan.HaiJiang.core.base.view.BaseActivity;
import com.syvovan.HaiJiang.core.image.ImageConfig;
import com.syvovan.HaiJiang.core.image.ImageLoderPresenter;
import com.syvovan.HaiJiang.core.net.HttpMap;
import com.syvovan.HaiJiang.core.utils.GsonUtil;
import com.syvovan.HaiJiang.core.utils.InputMethodUtils;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.util.TimeUtils;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.core.utils.UtilsDialog;
import com.syvovan.HaiJiang.forum.issue.view.activity.PhotoActivity;
import com.syvovan.HaiJiang.forum.user.model.entity.GetUserBean;
import com.syvovan.HaiJiang.forum.issue.model.entiey.UpImgBean;
import com.syvovan.HaiJiang.forum.user.presenter.UserPresenter;
import com.syvovan.HaiJiang.util.StatusBarUtil;
import com.syvovan.HaiJiang.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 个人资料
 */
public class EditActivity extends BaseActivity {

    //设置性别
    private int sex=-1;
    //设置年龄
    private int age=0;

    /**
     * Profile read from the "Bean" extra; when the extra is missing it stays null and the form
     * keeps its layout defaults.
     */
    private GetUserBean bean;

    @BindView(R.id.user_img)
    ImageView userImg;
    @BindView(R.id.backRl)
    RelativeLayout backRl;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.rightRl)
    RelativeLayout rightRl;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.rightIv)
    ImageView rightIv;

    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.titleTopRl)
    RelativeLayout titleTopRl;

    @BindView(R.id.userName)
    EditText userName;
    @BindView(R.id.user_id)
    TextView userId;
    @BindView(R.id.bg_img)
    ImageView bgImg;
    @BindView(R.id.female_bg)
    ImageView femaleBg;
    @BindView(R.id.femaleTv)
    TextView femaleTv;
    @BindView(R.id.male_bg)
    ImageView maleBg;
    @BindView(R.id.maleTv)
    TextView maleTv;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.relat)
    RelativeLayout relat;
    @BindView(R.id.qq_img)
    ImageView qqImg;
    @BindView(R.id.wx_img)
    ImageView wxImg;
    @BindView(R.id.phone_img)
    ImageView phoneImg;
    @BindView(R.id.totalOnLineTime)
    TextView totalOnLineTime;
    @BindView(R.id.birthdayTv)
    TextView birthdayTv;

    @BindView(R.id.autographTv)
    EditText autographTv;
    @BindView(R.id.amle_linear)
    LinearLayout line;
    @BindView(R.id.positionTv)
    TextView positionTv;
    @BindView(R.id.birthdayRela)
    RelativeLayout birthdayRela;

    //    上传图片的地址
    private String userImgUrl = "";

//      上传背景图的地址

    private String userImgeBg = "";

    @BindView(R.id.bangdingRela)
    RelativeLayout bangdingRela;

    //展示时间选择
    private TimePickerView pvTime;

    /**
     * Location sent by initData; filled from the bean in initData, replaced by the position screen
     * result, and also passed to the position screen as its starting choice.
     */
    private String province="";
    private String city="";
    /**
     * Static reference to the most recent instance, assigned at the end of init.
     */
    public static Activity activity;

    /**
     * Runs the upload and update requests; each reply comes back through showSuccess or showError
     * with the request code that was passed in.
     */
    @Prestener
    UserPresenter presenter;

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this, false, true);
        titleTv.setText("个人资料");
        rightTv.setText("保存");
        // initData must run before showBirthday, because the picker's starting date is parsed from
        // the birthday text that initData sets.
        initData();
        showBirthday();
        activity=this;
    }


    private void initData() {
        bean = (GetUserBean) getIntent().getSerializableExtra("Bean");
        if (bean!=null){

            if (bean.getData()!=null){
                // This circular config is applied only to the head image; the background is loaded
                // separately with rounded corners.
                ImageConfig config = new ImageConfig();
                config.context=this;
                config.isCircle= true;
                config.defaultResId=R.drawable.nodata_img;

                GetUserBean.DataBean dataBean=bean.getData();
                if (!TextUtils.isEmpty(dataBean.getNickName())){
                    userName.setText(dataBean.getNickName());
                    // Puts the cursor after the prefilled name.
                    userName.setSelection(userName.length());
                }else{
                    userName.setText("匿名");
                }
                // Concatenating with an empty string passes a String; setText with a bare int
                // would be read as a string resource id.
                userId.setText("" + dataBean.getID());

                if (!TextUtils.isEmpty(dataBean.getHeadImg())){
                    config.imageUrl=dataBean.getHeadImg();
                    config.imageView=userImg;
                    ImageLoderPresenter.getInstance().loadImageAnimation(config);
                    // Keeping the remote URL here lets the save handler skip the head upload
                    // unless a new image is picked.
                    userImgUrl=dataBean.getHeadImg();
                }else{
                    userImg.setImageResource(R.drawable.nodata_img);
                }


                if (!TextUtils.isEmpty(dataBean.getBackgroundImg())){

                    // The corner radius is 20 scaled for the screen through UIUtils; the URL is
                    // kept so an unchanged background is not uploaded again.
                    ImageLoderPresenter.getInstance().loadRound(this,bgImg,dataBean.getBackgroundImg(),(int)UIUtils.getInstance(this).getScaleValue(20),R.drawable.img_default_yuan);
                    userImgeBg=dataBean.getBackgroundImg();
                }else{
                    bgImg.setImageResource(R.drawable.nodata_img);
                }

                // Sex 0 and 1 highlight one of the two options; any other value highlights neither
                // but still records 0.
                if (dataBean.getSex()==0) {

                    femaleTv.setTextColor(Color.parseColor("#ff98b4"));
                    femaleBg.setImageResource(R.drawable.male_true);
                    maleTv.setTextColor(Color.parseColor("#888888"));
                    maleBg.setImageResource(R.drawable.female_false);
                    sex=0;

                }else if (dataBean.getSex()==1){
                    femaleTv.setTextColor(Color.parseColor("#888888"));
                    femaleBg.setImageResource(R.drawable.male_false);
                    maleTv.setTextColor(Color.parseColor("#87D0FE"));
                    maleBg.setImageResource(R.drawable.female_true);
                    sex=1;
                }else{
                    femaleTv.setTextColor(Color.parseColor("#888888"));
                    femaleBg.setImageResource(R.drawable.male_false);
                    maleTv.setTextColor(Color.parseColor("#888888"));
                    maleBg.setImageResource(R.drawable.female_false);
                    sex=0;
                }

                // Each contact icon only reflects whether that field is empty; the values
                // themselves are edited on the binding screen.
                if (TextUtils.isEmpty(dataBean.getQQ())){
                    qqImg.setImageResource(R.drawable.qq_false);
                }else{
                    qqImg.setImageResource(R.drawable.qq_true);
                }

                if (TextUtils.isEmpty(dataBean.getWeChat())){
                    wxImg.setImageResource(R.drawable.wx_flase);
                }else{
                    wxImg.setImageResource(R.drawable.wx_true);
                }

                if (TextUtils.isEmpty(dataBean.getMobilePhone())){
                    phoneImg.setImageResource(R.drawable.phone_flase);
                }else{
                    phoneImg.setImageResource(R.drawable.phone_true);
                }

                // Same string concatenation as the ID, so setText receives text and not a resource
                // id.
                totalOnLineTime.setText("" + dataBean.getTotalOnLineTimeHour());
                String mTimeStr = TimeUtils.fromatDate(dataBean.getBirthday(), "yyyy-MM-dd");
                // A birthday that formats to 1800-01-01 is treated as unset, so the text view is
                // hidden and not given a date.
                if (!"1800-01-01".equals(mTimeStr)) {
                    birthdayTv.setVisibility(View.VISIBLE);
                    birthdayTv.setText(mTimeStr);
                } else {
                    birthdayTv.setVisibility(View.GONE);
                }


                autographTv.setText(dataBean.getSignature());
                autographTv.setSelection(autographTv.length());


                // Without a province the country name is both shown and kept as the saved
                // province; a city is shown only after a province, joined with a hyphen.
                if (!StringUtil.isEmptyNull(dataBean.getProvince())){
                    province=dataBean.getProvince();
                    if (!StringUtil.isEmptyNull(dataBean.getCity())) {
                        positionTv.setText(dataBean.getProvince() + "-" + dataBean.getCity());
                        city=dataBean.getCity();
                    } else {
                        positionTv.setText(dataBean.getProvince());
                    }
                }else{
                    province="中国";
                    positionTv.setText("中国");
                }

            }

        }

    }


    /**
     * Handles every click on the screen; the two back views share one branch and the two save
     * views share another.
     */
    @OnClick({R.id.user_img, R.id.backIv,R.id.backRl, R.id.bg_rela, R.id.feamle_linear, R.id.amle_linear, R.id.rightRl, R.id.birthdayRela, R.id.positionRela,R.id.bangdingRela,R.id.rightTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_img:
                //选择头像 或者拍摄头像
                startPhoto();
                break;
            case R.id.backIv:
            case R.id.backRl:
                finish();
                break;
            case R.id.rightRl:
            case R.id.rightTv:
                //1 先请求头像，在请求背景图，再请求接口
                Log.e("测试",userImgUrl+"       "+userImgeBg);
                // With both images set, the local ones are uploaded first. With one unset, a local
                // other one is uploaded alone; otherwise the profile is saved at once, and these
                // branches leave the save buttons enabled.
                if (!TextUtils.isEmpty(userImgeBg)&&!TextUtils.isEmpty(userImgUrl)) {
                    if (userImgUrl.startsWith("http://") || userImgUrl.startsWith("https://")) {
                        if (userImgeBg.startsWith("http://") || userImgeBg.startsWith("https://")) {
                            //都是网络图片，直接upuser
                            UtilsDialog.showDialog(this);
                            // The save buttons stay disabled and dimmed until showError restores
                            // them or the update succeeds and the screen closes.
                            rightTv.setEnabled(false);
                            rightRl.setEnabled(false);
                            rightTv.setAlpha(0.6f);
                            initNet();
                        } else {
                            //headurl是网络图片，bgurl是本地图片，上传bgimg 请求user
                            UtilsDialog.showDialog(this);
                            rightTv.setEnabled(false);
                            rightRl.setEnabled(false);
                            rightTv.setAlpha(0.6f);
                            upImg2(userImgeBg);
                        }
                    } else {
                        //headurl 是本地图片，先上传headimg
                        rightTv.setEnabled(false);
                        rightRl.setEnabled(false);
                        rightTv.setAlpha(0.6f);
                        UtilsDialog.showDialog(this);
                        upImg1(userImgUrl);
                    }
                }else if (!TextUtils.isEmpty(userImgUrl) && !userImgUrl.startsWith("http")) {
                    UtilsDialog.showDialog(this);
                    upImg1(userImgUrl);
                }else if (!TextUtils.isEmpty(userImgeBg) && !userImgeBg.startsWith("http")) {
                    UtilsDialog.showDialog(this);
                    upImg2(userImgeBg);
                }else{
                    UtilsDialog.showDialog(this);
                    initNet();
                }
                break;
            case R.id.bg_rela:
                //选择背景图
                startBg();
                break;
            case R.id.feamle_linear:
                femaleTv.setTextColor(Color.parseColor("#ff98b4"));
                femaleBg.setImageResource(R.drawable.male_true);
                maleTv.setTextColor(Color.parseColor("#888888"));
                maleBg.setImageResource(R.drawable.female_false);
                sex=0;
                break;
            case R.id.amle_linear:
                femaleTv.setTextColor(Color.parseColor("#888888"));
                femaleBg.setImageResource(R.drawable.male_false);
                maleTv.setTextColor(Color.parseColor("#87D0FE"));
                maleBg.setImageResource(R.drawable.female_true);
                sex=1;
                break;
            case R.id.birthdayRela:
                // The picker is built once in init, so this only shows it; the keyboard is closed
                // so it does not sit over the picker.
                if (pvTime!=null){
                    pvTime.show();
                }
                InputMethodUtils.closeInputMethod(this, birthdayTv);
                break;
            case R.id.positionRela:

                Intent intent = new Intent(this,PositionActivity.class);
                // A city chosen earlier is sent with its province; otherwise the bean's own city
                // and province are sent.
                if (!StringUtil.isEmptyNull(city)) {
                    intent.putExtra("City", city);
                    intent.putExtra("Province", province);
                }else{
                    intent.putExtra("City", bean.getData().getCity());
                    intent.putExtra("Province", bean.getData().getProvince());
                }
                // Request code 1001 routes the chosen location back to onActivityResult.
                startActivityForResult(intent,1001);

                break;
            case R.id.bangdingRela:
                // Passes the three contact fields, the Mobile field and the whole bean on to the
                // binding screen.
                if (bean != null && bean.getData() != null) {
                    Intent intent1 = new Intent(this, BangDingActivity.class);
                    intent1.putExtra("qq", bean.getData().getQQ());
                    intent1.putExtra("wx", bean.getData().getWeChat());
                    intent1.putExtra("phone", bean.getData().getMobilePhone());
                    intent1.putExtra("Mobile", bean.getData().getMobile());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Bean", bean);
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                }
                break;
        }
    }

    /**
     * Carries the storage permission annotation and only delegates; request code 999 makes the
     * picked image the new head image.
     */
    @Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private void startPhoto() {
        startPhotoBody(this);
    }

    private void startPhotoBody(EditActivity aty) {
        Intent intent = new Intent(aty, PhotoActivity.class);
        intent.putExtra("flag", "edit");
        aty.startActivityForResult(intent,999);
    }


    /**
     * Opens the same picker with the same flag as startPhoto, but request code 1000 makes the
     * result the background image.
     */
    @Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private void startBg() {
        startBgBody(this);
    }

    private void startBgBody(EditActivity aty) {
        Intent intent = new Intent(aty, PhotoActivity.class);
        intent.putExtra("flag", "edit");
        aty.startActivityForResult(intent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each picker returns its paths in the images list extra, and only the first entry is
        // used.
        switch (requestCode) {
            case 999:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> images = data.getStringArrayListExtra("images");
                    if (images != null) {
                        // A head image is taken only when exactly one path comes back; an empty
                        // path resets the view to the placeholder but keeps the previous
                        // userImgUrl.
                        if (images.size() == 1) {
                            if (userImg != null) {
                                if (!TextUtils.isEmpty(images.get(0))) {
                                    ImageConfig config = new ImageConfig();
                                    config.context = this;
                                    config.isCircle=true;
                                    config.defaultResId = R.drawable.nodata_img;
                                    config.imageUrl = images.get(0);
                                    config.imageView = userImg;
                                    ImageLoderPresenter.getInstance().loadImageAnimation(config);
                                    // The local path replaces the remote URL, so the next save
                                    // uploads it before updating the profile.
                                    userImgUrl=images.get(0);

                                }else{
                                    userImg.setImageResource(R.drawable.nodata_img);
                                }

                            }
                        }
                    }
                }
                break;
            case 1000:
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> images = data.getStringArrayListExtra("images");
                    if (userImg != null) {
                        if (!TextUtils.isEmpty(images.get(0))) {
                            // Uses the same scaled 20-unit corners as initData; storing the local
                            // path makes the next save upload it.
                            ImageLoderPresenter.getInstance().loadRound(this, bgImg, images.get(0), (int) UIUtils.getInstance(this).getScaleValue(20), R.drawable.img_default_yuan);
                            userImgeBg = images.get(0);

                        }else{
                            bgImg.setImageResource(R.drawable.nodata_img);
                        }
                    }
                }
                break;
            case 1001:
                if (resultCode == RESULT_OK&&data!=null) {
                    // The position screen returns the province in groupTv and the city in view_tv.
                    // With no province, city falls back to the stored city preference; with a
                    // province but no city, to the stored district. With an empty province the
                    // label shows a hyphen followed by that fallback city.
                    province=data.getStringExtra("groupTv");
                    city=data.getStringExtra("view_tv");
                    if (StringUtil.isEmptyNull(province)){
                        city= (String) SPUtils.get(this,"city","");
                    }else{
                        if (StringUtil.isEmptyNull(city)){
                            city=(String) SPUtils.get(this,"district","");
                        }
                    }
                    positionTv.setText(province+"-"+city);

                }
                break;
        }
    }


    /**
     * 出生日选择器
     */
    private void showBirthday() {
        // The selectable range runs from 1 January 1900 to today; the picker opens on the shown
        // birthday or, when none is shown, on today's month and day twenty years back.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate;
        Calendar endDate;
        int currentYear = selectedDate.get(Calendar.YEAR);
        int currentMonth = selectedDate.get(Calendar.MONTH);
        int currentDay = selectedDate.get(Calendar.DAY_OF_MONTH);
        //设置最小时间
        startDate = Calendar.getInstance();
        //设置最大时间
        endDate = Calendar.getInstance();
        //设置起止时间
        startDate.set(1900, 0, 1);
        endDate.set(currentYear, currentMonth, currentDay);

        if (StringUtil.isEmptyNull(birthdayTv.getText().toString())) {
            selectedDate = Calendar.getInstance();
            // For example, in year Y with no birthday text the picker opens at year Y minus 20,
            // keeping the current month and day.
            int year = currentYear - 20;

            selectedDate.set(year, currentMonth, currentDay);
        } else {
            String birthDay = birthdayTv.getText().toString().trim();
            selectedDate = Calendar.getInstance();
            // Splits the yyyy-MM-dd text into numbers; Calendar months start at zero, so a date
            // ending in -07-04 gives month index 6 and day 4.
            selectedDate.set(Integer.parseInt(birthDay.split("-")[0]), Integer.parseInt(birthDay.split("-")[1]) - 1, Integer.parseInt(birthDay.split("-")[2]));
        }

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date is written back as yyyy-MM-dd, the form the parser above reads
                // and initNet sends as Birthday.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String year = simpleDateFormat.format(date);
                birthdayTv.setVisibility(View.VISIBLE);
                birthdayTv.setText(year);
                age = Integer.parseInt(year.split("-")[0]) - currentYear;
                birthdayTv.setText(year);
            }
        }).setLineSpacingMultiplier(2.0f)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setSubmitColor(getResources().getColor(R.color.pink))
                .setCancelColor(getResources().getColor(R.color.pink))
                .isDialog(true)
                .build();
        // In dialog mode the picker is moved to the bottom of the window, spans the full width,
        // slides in, and dims the screen only slightly.
        Dialog mDialog = pvTime.getDialog();

        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * Sends the whole form as one update with code 35. The save paths reach it only after any
     * local image has been uploaded, so the two image fields then hold returned URLs. County is
     * always empty, and Sex is 0 or 1, or -1 when no bean was loaded and no option was tapped.
     */
    private void initNet(){
        HashMap<String,Object> map=new HashMap<>();
        map.put("Birthday",birthdayTv.getText().toString().trim());
        map.put("BackgroundImg",userImgeBg);
        map.put("City",city);
        map.put("Province",province);
        map.put("County","");
        map.put("HeadImg",userImgUrl);
        map.put("NickName",userName.getText().toString().trim());
        map.put("Sex",sex);
        map.put("Signature",autographTv.getText().toString().trim());
        presenter.UpdateUser(map,35);
    }

    /**
     * Uploads the head image under code 33; upImg2 differs only in using code 34, and that code
     * alone decides which field showSuccess fills.
     */
    private void upImg1(String path) {
        HttpMap map=new HttpMap();
        map.put("filetype",1);
        presenter.uploadImg(path,map,33);
    }

    private void upImg2(String path) {
        HttpMap map=new HttpMap();
        map.put("filetype",1);
        presenter.uploadImg(path,map,34);
    }



    @Override
    public void showSuccess(Object data, int requestcode) {
        super.showSuccess(data, requestcode);
        switch (requestcode){
            case 33:
                    UpImgBean bean= GsonUtil.GsonToBean(data.toString(),UpImgBean.class);
                    if (bean!=null&&bean.getData()!=null&&!TextUtils.isEmpty(bean.getData().getImageUrl())){
                        userImgUrl=bean.getData().getImageUrl();
                        if (!TextUtils.isEmpty(userImgeBg)&&!userImgeBg.contains("http://")&&!userImgeBg.contains("https://")){
                            upImg2(userImgeBg);
                        }else{
                            initNet();
                        }
                    }else{
                        showError(0, "", requestcode);
                    }
                break;
            case 34:
                // The background is always the last upload in the chain, so a returned URL leads
                // straight to the update.
                UpImgBean bean1= GsonUtil.GsonToBean(data.toString(),UpImgBean.class);
                if (bean1!=null&&bean1.getData()!=null&&!TextUtils.isEmpty(bean1.getData().getImageUrl())){
                    userImgeBg=bean1.getData().getImageUrl();
                    initNet();
                }else{
                    showError(0, "", requestcode);
                }
                break;
            case 35:
                // Success closes the dialog and the screen, so the save buttons are left disabled.
                UtilsDialog.hintDialog();
                ToastUtils.showShortToast(this,"修改成功");
                finish();
                break;
        }

    }

    @Override
    public void showError(int errorCode, String msg, int requestcode) {
        // Hides the dialog and restores the save buttons for every failure, including the
        // missing-URL cases raised from showSuccess with an empty message. The two upload codes
        // show fixed messages, and any other code shows msg as given.
        UtilsDialog.hintDialog();
        rightTv.setEnabled(true);
        rightRl.setEnabled(true);
        rightTv.setAlpha(1.0f);
        switch (requestcode){
            case 33:
                      ToastUtils.showShortToast(this,"头像上传失败");
                break;
            case 34:
                ToastUtils.showShortToast(this,"背景图上传失败");
                break;

            default:
                ToastUtils.showShortToast(this,msg);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit;
    }
}
