/*
 * Butter Knife view binding for the QR code screen. The constructor finds the title and image
 * views under the given root and assigns them to the activity's fields. It also puts a debounced
 * click listener on the back icon that calls onBack. unbind undoes all of this exactly once: it
 * nulls the fields and detaches the listener.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

public class AuthenticationQRCodeActivity_ViewBinding implements Unbinder {
    private AuthenticationQRCodeActivity target;

    /**
     * Keeps the back icon so unbind can detach its listener after the target reference is cleared.
     */
    private View view2131296615;

    @UiThread
    public AuthenticationQRCodeActivity_ViewBinding(AuthenticationQRCodeActivity target) {
        // Searches from the window's decor view, so every bound id must exist somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticationQRCodeActivity_ViewBinding(final AuthenticationQRCodeActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.img_qrCode = Utils.findRequiredViewAsType(source, R.id.img_qrCode, "field 'img_qrCode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onBack'");
        view2131296615 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticationQRCodeActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.img_qrCode = null;

        view2131296615.setOnClickListener(null);
        view2131296615 = null;
    }
}
