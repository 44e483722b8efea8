/*
 * Shows the dialog_tips layout as a BaseDialog whose OK button does nothing but close it.
 */
package com.cydalio.khmerdaily.ui.dialog;

import android.content.Context;
import android.view.View;

import com.cydalio.khmerdaily.R;

/**
 * 提示对话框：tells a user who is not a VIP member that the channel is for members only.
 */
public class TipsDialog extends BaseDialog {

    public TipsDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_tips);
        // The listener is set after setContentView so that the button exists when it is looked up.
        getView().findViewById(R.id.tv_tips_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
