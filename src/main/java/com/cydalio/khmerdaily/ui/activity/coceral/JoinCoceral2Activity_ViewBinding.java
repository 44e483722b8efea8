/*
 * Connects views of the join layout to JoinCoceral2Activity. The constructor looks up the button
 * and the hand-held ID image and assigns them to the activity's fields. It also gives each of the
 * three clickable views a debouncing listener that calls clickButton, selectPic or uploadPassport.
 * The views are also kept here, so unbind can remove the listeners and clear the activity fields
 * before the parent binding releases its own views.
 */
package com.cydalio.khmerdaily.ui.activity.coceral;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.base.BaseTitleActivity_ViewBinding;

public class JoinCoceral2Activity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private JoinCoceral2Activity target;

  private View mButtonView;
  private View mImgIdcardPersonView;
  private View mUploadPassportView;

  @UiThread
  public JoinCoceral2Activity_ViewBinding(JoinCoceral2Activity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinCoceral2Activity_ViewBinding(final JoinCoceral2Activity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the given description if the root has no view with this id, so
    // every bound id must exist in the layout.
    view = Utils.findRequiredView(source, R.id.button, "field 'mButton' and method 'clickButton'");
    target.mButton = Utils.castView(view, R.id.button, "field 'mButton'", Button.class);
    mButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_idcard_person, "field 'img_idcard_person' and method 'selectPic'");
    target.img_idcard_person = Utils.castView(view, R.id.img_idcard_person, "field 'img_idcard_person'", ImageView.class);
    mImgIdcardPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPic(p0);
      }
    });
    // The passport text only gets a click listener and is not stored in any field of the activity.
    view = Utils.findRequiredView(source, R.id.text_upload_passport, "method 'uploadPassport'");
    mUploadPassportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadPassport(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JoinCoceral2Activity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton = null;
    target.img_idcard_person = null;

    mButtonView.setOnClickListener(null);
    mButtonView = null;
    mImgIdcardPersonView.setOnClickListener(null);
    mImgIdcardPersonView = null;
    mUploadPassportView.setOnClickListener(null);
    mUploadPassportView = null;

    // The parent unbind runs last, after this class has released its own views.
    super.unbind();
  }
}
