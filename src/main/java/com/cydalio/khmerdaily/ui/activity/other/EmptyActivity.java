/*
 * Shows a titled page with the activity_empty body layout, reading the title from the "title"
 * extra that getIntent puts into the launching Intent; the base class's upload and
 * request-parameter hooks are answered with null or zero.
 */
package com.cydalio.khmerdaily.ui.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.base.BaseTitleActivity;
import com.cydalio.khmerdaily.ui.activity.base.BaseUploadPicActivity;

import java.util.HashMap;

/**
 * 空白页
 *
 */
public class EmptyActivity extends BaseTitleActivity {

  @Override
  protected void initView(View view, Bundle savedInstanceState) {
    super.initView(view, savedInstanceState);
    setBackText("");
    setTitle(getIntent().getStringExtra("title"));
  }

  /**
   * Builds the launch Intent; the title passed here is what initView later reads back, so both
   * must use the same "title" key.
   */
  public static Intent getIntent(Context context, String title) {
    Intent intent = new Intent(context, EmptyActivity.class);
    intent.putExtra("title", title);
    return intent;
  }

  @Override
  public int getBodyLayoutId() {
    return R.layout.activity_empty;
  }

  @Override
  protected HashMap setParam() {
    return null;
  }

  @Override
  protected BaseUploadPicActivity.OnUploadListener setUploadCallback() {
    return null;
  }

  @Override
  protected int setUploadMode() {
    return 0;
  }
}
