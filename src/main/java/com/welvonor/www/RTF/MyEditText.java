/*
 * An EditText that holds text with images inline: each image is one placeholder character carrying
 * an ImageSpan (its source is the image file's path) and a ClickableSpan that reports taps.
 */
package com.welvonor.www.RTF;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.welvonor.www.RTF.model.JsonFormatItem;
import com.welvonor.www.RTF.model.JsonFormatList;
import com.welvonor.www.Utility.FileUtility;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

public class MyEditText extends EditText {

    public interface OnImageClickListener {
        void imageClick(String path);
    }

    /**
     * Receives an image's file path when a tap lands on that image.
     */
    OnImageClickListener onImageClickListener;

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    //取得内容: 文字与图片按顺序
    public JsonFormatList getValue() {
        // Walks the text one char at a time. A char that starts an ImageSpan closes the pending
        // text run and becomes a type-2 item holding the span's source path. Example: "ab", an
        // image, then "c" gives [1:"ab", 2:path, 1:"c"].
        Editable text = getText();
        JsonFormatList list = new JsonFormatList();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            ImageSpan[] spans = text.getSpans(i, i + 1, ImageSpan.class);
            // Checking the span start counts each image once, even if its span covered more than
            // one char.
            if (spans.length > 0 && text.getSpanStart(spans[0]) == i) {
                if (sb.length() > 0) list.add(new JsonFormatItem(1, sb.toString()));
                sb.setLength(0);
                list.add(new JsonFormatItem(2, spans[0].getSource()));
            } else {
                sb.append(text.charAt(i));
            }
        }
        if (sb.length() > 0) list.add(new JsonFormatItem(1, sb.toString()));
        return list;
    }

    //载入内容(图片的值须为完整路径)
    public void setValue(JsonFormatList list) {
        // Clearing leaves the cursor at 0, and each insert at the selection start moves the cursor
        // past the new content, so items are appended in order.
        setText("");
        for (JsonFormatItem item : list) {
            // Image values must already be full paths; calling setImagePath on the list first
            // turns stored file names into paths.
            if (item.type == 2) insertImagePath(item.value);
            else getText().insert(getSelectionStart(), item.value);
        }
    }

    //把图片按内容命名存入临时目录, 不是图片时返回null
    public String saveImageByteToTemp(byte[] bytes) {
        // Decodes only the bounds to check that the bytes are an image, without allocating a
        // bitmap; a width or height of zero or less means it is not one.
        if (bytes == null) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) return null;
        // The extension comes from the MIME subtype, e.g. image/jpeg gives "jpeg", or png when the
        // type is unknown.
        String ext = options.outMimeType != null ? options.outMimeType.substring(options.outMimeType.indexOf('/') + 1) : "png";
        try {
            // The file is named by the MD5 of its content as 32 zero-padded hex digits, so
            // inserting the same image twice reuses one file name.
            String name = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
            File dir = new File(getContext().getCacheDir(), "rtf_temp");
            dir.mkdirs();
            String path = new File(dir, name + "." + ext).getAbsolutePath();
            return FileUtility.writeAllBytes(path, bytes) ? path : null;
        } catch (Exception e) {
            return null;
        }
    }

    //在光标处插入图片
    public void insertImage(byte[] bytes) {
        String path = saveImageByteToTemp(bytes);
        if (path != null) insertImagePath(path);
    }

    void insertImagePath(final String path) {
        // A null bitmap still gets a 1x1 drawable, so the placeholder char and its path are kept.
        Bitmap bitmap = FileUtility.readFileToBitmap(path);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        int w = bitmap == null ? 1 : Math.max(1, bitmap.getWidth());
        int h = bitmap == null ? 1 : Math.max(1, bitmap.getHeight());
        int max = getWidth() - getPaddingLeft() - getPaddingRight();
        // A wider image is scaled to the text width, keeping its aspect ratio: 1200x800 in a field
        // 600 px wide becomes 600x400. Before layout getWidth is 0, so max is not positive and no
        // scaling happens.
        if (max > 0 && w > max) {
            h = h * max / w;
            w = max;
        }
        drawable.setBounds(0, 0, w, h);
        // U+FFFC is the single char both spans cover; EXCLUSIVE_EXCLUSIVE keeps text typed next to
        // it out of the spans.
        SpannableStringBuilder ssb = new SpannableStringBuilder("\uFFFC");
        ssb.setSpan(new ImageSpan(drawable, path), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (onImageClickListener != null) onImageClickListener.imageClick(path);
            }
        }, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // getSelectionStart is -1 when there is no cursor, so it is clamped to 0; the cursor then
        // moves to just after the image.
        int start = Math.max(0, getSelectionStart());
        getText().insert(start, ssb);
        setSelection(start + 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taps are resolved by hand: the char under the finger is checked for a ClickableSpan, and
        // a hit is handled without passing the event on, so the cursor does not move there.
        if (event.getAction() == MotionEvent.ACTION_UP && getLayout() != null) {
            int offset = getOffsetForPosition(event.getX(), event.getY());
            // The end is capped at the text length, because offset can equal it when the tap lands
            // past the last char.
            ClickableSpan[] spans = getText().getSpans(offset, Math.min(offset + 1, getText().length()), ClickableSpan.class);
            if (spans.length > 0) {
                spans[0].onClick(this);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
