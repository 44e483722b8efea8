/*
 * Switches fl_search_container between SearchKeyFragment and a SearchResultFragment for the
 * searched word. Every search saves the word through SearchKeyFragment.saveHistory and pushes the
 * results onto the back stack.
 */
package com.cydalio.khmerdaily.ui.activity.news.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.fragment.SearchKeyFragment;
import com.cydalio.khmerdaily.ui.fragment.search.SearchResultFragment;

/**
 * 搜索: hot words and past searches (SearchKeyFragment) until a search runs, then its results
 * (SearchResultFragment); back from the results returns to the words.
 */
public class SearchActivity extends BaseActivity {

    EditText mEvSearch;

    @Override
    public int getContentLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The first fragment is not on the back stack, so back from the word list finishes the
        // activity.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_search_container, new SearchKeyFragment())
                .commit();
        mEvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onClickSearch();
                    return true;
                }
                return false;
            }
        });
    }

    public void onClickBack() {
        finish();
    }

    public void onClickSearch() {
        // The text is trimmed first, so input of only spaces counts as empty and shows the prompt.
        String key = mEvSearch.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            toast("请输入搜索内容");
            return;
        }
        search(key);
    }

    /**
     * Remembers the word and shows what the server finds for it.
     */
    public void search(String key) {
        // The box is filled and the cursor moved to its end, so a word passed in from elsewhere
        // also shows as typed.
        mEvSearch.setText(key);
        mEvSearch.setSelection(key.length());
        SearchKeyFragment.saveHistory(this, key);
        // Each search adds one back-stack entry. After two searches in a row, back returns to the
        // first results, and back again returns to the word list.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_search_container, SearchResultFragment.getInstance(key))
                .addToBackStack(null)
                .commit();
    }
}
