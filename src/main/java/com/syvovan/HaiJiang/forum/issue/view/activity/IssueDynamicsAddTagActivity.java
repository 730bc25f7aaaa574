/*
 * Lets the user choose tags for a post and hand them back to the previous screen. On start it
 * reads a class ID and any tags already chosen from the intent, requests hot tags (request type
 * 6), and sets up three lists: hot tags, search results, and the chosen tags, which live in
 * delTagAdapter's data list. Each non-empty edit of inputEdt sends a type 5 request, and
 * showSuccess routes replies by type: type 6 fills the hot list, and type 5 either shows the
 * results or, after a keyboard search, adds the first match at once. Confirm posts the chosen list
 * through EventBus with code 1 and closes, but only when at least one tag is chosen.
 */
package com.syvovan.HaiJiang.forum.issue.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.presenter.Prestener;
import com.syvovan.HaiJiang.core.base.view.BaseActivity;
import com.syvovan.HaiJiang.core.bus.core.EventBus;
import com.syvovan.HaiJiang.core.net.HttpMap;
import com.syvovan.HaiJiang.core.recycler.BaseRecyclerView;
import com.syvovan.HaiJiang.core.recycler.OnItemChildClickLinstener;
import com.syvovan.HaiJiang.core.utils.GsonUtil;
import com.syvovan.HaiJiang.core.utils.InputMethodUtils;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.core.utils.UtilsDialog;
import com.syvovan.HaiJiang.forum.issue.adapter.HotTagsAdapter;
import com.syvovan.HaiJiang.forum.issue.adapter.SrarchTagsAdapter;
import com.syvovan.HaiJiang.forum.issue.adapter.TagAdapter;
import com.syvovan.HaiJiang.forum.issue.model.entiey.AddTagBean;
import com.syvovan.HaiJiang.forum.issue.model.entiey.HotTagBean;
import com.syvovan.HaiJiang.forum.issue.model.entiey.SearchTagBean;
import com.syvovan.HaiJiang.forum.issue.presenter.IssueDynamicsPresenter;
import com.syvovan.HaiJiang.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发表动态--添加标签
 */

