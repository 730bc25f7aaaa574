/*
 * Runs two lists on one screen. Each text change sends a suggestion request, and the reply comes
 * back through showSuccess under the GET_SUGGEST_TAG type. The search history lives in three
 * places kept in step: the history field, a JSON string in SP and the chips in tagAdapter. Every
 * change is written to SP and then re-read by showHistory, which rebuilds the field and the chips.
 * The history panel may show only while the suggestion list is hidden, so the order in which the
 * two visibilities are set matters.
 */
package com.syvovan.HaiJiang.forum.home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvovan.HaiJiang.R;
import com.syvovan.HaiJiang.core.base.presenter.Prestener;
import com.syvovan.HaiJiang.core.base.view.BaseActivity;
import com.syvovan.HaiJiang.core.net.HttpMap;
import com.syvovan.HaiJiang.core.net.constant.ConfigConstant;
import com.syvovan.HaiJiang.core.recycler.BaseRecyclerView;
import com.syvovan.HaiJiang.core.utils.GsonUtil;
import com.syvovan.HaiJiang.core.utils.InputMethodUtils;
import com.syvovan.HaiJiang.core.utils.SPUtils;
import com.syvovan.HaiJiang.forum.home.adapter.SearchTagAdapter;
import com.syvovan.HaiJiang.forum.home.adapter.SrarchSuggestAdapter;
import com.syvovan.HaiJiang.forum.home.model.entity.SuggestBean;
import com.syvovan.HaiJiang.forum.home.presenter.HomePresenter;
import com.syvovan.HaiJiang.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索: the typed text asks for suggestions; a search, a picked suggestion or a history chip opens
 * SearchInfoActivity with the text as "content". History chips are kept in SP "searchHistory" and
 * can be removed in delete mode.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the history as one JSON array of strings, newest first, with at most 10 entries.
     */
    private static final String HISTORY_KEY = "searchHistory";

    private EditText searchEdt;
    private LinearLayout historyLl;
    private BaseRecyclerView suggestRec;

    @Prestener
    private HomePresenter presenter;
    /**
     * Shows the history chips as SuggestBean.DataBean items; its delete flag decides what a tap on
     * a chip does.
     */
    private SearchTagAdapter tagAdapter;
    private SrarchSuggestAdapter suggestAdapter;
    /**
     * Entry i matches chip position i because the chips are built from this list in order;
     * showHistory replaces this list object each time it runs.
     */
    private List<String> history = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this, false, true);
        searchEdt = findViewById(R.id.searchEdt);
        historyLl = findViewById(R.id.historyLl);
        suggestRec = findViewById(R.id.suggestRec);
        findViewById(R.id.backRl).setOnClickListener(this);
        findViewById(R.id.searchTv).setOnClickListener(this);
        findViewById(R.id.delIv).setOnClickListener(this);

        tagAdapter = new SearchTagAdapter(null, this);
        BaseRecyclerView tagRec = findViewById(R.id.tagRec);
        // Lays the chips out in rows that wrap onto new lines.
        tagRec.setLayoutManager(new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP));
        tagRec.setAdapter(tagAdapter);
        tagRec.setOnItemClickLinstener(new BaseRecyclerView.OnItemClickLinstener() {
            @Override
            public void onClick(int position, View view) {
                // In delete mode a tap removes that entry and saves, which also redraws the chips;
                // otherwise it searches that text again, moving it to the top.
                if (tagAdapter.isDel()) {
                    history.remove(position);
                    saveHistory();
                } else {
                    search(history.get(position));
                }
            }
        });
        // Must come after tagAdapter is built and suggestRec is found, because it fills the first
        // and reads the visibility of the second.
        showHistory();

        suggestAdapter = new SrarchSuggestAdapter(null, this);
        suggestRec.setLayoutManager(new LinearLayoutManager(this));
        suggestRec.setAdapter(suggestAdapter);
        suggestRec.setOnItemClickLinstener(new BaseRecyclerView.OnItemClickLinstener() {
            @Override
            public void onClick(int position, View view) {
                // The null check covers a position the adapter has no item for.
                SuggestBean.DataBean bean = suggestAdapter.getItem(position);
                if (bean != null) {
                    search(bean.getText());
                }
            }
        });

        searchEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the IME search action is handled; other actions return false and are left
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(searchEdt.getText().toString());
                    return true;
                }
                return false;
            }
        });
        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed, so text of spaces only counts as empty.
                String key = s.toString().trim();
                if (key.length() == 0) {
                    suggestAdapter.clearData();
                    suggestAdapter.notifyDataSetChanged();
                    // The suggestion list is hidden before showHistory runs, because showHistory
                    // shows the history panel only while suggestRec is not visible.
                    suggestRec.setVisibility(View.GONE);
                    showHistory();
                } else {
                    // Each non-empty change sends its own request, so typing "abc" asks for "a",
                    // "ab" and "abc" in turn.
                    HttpMap map = new HttpMap();
                    map.put("Content", key);
                    presenter.getHomeRecommendList("SearchAPI/GetSuggest", map, ConfigConstant.Issue.GET_SUGGEST_TAG);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backRl:
                // The keyboard is closed before the screen finishes.
                InputMethodUtils.closeInputMethod(this, searchEdt);
                finish();
                break;
            case R.id.searchTv:
                search(searchEdt.getText().toString());
                break;
            case R.id.delIv:
                // Toggles delete mode and redraws so every chip reflects the new mode.
                tagAdapter.setDel(!tagAdapter.isDel());
                tagAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * An empty text searches nothing. Otherwise the text goes to the top of the history.
     */
    private void search(String content) {
        if (content == null || content.trim().length() == 0) {
            return;
        }
        // The trimmed text is what is stored in the history and passed on.
        content = content.trim();
        // remove(Object) drops an earlier equal entry, so each text appears once; for example [a,
        // b, c] and a search for "b" gives [b, a, c].
        history.remove(content);
        history.add(0, content);
        // After the insert the list holds at most 11 entries; dropping index 10 removes the oldest
        // and keeps 10.
        if (history.size() > 10) {
            history.remove(10);
        }
        saveHistory();
        InputMethodUtils.closeInputMethod(this, searchEdt);
        Intent intent = new Intent(this, SearchInfoActivity.class);
        intent.putExtra("content", content);
        startActivity(intent);
    }

    private void saveHistory() {
        // Writes the list and then re-reads it through showHistory, so the field and the chips
        // match the stored copy.
        SPUtils.put(this, HISTORY_KEY, new Gson().toJson(history));
        showHistory();
    }

    /**
     * Reads the history from SP and shows it while no suggestion list is up.
     */
    private void showHistory() {
        // An empty default means nothing is stored yet, which leaves the history empty.
        String json = SPUtils.get(this, HISTORY_KEY, "");
        history = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            // The TypeToken keeps the List<String> element type for Gson; a null result leaves the
            // history empty.
            List<String> saved = new Gson().fromJson(json, new TypeToken<List<String>>() {
            }.getType());
            if (saved != null) {
                history.addAll(saved);
            }
        }
        List<SuggestBean.DataBean> tags = new ArrayList<>();
        for (String text : history) {
            SuggestBean.DataBean bean = new SuggestBean.DataBean();
            bean.setText(text);
            tags.add(bean);
        }
        tagAdapter.addData(tags);
        tagAdapter.notifyDataSetChanged();
        // Shown only when there is history and the suggestion list is not visible.
        historyLl.setVisibility(history.size() > 0 && suggestRec.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSuccess(Object result, int type) {
        // Replies of any other type are ignored.
        if (type == ConfigConstant.Issue.GET_SUGGEST_TAG) {
            // The text is read when the reply arrives, not when the request was sent.
            String key = searchEdt.getText().toString().trim();
            SuggestBean bean = GsonUtil.GsonToBean(result.toString(), SuggestBean.class);
            // A reply that arrives after the text was cleared is dropped.
            if (key.length() == 0 || bean == null || bean.getData() == null) {
                return;
            }
            suggestAdapter.setSearchInfo(key);
            suggestAdapter.addData(bean.getData());
            suggestAdapter.notifyDataSetChanged();
            // The suggestion list is visible only when the reply has at least one item.
            suggestRec.setVisibility(bean.getData().size() > 0 ? View.VISIBLE : View.GONE);
            // The history panel hides while suggestions show or when there is no history; for
            // example 0 suggestions and 3 history entries leave it VISIBLE.
            historyLl.setVisibility(bean.getData().size() > 0 || history.size() == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
