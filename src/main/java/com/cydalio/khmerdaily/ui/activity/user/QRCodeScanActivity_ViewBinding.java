/*
 * Connects a QRCodeScanActivity's views to its fields and click handler: the constructor finds the
 * scanner view and the back button inside source, and keeps the button so unbind can later detach
 * its listener. unbind must run once after construction. A second call throws because target is
 * already cleared.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.cydalio.khmerdaily.R;

public class QRCodeScanActivity_ViewBinding implements Unbinder {
  private QRCodeScanActivity target;

  private View view2131296615;

  @UiThread
  public QRCodeScanActivity_ViewBinding(QRCodeScanActivity target) {
    // Uses the window's decor view as the search root, so both ids must be present somewhere in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeScanActivity_ViewBinding(final QRCodeScanActivity target, View source) {
    this.target = target;

    View view;
    target.barcodeScannerView = Utils.findRequiredViewAsType(source, R.id.dbv, "field 'barcodeScannerView'", DecoratedBarcodeView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'OnBack'");
    view2131296615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeScannerView = null;

    view2131296615.setOnClickListener(null);
    view2131296615 = null;
  }
}
