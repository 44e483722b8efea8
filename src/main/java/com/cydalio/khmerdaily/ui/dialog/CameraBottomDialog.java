/*
 * Bottom sheet that offers camera, gallery or cancel. Camera and gallery call the matching Click
 * method when one is set and then dismiss the sheet. Cancel only dismisses it.
 */
package com.cydalio.khmerdaily.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydalio.khmerdaily.R;

public class CameraBottomDialog extends BottomSheetDialog {
    private Click mClick;

    /**
     * Returns this, so the callback can be chained onto construction.
     */
    public CameraBottomDialog setClick(Click mClick) {
        this.mClick = mClick;
        return this;
    }

    public interface Click{
        void clickGallery();
        void clickCamera();
    }

    public CameraBottomDialog(@NonNull Context context) {
        super(context);
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_bottom_camera, null);
        setContentView(view);
        findViewById(R.id.text_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mClick!=null){
                    mClick.clickCamera();
                }
                CameraBottomDialog.this.dismiss();
            }
        });
        findViewById(R.id.text_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mClick!=null){
                    mClick.clickGallery();
                }
                CameraBottomDialog.this.dismiss();
            }
        });
        findViewById(R.id.text_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CameraBottomDialog.this.dismiss();
            }
        });
        // Clears the background of the container that setContentView placed the view in, so the
        // layout's own background shows. Any exception here, such as one from a null parent, is
        // printed and construction goes on.
        try{
            ((ViewGroup)view.getParent()).setBackgroundColor(0);
        }catch (Exception e){
            e.printStackTrace();

        }
    }
}
