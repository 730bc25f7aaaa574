/*
 * Collects a post's title, text, images, class and tags and sends them through
 * IssueDynamicsPresenter. init reads the extras, builds the image, class and tag lists and
 * requests the class list, whose reply sets DynClassID. Pressing 发布 validates, then uploadNext and
 * showSuccess form a loop: each upload reply stores a url, advances upIndex and calls uploadNext
 * again, until publish sends everything in one request. Tags come back through the bus to setTags,
 * and images come back from PhotoActivity through onActivityResult under request 999.
 */
package com.syvovan.HaiJiang.forum.issue.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.presenter.Prestener;
import com.syvovan.HaiJiang.core.base.view.BaseActivity;
import com.syvovan.HaiJiang.core.bus.Accept;
import com.syvovan.HaiJiang.core.bus.core.EventBus;
import com.syvovan.HaiJiang.core.net.HttpMap;
import com.syvovan.HaiJiang.core.net.constant.ConfigConstant;
import com.syvovan.HaiJiang.core.recycler.BaseRecyclerView;
import com.syvovan.HaiJiang.core.recycler.OnItemChildClickLinstener;
import com.syvovan.HaiJiang.core.utils.GsonUtil;
import com.syvovan.HaiJiang.util.StringUtil;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.core.utils.UtilsDialog;
import com.syvovan.HaiJiang.forum.home.adapter.FindStyleImageAdapter;
import com.syvovan.HaiJiang.forum.home.model.entity.Tag;
import com.syvovan.HaiJiang.forum.issue.adapter.AddImageAdapter;
import com.syvovan.HaiJiang.forum.issue.adapter.TagSelectedAdapter;
import com.syvovan.HaiJiang.forum.issue.model.entiey.AddTagBean;
import com.syvovan.HaiJiang.forum.issue.model.entiey.PublicStyleBean;
import com.syvovan.HaiJiang.forum.issue.model.entiey.UpImgBean;
import com.syvovan.HaiJiang.forum.issue.presenter.IssueDynamicsPresenter;
import com.syvovan.HaiJiang.forum.user.model.entity.MyDynamicBean;
import com.syvovan.HaiJiang.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布动态: title, text, up to nine images, a category and tags. A new post comes from PhotoActivity
 * ("images", "positions"); editing one's own post comes from MydynamicFragment ("Bean",
 * "className", "tagName"). Local images are uploaded one by one (tag 8), then the post is sent
 * (tag 7) and "发布成功" goes out on bus tag 2.
 */
public class IssueDynamicsActivity extends BaseActivity implements View.OnClickListener {

    private EditText titleEdt;
    private EditText contentEdt;
    private BaseRecyclerView tagRec;

    @Prestener
    private IssueDynamicsPresenter presenter;

    /**
     * Holds local paths and, when editing, a remote url starting with "http". AddImageAdapter was
     * built on this list, which is only changed in place and never reassigned.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Runs parallel to images by index and is handed to and from PhotoActivity. It can be shorter,
     * e.g. empty when editing, so removals check its size first.
     */
    private ArrayList<Integer> positions = new ArrayList<>();
    private AddImageAdapter imageAdapter;
    private FindStyleImageAdapter styleAdapter;
    private TagSelectedAdapter tagAdapter;