public class IssueDynamicsAddTagActivity extends BaseActivity {


    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.inputEdt)
    EditText inputEdt;
    @BindView(R.id.inputTv)
    TextView inputTv;
    @BindView(R.id.titleTopRl)
    RelativeLayout titleTopRl;
    @BindView(R.id.rv_add_tag)
    BaseRecyclerView delTagRec;

    /**
     * Its data list is the one store of chosen tags: isExit, every add path, removal and confirm
     * all read or change this same list.
     */
    private TagAdapter delTagAdapter;

    @BindView(R.id.searchResultRec)
    BaseRecyclerView searchResultRec;
    @BindView(R.id.edtLl)
    LinearLayout edtLl;
    @BindView(R.id.hotTagLl)
    LinearLayout hotTagLl;
    @BindView(R.id.hotTagRec)
    BaseRecyclerView hotTagRec;

    @Prestener
    private IssueDynamicsPresenter presenter;
    private List<HotTagBean.DataBean> tags = new ArrayList<>();        //热门标签
    private HotTagsAdapter hotTagagAdapter;

    private SrarchTagsAdapter srarchTagsAdapter;
    private List<AddTagBean> tagsDel = new ArrayList<>();               //删除
    private List<SearchTagBean.DataBean> searchTags = new ArrayList<>();                       //输入的标签

    /**
     * Stays 0 when the intent has no "DynClassID" extra, and is sent as "classID" with every tag
     * search request.
     */
    private int DynClassID = 0;
    /**
     * Set true by the keyboard search action and false by each non-empty text change. The type 5
     * reply reads it when it arrives, so whichever of the two happened last decides whether the
     * first result is added directly or the result list is shown.
     */
    private boolean isClickSoftSearch=false;

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this, false, true);
        rightTv.setText("确定");
        titleTv.setText("添加标签");
        inputEdt.setVisibility(View.GONE);
        DynClassID = getIntent().getIntExtra("DynClassID", 0);
        // When the "tagBean" extra is absent this is null, so the chosen list starts hidden.
        tagsDel = (List<AddTagBean>) getIntent().getSerializableExtra("tagBean");
        if (tagsDel != null && tagsDel.size() > 0) {
            delTagRec.setVisibility(View.VISIBLE);
        } else {
            delTagRec.setVisibility(View.GONE);
        }
        // initTag and initSearchRec must have run before any reply reaches showSuccess, because
        // that method writes into the adapters they create.
        getHotTag();
        initTag();
        initSearchRec();
        initInputEdt();
    }

    @OnClick({R.id.backIv, R.id.backRl, R.id.rightTv, R.id.rightRl, R.id.edtLl, R.id.inputTv})
    public void onViewClicked(View view) {
        // The keyboard is closed on every click, including a tap on the input area, which reopens
        // it after the short delay below.
        InputMethodUtils.closeInputMethod(this, inputEdt);
        switch (view.getId()) {
            case R.id.backIv:
            case R.id.backRl:
                finish();
                break;
            case R.id.edtLl:
            case R.id.inputTv:
                edtLl.setGravity(Gravity.CENTER_VERTICAL);
                inputTv.setVisibility(View.GONE);
                // The 10 ms delay lets the gravity change and the hiding of inputTv take effect
                // before the edit box is widened to match its parent, shown, focused and given the
                // keyboard.
                new Handler().postDelayed(new Runnable() {
                                      @Override
                                      public void run() {
                                          LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) inputEdt.getLayoutParams();
                                          layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                                          inputEdt.setLayoutParams(layoutParams);
                                          InputMethodUtils.openInputMethod(IssueDynamicsAddTagActivity.this, inputEdt);
                                          inputEdt.setVisibility(View.VISIBLE);
                                          inputEdt.requestFocus();
                                          inputEdt.setFocusable(true);
                                          inputEdt.setFocusableInTouchMode(true);
                                      }
                                  }
                        , 10);
                break;
            case R.id.rightRl:
            case R.id.rightTv:
              // The adapter's own list object is posted, not a copy, so the receiver gets the same
              // list this screen edited.
              if(delTagAdapter.getDatas()!=null && delTagAdapter.getDatas().size()!=0){
                  EventBus.getDefault().post(delTagAdapter.getDatas(), 1);
                  finish();
              }else{
                  ToastUtils.showShortToast(this,"请选择标签");
              }
                break;
        }
    }


    private void initTag() {
        hotTagagAdapter = new HotTagsAdapter(tags, this);
        // Vertical scrolling is turned off, so the flex layout lays tags out in wrapping rows and
        // does not scroll on its own.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        hotTagRec.setOnItemClickLinstener(new BaseRecyclerView.OnItemClickLinstener() {
            @Override
            public void onClick(int i, View view) {
                delTagRec.setVisibility(View.VISIBLE);
                // Duplicates are judged by exact tag-name text through isExit. A repeat only shows
                // a toast, but the chosen list has already been made visible.
                if(isExit(hotTagagAdapter.getItem(i).getTagName())){
                    ToastUtils.showShortToast(IssueDynamicsAddTagActivity.this,"介个标签已经添加过咯");
                    return;
                }
                AddTagBean bean = new AddTagBean(hotTagagAdapter.getItem(i).getID(), hotTagagAdapter.getItem(i).getTagName());
                delTagAdapter.getDatas().add(bean);
                delTagAdapter.notifyDataSetChanged();
            }
        });
        hotTagRec.setLayoutManager(manager);
        hotTagRec.setAdapter(hotTagagAdapter);

        delTagAdapter = new TagAdapter(tagsDel, this);
        delTagAdapter.setOnItemChildClickListener(new OnItemChildClickLinstener() {
            @Override
            public void onItemChildClick(int position, View view) {
                // Removes by adapter position and hides the chosen list once the last tag is gone.
                delTagAdapter.getDatas().remove(position);
                delTagAdapter.notifyDataSetChanged();
                if (delTagAdapter.getDatas().size() == 0) {
                    delTagRec.setVisibility(View.GONE);
                } else {
                    delTagRec.setVisibility(View.VISIBLE);
                }
            }
        });
        FlexboxLayoutManager manager2 = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        delTagRec.setLayoutManager(manager2);
        delTagRec.setAdapter(delTagAdapter);
    }

    private void initSearchRec() {
        srarchTagsAdapter = new SrarchTagsAdapter(searchTags, this);
        searchResultRec.setLayoutManager(new LinearLayoutManager(this));
        searchResultRec.setAdapter(srarchTagsAdapter);
        searchResultRec.setOnItemClickLinstener(new BaseRecyclerView.OnItemClickLinstener() {
            @Override
            public void onClick(int i, View view) {
                // A result is added only if its name is not already chosen. The results are then
                // hidden and the hot tags shown again.
                SearchTagBean.DataBean bean = srarchTagsAdapter.getDatas().get(i);
                if (bean != null) {
                    if(isExit(bean.getTagName())){
                        ToastUtils.showShortToast(IssueDynamicsAddTagActivity.this,"介个标签已经添加过咯");
                        return;
                    }
                    searchResultRec.setVisibility(View.GONE);
                    delTagRec.setVisibility(View.VISIBLE);
                    hotTagLl.setVisibility(View.VISIBLE);
                    delTagAdapter.getDatas().add(new AddTagBean(bean.getID(), bean.getTagName()));
                    delTagAdapter.notifyDataSetChanged();
                    // Clearing the text fires the TextWatcher with empty text, which clears the
                    // search data and keeps the hot tags visible.
                    inputEdt.setText("");
                }
            }
        });
    }

    private void initInputEdt() {
        inputEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The search key is consumed even when the text is empty. Empty text only hides
                // the results. Text that is already chosen shows a toast. Anything else closes the
                // keyboard and sends a request with the flag set, so the reply adds the first
                // match.
                if (i == EditorInfo.IME_ACTION_SEARCH) {   //软键盘上搜索
                    isClickSoftSearch=true;
                    searchResultRec.setVisibility(View.GONE);
                    if(inputEdt.getText().toString().length() !=0){
                        if(isExit(inputEdt.getText().toString())){
                            ToastUtils.showShortToast(IssueDynamicsAddTagActivity.this,"介个标签已经添加过咯");
                        }else{
                            InputMethodUtils.closeInputMethod(IssueDynamicsAddTagActivity.this, inputEdt);
                            searchPubStyle();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        inputEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every non-empty change sends its own request. Typing three characters sends
                // three, and each one resets the keyboard-search flag.
                if (TextUtils.isEmpty(inputEdt.getText().toString()) || inputEdt.getText().toString().length() <= 0) {
                    srarchTagsAdapter.clearData();
                    searchResultRec.setVisibility(View.GONE);
                    hotTagLl.setVisibility(View.VISIBLE);
                } else {
                   isClickSoftSearch=false;
                    searchPubStyle();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Linear scan comparing the given name with getTag of each chosen bean using case-sensitive
     * equals. The argument must not be null, since equals is called on it.
     */
    private boolean isExit(String tag) {
        for (int i = 0; i < delTagAdapter.getDatas().size(); i++) {
            if (tag.equals(delTagAdapter.getDatas().get(i).getTag())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 自定义添加动态标签
     */
    private void searchPubStyle() {
        // The tag name sent is the current text, read when the request is built.
        HttpMap map = new HttpMap();
        map.put("classID", DynClassID);
        map.put("tagName", inputEdt.getText().toString());
        presenter.addIssueStyle(map, 5);
    }

    /**
     * 获取热门标签
     */
    private void getHotTag() {
        // The loading dialog opened here is closed by showSuccess or showError, whichever reply
        // comes back.
        UtilsDialog.showDialog(this);
        HttpMap map = new HttpMap();
        // Hot tags need no parameters, only the endpoint path and request type 6.
        presenter.getTags("HomePageAPI/GetHotTagList", map, 6);
    }


    @Override
    public void showSuccess(Object o, int type) {
        super.showSuccess(o, type);
        // The dialog is hidden for every reply type, including type 5, which never opened it.
        UtilsDialog.hintDialog();
        switch (type) {
            //获取热门标签
            case 6:
                HotTagBean hotTagBean = GsonUtil.GsonToBean(o.toString(), HotTagBean.class);
                if (hotTagBean != null && hotTagBean.getData() != null) {
                    // addData appends, so the hot list grows by whatever this reply holds.
                    hotTagagAdapter.addData(hotTagBean.getData());
                    hotTagagAdapter.notifyDataSetChanged();
                }
                break;

            //查询动态标签
            case 5:
                SearchTagBean searchTagBean = GsonUtil.GsonToBean(o.toString(), SearchTagBean.class);
                if (searchTagBean != null && searchTagBean.getData() != null) {
                    // An empty result list leaves the screen unchanged.
                    if(searchTagBean.getData().size()>0){
                        if(isClickSoftSearch){
                            hotTagLl.setVisibility(View.VISIBLE);
                            delTagRec.setVisibility(View.VISIBLE);
                            // Only the first result is used. For example, a keyboard search for
                            // "sea" returning [sea, seaside] adds "sea". If it is already chosen,
                            // nothing is added, but the input is still cleared.
                            if(!isExit(searchTagBean.getData().get(0).getTagName())){
                                delTagAdapter.getDatas().add(new AddTagBean(searchTagBean.getData().get(0).getID(), searchTagBean.getData().get(0).getTagName()));
                            }
                            delTagAdapter.notifyDataSetChanged();
                            inputEdt.setText("");
                        }else{
                            searchResultRec.setVisibility(View.VISIBLE);
                            hotTagLl.setVisibility(View.GONE);
                            // The current query goes to the adapter along with the new results,
                            // and the hot tags are hidden while the results are shown.
                            srarchTagsAdapter.setSearchInfo(inputEdt.getText().toString());
                            srarchTagsAdapter.addData(searchTagBean.getData());
                            srarchTagsAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void showError(int errorType, String e, int type) {
        super.showError(errorType, e, type);
        // On failure the dialog is also hidden, so a failed hot-tag request does not leave it
        // open.
        UtilsDialog.hintDialog();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_issue_dynamics_add_tags;
    }
}
