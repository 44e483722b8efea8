/**
 * Stand-in for the xrichtext library's RichTextEditor: a scrolling column of blocks, EditTexts for
 * text and ImageViews for images, kept in order. It starts with one EditText; insertImage puts an
 * image after the text block last edited, splitting that text at the cursor, with a text block
 * after it; buildEditData gives the blocks back in order.
 * Layout: this ScrollView holds one vertical LinearLayout whose children are the blocks.
 */
package com.sendtion.xrichtext;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class RichTextEditor extends ScrollView {
    private final LinearLayout mAllLayout;
    private EditText mLastFocusEdit;

    private final OnFocusChangeListener mFocusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                mLastFocusEdit = (EditText) v;
            }
        }
    };

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        mAllLayout = new LinearLayout(context);
        mAllLayout.setOrientation(LinearLayout.VERTICAL);
        addView(mAllLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mLastFocusEdit = createEditText("");
        mAllLayout.addView(mLastFocusEdit);
    }

    private EditText createEditText(CharSequence text) {
        EditText editText = new EditText(getContext());
        editText.setBackground(null);
        editText.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        editText.setText(text);
        editText.setOnFocusChangeListener(mFocusListener);
        return editText;
    }

    /**
     * Inserts the image (a file path or URL) after the text before the cursor of the last edited
     * text block; the text after the cursor moves to a new text block below the image.
     */
    public void insertImage(String imagePath) {
        EditText edit = mLastFocusEdit;
        int index = mAllLayout.indexOfChild(edit);
        if (index < 0) {
            edit = null;
            index = mAllLayout.getChildCount() - 1;
        }
        CharSequence after = "";
        if (edit != null) {
            Editable text = edit.getText();
            int cursor = edit.getSelectionStart();
            if (cursor < 0 || cursor > text.length()) {
                cursor = text.length();
            }
            // This stub always splits the text here. So an image inserted with the cursor at the
            // start of a block leaves an empty text block above the image. xrichtext instead
            // inserts the image before that block and moves the text down.
            after = text.subSequence(cursor, text.length()).toString();
            text.delete(cursor, text.length());
        }
        // This is a bare ImageView, and nothing in this stub removes it. xrichtext wraps each
        // image together with a close button that deletes the block.
        ImageBlock imageView = new ImageBlock(getContext(), imagePath);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mAllLayout.addView(imageView, index + 1);
        Glide.with(getContext()).load(imagePath).into(imageView);

        EditText next = createEditText(after);
        mAllLayout.addView(next, index + 2);
        mLastFocusEdit = next;
        next.requestFocus();
        next.setSelection(0);
    }

    /** The blocks in order: text blocks with inputStr set, image blocks with imagePath set. */
    public List<EditData> buildEditData() {
        List<EditData> dataList = new ArrayList<>();
        int count = mAllLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = mAllLayout.getChildAt(i);
            EditData data = new EditData();
            if (child instanceof EditText) {
                data.inputStr = ((EditText) child).getText().toString();
            } else if (child instanceof ImageBlock) {
                data.imagePath = ((ImageBlock) child).mPath;
            }
            dataList.add(data);
        }
        return dataList;
    }

    /** An image block: the ImageView and the path it shows (Glide keeps the view's tag). */
    private static class ImageBlock extends ImageView {
        final String mPath;

        ImageBlock(Context context, String path) {
            super(context);
            mPath = path;
        }
    }

    public static class EditData {
        public String inputStr;
        public String imagePath;
    }
}