    /**
     * 0 for a new post, the post's ID when editing.
     */
    private int dynId = 0;
    /**
     * The edited post's class name, used to preselect that class; null for a new post.
     */
    private String className;
    /**
     * 0 means no class is picked, and publishing is refused while it stays 0. It is set when the
     * class list arrives and when a class is tapped.
     */
    private int DynClassID = 0;
    /**
     * Uploaded (or already remote) image urls, filled while publishing.
     */
    private List<String> imgUrls = new ArrayList<>();
    /**
     * Index into images of the next entry to handle while publishing; it is reset to 0 on each 发布
     * press.
     */
    private int upIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_issue_dynamics;
    }

    @Override
    public int getRegisterTag() {
        // Matches the 1 in @Accept on setTags.
        return 1;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this, false, true);
        titleEdt = findViewById(R.id.titleEdt);
        contentEdt = findViewById(R.id.contentEdt);
        tagRec = findViewById(R.id.tagRec);
        ((TextView) findViewById(R.id.titleTv)).setText("发布动态");
        ((TextView) findViewById(R.id.rightTv)).setText("发布");
        findViewById(R.id.backRl).setOnClickListener(this);
        findViewById(R.id.rightRl).setOnClickListener(this);
        findViewById(R.id.addTagLl).setOnClickListener(this);

        // A new post starts from what PhotoActivity handed over; either extra may be absent.
        if (getIntent().getStringArrayListExtra("images") != null) {
            images.addAll(getIntent().getStringArrayListExtra("images"));
        }
        if (getIntent().getIntegerArrayListExtra("positions") != null) {
            positions.addAll(getIntent().getIntegerArrayListExtra("positions"));
        }
        List<Tag> tags = new ArrayList<>();
        // Present only when editing; then dynId takes the post's ID, so publish sends a non-zero
        // DynID.
        MyDynamicBean.DataBean.DatalistBean bean = (MyDynamicBean.DataBean.DatalistBean) getIntent().getSerializableExtra("Bean");
        if (bean != null) {
            dynId = bean.getID();
            titleEdt.setText(bean.getDynTitle());
            contentEdt.setText(bean.getDynContent());
            // The post's single image url is kept; if it starts with "http", uploadNext passes it
            // through without uploading.
            if (!TextUtils.isEmpty(bean.getImgUrl())) {
                images.add(bean.getImgUrl());
            }
            className = getIntent().getStringExtra("className");
            String tagName = getIntent().getStringExtra("tagName");
            if (!TextUtils.isEmpty(tagName)) {
                // Only the tag's name is known here, so it gets ID 0; publish sends names only.
                tags.add(new AddTagBean(0, tagName));
            }
        }
        // The adapters must exist before getStyle, because its reply writes into styleAdapter.
        initImage();
        initStyle();
        initTag(tags);
        getStyle();
    }

    private void initImage() {
        imageAdapter = new AddImageAdapter(images, this);
        imageAdapter.setOnItemChildClickListener(new OnItemChildClickLinstener() {
            @Override
            public void onItemChildClick(int position, View view) {
                // Only the delete button acts, and only for an index inside images. positions is
                // trimmed at the same index when it is long enough, so the two lists stay paired.
                if (view.getId() == R.id.iv_delete && position < images.size()) {
                    images.remove(position);
                    if (position < positions.size()) {
                        positions.remove(position);
                    }
                    imageAdapter.notifyDataSetChanged();
                }
            }
        });
        BaseRecyclerView imageRec = findViewById(R.id.imageRec);
        imageRec.setLayoutManager(new GridLayoutManager(this, 3));
        imageRec.setAdapter(imageAdapter);
        imageRec.setOnItemClickLinstener(new BaseRecyclerView.OnItemClickLinstener() {
            @Override
            public void onClick(int position, View view) {
                // view type 2 is the "add image" cell
                if (imageAdapter.getItemViewType(position) == 2) {
                    // PhotoActivity starts from the current picks; its result comes back in
                    // onActivityResult under request 999.
                    Intent intent = new Intent(IssueDynamicsActivity.this, PhotoActivity.class);
                    intent.putExtra("flag", "issue");
                    intent.putStringArrayListExtra("images", images);
                    intent.putIntegerArrayListExtra("positions", positions);
                    startActivityForResult(intent, 999);
                }
            }
        });
    }

    private void initStyle() {
        // Starts empty; the classes are added when the GET_PUB_STYLE reply succeeds.
        styleAdapter = new FindStyleImageAdapter(null, this);
        styleAdapter.setOnItemChildClickListener(new OnItemChildClickLinstener() {
            @Override
            public void onItemChildClick(int position, View view) {
                PublicStyleBean.DataBean item = styleAdapter.getItem(position);
                // A null item leaves both the selection and DynClassID as they were.
                if (item != null) {
                    // Stores the ID for publishing and moves the highlight together, so what is
                    // shown matches what is sent.
                    DynClassID = item.getID();
                    styleAdapter.setSelectPosition(position);
                    styleAdapter.notifyDataSetChanged();
                }
            }
        });
        BaseRecyclerView styleRec = findViewById(R.id.styleRec);
        styleRec.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        styleRec.setAdapter(styleAdapter);
    }

    private void initTag(List<Tag> tags) {
        tagAdapter = new TagSelectedAdapter(tags, this);
        // A tap on a tag removes it.
        tagAdapter.setOnItemChildClickListener(new OnItemChildClickLinstener() {
            @Override
            public void onItemChildClick(int position, View view) {
                tagAdapter.getDatas().remove(position);
                tagAdapter.notifyDataSetChanged();
            }
        });
        // Tags flow in rows and wrap to a new row when the width is full.
        tagRec.setLayoutManager(new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP));
        tagRec.setAdapter(tagAdapter);
    }

    /**
     * 获取分类
     */
    private void getStyle() {
        // Sent with an empty HttpMap; the reply is handled in showSuccess under GET_PUB_STYLE.
        presenter.getTags("HomePageAPI/GetClassList", new HttpMap(), ConfigConstant.IssueTag.GET_PUB_STYLE);
    }

    /**
     * The tags picked in IssueDynamicsAddTagActivity.
     */
    @Accept(1)
    public void setTags(List<AddTagBean> tags) {
        // The received list is copied into a List<Tag>, because a List<AddTagBean> cannot be
        // passed where a List<Tag> is expected.
        tagAdapter.addData(new ArrayList<Tag>(tags));
        tagAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backRl:
                finish();
                break;
            case R.id.addTagLl:
                // The picker gets the current class ID and a copy of the shown tags as an
                // ArrayList, which is put as a Serializable extra.
                Intent intent = new Intent(this, IssueDynamicsAddTagActivity.class);
                intent.putExtra("DynClassID", DynClassID);
                intent.putExtra("tagBean", new ArrayList<>(tagAdapter.getDatas()));
                startActivity(intent);
                break;
            case R.id.rightRl:
                // Refused only when both title and text are blank after trimming; either one alone
                // is enough.
                if (titleEdt.getText().toString().trim().length() == 0 && contentEdt.getText().toString().trim().length() == 0) {
                    ToastUtils.showShortToast(this, "请输入内容");
                    return;
                }
                // DynClassID is still 0 if the class list never arrived and no class was tapped.
                if (DynClassID == 0) {
                    ToastUtils.showShortToast(this, "请选择分类");
                    return;
                }
                // The dialog stays up across the whole upload-and-post chain and is hidden on
                // failure or on the post reply. imgUrls and upIndex are reset, so a press after a
                // failed upload starts again from the first image.
                UtilsDialog.showDialog(this);
                imgUrls.clear();
                upIndex = 0;
                uploadNext();
                break;
        }
    }

    /**
     * Uploads the next local image; remote ones (editing) are kept as they are. After the last one
     * the post is sent.
     */
    private void uploadNext() {
        // Copies leading remote urls as they are, e.g. with [remote url, local path] the url is
        // stored, upIndex becomes 1 and the local path is uploaded.
        while (upIndex < images.size() && images.get(upIndex).startsWith("http")) {
            imgUrls.add(images.get(upIndex));
            upIndex++;
        }
        // Each upload waits for the previous reply, so imgUrls keeps the order of images.
        if (upIndex < images.size()) {
            HttpMap map = new HttpMap();
            map.put("filetype", 1);
            presenter.uploadImg(images.get(upIndex), map, ConfigConstant.IssueTag.UPLOAD_PIC);
        } else {
            // Reached once upIndex passes the end, or at once when there are no images, in which
            // case ImgUrls is built from an empty list.
            publish();
        }
    }

    /**
     * 发布动态
     */
    private void publish() {
        // Only names are sent; any AddTagBean IDs are dropped here.
        List<String> tagNames = new ArrayList<>();
        for (Tag tag : tagAdapter.getDatas()) {
            tagNames.add(tag.getTag());
        }
        HttpMap map = new HttpMap();
        map.put("DynID", dynId);
        // The title is trimmed, but the text is sent as typed, keeping its spaces and line breaks.
        map.put("DynTitle", titleEdt.getText().toString().trim());
        map.put("DynContent", contentEdt.getText().toString());
        map.put("DynClassID", DynClassID);
        // Urls are joined with commas in image order, remote ones included.
        map.put("ImgUrls", StringUtil.listToString(imgUrls, ","));
        map.put("TagNames", StringUtil.listToString(tagNames, ","));
        presenter.addDynamic(map, ConfigConstant.IssueTag.PUB_ISSUE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 999 result carrying data replaces the lists; a cancel keeps the current picks.
        if (requestCode == 999 && resultCode == RESULT_OK && data != null) {
            // Both lists are cleared together, so their indexes stay paired.
            images.clear();
            positions.clear();
            if (data.getStringArrayListExtra("images") != null) {
                images.addAll(data.getStringArrayListExtra("images"));
            }
            if (data.getIntegerArrayListExtra("positions") != null) {
                positions.addAll(data.getIntegerArrayListExtra("positions"));
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSuccess(Object result, int type) {
        switch (type) {
            case ConfigConstant.IssueTag.GET_PUB_STYLE:
                PublicStyleBean styleBean = GsonUtil.GsonToBean(result.toString(), PublicStyleBean.class);
                // An empty or unparsed reply leaves DynClassID at 0, so publishing keeps asking
                // for a class.
                if (styleBean != null && styleBean.getData() != null && styleBean.getData().size() > 0) {
                    List<PublicStyleBean.DataBean> styles = styleBean.getData();
                    int select = 0;
                    // Picks the last class whose name equals className, else the first. For
                    // example, with classes [A, B, C] and className "B", select is 1 and
                    // DynClassID becomes B's ID. For a new post className is null, so equals is
                    // false every time and index 0 is taken.
                    for (int i = 0; i < styles.size(); i++) {
                        if (styles.get(i).getClassName() != null && styles.get(i).getClassName().equals(className)) {
                            select = i;
                        }
                    }
                    DynClassID = styles.get(select).getID();
                    styleAdapter.setSelectPosition(select);
                    styleAdapter.addData(styles);
                    styleAdapter.notifyDataSetChanged();
                }
                break;
            case ConfigConstant.IssueTag.UPLOAD_PIC:
                UpImgBean upImgBean = GsonUtil.GsonToBean(result.toString(), UpImgBean.class);
                // A reply without an ImageUrl stops the chain: the dialog is hidden and nothing is
                // published.
                if (upImgBean != null && upImgBean.getData() != null && !TextUtils.isEmpty(upImgBean.getData().getImageUrl())) {
                    imgUrls.add(upImgBean.getData().getImageUrl());
                    // upIndex advances only after the url is stored, then the next image is
                    // started.
                    upIndex++;
                    uploadNext();
                } else {
                    UtilsDialog.hintDialog();
                    ToastUtils.showShortToast(this, "图片上传失败");
                }
                break;
            case ConfigConstant.IssueTag.PUB_ISSUE:
                UtilsDialog.hintDialog();
                ToastUtils.showShortToast(this, "发布成功");
                EventBus.getDefault().post("发布成功", 2);
                finish();
                break;
        }
    }

    @Override
    public void showError(int errorNum, String msg, int type) {
        // Any failed request, whether an upload, the post or the class list, hides the dialog;
        // imgUrls and upIndex keep their values until the next press resets them.
        super.showError(errorNum, msg, type);
        UtilsDialog.hintDialog();
    }
}
